/*
 * Builds a two-record invoice PDF through PrintProforPDF's public setters and checks it with
 * iText: page count, Letter size, fixed and field text, document info, return codes and messages.
 * writeFiles creates test.def and an MS932 CSV in a fresh temporary folder before each test. newPP
 * points an instance at that folder with a chosen library, and fromFile or fromString pick the
 * data source and the output, a file or a ByteArrayOutputStream, before calling Execute. Both
 * libraries, set by setPDFLib 0 or 1, must give the same two pages.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.FontFactory;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import jp.co.dalvalio.pp.def.CPPDDV3Field;
import jp.co.dalvalio.pp.def.DefFileWriter;

/**
 * A PDF made end to end through the public API, read back with iText.
 */
public class PrintProforPDFTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Ends with the separator, so file names are appended directly.
	 */
	private String m_szDir;

	@Before
	public void writeFiles() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("NO", CPPDDV3Field.TYPE_STRING, 10);
		w.addField("NAME", CPPDDV3Field.TYPE_STRING, 20);
		// 2159 x 2794 in tenths of a millimetre is 8.5 x 11 inches, read back as 612 x 792 points.
		DefFileWriter.Form f = w.addForm("F001", 2159, 2794);	// Letter
		f.addText(1440, 1000, 6000, 1500, "請求書");
		f.addField(1440, 2000, 6000, 2400, 0, 10);
		f.addField(1440, 2600, 6000, 3000, 1, 20);
		// The rectangle encloses the title and both fields.
		f.addRect(1000, 800, 7000, 3200);
		w.write(tmp.newFile("test.def"));
		// Two pages are expected, so the NO,NAME line does not become a page of its own.
		try (FileOutputStream out = new FileOutputStream(tmp.newFile("test.csv"))) {
			out.write("NO,NAME\r\nA-0001,さくら商事\r\nA-0002,Midori Foods\r\n".getBytes("MS932"));
		}
		m_szDir = tmp.getRoot().getPath() + File.separator;
	}

	/** storage folder, definition, output; the data is set by the caller */
	private PrintProforPDF newPP(byte bLib) {
		PrintProforPDF pp = new PrintProforPDF();
		pp.setPDFLib(bLib);
		pp.setDefDatStrage(m_szDir);
		pp.setDefFileName("test.def");
		return pp;
	}

	private int fromFile(PrintProforPDF pp) {
		// Data type 1 reads the CSV named by setDataFileName from the storage folder.
		pp.setDataType(1);
		pp.setDataFileName("test.csv");
		pp.setPDFFileName(m_szDir + "out.pdf");
		return pp.Execute();
	}

	private int fromString(PrintProforPDF pp, ByteArrayOutputStream baos) {
		pp.setDataType(0);
		pp.setPrintData("A-0001\tさくら商事\r\nA-0002\tMidori Foods\r\n");
		// Output style 1 sends the PDF to the stream; success is then 11, not the file's 10.
		pp.setOutputStyle((byte) 1);
		pp.setByteArrayOutputStream(baos);
		return pp.Execute();
	}

	/** two Letter pages, each with the fixed text and its record */
	private PdfReader assertPages(PdfReader reader) throws Exception {
		assertEquals(2, reader.getNumberOfPages());
		Rectangle size = reader.getPageSize(1);
		// 0.5 points of tolerance around 612.
		assertEquals(612, size.getWidth(), 0.5);
		assertEquals(792, size.getHeight(), 0.5);
		PdfTextExtractor ex = new PdfTextExtractor(reader);
		String szPage1 = ex.getTextFromPage(1);
		String szPage2 = ex.getTextFromPage(2);
		assertTrue(szPage1, szPage1.contains("請求書") && szPage1.contains("A-0001") && szPage1.contains("さくら商事"));
		assertTrue(szPage2, szPage2.contains("請求書") && szPage2.contains("A-0002") && szPage2.contains("Midori Foods"));
		return reader;
	}

	@Test
	public void iTextFileFromADataFile() throws Exception {
		PrintProforPDF pp = newPP((byte) 1);
		assertEquals(10, fromFile(pp));
		assertEquals("PDFファイルを作成しました。", pp.getReturnMessage());
		assertPages(new PdfReader(m_szDir + "out.pdf"));
		// A successful run leaves no intermediate .dat file in the folder.
		assertEquals(0, tmp.getRoot().list((d, n) -> n.endsWith(".dat")).length);
	}

	@Test
	public void iTextStreamFromAString() throws Exception {
		// the form's font known to iText, as the font settings register it: no font warning
		FontFactory.register(new File(getClass().getResource("font/ipag.ttf").toURI()).getPath(), "ＭＳ ゴシック");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintProforPDF pp = newPP((byte) 1);
		assertEquals(11, fromString(pp, baos));
		assertEquals("PDFデータを作成しました。", pp.getReturnMessage());
		// The bytes in the stream must form the same two pages as the file.
		assertPages(new PdfReader(baos.toByteArray()));
	}

	@Test
	public void secondLibraryFileAndStream() throws Exception {
		// Library 0 gives the same pages for both file and stream output.
		assertEquals(10, fromFile(newPP((byte) 0)));
		assertPages(new PdfReader(m_szDir + "out.pdf"));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		assertEquals(11, fromString(newPP((byte) 0), baos));
		assertPages(new PdfReader(baos.toByteArray()));
	}

	@Test
	public void memoryMode0GoesThroughTheDataBytes() throws Exception {
		PrintProforPDF pp = newPP((byte) 1);
		// the mode that ppfpini gave at construction, set on the manager the run uses
		Field fCtl = PrintProforPDF.class.getDeclaredField("ppCtl");
		fCtl.setAccessible(true);
		Field fMgr = CPrintProControl.class.getDeclaredField("ppSysMgr");
		fMgr.setAccessible(true);
		((CPPSysMgr) fMgr.get(fCtl.get(pp))).getPrintProMode().setM_iMemoryMode(0);
		assertEquals(10, fromFile(pp));
		assertPages(new PdfReader(m_szDir + "out.pdf"));
	}

	@Test
	public void titleAuthorAndSubtitle() throws Exception {
		PrintProforPDF pp = newPP((byte) 1);
		pp.setPDFFileTitle("請求書一覧");
		pp.setPDFFileAuthor("経理部");
		pp.setPDFFileSubTitle("4月分");
		assertEquals(10, fromFile(pp));
		PdfReader reader = new PdfReader(m_szDir + "out.pdf");
		assertEquals("請求書一覧", reader.getInfo().get("Title"));
		assertEquals("経理部", reader.getInfo().get("Author"));
		// The subtitle is stored as the PDF's Subject.
		assertEquals("4月分", reader.getInfo().get("Subject"));
	}

	@Test
	public void errorsGiveTheirCodeAndMessage() throws Exception {
		PrintProforPDF pp = newPP((byte) 1);
		pp.setDefFileName("none.def");
		// A missing definition gives 200 and its message.
		assertEquals(200, fromFile(pp));
		assertEquals("定義ファイルが見つからないか、不正です。", pp.getReturnMessage());

		pp = new PrintProforPDF();
		// An empty storage folder is refused by the setter and again by Execute, both with 470.
		assertEquals(470, pp.setDefDatStrage(""));
		pp.setDefFileName("test.def");
		assertEquals(470, fromFile(pp));
		assertEquals("中間ファイル展開フォルダが不正です。", pp.getReturnMessage());

		pp = newPP((byte) 1);
		assertEquals(10, fromFile(pp));
		// A second Execute on the same object gives 25 instead of making another PDF.
		assertEquals(25, fromFile(pp));
		assertEquals("このオブジェクトでは既にPDFを作成しています。", pp.getReturnMessage());

		// a refused setter gives its own code, and the next setter that takes its value gives 0
		pp = newPP((byte) 0);
		// Zero copies and a magnification of 401 are refused with their own codes.
		assertEquals(445, pp.setNumPage(0));
		assertEquals(440, pp.setMagnification(401));
		assertEquals(0, pp.setDefFileName("test.def"));
		pp.setDataType(0);
		pp.setPrintData("A-0001\tさくら商事\r\n");
		// The setter accepts a folder path; only writing fails, and Execute gives 9999.
		assertEquals(0, pp.setPDFFileName(tmp.newFolder("folder.pdf").getPath()));
		assertEquals(9999, pp.Execute());
		assertEquals("未分類のエラーが発生しました。", pp.getReturnMessage());

		// makepdf hands the title and the author to the checks, which refuse more than 1500 characters
		String szLong = new String(new char[1501]).replace('\0', 't');
		for (int i = 0; i < 2; i++) {
			// The long title on the first pass gives 455, the long author on the second 460.
			assertEquals(i == 0 ? 455 : 460, new PrintProforPDF().makepdf((byte) 0, "", "", (byte) 0, (byte) 0, (byte) 0,
					(byte) 0, "test.def", 1, "", "test.csv", 0, 0, 0, 0, 0, 0, 100, 1, 1, m_szDir + "long.pdf", null,
					m_szDir, (byte) 0, "", "", "", "", i == 0 ? szLong : "", i == 0 ? "" : szLong, "", 0, 0, 0));
		}
	}

	@Test
	public void aFailedTextAndALowEllipseLeaveThePageWhole() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("NO", CPPDDV3Field.TYPE_STRING, 10);
		// 5940 tenths of a millimetre is about 33675 twips, beyond 32767.
		DefFileWriter.Form f = w.addForm("F001", 4200, 5940);	// A2: taller than 32767 twips
		// A font with an empty name makes this text fail, while the field below must still print.
		f.addText(1440, 1000, 6000, 1500, "名前のないフォント").font = f.addFont("", 200, 0);
		f.addField(1440, 2000, 6000, 2500, 0, 10);
		// The ellipse lies at 33000 to 33400, below the 32767 mark.
		f.addEllipse(10000, 33000, 14000, 33400);
		w.write(new File(m_szDir + "test.def"));
		PrintProforPDF pp = newPP((byte) 1);
		pp.setDataType(0);
		pp.setPrintData("A-0001\r\n");
		pp.setPDFFileName(m_szDir + "out.pdf");
		assertEquals(10, pp.Execute());
		PdfReader reader = new PdfReader(m_szDir + "out.pdf");
		assertTrue(new PdfTextExtractor(reader).getTextFromPage(1).contains("A-0001"));
		// every point of the ellipse's curves lies on the page
		String szContent = new String(reader.getPageContent(1), "ISO-8859-1");
		// Matches each curveto operator with its six operands; groups 2, 4 and 6 are the y values.
		Matcher m = Pattern.compile("([-\\d.]+) ([-\\d.]+) ([-\\d.]+) ([-\\d.]+) ([-\\d.]+) ([-\\d.]+) c\n").matcher(szContent);
		assertTrue(m.find());
		do {
			for (int i = 2; i <= 6; i += 2) {
				float fY = Float.parseFloat(m.group(i));
				// Every y must lie strictly between 0 and the page height.
				assertTrue(szContent, fY > 0 && fY < reader.getPageSize(1).getHeight());
			}
		} while (m.find());
	}
}
