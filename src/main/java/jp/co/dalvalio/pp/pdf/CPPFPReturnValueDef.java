/*
 * Holds the numeric result codes of a PDF form-generation program and translates detailed internal
 * failure codes into the smaller set of iRETCODE_ values that methods hand back to their callers.
 * Every member is a static final constant except getReturnErrorCode, which takes an internal code
 * and a mode byte, matches the code by value in one switch and returns one iRETCODE_ constant. No
 * state is kept between calls, so the method can be called in any order and from any number of
 * places. The mode byte matters only for the group of property, log and font setup codes, which
 * become either a warning or an output-done code. Any code the switch does not list becomes 9999.
 */
package jp.co.dalvalio.pp.pdf;

/* ==========================================================================*/
/* 機能 ：戻り値クラス                                                        */
/*           メソッドの戻り値となる　エラーコードをまとめて定義              */
/* ==========================================================================*/

public class CPPFPReturnValueDef {

	//　復帰コード
	public static final int	iRETCODE_SETMETHOD_SUCCESS = 0; 								//　セットメソッド
	/**
	 * getReturnErrorCode also returns 10 for every code in its property, log and font group
	 * whenever the mode byte is not 2, so a result of 10 does not by itself show that no setup
	 * problem was met.
	 */
	public static final int	iRETCODE_CREATEPDFFILE_SUCCESS = 10; 							//　入力データを帳票に
	public static final int	iRETCODE_CREATEPDFDATA_SUCCESS = 11; 							//　入力データをイメージに
	/**
	 * Returned only when getReturnErrorCode receives 20 itself; no detailed code is folded into
	 * it.
	 */
	public static final int	iRETCODE_CREATEMIDFILE_FAIL = 20;
	/**
	 * Like 20, this reaches the caller only when getReturnErrorCode receives 25 itself.
	 */
	public static final int	iRETCODE_ALREADYCREATEPDF = 25;									//　既存帳票ファイルと重複
	/**
	 * Produced for the literal inputs 10030, 10031, 10032 and 9055, which are the values of the
	 * three PDFFILENAME parameter checks and of iPPFP_PDFFile_FileNotFound_Error.
	 */
	public static final int	iRETCODE_PDFFILENAMEOFPARM_ERROR = 31;							//　帳票ファイル名不正パラメータ
	/**
	 * The outcome both for 32 itself and for the two BAOS parameter checks, 10035 and 10036, which
	 * share this one public code.
	 */
	public static final int	iRETCODE_BAOS_ERROR = 32;
	/**
	 * Reached from the four DEFFILENAME checks, 12000 to 12003, each of which collapses into this
	 * single code.
	 */
	public static final int	iRETCODE_NOTFINDDEFFILE_ERROR = 200; 							//　定義体ファイルが無し
	/**
	 * Reached from the three DATAFILENAME checks 10020 to 10022 and from the encoding-change codes
	 * 11007 and 11008, so an encoding conversion failure is reported to callers the same way as a
	 * missing input file.
	 */
	public static final int	iRETCODE_NOTFINDDATAFILE_ERROR = 210; 							//　入力データファイルが無し
	/**
	 * Passed through unchanged: an input of 220 returns 220.
	 */
	public static final int	iRETCODE_DATATYPE_ERROR = 220;									//　入力データタイプエラー
	/**
	 * Reached from 12250 and 12251, the THISSJIS and THISUNICODE checks, kept apart from the 200
	 * group although they are also DEFFILENAME checks.
	 */
	public static final int	iRETCODE_DEFANDDTYPEUNMATCH_ERROR = 225;						//　入力データタイプ不一致エラー
	public static final int	iRETCODE_PRINTDATA_ERROR = 230;									//　入力印字データエラー
	/**
	 * Passed through unchanged, as are 250 and the form codes 410 to 425 that follow.
	 */
	public static final int	iRETCODE_SYSTEM_ERROR = 240;									//　システムエラー
	public static final int	iRETCODE_OUTOFMEMORY_ERROR = 250;								//　Out of memory　エラー
	public static final int	iRETCODE_SELECTFORM_ERROR = 410;								//　出力フォーム選択エラー
	public static final int	iRETCODE_FORMSETMODE_ERROR = 415;								//　フォーム出力モードエラー
	public static final int	iRETCODE_FORMLINKITEM_ERROR = 420;								//　フォーム連携項目エラー
	public static final int	iRETCODE_KEYBREAK_ERROR = 425;									//　キーブレイクエラー
	/**
	 * Reached from 10001 and 10002, the lower and upper bound checks on the X adjustment; for
	 * example getReturnErrorCode(10002, (byte) 0) matches the second ADJUSTX label and returns
	 * 430.
	 */
	public static final int	iRETCODE_ADJUSTX_ERROR = 430; 									//　X軸補正値エラー
	/**
	 * Reached from 10006 and 10007 in the same way as the X adjustment codes.
	 */
	public static final int	iRETCODE_ADJUSTY_ERROR = 435; 									//　Y軸補正値エラー
	/**
	 * Reached from 441 and 442, the two bound checks on the magnification, which sit one and two
	 * above this code.
	 */
	public static final int	iRETCODE_MAGUNIFICATION_ERROR = 440; 							//　拡大倍率エラー
	/**
	 * Passed through unchanged, like 450, 455 and 460 after it.
	 */
	public static final int	iRETCODE_NUMPAGE_ERROR = 445; 									//　空白頁ページ数エラー
	public static final int	iRETCODE_STARTLABEL_ERROR = 450; 								//　開始ラベルエラー
	public static final int	iRETCODE_PDFTITLE_ERROR = 455; 									//　PDFタイトルエラー
	public static final int	iRETCODE_PDFAUTHOR_ERROR = 460;									//　PDF作成者エラー
	/**
	 * Reached from 470 itself and from 471, 472 and 473, the NULL, SPACE and NOTDIRECTORY checks
	 * on the storage folder; an input of 472 returns 470.
	 */
	public static final int	iRETCODE_DEFDATSTRAGE_ERROR = 470; 								//　中間ファイル展開フォルダエラー
	/**
	 * Passed through unchanged, as are 480 and 485.
	 */
	public static final int	iRETCODE_USERUNTIMEPARMASINDEFFILE_ERROR = 475; 				//　定義体ファイルのランタイムパラメータ使用エラー
	public static final int	iRETCODE_FIELDCONVERSION_ERROR = 480; 							//　数値変換エラー
	public static final int	iRETCODE_PDFSUBTITLE_ERROR = 485;								//PDFサプタイトルエラー
	//
	public static final int	iRETCODE_ENCRYPTIONLV_ERROR = 800;								//　暗号化エラー
	/**
	 * Also returned for 806 and 807, the MAXOVER and NOTUSEWORD checks on this password.
	 */
	public static final int	iRETCODE_OWNERPASSWORD_ERROR= 805;								//　ﾛｯｸﾊﾟｽﾜｰﾄﾞエラー
	/**
	 * Also returned for 811 and 812, laid out one and two above this code like the 805 group.
	 */
	public static final int	iRETCODE_USERPASSWORD_ERROR= 810;								//　ﾕｰｻﾞｰﾊﾟｽﾜｰﾄﾞエラー
	public static final int	iRETCODE_PRINTPERMISSION_ERROR= 815;							//　印刷許可エラー
	public static final int	iRETCODE_CHANGEPERMISSION_ERROR= 820;							//　変更許可エラー
	public static final int	iRETCODE_COPYPERMISSION_ERROR= 825;								//　コピー許可エラー
	public static final int	iRETCODE_OUTPUTSTYLE_ERROR= 830;								//　出力形態エラー
	public static final int	iRETCODE_PDFLOG_ERROR= 845;										//　PDFログエラー
	//
	public static final int	iRETCODE_VSIGNPKCS12FILENAME_ERROR= 900;						//　vSignPKCS12ﾌｧｲﾙ名エラー
	public static final int	iRETCODE_VSIGNX509IFILENAME_ERROR= 910;							//　vSignX509中間証明書ﾌｧｲﾙ名エラー
	public static final int	iRETCODE_VSIGNX509FILENAME_ERROR= 920;							//　vSignX509ﾌｧｲﾙ名エラー
	/**
	 * Passed through unchanged, like 985.
	 */
	public static final int	iRETCODE_VSIGN_ERROR= 960;										//　vSignエラー
	/**
	 * Also returned for 981 and 982, the NULL and MAXOVER checks on the signing password.
	 */
	public static final int	iRETCODE_VSIGNPASSWORD_ERROR= 980;								//　vSignパスワードエラー
	public static final int	iRETCODE_VSIGNOPERATION_ERROR=985;								//　vSign操作エラー
	/**
	 * Returned only from the property, log and font group and only when the mode byte is 2; that
	 * group includes iERROR_PARAM_GETPARAMINDEFFILE, whose value is also 1000, so an input of 1000
	 * gives 1000 in mode 2 and 10 in any other mode.
	 */
	public static final int	iRETCODE_SOMETHING_WORNING = 1000;								//　未分類Worning
	/**
	 * Passed through unchanged when given as input.
	 */
	public static final int	iRETCODE_TRIAL_ERROR = 5000;									//　トライアルエラー
	/**
	 * The default result for any input matched by no case label, including every detailed code
	 * that the switch does not list.
	 */
	public static final int	iRETCODE_UNKNOWN_ERROR = 9999;									//　未分類エラー
	
	/**
	 * Maps iErrCode to a public code by value alone, so the name of the constant a caller used
	 * plays no part and any constant sharing a number with a case label is translated like that
	 * label. Every iRETCODE_ constant declared above is a possible result. The method neither
	 * throws nor keeps state, and bMode is consulted in one group only; for all other inputs it is
	 * ignored.
	 */
	public static int getReturnErrorCode(int iErrCode, byte bMode) {
		// Definitely assigned on every path, because each case and the default set it before their
		// break.
		int result_code;
		
		// Java requires every case label to be a distinct constant, so adding a label whose value
		// equals one already present, for example another constant worth 1000, stops the class
		// compiling; new detailed codes need a number no existing label uses.
		switch(iErrCode){
		// Literal 0, 10, 11, 20 and 25 each return the same value, so success and early results
		// pass straight through.
		case 0: 
			result_code = iRETCODE_SETMETHOD_SUCCESS; 
			break;
		case 10: 
			result_code = iRETCODE_CREATEPDFFILE_SUCCESS; 
			break;
		case 11: 
			result_code = iRETCODE_CREATEPDFDATA_SUCCESS; 
			break;
		case 20: 
			result_code = iRETCODE_CREATEMIDFILE_FAIL; 
			break;
		case 25: 
			result_code = iRETCODE_ALREADYCREATEPDF; 
			break;
		// The public code is listed together with its own detailed checks, so passing either gives
		// the same result; several groups below follow this same pattern.
		case iRETCODE_BAOS_ERROR:
		case iERROR_PARAM_CHECKDATA_BAOS_NULL:
		case iERROR_PARAM_CHECKDATA_BAOS_DIFFERNTTYPE:
			result_code = iRETCODE_BAOS_ERROR;
			break;
		// From here to the signing codes, most inputs that are already public codes return
		// themselves; an input of 415, for instance, returns 415.
		case iRETCODE_DATATYPE_ERROR:
			result_code = iRETCODE_DATATYPE_ERROR;
			break;
		case iRETCODE_PRINTDATA_ERROR:
			result_code = iRETCODE_PRINTDATA_ERROR;
			break;
		case iRETCODE_SYSTEM_ERROR:
			result_code = iRETCODE_SYSTEM_ERROR;
			break;
		case iRETCODE_OUTOFMEMORY_ERROR:
			result_code = iRETCODE_OUTOFMEMORY_ERROR;
			break;
		case iRETCODE_SELECTFORM_ERROR:
			result_code = iRETCODE_SELECTFORM_ERROR;
			break;
		case iRETCODE_FORMSETMODE_ERROR:
			result_code = iRETCODE_FORMSETMODE_ERROR;
			break;
		case iRETCODE_FORMLINKITEM_ERROR:
			result_code = iRETCODE_FORMLINKITEM_ERROR;
			break;
		case iRETCODE_KEYBREAK_ERROR:
			result_code = iRETCODE_KEYBREAK_ERROR;
			break;
		// Both magnification bound checks, 441 and 442, collapse into 440.
		case iERROR_PARAM_CHECKDATA_MAGUNIFICATION_MINOVER:
		case iERROR_PARAM_CHECKDATA_MAGUNIFICATION_MAXOVER:
			result_code = iRETCODE_MAGUNIFICATION_ERROR;
			break;
		case iRETCODE_NUMPAGE_ERROR:
			result_code = iRETCODE_NUMPAGE_ERROR;
			break;
		case iRETCODE_STARTLABEL_ERROR:
			result_code = iRETCODE_STARTLABEL_ERROR;
			break;
		case iRETCODE_PDFTITLE_ERROR:
			result_code = iRETCODE_PDFTITLE_ERROR;
			break;
		case iRETCODE_PDFAUTHOR_ERROR:
			result_code = iRETCODE_PDFAUTHOR_ERROR;
			break;
		// Four inputs, 470 to 473, all collapse into 470 here.
		case iRETCODE_DEFDATSTRAGE_ERROR:
		case iERROR_PARAM_CHECKDATA_DEFDATSTRAGE_NULL:
		case iERROR_PARAM_CHECKDATA_DEFDATSTRAGE_SPACE:
		case iERROR_PARAM_CHECKDATA_DEFDATSTRAGE_NOTDIRECTORY:
			result_code = iRETCODE_DEFDATSTRAGE_ERROR;
			break;
		case iRETCODE_USERUNTIMEPARMASINDEFFILE_ERROR:
			result_code = iRETCODE_USERUNTIMEPARMASINDEFFILE_ERROR;
			break;
		case iRETCODE_FIELDCONVERSION_ERROR:
			result_code = iRETCODE_FIELDCONVERSION_ERROR;
			break;
		case iRETCODE_PDFSUBTITLE_ERROR:
			result_code = iRETCODE_PDFSUBTITLE_ERROR;
			break;
		case iRETCODE_ENCRYPTIONLV_ERROR:
			result_code = iRETCODE_ENCRYPTIONLV_ERROR;
			break;
		// The owner and user password groups each take their public code plus the MAXOVER and
		// NOTUSEWORD checks numbered one and two above it.
		case iRETCODE_OWNERPASSWORD_ERROR:
		case iERROR_PARAM_CHECKDATA_OWNERPASSWORD_MAXOVER:
		case iERROR_PARAM_CHECKDATA_OWNERPASSWORD_NOTUSEWORD:
			result_code = iRETCODE_OWNERPASSWORD_ERROR;
			break;
		case iRETCODE_USERPASSWORD_ERROR:
		case iERROR_PARAM_CHECKDATA_USERPASSWORD_MAXOVER:
		case iERROR_PARAM_CHECKDATA_USERPASSWORD_NOTUSEWORD:
			result_code = iRETCODE_USERPASSWORD_ERROR;
			break;
		case iRETCODE_PRINTPERMISSION_ERROR:
			result_code = iRETCODE_PRINTPERMISSION_ERROR;
			break;
		case iRETCODE_CHANGEPERMISSION_ERROR:
			result_code = iRETCODE_CHANGEPERMISSION_ERROR;
			break;
		case iRETCODE_COPYPERMISSION_ERROR:
			result_code = iRETCODE_COPYPERMISSION_ERROR;
			break;
		case iRETCODE_OUTPUTSTYLE_ERROR:
			result_code = iRETCODE_OUTPUTSTYLE_ERROR;
			break;
		case iRETCODE_PDFLOG_ERROR:
			result_code = iRETCODE_PDFLOG_ERROR;
			break;
		// The three signing file groups list their public and detailed codes in differing order,
		// which does not change the result because a switch matches by value, not by position.
		case iRETCODE_VSIGNPKCS12FILENAME_ERROR:
		case iERROR_PARAM_CHECKDATA_VSIGNPKCS12FILE_NULL:
		case iERROR_PARAM_CHECKDATA_VSIGNPKCS12FILE_NOTFILE:
			result_code = iRETCODE_VSIGNPKCS12FILENAME_ERROR;
			break;
		case iERROR_PARAM_CHECKDATA_VSIGNX509IFILE_NULL:
		case iERROR_PARAM_CHECKDATA_VSIGNX509IFILE_NOTFILE:
		case iRETCODE_VSIGNX509IFILENAME_ERROR:
			result_code = iRETCODE_VSIGNX509IFILENAME_ERROR;
			break;
		case iRETCODE_VSIGNX509FILENAME_ERROR:
		case iERROR_PARAM_CHECKDATA_VSIGNX509FILE_NULL:
		case iERROR_PARAM_CHECKDATA_VSIGNX509FILE_NOTFILE:
			result_code = iRETCODE_VSIGNX509FILENAME_ERROR;
			break;
		case iRETCODE_VSIGN_ERROR:
			result_code = iRETCODE_VSIGN_ERROR;
			break;
		case iRETCODE_VSIGNPASSWORD_ERROR:
		case iERROR_PARAM_CHECKDATA_VSIGNPASSWORD_NULL:
		case iERROR_PARAM_CHECKDATA_VSIGNPASSWORD_MAXOVER:
			result_code = iRETCODE_VSIGNPASSWORD_ERROR;
			break;
		case iRETCODE_VSIGNOPERATION_ERROR:
			result_code = iRETCODE_VSIGNOPERATION_ERROR;
			break;
		// The large group that follows covers definition file parameters, job id creation, PDF
		// version, logging, line pattern and font properties, font registration and font creation,
		// drawn from 1000 and from codes between 200010 and 310013, though not every code in that
		// span is listed; all share the mode-dependent result below.
		case iERROR_PARAM_GETPARAMINDEFFILE:
		case iERROR_ERRHANDLER_CREATEJOBID:
		case iERROR_GETPROPERTY_READPPINIPROPERTIES:
		case iERROR_GETPROPERTY_PDFVERSION:
		case iERROR_GETPROPERTY_PDFVERSION_NULL:
		case iERROR_GETPROPERTY_PDFVERSION_NOVERSION:
		case iERROR_LOGOUTHANDLER_INIT:
		case iERROR_GETPROPERTY_LOGLV:
		case iERROR_GETPROPERTY_LOGLV_NULL:
		case iERROR_GETPROPERTY_LOGLV_NOTUSEVAL:
		case iERROR_GETPROPERTY_REDIRECT:
		case iERROR_GETPROPERTY_REDIRECT_NULL:
		case iERROR_GETPROPERTY_REDIRECT_NOTUSEVAL:
		case iERROR_GETPROPERTY_LOGFORMATDATE:
		case iERROR_GETPROPERTY_LOGFORMATDATE_NULL:
		case iERROR_GETPROPERTY_LOGFORMATDATE_NOTUSEVAL:
		case iERROR_GETPROPERTY_LOGFORMATTIME:
		case iERROR_GETPROPERTY_LOGFORMATTIME_NULL:
		case iERROR_GETPROPERTY_LOGFORMATTIME_NOTUSEVAL:
		case iERROR_GETPROPERTY_LOGFORMATJOBID:
		case iERROR_GETPROPERTY_LOGFORMATJOBID_NULL:
		case iERROR_GETPROPERTY_LOGFORMATJOBID_NOTUSEVAL:
		case iERROR_GETPROPERTY_LOGDELIMITA:
		case iERROR_GETPROPERTY_LOGDELIMITA_NULL:
		case iERROR_GETPROPERTY_LOGDELIMITA_NOTUSEVAL:
		case iERROR_GETPROPERTY_LOGFILESIZE:
		case iERROR_GETPROPERTY_LOGFILESIZE_NOTUSEVAL:
		case iERROR_GETPROPERTY_LOGFILENUM:
		case iERROR_GETPROPERTY_LOGFILENUM_NOTUSEVAL:
		case iERROR_GETPROPERTY_LOGDIRECTORY:
		case iERROR_GETPROPERTY_LOGDIRECTORY_NOTFOUND:
		case iERROR_GETPROPERTY_LOGDIRECTORY_NOTCREATE:
		case iERROR_GETPROPERTY_LOGDIRECTORY_NULL:
		case iERROR_CREATELOGFILE:
		case iERROR_PRINTPROMODE_GETPROPDATA:
		case iERROR_GETPROPERTY_CHARDATARIGTHTRIM:
		case iERROR_GETPROPERTY_CDATARTRM_NOTUSEVAL:
		case iERROR_GETPROPERTY_LINEPATTERN:
		case iERROR_GETPROPERTY_LINEPATTERN_NOTUSEVAL:
		case iERROR_GETPROPERTY_RECTLINEPATTERN:
		case iERROR_GETPROPERTY_RECTLINEPATTERN_NOTUSEVAL:
		case iERROR_GETPROPERTY_CIRCLELINEPATTERN:
		case iERROR_GETPROPERTY_CIRCLELINEPATTERN_NOTUSEVAL:
		case iERROR_GETPROPERTY_FONTDIRECTORY:
		case iERROR_GETPROPERTY_FONTANDCMAP:
		case iERROR_GETPROPERTY_ARIAL_PATH:
		case iERROR_GETPROPERTY_ARIAL_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_ARIAL_ENCODE:
		case iERROR_GETPROPERTY_ARIAL_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_COURIERNEW_PATH:
		case iERROR_GETPROPERTY_COURIERNEW_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_COURIERNEW_ENCODE:
		case iERROR_GETPROPERTY_COURIERNEW_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_SYMBOL_PATH:
		case iERROR_GETPROPERTY_SYMBOL_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_SYMBOL_ENCODE:
		case iERROR_GETPROPERTY_SYMBOL_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_TIMESNEWROMAN_PATH:
		case iERROR_GETPROPERTY_TIMESNEWROMAN_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_TIMESNEWROMAN_ENCODE:
		case iERROR_GETPROPERTY_TIMESNEWROMAN_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_MSGOTHIC_PATH:
		case iERROR_GETPROPERTY_MSGOTHIC_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_MSGOTHIC_ENCODE:
		case iERROR_GETPROPERTY_MSGOTHIC_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_MSPGOTHIC_PATH:
		case iERROR_GETPROPERTY_MSPGOTHIC_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_MSPGOTHIC_ENCODE:
		case iERROR_GETPROPERTY_MSPGOTHIC_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_MSMINCHO_PATH:
		case iERROR_GETPROPERTY_MSMINCHO_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_MSMINCHO_ENCODE:
		case iERROR_GETPROPERTY_MSMINCHO_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_MSPMINCHO_PATH:
		case iERROR_GETPROPERTY_MSPMINCHO_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_MSPMINCHO_ENCODE:
		case iERROR_GETPROPERTY_MSPMINCHO_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_VMSGOTHIC_PATH:
		case iERROR_GETPROPERTY_VMSGOTHIC_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_VMSGOTHIC_ENCODE:
		case iERROR_GETPROPERTY_VMSGOTHIC_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_VMSMINCHO_PATH:
		case iERROR_GETPROPERTY_VMSMINCHO_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_VMSMINCHO_ENCODE:
		case iERROR_GETPROPERTY_VMSMINCHO_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_JBCCOCR_PATH:
		case iERROR_GETPROPERTY_JBCCOCR_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_JBCCOCR_ENCODE:
		case iERROR_GETPROPERTY_JBCCOCR_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_GAIJI1_PATH:
		case iERROR_GETPROPERTY_GAIJI1_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_GAIJI1_ENCODE:
		case iERROR_GETPROPERTY_GAIJI1_ENCODE_NOTUSEVAL:
		case iERROR_GETPROPERTY_GAIJI2_PATH:
		case iERROR_GETPROPERTY_GAIJI2_PATH_NOTUSEVAL:
		case iERROR_GETPROPERTY_GAIJI2_ENCODE:
		case iERROR_GETPROPERTY_GAIJI2_ENCODE_NOTUSEVAL:
		case iERROR_REGISTFONT_ARIAL:	
		case iERROR_REGISTFONT_COURIERNEW:
		case iERROR_REGISTFONT_SYMBOL:
		case iERROR_REGISTFONT_TIMESNEWROMAN:	
		case iERROR_REGISTFONT_MSGOTHIC:
		case iERROR_REGISTFONT_MSPGOTHIC:
		case iERROR_REGISTFONT_MSMINCHO:
		case iERROR_REGISTFONT_MSPMINCHO:
		case iERROR_REGISTFONT_VMSGOTHIC:
		case iERROR_REGISTFONT_VMSMINCHO:
		case iERROR_REGISTFONT_JBCCOCRB:		
		case iERROR_REGISTFONT_GAIJI1:
		case iERROR_REGISTFONTDIRECTORY:
		case iERROR_GETFONT:
		case iERROR_GETFONT_NOTREGITFONT:
		case iERROR_GETFONT_NULL:
		case iERROR_CREATEFONT:
		case iERROR_CREATEFONT_FONTFILEANDENCODE:
		case iERROR_CREATEFONT_NULL:
		case iERROR_CREATEFONT_NOTFOUNDFONTFILE:
			// モード2の場合は1000(worning)、それ以外は10(出力済）を返す
			if(bMode == 2){
				// Example: getReturnErrorCode(230031, (byte) 2) reaches this group through the
				// ARIAL_PATH_NOTUSEVAL label and returns 1000.
				result_code = iRETCODE_SOMETHING_WORNING;
			} else {
				// With any mode other than 2, including 0 or a negative byte, the same input is
				// reported as if output had completed; getReturnErrorCode(230031, (byte) 1) gives
				// 10.
				result_code = iRETCODE_CREATEPDFFILE_SUCCESS;
			}
			break;
		// Passed through unchanged.
		case iRETCODE_TRIAL_ERROR:
			result_code = iRETCODE_TRIAL_ERROR;
			break;
		// These literals equal iERROR_PARAM_CHECKDATA_PDFFILENAME_NULL, _NONEXISTANT,
		// _NOTDIRECTORY and iPPFP_PDFFile_FileNotFound_Error, written as numbers rather than
		// names.
		case 10030: 
		case 10031: 
		case 10032: 
		case 9055: 
			result_code = iRETCODE_PDFFILENAMEOFPARM_ERROR; 
			break;
		// The X bounds, 10001 and 10002, and the Y bounds, 10006 and 10007, map to 430 and 435
		// respectively.
		case iERROR_PARAM_CHECKDATA_ADJUSTX_MINOVER:
		case iERROR_PARAM_CHECKDATA_ADJUSTX_MAXOVER:
			result_code = iRETCODE_ADJUSTX_ERROR;
			break;
		case iERROR_PARAM_CHECKDATA_ADJUSTY_MINOVER:
		case iERROR_PARAM_CHECKDATA_ADJUSTY_MAXOVER:
			result_code = iRETCODE_ADJUSTY_ERROR;
			break;
		// Missing, absent or non-file input data names and both encoding-change codes share one
		// result; an input of 11008 lands here and returns 210.
		case iERROR_PARAM_CHECKDATA_DATAFILENAME_NULL:
		case iERROR_PARAM_CHECKDATA_DATAFILENAME_NONEXISTANT:
		case iERROR_PARAM_CHECKDATA_DATAFILENAME_NOTFILE:
		case iERROR_DATA_CHANGEENCODE:
		case iERROR_DATA_CHANGEENCODE_PARAMNULL:
			result_code = iRETCODE_NOTFINDDATAFILE_ERROR;
			break;
		// The four DEFFILENAME checks 12000 to 12003 all give 200.
		case iERROR_PARAM_CHECKDATA_DEFFILENAME_NULL:
		case iERROR_PARAM_CHECKDATA_DEFFILENAME_NONEXISTANT:
		case iERROR_PARAM_CHECKDATA_DEFFILENAME_NOTFILE:
		case iERROR_PARAM_CHECKDATA_DEFFILENAME_NOTFORMATDEFFILE:
			result_code = iRETCODE_NOTFINDDEFFILE_ERROR;
			break;
		// 12250 and 12251 give 225, separate from the 200 group just above.
		case iERROR_PARAM_CHECKDATA_DEFFILENAME_THISSJIS:
		case iERROR_PARAM_CHECKDATA_DEFFILENAME_THISUNICODE:
			result_code = iRETCODE_DEFANDDTYPEUNMATCH_ERROR;
			break;
		// Any value not listed above, whether negative, between listed codes or above the highest
		// listed code, returns 9999.
		default:
			result_code = iRETCODE_UNKNOWN_ERROR;
			break;
		}
		return result_code;
	}

	/**
	 * The constants from here on are detailed codes; getReturnErrorCode translates only those
	 * whose values appear as case labels, and the rest come back as 9999, as 24 here does.
	 */
	public static final int	PPFP_System_FailureDelDatFile_Error = 24;
	public static final int	PPFP_Env_FontSizeMagnification_Error = 485;
	/**
	 * 481 sits between the storage folder codes 470 to 473 and 480, but it is not a case label, so
	 * it maps to 9999.
	 */
	public static final int	PPFP_Env_DatFileDelMode_Error = 481;
		
	//  System			: システム
	public static final int PPFP_System_Exception = 860;
	/**
	 * 860, 870 and 875 are not case labels, so getReturnErrorCode reports them as 9999.
	 */
	public static final int PPFP_System_EOFException = 870;
	public static final int PPFP_System_IOException = 875;

	/**
	 * The 9010 to 9049 block pairs bound checks per axis: X uses 9025 for MAXOVER and 9026 for
	 * MINOVER, Y uses 9030 for MINOVER and 9031 for MAXOVER, so pick by name rather than by
	 * offset; none of these is translated by the switch.
	 */
	public static final int PPFP_System_TotalPage_Error = 9010;
	public static final int PPFP_System_PageType_Error = 9015;
	public static final int PPFP_System_TotalObject_Error = 9020;
	public static final int PPFP_System_PageSizeX_MaxOverError = 9025;
	public static final int PPFP_System_PageSizeX_MinOverError = 9026;
	public static final int PPFP_System_PageSizeY_MinOverError = 9030;
	public static final int PPFP_System_PageSizeY_MaxOverError = 9031;
	public static final int PPFP_System_ObjectID_Error = 9035;
	public static final int PPFP_System_ObjectID_IOError = 9036;
	public static final int PPFP_System_DatFile_Head_ReadIOError = 9040;
	public static final int PPFP_System_DatFile_PageHead_ReadIOError = 9041;

	/**
	 * 9045 to 9049 name the DatFile stream states from null through zero, get, read and close;
	 * each maps to 9999.
	 */
	public static final int PPFP_System_DatFile_NullStreamError = 9045;
	public static final int PPFP_System_DatFile_StreamZeroError = 9046;
	public static final int PPFP_System_DatFile_getStreamError = 9047;
	public static final int PPFP_System_DatFile_StreamIOError = 9048;
	public static final int PPFP_System_DatFile_StreamCloseError = 9049;
	
	//  iText			: iTextに関するエラー
	public static final int PPFP_iText_Document_CreateError = 10000;
	/**
	 * Codes from 10000 are named for the iText library, with document and writer codes near 10000
	 * and font codes from 11020; apart from values that coincide with case labels, they come back
	 * from getReturnErrorCode as 9999.
	 */
	public static final int PPFP_iText_Document_NullPointError = 10001;
	public static final int PPFP_iText_PDFWriter_NullPointError = 10005;
	public static final int iPPFP_iText_Document_ChangePageError = 10010;
	public static final int iPPFP_iText_Document_SetPageSizeError = 10015;
	public static final int iPPFP_iText_Font_FontObjectNullError = 11020;
	public static final int iPPFP_iText_Font_NotFindFontNoError = 11025;
	/**
	 * 11030 to 11034 name the font creation failures by cause, one unit apart.
	 */
	public static final int iPPFP_Text_Font_CreateFont_Error = 11030;
	public static final int iPPFP_Text_Font_FontNameNullError = 11031;
	public static final int iPPFP_Text_Font_FontEncodNullError = 11032;
	public static final int iPPFP_Text_Font_FontAndEncodError = 11033;
	public static final int iPPFP_Text_Font_NotFindFontFlieError = 11034;

	/**
	 * Codes from 99996 to 99999 are not case labels and so are reported as 9999.
	 */
	public static final int iERROR_SYSTEM_GETDATA_ERRCODEISNULL = 99999;
	public static final int iERROR_SYSTEM_DROWTEXT = 99998;
	public static final int iERROR_SYSTEM_CREATEDROWTEXTDATA = 99997;
	public static final int iERROR_SYSTEM_OUTPUTTEXTDATA = 99997;
	public static final int iERROR_SYSTEM_OUTPUTLINEDATA = 99996;
	/**
	 * Setup codes from 200010 up are grouped by leading digits: 200xxx for job id and PDF version,
	 * 210xxx for logging properties, 220xxx for print processing properties, 230xxx and 231xxx for
	 * font properties and registration.
	 */
	public static final int iERROR_ERRHANDLER_CREATEJOBID = 200010;
	public static final int iERROR_GETPROPERTY_READPPINIPROPERTIES = 200020;
	public static final int iERROR_GETPROPERTY_PDFVERSION = 200030;
	public static final int iERROR_GETPROPERTY_PDFVERSION_NULL = 200031;
	public static final int iERROR_GETPROPERTY_PDFVERSION_NOVERSION = 200032;
	public static final int iERROR_LOGOUTHANDLER_INIT = 210000;
	/**
	 * Most logging property codes come in threes, a base code ending in 0, a NULL variant ending
	 * in 1 and a NOTUSEVAL variant ending in 2, as with 210030, 210031 and 210032 for the log
	 * level; every logging code from 210000 to 210114 is in the mode-dependent group.
	 */
	public static final int iERROR_GETPROPERTY_LOGLV = 210030;
	public static final int iERROR_GETPROPERTY_LOGLV_NULL = 210031;
	public static final int iERROR_GETPROPERTY_LOGLV_NOTUSEVAL = 210032;
	public static final int iERROR_GETPROPERTY_REDIRECT = 210040;
	public static final int iERROR_GETPROPERTY_REDIRECT_NULL = 210041;
	public static final int iERROR_GETPROPERTY_REDIRECT_NOTUSEVAL = 210042;
	public static final int iERROR_GETPROPERTY_LOGFORMATDATE = 210050;
	public static final int iERROR_GETPROPERTY_LOGFORMATDATE_NULL = 210051;
	public static final int iERROR_GETPROPERTY_LOGFORMATDATE_NOTUSEVAL = 210052;
	public static final int iERROR_GETPROPERTY_LOGFORMATTIME = 210060;
	public static final int iERROR_GETPROPERTY_LOGFORMATTIME_NULL = 210061;
	public static final int iERROR_GETPROPERTY_LOGFORMATTIME_NOTUSEVAL = 210062;
	public static final int iERROR_GETPROPERTY_LOGFORMATJOBID = 210070;
	public static final int iERROR_GETPROPERTY_LOGFORMATJOBID_NULL = 210071;
	public static final int iERROR_GETPROPERTY_LOGFORMATJOBID_NOTUSEVAL = 210072;
	public static final int iERROR_GETPROPERTY_LOGDELIMITA = 210080;
	public static final int iERROR_GETPROPERTY_LOGDELIMITA_NULL = 210081;
	public static final int iERROR_GETPROPERTY_LOGDELIMITA_NOTUSEVAL = 210082;
	public static final int iERROR_GETPROPERTY_LOGFILESIZE = 210090;
	public static final int iERROR_GETPROPERTY_LOGFILESIZE_NOTUSEVAL = 210091;
	public static final int iERROR_GETPROPERTY_LOGFILENUM = 210100;
	public static final int iERROR_GETPROPERTY_LOGFILENUM_NOTUSEVAL = 210101;
	public static final int iERROR_GETPROPERTY_LOGDIRECTORY = 210110;
	public static final int iERROR_GETPROPERTY_LOGDIRECTORY_NOTFOUND = 210111;
	public static final int iERROR_GETPROPERTY_LOGDIRECTORY_NOTCREATE = 210112;
	public static final int iERROR_GETPROPERTY_LOGDIRECTORY_NULL = 210113;
	public static final int iERROR_CREATELOGFILE = 210114;
	/**
	 * 220000 to 220041 are in the mode-dependent group; for example 220021 with mode 2 returns
	 * 1000.
	 */
	public static final int iERROR_PRINTPROMODE_GETPROPDATA = 220000;
	public static final int iERROR_GETPROPERTY_CHARDATARIGTHTRIM = 220010;
	public static final int iERROR_GETPROPERTY_CDATARTRM_NOTUSEVAL = 220011;
	public static final int iERROR_GETPROPERTY_LINEPATTERN = 220020;
	public static final int iERROR_GETPROPERTY_LINEPATTERN_NOTUSEVAL = 220021;
	public static final int iERROR_GETPROPERTY_RECTLINEPATTERN = 220030;
	public static final int iERROR_GETPROPERTY_RECTLINEPATTERN_NOTUSEVAL = 220031;
	public static final int iERROR_GETPROPERTY_CIRCLELINEPATTERN = 220040;
	public static final int iERROR_GETPROPERTY_CIRCLELINEPATTERN_NOTUSEVAL = 220041;
	/**
	 * Unlike the print property codes just above, 220200 through 220331 are not case labels, so
	 * getReturnErrorCode turns each of them into 9999 whatever the mode.
	 */
	public static final int iERROR_GETPROPERTY_ERRCODEMODE = 220200;
	public static final int iERROR_GETPROPERTY_ERRCODEMODE_NOTUSEVAL = 220201;
	public static final int iERROR_GETPROPERTY_ITALICANGLEMODE = 220300;
	public static final int iERROR_GETPROPERTY_ITALICANGLEMODE_NOTUSEVAL = 220301;
	public static final int iERROR_GETPROPERTY_ITALICANGLEVAL = 220302;
	public static final int iERROR_GETPROPERTY_ITALICANGLEVAL_NOTUSEVAL = 220303;
	public static final int iERROR_GETPROPERTY_VIRSPINWORDVAL = 220310;
	public static final int iERROR_GETPROPERTY_VIRSPINWORDVAL_NOTUSEVAL = 220311;
	public static final int iERROR_GETPROPERTY_PROHIBITWORD = 220315;
	public static final int iERROR_GETPROPERTY_MOMORYMODE = 220320;
	public static final int iERROR_GETPROPERTY_MOMORYPDFFLUSH = 220325;
	public static final int iERROR_GETPROPERTY_MOMORYMIDFLUSH = 220330;
	public static final int iERROR_GETPROPERTY_CHGBKSLTOEN = 220331;
	/**
	 * 230020 is not a case label and returns 9999, while 230025 and 230027 just after it belong to
	 * the mode-dependent group.
	 */
	public static final int iERROR_GETPROPERTY_READPPFONTPROPERTIES = 230020;
	public static final int iERROR_GETPROPERTY_FONTDIRECTORY = 230025;
	public static final int iERROR_GETPROPERTY_FONTANDCMAP = 230027;
	/**
	 * Each font has a PATH and an ENCODE code, each followed one above by its NOTUSEVAL variant
	 * and spaced ten apart: Arial uses 230030, 230031, 230040 and 230041, Courier New continues
	 * from 230050; every one of these codes from Arial through GAIJI2 is a case label in the
	 * mode-dependent group.
	 */
	public static final int iERROR_GETPROPERTY_ARIAL_PATH = 230030;
	public static final int iERROR_GETPROPERTY_ARIAL_PATH_NOTUSEVAL = 230031;
	public static final int iERROR_GETPROPERTY_ARIAL_ENCODE = 230040;
	public static final int iERROR_GETPROPERTY_ARIAL_ENCODE_NOTUSEVAL = 230041;
	public static final int iERROR_GETPROPERTY_COURIERNEW_PATH = 230050;
	public static final int iERROR_GETPROPERTY_COURIERNEW_PATH_NOTUSEVAL = 230051;
	public static final int iERROR_GETPROPERTY_COURIERNEW_ENCODE = 230060;
	public static final int iERROR_GETPROPERTY_COURIERNEW_ENCODE_NOTUSEVAL = 230061;
	public static final int iERROR_GETPROPERTY_SYMBOL_PATH = 230070;
	public static final int iERROR_GETPROPERTY_SYMBOL_PATH_NOTUSEVAL = 230071;
	public static final int iERROR_GETPROPERTY_SYMBOL_ENCODE = 230080;
	public static final int iERROR_GETPROPERTY_SYMBOL_ENCODE_NOTUSEVAL = 230081;
	public static final int iERROR_GETPROPERTY_TIMESNEWROMAN_PATH = 230090;
	public static final int iERROR_GETPROPERTY_TIMESNEWROMAN_PATH_NOTUSEVAL = 230091;
	public static final int iERROR_GETPROPERTY_TIMESNEWROMAN_ENCODE = 230100;
	public static final int iERROR_GETPROPERTY_TIMESNEWROMAN_ENCODE_NOTUSEVAL = 230101;
	public static final int iERROR_GETPROPERTY_MSGOTHIC_PATH = 230110;
	public static final int iERROR_GETPROPERTY_MSGOTHIC_PATH_NOTUSEVAL = 230111;
	public static final int iERROR_GETPROPERTY_MSGOTHIC_ENCODE = 230120;
	public static final int iERROR_GETPROPERTY_MSGOTHIC_ENCODE_NOTUSEVAL = 230121;
	public static final int iERROR_GETPROPERTY_MSPGOTHIC_PATH = 230130;
	public static final int iERROR_GETPROPERTY_MSPGOTHIC_PATH_NOTUSEVAL = 230131;
	public static final int iERROR_GETPROPERTY_MSPGOTHIC_ENCODE = 230140;
	public static final int iERROR_GETPROPERTY_MSPGOTHIC_ENCODE_NOTUSEVAL = 230141;
	public static final int iERROR_GETPROPERTY_MSMINCHO_PATH = 230150;
	public static final int iERROR_GETPROPERTY_MSMINCHO_PATH_NOTUSEVAL = 230151;
	public static final int iERROR_GETPROPERTY_MSMINCHO_ENCODE = 230160;
	public static final int iERROR_GETPROPERTY_MSMINCHO_ENCODE_NOTUSEVAL = 230161;
	public static final int iERROR_GETPROPERTY_MSPMINCHO_PATH = 230170;
	public static final int iERROR_GETPROPERTY_MSPMINCHO_PATH_NOTUSEVAL = 230171;
	public static final int iERROR_GETPROPERTY_MSPMINCHO_ENCODE = 230180;
	public static final int iERROR_GETPROPERTY_MSPMINCHO_ENCODE_NOTUSEVAL = 230181;
	public static final int iERROR_GETPROPERTY_VMSGOTHIC_PATH = 230190;
	public static final int iERROR_GETPROPERTY_VMSGOTHIC_PATH_NOTUSEVAL = 230191;
	public static final int iERROR_GETPROPERTY_VMSGOTHIC_ENCODE = 230200;
	public static final int iERROR_GETPROPERTY_VMSGOTHIC_ENCODE_NOTUSEVAL = 230201;
	public static final int iERROR_GETPROPERTY_VMSMINCHO_PATH = 230210;
	public static final int iERROR_GETPROPERTY_VMSMINCHO_PATH_NOTUSEVAL = 230211;
	public static final int iERROR_GETPROPERTY_VMSMINCHO_ENCODE = 230220;
	public static final int iERROR_GETPROPERTY_VMSMINCHO_ENCODE_NOTUSEVAL = 230221;
	public static final int iERROR_GETPROPERTY_JBCCOCR_PATH = 230230;
	public static final int iERROR_GETPROPERTY_JBCCOCR_PATH_NOTUSEVAL = 230231;
	public static final int iERROR_GETPROPERTY_JBCCOCR_ENCODE = 230240;
	public static final int iERROR_GETPROPERTY_JBCCOCR_ENCODE_NOTUSEVAL = 230241;
	public static final int iERROR_GETPROPERTY_GAIJI1_PATH = 230250;
	public static final int iERROR_GETPROPERTY_GAIJI1_PATH_NOTUSEVAL = 230251;
	public static final int iERROR_GETPROPERTY_GAIJI1_ENCODE = 230260;
	public static final int iERROR_GETPROPERTY_GAIJI1_ENCODE_NOTUSEVAL = 230261;
	public static final int iERROR_GETPROPERTY_GAIJI2_PATH = 230270;
	public static final int iERROR_GETPROPERTY_GAIJI2_PATH_NOTUSEVAL = 230271;
	public static final int iERROR_GETPROPERTY_GAIJI2_ENCODE = 230280;
	public static final int iERROR_GETPROPERTY_GAIJI2_ENCODE_NOTUSEVAL = 230281;
	/**
	 * The EMB codes 230400 to 230412 take one number per font, with JBCCOCRB placed after the two
	 * GAIJI entries; none is a case label, so each returns 9999.
	 */
	public static final int iERROR_GETPROPERTY_ARIAL_EMB = 230400;
	public static final int iERROR_GETPROPERTY_COURIERNEW_EMB = 230401;
	public static final int iERROR_GETPROPERTY_SYMBOL_EMB = 230402;
	public static final int iERROR_GETPROPERTY_TIMESNEWROMAN_EMB = 230403;
	public static final int iERROR_GETPROPERTY_MSGOTHIC_EMB = 230404;
	public static final int iERROR_GETPROPERTY_MSPGOTHIC_EMB = 230405;
	public static final int iERROR_GETPROPERTY_MSMINCHO_EMB = 230406;
	public static final int iERROR_GETPROPERTY_MSPMINCHO_EMB = 230407;
	public static final int iERROR_GETPROPERTY_VMSGOTHIC_EMB = 230408;
	public static final int iERROR_GETPROPERTY_VMSMINCHO_EMB = 230409;
	public static final int iERROR_GETPROPERTY_GAIJI1_EMB = 230410;
	public static final int iERROR_GETPROPERTY_GAIJI2_EMB = 230411;
	public static final int iERROR_GETPROPERTY_JBCCOCRB_EMB = 230412;
	/**
	 * Registration codes run 231000 to 231011, one per font; all of them and 231099 are in the
	 * mode-dependent group, while 231100 is not a case label and returns 9999.
	 */
	public static final int iERROR_REGISTFONT_ARIAL = 231000;
	public static final int iERROR_REGISTFONT_COURIERNEW = 231001;
	public static final int iERROR_REGISTFONT_SYMBOL = 231002;
	public static final int iERROR_REGISTFONT_TIMESNEWROMAN = 231003;
	public static final int iERROR_REGISTFONT_MSGOTHIC = 231004;
	public static final int iERROR_REGISTFONT_MSPGOTHIC = 231005;
	public static final int iERROR_REGISTFONT_MSMINCHO = 231006;
	public static final int iERROR_REGISTFONT_MSPMINCHO = 231007;
	public static final int iERROR_REGISTFONT_VMSGOTHIC = 231008;
	public static final int iERROR_REGISTFONT_VMSMINCHO = 231009;
	public static final int iERROR_REGISTFONT_JBCCOCRB = 231010;
	public static final int iERROR_REGISTFONT_GAIJI1 = 231011;
	public static final int iERROR_REGISTFONTDIRECTORY = 231099;
	public static final int iERROR_ALLFONTEMBEDDED = 231100;
	/**
	 * 300000 and 300001 are not case labels and return 9999.
	 */
	public static final int iERROR_GETPROPDATA_PROPNAMENULL = 300000;
	public static final int iERROR_GETPROPDATA_NOTFOUNDPROPFILE = 300001;
	/**
	 * The GETFONT and CREATEFONT codes, 310000 to 310013, are all in the mode-dependent group.
	 */
	public static final int iERROR_GETFONT = 310000;
	public static final int iERROR_GETFONT_NOTREGITFONT = 310001;
	public static final int iERROR_GETFONT_NULL = 310002;
	public static final int iERROR_CREATEFONT = 310010;
	public static final int iERROR_CREATEFONT_FONTFILEANDENCODE = 310011;
	public static final int iERROR_CREATEFONT_NULL = 310012;
	public static final int iERROR_CREATEFONT_NOTFOUNDFONTFILE = 310013;
	/**
	 * 11007 and 11008 are case labels that give 210, the missing input file code.
	 */
	public static final int iERROR_DATA_CHANGEENCODE = 11007;
	public static final int iERROR_DATA_CHANGEENCODE_PARAMNULL = 11008;
	/**
	 * The codes from 11000 to 11040 other than 11007 and 11008 are not case labels, so each of
	 * them returns 9999.
	 */
	public static final int iERROR_CONFDATA_CHANGEDATA_iTEXTTODAT = 11015;
	public static final int iERROR_PARAMETER_CHECKDATA_BASEFONTOBJ_NULL = 11035;
	public static final int iERROR_PARAMETER_CHECKDATA_COLOR_RGB = 11040;
	public static final int iERROR_PARAMETER_CHECKDATA_COLOR_NULL = 11040;
	public static final int iERROR_PARAMETER_CHECKDATA_DATTEXTOBJ_NULL = 11000;
	public static final int iERROR_PARAMETER_SUCCESSFLG_DATTEXTOBJ_FALSE = 11001;
	public static final int iERROR_PARAMETER_CHECKDATA_DATLINEOBJ_NULL = 11001;
	public static final int iERROR_PARAMETER_SUCCESSFLG_DATLINEOBJ_FALSE = 11001;
	public static final int iERROR_PARAMETER_CHECKDATA_FONTOBJ_NULL = 11002;
	public static final int iERROR_VALUE_CHECKDATA_MLINETEXTDATA_NULL = 11003;
	public static final int iERROR_VALUE_CHECKDATA_MLINETEXTBOX_NULL = 11003;
	public static final int iERROR_VALUE_CHECKDATA_ONETEXTBOX_NULL = 11004;
	public static final int iERROR_VALUE_CHECKDATA_ONEWORDDATAOBJ_NULL = 11005;
	public static final int iERROR_VALUE_CHECKDATA_TEXTOBJ_NULL = 11006;
	public static final int iERROR_PARAM_CHECKDATA_DEFFILENAME_NULL = 12000;
	public static final int iERROR_PARAM_CHECKDATA_DEFFILENAME_NONEXISTANT = 12001;
	public static final int iERROR_PARAM_CHECKDATA_DEFFILENAME_NOTFILE = 12002;
	public static final int iERROR_PARAM_CHECKDATA_DEFFILENAME_NOTFORMATDEFFILE = 12003;
	public static final int iERROR_PARAM_CHECKDATA_DEFFILENAME_THISSJIS = 12250;
	public static final int iERROR_PARAM_CHECKDATA_DEFFILENAME_THISUNICODE = 12251;
	/**
	 * 10020 to 10022 all give 210.
	 */
	public static final int iERROR_PARAM_CHECKDATA_DATAFILENAME_NULL = 10020;
	public static final int iERROR_PARAM_CHECKDATA_DATAFILENAME_NONEXISTANT = 10021;
	public static final int iERROR_PARAM_CHECKDATA_DATAFILENAME_NOTFILE = 10022;
	/**
	 * These three values appear in the switch as literal numbers rather than by name, so
	 * renumbering them here would leave the switch still mapping the old numbers to 31.
	 */
	public static final int iERROR_PARAM_CHECKDATA_PDFFILENAME_NULL = 10030;
	public static final int iERROR_PARAM_CHECKDATA_PDFFILENAME_NONEXISTANT = 10031;
	public static final int iERROR_PARAM_CHECKDATA_PDFFILENAME_NOTDIRECTORY = 10032;
	/**
	 * Both BAOS checks give 32.
	 */
	public static final int iERROR_PARAM_CHECKDATA_BAOS_NULL = 10035;
	public static final int iERROR_PARAM_CHECKDATA_BAOS_DIFFERNTTYPE = 10036;
	/**
	 * 10040 to 10042 are not case labels and return 9999.
	 */
	public static final int iERROR_PARAM_CHECKDATA_PRINTDATA_NULL = 10040;
	public static final int iERROR_PARAM_CHECKDATA_PRINTDATA_MINOVER = 10041;
	public static final int iERROR_PARAM_CHECKDATA_PRINTDATA_LASTWORDERR = 10042;
	/**
	 * The X bounds sit at 10001 and 10002 and the Y bounds at 10006 and 10007, giving 430 and 435.
	 */
	public static final int iERROR_PARAM_CHECKDATA_ADJUSTX_MINOVER = 10001;
	public static final int iERROR_PARAM_CHECKDATA_ADJUSTX_MAXOVER = 10002;
	public static final int iERROR_PARAM_CHECKDATA_ADJUSTY_MINOVER = 10006;
	public static final int iERROR_PARAM_CHECKDATA_ADJUSTY_MAXOVER = 10007;
	/**
	 * Numbered 441 and 442 so they sit just above 440, the code they map to.
	 */
	public static final int iERROR_PARAM_CHECKDATA_MAGUNIFICATION_MINOVER = 441;
	public static final int iERROR_PARAM_CHECKDATA_MAGUNIFICATION_MAXOVER = 442;
	/**
	 * 471 to 473 follow the same layout just above 470.
	 */
	public static final int iERROR_PARAM_CHECKDATA_DEFDATSTRAGE_NULL = 471;
	public static final int iERROR_PARAM_CHECKDATA_DEFDATSTRAGE_SPACE = 472;
	public static final int iERROR_PARAM_CHECKDATA_DEFDATSTRAGE_NOTDIRECTORY = 473;
	public static final int iERROR_PARAM_CHECKDATA_OWNERPASSWORD_MAXOVER = 806;
	public static final int iERROR_PARAM_CHECKDATA_OWNERPASSWORD_NOTUSEWORD = 807;
	public static final int iERROR_PARAM_CHECKDATA_USERPASSWORD_MAXOVER = 811;
	public static final int iERROR_PARAM_CHECKDATA_USERPASSWORD_NOTUSEWORD = 812;
	/**
	 * The signing checks lie near their public codes: 901 and 902 map to 900, 905 and 906 to 910,
	 * 921 and 922 to 920, 981 and 982 to 980.
	 */
	public static final int iERROR_PARAM_CHECKDATA_VSIGNPKCS12FILE_NULL = 901;
	public static final int iERROR_PARAM_CHECKDATA_VSIGNPKCS12FILE_NOTFILE = 902;
	public static final int iERROR_PARAM_CHECKDATA_VSIGNPASSWORD_NULL = 981;
	public static final int iERROR_PARAM_CHECKDATA_VSIGNPASSWORD_MAXOVER = 982;
	public static final int iERROR_PARAM_CHECKDATA_VSIGNX509IFILE_NULL = 905;
	public static final int iERROR_PARAM_CHECKDATA_VSIGNX509IFILE_NOTFILE = 906;
	public static final int iERROR_PARAM_CHECKDATA_VSIGNX509FILE_NULL = 921;
	public static final int iERROR_PARAM_CHECKDATA_VSIGNX509FILE_NOTFILE = 922;
	/**
	 * 1000 is a case label in the mode-dependent group, whereas 1002 and 1003 are not and return
	 * 9999.
	 */
	public static final int iERROR_PARAM_GETPARAMINDEFFILE = 1000;
	public static final int iERROR_PROPERTIES_FONTSIZEMAGUNIFICATION = 1002;
	public static final int iERROR_PROPERTIES_DATFILEDELMODE = 1003;
	/**
	 * 9000, 9005, 20000 and 20002 are not case labels and return 9999.
	 */
	public static final int iERROR_DATFILE_HEADERID = 9000;
	public static final int iERROR_DATFILE_HEADER_FORMVERSION = 9005;
	public static final int iERROR_DATFILE_READDATA = 20000;
	public static final int iERROR_DATFILE_INPUTSTREAM_READDATA = 20002;
	/**
	 * A fixed message String among the int codes; getReturnErrorCode does not use it.
	 */
	public static final String szPPFP_MidFile_NullDataInputStream = "DataInputStreamがNULLです";
	
	//  TextData		: PDFコンバートモードが テキストデータモードの時のエラー
	public static final int iPPFP_iText_Text_PageSizeXError = 20100;
	/**
	 * Defined by reference, so it always holds the same value as iPPFP_iText_Text_PageSizeXError,
	 * 20100; changing that constant changes this one at compile time.
	 */
	public static final int iERROR_DATFILE_READDATA_PAGESIZEX = iPPFP_iText_Text_PageSizeXError;
	public static final int iPPFP_iText_Text_PageSizeYError = 20101;
	public static final int iERROR_DATFILE_READDATA_PAGESIZEY = iPPFP_iText_Text_PageSizeXError;
	/**
	 * Most text attribute read and check codes from 20010 to 20155 follow one layout: READDATA at
	 * a multiple of five, then CHECKDATA one above, or MINOVER and MAXOVER one and two above, as
	 * with font size at 20010, 20011 and 20012. None of them is a case label, so each returns
	 * 9999.
	 */
	public static final int iERROR_DATFILE_READDATA_FONTSIZE = 20010;
	public static final int iERROR_DATFILE_CHECKDATA_FONTSIZE_MINOVER = 20011;
	public static final int iERROR_DATFILE_CHECKDATA_FONTSIZE_MAXOVER = 20012;
	public static final int iERROR_DATFILE_READDATA_FONTCOLORR = 20015;
	public static final int iERROR_DATFILE_CHECKDATA_FONTCOLORR_MINOVER = 20016;
	public static final int iERROR_DATFILE_CHECKDATA_FONTCOLORR_MAXOVER = 20017;
	public static final int iERROR_DATFILE_READDATA_FONTCOLORG = 20020;
	public static final int iERROR_DATFILE_CHECKDATA_FONTCOLORG_MINOVER = 20021;
	public static final int iERROR_DATFILE_CHECKDATA_FONTCOLORG_MAXOVER = 20022;
	public static final int iERROR_DATFILE_READDATA_FONTCOLORB = 20025;
	public static final int iERROR_DATFILE_CHECKDATA_FONTCOLORB_MINOVER = 20026;
	public static final int iERROR_DATFILE_CHECKDATA_FONTCOLORB_MAXOVER = 20027;
	public static final int iERROR_DATFILE_READDATA_FONTNO = 20030;
	public static final int iERROR_DATFILE_CHECKDATA_FONTNO = 20031;
	public static final int iERROR_DATFILE_READDATA_FONTTYPE = 20035;
	public static final int iERROR_DATFILE_CHECKDATA_FONTTYPE = 20036;
	public static final int iERROR_DATFILE_READDATA_UNDERLINE = 20040;
	public static final int iERROR_DATFILE_CHECKDATA_UNDERLINE = 20041;
	public static final int iERROR_DATFILE_READDATA_STRIKEOUT = 20045;
	public static final int iERROR_DATFILE_CHECKDATA_STRIKEOUT = 20046;
	public static final int iERROR_DATFILE_READDATA_CHARWIDE = 20050;
	/**
	 * Character width has three checks, BELOW0, MINOVER and MAXOVER at 20051 to 20053, the only
	 * text attribute here with a third check.
	 */
	public static final int iERROR_DATFILE_CHECKDATA_CHARWIDE_BELOW0 = 20051;
	public static final int iERROR_DATFILE_CHECKDATA_CHARWIDE_MINOVER = 20052;
	public static final int iERROR_DATFILE_CHECKDATA_CHARWIDE_MAXOVER = 20053;
	public static final int iERROR_DATFILE_READDATA_ASCENT = 20055;
	public static final int iERROR_DATFILE_CHECKDATA_ASCENT = 20056;
	public static final int iERROR_DATFILE_READDATA_BOXWIDTH = 20060;
	public static final int iERROR_DATFILE_CHECKDATA_BOXWIDTH = 20061;
	public static final int iERROR_DATFILE_READDATA_BOXHIGHT = 20065;
	public static final int iERROR_DATFILE_CHECKDATA_BOXHIGHT = 20066;
	public static final int iERROR_DATFILE_READDATA_TEXTPOS = 20070;
	public static final int iERROR_DATFILE_CHECKDATA_TEXTPOS = 20071;
	public static final int iERROR_DATFILE_READDATA_KOTEIPITCH = 20075;
	public static final int iERROR_DATFILE_CHECKDATA_KOTEIOITCH_MINOVER = 20076;
	public static final int iERROR_DATFILE_CHECKDATA_KOTEIOITCH_MAXOVER = 20077;
	public static final int iERROR_DATFILE_READDATA_CHARSPACE = 20080;
	public static final int iERROR_DATFILE_CHECKDATA_CHARSPACE_MINOVER = 20081;
	public static final int iERROR_DATFILE_CHECKDATA_CHARSPACE_MAXOVER = 20082;
	public static final int iERROR_DATFILE_READDATA_MULTILINE = 20085;
	public static final int iERROR_DATFILE_CHECKDATA_MULTILINE = 20086;
	public static final int iERROR_DATFILE_READDATA_MULTILINEPOS = 20090;
	public static final int iERROR_DATFILE_CHECKDATA_MULTILINEPOS = 20091;
	public static final int iERROR_DATFILE_READDATA_LINESPACE = 20095;
	public static final int iERROR_DATFILE_CHECKDATA_LINESPACE_MINOVER = 20096;
	public static final int iERROR_DATFILE_CHECKDATA_LINESPACE_MAXOVER = 20097;
	public static final int iERROR_DATFILE_READDATA_KIN = 20100;
	public static final int iERROR_DATFILE_CHECKDATA_KIN = 20101;
	public static final int iERROR_DATFILE_READDATA_WORDLAP = 20105;
	public static final int iERROR_DATFILE_CHECKDATA_WORDLAP = 20106;
	public static final int iERROR_DATFILE_READDATA_EN = 20110;
	public static final int iERROR_DATFILE_CHECKDATA_EN = 20111;
	public static final int iERROR_DATFILE_READDATA_KAJO = 20115;
	public static final int iERROR_DATFILE_CHECKDATA_KAJO = 20116;
	public static final int iERROR_DATFILE_READDATA_KAJOMARK = 20120;
	public static final int iERROR_DATFILE_CHECKDATA_KAJOMARK = 20121;
	public static final int iERROR_DATFILE_READDATA_FUGOCHANGE = 20125;
	public static final int iERROR_DATFILE_CHECKDATA_FUGOCHANGE = 20126;
	public static final int iERROR_DATFILE_READDATA_ANGLE = 20130;
	public static final int iERROR_DATFILE_CHECKDATA_ANGLE = 20131;
	public static final int iERROR_DATFILE_READDATA_POSX = 20135;
	public static final int iERROR_DATFILE_CHECKDATA_POSX_MINOVER = 20136;
	public static final int iERROR_DATFILE_CHECKDATA_POSX_MAXOVER = 20137;
	public static final int iERROR_DATFILE_READDATA_POSY = 20140;
	public static final int iERROR_DATFILE_CHECKDATA_POSY_MINOVER = 20141;
	public static final int iERROR_DATFILE_CHECKDATA_POSY_MAXOVER = 20142;
	public static final int iERROR_DATFILE_READDATA_DIRECTION = 20145;
	public static final int iERROR_DATFILE_CHECKDATA_DIRECTION = 20146;
	public static final int iERROR_DATFILE_READDATA_FONTNAME = 20150;
	public static final int iERROR_DATFILE_CHECKDATA_FONTNAME = 20151;
	public static final int iERROR_DATFILE_READDATA_LFCHARSET = 20155;
	public static final int iERROR_DATFILE_CHECKDATA_LFCHARSET = 20156;
	/**
	 * Line attributes use the same layout from 20500, with the colour components at 20510, 20515
	 * and 20520 each followed by MINOVER and MAXOVER; 20550 has no check code.
	 */
	public static final int iERROR_DATFILE_READDATA_ARROWDIRECTION = 20500;
	public static final int iERROR_DATFILE_CHECKDATA_ARROWDIRECTION = 20501;
	public static final int iERROR_DATFILE_READDATA_LINESTYPE = 20505;
	public static final int iERROR_DATFILE_CHECKDATA_LINESTYLE = 20506;
	public static final int iERROR_DATFILE_READDATA_LINECOLORR = 20510;
	public static final int iERROR_DATFILE_CHECKDATA_LINECOLORR_MINOVER = 20511;
	public static final int iERROR_DATFILE_CHECKDATA_LINECOLORR_MAXOVER = 20512;
	public static final int iERROR_DATFILE_READDATA_LINECOLORG = 20515;
	public static final int iERROR_DATFILE_CHECKDATA_LINECOLORG_MINOVER = 20516;
	public static final int iERROR_DATFILE_CHECKDATA_LINECOLORG_MAXOVER = 20517;
	public static final int iERROR_DATFILE_READDATA_LINECOLORB = 20520;
	public static final int iERROR_DATFILE_CHECKDATA_LINECOLORB_MINOVER = 20521;
	public static final int iERROR_DATFILE_CHECKDATA_LINECOLORB_MAXOVER = 20522;
	public static final int iERROR_DATFILE_READDATA_LINEWIDTH = 20525;
	public static final int iERROR_DATFILE_CHECKDATA_LINEWIDTH_MINOVER = 20526;
	public static final int iERROR_DATFILE_CHECKDATA_LINEWIDTH_MAXOVER = 20527;
	public static final int iERROR_DATFILE_READDATA_ARROWTYPE = 20530;
	public static final int iERROR_DATFILE_CHECKDATA_ARROWTYPE = 20531;
	public static final int iERROR_DATFILE_READDATA_ARROWANGLE = 20535;
	public static final int iERROR_DATFILE_CHECKDATA_ARROWANGLE_MINOVER = 20536;
	public static final int iERROR_DATFILE_CHECKDATA_ARROWANGLE_MAXOVER = 20537;
	public static final int iERROR_DATFILE_READDATA_ARROWLENGTH = 20540;
	public static final int iERROR_DATFILE_CHECKDATA_ARROWLENGTH_MINOVER = 20541;
	public static final int iERROR_DATFILE_CHECKDATA_ARROWLENGTH_MAXOVER = 20542;
	public static final int iERROR_DATFILE_READDATA_LINEPOS = 20550;
	/**
	 * Rectangle attributes start at 21000 with the same layout; the position and size reads 21045
	 * to 21060 have no check codes, while each KADO value has one.
	 */
	public static final int iERROR_DATFILE_READDATA_RECTLINESTYLE = 21000;
	public static final int iERROR_DATFILE_CHECKDATA_RECTLINESTYLE = 21001;
	public static final int iERROR_DATFILE_READDATA_RECTLINECOLORR = 21005;
	public static final int iERROR_DATFILE_CHECKDATA_RECTLINECOLORR_MINOVER = 21006;
	public static final int iERROR_DATFILE_CHECKDATA_RECTLINECOLORR_MAXOVER = 21007;
	public static final int iERROR_DATFILE_READDATA_RECTLINECOLORG = 21010;
	public static final int iERROR_DATFILE_CHECKDATA_RECTLINECOLORG_MINOVER = 21011;
	public static final int iERROR_DATFILE_CHECKDATA_RECTLINECOLORG_MAXOVER = 21012;
	public static final int iERROR_DATFILE_READDATA_RECTLINECOLORB = 21015;
	public static final int iERROR_DATFILE_CHECKDATA_RECTLINECOLORB_MINOVER = 21016;
	public static final int iERROR_DATFILE_CHECKDATA_RECTLINECOLORB_MAXOVER = 21017;
	public static final int iERROR_DATFILE_READDATA_RECTLINEWIDTH = 21020;
	public static final int iERROR_DATFILE_CHECKDATA_RECTLINEWIDTH = 21021;
	public static final int iERROR_DATFILE_READDATA_RECTFILLTYPE = 21025;
	public static final int iERROR_DATFILE_CHECKDATA_RECTFILLTYPE = 21026;
	public static final int iERROR_DATFILE_READDATA_RECTFILLCOLORR = 21030;
	public static final int iERROR_DATFILE_CHECKDATA_RECTFILLCOLORR_MINOVER = 21031;
	public static final int iERROR_DATFILE_CHECKDATA_RECTFILLCOLORR_MAXOVER = 21032;
	public static final int iERROR_DATFILE_READDATA_RECTFILLCOLORG = 21035;
	public static final int iERROR_DATFILE_CHECKDATA_RECTFILLCOLORG_MINOVER = 21036;
	public static final int iERROR_DATFILE_CHECKDATA_RECTFILLCOLORG_MAXOVER = 21037;
	public static final int iERROR_DATFILE_READDATA_RECTFILLCOLORB = 21040;
	public static final int iERROR_DATFILE_CHECKDATA_RECTFILLCOLORB_MINOVER = 21041;
	public static final int iERROR_DATFILE_CHECKDATA_RECTFILLCOLORB_MAXOVER = 21042;
	public static final int iERROR_DATFILE_READDATA_RECTPOSX = 21045;

	public static final int iERROR_DATFILE_READDATA_RECTPOSY = 21050;
	public static final int iERROR_DATFILE_READDATA_RECTWIDTH = 21055;
	public static final int iERROR_DATFILE_READDATA_RECTHIGHT = 21060;
	public static final int iERROR_DATFILE_READDATA_KADOLT = 21065;
	public static final int iERROR_DATFILE_CHECKDATA_KADOLT = 21066;
	public static final int iERROR_DATFILE_READDATA_KADORT = 21070;
	public static final int iERROR_DATFILE_CHECKDATA_KADORT = 21071;
	public static final int iERROR_DATFILE_READDATA_KADOLB = 21075;
	public static final int iERROR_DATFILE_CHECKDATA_KADOLB = 21076;
	public static final int iERROR_DATFILE_READDATA_KADORB = 21080;
	public static final int iERROR_DATFILE_CHECKDATA_KADORB = 21081;
	public static final int iERROR_DATFILE_READDATA_KADOCIRCLEWIDTH = 21085;
	public static final int iERROR_DATFILE_CHECKDATA_KADOCIRCLEWIDTH = 21086;
	/**
	 * Circle attributes start at 21500, laid out like the rectangle block but without KADO codes.
	 */
	public static final int iERROR_DATFILE_READDATA_CIRCLELINESTYLE = 21500;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLELINESTYLE = 21501;
	public static final int iERROR_DATFILE_READDATA_CIRCLELINECOLORR = 21505;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLELINECOLORR_MINOVER = 21506;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLELINECOLORR_MAXOVER = 21507;
	public static final int iERROR_DATFILE_READDATA_CIRCLELINECOLORG = 21510;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLELINECOLORG_MINOVER = 21511;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLELINECOLORG_MAXOVER = 21512;
	public static final int iERROR_DATFILE_READDATA_CIRCLELINECOLORB = 21515;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLELINECOLORB_MINOVER = 21516;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLELINECOLORB_MAXOVER = 21517;
	public static final int iERROR_DATFILE_READDATA_CIRCLELINEWIDTH = 21520;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLELINEWIDTH = 21521;
	public static final int iERROR_DATFILE_READDATA_CIRCLEFILLSTYLE = 21525;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLEFILLSTYLE = 21526;
	public static final int iERROR_DATFILE_READDATA_CIRCLEFILCOLORR = 21530;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLEFILLCOLORR_MINOVER = 21531;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLEFILLCOLORR_MAXOVER = 21532;
	public static final int iERROR_DATFILE_READDATA_CIRCLEFILCOLORG = 21535;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLEFILLCOLORG_MINOVER = 21536;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLEFILLCOLORG_MAXOVER = 21537;
	public static final int iERROR_DATFILE_READDATA_CIRCLEFILCOLORB = 21540;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLEFILLCOLORB_MINOVER = 21541;
	public static final int iERROR_DATFILE_CHECKDATA_CIRCLEFILLCOLORB_MAXOVER = 21542;
	public static final int iERROR_DATFILE_READDATA_CIRCLEPOSX = 21545;
	public static final int iERROR_DATFILE_READDATA_CIRCLEPOSY = 21550;
	public static final int iERROR_DATFILE_READDATA_CIRCLERADIUSWIDTH = 21555;
	public static final int iERROR_DATFILE_READDATA_CIRCLERADIUSHIGHT = 21560;
	/**
	 * Image codes start at 22000; the file path has two checks, NULL and NOFILE, and width and
	 * height each have only a MINOVER check.
	 */
	public static final int iERROR_DATFILE_READDATA_IMAGEFILEPATH = 22000;
	public static final int iERROR_DATFILE_CHECKDATA_IMAGEFILEPATH_NULL = 22001;
	public static final int iERROR_DATFILE_CHECKDATA_IMAGEFILEPATH_NOFILE = 22002;
	public static final int iERROR_DATFILE_READDATA_IMAGEWIDTH = 22005;
	public static final int iERROR_DATFILE_CHECKDATA_IMAGEWIDTH_MINOVER = 22006;
	public static final int iERROR_DATFILE_READDATA_IMAGEHIGHT = 22010;
	public static final int iERROR_DATFILE_CHECKDATA_IMAGEHIGHT_MINOVER = 22011;
	public static final int iERROR_DATFILE_READDATA_IMAGEPOSX = 22015;
	public static final int iERROR_DATFILE_READDATA_IMAGEPOSY = 22020;


	/**
	 * 9055 is also a literal case label, so getReturnErrorCode reports it as 31 alongside the
	 * three PDFFILENAME checks.
	 */
	public static final int iPPFP_PDFFile_FileNotFound_Error = 9055;

	/**
	 * 9060 and 9065 are not case labels and return 9999.
	 */
	public static final int iPPFP_MidFile_ObjectNotFound_Error = 9060;
	public static final int iPPFP_MidFile_NotFoundError = 9065;


	/**
	 * The 9100 to 9600 blocks number shape attributes by kind, 91xx text, 92xx line, 93xx circle,
	 * 94xx rectangle and 96xx image; none is a case label, so each returns 9999.
	 */
	public static final int PPFP_Text_Data_FontSize_Error = 9101;
	public static final int PPFP_Text_Data_ColorR_Error = 9102;
	public static final int PPFP_Text_Data_ColorG_Error = 9103;
	public static final int PPFP_Text_Data_ColorB_Error = 9104;
	public static final int PPFP_Text_Data_FontNo_Error = 9105;
	public static final int PPFP_Text_Data_FontType_Error = 9106;
	public static final int PPFP_Text_Data_UnderLine_Error = 9107;
	public static final int PPFP_Text_Data_StrikeOut_Error = 9108;
	public static final int PPFP_Text_Data_CharWide_Error = 9109;
	public static final int PPFP_Text_Data_Asc_Error = 9110;
	public static final int PPFP_Text_Data_BoxWide_Error = 9111;
	public static final int PPFP_Text_Data_BoxHeight_Error = 9112;
	public static final int PPFP_Text_Data_Position_Error = 9113;
	public static final int PPFP_Text_Data_KoteiPitch_Error = 9114;
	public static final int PPFP_Text_Data_CharSpace_Error = 9115;
	public static final int PPFP_Text_Data_MultiLine_Error = 9116;
	public static final int PPFP_Text_Data_MultiLinePos_Error = 9117;
	public static final int PPFP_Text_Data_LinePitch_Error = 9118;
	public static final int PPFP_Text_Data_Kinsoku_Error = 9119;
	public static final int PPFP_Text_Data_WordLap_Error = 9120;
	public static final int PPFP_Text_Data_EnCRLF_Error = 9121;
	public static final int PPFP_Text_Data_KajoGaki_Error = 9122;
	public static final int PPFP_Text_Data_KajoGakiMark_Error = 9123;
	public static final int PPFP_Text_Data_FugoChange_Error = 9124;
	public static final int PPFP_Text_Data_Angle_Error = 9125;
	public static final int PPFP_Text_Data_PosX_Error = 9126;
	public static final int PPFP_Text_Data_PosY_Error = 9127;
	public static final int PPFP_Text_Data_Direction_Error = 9128;

	/**
	 * Line codes run 9201 to 9212, with start and end points as four separate codes.
	 */
	public static final int PPFP_Line_Data_Style_Error = 9201;
	public static final int PPFP_Line_Data_ColorR_Error = 9202;
	public static final int PPFP_Line_Data_ColorG_Error = 9203;
	public static final int PPFP_Line_Data_ColorB_Error = 9204;
	public static final int PPFP_Line_Data_Width_Error = 9205;
	public static final int PPFP_Line_Data_ArrowType_Error = 9206;
	public static final int PPFP_Line_Data_ArrowAngle_Error = 9207;
	public static final int PPFP_Line_Data_ArrowLength_Error = 9208;
	public static final int PPFP_Line_Data_StartPosX_Error = 9209;
	public static final int PPFP_Line_Data_StartPosY_Error = 9210;
	public static final int PPFP_Line_Data_EndPosX_Error = 9211;
	public static final int PPFP_Line_Data_EndPosY_Error = 9212;

	/**
	 * Circle codes start at 9300 rather than 9301, so LineStyle sits on the round hundred.
	 */
	public static final int	PPFP_Circle_Data_LineStyle_Error = 9300;
	public static final int	PPFP_Circle_Data_LineColorR_Error = 9301;
	public static final int	PPFP_Circle_Data_LineColorG_Error = 9302;
	public static final int	PPFP_Circle_Data_LineColorB_Error = 9303;
	public static final int	PPFP_Circle_Data_LineWidth_Error = 9304;
	public static final int	PPFP_Circle_Data_FillType_Error = 9305;
	public static final int	PPFP_Circle_Data_FillColorR_Error = 9306;
	public static final int	PPFP_Circle_Data_FillColorG_Error = 9307;
	public static final int	PPFP_Circle_Data_FillColorB_Error = 9308;
	public static final int	PPFP_Circle_Data_PosX_Error = 9309;
	public static final int	PPFP_Circle_Data_PosY_Error = 9310;
	public static final int	PPFP_Circle_Data_Width_Error = 9311;
	public static final int	PPFP_Circle_Data_Height_Error = 9312;

	/**
	 * Rectangle codes add the four KADO values and CircleWidth, 9413 to 9417, after the fields
	 * shared with the circle block.
	 */
	public static final int	PPFP_Rect_Data_LineStyle_Error = 9400;
	public static final int	PPFP_Rect_Data_LineColorR_Error = 9401;
	public static final int	PPFP_Rect_Data_LineColorG_Error = 9402;
	public static final int	PPFP_Rect_Data_LineColorB_Error = 9403;
	public static final int	PPFP_Rect_Data_LineWidth_Error = 9404;
	public static final int	PPFP_Rect_Data_FillType_Error = 9405;
	public static final int	PPFP_Rect_Data_FillColorR_Error = 9406;
	public static final int	PPFP_Rect_Data_FillColorG_Error = 9407;
	public static final int	PPFP_Rect_Data_FillColorB_Error = 9408;
	public static final int	PPFP_Rect_Data_PosX_Error = 9409;
	public static final int	PPFP_Rect_Data_PosY_Error = 9410;
	public static final int	PPFP_Rect_Data_Width_Error = 9411;
	public static final int	PPFP_Rect_Data_Height_Error = 9412;
	public static final int	PPFP_Rect_Data_KadoLT_Error = 9413;
	public static final int	PPFP_Rect_Data_KadoRT_Error = 9414;
	public static final int	PPFP_Rect_Data_KadoLB_Error = 9415;
	public static final int	PPFP_Rect_Data_KadoRB_Error = 9416;
	public static final int	PPFP_Rect_Data_CircleWidth_Error = 9417;

	/**
	 * Image codes 9600 to 9604 cover the path, two sizes and two positions.
	 */
	public static final int	PPFP_Image_Data_FilePath_Error = 9600;
	public static final int	PPFP_Image_Data_SizeX_Error = 9601;
	public static final int	PPFP_Image_Data_SizeY_Error = 9602;
	public static final int	PPFP_Image_Data_PosX_Error = 9603;
	public static final int	PPFP_Image_Data_PosY_Error = 9604;
	
	/* =========================================================================*/
	/* 中間ファイル読み込み処理                                               　*/
	/* =========================================================================*/
	//  MidFile		: 中間ファイルに関するエラー
	public static final int iPPFP_MidFile_NullMidFileName = 20001;
	/**
	 * Each of the first int codes in this block is followed by a String holding its message text,
	 * keeping code and message side by side.
	 */
	public static final String szPPFP_MidFile_NullMidFileName = "中間ファイル名がNULLです";
	public static final int iPPFP_MidFile_GetMidFileName = 20002;
	public static final String szPPFP_MidFile_GetMidFileName = "中間ファイルの取得に失敗しました";
	public static final int iPPFP_MidFile_GetMidData = 20003;
	public static final String szPPFP_MidFile_GetMidData = "中間ファイル情報の取得に失敗しました";
	public static final int iMIDFILE_CREATEMIDFILENAME_ERROR = 20004;
	public static final String sziMIDFILE_CREATEMIDFILENAME_ERROR = "Faild to create Mid file name";
	/**
	 * All codes in this block, 20001 to 20009 and 25011 and 25012, are absent from the switch, so
	 * getReturnErrorCode returns 9999 for each.
	 */
	public static final int iPPFP_MidFile_MidFileName_Error = 20001;
	public static final int iPPFP_MidFile_Open_Error = 20003;
	public static final int iPPFP_MidFile_CreateObject_Error = 20004;
	public static final int PPFP_MidFile_MidCodeID_Error = 20005;
	public static final int PPFP_MidFile_CreateInstance_Error = 20006;
	public static final int iPPFP_MidFile_PageHeader_ObjectNum_Error = 20008;
	public static final int iPPFP_MidFile_PageHeader_PageSize_Error = 20009;
	public static final int PPFP_MidFile_ObjectID_Error = 25011;
	public static final int PPFP_MidFile_ObjectID_GetError = 25012;

	/* =========================================================================*/
	/* 中間ファイルデータ取得処理                                               　*/
	/* =========================================================================*/
	//	オブジェクトID
	public static final int PPFP_MidFile_GetTextData_Error = 20030;
	/**
	 * With 20030 for text, the five get codes run 20030 to 20034 in the order text, line,
	 * rectangle, circle, image; none is a case label.
	 */
	public static final int PPFP_MidFile_GetLineData_Error = 20031;
	public static final int PPFP_MidFile_GetRectData_Error = 20032;
	public static final int PPFP_MidFile_GetCircleData_Error = 20033;
	public static final int PPFP_MidFile_GetImageData_Error = 20034;

	public static final int iPPFP_MidFile_ReadTextData_Text_Error 			= 20100;	// 読み込みデータ無し
	public static final int iPPFP_MidFile_ReadTextData_Text_NULLError 	= 20101;	// 読み込みデータNull

	/* =========================================================================*/
	/* PDFLibイメージデータ取得処理                                               　*/
	/* =========================================================================*/
	public static final int iPPFP_PDFLib_ImageData_ImageFileCheckExsit = 30000; 
	

	/* =========================================================================*/
	/* 定義体ファイル読み込み処理                                               */
	/* =========================================================================*/
	//  DatFile		: 定義体ファイルに関するエラー
	//	定義体ファイルヘッダ
	public static final int PPFP_DatFile_Header_FormVersion_Error = 10021;
	//	ページヘッダ
	public static final int PPFP_DatFile_PageHeader_Error = 10023;
	public static final int PPFP_DatFile_ObjectData_ObjectID_Error = 10030;
	public static final int PPFP_DatFile_ObjectData_Error = 10031;
	/**
	 * 10039 is not a case label and returns 9999.
	 */
	public static final int PPFP_DatFile_IOError = 10039;

	/* =========================================================================*/
	/* 定義体ファイル作成処理                                                　*/
	/* =========================================================================*/
	//  PDFFile		: PDFファイルに関するエラー
	public static final int iPPFP_PDFFile_PDFFileName_Error 					= 22901;
	/**
	 * 22901 and 22902 are not case labels and return 9999.
	 */
	public static final int iPPFP_PDFFile_CreatePDFFileInstance_Error = 22902;
	
	//  TextData		: PDFコンバートモードが テキストデータモードの時のエラー
	public static final int iPPFP_iText_TextOut_Error = 25000;

	/* =========================================================================*/
	/* 文字描画処理                                                　　　　　*/
	/* =========================================================================*/
	public static final int iPPFP_Text_CreateFontColor_Error = 23001;
	/**
	 * The text drawing codes 23001 to 23008 run consecutively and none is a case label, so each
	 * returns 9999.
	 */
	public static final int iPPFP_Text_MathDecent_Error = 23002;
	public static final int iPPFP_Text_FontColor_Error = 23003;
	public static final int iPPFP_Text_CalcFontSize_Error = 23004;
	public static final int iPPFP_Text_CalcFontStyle_Error = 23005;
	public static final int iPPFP_Text_CreateTextData_Error = 23006;
	public static final int iPPFP_Text_WordData_NULL_Error = 23007;
	public static final int iPPFP_Text_WordDataCreate_Error = 23008;

}
