/*
 * Prints definition forms through CPrintProJavaRooter.FormPrintOutTbl2 into an intermediate .dat
 * file and reads it back page by page with CMidFileMgr, checking which objects each page holds.
 * invoice builds the form; print writes it and a UTF-8 CSV into the temporary folder, calls the
 * rooter with key break, start page, copies and mid-file version, and expects 1. It then calls
 * setPageHeader for each page and reads exactly getPageObjectNum objects with getObjectData, in
 * that order, closing the file in finally. texts and count filter those objects by class.
 */
package jp.co.dalvalio.pp.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jp.co.dalvalio.pp.CPrintProJavaRooter;
import jp.co.dalvalio.pp.def.DefFileWriter;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.mid.CMidFileMgr;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataCircle;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataLine;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataRect;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataText;

/**
 * Print jobs through CPrintProJavaRooter.FormPrintOutTbl2: the ".dat" file is read back with CMidFileMgr.
 */
public class CPPStdPrintSysTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** invoice form: title, line, rectangle, ellipse, and an item area of 3 lines with CODE, NAME, AMOUNT */
	private DefFileWriter invoice() {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("CODE", 0, 10);
		w.addField("NAME", 0, 20);
		w.addField("AMOUNT", 1, 10);
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		f.addText(1440, 1000, 6000, 1500, "請求書");
		f.addLine(1440, 1700, 10000, 1700);
		f.addRect(1300, 1900, 10100, 3800);
		f.addEllipse(11000, 1000, 12000, 2000);
		// Three item lines between y 4000 and 5200, so the fields below repeat once per record on
		// each page.
		f.addItemArea(1440, 4000, 10000, 5200, 3);
		f.addField(1440, 4000, 5000, 4400, 0, 10).param = 0;
		f.addField(5000, 4000, 8000, 4400, 1, 20).param = 0;
		DefFileWriter.Text t = f.addField(8000, 4000, 10000, 4400, 2, 10);
		t.param = 0;
		t.cond(2, 2, 0); // 値があるときだけ印字
		return w;
	}

	private List<List<Object>> print(DefFileWriter w, String szCsv, int iKeyBreak, int iStartPage, int iNumCopy,
			int iMidVersion) throws Exception {
		File def = w.write(new File(tmp.getRoot(), "t.def"));
		File csv = new File(tmp.getRoot(), "t.csv");
		FileOutputStream fos = new FileOutputStream(csv);
		fos.write(szCsv.getBytes("UTF-8"));
		fos.close();
		File dat = new File(tmp.getRoot(), "t.dat");
		int iRet = new CPrintProJavaRooter().FormPrintOutTbl2("job", def.getPath(), 202, true, csv.getPath(), null,
				0, 0, 0, 0, iKeyBreak, iStartPage, 0, 0, 0, 100, iNumCopy, 0, 0, 0, dat.getPath(), iMidVersion);
		assertEquals(1, iRet);

		CPPSysMgr sysmgr = new CPPSysMgr();
		sysmgr.init();
		CMidFileMgr mf = new CMidFileMgr(sysmgr);
		// The file must open before any page header or object can be read.
		assertTrue(mf.init(dat.getPath()));
		List<List<Object>> vPages = new ArrayList<List<Object>>();
		try {
			for (int p = 0; p < mf.getTotalpage(); p++) {
				// Each page's header is read before its objects, and every object is read so the
				// next header lines up.
				assertTrue(mf.setPageHeader());
				List<Object> vObjs = new ArrayList<Object>();
				for (int o = mf.getPageObjectNum(); o > 0; o--) {
					vObjs.add(mf.getObjectData());
				}
				vPages.add(vObjs);
			}
		}
		finally {
			// Closed even when an assertion in the loop fails.
			mf.midFileClose();
		}
		return vPages;
	}

	private static List<String> texts(List<Object> vObjs) {
		List<String> v = new ArrayList<String>();
		for (Object o : vObjs) {
			if (o instanceof CDatFileV100DataText) v.add(((CDatFileV100DataText) o).getTextString());
		}
		return v;
	}

	private static int count(List<Object> vObjs, Class<?> cls) {
		int n = 0;
		for (Object o : vObjs) {
			if (cls.isInstance(o)) n++;
		}
		return n;
	}

	@Test
	public void testFormWithDataAndItemAreaOverflow() throws Exception {
		List<List<Object>> vPages = print(invoice(), "A001,Apple,100\nA002,Banana,200\nA003,Cherry,300\nA004,Date,400\n",
				0, 0, 1, 1);
		// 4 records in an item area of 3 lines: the 4th goes on a second page
		assertEquals(2, vPages.size());
		List<Object> p1 = vPages.get(0);
		assertEquals(1, count(p1, CDatFileV100DataLine.class));
		assertEquals(1, count(p1, CDatFileV100DataRect.class));
		assertEquals(1, count(p1, CDatFileV100DataCircle.class));
		// Objects come in form order: the title, then each field column down the item lines
		// (codes, names, amounts).
		assertEquals("[請求書, A001, A002, A003, Apple, Banana, Cherry, 100, 200, 300]", texts(p1).toString());
		// Index 1 is the line, drawn right after the title with its x values unscaled at 100%.
		CDatFileV100DataLine line = (CDatFileV100DataLine) p1.get(1);
		assertEquals(1440.0, line.getLineStartPosX(), 0.0);
		assertEquals(10000.0, line.getLineEndPosX(), 0.0);
		// Page 2 repeats the fixed title with the fourth record.
		assertEquals("[請求書, A004, Date, 400]", texts(vPages.get(1)).toString());
	}

	@Test
	public void testConditionHidesObject() throws Exception {
		List<List<Object>> vPages = print(invoice(), "A001,Apple,100\nA002,Banana,\n", 0, 0, 1, 1);
		// The condition on AMOUNT drops the empty value of the second record only.
		assertEquals("[請求書, A001, A002, Apple, Banana, 100]", texts(vPages.get(0)).toString());
	}

	@Test
	public void testKeyBreakStartsNewPage() throws Exception {
		// key break on field index 0 (CODE): parameter = field index + 2
		List<List<Object>> vPages = print(invoice(), "A001,X,1\nA001,Y,2\nA002,Z,3\n", 2, 0, 1, 1);
		assertEquals(2, vPages.size());
		// Both A001 records share page 1; A002 starts page 2.
		assertEquals("[請求書, A001, A001, X, Y, 1, 2]", texts(vPages.get(0)).toString());
		assertEquals("[請求書, A002, Z, 3]", texts(vPages.get(1)).toString());
	}

	@Test
	public void testCopiesOfPageRange() throws Exception {
		// 2 pages, printed from page 2, 2 copies: the header counts 2 pages and each copy holds
		// the page's objects once
		List<List<Object>> vPages = print(invoice(), "A001,Apple,100\nA002,Banana,200\nA003,Cherry,300\nA004,Date,400\n",
				0, 2, 2, 0);
		assertEquals(2, vPages.size());
		// Both copies hold the same number of objects.
		assertEquals(vPages.get(0).size(), vPages.get(1).size());
		assertEquals("[請求書, A004, Date, 400]", texts(vPages.get(1)).toString());
	}

	@Test
	public void testBarcodeGivesBars() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("BAR", 8, 10);
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		DefFileWriter.Text t = f.addField(1440, 6000, 8000, 7000, 0, 10);
		t.fix = 0x01;
		t.barType = 1; // Code39
		t.barDensity = 4;
		t.barRateWideNarrow = 25;
		t.barRateGapNarrow = 10;
		List<Object> vObjs = print(w, "ABC\n", 0, 0, 1, 1).get(0);
		// "*ABC*": 5 characters of 5 bars each, narrow and wide (2.5 times)
		assertEquals(25, count(vObjs, CDatFileV100DataRect.class));
		TreeSet<Double> widths = new TreeSet<Double>();
		for (Object o : vObjs) {
			if (o instanceof CDatFileV100DataRect) widths.add(((CDatFileV100DataRect) o).getdRectWidth());
		}
		assertEquals(2, widths.size());
		double dRate = widths.last() / widths.first();
		// The wide/narrow rate of 25 gives a ratio near 2.5 after rounding.
		assertTrue(dRate > 2.0 && dRate < 3.0);
	}

	@Test
	public void kanjiNumeralsOfTheChosenPartAndOfEmptyGroups() {
		jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData focd = new jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData();
		focd.m_sUseKANSUJI = 1;
		focd.m_sDispFormat = 1; // month of a date
		CPPStdPrintSysJob2ObjString s = new CPPStdPrintSysJob2ObjString(focd, null, "2024/03/05".toCharArray(), 2);
		// Month 03 of the date is shown digit by digit in kanji: 〇三.
		assertEquals("〇三", new String(s.getDisplayString(CPPStdPrintSysJob2ObjString.iDIGITSMODE_UNICODE)));
		focd.m_sUseKANSUJI = 2; // bill style
		focd.m_sDispFormat = 0;
		s = new CPPStdPrintSysJob2ObjString(focd, null, "100000000".toCharArray(), 1);
		// Bill style on 100000000 gives 金壱億円也, with no group below 億.
		assertEquals("金壱億円也", new String(s.getDisplayString(CPPStdPrintSysJob2ObjString.iDIGITSMODE_UNICODE)));
		s.setData("100010000".toCharArray(), 1);
		// 100010000 skips the empty group of units but keeps 壱万.
		assertEquals("金壱億壱万円也", new String(s.getDisplayString(CPPStdPrintSysJob2ObjString.iDIGITSMODE_UNICODE)));
	}
}
