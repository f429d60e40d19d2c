/*
 * Builds small definitions with DefFileWriter, prints one data line through PrintProforPDF and
 * inspects page 1 of the output for lines, rectangles, ellipses, images and barcode bars. print
 * writes t.def and t.csv into the temporary folder, runs Execute, and opens the PDF. paths splits
 * the content stream into graphics-state blocks that draw a path, and count tallies one operator
 * inside such a block. Object coordinates are in twips, so 1440 becomes 72 pt and every 20 twips
 * is 1 pt.
 */
package jp.co.dalvalio.pp.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import jp.co.dalvalio.pp.def.CPPDDV3Field;
import jp.co.dalvalio.pp.def.DefFileWriter;

/**
 * Figures, images and barcodes of a form through PrintProforPDF (iText), read back from the page's content stream.
 */
public class FormFigureObjectsTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** writes the definition and the data (Shift_JIS CSV, no title), makes the PDF and reads it back */
	private PdfReader print(DefFileWriter w, String szCsv) throws Exception {
		w.write(new File(tmp.getRoot(), "t.def"));
		try (FileOutputStream out = new FileOutputStream(new File(tmp.getRoot(), "t.csv"))) {
			// MS932 is Java's name for the Windows Shift_JIS variant, so the bytes match the
			// Shift_JIS data type set below.
			out.write(szCsv.getBytes("MS932"));
		}
		PrintProforPDF pp = new PrintProforPDF();
		pp.setDefDatStrage(tmp.getRoot().getPath() + File.separator);
		pp.setDefFileName("t.def");
		pp.setDataType(2);
		pp.setDataFileName("t.csv");
		File pdf = new File(tmp.getRoot(), "t.pdf");
		pp.setPDFFileName(pdf.getPath());
		// 10 is the normal return code; the return message is printed when the code differs.
		assertEquals(pp.getReturnMessage(), 10, pp.Execute());
		return new PdfReader(pdf.getPath());
	}

	/** the graphics-state blocks (q ... Q) of page 1 that stroke or fill a path */
	private static List<String> paths(PdfReader r) throws Exception {
		List<String> v = new ArrayList<String>();
		// ISO-8859-1 maps each byte to one char, so operators and numbers survive intact, and
		// splitting on a line holding only Q cuts the stream after each graphics-state restore.
		for (String s : new String(r.getPageContent(1), "ISO-8859-1").split("\nQ\n")) {
			// Only the text after the last q of a piece is kept, so the block holds just the
			// innermost saved state.
			String szBlock = s.substring(s.lastIndexOf("q\n") + 2);
			// A block counts only if it has a moveto; text and image blocks have none.
			if (szBlock.contains(" m\n")) v.add(szBlock);
		}
		return v;
	}

	private static int count(String s, String szOp) {
		// (?m) makes ^ and $ match at each line, so the operator must end a line and be alone or
		// preceded by a space; for example "c" matches curveto lines but not the cm operator.
		Matcher m = Pattern.compile("(?m)(^| )" + szOp + "$").matcher(s);
		int n = 0;
		while (m.find()) n++;
		return n;
	}

	@Test
	public void figuresWithPenAndBrush() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("A", CPPDDV3Field.TYPE_STRING, 10);
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		DefFileWriter.Figure line = f.addLine(1440, 1440, 8000, 1440);
		line.pen = f.addPen(0, 60, 0xFF0000);		// 実線、3pt、赤
		line.arrowType = 1;
		line.arrowDir = 3;							// 両側
		line.arrowAngle = 30;
		line.arrowLen = 200;
		DefFileWriter.Figure rect = f.addRect(1440, 2000, 6000, 4000);
		rect.pen = f.addPen(1, 20, 0x0000FF);		// 破線
		rect.brush = f.addBrush(1, 0x8080FF);
		rect.roundRX = 300;
		rect.roundRY = 300;
		rect.roundApply = 0x0F;
		DefFileWriter.Figure ellipse = f.addEllipse(1440, 5000, 6000, 7000);
		ellipse.pen = f.addPen(2, 20, 0x00AA00);	// 点線、塗りつぶしなし
		PdfReader r = print(w, "X\n");

		List<String> v = paths(r);
		// One block per figure, in the order the figures were added: line, rectangle, ellipse.
		assertEquals(3, v.size());
		String s = v.get(0);
		// 60 twips is 3 pt, hence 3 w, and 0xFF0000 becomes the stroke colour 1 0 0 RG.
		assertTrue(s, s.contains("1 0 0 RG\n3 w\n"));
		assertEquals(s, 3, count(s, "S"));			// 線と二つの矢印
		s = v.get(1);
		// Pen 0x0000FF becomes stroke 0 0 1 RG and brush 0x8080FF becomes fill 0.50196 0.50196 1
		// rg (128 / 255 = 0.50196); the dash array is for the 1 pt pen of 20 twips.
		assertTrue(s, s.contains("[5 2.5] 0 d") && s.contains("0 0 1 RG") && s.contains("0.50196 0.50196 1 rg"));
		// With roundApply 0x0F and both radii set, each of the four corners is drawn as one curve.
		assertEquals(s, 4, count(s, "c"));			// 四隅とも角丸
		// B both fills and strokes because the rectangle has a brush, while the ellipse has only a
		// pen and ends with S.
		assertTrue(s, s.endsWith("\nB"));
		s = v.get(2);
		// 0xAA is 170 / 255 = 0.66667 for green.
		assertTrue(s, s.contains("[1 1.5] 0 d") && s.contains("0 0.66667 0 RG"));
		// The ellipse is built from four Bézier curves.
		assertEquals(s, 4, count(s, "c"));
		assertTrue(s, s.endsWith("\nS"));
	}

	/**
	 * Encodes a solid blue picture of the given size with ImageIO; only its width and height
	 * matter for the fitted sizes checked below.
	 */
	private static byte[] image(String szFormat, int iWidth, int iHeight) throws Exception {
		BufferedImage bi = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		g.setColor(Color.BLUE);
		g.fillRect(0, 0, iWidth, iHeight);
		g.dispose();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		ImageIO.write(bi, szFormat, os);
		return os.toByteArray();
	}

	@Test
	public void embeddedImageAndImageFieldsFittedToTheBox() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("JPEG", CPPDDV3Field.TYPE_IMAGE, 100);
		w.addField("GIF", CPPDDV3Field.TYPE_IMAGE, 100);
		w.addField("PNG", CPPDDV3Field.TYPE_IMAGE, 100);
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		f.addImage(1440, 1440, 5000, 3000, image("jpg", 40, 20));	// 枠いっぱい
		f.addField(1440, 4000, 5000, 7000, 0, 100);		// 横長の画像を縦長の枠へ
		f.addField(6000, 4000, 10000, 5000, 1, 100);		// 縦長の画像を横長の枠へ
		f.addField(1440, 8000, 5000, 10000, 2, 100);
		File jpg = new File(tmp.getRoot(), "a.jpg");
		try (FileOutputStream out = new FileOutputStream(jpg)) {
			out.write(image("jpg", 40, 10));
		}
		try (FileOutputStream out = new FileOutputStream(new File(tmp.getRoot(), "b.gif"))) {
			out.write(image("gif", 10, 40));
		}
		File png = new File(tmp.getRoot(), "c.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			out.write(image("png", 30, 30));
		}
		// GIFは定義ファイルのフォルダからの相対パス
		PdfReader r = print(w, jpg.getPath() + ",b.gif," + png.getPath() + "\n");

		// After the run, a file named t-00000000.jpg must exist beside the definition.
		assertTrue(new File(tmp.getRoot(), "t-00000000.jpg").isFile());
		List<String> v = new ArrayList<String>();
		// Captures the cm operands before each image XObject: width, 0, 0, height, x, y in points.
		Matcher m = Pattern.compile("([-0-9.][-0-9. ]*) cm /img\\d Do").matcher(new String(r.getPageContent(1), "ISO-8859-1"));
		while (m.find()) v.add(m.group(1));
		// Box 1 spans 1440..5000 by 1440..3000 twips, i.e. 178 by 78 pt at 72, 691.85 (page height
		// 841.85), and is filled. The 40x10 JPEG in a 178x150 pt box keeps its ratio at 178x44.5,
		// centred vertically. The 10x40 GIF in a 200x50 pt box becomes 12.5x50 at x = 300 + (200 -
		// 12.5) / 2 = 393.75. The square PNG in 178x100 pt becomes 100x100 at x = 72 + 39 = 111.
		assertEquals("[178 0 0 78 72 691.85, 178 0 0 44.5 72 544.6, 12.5 0 0 50 393.75 591.85, 100 0 0 100 111 341.85]",
				v.toString());
	}

	@Test
	public void barcodesWithAndWithoutCheckAndText() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
		// Each value is printed twice: the left column plain, the right column with barOption
		// 0x07.
		String[] szaData = { "ABC123", "a1234a", "1234", "Ab12" };
		for (int i = 0; i < 8; i++) {
			w.addField("B" + i, CPPDDV3Field.TYPE_BARCODE, 20);
			// Two columns 5000 twips apart, and one row per barcode type 2000 twips (100 pt)
			// apart.
			int x = 1440 + (i % 2) * 5000, y = 1440 + (i / 2) * 2000;
			DefFileWriter.Text t = f.addField(x, y, x + 4000, y + 1200, i, 20);
			t.barType = i / 2 + 1;		// 1:Code39 2:NW7 3:Industrial 2of5 4:Code128
			t.barDensity = 4;
			t.barRateWideNarrow = 25;
			t.barRateGapNarrow = 10;
			// 右の列は可読文字とチェックキャラクタ(可読文字にも表示)
			t.barOption = (i % 2 == 0) ? 0 : 0x07;
		}
		StringBuilder sb = new StringBuilder();
		// Eight comma-separated fields, each value repeated for its two columns.
		for (int i = 0; i < 8; i++) sb.append(i == 0 ? "" : ",").append(szaData[i / 2]);
		PdfReader r = print(w, sb.append("\n").toString());

		// バーは黒で塗りつぶした矩形、位置でオブジェクトごとに数える
		int[] iaBars = new int[8];
		// Every bar is a black-filled path with zero line width, and its first moveto gives its
		// position.
		Pattern p = Pattern.compile("0 0 0 rg\n0 w\n([0-9.]+) ([0-9.]+) m\n");
		for (String s : paths(r)) {
			Matcher m = p.matcher(s);
			assertTrue(s, m.find() && s.endsWith("B"));
			// The left column starts at 72 pt and the right at 6440 twips = 322 pt, so 72 + 250
			// separates them.
			int iCol = Float.parseFloat(m.group(1)) < 72 + 250 ? 0 : 1;
			// Rows start 100 pt apart below the 72 pt margin, measured from a page height of 841.9
			// pt; dividing the distance by 100 and truncating gives the row.
			int iRow = (int) ((841.9 - 72 - Float.parseFloat(m.group(2))) / 100);
			iaBars[iRow * 2 + iCol]++;
		}
		// Code39 5本×(6+2[+1])、NW7 4本×(6[+1])、Industrial 3+5本×(4[+1])+3、Code128 3本×6+4
		assertEquals("[40, 45, 24, 28, 26, 31, 22, 22]", java.util.Arrays.toString(iaBars));
		String szText = new PdfTextExtractor(r).getTextFromPage(1);
		// Readable text appears only for the right column, one string per barcode type, including
		// the characters the checked codes add.
		assertEquals("*ABC123$* a12342a 12348 Ab12", szText.trim().replaceAll("\\s+", " "));
	}
}
