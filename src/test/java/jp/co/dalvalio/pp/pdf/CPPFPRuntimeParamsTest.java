/*
 * Checks CPPFPRuntimeParams.checkRuntimeParams first against a setup that passes. Each other test
 * breaks one setting and checks which detail error code the CPPSysMgr error handler records and
 * which public code it maps to.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CPPFPRuntimeParamsTest {

	@Rule
	public TemporaryFolder m_tmp = new TemporaryFolder();

	private CPPSysMgr m_mgr;
	private CPPFPRuntimeParams m_params;

	/** 定義ファイルの先頭20バイト(ヘッダーと文字コード種別)だけを書く */
	private void writeDef(String szName, String szHeader, int iKind) throws Exception {
		// Byte 19 holds the character kind, and every byte after the header text stays zero.
		byte[] bData = new byte[20];
		System.arraycopy(szHeader.getBytes("US-ASCII"), 0, bData, 0, szHeader.length());
		bData[19] = (byte) iKind;
		try (FileOutputStream fos = new FileOutputStream(new File(m_tmp.getRoot(), szName))) {
			fos.write(bData);
		}
	}

	@Before
	public void setUp() throws Exception {
		m_mgr = new CPPSysMgr();
		m_mgr.init();
		m_params = new CPPFPRuntimeParams(m_mgr);
		writeDef("sjis.def", "PrintPro", 0);
		m_params.setM_szDefDatStrage(m_tmp.getRoot().getPath());
		m_params.setM_szDefFileName("sjis.def");
		m_params.setM_iDataType(CPPFPRuntimeParams.iDATATYPE_SJIS_TAB_NOTFILE);
		m_params.setM_szPrintData("a\tb");
		m_params.setM_szPDFFileName(new File(m_tmp.getRoot(), "out.pdf").getPath());
	}

	/** 最後に記録された詳細コードと、その公開コード */
	private void assertCodes(int iDetail, int iPublic) throws Exception {
		// The check must fail before the handler is read, because the handler holds only the code
		// that the failing check recorded.
		assertFalse(m_params.checkRuntimeParams());
		int iCode = m_mgr.getErrhandler().getNewErrCode();
		assertEquals(iDetail, iCode);
		assertEquals(iPublic, CPPFPReturnValueDef.getReturnErrorCode(iCode, (byte) 1));
	}

	@Test
	public void validParamsPass() {
		// The mode is set to 2 first, so the check's switch to 1 is visible.
		m_mgr.getPrintProMode().setM_bMode_Text_FixPich((byte) 2);
		assertTrue(m_params.checkRuntimeParams());
		// Shift_JIS の定義ファイルは固定ピッチモード1にする
		assertEquals(1, m_mgr.getPrintProMode().getM_bMode_Text_FixPich());
	}

	@Test
	public void missingStorageFolder() throws Exception {
		m_params.setM_szDefDatStrage(new File(m_tmp.getRoot(), "none").getPath());
		assertCodes(473, 470);
	}

	@Test
	public void missingPDFFolder() throws Exception {
		m_params.setM_szPDFFileName(new File(m_tmp.getRoot(), "none/out.pdf").getPath());
		assertCodes(10031, 31);
	}

	@Test
	public void badDefinitionFile() throws Exception {
		writeDef("bad.def", "NotPrintPro", 0);
		m_params.setM_szDefFileName("bad.def");
		assertCodes(12003, 200);
	}

	@Test
	public void dataTypeNotMatchingDefinition() throws Exception {
		// UTF-8 data does not match the kind-0 definition written in setUp.
		m_params.setM_iDataType(CPPFPRuntimeParams.iDATATYPE_UTF8_TAB_NOTFILE);
		assertCodes(12250, 225);
	}
}
