/*
 * Runs whole jobs through PrintProforPDF and reads every page back to check page breaks, form
 * selection, item-area lines, labels and total lines. pdf writes the definition and MS932 CSV data
 * and returns a configured PrintProforPDF that has not been executed, so each case can set more
 * options. run executes it and, for each page, records every shown string with its text-matrix
 * origin converted to twips. Assertions compare the order of strings on a page and their offsets,
 * allowing one twip for rounding.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.Matrix;
import com.lowagie.text.pdf.parser.PdfContentStreamProcessor;

import jp.co.dalvalio.pp.def.DefFileWriter;

/**
 * Pages, forms, item areas and totals of the definition, through PrintProforPDF (iText): the PDF is read back
 * (texts with their positions in twips, page count).
 */
public class FormPagesTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private PrintProforPDF pdf(DefFileWriter w, String szCsv) throws Exception {
		w.write(new File(tmp.getRoot(), "t.def"));
		FileOutputStream fos = new FileOutputStream(new File(tmp.getRoot(), "t.csv"));
		fos.write(szCsv.getBytes("MS932"));
		fos.close();
		PrintProforPDF pp = new PrintProforPDF();
		pp.setDefDatStrage(tmp.getRoot().getPath() + File.separator);
		pp.setDefFileName("t.def");
		pp.setDataFileName("t.csv");
		pp.setDataType(2);
		pp.setPDFFileName(new File(tmp.getRoot(), "t.pdf").getPath());
		return pp;
	}

	/** runs the job; per page, the texts in drawing order with their start point {x, y} in twips */
	private List<Map<String, int[]>> run(PrintProforPDF pp) throws Exception {
		// 10 is the normal return code.
		assertEquals(10, pp.Execute());
		PdfReader rd = new PdfReader(new File(tmp.getRoot(), "t.pdf").getPath());
		List<Map<String, int[]>> vPages = new ArrayList<Map<String, int[]>>();
		for (int i = 1; i <= rd.getNumberOfPages(); i++) {
			// LinkedHashMap keeps drawing order, which the keySet assertions compare.
			final Map<String, int[]> m = new LinkedHashMap<String, int[]>();
			new PdfContentStreamProcessor() {
				public void displayText(String s, Matrix end) {
					Matrix t = getCurrentTextMatrix();
					// A string already on the page is stored again under its name plus an
					// apostrophe, so a repeated value such as a total keeps both positions; a
					// third copy replaces the second.
					m.put(m.containsKey(s) ? s + "'" : s,
							new int[] { Math.round(t.get(Matrix.I31) * 20), Math.round(t.get(Matrix.I32) * 20) });
				}
			}.processContent(rd.getPageContent(i), rd.getPageN(i).getAsDict(PdfName.RESOURCES));
			vPages.add(m);
		}
		return vPages;
	}

	@Test
	public void testFormByFieldValueItemAreaAndCopies() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("FORM", 0, 10);
		w.addField("NAME", 0, 20);
		for (String[] sa : new String[][] { { "F001", "請求書" }, { "F002", "納品書" } }) {
			DefFileWriter.Form f = w.addForm(sa[0], 2100, 2970);
			f.addText(1440, 1000, 6000, 1500, sa[1]);
			// 2 lines of 400 twips, and a connected area 30 mm lower
			DefFileWriter.ItemArea ia = f.addItemArea(1440, 4000, 10000, 4800, 2);
			ia.connect = 1;
			ia.connectPitch = 300;
			ia.usePiece = 4;
			f.addField(1440, 4000, 5000, 4400, 1, 20).param = 0;
		}
		PrintProforPDF pp = pdf(w, "F001,a\nF001,b\nF001,c\nF001,d\nF001,e\nF002,f\nXX,g\n");
		pp.setFormSetMode(11); // form by the value of field 0, else the selected form
		pp.setFormLinkItem(0);
		pp.setSelectForm(1);
		pp.setNumPage(2);
		pp.setAdjustX(10.0); // 567 twips
		List<Map<String, int[]>> v = run(pp);
		// Two lines in the area plus two in the connected area give four data lines per page:
		// a..d, then e alone, then the other form. setNumPage(2) prints those three pages again as
		// a second copy, giving six, so page 4 repeats page 1.
		assertEquals(6, v.size());
		assertEquals("[請求書, a, b, c, d]", v.get(0).keySet().toString());
		assertEquals("[請求書, e]", v.get(1).keySet().toString());
		// f selects the other form: new page; XX falls back to the selected form
		assertEquals("[納品書, f, g]", v.get(2).keySet().toString());
		assertEquals(v.get(1).keySet(), v.get(4).keySet());
		int[] a = v.get(0).get("a");
		// x is the box left 1440 plus the 10 mm adjustment of 567 twips.
		assertEquals(1440 + 567, a[0], 1);
		// b is one 400-twip line below a, and c opens the connected area 30 mm (1701 twips) below
		// a.
		assertEquals(a[1] - 400, v.get(0).get("b")[1], 1);
		assertEquals(a[1] - 1701, v.get(0).get("c")[1], 1);
	}

	@Test
	public void testLabelsFromStartLabelMagnified() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("NAME", 0, 20);
		DefFileWriter.Form f = w.addForm("L001", 900, 500);
		f.formType = 0x4000;
		f.labelNumX = 2;
		f.labelNumY = 3;
		f.labelPitchX = 1000; // 5669 twips
		f.labelPitchY = 600; // 3402 twips
		f.addField(200, 600, 4000, 1000, 0, 20);
		PrintProforPDF pp = pdf(w, "a\nb\nc\nd\ne\n");
		// Slots run left to right, then down, two per row and six per page, so a starts in slot 3,
		// a..d fill slots 3..6, and e begins page 2 in slot 1.
		pp.setStartLabel(3);
		// 50 percent halves every distance: the 5669-twip horizontal pitch becomes 2835 and the
		// 3402-twip vertical pitch 1701, and the field's left of 200 twips becomes 100.
		pp.setMagnification(50);
		List<Map<String, int[]>> v = run(pp);
		assertEquals(2, v.size());
		assertEquals("[a, b, c, d]", v.get(0).keySet().toString());
		assertEquals("[e]", v.get(1).keySet().toString());
		// a in slot 3 (left, 2nd row), b beside it, c below; all at half size
		int[] e = v.get(1).get("e"), a = v.get(0).get("a");
		assertEquals(100, e[0]);
		assertEquals(100, a[0]);
		// e sits in slot 1 of its page, one scaled row pitch (1701 twips) above where a sits in
		// slot 3.
		assertEquals(e[1] - 1701, a[1], 1);
		assertEquals(100 + 2835, v.get(0).get("b")[0], 1);
		assertEquals(a[1] - 1701, v.get(0).get("c")[1], 1);
	}

	@Test
	public void testTotalLinesPageTotalAndGrandTotal() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("GROUP", 0, 10);
		w.addField("NAME", 0, 20);
		w.addField("AMOUNT", 1, 10);
		w.totalFlags = 0x04 | 0x08; // total function, page total
		w.totals[0] = new int[] { 0x01 | 0x02 | 0x04 | 0x20, 0, 1410, 0 }; // level 1: header 14.1 mm, footer
		w.totalCuts[0] = new int[] { 5, 1 }; // break on the 5th byte of GROUP (MS932)
		w.totals[4] = new int[] { 0x04, 0, 0, 0 }; // page total footer
		w.totals[5] = new int[] { 0x01 | 0x04, 0, 0, 0 }; // grand total footer
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		f.addItemArea(1440, 4000, 10000, 6400, 6);
		DefFileWriter.Text t = f.addField(1440, 4000, 5000, 4400, 0, 10);
		t.param = 0;
		t.printPos1 = 0x04; // level 1 header
		t = f.addField(5000, 4000, 8000, 4400, 1, 20);
		t.param = 0;
		t.printPos1 = 0x01; // detail
		t = f.addField(8000, 4000, 10000, 4400, 2, 10);
		t.param = 0;
		t.printPos1 = 0x01;
		t.printPos2 = 0x01 | 0x20 | 0x40; // level 1, page (level 5) and grand total footers
		String[] saLabels = { "小計", "頁計", "総計" };
		int[] iaPos2 = { 0x01, 0x20, 0x40 };
		for (int i = 0; i < 3; i++) {
			t = f.addText(5000, 4000, 8000, 4400, saLabels[i]);
			t.param = 0;
			t.printPos1 = 0;
			t.printPos2 = iaPos2[i];
		}
		// The cut compares one byte at byte 5, the letter after two double-byte kanji, so 東北B
		// stays in the 東京B group and only the A-to-B change breaks.
		List<Map<String, int[]>> v = run(pdf(w, "東京A,a1,1\n東京A,a2,2\n東京B,b1,10\n東北B,b2,20\n"));
		// the header of 東京B and the page total do not fit below the subtotal of 東京A: new page
		assertEquals(3, v.size());
		// Subtotal and page total are both 1 + 2 = 3, so the second copy is keyed 3'.
		assertEquals("[小計, 頁計, 東京A, a1, a2, 1, 2, 3, 3']", v.get(0).keySet().toString());
		assertEquals("[小計, 頁計, 東京B, b1, b2, 10, 20, 30, 30']", v.get(1).keySet().toString());
		// The grand total 1 + 2 + 10 + 20 = 33 gets a page of its own with only its label.
		assertEquals("[総計, 33]", v.get(2).keySet().toString());
		// the header is 799 twips high, the other lines 400
		Map<String, int[]> p = v.get(0);
		int y = p.get("東京A")[1];
		// The 14.1 mm header height from totals[0] gives 14.1 × 56.69 = 799 twips.
		assertEquals(y - 799, p.get("a1")[1], 1);
		assertEquals(y - 1199, p.get("a2")[1], 1);
		// The subtotal follows a2 by one 400-twip line, and the page total comes one line after
		// that.
		assertEquals(y - 1600, p.get("小計")[1], 1);
		assertEquals(y - 2000, p.get("頁計")[1], 1);
	}
}
