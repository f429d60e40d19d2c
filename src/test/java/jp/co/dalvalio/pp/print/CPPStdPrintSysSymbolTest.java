/*
 * Drives CPPStdPrintSys.breakdownJobObject with a barcode object built from CPPDDV3FormObjCharData
 * and sorts the resulting output parameters into bar boxes and human-readable strings. encode sets
 * density 6, a wide/narrow rate of 25 and a gap rate of 10, places the symbol at x 1000, y 2000
 * with width 3000 and height 850, and appends to the shared bars, texts and textBox. Tests clear
 * these lists between calls where a count must start from zero. Bar widths are compared with N and
 * W to read patterns, e.g. Code 39 'A' as W N N N W.
 */
package jp.co.dalvalio.pp.print;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;

/**
 * バーコードのシンボル: CPPStdPrintSys.breakdownJobObjectからencodeSymbolを通して得るバーと可読文字。
 * 細バー 6px(600dpi) = 254/1000mm = 14twip、太バー 2.5倍 = 36twip、クワイエットゾーン 細バーの10倍 = 144twip。
 */
public class CPPStdPrintSysSymbolTest {

	/**
	 * 6 px at 600 dpi is 14.4 twips, rounded to 14; 2.5 times that gives 36.
	 */
	private static final int N = 14, W = 36;

	private final List<int[]> bars = new ArrayList<int[]>();	// {x1, y1, x2, y2}
	private final List<String> texts = new ArrayList<String>();
	/**
	 * The box of the last text produced, used for the symbol's full extent.
	 */
	private int[] textBox;

	private void encode(int iBarType, String szData, int iOption, int iOrientation) {
		CPPDDV3FormObjCharData focd = new CPPDDV3FormObjCharData();
		focd.m_sBarType = (short) iBarType;
		focd.m_sBarOption = (short) iOption;
		focd.m_sBarDensity = 6;
		focd.m_sBarRateWideNarrow = 25;
		focd.m_sBarRateGapNarrow = 10;
		focd.m_sOrientation = (short) iOrientation;
		focd.m_color = Color.BLACK;
		// '$' is the escape that code128PrefixCodeCInTheMiddle uses for "$c" and "$b".
		CPPStdPrintSysJob2ObjSymbol obj = new CPPStdPrintSysJob2ObjSymbol(focd, null, szData.toCharArray(), '$');
		// The bounds are x 1000, y 2000, width 3000, height 850, so the text bottom asserted later
		// is 2000 + 850 = 2850.
		obj.m_rc.setBounds(1000, 2000, 3000, 850);
		for (CPPStdPrintSysJobOutParam op : new CPPStdPrintSys().breakdownJobObject(obj, 100, null)) {
			int[] box = { op.getPosStartX(), op.getPosStartY(), op.getPosEndX(), op.getPosEndY() };
			if (op instanceof CPPStdPrintSysJobOutParamText) {
				texts.add(new String(((CPPStdPrintSysJobOutParamText) op).getStr()));
				textBox = box;
			} else {
				bars.add(box);
			}
		}
	}

	/** 横向きのバー幅(from番目からcount本) */
	private int[] widths(int from, int count) {
		int[] ia = new int[count];
		for (int i = 0; i < count; i++) {
			// Width is x2 - x1, which reads correctly only for the upright symbols it is used on.
			ia[i] = bars.get(from + i)[2] - bars.get(from + i)[0];
		}
		return ia;
	}

	@Test
	public void code39CountsPatternCheckAndStarMarks() {
		// スタート、A、B、1、チェック(10+11+1=22 → M)、ストップで5本ずつ。'A'は太細細細太
		encode(1, "*AB1*", 0x07, 0);
		// 6 characters (start, A, B, 1, check, stop) of 5 bars each give 30.
		assertEquals(30, bars.size());
		// Bars 5 to 9 are 'A', the second character.
		assertArrayEquals(new int[] { W, N, N, N, W }, widths(5, 5));
		assertEquals("[*AB1M*]", texts.toString());
		// 両側のクワイエットゾーンは同じで、可読文字はシンボルの全長に渡る
		assertEquals(1000 + 144, bars.get(0)[0]);
		// The last bar ends one quiet zone before the right edge of the text, so both zones are
		// equal.
		assertEquals(textBox[2] - 144, bars.get(29)[2]);
		assertEquals(2850, textBox[3]);

		bars.clear();
		texts.clear();
		encode(1, "ab1", 0x01, 0);
		// With 0x01 no check character is added: *ab1* is 5 characters, 25 bars, with the letters
		// kept as given.
		assertEquals(25, bars.size());
		assertEquals("[*ab1*]", texts.toString());

		bars.clear();
		encode(1, "A#B", 0x01, 0);
		// '#' cannot be encoded, so no bars at all are produced.
		assertEquals(0, bars.size());
	}

	@Test
	public void nw7StartStopAndCheck() {
		// a + 123 + チェック(123 mod 7 = 4) + b、1キャラクタ4本
		encode(2, "a123b", 0x07, 0);
		// 6 characters (a, 1, 2, 3, check 4, b) of 4 bars each give 24.
		assertEquals(24, bars.size());
		assertEquals("[a1234b]", texts.toString());
		texts.clear();
		// スタート/ストップが無ければ 'a'
		encode(2, "123", 0x01, 0);
		assertEquals("[a123a]", texts.toString());
	}

	@Test
	public void industrialDigitsAndCheck() {
		// スタート3本 + 数字(1,2,3,チェック6)ごとに5本 + ストップ3本。'1'は太細細細太
		encode(3, "123", 0x07, 0);
		// 3 start bars, 4 digits of 5 bars (1, 2, 3, check 6) and 3 stop bars give 26.
		assertEquals(26, bars.size());
		assertArrayEquals(new int[] { W, W, N }, widths(0, 3));
		assertArrayEquals(new int[] { W, N, N, N, W }, widths(3, 5));
		assertArrayEquals(new int[] { W, N, W }, widths(23, 3));
		assertEquals("[1236]", texts.toString());

		bars.clear();
		encode(3, "12a", 0x01, 0);
		// A letter among the digits yields no symbol.
		assertEquals(0, bars.size());
	}

	@Test
	public void code128SetsAndCheck() {
		// スタートB、A、B、チェック(104+33+34*2=205 mod 103=102: 4,1,3モジュールのバー)、ストップ4本
		encode(4, "AB", 0x01, 0);
		// Start B, A, B and the check of 3 bars each, plus 4 stop bars, give 16.
		assertEquals(16, bars.size());
		// Bars 9 to 11 are the check's; with a module of 14.4 twips, 4, 1 and 3 modules round to
		// 58, 14 and 43.
		assertArrayEquals(new int[] { 58, 14, 43 }, widths(9, 3));
		assertEquals("[AB]", texts.toString());
		bars.clear();
		// 4桁以上の数字はコードセットC: スタートC、12、34、コードB、5、チェック、ストップ
		encode(4, "12345", 0x00, 0);
		// Start C, 12, 34, Code B, 5 and the check give 6 x 3 bars, plus 4 stop bars, 22.
		assertEquals(22, bars.size());
	}

	@Test
	public void rotated180MirrorsTheSymbol() {
		encode(1, "AB1", 0x01, 0);
		// Copied before clear, so the upright bars survive the rotated run.
		List<int[]> upright = new ArrayList<int[]>(bars);
		bars.clear();
		encode(1, "AB1", 0x01, 2);
		assertEquals(upright.size(), bars.size());
		// 左端からの位置が右端からの位置になり、可読文字はバーの上
		int iRight = 1000 + textBox[2] - textBox[0];
		for (int i = 0; i < bars.size(); i++) {
			// A bar's offset from the left edge when upright equals the same bar's offset from the
			// right edge at 180 degrees.
			assertEquals(upright.get(i)[0] - 1000, iRight - bars.get(i)[2]);
		}
		// At 180 degrees the text sits at the top of the bounds, above the bars.
		assertEquals(2000, textBox[1]);
	}

	@Test
	public void nw7OnlyStartOrOnlyStopEmbedded() {
		// 先頭のスタートだけ: ストップは設定値'a'、データ123は全て残る。チェック 123 mod 7 = 4
		encode(2, "a123", 0x07, 0);
		// The stop falls back to 'a' and all three digits remain: 6 characters, 24 bars.
		assertEquals(24, bars.size());
		assertEquals("[a1234a]", texts.toString());
		bars.clear();
		texts.clear();
		// 末尾のストップだけ
		encode(2, "123b", 0x01, 0);
		// a, 1, 2, 3 and b, with no check under 0x01: 5 characters, 20 bars.
		assertEquals(20, bars.size());
		assertEquals("[a123b]", texts.toString());
		bars.clear();
		texts.clear();
		// スタート/ストップ文字だけ
		encode(2, "a", 0x01, 0);
		// Only start and stop, 2 characters, 8 bars.
		assertEquals(8, bars.size());
		assertEquals("[aa]", texts.toString());
		// 180度では末尾から並べるので、全長が同じシンボルと同じ位置になる
		bars.clear();
		encode(2, "a123a", 0x01, 2);
		List<int[]> both = new ArrayList<int[]>(bars);
		bars.clear();
		encode(2, "a123", 0x01, 2);
		// The last bar of each rotated symbol lies at the same x, as both symbols have the same
		// length.
		assertEquals(both.get(both.size() - 1)[0], bars.get(bars.size() - 1)[0]);
	}

	@Test
	public void code128PrefixCodeCInTheMiddle() {
		// スタートB、A、B、コードC、12、チェック、ストップ
		encode(4, "AB$c12", 0x09, 0);
		// Start B, A, B, Code C, 12 and the check give 6 x 3 bars, plus 4 stop bars, 22.
		assertEquals(22, bars.size());
		// The text keeps the "$c" escape as given.
		assertEquals("[AB$c12]", texts.toString());
		bars.clear();
		// コードC強制中の英字や1桁の数字は符号化できない
		encode(4, "AB$cX", 0x08, 0);
		// Under forced Code C an upper-case letter gives no bars.
		assertEquals(0, bars.size());
		encode(4, "AB$cx", 0x08, 0);
		// A lower-case letter under forced Code C gives no bars either.
		assertEquals(0, bars.size());
		encode(4, "AB$c123", 0x08, 0);
		// 123 leaves a single digit, which Code C cannot pair, so no bars.
		assertEquals(0, bars.size());
		// コードB強制の後の制御文字: 途中までのバーコードではなく何も出さない
		encode(4, "A$b\rB", 0x08, 0);
		assertEquals(0, bars.size());
	}
}
