/*
 * Decodes one fixed-size font record of 54 bytes, or 86 when the definition file version is 4,
 * into public fields. Fields are read in offset order: a skipped 4-byte size, three two-byte
 * values passed through CMyUtil.swapEndian, six unsigned bytes, a 32-byte face name (64 bytes
 * decoded as UTF-16LE for version 4), then width and width percent.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

public class CPPDDV3FormDataFont {	
	final private static int SIZE = 54;
	final private static int SIZE_Unicode = 86;
	/**
	 * Set to the record size for the version rather than read from the first four bytes, which are
	 * skipped; stays 0 when the record is null or short.
	 */
	public long m_loBinSize;
	public short m_sWidth; // フォントの幅
	public short m_sHeight; // フォントの高さ
	public short m_sEscapement;	// 文字送り方向
	public short m_sOrientation; // ベースラインの方向
	/**
	 * Read as an unsigned byte, so 0xC8 gives 200 rather than -56; the five single-byte flags
	 * below are read the same way.
	 */
	public short m_sWeight; // フォントの太さ
	public short m_sItalic; // イタリック体
	public short m_sUnderLine; // 下線
	public short m_sStrikeOut; // 打ち消し線
	public short m_sCharSet; // 文字セット
	public short m_sPitchAndFamily; // ピッチとファミリ
	/**
	 * Decoded from 32 bytes, or from 64 bytes as UTF-16LE for version 4, which shifts the width
	 * fields from offset 48 to 80.
	 */
	public char[] m_szFaceName; // フェイス名
	public short m_sWidthPercent; // 横倍角（％）
	
	/**************************************************************************
	 概  要  : コンストラクタ 該当フォントに関するデータを読み込み
	 引  数  : byaSrc フォント領域データ
	 * cpddv3newparams 定義ファイルのバージョン等の新機能パラメータ
	 戻 り 値:なし
	 **************************************************************************/
	CPPDDV3FormDataFont(final byte[] byaSrc,final CPPDDV3NewFuncParams cpddv3newparams) {
		int iDefFileVersion = cpddv3newparams.getDefFileVersion();
		
		byte[] bya;
		
		// A null or short record returns with every field at its default, while the caller still
		// stores this object in its font array.
		if (byaSrc == null || byaSrc.length < getFormDataFontSize(iDefFileVersion)) {
			return;
		}
		

		m_loBinSize = getFormDataFontSize(iDefFileVersion);
		
		final ByteArrayInputStream daisSrc = new ByteArrayInputStream(byaSrc);
		final DataInputStream disSrc = new DataInputStream(daisSrc);
		
		try {
			
			bya = null;
			
			/* + 0 LoBinSize */
			disSrc.skipBytes(4);

			/* + 4 フォントの高さ  */
			m_sHeight = CMyUtil.swapEndian(disSrc.readShort());
			/* 4.0フォントサイズ倍率対応 */
			if (cpddv3newparams.getFontSizeMaginification() != 100) {
				// The magnification is a percentage applied to the height only: height 40 at 150
				// gives 40*150/100 = 60, with integer division truncating before the cast back to
				// short.
				m_sHeight = (short) (m_sHeight * cpddv3newparams.getFontSizeMaginification() / 100);
				
			}

			/* + 6 文字送り方向*/
			m_sEscapement = CMyUtil.swapEndian(disSrc.readShort());
			
			/* + 8 ベースラインの方向*/
			m_sOrientation = CMyUtil.swapEndian(disSrc.readShort());
			
			/* +10 フォントの太さ*/
			m_sWeight = (short) (disSrc.readByte() & 0xff);
			
			/* +11 イタリック?*/
			m_sItalic = (short) (disSrc.readByte() & 0xff);
			
			/* +12 下線?*/
			m_sUnderLine = (short) (disSrc.readByte() & 0xff);
			
			/* +13 打ち消し線?*/
			m_sStrikeOut = (short) (disSrc.readByte() & 0xff);
			
			/* +14 文字セット*/
			m_sCharSet = (short) (disSrc.readByte() & 0xff);
			
			/* +15 ピッチとファミリ*/
			m_sPitchAndFamily = (short) (disSrc.readByte() & 0xff);
			
			/* +16 フェイス名*/
			if(iDefFileVersion == 4){
				// Unicode版
				bya = new byte[32*2];
				disSrc.read(bya);
				m_szFaceName = CMyUtil.toUnicodeStrFromNullTermUTF16(bya, "UTF-16LE");
			}else{
				bya = new byte[32];
				disSrc.read(bya);	
				m_szFaceName = CMyUtil.toUnicodeStrFromNullTermShiftJisStr(bya);
			}
			

			/* +48/80 漢字の幅*/
			m_sWidth = CMyUtil.swapEndian(disSrc.readShort());
			
			/* +50/82 横倍角*/
			m_sWidthPercent = CMyUtil.swapEndian(disSrc.readShort());
			
			/* +52/84 pad(4) */
			disSrc.skipBytes(4);
			
			// The record ends two bytes after the width percent, so the preceding skipBytes(4)
			// stops at the end of the array without throwing.
			disSrc.close();
			
		} catch (IOException e_io) {
			System.out.println(this + "/" + e_io);
			e_io.printStackTrace();
			return;
		}
		_dump();
	}
	
	void _dump(){
	}
	
	/**
	 * CPPDDV3FormData uses this size to slice each font record out of the form stream, so it must
	 * match the fields read above.
	 */
	static int getFormDataFontSize(int iDefFileVersion) {
		if(iDefFileVersion==4){
			return SIZE_Unicode;
		}else{
			return SIZE;
		}
	}

}
