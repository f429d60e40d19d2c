/*
 * Encodes drawing calls as a binary print stream in place of a real printer, and hands the bytes
 * to the linked CPPStdPrintSys through its write method. init must run first, because startDoc and
 * endPage both call m_ppss.write. startDoc sends the document header straight away. Each out
 * method builds one record in the scratch buffer m_baosGUnit, appends it to m_baosPage and counts
 * it in iNumPageObj. endPage puts a page header in front of those records in m_baosDoc, sends the
 * result and clears m_baosDoc. startPage is the only place that clears m_baosPage, so it must open
 * every page.
 */
package jp.co.dalvalio.pp.pdf;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.print.CPPStdPrintSys;
import jp.co.dalvalio.pp.print.CPPStdPrintSysDataBrush;
import jp.co.dalvalio.pp.print.CPPStdPrintSysDataFont;
import jp.co.dalvalio.pp.print.CPPStdPrintSysDataPen;
import jp.co.dalvalio.pp.print.CPPStdPrintSysDataTextControlOption;
import jp.co.dalvalio.pp.print.IPPStdPrintSysPrinterDriver;

/*************************************************

  模擬印刷機　実際のプリンターに代わって印刷データを書き出す場合の処理　

*/
public class CPPStdPrintSysPrinterDriverMetaData2 implements IPPStdPrintSysPrinterDriver{

	//------------------------------------
	//  ivar
	//------------------------------------
	private ByteArrayOutputStream m_baosDoc = new ByteArrayOutputStream();		//文書のデータオブジェクトを蓄積
	/**
	 * Encoded records of the current page, kept across endPage until the next startPage clears
	 * them.
	 */
	private ByteArrayOutputStream m_baosPage = new ByteArrayOutputStream();		//ページごとの蓄積
	/**
	 * Shared scratch buffer in which each out method builds a single record before copying it into
	 * m_baosPage; a successful call resets it, so it is empty between calls.
	 */
	private ByteArrayOutputStream m_baosGUnit = new ByteArrayOutputStream();  //ユニットごと
	/**
	 * Count of records appended since startPage; endPage writes it ahead of the page's records.
	 */
	private int iNumPageObj = 0;
	/**
	 * Reset by startDoc and raised by each successful endPage; the shown code never writes it to
	 * the output.
	 */
	private int m_iNumPage = 0;		//印刷するページ
	private final int ROOT_RESOLUTION = 1440;
	// 各種オブジェクトの参照
	private CPPStdPrintSys m_ppss = null;
	// 設定されたパラメータ
	private String m_szInitParam = null;
	//--------------------------------------------
	//  static ivar
	//--------------------------------------------
	  static final int m_iOffsetX = 0;
	  static final int m_iOffsetY = 0;
	  // 現在の印刷サイズ
	  int m_iCurrentPaperSizeX = 11905;  // (MMUnit) 11905 210mm
	  int m_iCurrentPaperSizeY = 16837;  // (MMUnit) 16837 297mm
	  /**
	   * Logical page size in millimetres, changed by setAttribute flag 5 and written after the
	   * physical size.
	   */
	  int m_iDefCurrentPaperSizeX = 210;  //mm
	  int m_iDefCurrentPaperSizeY = 297;  //mm
	  //  フォント名の標準
	  private static char[] FONTNAME_MSGOHIC_CAPTION = {'Ｍ','Ｓ',' ','ゴ','シ','ッ','ク'};
	  private static char[] FONTNAME_MSGOHIC_SMALL = {'M','S',' ','ｺ','ﾞ','ｼ','ｯ','ｸ'};
	  private static char[] FONTNAME_GOHIC_CAPTION = {'ゴ','シ','ッ','ク'};
	  private static char[] FONTNAME_GOHIC_SMALL = {'ｺ','ﾞ','ｼ','ｯ','ｸ'};
	  private static char[] FONTNAME_MSPGOHIC_CAPTION = {'Ｍ','Ｓ',' ','Ｐ','ゴ','シ','ッ','ク'};
	  private static char[] FONTNAME_MSMINCHO_CAPTION = {'Ｍ','Ｓ',' ','明','朝'};
	  private static char[] FONTNAME_MSPMINCHO_CAPTION = {'Ｍ','Ｓ',' ','Ｐ','明','朝'};
	  private static char[] FONTNAME_MINCHO_CAPTION = {'明','朝'};
	  private static char[] FONTNAME_ARIAL_CAPTION = {'A','R','I','A','L'};
	  private static char[] FONTNAME_COURIER_CAPTION = {'C','O','U','R','I','E','R'};
	  private static char[] FONTNAME_SYMBOL_CAPTION = {'S','Y','M','B','O','L'};
	  private static char[] FONTNAME_TIMESNEWROMAN_CAPTION = {'T','I','M','E','S',' ','N','E','W',' ','R','O','M','A','N'};
	  private static char[] FONTNAME_JBCCOCRB_CAPTION = {'J','B','C','C',' ','O','C','R','-','B'};		//OCR-Bフォント
	  //--------------------------------------------
	  //  ファイルのヘッダー　　
	  // ---------------------
	  //PrintPro for PDF V002
	  private static char[] MIDFILE_HEADER01 = {'P','r','i','n','t','P','r','o',' ','f','o','r',' ','P','D','F',' ','V','0','0','2'};
	
	
	//--------------------------------------------
	//  get default data
	//--------------------------------------------
	static CPPStdPrintSysDataBrush getDefaultBrush(){
		  // Black brush with style 1, used by outEllipse when no brush is given; outRectangle does
		  // not use it and returns 0 instead.
		  CPPStdPrintSysDataBrush brushdef = new CPPStdPrintSysDataBrush();
		  brushdef.m_color = new Color(0,0,0);
		  brushdef.m_sStyle = 1;
		  return brushdef;
	}
	static CPPStdPrintSysDataPen getDefaultPen( ){
		  // Fallback pen for outEllipse and outLine when the caller passes null.
		  CPPStdPrintSysDataPen penDef = new CPPStdPrintSysDataPen();
		  penDef.m_iStyle = 6;
		  penDef.m_iWidth = 2;							//幅
		  penDef.m_color = new Color(0,0,0);			//黒
		  return penDef;	
	}
	static CPPStdPrintSysDataFont getDefaultFont(){
		  // Fallback font for outText; its face name takes the Gothic branch there, and its height
		  // of 200 is written as 100.
		  CPPStdPrintSysDataFont fontDefault = new CPPStdPrintSysDataFont();
		  fontDefault.iHeight = 200;
		  fontDefault.iWidth = 100;
		  fontDefault.iEscapement = 0;
		  fontDefault.iOrientation = 0;		//線の角度
		  fontDefault.iWeight = 0;		//太さ
		  fontDefault.sItalic = 0;//イタリックを使わないことのほうが多い
		  fontDefault.sUnderline = 0;		//アンダーライン
		  fontDefault.sStrikeOut = 0;		//打ち消し線無し
		  fontDefault.sCharSet = 0;		//特殊な文字セットを使わない
		  fontDefault.sOutPrecision = 0;	// デフォルト値
		  fontDefault.sClipPrecision = 0;
		  fontDefault.sQuality = 0;
		  fontDefault.sPitchAndFamily = 0;	// 現在の字間をそのまま使う
		  fontDefault.szFaceName = FONTNAME_MSGOHIC_CAPTION;
		  fontDefault.sWidthScale = 100;
		  return fontDefault;			
	}
	static CPPStdPrintSysDataTextControlOption getDefaultTextCtlOpt(){
		  // The empty item header keeps toPrefixUTF8 from being given null when outText writes the
		  // option block.
		  CPPStdPrintSysDataTextControlOption optDef = new CPPStdPrintSysDataTextControlOption();
		  optDef.sPosH = 0;			//左よせ
		  optDef.sPosV = 0;			//上よせ
		  optDef.sCharPitch = 0;	//  0でフォントの幅を基準に字ごとの位置を設定
		  optDef.sLinePitch = 0;
		  optDef.sItemize = 0;		//行頭記号
		  optDef.sMultiLine = 0;	//一行で
		  optDef.sNumGrid = 0;		//グリッド無し
		  optDef.sOrientation = 0;	// 上に対して横組み
		  optDef.sUseCRLF = 0;		//CR/LFを使う
		  optDef.sUseMinus = 0;		//マイナス記号にはMINUSを使う
		  optDef.szItemHeader = new char[0];
		  return optDef;
	}
	
	
	//##########################################
	//  以下インターフェースの実装
	
	//------------------------------------------
	//  メインとなるクラスと接続する場合に呼び出されるメソッド
	//   参照とパラメータを保持する
	public int init( CPPStdPrintSys ppss , String szParam ){
		// Only stores the references and always reports success; m_szInitParam is not read
		// elsewhere in this class.
		m_ppss = ppss;
		m_szInitParam = szParam;
		return 1;
	}
	//------------------------------------------
	// 文書開始
	//　ヘッダーと印刷ページ数を書き込み
	public int startDoc( String szJobName , int iNumPage ){
		// The header bypasses m_baosDoc and goes to m_ppss.write in one call. It holds the header
		// string, a four-byte field, an empty string and the page count. An exception is only
		// printed and the method still returns 1.
		m_iNumPage = 0;
		m_baosDoc.reset();
		try{
			ByteArrayOutputStream baosHeader = new ByteArrayOutputStream();
			byte[] byar = CMyUtil.toPrefixUTF8( MIDFILE_HEADER01 );
			baosHeader.write( byar );
			// The first two bytes of this field stay zero.
			byar = new byte[4]; 
			byar[2] = 0x01; byar[3] = (byte)0x90;  //unsigned short hight byte,  Hi.0x01,Low.0x90 = 400
			baosHeader.write( byar );
			byar = CMyUtil.toPrefixUTF8(new char[]{});
			baosHeader.write( byar );
			//印刷するページ数
			CMyUtil.changeEndianAndWrite( baosHeader, iNumPage );
			byar = null;
			// 実際に書き込み
			m_ppss.write( this , baosHeader.toByteArray()  );
		}catch( Exception e ){
			System.out.println("startDocで例外"+e+"が発生。"); 
		}finally{
			// The header never passes through m_baosDoc, so clearing it here leaves the document
			// buffer empty for the first endPage.
			m_baosDoc.reset();
		}
		return 1;
	}
	public int endDoc(){
		// The class creates m_baosDoc with the object and never sets it to null, so this normally
		// clears the buffer and returns 1.
		if( m_baosDoc == null )	return 0;
		m_baosDoc.reset();
		return 1;
	}
	
	public int startPage(){
		// Required before each page, because endPage sends m_baosPage but does not clear it.
		m_baosPage.reset();
		iNumPageObj = 0;
		return 1;
	}
	public int endPage(){
		try{
		// ページ関連データをを書き込み
		m_baosDoc.write( 2 );
		CMyUtil.changeEndianAndWrite( m_baosDoc , iNumPageObj );
		CMyUtil.changeEndianAndWrite( m_baosDoc, m_iCurrentPaperSizeX );
		CMyUtil.changeEndianAndWrite( m_baosDoc, m_iCurrentPaperSizeY );
		CMyUtil.changeEndianAndWrite( m_baosDoc, m_iDefCurrentPaperSizeX  );
		CMyUtil.changeEndianAndWrite( m_baosDoc, m_iDefCurrentPaperSizeY  );
		// ページの全ユニットを追加
		m_baosDoc.write( m_baosPage.toByteArray() );
		// 実際に書き込み
		m_ppss.write( this , m_baosDoc.toByteArray()  );
		//メモリ上をクリア
		m_baosDoc.reset();
		}catch( Exception e ){
			// Unlike the out methods, a failure here becomes a RuntimeException, and the page
			// count is then not raised.
			e.printStackTrace();
			throw new RuntimeException("endPageの処理でエラーが発生");
		}
		
		m_iNumPage++;
		return 1;		
	}
	
	/**
	 * Reports success without filling iaValue.
	 */
	public int getAttribute( int iFlag , int[] iaValue ){
		return 1;
	}
	public int setAttribute( int iFlag , int[] iaValue ){
		 // Returns 1 when the values are stored, -1 when the array has fewer than two entries or a
		 // negative value, and 0 for any other flag. For example, flag 2 with {11905,16837} sets
		 // the physical size, and zero sizes are accepted.
		 int iRet = -1;
		 switch (iFlag ){
		 case  2 : //用紙のサイズ
			 if( iaValue.length < 2 ){
				 iRet = -1; break;
			 }
			 if(  iaValue[0] < 0 ||  iaValue[1] < 0  ){
				 iRet = -1; break;
			 }
			 m_iCurrentPaperSizeX = iaValue[0];
			 m_iCurrentPaperSizeY = iaValue[1];
			 iRet = 1;
			 break;
		 case 5 : //論理的な用紙のサイズ
			 if( iaValue.length < 2 ){
				 iRet = -1; break;
			 }
			 if(  iaValue[0] < 0 ||  iaValue[1] < 0  ){
				 iRet = -1; break;
			 }
			 m_iDefCurrentPaperSizeX  = iaValue[0];
			 m_iDefCurrentPaperSizeY  = iaValue[1];
			 iRet = 1;
			 break;
		 default:
			 iRet = 0;
		 }
		 return iRet;
	}
	
	//--------------------------------------------------------
	//  イメージの描画
	//  左、上　右、下は実際に印刷されるサイズ
	//   iType は描画するイメージの種類
	//   iWidth, iHeight は 画像のオリジナルサイズ
	//　byaData は画像データ byaDataが nullの場合はszInternalOptionで参照
	public int outImage(int x1 , int y1 , int x2 , int y2 
			, int iType ,  byte[] byaData, int iWidth ,int iHeight ,int iAdjustX ,int iAdjustY
			, char[] szOption,int iOption
			, char[] szInternalOption){
		//文書データがない場合は処理をしない
		if( byaData == null  && szInternalOption == null ){
			System.out.println("有効なイメージが設定されていません。");
			return 0;
		}
		//画像データが直接渡された場合は何も書き込まない
		if( byaData != null ){
			// The caller is told the call succeeded, yet no record is written and iNumPageObj is
			// unchanged.
			return 1;
		}
		// 領域のデータがNULLの場合に置き換え
		if( szInternalOption == null ){
			szInternalOption= new char[0];
		}
		//ファイルが存在するか(結果は使わない)
		File f = new File( new String(szInternalOption) );
		// The result is discarded, so the record is written whether or not the path exists.
		f.exists();
		//------------------------------
		//  印刷データに書き込み
		ByteArrayOutputStream baosUnit = m_baosGUnit;
		try{
		// Image record: byte 6, the path from szInternalOption, the original width and height,
		// then the top-left corner. x2, y2, iType, the adjust values and the options are not
		// written.
		baosUnit.write( 6 );
		baosUnit.write( CMyUtil.toPrefixUTF8( szInternalOption) ); //nameIndex
		CMyUtil.changeEndianAndWrite( baosUnit, iWidth );	//width
		CMyUtil.changeEndianAndWrite( baosUnit, iHeight);	//height
		CMyUtil.changeEndianAndWrite( baosUnit, x1);	//PointX
		CMyUtil.changeEndianAndWrite( baosUnit, y1);	//PointY
		m_baosPage.write( baosUnit.toByteArray() );
		baosUnit.reset();	
		}catch( IOException e_io){
			System.out.println("イメージの描画でエラーが発生しました。"+e_io);
			return 0;
		}
		iNumPageObj++;
		return 1;
	}
	
	//--------------------------------------------
	//  座標は全てページの左上位置を0とした座標
	//  印刷面左上
	//   x1, y1 
	//  印刷面最下点
	//   x2, y2 
	public int outEllipse( int x1 , int y1 , int x2 , int y2 , 
			 CPPStdPrintSysDataPen pendef ,CPPStdPrintSysDataBrush brushdef ){
		// A missing pen or brush is replaced by the defaults rather than rejected.
		if( pendef == null )	pendef = getDefaultPen();
		if( brushdef == null )	brushdef = getDefaultBrush();
		//--------------------
		//  書き込み
		ByteArrayOutputStream baosUnit = m_baosGUnit;
		try{
		// Ellipse record: byte 3, pen style as one byte, pen RGB, pen width, then the brush
		// fields.
		baosUnit.write( 3 );
		baosUnit.write( (byte)(pendef.m_iStyle) );
		baosUnit.write( pendef.m_color.getRed() );
		baosUnit.write( pendef.m_color.getGreen() );
		baosUnit.write( pendef.m_color.getBlue() );
		CMyUtil.changeEndianAndWrite( baosUnit, pendef.m_iWidth );
		// ブラシのパターン
		byte byPatternID = ( ( brushdef.m_sStyle>=0 )&&( brushdef.m_sStyle<=7 ) ) ? (byte)(brushdef.m_sStyle) : (byte)0x00;
		baosUnit.write( byPatternID );
		baosUnit.write( brushdef.m_color.getRed() );
		baosUnit.write( brushdef.m_color.getGreen() );
		baosUnit.write( brushdef.m_color.getBlue() );
		// Writes the centre and the two radii. The box (100,200)-(300,400) gives centre (200,300)
		// and radii 100 and 100. Integer division truncates, so a width of 101 gives radius 50.
		CMyUtil.changeEndianAndWrite( baosUnit, x1 + ( x2 - x1)/2);  //払い出すときの中心
		CMyUtil.changeEndianAndWrite( baosUnit, y1 + ( y2 - y1)/2);  //払い出すときの中心
		CMyUtil.changeEndianAndWrite( baosUnit, (x2 -x1)/2 );
		CMyUtil.changeEndianAndWrite( baosUnit, (y2 - y1)/2);
		m_baosPage.write( baosUnit.toByteArray() );
		baosUnit.reset();
		}catch( IOException e_io){
			System.out.println("楕円の描画でエラーが発生しました"+e_io);
			return 0;
		}
		iNumPageObj++;
		return 1;
	}
	
	//--------------------------------------------
	//  直線の描画
	//  始点
	//   x1, y1 
	//  終点
	//   x2, y2 
	public int outLine( int x1 , int y1 , int x2 , int y2  
					, CPPStdPrintSysDataPen pendef 
					, int iArrowDir , int iArrowType , int iArrowAngle , int iArrowLen ){
		//デフォルト設定
		if( pendef == null ){
			pendef = getDefaultPen();
		}
		//--------------------
		//  書き込み
		ByteArrayOutputStream baosUnit = m_baosGUnit;
		try{
		// Line record: byte 2, then the arrow direction as one byte; write(int) keeps only the low
		// eight bits of iArrowType too.
		baosUnit.write( 2 );
		baosUnit.write( (byte)iArrowDir );
		baosUnit.write( (byte)(pendef.m_iStyle) );
		baosUnit.write( pendef.m_color.getRed() );
		baosUnit.write( pendef.m_color.getGreen() );
		baosUnit.write( pendef.m_color.getBlue() );
		CMyUtil.changeEndianAndWrite( baosUnit, pendef.m_iWidth );
		// 矢印の種類
		baosUnit.write( iArrowType );
		// 矢印の角度は90degreeまでに制限
		iArrowAngle = iArrowAngle > 90 ? 90 : iArrowAngle;
		CMyUtil.changeEndianAndWrite( baosUnit, iArrowAngle );
		CMyUtil.changeEndianAndWrite( baosUnit, iArrowLen );
		// Both end points are written exactly as given, with no ordering or clipping.
		CMyUtil.changeEndianAndWrite( baosUnit, x1 );
		CMyUtil.changeEndianAndWrite( baosUnit, y1 );
		CMyUtil.changeEndianAndWrite( baosUnit, x2 );
		CMyUtil.changeEndianAndWrite( baosUnit, y2 );
		m_baosPage.write( baosUnit.toByteArray() );
		baosUnit.reset();
		}catch( IOException e_io){
			System.out.println("線の描画でエラーが発生しました"+e_io);
			return 0;
		}
		iNumPageObj++;
		return 1;
	}
	//--------------------------------------------
	//  矩形の描画
		// iLeft ,iTop,iRight,iBottom,iRX,iRY
		// byRoundPos の各ビットで丸める角を指定し、半径は iRX ,iRY の大きい方
	public int outRectangle(int iLeft ,int iTop,int iRight,int iBottom
			,int iRX ,int iRY , byte byRoundPos //丸める角のフラグ
			,CPPStdPrintSysDataPen pendef 
			,CPPStdPrintSysDataBrush brushdef ){
		//引数が大丈夫か
		if( ( pendef == null ) ||( brushdef == null )  ) return 0;
		//-----------------------------------------------------
		//  書き込み
		ByteArrayOutputStream baosUnit = m_baosGUnit;
		try{
		// Rectangle record, byte 4; a null pen or brush has already returned 0 with nothing
		// written.
		baosUnit.write( 4 );
		baosUnit.write( (byte)(pendef.m_iStyle) );
		baosUnit.write( pendef.m_color.getRed() );
		baosUnit.write( pendef.m_color.getGreen() );
		baosUnit.write( pendef.m_color.getBlue() );
		CMyUtil.changeEndianAndWrite( baosUnit, pendef.m_iWidth );
		// ブラシのパターン
		byte byPatternID = ( ( brushdef.m_sStyle>=0 )&&( brushdef.m_sStyle<=7 ) ) ? (byte)(brushdef.m_sStyle) : (byte)0x00;
		baosUnit.write( byPatternID );
		baosUnit.write( brushdef.m_color.getRed() );
		baosUnit.write( brushdef.m_color.getGreen() );
		baosUnit.write( brushdef.m_color.getBlue() );
		//位置
		CMyUtil.changeEndianAndWrite( baosUnit, iLeft );
		CMyUtil.changeEndianAndWrite( baosUnit, iTop);
		//サイズ
		CMyUtil.changeEndianAndWrite( baosUnit, iRight-iLeft);
		CMyUtil.changeEndianAndWrite( baosUnit, iBottom-iTop);
		//角を丸めるか
		baosUnit.write( ((byRoundPos&0x01) > 0) ? 1 : 0 );
		baosUnit.write( ((byRoundPos&0x02) > 0) ? 1 : 0 );
		baosUnit.write( ((byRoundPos&0x04) > 0) ? 1 : 0 );
		baosUnit.write( ((byRoundPos&0x08) > 0) ? 1 : 0 );
		//最大の値を使う
		int iR = iRX > iRY ? iRX : iRY;
		CMyUtil.changeEndianAndWrite( baosUnit, iR );
		//outputs
		m_baosPage.write( baosUnit.toByteArray() );
		baosUnit.reset();
		}catch( IOException e_io){
			System.out.println("線の描画でエラーが発生しました"+e_io);
			return 0;
		}
		iNumPageObj++;
		return 1;
	}
	
	
	//--------------------------------------------
	//  文字列の描画
	//   x1,y1   左上
	//   x2,y2   右下
	public int outText(int x1 , int y1 , int x2 , int y2 
			, CPPStdPrintSysDataFont font
			, char[] szData
			, int iDataIs
			, Color color
			, CPPStdPrintSysDataTextControlOption opt){
		// A null text or an iDataIs outside 0 to 13 returns 0 before anything is written; iDataIs
		// is not used otherwise.
		if( szData == null )return 0;
		if( ( iDataIs<0 )||( 13<iDataIs ) )return 0;	//データ形式の範囲アウト
		//現在の設定読み込み　一個でも設定値が無い場合は処理を中止
		if( m_baosPage  == null ){
			return 0;		
		}
		//フォント、色、オプションが設定されていない場合はデフォルト値
			if( font == null ){	font = getDefaultFont(); }
			font._dump();
			if( opt == null ){	opt = getDefaultTextCtlOpt();	}
			if( color == null ){	color = new Color( 0, 0, 0);	}
			
			//---------------------------------
		// 書き込みデータを生成
		ByteArrayOutputStream baosUnit = m_baosGUnit;
		try{
		// Text record: byte 10 followed by the text.
		baosUnit.write( 10 );
		baosUnit.write( CMyUtil.toPrefixUTF8( szData ) );	//文字列
		int iTategaki = 0;
		// The halved height is written as the size and drives the pitch offsets, while the accent
		// field below uses the full height. The default 200 becomes 100.
		int  iHeight = font.iHeight/2;
		int iLinePitch = opt.sLinePitch;
		int iCharPitch = opt.sCharPitch;
		double dAccentRate = 1.0;
		int iFontID = 0x11;	//標準フォント
		char[] s  = font.szFaceName;
		char[] szFaceNameOut = font.szFaceName;
		// A leading '@' sets the vertical flag and is stripped for the Gothic and Mincho checks.
		// An empty face name throws here, and the catch then returns 0.
		if( font.szFaceName[0] == '@' ){
			iTategaki = 1;
			//縦書きの@を削除
			s = CMyUtil.subCharArray(font.szFaceName, 1);
		}
		//フォントごとのデータを書き込み(アクセント値は極力、補正ですませたい)
		if( CMyUtil.comparOfCharArrays( s, FONTNAME_MSGOHIC_CAPTION ) ||
				CMyUtil.comparOfCharArrays( s, FONTNAME_GOHIC_CAPTION ) ||
				CMyUtil.comparOfCharArrays( s, FONTNAME_MSGOHIC_SMALL) ){	//MSゴシック
			// The product is computed in long, and the compound assignment narrows it back to int.
			// With iHeight 100, 600/1000 truncates to 0, so the pitch is unchanged; with 1000 it
			// drops by 6.
			iLinePitch -= ( (long) iHeight * 6)/1000 ;
			dAccentRate = 0.86;
			iFontID = 0x11;
			if( iTategaki ==0x01 ) iFontID = 0x65;		//縦書きの場合のIDを使う
		}else if( CMyUtil.comparOfCharArrays( s, FONTNAME_MSMINCHO_CAPTION ) ||
				  CMyUtil.comparOfCharArrays( s, FONTNAME_MINCHO_CAPTION ) ){	// 明朝
			iLinePitch -= ( (long) iHeight * 6)/1000 ;
			dAccentRate = 0.86;
			iFontID = 0x12;
			if( iTategaki ==0x01 ) iFontID = 0x66;		//縦書きの場合のIDを使う
		}else{
			//以降は@を含めたフォント名で判定
			s = font.szFaceName;
			if( CMyUtil.comparOfCharArrays( s,FONTNAME_MSPGOHIC_CAPTION) ){	//MS Pゴシック
				iLinePitch -= ( (long) iHeight * 6)/1000 ;
				dAccentRate = 1.0 * 103 / 120;
				iFontID = 0x13;
			}else if( CMyUtil.comparOfCharArrays( s,FONTNAME_MSPMINCHO_CAPTION) ){	//MS P明朝
				dAccentRate = 1.0 * 103 / 120;
				iLinePitch -= ( (long) iHeight * 6)/1000 ;
				iFontID = 0x14;
			}else if( CMyUtil.indexOfCharArray( CMyUtil.toUpperCaseOfCharArray(s),FONTNAME_ARIAL_CAPTION ) != -1 ){
				// For example, iHeight 500 adds 500*106/1000 = 53 to the line pitch.
				iLinePitch += ( (long) iHeight * 106)/1000 ;
				dAccentRate = 1.0 * 52 / 64;
				iFontID = 0x01;
			}else if( CMyUtil.indexOfCharArray( CMyUtil.toUpperCaseOfCharArray(s),FONTNAME_COURIER_CAPTION ) != -1 ){
				iLinePitch += ( (long) iHeight * 106)/1000 ;
				dAccentRate = 1.0 * 166 / 226 ;
				iFontID = 0x04;
			}else if( CMyUtil.indexOfCharArray( CMyUtil.toUpperCaseOfCharArray(s),FONTNAME_SYMBOL_CAPTION ) != -1 ){
				iLinePitch += ( (long) iHeight * 190)/1000 ;
				dAccentRate = 1.0 * 64 / 78;
				iFontID = 0x08;
			}else if( CMyUtil.indexOfCharArray( CMyUtil.toUpperCaseOfCharArray(s),FONTNAME_TIMESNEWROMAN_CAPTION )!= -1){
				iLinePitch += ( (long) iHeight * 96)/1000 ;
				dAccentRate = 1.0 * 89 / 111;
				iFontID = 0x0A;
			}else if( CMyUtil.indexOfCharArray( CMyUtil.toUpperCaseOfCharArray(s),FONTNAME_JBCCOCRB_CAPTION )!= -1){
				//						 OCR-B
				szFaceNameOut = new char[]{'O','C','R','-','B','(','J','B','C','C',')'};
				dAccentRate = 0.9;
				iFontID = 0xC8;
			}else{
				// An unknown font keeps accent rate 1.0, the unchanged pitch and its own name, and
				// is written with ID -99 as a short.
				iFontID = -99;
			}
		}
		//  サイズ
		CMyUtil.changeEndianAndWrite( baosUnit, iHeight);	//字の縦の幅
		//色
		baosUnit.write( color.getRed() );
		baosUnit.write( color.getGreen());
		baosUnit.write(  color.getBlue() );
		//font書式
		CMyUtil.changeEndianAndWrite( baosUnit, (short)(iFontID) );
		baosUnit.write( CMyUtil.toPrefixUTF8( szFaceNameOut ) );
		CMyUtil.changeEndianAndWrite( baosUnit, font.sCharSet );
		//太字か、斜体かを設定
		byte byFonDec = 0;
		// Any positive weight sets the 0x02 bit; the default font has 0. Italic uses 0x01.
		byFonDec |= font.iWeight> 0 ? 0x02 : 0;
		// Any positive sItalic sets bit 0x01, so bold italic gives 0x03.
		byFonDec |= font.sItalic > 0 ? 1 : 0;
		baosUnit.write( byFonDec);	//フォントのスタイル
		baosUnit.write( (byte)(font.sUnderline ) );
		baosUnit.write( (byte)(font.sStrikeOut ) );
		CMyUtil.changeEndianAndWrite( baosUnit, font.sWidthScale ); 	//縦横比
		// The full height times the rate, truncated: 200*0.86 gives 172, and 200*103/120 = 171.67
		// gives 171.
		CMyUtil.changeEndianAndWrite( baosUnit, (int)(font.iHeight*dAccentRate) );
		//向きを見て矩形を修正
		if( ( font.iEscapement == 900) ||( font.iEscapement == 2700) ){
			CMyUtil.changeEndianAndWrite( baosUnit, y2-y1 ); 
			CMyUtil.changeEndianAndWrite( baosUnit, x2-x1 );
		}else{
			CMyUtil.changeEndianAndWrite( baosUnit, x2 - x1);
			CMyUtil.changeEndianAndWrite( baosUnit, y2 - y1 );
		}
		// The option block is written only for version 1; for other versions the record goes
		// straight on to the position.
		if( opt.getVersion() == 1  ){
			CPPStdPrintSysDataTextControlOption opt1 = opt;
			// 設定値
			byte byPosH = (byte)opt1.sPosH;
			// A grid adds 10 to the horizontal position byte, so sPosH 1 with a grid is written as
			// 11. Even (3) and justify (4) have no grid form and stay as they are.
			if( opt1.sNumGrid > 0 && byPosH % 20 < 3 ) byPosH += 10;   //グリッド指定がある場合
			baosUnit.write( byPosH );
			CMyUtil.changeEndianAndWrite( baosUnit, opt1.sNumGrid );
			CMyUtil.changeEndianAndWrite( baosUnit, iCharPitch ); //文字ピッチ
			byte byVal = 0x00;
			// Any of the low two bits of sMultiLine gives flag 1; bits 0x40 and 0x80 become two
			// separate flags further on.
			byVal = ((byte)(opt1.sMultiLine) & 0x03 ) > 0 ?  (byte)0x01 :  0x00 ; 
			baosUnit.write( byVal);
			baosUnit.write( (byte)(opt1.sPosV ) );
			CMyUtil.changeEndianAndWrite( baosUnit, iLinePitch );  //行ピッチ
			byVal = 0x00;
			byVal = (opt1.sMultiLine & 0x40 ) > 0 ?  (byte)0x01 :  0x00 ; 
			baosUnit.write( byVal );
			byVal = 0x00;
			byVal = (opt1.sMultiLine & 0x80 ) > 0 ?  (byte)0x01 :  0x00 ; 
			baosUnit.write( byVal );
			//------------------------
			baosUnit.write( (byte)(opt1.sUseCRLF ) );
			baosUnit.write( (byte)( opt1.sItemize ) ); 
			baosUnit.write( CMyUtil.toPrefixUTF8( opt1.szItemHeader ) );
			baosUnit.write(( byte)( opt1.sUseMinus ) );
			int iDegree = 0;
			// Any value other than 1, 2 or 3, including a negative one, is written as 0 degrees.
			switch( opt1.sOrientation ){
			case 1: iDegree = 270; break; //縦書き
			case 2: iDegree = 180; break; //上下逆
			case 3: iDegree = 90; break;
			default: iDegree = 0; break;
			}
			CMyUtil.changeEndianAndWrite( baosUnit, iDegree);	//文字の回転位置
		}
		//位置
		CMyUtil.changeEndianAndWrite( baosUnit, x1);
		CMyUtil.changeEndianAndWrite( baosUnit, y1 );
		//縦書きの指定
		baosUnit.write( (byte)iTategaki );
			m_baosPage.write( baosUnit.toByteArray() );
		baosUnit.reset();
		}catch( Exception e){
			System.out.println(""+e);
			// Clearing the scratch buffer keeps a half-built record out of the next call; nothing
			// is appended and the count is not raised.
			baosUnit.reset();
			return 0;
		}
		iNumPageObj++;
		return 1;
	}

	
}
