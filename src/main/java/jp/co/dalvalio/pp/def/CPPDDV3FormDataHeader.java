package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * Form header. Each 2-byte field goes through swapEndian after DataInputStream's big-endian
 * readShort. Counts and dimensions are masked to 0..65535, so a count never sizes a negative
 * array. m_sAdjustX and m_sAdjustY stay signed.
 */
public class CPPDDV3FormDataHeader {
	
	int m_iFormType;						/// byte 0	フォーム種類
	int m_iFormWidth;				/// byte 2	フォーム幅(ドット)
	int m_iFormHeight;		/// byte 4	フォーム高さ(ドット) 
	short m_sLabelNumX; 				/// byte 6	ラベルＸ方向枚数
	short m_sLabelNumY;				/// byte 7	ラベルＹ方向枚数
	int m_iLabelPitchLTL;	/// byte 8	ラベル左上Ｙ方向ピッチ(ドット)
	int m_iLabelPitchTTT;	/// byte 10	ラベル左上Ｙ方向ピッチ(ドット)
	short m_sAdjustX;				/// byte 12	ラベル単位補正Ｘ方向(ドット) 
	short m_sAdjustY;				/// byte 14	ラベル単位補正Ｙ方向(ドット) 
	int m_iNumFont;			/// byte 16    フォント数 
	int m_iNumPen; 		/// byte 18	ペン 
	int m_iNumBrush; 	/// byte 20		ブラシ数 
	int m_iNumObjCharData; 	/// byte 24	ﾌｫｰﾑ文字ｵﾌﾞｼﾞｪｸﾄ数 
	int m_iNumObjItemArea; 	/// byte 22	ﾌｫｰﾑｱｲﾃﾑｴﾘｱｵﾌﾞｼﾞｪｸﾄ数 
	int m_iNumObjFigure; 	/// byte 26	ﾌｫｰﾑ図形ｵﾌﾞｼﾞｪｸﾄ数 
	int m_iNumObjCharDataEmb; 	/// byte 28	ﾌｫｰﾑ埋め込み文字ｵﾌﾞｼﾞｪｸﾄ数 
	int m_iNumObjImage;
	int m_iSumNumObj; 		/// byte 32	ﾌｫｰﾑｵﾌﾞｼﾞｪｸﾄ合計数 
	char[] m_szBaseImageFileName; 	/// byte 34	下地画像ﾌｧｲﾙ名 
	int m_iBaseImageResolution; 	/// 下地画像解像度(dpi) 
	int m_iBaseAdjustX;			/// 下地画像Ｘ方向移動分(ドット) 
	int m_iBaseAdjustY;		/// 下地画像Ｙ方向移動分(ドット) 
	short m_sMaxLineItemArea; 		/// 最大発行行数 
	short m_sPrintMode; 			/// 印字条件 
	// 2バイトのデータなし
	char m_chEscapeChar; 			/// エスケープコード 
	short m_sRoundOrder; 		/// 丸め順番 
	// 9バイトの未使用データあり
	
	CPPDDV3FormDataHeader(final byte[] bya, int iDefFileVersion) {
		// The result of parse is dropped. On null input or a failed read, fields stay as far as
		// they were filled.
		parse(bya, iDefFileVersion);
	}
	
	/**************************************************************************
	 概  要  : ヘッダ解析
	 引  数  : byaSrc ヘッダ領域データ
	 * iDefFileVersion 定義ファイルのバージョン
	 戻 り 値: 1:解析成功 0:解析失敗
	 **************************************************************************/
	int parse(final byte[] byaSrc, int iDefFileVersion) {
		if (byaSrc == null) {
			return 0;
		}
		
		final ByteArrayInputStream baisSrc = new ByteArrayInputStream(byaSrc);
		final DataInputStream disSrc = new DataInputStream(baisSrc);
		
		try {
			/* スキップ */
			if(iDefFileVersion == 4){
				// Version 4 has a longer lead-in, 46 bytes instead of 25. Every skip here and
				// below must stay in step with SIZE and SIZE_Unicode.
				disSrc.skipBytes(46);
			}else{
				disSrc.skipBytes(25);
			}

			
			/* ＤＤＶ３ＦＯＲＭ種類(add)：2 EndianSwap */
			m_iFormType = CMyUtil.swapEndian(disSrc.readShort()) & 0xffff;

			/* フォーム幅：2 EndianSwap */
			m_iFormWidth = CMyUtil.swapEndian(disSrc.readShort())&0xffff;
			
			/* フォーム高さ：2 EndianSwap */
			m_iFormHeight = CMyUtil.swapEndian(disSrc.readShort())&0xffff;
			
			/* ラベルＸ方向枚数：1 未対応 */
			m_sLabelNumX = (short) (disSrc.readByte() & 0xff);
			
			/* ラベルＹ方向枚数：1 未対応 */
			m_sLabelNumY = (short) (disSrc.readByte() & 0xff);
			
			/* ラベル左上Ｙ方向ピッチ(add)：2 EndianSwap */
			m_iLabelPitchLTL = CMyUtil.swapEndian(disSrc.readShort())&0xffff;
			
			/* ラベル左上Ｙ方向ピッチ(add)：2 EndianSwap */
			m_iLabelPitchTTT = CMyUtil.swapEndian(disSrc.readShort())&0xffff;	
			
			/* ラベル単位補正Ｘ方向(add)：2 EndianSwap */
			m_sAdjustX = CMyUtil.swapEndian(disSrc.readShort());
			
			/* ラベル単位補正Ｙ方向(add)：2 EndianSwap*/
			m_sAdjustY = CMyUtil.swapEndian(disSrc.readShort());			
			
			/* ＃＃（フォント数：2 EndianSwap */
			m_iNumFont = CMyUtil.swapEndian(disSrc.readShort())&0xffff;			
			
			/* ＃＃（ペン数：2 EndianSwap */
			m_iNumPen = CMyUtil.swapEndian(disSrc.readShort())&0xffff; 			

			/* ＃＃（ブラシ数：2 EndianSwap */
			m_iNumBrush = CMyUtil.swapEndian(disSrc.readShort())&0xffff; 		
			
			/* ＃＃（ﾌｫｰﾑｱｲﾃﾑｴﾘｱｵﾌﾞｼﾞｪｸﾄ数：2 EndianSwap */
			m_iNumObjItemArea = CMyUtil.swapEndian(disSrc.readShort())&0xffff; 
			
			/* ＃＃（ﾌｫｰﾑ文字ｵﾌﾞｼﾞｪｸﾄ数：2 EndianSwap */
			m_iNumObjCharData = CMyUtil.swapEndian(disSrc.readShort())&0xffff; 	
			
			/* ＃＃（ﾌｫｰﾑ図形ｵﾌﾞｼﾞｪｸﾄ数:2 EndianSwap */
			m_iNumObjFigure = CMyUtil.swapEndian(disSrc.readShort())&0xffff; 	

			/* ＃＃（ﾌｫｰﾑ埋め込み文字ｵﾌﾞｼﾞｪｸﾄ数：2 EndianSwap */
			m_iNumObjCharDataEmb = CMyUtil.swapEndian(disSrc.readShort())&0xffff; 	

			/* ＃＃（ﾌｫｰﾑ画像数オブジェクト数：2 EndianSwap */
			m_iNumObjImage = CMyUtil.swapEndian(disSrc.readShort())&0xffff; 	

			/* ＃＃（ﾌｫｰﾑｵﾌﾞｼﾞｪｸﾄ合計数：2 EndianSwap */
			m_iSumNumObj = CMyUtil.swapEndian(disSrc.readShort())&0xffff; 

			/* ＃＃（下地画像ﾌｧｲﾙ名：257 to add*/
			m_szBaseImageFileName = null;
			byte[] bya;
			// The name is 257 bytes, or 514 bytes of UTF-16LE in version 4.
			if(iDefFileVersion == 4){
				/* UNICODE対応 */
				bya = new byte[514];
				disSrc.read(bya);
				m_szBaseImageFileName = CMyUtil.toUnicodeStrFromNullTermUTF16(bya, "UTF-16LE");
			}else{
				bya = new byte[257];
				disSrc.read(bya);
				m_szBaseImageFileName = CMyUtil.toUnicodeStrFromNullTermShiftJisStr(bya);
			}
			
			/* ＃［未使用データ読み飛ばし */
			if(iDefFileVersion == 4){
				/* UNICODE対応 */
				disSrc.skipBytes(284);
			}else{
				disSrc.skipBytes(180);
			}

			/* ＃［下地画像解像度：2 EndianSwap */
			m_iBaseImageResolution = CMyUtil.swapEndian(disSrc.readShort())&0xffff;

			/* ＃［下地画像Ｘ方向移動分：2 to add*/
			m_iBaseAdjustX = CMyUtil.swapEndian(disSrc.readShort())&0xffff;

			/* ＃［下地画像Ｙ方向移動分：2 to add*/
			m_iBaseAdjustY = CMyUtil.swapEndian(disSrc.readShort())&0xffff;

			/* ＃［最大発行行数：2 */
			m_sMaxLineItemArea = CMyUtil.swapEndian(disSrc.readShort());

			/* ＃＃（印字条件：1 未使用 */
			m_sPrintMode = (short) (disSrc.readByte() & 0xff);

			/* ＃［未使用データ2バイト */
			disSrc.skipBytes(2);
			
			/* ＃＃（エスケープコード：1　UNICODE未対応 */
			m_chEscapeChar = (char) (disSrc.readByte() & 0xff);

			/* ＃［未使用データ読み飛ばし */
			if(iDefFileVersion == 4){
				/* UNICODE対応 */
				disSrc.skipBytes(118);
			}else{
				disSrc.skipBytes(75);
			}

			/* ＃（丸め順番：1 未使用 */
			m_sRoundOrder = (short) (disSrc.readByte() & 0xff);			

			/* ＃［未使用データ 9バイト */
			disSrc.skipBytes(9);

			disSrc.close();
			
		} catch (IOException e_io) {
			e_io.printStackTrace();
			return 0;
		}
		
		return 1;
	}
	
	static int getFormDataHeaderSize(int iDefFileVersion) {
		if(iDefFileVersion == 4){
			return SIZE_Unicode;
		}else{
			return SIZE;
		}
	}
	
	/**
	 * Field widths sum to these values. 25 skipped + 16 form and label + 18 counts + 257 name +
	 * 180 skipped + 6 base image + 2 + 1 + 2 + 1 + 75 + 1 + 9 = 593. The same fields with 46, 514,
	 * 284 and 118 give 1018.
	 */
	final private static int SIZE = 593;
	final private static int SIZE_Unicode = 1018;
}
