/*
 * Builds a version 3 form definition with DefFileWriter in a temporary folder and drives
 * CPrintProJavaRooter through both of its entry points. FormPrintOutTbl writes a mid file, which
 * is read back page by page with CMidFileMgr. getDrawingData returns a job that the pages helper
 * walks as a viewer would, turning each page's objects into output parameters. The str helper
 * flattens those parameters into strings for comparison. Text from the first page is laid out in
 * points and in pixels, and a URL image field is served by a local HttpServer and must be
 * downloaded into the given work folder.
 */
package jp.co.dalvalio.pp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import jp.co.dalvalio.pp.def.DefFileWriter;
import jp.co.dalvalio.pp.drawdata.ChgCPPStdPrintSysJobOutParamTextToDrowTextData;
import jp.co.dalvalio.pp.drawdata.DrawTextData;
import jp.co.dalvalio.pp.drawdata.DrawTextDataOfWord;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.mid.CMidFileMgr;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataRect;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataText;
import jp.co.dalvalio.pp.print.CPPStdPrintSys;
import jp.co.dalvalio.pp.print.CPPStdPrintSysJob2;
import jp.co.dalvalio.pp.print.CPPStdPrintSysJob2Page;
import jp.co.dalvalio.pp.print.CPPStdPrintSysJobOutParam;
import jp.co.dalvalio.pp.print.CPPStdPrintSysJobOutParamImage;
import jp.co.dalvalio.pp.print.CPPStdPrintSysJobOutParamText;

/**
 * CPrintProJavaRooter's own calls: FormPrintOutTbl with the print system and printer named by strings, and
 * getDrawingData for a viewer (pages, output parameters, text layout, images given as URLs).
 */
public class CPrintProJavaRooterTest {

	/**
	 * Every test gets a fresh root that is deleted afterwards, so definition, data and image files
	 * never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final String SYS = "jp.co.dalvalio.pp.print.CPPStdPrintSys";

	/** form with a title, a rectangle and an item area of 2 lines with CODE and NAME */
	private File def() throws Exception {
		// The version passed here is the one getDefFileVersion must later report as 3.
		DefFileWriter w = new DefFileWriter(3);
		w.addField("CODE", 0, 10);
		w.addField("NAME", 0, 20);
		// Form size is 2100 x 2970; the page size check in pages expects A4 in twips, which this
		// size matches when read as tenths of a millimetre.
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		f.addText(1440, 1000, 6000, 1500, "請求書");
		f.addRect(1300, 1900, 10100, 3800);
		// Setting multi lets this 10-character text wrap; the layout check later expects it split
		// into two lines of five.
		f.addText(11000, 1000, 12000, 3000, "あいうえおかきくけこ").multi = 1;
		f.addItemArea(1440, 4000, 10000, 4800, 2);
		// Both fields sit in the first line of the item area; the later rows are placed 400 units
		// further down on each page.
		f.addField(1440, 4000, 5000, 4400, 0, 10).param = 0;
		f.addField(5000, 4000, 8000, 4400, 1, 20).param = 0;
		return w.write(new File(tmp.getRoot(), "t.def"));
	}

	@Test
	public void testFormPrintOutTblByClassNames() throws Exception {
		File def = def();
		// TBL: field 1 takes data column 2, field 2 takes column 1
		FileOutputStream fos = new FileOutputStream(new File(tmp.getRoot(), "t.tbl"));
		fos.write("1,2\r\n2,1\r\n".getBytes("MS932"));
		fos.close();
		File dat = new File(tmp.getRoot(), "t.dat");
		// The printer string joins a printer driver class and a port driver name with a NUL, then
		// the output path after a tab.
		String szPrinter = "jp.co.dalvalio.pp.pdf.CPPStdPrintSysPrinterDriverMetaData2\0CPPStdPrintSysPortDriverFile\t"
				+ dat.getPath();
		// Each data row holds the name before the code; the TBL mapping swaps the columns so CODE
		// receives A001.
		byte[] byaData = "りんご\tA001\r\nみかん\tA002\r\nぶどう\tA003\r\n".getBytes("MS932");
		CPrintProJavaRooter rooter = new CPrintProJavaRooter();
		// data type 4: Shift_JIS, TAB, no title
		assertEquals(0, rooter.FormPrintOutTbl("job", def.getPath(), 4, byaData, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 1, 0,
				1, "jp.co.dalvalio.pp.print.NoSuchPrintSys", szPrinter));
		// An unknown print system class gives 0 and writes no output file.
		assertTrue(!dat.exists());
		// 定義ファイルが読めない場合(印刷システムは -100)も失敗
		assertEquals(0, rooter.FormPrintOutTbl("job", def.getPath() + "x", 4, byaData, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 1, 0,
				1, SYS, szPrinter));
		// Success returns 1, and only this call is expected to create the mid file.
		assertEquals(1, rooter.FormPrintOutTbl("job", def.getPath(), 4, byaData, 0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 1, 0,
				1, SYS, szPrinter));
		assertEquals(3, rooter.getDefFileVersion());

		CPPSysMgr sysmgr = new CPPSysMgr();
		sysmgr.init();
		CMidFileMgr mf = new CMidFileMgr(sysmgr);
		assertTrue(mf.init(dat.getPath()));
		List<List<String>> vPages = new ArrayList<List<String>>();
		try {
			// Three records in a two-line area give two pages.
			assertEquals(2, mf.getTotalpage());
			for (int p = 0; p < 2; p++) {
				assertTrue(mf.setPageHeader());
				List<String> v = new ArrayList<String>();
				int iRects = 0;
				// Each getObjectData call reads the next object, so the loop runs exactly
				// getPageObjectNum times per page.
				for (int o = mf.getPageObjectNum(); o > 0; o--) {
					Object obj = mf.getObjectData();
					if (obj instanceof CDatFileV100DataText) v.add(((CDatFileV100DataText) obj).getTextString());
					if (obj instanceof CDatFileV100DataRect) iRects++;
				}
				assertEquals(1, iRects);
				vPages.add(v);
			}
		}
		finally {
			// Closing in finally releases the file even when an assertion fails, before the
			// temporary folder is removed.
			mf.midFileClose();
		}
		// Objects come field by field, not row by row: after the fixed texts, every CODE value on
		// the page comes first, then every NAME value.
		assertEquals("[[請求書, あいうえおかきくけこ, A001, A002, りんご, みかん], [請求書, あいうえおかきくけこ, A003, ぶどう]]", vPages.toString());
	}

	/** walks the job as a viewer does: every page's objects as output parameters at iScale % */
	private static List<List<CPPStdPrintSysJobOutParam>> pages(CPPStdPrintSysJob2 job, int iScale) {
		CPPStdPrintSys sys = new CPPStdPrintSys();
		List<List<CPPStdPrintSysJobOutParam>> vPages = new ArrayList<List<CPPStdPrintSysJobOutParam>>();
		for (int p = 0; p < job.getNumOfTotalPages(); p++) {
			// 210 mm × 1440 / 25.4 ≈ 11905 twips, and 297 mm gives ≈ 16837.
			assertArrayEquals(new int[] { 11905, 16837 }, job.getNextPageSize(p)); // A4 in twips
			CPPStdPrintSysJob2Page page = job.getNextRasterlizedPage(p);
			List<CPPStdPrintSysJobOutParam> v = new ArrayList<CPPStdPrintSysJobOutParam>();
			for (int j = 0; j < page.getNumOfJobObjs(); j++) {
				// One job object may break down into several output parameters, hence addAll.
				v.addAll(Arrays.asList(sys.breakdownJobObject(page.getJobObj(j), iScale, job.getPropertiesEnv())));
			}
			vPages.add(v);
			// Pages are taken in index order, and each is removed from the job once it has been
			// broken down.
			job.removePageData(p);
		}
		return vPages;
	}

	private static String str(CPPStdPrintSysJobOutParam op) {
		// For example a text parameter becomes "Text(720,500,3000,750)" followed by its string,
		// with the shared class-name prefix removed.
		String s = op.getClass().getSimpleName().replace("CPPStdPrintSysJobOutParam", "") + "(" + op.getPosStartX() + ","
				+ op.getPosStartY() + "," + op.getPosEndX() + "," + op.getPosEndY() + ")";
		if (op instanceof CPPStdPrintSysJobOutParamText) s += new String(((CPPStdPrintSysJobOutParamText) op).getStr());
		return s;
	}

	@Test
	public void testDrawingDataOfTwoPages() throws Exception {
		// The data is a String with tab-separated columns already in CODE, NAME order, so no TBL
		// is involved; the last argument is the work folder that image downloads go to.
		CPPStdPrintSysJob2 job = new CPrintProJavaRooter().getDrawingData("job", def().getPath(), 4, false, null,
				"A001\tりんご\nA002\tみかん\nA003\tぶどう\n", 0, 0, 0, 0, 0, 0, 0, 0, 0, 100, 1, 0, 0,
				tmp.getRoot().getPath());
		assertEquals(2, job.getNumOfTotalPages());
		// at 50 %: every rectangle is halved
		List<List<CPPStdPrintSysJobOutParam>> vPages = pages(job, 50);
		List<String> v = new ArrayList<String>();
		for (CPPStdPrintSysJobOutParam op : vPages.get(0)) v.add(str(op));
		// Halving the definition coordinates: the title box 1440,1000,6000,1500 becomes
		// 720,500,3000,750, and a 400-unit item line becomes 200, so A001 spans 2000-2200 and A002
		// spans 2200-2400.
		assertEquals("[Text(720,500,3000,750)請求書, Rectangle(650,950,5050,1900), Text(5500,500,6000,1500)あいうえおかきくけこ, "
				+ "Text(720,2000,2500,2200)A001, Text(720,2200,2500,2400)A002, "
				+ "Text(2500,2000,4000,2200)りんご, Text(2500,2200,4000,2400)みかん]", v.toString());
		v.clear();
		for (CPPStdPrintSysJobOutParam op : vPages.get(1)) v.add(str(op));
		assertEquals("[Text(720,500,3000,750)請求書, Rectangle(650,950,5050,1900), Text(5500,500,6000,1500)あいうえおかきくけこ, "
				+ "Text(720,2000,2500,2200)A003, Text(2500,2000,4000,2200)ぶどう]", v.toString());

		// the multi-line text, 5 pt in a box 25 pt wide, is laid out as two lines of 5 characters
		DrawTextData dtd = new ChgCPPStdPrintSysJobOutParamTextToDrowTextData().calcTextData(
				(CPPStdPrintSysJobOutParamText) vPages.get(0).get(2),
				ChgCPPStdPrintSysJobOutParamTextToDrowTextData.MODE_TEXTDATACHAR,
				ChgCPPStdPrintSysJobOutParamTextToDrowTextData.UNIT_POINT);
		List<String> vLines = new ArrayList<String>();
		// Box top in points: 500 twips / 20 = 25; each baseline must lie below the previous one,
		// starting from this value.
		double dY = 25;
		for (Object line : dtd.getWordsdata()) {
			StringBuilder sb = new StringBuilder();
			// 5500 twips / 20 = 275 points, so every line must start at the box's left edge.
			double dX = 275; // box left in points
			for (Object o : (List<?>) line) {
				DrawTextDataOfWord w = (DrawTextDataOfWord) o;
				sb.append(w.getM_sbWord());
				// Words follow one another with no gap: each starts where the previous one's width
				// ended.
				assertEquals(dX, w.getM_dBaseLineX(), 0.01);
				dX += w.getM_dWordWidth();
			}
			DrawTextDataOfWord w = (DrawTextDataOfWord) ((List<?>) line).get(0);
			assertTrue(w.getM_dBaseLineY() > dY);
			dY = w.getM_dBaseLineY();
			vLines.add(sb.toString());
		}
		assertEquals("[あいうえお, かきくけこ]", vLines.toString());

		// in pixels the characters are a little wider, and every line still starts at the box left and ends in the box
		dtd = new ChgCPPStdPrintSysJobOutParamTextToDrowTextData().calcTextData(
				(CPPStdPrintSysJobOutParamText) vPages.get(0).get(2),
				ChgCPPStdPrintSysJobOutParamTextToDrowTextData.MODE_TEXTDATACHAR,
				ChgCPPStdPrintSysJobOutParamTextToDrowTextData.UNIT_PIXCEL);
		// Wider pixel glyphs may wrap into more lines, so only a minimum of two is required.
		assertTrue(dtd.getWordsdata().size() >= 2);
		for (Object line : dtd.getWordsdata()) {
			List<?> vWords = (List<?>) line;
			DrawTextDataOfWord w = (DrawTextDataOfWord) vWords.get(vWords.size() - 1);
			assertEquals(275, ((DrawTextDataOfWord) vWords.get(0)).getM_dBaseLineX(), 0.01);
			// 300 is the box's right edge (6000 / 20), so no line may run past it.
			assertTrue(w.getM_dWordWidth() > 5 && w.getM_dBaseLineX() + w.getM_dWordWidth() <= 300);
		}

		// a vertical face (@name) is not laid out
		CPPStdPrintSysJobOutParamText jop = (CPPStdPrintSysJobOutParamText) vPages.get(0).get(2);
		// Prefixing the face name with "@" marks it vertical, for which calcTextData returns null.
		jop.getFont().szFaceName = ("@" + new String(jop.getFont().szFaceName)).toCharArray();
		assertNull(new ChgCPPStdPrintSysJobOutParamTextToDrowTextData().calcTextData(jop,
				ChgCPPStdPrintSysJobOutParamTextToDrowTextData.MODE_TEXTDATACHAR,
				ChgCPPStdPrintSysJobOutParamTextToDrowTextData.UNIT_POINT));
	}

	@Test
	public void testImageFieldByUrlIsDownloaded() throws Exception {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// A 200 x 100 PNG gives a 2:1 image, so placing it in a square box must change its height.
		ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", bos);
		final byte[] byaPng = bos.toByteArray();
		// Port 0 lets the system choose a free port, which is read back when building the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/img/a.png", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				ex.sendResponseHeaders(200, byaPng.length);
				OutputStream os = ex.getResponseBody();
				os.write(byaPng);
				os.close();
			}
		});
		server.start();
		try {
			DefFileWriter w = new DefFileWriter(3);
			w.addField("IMG", 7, 100);
			// The image box is 2000 x 2000 units, from 1440,6000 to 3440,8000.
			w.addForm("F001", 2100, 2970).addField(1440, 6000, 3440, 8000, 0, 100);
			File work = tmp.newFolder("work");
			String szUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/a.png";
			CPPStdPrintSysJob2 job = new CPrintProJavaRooter().getDrawingData("job",
					w.write(new File(tmp.getRoot(), "i.def")).getPath(), 4, false, null, szUrl + "\n", 0, 0, 0, 0, 0, 0, 0,
					0, 0, 100, 1, 0, 0, work.getPath());
			List<CPPStdPrintSysJobOutParam> vObjs = pages(job, 100).get(0);
			assertEquals(1, vObjs.size());
			// At 100 % the coordinates equal the definition's: the width of 2000 is kept, the
			// height of 1000 is centred, and 6000 + 500 = 6500 to 7500.
			CPPStdPrintSysJobOutParamImage img = (CPPStdPrintSysJobOutParamImage) vObjs.get(0);
			// 200 x 100 pixels in a square box: the width is kept, the height halved and centred
			assertEquals("Image(1440,6500,3440,7500)", str(img));
			// The output parameter's internal option holds the local path of the downloaded file.
			File f = new File(new String(img.getInternalOption()));
			// Canonical files are compared so that differing path forms of the same folder still
			// match.
			assertEquals(work.getCanonicalFile(), f.getParentFile().getCanonicalFile());
			assertArrayEquals(byaPng, Files.readAllBytes(f.toPath()));
			// The job must list the downloaded file among its image paths.
			assertTrue(job.getImageFilePaths().contains(f.getPath()));
		}
		finally {
			// Stopping with no delay ends the server at once, even when an assertion has failed.
			server.stop(0);
		}
	}
}
