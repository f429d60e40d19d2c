/*
 * Checks the formula evaluator CPPOPOperationMain.evaluate on a fixed record holding two Double
 * values and two char arrays. Arithmetic must give a Double, while conditions and substring
 * functions give a char[] that the text helper turns into a String. The table overload of evaluate
 * totals two rows, and malformed formulas must raise a RuntimeException whose message names the
 * fault. The last argument is the definition version: 4 here, and 3 where MS932 byte counts
 * matter.
 */
package jp.co.dalvalio.pp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/**
 * 演算式の評価（演算型・条件式・集計型）
 */
public class CPPOPOperationMainTest {

	// 数値は Double、文字は char[]（[3] は末尾に空白あり）
	private static final Object[] REC = { 10.0, 3.0, "abc  ".toCharArray(), "abc".toCharArray() };

	private static Object eval(String szFormula) {
		// Field references are 1-based into REC, so [1] is 10.0 and [2] is 3.0; for example
		// [1]+[2]*3 gives 10 + 9 = 19.
		return CPPOPOperationMain.evaluate(szFormula.toCharArray(), REC, 4);
	}

	private static String text(String szFormula) {
		// A condition or substring returns char[], so this cast only holds for those formulas,
		// never for plain arithmetic.
		return new String((char[])eval(szFormula));
	}

	private static Object total(String szFormula, String szOption) {
		// Column 1 holds 1 and 3, column 2 holds 2 and 4, so each expected total can be worked out
		// by hand.
		Object[][] rows = { {1.0, 2.0}, {3.0, 4.0} };
		return CPPOPOperationMain.evaluate(szFormula.toCharArray(), rows, szOption.toCharArray(), 4);
	}

	@Test
	public void arithmeticPrecedenceAndParentheses() {
		assertEquals(19.0, eval("[1]+[2]*3"));
		assertEquals(39.0, eval("([1] + [2]) * 3"));
		// Division is floating point: 10/4 is 2.5, and 2.5 - 1 = 1.5.
		assertEquals(1.5, eval("10/4-1"));
		assertEquals(5.0, eval("[1]-5"));
		assertEquals(-20.0, eval("[1]*-2"));
		// 括弧内の項目ひとつ、先頭のマイナス
		assertEquals(12.0, eval("([1])+2"));
		// The leading minus binds to [1] alone: -10 + 1 = -9.
		assertEquals(-9.0, eval("-[1]+1"));
	}

	@Test
	public void comparisonsAndLogicOnNumbersAndText() {
		assertEquals("true", text("[1]>5&[2]<5"));
		assertEquals("false", text("[1]>5&[2]>5"));
		assertEquals("true", text("[1]<5|[2]<=3"));
		assertEquals("false", text("[1]<>10"));
		// 左辺の末尾の空白は除いて比べる
		assertEquals("true", text("[3]=\"abc\""));
		assertEquals("false", text("[4]<>\"abc\""));
		// The expected true holds whether the formula is grouped left to right or with & first,
		// because [2]=3 is true and sits on the right of the |.
		assertEquals("true", text("[1]>=10&[4]=\"x\"|[2]=3"));
		// 括弧で始まるか終わるだけの条件、1文字と空白
		assertEquals("true", text("([1]+2)*3>5&[2]<5"));
		// [1]<5 is false, so the result is false whatever the bracketed part gives.
		assertEquals("false", text("[1]<5&([2]>5|[2]<5)"));
		Object[] rec = { "a  ".toCharArray() };
		assertEquals("true", new String((char[])CPPOPOperationMain.evaluate("[1]=\"a\"".toCharArray(), rec, 4)));
	}

	@Test
	public void formulaKeepsItsLastCharacterAndLeadingMinus() {
		CPPOPOperationFormula f = new CPPOPOperationFormula();
		f.setFormula("-5 + 12".toCharArray());
		f.startMain();
		List<?> v = f.getVector();
		// Five elements are expected for "-5 + 12": a 0.0 in front of the leading minus, then the
		// operator and operand tokens, with the spaces not kept.
		assertEquals(5, v.size());
		assertEquals(0.0, v.get(0));
		assertEquals(12.0, v.get(4));
	}

	@Test
	public void substringOfFieldText() {
		assertEquals("ab", text("L{[4],2}"));
		assertEquals("bc", text("R{[4],2}"));
		// M takes a 1-based start and a length: position 2 for 1 character of "abc" gives "b".
		assertEquals("b", text("M{[4],2,1}"));
		assertEquals("true", text("M{[4],2,2}=\"bc\""));
		// バージョン3の定義はMS932のバイト数で切り出す
		Object[] rec = { "JP-1".toCharArray(), "日本語".toCharArray() };
		assertEquals("true", new String((char[])CPPOPOperationMain.evaluate("L{[1],2}=\"JP\"".toCharArray(), rec, 3)));
		// Each of these three characters is 2 bytes in MS932, so bytes 3 to 6 hold the last two
		// characters.
		assertEquals("本語", new String((char[])CPPOPOperationMain.evaluate("M{[2],3,4}".toCharArray(), rec, 3)));
	}

	@Test
	public void columnTotalAndConditionalTotal() {
		// 条件なし：項目ごとの合計で1回評価 (1+3)*(2+4)
		assertEquals(24.0, total("[1]*[2]", ""));
		// 条件あり：条件が true のレコードの値の合計
		assertEquals(3.0, total("[1]", "[2]>2"));
		// Both rows pass [2]>0, so the per-row products are summed: 1*2 + 3*4 = 14.
		assertEquals(14.0, total("[1]*[2]", "[2]>0"));
		// エラーは NaN
		assertEquals(Double.NaN, total("[1]+*[2]", ""));
	}

	@Test
	public void checkerErrors() {
		assertError("演算子が続く", "[1]+*2");
		assertError("parantheses", "([1]+2");
		// The record has only four fields, so [9] is past its end.
		assertError("項目番号の指定がオーバー", "[9]+1");
	}

	private static void assertError(String szPart, String szFormula) {
		RuntimeException e = assertThrows(RuntimeException.class, () -> eval(szFormula));
		// Only a fragment of the message is matched, so the wording around it may change.
		assertTrue(e.getMessage(), e.getMessage().contains(szPart));
	}
}
