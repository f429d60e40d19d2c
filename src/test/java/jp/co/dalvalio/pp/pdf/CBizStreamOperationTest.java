/*
 * Makes a ".dat" file with CPrintProJavaRooter.FormPrintOutTbl2 from a generated definition and
 * two data lines. It then replays the file with CBizStreamOperation into an in-memory PDF and
 * reads the result back with PdfReader to check page count, page size, text and text render mode.
 * The second test hand-writes short dat headers with DataOutputStream and expects each to fail
 * with a specific CPPFPException error code.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import jp.co.dalvalio.pp.CPrintProJavaRooter;
import jp.co.dalvalio.pp.def.CPPDDV3Field;
import jp.co.dalvalio.pp.def.DefFileWriter;

/**
 * The second PDF library's path: a ".dat" file (mid-file version 0) drawn by CBizStreamOperation.
 */
public class CBizStreamOperationTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Stream output sends the PDF into m_baos rather than to a file; the storage path ends with a
	 * separator.
	 */
	private CPPFPRuntimeParams streamParams() {
		CPPSysMgr sysMgr = new CPPSysMgr();
		sysMgr.init();
		CPPFPRuntimeParams para = new CPPFPRuntimeParams(sysMgr);
		para.m_bOutputStyle = CPPFPRuntimeParams.bOUTPUTSTYLE_STREAM;
		para.m_baos = new ByteArrayOutputStream();
		para.m_szPDFFileName = "out";
		para.m_szDefDatStrage = tmp.getRoot().getPath() + File.separator;
		return para;
	}

	@Test
	public void drawsTheDatFileOfADefinition() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("NAME", CPPDDV3Field.TYPE_STRING, 20);
		DefFileWriter.Form f = w.addForm("F001", 1820, 2570);	// B5
		f.addText(1440, 1000, 6000, 1500, "請求書").font = f.addFont("ＭＳ ゴシック", 200, 700);	// bold
		f.addField(1440, 2000, 6000, 2400, 0, 20);
		f.addLine(1440, 2600, 6000, 2600);
		f.addRect(1000, 800, 7000, 3000);
		f.addEllipse(7200, 800, 8200, 1800);
		File def = w.write(tmp.newFile("test.def"));
		File dat = new File(tmp.getRoot(), "test.dat");

		// The data holds two CRLF-ended lines, one for each of the two pages checked below.
		int iRet = new CPrintProJavaRooter().FormPrintOutTbl2("TEST", def.getPath(), 2, false, "", "ABC\r\nDEF\r\n",
				0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 1, 1, 0, 0, dat.getPath(), 0);
		assertEquals(1, iRet);

		CPPFPRuntimeParams para = streamParams();
		CBizStreamOperation biz = new CBizStreamOperation("test", 3, para);
		biz.callBizStream(dat.getPath());
		assertEquals(11, biz.getM_iReturnValue());

		PdfReader reader = new PdfReader(para.m_baos.toByteArray());
		assertEquals(2, reader.getNumberOfPages());
		Rectangle size = reader.getPageSize(1);
		// Points equal tenths of a millimetre / 254 * 72, so 1820 gives about 515.9 and 2570 about
		// 728.5; the 1.5-point tolerance absorbs rounding.
		assertEquals(1820 / 254.0 * 72, size.getWidth(), 1.5);
		assertEquals(2570 / 254.0 * 72, size.getHeight(), 1.5);
		PdfTextExtractor ex = new PdfTextExtractor(reader);
		String szPage1 = ex.getTextFromPage(1);
		String szPage2 = ex.getTextFromPage(2);
		assertTrue(szPage1, szPage1.contains("請求書") && szPage1.contains("ABC"));
		assertTrue(szPage2, szPage2.contains("請求書") && szPage2.contains("DEF"));
		// the bold title is filled and outlined (render mode 2), the field is plain
		String szContent = new String(reader.getPageContent(1), "ISO-8859-1");
		// Splitting on "2 Tr" and subtracting one counts its occurrences, so exactly one text on
		// page 1 may use render mode 2.
		assertEquals(szContent, 1, szContent.split("2 Tr").length - 1);
	}

	@Test
	public void aDamagedHeaderGivesItsCode() throws Exception {
		assertEquals(9000, codeOf("PrintPro for PDF V002", 400));
		assertEquals(9005, codeOf("PrintPro for PDF", 399));
	}

	/**
	 * Writes an ID, a form version, an empty string and the value 1 in DataOutputStream's format;
	 * only the first two differ between cases.
	 */
	private int codeOf(String szID, int iFormVersion) throws Exception {
		File dat = tmp.newFile();
		DataOutputStream out = new DataOutputStream(new FileOutputStream(dat));
		out.writeUTF(szID);
		out.writeInt(iFormVersion);
		out.writeUTF("");
		out.writeInt(1);
		out.close();
		try {
			new CBizStreamOperation("test", 3, streamParams()).callBizStream(dat.getPath());
			fail("no error for " + szID + " " + iFormVersion);
			// Java needs a return statement here, but it is never reached because fail throws
			// first.
			return 0;
		} catch (CPPFPException e) {
			return e.getErrorCode();
		}
	}
}
