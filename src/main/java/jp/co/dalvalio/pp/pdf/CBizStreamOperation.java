/*
 * Builds a PDF from an intermediate binary file with the brainsellers PDF library. The constructor
 * only stores the version and runtime parameters; callBizStream is the entry point. It creates the
 * PDF, hands that PDF and the shared CPDFCommon to every drawing helper and applies security
 * settings. It then reads the file header and loops over pages, sending each object through
 * addObject to an add method chosen by an ID byte. Each add method reads its fields in a fixed
 * order into a data object and passes it to its drawing helper. All add methods read from the
 * shared m_dis and use m_dPageSizeY, both of which the page loop sets, so they work only inside
 * callBizStream. The outcome is kept in m_iReturnValue.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;
import com.brainsellers.pdf.PDFSignatureError;
import com.brainsellers.pdf.filter.PDFFlate;
import com.brainsellers.pdf.page.PDFShowText;
import com.brainsellers.pdf.page.PDFTextMatrix;
import com.brainsellers.pdf.shape.PDFSquare;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * PDF作成部分のサーバー内処理（PDF作成準備・PDF作成メイン処理）を行います。
 */
class CBizStreamOperation {

	// 戻り値
	private int m_iReturnValue = 0;

	//////////////////////
	// ＰＤＦクラス関連 //
	//////////////////////
	// PDFクラス
	private PDF m_PDF;

	// 共通クラス
	private CPDFCommon CCommon = null;

	// ＰＰＦＰＲｕｎｔｉｍｅＰａｒａｍｓクラス
	private CPPFPRuntimeParams m_CPara;

	//////////////////////////
	// JAIモード //
	//////////////////////////
	private byte bJAIMode = 0;

	/**
	 * PDFサイズ
	 */
	// A4サイズ
	private static final double Page_Size_A4_X	= 841.85;
	/**
	 * When a page's converted size equals both of these constants, callBizStream leaves the page
	 * size alone; any other size is set explicitly for that page.
	 */
	private static final double Page_Size_A4_Y	= 595.25;

	/**
	 * Passed on to CSEC.setSec when security settings are applied.
	 */
	private String szPPFPVersion = "";

	/**
	 * フォームバージョン
	 */
	private int iFormVersion;

	//////////////////////////
	// 入力ファイルストリーム //
	//////////////////////////
	FileInputStream m_DatFileInputStream;

	/////////////
	// 出力関連 //
	/////////////
	DataOutputStream	m_PDFFileOutputStream;	// PDFファイル出力

	/**
	 * Dataストリームクラス
	 */
	private DataInputStream m_dis;	// Dataストリームクラス（入力）

	/**
	 * 種別設定
	 */
	private byte m_bPageType;		// フォーム習得： 0/印刷実行 1

	/**
	 * ページ数
	 */
	private int m_iTotalPage;

	/**
	 * オブジェクト数
	 */
	private int m_iTotalObject;

	/**
	 * ページサイズ
	 */
	private double m_dPageSizeX;
	/**
	 * The current page's height after conversion. Every add method subtracts a converted Y from it
	 * to turn a top-down position into a bottom-up PDF coordinate, so the page loop must read it
	 * before the objects of its page.
	 */
	private double m_dPageSizeY;

	/**
	 * オブジェクトＩＤ
	 */
	private byte m_bObjectID;

	/**
	 * テキストデータクラス
	 */
	private CDataText TData;

	/**
	 * ライン描画データクラス
	 */
	private CDataLine LData;

	/**
	 * 円描画データクラス
	 */
	private CDataCircle CData;

	/**
	 * 四角形描画データクラス
	 */
	private CDataRect RData;

	/**
	 * 画像配置描画データクラス
	 */
	private CDataImage IData;

	/**
	 * バーコード描画データクラス
	 */
	private CDataBarCode BData;

	/**
	 * ＰＤＦオブジェクトクラス各種
	 */
	private CObjectText			CTEXT		= new CObjectText();
	/**
	 * CTEXT draws text flagged as single-line and CMUL text flagged as multi-line; addText picks
	 * one or the other.
	 */
	private CObjectMultiText	CMUL		= new CObjectMultiText();
	private CObjectLine			CLINE		= new CObjectLine();
	private CObjectCircle		CCIRCLE		= new CObjectCircle();
	private CObjectRect			CRECT		= new CObjectRect();
	private CObjectImage		CIMAGE		= new CObjectImage();
	private CObjectBar			CBARCODE	= new CObjectBar();
	/**
	 * Created only when a page of type 0 is read and kept across pages, so a page of type 1 reuses
	 * the form read most recently.
	 */
	private CObjectFixForm		CFIX;
	/**
	 * Applies the security settings from the runtime parameters to the PDF before any page content
	 * is read.
	 */
	private COperationSetSec	CSEC		= new COperationSetSec();

	/**
	 * 使用データ
	 */
	private byte m_byaData[];


	/**
	 * コンストラクタ
	 */
	protected CBizStreamOperation(String szVersion ,int iDefVersion , CPPFPRuntimeParams CPara){
		// This PDF is only a placeholder: callBizStream replaces it before any helper receives it.
		m_PDF = new PDF();
		CCommon = new CPDFCommon();
		CCommon.setDefFileVersion(iDefVersion);
		m_CPara = CPara;
		szPPFPVersion = szVersion;
	}

	/**
	 * トライアル
	 * @param int PDF作成ログ設定値
	 */
	private void demoTrial(int iValue){

		// Fixed company text drawn into the trial line below.
		String szCompName = "EXSW";

		// Only the log values 99 and 199 draw anything; every other value leaves the page
		// unchanged.
		switch( iValue ){
			case 99:
			case 199 :
			// フォント設定
				{
					CCommon.setStrokeColor(255,255,255);
					CCommon.setFillColor(255,255,255,(byte)1);
					// A white filled box is drawn before the text so that the text lands on a
					// blank background, whatever lies under it.
					m_PDF.drawShape(new PDFSquare(13,13,178,12));
					CCommon.setTextColor(0,0,0);

					PDFTextMatrix matrix = new PDFTextMatrix(); // マトリクス設定
					CCommon.makeFont((short)17, (byte)0, (byte)0,10);
					matrix.translate(15, 15);	// 座標位置設定
					m_PDF.setOperator(matrix);

					CCommon.setHorizonScale(100);
					CCommon.setCharPitch(0);
					// Uses the font, matrix and spacing set just above; they are set here because
					// the page's own objects may have left other values in CCommon.
					m_PDF.setOperator(new PDFShowText(szCompName  +" Printing Solution " + "\u5370\u5237\u30b5\u30f3\u30d7\u30eb"));
			}
				break;
		}

	}

	/**
	 * Ｖセキュリティー設定処理メソッド
	 * @param String Ｖセキュリティパスワード
	 * @param String Ｖセキュリティ鍵ファイル名（PKCS12）
	 * @param String Ｖセキュリティ資格証明書ファイル名（X509i）
	 * @param String Ｖセキュリティ資格証明書ファイル名（X509）
	 * @return int 戻り値
	 */
	private int setVSign(String szVSignPass , String szVSignPKCS12 , String szVSignX509i , String szVSignX509) throws CPPFPException{
		// Returns 0 on success; a signature error from the library becomes code 980, and any other
		// exception propagates to callBizStream.
		try{
			CObjectVSign VSign1 = new CObjectVSign();
			VSign1.setVSign(m_PDF, szVSignPass, szVSignPKCS12, szVSignX509i, szVSignX509);
		} catch(PDFSignatureError pe) {
			throw new CPPFPException(980);
		}
		return 0;
	}

	/**
	 * PDF値設定リセットメソッド
	 */
	private void resetPDFValue(){
		// Puts font, text, line and colour settings in CCommon back to fixed defaults, so that
		// settings made by one page's objects do not carry over to the next page.
		CCommon.setPDFFont(null);
		CCommon.setPDFFontSize(1.00d);
		CCommon.setPDFFontNo((short)1);
		CCommon.setPDFFontType((byte)1);
		CCommon.setPDFFontDirection((byte)0);
		CCommon.setPDFTextWide(100);
		CCommon.setCharPitch(0.00d);
		CCommon.setPDFLineWidth(1.00d);
		CCommon.setPDFLineType((byte)1);
		CCommon.setPDFLineCap((byte)0);
		CCommon.setPDFStrokeColorR(0);
		CCommon.setPDFStrokeColorG(0);
		CCommon.setPDFStrokeColorB(0);
		CCommon.setPDFFillColorR(0);
		CCommon.setPDFFillColorG(0);
		CCommon.setPDFFillColorB(0);

	}

	/**
	 * ＰＤＦ作成メイン処理メソッド
	 * @param String 中間ファイル名
	 */
	protected void callBizStream(String szMidFileName) throws CPPFPException{
		// The steps must run in this order: image mode is checked, then the PDF is created, then
		// the helpers are wired to it, then security is applied, and only then is the intermediate
		// file parsed.
		try{	// createメイン処理関数

			// JAIモードチェック
			checkImageMode(m_CPara.m_szDefDatStrage);

			// PDFライブラリ処理の初期値設定
			m_PDF = new PDF( m_CPara.m_baos );

			// 値設定
			CCommon.setPDF(m_PDF);
			// Every helper must receive the new PDF created above; otherwise they would draw into
			// the placeholder PDF from the constructor.
			CTEXT.setPDFHEAD(m_PDF,CCommon);
			CMUL.setPDFHEAD(m_PDF,CCommon);
			CLINE.setPDFHEAD(m_PDF,CCommon);
			CCIRCLE.setPDFHEAD(m_PDF,CCommon);
			CRECT.setPDFHEAD(m_PDF,CCommon);
			CIMAGE.setPDF(m_PDF,bJAIMode);
			CBARCODE.setPDFHEAD(m_PDF,CCommon);

			// セキュリティ設定
			CSEC.setSec(m_PDF, m_CPara,szPPFPVersion);

			// Ｖセキュリティ設定
			if( m_CPara.m_bVSign == 1 ){
				// A signature is added only when the flag is exactly 1.
				setVSign( m_CPara.m_szVSignPassword , m_CPara.m_szVSignPKCS12FileName , m_CPara.m_szVSignX509iFileName , m_CPara.m_szVSignX509FileName );
			}

			// 中間ファイルを読み込むストリーム
			m_DatFileInputStream = new FileInputStream(szMidFileName);

			// byte配列定義
			int iMidLength = m_DatFileInputStream.available();
			// The whole file is read into memory in one step, with the array sized by available(),
			// and closed before parsing; all later reads come from the in-memory copy.
			byte[] bMidByteData = new byte[iMidLength];

			// byte配列へ読み込み
			m_DatFileInputStream.read(bMidByteData);

			// 中間ファイル読込クリア
			m_DatFileInputStream.close();
			m_DatFileInputStream = null;

			// byte配列からDataInputStreamで読み出し
			m_dis = new DataInputStream(new BufferedInputStream(new ByteArrayInputStream(bMidByteData)));

			// ＩＤ読み込み
			String szID = m_dis.readUTF();
			// The header is a UTF ID, an int form version and a UTF creation date, which is read
			// and thrown away, followed by the int page count; the check helpers stop processing
			// on a bad ID or version.
			COperationFixValueCheck.checkID(szID);

			// フォームバージョン読み込み
			iFormVersion = m_dis.readInt();
			COperationFixValueCheck.checkFormVersion(iFormVersion);

			// 無駄読み（ファイル生成日）
			m_dis.readUTF();

			// PDFファイル名セット
			if( !m_CPara.m_szPDFFileName.toLowerCase().endsWith(".pdf") ){
				// The check ignores case: "report" becomes "report.pdf", while "a.PDF" is kept as
				// it is.
				m_CPara.m_szPDFFileName = m_CPara.m_szPDFFileName + ".pdf";
			}

			// ﾍｯﾀﾞ情報、サイズ設定
			m_PDF.setAutoResize();

			// PDFバイト配列バッファ生成
			if(m_CPara.m_baos == null){
				// A buffer is created only when the caller supplied none; setOutput then points
				// the library at whichever buffer is in use.
				m_CPara.m_baos = new ByteArrayOutputStream();
			}

			// PDFバイト配列バッファ設定
			m_PDF.setOutput(m_CPara.m_baos);

			// 圧縮機能追加
			m_PDF.setFilter( new PDFFlate());

			//ページ数を読み込む
			m_iTotalPage = m_dis.readInt();

			// A page count of 0 skips the loop, and write still produces the document.
			while( m_iTotalPage != 0 ){

				// 最初に制御系の値をリセットしておく。
				resetPDFValue();

				// 種別設定読み込み
				m_bPageType = m_dis.readByte();	// フォーム習得または印刷実行
				// Type 0 means a form definition comes first, followed by a second type byte; type
				// 1 means the current form is applied to this page.
				COperationFixValueCheck.checkPageType(m_bPageType);

				//フォーム習得
				if( m_bPageType == 0 ){

					// makeFormMid reads the form's bytes from the same stream, so the second type
					// byte read below follows them directly.
					CFIX = new CObjectFixForm();
					//フォーム領域作成
					CFIX.setPDFHEAD(m_PDF,CCommon ,bJAIMode);
					//フォーム習得
					CFIX.makeFormMid(m_PDF, m_dis ,iFormVersion);

					//種別設定読み込み
					m_bPageType = m_dis.readByte();
					COperationFixValueCheck.checkPageType(m_bPageType);
				}

				//印刷実行
				if( m_bPageType == 1 ){
					// Relies on CFIX from this page or an earlier one that had type 0.
					CFIX.ppfpMakeForm();
				}

				// データ部分
				m_iTotalObject = m_dis.readInt();	//オブジェクト数(オブジェクト情報をwhileで取得)
				// Per page, the object count comes first, then the page width and height as ints,
				// which are converted below.
				COperationFixValueCheck.checkTotalObject(m_iTotalObject);

				// ページサイズX
				m_dPageSizeX = m_dis.readInt();
				// ページサイズY
				m_dPageSizeY = m_dis.readInt();

				// Twをポイントへ変換
				m_dPageSizeX = COperationCalculate.TwtoPixel(m_dPageSizeX);
				// Both dimensions are converted before any object is read, because the Y
				// conversion in the add methods subtracts from m_dPageSizeY.
				m_dPageSizeY = COperationCalculate.TwtoPixel(m_dPageSizeY);

				// オブジェクト情報の取得・設定
				while(m_iTotalObject != 0){
					// Each addObject call reads exactly one object's bytes, so the count must
					// match the file, or later reads go out of step.
					addObject();
					m_iTotalObject--;
				}

				// Runs after the page's objects, so the trial line is drawn over them.
				demoTrial(m_CPara.m_iPDFLog);

				// A4横以外はページサイズを変更
				if( m_dPageSizeX != Page_Size_A4_X || m_dPageSizeY != Page_Size_A4_Y ){
					// Any difference sets the size, for example a converted 595.25 x 841.85
					// portrait page, because only the exact pair of constants counts as matching.
					m_PDF.setCurrentPageSize(m_dPageSizeX ,m_dPageSizeY);
				}

				// ページ数を－１
				m_iTotalPage--;

				// PDFバイト配列書き込み
				m_PDF.flush();

				// A new page is started only while pages remain, so no empty page is left after
				// the last one.
				if( m_iTotalPage != 0 ){
					// 次ページ作成
					m_PDF.createPage();
				}

			}

			// PDFバイト配列書き込み
			m_PDF.write();

			// PDFファイル出力
			if( m_CPara.m_bOutputStyle == 0 ){

				// ＰＤＦファイル出力ストリーム
				m_PDFFileOutputStream = new DataOutputStream(new FileOutputStream(m_CPara.m_szPDFFileName));

				// byte配列をファイル出力ストリームへ書き込み
				m_PDFFileOutputStream.write(m_CPara.m_baos.toByteArray());

				// ファイル出力ストリームクリア
				m_CPara.m_baos.flush();
				m_CPara.m_baos.close();
				m_PDFFileOutputStream.close();

				// After writing, the buffer is closed and dropped, so with style 0 the PDF exists
				// only in the file.
				m_CPara.m_baos = null;
				m_PDFFileOutputStream = null;

				// 戻り値を変更
				m_iReturnValue = 10;

		}else if( m_CPara.m_bOutputStyle == 1 ){
				// Style 1 leaves the finished bytes in m_CPara.m_baos for the caller; any other
				// style leaves the return value unchanged.
				m_iReturnValue = 11;

			}

		}catch(CPPFPException ce){
			// CPPFPExceptionを投げる
			throw ce;
		}catch(Exception e){
			// Every exception other than CPPFPException, including I/O errors from the header and
			// page reads, becomes code 860 after its stack trace is printed.
			e.printStackTrace();
			// 「その他のエラーが発生」を投げる
			throw new CPPFPException(860);
		}

	}

	/**
	 * JAIモード判定処理メソッド
	 * @param String ppfp.propertiesファイルを格納しているパス
	 */
	private void checkImageMode(String szDefDatStrage){

		// ppfp.properties取得
		File FuncFile = new File( szDefDatStrage + "ppfp.properties");

		// ppfp.propertiesファイルの存在チェック
		if( FuncFile.exists() ){
			// The path is joined by plain concatenation, so szDefDatStrage needs its trailing
			// separator: "/opt/pp/" checks "/opt/pp/ppfp.properties". The mode is passed to CIMAGE
			// and CFIX.
			bJAIMode = 1;
		}else if( !FuncFile.exists() ){
			bJAIMode = 0;
		}

	}

	/**
	 * オブジェクト追加メイン処理メソッド
	 * @return
	 */
	private int addObject() throws CPPFPException{
		try{
			// The ID byte decides which add method reads the rest of the object.
			m_bObjectID = m_dis.readByte();
			COperationFixValueCheck.checkObjectID(m_bObjectID);

			// An ID that passes the check but has no case here, such as 5, reads no more bytes, so
			// the next byte is taken as the next object's ID.
			switch( m_bObjectID ){
			case 1:	// Text
				addText();
				break;
			case 2:	// Line
				addLine();
				break;
			case 3:	// Circle
				addCircle();
				break;
			case 4:	// Rect
				addRect();
				break;
			case 6:  // 画像配置対応
				addImage();
				break;
			case 7:	// Bar
				addBarCode();
				break;
			}
		}catch(Exception e){
			// Each branch throws: CPPFPException passes through unchanged, an IOException such as
			// an end of stream on a truncated file becomes 875, and anything else becomes 860.
			// Every add method below handles errors the same way.
			if( e instanceof CPPFPException ){
				throw (CPPFPException)e;
			}if( e instanceof IOException ){
				throw new CPPFPException(875);
			}else{
				// 「その他のエラーが発生」を投げる
				throw new CPPFPException(860);
			}

		}

		return 0;
	}

	/**
	 * オブジェクト追加：テキスト
	 */
	private int addText() throws CPPFPException{

		// The fields are read in one fixed order that must match the file byte for byte. Font
		// size, character space and line pitch are stored times ten, so 105 becomes 10.5. Lengths
		// pass through TwtoPixel, and the Y position is subtracted from the page height. The
		// corner radius in addRect is halved after conversion.
		try{

			// オブジェクト毎の処理変数を定義
			TData = new CDataText();

			// 処理実態
			{	// 印刷文字・フォントサイズ・文字色・フォント種別番号・フォント種類
				// ・下線・打ち消し線・文字幅拡張量・次の文字との文字取り量

				// 部分テキストの印字
				TData.setTextString( m_dis.readUTF() );

				// フォントサイズ
				TData.setTextFontSize(m_dis.readInt() / 10.0);

				// 文字色
				TData.setTextColorR((short)m_dis.readUnsignedByte());
				TData.setTextColorG((short)m_dis.readUnsignedByte());
				TData.setTextColorB((short)m_dis.readUnsignedByte());
				// フォント種別番号
				TData.setTextFontNo((short)m_dis.readUnsignedByte());
				// フォント種類
				TData.setTextFontType(m_dis.readByte());
				// 下線
				TData.setTextUnderLine(m_dis.readByte());
				// 打ち消し線
				TData.setTextStrikeOut(m_dis.readByte());
				// 文字幅拡張量
				TData.setTextCharWide(m_dis.readInt());
				// 次の文字との文字取り量
				TData.setTextAsc( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 印字エリア幅
				TData.setTextBoxWide( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 印字エリア高さ
				TData.setTextBoxHeight( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 印字対象の文字位置
				TData.setTextPos(m_dis.readByte());
				// 固定ピッチ
				TData.setTextKoteiPitch(m_dis.readInt());
				// 文字配置幅
				TData.setTextCharSpace( m_dis.readInt() / 10.0 );
				// 複数行の判別
				TData.setTextMultiLine(m_dis.readByte());
				// 文字の整理位置
				TData.setTextMultiLinePos(m_dis.readByte());
				// 行ピッチ幅
				TData.setTextLinePitch( m_dis.readInt() / 10.0 );
				// 禁則処理
				TData.setTextKin(m_dis.readByte());
				// 単語の途中で行を改行
				TData.setTextWordLap(m_dis.readByte());
				// 0点暗示の表示方法
				TData.setTextEn(m_dis.readByte());
				// 加除訂機能
				TData.setTextKajo(m_dis.readByte());
				// 加除訂表記
				TData.setTextKajoMark( m_dis.readUTF() );
				// 文字縮小
				switch( TData.getTextPos() ){
					// Position codes 20 to 24 mean that the font is shrunk to fit, with the real
					// position 20 lower: 22 gives the adjust flag 1 and position 2. Any other code
					// gives flag 0 and is kept as it is.
					case 20:	// テキストボックス最大値
					case 21:	// 文字高さ最大値
					case 22:	// 文字高さ最小値
					case 23:	// 文字幅最大値
					case 24:	// 文字幅最小値

						TData.setAdjustFontSize((byte)1);
						TData.setTextPos( (byte)(TData.getTextPos()-20) );
						break;
					default:
						TData.setAdjustFontSize((byte)0);
				}
				// 符号変換
				TData.setTextFugoChange(m_dis.readByte());
				// 角度
				TData.setTextAngle(m_dis.readInt());
				// 印字位置Ｘ座標
				TData.setTextPosX( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 印字位置Ｙ座標
				TData.setTextPosY( m_dPageSizeY - COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// テキストフォントの設定（四倍角等に使用します。）
				TData.setTextDirection(m_dis.readByte());
			}

			// 文字列がある場合のみ描画
			if(  TData.getTextString().length() != 0 ){
				// An empty string draws nothing, but all of its fields have already been read, so
				// the stream stays in step. A multi-line flag other than 0 or 1 also draws
				// nothing.
				if( TData.getTextMultiLine() == 0 ){	//単行処理
					CTEXT.drawText(TData);
				}else if( TData.getTextMultiLine() == 1 ){	//複数行処理
					CMUL.doDivision(TData);
				}
			}

		}catch(Exception e){
			if( e instanceof CPPFPException ){
				throw (CPPFPException)e;
			}if( e instanceof IOException ){
				throw new CPPFPException(875);
			}else{
				// 「その他のエラーが発生」を投げる
				throw new CPPFPException(860);
			}

		}

		return 0;
	}

	/**
	 * オブジェクト追加：ライン
	 */
	private int addLine() throws CPPFPException{

		// The start and end Y values are each subtracted from the page height. The line is drawn
		// even when its start and end points are the same.
		try{
			// オブジェクト毎の処理変数を定義
			LData = new CDataLine();

			// 処理実態
			{	// 矢印方向・矢印種別
				// ・ラインのスタイル・ラインの色・ラインの幅
				// ・矢印の角度・矢印の長さ・スタート位置Ｘ座標
				// ・スタート位置Ｙ座標・エンド位置Ｘ座標・エンド位置Ｙ座標

				// 矢印方向
				LData.setLineArrowDirection(m_dis.readByte());
				// ラインのスタイル
				LData.setLineStyle(m_dis.readByte());
				// 線の色
				LData.setLineColorR((short)m_dis.readUnsignedByte());
				LData.setLineColorG((short)m_dis.readUnsignedByte());
				LData.setLineColorB((short)m_dis.readUnsignedByte());
				// ラインの幅
				LData.setLineWidth( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 矢印種別
				LData.setLineArrowType(m_dis.readByte());
				// 矢印の角度
				LData.setLineArrowAngle(m_dis.readInt());
				// 矢印の長さ
				LData.setLineArrowLength( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// スタート位置Ｘ座標
				LData.setLineStartPosX( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// スタート位置Ｙ座標
				LData.setLineStartPosY( m_dPageSizeY - COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// エンド位置Ｘ座標
				LData.setLineEndPosX( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// エンド位置Ｙ座標
				LData.setLineEndPosY( m_dPageSizeY - COperationCalculate.TwtoPixel(m_dis.readInt()) );

			}

			CLINE.drawLine(LData);

		}catch(Exception e){
			if( e instanceof CPPFPException ){
				throw (CPPFPException)e;
			}if( e instanceof IOException ){
				throw new CPPFPException(875);
			}else{
				// 「その他のエラーが発生」を投げる
				throw new CPPFPException(860);
			}

		}

		return 0;
	}

	/**
	 * オブジェクト追加：円
	 */
	private int addCircle() throws CPPFPException{

		try{
			// オブジェクト毎の処理変数を定義
			CData = new CDataCircle();
			double dCircleWidth  = 0.0;
			double dCircleHeight = 0.0;

			// 処理実態
			{	// ラインのスタイル・ラインの色・ラインの幅・塗潰し種別
				// ・塗潰しの色・円の中心位置Ｘ座標・円の中心位置Ｙ座標
				// ・円の短径ｘ長さ・円の長径ｙ長さ

				// ラインのスタイル
				CData.setCircleLineStyle(m_dis.readByte());
				// 線の色
				CData.setCircleLineColorR((short)m_dis.readUnsignedByte());
				CData.setCircleLineColorG((short)m_dis.readUnsignedByte());
				CData.setCircleLineColorB((short)m_dis.readUnsignedByte());
				// ラインの幅
				CData.setCircleLineWidth( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 塗潰し種別
				CData.setCircleFillType(m_dis.readByte());
				// 塗潰しの色
				CData.setCircleFillColorR((short)m_dis.readUnsignedByte());
				CData.setCircleFillColorG((short)m_dis.readUnsignedByte());
				CData.setCircleFillColorB((short)m_dis.readUnsignedByte());
				// 円の中心位置Ｘ座標
				CData.setCirclePosX( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 円の中心位置Ｙ座標
				CData.setCirclePosY( m_dPageSizeY - COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 円の短径ｘ長さ
				dCircleWidth = COperationCalculate.TwtoPixel(m_dis.readInt()*2.0);
				// The stored value is doubled before conversion, so a stored 300 is converted as
				// 600; the same applies to the height below.
				CData.setCircleWidth(dCircleWidth);
				// 円の長径ｙ長さ
				dCircleHeight = COperationCalculate.TwtoPixel(m_dis.readInt()*2.0);
				CData.setCircleHeight(dCircleHeight);
			}

			// An ellipse with a zero or negative size has had all its bytes read but is not drawn.
			if( (dCircleWidth > 0) && (dCircleHeight > 0) ){
				CCIRCLE.drawCircle(CData);
			}

		}catch(Exception e){
			if( e instanceof CPPFPException ){
				throw (CPPFPException)e;
			}if( e instanceof IOException ){
				throw new CPPFPException(875);
			}else{
				// 「その他のエラーが発生」を投げる
				throw new CPPFPException(860);
			}

		}

		return 0;
	}

	/**
	 * オブジェクト追加：四角形
	 */
	private int addRect() throws CPPFPException{

		try{
			// オブジェクト毎の処理変数を定義
			RData = new CDataRect();
			double dRectWidth  = 0.0;
			double dRectHeight = 0.0;

			// 処理実態
			{	// ラインのスタイル・ラインの色・ラインの幅・塗潰し種別
				// ・塗潰しの色・四角形のｘ位置・四角形のｙ位置・四角形の幅
				// ・四角形の高さ・四角形の左上角角処理値・四角形の右上角角処理値
				// ・四角形の左下角角処理値・四角形の右下角角処理値・角処理を行う円の幅

				// ラインのスタイル
				RData.setRectLineStyle(m_dis.readByte());
				// 線の色
				RData.setRectLineColorR((short)m_dis.readUnsignedByte());
				RData.setRectLineColorG((short)m_dis.readUnsignedByte());
				RData.setRectLineColorB((short)m_dis.readUnsignedByte());
				// ラインの幅
				RData.setRectLineWidth( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 塗潰し種別
				RData.setRectFillType(m_dis.readByte());
				// 塗潰しの色
				RData.setRectFillColorR((short)m_dis.readUnsignedByte());
				RData.setRectFillColorG((short)m_dis.readUnsignedByte());
				RData.setRectFillColorB((short)m_dis.readUnsignedByte());
				// 四角形のｘ位置
				RData.setRectPosX( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 四角形のｙ位置
				RData.setRectPosY( m_dPageSizeY - COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 四角形の幅
				dRectWidth = COperationCalculate.TwtoPixel(m_dis.readInt());
				RData.setRectWidth(dRectWidth);
				// 四角形の高さ
				dRectHeight = COperationCalculate.TwtoPixel(m_dis.readInt());
				RData.setRectHeight(dRectHeight);
				// 四角形の左上角角処理値
				RData.setRectKadoLT(m_dis.readByte());
				// 四角形の右上角角処理値
				RData.setRectKadoRT(m_dis.readByte());
				// 四角形の左下角角処理値
				RData.setRectKadoLB(m_dis.readByte());
				// 四角形の右下角角処理値
				RData.setRectKadoRB(m_dis.readByte());
				// 角処理を行う円の幅
				RData.setRectCircleWidth( COperationCalculate.TwtoPixel(m_dis.readInt()) / 2 );
			}

			// A rectangle whose width or height is not positive is skipped after its fields have
			// been read.
			if( (dRectWidth > 0.0) && (dRectHeight > 0.0) ){
				CRECT.drawRect(RData);
			}

		}catch(Exception e){
			if( e instanceof CPPFPException ){
				throw (CPPFPException)e;
			}if( e instanceof IOException ){
				throw new CPPFPException(875);
			}else{
				// 「その他のエラーが発生」を投げる
				throw new CPPFPException(860);
			}

		}

		return 0;
	}

	/**
	 * オブジェクト追加：イメージ
	 */
	private int addImage() throws CPPFPException{

		try{
			// オブジェクト毎の処理変数を定義
			IData = new CDataImage();

			String szImageFilePath = "";
			double dImageSizeX = 0.0;
			double dImageSizeY = 0.0;

			// 処理実態
			{	// 画像ファイルパス・画像矩形領域の幅・画像矩形領域の高さ・画像矩形領域のｘ位置
				// ・画像矩形領域のｙ位置
				// 画像ファイルパス
				szImageFilePath = m_dis.readUTF();
				IData.setImageFilePath(szImageFilePath);
				// 画像矩形領域の幅
				dImageSizeX = COperationCalculate.TwtoPixel(m_dis.readInt());
				IData.setImageSizeX(dImageSizeX);
				// 画像矩形領域の高さ
				dImageSizeY = COperationCalculate.TwtoPixel(m_dis.readInt());
				// For images, the Y position also subtracts the image height, giving the
				// lower-left corner: a page height of 595.25, a Y of 100 and a height of 50 give
				// 445.25, in converted units.
				IData.setImageSizeY(dImageSizeY);
				// 画像矩形領域のｘ位置
				IData.setImagePosX( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// 画像矩形領域のｙ位置
				IData.setImagePosY( m_dPageSizeY - COperationCalculate.TwtoPixel(m_dis.readInt()) - IData.getImageSizeY() );
			}

			File OriginalFile = new File(szImageFilePath);
			// A missing image file or a non-positive size skips the image without any error.
			if( (OriginalFile.exists()) && (dImageSizeX > 0.0) && (dImageSizeY > 0.0)){
				CIMAGE.drawImage(IData);
			}

		}catch(Exception e){
			if( e instanceof CPPFPException ){
				throw (CPPFPException)e;
			}if( e instanceof IOException ){
				throw new CPPFPException(875);
			}else{
				// 「その他のエラーが発生」を投げる
				throw new CPPFPException(860);
			}

		}

		return 0;
	}

	/**
	 * オブジェクト追加：バーコード
	 */
	private int addBarCode() throws CPPFPException{

		try{
			// オブジェクト毎の処理変数を定義
			BData = new CDataBarCode();

			// 処理実態
			{	// バーコード起点のｘ位置・バーコード起点のｙ位置・バーコードの幅
				// ・バーコードの高さ
				// バーコード起点のｘ位置
				BData.setBarPosX( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// バーコード起点のｙ位置
				BData.setBarPosY( m_dPageSizeY - COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// バーコードの幅
				BData.setBarWidth( COperationCalculate.TwtoPixel(m_dis.readInt()) );
				// バーコードの高さ
				BData.setBarHeight( COperationCalculate.TwtoPixel(m_dis.readInt()) );
			}

			// The barcode is drawn without any size check, unlike circles, rectangles and images.
			CBARCODE.drawBarCode(BData);

		}catch(Exception e){
			if( e instanceof CPPFPException ){
				throw (CPPFPException)e;
			}if( e instanceof IOException ){
				throw new CPPFPException(875);
			}else{
				// 「その他のエラーが発生」を投げる
				throw new CPPFPException(860);
			}

		}

		return 0;
	}

	/**
	 * Stays 0 until callBizStream finishes; it is 10 after the PDF has been written to a file and
	 * 11 when the PDF is left in the buffer.
	 */
	public int getM_iReturnValue() {
		return m_iReturnValue;
	}

	/**
	 * Lets the caller reset the code, for example before reusing this instance.
	 */
	public void setM_iReturnValue(int mIReturnValue) {
		m_iReturnValue = mIReturnValue;
	}

}
