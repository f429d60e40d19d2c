/*
 * Prints text, number and conditional objects through PrintProforPDF with library 1 and reads the
 * output back. lines gives extracted text lines, shown gives strings with their text-matrix origin
 * in points, onLines gives text/baseline pairs, and xOf gives the coordinates of one string. run
 * writes the definition and data in a chosen encoding and data type, expects the normal return 10
 * and opens the PDF. The cases cover alignment, vertical writing, UTF-8 and UTF-16 data, number
 * and date formatting, calculated fields, totals, print conditions, and line breaking with kinsoku
 * and itemize marks.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.Matrix;
import com.lowagie.text.pdf.parser.PdfContentStreamProcessor;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import jp.co.dalvalio.pp.def.DefFileWriter;

/**
 * Text, number and conditional objects of a form through PrintProforPDF (iText), read back from the PDF.
 */
public class FormTextObjectsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private PdfReader run(DefFileWriter w, String szData, String szEnc, int iDataType) throws Exception {
		w.write(new File(tmp.getRoot(), "t.def"));
		try (FileOutputStream out = new FileOutputStream(new File(tmp.getRoot(), "t.csv"))) {
			// The data bytes use szEnc, which must be the encoding that iDataType tells the reader
			// to expect.
			out.write(szData.getBytes(szEnc));
		}
		PrintProforPDF pp = new PrintProforPDF();
		// Library 1 selects iText.
		pp.setPDFLib((byte) 1);
		pp.setDefDatStrage(tmp.getRoot().getPath() + File.separator);
		pp.setDefFileName("t.def");
		pp.setDataType(iDataType);
		pp.setDataFileName("t.csv");
		pp.setPDFFileName(new File(tmp.getRoot(), "t.pdf").getPath());
		assertEquals(pp.getReturnMessage(), 10, pp.Execute());
		return new PdfReader(new File(tmp.getRoot(), "t.pdf").getPath());
	}

	private static List<String> lines(PdfReader reader, int iPage) throws Exception {
		return Arrays.asList(new PdfTextExtractor(reader).getTextFromPage(iPage).split("\n"));
	}

	/** every shown string of a page with its start point: {text, x, y} in points */
	private static List<Object[]> shown(PdfReader reader, int iPage) throws Exception {
		final List<Object[]> v = new ArrayList<Object[]>();
		PdfContentStreamProcessor proc = new PdfContentStreamProcessor() {
			public void displayText(String s, Matrix end) {
				Matrix m = getCurrentTextMatrix();
				// I31 and I32 are the x and y translation of the current text matrix, so each
				// entry is where the string starts.
				v.add(new Object[] { s, m.get(Matrix.I31), m.get(Matrix.I32) });
			}
		};
		proc.processContent(reader.getPageContent(iPage), (PdfDictionary) reader.getPageN(iPage).getAsDict(PdfName.RESOURCES));
		return v;
	}

	private static List<String> onLines(PdfReader reader, int iPage) throws Exception {
		List<String> v = new ArrayList<String>();
		for (Object[] o : shown(reader, iPage)) {
			// The baseline is rounded to whole points so that lines compare as plain text.
			v.add(o[0] + "/" + Math.round((Float) o[2]));
		}
		return v;
	}

	/** x of the shown strings equal to s, in drawing order */
	private static List<Float> xOf(List<Object[]> v, String s, boolean fY) {
		List<Float> vx = new ArrayList<Float>();
		for (Object[] o : v) {
			// With fY true the list holds y values instead of x.
			if (s.equals(o[0])) vx.add((Float) o[fY ? 2 : 1]);
		}
		return vx;
	}

	@Test
	public void textPositionsWrapVerticalAndEncodings() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("NAME", 0, 10);
		w.addField("NOTE", 0, 60);
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		// red = 255 colours the label red, found below as 1 0 0 rg.
		f.addText(1440, 600, 6000, 1000, "請求書").red = 255;
		f.addField(1440, 1200, 5440, 1600, 0, 10);					// left
		f.addField(1440, 1800, 5440, 2200, 0, 10).posH = 2;			// right
		for (int iPos = 3; iPos <= 4; iPos++) {						// even and justify on a grid of 8
			DefFileWriter.Text t = f.addField(1440, 600 + 600 * iPos, 5440, 1000 + 600 * iPos, 0, 10);
			t.posH = iPos;
			t.numGrid = 8;
			t.flags2 = 0x01;
		}
		DefFileWriter.Text t = f.addField(1440, 4000, 3440, 6000, 1, 60);	// 3 lines, centred, line pitch 4 pt
		t.multi = 1;
		t.posV = 1;
		t.linePitch = 40;
		t = f.addField(7000, 1200, 7600, 5000, 0, 10);			// vertical writing
		t.font = f.addFont("@ＭＳ 明朝", 240, 0, 2700, 100);
		t.orientation = 1;
		PdfReader reader = run(w, "NAME,NOTE\r\nＡＢ,The quick brown fox jumps over the lazy dog\r\n", "MS932", 1);

		// The red fill of the label must reach the content stream.
		assertTrue(new String(reader.getPageContent(1), "ISO-8859-1").contains("1 0 0 rg"));
		List<Object[]> v = shown(reader, 1);
		// left and right in the box 72..272 pt, then even and justify on the grid; the vertical
		// column is drawn one character at a time through a rotation (text matrix at 0, 0)
		assertEquals(Arrays.asList(72f, 252f), xOf(v, "ＡＢ", false));
		// Even centres each character in its half of the box (122 - 5 = 117 and 222 - 5 = 217),
		// justify puts them at both ends (72 and 272 - 10 = 262), and the vertical column adds one
		// at 0 for each.
		assertEquals(Arrays.asList(117f, 72f, 0f), xOf(v, "Ａ", false));
		assertEquals(Arrays.asList(217f, 262f, 0f), xOf(v, "Ｂ", false));
		// three lines, 10 pt font + 4 pt pitch, centred on the box middle (841.89 - 250 pt)
		float y1 = xOf(v, "The quick brown fox", true).get(0);
		// Baselines are the 10 pt font plus the 4 pt pitch apart, 14 pt.
		assertEquals(y1 - 14, xOf(v, "jumps over the lazy", true).get(0), 0.01);
		assertEquals(y1 - 28, xOf(v, "dog", true).get(0), 0.01);
		// The middle line's baseline is y1 - 14; adding 0.86 of the font size and subtracting half
		// of it gives the box middle, 841.89 - 250 = 591.89 pt, for the box of 200..300 pt.
		assertEquals(591.89, y1 - 14 + 10 * 0.86 - 5, 0.5);

		// version 4 definitions with UTF-8 and UTF-16 data
		for (int iType : new int[] { 211, 311 }) {
			w = new DefFileWriter(4);
			w.addField("NAME", 0, 10);
			f = w.addForm("F001", 2100, 2970);
			f.addText(1440, 600, 6000, 1000, "請求書");
			f.addField(1440, 1200, 5440, 1600, 0, 10);
			// with a byte order mark, which is not data
			reader = run(w, "\uFEFFＡ髙ß\r\n", iType == 211 ? "UTF-8" : "UTF-16LE", iType);
			assertEquals(Arrays.asList("請求書", "Ａ髙ß"), lines(reader, 1));
		}
	}

	/** one object per line, 20 pt apart from the top */
	private static DefFileWriter.Text line(DefFileWriter.Form f, int iLine, int iField) {
		return f.addField(1440, 600 + 400 * iLine, 6000, 900 + 400 * iLine, iField, 16);
	}

	@Test
	public void numbersDatesTimesAndSerials() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("NUM", 1, 16);
		w.addField("DATE", 2, 10);
		w.addField("TIME", 11, 5);
		w.addField("ZIP", 3, 8);
		w.addField("SER", 10, 5, "P1");
		w.addField("COPY", 9, 2);
		w.addField("FIX", 12, 10, "固定文字");
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		DefFileWriter.Text t = line(f, 0, 0);		// sign in front, 2 decimals, thousands separators
		t.numDecimals = 2;
		t.numberOption = 0x04;
		t = line(f, 1, 0);							// sign (▲) after the ¥ prefix, zero fill
		t.numberOption = 0x06;
		t.minusSignPos = 1;
		t.minusSignLtr = 2;
		t.prefix = "\\";
		t = line(f, 2, 0);							// sign at the end
		t.numDecimals = 3;
		t.minusSignPos = 2;
		line(f, 3, 1).dispFormat = 1;				// month
		line(f, 4, 2);
		line(f, 5, 3).dispFormat = 6;				// 6th digit of the postal code
		line(f, 6, 4);
		line(f, 7, 5);
		line(f, 8, 6);
		// With no item area each record prints its own page, so page 1 shows the first record and
		// page 2 the second.
		PdfReader reader = run(w, "-1234567.891,2024/03/05,9:05,123-4567,,3,\r\n-5,2024/11/30,130,987-6543,,1,\r\n",
				"MS932", 2);
		// -1234567.891 with two decimals and separators is -1,234,567.89; zero-filled with ▲ after
		// ¥ it rounds to 1,234,568; three decimals and a trailing sign give 1234567.891-. The date
		// shows month 03, the 6th digit of 123-4567 is 6, the serial is 1, the copy value 3 and
		// the fixed text follows.
		assertEquals(Arrays.asList("-1,234,567.89", "¥▲000001,234,568", "1234567.891-", "03", "9:05", "6", "1", "3", "固定文字"),
				lines(reader, 1));
		// For -5 the same formats give -5.00, a zero-filled 5 and 5.000-; the time value 130 shows
		// as 2:10, and the serial rises to 2.
		assertEquals(Arrays.asList("-5.00", "¥▲00000000000005", "5.000-", "11", "2:10", "4", "2", "1", "固定文字"),
				lines(reader, 2));
	}

	@Test
	public void operationsTotalsAndConditions() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("QTY", 1, 6);
		w.addField("PRICE", 1, 6);
		w.addField("AMOUNT", 6, 10, "[1]*[2]");
		w.addField("PAGETOTAL", 5, 10, "[3]");
		w.addField("OVER1", 5, 10, "[3]:[1]>1");			// total of the lines with QTY > 1
		w.addField("NAME", 0, 10);
		w.addField("GROUP", 0, 4);
		w.addField("ALL", 5, 10, "[3]総計");
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		f.addItemArea(1000, 1000, 9000, 2200, 3);
		int[][] iaaFieldCond = { { 0, 0 }, { 1, 0 }, { 2, 0 }, { 5, 2 }, { 6, 16 } };	// NAME when not empty, GROUP when changed
		for (int i = 0; i < iaaFieldCond.length; i++) {
			f.addField(1000 + 1500 * i, 1000, 2400 + 1500 * i, 1400, iaaFieldCond[i][0], 10)
					.cond(iaaFieldCond[i][1], iaaFieldCond[i][0], 0).param = 0;
		}
		f.addText(8500, 1000, 9500, 1400, "EMPTY").cond(1, 5, 0).param = 0;
		f.addText(9500, 1000, 10500, 1400, "BIG").cond(5, 0, 2).param = 0;
		f.addText(10500, 1000, 11500, 1400, "EXP").stmt("[2]>=100").param = 0;
		line(f, 7, 3);
		line(f, 8, 4);
		line(f, 9, 7);
		f.addText(1440, 4600, 6000, 4900, "FIRST").cond(13, 0, 0);
		f.addText(1440, 5000, 6000, 5300, "LAST").cond(14, 0, 0);
		// AMOUNT is QTY × PRICE: 50, 200, 30 and 800. The area holds three lines, so the fourth
		// record goes to page 2.
		PdfReader reader = run(w, "1,50,,,,Apple,A\r\n2,100,,,,,A\r\n3,10,,,,Cherry,B\r\n4,200,,,,Date,B\r\n", "MS932", 2);
		// text/baseline in drawing order: the item lines are at 783, 763 and 743; totals below them
		assertEquals(Arrays.asList("EMPTY/763", "BIG/743", "EXP/763", "FIRST/603", "1/783", "2/763", "3/743", "50/783",
				"100/763", "10/743", "50/783", "200/763", "30/743", "Apple/783", "Cherry/743", "A/783", "B/743", "280/663",
				"230/643", "1080/623"), onLines(reader, 1));
		// a new page shows the group again
		assertEquals(Arrays.asList("BIG/783", "EXP/783", "LAST/583", "4/783", "200/783", "800/783", "Date/783", "B/783",
				"800/663", "800/643", "1080/623"), onLines(reader, 2));
	}

	/** kinsoku pulls the last character of a full line onto a line that starts with '、' and then fits again */
	@Test(timeout = 20000)
	public void kinsokuPullOnAFullLineEnds() throws Exception {
		// The two inputs differ only by the last character, so the third line holds two characters
		// or one.
		for (String s : new String[] { "あいうえお、かきくけこ", "あいうえお、かきくけ" }) {
			DefFileWriter w = new DefFileWriter(3);
			w.addField("NOTE", 0, 40);
			DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
			f.addField(1440, 600, 2440, 2600, 0, 40).multi = 1;	// 10 pt font in a box 50 pt wide
			PdfReader reader = run(w, "NOTE\r\n" + s + "\r\n", "MS932", 1);
			// Five 10 pt characters fill the 50 pt line, and あいうえお would leave 、 to start the next
			// line, so お moves down with it: あいうえ, then お、かきく, then the rest.
			assertEquals(s.length() == 11 ? Arrays.asList("あいうえ", "お、かきく", "けこ") : Arrays.asList("あいうえ", "お、かきく", "け"),
					lines(reader, 1));
		}
	}

	/** with itemize the mark is put in front of every line, so each line leaves room for it */
	@Test(timeout = 20000)
	public void itemizedLinesLeaveRoomForTheMark() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("NOTE", 0, 40);
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		DefFileWriter.Text t = f.addField(1440, 600, 2440, 2600, 0, 40);	// 10 pt font in a box 50 pt wide
		t.multi = 1;
		t.flags2 = 0x04;
		t.prefix = "・";
		PdfReader reader = run(w, "NOTE\r\nあいうえおかきくけこ\r\n", "MS932", 1);
		// The 10 pt mark takes one of the five places, so each line holds four characters and ten
		// characters make three lines.
		assertEquals(Arrays.asList("・あいうえ", "・おかきく", "・けこ"), lines(reader, 1));
	}
}
