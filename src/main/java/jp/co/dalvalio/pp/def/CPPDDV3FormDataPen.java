/*
 * Decodes a 16-byte little-endian pen record into line style, width in twips and RGB colour; a
 * null or short array leaves every field at its default, including a null colour.
 */
package jp.co.dalvalio.pp.def;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * ペン。
 * <pre>
 * レイアウト(リトルエンディアン) 16バイト(両バージョン共通)
 *  +0  4  サイズ
 *  +4  2  スタイル (0:実線 1:破線 2:点線 3:一点鎖線 4:二点鎖線 5:なし)
 *  +6  2  太さ(twip)
 *  +8  3  色 R,G,B
 *  +11 5  未使用
 * </pre>
 */
public class CPPDDV3FormDataPen {

	public short m_sStyle;
	public short m_sWidth;
	public Color m_color;

	CPPDDV3FormDataPen(byte[] byaSrc) {
		if (byaSrc == null || byaSrc.length < SIZE) {
			return;
		}
		DataInputStream disSrc = new DataInputStream(new ByteArrayInputStream(byaSrc));
		try {
			disSrc.skipBytes(4);
			m_sStyle = CMyUtil.swapEndian(disSrc.readShort());
			// Width follows style directly at offset 6; both are little-endian 16-bit values, read
			// big-endian and swapped.
			m_sWidth = CMyUtil.swapEndian(disSrc.readShort());
			// Each colour byte is masked to 0 to 255 before building the Color.
			m_color = new Color(disSrc.readByte() & 0xFF, disSrc.readByte() & 0xFF, disSrc.readByte() & 0xFF);
			disSrc.close();
		} catch (IOException e_io) {
			System.out.println(this + "/" + e_io);
		}
	}

	static int getFormDataPenSize(int iDefFileVersion) {
		return SIZE;
	}

	private static final int SIZE = 16;
}
