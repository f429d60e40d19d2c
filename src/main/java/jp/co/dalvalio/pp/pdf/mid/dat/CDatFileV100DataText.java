/*
 * Holds one text object from a DAT layout file, together with the rules for checking it and for
 * turning its font settings into output values. setData reads every field from a DataInputStream
 * in one fixed binary order, and cheakData then validates the values. cheakData clamps character
 * width, character spacing and line spacing into range, and rewrites the text position, possibly
 * setting the font-size adjustment flag. Callers should construct the object, call setData with a
 * stream positioned on the text record, run cheakData, and only then use the getters and the font
 * lookup helpers. Failures are reported through setErrContents codes and setSccessFlg, not through
 * exceptions.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.IPrintProParameter;
import jp.co.dalvalio.pp.pdf.lib.CFontData;
import jp.co.dalvalio.pp.pdf.lib.IPDFLibUseTextData;
import jp.co.dalvalio.pp.pdf.mid.CDataObject;

/*
 *
 * Type : class									<br>
 * Name : CDatFileV100DataText									<br>
 *
 */

public class CDatFileV100DataText extends CDataObject implements IPrintProParameter , IPDFLibUseTextData
{
	/* 定数　Text, Barcode, EAN, Image共通 */
																											/**
																											* このクラスのID(=1)　<br>
																											*/
	public static final byte OBJECTID = 1 ;
																											/**
																											* 印刷のモード　<br>
																											*/
	protected int m_bPrintProMode = 0 ;																/**
																											* 帳票配置データの内容。テキスト。　<br>
																											*/
	protected String m_szTextString ;															/**
																											* DAT ファイルのオブジェクト内文字サイズ。　<br>
																											*/
	protected double m_dTextFontSize = 0 ;														/**
																											* テキスト色。　Ｒ　<br>
																											*/
	protected short m_sTextColorR ;
																											/**
																											* テキスト色。　Ｇ　<br>
																											*/
	protected short m_sTextColorG ;
																											/**
																											* テキスト色。　Ｂ　<br>
																											*/
	protected short m_sTextColorB ;
																											/**
																											* フォント番号。default はMSゴシック　（17）　<br>
																											*/
	protected short m_sTextFontNo = m_iMSGothic  ;											/**
																											* DAT ファイルのオブジェクト内フォントの修飾。0=標準、1=斜体、2=太字、3=太字斜体。　<br>
																											*/
	protected byte m_bTextFontType ;															/**
																											* DAT ファイルのオブジェクト内下線の描画。0:無 1:有
																											*  <br>
																											*/
	protected byte m_bTextUnderLine ;															/**
																											* DAT ファイルのオブジェクト内打消線の描画。0:無 1:有
																											*  <br>
																											*/
	protected byte m_bTextStrikeOut ;															/**
																											* DAT ファイルのオブジェクト内フォントのスケール。100=100%。0=省略。整数。10〜1000　<br>
																											*/
	protected int m_iTextCharWide = 100 ;														/**
																											* DAT ファイルのオブジェクト内フォントのベースがボックスの左上から何ミクロン目にあるか。単位はミクロン、整数。
																											*  <br>
																											*/
	protected int m_iTextAsc ;
																											/**
																											* DAT ファイルのオブジェクト内ボックスの横幅。単位はミクロン、整数。　<br>
																											*/
	protected int m_iTextBoxWide ;
																											/**
																											* DAT ファイルのオブジェクト内ボックスの高さ。　単位はミクロン、整数。　<br>
																											*/
	protected int m_iTextBoxHeight ;															/**
																											* DAT ファイルのオブジェクト内文字列位置。左:0 中:1　右:2 均等:3 両端:4　
																											*<br>
																											* 10はLeft、11はCenter、12はRight の位置でKoteiPitch で等間隔配置の事<br>
																											*/
	protected byte m_bTextPos ;
																											/**
																											* DAT ファイルのオブジェクト内文字区切り基準（0=指定なし）<br>
																											*/
	protected int m_iTextKoteiPitch ;
																											/**
																											* DAT ファイルのオブジェクト内文字間隔　<br>
																											*/
	protected int m_iTextCharSpace ;															/**
																											* DAT ファイルのオブジェクト内複数行設定＿有効性　<br>
																											*/
	protected byte m_bTextMultiLine ;															/**
																											* DAT ファイルのオブジェクト内複数行設定＿パラメータ。Up : 0 Center : 1 Down : 2 Even : 3 Justification : 4<br>
																											*/
	protected byte m_bTextMultiLinePos ;														/**
																											* DAT ファイルのオブジェクト内複数行設定＿行間隔　<br>
																											*/
	protected int m_iTextLineSpace ;															/**
																											* DAT ファイルのオブジェクト内禁則設定　<br>
																											*/
	protected byte m_bTextKin ;																/**
																											* DAT ファイルのオブジェクト内文字列流し込み設定　<br>
																											*/
	protected byte m_bTextWordLap ;															/**
																											* DAT ファイルのオブジェクト内自動半角スペース　<br>
																											*/
	protected byte m_bTextEn ;																/**
																											* DAT ファイルのオブジェクト内伏字設定　<br>
																											*/
	protected byte m_bTextKajo ;															/**
																											* DAT ファイルのオブジェクト内伏字マーク　<br>
																											*/
	protected String m_szTextKajoMark ;
																											/**
																											* DAT ファイルのオブジェクト内伏字処理方法<br>
																											*/
	protected byte m_bTextFugoChange = 0 ;
																											/**
																											* DAT ファイルのオブジェクト内回転角度　<br>
																											*/
	protected int m_iTextAngle = 0 ;
																											/**
																											* 座標　m_ミクロンの整数　<br>
																											*/
	protected int m_iTextPosX = 0 ;
	/**
	 * Together with m_iTextPosX, this is read as a four-byte int just after the angle, and
	 * cheakData rejects values outside -56693..113386.
	 */
	protected int m_iTextPosY = 0 ;														/**
																											* DAT ファイルのオブジェクト内文字の表示方向　<br>
																											*/
	protected byte m_bTextDirection = 0 ;
	/* 固有データ　Text */															/**
																											* 文字描画処理での文字サイズの補正有無。（補正有がTrue）<br>
																											*/
	protected boolean m_blAdjustFontSize = false ;

	/* 定数 */
																											/**
																											* オブジェクトサイズ最小値（＝0）　<br>
																											*/
	public static final float m_fTextFontSizeMIN = 0 ;
																											/**
																											* オブジェクトサイズ最大値（＝10000）　<br>
																											*/
	public static final int m_iTextFontSizeMAX = 10000 ;														/**
																											* テキスト色。　Ｒ_MIN　<br>
																											*/
	public static final short m_sTextColorRMIN = 0 ;														/**
																											* テキスト色。　Ｒ_MAX、（色の基本三原色の要素は０〜２５５）　<br>
																											*/
	public static final short m_sTextColorRMAX = 255 ;														/**
																											* テキスト色。　Ｇ_MIN　<br>
																											*/
	public static final short m_sTextColorGMIN = 0 ;														/**
																											* テキスト色。　Ｇ_MAX、（色の基本三原色の要素は０〜２５５）　<br>
																											*/
	public static final short m_sTextColorGMAX = 255 ;														/**
																											* テキスト色。　Ｂ_MIN　<br>
																											*/
	public static final short m_sTextColorBMIN = 0 ;														/**
																											* テキスト色。　Ｂ_MAX、（色の基本三原色の要素は０〜２５５）　<br>
																											*/
	public static final short m_sTextColorBMAX = 255 ;														/**
																											* テキスト、フォントの種類。Arial<br>
																											*/
	public static final int m_iArial = 1 ;																	/**
																											* テキスト、フォントの種類。Courier New<br>
																											*/
	public static final int m_iCourierNew = 4 ;																/**
																											* テキスト、フォントの種類。Symbol<br>
																											*/
	public static final int m_iSymbol = 8 ;																	/**
																											* テキスト、フォントの種類。Times New Roman<br>
																											*/
	public static final int m_iTmesNewRoman = 10 ;															/**
																											* テキスト、フォントの種類。　Ｍｓゴシック<br>
																											*/
	public static final int m_iMSGothic = 17 ;																/**
																											* テキスト、フォントの種類。　Ｍｓ明朝<br>
																											*/
	public static final int m_iMSMincho = 18 ;																/**
																											* テキスト、フォントの種類。　ＭＳ　Ｐゴシック<br>
																							ＭＳゴシックのＰ仕様、プロポーショナルフォント（欧文なみに文字間隔を詰めたもの）<br>
																							*/
	public static final int m_iMSPGothic = 19 ;																/**
																											* テキスト、フォントの種類。　ＭＳ　Ｐ明朝<br>
																							ＭＳ明朝のＰ仕様、プロポーショナルフォント（欧文なみに文字間隔を詰めたもの）<br>
																							*/
	public static final int m_iMSPMincho = 20 ;																/**
																											* テキスト、フォントの種類。　外字１<br>
																							*/
	public static final int m_igaiji1 = 31 ;																/**
																											* テキスト、フォントの種類。　外字２<br>
																							*/
	public static final int m_igaiji2 = 32 ;																/**
																											* テキスト、フォントの種類。　ＶＭＳゴシック。縦組み用。<br>
																							*/
	public static final int m_iVMSGothic = 101 ;															/**
																											* テキスト、フォントの種類。　ＶＭＳ明朝。縦組み用。<br>
																							*/
	public static final int m_iVMSMincho = 102 ;
																											/**
																											* テキスト、フォントの種類。　ＯＣＲ−Ｂ<br>
																							JBCCocrb<br>
																											*/
	public static final int m_ijbccocrb = 200 ;																/**
																											* テキスト、フォントの種類。　フォーマットで指定なし
																											<br>
																							*/
	public static final int m_iOtherFont = -99 ;															/**
																											* テキスト、フォント修飾。 regular<br>
																											*/
	public static final byte m_bFontType_Non = 0 ;															/**
																											* テキスト、フォント修飾。 イタリック。<br>
																											*/
	public static final byte m_bFontType_Italic = 1 ;															/**
																											* テキスト、フォント修飾。 bold<br>
																											*/
	public static final byte m_bFontType_Bold = 2 ;																/**
																											* テキスト、フォント修飾。 bolditalic<br>
																											*/
	public static final byte m_bFontType_Italic_Bold = 3 ;
																											/**
																											* テキスト、下線修飾。 下線無し<br>
																											*/
	public static final byte m_bUnderLine_Non = 0 ;														/**
																											* テキスト、下線修飾。 下線有り<br>
																											*/
	public static final byte m_bUnderLine_Drow = 1 ;
																											/**
																											* テキスト、打消線修飾。 打消線無し<br>
																											*/
	public static final byte m_bStrikeOut_Non = 0 ;														/**
																											* テキスト、打消線修飾。 打消線有り<br>
																											*/
	public static final byte m_bStrikeOut_Drow = 1 ;															/**
																											* テキスト、スケール最小限界値。 10%<br>
																											*/
	public static final int m_iCharWideMin = 10 ;															/**
																											* テキスト、スケール最大限界値。<br>
																											*/
	public static final int m_iCharWideMax = 1000 ;																/**
																											* テキスト、文字列位置。左に位置揃え。<br>
																											*/
	public static final byte m_bTextPosLeft = 0 ;																/**
																											* テキスト、文字列位置。中央に位置揃え。<br>
																											*/
	public static final byte m_bTextPosCenter = 1 ;																/**
																											* テキスト、文字列位置。右に位置揃え。<br>
																											*/
	public static final byte m_bTextPosRight = 2 ;																/**
																											* テキスト、文字列位置。均等割り付け。<br>
																											*/
	public static final byte m_bTextPosEven = 3 ;
																											/**
																											* テキスト、文字列位置。両端揃え。<br>
																											*/
	public static final byte m_bTextPosJustification = 4 ;
																											/**
																											* テキスト、文字列位置。左に位置揃え。(KoteiPitchで等間隔配置)<br>
																											*/
	public static final byte m_bTextPosLeft_Pitch = 10 ;
																											/**
																											* テキスト、文字列位置。中央に位置揃え。(KoteiPitchで等間隔配置)<br>
																											*/
	public static final byte m_bTextPosCenter_Pitch = 11 ;
																											/**
																											* テキスト、文字列位置。右に位置揃え。(KoteiPitchで等間隔配置)<br>
																											*/
	public static final byte m_bTextPosRight_Pitch = 12 ;														/**
																											* テキスト、KoteiPitch最小限界値。<br>
																											*/
	public static final int m_iTextKoteiPitchMIN = 0 ;															/**
																											* テキスト、KoteiPitch最大限界値。<br>
																											*/
	public static final int m_iTextKoteiPitchMAX = 8192 ;														/**
																											* テキスト、文字間隔margin最小限界値。<br>
																											*/
	public static final int m_iTextCharSpaceMIN = -2000 ;														/**
																											* テキスト、文字間隔margin最大限界値。<br>
																											*/
	public static final int m_iTextCharSpaceMAX = 2000 ;														/**
																											* テキスト、MultiLine無効。<br>
																											*/
	public static final byte m_dTextMultiLine_None = 0 ;															/**
																											* テキスト、MultiLine有効。<br>
																											*/
	public static final byte m_dTextMultiLine_Multi = 1 ;														/**
																											* テキスト、MultiLine_文字位置上寄り。<br>
																											*/
	public static final byte m_dTextMultiLinePosUp = 0 ;														/**
																											* テキスト、MultiLine_文字位置センタリング。<br>
																											*/
	public static final byte m_dTextMultiLinePosCenter = 1 ;													/**
																											* テキスト、MultiLine_文字位置下寄り。<br>
																											*/
	public static final byte m_dTextMultiLinePosDown = 2 ;
																											/**
																											* テキスト、MultiLine_均等割付。<br>
																											*/
	public static final byte m_dTextMultiLinePosEven = 3 ;
																											/**
																											* テキスト、MultiLine_両端揃え。<br>
																											*/
	public static final byte m_dTextMultiLinePosJustification = 4 ;															/**
																											* テキスト、文字列行間隔field最小限界値。<br>
																											*/
	public static final int m_iTextLineSpaceMIN = -2000 ;														/**
																											* テキスト、文字列行間隔field最大限界値。<br>
																											*/
	public static final int m_iTextLineSpaceMAX = 2000 ;														/**
																											* テキスト、禁則処理無し。<br>
																											*/
	public static final byte m_dTextKin_None = 0 ;															/**
																											* テキスト、禁則処理有り。<br>
																											*/
	public static final byte m_dTextKin_Do = 1 ;															/**
																											* テキスト、自動半角スペース無し。<br>
																											*/
	public static final byte m_dTextWordLap_None = 0 ;														/**
																											* テキスト、自動半角スペース有り。<br>
																											*/
	public static final byte m_dTextWordLap_Do = 1 ;															/**
																											* テキスト、書き出し言語_無変換。<br>
																											*/
	public static final byte m_dTextEn_None = 0 ;																/**
																											* テキスト、書き出し言語_和文処理。　<br>
																											*/
	public static final byte m_dTextEn_Do = 1 ;																/**
																											* テキスト、伏字無し。<br>
																											*/
	public static final byte m_dTextKajo_None = 0 ;															/**
																											* テキスト、伏字有り。<br>
																											*/
	public static final byte m_dTextKajo_Do = 1 ;															/**
																											* テキスト、伏字変換手段_無し。<br>
																											*/
	public static final byte m_dTextFugoChange_None = 0 ;											/**
																													* テキスト、伏字変換手段_「●」に変換。　<br>
																													*/
	public static final byte m_dTextFugoChange_1 = 1 ;											/**
																													* テキスト、伏字変換手段_半角ハイフンに変換。　<br>
																													*/
	public static final byte m_dTextFugoChange_2 = 2 ;											/**
																													* テキスト、伏字変換手段_ＯＣＲ−Ｂを用いて出力。　<br>
																													*/
	public static final byte m_dTextFugoChange_3 = 3 ;
																													/**
																													* テキスト、伏字変換手段_全角スペースに変換　<br>
																													*/
	public static final byte m_dTextFugoChange_4 = 4 ;

	/**
	 * checkAngle accepts only these four exact degree values, so an angle such as 45 read from the
	 * file makes cheakData fail.
	 */
	public static final int iANGLE_0 = 0 ;
	public static final int iANGLE_90 = 90 ;
	public static final int iANGLE_180 = 180 ;
	public static final int iANGLE_270 = 270 ;															/**
																											* テキスト、X方向Position_min　<br>
																											*/
	public static final int m_iTextPosXMIN = - 56693 ;
																/**
																											* テキスト、X方向Position_MAX　<br>
																											*/
	public static final int m_iTextPosXMAX = 113386 ;															/**
																											* テキスト、Y方向Position_min　<br>
																											*/
	public static final int m_iTextPosYMIN = - 56693 ;															/**
																											* テキスト、Y方向Position_MAX　<br>
																											*/
	public static final int m_iTextPosYMAX = 113386 ;															/**
																											* テキスト、文字の表示方向_横表示　<br>
																											*/
	public static final byte m_dTextDirect_Horizontal = 0 ;													/**
																													* テキスト、文字の表示方向_縦表示　<br>
																													*/
	public static final byte m_dTextDirect_Vertical = 1 ;



	/* 以下はメンバ関数 */



	/* ＋＋＋コンストラクタ＋＋＋ */
																	/**
																	* コンストラクタ
																	*/
	public CDatFileV100DataText( CPPSysMgr PPSysMgr )
	{
		// The system manager passed here is the one getEncodeOfiText later reaches through
		// getPPSysMgr to look up font encodings.
		super( PPSysMgr ) ;
		// Stamps the object with OBJECTID, 1, so that it is identified as a text object.
		super.setObjectID( this.OBJECTID ) ;
	}

	/**
	 * Lets the caller supply a different object ID while keeping the same text field layout, the
	 * same defaults and the same checks.
	 */
	public CDatFileV100DataText( CPPSysMgr PPSysMgr, byte bObjectID)
	{
		// Same base setup as the other constructor; only the object ID passed to setObjectID
		// differs.
		super( PPSysMgr ) ;
		super.setObjectID( bObjectID ) ;
	}


	/* Overrideメソッド */
	/* 読み込んだデータを保持 */
																	/**
																	* 読み込んだデータを格納 <br>
																	*/
	public boolean setData( DataInputStream m_datfiledata )
	{
		// Starts true and is only ever lowered, so one failing field read is enough to make the
		// whole result false.
		boolean blSuccessFlg = true ;
		// A null stream is rejected before any field changes, with error code 20002. setSccessFlg
		// is not called on this path.
		if ( m_datfiledata == null)
		{
			setErrContents( 20002 , new String[]{ this.getClass().getName(), "setData" } ) ;
			return false ;
		}
		// Each read helper catches its own IOException and returns false. This try only catches
		// unchecked exceptions raised while reading or logging.
		try
		{
			/* IDを読み込むRootで読み込み済み */
			if( getTextData( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			// The record has no tags, so the order of these calls is the file layout. After the
			// length-prefixed text come a four-byte big-endian font size and then one byte each
			// for R, G and B. Moving or removing any call shifts every later field onto the wrong
			// bytes.
			if( getFontSize( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getColorR( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			if( getColorG( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			if( getColorB( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			// The font number is stored as one unsigned byte. The file can therefore only hold
			// 0..255, and 200 is the largest number checkFonNo accepts.
			if( getFontNo( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			if( getFontType( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getUnderLine( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getStrikeOut( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			// getCharWide already turns zero or negative scales into 100 while reading. The
			// 10..1000 range is enforced later, in cheakData.
			if( getCharWide( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getAscent( m_datfiledata) 									== false){ blSuccessFlg = false ;}
			if( getBoxWide( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getBoxHeight( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			// The raw position byte may carry an offset of 20 or more. That offset is decoded in
			// checkTextPos, not here.
			if( getTextPos( m_datfiledata )									== false){ blSuccessFlg = false ;}
			if( getKoteiPitch( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getCharSpace( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getMultiLine( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getMultiLinePos( m_datfiledata ) 							== false){ blSuccessFlg = false ;}
			if( getLineSpace( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getKin( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			if( getWordLap( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getEn( m_datfiledata ) 										== false){ blSuccessFlg = false ;}
			if( getKajo( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			// The second length-prefixed string in the record, read the same way as the text
			// itself.
			if( getKajoMark( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getFugoChange( m_datfiledata ) 								== false){ blSuccessFlg = false ;}
			if( getAngle( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			if( getPosX( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			if( getPosY( m_datfiledata ) 									== false){ blSuccessFlg = false ;}
			// This is the last field of the text record, so a stream whose reads all succeed is
			// left positioned just after this object.
			if( getDirection( m_datfiledata ) 								== false){ blSuccessFlg = false ;}

			// The read result is stored before the logging below, so an exception thrown while
			// logging comes after the success flag has already been set.
			setSccessFlg( blSuccessFlg ) ;

			// Logs each parsed field with the class and method name, so a bad layout can be traced
			// field by field to where the values first go wrong.
			logout( "Set Data in DAT file object of text : m_szTextString      = " + m_szTextString     , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_dTextFontSize     = " + m_dTextFontSize    , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_sTextColorR       = " + m_sTextColorR      , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_sTextColorG       = " + m_sTextColorG      , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_sTextColorB       = " + m_sTextColorB      , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_sTextFontNo       = " + m_sTextFontNo      , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextFontType     = " + m_bTextFontType    , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextUnderLine    = " + m_bTextUnderLine   , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextStrikeOut    = " + m_bTextStrikeOut   , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_iTextCharWide     = " + m_iTextCharWide    , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_iTextAsc          = " + m_iTextAsc         , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_iTextBoxWide      = " + m_iTextBoxWide     , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_dTextBoxHeight    = " + m_iTextBoxHeight   , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextPos          = " + m_bTextPos         , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_iTextKoteiPitch   = " + m_iTextKoteiPitch  , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_dTextCharSpace    = " + m_iTextCharSpace   , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextMultiLine    = " + m_bTextMultiLine   , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextMultiLinePos = " + m_bTextMultiLinePos, ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_dTextLineSpace    = " + m_iTextLineSpace   , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextKin          = " + m_bTextKin         , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextWordLap      = " + m_bTextWordLap     , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextEn           = " + m_bTextEn          , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextKajo         = " + m_bTextKajo        , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_szTextKajoMark    = " + m_szTextKajoMark   , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextFugoChange   = " + m_bTextFugoChange  , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_iTextAngle        = " + m_iTextAngle       , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_iTextPosX         = " + m_iTextPosX        , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_dTextPosY         = " + m_iTextPosY        , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
			logout( "Set Data in DAT file object of text : m_bTextDirection    = " + m_bTextDirection   , ( byte )5, new String[]{ this.getClass().getName(), "setData" } ) ;
		}
		catch (Exception e)
		{
			// Any unchecked exception is recorded under code 20000 along with the exception.
			// Fields read before the failure keep their new values.
			setErrContents( 20000, e, new String[]{ this.getClass().getName(), "setData" } ) ;

			return false ;
		}

		// True only if every one of the read helpers above returned true.
		return blSuccessFlg ;
	}



																	/**
																	* 中身のチェック <br>
																	*/
	public boolean cheakData()
	{
		// Validation runs only when getPrintProTextMode() is 0. In modes 200 and 300, the other
		// values setM_bPrintProMode accepts, the block is skipped and true is recorded.
		boolean bOutPutPossibleFlg = true ;
		/* テキストについては全てのパラメータをチェックする */
		if( getPrintProTextMode() == 0 )
		{

			// Every check runs even after an earlier one fails, so each bad field records its own
			// error code in one pass.
			if( checkFontSize( m_dTextFontSize )    								== false){ bOutPutPossibleFlg = false ;}
			if( checkFontColorR( m_sTextColorR )    								== false){ bOutPutPossibleFlg = false ;}
			if( checkFontColorG( m_sTextColorG )    								== false){ bOutPutPossibleFlg = false ;}
			if( checkFontColorB( m_sTextColorB )    								== false){ bOutPutPossibleFlg = false ;}
			// Only the thirteen font numbers listed in checkFonNo pass. For example, font number 2
			// makes the object not printable.
			if( checkFonNo( m_sTextFontNo )         								== false){ bOutPutPossibleFlg = false ;}
			if( checkFontType( m_bTextFontType )    								== false){ bOutPutPossibleFlg = false ;}
			if( checkUnderLine( m_bTextUnderLine )  								== false){ bOutPutPossibleFlg = false ;}
			if( checkStrikeOut( m_bTextStrikeOut )  								== false){ bOutPutPossibleFlg = false ;}
			// An out-of-range width is clamped rather than failing: 5 becomes 10 and 1500 becomes
			// 1000, and the output flag stays unchanged.
			if( checkCharWide( m_iTextCharWide )    								== false){ resetCharWidth( m_iTextCharWide ) ;}
			if( checkAscent( m_iTextAsc )           								== false){ bOutPutPossibleFlg = false ;}
			if( checkBoxWide( m_iTextBoxWide )      								== false){ bOutPutPossibleFlg = false ;}
			if( checkBoxHeight( m_iTextBoxHeight )  								== false){ bOutPutPossibleFlg = false ;}
			// Beyond checking, this call rewrites m_bTextPos and may set m_blAdjustFontSize.
			// getTextPos and getAdjustFontSize therefore give decoded values only after cheakData
			// has run.
			if( checkTextPos( m_bTextPos )          								== false){ bOutPutPossibleFlg = false ;}
			if( checkKoteiPitch( m_iTextKoteiPitch )								== false){ bOutPutPossibleFlg = false ;}
			// Character spacing is clamped to -2000..2000 instead of failing, so -2500 becomes
			// -2000.
			if( checkCharSpace( m_iTextCharSpace )  								== false){ resetCharSpace( m_iTextCharSpace ) ;}
			if( checkMultiLine( m_bTextMultiLine )  								== false){ bOutPutPossibleFlg = false ;}
			if( checkMultiLinePos( m_bTextMultiLinePos )							== false){ bOutPutPossibleFlg = false ;}
			// Line spacing is clamped the same way: 3000 becomes 2000, and the object stays
			// printable.
			if( checkLineSpace( m_iTextLineSpace )  								== false){ resetLineSpace( m_iTextLineSpace ) ;}
			if( checkKin( m_bTextKin )              								== false){ bOutPutPossibleFlg = false ;}
			if( checkWordLap( m_bTextWordLap )      								== false){ bOutPutPossibleFlg = false ;}
			if( checkEn( m_bTextEn )                								== false){ bOutPutPossibleFlg = false ;}
			if( checkKajo( m_bTextKajo )            								== false){ bOutPutPossibleFlg = false ;}
			// Only a null mark fails here. An empty string read from the file passes.
			if( checkKajoMark( m_szTextKajoMark )   								== false){ bOutPutPossibleFlg = false ;}
			if( checkFugoChange( m_bTextFugoChange )								== false){ bOutPutPossibleFlg = false ;}
			// The angle must be exactly 0, 90, 180 or 270.
			if( checkAngle( m_iTextAngle )          								== false){ bOutPutPossibleFlg = false ;}
			if( checkPosX( m_iTextPosX )            								== false){ bOutPutPossibleFlg = false ;}
			if( checkPosY( m_iTextPosY )            								== false){ bOutPutPossibleFlg = false ;}
			if( checkDirection( m_bTextDirection )  								== false){ bOutPutPossibleFlg = false ;}
		}

		// Called whether or not validation ran. When the mode is not 0, true is passed.
		setSccessFlg( bOutPutPossibleFlg ) ;

		return bOutPutPossibleFlg ;
	}



/* ************************************ 以下のメソッドはDATレイアウトファイルの読込みに使う ***********/

	/* ＋＋＋格納＋＋＋ */
																					/**
																					* DAT ファイルの文字列　JPFLTextdata 　の読み込み　 <br>
																					*/
	protected boolean getTextData( DataInputStream m_datfiledata )
	{
		try
		{
			// readUTF reads a two-byte unsigned length and then that many bytes of modified UTF-8,
			// so the text is at most 65535 encoded bytes. A short stream or bad encoding raises an
			// IOException, which is caught below.
			m_szTextString = m_datfiledata.readUTF() ;
		}
		catch (IOException e)
		{
			// Code 20100 marks a failed text read, and false makes setData report failure.
			setErrContents( 20100, e, new String[]{ this.getClass().getName(), "getTextData" } ) ;

			return false ;
		}

		/* データの最終チェック */
		if ( m_szTextString == null )
		{
			setErrContents( 20101, new String[]{ this.getClass().getName(), "getTextData" } ) ;

			return false ;
		}


		// When this mode flag is set, every backslash becomes U+00A5, so "a\b" is stored as "a¥b".
		// The field keeps the converted text, and getTextString and output both see it.
		if( this.getPrintProMode().getM_blChgBksToEn() == true )
		{
			/* バックスラッシュを円マークに変換する */
			/* バックスラッシュ（\ 整数値92） */
			m_szTextString = m_szTextString.replace( '\\', '\u00a5' ) ;//円マーク（￥ 整数値 165 ）
		}



		// Returns true once the text has been read and, when that mode flag is set, converted.
		return true ;
	}


																					/**
																					* DAT ファイルのフォントサイズ　JPFLFontSize 　の読み込み　 <br>
																					*/
	protected boolean getFontSize( DataInputStream m_datfiledata )
	{
		try
		{
			// The file stores the size as a four-byte int, widened here into the double field.
			// Fractional sizes can only arrive through setTextFontSize.
			m_dTextFontSize = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20010, e, new String[]{ this.getClass().getName(), "getFontSize" } ) ;

			return false ;
		}



		return true ;
	}

																					/**
																					* DAT ファイルのフォント色　JPFLColorR Red　 <br>
																					*/
	protected boolean getColorR( DataInputStream m_datfiledata )
	{
		try
		{
			// readUnsignedByte yields 0..255, so a red value read from the file always passes
			// checkFontColorR. That range check only matters for values set through
			// setM_sTextColorR.
			m_sTextColorR = ( short )m_datfiledata.readUnsignedByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20015, e, new String[]{ this.getClass().getName(), "getColorR" } ) ;

			return false ;
		}
		return true ;
	}

																					/**
																					* DAT ファイルのフォント色　JPFLColorR Green　 <br>
																					*/
	protected boolean getColorG( DataInputStream m_datfiledata )
	{
		try
		{
			// Same one-byte unsigned read as red, placed immediately after it in the record.
			m_sTextColorG = ( short )m_datfiledata.readUnsignedByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20020, e, new String[]{ this.getClass().getName(), "getColorG" } ) ;

			return false ;
		}



		return true ;
	}




																					/**
																					* DAT ファイルのフォント色　JPFLColorR blue　 <br>
																					*/
	protected boolean getColorB( DataInputStream m_datfiledata )
	{
		try
		{
			// Blue is the last of the three colour bytes. A failure here records code 20025.
			m_sTextColorB = ( short )m_datfiledata.readUnsignedByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20025, e, new String[]{ this.getClass().getName(), "getColorB" } ) ;

			return false ;
		}


		return true ;
	}



																					/**
																					* DAT ファイルのフォント番号　JPFLFont 　の読み込み　 <br>
																					*/
	protected boolean getFontNo( DataInputStream m_datfiledata )
	{
		try
		{
			// The unsigned byte replaces the MS Gothic default of 17 set at field initialisation,
			// so the default only survives when this read fails.
			m_sTextFontNo = ( short )m_datfiledata.readUnsignedByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20030, e, new String[]{ this.getClass().getName(), "getFontNo" } ) ;

			return false ;
		}

		return true ;
	}


																					/**
																					* DAT ファイルのフォント修飾　JPFLFontStyle bold italic等　 <br>
																					*/
	protected boolean getFontType( DataInputStream m_datfiledata )
	{
		try
		{
			// A signed byte. Values 0..3 are expected, and checkFontType enforces that later.
			m_bTextFontType = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20035, e, new String[]{ this.getClass().getName(), "getFontType" } ) ;

			return false ;
		}

		return true ;
	}



																					/**
																					* DAT ファイルのLine修飾　JPFLUnderLine 　の読み込み　 <br>
																					*/
	protected boolean getUnderLine( DataInputStream m_datfiledata )
	{
		try
		{
			// Underline is one byte, expected to be 0 or 1. Other values are caught by
			// checkUnderLine.
			m_bTextUnderLine = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20040, e, new String[]{ this.getClass().getName(), "getUnderLine" } ) ;

			return false ;
		}

		return true ;
	}

																					/**
																					* DAT ファイルの打消線修飾の読み込み　 <br>
																					*/
	protected boolean getStrikeOut( DataInputStream m_datfiledata )
	{
		try
		{
			// Strikeout is one byte, expected to be 0 or 1. Other values are caught by
			// checkStrikeOut.
			m_bTextStrikeOut = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20045, e, new String[]{ this.getClass().getName(), "getStrikeOut" } ) ;

			return false ;
		}

		return true ;
	}




																					/**
																					* DAT ファイルの文字幅変更倍率　JPFLFontScal<br>
																					*/
	protected boolean getCharWide( DataInputStream m_datfiledata )
	{
		try
		{
			// The scale is a four-byte int, where 100 means 100%.
			m_iTextCharWide = m_datfiledata.readInt() ;
			// For example, -5 read from the file becomes 100, whereas 5 is kept here and later
			// raised to 10 by resetCharWidth.
			if( m_iTextCharWide <= 0 ){ m_iTextCharWide = 100 ; }	//0 or minus のデータは初期値に差し替え
		}
		catch (IOException e)
		{

			setErrContents( 20050, e, new String[]{ this.getClass().getName(), "getCharWide" } ) ;

			return false ;
		}



		return true ;
	}



																					/**
																					* DAT ファイルのフォント ascent　JPFLBasicLine　 <br>
																					*/
	protected boolean getAscent( DataInputStream m_datfiledata )
	{
		try
		{
			// The baseline offset is a four-byte int. checkAscent rejects only negatives, so 0 is
			// accepted.
			m_iTextAsc = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20055, e, new String[]{ this.getClass().getName(), "getAscent" } ) ;

			return false ;
		}


		return true ;
	}

																					/**
																					* DAT ファイルの box幅　JPFLBoxWide　 <br>
																					*/
	protected boolean getBoxWide( DataInputStream m_datfiledata )
	{
		try
		{
			// The box width is a four-byte int. Zero passes checkBoxWide, and only a negative
			// width fails.
			m_iTextBoxWide = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20060, e, new String[]{ this.getClass().getName(), "getBoxWide" } ) ;

			return false ;
		}


		return true ;
	}
																					/**
																					* DAT ファイルの box高さ　JPFLBoxHeight　 <br>
																					*/
	protected boolean getBoxHeight( DataInputStream m_datfiledata )
	{
		try
		{
			// The box height is a four-byte int, checked the same way as the width: only negatives
			// fail.
			m_iTextBoxHeight = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20065, e, new String[]{ this.getClass().getName(), "getBoxHeight" } ) ;

			return false ;
		}

		return true ;
	}




																					/**
																					* DAT ファイルの アライン（座標）　JPFLAlign　 <br>
																					*/
	protected boolean getTextPos( DataInputStream m_datfiledata )
	{
		try
		{
			// A signed byte, so values from 128 up arrive negative and fall to the error case in
			// checkTextPos.
			m_bTextPos = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20070, e, new String[]{ this.getClass().getName(), "getTextPos" } ) ;

			return false ;
		}

		return true ;
	}



																					/**
																					* DAT ファイルの KoteiPitch　JPFLKoteiPitch 　の読み込み　 <br>
																					*/
	protected boolean getKoteiPitch( DataInputStream m_datfiledata )
	{
		try
		{
			// The fixed pitch is a four-byte int. cheakData accepts 0..8192, and per the field doc
			// 0 means no pitch.
			m_iTextKoteiPitch = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20075, e, new String[]{ this.getClass().getName(), "getKoteiPitch" } ) ;

			return false ;
		}

		return true ;
	}

																					/**
																					* DAT ファイルの 文字間隔　JPFLTextSpaceRatio 　 <br>
																					*/
	protected boolean getCharSpace( DataInputStream m_datfiledata )
	{
		try
		{
			// The spacing is a four-byte int. Out-of-range values are later clamped rather than
			// rejected.
			m_iTextCharSpace = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20080, e, new String[]{ this.getClass().getName(), "getCharSpace" } ) ;

			return false ;
		}

		return true ;
	}



																					/**
																					* DAT ファイルの マルチライン　JPFLMultiLine 　 <br>
																					*/
	protected boolean getMultiLine( DataInputStream m_datfiledata )
	{
		try
		{
			// The multi-line flag is one byte, 0 or 1. checkMultiLine rejects anything else.
			m_bTextMultiLine = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20085, e, new String[]{ this.getClass().getName(), "getMultiLine" } ) ;

			return false ;
		}

		return true ;
	}


																					/**
																					* DAT ファイルのマルチライン位置　JPFLMultiLinePos 　 <br>
																					*/
	protected boolean getMultiLinePos( DataInputStream m_datfiledata )
	{
		try
		{
			// The multi-line alignment is one byte, and checkMultiLinePos accepts 0..4.
			m_bTextMultiLinePos = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20090, e, new String[]{ this.getClass().getName(), "getMultiLinePos" } ) ;

			return false ;
		}


		return true ;
	}

																					/**
																					* DAT ファイルの 行間隔　JPFLTextLineSpace　 <br>
																					*/
	protected boolean getLineSpace( DataInputStream m_datfiledata )
	{
		try
		{
			// The line spacing is a four-byte int, clamped to -2000..2000 later in cheakData.
			m_iTextLineSpace = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20095, e, new String[]{ this.getClass().getName(), "getLineSpace" } ) ;

			return false ;
		}


		return true ;
	}


																					/**
																					* DAT ファイルの 禁則処理　JPFLTextKin 　 <br>
																					*/
	protected boolean getKin( DataInputStream m_datfiledata )
	{
		try
		{
			// One byte, where 0 means off and 1 means on. checkKin rejects other values.
			m_bTextKin = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20100, e, new String[]{ this.getClass().getName(), "getKin" } ) ;

			return false ;
		}


		return true ;
	}

																					/**
																					* DAT ファイルの 自動半角スペース　JPFLTextWordLap 　 <br>
																					*/
	protected boolean getWordLap( DataInputStream m_datfiledata )
	{
		try
		{
			// One byte, 0 or 1, validated by checkWordLap.
			m_bTextWordLap = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20105, e, new String[]{ this.getClass().getName(), "getWordLap" } ) ;

			return false ;
		}


		return true ;
	}




																					/**
																					* DAT ファイルの 和文処理　JPFLTextEn 　 <br>
																					*/
	protected boolean getEn( DataInputStream m_datfiledata )
	{
		try
		{
			// One byte, 0 or 1, validated by checkEn.
			m_bTextEn = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20110, e, new String[]{ this.getClass().getName(), "getEn" } ) ;

			return false ;
		}


		return true ;
	}


																					/**
																					* DAT ファイルの 伏字処理　JPFLTextKajo 　 <br>
																					*/
	protected boolean getKajo( DataInputStream m_datfiledata )
	{
		try
		{
			// One byte, 0 or 1, validated by checkKajo. The mark and the method that follow are
			// read regardless of this value.
			m_bTextKajo = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20115, e, new String[]{ this.getClass().getName(), "getKajo" } ) ;

			return false ;
		}

		return true ;
	}

																					/**
																					* DAT ファイルの 伏字マーク　JPFLTextKajoMark　 <br>
																					*/
	protected boolean getKajoMark( DataInputStream m_datfiledata )
	{
		try
		{
			// Read like the text, as a two-byte length plus modified UTF-8. A zero length gives an
			// empty mark, which checkKajoMark accepts.
			m_szTextKajoMark = m_datfiledata.readUTF() ;
		}
		catch (IOException e)
		{

			setErrContents( 20120, e, new String[]{ this.getClass().getName(), "getKajoMark" } ) ;

			return false ;
		}


		return true ;
	}

																					/**
																					* DAT ファイルの伏字変換手段　JPFLTextFugoChange 　 <br>
																					*/
	protected boolean getFugoChange( DataInputStream m_datfiledata )
	{
		try
		{
			// One byte, where values 0..4 pass checkFugoChange.
			m_bTextFugoChange = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20125, e, new String[]{ this.getClass().getName(), "getFugoChange" } ) ;

			return false ;
		}


		return true ;
	}

																					/**
																					* DAT ファイルの回転角度　JPFLAngle 　の読み込み　 <br>
																					*/
	protected boolean getAngle( DataInputStream m_datfiledata )
	{
		try
		{
			// The angle is a four-byte int in degrees, and only the four iANGLE values are
			// accepted later.
			m_iTextAngle = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20130, e, new String[]{ this.getClass().getName(), "getAngle" } ) ;

			return false ;
		}


		return true ;
	}

																					/**
																					* DAT ファイルのオブジェクト内X座標　JPFLTextPosX　の読み込み　 <br>
																					*/
	protected boolean getPosX( DataInputStream m_datfiledata )
	{
		try
		{
			// The X position is a four-byte int, checked in cheakData against -56693..113386.
			m_iTextPosX = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20135, e, new String[]{ this.getClass().getName(), "getPosX" } ) ;

			return false ;
		}


		return true ;
	}



																					/**
																					* DAT ファイルのオブジェクト内Y座標　JPFLTextPosY　の読み込み　 <br>
																					*/
	protected boolean getPosY( DataInputStream m_datfiledata )
	{
		try
		{
			// The Y position is a four-byte int with the same limits as X.
			m_iTextPosY = m_datfiledata.readInt() ;
		}
		catch (IOException e)
		{

			setErrContents( 20140, e, new String[]{ this.getClass().getName(), "getPosY" } ) ;

			return false ;
		}
		return true ;
	}

																					/**
																					* DAT ファイルのテキストの表示方向　JPFLTextDirection 　の読み込み 縦書き或は横書き<br>
																					*/
	protected boolean getDirection( DataInputStream m_datfiledata )
	{
		try
		{
			// The direction byte, 0 for horizontal and 1 for vertical, ends the text record.
			m_bTextDirection = m_datfiledata.readByte() ;
		}
		catch (IOException e)
		{

			setErrContents( 20145, e, new String[]{ this.getClass().getName(), "getDirection" } ) ;

			return false ;
		}


		return true ;
	}

/* ************************************ ここまでオブジェクトファイルの読込みに使う ************************************************/



	/* ＋＋＋チェック＋＋＋ */
																			/**
																			* checkFontSize <br>
																			*/
	public boolean checkFontSize( double dFontSize )
	{
		// Both bounds are inclusive, and the int field value is compared as a double. 0 and 10000
		// pass, -1 records 20011, and 10001 records 20012.
		if ( dFontSize < m_fTextFontSizeMIN )
		{
			setErrContents( 20011, new String[]{ this.getClass().getName(), "checkFontSize" } ) ;
			return false ;
		}
		else if( dFontSize > m_iTextFontSizeMAX  )
		{
			setErrContents( 20012, new String[]{ this.getClass().getName(), "checkFontSize" } ) ;
			return false ;
		}
		else
		{
			return true ;
		}
	}



																			/**
																			* checkFontColor <br> Red
																			*/
	public boolean checkFontColorR( short sFontColor )
	{
		// Inclusive 0..255. Only values set through setters can fail: -1 records 20016 and 256
		// records 20017.
		if ( sFontColor < m_sTextColorRMIN )
		{
			setErrContents( 20016, new String[]{ this.getClass().getName(), "checkFontColorR" } ) ;

			return false ;
		}
		else if( sFontColor > m_sTextColorRMAX  )
		{
			setErrContents( 20017, new String[]{ this.getClass().getName(), "checkFontColorR" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}

																			/**
																			* checkFontColor <br> Green
																			*/
	public boolean checkFontColorG( short sFontColor )
	{
		// Same inclusive 0..255 range as red, with codes 20021 and 20022.
		if ( sFontColor < m_sTextColorGMIN )
		{
			setErrContents( 20021, new String[]{ this.getClass().getName(), "checkFontColorG" } ) ;

			return false ;
		}
		else if( sFontColor > m_sTextColorGMAX  )
		{
			setErrContents( 20022, new String[]{ this.getClass().getName(), "checkFontColorG" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}

																			/**
																			* checkFontColor <br> Blue
																			*/
	public boolean checkFontColorB( short sFontColor )
	{
		// Same inclusive 0..255 range, with codes 20026 and 20027.
		if ( sFontColor < m_sTextColorBMIN )
		{
			setErrContents( 20026, new String[]{ this.getClass().getName(), "checkFontColorB" } ) ;

			return false ;
		}
		else if( sFontColor > m_sTextColorBMAX  )
		{
			setErrContents( 20027, new String[]{ this.getClass().getName(), "checkFontColorB" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}

																			/**
																			* checkFonNo <br>
																			*/
	public boolean checkFonNo( short sFontNo )
	{
		// The short is compared against the int constants, which all fit in a short. Any number
		// without a case, for example 2 or 100, records 20031 and fails.
		switch( sFontNo )
		{
			case m_iArial:		return true ;						/* 1   */
			case m_iCourierNew:	return true ;						/* 4   */
			case m_iSymbol:		return true ;						/* 8   */
			case m_iTmesNewRoman:	return true ;					/* 10  */
			case m_iMSGothic:	return true ;						/* 17  */
			case m_iMSMincho:	return true ;						/* 18  */
			case m_iMSPGothic:	return true ;						/* 19  */
			case m_iMSPMincho:	return true ;						/* 20  */
			case m_igaiji1:		return true ;						/* 31  */
			case m_igaiji2:		return true ;						/* 32  */
			case m_iVMSGothic:	return true ;						/* 101 */
			case m_iVMSMincho:	return true ;						/* 102 */
			case m_ijbccocrb:	return true ;						/* 200 */
			default :
				setErrContents( 20031, new String[]{ this.getClass().getName(), "checkFonNo" } ) ;
				return false ;
		}

	}

																			/**
																			* checkFontType <br>
																			*/
	public boolean checkFontType( byte bFontType )
	{
		// The four values 0..3 pass in any order of the cases. For example, 4 records 20036.
		switch( bFontType )
		{
			case m_bFontType_Non:  			    return true ;
			case m_bFontType_Bold:  			return true ;
			case m_bFontType_Italic:  			return true ;
			case m_bFontType_Italic_Bold:  		return true ;
			default :
				setErrContents( 20036, new String[]{ this.getClass().getName(), "checkFontType" } ) ;
				return false ;
		}

	}

																			/**
																			* checkUnderLine <br>
																			*/
	public boolean checkUnderLine( byte bUnderLine )
	{
		// Only 0 and 1 pass, and anything else records 20041.
		switch( bUnderLine )
		{
			case m_bUnderLine_Non:  			    return true ;
			case m_bUnderLine_Drow:  			return true ;
			default :
				setErrContents( 20041, new String[]{ this.getClass().getName(), "checkUnderLine" } ) ;
				return false ;
		}
	}

																			/**
																			* checkStrikeOut <br>
																			*/
	public boolean checkStrikeOut( byte bStrikeOut )
	{
		// Only 0 and 1 pass, and anything else records 20046.
		switch( bStrikeOut )
		{
			case m_bStrikeOut_Non:  			    return true ;
			case m_bStrikeOut_Drow:  			return true ;
			default :
				setErrContents( 20046, new String[]{ this.getClass().getName(), "checkStrikeOut" } ) ;
				return false ;
		}
	}
																			/**
																			* checkCharWide <br>
																			*/
	public boolean checkCharWide( int iCharWide )
	{
		// Both bounds are inclusive, so 10 and 1000 pass. A false result here is followed in
		// cheakData by resetCharWidth, not by a failure.
		if ( iCharWide < m_iCharWideMin )
		{
			setErrContents( 20052, new String[]{ this.getClass().getName(), "checkCharWide" } ) ;

			return false ;
		}
		else if( iCharWide > m_iCharWideMax  )
		{
			setErrContents( 20053, new String[]{ this.getClass().getName(), "checkCharWide" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}
																			/**
																			* resetCharWide <br>
																			*/
	public void resetCharWidth( int iCharWide )
	{
		// Writes the clamped value into m_iTextCharWide whatever field the argument came from. An
		// in-range argument leaves the field unchanged. For example, 2000 stores 1000.
		if ( iCharWide < m_iCharWideMin )
		{
			m_iTextCharWide  = m_iCharWideMin ;		/* 念のため、あばれ変数禁止 */
		}

		if( iCharWide > m_iCharWideMax  )
		{
			m_iTextCharWide  = m_iCharWideMax ;		/* 念のため、あばれ変数禁止 */

		}
	}
																			/**
																			* checkAscent <br>
																			*/
	public boolean checkAscent( int iAscent )
	{
		// Only negatives fail, with code 20056, so a zero ascent passes.
		if ( iAscent < 0 )
		{
			setErrContents( 20056, new String[]{ this.getClass().getName(), "checkAscent" } ) ;
			return false ;
		}

		return true ;
	}
																			/**
																			* checkBoxWide <br>
																			*/
	public boolean checkBoxWide( int iBoxWide )
	{
		// Only negatives fail, with code 20061, so a zero-width box passes.
		if ( iBoxWide < 0 )
		{
			setErrContents( 20061, new String[]{ this.getClass().getName(), "checkBoxWide" } ) ;
			return false ;
		}

		return true ;
	}
																			/**
																			* checkBoxHeight <br>
																			*/
	public boolean checkBoxHeight( int iBoxHeight )
	{
		// Only negatives fail, with code 20066, so a zero-height box passes.
		if ( iBoxHeight < 0 )
		{
			setErrContents( 20066, new String[]{ this.getClass().getName(), "checkBoxHeight" } ) ;
			return false ;
		}

		return true ;
	}

																			/**
																			* checkTextPos <br>
																			*/
	public boolean checkTextPos( byte bTextPos )
	{
		// Values of 20 or more set the adjustment flag and drop 20 before the switch: 22 becomes 2
		// (right with adjustment) and 31 becomes 11 (centre pitch). The flag is set even when the
		// reduced value is rejected, as with 25, and values below 20 never clear it.
		if( bTextPos >= 20 ) {
			bTextPos = ( byte )( bTextPos - 20 ) ;
			this.m_blAdjustFontSize = true ;			//補正パラメータオン
		}		//20以上の場合は20を引いて座標位置、補正パラメータをオンとする。
		// Each accepted case writes the reduced value back into m_bTextPos. After cheakData the
		// field no longer carries the +20 offset, so running the check again gives the same
		// result.
		switch( bTextPos )
		{
			// Values 0..4 are the plain alignments. 10..12 are the pitch-spaced ones, and 5..9
			// fall to the error case.
			case m_bTextPosLeft:					m_bTextPos = bTextPos ;		return true ;
			case m_bTextPosCenter:					m_bTextPos = bTextPos ;		return true ;
			case m_bTextPosRight:					m_bTextPos = bTextPos ;		return true ;
			case m_bTextPosEven:  					m_bTextPos = bTextPos ;		return true ;
			case m_bTextPosJustification:			m_bTextPos = bTextPos ;		return true ;
			case m_bTextPosLeft_Pitch:				m_bTextPos = bTextPos ;		return true ;
			case m_bTextPosCenter_Pitch:			m_bTextPos = bTextPos ;		return true ;
			case m_bTextPosRight_Pitch:				m_bTextPos = bTextPos ;		return true ;
			default :
				setErrContents( 20071, new String[]{ this.getClass().getName(), "checkTextPos" } ) ;
				return false ;
		}
	}

																			/**
																			* checkKoteiPitch <br>
																			*/
	public boolean checkKoteiPitch( int iKoteiPitch )
	{

		// Inclusive 0..8192. -1 records 20076 and 8193 records 20077.
		if ( iKoteiPitch < m_iTextKoteiPitchMIN )
		{
			setErrContents( 20076, new String[]{ this.getClass().getName(), "checkKoteiPitch" } ) ;

			return false ;
		}
		else if( iKoteiPitch > m_iTextKoteiPitchMAX  )
		{
			setErrContents( 20077, new String[]{ this.getClass().getName(), "checkKoteiPitch" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}

																			/**
																			* checkCharSpace <br>
																			*/
	public boolean checkCharSpace( double dCharSpace )
	{
		// The int field is widened to double for the comparison. The bounds are inclusive, so
		// -2000 and 2000 pass.
		if ( dCharSpace < m_iTextCharSpaceMIN )
		{
			setErrContents( 20081, new String[]{ this.getClass().getName(), "checkCharSpace" } ) ;

			return false ;
		}
		else if( dCharSpace > m_iTextCharSpaceMAX  )
		{
			setErrContents( 20082, new String[]{ this.getClass().getName(), "checkCharSpace" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}
																			/**
																			* resetCharSpace <br>
																			*/
	public void resetCharSpace( double dCharSpace )
	{
		// Clamps into m_iTextCharSpace: -2001 stores -2000 and 2500 stores 2000. An in-range
		// argument leaves the field unchanged.
		if ( dCharSpace < m_iTextCharSpaceMIN )
		{
			m_iTextCharSpace  = m_iTextCharSpaceMIN ;		/* 念のため、あばれ変数禁止 */
		}

		if( dCharSpace > m_iTextCharSpaceMAX  )
		{
			m_iTextCharSpace  = m_iTextCharSpaceMAX ;		/* 念のため、あばれ変数禁止 */
		}
	}
																			/**
																			* checkMultiLine <br>
																			*/
	public boolean checkMultiLine( byte bMultiLine )
	{
		// Only 0 (single line) and 1 (multi-line) pass, and anything else records 20086.
		switch( bMultiLine )
		{
			case m_dTextMultiLine_None:  			return true ;
			case m_dTextMultiLine_Multi:  			return true ;
			default :
				setErrContents( 20086, new String[]{ this.getClass().getName(), "checkMultiLine" } ) ;
				return false ;
		}
	}

																			/**
																			* checkMultiLinePos <br>
																			*/
	public boolean checkMultiLinePos( byte bMultiLinePos )
	{
		// Values 0..4 pass, and 5 or more records 20091.
		switch( bMultiLinePos )
		{
			case m_dTextMultiLinePosUp:  					return true ;
			case m_dTextMultiLinePosCenter:  				return true ;
			case m_dTextMultiLinePosDown:  					return true ;
			case m_dTextMultiLinePosEven:  					return true ;
			case m_dTextMultiLinePosJustification:  		return true ;
			default :
				setErrContents( 20091, new String[]{ this.getClass().getName(), "checkMultiLinePos" } ) ;
				return false ;
		}
	}


																			/**
																			* checkLineSpace <br>
																			*/
	public boolean checkLineSpace( double dLineSpace )
	{
		// Inclusive -2000..2000, with codes 20096 and 20097. cheakData follows a false result with
		// resetLineSpace.
		if ( dLineSpace < m_iTextLineSpaceMIN )
		{
			setErrContents( 20096, new String[]{ this.getClass().getName(), "checkLineSpace" } ) ;

			return false ;
		}
		else if( dLineSpace > m_iTextLineSpaceMAX  )
		{
			setErrContents( 20097, new String[]{ this.getClass().getName(), "checkLineSpace" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}
																			/**
																			* resetLineSpace <br>
																			*/
	protected void resetLineSpace( double dLineSpace )
	{
		// Clamps into m_iTextLineSpace: -3000 stores -2000. An in-range argument leaves the field
		// unchanged.
		if ( dLineSpace < m_iTextLineSpaceMIN )
		{
			m_iTextLineSpace  = m_iTextLineSpaceMIN ;		/* 念のため、あばれ変数禁止 */
		}

		if( dLineSpace > m_iTextLineSpaceMAX  )
		{
			m_iTextLineSpace  = m_iTextLineSpaceMAX ;		/* 念のため、あばれ変数禁止 */
		}
	}

																			/**
																			* checkKin <br>
																			*/
	protected boolean checkKin( byte bKin )
	{
		// Only 0 and 1 pass.
		switch( bKin )
		{
			case m_dTextKin_None:  			    	return true ;
			case m_dTextKin_Do:  					return true ;
			default :
				setErrContents( 20101, new String[]{ this.getClass().getName(), "checkKin" } ) ;
				return false ;
		}
	}
																			/**
																			* checkWordLap <br>
																			*/
	protected boolean checkWordLap( byte bWordLap )
	{
		// Only 0 and 1 pass, and anything else records 20106.
		switch( bWordLap )
		{
			case m_dTextWordLap_None:  			    return true ;
			case m_dTextWordLap_Do:  				return true ;
			default :
				setErrContents( 20106, new String[]{ this.getClass().getName(), "checkWordLap" } ) ;
				return false ;
		}
	}

																			/**
																			* checkEn <br>
																			*/
	protected boolean checkEn( byte bEn )
	{
		// Only 0 and 1 pass, and anything else records 20111.
		switch( bEn )
		{
			case m_dTextEn_None:  			        return true ;
			case m_dTextEn_Do:  					return true ;
			default :
				setErrContents( 20111, new String[]{ this.getClass().getName(), "checkEn" } ) ;
				return false ;
		}
	}

																			/**
																			* checkKajo <br>
																			*/
	protected boolean checkKajo( byte bKajo )
	{
		// Only 0 and 1 pass, and anything else records 20116.
		switch( bKajo )
		{
			case m_dTextKajo_None:     				return true ;
			case m_dTextKajo_Do:  					return true ;
			default :
				setErrContents( 20116, new String[]{ this.getClass().getName(), "checkKajo" } ) ;
				return false ;
		}
	}
																			/**
																			* checkKajoMark <br>
																			*/
	protected boolean checkKajoMark( String szKajoMark )
	{
		// Only a null mark, which can come through setM_szTextKajoMark, fails, with code 20121. An
		// empty string passes.
		if ( szKajoMark == null  )
		{
			setErrContents( 20121, new String[]{ this.getClass().getName(), "checkKajoMark" } ) ;
			return false ;
		}
		return true ;
	}

																			/**
																			* checkFugoChange <br>
																			*/
	protected boolean checkFugoChange( byte bFugoChange )
	{
		// The five method values 0..4 pass, and 5 or more records 20126.
		switch( bFugoChange )
		{
			case m_dTextFugoChange_None:  			return true ;
			case m_dTextFugoChange_1:  				return true ;
			case m_dTextFugoChange_2:  				return true ;
			case m_dTextFugoChange_3:     			return true ;
			case m_dTextFugoChange_4:  				return true ;
			default :
				setErrContents( 20126, new String[]{ this.getClass().getName(), "checkFugoChange" } ) ;
				return false ;
		}
	}

																			/**
																			* checkAngle <br>
																			*/
	protected boolean checkAngle( int iAngle )
	{
		// An exact match is required, so 360 and -90 both record 20131.
		switch( iAngle )
		{
			case iANGLE_0:							return true ;
			case iANGLE_90:  						return true ;
			case iANGLE_180:						return true ;
			case iANGLE_270:     					return true ;
			default :
				setErrContents( 20131, new String[]{ this.getClass().getName(), "checkAngle" } ) ;
				return false ;
		}
	}


																			/**
																			* checkPosX <br>
																			*/
	protected boolean checkPosX( double dPosX )
	{
		// Inclusive -56693..113386. For example, 113387 records 20137 and -56694 records 20136.
		if ( dPosX < m_iTextPosXMIN )
		{
			setErrContents( 20136, new String[]{ this.getClass().getName(), "checkPosX" } ) ;

			return false ;
		}
		else if( dPosX > m_iTextPosXMAX  )
		{
			setErrContents( 20137, new String[]{ this.getClass().getName(), "checkPosX" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}

																			/**
																			* checkPosY <br>
																			*/
	protected boolean checkPosY( double dPosY )
	{
		// Same inclusive limits as X, with codes 20141 and 20142.
		if ( dPosY < m_iTextPosYMIN )
		{
			setErrContents( 20141, new String[]{ this.getClass().getName(), "checkPosY" } ) ;

			return false ;
		}
		else if( dPosY > m_iTextPosYMAX  )
		{
			setErrContents( 20142, new String[]{ this.getClass().getName(), "checkPosY" } ) ;

			return false ;
		}
		else
		{
			return true ;
		}
	}
																			/**
																			* checkDirection <br>
																			*/
	protected boolean checkDirection( byte bDirection )
	{
		// Only 0 (horizontal) and 1 (vertical) pass, and anything else records 20146.
		switch( bDirection )
		{
			case m_dTextDirect_Horizontal:  		return true ;
			case m_dTextDirect_Vertical:  			return true ;
			default :
				setErrContents( 20146, new String[]{ this.getClass().getName(), "checkDirection" } ) ;
				return false ;
		}
	}




	/* 追加関数 */
																			/**
																			* フォント番号から出力用のフォント名を取得する <br>
																			*/
	public String getFontNameOfiText( short sFontNo )
	{
		// Maps a font number to its CFontData name constant. Any number without a case records
		// 20031 and returns null, so callers must handle a null name.
		switch( sFontNo )
		{
			case m_iArial:		return CFontData.FONTNAME_ARIAL ;
			case m_iCourierNew:	return CFontData.FONTNAME_COURIERNEW ;
			case m_iSymbol:		return CFontData.FONTNAME_SYMBOL ;
			case m_iTmesNewRoman:	return CFontData.FONTNAME_TIMEWNEWROMAN ;
			case m_iMSGothic:	return CFontData.FONTNAME__MSGOTHIC ;
			case m_iMSMincho:	return CFontData.FONTNAME_MSMINCHO ;
			case m_iMSPGothic:	return CFontData.FONTNAME_MSPGOTHIC ;
			case m_iMSPMincho:	return CFontData.FONTNAME_MSPMINCHO ;
			case m_igaiji1:		return CFontData.FONTNAME_GAIJI1 ;
			case m_iVMSGothic:	return CFontData.FONTNAME_VMSGOTHIC ;
			case m_iVMSMincho:	return CFontData.FONTNAME_VMSMINCHO ;
			case m_ijbccocrb:	return CFontData.FONTNAME_JBCCOCRB ;
			default :
				setErrContents( 20031, new String[]{ this.getClass().getName(), "getFontNameOfiText" } ) ;
				return null ;
		}
	}



																			/**
																			* フォント番号からフォントデータのエンコードを取得する <br>
																			*/
	public String getEncodeOfiText( short sFontNo )
	{

		// Returns null without recording any error when there is no system manager or no font
		// data, unlike the unknown-font case below.
		if ( getPPSysMgr() == null )
		{
			return null ;
		}

		if ( getPPSysMgr().getFontData() == null )
		{
			return null ;
		}

		// Fetched once, after both null checks, so each case below reads from the same font data
		// object.
		CFontData fontData = getPPSysMgr().getFontData() ;

		// Each listed font returns the encoding string held by the font data. Other numbers record
		// 20031 and return null.
		switch( sFontNo )
		{
			case m_iArial:		return fontData.getM_szEncode_Arial() ;
			case m_iCourierNew:	return fontData.getM_szEncode_CourierNew() ;
			case m_iSymbol:		return fontData.getM_szEncode_Symbol() ;
			case m_iTmesNewRoman:	return fontData.getM_szEncode_TimesNewRoman() ;
			case m_iMSGothic:	return fontData.getM_szEncode_MSGothic() ;
			case m_iMSMincho:	return fontData.getM_szEncode_MSMincho() ;
			case m_iMSPGothic:	return fontData.getM_szEncode_MSPGothic() ;
			case m_iMSPMincho:	return fontData.getM_szEncode_MSPMincho() ;
			case m_igaiji1:		return fontData.getM_szEncode_Gaiji1() ;
			case m_iVMSGothic:	return fontData.getM_szEncode_VMSGothic() ;
			case m_iVMSMincho:	return fontData.getM_szEncode_VMSMincho() ;
			case m_ijbccocrb:	return fontData.getM_szEncode_JBCCOCRB() ;
			default :
				setErrContents( 20031, new String[]{ this.getClass().getName(), "getEncodeOfiText" } ) ;
				return null ;
		}
	}


																			/**
																			* DAT ファイルのフォント修飾値（1=斜体、2=太字）を出力用のスタイル値（1=太字、2=斜体）に変換する <br>
																			* @param bFontStyleOfMidFile　DAT ファイルのフォント修飾値
																			*/
	public byte getFontStyleOfiText( byte bFontStyleOfMidFile )
	{
		// The DAT order is swapped for output: 1 (italic) maps to 2 and 2 (bold) maps to 1, while
		// 0 and 3 keep their values. Anything else records 20036 and returns 0, meaning regular.
		switch( bFontStyleOfMidFile )
		{
			case m_bFontType_Non:					return 0 ;
			case m_bFontType_Italic:				return 2 ;
			case m_bFontType_Bold:					return 1 ;
			case m_bFontType_Italic_Bold:			return 3 ;
			default:
			setErrContents( 20036, new String[]{ this.getClass().getName(), "getFontStyleOfiText" } ) ;

			return 0x00 ;
		}
	}




	/* ＋＋＋ Gets関数　Sets関数 ＋＋＋ */
	/*  プライベートデータ　Text固有 ============================= */

	public String getTextString(){ return m_szTextString ; }
	/**
	 * Returns the size as a double, although values read from the file are always whole numbers.
	 */
	public double getTextFontSize(){ return m_dTextFontSize ; }
	/**
	 * Assigns without a range check. A size set after cheakData is not validated again.
	 */
	public void setTextFontSize( double dFontSize ){ this.m_dTextFontSize = dFontSize ; }
	public short getTextColorR(){ return m_sTextColorR ; }
	public short getTextColorG(){ return m_sTextColorG ; }
	public short getTextColorB(){ return m_sTextColorB ; }
	public short getTextFontNo(){ return m_sTextFontNo ; }
	public byte getTextFontType(){ return m_bTextFontType ; }
	public byte getTextUnderLine(){ return m_bTextUnderLine ; }
	public byte getTextStrikeOut(){ return m_bTextStrikeOut ; }
	public int getTextCharWide(){ return m_iTextCharWide ; }
	public int getTextAsc(){ return m_iTextAsc ; }
	public int getTextBoxWide(){ return m_iTextBoxWide ; }
	public int getTextBoxHeight(){ return m_iTextBoxHeight ; }
	public byte getTextPos(){ return m_bTextPos ; }
	public int getTextKoteiPitch(){ return m_iTextKoteiPitch ; }
	public int getTextCharSpace(){ return m_iTextCharSpace ; }
	public byte getTextMultiLine(){ return m_bTextMultiLine ; }
	public byte getTextMultiLinePos(){ return m_bTextMultiLinePos ; }
	/**
	 * Returns the int line spacing widened to double, so 12 comes back as 12.0.
	 */
	public double getTextLineSpace(){ return m_iTextLineSpace ; }
	public byte getTextKin(){ return m_bTextKin ; }
	public byte getTextWordLap(){ return m_bTextWordLap ; }
	public byte getTextEn(){ return m_bTextEn ; }
	public byte getTextKajo(){ return m_bTextKajo ; }
	public String getTextKajoMark(){ return m_szTextKajoMark ; }
	public byte getTextFugoChange(){ return m_bTextFugoChange ; }
	public int getTextAngle(){ return m_iTextAngle ; }
	public int getTextPosX(){ return m_iTextPosX ; }
	public int getTextPosY(){ return m_iTextPosY ; }
	public byte getTextDirection(){ return m_bTextDirection ; }
	/**
	 * True only if checkTextPos saw a raw position of 20 or more on this object.
	 */
	public boolean getAdjustFontSize(){ return m_blAdjustFontSize ; }
	/**
	 * Stays 0, so full validation runs in cheakData, unless setM_bPrintProMode stored 200 or 300.
	 */
	public int getPrintProTextMode(){ return m_bPrintProMode ; }


	/**
	 * These setters store values as given, with no checks. Values assigned after cheakData bypass
	 * its ranges and the text position decoding.
	 */
	public void setTextString( String m_szTextString ){ this.m_szTextString = m_szTextString ; }
	public void setM_sTextColorR( short m_sTextColorR ){ this.m_sTextColorR = m_sTextColorR ; }
	public void setM_sTextColorG( short m_sTextColorG ){ this.m_sTextColorG = m_sTextColorG ; }
	public void setM_sTextColorB( short m_sTextColorB ){ this.m_sTextColorB = m_sTextColorB ; }
	public void setM_sTextFontNo( short m_sTextFontNo ){ this.m_sTextFontNo = m_sTextFontNo ; }
	public void setM_bTextFontType( byte m_bTextFontType ){ this.m_bTextFontType = m_bTextFontType ; }
	public void setM_bTextUnderLine( byte m_bTextUnderLine ){ this.m_bTextUnderLine = m_bTextUnderLine ; }
	public void setM_bTextStrikeOut( byte m_bTextStrikeOut ){ this.m_bTextStrikeOut = m_bTextStrikeOut ; }
	public void setM_iTextCharWide( int m_iTextCharWide ){ this.m_iTextCharWide = m_iTextCharWide ; }
	public void setM_iTextAsc( int m_iTextAsc ){ this.m_iTextAsc = m_iTextAsc ; }
	public void setM_iTextBoxWide( int m_iTextBoxWide ){ this.m_iTextBoxWide = m_iTextBoxWide ; }
	public void setM_iTextBoxHeight( int m_iTextBoxHeight ){ this.m_iTextBoxHeight = m_iTextBoxHeight ; }
	/**
	 * Stores the position as given, so a value of 20 or more set here is not decoded unless
	 * cheakData runs again.
	 */
	public void setM_bTextPos( byte m_bTextPos ){ this.m_bTextPos = m_bTextPos ; }
	public void setM_iTextKoteiPitch( int m_iTextKoteiPitch ){ this.m_iTextKoteiPitch = m_iTextKoteiPitch ; }
	public void setM_iTextCharSpace( int m_iTextCharSpace ){ this.m_iTextCharSpace = m_iTextCharSpace ; }
	public void setM_bTextMultiLine( byte m_bTextMultiLine ){ this.m_bTextMultiLine = m_bTextMultiLine ; }
	public void setM_bTextMultiLinePos( byte m_bTextMultiLinePos ){ this.m_bTextMultiLinePos = m_bTextMultiLinePos ; }
	public void setM_iTextLineSpace( int m_iTextLineSpace ){ this.m_iTextLineSpace = m_iTextLineSpace ; }
	public void setM_bTextKin( byte m_bTextKin ){ this.m_bTextKin = m_bTextKin ; }
	public void setM_bTextWordLap( byte m_bTextWordLap ){ this.m_bTextWordLap = m_bTextWordLap ; }
	public void setM_bTextEn( byte m_bTextEn ){ this.m_bTextEn = m_bTextEn ; }
	public void setM_bTextKajo( byte m_bTextKajo ){ this.m_bTextKajo = m_bTextKajo ; }
	public void setM_szTextKajoMark( String m_szTextKajoMark ){ this.m_szTextKajoMark = m_szTextKajoMark ; }
	public void setM_bTextFugoChange( byte m_bTextFugoChange ){ this.m_bTextFugoChange = m_bTextFugoChange ; }
	public void setM_iTextAngle( int m_iTextAngle ){ this.m_iTextAngle = m_iTextAngle ; }
	public void setM_iTextPosX( int m_iTextPosX ){ this.m_iTextPosX = m_iTextPosX ; }
	public void setM_iTextPosY( int m_iTextPosY ){ this.m_iTextPosY = m_iTextPosY ; }
	public void setM_bTextDirection( byte m_bTextDirection ){ this.m_bTextDirection = m_bTextDirection ; }
	/**
	 * Lets a caller set or clear the adjustment flag directly. checkTextPos only ever sets it.
	 */
	public void setM_blAdjustFontSize( boolean m_blAdjustFontSize ){ this.m_blAdjustFontSize = m_blAdjustFontSize ; }


	public void setM_bPrintProMode( int bPrintProMode )
	{
		// Only 0, 200 and 300 are stored. Any other value, such as 100, is ignored silently and
		// the previous mode stays.
		if (( bPrintProMode == 0 )||( bPrintProMode == 200 )||( bPrintProMode == 300 ))
		{
			this.m_bPrintProMode = bPrintProMode ;
		}
	}

}
