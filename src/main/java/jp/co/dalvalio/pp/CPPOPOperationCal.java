/*
 * Evaluates arithmetic, comparison and logical operators picked by integer codes: 1–4 for + - * /,
 * 10, 11, 12, 15, 16 and 17 for == < > >= <= !=, and 13 and 14 for || and &&. doFourEx and
 * doComparisonEx behave differently only when a CPPPropertiesEnv is passed and it reports the
 * printproforpdfoption property file as present. In that case operands are mapped, infinite
 * results become NaN, and an empty string may be compared with a number using results defined by
 * properties. Without properties, doFour and the plain doComparison overloads give ordinary Java
 * results, and unknown codes return 0.0 or false.
 */
package jp.co.dalvalio.pp;

//算術演算系クラス

/**
 * ソースコードのうち、算術演算にまつわる部分のみを切り取りました。
 *
 *
 */

public class CPPOPOperationCal {

//算術演算用関数
	/**
	 * 四則演算を行う。（プロパティ対応拡張バージョン)
	 *
	 * <p>現在のところ、4+ 4- 4* 4/ <br>その他、シフト演算やビット演算等は未実装
	 *
	 *
	 *
	 */
	//関数
	static double doFourEx( double dA, double dB, int iOpNo,  CPPPropertiesEnv ppprop ) {
		// An unknown iOpNo leaves this 0.0.
		double dReturnValue = 0.0;

		// プロパティファイルがある場合、オペランドをプロパティに従って変換する
		if ( ppprop != null && ppprop.IsPropertyFileExist("printproforpdfoption") == 1 ) {
			// Both operands are mapped before any other check, so the infinity test below sees the
			// mapped values.
			dA = ppprop.getFourArithmeticOperationxxxAsdouble(dA);
			dB = ppprop.getFourArithmeticOperationxxxAsdouble(dB);
		}

		//Phi いずれかのオペランドがPHI(+∞)の場合は、プロパティで結果を決める
		if ( ppprop != null && ppprop.IsPropertyFileExist("printproforpdfoption") == 1 ) {
			// Only positive infinity sends the result to the property; negative infinity goes on
			// to normal arithmetic.
			if ( dA == Double.POSITIVE_INFINITY || dB == Double.POSITIVE_INFINITY ) {
				return ppprop.getFourArithmeticOperationResultPhiandphiOrR(dA, dB);
			}
		}

		// 各演算ごとにそのまま発行する
		switch (iOpNo) {
		case 1: //+
			dReturnValue = dA + dB;	// 足し算
			break;
		case 2: // -
			dReturnValue = dA - dB;	// 引き算
			break;
		case 3: // *
			dReturnValue = dA * dB;	// 掛け算
			break;
		case 4: // /
			// Java double division does not throw: 1/0 gives Infinity and 0/0 gives NaN.
			dReturnValue = dA / dB;	// 割り算
			if ( ppprop != null && ppprop.IsPropertyFileExist("printproforpdfoption") == 1 ) {
				// Any zero divisor is replaced by the property value, including -0.0 and the 0/0
				// case, because -0.0 == 0.0.
				if ( dB == 0.0 ) dReturnValue = ppprop.getDivdedByZeroAsdouble();
			}
			break;
		default:	//
			break;
		}

		/*
		 * ゼロ徐で0　＞ Infinity⇒NaNとしといてすぐ気付くように
		 */
		if ( ppprop != null && ppprop.IsPropertyFileExist("printproforpdfoption") == 1 &&
				( dReturnValue == Double.POSITIVE_INFINITY || dReturnValue == Double.NEGATIVE_INFINITY) ) {
			// For example, 1e308 * 10 overflows to Infinity and becomes NaN here; an infinite
			// divide-by-zero value from the property is also turned into NaN.
			dReturnValue = Double.NaN;
		}

		return dReturnValue;
	}

	/**
	 *
	 * プロパティなしで doFourEx を呼ぶ互換用のバージョン
	 *
	 */
	static double doFour(double dA, double dB, int iOpNo) {
		// With null properties, no operand mapping or result replacement happens.
		return doFourEx(dA, dB, iOpNo, null);
	}


//文字列と数値の比較演算

	/**
	 * 比較演算を行う。（プロパティ対応拡張バージョン)
	 *
	 * 機能は通常の数値同士の比較【==, <, >, >=, <=, !=】と文字列同士の比較【==, !=】を実装する。
	 *
	 * プロパティファイルがある場合のみ、空文字列と数値の比較【==, !=のみ有効】を
	 * プロパティの設定値に従って行う。
	 *
	 * 文字列に対しての != と ==は true/false を返し、 < と > などは例外を吐く。
	 *
	 * プロパティ値にフェイルセーフ対応あり。
	 *
	 */
	 //関数
	static boolean doComparisonEx(Object objLeft, Object objRight, int iOpNo, CPPPropertiesEnv ppprop) {
		boolean blReturn = false;

		////////////////////////////////////////////////////////////////////
		// 事前に合致条件確認を行う
		////////////////////////////////////////////////////////////////////
		Class clsLeft = objLeft.getClass();
		// Both operands must be non-null, because getClass throws NullPointerException on null.
		Class clsRight = objRight.getClass();

		//フェイルセーフを踏まなければ、対応する組み合わせはそう多くはないぞい
		if ( clsLeft.getName().equals( clsRight.getName() ) ) {
			// A matching pair of char[] or of Double is handled directly. Any other matching class
			// falls through to the checks below.
			if ( objLeft instanceof char[] ) {

				//両者とも文字列型の場合のみ許可
				blReturn = doComparison((char[])objLeft, (char[])objRight, iOpNo);
				return blReturn;

			} else if ( objLeft instanceof Double ) {

				//両者とも数値型の場合のみ許可
				blReturn = doComparison(((Double)objLeft).doubleValue(), ((Double)objRight).doubleValue(), iOpNo);
				return blReturn;

			}
		} else if ( clsLeft.getName().equals( clsRight ) ) {

			//ここまで来るのなら何かが違う
			if (1 == 1) throw new RuntimeException("演算式実行時エラー/ 未サポートクラス/ " + clsLeft.getClass());

		}

		// プロパティファイルがなければ型の異なる比較はできない
		if ((ppprop == null || ppprop.IsPropertyFileExist("printproforpdfoption") == 0)) throw new RuntimeException("演算式の記述に不正があります。 : 比較演算 (" + clsLeft.getName() + ", " + clsRight.getName() + ")");

		// Mixed pairs are allowed only between Double and char[]; every other type ends with this
		// exception.
		if ( !(objLeft instanceof Double ) && !( objLeft instanceof char[])) throw new RuntimeException("演算式実行時エラー/ 未サポートクラス/ " + clsLeft.getClass());
		if ( !(objRight instanceof Double ) && !( objRight instanceof char[])) throw new RuntimeException("演算式実行時エラー/ 未サポートクラス/ " + clsRight.getClass());

		boolean leftdblObj = false; 		//こっちはJavaでやる場合必要はない
		char[] strObj = null;
		Double dblObj = null;
		//演算の向きが違う場合のための対応だ
		if ( objLeft instanceof char[] ) {
			// Puts the pair in a fixed form, string and number, whichever side each came from. ==
			// and != give the same result in either order.
			strObj = (char[])objLeft;
			dblObj = ((Double)objRight);
			leftdblObj = false;		//left（０：文字列）← right（１：数値）の場合
		} else {
			strObj = (char[])objRight;
			dblObj = ((Double)objLeft);
			leftdblObj = true;		//left（１：数値）→right（０：文字列）の場合
		}

		// 比較できるのは空文字列と数値の組み合わせだけ
		if (  strObj.length >= 1 ) throw new RuntimeException("演算式の記述に不正があります。: 比較演算で長さ0でない文字列と数値を比較");
		// PHI(+∞)以外の数値と空文字列の比較
		if ( dblObj.doubleValue() != Double.POSITIVE_INFINITY ) {
			// NaN and negative infinity are rejected before any property lookup.
			if ( dblObj.isNaN() ) {
				throw new RuntimeException("演算値にNaNがセットされています: 比較演算でNaNチェック");
			}
			if ( dblObj.doubleValue() == Double.NEGATIVE_INFINITY) {
				throw new RuntimeException("演算値にNegativeInfinityがセットされています: 比較演算でNegativeInfinityチェック");
			}

			// For example, with the == property set to "true", comparing "" with 3.0 returns true.
			// A property value other than the three listed exits the switch, and the PHI switch
			// below then decides.
			switch (iOpNo) {
			case 10: // ==
				//文字列が空の場合の挙動をプロパティで指定。
				if ( ppprop.getEqualOperationNumberWithEmpty().equals("entirefalse") ) {
					throw new RuntimeException("comarison_operation_number_with_emptyにENTIREFALSEがセットされています: プロパティ値チェック(ENTIREFALSE)");
				} else if ( ppprop.getEqualOperationNumberWithEmpty().equals("false") ) {
					return false;
				} else if ( ppprop.getEqualOperationNumberWithEmpty().equals("true") ) {
					return true;
				}

				break;

			case 17: // !=
				//文字列が空の場合の挙動をプロパティで指定。
				if ( ppprop.getNotequalOperationNumberWithEmpty().equals("entirefalse") ) {
					throw new RuntimeException("m_strNotequalOperationNumberWithEmptyにENTIREFALSEがセットされています: プロパティ値チェック(ENTIREFALSE)");
				} else if ( ppprop.getNotequalOperationNumberWithEmpty().equals("false") ) {
					return false;
				} else if ( ppprop.getNotequalOperationNumberWithEmpty().equals("true") ) {
					return true;
				}

				break;
			default:	//
				throw new RuntimeException("演算式の記述に不正があります。: 比較演算で文字列と数値を比較");
			}
		}

		//比較演算を実施する（PHI または上記で決まらなかった場合）
		switch (iOpNo) {
		// Reached when the number is +∞ or when the property above was not recognized. The value
		// here must be "true" or "false", otherwise an exception is thrown.
		case 10: // ==
			if ( ppprop.getEqualOperationWithEmptyPhi().equals("true") ) {
				blReturn = true;
			} else if ( ppprop.getEqualOperationWithEmptyPhi().equals("false") ) {
				blReturn = false;
			} else {
				throw new RuntimeException("演算式の記述に不正があります。: 比較演算で文字列と数値を比較");
			}
			break;
		case 17: // !=
			if ( ppprop.getNotEqualOperationWithEmptyPhi().equals("true") ) {
				blReturn = true;
			} else if ( ppprop.getNotEqualOperationWithEmptyPhi().equals("false") ) {
				blReturn = false;
			} else {
				throw new RuntimeException("演算式の記述に不正があります。: 比較演算で文字列と数値を比較");
			}
			break;
		default:	//
			throw new RuntimeException("演算式の記述に不正があります。: 比較演算で文字列と数値を比較");
		}

		if ( strObj.length >= 1 ) throw new RuntimeException("演算式の記述に不正があります。: 比較演算で長さ0でない文字列と数値を比較");

		return blReturn;
	}

	//
	// 文字列比較付きバージョン
	//
	static boolean doComparison( char[] szA, char[] szB, int iOpNo ) {

		boolean blReturn = false;

		switch (iOpNo) {
		// Only == and != are defined for strings; ordering codes throw, and unknown codes return
		// false.
		case 10: // ==
			blReturn = CMyUtil.comparOfCharArrays(szA, szB);
			break;
		case 11: // <
			throw new RuntimeException("演算式の記述に不正があります。: 比較演算 String < String");
		case 12: // >
			throw new RuntimeException("演算式の記述に不正があります。: 比較演算 String > String");
		case 15: // >=
			throw new RuntimeException("演算式の記述に不正があります。: 比較演算 String >= String");
		case 16: // <=
			throw new RuntimeException("演算式の記述に不正があります。: 比較演算 String <= String");
		case 17: // !=
			blReturn = ! CMyUtil.comparOfCharArrays(szA, szB);
			break;
		default:	//
			break;
		}
		return blReturn;
	}
	//
	// 比較演算関数群
	// ********************************************************************

	static boolean doComparison( double dA, double dB, int iOpNo ) {

		boolean blReturn = false;

		switch (iOpNo) {
		case 10: // ==
			// If either value is NaN, every code here gives false except != (17), which gives
			// true.
			blReturn = (dA == dB);
			break;
		case 11: // <
			blReturn = (dA < dB);
			break;
		case 12: // >
			blReturn = (dA > dB);
			break;
		case 15: // >=
			blReturn = (dA >= dB);
			break;
		case 16: // <=
			blReturn = (dA <= dB);
			break;
		case 17: // !=
			blReturn = (dA != dB);
			break;
		default:	//
			break;
		}
		return blReturn;
	}

	// ******************************
	// ***** 論理演算 ***
	// *******
	static boolean doLogic( boolean blA, boolean blB, int iOpNo ) {
		boolean blReturn = false;

		switch(iOpNo) {
		// Both operands are already evaluated when this is called, so there is no short-circuit
		// skipping of operand evaluation here.
		case 13: //||
			blReturn = (blA || blB);
			break;
		case 14: //&&
			blReturn = (blA && blB);
			break;
		default:	//
			break;
		}
		return blReturn;
	}

}
