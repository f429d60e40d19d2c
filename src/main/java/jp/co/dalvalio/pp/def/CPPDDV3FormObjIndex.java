/*
 * Decodes one form object index record: object type, number within the type, detail-area
 * parameter, condition settings and a condition expression. The record is 80 bytes, or 144 in
 * definition version 4 where the expression is UTF-16LE; other versions read it as Shift_JIS. Null
 * or short input leaves every field at its default, including a null m_szStatement.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * フォームオブジェクトのインデックス(1件)。
 * <pre>
 * レイアウト(リトルエンディアン) 80バイト / Unicode版 144バイト
 *  +0  4  サイズ
 *  +4  2  オブジェクト種別 (16:項目 32:固定文字 64:明細範囲 80/96/112:図形 128:画像)
 *  +6  2  種別内のオブジェクト番号(0から)
 *  +8  2  パラメータ(符号付き、項目の明細範囲番号、-1:明細範囲外)
 *  +10 1  条件
 *  +11 1  未使用
 *  +12 2  条件フィールドNO(0から、符号付き)
 *  +14 2  条件値(符号付き)
 *  +16 64 条件式 (Shift_JIS 64バイト / UTF-16LE 128バイト)
 * </pre>
 * 項目オブジェクトのバッファへコピーされるため、項目のサイズ(155/225)を超えないこと。
 */
public class CPPDDV3FormObjIndex {

	/** オブジェクト種別 */
	public short m_sObjType;
	/** 種別内のオブジェクト番号 */
	public int m_iObjNoInType;
	/** パラメータ(明細範囲番号) */
	public int m_iParam;
	/** 条件 */
	public short m_sCondition;
	/** 条件フィールドNO */
	public short m_sConditionFieldNo;
	/** 条件値 */
	public short m_sConditionValue;
	/** 条件式 */
	public char[] m_szStatement;

	CPPDDV3FormObjIndex(byte[] byaSrc, int iDefFileVersion) {
		if (byaSrc == null || byaSrc.length < getFormObjIndexSize(iDefFileVersion)) {
			return;
		}
		DataInputStream disSrc = new DataInputStream(new ByteArrayInputStream(byaSrc));
		try {
			disSrc.skipBytes(4);
			m_sObjType = (short) (CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF);
			m_iObjNoInType = CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
			// Kept signed so -1, meaning outside any detail area, survives; isPositionFixed relies
			// on it being negative.
			m_iParam = CMyUtil.swapEndian(disSrc.readShort());
			m_sCondition = (short) (disSrc.readByte() & 0xFF);
			// Skips the unused byte at offset 11 so the condition field number is read from offset
			// 12.
			disSrc.skipBytes(1);
			m_sConditionFieldNo = CMyUtil.swapEndian(disSrc.readShort());
			m_sConditionValue = CMyUtil.swapEndian(disSrc.readShort());
			byte[] bya;
			// Version 4 reads 128 bytes, twice LEN_STATEMENT, because each character takes two
			// bytes.
			if (iDefFileVersion == 4) {
				bya = new byte[LEN_STATEMENT * 2];
				disSrc.read(bya);
				m_szStatement = CMyUtil.toUnicodeStrFromNullTermUTF16(bya, "UTF-16LE");
			} else {
				bya = new byte[LEN_STATEMENT];
				disSrc.read(bya);
				m_szStatement = CMyUtil.toUnicodeStrFromNullTermShiftJisStr(bya);
			}
			disSrc.close();
		} catch (IOException e_io) {
			System.out.println(this + "/" + e_io);
		}
	}

	/**
	 * Any version other than 4 uses the 80-byte layout.
	 */
	static int getFormObjIndexSize(int iDefFileVersion) {
		if (iDefFileVersion == 4) return SIZE_Unicode;
		else return SIZE;
	}

	/** 条件式の文字数 */
	private static final int LEN_STATEMENT = 64;
	private static final int SIZE = 16 + LEN_STATEMENT;				// 80
	private static final int SIZE_Unicode = 16 + LEN_STATEMENT * 2;	// 144
}
