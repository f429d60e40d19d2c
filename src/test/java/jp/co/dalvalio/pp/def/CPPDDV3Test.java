/*
 * Builds definition files with DefFileWriter, loads them through the CPPDDV3 constructor and
 * checks what the reader exposes. The checks cover field lookup, totals, forms found by search ID,
 * each object's class and index entry, conditions, item-area line geometry, draw order and image
 * extraction. The first test runs the same form in layout 3 and layout 4, so both encodings go
 * through identical assertions. The second test cuts or inflates a valid file and expects the
 * constructor to throw CPPDDV3Exception.
 */
package jp.co.dalvalio.pp.def;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import jp.co.dalvalio.pp.CPPDDV3Exception;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CPPDDV3Test {

	/**
	 * A fresh folder is made for each test and removed after it, so the fixed file names used in
	 * each test never collide.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** every object kind is read back and linked to its index entry, in both layouts */
	@Test
	public void readsEveryObjectKind() throws Exception {
		// Both layouts get identical content, so an assertion that fails for only one version
		// points at that version's offsets or encoding.
		for (int iVersion = 3; iVersion <= 4; iVersion++) {
			DefFileWriter w = new DefFileWriter(iVersion);
			w.addField("CODE", CPPDDV3Field.TYPE_STRING, 10);
			w.addField("金額", CPPDDV3Field.TYPE_NUMBER, 10);
			w.totalFlags = 0x04;
			// Sets the flags byte of total entry 5, which the assertions below expect to read back
			// with fUse set.
			w.totals[5][0] = 0x01;
			DefFileWriter.Form f = w.addForm("F001", 2100, 2970);
			f.addItemArea(1000, 4000, 10000, 6000, 4);
			f.addText(1440, 1000, 6000, 1500, "請求書").cond(15, 0, 0);
			f.addLine(1440, 1700, 10000, 1700);
			DefFileWriter.Text t = f.addField(1000, 4000, 5000, 4500, 1, 10);
			t.param = 0;
			t.cond(5, 1, 100).stmt("[金額]>0");
			f.addEllipse(100, 100, 900, 900);
			// The rectangle uses brush 1, which addBrush on the next line creates; brush 0 is the
			// one every form gets from its constructor.
			f.addRect(1300, 1900, 10100, 3800).brush = 1;
			f.addBrush(1, 0xC0C0C0);
			f.addImage(6000, 500, 8000, 1500, new byte[] { (byte) 0xFF, (byte) 0xD8, 1, 2, 3 });
			File fDef = w.write(tmp.newFile("every" + iVersion + ".def"));

			CPPDDV3NewFuncParams nf = new CPPDDV3NewFuncParams();
			CPPDDV3 ddv3 = new CPPDDV3(fDef.getPath(), nf);
			assertEquals(iVersion, nf.getDefFileVersion());
			assertEquals(2, ddv3.getNumOfFields());
			assertEquals(1, ddv3.getFieldIndex("金額".toCharArray()));
			assertTrue(ddv3.useTotalFunc());
			assertTrue(ddv3.m_ddv3FormFileHeader.m_total.m_totaldef[5].fUse);
			// The search uses lower-case "f001" against the stored "F001", so the lookup is
			// expected to match regardless of case.
			CPPDDV3Form form = ddv3.getForm(ddv3.getForm("f001".toCharArray()));
			assertArrayEquals(new int[] { 2100, 2970 }, form.getSize());
			assertEquals(200, form.getFormDataFont(0).m_sHeight);
			assertEquals(1, form.getFormDataBrush(1).m_sStyle);

			// index entries in file order: type, number within type, object class
			int[][] iaExpect = { { 64, 0 }, { 32, 0 }, { 80, 0 }, { 16, 0 }, { 96, 1 }, { 112, 2 }, { 128, 0 } };
			// The ellipse and rectangle keep their own type codes 96 and 112 but share numbering
			// with the line, so they are numbered 1 and 2 after the line's 0.
			Class<?>[] ca = { CPPDDV3FormObjItemArea.class, CPPDDV3FormObjCharData.class, CPPDDV3FormObjFigure.class,
					CPPDDV3FormObjCharData.class, CPPDDV3FormObjFigure.class, CPPDDV3FormObjFigure.class,
					CPPDDV3FormObjImage.class };
			assertEquals(7, form.getNumOfTotalObj());
			for (int i = 0; i < iaExpect.length; i++) {
				CPPDDV3FormObj o = form.getObj(i);
				assertEquals(ca[i], o.getClass());
				assertEquals(iaExpect[i][0], o.m_index.m_sObjType);
				assertEquals(iaExpect[i][1], o.m_index.m_iObjNoInType);
			}

			CPPDDV3FormObjCharData fix = (CPPDDV3FormObjCharData) form.getObj(1);
			assertEquals("請求書", new String(fix.getStr()));
			assertEquals(15, fix.getCondition());
			assertTrue(fix.isStaticDefinition());
			assertTrue(fix.isPrintOnLineITEM());

			CPPDDV3FormObjCharData fld = (CPPDDV3FormObjCharData) form.getObj(3);
			// The writer stores the 0-based field index plus one, so field index 1 reads back as
			// 2.
			assertEquals(2, fld.m_iRelFiNo);
			assertEquals(5, fld.getCondition());
			assertEquals(1, fld.getConditionFieldIndex());
			assertEquals(100, fld.getConditionValue());
			assertEquals("[金額]>0", new String(fld.getConditionExpression()));
			assertFalse(fld.isStaticDefinition());
			assertFalse(fld.isPositionFixed());
			// Setting param to 0 ties the field to item area 0, so looking up the field's area
			// must return the same object as taking area 0 directly.
			assertSame(form.getObjItemArea(0), form.getObjItemArea(fld));

			assertEquals(0, ((CPPDDV3FormObjFigure) form.getObj(2)).m_sType);
			assertEquals(1, ((CPPDDV3FormObjFigure) form.getObj(2)).getLineType());
			assertEquals(1, ((CPPDDV3FormObjFigure) form.getObj(4)).m_sType);
			assertEquals(2, ((CPPDDV3FormObjFigure) form.getObj(5)).m_sType);
			assertEquals(1, ((CPPDDV3FormObjFigure) form.getObj(5)).m_iBrushOrder);

			CPPDDV3FormObjItemArea ia = form.getObjItemArea(0);
			assertEquals(4, ia.m_sNumMaxLine);
			assertEquals(new java.awt.Rectangle(1000, 4500, 9000, 500), ia.getLineRects()[1]);

			// draw order: statics (fixed text, figures, image) first, then the data-bound field
			assertEquals(6, form.getNumOfDrawObj());
			assertSame(fix, form.getObjDraw(0));
			assertSame(fld, form.getObjDraw(5));

			// the embedded image data reaches the file the print job names
			File fImg = new File(tmp.getRoot(), "every" + iVersion + "-00000000.jpg");
			CPPDDV3FormObjImage img = (CPPDDV3FormObjImage) form.getObj(6);
			// A return of 1 is expected when the image file is written.
			assertEquals(1, img.writeImageFile(fImg.getPath().toCharArray()));
			assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0xD8, 1, 2, 3 }, Files.readAllBytes(fImg.toPath()));
		}
	}

	/** a file that is too short, or whose counts run past its end, is refused by the constructor */
	@Test
	public void damagedFileThrows() throws Exception {
		DefFileWriter w = new DefFileWriter(3);
		w.addField("CODE", CPPDDV3Field.TYPE_STRING, 10);
		w.addForm("F001", 2100, 2970).addText(0, 0, 100, 100, "A");
		byte[] bya = w.toBytes();

		// Ten bytes cannot hold the header, and 1000 bytes is still short of the 1042-byte header
		// of layout 3.
		assertThrows(write("short.def", bya, 10));
		assertThrows(write("header.def", bya, 1000));
		// Offsets 24 and 26 are the low bytes of the little-endian field and form counts, so
		// raising them makes the announced records run past the end of the file.
		bya[24] = 50; // 50 field records
		assertThrows(write("fields.def", bya, bya.length));
		bya[24] = 1;
		bya[26] = 100; // 100 form indexes
		assertThrows(write("forms.def", bya, bya.length));
	}

	/**
	 * Writes only the first iLen bytes of bya, which is how the shortened files are made.
	 */
	File write(String szName, byte[] bya, int iLen) throws Exception {
		File f = tmp.newFile(szName);
		FileOutputStream fos = new FileOutputStream(f);
		fos.write(bya, 0, iLen);
		fos.close();
		return f;
	}

	/**
	 * Any other exception escapes and fails the test, so only a CPPDDV3Exception counts as a
	 * refusal.
	 */
	static void assertThrows(File f) {
		try {
			new CPPDDV3(f.getPath(), new CPPDDV3NewFuncParams());
			fail("no CPPDDV3Exception for " + f.getName());
		} catch (CPPDDV3Exception e) {
			// expected
		}
	}
}
