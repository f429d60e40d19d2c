/*
 * Serialises an in-memory model of fields, totals, runtime parameters and forms into the
 * little-endian binary definition layout. Version 3 stores text as Shift_JIS; version 4 stores it
 * as UTF-16LE, with larger records and shifted offsets. Callers add fields and forms, add fonts,
 * pens, brushes and objects to each form, and set public record fields. Nothing is serialised
 * until toBytes or write is called, so later changes to returned objects still reach the file.
 * Every record is a zero-filled buffer whose first four bytes hold its own length. The file holds
 * the header, the field records, one index record per form carrying its block length, and then the
 * form blocks in the same order.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes small form-definition files (".def") for tests, in the layout that CPPDDV3 reads.
 * <pre>
 * DefFileWriter w = new DefFileWriter(3);              // 3: Shift_JIS layout, 4: UTF-16LE layout
 * w.addField("NAME", CPPDDV3Field.TYPE_STRING, 20);    // field index 0 = data column 1
 * w.addField("AMOUNT", CPPDDV3Field.TYPE_NUMBER, 10);  // field index 1
 * DefFileWriter.Form f = w.addForm("F001", 2100, 2970); // paper size in 0.1 mm (A4);
 *                                                      // font 0 (ＭＳ ゴシック, 200), pen 0 (solid, 20 twips,
 *                                                      // black) and brush 0 (no fill) are made
 * f.addText(1440, 1000, 6000, 1500, "請求書");          // fixed text; boxes are twips
 * f.addField(1440, 2000, 6000, 2400, 0, 20);           // text bound to field index 0, 20 digits
 * DefFileWriter.Text t = f.addField(..., 1, 10);       // number field: t.numDecimals, t.numberOption, t.posH = 2
 * t = f.addField(..., 0, 13); t.fix = 0x01; t.barType = 2;  // barcode (the record fields are public)
 * f.addLine(l, t, r, b); f.addRect(l, t, r, b); f.addEllipse(l, t, r, b);   // pen 0 / brush 0
 * f.addImage(l, t, r, b, jpegBytes); f.addItemArea(l, t, r, b, lines);       // lines per area
 * t.cond(2, 0, 0); t.stmt("..."); t.param = 0;   // condition code, field index, value; expression;
 *                                                // item area of the object (-1 = position fixed)
 * w.write(new File(dir, "test.def"));            // or w.toBytes()
 * </pre>
 * Objects are written to the index table in the order they were added.
 */
public class DefFileWriter {

	/**
	 * Every record size, offset and string encoding depends on whether this equals 4, so any value
	 * other than 4 is written with the layout 3 shapes.
	 */
	final int m_iVersion;
	/**
	 * Each entry holds name, type, digits and expression text, in the order toBytes casts them
	 * back.
	 */
	final List<Object[]> m_fields = new ArrayList<Object[]>();
	final List<Form> m_forms = new ArrayList<Form>();
	/** total function: byte at 635 (0x04 = use the total function, see CPPDDV3FormFileHeader) */
	public int totalFlags;
	/** total entries 0..5: flags, footer height, header height, break field index */
	public final int[][] totals = new int[6][4];
	/** total entries 0..5: string cut start (1-based byte) and number of bytes of the break field (flag 0x02) */
	public final int[][] totalCuts = new int[6][2];
	/** parameters stored in the definition (read with setUseRuntimeParamsInDefFile(1)): the sixteen values from
	 * key break to method mode (see CPPFPRuntimeParams.getRuntimeParamsInDefFile) and the data file name; null = none */
	public int[] runtimeParams;
	/**
	 * Written only when runtimeParams is not null; an empty name leaves its slot all NUL.
	 */
	public String runtimeDataFile = "";

	public DefFileWriter(int iVersion) {
		m_iVersion = iVersion;
	}

	/** adds a field definition; returns its index (data column = index + 1) */
	public int addField(String szName, int iType, int iDigits) {
		// The expression text is stored as an empty string, so str writes nothing and that slot
		// stays NUL.
		m_fields.add(new Object[] { szName, iType, iDigits, "" });
		return m_fields.size() - 1;
	}

	/** adds a field definition with its expression/parameter text */
	public int addField(String szName, int iType, int iDigits, String szBuf) {
		m_fields.add(new Object[] { szName, iType, iDigits, szBuf });
		return m_fields.size() - 1;
	}

	public Form addForm(String szSearchID, int iWidth, int iHeight) {
		Form f = new Form(szSearchID, iWidth, iHeight);
		m_forms.add(f);
		return f;
	}

	/** one object of a form with its index entry */
	public static class Obj {
		/**
		 * param defaults to -1, meaning position fixed per the class comment; noInType is filled
		 * in by Form.add, not by callers.
		 */
		public int type, noInType, param = -1, cond, condField, condValue;
		public String stmt = "";
		public int left, top, right, bottom;
		/**
		 * Every object starts with printPos1 at 0x01, and each record writes printPos1 and
		 * printPos2 side by side.
		 */
		public int printPos1 = 0x01, printPos2;

		public Obj cond(int iCond, int iField, int iValue) {
			cond = iCond; condField = iField; condValue = iValue;
			return this;
		}

		public Obj stmt(String s) {
			stmt = s;
			return this;
		}
	}

	/** text record: field (type 16) or fixed text (type 32) */
	public static class Text extends Obj {
		public int field = -1, digits, font, fix, posH, posV, multi, flags2;
		/** grid count, orientation (1 = 270 degrees), character and line pitch (0.1 pt), display format (part of a date...) */
		public int numGrid, orientation, charPitch, linePitch, dispFormat;
		public int red, green, blue;
		public int numDecimals, numberOption, minusSignPos, minusSignLtr, lastRound;
		public String prefix = "";
		public int barType, barOption, barDensity, barWidthAdjust, barRateWideNarrow, barRateGapNarrow;
		public String str;
	}

	/** figure: shape 0 line, 1 ellipse, 2 rectangle */
	public static class Figure extends Obj {
		public int shape, lineType, pen, brush, iaOption;
		public int arrowType, arrowDir, arrowAngle, arrowLen, roundRX, roundRY, roundApply;
	}

	public static class Image extends Obj {
		public byte[] data;
	}

	public static class ItemArea extends Obj {
		public int option, lines, connect, connectPitch, usePiece;
	}

	public class Form {
		/**
		 * The search ID, which is written twice in the form's index record.
		 */
		final String m_szID;
		public int width, height, formType, printMode, escapeChar, roundOrder;
		/** label form (formType 0x4000): labels across and down, pitch across and down in 0.1 mm */
		public int labelNumX, labelNumY, labelPitchX, labelPitchY;
		final List<Object[]> m_fonts = new ArrayList<Object[]>();
		final List<int[]> m_pens = new ArrayList<int[]>();
		final List<int[]> m_brushes = new ArrayList<int[]>();
		final List<Obj> m_objs = new ArrayList<Obj>();

		Form(String szID, int iWidth, int iHeight) {
			m_szID = szID;
			width = iWidth;
			height = iHeight;
			// Every form starts with font 0, pen 0 and brush 0, so an object whose font, pen or
			// brush index is left at 0 always refers to an existing entry. Later addFont, addPen
			// and addBrush calls therefore return indexes from 1.
			addFont("ＭＳ ゴシック", 200, 0);
			addPen(0, 20, 0x000000);
			addBrush(0, 0xFFFFFF);
		}

		public int addFont(String szFace, int iHeight, int iWeight) {
			m_fonts.add(new Object[] { szFace, iHeight, iWeight });
			return m_fonts.size() - 1;
		}

		/** font with escapement (2700 with an '@' face and orientation 1 = vertical writing) and width percent */
		public int addFont(String szFace, int iHeight, int iWeight, int iEscapement, int iWidthPercent) {
			m_fonts.add(new Object[] { szFace, iHeight, iWeight, iEscapement, iWidthPercent });
			return m_fonts.size() - 1;
		}

		public int addPen(int iStyle, int iWidth, int iRGB) {
			m_pens.add(new int[] { iStyle, iWidth, iRGB });
			return m_pens.size() - 1;
		}

		public int addBrush(int iStyle, int iRGB) {
			m_brushes.add(new int[] { iStyle, iRGB });
			return m_brushes.size() - 1;
		}

		<T extends Obj> T add(T o, int iType, int l, int t, int r, int b) {
			// noInType counts the objects already added in the same group, so numbering is 0-based
			// within each group. For example, a line, an ellipse and a rectangle get 0, 1 and 2
			// because all three count as figures.
			o.type = iType;
			for (Obj p : m_objs) {
				if (group(p.type) == group(iType)) o.noInType++;
			}
			o.left = l; o.top = t; o.right = r; o.bottom = b;
			m_objs.add(o);
			return o;
		}

		/** fixed text */
		public Text addText(int l, int t, int r, int b, String s) {
			Text o = add(new Text(), 32, l, t, r, b);
			o.str = s;
			return o;
		}

		/** text bound to a field (0-based field index) */
		public Text addField(int l, int t, int r, int b, int iField, int iDigits) {
			Text o = add(new Text(), 16, l, t, r, b);
			o.field = iField;
			o.digits = iDigits;
			return o;
		}

		public Figure addLine(int l, int t, int r, int b) {
			Figure o = add(new Figure(), 80, l, t, r, b);
			o.shape = 0;
			// A box with equal left and right or equal top and bottom is horizontal or vertical
			// and gets line type 1; any diagonal gets 0.
			o.lineType = (l == r || t == b) ? 1 : 0;
			return o;
		}

		public Figure addEllipse(int l, int t, int r, int b) {
			Figure o = add(new Figure(), 96, l, t, r, b);
			o.shape = 1;
			return o;
		}

		public Figure addRect(int l, int t, int r, int b) {
			Figure o = add(new Figure(), 112, l, t, r, b);
			o.shape = 2;
			return o;
		}

		public Image addImage(int l, int t, int r, int b, byte[] bya) {
			Image o = add(new Image(), 128, l, t, r, b);
			o.data = bya;
			return o;
		}

		public ItemArea addItemArea(int l, int t, int r, int b, int iLines) {
			ItemArea o = add(new ItemArea(), 64, l, t, r, b);
			o.lines = iLines;
			// usePiece is given the same value as the line count.
			o.usePiece = iLines;
			return o;
		}

		/**
		 * Keeps add order, so the records of one group are written in the order their objects were
		 * added.
		 */
		List<Obj> of(int iType) {
			List<Obj> v = new ArrayList<Obj>();
			for (Obj o : m_objs) {
				if (group(o.type) == group(iType)) v.add(o);
			}
			return v;
		}

		byte[] toBytes() {
			boolean u = m_iVersion == 4;
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			// Layout 4 moves the header fields from offset 25 on by 21 bytes. The print mode,
			// escape character and round order bytes have their own offsets for each layout.
			int d = u ? 21 : 0;
			ByteBuffer h = rec(u ? 1018 : 593);
			h.putShort(25 + d, (short) formType).putShort(27 + d, (short) width).putShort(29 + d, (short) height);
			h.put(31 + d, (byte) labelNumX).put(32 + d, (byte) labelNumY).putShort(33 + d, (short) labelPitchX)
					.putShort(35 + d, (short) labelPitchY);
			// The counts go in this order: fonts, pens, brushes, item areas, fields, figures,
			// fixed texts, images and all objects. They are written as consecutive shorts from
			// offset 41 (62 in layout 4) and tell the reader how many records of each kind follow.
			int[] ia = { m_fonts.size(), m_pens.size(), m_brushes.size(), of(64).size(), of(16).size(),
					of(80).size(), of(32).size(), of(128).size(), m_objs.size() };
			for (int i = 0; i < ia.length; i++) h.putShort(41 + d + i * 2, (short) ia[i]);
			h.put(u ? 886 : 504, (byte) printMode).put(u ? 889 : 507, (byte) escapeChar).put(u ? 1008 : 583, (byte) roundOrder);
			out(os, h);
			for (Object[] f : m_fonts) {
				ByteBuffer b = rec(u ? 86 : 54);
				b.putShort(4, (short) (int) (Integer) f[1]).put(10, (byte) (int) (Integer) f[2]).put(14, (byte) 128);
				str(b, 16, (String) f[0], 32);
				b.putShort(u ? 80 : 48, (short) 100).putShort(u ? 82 : 50, (short) (f.length > 3 ? (Integer) f[4] : 100));
				if (f.length > 3) b.putShort(6, (short) (int) (Integer) f[3]);
				out(os, b);
			}
			for (int[] p : m_pens) {
				ByteBuffer b = rec(16);
				b.putShort(4, (short) p[0]).putShort(6, (short) p[1]);
				rgb(b, 8, p[2]);
				out(os, b);
			}
			for (int[] p : m_brushes) {
				ByteBuffer b = rec(16);
				b.putShort(4, (short) p[0]);
				rgb(b, 6, p[1]);
				out(os, b);
			}
			// One index record is written per object in add order, whatever its group; the detail
			// records below are grouped by kind instead.
			for (Obj o : m_objs) {
				ByteBuffer b = rec(u ? 144 : 80);
				b.putShort(4, (short) o.type).putShort(6, (short) o.noInType).putShort(8, (short) o.param)
						.put(10, (byte) o.cond).putShort(12, (short) o.condField).putShort(14, (short) o.condValue);
				// The 64-character expression fills the record to its end: 16 + 64 = 80 bytes in
				// layout 3 and 16 + 128 = 144 in layout 4.
				str(b, 16, o.stmt, 64);
				out(os, b);
			}
			for (Obj o : of(64)) {
				ItemArea a = (ItemArea) o;
				ByteBuffer b = box(rec(64), o);
				b.put(20, (byte) a.option).putShort(22, (short) a.lines).putShort(24, (short) a.connect)
						.putShort(26, (short) a.connectPitch).putShort(28, (short) a.usePiece);
				out(os, b);
			}
			for (Obj o : of(16)) out(os, text((Text) o));
			// of(80) returns lines, ellipses and rectangles together, and they share this record
			// shape, told apart by the shape byte.
			for (Obj o : of(80)) {
				Figure g = (Figure) o;
				ByteBuffer b = box(rec(64), o);
				b.put(20, (byte) g.shape).put(21, (byte) g.lineType).putShort(22, (short) g.pen).putShort(24, (short) g.brush)
						.put(26, (byte) g.iaOption).put(27, (byte) g.arrowType).put(28, (byte) g.arrowDir)
						.putShort(29, (short) g.arrowAngle).putShort(31, (short) g.arrowLen).putShort(33, (short) g.roundRX)
						.putShort(35, (short) g.roundRY).put(37, (byte) g.roundApply).put(38, (byte) g.printPos1).put(39, (byte) g.printPos2);
				out(os, b);
			}
			List<Obj> vEmb = of(32);
			for (Obj o : vEmb) out(os, text((Text) o));
			// The fixed-text strings follow all the fixed-text records as one run, each ended by a
			// NUL of one byte (Shift_JIS) or two bytes (UTF-16LE).
			for (Obj o : vEmb) {
				byte[] bya = enc(((Text) o).str);
				os.write(bya, 0, bya.length);
				os.write(new byte[u ? 2 : 1], 0, u ? 2 : 1);
			}
			// Each image record carries the byte length of its data; the data blocks follow all
			// image records in the same order, with no terminator.
			for (Obj o : of(128)) {
				ByteBuffer b = box(rec(64), o);
				b.putInt(20, ((Image) o).data.length).put(24, (byte) o.printPos1).put(25, (byte) o.printPos2);
				out(os, b);
			}
			for (Obj o : of(128)) os.write(((Image) o).data, 0, ((Image) o).data.length);
			return os.toByteArray();
		}

		ByteBuffer text(Text o) {
			boolean u = m_iVersion == 4;
			ByteBuffer b = box(rec(u ? 225 : 155), o);
			// The length of fixed text counts units of its encoding: "請求書" is 6 Shift_JIS bytes in
			// layout 3 but 3 UTF-16 characters in layout 4. Fields use their declared digits
			// instead.
			int iKeta = o.type == 32 ? (u ? o.str.length() : enc(o.str).length) : o.digits;
			// The field reference is stored 1-based, so fixed text (field -1) writes 0 and field
			// index 1 writes 2.
			b.putShort(20, (short) (o.field + 1)).putShort(22, (short) iKeta).putShort(29, (short) o.font);
			b.put(32, (byte) o.red).put(33, (byte) o.green).put(34, (byte) o.blue);
			b.put(36, (byte) o.fix).put(37, (byte) o.posH).put(38, (byte) o.posV).put(43, (byte) o.multi).put(44, (byte) o.flags2);
			b.putShort(26, (short) o.numGrid).put(28, (byte) o.dispFormat).put(31, (byte) o.orientation)
					.putShort(39, (short) o.charPitch).putShort(41, (short) o.linePitch);
			b.put(46, (byte) o.numDecimals).put(47, (byte) o.numberOption).put(48, (byte) o.minusSignPos)
					.put(49, (byte) o.minusSignLtr).put(50, (byte) o.lastRound);
			str(b, 51, o.prefix, 9);
			// The 9-character prefix at offset 51 ends at 60 in layout 3 and at 51 + 18 = 69 in
			// layout 4, which is where the barcode block starts.
			int p = u ? 69 : 60;
			b.put(p, (byte) o.barType).put(p + 1, (byte) o.barOption).putShort(p + 2, (short) o.barDensity)
					.put(p + 4, (byte) o.barWidthAdjust).put(p + 5, (byte) o.barRateWideNarrow).put(p + 6, (byte) o.barRateGapNarrow)
					.put(p + 7, (byte) o.printPos1).put(p + 8, (byte) o.printPos2);
			return b;
		}
	}

	/** index codes 80, 96 and 112 are all figures */
	static int group(int iType) {
		// Ellipses and rectangles share the line group, so they share its numbering in add and its
		// record list in of.
		return (iType == 96 || iType == 112) ? 80 : iType;
	}

	public byte[] toBytes() {
		boolean u = m_iVersion == 4;
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// The file header is 1042 bytes in layout 3 and 1239 bytes in layout 4.
		ByteBuffer h = rec(u ? 1239 : 1042);
		// The signature bytes start the header; the version byte at 19 and the counts at 24 and 26
		// follow it.
		byte[] byaSig = "PrintPro".getBytes(Charset.forName("MS932"));
		for (int i = 0; i < byaSig.length; i++) h.put(i, byaSig[i]);
		h.put(19, (byte) m_iVersion).putShort(24, (short) m_fields.size()).putShort(26, (short) m_forms.size());
		// Six total entries of 13 bytes each start at offset 494: a flags byte, three shorts, then
		// cut start and cut length. Entry 5 therefore starts at 494 + 65 = 559.
		for (int k = 0; k < 6; k++) {
			h.put(494 + 13 * k, (byte) totals[k][0]).putShort(495 + 13 * k, (short) totals[k][1])
					.putShort(497 + 13 * k, (short) totals[k][2]).putShort(499 + 13 * k, (short) totals[k][3]);
			h.putShort(501 + 13 * k, (short) totalCuts[k][0]).putShort(503 + 13 * k, (short) totalCuts[k][1]);
		}
		// The data file name goes at 28 and the short at 572 is set to 1. Each value is then
		// written as a short from 574, so sixteen values end at 574 + 32 = 606.
		if (runtimeParams != null) {
			str(h, 28, runtimeDataFile, 258);
			h.putShort(572, (short) 1);
			for (int i = 0; i < runtimeParams.length; i++) h.putShort(574 + i * 2, (short) runtimeParams[i]);
		}
		h.put(635, (byte) totalFlags).putShort(u ? 1229 : 1032, (short) -1);
		out(os, h);
		for (Object[] f : m_fields) {
			ByteBuffer b = rec(u ? 321 : 172);
			str(b, 4, (String) f[0], 21);
			b.put(u ? 46 : 25, (byte) (int) (Integer) f[1]).putShort(u ? 47 : 26, (short) (int) (Integer) f[2]);
			str(b, u ? 49 : 28, (String) f[3], 128);
			out(os, b);
		}
		List<byte[]> vBlocks = new ArrayList<byte[]>();
		// Each form block is built before its index record so that the record can hold the block's
		// byte length. The blocks are appended after all the index records, in the same order.
		for (Form f : m_forms) {
			byte[] bya = f.toBytes();
			vBlocks.add(bya);
			ByteBuffer b = rec(u ? 83 : 51);
			// The same ID fills an 11-character slot and a 21-character slot, so str cuts a longer
			// ID to 10 or 20 characters.
			str(b, 4, f.m_szID, 11);
			str(b, u ? 26 : 15, f.m_szID, 21);
			b.putInt(u ? 72 : 40, bya.length);
			out(os, b);
		}
		for (byte[] bya : vBlocks) os.write(bya, 0, bya.length);
		return os.toByteArray();
	}

	public File write(File f) throws IOException {
		FileOutputStream fos = new FileOutputStream(f);
		fos.write(toBytes());
		fos.close();
		return f;
	}

	ByteBuffer rec(int iSize) {
		// Allocated buffers are zero-filled, so every offset that is not written reads as zero.
		ByteBuffer b = ByteBuffer.allocate(iSize).order(ByteOrder.LITTLE_ENDIAN);
		b.putInt(0, iSize);
		return b;
	}

	static ByteBuffer box(ByteBuffer b, Obj o) {
		return b.putInt(4, o.left).putInt(8, o.top).putInt(12, o.right).putInt(16, o.bottom);
	}

	static void rgb(ByteBuffer b, int iOff, int iRGB) {
		// Splits 0xRRGGBB into red, green and blue bytes, stored in that order.
		b.put(iOff, (byte) (iRGB >> 16)).put(iOff + 1, (byte) (iRGB >> 8)).put(iOff + 2, (byte) iRGB);
	}

	byte[] enc(String s) {
		return s.getBytes(Charset.forName(m_iVersion == 4 ? "UTF-16LE" : "MS932"));
	}

	/** NUL-padded string of iChars characters (bytes for Shift_JIS, twice that for UTF-16LE) */
	void str(ByteBuffer b, int iOff, String s, int iChars) {
		byte[] bya = enc(s);
		// One character unit is kept back for the NUL, so a 21-character slot takes at most 20
		// Shift_JIS bytes or 40 UTF-16LE bytes. Longer text is cut at that byte count.
		int iMax = (m_iVersion == 4 ? iChars * 2 : iChars) - (m_iVersion == 4 ? 2 : 1);
		for (int i = 0; i < bya.length && i < iMax; i++) b.put(iOff + i, bya[i]);
	}

	static void out(ByteArrayOutputStream os, ByteBuffer b) {
		// All puts use absolute offsets and leave the position at 0, so the whole capacity is
		// written.
		os.write(b.array(), 0, b.capacity());
	}
}
