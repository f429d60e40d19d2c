/*
 * Draws one single-line text object into a rectangular print area of a PDF page. drawText loads
 * the area, angle, colour, scale and font through setTextArea, may shrink the font to fit, picks
 * the line's offset across the area and hands off to drawOneLine. Layout is computed in area-local
 * coordinates (u along the text, v across lines, from the area's top-left corner), and toPage maps
 * each point to the page for the current angle or for vertical writing. The fields set by
 * setTextArea and setFontSize are shared state, so setPDFHEAD and then setTextArea must run before
 * any measuring or drawing.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;
import com.brainsellers.pdf.page.PDFShowText;
import com.brainsellers.pdf.page.PDFTextMatrix;

/*****************************************************************************
					Name    :   CObjectText.java
					Note    :   単行テキストを印字エリアに描画する
****************************************************************************/
class CObjectText {

	/**
	 * Receives the text matrices, strings and lines, and also measures glyph widths in
	 * getCharWide.
	 */
	protected PDF pdf;
	protected CPDFCommon HEAD;

	// 描画中テキストの配置（文字方向の座標 u、行方向の座標 v を印字エリア左上からとる）
	private double m_dBoxLeft;			// 印字エリア左（ページ上）
	/**
	 * Page y falls as v grows, because toPage subtracts offsets from this value.
	 */
	private double m_dBoxTop;			// 印字エリア上端（ページ上）
	private double m_dBoxPageWide;		// 印字エリア幅（ページ上）
	private double m_dBoxPageHeight;	// 印字エリア高さ（ページ上）
	/**
	 * setTextArea normalises this to 0..359 and sets it to 0 for vertical text; toPage treats any
	 * value other than 90, 180 and 270 like 0.
	 */
	private int    m_iAngle;			// 角度（0,90,180,270 反時計回り）
	private boolean m_blVertical;		// 縦書き
	/**
	 * A value of 1.0 means no stretch; a character width of 150 gives 1.5.
	 */
	protected double m_dScale;			// 文字幅拡張量（倍率）
	protected double m_dFontSize;		// フォントサイズ
	/**
	 * Distance from the top of a line to its baseline, added to the line top in drawOneLine.
	 */
	protected double m_dAsc;			// アセント

	//Out_HEADを設定する
	void setPDFHEAD(PDF Out_PDF, CPDFCommon Out_HEAD) {
		pdf = Out_PDF;
		HEAD = Out_HEAD;
	}

	//単行テキストを1つ分作成する
	void drawText(CDataText TData) throws CPPFPException {
		try {
			setTextArea(TData);
			String szText = changeFugo(TData, TData.getTextString());
			// 単行では改行コードを印字しない
			szText = szText.replace("\r", "").replace("\n", "");
			double dWide = getAreaWide();
			// 文字縮小：エリア幅に収まるまでフォントを小さくする
			if (TData.getAdjustFontSize() == 1 && !m_blVertical) {
				double dTextWide = getTextWide(TData, szText);
				if (dTextWide > dWide && dTextWide > 0) {
					// The dTextWide > 0 test guards the division; for example, a text width of 120
					// in an area of 100 scales a 10-point font to 10 * 100 / 120 ≈ 8.33.
					setFontSize(TData, m_dFontSize * dWide / dTextWide);
				}
			}
			// 縦位置：3,4 は単行では中央とする
			double dLineTop;
			// Case 0 puts the line at the area top and case 2 flush with the bottom; every other
			// value, including 1, centres it, so an area height of 30 with a 10-point font gives
			// 10.
			switch (TData.getTextMultiLinePos()) {
				case 0:
					dLineTop = 0;
					break;
				case 2:
					dLineTop = getAreaHeight() - m_dFontSize;
					break;
				default:
					dLineTop = (getAreaHeight() - m_dFontSize) / 2;
					break;
			}
			drawOneLine(TData, szText, dLineTop);
		} catch (Exception e) {
			// Any failure, including a runtime exception from the PDF calls, becomes the single
			// code 860, and the caught exception is not passed on.
			throw new CPPFPException(860);
		}
	}

	/**
	 * 印字エリア・角度・フォントを設定する
	 */
	protected void setTextArea(CDataText TData) {
		m_dBoxLeft = TData.getTextPosX();
		m_dBoxTop = TData.getTextPosY();
		// The double modulo maps any angle into 0..359: -90 becomes 270 and 450 becomes 90.
		m_iAngle = ((TData.getTextAngle() % 360) + 360) % 360;
		// Font numbers 101 and 102 force vertical writing whatever the direction flag says, and
		// vertical text is laid out unrotated.
		m_blVertical = TData.getTextDirection() == 1 || TData.getTextFontNo() == 101 || TData.getTextFontNo() == 102;
		if (m_blVertical) m_iAngle = 0;
		// 90度・270度のエリア幅・高さは文字方向でとられているため、ページ上では入れ替える
		if (m_iAngle == 90 || m_iAngle == 270) {
			m_dBoxPageWide = TData.getTextBoxHeight();
			m_dBoxPageHeight = TData.getTextBoxWide();
		} else {
			m_dBoxPageWide = TData.getTextBoxWide();
			m_dBoxPageHeight = TData.getTextBoxHeight();
		}
		// Character width is a percentage, and zero or a negative value means 100%.
		m_dScale = TData.getTextCharWide() > 0 ? TData.getTextCharWide() / 100.0 : 1.0;
		HEAD.setTextColor(TData.getTextColorR(), TData.getTextColorG(), TData.getTextColorB());
		// Vertical text gets no horizontal scaling, because getCharWide uses the font size as each
		// character cell there.
		HEAD.setHorizonScale(m_blVertical ? 100 : m_dScale * 100);
		m_dFontSize = 0;
		setFontSize(TData, TData.getTextFontSize());
	}

	// フォントサイズを設定する（アセントはサイズに比例させる）
	protected void setFontSize(CDataText TData, double dSize) {
		// The ascent keeps the data's ratio of ascent to font size, so shrinking stays
		// proportional, with 0.86 when the font size is not positive; ascent 8.6 at size 10 shrunk
		// to 8 gives 6.88.
		double dAscRate = TData.getTextFontSize() > 0 ? TData.getTextAsc() / TData.getTextFontSize() : 0.86;
		m_dFontSize = dSize;
		m_dAsc = dSize * dAscRate;
		HEAD.makeFont(TData.getTextFontNo(), TData.getTextFontType(), TData.getTextDirection(), dSize);
	}

	// 文字方向のエリア長さ
	protected double getAreaWide() {
		// In vertical mode or at 90 and 270 degrees, the text runs along the page's vertical side,
		// so the page height is the length the text can use.
		return (m_blVertical || m_iAngle == 90 || m_iAngle == 270) ? m_dBoxPageHeight : m_dBoxPageWide;
	}

	// 行方向のエリア長さ
	protected double getAreaHeight() {
		return (m_blVertical || m_iAngle == 90 || m_iAngle == 270) ? m_dBoxPageWide : m_dBoxPageHeight;
	}

	// 1文字の幅（文字幅拡張量込み）
	protected double getCharWide(char c) {
		if (m_blVertical) return m_dFontSize;
		// The library width for the current font is multiplied by the stretch, so it matches what
		// setHorizonScale makes the text occupy.
		return pdf.getStringWidth(String.valueOf(c)) * m_dScale;
	}

	// 文字列の幅（文字配置幅込み）
	protected double getTextWide(CDataText TData, String szText) {
		double dWide = 0;
		for (int i = 0; i < szText.length(); i++) {
			dWide += getCharWide(szText.charAt(i)) + TData.getTextCharSpace();
		}
		// The loop adds one spacing after every character, and the last one is removed: three
		// characters of 10 with spacing 2 give 34.
		return szText.length() > 0 ? dWide - TData.getTextCharSpace() : 0;
	}

	// 符号変換：'-' を指定の記号に置き換える
	protected String changeFugo(CDataText TData, String szText) {
		switch (TData.getTextFugoChange()) {
			// Modes 1 to 4 each put a different fixed symbol in place of every hyphen; other modes
			// leave the text unchanged.
			case 1: return szText.replace('-', '\u25b3');
			case 2: return szText.replace('-', '\u25b2');
			case 3: return szText.replace('-', '\u25bd');
			case 4: return szText.replace('-', '\u25bc');
			default: return szText;
		}
	}

	protected void drawOneLine(CDataText TData, String szText, double dLineTop) {
		drawOneLine(TData, szText, dLineTop, 0);
	}

	/**
	 * 1行を描画する
	 * @param dLineTop 行の上端（エリア上端から行方向への距離）
	 * @param dIndent 字下げ（文字方向）
	 */
	protected void drawOneLine(CDataText TData, String szText, double dLineTop, double dIndent) {
		int iLength = szText.length();
		// An empty line draws nothing, not even an underline or strike-out.
		if (iLength == 0) return;
		// The indent shortens the available length and is added to the start only after alignment,
		// so alignment is relative to the indented region.
		double dWide = getAreaWide() - dIndent;
		double dSpace = TData.getTextCharSpace();
		double dTextWide = getTextWide(TData, szText);
		double dStart = 0;
		boolean blEachChar = m_blVertical;
		double dPitch = -1;		// 固定ピッチのマス幅
		switch (TData.getTextPos()) {
			case 1:	// 中央
				dStart = (dWide - dTextWide) / 2;
				break;
			case 2:	// 右
				dStart = dWide - dTextWide;
				break;
			case 3:	// 均等（両端に半分の間隔）
			case 4:	// 両端揃え
				if (iLength == 1) {
					dStart = (dWide - dTextWide) / 2;
				} else {
					// Case 3 spreads the leftover evenly with half a gap at each end: area 100,
					// glyphs totalling 70 and 3 characters give gaps of 10 and a start of 5; case
					// 4 puts all of it between characters, 30 / 2 = 15, starting at 0.
					double dCharsWide = dTextWide - dSpace * (iLength - 1);
					if (TData.getTextPos() == 3) {
						dSpace = (dWide - dCharsWide) / iLength;
						dStart = dSpace / 2;
					} else {
						dSpace = (dWide - dCharsWide) / (iLength - 1);
					}
					// Underlines then span the whole evenly spread width, less the half gaps at
					// the ends.
					dTextWide = dWide - dStart * 2;
				}
				break;
			case 10:	// 固定ピッチ（左・中央・右）
			case 11:
			case 12:
				// The area is split into iGrid equal cells (the text length when no pitch count is
				// given), and each character is centred in its cell; width 100, 5 cells, 3
				// characters and right alignment give a pitch of 20 and a start of 40.
				int iGrid = TData.getTextKoteiPitch() > 0 ? TData.getTextKoteiPitch() : iLength;
				dPitch = dWide / iGrid;
				if (TData.getTextPos() == 11) dStart = (iGrid - iLength) * dPitch / 2;
				if (TData.getTextPos() == 12) dStart = (iGrid - iLength) * dPitch;
				dTextWide = dPitch * iLength;
				blEachChar = true;
				break;
			default:	// 左
				break;
		}
		dStart += dIndent;
		double dBase = dLineTop + m_dAsc;
		if (!blEachChar) {
			// 文字間隔は文字幅拡張量で拡大されるため、その分を戻して設定する
			HEAD.setCharPitch(dSpace / m_dScale);
			showText(szText, dStart, dBase);
		} else {
			HEAD.setCharPitch(0);
			// Vertical text and fixed pitch are drawn one character at a time, with the library
			// spacing at 0, because the gaps are applied by moving dU.
			double dU = dStart;
			for (int i = 0; i < iLength; i++) {
				char c = szText.charAt(i);
				double dCharWide = getCharWide(c);
				if (m_blVertical) {
					// 縦書きの文字は上端中央が原点
					showText(String.valueOf(c), dU + (dPitch > 0 ? (dPitch - dCharWide) / 2 : 0), dLineTop + m_dFontSize / 2);
				} else {
					showText(String.valueOf(c), dU + (dPitch > 0 ? (dPitch - dCharWide) / 2 : 0), dBase);
				}
				// The position advances by one cell in fixed pitch, or else by the character width
				// plus the spacing, which for cases 3 and 4 is the widened gap.
				dU += dPitch > 0 ? dPitch : dCharWide + dSpace;
			}
		}
		// 下線・打ち消し線（文字色、太さはフォントサイズの7.5%）
		if (TData.getTextUnderLine() == 1 || TData.getTextStrikeOut() == 1) {
			HEAD.setStrokeColor(TData.getTextColorR(), TData.getTextColorG(), TData.getTextColorB());
			// Style 1 sets no dash pattern in setLineDash, and cap 0 keeps the line ends exactly
			// at dStart and dStart + dTextWide.
			HEAD.setLineDash((byte) 1, m_dFontSize * 0.075);
			HEAD.setLineCap((byte) 0);
			if (TData.getTextUnderLine() == 1) {
				// In vertical mode the underline sits at the bottom of the cell; otherwise it sits
				// a tenth of the font size below the baseline.
				double dV = m_blVertical ? dLineTop + m_dFontSize : dBase + m_dFontSize * 0.1;
				drawFrameLine(dStart, dV, dStart + dTextWide, dV);
			}
			if (TData.getTextStrikeOut() == 1) {
				// Strike-out goes through the middle of the cell when vertical; otherwise it sits
				// 35% of the ascent above the baseline.
				double dV = m_blVertical ? dLineTop + m_dFontSize / 2 : dBase - m_dAsc * 0.35;
				drawFrameLine(dStart, dV, dStart + dTextWide, dV);
			}
		}
	}

	// エリア上の座標（u:文字方向, v:行方向）からページ上の座標へ
	private double[] toPage(double u, double v) {
		// Vertical columns run right to left: v moves left from the area's right edge and u moves
		// down from the top.
		if (m_blVertical) {
			return new double[] { m_dBoxLeft + m_dBoxPageWide - v, m_dBoxTop - u };
		}
		switch (m_iAngle) {
			case 90:
				// At 90 degrees the text reads upward from the bottom-left corner, so u raises
				// page y from the area bottom and v moves right.
				return new double[] { m_dBoxLeft + v, m_dBoxTop - m_dBoxPageHeight + u };
			case 180:
				// At 180 degrees u runs leftward from the right edge and v upward from the bottom.
				return new double[] { m_dBoxLeft + m_dBoxPageWide - u, m_dBoxTop - m_dBoxPageHeight + v };
			case 270:
				return new double[] { m_dBoxLeft + m_dBoxPageWide - v, m_dBoxTop - u };
			default:
				return new double[] { m_dBoxLeft + u, m_dBoxTop - v };
		}
	}

	// 文字列を表示する
	private void showText(String szText, double u, double v) {
		double[] dPos = toPage(u, v);
		PDFTextMatrix matrix = new PDFTextMatrix();
		matrix.translate(dPos[0], dPos[1]);
		matrix.rotate(m_iAngle);
		pdf.setOperator(matrix);
		pdf.setOperator(new PDFShowText(szText));
	}

	// エリア上の線を描く
	private void drawFrameLine(double u1, double v1, double u2, double v2) {
		double[] p1 = toPage(u1, v1);
		double[] p2 = toPage(u2, v2);
		// The library takes one array of x values and one of y values, not two points.
		pdf.strokeLine(new double[] { p1[0], p2[0] }, new double[] { p1[1], p2[1] });
	}
}
