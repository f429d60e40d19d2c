/*
 * Lays out wrapped text. It normalises line breaks, splits each paragraph into lines that fit the
 * area width, works out a top offset and pitch from the vertical-position code, and draws each
 * line through drawOneLine. Area size, font size, width measurement and symbol conversion come
 * from members inherited from CObjectText, and setTextArea runs first so that the area values are
 * set before any measuring.
 */
package jp.co.dalvalio.pp.pdf;

import java.util.ArrayList;
import java.util.List;

import jp.co.dalvalio.pp.CMyUtil;

/*****************************************************************************
					Name    :   CObjectMultiText.java
					Note    :   複数行テキストをエリア幅で行に分割して描画する
****************************************************************************/
class CObjectMultiText extends CObjectText {

	//複数行テキストを1つ分作成する
	void doDivision(CDataText TData) throws CPPFPException {
		try {
			setTextArea(TData);
			// Symbols are converted before any measuring, so the widths are taken from the text
			// that is actually drawn.
			String szText = changeFugo(TData, TData.getTextString());
			// 文字列「\n」を改行とする
			if (TData.getTextEn() == 1) {
				// This replaces the two-character sequence backslash and n, not a real newline.
				szText = szText.replace("\\n", "\n");
			}
			// CRLF and a lone CR both become LF, so the split below sees only one kind of break.
			szText = szText.replace("\r\n", "\n").replace('\r', '\n');

			// 箇条書き：記号の幅だけ各行を字下げする
			String szMark = (TData.getTextKajo() == 1 && TData.getTextKajoMark() != null) ? TData.getTextKajoMark() : "";
			// The indent is the mark's width plus one character gap. The gap is added only when a
			// mark is present.
			double dIndent = getTextWide(TData, szMark) + (szMark.length() > 0 ? TData.getTextCharSpace() : 0);

			List<String> lines = new ArrayList<String>();
			// The -1 limit keeps trailing empty strings, so blank lines survive. Each paragraph
			// adds at least one line, so iLines is never zero below.
			for (String szParagraph : szText.split("\n", -1)) {
				// Every line, the first included, wraps at the area width minus the bullet indent.
				divideParagraph(TData, szParagraph, getAreaWide() - dIndent, lines);
			}

			// 縦位置（0:上 1:中央 2:下 3:均等 4:両端）
			int iLines = lines.size();
			double dHeight = getAreaHeight();
			double dPitch = TData.getTextLinePitch();
			// With 3 lines, a font size of 10 and a pitch of 5: total = 30 + 10 = 40. In an area
			// of height 100, case 1 gives a top of 30 and case 2 gives 60.
			double dTotal = iLines * m_dFontSize + (iLines - 1) * dPitch;
			double dTop = 0;
			switch (TData.getTextMultiLinePos()) {
				case 1:
					dTop = (dHeight - dTotal) / 2;
					break;
				case 2:
					dTop = dHeight - dTotal;
					break;
				case 3:
					// With the same numbers, the pitch becomes (100 - 30) / 3 ≈ 23.33 and the top
					// becomes half of that, about 11.67.
					dPitch = (dHeight - iLines * m_dFontSize) / iLines;
					dTop = dPitch / 2;
					break;
				case 4:
					if (iLines > 1) {
						// Here the pitch becomes (100 - 30) / 2 = 35 and the top stays at 0. A
						// single line keeps the given pitch.
						dPitch = (dHeight - iLines * m_dFontSize) / (iLines - 1);
					}
					break;
			}

			for (int i = 0; i < iLines; i++) {
				// Each line's top sits one font size plus one pitch below the previous line's top.
				double dLineTop = dTop + i * (m_dFontSize + dPitch);
				if (i == 0 && szMark.length() > 0) {
					// The first line gets the mark prepended and no indent. Later lines get the
					// indent so they line up after the mark.
					drawOneLine(TData, szMark + lines.get(i), dLineTop);
				} else {
					drawOneLine(TData, lines.get(i), dLineTop, dIndent);
				}
			}
		} catch (Exception e) {
			throw new CPPFPException(860);
		}
	}

	/**
	 * 1段落を行に分割する
	 * 折り返しの位置は、単語の途中で改行しない指定（WordLap）では英数字の並びの前へ、
	 * 禁則処理（Kin）では行頭禁則文字の前の1文字ごと次の行へ、行末禁則文字は次の行へ送る
	 */
	private void divideParagraph(CDataText TData, String szParagraph, double dWide, List<String> lines) {
		StringBuilder sbLine = new StringBuilder();
		double dLineWide = 0;
		double dSpace = TData.getTextCharSpace();
		for (int i = 0; i < szParagraph.length(); i++) {
			char c = szParagraph.charAt(i);
			double dCharWide = getCharWide(c);
			// A break is considered only when the line already holds a character, so a single
			// over-wide character still gets a line of its own.
			if (sbLine.length() > 0 && dLineWide + dSpace + dCharWide > dWide) {
				int iCut = sbLine.length();
				// With "ab cd" held and 'e' arriving, k walks back past 'd' and 'c' to 3, so "ab "
				// is emitted and "cd" is carried over. If the whole line is a word, k reaches 0
				// and the cut stays at the end.
				if (TData.getTextWordLap() == 1 && isWordChar(c)) {
					int k = iCut;
					while (k > 0 && isWordChar(sbLine.charAt(k - 1))) k--;
					if (k > 0) iCut = k;
				}
				if (TData.getTextKin() == 1) {
					// A start-prohibited next character pulls the last held character down with
					// it. This happens only when no word cut has moved the point and more than one
					// character would remain.
					if (iCut == sbLine.length() && iCut > 1 && CMyUtil.indexOfCharArray(IPrintProParameter.cDEFAULT_PROHIBITSTARTWORD, c) >= 0) {
						iCut--;
					}
					// A character that must not end a line moves down to the next line, provided
					// one character is still left behind.
					if (iCut > 1 && CMyUtil.indexOfCharArray(IPrintProParameter.cDEFAULT_PROHIBITENDWORD, sbLine.charAt(iCut - 1)) >= 0) {
						iCut--;
					}
				}
				lines.add(sbLine.substring(0, iCut));
				sbLine.delete(0, iCut);
				// The carried-over tail is measured fresh, because the running total no longer
				// matches its width.
				dLineWide = getTextWide(TData, sbLine.toString());
			}
			// The gap is counted only between characters, never before the first one.
			dLineWide += (sbLine.length() > 0 ? dSpace : 0) + dCharWide;
			sbLine.append(c);
		}
		// Whatever is left, even an empty string, becomes the paragraph's last line.
		lines.add(sbLine.toString());
	}

	// 単語を作る文字（英数字）
	private boolean isWordChar(char c) {
		// Only ASCII letters and digits count. Full-width characters and punctuation never hold a
		// word together.
		return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
	}
}
