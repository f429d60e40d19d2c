/*
 * Decodes a 16-byte little-endian brush record into a fill style and RGB colour. A null array or
 * one shorter than getFormDataBrushSize leaves m_sStyle at 0 and m_color null.
 */
package jp.co.dalvalio.pp.def;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * ブラシ。
 * <pre>
 * レイアウト(リトルエンディアン) 16バイト(両バージョン共通)
 *  +0  4  サイズ
 *  +4  2  スタイル (0:塗りつぶしなし、それ以外:塗りつぶしのパターン)
 *  +6  3  色 R,G,B
 *  +9  7  未使用
 * </pre>
 */
public class CPPDDV3FormDataBrush {

	public short m_sStyle;
	public Color m_color;

	CPPDDV3FormDataBrush(byte[] byaSrc, int iDefFileVersion) {
		if (byaSrc == null || byaSrc.length < getFormDataBrushSize(iDefFileVersion)) {
			return;
		}
		DataInputStream disSrc = new DataInputStream(new ByteArrayInputStream(byaSrc));
		try {
			disSrc.skipBytes(4);
			// The field is little-endian, so the big-endian read is byte-swapped to get its value.
			m_sStyle = CMyUtil.swapEndian(disSrc.readShort());
			// Masking with 0xFF turns signed bytes into 0 to 255, the range Color requires; 0x80
			// would otherwise read as -128 and be rejected.
			m_color = new Color(disSrc.readByte() & 0xFF, disSrc.readByte() & 0xFF, disSrc.readByte() & 0xFF);
			disSrc.close();
		} catch (IOException e_io) {
			System.out.println(this + "/" + e_io);
		}
	}

	static int getFormDataBrushSize(int iDefFileVersion) {
		return SIZE;
	}

	private static final int SIZE = 16;
}
