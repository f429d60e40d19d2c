/*
 * Checks how CPPSysMgr initialises from its settings and font bundles, and how error codes turn
 * into the return codes and messages a caller sees. One case uses the shipped resources. One loads
 * CPPSysMgr through a class loader that hides every ppfp resource. One feeds a partial bundle to
 * CPPFPProperties, CLogOutHandler and CPrintProModeData by hand. The last calls the static
 * CPPFPReturnValueDef.getReturnErrorCode in modes 1 and 2 and compares the CPPFPMSG texts for the
 * mapped codes. In every case init is called on the manager before its handlers or messages are
 * used.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;

import org.junit.Test;

import com.lowagie.text.pdf.PdfWriter;

import jp.co.dalvalio.pp.pdf.common.CLogOutHandler;
import jp.co.dalvalio.pp.pdf.common.CPPFPProperties;

public class CPPSysMgrTest {

	/** 同梱の ppfpini / ppfpfont には読まれる全キーがあり、エラーは記録されない */
	@Test
	public void initWithShippedBundlesRecordsNoError() {
		CPPSysMgr mgr = new CPPSysMgr();
		assertTrue(mgr.init());
		// An error-free init leaves getALLErrCode returning null, and the printed array is the
		// assertion message, so a failure lists the codes that were recorded.
		assertNull(Arrays.toString(mgr.getErrhandler().getALLErrCode()), mgr.getErrhandler().getALLErrCode());
		// The shipped settings select iText, PDF version 1.4 and error mode 1, which the later
		// cases rely on for their mode 1 expectations.
		assertEquals(PdfWriter.VERSION_1_4, mgr.getiTextPDFVersion());
		assertEquals(IPrintProParameter.PDFLib_iText, mgr.getUsePDFLibrary());
		assertEquals(1, mgr.getPrintProMode().getM_bMode_ErrCode());
		// closeMgr の後もハンドラは使われる
		mgr.closeMgr();
		// 473 maps to 470 in both modes (see returnCodeModes), so the two messages must match;
		// both CPPFPMSG objects are built after closeMgr.
		assertEquals(new CPPFPMSG(mgr).getPPFPMSG(470), new CPPFPMSG(mgr).getPPFPMSG(473));
	}

	/** 設定ファイルが無くても全ハンドラが生成され、エラーが記録される */
	@Test
	public void initWithoutBundlesKeepsEveryHandler() throws Exception {
		// ppfp* のリソースを見せないクラスローダーで読み込んだ CPPSysMgr を使う
		URL[] urls = { CPPSysMgr.class.getProtectionDomain().getCodeSource().getLocation(),
				PdfWriter.class.getProtectionDomain().getCodeSource().getLocation() };
		// With a null parent only the bootstrap loader sits above it, so the application class
		// path is skipped: only the locations of CPPSysMgr and of iText are searched, and
		// getResource returns null for any name beginning with ppfp.
		ClassLoader loader = new URLClassLoader(urls, null) {
			@Override
			public URL getResource(String szName) {
				return szName.startsWith("ppfp") ? null : super.getResource(szName);
			}
		};
		// The class comes from another loader, so it can't be cast to the test's CPPSysMgr type,
		// and every call below goes through reflection.
		Class<?> cls = loader.loadClass(CPPSysMgr.class.getName());
		Object mgr = cls.getConstructor().newInstance();
		assertFalse((Boolean) cls.getMethod("init").invoke(mgr));
		// init returns false, yet each of these getters must still return an object.
		for (String szGetter : new String[] { "getErrhandler", "getLoghandler", "getPrintProMode", "getFontData" }) {
			assertNotNull(szGetter, cls.getMethod(szGetter).invoke(mgr));
		}
		Object errhandler = cls.getMethod("getErrhandler").invoke(mgr);
		int[] iCodes = (int[]) errhandler.getClass().getMethod("getALLErrCode").invoke(errhandler);
		String szCodes = Arrays.toString(iCodes);
		// Each code is looked for as a substring of the printed array, in any order.
		for (int iCode : new int[] { 300001, 200020, 210000, 220000, 230020 }) {
			assertTrue(szCodes, szCodes.contains(String.valueOf(iCode)));
		}
		// モード1では設定の不備は出力済(10)として返る
		assertEquals(10, CPPFPReturnValueDef.getReturnErrorCode(iCodes[iCodes.length - 1], (byte) 1));
	}

	/** 一部のキーしか無い設定: 無いキーは記録され、有るキーは反映される */
	@Test
	public void partialBundleReportsMissingKeysAndKeepsTheRest() {
		CPPSysMgr mgr = new CPPSysMgr();
		mgr.init();
		CPPFPProperties prop = new CPPFPProperties(mgr);
		// init succeeds for an existing bundle even when keys are missing; the gaps are only
		// reported when the consumers read them.
		assertTrue(prop.init("jp.co.dalvalio.pp.pdf.partialini"));

		CLogOutHandler log = new CLogOutHandler("J");
		// init reports false for the partial bundle and records the missing keys in the manager's
		// error handler; closeStream is still called after the failed init.
		assertFalse(log.init(prop, mgr.getErrhandler()));
		log.closeStream();
		CPrintProModeData mode = new CPrintProModeData(mgr);
		// setMode returns true: the keys that exist reach the getters checked below, and the
		// missing ones are only recorded.
		assertTrue(mode.setMode(prop));
		String szCodes = Arrays.toString(mgr.getErrhandler().getALLErrCode());
		for (int iCode : new int[] { 210040, 210080, 220010, 220030 }) {
			assertTrue(szCodes, szCodes.contains(String.valueOf(iCode)));
		}
		assertEquals(2, mode.getM_bMode_Line_Pattan());
		assertEquals(1, mode.getM_bMode_Rect_LinePattan());
		assertEquals(2, mode.getM_bMode_ErrCode());

		// pp2p モードでは設定の不備は警告(1000)になる
		mgr.setPrintProMode(mode);
		CPPFPMSG msg = new CPPFPMSG(mgr);
		// In mode 2 the settings code 220030 maps to 1000 rather than 10, so its message equals
		// the warning text and differs from the text for 10.
		assertEquals(msg.getPPFPMSG(CPPFPReturnValueDef.iRETCODE_SOMETHING_WORNING), msg.getPPFPMSG(220030));
		assertNotEquals(msg.getPPFPMSG(10), msg.getPPFPMSG(220030));
	}

	/** 復帰コードの変換とメッセージ(モード1/2) */
	@Test
	public void returnCodeModes() {
		// 210030 becomes 10 in mode 1 and 1000 in mode 2, while the loop's codes map the same in
		// both modes: 473 to 470, 12001 to 200, 230020 to 9999.
		assertEquals(10, CPPFPReturnValueDef.getReturnErrorCode(210030, (byte) 1));
		assertEquals(1000, CPPFPReturnValueDef.getReturnErrorCode(210030, (byte) 2));
		for (byte bMode = 1; bMode <= 2; bMode++) {
			assertEquals(470, CPPFPReturnValueDef.getReturnErrorCode(473, bMode));
			assertEquals(200, CPPFPReturnValueDef.getReturnErrorCode(12001, bMode));
			assertEquals(9999, CPPFPReturnValueDef.getReturnErrorCode(230020, bMode));
		}

		CPPSysMgr mgr = new CPPSysMgr();
		mgr.init();
		CPPFPMSG msg = new CPPFPMSG(mgr);
		// メッセージは利用者に返す値(モード1では 1000 も 10)に合わせる
		assertEquals(msg.getPPFPMSG(10), msg.getPPFPMSG(210030));
		// The shipped settings give mode 1, so 1000 is reported as 10 and takes the message of 10.
		assertEquals(msg.getPPFPMSG(10), msg.getPPFPMSG(1000));
		// 公開コードはそのまま、詳細コードは公開コードのメッセージ、未分類は9999のメッセージ
		assertNotNull(msg.getPPFPMSG(200));
		assertEquals(msg.getPPFPMSG(200), msg.getPPFPMSG(12001));
		// 9010 has no mapping to a published code, so it gets the shipped message for 9999.
		assertEquals("未分類のエラーが発生しました。", msg.getPPFPMSG(9010));
	}
}
