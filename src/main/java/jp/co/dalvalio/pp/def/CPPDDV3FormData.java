/*
 * Decodes one form's definition record from a byte array into its header, drawing resources and
 * typed form objects. parse reads the sections strictly in stream order: header, fonts, pens,
 * brushes, a block of object index entries, then item-area, character, figure and
 * embedded-character records, the embedded texts, image records and finally each image's raw
 * bytes. Record sizes come from static size methods keyed on the definition file version, and
 * version 4 selects the wider layouts. After the data is read, the saved index block is walked
 * again so that each index entry is attached to the object it names.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import jp.co.dalvalio.pp.CMyUtil;

public class CPPDDV3FormData {	
	/**
	 * Set by parse from the leading header bytes; it stays null when the input is empty or shorter
	 * than the header, and its counts size every array below.
	 */
	public CPPDDV3FormDataHeader m_header;	
	
	/**
	 * Each array below is allocated by parse from the matching header count and filled in file
	 * order; a parse that returns 0 part way leaves the later arrays null.
	 */
	public CPPDDV3FormDataFont[] m_font;
	public CPPDDV3FormDataPen[] m_pen;
	public CPPDDV3FormDataBrush[] m_brush;
	public CPPDDV3FormObjItemArea[] m_foItemArea;
	public CPPDDV3FormObjCharData[] m_foCharData;
	public CPPDDV3FormObjFigure[] m_foFigure;
	public CPPDDV3FormObjCharData[] m_foCharDataEmb;
	public CPPDDV3FormObjImage[] m_foImage;
	/**
	 * One entry per record in the index block, in block order, including entries whose type parse
	 * attaches to no object.
	 */
	public CPPDDV3FormObjIndex[] m_foIndexes;
	
	public Hashtable m_htObjIndexGroups;
	
	public Vector m_vDrawObjs;
	
	/**************************************************************************
	 概  要  : コンストラクタ
	 引  数  : なし
	 戻 り 値:なし
	 **************************************************************************/
	public CPPDDV3FormData(){
		// Both collections are created here so they are non-null before parse runs; parse itself
		// does not fill them.
		m_htObjIndexGroups = new Hashtable();
		m_vDrawObjs = new Vector();
	}
	
	/**************************************************************************
	 概  要  : 該当データ群に関するヘッダ領域、各オブジェクト設定領域を読み込み
	 引  数  : byaSrc データベース（バイト配列）
	 戻 り 値: 1:パース成功 0:パース失敗
	 **************************************************************************/
	int parse(final byte[] byaSrc, final CPPDDV3NewFuncParams cpddv3newparams) {
		
		// The version picks every record size and text decoding below; 4 selects the larger
		// layouts whose text is decoded as UTF-16LE, and any other value selects the smaller ones.
		int iDefFileVersion = cpddv3newparams.getDefFileVersion();
		
		byte[] bya;
		if (byaSrc == null || byaSrc.length == 0) {
			return 0;
		}
		
		final ByteArrayInputStream bais = new ByteArrayInputStream(byaSrc);
		final DataInputStream disSrc = new DataInputStream(bais);
		
		/* ヘッダ解析 */
		try { // レイアウトエラー判定
			// The header is 1018 bytes for version 4 and 593 otherwise; shorter input fails before
			// m_header is created.
			if(byaSrc.length < CPPDDV3FormDataHeader.getFormDataHeaderSize(iDefFileVersion)){
				return 0;
			}
			bya = new byte[CPPDDV3FormDataHeader.getFormDataHeaderSize(iDefFileVersion)];
			disSrc.read(bya);
			m_header = new CPPDDV3FormDataHeader(bya,iDefFileVersion);
			// Closing a ByteArrayInputStream has no effect, so the reads that follow continue from
			// the byte just after the header.
			disSrc.close();
			bais.close();
		} catch (IOException e_io) {
			System.out.println(this + "、エラー" + e_io);
			return 0;
		}
		
		// The index block holds m_iSumNumObj entries, so the per-type counts must fit inside it;
		// e.g. 3 item areas, 5 characters and 2 images with a total of 9 fails here.
		if (m_header.m_iNumObjItemArea + m_header.m_iNumObjCharData
				+ m_header.m_iNumObjFigure + m_header.m_iNumObjCharDataEmb
				+ m_header.m_iNumObjImage > m_header.m_iSumNumObj) {
			return 0;
		}
		
		/* フォント */
		m_font = new CPPDDV3FormDataFont[m_header.m_iNumFont];
		for(int iFont = 0; iFont < m_header.m_iNumFont; iFont++){
			try {
				bya = new byte[CPPDDV3FormDataFont.getFormDataFontSize(iDefFileVersion)];
				disSrc.read(bya);
				// The font gets the whole params object rather than just the version because it
				// also applies the font size magnification.
				m_font[iFont] = new CPPDDV3FormDataFont(bya, cpddv3newparams);
			} catch (IOException e_io) {
				System.out.println(e_io + "/" + this);
				return 0;
			}
			
		}
		
		/* ペン */
		m_pen = new CPPDDV3FormDataPen[m_header.m_iNumPen];
		for(int iPen = 0; iPen < m_header.m_iNumPen; iPen++){
			try {
				bya = new byte[CPPDDV3FormDataPen.getFormDataPenSize(iDefFileVersion)];
				disSrc.read(bya);
				m_pen[iPen] = new CPPDDV3FormDataPen(bya);
			} catch (IOException e_io) {
				System.out.println(e_io + "/" + this);
				return 0;
			}
			
		}
		
		/* ブラシ */
		m_brush = new CPPDDV3FormDataBrush[m_header.m_iNumBrush];
		for(int iBrush = 0; iBrush < m_header.m_iNumBrush; iBrush++){
			try {
				bya = new byte[CPPDDV3FormDataBrush.getFormDataBrushSize(iDefFileVersion)];
				disSrc.read(bya);
				m_brush[iBrush] = new CPPDDV3FormDataBrush(bya,iDefFileVersion);
			} catch (IOException e_io) {
				System.out.println(e_io + "/" + this);
				return 0;
			}
			
		}
		
		/* オブジェクトインデックス領域 */
		byte[] byaObjIndexs = null;
		// Byte offset into byaObjIndexs; each of the five object loops below advances it by one
		// index entry per object, in the same type order as the data records.
		int iProcessedBytes = 0;
		try{
			// The index entries come in one block ahead of the object data, so they are copied out
			// here and kept for the second pass at the end.
			byaObjIndexs = new byte[m_header.m_iSumNumObj
			                        * CPPDDV3FormObjIndex
			                        .getFormObjIndexSize(iDefFileVersion)];
			disSrc.read(byaObjIndexs);
			
		} catch (IOException e_io){
			System.out.println(this.toString() + "/" + e_io);
			return 0;
		}
		/* 読み込んだオブジェクトインデックスJavaGet用に再構成 */
		m_foItemArea = new CPPDDV3FormObjItemArea[m_header.m_iNumObjItemArea];
		for (int iItemArea = 0; iItemArea < m_header.m_iNumObjItemArea;
		iItemArea++) {
			try {
				m_foItemArea[iItemArea] = new CPPDDV3FormObjItemArea();
				/* IndexArea */
				bya = new byte[CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion)];
				System.arraycopy(byaObjIndexs, iProcessedBytes, bya, 0,
				                 CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion));
				iProcessedBytes += CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion);
				
				/* Data */
				bya = new byte[CPPDDV3FormObjItemArea.getFormObjItemAreaSize(iDefFileVersion)];
				// Object records follow the index block in a fixed type order: item areas,
				// characters, figures, embedded characters, then images, so these loops must keep
				// that order.
				disSrc.read(bya);
				m_foItemArea[iItemArea].setData(bya,iDefFileVersion);
				
			} catch (IOException e_io) {
				System.out.println(this.toString() + "/"+e_io);
				e_io.printStackTrace();
				return 0;
			}
			
		}
		
		/* 文字オブジェクト */
		m_foCharData = new CPPDDV3FormObjCharData[m_header.m_iNumObjCharData];
		for (int iCharData = 0; iCharData < m_header.m_iNumObjCharData; iCharData++) {
			try {
				m_foCharData[iCharData] = new CPPDDV3FormObjCharData();
				/* IndexArea */
				bya = new byte[CPPDDV3FormObjCharData.getFieldSize(iDefFileVersion)];
				System.arraycopy(byaObjIndexs, iProcessedBytes, bya, 0,
				                 CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion));
				iProcessedBytes += CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion);
				
				/* Data */
				bya = new byte[CPPDDV3FormObjCharData.getFieldSize(iDefFileVersion)];
				disSrc.read(bya);
				m_foCharData[iCharData].setData(bya, iDefFileVersion);
				
				
			} catch (IOException e_io) {
				System.out.println(this.toString() + "/"+e_io);
				return 0;
			}
		}
		
		/* 図形 */
		m_foFigure = new CPPDDV3FormObjFigure[m_header.m_iNumObjFigure];
		for (int iFigure = 0; iFigure < m_header.m_iNumObjFigure; iFigure++) {
			try {
				m_foFigure[iFigure] = new CPPDDV3FormObjFigure();
				/* IndexArea */
				bya = new byte[CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion)];
				System.arraycopy(byaObjIndexs, iProcessedBytes, bya, 0,
				                 CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion));
				iProcessedBytes += CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion);
				
				
				/* Data */
				bya = new byte[CPPDDV3FormObjFigure.getFormObjFigureSize(iDefFileVersion)];
				disSrc.read(bya);
				m_foFigure[iFigure].setData(bya, iDefFileVersion);
				
				
			} catch (IOException e_io) {
				System.out.println(this.toString() + "/"+e_io);
				return 0;
			}
		}
		
		/* 埋め込み文字オブジェクト */
		m_foCharDataEmb = new CPPDDV3FormObjCharData[m_header.m_iNumObjCharDataEmb];
		for (int iCharDataEmb = 0;
		iCharDataEmb < m_header.m_iNumObjCharDataEmb; iCharDataEmb++) {
			try {
				m_foCharDataEmb[iCharDataEmb] = new CPPDDV3FormObjCharData();
				
				bya = new byte[CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion)];
				System.arraycopy(byaObjIndexs, iProcessedBytes, bya, 0,
				                 CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion));
				iProcessedBytes += CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion);
				
				bya = new byte[CPPDDV3FormObjCharData.getFieldSize(iDefFileVersion)];
				disSrc.read(bya);
				m_foCharDataEmb[iCharDataEmb].setData(bya, iDefFileVersion);
				
			} catch (IOException e_io) {
				System.out.println(this.toString() + "/"+e_io);
				return 0;
			}
		}
		
		/* 埋め込み文字オブジェクトのテキストを解析 */
		byte[] byaChars;
		int iByteLen = 0;
		// Counts down from the number of embedded objects while the subscript m_iNumObjCharDataEmb
		// - iNumStrEmb walks them upward; 3 objects give subscripts 0, 1, 2.
		int iNumStrEmb = m_header.m_iNumObjCharDataEmb;
		try {
			while (iNumStrEmb > 0) {
				
				// The text length is each embedded object's m_iNumDispKETA read just before, so
				// texts are stored in the same order as those records.
				iByteLen = m_foCharDataEmb[m_header.m_iNumObjCharDataEmb
				                           - iNumStrEmb].m_iNumDispKETA;
				// A negative length or one larger than the bytes left ends parsing with 0 before
				// any buffer is allocated.
				if (iByteLen < 0 || iByteLen > disSrc.available()) {
					return 0;
				}
				// Version 4 text is m_iNumDispKETA UTF-16LE units plus a two-byte terminator;
				// length 5 reads 10 bytes and skips 2, 12 in all.
				if(iDefFileVersion == 4){
					byaChars = new byte[iByteLen*2];
					disSrc.read(byaChars);
					
					// 末尾の2バイトを読み飛ばす
					disSrc.skip(2);
					
					m_foCharDataEmb[m_header.m_iNumObjCharDataEmb
					                - iNumStrEmb].setStr(CMyUtil.toUnicodeStrFromNullTermUTF16(byaChars, "UTF-16LE"));
				}else{
					// Other versions store one byte per unit plus a one-byte terminator, so length
					// 5 reads 6 bytes and passes all of them to the decoder.
					byaChars = new byte[iByteLen+1];
					disSrc.read(byaChars);
					m_foCharDataEmb[m_header.m_iNumObjCharDataEmb
					                - iNumStrEmb].setStr(CMyUtil.toUnicodeStrFromNullTermShiftJisStr(byaChars));
				}
				
				iNumStrEmb--;
			}
		} catch (IOException e_io) {
			System.out.println(this.toString() + "/"+e_io);
			return 0;
		}
		
		/* 画像オブジェクト */
		m_foImage = new CPPDDV3FormObjImage[m_header.m_iNumObjImage];
		// Image records follow all embedded texts; each record supplies m_iImageDataSize, which
		// sizes its raw data block read in the next loop.
		for (int iImage = 0; iImage < m_header.m_iNumObjImage; iImage++) {
			try {
				
				m_foImage[iImage] = new CPPDDV3FormObjImage();
				/* IndexArea */
				bya = new byte[CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion)];
				System.arraycopy(byaObjIndexs, iProcessedBytes, bya, 0,
				                 CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion));
				iProcessedBytes += CPPDDV3FormObjIndex.getFormObjIndexSize(iDefFileVersion);
				
				/* Data */
				bya = new byte[CPPDDV3FormObjImage.getFormObjImageSize(iDefFileVersion)];
				disSrc.read(bya);
				m_foImage[iImage].setData(bya, iDefFileVersion);
				
			} catch (IOException e_io) {
				System.out.println(this.toString() + "/"+e_io);
				return 0;
			}
		}
		
		/* 画像データ(ビットマップデータ) */
		try {
			// Raw image bytes come last, one block per image in record order, each sized by its
			// record's m_iImageDataSize and checked against the bytes left before reading.
			for (int iImageData = 0; iImageData < m_header.m_iNumObjImage; iImageData++) {
				// イメージオブジェクトのデータサイズ分の読み込むバイト列を設定
				if (m_foImage[iImageData].m_iImageDataSize < 0
						|| m_foImage[iImageData].m_iImageDataSize > disSrc.available()) {
					return 0;
				}
				bya = new byte[m_foImage[iImageData].m_iImageDataSize];
				disSrc.read(bya);
				m_foImage[iImageData].setImageData(bya);
			}
		} catch (IOException e_io) {
			System.out.println(this.toString() + "/"+e_io);
			return 0;
		}
		
		/* オブジェクトインデックス領域 */
		try{
			// One slot per declared object; an IOException anywhere in this pass is ignored by the
			// catch below, so parse can still return 1 with later slots null.
			m_foIndexes = new CPPDDV3FormObjIndex[m_header
			                                      .m_iSumNumObj];
			// A fresh stream over the saved index copy restarts at offset 0, independent of
			// iProcessedBytes, and this time every entry is decoded.
			final ByteArrayInputStream baisSrc = new ByteArrayInputStream(
				byaObjIndexs);
			
			bya = new byte[CPPDDV3FormObjIndex
			               .getFormObjIndexSize(iDefFileVersion)];
			for (int iIndex = 0; iIndex < m_header.m_iSumNumObj; iIndex++) {
				baisSrc.read(bya);
				final CPPDDV3FormObjIndex foIndex = new CPPDDV3FormObjIndex(bya, iDefFileVersion);
				m_foIndexes[iIndex] = foIndex;
				CPPDDV3FormObjDraw foDraw = null;
				// m_sObjType picks the target array and m_iObjNoInType the slot in it: 16 maps to
				// characters, 32 to embedded characters, 64 to item areas, 80, 96 and 112 all to
				// figures, and 128 to images; any other type is only kept in m_foIndexes.
				switch (foIndex.m_sObjType) {
					case 16:
						// An entry pointing outside its array fails the whole parse; e.g.
						// m_iObjNoInType 4 with only 4 character objects (slots 0 to 3).
						if (!isInRange(m_foCharData, foIndex.m_iObjNoInType)) {
							return 0;
						}
						// Character objects and item areas get their index but leave foDraw null,
						// so the print-position step below skips them.
						m_foCharData[foIndex.m_iObjNoInType].m_index = foIndex;
						break;
					case 32:
						if (!isInRange(m_foCharDataEmb, foIndex.m_iObjNoInType)) {
							return 0;
						}
						m_foCharDataEmb[foIndex.m_iObjNoInType].m_index = foIndex;
						foDraw = m_foCharDataEmb[foIndex.m_iObjNoInType];
						break;
					case 80:
						if (!isInRange(m_foFigure, foIndex.m_iObjNoInType)) {
							return 0;
						}
						m_foFigure[foIndex.m_iObjNoInType].m_index = foIndex;
						foDraw = m_foFigure[foIndex.m_iObjNoInType];
						break;
					case 96:
						if (!isInRange(m_foFigure, foIndex.m_iObjNoInType)) {
							return 0;
						}
						m_foFigure[foIndex.m_iObjNoInType].m_index = foIndex;
						foDraw = m_foFigure[foIndex.m_iObjNoInType];
						break;
					case 112:
						if (!isInRange(m_foFigure, foIndex.m_iObjNoInType)) {
							return 0;
						}
						m_foFigure[foIndex.m_iObjNoInType].m_index = foIndex;
						foDraw = m_foFigure[foIndex.m_iObjNoInType];
						break;
					case 64:
						if (!isInRange(m_foItemArea, foIndex.m_iObjNoInType)) {
							return 0;
						}
						m_foItemArea[foIndex.m_iObjNoInType].m_index = foIndex;
						break;
					case 128:
						if (!isInRange(m_foImage, foIndex.m_iObjNoInType)) {
							return 0;
						}
						m_foImage[foIndex.m_iObjNoInType].m_index = foIndex;
						foDraw = m_foImage[foIndex.m_iObjNoInType];
						break;
				}
				// Only embedded characters, figures and images reach here; when such an object is
				// a static definition with condition 0x0f, the two low bits of m_sPrintPos1 are
				// set and its other bits stay as read.
				if( foDraw != null ) {
					if( foDraw.isStaticDefinition() && foDraw.getCondition() == 0x0f ) {
						foDraw.m_sPrintPos1 |= 3;
					}
				}
			}
			
			baisSrc.close();
		} catch (IOException e){
			// ここでのエラーは無視する
		}

		// Reaching this close means every section was read; only an error from the close itself
		// can still turn the result into 0.
		try {
			disSrc.close();
			bais.close();
		} catch (IOException e_io) {
			System.out.println(this.toString() + "/"+e_io);
			return 0;
		}
		
		/* 成功 */
		return 1;
	}
	
	/**
	 * True only for a non-null array with iIndex from 0 to length-1, so an object number taken
	 * from the file never indexes outside its array.
	 */
	private static boolean isInRange(final Object[] oa, final int iIndex) {
		return oa != null && iIndex >= 0 && iIndex < oa.length;
	}
}
