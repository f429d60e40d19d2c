/*
 * Turns one text field's raw characters into printable text, using the field's data kind code, its
 * character definition and its font. getDisplayString works in three steps. First it picks a part
 * of the raw data by data kind and display format. Then it may replace digits with kanji numerals.
 * Last it may cut a fixed character range. Each step uses the previous step's result, except the
 * cheque-style numeral step, which rereads the raw data. getTextControlOption copies layout
 * settings from the same definition, and setData swaps the data that later calls read.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Color;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataFont;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjDraw;

/**
 * 文字列の描画オブジェクト。表示形式や漢数字の設定に応じた表示用文字列を生成します。
 */
public class CPPStdPrintSysJob2ObjString extends CPPStdPrintSysJob2Obj {
	char[] m_szData;
	int m_iDataEssence;

	CPPDDV3FormObjCharData m_focd;
	CPPDDV3FormDataFont m_fdFont;

	CPPStdPrintSysJob2ObjString(CPPDDV3FormObjCharData focdSrc, CPPDDV3FormDataFont fontSrc, char[] szEvdData, int iDataEssence) {
		m_focd = focdSrc;
		m_fdFont = fontSrc;
		m_szData = szEvdData;
		m_iDataEssence = iDataEssence;
	}

	@Override
	CPPDDV3FormObjDraw getFormObjDraw() {
		return m_focd;
	}

	public void setData(char[] szData, int iDataMeaning) {
		m_szData = szData;
		m_iDataEssence = iDataMeaning;
	}

	public CPPDDV3FormDataFont getFont() {
		return m_fdFont;
	}

	/**
	 * Builds a new option object on each call. Boolean settings become 1 or 0, and the hyphenation
	 * and word-wrap flags are ORed into the stored multi-line value as bits 0x40 and 0x80. The
	 * grid count is sent only when grid use is on, otherwise 0.
	 */
	public CPPStdPrintSysDataTextControlOption getTextControlOption() {
		CPPStdPrintSysDataTextControlOption tco = new CPPStdPrintSysDataTextControlOption();
		tco.sCharPitch = m_focd.m_sCharPitch;
		tco.sItemize = (short) (m_focd.m_fItemize ? 1 : 0);
		tco.sLinePitch = m_focd.m_sLinePitch;
		tco.sMultiLine = m_focd.m_sMultiLine;
		if (m_focd.m_fJpnHyphenation) {
			tco.sMultiLine |= 0x40;
		}
		if (m_focd.m_fWordWrap) {
			tco.sMultiLine |= 0x80;
		}
		tco.sNumGrid = (short) (m_focd.m_fUseGrid ? m_focd.m_iNumGrid : 0);
		tco.sOrientation = m_focd.m_sOrientation;
		// With font size adjustment on, the horizontal position is shifted by 20, so 3 becomes 23.
		if (m_focd.m_fAdjustFontSize) {
			tco.sPosH = (short) (m_focd.m_sPosH + 20);
		} else {
			tco.sPosH = m_focd.m_sPosH;
		}
		tco.sPosV = m_focd.m_sPosV;
		tco.sUseCRLF = (short) (m_focd.m_fUseCRLF ? 1 : 0);
		tco.sUseMinus = m_focd.m_sMinusSignLtr;
		tco.szItemHeader = m_focd.m_szBuf;
		return tco;
	}

	public Color getColor() {
		return m_focd.m_color;
	}

	public static final char[] KANSUJI_MAP = { '〇', '一', '二', '三', '四', '五', '六', '七', '八', '九' };

	/**
	 * Row 0 holds the digits 0 to 9, row 1 the units inside a four-digit group, and row 2 the
	 * three group units. That limits the table to 16 digits, which is why larger values are
	 * refused below.
	 */
	public static final char[][] TEGATA_KANSUJI_MAP = { { '零', '壱', '弐', '参', '四', '五', '六', '七', '八', '九' }, { '拾', '百', '千' }, { '万', '億', '兆' } };

	public static final int iDIGITSMODE_SJIS = 1;

	public static final int iDIGITSMODE_UNICODE = 2;

	/**
	 * データの表示用文字配列を取得します。 表示形式が設定されている場合は、設定された表示形式に合わせた文字配列になります。<br>
	 * 
	 * @param iDigitsMode
	 * @return
	 */
	public char[] getDisplayString(int iDigitsMode) {
		char[] szBase = getRawData();

		// 表示形式をチェックする
		switch (getDataMeaning()) {
			case 2: // 日付
				{
					char[] cha = getRawData();

					// ---年取得---
					StringBuffer s1 = new StringBuffer("");
					int i = 0;
					// Each loop reads up to its separator, and the next loop starts one past it,
					// so "12/3/4" gives "12", "3" and "4". A missing separator leaves later parts
					// empty. Formats 0, 1 and 2 pick the first, second and third part, and other
					// formats keep the raw data.
					for (i = 0; (i < cha.length) && ((cha[i] != '-') && (cha[i] != '/') && (cha[i] != '年') && (cha[i] != '.')); i++) {
						s1.append(cha[i]);
					}

					// ---月取得---
					StringBuffer s2 = new StringBuffer("");
					i += 1;
					for (; (i < cha.length) && ((cha[i] != '-') && (cha[i] != '/') && (cha[i] != '月') && (cha[i] != '.')); i++) {
						s2.append(cha[i]);
					}

					// ---日取得---
					StringBuffer s3 = new StringBuffer("");
					i += 1;
					for (; (i < cha.length) && ((cha[i] != '-') && (cha[i] != '/') && (cha[i] != '日')); i++) {
						s3.append(cha[i]);
					}

					switch (m_focd.m_sDispFormat) {
						case 0:
							szBase = CMyUtil.parseCharArrayFromStringBuffer(s1);
							break;
						case 1:
							szBase = CMyUtil.parseCharArrayFromStringBuffer(s2);
							break;
						case 2:
							szBase = CMyUtil.parseCharArrayFromStringBuffer(s3);
							break;
						default:
							break;
					}
					break;
				}
			case 3: // 時刻
				{
					char[] cha = { ' ', ' ', ' ', ' ', ' ', ' ', ' ' };
					int iLen = getRawData().length;
					int iNumChars = 0;

					// 数字だけを最大7文字まで取り出す
					for (int i = 0; i < iLen; i++) {
						char ch = getRawData()[i];
						// シングルバイトの数字、もしくは全角の数字のみ切り取る
						if ((('0' <= ch && ch <= '9') || ('０' <= ch && ch <= '９'))) {
							cha[iNumChars] = ch;
							iNumChars++;

							// 切り出しの文字数が上限を超えたら抜ける
							if (iNumChars >= 7) {
								break;
							}
						}
					}

					// 表示形式に応じた位置の1文字を切り出す
					switch (m_focd.m_sDispFormat) {
						case 0:
							szBase = CMyUtil.splitCharArray(cha, 0, 1);
							break;
						case 1:
							szBase = CMyUtil.splitCharArray(cha, 1, 1);
							break;
						case 2:
							szBase = CMyUtil.splitCharArray(cha, 2, 1);
							break;
						case 3:
							szBase = CMyUtil.splitCharArray(cha, 3, 1);
							break;
						case 4:
							szBase = CMyUtil.splitCharArray(cha, 4, 1);
							break;
						case 6:
							szBase = CMyUtil.splitCharArray(cha, 5, 1);
							break;
						case 7:
							szBase = CMyUtil.splitCharArray(cha, 6, 1);
							break;
						default:
							szBase = getRawData();
							break;
					}

					break;
				}
			case 4: // 「-」または括弧で区切られた3つの部分
				{
					char[] cha = getRawData();

					// ---1つ目の部分---
					StringBuffer s1 = new StringBuffer("");
					int i = 0;
					// For "AB(CD)EF" the parts are "AB", "CD" and "EF". Only formats 0, 2 and 4
					// pick one of them.
					for (i = 0; (i < cha.length) && ((cha[i] != '-') && (cha[i] != '(')); i++) {
						s1.append(cha[i]);
					}
					// ---2つ目の部分---
					StringBuffer s2 = new StringBuffer("");
					i += 1;
					for (; (i < cha.length) && ((cha[i] != '-') && (cha[i] != ')')); i++) {
						s2.append(cha[i]);
					}
					// ---3つ目の部分---
					StringBuffer s3 = new StringBuffer("");
					i += 1;
					for (; (i < cha.length) && ((cha[i] != '-') && (cha[i] != ')')); i++) {
						s3.append(cha[i]);
					}

					switch (m_focd.m_sDispFormat) {
						case 0:
							szBase = CMyUtil.parseCharArrayFromStringBuffer(s1);
							break;
						case 2:
							szBase = CMyUtil.parseCharArrayFromStringBuffer(s2);
							break;
						case 4:
							szBase = CMyUtil.parseCharArrayFromStringBuffer(s3);
							break;
						default:
							break;
					}
					break;
				}
			default:
				break;
		}

		// 漢数字へ変換します。
		if (m_focd.m_sUseKANSUJI == 1) {
			StringBuffer sb = new StringBuffer();
			char ch = 0;
			for (int i = 0; i < szBase.length; i++) {
				ch = szBase[i];
				if ('0' <= ch && ch <= '9') {
					sb.append(KANSUJI_MAP[ch - '0']);
				} else {
					sb.append(ch);
				}
			}
			szBase = CMyUtil.parseCharArrayFromStringBuffer(sb);

			// 手形漢数字表記
		} else if (m_focd.m_sUseKANSUJI == 2) {
			try {
				// 全角数字を半角に変換して数値にします。
				Long lo = CMyUtil.parseLongFormCharArray(CMyUtil.chgTwoByteWordToOneByte(getRawData()));

				// 漢字で扱える16桁目の上限を超えたら例外
				if (lo > 9999999999999999L) {
					throw new NumberFormatException();
				}

				String szValue = lo.toString();
				int nKeta = szValue.length();
				if (nKeta == 0) {
					throw new NumberFormatException();
				}
				char ch = 0;
				int iKurai = 0;
				int iKetaCount = 0;
				StringBuffer sb = new StringBuffer();
				boolean fFoundZero = false;
				// Walks the digits from the right. A nonzero digit goes in front, with its place
				// unit after it from the group's second digit on, and zeros add nothing. After
				// every fourth digit the group unit goes in front, unless the next four higher
				// digits are all zero. Tracing 12345 gives 五, 四拾五, 参百四拾五, 弐千参百四拾五, then 万, then 壱,
				// so the result is 金壱万弐千参百四拾五円也.
				for (int i = nKeta - 1; i >= 0; i--) {
					ch = szValue.charAt(i);
					// 0の場合は数字を扱わない
					if (ch != 0x30) {
						sb.insert(0, TEGATA_KANSUJI_MAP[0][ch - '0']);
					}
					// 2桁目以降は拾百千を付与します。
					if (iKetaCount > 0) {
						// 0の場合は扱わない
						if (ch != 0x30) {
							sb.insert(1, TEGATA_KANSUJI_MAP[1][iKetaCount - 1]);
						}
					}
					iKetaCount++;
					// 右から4桁ごとに万億兆を付与します。
					if ((nKeta - i) % 4 == 0 && i != 0) {
						// 上位の4桁がすべて0の場合は万億兆を付与しない
						if (Long.parseLong(szValue.substring(Math.max(0, i - 4), i)) != 0) {
							sb.insert(0, TEGATA_KANSUJI_MAP[2][iKurai]);
						}
						iKurai++;
						iKetaCount = 0;
					}
				}
				// 0しかない
				if (sb.length() == 0) {
					sb.append('零');
				}
				// 先頭に金を付与します。
				sb.insert(0, '金');
				// 末尾に円也を付与します。
				sb.append("円也");
				szBase = CMyUtil.parseCharArrayFromStringBuffer(sb);
			} catch (NumberFormatException e) {
				// 桁数を超えたり、数字以外の文字列が含まれる場合は変換しない。
			}
		}

		char[] szDisplay = szBase;

		// The start position is 1-based, and a value below 1 starts at index 0. For start 3 with 4
		// digits the range is indices 2 to 5. Unicode mode passes an exclusive end of 6, and the
		// general routine gets the inclusive end 5.
		if ((m_focd.m_sStartChar != 0) && m_fUseBringUp) {
			// 切り出し範囲
			int iIndexS = ((m_focd.m_sStartChar > 0) ? (m_focd.m_sStartChar - 1) : 0); // 開始インデックス
			int iIndexE = (iIndexS + m_focd.m_iNumDispKETA - 1);

			// Unicodeの場合は専用の方法で切り出す
			if (iDigitsMode == iDIGITSMODE_UNICODE) {
				szDisplay = CMyUtil.cutStringOfUnicodeChar(szBase, iIndexS, iIndexE + 1);
			} else {
				// 汎用
				szDisplay = CMyUtil.bringUpStringV2(szBase, iIndexS, iIndexE, ' ', '\0');
			}
		}

		return szDisplay;
	}

	public char[] getRawData() {
		return m_szData;
	}

	public int getDataMeaning() {
		return m_iDataEssence;
	}

}
