/*
 * Wraps the PDF output's state calls for font, text scaling, character spacing, lines and colours,
 * and records each value it sends. setPDF must run before any setter that writes to the PDF, and
 * setDefFileVersion picks which dash-pattern family setLineDash uses. The setPDF* methods at the
 * end change only the recorded values and make no PDF calls.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;

import jp.co.dalvalio.pp.pdf.font.CDefaultFontMgr;
import jp.co.dalvalio.pp.pdf.lib.IPDFLibUseLineData;

/*****************************************************************************
					Name    :   CPDFCommon.java
					Note    :   フォント・線・色の現在値を保持し、PDFへ設定する
****************************************************************************/
class CPDFCommon {

	private PDF		m_PDF;
	/**
	 * Only the value 4 is checked, and it switches setLineDash to the alternative pattern tables.
	 */
	private int		m_iDefFileVersion;			// 帳票定義バージョン（4 は PPW の線種パターン）

	// フォント
	private String	m_szPDFFont;				// フォントファイル（パスまたはURL）
	private double	m_dPDFFontSize;
	private short	m_sPDFFontNo;
	private byte	m_bPDFFontType;
	private byte	m_bPDFFontDirection;		// 1:縦書き
	/**
	 * Stored as a percentage, where 100 means unscaled.
	 */
	private double	m_dPDFTextWide;				// 文字幅拡張量（％）
	private double	m_dCharPitch;				// 文字間隔（ポイント）

	// 線
	private double	m_dPDFLineWidth;
	private byte	m_bPDFLineType;
	private byte	m_bPDFLineCap;

	// 色
	private int		m_iPDFStrokeColorR, m_iPDFStrokeColorG, m_iPDFStrokeColorB;
	private int		m_iPDFFillColorR, m_iPDFFillColorG, m_iPDFFillColorB;

	void setDefFileVersion(int iDefFileVersion) {
		m_iDefFileVersion = iDefFileVersion;
	}

	void setPDF(PDF pdf) {
		m_PDF = pdf;
	}

	// 線の色
	void setStrokeColor(int r, int g, int b) {
		m_iPDFStrokeColorR = r;
		m_iPDFStrokeColorG = g;
		m_iPDFStrokeColorB = b;
		m_PDF.setStrokeColor(r, g, b);
	}

	// 塗潰しの色（種別 0:なし 1:指定色 2～7:網掛け）
	void setFillColor(int r, int g, int b, byte bFillType) {
		// Fill types 2 to 7 turn each channel into a shaded value through COperationCalculate;
		// other types pass the given colour through unchanged.
		if (bFillType >= 2 && bFillType <= 7) {
			r = COperationCalculate.getFillColor(bFillType, (short) r);
			g = COperationCalculate.getFillColor(bFillType, (short) g);
			b = COperationCalculate.getFillColor(bFillType, (short) b);
		}
		m_iPDFFillColorR = r;
		m_iPDFFillColorG = g;
		m_iPDFFillColorB = b;
		m_PDF.setFillColor(r, g, b);
	}

	// 文字色（文字は塗潰しの色で描かれる）
	void setTextColor(int r, int g, int b) {
		// Text is painted with the fill colour, so this also replaces any fill colour set before
		// it.
		setFillColor(r, g, b, (byte) 1);
	}

	/**
	 * フォントを作成してPDFに設定する
	 * @param sFontNo フォント種別番号（18,20,102:明朝系 19:Pゴシック 20:P明朝 101,102:縦書き その他:ゴシック）
	 * @param bFontType フォント種類
	 * @param bDirection 1:縦書き
	 * @param dSize フォントサイズ（ポイント）
	 */
	void makeFont(short sFontNo, byte bFontType, byte bDirection, double dSize) {
		String szFont;
		// Numbers 18 and 102 share the IPAMincho file, 19 and 20 each have their own file, and
		// every other number, 101 included, uses the IPAGothic file.
		switch (sFontNo) {
			case 18:
			case 102:
				szFont = CDefaultFontMgr.getFontPath_IPAMincho();
				break;
			case 19:
				szFont = CDefaultFontMgr.getFontPath_IPAPGothic();
				break;
			case 20:
				szFont = CDefaultFontMgr.getFontPath_IPAPMincho();
				break;
			default:
				szFont = CDefaultFontMgr.getFontPath_IPAGothic();
				break;
		}
		m_szPDFFont = szFont;
		m_sPDFFontNo = sFontNo;
		m_bPDFFontType = bFontType;
		// 101 and 102 are always written vertically whatever direction is passed, which matches
		// the check in CObjectText.
		m_bPDFFontDirection = (sFontNo == 101 || sFontNo == 102) ? 1 : bDirection;
		m_dPDFFontSize = dSize;
		m_PDF.setFont(szFont, m_bPDFFontDirection == 1, dSize);
		// 0x01 斜体、0x02 太字（0～3 以外の値は標準）
		int iStyle = (bFontType >= 0 && bFontType <= 3) ? bFontType : 0;
		m_PDF.setFontStyle((iStyle & 0x02) != 0, (iStyle & 0x01) != 0);
	}

	// 文字幅拡張量（％）
	void setHorizonScale(double dScale) {
		m_dPDFTextWide = dScale;
		m_PDF.setHorizontalScaling(dScale);
	}

	// 文字間隔（ポイント）
	void setCharPitch(double dPitch) {
		m_dCharPitch = dPitch;
		m_PDF.setCharacterSpacing(dPitch);
	}

	/**
	 * 線種と線の幅を設定する（線種 0,1:実線 2:破線 3:点線 4:一点鎖線 5:二点鎖線）
	 * パターンは線の幅が1ポイントを超える分だけ拡大する
	 */
	void setLineDash(byte bLineStyle, double dLineWidth) {
		double[] dPattern = null;
		boolean blPPW = (m_iDefFileVersion == 4);
		switch (bLineStyle) {
			// Styles 0 and 1, and any value outside 2 to 5, leave the pattern null.
			case 2: dPattern = blPPW ? IPDFLibUseLineData.LINESTYLE_PATTERN_DOTLONG_PPW : IPDFLibUseLineData.LINESTYLE_PATTERN_DOTLONG_PPFP; break;
			case 3: dPattern = blPPW ? IPDFLibUseLineData.LINESTYLE_PATTERN_DOTSHORT_PPW : IPDFLibUseLineData.LINESTYLE_PATTERN_DOTSHORT_PPFP; break;
			case 4: dPattern = blPPW ? IPDFLibUseLineData.LINESTYLE_PATTERN_ONEDOTDASH_PPW : IPDFLibUseLineData.LINESTYLE_PATTERN_ONEDOTDASH_PPFP; break;
			case 5: dPattern = blPPW ? IPDFLibUseLineData.LINESTYLE_PATTERN_TWODOTDASH_PPW : IPDFLibUseLineData.LINESTYLE_PATTERN_TWODOTDASH_PPFP; break;
		}
		if (dPattern != null) {
			// The array is cloned so the scaling below never alters the shared constant arrays.
			dPattern = dPattern.clone();
			// Once the width exceeds 1, the pattern is multiplied by the full width: a width of 2
			// doubles every dash and gap, while 0.5 leaves them unchanged.
			if (dLineWidth > 1) {
				for (int i = 0; i < dPattern.length; i++) {
					dPattern[i] *= dLineWidth;
				}
			}
		}
		m_bPDFLineType = bLineStyle;
		m_dPDFLineWidth = dLineWidth;
		// The width is sent before the pattern, and both are sent even when the pattern is null.
		m_PDF.setLineWidth(dLineWidth);
		m_PDF.setLineDash(dPattern);
	}

	// 線の端の形状（0:バット 1:丸 2:四角）
	void setLineCap(byte bLineCap) {
		m_bPDFLineCap = bLineCap;
		m_PDF.setLineCap(bLineCap);
	}

	// 現在値のリセット（PDFへは次の設定時に反映される）
	void setPDFFont(String szPDFFont) {
		m_szPDFFont = szPDFFont;
	}
	void setPDFFontSize(double dPDFFontSize) {
		m_dPDFFontSize = dPDFFontSize;
	}
	void setPDFFontNo(short sPDFFontNo) {
		m_sPDFFontNo = sPDFFontNo;
	}
	void setPDFFontType(byte bPDFFontType) {
		m_bPDFFontType = bPDFFontType;
	}
	void setPDFFontDirection(byte bPDFFontDirection) {
		m_bPDFFontDirection = bPDFFontDirection;
	}
	void setPDFTextWide(double dPDFTextWide) {
		m_dPDFTextWide = dPDFTextWide;
	}
	void setPDFLineWidth(double dPDFLineWidth) {
		m_dPDFLineWidth = dPDFLineWidth;
	}
	void setPDFLineType(byte bPDFLineType) {
		m_bPDFLineType = bPDFLineType;
	}
	void setPDFLineCap(byte bPDFLineCap) {
		m_bPDFLineCap = bPDFLineCap;
	}
	void setPDFStrokeColorR(int iR) {
		m_iPDFStrokeColorR = iR;
	}
	void setPDFStrokeColorG(int iG) {
		m_iPDFStrokeColorG = iG;
	}
	void setPDFStrokeColorB(int iB) {
		m_iPDFStrokeColorB = iB;
	}
	void setPDFFillColorR(int iR) {
		m_iPDFFillColorR = iR;
	}
	void setPDFFillColorG(int iG) {
		m_iPDFFillColorG = iG;
	}
	void setPDFFillColorB(int iB) {
		m_iPDFFillColorB = iB;
	}
}
