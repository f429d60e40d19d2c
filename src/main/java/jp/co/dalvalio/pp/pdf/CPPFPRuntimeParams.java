/*
 * Holds the settings for one PDF output run: encryption and permissions, the output target, the
 * data and form definition files, layout adjustments and signing options, with defaults set by
 * initialize(). Callers fill the fields through setters and may overlay some of them from a
 * definition file with getRuntimeParamsInDefFile. They then call checkRuntimeParams, which
 * validates each value in a fixed order, checks files and folders on disk, and stops at the first
 * failure after recording an error code through setErrContents. Its last check reads the
 * definition file header and sets a text mode flag on the system manager's mode object.
 * getiTextSecurity turns the three permission flags into an int array, and logOutParm and
 * dispRuntimeParams print the values with passwords masked.
 */
package jp.co.dalvalio.pp.pdf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * getPPSysMgr and setErrContents are inherited from CPPFPObject. No check method here throws for a
 * bad value: each one calls setErrContents with a numeric code and returns false, so a caller
 * learns which value failed from that recorded error state, not from the boolean.
 */
public class CPPFPRuntimeParams extends CPPFPObject
{
	/**
	 * 既定タイトル:PrintPro 2.0 PDF
	 */
	public final static String			szPDFFILETITLE_DEFAULT			= "PrintPro 2.0 PDF";
	
    /** PDF作成者 */
	public final static String		    szPDFFILEAUTHOR_DEFAULT			= "PrintPro 2.0 PDF";
    
    /**
     * Only these three bytes pass checkEncryptionLV; any other value fails with code 800.
     */
    public final static byte			bENCRYPTLV_NON					= (byte)0x00;
	public final static byte			bENCRYPTLV_40					= (byte)0x01;
	public final static byte			bENCRYPTLV_128					= (byte)0x02;
	
	
	/**
	 * Each permission pair uses 0 to allow and 1 to deny. getiTextSecurity adds an array entry
	 * only for fields equal to the deny value, and the matching check methods reject any byte
	 * other than these two.
	 */
	public final static byte			bPRINT_PERMISIION				= (byte)0x00;
	public final static byte			bPRINT_NOPERMISIION				= (byte)0x01;
	public final static byte			bCHANGE_PERMISIION				= (byte)0x00;
	public final static byte			bCHANGE_NOPERMISIION			= (byte)0x01;
	public final static byte			bCOPY_PERMISIION				= (byte)0x00;
	public final static byte			bCOPY_NOPERMISIION				= (byte)0x01;
	
	/**
	 * These share their values with bVSIGN_NO and bVSIGN_YES. checkVSign and checkRuntimeParams
	 * compare against the bVSIGN_ pair.
	 */
	public final static byte			VSIGN_OFF						= (byte)0x00;
	public final static byte			VSIGN_ON						= (byte)0x01;
	
	/**
	 * Initial value of m_szSignType. initialize() does not reset that field.
	 */
	public final static String			szSIGNTYPE_PKCS12				= "PKCS12";
	
	/**
	 * Possible values for m_bCAType. Its accessors store and return the byte without checking it
	 * against this set.
	 */
	public final static byte			bCATYPE_VERISIGN				= (byte)0x00;
	public final static byte			bCATYPE_SELF					= (byte)0x01;
	public final static byte			bCATYPE_WINCER					= (byte)0x02;
	
	/**
	 * The order is reversed from the signing flags: 0 means visible and 1 means hidden. m_bVisible
	 * starts at the hidden value.
	 */
	public final static byte			bVISIBLE_ON						= (byte)0x00;
	public final static byte			bVISIBLE_OFF					= (byte)0x01;
	
	/**
	 * FILE makes checkRuntimeParams require m_szPDFFileName with an existing parent folder. STREAM
	 * makes it require a non-null m_baos instead. The other target is not checked.
	 */
	public final static byte			bOUTPUTSTYLE_FILE				= (byte)0x00;
	public final static byte			bOUTPUTSTYLE_STREAM				= (byte)0x01;

	/**
	 * Shift-JIS codes lie in 0–4, UTF-16BE in the 100s, UTF-8 in the 200s and UTF-16LE in the
	 * 300s. Each *_NOTFILE code makes checkRuntimeParams validate m_szPrintData; every other code
	 * names a data file that checkDataFileName must find. checkCombinationDEFAndDataType sorts
	 * them into the Shift-JIS group and the rest.
	 */
	public final static int				iDATATYPE_SJIS_TAB_NOTFILE 		= 0;
	public final static int				iDATATYPE_SJIS_CSV_TITLE		= 1;
	public final static int				iDATATYPE_SJIS_CSV_NOTTITLE		= 2;
	public final static int				iDATATYPE_SJIS_TAB_TITLE		= 3;
	public final static int				iDATATYPE_SJIS_TAB_NOTTITLE 	= 4;
	public final static int				iDATATYPE_UTF16BE_TAB_NOTFILE	= 100;
	public final static int				iDATATYPE_UTF16BE_TAB_NOTTITLE	= 110;
	public final static int				iDATATYPE_UTF16BE_CSV_NOTTITLE	= 111;
	/**
	 * Within each Unicode group, tab codes end in 0 or 5 and CSV codes end in 1 or 6. For
	 * UTF-16BE, 110 is tab, 111 is CSV, 115 is tab with title and 116 is CSV with title.
	 */
	public final static int				iDATATYPE_UTF16BE_CSV_TTITLE	= 116;
	public final static int				iDATATYPE_UTF16BE_TAB_TTITLE	= 115;
	public final static int				iDATATYPE_UTF16LE_TAB_NOTFILE	= 300;
	public final static int				iDATATYPE_UTF16LE_TAB_NOTTITLE	= 310;
	public final static int				iDATATYPE_UTF16LE_CSV_NOTTITLE	= 311;
	public final static int				iDATATYPE_UTF16LE_CSV_TTITLE	= 316;
	public final static int				iDATATYPE_UTF16LE_TAB_TTITLE 	= 315;
	public final static int				iDATATYPE_UTF8_TAB_NOTFILE		= 200;
	public final static int				iDATATYPE_UTF8_TAB_NOTTITLE		= 210;
	public final static int				iDATATYPE_UTF8_CSV_NOTTITLE		= 211;
	public final static int				iDATATYPE_UTF8_CSV_TTITLE		= 216;
	public final static int				iDATATYPE_UTF8_TAB_TTITLE 		= 215;
	
	/**
	 * The length checks use '>', so 40 characters pass and 41 fail. The signing password allows up
	 * to 300.
	 */
	public final static int				iOWNERPASSWORD_MAXLENGTH		= 40;	
	public final static int				iUSERPASSWORD_MAXLENGTH			= 40;
	public final static int				iVSIGNPASSWORD_MAXLENGTH		= 300;
	
	/**
	 * These five values are accepted by checkFormSetMode. Nothing between 3 and 11 is valid, so 4
	 * fails with code 415.
	 */
	public final static int				iFORMSETMODE_NOTSWITCH			= 0;
	public final static int				iFORMSETMODE_1					= 1;
	public final static int				iFORMSETMODE_2					= 2;
	public final static int				iFORMSETMODE_3					= 3;
	public final static int				iFORMSETMODE_11					= 11;
	
	/**
	 * Inclusive limits in millimetres. 99.9 passes, while 100.0 fails with 10002 for X or 10007
	 * for Y. The definition file stores these values in tenths, so a raw short of 999 loads as
	 * 99.9.
	 */
	public final static double			dADJUSTX_MIN					= -99.9d;
	public final static double			dADJUSTX_MAX					= 99.9d;
	public final static double			dADJUSTY_MIN					= -99.9d;
	public final static double			dADJUSTY_MAX					= 99.9d;
	
	/**
	 * Inclusive percentage range for m_iMagnification. 9 fails with 441 and 401 fails with 442.
	 */
	public final static int				iMAGUNIFICATION_MIN				= 10;
	public final static int				iMAGUNIFICATION_MAX				= 400;
	
	public final static byte			bVSIGN_NO						= (byte)0x00;
	public final static byte			bVSIGN_YES						= (byte)0x01;
	
	/**
	 * Modes 0, 1 and 99 resolve the definition and data file names relative to m_szDefDatStrage.
	 * Modes 100, 101 and 199 treat those names as full paths. checkPDFLog accepts exactly these
	 * six values.
	 */
	public final static int				iPDFLOG_ON						= 0;
	public final static int				iPDFLOG_OFF						= 1;
	
	public final static int				iPDFLOG_TRYAL					= 99;
	
	public final static int				iPDFLOG_FULLPATH_ON				= 100;
	public final static int				iPDFLOG_FULLPATH_OFF			= 101;
	
	public final static int				iPDFLOG_FULLPATH_TRYAL			= 199;
	
	/**
	 * This is the flag read from the definition file. Only the ON value makes
	 * getRuntimeParamsInDefFile copy the remaining fields.
	 */
	public final static int				iUSERUNTIMEPARAMSINDEFFILE_OFF	= 0;
	public final static int				iUSERUNTIMEPARAMSINDEFFILE_ON	= 1;
	
	/**
	 * checkFieldConversion accepts only these two values and returns code 480 for anything else.
	 */
	public final static int				iFieldConversion_OFF			= 0;
	public final static int				iFieldConversion_ON				= 1;
	
	public final static int				iDEFFILEVERSION_TOOLKIT			= 0;
	public final static int				iDEFFILEVERSION_KYUYOV4			= 1;
	public final static int				iDEFFILEVERSION_PPDV1			= 2;
	public final static int				iDEFFILEVERSION_PPDV2_3			= 3;
	public final static int				iDEFFILEVERSION_PPDU_FLEX		= 4;
    
    // フォントサイズ拡大・縮小倍率
	int									m_iFontSizeMagnification		= 100;
	
	//暗号化レベル
	byte								m_bEncryptionLV					= bENCRYPTLV_NON;
	//オーナパスワード
	String								m_szOwnerPassword				= "";
	//ユーザパスワード
	String								m_szUserPassword				= "";
	//　印刷許可
	byte								m_bPrintPermission				= bPRINT_PERMISIION;
	//　文章変更許可
	byte								m_bChangePermission				= bCHANGE_PERMISIION;
	//　テキスト／イメージ抽出許可
	byte								m_bCopyPermission				= bCOPY_PERMISIION;
	//出力形態
	byte								m_bOutputStyle					= bOUTPUTSTYLE_FILE;
	//印刷データタイプ
	int									m_iDataType						= iDATATYPE_SJIS_CSV_NOTTITLE;
	//印刷データ
	String								m_szPrintData					= "";
	//データファイル名（フルパス）
	String								m_szDataFileName				= "";
	//フォーム定義ファイル名
	String								m_szDefFileName					= "";
	//使用するフォーム番号
	int									m_iSelectForm					= 0;
	//フォームウ指定方法
	int									m_iFormSetMode					= 0;
	//フォーム連動アイテム
	int									m_iFormLinkItem					= 0;
	//キーブレーク
	int									m_iKeyBreak						= 0;
	//横方向調整値[mm]
	double								m_dAdjustX						= 0.0d;
	//縦方向調整値[mm]
	double								m_dAdjustY						= 0.0d;
	//拡大率[%]
	int									m_iMagnification				= 100;
	//印刷部数
	int									m_iNumPage						= 1;
	//ラベル開始位置
	int									m_iStartLabel					= 1;	//Label No.
	//PDFファイル出力名（フルパス）
	String								m_szPDFFileName					= "";
	//PDFデータ収納先
	ByteArrayOutputStream				m_baos							= null;
	//データ定義ファイルストレージ（フルパス）※フォルダまで
	String								m_szDefDatStrage				= "";
	
	//電子署名設定
	byte								m_bVSign						= bVSIGN_NO;
	//電子証明書パスワード
	String								m_szVSignPassword				= "";
	//秘密鍵ファイル
	String								m_szVSignPKCS12FileName			= "";
	//各証明書ファイル
	String								m_szVSignX509iFileName			= "";
	//各証明書ファイル
	String								m_szVSignX509FileName			= "";
	
	//タイトル指定
	String								m_szPDFFileTitle	= szPDFFILETITLE_DEFAULT;

    /** 作成者指定 */
	String								m_szAuthor = null;

	/**
	 * Reset to empty by initialize(). It is a separate field from m_szReserve2, which holds the
	 * reserved bytes read from the definition file.
	 */
	String								m_szReserved2 = "";

	//処理ログ指定
	int									m_iPDFLog						= iPDFLOG_OFF;
	
	/**
	 * Reset to 0 by initialize(). Nothing else shown here reads or writes these two fields.
	 */
	int									m_iReserved1;
	int									m_iReserved2;

	/** PDFのサブタイトル */
	String								m_szSubTitle = "";
	
	/**
	 * Loaded from the definition file when its flag is ON, and reset to OFF by initialize().
	 */
	int									m_iFieldConversion;

    /** runtime参数 */
	int									m_iUseRuntimeParams = 0;
	
	/**
	 * Read from the definition file when the flag is ON. Only dispRuntimeParams shows it, and its
	 * label marks it as not used.
	 */
	private int							m_iFormCheck;
	
	/**
	 * initialize() sets this to 1. A definition file with the flag ON overwrites it. Like
	 * m_iFormCheck, it is only displayed.
	 */
	private int							m_iDefPrinter;
	
	/**
	 * Separate from m_szPDFFileTitle. initialize() gives it a fixed default, and the definition
	 * file's 64-byte title field replaces that when the flag is ON. It is logged and displayed but
	 * never validated.
	 */
	private String						m_szTitle;
	
	/**
	 * This field, m_iMethodMode and m_iImageMode are filled only from the definition file, and
	 * dispRuntimeParams is their only reader. initialize() sets m_iMethodMode to 2 and the other
	 * two to 0.
	 */
	private int							m_iPreviewMode;
	
	private int							m_iMethodMode;
	
	private int							m_iImageMode;
	
	/**
	 * Receives the 29 reserved bytes at the end of the definition file block, converted to a
	 * string.
	 */
	private String						m_szReserve2;
	
	/**
	 * Has no initializer and initialize() never assigns it, so it stays null until
	 * setM_szSignPDFFileName is called.
	 */
	private String						m_szSignPDFFileName;
	
	//sign type
	private String						m_szSignType					= szSIGNTYPE_PKCS12;
	
	/** 作成された署名付き一時ファイル */
	private File						m_tempSignPDFFile				= null;
	
	/**
	 * Only reachable through isM_useAddSign and setM_useAddSign. initialize() leaves it unchanged.
	 */
	private boolean						m_useAddSign					= false;
	
	/** 電子証明書タイプ */
	private byte						m_bCAType						= bCATYPE_VERISIGN;
	
	/** 署名理由 */
	private String						m_szReasonOfSign				= "";
	
	/** 署名場所 */
	private String						m_szSignedPlace					= "";
	
	/** 署名を表示するかどうか */
	private byte						m_bVisible						= bVISIBLE_OFF;
	
	/**
	 * The four box coordinates default to 1 and are stored and returned exactly as set, with no
	 * range check. initialize() leaves them, like the other signing display fields, at their
	 * initializer values.
	 */
	private double						m_dSignFieldBoxSizeLBX			= 1d;
	
	private double						m_dSignFieldBoxSizeLBY			= 1d;
	
	private double						m_dSignFieldBoxSizeRTX			= 1d;
	
	private double						m_dSignFieldBoxSizeRTY			= 1d;
	
	/** 署名位置番号 */
	private int							m_iSignFieldPageNum				= 1;
	
	/** 署名位置設置名称 */
	private String						m_szSignFieldName				= null;
    
    /** 定義ファイル フルパス */
	String								m_szDefFileFullPath				= "";

    /** データファイル フルパス */
	String								m_szDataFileFullPath			= "";
	
	/**
	 * The manager goes to the superclass first, because the check methods later reach it through
	 * getPPSysMgr().
	 */
	public CPPFPRuntimeParams(CPPSysMgr ppSysMgr)
    {
		super(ppSysMgr);
		
		// Reassigns the same defaults as the field initializers and also sets the fields that have
		// no initializer, such as m_iDefPrinter = 1 and the fixed m_szTitle.
		initialize();
	}//public CPPFPRuntimeParams(CPPSysMgr ppSysMgr)
	
	
	/**
	 * Sets the run parameters back to defaults. It does not touch m_szSubTitle,
	 * m_szSignPDFFileName, m_szSignType, m_tempSignPDFFile, m_useAddSign, m_bCAType, the sign
	 * reason and place, m_bVisible, the box coordinates, m_iSignFieldPageNum or m_szSignFieldName,
	 * so an object reused after calling it keeps those values.
	 */
	void initialize()
	{
		//暗号化レベル
		m_bEncryptionLV					= bENCRYPTLV_NON;
		//オーナパスワード
		m_szOwnerPassword				= "";
		//ユーザパスワード
		m_szUserPassword				= "";
		//　印刷許可
		m_bPrintPermission				= bPRINT_PERMISIION;
		//　文章変更許可
		m_bChangePermission				= bCHANGE_PERMISIION;
		//　テキスト／イメージ抽出許可
		m_bCopyPermission				= bCOPY_PERMISIION;
		//出力形態
		m_bOutputStyle					= bOUTPUTSTYLE_FILE;
		//印刷データタイプ
		m_iDataType						= iDATATYPE_SJIS_CSV_NOTTITLE;
		//印刷データ
		m_szPrintData					= "";
		//データファイル名（フルパス）
		m_szDataFileName				= "";
		//フォーム定義ファイル名
		m_szDefFileName					= "";
		//使用するフォーム番号
		m_iSelectForm					= 0;
		//フォームウ指定方法
		m_iFormSetMode					= 0;
		//フォーム連動アイテム
		m_iFormLinkItem					= 0;
		//キーブレーク
		m_iKeyBreak						= 0;
		//横方向調整値[mm]
		m_dAdjustX						= 0.0d;
		//縦方向調整値[mm]
		m_dAdjustY						= 0.0d;
		//拡大率[%]
		m_iMagnification				= 100;
		//印刷部数
		m_iNumPage						= 1;
		//ラベル開始位置
		m_iStartLabel					= 1;	//Label No.
		//PDFファイル出力名（フルパス）
		m_szPDFFileName					= "";
		//PDFデータ収納先
		m_baos							= null;
		//データ定義ファイルストレージ（フルパス）※フォルダまで
		m_szDefDatStrage				= "";
		
		//電子署名設定
		m_bVSign						= bVSIGN_NO;
		//電子証明書パスワード
		m_szVSignPassword				= "";
		//秘密鍵ファイル
		m_szVSignPKCS12FileName			= "";
		//各証明書ファイル
		m_szVSignX509iFileName			= "";
		//各証明書ファイル
		m_szVSignX509FileName			= "";
		
		//タイトル指定
		m_szPDFFileTitle				= szPDFFILETITLE_DEFAULT;

        //作成者指定
		m_szAuthor						= null;
		
		m_szReserved2					= "";

		//処理ログ指定
		m_iPDFLog						= iPDFLOG_OFF;
		
		m_iReserved1					= 0;
		m_iReserved2					= 0;
		
		m_iFieldConversion				= iFieldConversion_OFF;

        // runtime参数
		m_iUseRuntimeParams				= iUSERUNTIMEPARAMSINDEFFILE_OFF;
		
		// m_iFormCheck, m_iDefPrinter, m_szTitle and the three mode fields below receive their
		// only defaults here, because their declarations have no initializers, except m_szTitle
		// which has none either.
		m_iFormCheck					= 0;
		
		m_iDefPrinter					= 1;
		
		m_szTitle						= "PrintPro PDF";
		
		m_iPreviewMode					= 0;
		
		// This default of 2 is the only nonzero mode default; a definition file with the flag ON
		// replaces it.
		m_iMethodMode					= 2;
		
		m_iImageMode					= 0;
		
		m_szReserve2					= "";
		
		m_iFontSizeMagnification		= 100;
        
        // フルパス
		m_szDataFileFullPath			= "";
		// Both full-path fields go back to empty. Only their getters and setters read them, and
		// checkDataFileFullPath and checkDefFileFullPath reject empty strings.
		m_szDefFileFullPath				= "";
    }
	
    /**
     * 【処理概要】
     *　　　　　指定されたフォーム定義ファイルをオープンし、その中に記述されてるあらかじめ決めておいたパラメー　タを取得する。
	 *
     * @param szDefFileName
     *            ：フォーム定義ファイルフルパス
     *            
     * @return true ：正常取得　false  ：正常取得以外
     */
	boolean getRuntimeParamsInDefFile(String szDefFileName)
	{
		// The streams are declared outside the try so the finally block can close them on any
		// exit. The success path closes and nulls each one, so the finally block then has nothing
		// left to do.
		FileInputStream					fis			= null;
		DataInputStream					dis			= null;
		
		try
		{
    		File fDefFile = new File(szDefFileName);
            String                          szDataFileName  = "";
    		String                          szTitle         = "";
    		
    		// A missing file records code 200 and returns false before any field changes,
    		// including m_iUseRuntimeParams.
    		if(!fDefFile.exists())
    		{
    			setErrContents(200, new String[] { getClass().getName(),
    			        "getRuntimeParamsInDefFile" });
    			return false;
    		}// if(!fDefFile.exists())
    		// The whole file is loaded into memory, sized by its length cast to int, and then
    		// parsed from this copy.
    		int iFileSize = (int)fDefFile.length();
    		byte[] byFileData = new byte[iFileSize];
    		fis = new FileInputStream(szDefFileName);
    		// A single read call fills the buffer. The stream is closed immediately so the file
    		// handle is not held during parsing.
    		fis.read(byFileData);
    		fis.close();
    		fis = null;
            
    		// Fixed layout read below: bytes 0–27 skipped, 28–285 the data file name (258 bytes),
    		// 286–414 skipped (129), 415–478 the title (64), 479–571 skipped (93), 572–573 the
    		// flag. After that come sixteen shorts at 574–605 and 29 reserved bytes at 606–634.
    		dis = new DataInputStream(new ByteArrayInputStream(byFileData));
    		//定義ファイルのデータ名を読み込む
            dis.skipBytes(28);
            byte[] byData;
            byData = new byte[258];
            dis.read(byData);
    		// The data file name and the title are decoded before the flag is known. They reach
    		// m_szDataFileName and m_szTitle only when the flag turns out to be ON.
    		szDataFileName = new String(CMyUtil.toUnicodeStrFromNullTermShiftJisStr(byData));
            dis.skip(129);  // "GB(1), "Zero(128) 
    		byData = new byte[64];
    		dis.read(byData);
            szTitle = new String(CMyUtil.toUnicodeStrFromNullTermShiftJisStr(byData));
            dis.skip(93);  // Reserve
		    
            // readShort takes two bytes in big-endian order, and the result goes through
            // CMyUtil.swapEndian. m_iUseRuntimeParams is overwritten with whatever comes out,
            // including values other than 0 and 1, which checkUseRuntimeParamsInDefFile would
            // reject.
            m_iUseRuntimeParams = CMyUtil.swapEndian(dis.readShort());
            // Only exactly 1 copies the block; any other value keeps the caller's settings. The
            // sixteen shorts follow in this order: key break, form set mode, select form, link
            // item, form check, default printer, adjust X, adjust Y, copies, start label,
            // magnification, data type, field conversion, image mode, preview mode, method mode.
            // Adjust values are in tenths, so a raw 25 gives 2.5 mm and -12 gives -1.2 mm.
            if (m_iUseRuntimeParams == iUSERUNTIMEPARAMSINDEFFILE_ON)
            {
                // トル変数使用するかどうか
                // ファイル変数が使用するなら、既に取得済のファイル変数を書き込む
                m_szDataFileName = szDataFileName;
                // タイルが使用するなら、既に取得済のタイトル変数を書き込む
                m_szTitle = szTitle;
                // キーブレーク
                m_iKeyBreak = CMyUtil.swapEndian(dis.readShort());
                // 記述可能なフォームの配置モード
                m_iFormSetMode = CMyUtil.swapEndian(dis.readShort());
                // 使用するフォームの設定
                m_iSelectForm = CMyUtil.swapEndian(dis.readShort());
                // フォーム連動アイテム
                m_iFormLinkItem = CMyUtil.swapEndian(dis.readShort());
                // フォームチェック
                // ※ＰＰＦＰでは使用しない
                m_iFormCheck = CMyUtil.swapEndian(dis.readShort());
                // デフォルトプリンタ
                // ※ＰＰＦＰでは使用しない
                m_iDefPrinter = CMyUtil.swapEndian(dis.readShort());
                //横方向調整値
                m_dAdjustX = (double)(CMyUtil.swapEndian(dis.readShort())) * 0.1d;  // ０．１ｍｍ単位
                //縦方向調整値
                m_dAdjustY = (double)(CMyUtil.swapEndian(dis.readShort())) * 0.1d;  // ０．１ｍｍ単位
                //印刷部数
                m_iNumPage = CMyUtil.swapEndian(dis.readShort());
                //ラベル開始位置
                m_iStartLabel = CMyUtil.swapEndian(dis.readShort());
                //拡大率
                m_iMagnification = CMyUtil.swapEndian(dis.readShort());
                //印刷データタイプ
                m_iDataType = CMyUtil.swapEndian(dis.readShort());
                //フィールド変換
                m_iFieldConversion = CMyUtil.swapEndian(dis.readShort());
                //イメージモード
                m_iImageMode = CMyUtil.swapEndian(dis.readShort());
                //プレビウモード
                m_iPreviewMode = CMyUtil.swapEndian(dis.readShort());
                //タイトル設置モード
                m_iMethodMode = CMyUtil.swapEndian(dis.readShort());
                //予約領域
                byData = new byte[29];
                // The final 29 bytes are stored as m_szReserve2. Values loaded here are not
                // range-checked until checkRuntimeParams runs.
                dis.read(byData);
                m_szReserve2 = new String(CMyUtil.toUnicodeStrFromNullTermShiftJisStr(byData));
            }// if (m_iUseRuntimeParams == iUSERUNTIMEPARAMSINDEFFILE_ON)
            dis.close();
            dis = null;
		}// try
        catch (Exception ioe)
        {
        	// Any exception lands here with code 1000. That includes the EOFException readShort
        	// throws when the file is shorter than the 635-byte layout. Fields assigned before the
        	// failure keep their new values, so a truncated file can leave a mixed state.
        	setErrContents(1000, new String[] { getClass().getName(), "getRuntimeParamsInDefFile" });
        	return false;
		}// catch (Exception ioe)
        finally
        {
        	// A failure while closing is only printed. It changes neither the recorded error nor
        	// the return value.
        	try
        	{
        		if (fis != null)
        		{
        			fis.close();
        		}// if (fis != null)
        		if (dis != null)
        		{
        			dis.close();
        		}// if (dis != null)
        	}// try
        	catch(IOException fin_ioe)
        	{
        		fin_ioe.printStackTrace();
        	}// catch(IOException fin_ioe)
        }// finally
		// Also returns true when the flag is OFF, so callers must check m_iUseRuntimeParams to
		// learn whether any field was replaced.
		return true;
	}// boolean getRuntimeParamsInDefFile(String szDefFileName)
	
	/**
	 * Builds the permission array in a fixed order: print, then change, then copy. Each denied
	 * permission adds its value. With print and copy denied the result is {2052, 16}; with all
	 * three allowed it is an empty array of length 0.
	 */
	public int[] getiTextSecurity()
	{
		// 1 が指定された項目ごとに対応する権限値を格納する
		ArrayList secSetting = new ArrayList();
		if(m_bPrintPermission == bPRINT_NOPERMISIION)
	    {
			secSetting.add(new Integer(2052));
	    }
		if(m_bChangePermission == bCHANGE_NOPERMISIION)
        {
		   secSetting.add(new Integer(8));
        }
	    if(m_bCopyPermission == bCOPY_NOPERMISIION)
	    {
	       secSetting.add(new Integer(16));
	    }
		// The raw list is copied into an int array of the exact size. Each element is unboxed
		// through the Integer cast.
		int[] isecSetting = new int[secSetting.size()];
		for(int i = 0; i < isecSetting.length; i++)
		{
			isecSetting[i] = (Integer)secSetting.get(i);
		}
		return isecSetting;
	}
	
	
	/**
	 * Validates in a fixed order and returns at the first failure, so only the first bad value's
	 * error code is recorded and later checks never run. Order: log mode, encryption, passwords,
	 * permissions, output target, data type, storage folder, print data or data file, definition
	 * file, form settings, adjustments, magnification, copies, start label, title, author,
	 * signing, and finally the definition/data-type pairing.
	 */
	protected boolean checkRuntimeParams()
	{
		//処理ログ
		if(!checkPDFLog(getM_iPDFLog()))
        {
			return false;
        }

		//暗号化レベル
    	if(!checkEncryptionLV(getM_bEncryptionLV()))
    	{
    		return false;
        }// if(!checkEncryptionLV(getM_bEncryptionLV()))

    	//オーナーパスワード
		if(!checkOwnerPassword(getM_szOwnerPassword()))
		{
			return false;
        }// if(!checkOwnerPassword(getM_szOwnerPassword()))
		
		//ユーザパスワード
		if(!checkUserPassword(getM_szUserPassword()))
		{
			return false;
        }// if(!checkUserPassword(getM_szUserPassword()))
		
		//印刷パーミッション
		if(!checkPrintPermissioin(getM_bPrintPermission()))
		{
			return false;
        }// if(!checkPrintPermissioin(getM_bPrintPermission()))
		
		//文章変更パーミッション
		if(!checkChangePermission(getM_bChangePermission()))
		{
			return false;
        }// if(!checkChangePermission(getM_bChangePermission()))
		
		//テキスト・イメージ抽出パーミッション
		if(!checkCopyPermission(getM_bCopyPermission()))
		{
			return false;
        }// if(!checkCopyPermission(getM_bCopyPermission()))
		
		//　出力形態
		if(!checkOutputStyle(getM_bOutputStyle()))
		{
			return false;
        }// if(!checkOutputStyle(getM_bOutputStyle()))
		
		// Only the target selected by the output style is checked. In stream mode an empty PDF
		// file name passes, and in file mode a null m_baos passes.
		if(getM_bOutputStyle() == bOUTPUTSTYLE_STREAM)
        {
            // ①出力形態が「ﾃﾞｰﾀｽﾄﾘｰﾑ」の場合、出力先PDFデータ収納先の存在チェック
			if(!checkBAOS(getM_baos()))
            {
				return false;
            }
        }// if(getM_bOutputStyle() == bOUTPUTSTYLE_STREAM)
		else
        {
            // ②出力先PDFファイル名パラメータの存在チェック
			if(!checkPDFFileName(getM_szPDFFileName()))
            {
				return false;
            }
        }

		//印刷データタイプ指定
		if(!checkDataType(getM_iDataType()))
		{
			return false;
        }// if(!checkDataType(getM_iDataType()))
		
		//データ定義ファイルパス指定
		if(!checkDefDatStrage(getM_szDefDatStrage()))
        {
			return false;
        }
        
		// The four *_NOTFILE codes take the print data branch, where checkPrintData accepts any
		// value. All other codes require the data file name to resolve to an existing file.
		if (getM_iDataType() == iDATATYPE_SJIS_TAB_NOTFILE || 
            getM_iDataType() == iDATATYPE_UTF8_TAB_NOTFILE ||
            getM_iDataType() == iDATATYPE_UTF16BE_TAB_NOTFILE ||
            getM_iDataType() == iDATATYPE_UTF16LE_TAB_NOTFILE)
		{
            // ④印刷データタイプが「画面指定」の場合、印刷データパラメータチェック
			if(!checkPrintData(getM_szPrintData()))
			{
				return false;
            }// if(!checkPrintData(getM_szPrintData()))
		}// if (getM_iDataType() == iDATATYPE_SJIS_TAB_NOTFILE)
		else
		{
            // ③印刷データパラメータパラメータの存在チェック
			if(!checkDataFileName(getM_szDataFileName(), getM_szDefDatStrage(), getM_iDataType(),
					getM_iPDFLog()))
			{
				return false;
            }// if(!checkDataFileName(getM_szDataFileName(), getM_szDefDatStrage(), getM_iDataType())
		}// else
        
        // Resolves the definition file by the same log-mode rule, then requires that it exists, is
        // a file and starts with a recognised header.
        if(!checkDefFileName(getM_szDefFileName(), getM_szDefDatStrage(), getM_iPDFLog()))
        {
        	return false;
        }

		//フォーム選択チェック
		if(!checkSelectForm(getM_iSelectForm()))
		{
			return false;
        }// if(!checkSelectForm(getM_iSelectForm()))
		
		//フォームセットモードチェック
		if(!checkFormSetMode(getM_iFormSetMode()))
		{
			return false;
        }// if(!checkFormSetMode(getM_iFormSetMode()))
		
		//フォーム選択がアイテムの場合のフォーム連動アイテムチェック
		if(getM_iSelectForm() != iFORMSETMODE_1)
        {
			if(!checkFormLinkItem(getM_iFormLinkItem()))
			{
				return false;
            }// if(!checkFormLinkItem(getM_iFormLinkItem()))
        }
		
		//キーブレークチェック
		if(!checkKeyBreak(getM_iKeyBreak()))
		{
			return false;
        }// if(!checkKeyBreak(getM_iKeyBreak()))
		
		//横方向調整値
		if(!checkAdjustX(getM_dAdjustX()))
		{
			return false;
        }// if(!checkAdjustX(getM_dAdjustX()))
		
		//縦方向調整値
		if(!checkAdjustY(getM_dAdjustY()))
		{
			return false;
        }// if(!checkAdjustY(getM_dAdjustY()))
		
		//拡大率
		if(!checkMagnification(getM_iMagnification()))
		{
			return false;
        }// if(!checkMagnification(getM_iMagnification()))
		
		//印刷部数
		if(!checkNumPage(getM_iNumPage()))
		{
			return false;
        }// if(!checkNumPage(getM_iNumPage()))
		
		//ラベル開始位置
		if(!checkStartLabel(getM_iStartLabel()))
		{
			return false;
        }// if(!checkStartLabel(getM_iStartLabel()))
        
		//タイトル名
		if(!checkPDFTitle(getM_szPDFFileTitle()))
        {
			return false;
        }

        //作成者
		if(!checkPDFAuthor(getM_szPDFFileAuthor()))
        {
			return false;
        }

		//電子署名
		if(!checkVSign(getM_bVSign()))
		{
			return false;
        }// if(!checkVSign(getM_bVSign()))
		
		// The password, key file and certificate files are checked only when signing is requested;
		// with bVSIGN_NO they may hold anything.
		if(getM_bVSign() == bVSIGN_YES)
		{
			//電子証明証パスワード
			if(!checkVSignPassword(getM_szVSignPassword()))
			{
				return false;
            }// if(!checkVSignPassword(getM_szVSignPassword()))
			//電子証明証秘密鍵ファイル
			if(!checkVSignPKCS12FileName(getM_szVSignPKCS12FileName()))
			{
				return false;
            }// if(!checkVSignPKCS12FileName(getM_szVSignPKCS12FileName()))
			//電子証明証各証明書ファイル
			if(getPPSysMgr().getUsePDFLibrary() == 0)	
			{
				//VSignX509ファイル
				if(!checkVSignV509FileName(getM_szVSignX509FileName()))
				{
					return false;
	            }// if(!checkVSignV509FileName(getM_szVSignX509FileName()))
				//VSignX509iファイル
				if(!checkVSignV509iFileName(getM_szVSignX509iFileName()))
            	{
					return false;
            	}
			}
			
			
		}// if(getM_bVSign() == bVSIGN_YES)
			// Rebuilds the definition file path with the same rule as checkDefFileName. Because
			// checkPDFLog already limited the mode to these six values, the default branch is not
			// reached in this sequence.
			String szDefFilePath = "";
			switch (getM_iPDFLog())
			{
	            case iPDFLOG_ON:
	            case iPDFLOG_TRYAL:
	            case iPDFLOG_OFF:
	                // For example, "C:/defs/" plus "a.def" gives "C:/defs/a.def", and "C:/defs"
	                // gives the same with a "/" inserted.
	                char cLastWord = getM_szDefDatStrage().charAt(getM_szDefDatStrage().length() - 1);
	                if (cLastWord == '/' || cLastWord == '\\')
	                {
	                	szDefFilePath = getM_szDefDatStrage() + getM_szDefFileName();
	                }// if (cLastWord == '/' || cLastWord == '\\')
	                else
	                {
	                	szDefFilePath = getM_szDefDatStrage() + "/" + getM_szDefFileName();
	                }// else
	                
	                break;
	            case iPDFLOG_FULLPATH_OFF:
	            case iPDFLOG_FULLPATH_ON:
	            case iPDFLOG_FULLPATH_TRYAL:
	            	szDefFilePath = getM_szDefFileName();
	                break;
	                
	            default:
	            	setErrContents(845, new String[] { getClass().getName(),"checkDataFileName" });
	            	return false;
			}// switch (getM_iPDFLog())
			// Runs last because it reads the definition file again. On success it sets a text mode
			// flag on the shared mode object, so an earlier failure leaves that flag untouched.
			if (!checkCombinationDEFAndDataType(szDefFilePath, getM_iDataType()))
			{
				return false;
			}// if (!checkCombinationDEFAndDataType(szDefFilePath, getM_iDataType()))
		return true;			
	}// protected boolean checkRuntimeParams()

	/**
	 * The case labels are byte constants, so the switch compares the raw byte; values 3 and above,
	 * or negative bytes, fall to the default.
	 */
	protected boolean checkEncryptionLV(byte bValue)
	{
		switch (bValue)
		{
            case(bENCRYPTLV_NON):
            case (bENCRYPTLV_40):
            case (bENCRYPTLV_128):
                break;
                
            default:
                setErrContents(800, new String[] { getClass().getName(),
                            "checkEncryptionLV" });
            	return false;
		}
        
		return true;
	}// boolean checkdEncryptionLV(byte bValue)

	/**
	 * Null and empty both pass; the loop does not run for an empty string. A length over 40 gives
	 * 806. Any character outside ASCII 0–9, A–Z and a–z gives 807: "abc_1" fails at '_', and
	 * full-width digits fail as well.
	 */
	protected boolean checkOwnerPassword(String szValue)
	{
		if(szValue == null)
		{ 
			return true;
        }
		if(szValue.length() > iOWNERPASSWORD_MAXLENGTH)
		{
			//最大文字数オーバーエラー
			setErrContents(806, new String[] { getClass().getName(), "checkOwnerPassword" });
			return false;
		}// if(szValue.length() > iOWNERPASSWORD_MAXLENGTH)
		
		char[] chaValue = szValue.toCharArray();
		int iCounter;
		for(iCounter = 0; iCounter < szValue.length(); iCounter++)
		{
	    	if (!((chaValue[iCounter] >= '0' && chaValue[iCounter] <= '9')
	    			|| (chaValue[iCounter] >= 'A' && chaValue[iCounter] <= 'Z')
	    			|| (chaValue[iCounter] >= 'a' && chaValue[iCounter] <= 'z')))
	    	{
	    		//無効文字列エラー
	    		setErrContents(807, new String[] { getClass().getName(), "checkOwnerPassword" });
	    		return false;
	    	}
		}
		return true;
	}// boolean checkOwnerPassword(String szValue)
	
	/**
	 * Same rules as the owner password, with codes 811 for length and 812 for characters.
	 */
	protected boolean checkUserPassword(String szValue)
	{
		if(szValue == null)
		{ 
			return true;
        }
		if(szValue.length() > iUSERPASSWORD_MAXLENGTH)
		{
			//最大文字数オーバーエラー
			setErrContents(811, new String[] { getClass().getName(), "checkUserPassword" });
			return false;
		}// if(szValue.length() > iUSERPASSWORD_MAXLENGTH)
		
		char[] chaValue = szValue.toCharArray();
		int iCounter;
		for(iCounter = 0; iCounter < szValue.length(); iCounter++)
		{
	    	if (!((chaValue[iCounter] >= '0' && chaValue[iCounter] <= '9')
	    			|| (chaValue[iCounter] >= 'A' && chaValue[iCounter] <= 'Z')
	    			|| (chaValue[iCounter] >= 'a' && chaValue[iCounter] <= 'z')))
	    	{
	    		//無効文字列エラー
	    		setErrContents(812, new String[] { getClass().getName(), "checkUserPassword" });
	    		return false;
	    	}// if (!((chaValue[iCounter] >= '0' && chaValue[iCounter] <= '9')
		}// for(iCounter = 0; iCounter < szValue.length(); iCounter++)
		return true;
	}// boolean checkUserPassword(String szValue)
	
	/**
	 * Accepts only 0 or 1 and gives 815 otherwise. The change and copy checks below follow the
	 * same pattern with 820 and 825.
	 */
	protected boolean checkPrintPermissioin(byte bValue)
	{
		switch (bValue)
		{
            case (bPRINT_PERMISIION):
            case (bPRINT_NOPERMISIION):
                break;
            default:
                setErrContents(815, new String[] { getClass().getName(),
                            "checkPrintPermissioin" });
            	return false;
		}// switch (bValue)
		return true;
	}// boolean checkPrintPermissioin(byte bValue)
	
	protected boolean checkChangePermission(byte bValue)
	{
		switch (bValue)
		{
            case (bCHANGE_PERMISIION):
            case (bCHANGE_NOPERMISIION):
                break;
            default:
                setErrContents(820, new String[] { getClass().getName(),
                            "checkChangePermission" });
            	return false;
		}// switch (bValue)
		return true;
	}//boolean checkChangePermission(byte bValue)
	
	protected boolean checkCopyPermission(byte bValue)
	{
		switch (bValue)
		{
            case (bCOPY_PERMISIION):
            case (bCOPY_NOPERMISIION):
                break;
            default:
                setErrContents(825, new String[] { getClass().getName(),
                            "checkCopyPermission" });
            	return false;
		}// switch (bValue)
		return true;
	}// boolean checkCopyPermission(byte bValue)
	
	/**
	 * Any byte other than file (0) or stream (1) gives 830 before the target-specific checks in
	 * checkRuntimeParams can run.
	 */
	protected boolean checkOutputStyle(byte bValue)
	{
		switch (bValue)
		{
            case (bOUTPUTSTYLE_FILE):               
            case (bOUTPUTSTYLE_STREAM):
                break;
            default:
                setErrContents(830, new String[] { getClass().getName(),
                            "checkOutputStyle" });
            	return false;
		}// switch (bValue)
		return true;
	}// boolean checkOutputStyle(byte bValue)
    
	/**
	 * Exactly the twenty declared data type codes pass. Any other int, such as 5 or 212, gives
	 * 220.
	 */
	protected boolean checkDataType(int iValue)
	{
		if(!(iValue == iDATATYPE_SJIS_TAB_NOTFILE)
         && !(iValue == iDATATYPE_SJIS_CSV_TITLE)
         && !(iValue == iDATATYPE_SJIS_CSV_NOTTITLE)
         && !(iValue == iDATATYPE_SJIS_TAB_TITLE)
         && !(iValue == iDATATYPE_SJIS_TAB_NOTTITLE)
         && !(iValue == iDATATYPE_UTF16BE_TAB_NOTFILE)
         && !(iValue == iDATATYPE_UTF16BE_TAB_NOTTITLE)
         && !(iValue == iDATATYPE_UTF16BE_CSV_NOTTITLE)
         && !(iValue == iDATATYPE_UTF16BE_CSV_TTITLE)
         && !(iValue == iDATATYPE_UTF16BE_TAB_TTITLE)
         && !(iValue == iDATATYPE_UTF16LE_TAB_NOTFILE)
         && !(iValue == iDATATYPE_UTF16LE_TAB_NOTTITLE)
         && !(iValue == iDATATYPE_UTF16LE_CSV_NOTTITLE)
         && !(iValue == iDATATYPE_UTF16LE_CSV_TTITLE)
         && !(iValue == iDATATYPE_UTF16LE_TAB_TTITLE)
         && !(iValue == iDATATYPE_UTF8_TAB_NOTFILE)
         && !(iValue == iDATATYPE_UTF8_TAB_NOTTITLE)
         && !(iValue == iDATATYPE_UTF8_CSV_NOTTITLE)
         && !(iValue == iDATATYPE_UTF8_CSV_TTITLE)
         && !(iValue == iDATATYPE_UTF8_TAB_TTITLE))
		{
			//無効文字列エラー
			setErrContents(220, new String[] { getClass().getName(), "checkDATATYPE" });
			return false;
		}
		return true;
	}// boolean checkDataType(int iValue)
		
	
	/**
	 * Accepts any value, including null and empty, so the print data branch of checkRuntimeParams
	 * never fails.
	 */
	protected boolean checkPrintData(String szPrintData)
	{
		return true;
	}// protected boolean checkPrintData(String szPrintData)
	
	/**
	 * Two-argument overload. A null or empty name gives 10020. The relative modes accept the name
	 * without touching disk, while the full-path modes require it to exist (10021) and to be a
	 * regular file (10022).
	 */
	protected boolean checkDataFileName(String szValue, int iPDFLog)
	{
		if(szValue == null || szValue.equals(""))
		{
			//パラメータ無し指定エラー
			setErrContents(10020, new String[] { getClass().getName(), "checkDataFileName" });
			return false;
		}// if(szValue == null || szValue.equals(""))
		switch (iPDFLog)
		{
            case iPDFLOG_ON:
            case iPDFLOG_TRYAL:
            case iPDFLOG_OFF:
                break;
                
            case iPDFLOG_FULLPATH_OFF:
            case iPDFLOG_FULLPATH_ON:
            case iPDFLOG_FULLPATH_TRYAL:
                //データファイルパス存在チェック
                File dataFilePath = new File(szValue);
            	if(!dataFilePath.exists())
            	{
            		//データファイル無しエラー
            		setErrContents(10021, new String[] { getClass().getName(), "checkDataFileName" });
            		return false;
            	}// if(!dataFilePath.exists())
            	if(!dataFilePath.isFile())
            	{
            		//データファイル不正パスエラー
            		setErrContents(10022, new String[] { getClass().getName(), "checkDataFileName" });
            		return false;
            	}// if(!dataFilePath.isFile())
            	break;
            	
            default:
            	//ゼロ・エラー設定
            	setErrContents(845, new String[] { getClass().getName(),
            			"checkDataFileName" });
            	return false;
		}// switch (iPDFLog)
		
		return true;
	}// protected boolean checkDataFileName(String szValue)
	
	/**
	 * In relative modes the data file is looked up inside szDefDatStrage. In full-path modes
	 * szDefName itself is the path. Any other mode gives 845.
	 */
	protected boolean checkDataFileName(String szDefName, String szDefDatStrage, int iDataType, int iPDFLog)
	{
		if(szDefName == null || szDefName.equals(""))
		{
			//パラメータ無し指定エラー
			setErrContents(10020, new String[] { getClass().getName(), "checkDataFileName" });
			return false;
		}// if(szDefName == null || szDefName.equals(""))
		switch (iPDFLog)
		{
            case iPDFLOG_ON:
            case iPDFLOG_TRYAL:
            case iPDFLOG_OFF:
                // Only the sixteen file-based codes are checked here. A *_NOTFILE code reaches the
                // default branch and passes without any disk check.
                switch (iDataType)
                {
                    case iDATATYPE_SJIS_CSV_TITLE:
                    case iDATATYPE_SJIS_CSV_NOTTITLE:
                    case iDATATYPE_SJIS_TAB_TITLE:
                    case iDATATYPE_SJIS_TAB_NOTTITLE:
                    case iDATATYPE_UTF16BE_TAB_NOTTITLE:                   
                    case iDATATYPE_UTF16BE_CSV_NOTTITLE:
                    case iDATATYPE_UTF16BE_TAB_TTITLE:
                    case iDATATYPE_UTF16BE_CSV_TTITLE:
                    case iDATATYPE_UTF16LE_TAB_NOTTITLE:
                    case iDATATYPE_UTF16LE_CSV_NOTTITLE:
                    case iDATATYPE_UTF16LE_TAB_TTITLE:
                    case iDATATYPE_UTF16LE_CSV_TTITLE:
                    case iDATATYPE_UTF8_TAB_NOTTITLE:
                    case iDATATYPE_UTF8_CSV_NOTTITLE:
                    case iDATATYPE_UTF8_TAB_TTITLE:
                    case iDATATYPE_UTF8_CSV_TTITLE:
                    {
                        // An empty storage string returns false here without calling
                        // setErrContents.
                        if(szDefDatStrage == null || szDefDatStrage.equals(""))
                        {
                            //処理異常エラー
                            return false;
                        }// if(szDefDatStrage == null || szDefDatStrage.equals(""))

                        //データファイルパス存在チェック
                        File dataFilePath = new File(szDefDatStrage);
                        // The storage path must exist before the file name is joined to it, so a
                        // missing folder reports 10021 rather than a missing file.
                        if(!dataFilePath.exists())
                        {
                            //データファイル無しエラー
                            setErrContents(10021, new String[] { getClass().getName(), "checkDataFileName" });
                            return false;
                        }// if(!dataFilePath.exists())

                        //最後の文字からデータファイル名の連接方法指定
                        String szNewDataFilePath = szDefDatStrage;
                        // A separator is added only when the folder does not already end in one.
                        // "D:\data" plus "in.csv" gives "D:\data/in.csv", while "D:\data\" gives
                        // "D:\data\in.csv".
                        if ((szDefDatStrage.charAt(szDefDatStrage.length() - 1) != '\\')
                                && (szDefDatStrage.charAt(szDefDatStrage.length() - 1) != '/'))
                        {
                            //データファイル名（定義ファイルから取得）の連接
                            szNewDataFilePath += "/" + szDefName;
                        }// if ((szDefDatStrage.charAt(szDefDatStrage.length() - 1) != '\\')
                        else
                        {
                            //データファイル名（取得）の連接
                            szNewDataFilePath += szDefName;
                        }// else

                        //データファイルパス存在チェック
                        dataFilePath = new File(szNewDataFilePath);
                        // The joined path must exist (10021) and must be a regular file rather
                        // than a folder (10022).
                        if(!dataFilePath.exists())
                        {
                            //データファイル無しエラー
                            setErrContents(10021, new String[] { getClass().getName(), "checkDataFileName" });
                            return false;
                        }// if(!dataFilePath.exists())
                        if(!dataFilePath.isFile())
                        {
                            //データファイル不正パスエラー
                            setErrContents(10022, new String[] { getClass().getName(), "checkDataFileName" });
                            return false;
                        }// if(!dataFilePath.isFile())
                    }// case iDATATYPE_SJIS_CSV_TITLE:
                    break;

                    default:
                    break;
                }// switch (iDataType)
            break;

            // Here the name is used as given, so a relative name resolves against the process
            // working directory, not against the storage folder.
            case iPDFLOG_FULLPATH_OFF:
            case iPDFLOG_FULLPATH_ON:
            case iPDFLOG_FULLPATH_TRYAL:
            {
                //データファイルパス存在チェック
                File dataFilePath = new File(szDefName);
                if(!dataFilePath.exists())
                {
                    //データファイル無しエラー
                    setErrContents(10021, new String[] { getClass().getName(), "checkDataFileName" });
                    return false;
                }// if(!dataFilePath.exists())
                if(!dataFilePath.isFile())
                {
                    //データファイル不正パスエラー
                    setErrContents(10022, new String[] { getClass().getName(), "checkDataFileName" });
                    return false;
                }// if(!dataFilePath.isFile())
            }// case iPDFLOG_FULLPATH_OFF:
            break;

            default:
            {
                //ゼロ・エラー設定
                setErrContents(845, new String[] {
                        getClass().getName(),
                        "checkDataFileName" });
                return false;
            }// default:
		}// switch (iPDFLog)

		return true;
	}// protected boolean checkDataFileName(String szDefName, String szDefDatStrage, int iDataType, int iPDFLog)

	/**
	 * フォーム定義ファイル名チェック
	 * 
	 * @param szValue
	 * @param szDefDatStrage
	 * @param iPDFLog
	 * @return
	 */
	protected boolean checkDefFileName(String szValue, String szDefDatStrage, int iPDFLog)
	{
		// An empty or null name gives 12000 before any path is built.
		if(szValue == null || szValue.equals(""))
        {
			setErrContents(12000, new String[] { getClass().getName(), "checkDefFileName" });
			return false;
        }

		String szDefFilePath = "";
		switch (iPDFLog)
		{
            case iPDFLOG_ON:
            case iPDFLOG_TRYAL:
            case iPDFLOG_OFF:
                // This reads the last character of the storage path, which assumes
                // checkDefDatStrage has already rejected an empty value, as checkRuntimeParams
                // does.
                char cLastWord = szDefDatStrage.charAt(szDefDatStrage.length() - 1);
                if (cLastWord == '/' || cLastWord == '\\')
                {
                	szDefFilePath = szDefDatStrage + szValue;
                }// if (cLastWord == '/' || cLastWord == '\\')
                else
                {
                	szDefFilePath = szDefDatStrage + "/" + szValue;
                }// else
                
                break;
            case iPDFLOG_FULLPATH_OFF:
            case iPDFLOG_FULLPATH_ON:
            case iPDFLOG_FULLPATH_TRYAL:
            	szDefFilePath = szValue;
                break;
                
            default:
            	//ゼロ・エラー設定
            	setErrContents(845, new String[] { getClass().getName(),
            			"checkDataFileName" });
            	return false;
		}// switch (iPDFLog)
		// A missing path gives 12001, and a path that names a folder gives 12002.
		File defFile = new File(szDefFilePath);
		if (!defFile.exists())
		{
			//ゼロ・エラー設定.DefFileはありません。
			setErrContents(12001, new String[] { getClass().getName(), "checkDefFileName"});
			return false;
		}// if (!defFile.exists())
		if (!defFile.isFile())
		{
			//ゼロ・エラー設定.パスはフォルダです。
			setErrContents(12002, new String[] { getClass().getName(), "checkDefFileName" });
			return false;
		}// if (!defFile.isFile())
		
		FileInputStream fip = null;
		try
		{
			// Reads exactly the first 19 bytes. A shorter file gives 12003.
			fip = new FileInputStream(new File(szDefFilePath));
			byte[] bDefHeaderID = new byte[19];
			int iReadByteNum = fip.read(bDefHeaderID);
			if (iReadByteNum != bDefHeaderID.length)
			{
				//ゼロ・エラー設定.DefFileは異常
				setErrContents(12003, new String[] { getClass().getName(), "checkDefFileName" });
				return false;
			}// if (iReadByteNum != bDefHeaderID.length)
			// The bytes are decoded with the platform default charset. trim() removes trailing
			// spaces and NUL bytes, so a shorter identifier padded to 19 bytes still matches one
			// of the two accepted literals. Any other header gives 12003.
			String szDefHeaderID = new String(bDefHeaderID).trim();
			if (!(szDefHeaderID.equals("JBCC:PrintPro") || szDefHeaderID.equals("PrintPro")))
			{
				//ゼロ・エラー設定.DefFileは異常
				setErrContents(12003, new String[] { getClass().getName(), "checkDefFileName" });
				return false;
			}// if (!(szDefHeaderID.equals("JBCC:PrintPro") || szDefHeaderID.equals("PrintPro")))
		}// try
		catch (Exception e)
		{
			//処理異常エラー
			setErrContents(200, new String[] { getClass().getName(), "checkDefFileName" });
			return false;
		}// catch (Exception e)
		finally
		{
			// The stream is closed on every path, including the early false returns inside the
			// try.
			if (fip != null)
			{
				try
				{
					fip.close();
				}// try
				catch (IOException e)
				{
					e.printStackTrace();
				}// catch (IOException e)
			}// if (fip != null)
		}// finally
		
		return true;
	}// protected boolean checkDefFileName(String szValue, String szDefDatStrage, int iPDFLog)

	
	/**
	 * Only negative values fail, with 410. Zero is accepted, and it is also the default.
	 */
	protected boolean checkSelectForm(int iValue)
	{
		if(iValue < 0)
		{
			//無効文字列エラー
			setErrContents(410, new String[] { getClass().getName(), "checkSelectForm" });
			return false;
		}
		return true;
	}// boolean checkSelectForm(int iValue)
		
	/**
	 * The five break-only cases work as an allow-list. Any other mode gives 415.
	 */
	protected boolean checkFormSetMode(int iValue)
	{
		switch (iValue)
		{
            case (iFORMSETMODE_NOTSWITCH):
                break;
            case(iFORMSETMODE_1):
                break;
            case(iFORMSETMODE_2):
                break;
            case(iFORMSETMODE_3):
                break;
            case(iFORMSETMODE_11):
                break;
            default:
                setErrContents(415, new String[] { getClass().getName(),
                            "checkFormSetMode" });
            	return false;
		}// switch (iValue)
		return true;
	}// checkFormSetMode(int iValue)
	
	/**
	 * Negative link items give 420. This check runs only when the selected form is not 1.
	 */
	protected boolean checkFormLinkItem(int iValue)
	{
		if(iValue < 0)
		{
			//無効文字列エラー
			setErrContents(420, new String[] { getClass().getName(), "checkFormLinkItem" });
			return false;
		}
		return true;
	}// boolean checkFormLinkItem(int iValue)
		
	/**
	 * Negative key break values give 425. Zero passes and is the default.
	 */
	protected boolean checkKeyBreak(int iValue)
	{
		if(iValue < 0)
		{
			//無効文字列エラー
			setErrContents(425, new String[] { getClass().getName(), "checkKeyBreak" });
			return false;
		}
		return true;
	}// boolean checkKeyBreak(int iValue)
		
	/**
	 * Below -99.9 gives 10001 and above 99.9 gives 10002. Both limits themselves pass.
	 */
	protected boolean checkAdjustX(double dValue)
	{
		if(dValue < dADJUSTX_MIN)
		{
			//横方向調整値不正パラメータエラー
			setErrContents(10001, new String[] { getClass().getName(), "checkAdjustX" });
			return false;
		}
		if(dValue > dADJUSTX_MAX)
		{
			//横方向調整値不正パラメータエラー
			setErrContents(10002, new String[] { getClass().getName(), "checkAdjustX" });
			return false;
		}
		return true;
	}// boolean checkAdjustX(double dValue)
		
	/**
	 * Below -99.9 gives 10006 and above 99.9 gives 10007, so the Y codes can be told apart from
	 * the X codes.
	 */
	protected boolean checkAdjustY(double dValue)
	{
		if(dValue < dADJUSTY_MIN)
		{
			//縦方向調整値不正パラメータエラー
			setErrContents(10006, new String[] { getClass().getName(), "checkAdjustY" });
			return false;
		}
		if(dValue > dADJUSTY_MAX)
		{
			//縦方向調整値不正パラメータエラー
			setErrContents(10007, new String[] { getClass().getName(), "checkAdjustY" });
			return false;
		}
		return true;
	}// boolean checkAdjustY(double dValue)
		
	/**
	 * 10 and 400 pass. Smaller values give 441 and larger values give 442.
	 */
	protected boolean checkMagnification(int iValue)
	{
		if(iValue < iMAGUNIFICATION_MIN)
		{
			//拡大率設定不正エラー
			setErrContents(441, new String[] { getClass().getName(), "checkMagnification" });
			return false;
		}
		if(iValue > iMAGUNIFICATION_MAX)
		{
			//拡大率設定エラー
			setErrContents(442, new String[] { getClass().getName(), "checkMagnification" });
			return false;
		}
		return true;
	}// boolean checkMagnification(int iValue)
	
	/**
	 * Zero and negative copy counts give 445, so at least 1 copy is required.
	 */
	protected boolean checkNumPage(int iValue)
	{
		if(iValue <= 0)
		{
			//無効文字列エラー
			setErrContents(445, new String[] { getClass().getName(), "checkNumPage" });
			return false;
		}
		return true;
	}// boolean checkNumPage(int iValue)
		
	/**
	 * Label positions start at 1. A value of 0 or below gives 450.
	 */
	protected boolean checkStartLabel(int iValue)
	{
		if(iValue <= 0)
		{
			//無効文字列エラー
			setErrContents(450, new String[] { getClass().getName(), "checkStartLabel" });
			return false;
		}
		return true;
	}// boolean checkStartLabel(int iValue)
		
	/**
	 * Counts UTF-16 chars, not bytes. 1500 characters pass and 1501 give 455.
	 */
	protected boolean checkPDFTitle(String szPDFTitle)
	{
		if(szPDFTitle == null)
        {
			return true;
        }
		if(szPDFTitle.length() > 1500)
		{
			//無効文字列エラー
			setErrContents(455, new String[] { getClass().getName(), "checkPDFTitle" });
			return false;
		}//if(szPDFTitle.length() > 1500)
		return true;
	}// protected boolean checkPDFTitle(String szPDFTitle)
		
	/**
	 * Null gives 471, empty gives 472, and a path that is not an existing directory gives 473, so
	 * a file path is rejected too.
	 */
	protected boolean checkDefDatStrage(String szValue)
	{
		if(szValue == null)
		{
			//パラメータnull指定ｚエラー
			setErrContents(471, new String[] { getClass().getName(), "checkDefDatStrage" });
			return false;
		}// if(szValue == null)
		if(szValue.equals(""))
		{
			//パラメータ empty指定ｚエラー
			setErrContents(472, new String[] { getClass().getName(),
                    "checkDefDatStrage" });
			return false;
		}// if(szValue.equals(""))
		if(!new File(szValue).isDirectory())
		{
			//パラメータ 存在しないフォルダ・フルパス指定エラー
			setErrContents(473, new String[] { getClass().getName(),
                    "checkDefDatStrage" });
			return false;
		}// if(!new File(szValue).isDirectory())
		return true;
	}//protected boolean checkDefDatStrage(String szValue)
	
	/**
	 * Strips the last path segment and checks the folder that remains. "C:\out\a.pdf" becomes
	 * "C:/out/a.pdf", splits into "C:", "out" and "a.pdf", and leaves "C:/out/". "/tmp/a.pdf"
	 * leaves "/tmp/" because the leading empty segment is kept.
	 */
	protected boolean checkPDFFileName(String szValue)
	{
		if(szValue == null || szValue.equals(""))
		{
			//パラメータ無し指定エラー
			setErrContents(10030, new String[] { getClass().getName(), "checkPDFFileName" });
			return false;
		}// if(szValue == null || szValue.equals(""))
		
		String szPDFFileNamePath = new String(szValue);
		// Backslashes are turned into '/' first so both separator styles split the same way.
		String szNewPDFPath = szPDFFileNamePath.replace('\\', '/');
		String[] szDefPDFPath = szNewPDFPath.split("/");
		szNewPDFPath = "";
		for(int i = 0; i < (szDefPDFPath.length - 1) ; i++)
		{
			szNewPDFPath += szDefPDFPath[i] + "/";
		}// for(int i = 0; i < szDefPDFPath.length - 1 ; i++)
		
		//PDFファイルパス存在チェック
		File pdfFilePath = new File(szNewPDFPath);
		// The parent must exist (10031) and be a directory (10032). The PDF file itself may or may
		// not exist yet.
		if(!pdfFilePath.exists())
		{
			//PDFファイル無しエラー
			setErrContents(10031, new String[] { getClass().getName(), "checkPDFFileName" });
			return false;
		}// if(!pdfFilePath.exists())
		if(!pdfFilePath.isDirectory())
		{
			//PDFファイル不正パスエラー
			setErrContents(10032, new String[] { getClass().getName(), "checkPDFFileName" });
			return false;
		}// if(!pdfFilePath.isDirectory())
		
		return true;
	}// protected boolean checkPDFFileName(String szValue)
	
	protected boolean checkBAOS(ByteArrayOutputStream baosValue)
	{
		// A null stream gives 10035. In stream mode the caller must provide it through setM_baos
		// before validation.
		if(baosValue == null)
		{
			//パラメータ無し指定エラー
			setErrContents(10035, new String[] { getClass().getName(), "checkBAOS" });
			return false;
		}// if(baosValue == null)
		if(!(baosValue instanceof ByteArrayOutputStream))
		{
			setErrContents(10036, new String[] { getClass().getName(), "checkBAOS" });
			return false;
		}
		return true;
	}// protected boolean checkBAOS(ByteArrayOutputStream baosValue)
		
	/**
	 * Only 0 and 1 pass. Any other byte gives 960 and skips the signing detail checks.
	 */
	protected boolean checkVSign(byte bValue)
	{
		switch (bValue)
		{
            case (bVSIGN_NO):
            case (bVSIGN_YES):
            	break;
            
            default:
            	setErrContents(960, new String[] { getClass().getName(), "checkVSign" });
            	return false;
		}// switch (bValue)
		return true;
	}// protected boolean checkVSign(byte bValue)
	
	/**
	 * Null gives 981, but an empty password passes. Lengths up to 300 pass, and 301 or more give
	 * 982.
	 */
	protected boolean checkVSignPassword(String szValue)
	{
		if(szValue == null)
		{
			//パラメータ無し指定エラー
			setErrContents(981, new String[] { getClass().getName(), "checkVSignPassword" });
			return false;
		}// if(szValue == null)
		
		if(szValue.length() > iVSIGNPASSWORD_MAXLENGTH)
		{
			//無効文字列エラー
			setErrContents(982, new String[] { getClass().getName(), "checkVSignPassword" });
			return false;
		}//if(szValue.length() > iVSIGNPASSWORD_MAXLENGTH)
		return true;
	}// protected boolean checkVSignPassword(String szValue)
		
	/**
	 * Null gives 901. Only existence is tested, so a path naming an existing folder also passes.
	 */
	protected boolean checkVSignPKCS12FileName(String szValue)
	{
		if(szValue == null)
		{
			//パラメータ無し指定エラー
			setErrContents(901, new String[] { getClass().getName(), "checkVSignPKCS12FileName" });
			return false;
		}// if(szValue == null)
		//秘密鍵ファイルパス存在チェック
		File vSignPKCS12FilePath = new File(szValue);
		if(!vSignPKCS12FilePath.exists())
		{
			//秘密鍵ファイル無しエラー
			setErrContents(902, new String[] { getClass().getName(), "checkVSignPKCS12FileName" });
			return false;
		}// if(!vSignPKCS12FilePath.exists())
		return true;
	}// protected boolean checkVSignPKCS12FileName(String szValue)
		
	/**
	 * Null gives 905 and a missing path gives 906. This is the same existence-only test as for the
	 * key file.
	 */
	protected boolean checkVSignV509iFileName(String szValue)
	{
		if(szValue == null)
		{
			//パラメータ無し指定エラー
			setErrContents(905, new String[] { getClass().getName(), "checkVSignV509iFileName" });
			return false;
		}// if(szValue == null)
		//各ファイルパス存在チェック
		File pdfFilePath = new File(szValue);
		if(!pdfFilePath.exists())
		{
			//各ファイル無しエラー
			setErrContents(906, new String[] { getClass().getName(), "checkVSignV509iFileName" });
			return false;
		}// if(!pdfFilePath.exists())
		return true;
	}// protected boolean checkVSignV509iFileName(String szValue)

	/**
	 * Null gives 921 and a missing path gives 922.
	 */
	protected boolean checkVSignV509FileName(String szValue)
	{
		if(szValue == null)
		{
			//パラメータ無し指定エラー
			setErrContents(921, new String[] { getClass().getName(), "checkVSignV509iFileName" });
			return false;
		}// if(szValue == null)
		//各ファイルパス存在チェック
		File pdfFilePath = new File(szValue);
		if(!pdfFilePath.exists())
		{
			//各ファイル無しエラー
			setErrContents(922, new String[] { getClass().getName(), "checkVSignV509iFileName" });
			return false;
		}// if(!pdfFilePath.exists())
		return true;
	}// protected boolean checkVSignV509FileName(String szValue)
	/**
	 * 処理ログ
	 * @param iValue
	 * @return
	 */
	protected boolean checkPDFLog(int iValue)
	{
		// The six accepted values come in pairs of relative and full-path variants. Anything else,
		// including 2 or 102, gives 845.
		switch (iValue)
		{
            case iPDFLOG_ON:
            case iPDFLOG_FULLPATH_ON:
                break;
                
            case iPDFLOG_OFF:
            case iPDFLOG_FULLPATH_OFF:
                break;
                
            case iPDFLOG_TRYAL:
            case iPDFLOG_FULLPATH_TRYAL:
                break;
                
            default:
            	//ゼロ・エラー設定
            	setErrContents(845, new String[] { getClass().getName(),
            			"checkPDFLog" });
            	return false;
		}// switch (iValue)
		return true;
	}// protected boolean checkPDFLog(int iValue)
	
	/**
	 * 定義ファイルにパラメータを使用するのかチェックする
	 * @param iValue
	 * @return true
	 */
	protected boolean checkUseRuntimeParamsInDefFile(int iValue)
	{
		// Accepts 0 or 1 and gives 475 for anything else, such as a raw definition file flag of 2.
		switch (iValue)
		{
            case (iUSERUNTIMEPARAMSINDEFFILE_OFF):
                break;

            case (iUSERUNTIMEPARAMSINDEFFILE_ON):
                break;

            default:
                setErrContents(475, new String[] { getClass().getName(), "checkUseRuntimeParamsInDefFile" });
                return false;
		}// switch (iValue)
		return true;
	}//protected boolean checkUseRuntimeParamsInDefFile(int iValue)
	
	/**
	 * Accepts 0 or 1 and gives 480 otherwise.
	 */
	protected boolean checkFieldConversion(int iValue)
	{
		switch (iValue)
		{
            case(iFieldConversion_ON):
                break;
            case(iFieldConversion_OFF):
                break;
            default:
                setErrContents(480, new String[] { getClass().getName(),
                "checkFieldConversion" });
                return false;
		}
		return true;
	}// protected boolean checkFieldConversion(int iValue)
	
	/**
	 * Same 1500-character rule as the title, with code 460. The default author is null, which
	 * passes.
	 */
	protected boolean checkPDFAuthor(String szPDFFileAuthor)
	{
		if(szPDFFileAuthor == null)
        {
			return true;
        }
		if(szPDFFileAuthor.length() > 1500)
		{
			//無効文字列エラー
			setErrContents(460, new String[] { getClass().getName(), "checkPDFAuthor" });
			return false;
		}//if(szPDFFileAuthor.length() > 1500)
		return true;
	}

    /**
     * Same 1500-character rule, with code 485. Null passes.
     */
    protected boolean checkPDFSubTitle(String szPDFFileSubTitle)
    {
        if(szPDFFileSubTitle == null)
        {
            return true;
        }
        if(szPDFFileSubTitle.length() > 1500)
        {
            //無効文字列エラー
            setErrContents(485, new String[] { getClass().getName(), "checkPDFSubTitle" });
            return false;
        }//if(szPDFFileSubTitle.length() > 1500)
        return true;
    }
    
	/**
	 * 【指定パラメータ】nullとempty判断
	 * 
	 * @param szValue
	 *            ：チェック文字列
	 * 
	 * @return true ： null あるいは　empty false ：null あるいは　empty無い場合
	 */
	private boolean checkNullOrBlank(String szValue)
	{
		// Returns true for null or "". Whitespace is not trimmed, so " " returns false.
		if(szValue == null)
        {
			return true;
        }
		if(szValue.equals(""))
        {
			return true;
        }
        
		return false;
	}

    /**
     * フルパスを生成する。
     * @param szDirectoryPath
     * @param szFileName
     * @return
     */
	protected String createFullPath(String szDirectoryPath, String szFileName)
	{
		// An empty folder returns the file name unchanged, and an empty file name returns the
		// folder. Otherwise a '/' is inserted only when missing, so "logs" and "a.txt" give
		// "logs/a.txt" while "logs\" gives "logs\a.txt".
		String szFullPath;
		if (szDirectoryPath == null || szDirectoryPath.equals(""))
		{
			return szFileName;
		}// if (szDirectoryPath == null || szDirectoryPath.equals(""))
		if (szFileName == null || szFileName.equals(""))
		{
			return szDirectoryPath;
		}// if (szFileName == null || szFileName.equals(""))
		char cLastWord = szDirectoryPath.charAt(szDirectoryPath.length() - 1);
		if (cLastWord == '/' || cLastWord == '\\')
		{
			szFullPath = szDirectoryPath + szFileName;
		}// if (cLastWord == '/' || cLastWord == '\\')
		else
		{
			szFullPath = szDirectoryPath + '/' + szFileName;
		}// else
		return szFullPath;
	}// protected String createFullPath(String szDirectoryPath, String szFileName)
	
	protected boolean checkDataFileFullPath(String szDataFileFullPath)
	{
		// Returns false for empty, missing or non-file paths without recording an error code, so
		// the caller must report the failure itself.
		if (szDataFileFullPath == null || szDataFileFullPath.equals(""))
		{
			return false;
		}// if (szDataFileFullPath == null || szDataFileFullPath.equals(""))
		//データファイルパス存在チェック
		File dataFile = new File(szDataFileFullPath);
		if(!dataFile.exists())
    	{
    		return false;
    	}// if(!dataFile.exists())
    	if(!dataFile.isFile())
    	{
    		return false;
    	}// if(!dataFile.isFile())
		return true;
	}// protected boolean checkDataFileFullPath(String szDataFileFullPath)
	
	protected boolean checkDefFileFullPath(String szDefFileFullPath)
	{
		// Same existence and regular-file test as for the data file, also without recording an
		// error code.
		if (szDefFileFullPath == null || szDefFileFullPath.equals(""))
		{
			return false;
		}// if (szDefFileFullPath == null || szDefFileFullPath.equals(""))
		//定義ファイルパス存在チェック
		File dataFile = new File(szDefFileFullPath);
		if(!dataFile.exists())
    	{
    		return false;
    	}// if(!dataFile.exists())
    	if(!dataFile.isFile())
    	{
    		return false;
    	}// if(!dataFile.isFile())
		return true;
	}// protected boolean checkDefFileFullPath(String szDefFileFullPath)

	////////////////////////////////////////////////////////////////////////////////////
	//  protected boolean checkCombinationDEFAndDataType(String szDefFilePath, int iDataType)
	// 【処理概要】
	//    定義ファイルの文字コード種別と印刷データタイプが一致かどうかを判断
	// 【パラメータ：】
	//    String szDefFilePath : 定義ファイルPATH
	//    int iDataType : 印刷データタイプ
	// 【戻り値】 true ： 一致  false ： 不一致・処理異常
	////////////////////////////////////////////////////////////////////////////////////
	protected boolean checkCombinationDEFAndDataType(String szDefFilePath, int iDataType)
	{
		// A null path gives 12000, the same code checkDefFileName uses for an empty name.
		if (szDefFilePath == null)
		{
			//ゼロ・エラー設定.定義ファイルパスが渡していない
			setErrContents(12000, new String[] { getClass().getName(),
			"checkCombinationDEFAndDataType" });
			return false;
		}// if (szDefFilePath == null)
		//定義ファイルから変動データフォーマットを取得
		File deffile = new File(szDefFilePath);
		if (!deffile.exists())
		{			
			//ゼロ・エラー設定.定義ファイルはありません
			setErrContents(12001, new String[] { getClass().getName(), "checkCombinationDEFAndDataType"});
			return false;
		}
		// Twenty bytes are read: the 19-byte header area checked by checkDefFileName and the
		// following byte at index 19, which selects the accepted data type group.
		byte[] bDefData = new byte[20];
		FileInputStream fis = null;
		try
		{
			fis =new FileInputStream(deffile);
			// A file shorter than 20 bytes and a read exception both give 12002.
			int icount = fis.read(bDefData);
			if (icount != bDefData.length)
			{
				//ゼロ・エラー設定.定義ファイルが読み込めない
				setErrContents(12002, new String[] { getClass().getName(), "checkCombinationDEFAndDataType" });
				return false;
			}// if (icount != bDefData.length)
		}// try
		catch (Exception e)
		{
			//ゼロ・エラー設定.定義ファイルが読み込めない
			setErrContents(12002, new String[] { getClass().getName(), "checkCombinationDEFAndDataType" });
			return false;
		}// catch (Exception)
		finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
				}// try
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}// if (fis !=null)
		}// finally

		// Shift-JIS data types accept a byte of 0 to 3 and set the mode flag to 1. All Unicode
		// types accept only 4 and set it to 2. So type 211 with byte 4 gives flag 2 and true,
		// while type 2 with byte 4 gives 12251 and leaves the flag unchanged.
		switch (iDataType)
		{
            case iDATATYPE_SJIS_TAB_NOTFILE :
            case iDATATYPE_SJIS_CSV_TITLE:
            case iDATATYPE_SJIS_CSV_NOTTITLE:
            case iDATATYPE_SJIS_TAB_TITLE:
            case iDATATYPE_SJIS_TAB_NOTTITLE:
            {
                // Every branch of this inner switch returns, so control never falls through into
                // the Unicode group.
                switch (bDefData[19])
                {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    {
                        //フラグを立てる
                        getPPSysMgr().getPrintProMode().setM_bMode_Text_FixPich((byte)1);
                    }// case 0:
                    return true;
                    default:
                    {
                        //
                        // ＤＥＦファイルの文字コード種別とデータファイルが
                        // 一致してない
                        //
                        setErrContents(12251, new String[] { getClass().getName(), "checkCombinationDEFAndDataType"});
                        return false;
                    }// default:
                }// switch (bDefData[19])
            }// case iDATATYPE_SJIS_TAB_NOTFILE :

            case iDATATYPE_UTF16BE_TAB_NOTFILE: 
            case iDATATYPE_UTF16LE_TAB_NOTFILE: 
            case iDATATYPE_UTF8_TAB_NOTFILE: 
            case iDATATYPE_UTF16BE_TAB_NOTTITLE:                   
            case iDATATYPE_UTF16BE_CSV_NOTTITLE:
            case iDATATYPE_UTF16BE_TAB_TTITLE:
            case iDATATYPE_UTF16BE_CSV_TTITLE:
            case iDATATYPE_UTF16LE_TAB_NOTTITLE:
            case iDATATYPE_UTF16LE_CSV_NOTTITLE:
            case iDATATYPE_UTF16LE_TAB_TTITLE:
            case iDATATYPE_UTF16LE_CSV_TTITLE:
            case iDATATYPE_UTF8_TAB_NOTTITLE:
            case iDATATYPE_UTF8_CSV_NOTTITLE:
            case iDATATYPE_UTF8_TAB_TTITLE:
            case iDATATYPE_UTF8_CSV_TTITLE:
            {
                // Any byte other than 4 gives 12250, which is distinct from 12251 so the log shows
                // which side mismatched.
                switch (bDefData[19])
                {
                    case 4:
                    {
                        //フラグを立てる
                        getPPSysMgr().getPrintProMode().setM_bMode_Text_FixPich((byte)2);
                        return true;
                    }
                    default:
                    {
                        //
                        // ＤＥＦファイルの文字コード種別とデータファイルが
                        // 一致してない
                        //
                        setErrContents(12250, new String[] { getClass().getName(), "checkCombinationDEFAndDataType"});
                        return false;
                    }// default:
                }// switch (bDefData[19])
            }// case iDATATYPE_UTF16BE_TAB_NOTFILE:
            // Data type codes outside both groups give 220, the same code checkDataType uses.
            default:
            {
                //
                // 印刷データタイプが不正
                //
                setErrContents(220, new String[] { getClass().getName(), "checkCombinationDEFAndDataType"});
                return false;
            }// default:
		}// switch (iDataType)
	}// protected boolean checkCombinationDEFAndDataType(String szDefFilePath, int iDataType)

    
	/**
	 * The setters store values as given without validation. A bad value is only caught when
	 * checkRuntimeParams runs.
	 */
	public String getM_szOwnerPassword()
	{
		return m_szOwnerPassword;
	}// public String getM_szOwnerPassword()
	public void setM_szOwnerPassword(String mSzOwnerPassword)
	{
		m_szOwnerPassword = mSzOwnerPassword;
	}// public void setM_szOwnerPassword(String mSzOwnerPassword)
	/**
	 * @return
	 * m_szUserPassword
	 */
	public String getM_szUserPassword()
	{
		return m_szUserPassword;
	}// public String getM_szUserPassword()
	/**
	 * @param szUserPassword
	 * UserPassword
	 */
	public void setM_szUserPassword(String szUserPassword)
	{
		m_szUserPassword = szUserPassword;
	}// public void setM_szUserPassword(String szUserPassword)
	/**
	 * @return
	 * m_szVSignPassword
	 */
	public String getM_szVSignPassword()
	{
		return m_szVSignPassword;
	}// public String getM_szVSignPassword()
	/**
	 * @param szVSignPassword
	 * VSignPassword
	 */
	public void setM_szVSignPassword(String szVSignPassword)
	{
		m_szVSignPassword = szVSignPassword;
	}// public void setM_szVSignPassword(String szVSignPassword)
	/**
	 * @return
	 * m_szVSignPKCS12FileName
	 */
	public String getM_szVSignPKCS12FileName()
	{
		return m_szVSignPKCS12FileName;
	}// public String getM_szVSignPKCS12FileName()
	/**
	 * @param szVSignPKCS12FileName
	 * VSignPKCS12FileName
	 */
	public void setM_szVSignPKCS12FileName(String szVSignPKCS12FileName)
	{
		m_szVSignPKCS12FileName = szVSignPKCS12FileName;
	}// public void setM_szVSignPKCS12FileName(String szVSignPKCS12FileName)
	/**
	 * @return
	 * m_szVSignX509iFileName
	 */
	public String getM_szVSignX509iFileName()
	{
		return m_szVSignX509iFileName;
	}// public String getM_szVSignX509iFileName()
	public void setM_szVSignX509iFileName(String szVSignX509iFileName)
	{
		m_szVSignX509iFileName = szVSignX509iFileName;
	}// public void setM_szVSignX509iFileName(String szVSignX509iFileName)
	
	public String getM_szVSignX509FileName()
	{
		return m_szVSignX509FileName;
	}// public String getM_szVSignX509FileName()
	public void setM_szVSignX509FileName(String szVSignX509FileName)
	{
		m_szVSignX509FileName = szVSignX509FileName;
	}// public void setM_szVSignX509FileName(String szVSignX509FileName)
	/**
	 * @return
	 * m_bPrintPermission
	 */
	public byte getM_bPrintPermission()
	{
		return m_bPrintPermission;
	}

	/**
	 * @return
	 * m_bChangePermission
	 */
	public byte getM_bChangePermission()
	{
		return m_bChangePermission;
	}
	/**
	 * @return
	 * m_bCopyPermission
	 */
	public byte getM_bCopyPermission()
	{
		return m_bCopyPermission;
	}// public byte getM_bCopyPermission()

	public byte getM_bEncryptionLV()
	{
		return m_bEncryptionLV;
	}

	public String getM_szReasonOfSign()
	{
		return m_szReasonOfSign;
	}

	public void setM_szReasonOfSign(String mSzReasonOfSign)
	{
		m_szReasonOfSign = mSzReasonOfSign;
	}

	public String getM_szSignedPlace()
	{
		return m_szSignedPlace;
	}

	public void setM_szSignedPlace(String mSzSignedPlace)
	{
		m_szSignedPlace = mSzSignedPlace;
	}

	public String getM_szSignPDFFileName()
	{
		return m_szSignPDFFileName;
	}

	public void setM_szSignPDFFileName(String mSzSignPDFFileName)
	{
		m_szSignPDFFileName = mSzSignPDFFileName;
	}

	public String getM_szSignType()
	{
		return m_szSignType;
	}

	public void setM_szSignType(String mSzSignType)
	{
		m_szSignType = mSzSignType;
	}

	/**
	 * Holds the temporary signed file set by a caller; nothing in this class creates or deletes
	 * it.
	 */
	public File getM_tempSignPDFFile()
	{
		return m_tempSignPDFFile;
	}

	public void setM_tempSignPDFFile(File mTempSignPDFFile)
	{
		m_tempSignPDFFile = mTempSignPDFFile;
	}

	public boolean isM_useAddSign()
	{
		return m_useAddSign;
	}

	public void setM_useAddSign(boolean mUseAddSign)
	{
		m_useAddSign = mUseAddSign;
	}

	public byte getM_bCAType()
	{
		return m_bCAType;
	}

	public void setM_bCAType(byte mBCAType)
	{
		m_bCAType = mBCAType;
	}
	
	public byte getM_bVisible()
	{
		return m_bVisible;
	}

	public void setM_bVisible(byte mBVisible)
	{
		m_bVisible = mBVisible;
	}

	public double getm_dSignFieldBoxSizeLBX()
	{
		return m_dSignFieldBoxSizeLBX;
	}

	public void setm_dSignFieldBoxSizeLBX(double mDSignFieldBoxSizeLBX)
	{
		m_dSignFieldBoxSizeLBX = mDSignFieldBoxSizeLBX;
	}

	public double getm_dSignFieldBoxSizeLBY()
	{
		return m_dSignFieldBoxSizeLBY;
	}

	public void setm_dSignFieldBoxSizeLBY(double mDSignFieldBoxSizeLBY)
	{
		m_dSignFieldBoxSizeLBY = mDSignFieldBoxSizeLBY;
	}

	public double getm_dSignFieldBoxSizeRTX()
	{
		return m_dSignFieldBoxSizeRTX;
	}

	public void setm_dSignFieldBoxSizeRTX(double mDSignFieldBoxSizeRTX)
	{
		m_dSignFieldBoxSizeRTX = mDSignFieldBoxSizeRTX;
	}

	public double getm_dSignFieldBoxSizeRTY()
	{
		return m_dSignFieldBoxSizeRTY;
	}

	public void setm_dSignFieldBoxSizeRTY(double mDSignFieldBoxSizeRTY)
	{
		m_dSignFieldBoxSizeRTY = mDSignFieldBoxSizeRTY;
	}

	public int getM_iSignFieldPageNum()
	{
		return m_iSignFieldPageNum;
	}

	public void setM_iSignFieldPageNum(int mISignFieldPageNum)
	{
		m_iSignFieldPageNum = mISignFieldPageNum;
	}

	public String getM_szSignFieldName()
	{
		return m_szSignFieldName;
	}

	public void setM_szSignFieldName(String mSzSignFieldName)
	{
		m_szSignFieldName = mSzSignFieldName;
	}

	public String getM_szPDFFileName()
	{
		return m_szPDFFileName;
	}

	public void setM_szPDFFileName(String mSzPDFFileName)
	{
		m_szPDFFileName = mSzPDFFileName;
	}

	public int getM_iFontSizeMagnification()
	{
		return m_iFontSizeMagnification;
	}

	public void setM_iFontSizeMagnification(int mIFontSizeMagnification)
	{
		m_iFontSizeMagnification = mIFontSizeMagnification;
	}

	public byte getM_bOutputStyle()
	{
		return m_bOutputStyle;
	}

	public void setM_bOutputStyle(byte mBOutputStyle)
	{
		m_bOutputStyle = mBOutputStyle;
	}

	public int getM_iDataType()
	{
		return m_iDataType;
	}

	public void setM_iDataType(int mIDataType)
	{
		m_iDataType = mIDataType;
	}

	public String getM_szPrintData()
	{
		return m_szPrintData;
	}

	public void setM_szPrintData(String mSzPrintData)
	{
		m_szPrintData = mSzPrintData;
	}

	public String getM_szDataFileName()
	{
		return m_szDataFileName;
	}

	public void setM_szDataFileName(String mSzDataFileName)
	{
		m_szDataFileName = mSzDataFileName;
	}

	public String getM_szDefFileName()
	{
		return m_szDefFileName;
	}

	public void setM_szDefFileName(String mSzDefFileName)
	{
		m_szDefFileName = mSzDefFileName;
	}

	public int getM_iSelectForm()
	{
		return m_iSelectForm;
	}

	public void setM_iSelectForm(int mISelectForm)
	{
		m_iSelectForm = mISelectForm;
	}

	public int getM_iFormSetMode()
	{
		return m_iFormSetMode;
	}

	public void setM_iFormSetMode(int mIFormSetMode)
	{
		m_iFormSetMode = mIFormSetMode;
	}

	public int getM_iFormLinkItem()
	{
		return m_iFormLinkItem;
	}

	public void setM_iFormLinkItem(int mIFormLinkItem)
	{
		m_iFormLinkItem = mIFormLinkItem;
	}

	public int getM_iKeyBreak()
	{
		return m_iKeyBreak;
	}

	public void setM_iKeyBreak(int mIKeyBreak)
	{
		m_iKeyBreak = mIKeyBreak;
	}

	public double getM_dAdjustX()
	{
		return m_dAdjustX;
	}

	public void setM_dAdjustX(double mDAdjustX)
	{
		m_dAdjustX = mDAdjustX;
	}

	public double getM_dAdjustY()
	{
		return m_dAdjustY;
	}

	public void setM_dAdjustY(double mDAdjustY)
	{
		m_dAdjustY = mDAdjustY;
	}

	public int getM_iMagnification()
	{
		return m_iMagnification;
	}

	public void setM_iMagnification(int mIMagnification)
	{
		m_iMagnification = mIMagnification;
	}

	public int getM_iNumPage()
	{
		return m_iNumPage;
	}

	public void setM_iNumPage(int mINumPage)
	{
		m_iNumPage = mINumPage;
	}

	public int getM_iStartLabel()
	{
		return m_iStartLabel;
	}

	public void setM_iStartLabel(int mIStartLabel)
	{
		m_iStartLabel = mIStartLabel;
	}

	/**
	 * The stream is held by reference, so writes made through it are visible to whoever supplied
	 * it. It is required only in stream output mode.
	 */
	public ByteArrayOutputStream getM_baos()
	{
		return m_baos;
	}

	public void setM_baos(ByteArrayOutputStream mBaos)
	{
		m_baos = mBaos;
	}

	public String getM_szDefDatStrage()
	{
		return m_szDefDatStrage;
	}

	public void setM_szDefDatStrage(String mSzDefDatStrage)
	{
		m_szDefDatStrage = mSzDefDatStrage;
	}

	public byte getM_bVSign()
	{
		return m_bVSign;
	}

	public void setM_bVSign(byte mBVSign)
	{
		m_bVSign = mBVSign;
	}

	public String getM_szPDFFileTitle()
	{
		return m_szPDFFileTitle;
	}

	public void setM_szPDFFileTitle(String mSzPDFFileTitle)
	{
		m_szPDFFileTitle = mSzPDFFileTitle;
	}

	public int getM_iPDFLog()
	{
		return m_iPDFLog;
	}

	public void setM_iPDFLog(int mIPDFLog)
	{
		m_iPDFLog = mIPDFLog;
	}

	public int getM_iFieldConversion()
	{
		return m_iFieldConversion;
	}

	public void setM_iFieldConversion(int mIFieldConversion)
	{
		m_iFieldConversion = mIFieldConversion;
	}
	/**
	 * The permission and encryption setters accept any byte. Only values matching the deny
	 * constants affect getiTextSecurity.
	 */
	public void setM_bEncryptionLV(byte mBEncryptionLV)
	{
		m_bEncryptionLV = mBEncryptionLV;
	}
	public void setM_bPrintPermission(byte mBPrintPermission)
	{
		m_bPrintPermission = mBPrintPermission;
	}
	public void setM_bChangePermission(byte mBChangePermission)
	{
		m_bChangePermission = mBChangePermission;
	}
	public void setM_bCopyPermission(byte mBCopyPermission)
	{
		m_bCopyPermission = mBCopyPermission;
	}

	public String getM_szDefFileFullPath()
	{
		return m_szDefFileFullPath;
	}

	public void setM_szDefFileFullPath(String mSzDefFileFullPath)
	{
		m_szDefFileFullPath = mSzDefFileFullPath;
	}

	public String getM_szDataFileFullPath()
	{
		return m_szDataFileFullPath;
	}

	public void setM_szDataFileFullPath(String mSzDataFileFullPath)
	{
		m_szDataFileFullPath = mSzDataFileFullPath;
	}

	public int getM_iUseRuntimeParams()
	{
		return m_iUseRuntimeParams;
	}

	public void setM_iUseRuntimeParams(int mIUseRuntimeParams)
	{
		m_iUseRuntimeParams = mIUseRuntimeParams;
	}

	/**
	 * Reads m_szAuthor, which starts as null, not the author default constant. A null author
	 * passes checkPDFAuthor.
	 */
	public String getM_szPDFFileAuthor()
	{
		return m_szAuthor;
	}

	public void setM_szPDFFileAuthor(String fileAuthor)
	{
		m_szAuthor = fileAuthor;
	}

	public String getM_szPDFFileSubTitle()
	{
		return m_szSubTitle;
	}

	/**
	 * The parameter shadows the field, so 'this.' is required for the assignment to reach
	 * m_szSubTitle.
	 */
	public void setM_szPDFFileSubTitle(String m_szSubTitle)
	{
		this.m_szSubTitle = m_szSubTitle;
	}

	/**
	 * 出力用にパスワードを伏せ字にする
	 * @param szValue
	 * @return null・emptyはそのまま、それ以外は伏せ字
	 */
	private static String maskSecret(String szValue)
	{
		// Null and empty are returned unchanged so the output still shows whether a password was
		// set. Any other value becomes exactly eight asterisks, so a 3-character and a
		// 40-character password print the same.
		if(szValue == null || szValue.equals(""))
		{
			return szValue;
		}
		return "********";
	}

	/**
	 * Writes each setting through the log handler at level 4, tagged with the class name and
	 * "LogOutParm". All three passwords go through maskSecret. It omits m_baos and the
	 * display-only fields from the definition file except m_szTitle.
	 */
	protected void logOutParm()
	{
        getPPSysMgr().getLoghandler().logOut("■■■■■■■■■■■■■ input parameters ■■■■■■■■■■■■■■",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_bEncryptionLV        * " + m_bEncryptionLV + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        // Masking is applied at output time only; the field itself keeps the real password for the
        // encryption step.
        getPPSysMgr().getLoghandler().logOut("   * m_szOwnerPassword      * " + maskSecret(m_szOwnerPassword) + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szUserPassword       * " + maskSecret(m_szUserPassword) + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_bPrintPermission     * " + m_bPrintPermission + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_bChangePermission    * " + m_bChangePermission + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_bCopyPermission      * " + m_bCopyPermission + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_bOutputStyle         * " + m_bOutputStyle + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szDefFileName        * " + m_szDefFileName + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_iDatatype            * " + m_iDataType + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szPrintData          * " + m_szPrintData + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szDataFileName       * " + m_szDataFileName + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szPDFFileName        * " + m_szPDFFileName + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_DefDatStrage         * " + m_szDefDatStrage + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_bVSign               * " + m_bVSign + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szVSignPassword      * " + maskSecret(m_szVSignPassword) + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szVSignPKCS12FileName* " + m_szVSignPKCS12FileName + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szVSignX509iFileName * " + m_szVSignX509iFileName + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szVSignX509FileName  * " + m_szVSignX509FileName + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_szPDFFileTitle       * " + m_szPDFFileTitle + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_iPDFLog              * " + m_iPDFLog + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * KeyBreak               * " + m_iKeyBreak + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * FormSetMode            * " + m_iFormSetMode + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * SelectForm             * " + m_iSelectForm + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * FormLinkItem           * " + m_iFormLinkItem + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * Adjust X               * " + m_dAdjustX + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * Adjust Y               * " + m_dAdjustY + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * NumPage                * " + m_iNumPage + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * Magnification          * " + m_iMagnification + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * StartLabel             * " + m_iStartLabel + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        // m_szTitle is the value from the definition file, not m_szPDFFileTitle, which is logged
        // separately above.
        getPPSysMgr().getLoghandler().logOut("   * Title                  * " + m_szTitle + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * FieldConversion        * " + m_iFieldConversion + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("   * m_iFontSizeMagnification* " + m_iFontSizeMagnification + " *",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
        getPPSysMgr().getLoghandler().logOut("■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■",
                (byte)4, new String[] { getClass().getName(), "LogOutParm" });
	}

	/**
	 * Prints to standard output rather than the log handler. Lines with □ markers show definition
	 * file values labelled as not used here. Concatenating m_baos calls
	 * ByteArrayOutputStream.toString(), which decodes its buffered bytes with the default charset,
	 * or prints "null" when unset.
	 */
	void dispRuntimeParams()
	{
	    System.out.println("■■■■■■ 最終的に使用されるパラメータ ■■■■■■■■■■■■■■■");
	    System.out.println("   * m_bEncryptionLV        * " + m_bEncryptionLV + " *");
	    // The owner, user and signing passwords are masked the same way as in logOutParm.
	    System.out.println("   * m_szOwnerPassword      * " + maskSecret(m_szOwnerPassword) + " *");
	    System.out.println("   * m_szUserPassword       * " + maskSecret(m_szUserPassword) + " *");
	    System.out.println("   * m_bPrintPermission     * " + m_bPrintPermission + " *");
	    System.out.println("   * m_bChangePermission    * " + m_bChangePermission + " *");
	    System.out.println("   * m_bCopyPermission      * " + m_bCopyPermission + " *");
	    System.out.println("   * m_bOutputStyle         * " + m_bOutputStyle + " *");
	    System.out.println("   * m_szDefFileName        * " + m_szDefFileName + " *");
	    System.out.println("   * m_iDatatype            * " + m_iDataType + " *");
	    System.out.println("   * m_szPrintData          * " + m_szPrintData + " *");
	    System.out.println("   * m_szDataFileName       * " + m_szDataFileName + " *");
	    System.out.println("   * m_szPDFFileName        * " + m_szPDFFileName + " *");
	    System.out.println("   * m_baos                 * " + m_baos + " *");
	    System.out.println("   * m_DefDatStrage         * " + m_szDefDatStrage + " *");
	    System.out.println("   * m_bVSign               * " + m_bVSign + " *");
	    System.out.println("   * m_szVSignPassword      * " + maskSecret(m_szVSignPassword) + " *");
	    System.out.println("   * m_szVSignPKCS12FileName* " + m_szVSignPKCS12FileName + " *");
	    System.out.println("   * m_szVSignX509iFileName * " + m_szVSignX509iFileName + " *");
	    System.out.println("   * m_szVSignX509FileName  * " + m_szVSignX509FileName + " *");
	    System.out.println("   * m_szPDFFileTitle       * " + m_szPDFFileTitle + " *");
	    System.out.println("   * m_iPDFLog              * " + m_iPDFLog + " *");
	    System.out.println("   * KeyBreak               * " + m_iKeyBreak + " *");
	    System.out.println("   * FormSetMode            * " + m_iFormSetMode + " *");
	    System.out.println("   * SelectForm             * " + m_iSelectForm + " *");
	    System.out.println("   * FormLinkItem           * " + m_iFormLinkItem + " *");

	    // Form check and default printer are shown for comparison with the definition file even
	    // though no check or output setting reads them.
	    System.out.println("   □FormCheck □□□□□□□ " + m_iFormCheck + " □□□ (PPFPでは使用しない)");
	    System.out.println("   □DefPrinter□□□□□□□ " + m_iDefPrinter + " □□□ (PPFPでは使用しない)");

	    System.out.println("   * Adjust X               * " + m_dAdjustX + " *");
	    System.out.println("   * Adjust Y               * " + m_dAdjustY + " *");
	    System.out.println("   * NumPage                * " + m_iNumPage + " *");
	    System.out.println("   * Magnification          * " + m_iMagnification + " *");
	    System.out.println("   * StartLabel             * " + m_iStartLabel + " *");

	    System.out.println("   □Title □□□□□□□□□ " + m_szTitle + " □□□ (PPFPでは使用しない)");

	    System.out.println("   * FieldConversion        * " + m_iFieldConversion + " *");
	    System.out.println("   □PreviewMode □□□□□□ " + m_iPreviewMode + " □□□ (PPFPでは使用しない)");
	    System.out.println("   □ImageMode □□□□□□□ " + m_iImageMode + " □□□ (PPFPでは使用しない)");
	    System.out.println("   □MethodMode□□□□□□□ " + m_iMethodMode + " □□□ (PPFPでは使用しない)");
	    System.out.println("   □reserve2  □□□□□□□ " + m_szReserve2 + " □□□ (PPFPでは使用しない)");
	    // Font size magnification is printed last among the values and keeps its default of 100
	    // unless a caller sets it.
	    System.out.println("   * m_iFontSizeMagnification* " + m_iFontSizeMagnification + " *");

	    System.out.println("■■■■■■  最終的に使用されるパラメータ ■■■■■■■■■■■■■■■");
	}
	
}//class
