/*
 * Classifies characters and reshapes strings for text layout. Single-character tests decide
 * half-width versus full-width, whether a character is on the print mode's line-start or line-end
 * prohibition lists, whether it is a word-wrap character, full-width punctuation or a private-use
 * code, and getWordByte adds these up as 1 or 2 per character. The string helpers rewrite or strip
 * line breaks and remove one edge space. No state is kept in the class itself; the prohibition
 * lists come from getPrintProMode on each call, and several checks write level-5 messages through
 * logout. For line breaks, changeEnREnN must run before changeEnR so that each CRLF becomes a
 * single newline.
 */
package jp.co.dalvalio.pp.pdf.lib;

import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * PDFLibTextデータ計算クラス<br.> PDFLibContents関連のデータをまとめる<br.>
 */
public class CCalcPrintProTextData extends CPPFPObject implements IPDFLibUseTextData {

	/**
	 * コンストラクタ
	 *
	 * @param _sysmgr
	 */
	public CCalcPrintProTextData(CPPSysMgr _sysmgr) {
		// The system manager goes to the base class, which provides the getPrintProMode and logout
		// calls used throughout.
		super(_sysmgr);
	}

	/**
	 * 半角カナチェック
	 * <p>
	 * コードが0x0020～0x007F および0x00A0～0x00DF
	 * を半角文字として処理します。<br>
	 * 上記コードに加え、Unicodeが0xFF61～0xFF9Fを
	 * 半角カナ文字として処理します。<br>
	 * また外字コード0xF8F0は半角文字と判別します
	 * <p>
	 *
	 * @param cOneChar
	 *            チェック対象文字
	 * @return true：半角/false：全角
	 */
	public boolean checkOneByteChar(char cOneChar) {

		// ============================
		// Unicodeが0xFF61～0xFF9Fを半角カナ文字として処理
		// 0x0020～0x007F および0x00A0～0x00DF
		// ============================
		boolean isOneByteChar = false;
		// Three ranges are OR-ed together: printable ASCII 0x20–0x7F, 0xA0–0xDF, and the
		// half-width katakana block 0xFF61–0xFF9F. For example 'A' (0x41) gives true, while '\n'
		// (0x0A) matches none of them and so counts as full-width here.
		isOneByteChar = isOneByteChar
				|| (0x0020 <= (int) cOneChar && (int) cOneChar <= 0x007F);
		isOneByteChar = isOneByteChar
				|| (0x00A0 <= (int) cOneChar && (int) cOneChar <= 0x00DF);
		isOneByteChar = isOneByteChar
				|| (0xFF61 <= (int) cOneChar && (int) cOneChar <= 0xFF9F);

		// ================================
		// 外字コード 0xF8F0 を半角で処理
		// ================================
		isOneByteChar = isOneByteChar
				|| ((int) cOneChar == 0xF8F0);

		// ---------------------------
		// 判定
		// ---------------------------
		if (isOneByteChar) {

			// Only a half-width result is logged; a full-width character returns false without
			// logging.
			logout(
					("半角カナチェック"
							+ " チェック文字 = " + cOneChar
							+ " , 結果： 半角として処理 "),
					(byte) 5, new String[] { this.getClass()
							.getName(), "checkOneByteChar" });

			return true;
		}

		return false;
	}

	/**
	 * ASCII文字かチェック
	 * <p>
	 * コードが0x0000～0x0019 および0x0020～0x007Fを半角文字として処理します。
	 * <br>
	 * 上記コードに加え 0x00A0～0x00DF
	 * および、Unicodeが0xFF61～0xFF9Fを半角カナ文字として処理します。<br>
	 * また外字コード0xF8F0は半角文字と判別します
	 * <p>
	 *
	 * @param cOneChar
	 *            チェック対象文字
	 * @return true：半角/false：全角
	 */
	public boolean checkASCIIChar(char cOneChar) {

		// ============================
		// Unicodeが0xFF61～0xFF9Fを半角カナ文字として処理
		// 0x0000～0x007F および0x00A0～0x00DF
		// ============================
		boolean isOneByteChar = false;
		// Unlike checkOneByteChar, this also accepts 0x0000–0x0019, so control characters such as
		// '\n' (0x0A) count as ASCII.
		isOneByteChar = isOneByteChar
				|| (0x0000 <= (int) cOneChar && (int) cOneChar <= 0x0019);
		isOneByteChar = isOneByteChar
				|| (0x0020 <= (int) cOneChar && (int) cOneChar <= 0x007F);
		isOneByteChar = isOneByteChar
				|| (0x00A0 <= (int) cOneChar && (int) cOneChar <= 0x00DF);
		isOneByteChar = isOneByteChar
				|| (0xFF61 <= (int) cOneChar && (int) cOneChar <= 0xFF9F);

		// ================================
		// 外字コード 0xF8F0 を半角で処理
		// ================================
		isOneByteChar = isOneByteChar
				|| ((int) cOneChar == 0xF8F0);

		// ---------------------------
		// 判定
		// ---------------------------
		if (isOneByteChar) {

			logout(
					("半角カナチェック"
							+ " チェック文字 = " + cOneChar
							+ " , 結果： 半角として処理 "),
					(byte) 5, new String[] { this.getClass()
							.getName(), "checkOneByteChar" });

			return true;
		}

		return false;
	}

	/**
	 * ASCII文字か文字列チェック
	 * <p>
	 * 文字列の全文字が checkASCIIChar(char) を満たすかをチェックします。
	 * <p>
	 *
	 * @param szOneWord
	 *            チェック対象文字
	 * @return true：半角/false：全角
	 */
	public boolean checkASCIIChar(final String szOneWord) {

		// ============================
		// 引数Null判定
		// ============================
		if (szOneWord == null) {
			// A null string is rejected rather than treated as vacuously ASCII.
			return false;
		}

		// ============================
		// 文字数判定
		// ============================
		if (szOneWord.length() <= 0) {
			// An empty string also returns false, so "" never passes this check.
			return false;
		}

		// ============================
		// 文字チェック
		// ============================
		for (int t = 0; t < szOneWord.length(); t++) {

			char cOneChar = szOneWord.charAt(t);

			// The scan stops at the first character that fails; later characters are not examined.
			if (checkASCIIChar(cOneChar) != true) {
				return false;
			}
		}

		return true;
	}

	/**
	 * ASCII文字か文字列チェック2
	 * <p>
	 * 全文字列の全文字が checkASCIIChar(char) を満たすかをチェックします。
	 * <p>
	 *
	 * @param szOneWords
	 *            チェック対象文字列
	 * @return true：半角/false：全角
	 */
	public boolean checkASCIIChar(final String[] szOneWords) {

		// ============================
		// 引数Null判定
		// ============================
		if (szOneWords == null) {
			// A null array is rejected.
			return false;
		}

		// ============================
		// 文字数判定
		// ============================
		if (szOneWords.length <= 0) {
			// An empty array returns false; a null element also ends in false, because the string
			// overload rejects null.
			return false;
		}

		// ============================
		// 文字チェック
		// ============================
		for (int t = 0; t < szOneWords.length; t++) {

			String szOneWord = szOneWords[t];

			// Each element must be non-empty and all-ASCII, so {"ab", ""} returns false.
			if (checkASCIIChar(szOneWord) != true) {
				return false;
			}
		}

		return true;
	}

	/**
	 * ワード時のPDFLibTextに対するバイト数を取得（調査）
	 * <p>
	 * 半角、全角のチェック
	 *
	 * @return 文字サイズ
	 */
	public int getWordByte(char cOneChar) {

		// 半角チェック
		if (checkOneByteChar(cOneChar) == true) {
			/** 半角のバイト数 */
			final int iOneByteCharSize = 1;
			// Half-width characters count 1 and everything else counts 2. For example "Aあ" adds 1
			// + 2 = 3 in the string overload.
			return iOneByteCharSize;

		}
		/** 全角のバイト数 */
		final int iTwoByteCharSize = 2;
		return iTwoByteCharSize;

	}

	/**
	 * 文字列のPDFLibTextに対するバイト数を取得（調査）
	 * <p>
	 * 半角、全角のチェック
	 *
	 * @return 文字サイズ
	 */
	public int getWordByte(String szOneWord) {

		int iByte = 0;

		// There is no null guard here, so callers must pass a non-null string; "" gives 0.
		for (int t = 0; t < szOneWord.length(); t++) {
			char cOneWord = szOneWord.charAt(t);
			iByte = iByte + getWordByte(cOneWord);
		}
		return iByte;
	}

	/**
	 * 禁則文字のチェック処理
	 *
	 * @param cOneWord
	 * @param blStartWord
	 * @return
	 */
	public boolean cheackKinsokuWord(char cOneWord, boolean blStartWord) {
		// ワーク
		char cStartCode[];
		char cEndCode[];
		// The prohibition lists are read from the print mode on every call, so changes to the mode
		// take effect immediately.
		cStartCode = getPrintProMode().getM_cProhibit_StartWord();
		cEndCode = getPrintProMode().getM_cProhibit_EndWord();

		// ------------------------------
		// 開始文字
		// ------------------------------
		if (blStartWord) {
			// A match against the line-start list returns true at once; the log below is reached
			// only when no entry matched.
			for (int t = 0; t < cStartCode.length; t++) {
				if (cOneWord == cStartCode[t]) {
					return true;
				}
			}

			logout(
					("禁則文字のチェック[開始文字]"
							+ " チェック文字 = #" + cOneWord + "#"
							+ " , 結果： 禁則文字と判定 "),
					(byte) 5, new String[] { this.getClass()
							.getName(), "cheackKinsokuWord" });
			return false;
		} else {
			// ------------------------------
			// 終了文字
			// ------------------------------
			for (int t = 0; t < cEndCode.length; t++) {
				// The same linear search is done against the line-end list.
				if (cOneWord == cEndCode[t]) {
					return true;
				}
			}

			logout(
					("禁則文字のチェック[終了文字]"
							+ " チェック文字 = #" + cOneWord + "#"
							+ " , 結果： 禁則文字と判定 "),
					(byte) 5, new String[] { this.getClass()
							.getName(), "cheackKinsokuWord" });
			return false;
		}
	}

	/**
	 * 禁則文字のチェック 開始文字チェック
	 *
	 * @param cOneWord
	 */
	protected boolean cheackKinsokuStartWord(char cOneWord) {

		boolean blStartWord = true;
		// Fixes the flag to true so that only the line-start list is consulted.
		return cheackKinsokuWord(cOneWord, blStartWord);

	}

	/**
	 * 禁則文字のチェック 終了文字チェック
	 *
	 * @param cOneWord
	 */
	protected boolean cheackKinsokuEndWord(char cOneWord) {

		boolean blStartWord = false;
		// Fixes the flag to false so that only the line-end list is consulted.
		return cheackKinsokuWord(cOneWord, blStartWord);

	}

	/**
	 * ワードラップ指定か否か
	 * <p>
	 *
	 * @param cOneWord
	 *            対象文字
	 * @return true: ワードラップ指定 / false: ワードラップ指定ではない
	 */
	protected boolean cheackWordLapWord(char cOneWord) {

		// 数字、英字（大小文字）があるかでワードラップの判断をする
		if (0x0021 <= (int) cOneWord && (int) cOneWord <= 0x007E) {
			// The range 0x21–0x7E is printable ASCII without the space. A space, a newline or any
			// full-width character therefore ends a wrappable word.
			logout(
					("ワードラップ文字チェック"
							+ " チェック文字 = #" + cOneWord + "#"
							+ " , 結果： ワードラップ文字として処理 "),
					(byte) 5, new String[] { this.getClass()
							.getName(), "cheackWordLapWord" });
			return true;
		} else {
			logout(
					("ワードラップ文字チェック"
							+ " チェック文字 = #" + cOneWord + "#"
							+ " , 結果： ワードラップ文字以外として処理 "),
					(byte) 5, new String[] { this.getClass()
							.getName(), "cheackWordLapWord" });
			return false;
		}
	}

	/**
	 * Bothモードのスペースチェック処理
	 *
	 * @param cOneWord
	 *            チェック対象文字列
	 * @return true：半角/false：全角
	 */
	private boolean checkSPBothEndsWord(char cOneWord) {

		// ==================
		// ---判定
		// ==================

		boolean isSPBothEndsWord = false;

		final int SP_BOTHEND_START_CODE = 0x0020; // スペースから
		final int SP_BOTHEND_END_CODE = 0x007E;
		final int EN_CODE = 0x000A; // 改行（\n）

		// Accepts 0x20–0x7E; masking with 0xFFFF leaves a char value unchanged. DEL (0x7F) is
		// excluded here, unlike checkOneByteChar.
		isSPBothEndsWord = isSPBothEndsWord
				|| (SP_BOTHEND_START_CODE <= ((int) (cOneWord) & 0xFFFF) && ((int) (cOneWord) & 0xFFFF) <= SP_BOTHEND_END_CODE);
		// A newline is also accepted, so multi-line ASCII text still counts as half-width only.
		isSPBothEndsWord = isSPBothEndsWord || ((int) (cOneWord) & 0xFFFF) == EN_CODE;

		// ---スペース
		if (isSPBothEndsWord) {
			return true;
		}

		return false;
	}

	/**
	 * 文字列が半角のみか文字列チェック
	 * <p>
	 *
	 * @param szTextData
	 *            チェック対象文字列
	 * @return true：半角/false：半角以外が含まれている
	 */
	protected boolean checkOneByteCharacters(String szTextData) {

		boolean isReturn = false;

		if (szTextData == null) {
			// Null returns false.
			return isReturn;
		}
		// For an empty string the loop never runs, so the method returns true.
		for (int t = 0; t < szTextData.length(); t++) {
			char cOneChar = szTextData.charAt(t);

			if (checkSPBothEndsWord(cOneChar) == false) {

				return isReturn;
			}
		}

		isReturn = true;

		return isReturn;
	}

	/**
	 * 句読点かをチェック
	 * <p>
	 *
	 * @param cOneWord
	 *            チェック対象文字
	 * @return true: 句読点 / false: 句読点以外
	 */
	protected boolean cheakPunction(char cOneWord) {

		// Only the four full-width marks are listed; ASCII ',' and '.' are not counted as
		// punctuation.
		char cPunction[] = new char[4];
		// 、
		cPunction[0] = (char) 0x3001;
		// 。
		cPunction[1] = (char) 0x3002;
		// ，
		cPunction[2] = (char) 0xFF0C;
		// ．
		cPunction[3] = (char) 0xFF0E;

		for (int t = 0; t < cPunction.length; t++) {
			if (cOneWord == cPunction[t]) {
				return true;
			}

		}
		return false;

	}

	/**
	 * 文字列「\\n」（バックスラッシュとn）を改行コード「\n」に変更します<br>
	 *
	 * @param szOneWord
	 * @return
	 */
	public String changeEnN(String szOneWord) {
		String szNewOneWord = null;
		String szEnN = null;
		String szNewEnN = null;

		logout(("[parameter] szOneWord = " + szOneWord), (byte) 5,
				new String[] { this.getClass().getName(), "changeEnN" });

		// 引数Nullチェック
		if (szOneWord == null) {
			return szOneWord;
		}

		// The Java literal is two characters, a backslash followed by 'n', not a newline.
		szEnN = "\\n";

		szNewEnN = "\n";

		// 文字列「\\n」を改行コード「\n」に変更
		szNewOneWord = szOneWord.replaceAll("\\Q" + szEnN + "\\E", szNewEnN);

		logout(("[return value] szNewOneWord = " + szNewOneWord),
				(byte) 5, new String[] { this.getClass().getName(), "changeEnN" });

		return szNewOneWord;

	}

	/**
	 * 改行コード「\r\n」を改行コード「\n」に変更します<br>
	 *
	 * @param szOneWord
	 * @return
	 */
	public String changeEnREnN(String szOneWord) {
		String szNewOneWord = null;
		String szEnN = null;
		String szNewEnN = null;

		logout(("[parameter] szOneWord = " + szOneWord), (byte) 5,
				new String[] { this.getClass().getName(), "changeEnREnN" });

		// 引数Nullチェック
		if (szOneWord == null) {
			return szOneWord;
		}

		// Run this before changeEnR: "\r\n" then collapses to one "\n", whereas changeEnR alone
		// would turn it into two.
		szEnN = "\r\n";

		szNewEnN = "\n";

		// 改行コード「\r\n」を改行コード「\n」に変更
		szNewOneWord = szOneWord.replaceAll("\\Q" + szEnN + "\\E", szNewEnN);

		logout(("[return value] szNewOneWord = " + szNewOneWord),
				(byte) 5, new String[] { this.getClass().getName(), "changeEnREnN" });

		return szNewOneWord;

	}

	/**
	 * 改行コード「\r」を改行コード「\n」に変更します<br>
	 * <br>
	 * 例：<br>
	 * [入力値] 「\r\nABC\r\nDEF\rGH\n\r」 <br>
	 * [返却値] 「\n\nABC\n\nDEF\nGH\n\n」
	 *
	 * @param szOneWord
	 * @return
	 */
	public String changeEnR(String szOneWord) {
		String szNewOneWord = null;
		String szEnN = null;
		String szNewEnN = null;

		logout(("[parameter] szOneWord = " + szOneWord), (byte) 5,
				new String[] { this.getClass().getName(), "changeEnR" });

		// 引数Nullチェック
		if (szOneWord == null) {
			return szOneWord;
		}

		// Every '\r' is replaced, including one inside "\r\n", which produces the doubled newlines
		// shown in the javadoc example.
		szEnN = "\r";

		szNewEnN = "\n";

		// 改行コードを変更
		szNewOneWord = szOneWord.replaceAll("\\Q" + szEnN + "\\E", szNewEnN);

		logout(("[return value] szNewOneWord = " + szNewOneWord),
				(byte) 5, new String[] { this.getClass().getName(), "changeEnR" });

		return szNewOneWord;

	}

	/**
	 * 文字が「\n」かチェック
	 *
	 * @param cOneWord
	 * @return
	 */
	protected boolean chackEnN(char cOneWord) {
		char cEnN = '\n';

		if (cOneWord == cEnN) {
			return true;
		}
		return false;
	}

	/**
	 * 改行コード「\n」「\r」を削除<br>
	 *
	 * @param szOneWord
	 * @return
	 */
	public String delEnNEnR(String szOneWord) {
		String szNewOneWord = null;
		String szEnN = null;
		String szEnR = null;

		logout(("[parameter] szOneWord = " + szOneWord), (byte) 5,
				new String[] { this.getClass().getName(), "delEnNEnR" });

		// 引数Nullチェック
		if (szOneWord == null) {
			return null;
		}

		szEnN = "\n";
		szEnR = "\r";

		// 改行コード「\n」、「\r」を削除
		szNewOneWord = szOneWord.replaceAll("\\Q" + szEnN + "\\E", "");
		// Both passes together remove every CR and LF, so "A\r\nB" becomes "AB".
		szNewOneWord = szNewOneWord.replaceAll("\\Q" + szEnR + "\\E", "");

		logout(("[return value] szNewOneWord = " + szNewOneWord),
				(byte) 5, new String[] { this.getClass().getName(), "delEnNEnR" });

		return szNewOneWord;
	}

	/**
	 * 外字チェック
	 * <p>
	 * 0xE000～0xF8FF（U＋E000～U＋F8FF）のコードを外字とする
	 * <p>
	 *
	 * @param cOneWord
	 *            対象文字
	 * @return true: 外字コード / false: 外字コード以外
	 */
	public boolean chackGaiji(char cOneWord) {

		// 外字　0xE000～0xF8FF
		boolean isGaiji = false;
		// 外字判断
		int iWordCode = (int) cOneWord;
		// The range is the Unicode Private Use Area. It includes 0xF8F0, which the half-width
		// checks also accept, so that code is both a private-use code and half-width.
		isGaiji = (isGaiji) || (0xE000 <= iWordCode && iWordCode <= 0xF8FF);
		if (isGaiji) {
			return true;
		}
		return false;

	}

	/**
	 * 文字列の最初に存在するスペースを取り除きます
	 *
	 * @param szOneWord
	 * @return
	 */
	public String trimBiginWord(String szOneWord) {
		String szNewOneWord = szOneWord;

		// 引数Nullチェック
		if (szNewOneWord == null) {
			return szOneWord;
		}

		// ====================
		// 文字置き換え
		// ====================
		if (szNewOneWord.length() > 1) {
			char cBiginWord = szNewOneWord.charAt(0);
			if (cBiginWord == ' ') {
				szNewOneWord = szNewOneWord.substring(1, szNewOneWord.length());
			}

		}
		return szNewOneWord;
	}

	/**
	 * 文字列の最後に存在するスペースを取り除きます
	 *
	 * @param szOneWord
	 * @return
	 */
	public String trimEndWord(String szOneWord) {
		String szNewOneWord = szOneWord;

		// 引数Nullチェック
		if (szNewOneWord == null) {
			return szOneWord;
		}

		// ====================
		// 文字置き換え
		// ====================
		if (szNewOneWord.length() > 1) {
			char cEndWord = szNewOneWord.charAt(szNewOneWord.length() - 1);
			if (cEndWord == ' ') {
				szNewOneWord = szNewOneWord.substring(0, szNewOneWord.length() - 1);
			}
		}
		return szNewOneWord;
	}

	/**
	 * 文字列の最後、最初に存在するスペースを取り除きます
	 *
	 * @param szOneWord
	 * @return
	 */

	public String trimBiginAndEndWord(String szOneWord) {
		String szNewOneWord = szOneWord;

		// ====================
		// 文字置き換え
		// ====================
		// 文字列始まりのスペース除去
		szNewOneWord = trimBiginWord(szNewOneWord);

		// 文字列最後のスペース除去
		szNewOneWord = trimEndWord(szNewOneWord);

		return szNewOneWord;
	}

}
