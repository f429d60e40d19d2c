/*
 * Drives one PDF run for a form definition. Runtime settings are gathered into a
 * CPPFPRuntimeParams object. An intermediate .dat file is built from the form definition and the
 * print data, then rendered to a PDF through either CBizStreamOperation or CPDFLibiText. Callers
 * either pass every setting to makepdf at once, or call the individual setters and then Execute,
 * which can first load settings stored in the definition file and then lay the separately set
 * values over them. Both entry points raise the in-progress flag and hand over to createPDF, which
 * validates, builds paths, writes and renders the intermediate file, and then closes streams,
 * deletes the intermediate file and closes the CPPSysMgr in its finally block. Errors are recorded
 * in the shared CPPSysMgr error handler, and most results are numeric codes mapped through
 * CPPFPReturnValueDef.getReturnErrorCode with the current error-code mode.
 */
package jp.co.dalvalio.pp.pdf;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.Random;

import jp.co.dalvalio.pp.CPrintProJavaRooter;
import jp.co.dalvalio.pp.def.CPPDDV3NewFuncParams;
import jp.co.dalvalio.pp.pdf.lib.itext.CPDFLibiText;
import jp.co.dalvalio.pp.pdf.mid.CDataObject;
import jp.co.dalvalio.pp.pdf.mid.CMidFileMgr;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataCircle;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataImage;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataLine;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataRect;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataText;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV101DataText;

/**
 * Each instance owns one CPPSysMgr and one CPPFPRuntimeParams. The key break, form, adjustment,
 * magnification, label, data type and field conversion values are first held in this class's own
 * fields with change flags, and Execute copies only the flagged ones into m_CPara.
 */
class CPrintProControl {
	/**リターン値初期値*/
	public static final int RETURNVALUE_DEFAULT = 0;
	/**評価版の透かし文字*/
	private String szTRIALOUTDATA = "PrintPro 2.0 評価版";
	/**リターン値*/
	private int m_iReturnValue = RETURNVALUE_DEFAULT;
	/**帳票定義バージョン*/
	private int m_iDefVersion = 3;
	/**入力ストリーム*/
	private DataInputStream m_dis = null;
	/**PrintProのバージョンwork*/
	private String szPPFPVersion = "";
	/**評価版を表すwork*/
	private String szEvaluationVersionName = " The evaluation version ";
	/**実行時指定情報管理部のインスンタンス*/
	private CPPFPRuntimeParams m_CPara;
	/**自動取得した実行時指定情報の有効無効*/
	private int m_iUseRuntimeParamsInDefFile;
	/**PDF作成要求状態*/
	private byte m_bMakePDF_FLG;
	/*実行時指定変更のすべてのフラグ*/
	/**改頁キーの変更フラグ*/
	private boolean m_blKeyBreakChange = false;
	/**帳票セットモードの変更フラグ*/
	private boolean m_blFormSetModeChange = false;
	/**帳票選択番号の変更フラグ*/
	private boolean m_blSelectFormChange = false;
	/**帳票連結項目の変更フラグ*/
	private boolean m_blFormLinkItemChange = false;
	/**X方向小数点以下移動量の変更フラグ*/
	private boolean m_blAdjustXChange = false;
	/**Y方向小数点以下移動量の変更フラグ*/
	private boolean m_blAdjustYChange = false;
	/**印字不良対策の変更フラグ*/
	private boolean m_blNumPageChange = false;
	/**全体印字倍率変更フラグ*/
	private boolean m_blMagnificationChange = false;
	/**ラベル帳票開始位置変更フラグ*/
	private boolean m_blStartLabelChange = false;
	/**印字対象データ種別変更フラグ*/
	private boolean m_blDataTypeChange = false;
	/**印字対象データファイル名変更フラグ*/
	private boolean m_blDataFileNameChange = false;
	/**項目別変換指定変更フラグ*/
	private boolean m_blFieldConversionChange = false;
	/**改頁キー値*/
	private int m_iKeyBreak = 0;
	/**帳票セットモード値*/
	private int m_iFormSetmode = 0;
	/**帳票選択番号値*/
	private int m_iSelectForm = 0;
	/**帳票連結項目*/
	private int m_iFormLinkItem = 0;
	/**X方向小数点以下移動量値*/
	private double m_dAdjustX = 0;
	/**Y方向小数点以下移動量値*/
	private double m_dAdjustY = 0;
	/**印字不良対策値*/
	private int m_iNumPage = 0;
	/**全体印字倍率指定値*/
	private int m_iMagnification = 0;
	/**ラベル帳票開始位置指定値*/
	private int m_iStartLabel = 0;
	/**印字対象データ種別値*/
	private int m_iDataType = 0;
	/**印字対象データファイル名値*/
	private String m_szDataFileName = "";
	/**項目別変換指定指定値*/
	private int m_iFieldConverision = 0;
	/**中間ファイルを削除するかしないかのフラグ*/
	private int m_iDatFileDelFlag = 1;
	/**データファイル入力ストリーム*/
	FileInputStream m_DataFileInputStream;
	/**　帳票定義・中間ファイル入力ストリーム　*/
	FileInputStream m_DatFileInputStream;
	/**　PDFメモリー出力ストリーム　*/
	DataOutputStream m_PDFFileOutputStream;
	/** システム内部情報管理 */
	private CPPSysMgr ppSysMgr =new CPPSysMgr();

	/**
	 * コンストラクター関数
	 */
	public CPrintProControl() {
		super();
		// The system manager is already built by its field initializer, so init runs before
		// m_CPara is created with it; a failed init is only printed and construction carries on.
		boolean bSccessFlg = getPpSysMgr().init();
		if(!bSccessFlg){
			System.out.println("ppfpMgr initializaton error");
		}
		// m_CPara is given this same CPPSysMgr, so its checks report through the error handler
		// that createPDF and the log helpers read.
		m_CPara = new CPPFPRuntimeParams(getPpSysMgr());
		m_iUseRuntimeParamsInDefFile = 0;
		m_bMakePDF_FLG = 0;
		m_dis = null;
		m_DataFileInputStream = null;
		m_DatFileInputStream = null;
		m_PDFFileOutputStream = null;
	}
	/**
	 * PDFを作成する
	 * @param bEncryptionLV						暗号化レベル
	 * @param szOwnerPassword					オーナーパスワード
	 * @param szUserPassword					ユーザーパスワード
	 * @param bPrintPermission					印刷許可
	 * @param bChangePermission					内容変更許可
	 * @param bCopyPermission					コピーおよびコンテンツの抽出許可
	 * @param bOutputStyle						出力形式
	 * @param szDefFileName						帳票定義ファイル名
	 * @param iDataType							印字対象データ種別
	 * @param szPrintData						印字データ
	 * @param szDataFileName					印字データファイル名
	 * @param iSelectForm						帳票選択番号
	 * @param iFormSetMode						帳票セットモード
	 * @param iFormLinkItem						帳票連結項目
	 * @param iKeyBreak							改頁キー
	 * @param dAdjustX							X方向小数点以下移動量
	 * @param dAdjustY							Y方向小数点以下移動量
	 * @param iMagnifiCation					印字倍率
	 * @param iNumPage							印字不良対策
	 * @param iStartLabel						ラベル帳票スタート位置
	 * @param szPDFFileName						PDFファイル作成場所・PDFファイル名
	 * @param baos								PDFの出力をするByteArrayOutputStream
	 * @param DefDatStrage						帳票定義・中間ファイル格納ディレクトリ
	 * @param bVSign							パスワード付きテキスト抽出抑制
	 * @param szVSignPassword					パスワード付きテキスト抽出抑制パスワード
	 * @param szVSignPKCS12FileName				パスワード付きテキスト抽出抑制pkcs12ファイル
	 * @param szVSignX509iFileName				パスワード付きテキスト抽出抑制中間証明書ファイル
	 * @param szVSignX509FileName				パスワード付きテキスト抽出抑制証明書ファイル
	 * @param szPDFFileTitle					PDFファイルタイトル
	 * @param szAuthor							PDFファイル作者
	 * @param szReserved2						予約2
	 * @param iPDFLog							PDFファイル出力ログ
	 * @param iReserved1						予約1
	 * @param iReserved2						予約2
	 * @return int								リターン値
	 */
    int makepdf(
						byte bEncryptionLV,
						String szOwnerPassword,
						String szUserPassword,
						byte bPrintPermission,
						byte bChangePermission,
						byte bCopyPermission,
						byte bOutputStyle,
						String szDefFileName,
						int iDataType,
						String szPrintData,
						String szDataFileName,
						int iSelectForm,
						int iFormSetMode,
						int iFormLinkItem,
						int iKeyBreak,
						double dAdjustX,
						double dAdjustY,
						int iMagnifiCation,
						int iNumPage,
						int iStartLabel,
						String szPDFFileName,
						ByteArrayOutputStream baos,
						String DefDatStrage,
						byte bVSign,
						String szVSignPassword,
						String szVSignPKCS12FileName,
						String szVSignX509iFileName,
						String szVSignX509FileName,
						String szPDFFileTitle,
						String szAuthor,
						String szReserved2,
						int iPDFLog,
						int iReserved1,
						int iReserved2) {
		// The start message is logged before the duplicate-run check, so a rejected second call
		// still leaves a start entry in the log.
		getPpSysMgr().getLoghandler().logOut("PDF file creation process is started", (byte) 4,new String[]{this.getClass().getName(), "makepdf"});
		// PDF作成重複ステータスチェック
		if(m_bMakePDF_FLG != 0){
			m_iReturnValue = 25;
			getPpSysMgr().getErrhandler().setReturnErrContents(m_iReturnValue, new String[]{this.getClass().getName(), "makepdf"});
			return CPPFPReturnValueDef.getReturnErrorCode(
								m_iReturnValue,
								getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
		}
		
		//実行時指定クラスの初期化
		m_CPara.initialize();
		//セットされたParameterをグローバルに保持
		//PDFファイル出力ログ
		m_CPara.m_iPDFLog = iPDFLog;
		//暗号化レベル
		m_CPara.m_bEncryptionLV = bEncryptionLV;
		//オーナーパスワード
		m_CPara.m_szOwnerPassword = szOwnerPassword;
		//ユーザーパスワード
		m_CPara.m_szUserPassword = szUserPassword;
		//印刷許可
		m_CPara.m_bPrintPermission = bPrintPermission;
		//内容変更許可
		m_CPara.m_bChangePermission = bChangePermission;
		//コピーおよびコンテンツの抽出許可
		m_CPara.m_bCopyPermission = bCopyPermission;
		//出力形式
		m_CPara.m_bOutputStyle = bOutputStyle;
		//帳票定義ファイル名
		m_CPara.m_szDefFileName = szDefFileName;
		//印字対象データ種別
		m_CPara.m_iDataType = iDataType;
		//印字対象データファイル名
		m_CPara.m_szDataFileName = szDataFileName;
		//印字データ
		m_CPara.m_szPrintData = szPrintData;
		//帳票選択
		m_CPara.m_iSelectForm = iSelectForm;
		//帳票セットモード
		m_CPara.m_iFormSetMode = iFormSetMode;
		//帳票連結項目
		m_CPara.m_iFormLinkItem = iFormLinkItem;
		//改頁キー
		m_CPara.m_iKeyBreak = iKeyBreak;
		//X方向小数点以下移動量
		m_CPara.m_dAdjustX = dAdjustX;
		//Y方向小数点以下移動量値
		m_CPara.m_dAdjustY = dAdjustY;
		//印字倍率
		m_CPara.m_iMagnification = iMagnifiCation;
		//印字不良対策
		m_CPara.m_iNumPage = iNumPage;
		//ラベル帳票スタート位置
		m_CPara.m_iStartLabel = iStartLabel;
		//PDFの出力ファイル名
		m_CPara.m_szPDFFileName = szPDFFileName;
		//PDFの出力をするByteArrayOutputStream
		m_CPara.m_baos = baos;
		//中間ファイル・帳票定義ファイル格納ディレクトリ
		m_CPara.m_szDefDatStrage = DefDatStrage;
		//パスワード付きテキスト抽出抑制
		m_CPara.m_bVSign = bVSign;
		//パスワード付きテキスト抽出抑制パスワード
		m_CPara.m_szVSignPassword = szVSignPassword;
		//パスワード付きテキスト抽出抑制pkcs12ファイル
		m_CPara.m_szVSignPKCS12FileName = szVSignPKCS12FileName;
		//パスワード付きテキスト抽出抑制中間証明書ファイル
		m_CPara.m_szVSignX509iFileName = szVSignX509iFileName;
		//パスワード付きテキスト抽出抑制証明書ファイル
		m_CPara.m_szVSignX509FileName = szVSignX509FileName;
		//PDFファイルタイトル
		m_CPara.m_szPDFFileTitle = szPDFFileTitle;
		//PDFファイル作者
		m_CPara.m_szAuthor = szAuthor;
		//項目別変換指定
		m_CPara.m_iFieldConversion = m_iFieldConverision;
		// PDF作成重複ステータス設定
		m_bMakePDF_FLG = 1;
		// initialize discards anything the direct setters stored in m_CPara, so makepdf works only
		// from its arguments. Field conversion is the exception: it has no parameter and takes
		// m_iFieldConverision as last stored by setFieldConversion, or 0. The in-progress flag is
		// raised only after every argument is copied.
		return this.createPDF();
	}
	/**
	 * 
	 *   FontSizeMagnification実行時指定Setメソッド
	 *   @param	iValue		FontSizeMagnification指定値
	 *   @return	int			リターン値
	 */
	private int setFontSizeMagnification(int iValue) {
		// CPPFPCheck.checkFontSizeMagnification reports a bad value by throwing. A CPPFPException
		// supplies its own error code, and any other exception maps to 860. On success
		// m_iReturnValue is not reset, so the method returns whatever code it already held.
		try {
			// エラーチェック
			CPPFPCheck.checkFontSizeMagnification(iValue);
			m_CPara.m_iFontSizeMagnification = iValue;
		} catch (Exception e) {
			if (e instanceof CPPFPException)
				m_iReturnValue = ((CPPFPException) e).getErrorCode();
			else
				m_iReturnValue = 860;
		}
		return m_iReturnValue;
	}

	/**
	 * 帳票定義ファイル内に定義されている実行時指定の有効無効のSetメソッド
	 * @param iValue							帳票定義ファイル内に定義されている実行時指定
	 * @return int							リターン値
	 */
	int setUseRuntimeParamsInDefFile(int iValue) {
		// Clears earlier check results in m_CPara, so the check below reports only on this value.
		m_CPara.errContentsInit();
		// A rejected value returns 475 and leaves both m_CPara and the local copy unchanged. When
		// the stored value is 1, Execute reads runtime settings from the definition file before it
		// applies the overlay values.
		if (!m_CPara.checkUseRuntimeParamsInDefFile(iValue)) {
			m_iReturnValue = 475;
			return m_iReturnValue;
		}
		m_CPara.setM_iUseRuntimeParams(iValue);
		m_iUseRuntimeParamsInDefFile = iValue;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}
	/**
	 * 第一引数 :  出力PDFファイル名
	 * @return int				リターン値
	 */
	int setPDFFileName(String szFileName) {
		// Stored straight into m_CPara with no check here; the catch maps any exception to 31.
		try {
			m_CPara.m_szPDFFileName = szFileName;
			m_iReturnValue = 0;
		} catch (Exception e) { // Exception
			m_iReturnValue = 31;
		}
		return m_iReturnValue;
	}
	/**
	 * 第一引数 :  PDF出力先のByteArrayOutputStream
	 * @return int				リターン値
	 */
	int setByteArrayOutputStream(ByteArrayOutputStream baos) {
		// The stream is held by m_CPara and written only when the output style is 1. createPDF's
		// finally closes it and drops the reference, but the caller can still read the bytes,
		// since closing a ByteArrayOutputStream has no effect.
		m_CPara.errContentsInit();
		// エラーチェック
		if(!m_CPara.checkBAOS(baos)){
			m_iReturnValue = 32;
			return m_iReturnValue;
		}
		// 取得 パラメータの設定
		m_CPara.setM_baos(baos);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}
	/** 帳票定義ファイル名を設定
	 *  第一引数 :  帳票定義ファイル名(フルパス)
	 * @return int				リターン値
	 */
	/* package */int setDefFileName(String szDefFileName) {
		// Only the name as given is stored. createPDF later joins it to the storage directory or
		// uses it as a full path, depending on the PDF log mode.
		try {
			m_CPara.m_szDefFileName = szDefFileName;
			m_iReturnValue = 0;
		} catch (Exception e) {
			m_iReturnValue = 860;
		}
		return m_iReturnValue;
	}
	/** 印字対象データファイル名を設定
	 *  第一引数 :  印字対象データファイル名(フルパス)
	 * @return int				リターン値
	 */
	/* package */int setDataFileName(String szDataFileName) {
		// Stored through the setter with no check. Like the definition file name, it is turned
		// into a full path in createPDF according to the PDF log mode.
		try {
			m_CPara.setM_szDataFileName(szDataFileName);
			m_iReturnValue = 0;
		} catch (Exception e) {
			m_iReturnValue = 860;		
		}
		return m_iReturnValue;
	}
	/**
	 * 印字対象データ種別設定用メソッド
	 *  第一引数 :  印字対象データ種別
	 * @return int				リターン値
	 */
	int setDataType(int iDataType) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkDataType(iDataType)) {
			// A rejected type returns 220. An accepted type goes into m_iDataType with a change
			// flag rather than into m_CPara, so Execute can apply it after any settings read from
			// the definition file. makepdf does not use it, because it re-initializes m_CPara from
			// its own arguments.
			m_iReturnValue = 220;
			return m_iReturnValue;			
		}
		m_iDataType = iDataType;
		m_blDataTypeChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}
	/**
	 * 帳票定義ファイル・中間ファイル格納ディレクトリを設定控え
	 * 第一引数 : 帳票定義ファイル・中間ファイル格納ディレクトリ
	 * @return int				リターン値
	 */
	int setDefDatStrage(String szDefDatStrage) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkDefDatStrage(szDefDatStrage)) {
			// A rejected directory returns 470. The directory goes directly into m_CPara, before
			// any definition file is read, because it is needed to locate that file.
			m_iReturnValue = 470;
			return m_iReturnValue;			
		}
		m_CPara.setM_szDefDatStrage(szDefDatStrage);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 改頁キーを設定控え
	 *  第一引数 :  改頁キー設定値
	 * @return int				リターン値
	 */
	int setKeyBreak(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkKeyBreak(iValue)) {
			// A rejected value returns 425. Otherwise the value waits in m_iKeyBreak with its
			// change flag set until Execute copies it over whatever the definition file supplied.
			m_iReturnValue = 425;
			return m_iReturnValue;			
		}
		m_iKeyBreak = iValue;
		m_blKeyBreakChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 帳票セットモードを設定控え
	 *  第一引数 :  帳票セットモード設定値
	 * @return int				リターン値
	 */
	int setFormSetMode(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkFormSetMode(iValue)) {
			// A rejected value returns 415. Otherwise the value is held with its change flag for
			// Execute's overlay step.
			m_iReturnValue = 415;
			return m_iReturnValue;			
		}
		m_iFormSetmode = iValue;
		m_blFormSetModeChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 帳票選択を設定控え
	 *  第一引数 :  帳票選択設定値
	 * @return int				リターン値
	 */
	int setSelectForm(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkSelectForm(iValue)) {
			// A rejected value returns 410. Otherwise the value is held with its change flag for
			// Execute's overlay step.
			m_iReturnValue = 410;
			return m_iReturnValue;			
		}
		m_iSelectForm = iValue;
		m_blSelectFormChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 帳票連結項目を設定控え
	 *  第一引数 :  帳票連結項目設定値
	 * @return int				リターン値
	 */
	int setFormLinkItem(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkFormLinkItem(iValue)) {
			// A rejected value returns 420. Otherwise the value is held with its change flag for
			// Execute's overlay step.
			m_iReturnValue = 420;
			return m_iReturnValue;			
		}
		m_iFormLinkItem = iValue;
		m_blFormLinkItemChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** X方向小数点以下移動量を設定控え
	 *  第一引数 :  X方向小数点以下移動量設定値
	 * @return int				リターン値
	 */
	int setAdjustX(double dValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkAdjustX(dValue)) {
			// A rejected value returns 430. makeMidFile and makeMidFile2 later pass the adjustment
			// as (int)(value*10), so 0.35 becomes 3 and -0.26 becomes -2, because the cast
			// truncates toward zero.
			m_iReturnValue = 430;
			return m_iReturnValue;			
		}
		m_dAdjustX = dValue;
		m_blAdjustXChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** Y方向小数点以下移動量を設定控え
	 *  第一引数 :  Y方向小数点以下移動量設定値
	 * @return int				リターン値
	 */
	int setAdjustY(double dValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkAdjustY(dValue)) {
			// A rejected value returns 435. The Y adjustment is scaled by 10 and truncated the
			// same way as X when the intermediate file is built.
			m_iReturnValue = 435;
			return m_iReturnValue;			
		}
		m_dAdjustY = dValue;
		m_blAdjustYChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 印字不良対策を設定控え
	 *  第一引数 :  印字不良対策設定値
	 * @return int				リターン値
	 */
	int setNumPage(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkNumPage(iValue)) {
			// A rejected value returns 445. Otherwise the value is held with its change flag for
			// Execute's overlay step.
			m_iReturnValue = 445;
			return m_iReturnValue;			
		}
		m_iNumPage = iValue;
		m_blNumPageChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 全体印字倍率を設定控え
	 *  第一引数 :  全体印字倍率設定値
	 * @return int				リターン値
	 */
	int setMagnification(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkMagnification(iValue)) {
			// A rejected value returns 440. Otherwise the value is held with its change flag for
			// Execute's overlay step.
			m_iReturnValue = 440;
			return m_iReturnValue;			
		}
		m_iMagnification = iValue;
		m_blMagnificationChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** ラベル帳票開始位置を設定控え
	 *  第一引数 :  ラベル帳票開始位置設定値
	 * @return int				リターン値
	 */
	int setStartLabel(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkStartLabel(iValue)) {
			// A rejected value returns 450. Otherwise the value is held with its change flag for
			// Execute's overlay step.
			m_iReturnValue = 450;
			return m_iReturnValue;			
		}
		m_iStartLabel = iValue;
		m_blStartLabelChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}
	/** 印字データを設定控え
	 *  第一引数 :  印字データ設定値
	 * @return int				リターン値
	 */
	int setPrintData(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkPrintData(szValue)) {
			// A rejected value returns 230. Print data goes straight into m_CPara. createCoresData
			// encodes it as the data itself only for the string data types 0, 100, 200 and 300.
			m_iReturnValue = 230;
			return m_iReturnValue;			
		}
		m_CPara.setM_szPrintData(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}
	/** 項目別変換指定を設定
	 *  第一引数 :  項目別変換
	 * @return int				リターン値
	 */
	int setFieldConversion(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkFieldConversion(iValue)) {
			// A rejected value returns 480. Unlike the other overlay values, the stored value is
			// read by both makepdf and Execute.
			m_iReturnValue = 480;
			return m_iReturnValue;			
		}
		m_iFieldConverision = iValue;
		m_blFieldConversionChange = true;
		m_iReturnValue = 0;
		return m_iReturnValue;
	}
	/** 暗号化レベルを設定(PDF)
	 *  第一引数 :  暗号化レベル
	 * @return int				リターン値
	 */
	int setEncryptionLV(byte bValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkEncryptionLV(bValue)) {
			// A rejected level returns 800. From this setter on, an accepted value goes directly
			// into m_CPara with no change flag, so Execute's overlay step leaves it alone.
			m_iReturnValue = 800;
			return m_iReturnValue;			
		}
		m_CPara.setM_bEncryptionLV(bValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** オーナーパスワードを設定(PDF)
	 *  第一引数 :  オーナーパスワード
	 * @return int				リターン値
	 */
	int setOwnerPassword(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkOwnerPassword(szValue)) {
			// A rejected password returns 805; an accepted one is stored directly in m_CPara.
			m_iReturnValue = 805;
			return m_iReturnValue;			
		}
		m_CPara.setM_szOwnerPassword(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** ユーザーパスワードを設定(PDF)
	 *  第一引数 :  ユーザーパスワード
	 * @return int				リターン値
	 */
	int setUserPassword(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkUserPassword(szValue)) {
			// A rejected password returns 810; an accepted one is stored directly in m_CPara.
			m_iReturnValue = 810;
			return m_iReturnValue;			
		}
		m_CPara.setM_szUserPassword(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 印刷許可を設定(PDF)
	 *  第一引数 :  印刷許可
	 * @return int				リターン値
	 */
	int setPrintPermission(byte bValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkPrintPermissioin(bValue)) {
			// A rejected value returns 815; an accepted one is stored directly in m_CPara.
			m_iReturnValue = 815;
			return m_iReturnValue;			
		}
		m_CPara.setM_bPrintPermission(bValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 内容変更許可を設定(PDF)
	 *  第一引数 :  内容変更許可
	 * @return int				リターン値
	 */
	int setChangePermission(byte bValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkChangePermission(bValue)) {
			// A rejected value returns 820; an accepted one is stored directly in m_CPara.
			m_iReturnValue = 820;
			return m_iReturnValue;			
		}
		m_CPara.setM_bChangePermission(bValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** コピーおよびコンテンツの抽出許可を設定(PDF)
	 *  第一引数 :  コピーおよびコンテンツの抽出許可
	 * @return int				リターン値
	 */
	int setCopyPermission(byte bValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkCopyPermission(bValue)) {
			// A rejected value returns 825; an accepted one is stored directly in m_CPara.
			m_iReturnValue = 825;
			return m_iReturnValue;			
		}
		m_CPara.setM_bCopyPermission(bValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** 出力形式
	 *  第一引数 :  出力形式
	 * @return int				リターン値
	 */
	int setOutputStyle(byte bValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkOutputStyle(bValue)) {
			// A rejected style returns 830. calliText writes into the ByteArrayOutputStream when
			// the style is 1 and into the file named by m_szPDFFileName otherwise. createPDF
			// returns 10 for style 0, 11 for style 1, and 830 for any other style.
			m_iReturnValue = 830;
			return m_iReturnValue;			
		}
		m_CPara.setM_bOutputStyle(bValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDFの文字抽出抑制
	 *  第一引数 :  PDFの文字抽出抑制
	 * @return int				リターン値
	 */
	int setVSign(byte bValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkVSign(bValue)) {
			// A rejected value returns 960. A value of 1 makes calliText write the PDF under a
			// temporary name first and sign it after the document is closed.
			m_iReturnValue = 960;
			return m_iReturnValue;			
		}
		m_CPara.setM_bVSign(bValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDFの文字抽出抑制パスワード
	 *  第一引数 :  PDFの文字抽出抑制パスワード
	 * @return int				リターン値
	 */
	int setVSignPassword(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkVSignPassword(szValue)) {
			// A rejected password returns 980; an accepted one is stored directly in m_CPara for
			// the signing step.
			m_iReturnValue = 980;
			return m_iReturnValue;			
		}
		m_CPara.setM_szVSignPassword(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDFの文字抽出抑制PKCS12ファイル
	 *  第一引数 :  PDFの文字抽出抑制PKCS12ファイル
	 * @return int				リターン値
	 */
	int setVSignPKCS12FileName(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkVSignPKCS12FileName(szValue)) {
			// A rejected file name returns 900; an accepted one is stored directly in m_CPara for
			// the signing step.
			m_iReturnValue = 900;
			return m_iReturnValue;			
		}
		m_CPara.setM_szVSignPKCS12FileName(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDFの文字抽出抑制X509iファイル
	 *  第一引数 :  PDFの文字抽出抑制X509iファイル
	 * @return int				リターン値
	 */
	int setVSignX509iFileName(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkVSignV509iFileName(szValue)) {
			// A rejected file name returns 910; an accepted one is stored directly in m_CPara for
			// the signing step.
			m_iReturnValue = 910;
			return m_iReturnValue;			
		}
		m_CPara.setM_szVSignX509iFileName(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDFの文字抽出抑制X509ファイル
	 *  第一引数 :  PDFの文字抽出抑制X509ファイル
	 * @return int				リターン値
	 */
	int setVSignX509FileName(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkVSignV509FileName(szValue)) {
			// A rejected file name returns 920; an accepted one is stored directly in m_CPara for
			// the signing step.
			m_iReturnValue = 920;
			return m_iReturnValue;			
		}
		m_CPara.setM_szVSignX509FileName(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDFファイルタイトルを設定
	 *  第一引数 :  PDFファイルタイトル
	 * @return int				リターン値
	 */
	int setPDFFileTitle(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkPDFTitle(szValue)) {
			// A rejected title returns 455; an accepted one is stored directly in m_CPara.
			m_iReturnValue = 455;
			return m_iReturnValue;			
		}
		m_CPara.setM_szPDFFileTitle(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDFファイル作者を設定
	 *  第一引数 :  PDFファイル作者
	 * @return int				リターン値
	 */
	int setPDFFileAuthor(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkPDFAuthor(szValue)) {
			// A rejected author returns 460; an accepted one is stored directly in m_CPara.
			m_iReturnValue = 460;
			return m_iReturnValue;			
		}
		m_CPara.setM_szPDFFileAuthor(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDF出力ログを設定
	 *  第一引数 :  PDF出力ログ
	 * @return int				リターン値
	 */
	int setPDFLog(int iValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkPDFLog(iValue)) {
			// A rejected mode returns 845. The mode also steers createPDF: 0, 1 and 99 join names
			// to the storage directory, 100, 101 and 199 take them as full paths, any other value
			// ends the run with 845, and 99 and 199 make calliText add the trial text to each
			// page.
			m_iReturnValue = 845;
			return m_iReturnValue;			
		}
		m_CPara.setM_iPDFLog(iValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}

	/** PDFファイルサブタイトルを設定
	 *  第一引数 :  PDFファイルサブタイトル
	 * @return int				リターン値
	 */
	int setPDFFileSubTitle(String szValue) {
		// エラーチェックの初期化
		m_CPara.errContentsInit();
		// エラーチェック
		if (!m_CPara.checkPDFSubTitle(szValue)) {
			// A rejected subtitle returns 485; an accepted one is stored directly in m_CPara.
			m_iReturnValue = 485;
			return m_iReturnValue;			
		}
		m_CPara.setM_szPDFFileSubTitle(szValue);
		m_iReturnValue = 0;
		return m_iReturnValue;
	}
	/**
	 *   DatFileDelMode実行時指定Setメソッド
	 *   @param	iValue		DatFileDelMode指定値
	 *   @return	int			リターン値
	 */
	private int setDatFileDelMode(int iValue) {
		// Uses the same throw-based check as setFontSizeMagnification. The stored flag matters
		// only when a run does not end in 10 or 11: with 1 the intermediate file is deleted
		// anyway, and with any other value it is kept.
		try {
			// エラーチェック
			CPPFPCheck.checkDatFileDelMode(iValue);
			m_iDatFileDelFlag = iValue;
		} catch (Exception e) {
			if (e instanceof CPPFPException)
				m_iReturnValue = ((CPPFPException) e).getErrorCode();
			else
				m_iReturnValue = 860;
		}
		return m_iReturnValue;
	}
	/**
	 * 個別に設定された実行時指定を反映してPDFを作成する
	 * @return int				リターン値
	 */
	int Execute() {
		getPpSysMgr().getLoghandler().logOut("PDF file creation process is started", (byte) 4,new String[]{this.getClass().getName(), "Execute"});
		// PDF作成重複ステータスチェック
		if(m_bMakePDF_FLG != 0){
			// This is the same guard as in makepdf: a run already marked as started returns 25 and
			// changes nothing.
			m_iReturnValue = 25;
			getPpSysMgr().getErrhandler().setReturnErrContents(m_iReturnValue, new String[]{this.getClass().getName(), "Execute"});
			return CPPFPReturnValueDef.getReturnErrorCode(
								m_iReturnValue,
								getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
		}
		// 実行時指定の有効無効判定
		if (m_iUseRuntimeParamsInDefFile == 1) {
			// This block runs only when reading from the definition file is switched on. Otherwise
			// m_CPara keeps what the direct setters stored, and the overlay below is applied on
			// top of it.
			String szDefFilePath = new String();
			// Log modes 100, 101 and 199 treat the definition file name as a full path. Every
			// other mode joins it to the storage directory, as createPDF does.
			switch (m_CPara.m_iPDFLog) {
				//帳票定義ファイルフルパス生成
				case 100:
				case 101:
				case 199:
					szDefFilePath = m_CPara.m_szDefFileName;
					break;
				default:
					szDefFilePath = m_CPara.createFullPath(m_CPara.m_szDefDatStrage, m_CPara.m_szDefFileName);
					break;
			}
			//帳票定義ファイルのエラーチェック
			if (!m_CPara.checkDataFileFullPath(szDefFilePath)) {
				// A missing definition file ends Execute before the in-progress flag is raised, so
				// the same instance can be called again after the path is corrected.
				m_iReturnValue = CPPFPReturnValueDef.iERROR_PARAM_CHECKDATA_DEFFILENAME_NONEXISTANT;
				getPpSysMgr().getErrhandler().setReturnErrContents(m_iReturnValue, new String[]{this.getClass().getName(), "Execute"});
				return CPPFPReturnValueDef.getReturnErrorCode(
						m_iReturnValue,
						getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
			}
			/**帳票定義ファイルから実行時指定を取得*/
			m_CPara.getRuntimeParamsInDefFile(szDefFilePath);
		}
		// Overlay step: each value set through its own setter replaces what m_CPara holds,
		// including values just read from the definition file, so explicit setters win. Values
		// never set keep m_CPara's contents.
		if (m_blKeyBreakChange)
			m_CPara.m_iKeyBreak = m_iKeyBreak;
		if (m_blFormSetModeChange)
			m_CPara.m_iFormSetMode = m_iFormSetmode;
		if (m_blSelectFormChange)
			m_CPara.m_iSelectForm = m_iSelectForm;
		if (m_blFormLinkItemChange)
			m_CPara.m_iFormLinkItem = m_iFormLinkItem;
		if (m_blAdjustXChange)
			m_CPara.m_dAdjustX = m_dAdjustX;
		if (m_blAdjustYChange)
			m_CPara.m_dAdjustY = m_dAdjustY;
		if (m_blNumPageChange)
			m_CPara.m_iNumPage = m_iNumPage;
		if (m_blMagnificationChange)
			m_CPara.m_iMagnification = m_iMagnification;
		if (m_blStartLabelChange)
			m_CPara.m_iStartLabel = m_iStartLabel;
		if (m_blDataTypeChange)
			m_CPara.m_iDataType = m_iDataType;
		if (m_blFieldConversionChange)
			m_CPara.m_iFieldConversion = m_iFieldConverision;
		// PDF作成重複ステータス設定
		m_bMakePDF_FLG = 1;
		// The in-progress flag is raised only after the overlay, so both earlier returns leave the
		// instance able to run again.
		return this.createPDF();
	}
	/**
	 * PDFを作成メインメソッド
	 *
	 */
	private int createPDF() {
		// szMidFilePath is declared outside the try so the finally block can check whether an
		// intermediate file was created and needs deleting.
		byte[] byaData = null;
		String szMidFilePath = "";
		// Every return inside this try still goes through the finally block. So on each exit path
		// streams are closed, the intermediate file is considered for deletion, and closeMgr is
		// called.
		try {
			// 新規関数の設定チェック
			checkNewFunciton();
			// PrintProのバージョンの設定
			szPPFPVersion = CPrintProforPDFVersion.getVersion();
			
			//トライアルかどうかのロジック
			byte bTrial = 0;
			
			if (bTrial == 1) {
				//評価版使用期限のチェック
				CTrialCheck datecheck = new CTrialCheck();
				System.out.println("【" + getPpSysMgr().getProductName() + szEvaluationVersionName + "】" + "Evaluation Version Expire on : " + datecheck.getEvaluationVersionExpireonMonth() + "/" + datecheck.getEvaluationVersionExpireonDay() + "/" + datecheck.getEvaluationVersionExpireonYear());
				if (!datecheck.checkDurationOfUse()) {
					//使用期限を過ぎたのでエンド
					System.out.println("【" +  getPpSysMgr().getProductName() + szEvaluationVersionName +"】"+ "The evaluation version has expired");
					getPpSysMgr().getErrhandler().setReturnErrContents(5000,
							new String[]{this.getClass().getName(), "createPDF"});
					return 5000;
				}
				switch (m_CPara.m_iPDFLog) {
					//トライアルバージョンに変更
					case 100:
					case 101:
					case 199:
						m_CPara.m_iPDFLog = 199;
						break;
						//それ以外
					default :
						m_CPara.m_iPDFLog = 99;
						break;
				}
			}
			//javaのメモリ状況
			getPpSysMgr().getLoghandler().logOut("Java Runtime.getRuntime().totalMemory() [" + Runtime.getRuntime().totalMemory() + "]", (byte) 4,new String[]{this.getClass().getName(), "createPDF"});
			// Memory figures are logged at level 4 before the settings check, so they also appear
			// for runs that validation rejects.
			getPpSysMgr().getLoghandler().logOut("Java Runtime.getRuntime().freeMemory()  [" + Runtime.getRuntime().freeMemory() + "]", (byte) 4,new String[]{this.getClass().getName(), "createPDF"});
			getPpSysMgr().getLoghandler().logOut("Java Runtime.getRuntime().maxMemory()   [" + Runtime.getRuntime().maxMemory() + "]", (byte) 4,new String[]{this.getClass().getName(), "createPDF"});
			/**PDFエンジン製品、評価版の出力**/
			outLog(m_CPara.getM_iPDFLog(), getPpSysMgr().getProductName());
			/**実行時指定のLog-Out**/
			m_CPara.logOutParm();
			/**実行時指定をチェック**/
			if (!m_CPara.checkRuntimeParams()) {
				/**エラーをセット*/
				getPpSysMgr().getErrhandler().setReturnContents();
				//エラーが発生した場合は、エラーをLog-Out
				LogoutReturnContnts((byte) 2);
				// The result is taken from the error handler rather than a fixed code, so the
				// particular check that failed decides what the caller receives; it is logged at
				// level 2 first.
				return CPPFPReturnValueDef.getReturnErrorCode(
						getPpSysMgr().getErrhandler().getReturnCode(),
						getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
			}
			//中間ファイルのフルパス作成
			szMidFilePath = createMidFilePath(m_CPara.getM_szDefDatStrage());
			// createMidFilePath returns null after recording 20004 when the storage directory is
			// null or empty, or when no file name could be built; nothing that needs the path runs
			// after that.
			if(szMidFilePath == null){
				/**エラーをセット*/
				getPpSysMgr().getErrhandler().setReturnContents();
				//エラーが発生した場合は、エラーをLog-Out
				LogoutReturnContnts((byte) 2);
				return CPPFPReturnValueDef.getReturnErrorCode(
						getPpSysMgr().getErrhandler().getReturnCode(),
						getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
			}
			//帳票定義ファイル・印字データファイルフルパス生成
			switch (m_CPara.getM_iPDFLog()) {
				// Modes 0, 1 and 99 join both names to the storage directory, and modes 100, 101
				// and 199 use them as given. These full paths are what makeMidFile, makeMidFile2
				// and createCoresData read later.
				case 0:
				case 1:
				case 99:
					m_CPara.setM_szDataFileFullPath(m_CPara.createFullPath(m_CPara.getM_szDefDatStrage(), m_CPara.getM_szDataFileName()));
					m_CPara.setM_szDefFileFullPath(m_CPara.createFullPath(m_CPara.getM_szDefDatStrage(), m_CPara.getM_szDefFileName()));
					break;
				case 100:
				case 101:
				case 199:
					m_CPara.setM_szDataFileFullPath(m_CPara.getM_szDataFileName());
					m_CPara.setM_szDefFileFullPath(m_CPara.getM_szDefFileName());
					break;
				default:
					//エラーが発生した場合は、エラーをLog-Out
					getPpSysMgr().getErrhandler().setErrContents(
							845,
							new String[]{this.getClass().getName(), "createPDF"});
					// All recorded errors are logged at level 2 before the return entry is set
					// from the handler.
					LogoutAllErrContnts((byte) 2);
					/**エラーをセット*/
					getPpSysMgr().getErrhandler().setReturnContents();
					return CPPFPReturnValueDef.getReturnErrorCode(
							getPpSysMgr().getErrhandler().getReturnCode(),
							getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
			}
			/**ログ出力**/
			getPpSysMgr().getLoghandler().logOut("DAT file location is [" + m_CPara.getM_szDefFileFullPath() + "]", (byte) 5,new String[]{this.getClass().getName(), "createPDF"});
			getPpSysMgr().getLoghandler().logOut("Data file location is [" + m_CPara.getM_szDataFileFullPath() + "]", (byte) 5,new String[]{this.getClass().getName(), "createPDF"});
			/*** 帳票定義・中間ファイルモードの判定 *******/
			if (getPpSysMgr().getPrintProMode().getM_iMemoryMode() == 0) {
				//Cores用データ種別の格納先
				int[] iCoresDataType = new int[1];
				//印字対象データ種別よりBytesデータ作成
				byaData = createCoresData(iCoresDataType, m_CPara);
				// In memory mode 0 the print data is first turned into a byte array for
				// makeMidFile. A null array means createCoresData could not build it, either after
				// recording an error or because the data type was unknown.
				if(byaData == null){
					getPpSysMgr().getErrhandler().setReturnContents();
					LogoutReturnContnts((byte) 2);
					
					return CPPFPReturnValueDef.getReturnErrorCode(
							getPpSysMgr().getErrhandler().getReturnCode(),
							getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
				}
				// makeMidFile returns 0 on failure. It also stores the definition file version in
				// m_iDefVersion, which setPrintProMode reads after this branch. The PDF library
				// setting chooses which printer driver class writes the intermediate file.
				if (makeMidFile(byaData, iCoresDataType[0], m_CPara, szMidFilePath, getPpSysMgr().getUsePDFLibrary()) == 0) {
					//異常発生
					/**エラーをセット*/
					getPpSysMgr().getErrhandler().setReturnContents();
					//エラーが発生した場合は、エラーをLog-Out
					LogoutReturnContnts((byte) 2);
					
					return CPPFPReturnValueDef.getReturnErrorCode(
							getPpSysMgr().getErrhandler().getReturnCode(),
							getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
				}
				// Dropping the reference lets the data bytes be collected while the PDF is
				// rendered.
				byaData=null;
			} else {//帳票定義・中間ファイル生成
				// Any other memory mode hands the data file path and print string to makeMidFile2
				// instead of loading bytes here.
				if (makeMidFile2(m_CPara,szMidFilePath) == 0) {
					//異常発生
					/**エラーをセット*/
					getPpSysMgr().getErrhandler().setReturnContents();
					//エラーが発生した場合は、エラーをLog-Out
					LogoutReturnContnts((byte) 2);
					return CPPFPReturnValueDef.getReturnErrorCode(
							getPpSysMgr().getErrhandler().getReturnCode(),
							getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
				}
			}

			//帳票定義バージョンに合わせたモード設定
			setPrintProMode(m_iDefVersion);
			// iText + Bizstream版かiText版かの判定
			if (getPpSysMgr().getUsePDFLibrary() == 0) {
				// setPrintProMode has to run after the intermediate file is written, because only
				// then does m_iDefVersion hold the version read from the definition file; until
				// that point it keeps its initial 3. Library 0 renders through
				// CBizStreamOperation, and its own return value becomes the handler's return
				// entry.
				CBizStreamOperation bizope = new CBizStreamOperation(szPPFPVersion, m_iDefVersion, m_CPara);
				try {
					//iText + Bizstream
					bizope.callBizStream(szMidFilePath);
					getPpSysMgr().getErrhandler().setReturnErrContents(bizope.getM_iReturnValue(),
							new String[]{this.getClass().getName(), "createPDF"});
				} catch (CPPFPException e) {
					// A CPPFPException keeps its own code and cause, and any other exception
					// becomes 9999. Neither is rethrown, so control continues to the common result
					// at the end of the try.
					e.printStackTrace();
					getPpSysMgr().getErrhandler().setReturnErrContents(e.getErrorCode(), e.getE(),
							new String[]{this.getClass().getName(), "createPDF"});
				} catch (Exception e) {
					getPpSysMgr().getErrhandler().setReturnErrContents(9999, e,
							new String[]{this.getClass().getName(), "createPDF"});
				}
			} else if (getPpSysMgr().getUsePDFLibrary() == 1) {
				//iText
				if (calliText(szMidFilePath, m_CPara)) {

					// On the iText success path, anything recorded during rendering is logged as a
					// warning at level 3 before the result is chosen.
					LogoutAllErrContnts((byte) 3);

					// Any recorded error turns the result into 1000, even though rendering
					// returned true. With no errors, output style 0 gives 10, style 1 gives 11 and
					// any other style gives 830.
					if(getPpSysMgr().getErrhandler().getErrorCodeSize() != 0){
						getPpSysMgr().getErrhandler().setReturnErrContents(1000,
								new String[]{this.getClass().getName(), "createPDF"});
						return CPPFPReturnValueDef.getReturnErrorCode(1000,
								getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
					}else if (m_CPara.getM_bOutputStyle() == 0) {
						getPpSysMgr().getErrhandler().setReturnErrContents(10,
								new String[]{this.getClass().getName(), "createPDF"});
						return CPPFPReturnValueDef.getReturnErrorCode(10,
								getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
					} else if (m_CPara.getM_bOutputStyle() == 1) {
						getPpSysMgr().getErrhandler().setReturnErrContents(11,
								new String[]{this.getClass().getName(), "createPDF"});
						return CPPFPReturnValueDef.getReturnErrorCode(11,
								getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
					}else{
						getPpSysMgr().getErrhandler().setReturnErrContents(830,
								new String[]{this.getClass().getName(), "createPDF"});
						return CPPFPReturnValueDef.getReturnErrorCode(getPpSysMgr().getErrhandler().getReturnCode(),
								getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
					}
				} else {//PDFError
					/**エラーをセット*/
					getPpSysMgr().getErrhandler().setReturnContents();
					//エラーが発生した場合は、エラーをLog-Out
					LogoutReturnContnts((byte) 2);
					return CPPFPReturnValueDef.getReturnErrorCode(
							getPpSysMgr().getErrhandler().getReturnCode(),
							getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
				}

			} else {
				//UseLibarary error
				getPpSysMgr().getErrhandler().setReturnErrContents(9999,
						new String[]{this.getClass().getName(), "createPDF"});
				// A library setting other than 0 or 1 records 9999 and ends the run.
				return CPPFPReturnValueDef.getReturnErrorCode(
						getPpSysMgr().getErrhandler().getReturnCode(),
						getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
			}
			// Only the BizStream branch reaches this point; its outcome is already in the error
			// handler's return code.
			m_iReturnValue = CPPFPReturnValueDef.getReturnErrorCode(
								getPpSysMgr().getErrhandler().getReturnCode(),
								getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
		} catch (CPPFPException cpe) {
			// A CPPFPException that escapes the steps above is recorded with its cause, set as the
			// return entry, and its code becomes m_iReturnValue.
			cpe.printStackTrace();
			/**エラーをセット*/
			getPpSysMgr().getErrhandler().setErrContents(cpe.getErrorCode(),cpe.getE(),null);
			getPpSysMgr().getErrhandler().setReturnContents();
			m_iReturnValue = cpe.getErrorCode();
		} catch (Error err) {
			//Java側のEror or OutOfMemoryError
			if (err instanceof OutOfMemoryError){
				//メモリ不足Eror
				m_iReturnValue = 250;
				/**エラーをセット*/
				getPpSysMgr().getErrhandler().setErrContents(250, new String[]{this.getClass().getName(), "createPDF"});
			}else {
				//Java他のError
				m_iReturnValue = 240;
				/**エラーをセット*/
				getPpSysMgr().getErrhandler().setErrContents(240, new String[]{this.getClass().getName(), "createPDF"});
				// Only OutOfMemoryError is absorbed, as 250. Any other Error records 240 and is
				// rethrown once the finally block has run.
				throw err;
			}
		} catch (Exception exp) {
			// EOFException is tested before IOException because it is a subclass of it. 870 marks
			// running out of data, 875 marks other I/O failures, and anything else is 9999.
			if (exp instanceof EOFException) {
				//データEOFチェック
				m_iReturnValue = 870;
				/**エラーをセット*/
				getPpSysMgr().getErrhandler().setErrContents(870, new String[]{this.getClass().getName(), "createPDF"});
			} else if (exp instanceof IOException) {
				//Java側のInput or Output Error
				m_iReturnValue = 875;
				/**エラーをセット*/
				getPpSysMgr().getErrhandler().setErrContents(875, new String[]{this.getClass().getName(), "createPDF"});
			} else {
				//その他のエラー
				exp.printStackTrace();
				//異常発生
				m_iReturnValue = 9999;
				/**エラーをセット*/
				getPpSysMgr().getErrhandler().setErrContents(9999, new String[]{this.getClass().getName(), "createPDF"});
			}
		} finally {
			// Each stream is closed and set to null. The first close that throws skips the
			// remaining closes and sets 875, but the deletion and final logging below still run.
			try {
				/**入力ストリームクローズ**/
				if (m_dis != null) {
					m_dis.close();
					m_dis = null;
				}
				/**データファイル入力ストリームクローズ**/
				if (m_DataFileInputStream != null) {
					m_DataFileInputStream.close();
					m_DataFileInputStream = null;
				}
				/**　帳票定義・中間ファイル入力ストリームクローズ　**/
				if (m_DatFileInputStream != null) {
					m_DatFileInputStream.close();
					m_DatFileInputStream = null;
				}
				/**　PDFメモリー出力ストリームクローズ　**/
				if (m_CPara.m_baos != null) {
					// The caller's ByteArrayOutputStream is released here; its contents stay
					// readable by the caller.
					m_CPara.m_baos.close();
					m_CPara.m_baos = null;
				}
				/**　PDFメモリー出力ストリームクローズ(ファイル)　**/
				if (m_PDFFileOutputStream != null) {
					m_PDFFileOutputStream.close();
					m_PDFFileOutputStream = null;
				}
			} catch (IOException ioe_fin) {
				ioe_fin.printStackTrace();
				m_iReturnValue = 875;
				getPpSysMgr().getErrhandler().setErrContents(875, new String[]{this.getClass().getName(), "createPDF"});
			}
			//中間ファイル削除
			if (szMidFilePath != null && (new File(szMidFilePath)).exists()) {
				//中間ファイルを削除するかしないか
				boolean blDelFileFlag = false;
				// Deletion follows the mapped return code: 10 or 11 delete the intermediate file,
				// and any other result deletes it only when m_iDatFileDelFlag is 1. That flag is 1
				// unless ppfpExpand sets DatFileDelMode. For example, a run ending in 1000 with
				// DatFileDelMode 0 keeps the file for inspection.
				int iResult = CPPFPReturnValueDef.getReturnErrorCode(getPpSysMgr().getErrhandler().getReturnCode(),
						getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
				if (iResult == 10
						|| iResult == 11) {
					//成功の場合は中間ファイルを削除
					blDelFileFlag = true;
				} else {
					//削除モード指定があれば削除
					if (m_iDatFileDelFlag == 1)
						blDelFileFlag = true;
				}
				if (blDelFileFlag) {
					// delFile returns 1 when the file could not be removed, and that sets 24 in
					// m_iReturnValue.
					if ((delFile(szMidFilePath)) == 1) {
						//ファイル削除エラー
						m_iReturnValue = 24;
					}
				}
			}
			/**終了のＭＧＳを設定**/
			getPpSysMgr().getLoghandler().logOut("PDF file creation process is finished" + "         completion code : "
							+ "\u3010"
							+ CPPFPReturnValueDef.getReturnErrorCode(getPpSysMgr().getErrhandler().getReturnCode(),getPpSysMgr().getPrintProMode().getM_bMode_ErrCode())
							+ "\u3011", (byte) 4,new String[]{this.getClass().getName(), "createPDF"});
			// closeMgr is called last, after the completion message that still needs the manager's
			// log handler.
			getPpSysMgr().closeMgr();
		}
		// The returned value is m_iReturnValue mapped through the error-code mode. The catch
		// blocks and the BizStream branch set it; the iText and error branches inside the try have
		// already returned their own mapped codes.
		return CPPFPReturnValueDef.getReturnErrorCode(
				m_iReturnValue,
				getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
	}

	/**
	 * Cores中間ファイル作成メソッド
	 * @param byaData						印字対象データ
	 * @param iCoresDataType				印字対象データ種別
	 * @param CParams						実行時指定
	 * @param szMidFilePath					中間ファイルのフルパス
	 * @param iMidMode						使用PDFライブラリ
	 * @return int							リターン値 0：失敗
	 */
	private int makeMidFile(
							byte[] byaData,
							int iCoresDataType,
							CPPFPRuntimeParams CParams,
							String szMidFilePath,
							int iMidMode
							) throws CPPFPException {
		// Each call builds a fresh CPrintProJavaRooter. The font magnification, which
		// checkNewFunciton may have loaded from ppfpExpand, reaches it through
		// CPPDDV3NewFuncParams.
		try {
			// PrintProJavaRooterクラスのインスンタンスを生成
			CPrintProJavaRooter ppjr = new CPrintProJavaRooter();
			CPPDDV3NewFuncParams newFunc = new CPPDDV3NewFuncParams();
			//フォントの倍率指定
			newFunc.setFontMagnification(CParams.m_iFontSizeMagnification);
			//新実装バージョン設定
			ppjr.setNewFuncParams(newFunc);
			// 中間ファイルを出力する印字対象クラス用パラメーター
			String szPrinterInstanceParam = "jp.co.dalvalio.pp.pdf.CPPStdPrintSysPrinterDriverMetaData\0"
					+ "CPPStdPrintSysPortDriverFile\t";
			// The last FormPrintOutTbl argument packs the printer driver class name, a \0
			// separator, the port driver name and a tab, followed by the intermediate file path.
			// iMidMode 1 (iText) swaps in the MetaData2 driver class; every other value keeps the
			// first one.
			if (iMidMode == 1) {
				//iText用
				szPrinterInstanceParam = "jp.co.dalvalio.pp.pdf.CPPStdPrintSysPrinterDriverMetaData2\0"
					+ "CPPStdPrintSysPortDriverFile\t";
			}
			// FormPrintOutTblの呼び出し
			int iReturnValue = ppjr.FormPrintOutTbl(
					//ドキュメントのタイトル
					"TESTTEST",
					//帳票定義フルパス
					CParams.getM_szDefFileFullPath(),
					//データ種別
					iCoresDataType,
					//バイナリデータ
					byaData,
					//帳票選択（０の場合は１枚目）
					CParams.m_iSelectForm,
					//セットアップ帳票番号（０の場合セットアップ帳票なし）
					0,
					//帳票セットモード（０の場合セット帳票なし） 0：無効
					CParams.m_iFormSetMode,
					//帳票連結項目（０の場合連結項目なし） 0：無効
					CParams.m_iFormLinkItem,
					//キーブレーク項目番号（０の場合は無効）
					CParams.m_iKeyBreak,
					//ページ最大文字数
					0,
					//一行当り最大文字数(0は帳票定義無視）
					0,
					//位置調整（X方向）
					(int) (CParams.m_dAdjustX*10),
					//位置調整（Y方向）
					(int) (CParams.m_dAdjustY*10),
					//印字倍率
					CParams.m_iMagnification,
					//印字不良対策
					CParams.m_iNumPage,
					//ラベルの位置
					CParams.m_iStartLabel,
					//項目別変換指定
					CParams.m_iFieldConversion,
					// 印字対象クラス
					"jp.co.dalvalio.pp.print.CPPStdPrintSys",
					// 中間ファイルのロケーションを指定
					szPrinterInstanceParam + szMidFilePath);
			/** 中間ファイルに書き込む帳票定義バージョン＝新実装バージョン番号 */
			m_iDefVersion = ppjr.getDefFileVersion();
			// A zero from FormPrintOutTbl means failure and records 20; the value is passed back
			// unchanged either way. m_iDefVersion has already been read from the rooter, even on
			// failure.
			if (iReturnValue == 0) {
				getPpSysMgr().getErrhandler().setErrContents(20,
						new String[]{this.getClass().getName(), "makeMidFile"});
			}
			//成否を返却
			return iReturnValue;
		} catch (Exception e) {
			/**エラーメッセージをセット**/
			getPpSysMgr().getErrhandler().setErrContents(20,
					new String[]{this.getClass().getName(), "makeMidFile"});
			// Any exception becomes the same error 20 and a 0 result, so createPDF's failure
			// branch handles it like a normal failure.
			return 0;
		}
	}

	/**
	 * Cores中間ファイル作成メソッド 2
	 * @param CParams						実行時指定
	 * @param szMidFilePath					中間ファイルのフルパス
	 * @return int							リターン値 0：失敗
	 */
	private int makeMidFile2(CPPFPRuntimeParams CParams,String szMidFilePath) throws CPPFPException {
		CPrintProJavaRooter ppjr;
		int iReturnValue;
		try {
			// The caller's data type is translated into a core code and a file-or-string choice.
			// For example, type 211 gives core type 202 read from a file, and type 200 gives 204
			// taken from the print string.
			int iDataType = getDataTypeOfCore(m_CPara.getM_iDataType());
			boolean blFileOrString = getFileOrString(m_CPara.getM_iDataType());
			// PrintProJavaRooterクラスのインスンタンスを生成
			ppjr = new CPrintProJavaRooter();

			CPPDDV3NewFuncParams newFunc = new CPPDDV3NewFuncParams();
			//フォントの倍率指定
			newFunc.setFontMagnification(CParams.m_iFontSizeMagnification);
			//新実装バージョン設定
			ppjr.setNewFuncParams(newFunc);

			//Bizstream使用時 = 0、それ以外 = 1
			int iMidFileVersion = 1;
			// The intermediate file version passed last is 0 when BizStream renders and 1
			// otherwise.
			if(getPpSysMgr().getUsePDFLibrary() == 0){
				iMidFileVersion = 0;
			}

			// FormPrintOutTblの呼び出し
			iReturnValue = ppjr.FormPrintOutTbl2(
					//ドキュメントのタイトル
					"TESTTEST",
					//帳票定義フルパス
					CParams.getM_szDefFileFullPath(),
					//データ種別
					iDataType,
					//データ種別がファイルを使っているのであるか否か
					blFileOrString,
					//データファイルフルパス
					m_CPara.m_szDataFileFullPath,
					//印字データ
					m_CPara.m_szPrintData,
					//帳票選択（０の場合は１枚目）
					CParams.m_iSelectForm,
					//セットアップ帳票番号（０の場合セットアップ帳票なし）
					0,
					//帳票セットモード（０の場合セット帳票なし） 0：無効
					CParams.m_iFormSetMode,
					//帳票連結項目（０の場合連結項目なし） 0：無効
					CParams.m_iFormLinkItem,
					//キーブレーク項目番号（０の場合は無効）
					CParams.m_iKeyBreak,
					//ページ最大文字数
					0,
					//一行当り最大文字数(0は帳票定義無視）
					0,
					//位置調整（X方向）
					(int) (CParams.m_dAdjustX*10),
					//位置調整（Y方向）
					(int) (CParams.m_dAdjustY*10),
					//印字倍率
					CParams.m_iMagnification,
					//印字不良対策
					CParams.m_iNumPage,
					//ラベルの位置
					CParams.m_iStartLabel,
					//項目別変換指定
					CParams.m_iFieldConversion,
					0,
					// 中間ファイルのロケーションを指定
					szMidFilePath,
					//中間ファイルのバージョン
					iMidFileVersion);
			/** 中間ファイルに書き込む帳票定義バージョン＝新実装バージョン番号 */
			m_iDefVersion = ppjr.getDefFileVersion();
			// Uses the same convention as makeMidFile: 0 means failure and records error 20.
			if (iReturnValue == 0) {
				getPpSysMgr().getErrhandler().setErrContents(20,
						new String[]{this.getClass().getName(), "makeMidFile"});
			}
		} catch (Exception e) {
			/**エラーメッセージをセット**/
			getPpSysMgr().getErrhandler().setErrContents(20,
					new String[]{this.getClass().getName(), "makeMidFile"});
			return 0;
		}
		//成否を返却
		ppjr = null;
		return iReturnValue;
	}

	/**
	 * Prefers the error handler's return code mapped through the error-code mode; m_iReturnValue
	 * is used only when there is no manager or no handler.
	 */
	public int getPPFPReturnValue(){
		if(ppSysMgr !=null){
			if(ppSysMgr.getErrhandler() !=null){
				return CPPFPReturnValueDef.getReturnErrorCode(
						getPpSysMgr().getErrhandler().getReturnCode(),
						getPpSysMgr().getPrintProMode().getM_bMode_ErrCode());
			}
		}
		return m_iReturnValue;	
	}
	
	/**
	 * ファイル1つ削除
	 * @param szValue							ファイル名
	 * @return int								リターン値 0：成功 1：失敗
	 */
	private int delFile(String szValue) {
		//ファイルパスから　ファイルオブジェクトを生成
		File fDelFile = new File(szValue);
		// A file that does not exist counts as a failure and returns 1, and so does a delete that
		// returns false.
		boolean blResult = false;
		//ファイルの存在確認
		if (fDelFile.exists()) {
			blResult = fDelFile.delete();
		}
		if (fDelFile != null)
			fDelFile = null;
		//ファイル削除の成否を返却
		if (blResult)
			return 0;
		else
			return 1;
	}

	/**
	 * 新規関数の設定チェック
	 * @return boolean	設定値の取得に失敗した場合はfalse
	 */
	private boolean checkNewFunciton() throws CPPFPException {
		// Settings come from the optional ppfpExpand resource bundle. If it cannot be loaded, the
		// method returns true and both defaults stay in place.
		int iValue = 0;
		/**バンドルファイルの名前**/
		String szProperteisFileName = "ppfpExpand";
		/**バンドルオブジェクトの宣言**/
		PropertyResourceBundle prBundle = null;
		try {
			/**バンドルファイルからバンドルオブジェクトを生成**/
			prBundle = (PropertyResourceBundle) PropertyResourceBundle.getBundle(szProperteisFileName);
			if(prBundle == null){
				return true;	
			}
		}catch (Exception e) {
			return true;
		}
		/*** フォントの倍率 設定値の取得 ***/
		try {
			/**設定値の読み込み**/
			iValue = (Integer.valueOf(prBundle.getString("FontSizeMagnification")));
			/**フォントの倍率実行時指定の設定**/
			setFontSizeMagnification(iValue);
		} catch (MissingResourceException e) {
				// キーが無い場合は何もしない
			} catch (Exception e) {
				//エラーメッセージをセット
				getPpSysMgr().getLoghandler().logOut("ERROR!! Failed to FontSizeMagnification data from the [ppfpExpand.properties]", (byte) 2,new String[]{this.getClass().getName(), "checkNewFunciton"});
				// An absent key (MissingResourceException) keeps the default. A value
				// Integer.valueOf cannot parse, such as 1.5, ends up here: it logs at level 2,
				// records 1002, and returns before DatFileDelMode is read. A value that parses but
				// is out of range is handled inside setFontSizeMagnification, which records the
				// code in m_iReturnValue instead of throwing.
				getPpSysMgr().getErrhandler().setErrContents(1002, e,new String[]{this.getClass().getName(), "checkNewFunciton"});
				return false;				
			}
		/*** 中間ファイル削除モード 設定値の取得 ***/
		try {
			/**設定値の読み込み**/
			iValue = (Integer.valueOf(prBundle.getString("DatFileDelMode")));
			/**エラーチェックと実行時指定の設定**/
			setDatFileDelMode(iValue);
		} catch (MissingResourceException e) {
			// キーが無い場合は何もしない
		} catch (Exception e) {
			//エラーメッセージをセット
			getPpSysMgr().getLoghandler().logOut("ERROR!! Failed to DatFileDelMode data from the [ppfpExpand.properties]", (byte) 2,new String[]{this.getClass().getName(), "checkNewFunciton"});
			// DatFileDelMode is handled the same way, with a parse failure recording 1003.
			getPpSysMgr().getErrhandler().setErrContents(1003, e,new String[]{this.getClass().getName(), "checkNewFunciton"});
			return false;
		}
		return true;
	}

	/**
	 * 中間ファイルの 名前の生成
	 *
	 */
	private String createMidFileName() {
		// The name is the current time in milliseconds followed by a random number from 0 to 999
		// with no padding, then .dat. For example, time 123456 and random 7 give 1234567.dat.
		try {
			Date now = new Date();
			int ran = (int) (Math.random() * 1000);
			StringBuffer MidFileNameBuf = new StringBuffer();
			MidFileNameBuf.append(now.getTime());
			MidFileNameBuf.append(ran);
			MidFileNameBuf.append(".dat");
			return MidFileNameBuf.toString();
		} catch (Exception e) {
			// On failure this records 20004 and returns null, which createMidFilePath passes on.
			getPpSysMgr().getErrhandler().setErrContents(20004,
					e,
					new String[]{this.getClass().getName(), "createMidFileName"});
			return null;
		}
	}

	/**
	 * 中間ファイルの フルパス生成
	 *
	 */
	private String createMidFilePath(String szDefDatStrage) {
		//NULLエラーチェック
		if (szDefDatStrage == null || szDefDatStrage.equals("")) {
			// A null or empty directory records 20004 and returns null. The empty check also keeps
			// charAt below from reading index -1.
			getPpSysMgr().getErrhandler().setErrContents(20004,
					new String[]{this.getClass().getName(), "createMidFilePath"});
			return null;
		}
		//中間ファイル名の生成
		String szMidFileName = createMidFileName();
		if (szMidFileName == null) {
			return null;
		}
		String szMidFilePath = null;
		// A trailing / or \ is kept as the separator; otherwise / is inserted. So /tmp/work gives
		// /tmp/work/1234567.dat, and C:\work\ gives C:\work\1234567.dat.
		char cLastWord = szDefDatStrage.charAt(szDefDatStrage.length() - 1);
		//末尾が区切り文字かどうかで連結方法を変える
		if (cLastWord == '/' || cLastWord == '\\') {
			szMidFilePath = szDefDatStrage + szMidFileName;
		} else {
			szMidFilePath = szDefDatStrage + '/' + szMidFileName;
		}
		return szMidFilePath;
	}

	/**
	 * 中間ファイルからiTextでPDFを作成する
	 * @param szMidFileName				中間ファイル
	 * @param CPara				実行時指定クラス
	 * @return boolean					成否
	 */
	private boolean calliText(
				String szMidFileName,
				CPPFPRuntimeParams CPara)
				throws CPPFPException {
		//中間ファイルクラス
		CMidFileMgr mdlfile = null;
		//iTextクラス
		CPDFLibiText pdflibrary = null;
		// mdlfile and pdflibrary are declared outside the try so the finally block can close
		// whichever was created, whether the method ends normally, returns false or throws.
		try {
			//電子証明書 STR
			if (CPara.m_bVSign == 1) {
				//コピー
				CPara.setM_szSignPDFFileName(new String(CPara.m_szPDFFileName.getBytes()));
				//タイムスタンプ
				Random ram = new Random();
				// With signing on, the final name is saved as the sign file name, and the PDF is
				// first written under the final name plus the product of the current millisecond
				// time and a random number from 0 to 998. For example, out.pdf with time 1000 and
				// random 5 becomes out.pdf5000.
				CPara.m_szPDFFileName = CPara.m_szPDFFileName + System.currentTimeMillis() * ram.nextInt(999);
			}
			//電子証明書 END
			//中間ファイルクラスのインスタンス生成
			mdlfile = new CMidFileMgr(getPpSysMgr());
			//中間ファイルを読み込む
			if (!mdlfile.init(szMidFileName)) {
				// A failed load of the intermediate file logs at level 2 and returns false;
				// createPDF then reports whatever the handler holds.
				getPpSysMgr().getLoghandler().logOut(
					"ERROR!! the processing part of DAT file is initialization",
					(byte) 2,
					new String[]{this.getClass().getName(), "calliText"});
				return false;
			}
			//中間ファイルバージョン
			byte bMidVersion = mdlfile.getMidFileVersion();
			//総ページ数
			int iTotalPageNum = mdlfile.getTotalpage();
			//iTextクラスのインスタンス生成
			pdflibrary = new CPDFLibiText(getPpSysMgr());
			//フォント登録
			if (!pdflibrary.registFont()) {
				// Fonts that cannot be registered only produce a level 3 warning, and rendering
				// continues.
				getPpSysMgr().getLoghandler().logOut(
					"WARNING!! There is a font that cannot be registered",
					(byte) 3,
					new String[]{this.getClass().getName(), "calliText"});
			}
			//PDFを作成メソッド
			if (CPara.m_bOutputStyle == 1) {
				//PDFメモリーを作成
				if (!pdflibrary.createPDFStream(CPara.m_baos)) {
					// Style 1 writes into the caller's ByteArrayOutputStream, and any other style
					// writes the file named by m_szPDFFileName, which is the temporary name when
					// signing is on. If creating either target fails, the render ends with false.
					getPpSysMgr().getLoghandler().logOut(
						"ERROR!! create stream of PDF file",
						(byte) 2,
						new String[]{this.getClass().getName(), "calliText"});
					return false;
				}
			} else {
				//PDFファイルを作成
				if (!pdflibrary.createPDFFile(CPara.m_szPDFFileName)) {
					getPpSysMgr().getLoghandler().logOut(
						"ERROR!! create stream of PDF file",
						(byte) 2,
						new String[]{this.getClass().getName(), "calliText"});
					return false;
				}
			}
			//中間ファイルオブジェクトの宣言
			CDataObject midobject_header = null;
			// Each object is read as Object and cast to CDataObject to read its ID, then cast to
			// the concrete data class for that ID.
			Object midobject = null;

			//PDFページの処理
			for (int i = 0; i < iTotalPageNum; i++) {
				// The sizes are reset on each page, so an intermediate file version other than 0
				// or 1 leaves them at 0.
				double dPageSizeX = 0;
				double dPageSizeY = 0;
				// ヘッダの読み込み
				if (!mdlfile.setPageHeader()) {
					// The header is read before this page's size and object count are queried; a
					// failed read aborts the whole render.
					getPpSysMgr().getLoghandler().logOut(
						"ERROR!! Don't get header Data of DAT file",
						(byte) 2,
						new String[]{this.getClass().getName(), "calliText"});
					return false;
				}
				//ページの先頭処理
				if (i == 0) {
					// Version 0 sizes are in twips. Version 1 uses the definition size in tenths
					// of a millimetre, so 2100 becomes 210.0 mm before MmetreToPoint.
					switch(bMidVersion){
			          case 0: 
							//中間ファイルのサイズ（TWIPS）をポイントに変更
							dPageSizeX=COperationCalculate.TwipsToPoint(mdlfile.getPageSizeX());
							dPageSizeY=COperationCalculate.TwipsToPoint(mdlfile.getPageSizeY());
			           break; 
			          case 1: 
							//定義サイズ（1/10MM）をミリに直してポイントに変更
							dPageSizeX=COperationCalculate.MmetreToPoint(mdlfile.getDefPageSizeX() / 10.0);
							dPageSizeY=COperationCalculate.MmetreToPoint(mdlfile.getDefPageSizeY() / 10.0);
			           break;
			          default:
			           break;
					}
					//iTextクラスにPDFドキュメント作成する
					if (!pdflibrary.createiTextDocument(
											CPara,
											dPageSizeX,
											dPageSizeY)) {
						// The first page creates the iText document at the converted page size and
						// then applies the viewer settings; failing to create the document ends
						// the render.
						getPpSysMgr().getLoghandler().logOut(
							"ERROR!! Don't create instance of the document of iText ",
							(byte) 2,
							new String[]{this.getClass().getName(), "calliText"});
						return false;
					}
					/**ビューの設定**/
					pdflibrary.setViewerSetting();
				} else {
					// PDFドキュメントのサイズを設定
					switch(bMidVersion){
			          // Later pages use the same unit conversion, then set the page size and only
			          // after that break to a new page.
			          case 0: 
							//中間ファイルのサイズ（TWIPS）をポイントに変更
							dPageSizeX=COperationCalculate.TwipsToPoint(mdlfile.getPageSizeX());
							dPageSizeY=COperationCalculate.TwipsToPoint(mdlfile.getPageSizeY());
			           break; 
			          case 1: 
							//定義サイズ（1/10MM）をミリに直してポイントに変更
							dPageSizeX=COperationCalculate.MmetreToPoint(mdlfile.getDefPageSizeX() / 10.0);
							dPageSizeY=COperationCalculate.MmetreToPoint(mdlfile.getDefPageSizeY() / 10.0);
			           break;
			          default:
			           break;
					}
					//ページの設定
					if (!pdflibrary.setPagesize(dPageSizeX, dPageSizeY)) {
						getPpSysMgr().getLoghandler().logOut(
								"ERROR!! Could not set the page size. ",
								(byte) 2,
								new String[]{this.getClass().getName(), "calliText"});
						return false;
					}
					//ページの変更
					if (!pdflibrary.changePage()) {
						getPpSysMgr().getLoghandler().logOut(
								"ERROR!! Could not Break. ",
								(byte) 2,
								new String[]{this.getClass().getName(), "calliText"});
						return false;
					}
				}
				//ページ内のオブジェクト数
				int iAllObjectNum = 0;
				// The object count drives a countdown loop. A null object from getObjectData still
				// uses up one count without drawing anything.
				iAllObjectNum = mdlfile.getPageObjectNum();
				getPpSysMgr().getLoghandler().logOut("Number of output objects per page : "
								+ iAllObjectNum, (byte) 5,new String[]{this.getClass().getName(), "calliText"});
				//一ページにオブジェクトの処理
				for (; iAllObjectNum > 0; iAllObjectNum--) {
					getPpSysMgr().getLoghandler().logOut("******************************* ObjectNo :" + iAllObjectNum, (byte) 5,new String[]{this.getClass().getName(), "calliText"});
					//中間ファイルを読み込む
					midobject = mdlfile.getObjectData();
					if (midobject != null) {
						midobject_header = (CDataObject) midobject;
						// IDs: 1 is version 1.00 text, 2 line, 3 circle, 4 rectangle, 6 image, and
						// 10 version 1.01 text. Each drawer receives the page size from the
						// header, not the converted points. A false from any drawer except the
						// image one ends the render.
						switch (midobject_header.getObjectID()) {
								//テキストの場合
							case 1 :
								getPpSysMgr().getLoghandler().logOut(
									"Output of text object",
									(byte) 5,
									new String[]{this.getClass().getName(), "calliText"});
								if (!pdflibrary.drowDatFileV100TextData((CDatFileV100DataText) midobject,
										mdlfile.getPageSizeX(), mdlfile.getPageSizeY())) {
									return false;
								}
								break;
								//線描の場合
							case 2 :
								getPpSysMgr().getLoghandler().logOut(
									"Output of line object",
									(byte) 5,
									new String[]{this.getClass().getName(), "calliText"});
								if (!pdflibrary.drowDatFileV100LineData((CDatFileV100DataLine) midobject,
										mdlfile.getPageSizeX(), mdlfile.getPageSizeY())) {
									return false;
								}
								break;
								//円の場合
							case 3 :
								getPpSysMgr().getLoghandler().logOut(
										"Output of circle object",
										(byte) 5,
										new String[]{this.getClass().getName(), "calliText"});
								if (!pdflibrary.drowDatFileV100CircleData((CDatFileV100DataCircle) midobject,
										mdlfile.getPageSizeX(), mdlfile.getPageSizeY())) {
									return false;
								}
								break;
								//矩形の場合
							case 4 :
									getPpSysMgr().getLoghandler().logOut(
										"Output of rect object",
										(byte) 5,
										new String[]{this.getClass().getName(), "calliText"});
								if (!pdflibrary.drowDatFileV100RectData((CDatFileV100DataRect) midobject,
										mdlfile.getPageSizeX(), mdlfile.getPageSizeY())) {
									return false;
								}
								break;

								//画像の場合
							case 6 :
									getPpSysMgr().getLoghandler().logOut(
										"Output of image object",
										(byte) 5,
										new String[]{this.getClass().getName(), "calliText"});
								// The image drawer's result is not checked, so an image that does
								// not draw does not stop the page.
								pdflibrary.drowDatFileV100ImageData((CDatFileV100DataImage) midobject,
										mdlfile.getPageSizeX(), mdlfile.getPageSizeY());
								break;
								
							case 10 :
								//textの場合
								getPpSysMgr().getLoghandler().logOut(
										"Output of text object",
										(byte) 5,
										new String[]{this.getClass().getName(), "calliText"});
								if (!pdflibrary.drowDatFileV101TextData2((CDatFileV101DataText) midobject,
										mdlfile.getPageSizeX(), mdlfile.getPageSizeY())) {
									return false;
								}
								break;
							default :
										getPpSysMgr().getLoghandler().logOut(
												"Error!! Not find object number.",
										(byte) 5,
										new String[]{this.getClass().getName(), "calliText"});
								// An unrecognised object ID is logged at level 5 and ends the
								// render with false.
								return false;
						}
					}
				}
				//評価版Wordを作成
				if (CPara.getM_iPDFLog() == 99
						|| CPara.getM_iPDFLog() == 199) {
					// Log modes 99 and 199 add the trial text after each page's own objects; the
					// boolean it returns is not used.
					DrowTrialWordForiText(pdflibrary, mdlfile);
				}
			}
		} catch (CPPFPException e) {
			// The CPPFPException is rethrown after the finally block closes the file and the
			// document; createPDF's outer catch turns it into the return code.
			throw e;
		} finally {
			if (mdlfile != null) {
				// ファイルのクローズ
				mdlfile.midFileClose();
			}
			if (pdflibrary != null) {
				//PDFファイルクローズ
				pdflibrary.PDFFileClose();
			}
		}
		//電子証明書 STR
		if (CPara.m_bVSign == 1) {
			// Signing runs only after PDFFileClose in the finally above, so it reads the finished
			// file. If signing fails, false is returned, and setDigitalSignForiText has already
			// deleted the unsigned file, so no PDF is left.
			if (!pdflibrary.setDigitalSignForiText(CPara)) {
				return false;
			}
		}
		//電子証明書 END
		//リターンValueを設定
		if (m_CPara.m_bOutputStyle == 0) {
			setReturnValue(10);
		}else if(m_CPara.m_bOutputStyle == 1){
			setReturnValue(11);
		}
		//成否を返却
		return true;
	}
	/**
	 * リターン値のgetメソッド
	 * @return int				リターン値
	 */
	public int getReturnValue() {
		return m_iReturnValue;
	}
	/**
	 * リターン値のsetメソッド
	 * @param mIReturnValue			リターン値
	 */
	public void setReturnValue(int mIReturnValue) {
		// Only a zero argument is stored; any nonzero argument leaves the current value in place.
		m_iReturnValue = ((mIReturnValue == 0) ? mIReturnValue : m_iReturnValue);
	}
	/**
	 * Cores用印字対象データBytes配列作成メソッド
	 * @param iCoresDataType				Cores中間ファイル用印字対象データ種別の格納配列
	 * @param CPara						実行時指定クラス
	 * @return							Cores用印字対象データBytes配列
	 */
	/* package */
	protected byte[] createCoresData(int[] iCoresDataType, CPPFPRuntimeParams CPara) {
		// iCoresDataType is an out-parameter: its first slot receives the core data type and
		// starts at -1. A null argument of either kind records 11008 and returns null.
		if (CPara == null || iCoresDataType == null) {
			getPpSysMgr().getErrhandler().setErrContents(11008,
					new String[]{this.getClass().getName(), "createCoresData"});
			return null;
		}
		//Coresの印字対象データ
		byte[] byaData = null;
		iCoresDataType[0] = -1;
		String szMS932PrintData = null;
		String szUTF16bePrintData = null;
		String szUTF16lePrintData = null;
		String szUTF8PrintData = null;
		try {
			/**印字対象データからCores用のBytesデータ作成**/
			switch (CPara.m_iDataType) {
				// String types 0, 100, 200 and 300 encode the print data as MS932, UTF-16BE, UTF-8
				// and UTF-16LE, with core types 4, 104, 204 and 304. Null print data becomes an
				// empty array. For example, AB with type 100 gives four bytes.
				case 0 :
					//MS932文字列
					szMS932PrintData = m_CPara.getM_szPrintData();
					if (szMS932PrintData == null)
						szMS932PrintData = "";
					byaData = szMS932PrintData.getBytes("MS932");
					iCoresDataType[0] = 4;
					break;
				case 100 :
					//UTF16BE文字列
					szUTF16bePrintData = m_CPara.getM_szPrintData();
					if (szUTF16bePrintData == null)
						szUTF16bePrintData = "";
					byaData = szUTF16bePrintData.getBytes("UTF-16BE");
					iCoresDataType[0] = 104;
					break;
				case 200 :
					//UTF8文字列
					szUTF8PrintData = m_CPara.getM_szPrintData();
					if (szUTF8PrintData == null)
						szUTF8PrintData = "";
					byaData = szUTF8PrintData.getBytes("UTF-8");
					iCoresDataType[0] = 204;
					break;
				case 300 :
					//UTF16LE文字列
					szUTF16lePrintData = m_CPara.getM_szPrintData();
					if (szUTF16lePrintData == null)
						szUTF16lePrintData = "";
					byaData = szUTF16lePrintData.getBytes("UTF-16LE");
					iCoresDataType[0] = 304;
					break;
				default :
					//印字データファイルの場合はCores用データ種別に変換
					switch (CPara.m_iDataType) {
						// File types 1 to 4 keep their code. The others map to a core type, such
						// as 110 to 104, 111 to 102, 115 to 103 and 116 to 101, with the same
						// pattern for 21x and 31x. The bytes then come from the data file with any
						// BOM removed.
						case 1 :
							iCoresDataType[0] = 1;
							break;
						case 2 :
							iCoresDataType[0] = 2;
							break;
						case 3 :
							iCoresDataType[0] = 3;
							break;
						case 4 :
							iCoresDataType[0] = 4;
							break;
						case 110 :
							iCoresDataType[0] = 104;
							break;
						case 111 :
							iCoresDataType[0] = 102;
							break;
						case 115 :
							iCoresDataType[0] = 103;
							break;
						case 116 :
							iCoresDataType[0] = 101;
							break;
						case 210 :
							iCoresDataType[0] = 204;
							break;
						case 211 :
							iCoresDataType[0] = 202;
							break;
						case 215 :
							iCoresDataType[0] = 203;
							break;
						case 216 :
							iCoresDataType[0] = 201;
							break;
						case 310 :
							iCoresDataType[0] = 304;
							break;
						case 311 :
							iCoresDataType[0] = 302;
							break;
						case 315 :
							iCoresDataType[0] = 303;
							break;
						case 316 :
							iCoresDataType[0] = 301;
							break;
						default :
							// An unknown type returns null without recording an error, and
							// iCoresDataType[0] stays -1.
							return null;
					}
					byaData = getBytesOfFile(m_CPara.m_szDataFileFullPath);
					break;
			}
		} catch (Exception e) {
			/**エラーをセット**/
			e.printStackTrace();
			// Encoding or read setup failures record 11007 with the cause and return null.
			getPpSysMgr().getErrhandler().setErrContents(11007, e,
					new String[]{this.getClass().getName(), "createCoresData"});
			return null;
		}
		szMS932PrintData = null;
		szUTF16bePrintData = null;
		szUTF16lePrintData = null;
		szUTF8PrintData = null;
		return byaData;
	}
	/**
	 * 印字対象データ種別(Cores用に変換取得)
	 * @param iDataType		印字対象データ種別
	 * @return int			Cores用印字対象データ種別
	 */
	private int getDataTypeOfCore(int iDataType) {
		//Coresの印字対象データ種別
		int iDataTypeOfCore = 4;
		// Uses the same mapping as createCoresData with the string types included (0 to 4, 100 to
		// 104, 200 to 204, 300 to 304); any unknown type falls back to 4 rather than failing.
		switch (iDataType) {
			case 0 :
				iDataTypeOfCore = 4;
				break;
			case 1 :
				iDataTypeOfCore = 1;
				break;
			case 2 :
				iDataTypeOfCore = 2;
				break;
			case 3 :
				iDataTypeOfCore = 3;
				break;
			case 4 :
				iDataTypeOfCore = 4;
				break;
			case 100 :
				iDataTypeOfCore = 104;
				break;
			case 110 :
				iDataTypeOfCore = 104;
				break;
			case 111 :
				iDataTypeOfCore = 102;
				break;
			case 115 :
				iDataTypeOfCore = 103;
				break;
			case 116 :
				iDataTypeOfCore = 101;
				break;
			case 200 :
				iDataTypeOfCore = 204;
				break;
			case 210 :
				iDataTypeOfCore = 204;
				break;
			case 211 :
				iDataTypeOfCore = 202;
				break;
			case 215 :
				iDataTypeOfCore = 203;
				break;
			case 216 :
				iDataTypeOfCore = 201;
				break;
			case 300 :
				iDataTypeOfCore = 304;
				break;
			case 310 :
				iDataTypeOfCore = 304;
				break;
			case 311 :
				iDataTypeOfCore = 302;
				break;
			case 315 :
				iDataTypeOfCore = 303;
				break;
			case 316 :
				iDataTypeOfCore = 301;
				break;
			default :
				iDataTypeOfCore = 4;
				break;
		}
		return iDataTypeOfCore;
	}

	/**
	 * 印字対象データ種別がファイルか文字列かの判定
	 * @param iDataType		印字対象データ種別 
	 * @return boolean		true：ファイル false：文字列
	 */
	private boolean getFileOrString(int iDataType) {
		boolean blFileOrString = false;
		// Types 0, 100, 200 and 300 are strings, and the listed file types return true. Anything
		// else returns false, so an unknown type is treated as a string.
		switch (iDataType) {
			case 0 :
			case 100 :
			case 200 :
			case 300 :
				//文字列
				blFileOrString = false;
				break;
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 110 :
			case 111 :
			case 115 :
			case 116 :
			case 210 :
			case 211 :
			case 215 :
			case 216 :
			case 310 :
			case 311 :
			case 315 :
			case 316 :
				//ファイル
				blFileOrString = true;
				break;
			default :
				blFileOrString = false;
		}
		return blFileOrString;
	}

	/**
	 * 印字対象データ(バイナリ)Bytes配列作成
	 * @param szDataFileFullPath			印字対象データのフルパス
	 * @return byte[]					BOMを除いた印字対象データ
	 */
	private byte[] getBytesOfFile(String szDataFileFullPath) {
		//data入力ストリーム　
		FileInputStream m_DataFileInputStream = null;
		//BOMを除いたデータの開始位置
		int iStartIndex = 0;
		//InputDataSize
		int iDataSize = 0;
		//読み込んだデータ
		byte[] BOrgbyteData = null;
		//BOMなし
		byte[] BNewbyteData = null;

		// These are the BOM byte values compared against the start of the file.
		byte bFE = (byte) 0xfe;
		byte bFF = (byte) 0xff;
		byte bEF = (byte) 0xef;
		byte bBB = (byte) 0xbb;
		byte bBF = (byte) 0xbf;
		// The local stream shadows the field of the same name, so createPDF's finally never sees
		// it and it is closed here instead. The file is read in a single call into an array sized
		// by available().
		try {
			//data入力ストリーム初期化
			m_DataFileInputStream = new FileInputStream(szDataFileFullPath);

			//DataSizeを取得する
			iDataSize = m_DataFileInputStream.available();

			//DataSizeより配列のサイズを決め、作成する
			BOrgbyteData = new byte[iDataSize];

			//一回でデータを読込
			m_DataFileInputStream.read(BOrgbyteData);
			//UTF16LE版
			if (BOrgbyteData.length >= 2 && BOrgbyteData[0] == bFF && BOrgbyteData[1] == bFE) {
				// A leading FF FE or FE FF drops two bytes and a leading EF BB BF drops three. For
				// example, a 10-byte UTF-8 file that starts with a BOM yields 7 bytes.
				iStartIndex = 2;
			}
			//UTF16BE版
			if (BOrgbyteData.length >= 2 && BOrgbyteData[0] == bFE && BOrgbyteData[1] == bFF) {
				iStartIndex = 2;
			}
			//UTF8版
			if (BOrgbyteData.length >= 3
				&& BOrgbyteData[0] == bEF
				&& BOrgbyteData[1] == bBB
				&& BOrgbyteData[2] == bBF) {
				iStartIndex = 3;
			}
			//その他
			if (iStartIndex == 0){
				// Without a BOM, the array just read is returned as is, with no copy.
				return BOrgbyteData; 
			}
			//BOMなしByte数
			BNewbyteData = new byte[iDataSize - iStartIndex];
			//BOM以降のデータをコピーする
			int iOrgIndex = iStartIndex;
			// Copies the bytes one by one from the first byte after the BOM to the end of the
			// array.
			for (int iNewIndex = 0;iNewIndex < BNewbyteData.length;iNewIndex++) {
				BNewbyteData[iNewIndex] = BOrgbyteData[iOrgIndex];
				iOrgIndex++;
			}
			//List解放
			BOrgbyteData = null;
		} catch (FileNotFoundException e) {
			//エラーメッセージをセット
			getPpSysMgr().getLoghandler().logOut("ERROR!! Not found data file", (byte) 2,new String[]{this.getClass().getName(), "getBytesOfFile"});
			// A missing file records 10021 and other read failures record 210; every failure
			// returns null, which createCoresData passes up.
			getPpSysMgr().getErrhandler().setErrContents(10021, e,null);
			return null;
		} catch (IOException e1) {
			//エラーメッセージをセット
			getPpSysMgr().getLoghandler().logOut("ERROR!! when get data file", (byte) 2,new String[]{this.getClass().getName(), "getBytesOfFile"});
			getPpSysMgr().getErrhandler().setErrContents(210, e1,null);
			return null;
		} catch (Exception e2) {
			//エラーメッセージをセット
			getPpSysMgr().getLoghandler().logOut("ERROR!! when get data file", (byte) 2,new String[]{this.getClass().getName(), "getBytesOfFile"});
			getPpSysMgr().getErrhandler().setErrContents(210, e2,null);
			return null;
		} finally {
			try {
				// The stream is closed on every path, and a failed close is only printed.
				if (m_DataFileInputStream != null) {
					//ストリームクローズ
					m_DataFileInputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			//ストリーム解放
			m_DataFileInputStream = null;
		}
		return BNewbyteData;
	}

	/**
	 * javaで作成したリターン値に対応したメッセージを取得する。
	 * @return String			取得メッセージ
	 */
	protected String getReturnMessage() {
		// Looks up the message for the error handler's return code through CPPFPMSG. Without a
		// manager, or if the lookup throws, a fixed generic message is returned.
		if (ppSysMgr == null) {
			return "予期せぬエラーが発生しました。";
		}
		try {
			//Statusコード取得
			int iErrCode = ppSysMgr.getErrhandler().getReturnCode();
			//メッセージクラスのインスタンス生成
			CPPFPMSG errmsg = new CPPFPMSG(ppSysMgr);
			//メッセージを取得
			return errmsg.getPPFPMSG(iErrCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "予期せぬエラーが発生しました。";
	}
	/**
	 * 全てエラー情報をＬｏｇ－Ｏｕｔ
	 * @param bLogLv	出力レベル
	 */
	protected void LogoutAllErrContnts(byte bLogLv){
		// Walks every recorded error by index. Each entry's code, location and exception are
		// checked separately, so any of them may be missing.
		int iErrSize = getPpSysMgr().getErrhandler().getErrorCodeSize();
		int iErrCode = 0;
		Throwable e = null;
		String [] szMsg = null;
		for(int i = 0 ; i < iErrSize ; i ++){
			iErrCode = getPpSysMgr().getErrhandler().getErrorCode(i);
			e = getPpSysMgr().getErrhandler().getException(i);
			szMsg = getPpSysMgr().getErrhandler().getErrMsg(i);
			// A code of 0 or below logs neither a code line nor a message line.
			if(iErrCode > 0 ){
				getPpSysMgr().getLoghandler().logOut("Code    : [" + iErrCode + "]",bLogLv,new String[]{this.getClass().getName(), "LogoutAllErrContnts"});
				CPPFPMSG ppmsg = new CPPFPMSG(getPpSysMgr());
				String szErrrorMsg = ppmsg.getPPFPMSG(iErrCode);
				if(szErrrorMsg !=null){
					getPpSysMgr().getLoghandler().logOut("Message : [" + szErrrorMsg + "]",bLogLv,new String[]{this.getClass().getName(), "LogoutAllErrContnts"});
				}
			}
			if(szMsg != null){
				String szErrorContentsMsg = "";
				// Location parts are joined with " | ". For example, {CPrintProControl, createPDF}
				// becomes CPrintProControl | createPDF.
				for(int t = 0 ; t < szMsg.length - 1 ; t++){
					szErrorContentsMsg = szErrorContentsMsg + szMsg[t] + " | ";
				}
				szErrorContentsMsg = szErrorContentsMsg + szMsg[szMsg.length - 1];
				getPpSysMgr().getLoghandler().logOut("Where the error occurred is [" + szErrorContentsMsg + "]",bLogLv,new String[]{this.getClass().getName(), "LogoutAllErrContnts"});
			}

			if(e != null){
				// Level 3 sends the exception to the warning output, and any other level sends it
				// to the error output.
				if(bLogLv == 3){
					getPpSysMgr().getLoghandler().erroutwarn(e);
				}else{
					getPpSysMgr().getLoghandler().err(e);
				}
			}
		}		
	}
	
	/**
	 * PPFPreturn情報をＬｏｇ－Ｏｕｔ
	 * @param bLogLv	出力レベル
	 */
	protected void LogoutReturnContnts(byte bLogLv){
		// Uses the same layout as LogoutAllErrContnts, but only for the single return entry;
		// createPDF calls it after setReturnContents has filled that entry.
		int iErrCode = getPpSysMgr().getErrhandler().getReturnCode();
		Throwable e = getPpSysMgr().getErrhandler().getReturnException();
		String [] szMsg = getPpSysMgr().getErrhandler().getReturnMsg();
		if(iErrCode > 0 ){
			getPpSysMgr().getLoghandler().logOut("Code    : [" + iErrCode + "]",bLogLv,new String[]{this.getClass().getName(), "ErrContntsLogOut"});
			CPPFPMSG ppmsg = new CPPFPMSG(getPpSysMgr());
			String szErrrorMsg = ppmsg.getPPFPMSG(iErrCode);
			if(szErrrorMsg !=null){
				getPpSysMgr().getLoghandler().logOut("Message : [" + szErrrorMsg + "]",bLogLv,new String[]{this.getClass().getName(), "ErrContntsLogOut"});
			}
		}
		if(szMsg != null){
			String szErrorContentsMsg = "";
			for(int t = 0 ; t < szMsg.length - 1 ; t++){
				szErrorContentsMsg = szErrorContentsMsg + szMsg[t] + " | ";
			}
			szErrorContentsMsg = szErrorContentsMsg + szMsg[szMsg.length - 1];
			getPpSysMgr().getLoghandler().logOut("Where the error occurred is [" + szErrorContentsMsg + "]",bLogLv,new String[]{this.getClass().getName(), "ErrContntsLogOut"});
		}

		if(e != null){
			if(bLogLv == 3){
				getPpSysMgr().getLoghandler().erroutwarn(e);
			}else{
				getPpSysMgr().getLoghandler().err(e);
			}
		}
	}

	/**
	 * 環境によってのLog-Out
	 * @param iValue		モード
	 * @param szMsg			PDFエンジン製品名
	 */
	private void outLog(int iValue, String szMsg) {
		String szProductDisp = szMsg;
		String szTrialDisp = szEvaluationVersionName;
		// Modes 0 and 100 print the product name, and 99 and 199 print it followed by the
		// evaluation label. Other modes, including 1 and 101, print nothing.
		switch (iValue) {
			case 0 :
			case 100 :
				//製品版
				if(szProductDisp !=null){
					System.out.println(szProductDisp);
				}
				break;
			case 99 :
			case 199 :
				//評価版
				if((szProductDisp + szTrialDisp) != null){
					System.out.println(szProductDisp + szTrialDisp);
				}
				break;
			default :
				break;
		}
	}
	/**
	 * CPrintProControlクラスのプロパティをＧｅｔするメソッド。
	 * システム内部情報
	 * @return CPPSysMgr	目的のインスタンス
	 */
	private CPPSysMgr getPpSysMgr() {
		return ppSysMgr;
	}
	/**
	 * CPrintProControlクラスのプロパティをＳｅｔするメソッド。
	 * システム内部情報
	 * @param sysMgr		設定インスタンス
	 */
	private void setPpSysMgr(CPPSysMgr sysMgr) {
		// Replaces only this field; the CPPFPRuntimeParams built in the constructor was given the
		// earlier instance.
		this.ppSysMgr = sysMgr;
	}
	private void setPrintProMode(int iDefVersion){
		// Version 3 sets every text, line, rectangle and image mode to 1. Version 4 sets the four
		// text and line-pattern modes to 2 and the rest to 1. Any other version leaves the modes
		// as they were.
		switch(iDefVersion){
			//VERSION3用
			case 3 :
				//オブジェクト横位置合せ
				getPpSysMgr().getPrintProMode().setM_bMode_Text_EvenPos((byte) 1);
				//文字間隔
				getPpSysMgr().getPrintProMode().setM_bMode_Text_FixPich((byte) 1);
				//字間調整
				getPpSysMgr().getPrintProMode().setM_bMode_Text_JustPos((byte) 1);
				//線描パターン色
				getPpSysMgr().getPrintProMode().setM_bMode_Line_Pattan((byte) 1);
				//端の形状
				getPpSysMgr().getPrintProMode().setM_bMode_Line_Cap((byte) 1);
				//矢印パタン
				getPpSysMgr().getPrintProMode().setM_bMode_Line_ArrowPattan((byte) 1);
				//端の形状
				getPpSysMgr().getPrintProMode().setM_bMode_Rect_Cap((byte) 1);
				//四隅の角の丸さ
				getPpSysMgr().getPrintProMode().setM_bMode_Rect_CornerRad((byte) 1);
				//塗りつぶしパターン色
				getPpSysMgr().getPrintProMode().setM_bMode_Rect_FillPattan((byte) 1);
				//線の属性の線描パターン色
				getPpSysMgr().getPrintProMode().setM_bMode_Rect_LinePattan((byte) 1);
				//イメージオブジェクトのイメージファイル処理
				getPpSysMgr().getPrintProMode().setM_bMode_Image_NotImageFile((byte) 1);
				break;
			//VERSION4用
			case 4 :
				//オブジェクト横位置合せ
				getPpSysMgr().getPrintProMode().setM_bMode_Text_EvenPos((byte) 2);
				//文字間隔
				getPpSysMgr().getPrintProMode().setM_bMode_Text_FixPich((byte) 2);
				//字間調整
				getPpSysMgr().getPrintProMode().setM_bMode_Text_JustPos((byte) 2);
				//線描パターン色
				getPpSysMgr().getPrintProMode().setM_bMode_Line_Pattan((byte) 2);
				//端の形状
				getPpSysMgr().getPrintProMode().setM_bMode_Line_Cap((byte) 1);
				//矢印パタン
				getPpSysMgr().getPrintProMode().setM_bMode_Line_ArrowPattan((byte) 1);
				//端の形状
				getPpSysMgr().getPrintProMode().setM_bMode_Rect_Cap((byte) 1);
				//四隅の角の丸さ
				getPpSysMgr().getPrintProMode().setM_bMode_Rect_CornerRad((byte) 1);
				//塗りつぶしパターン色
				getPpSysMgr().getPrintProMode().setM_bMode_Rect_FillPattan((byte) 1);
				//線の属性の線描パターン色
				getPpSysMgr().getPrintProMode().setM_bMode_Rect_LinePattan((byte) 1);
				//イメージオブジェクトのイメージファイル処理
				getPpSysMgr().getPrintProMode().setM_bMode_Image_NotImageFile((byte) 1);
				break;
			default:
				break;
		}
	}
	private boolean DrowTrialWordForiText(CPDFLibiText pdflibrary,CMidFileMgr mdlfile){
		// Draws the trial text twice with identical settings except colour and position. The first
		// pass uses all three colour components at 0xFF at (566, 566), and the second uses all
		// zero at (586, 586). Both use size 160, font file ipag.ttf and font number -99.
		try{
			//評価版付加作成用印字データ オブジェクト
			//印字対象データ(X位置)
			int iPosX = 566;
			//印字対象データ(Y位置)
			int iPosY = 566;
			//印字対象データ(文字サイズ)
			int iFontSize = 160;
			//オブジェクト作成
			CDatFileV101DataText textdata = new CDatFileV101DataText(getPpSysMgr());
			//印字データ配置
			textdata.setTextString(szTRIALOUTDATA);
			
			//文字サイズ
			textdata.setTextFontSize(iFontSize);
			
			//文字色(ＢＲＧ順に指定)
			textdata.setM_sTextColorB((short)0xFF);
			textdata.setM_sTextColorR((short)0xFF);
			textdata.setM_sTextColorG((short)0xFF);
			//フォントNo
			textdata.setM_sTextFontNo((short) -99);
 
			//文字属性(斜体style)
			textdata.setM_bTextFontType((byte) 2);
			
			//文字属性(下線)を指定ＮＯ（１：有効／０：無効）
			textdata.setM_bTextUnderLine((byte) 0);
			
			//文字属性(取り消し線)を指定ＮＯ（１：有効／０：無効）
			textdata.setM_bTextStrikeOut((byte) 0);
			
			//文字幅
			textdata.setM_iTextCharWide(100);
			
			//文字間隔
			textdata.setM_iTextAsc(1);
			
			//テキストボックス幅
			textdata.setM_iTextBoxWide(100);
			
			//テキストボックス高さ
			textdata.setM_iTextBoxHeight(16);
			
			//テキストボックス位置
			textdata.setM_bTextPos((byte) 0);
			
			//文字間隔（指定方法、字詰）
			textdata.setM_iTextCharSpace(0);
			
			//複数行
			textdata.setM_bTextMultiLine((byte) 0);
			
			//均等割り付け
			textdata.setM_bTextKin((byte) 0);
			
			//禁則
			textdata.setM_bTextWordLap((byte) 0);
			
			textdata.setM_bTextEn((byte) 0);
			
			textdata.setM_bTextKajo((byte) 0);
			
			//不要スペース変換
			textdata.setM_bTextFugoChange((byte) 0);
			
			//文字列回転角
			textdata.setM_iTextAngle(0);
			
			//印字対象データ配置位置
			//...X
			textdata.setM_iTextPosX(iPosX);
			//...Y
			textdata.setM_iTextPosY(iPosY);
			
			//文字列方向
			textdata.setM_bTextDirection((byte) 0);
			
			//文字サイズ調整
			textdata.setM_blAdjustFontSize(false);
			//文字ファイル名
			textdata.setFontName("ipag.ttf");
			//文字セット
			textdata.setLfCharSet(0);
			// A false from the first draw returns false before the second is attempted; any
			// exception is printed and also returns false.
			if (!pdflibrary.drowDatFileV101TextData(
					textdata,
					mdlfile.getPageSizeX(),
					mdlfile.getPageSizeY())) {
				return false;
			}
			textdata = new CDatFileV101DataText(getPpSysMgr());
			//印字データ配置
			textdata.setTextString(szTRIALOUTDATA);
			
			//文字サイズ
			textdata.setTextFontSize(iFontSize);
			
			//文字色(ＢＲＧ順に指定)
			textdata.setM_sTextColorB((short)0x00);
			textdata.setM_sTextColorR((short)0x00);
			textdata.setM_sTextColorG((short)0x00);
			//フォントNo
			textdata.setM_sTextFontNo((short) -99);
 
			//文字属性(斜体style)
			textdata.setM_bTextFontType((byte) 2);
			
			//文字属性(下線)を指定ＮＯ（１：有効／０：無効）
			textdata.setM_bTextUnderLine((byte) 0);
			
			//文字属性(取り消し線)を指定ＮＯ（１：有効／０：無効）
			textdata.setM_bTextStrikeOut((byte) 0);
			
			//文字幅
			textdata.setM_iTextCharWide(100);
			
			//文字間隔
			textdata.setM_iTextAsc(1);
			
			//テキストボックス幅
			textdata.setM_iTextBoxWide(100);
			
			//テキストボックス高さ
			textdata.setM_iTextBoxHeight(16);
			
			//テキストボックス位置
			textdata.setM_bTextPos((byte) 0);
			
			//文字間隔（指定方法、字詰）
			textdata.setM_iTextCharSpace(0);
			
			//複数行
			textdata.setM_bTextMultiLine((byte) 0);
			
			//均等割り付け
			textdata.setM_bTextKin((byte) 0);
			
			//禁則
			textdata.setM_bTextWordLap((byte) 0);
			
			textdata.setM_bTextEn((byte) 0);
			
			textdata.setM_bTextKajo((byte) 0);
			
			//不要スペース変換
			textdata.setM_bTextFugoChange((byte) 0);
			
			//文字列回転角
			textdata.setM_iTextAngle(0);
			
			//印字対象データ配置位置（影として少しずらす）
			//...X
			textdata.setM_iTextPosX(iPosX + 20);
			//...Y
			textdata.setM_iTextPosY(iPosY + 20);
			
			//文字列方向
			textdata.setM_bTextDirection((byte) 0);
			
			//文字サイズ調整
			textdata.setM_blAdjustFontSize(false);
			//文字ファイル名
			textdata.setFontName("ipag.ttf");
			//文字セット
			textdata.setLfCharSet(0);
				if (!pdflibrary.drowDatFileV101TextData(
					textdata,
					mdlfile.getPageSizeX(),
					mdlfile.getPageSizeY())) {
				return false;
			}
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * PDFメモリーモードを設定する。
	 * @param iMemoryMode		メモリーモード
	 */
	private boolean setMemoryMode(int iMemoryMode){
		// Only 0 and 1 are accepted. createPDF takes 0 as the route that loads data bytes here for
		// makeMidFile, and any other value as the makeMidFile2 route.
		if(iMemoryMode == 0 | iMemoryMode == 1){
			getPpSysMgr().getPrintProMode().setM_iMemoryMode(iMemoryMode);
			return true;
		}
		return false;
	}
	/**
	 * Stores the library choice read by makeMidFile2 and createPDF: 0 for the BizStream route, 1
	 * for iText, and any other value makes createPDF end with 9999. With no manager the call is
	 * ignored.
	 */
	public void setPDFLib(byte bPDFLib){
		if(ppSysMgr !=null){
			ppSysMgr.setUsePDFLibrary(bPDFLib);
		}
	}
}
