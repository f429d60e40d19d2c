/*
 * Base for the barcode encoders. encodeSymbol picks a subclass from the text object's bar type,
 * fills its fields from the object's settings, position and data, and returns that subclass's
 * encode result. The helpers are shared with the subclasses: changeMMToLog converts thousandths of
 * a millimetre to twips, getBarcodeWidth totals the symbol length per type, and narrowpixelget
 * gives the bar width correction. setHumanReadableInfo lays out the readable text from X, Y,
 * Width, Height and fontHeight, which must already be set.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;

import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;

/**
 * バーコード(Code39, NW7, Industrial 2of5, Code128)の共通部分。<br>
 * encodeSymbolがテキストオブジェクトのバーコード種別からクラスを選び、そのencodeの結果(バーと可読文字)を返す。<br>
 * 単位: バーの寸法(NarrowbarWidth, Width, QuietZone*100, 文字との間隔1280)は1/1000mm、
 * 座標と高さ(X, Y, Height, fontHeight)はtwip。changeMMToLogで1/1000mmをtwipにする。<br>
 * テキストオブジェクトのバーコード情報は次の意味とする(定義ファイルからは読み取れないため、この版で決めたもの)。
 * <ul>
 * <li>m_sBarType 1:Code39 2:NW7 3:Industrial 2of5 4:Code128 (それ以外は印字しない)
 * <li>m_sBarDensity 細バーの幅(600dpiのピクセル数)
 * <li>m_sBarWidthAdjust 描画するバー幅の調整(細バー幅に対する%、符号付き)
 * <li>m_sBarRateWideNarrow, m_sBarRateGapNarrow 太バー、キャラクタ間隔の細バーに対する比(1/10倍、25で2.5倍)
 * <li>m_sBarOption 0x01:可読文字を印字 0x02:チェックキャラクタを付加 0x04:チェックキャラクタを可読文字に表示、
 *     Code128は 0x08:接頭文字(帳票のエスケープ文字)を使う 0x10:EAN128 0x20:EAN128で記号を使う(除外文字は先頭文字列m_szBuf)、
 *     NW7は 0x18:チェックデジット方式(0〜3)
 * <li>m_sOrientation 文字の向き(1:左90度 2:180度 3:右90度)に合わせてシンボルを回す
 * </ul>
 * クワイエットゾーンは自動(細バーの10倍。Code128はなし)、NW7のスタート/ストップはデータに無ければ'a'。
 * 可読文字はOCR-Bで、高さは文字を含むバーの長さの1/5。
 */
public class CPPStdPrintSysSymbol {

	// バーコード種別(m_sBarType)
	static final int BARTYPE_CODE39 = 1;
	static final int BARTYPE_NW7 = 2;
	static final int BARTYPE_INDUSTRIAL = 3;
	static final int BARTYPE_CODE128 = 4;

	// 可読文字のフォント
	static final String FONTNAME_HUMANREADABLE = "JBCC OCR-B";

	// エンコードするデータ
	String stSrcData;
	// シンボルの左上(twip)
	int X;
	int Y;
	// シンボルの全長(1/1000mm、両側のクワイエットゾーンを含む)
	int Width;
	// 可読文字を含むバーの長さ(twip)
	int Height;
	// 方向 0:左から 1:上から 2:右から 3:下から
	int bPrnDir;
	// 細バー幅(1/1000mm)
	int NarrowbarWidth;
	// 太バー幅、キャラクタ間隔の細バーに対する比(1/10倍)
	int WidePerNarrow;
	int GapPerNarrow;
	// クワイエットゾーン(0.1mm、負数なら自動)
	int QuietZone;
	// バー幅の調整(細バー幅に対する%)
	int BarWidthAdj;
	// 可読文字の高さ(twip)
	int fontHeight;
	// 可読文字を印字する
	boolean blCharPrint;
	// チェックキャラクタを付加する(0/1)
	int iCheck;
	// チェックキャラクタを可読文字に表示する
	boolean blCheckPrint;
	// NW7のチェックデジット方式
	int iCheckDegitType;
	// バーコード種別
	int barcodetype;
	// Code128: EAN128、EAN128で記号を使う、接頭文字を使う
	boolean blEAN128;
	boolean blUseSignCharWithEAN128;
	boolean blUsedSpecialChar;
	// Code128: 接頭文字
	byte specialChar;
	// Code128: EAN128の除外文字
	char[] szExclusionCharacter;
	// NW7: データに無い場合のスタート/ストップ(0〜14: a,b,c,d,A,B,C,D,t,n,*,e,T,N,E)
	int StartChar;
	int StopChar;

	public CPPStdPrintSysSymbol() {
	}

	/**
	 * バーコード種別のクラスでデータをエンコードする。
	 * @param x オブジェクトの左(twip)
	 * @param y オブジェクトの上(twip)
	 * @param width オブジェクトの幅(twip)
	 * @param height オブジェクトの高さ(twip)
	 * @param focd テキストオブジェクト
	 * @param szData データ
	 * @param byEscape 帳票のエスケープ文字
	 * @return バーと可読文字。種別が対象外かデータがエンコードできなければnull
	 */
	public CSymbol encodeSymbol(int x, int y, int width, int height, CPPDDV3FormObjCharData focd, char[] szData, byte byEscape) {
		CPPStdPrintSysSymbol symbol;
		// An unknown bar type returns null before the data is looked at, so a null data array is
		// only checked for the four known types.
		switch (focd.m_sBarType) {
		case BARTYPE_CODE39:
			symbol = new CPPStdPrintSysSymbolCode39();
			break;
		case BARTYPE_NW7:
			symbol = new CPPStdPrintSysSymbolNw7();
			break;
		case BARTYPE_INDUSTRIAL:
			symbol = new CPPStdPrintSysSymbolIndustrial();
			break;
		case BARTYPE_CODE128:
			symbol = new CPPStdPrintSysSymbolCode128();
			break;
		default:
			return null;
		}
		if (szData == null) {
			return null;
		}
		symbol.stSrcData = new String(szData);
		symbol.X = x;
		symbol.Y = y;
		// 文字の向きの回転(左90度で下から、右90度で上から)
		switch (focd.m_sOrientation) {
		// The direction runs against the numbering: orientation 1 gives direction 3, 3 gives 1,
		// and 2 stays 2. Any other value draws from the left.
		case 1:
			symbol.bPrnDir = 3;
			break;
		case 2:
			symbol.bPrnDir = 2;
			break;
		case 3:
			symbol.bPrnDir = 1;
			break;
		default:
			symbol.bPrnDir = 0;
			break;
		}
		// 縦向きではオブジェクトの幅がバーの長さ
		symbol.Height = (symbol.bPrnDir == 1 || symbol.bPrnDir == 3) ? width : height;
		// Density is in 600 dpi pixels, and 25400 is thousandths of a millimetre per inch. For
		// example, density 3 gives 76200 / 600 = 127 in integer division.
		symbol.NarrowbarWidth = focd.m_sBarDensity * 25400 / 600;
		symbol.WidePerNarrow = focd.m_sBarRateWideNarrow;
		symbol.GapPerNarrow = focd.m_sBarRateGapNarrow;
		// -1 selects the automatic quiet zone in getBarcodeWidth.
		symbol.QuietZone = -1;
		symbol.BarWidthAdj = focd.m_sBarWidthAdjust;
		symbol.blCharPrint = (focd.m_sBarOption & 0x01) > 0;
		// With readable text on, a bar length of 1000 twips gives text 200 twips high; with it
		// off, the height is 0.
		symbol.fontHeight = symbol.blCharPrint ? symbol.Height / 5 : 0;
		symbol.iCheck = (focd.m_sBarOption & 0x02) > 0 ? 1 : 0;
		symbol.blCheckPrint = (focd.m_sBarOption & 0x04) > 0;
		symbol.blUsedSpecialChar = (focd.m_sBarOption & 0x08) > 0;
		symbol.blEAN128 = (focd.m_sBarOption & 0x10) > 0;
		symbol.blUseSignCharWithEAN128 = (focd.m_sBarOption & 0x20) > 0;
		// These are the same two bits read just above as the Code128 prefix and EAN128 flags;
		// shifted down, they give a value from 0 to 3.
		symbol.iCheckDegitType = (focd.m_sBarOption & 0x18) >> 3;
		symbol.barcodetype = focd.m_sBarType;
		symbol.specialChar = byEscape;
		symbol.szExclusionCharacter = focd.m_szBuf;
		return symbol.encode();
	}

	/**
	 * エンコード処理(種別ごとのクラスで実装)
	 * @return 対象外の種別はnull
	 */
	protected CSymbol encode() {
		// The base class has no encoding of its own, so it returns null and nothing is printed.
		return null;
	}

	/**
	 * 1/1000mmをtwipに変換
	 */
	protected int changeMMToLog(int v) {
		// 1440 twips and 25400 thousandths of a millimetre both make one inch. For example, 127
		// gives 7.2, which rounds to 7.
		return (int) Math.round(v * 1440.0 / 25400.0);
	}

	/**
	 * 描画するバーに足す幅(twip)
	 * @param iNarrowbarWidth 細バー幅(1/1000mm)
	 * @param iBarWidthAdj 調整(細バー幅に対する%)
	 */
	protected int narrowpixelget(int iNarrowbarWidth, int iBarWidthAdj) {
		// The percentage is applied in thousandths of a millimetre before converting, and it may
		// be negative. For example, 127 at 10 % is 12, which converts to 1 twip.
		return changeMMToLog(iNarrowbarWidth * iBarWidthAdj / 100);
	}

	/**
	 * シンボルの全長(1/1000mm、両側のクワイエットゾーンとチェックキャラクタを含む)
	 * @param iNumChars データのキャラクタ数(Code128はスタートからストップまでのキャラクタ数)
	 * @param iBarcodeType バーコード種別
	 */
	protected int getBarcodeWidth(int iNumChars, int iBarcodeType) {
		int iNarrow = NarrowbarWidth;
		int iWide = NarrowbarWidth * WidePerNarrow / 10;
		int iGap = NarrowbarWidth * GapPerNarrow / 10;
		// The automatic zone is ten narrow bars per side, so 1270 for a 127 bar. A set zone is in
		// 0.1 mm, hence the factor 100.
		int iQuiet = (QuietZone < 0) ? iNarrow * 10 : QuietZone * 100;
		int iChars, iLen;
		switch (iBarcodeType) {
		case BARTYPE_CODE39:
			// スタート/ストップを含め、1キャラクタは細6本と太3本
			iChars = iNumChars + 2 + iCheck;
			// Example: narrow 127, ratio 25 giving a wide bar of 317, gap ratio 10 giving 127,
			// three data characters and no check. Five characters of 1713 plus 4 gaps of 127 give
			// 9073, and 11613 with both quiet zones.
			iLen = iChars * (iNarrow * 6 + iWide * 3) + (iChars - 1) * iGap;
			break;
		case BARTYPE_NW7:
			// 1キャラクタは7本で、数字と'-','$'は太2本、それ以外(記号、スタート/ストップ)は太3本。チェックキャラクタは数字と数える
			iChars = iNumChars + 2 + iCheck;
			// The check character, when present, is counted as two wide bars, like a digit.
			int iNumWide = 2 * iCheck;
			for (int i = 0; i < stSrcData.length(); i++) {
				iNumWide += ("0123456789-$".indexOf(stSrcData.charAt(i)) >= 0) ? 2 : 3;
			}
			// When the data string is two characters longer than iNumChars, this term adds
			// nothing. When they are equal, as for "123" with 3, it adds 6 for the start and stop.
			iNumWide += 3 * (iNumChars + 2 - stSrcData.length());	// データに無いスタート/ストップ
			// Every character is counted as seven narrow elements, and each wide element then adds
			// the difference. "123" with the sizes above gives 4445 + 12 × 190 + 4 × 127 = 7233.
			iLen = iChars * 7 * iNarrow + iNumWide * (iWide - iNarrow) + (iChars - 1) * iGap;
			break;
		case BARTYPE_INDUSTRIAL:
			// スタート(太太細)、数字ごとに太2本と細3本、ストップ(太細太)。バーの間ごとに間隔
			iChars = iNumChars + iCheck;
			// Two digits with the sizes above: 2 × 761 for start and stop, plus 2 × 1015 for the
			// digits, plus 15 gaps of 127, make 5457.
			iLen = (iWide * 2 + iNarrow) * 2 + iChars * (iWide * 2 + iNarrow * 3) + (5 + iChars * 5) * iGap;
			break;
		case BARTYPE_CODE128:
			// ストップは13モジュール、それ以外は11モジュール。自動ではクワイエットゾーンなし
			iLen = (iNumChars * 11 + 2) * iNarrow;
			if (QuietZone < 0) {
				iQuiet = 0;
			}
			break;
		default:
			iLen = 0;
			break;
		}
		// An unknown type leaves only the two quiet zones.
		return iLen + iQuiet * 2;
	}

	/**
	 * 可読文字を設定する(X, Yを動かす前に呼ぶ)。<br>
	 * 1行(文字幅は高さの半分とみなす)がシンボルの全長に収まらなければ2行にする。
	 * 文字帯はバーの下側(0:下 1:左 2:上 3:右)に、バーに近い方から1行目を置く。
	 */
	protected void setHumanReadableInfo(CSymbol sym, String text) {
		// Width must already hold the full symbol length; 11613 converts to 658 twips.
		int iLength = changeMMToLog(Width);
		// Each character is taken as half the text height wide. At height 200, seven characters
		// need 700 twips, more than 658, so the text splits.
		if (text.length() * fontHeight / 2 > iLength) {
			// Rounding up gives the first line the extra character, so seven characters split 4
			// and 3.
			int iHalf = (text.length() + 1) / 2;
			sym.stText = new String[] { text.substring(0, iHalf), text.substring(iHalf) };
		} else {
			sym.stText = new String[] { text };
		}
		int iLines = sym.stText.length;
		sym.rectText = new Rectangle[iLines];
		sym.iFontHeight = new int[iLines];
		sym.stFontFaceName = new String[iLines];
		sym.iTextPosition = new int[iLines];
		for (int i = 0; i < iLines; i++) {
			switch (bPrnDir) {
			case 1:
				sym.rectText[i] = new Rectangle(X + (iLines - 1 - i) * fontHeight, Y, fontHeight, iLength);
				break;
			case 2:
				sym.rectText[i] = new Rectangle(X, Y + (iLines - 1 - i) * fontHeight, iLength, fontHeight);
				break;
			case 3:
				sym.rectText[i] = new Rectangle(X + Height - (iLines - i) * fontHeight, Y, fontHeight, iLength);
				break;
			default:
				sym.rectText[i] = new Rectangle(X, Y + Height - (iLines - i) * fontHeight, iLength, fontHeight);
				break;
			}
			sym.iFontHeight[i] = fontHeight;
			sym.stFontFaceName[i] = FONTNAME_HUMANREADABLE;
			sym.iTextPosition[i] = 1;	// 中央
		}
	}
}
