/*
 * Gathers constants shared by the PDF generation code: operating-mode strings and numeric
 * PRINTPROMODE codes, byte selectors for text and drawing behaviour, default prohibit start/end
 * character arrays, and the key names, value words and defaults for reading the ini and font
 * property files. The file holds no logic, so its values matter only where other code compares
 * property text or mode arguments against them. Most fields omit modifiers, but every interface
 * field is implicitly public, static and final, so each is one shared class-level value that
 * implementing classes can use unqualified. Several settings are declared twice, once as the
 * property text and once as a numeric or boolean code.
 */
package jp.co.dalvalio.pp.pdf;

/**
 * コントローラー用定数インターフェース。
 *
 */
public interface IPrintProParameter
{
	//####################################
	//# オペレーティングモード
	//####################################
	//PPFPv2
	public static final String szMODE_OPERATING_PPFPV2 = "ppfp";
	//PPW V7
	public static final String szMODE_OPERATING_PPWV7 = "ppw";
	//PPWflex
	public static final String szMODE_OPERATING_PPWFLEX = "ppwu";
	//Custom
	public static final String szMODE_OPERATING_CUSTOM = "custom";

	//PrintProモード
	//	{値　　：用法　　　　　　　　　　　　　　　　　　　　　　　　　　：用語}
	//　0x000：PrintPro1.x(PPFPv2) のモードである。　　　　　　　　　　　：PRINTPROMODE_PPFPV2
	//　0x0C8：PrintProV7　のWSモードである。　　　　　　　　　　　 　：PRINTPROMODE_PPFWS_V7
	//　0x12C：PrintProV7　のWUモードである。　　　　　　　　　　 　　　：PRINTPROMODE_PPFWU_V7
	//　0x190：PrintPro1.x(PPFPv2).がマッチングしない動的帳票モードである。　：PRINTPROMODE_Custom
	public final static int PRINTPROMODE_PPFPV2			= 0x00000000;	//PrintProV1.x
	/**
	 * Together with PRINTPROMODE_PPFPV2 above, the codes in decimal are 0, 200, 300 and 400 (0xC8,
	 * 0x12C, 0x190), so comparisons must use these exact values rather than ordinals 0 to 3.
	 */
	public final static int PRINTPROMODE_PPFWS_V7		= 0x000000C8;	//PrintProV7　WSモード
	public final static int PRINTPROMODE_PPFWU_V7		= 0x0000012C;	//PrintProV7　WUモード
	/**
	 * Custom has the highest code; it shares its meaning with szMODE_OPERATING_CUSTOM only by
	 * name, and nothing in this interface maps the string to the int.
	 */
	public final static int PRINTPROMODE_Custom			= 0x00000190;	//PrintPro1.x(PPFPv2).がマッチングしない動的帳票モード


	//PDF生成用ライブラリ
	public final static byte PDFLib_Biz = 0;
	/**
	 * With PDFLib_Biz above, these are byte codes 0 and 1, the same type that setPDFLib in
	 * PrintProforPDF accepts.
	 */
	public final static byte PDFLib_iText = 1;

	//MidFileVersion
	public final static byte MidFileVersion_001 = 0;
	/**
	 * Byte codes 0 and 1 for the MidFileVersion setting; since 0 is also the default of any byte
	 * field, an unset byte reads as MidFileVersion_001.
	 */
	public final static byte MidFileVersion_002 = 1;

	//####################################
	//# setColorUsing系パラメータ
	//####################################
	//ホワイト
	public static final short[] sColorWhite = {255,255,255};
	//ブラック
	public static final short[] sColorBlack = {0,0,0};


	//####################################コンフィグ

	//####################################
	//# PrintPatternMode(PDFTextEvenPosMode)系パラメータ
	//####################################
		//PPFPとPPW
		public static final byte bMODE_TEXTEVENPOS_PPFPANDPPW = 1;
		//PPWFlex
		public static final byte bMODE_TEXTEVENPOS_PPWFLEX = 2;

	//####################################
	//# PDFTextJustPosMode系パラメータ
	//####################################
		//PPFPとPPW
		public static final byte bMODE_TEXTJUSTPOS_PPFPANDPPW = 1;
		//PPWFlex
		public static final byte bMODE_TEXTJUSTPOS_PPWFLEX = 2;

	//####################################
	//# TextKoteiPichiMode系パラメータ
	//####################################
		//PPFPとPPW
		public static final byte bMODE_TEXTKOTEIPICHI_PPFPANDPPW = 1;
		//PPWFlex
		public static final byte bMODE_TEXTKOTEIPICHI_PPWFLEX = 2;

	//####################################
	//# LineStylePatternMode系パラメータ
	//####################################
		//PPFP
		public static final byte bMODE_LINEPATTERN_PPFP = 1;

		//PPWとPPWFlex共通
		public static final byte bMODE_LINEPATTERN_PPWANDPPWFLEX = 2;

	//####################################
	//# LineArrowStylePatternMode系パラメータ
	//####################################
		//PPFP
		public static final byte bMODE_LINEARROWPATTERN_PPFP = 1;

		//PPW
		public static final byte bMODE_LINEARROWPATTERN_PPW = 2;

	//####################################
	//# LineCapStyleMode系パラメータ
	//####################################
		//Butt
		public static final byte bMODE_LINECAPBUTT = 0;

		//Round
		public static final byte bMODE_LINECAPROUND =1;

		//Square
		public static final byte bMODE_LINECAPSQUARE = 2;

	//####################################
	//# PDFRectFillPatternMode系パラメータ
	//####################################
		//PPFP
		public static final byte bMODE_RECTFILLPATTERN_PPFP = 1;

		//PPWとPPWFlex共通
		public static final byte bMODE_RECTFILLPATTERN_PPWANDPPWFLEX = 2;


	//####################################
	//# PDFRectLineStylePatternMode系パラメータ
	//####################################

		//PPFP
		public static final byte bMODE_RECTLINEPATTERN_PPFP = 1;

		//PPWとPPWFlex共通
		public static final byte bMODE_RECTLINEPATTERN_PPWANDPPWFLEX = 2;

	//####################################
	//# PDFRectLineCapStyleMode系パラメータ
	//####################################
		//Round
		public static final byte bMODE_RECTLINECAPROUND =1;

		//Square
		public static final byte bMODE_RECTCAPSQUARE = 2;

	//####################################
	//# PDFRectCornerRadMode系パラメータ
	//####################################
		//Yen
		public static final byte bMODE_RECTCORNERRAD_YEN = 1;

		//Ovel
		public static final byte bMODE_RECTCORNERRAD_OVEL = 2;

	//####################################
	//# PDFCirclePatternMode系パラメータ
	//####################################
		//PPFP
		public static final byte bMODE_CIRCLELINEPATTERN_PPFP = 1;

		//PPWとPPWFlex共通
		public static final byte bMODE_CIRCLELINEPATTERN_PPWANDPPWFLEX = 2;

	//####################################
	//# PDFImageNotFileMode系パラメータ
	//####################################
		//ファイルではない場合
		public final static byte bMODE_IMAGENOTFILE_NOTIMAGE = 1;

		//イメージとして扱う場合
		public final static byte bMODE_IMAGENOTFILE_ISIMAGE = 2;

	//####################################
	//# ErrCodeMode系パラメータ
	//####################################
		public final static byte bMODE_ERRCODE_OLD = 1;
		/**
		 * The byte codes 1 and 2 line up by name with the retcodemode value words "ppfp" and
		 * "pp2p" further down, but nothing here converts one form into the other.
		 */
		public final static byte bMODE_ERRCODE_NEW = 2;

	//####################################
	//# ItalicAngleMode系パラメータ
	//####################################
		public final static byte bMODE_ITALICANGLE_INVAL = 1;
		/**
		 * Codes for invalid and valid italic angle. fVAL_DEFITALICANGLE below needs its (float)
		 * cast because 18.7 is a double literal, and Java does not narrow a double to float
		 * implicitly.
		 */
		public final static byte bMODE_ITALICANGLE_VAL = 2;
		//イタリックの角度
		public final static float fVAL_DEFITALICANGLE = (float)18.7;

	//####################################
	//# 禁則文字
	//####################################
		final char[] cDEFAULT_PROHIBITSTARTWORD 		= {0xFF64 ,0xFF61 ,'.' ,')' ,']' ,'}' ,0xFF63 ,0xFF9F ,0x3001 ,0x3002 ,0xFF0C ,0xFF0E ,0xFF09 ,0x3015 ,0xFF3D ,0xFF5D ,0xFF1E ,0x300B ,0x300D ,0x300F ,0x3011};
		/**
		 * With cDEFAULT_PROHIBITSTARTWORD above, these char arrays mix quoted ASCII characters
		 * with hex code points; a constant int within char range can initialise a char element
		 * directly. Among the ASCII members, the start list holds closing marks and the end list
		 * holds opening brackets.
		 */
		final char[] cDEFAULT_PROHIBITENDWORD 		= {'(' ,'[' ,'{' ,0xFF62 ,0xFF08 ,0x3014 ,0xFF3B ,0xFF5B ,0x3008 ,0x300A ,0x300C ,0x300E ,0x3010};


	//####################################
	//# プロパティファイル
	//####################################
		final String szPROPFILENAME_INI				= "ppfpini";
		/**
		 * Keys for the ini property file named just above. Each key shares one dotted prefix and
		 * then a section such as sys, log or prd, so a key must match the file's text exactly to
		 * be found.
		 */
		final String szPROPKEY_OPEMODE				= "jp.co.jbat.pp.pdf.sys.operationmode";
		/**
		 * szPDFVERSION_1_2 through szPDFVERSION_1_7 near the end hold the version texts declared
		 * alongside the pdfversion key.
		 */
		final String szPROPKEY_USELIBRARY			= "jp.co.jbat.pp.pdf.sys.pdflib";
		final String szPROPKEY_PDFFILEVERSION		= "jp.co.jbat.pp.pdf.sys.pdfversion";

		//プロパティファイル ログ設定
		final String szPROPKEY_LOGLV					="jp.co.jbat.pp.pdf.log.lv";
		/**
		 * Log settings cover level, directory, file size, redirect and file count; the
		 * szPORP_LOG_LV strings further down list the level words.
		 */
		final String szPROPKEY_LOGFILEDIRECTORY		="jp.co.jbat.pp.pdf.log.directory";
		final String szPROPKEY_LOGFILESIZE			="jp.co.jbat.pp.pdf.log.filesize";
		final String szPROPKEY_LOGREDIRECT			="jp.co.jbat.pp.pdf.log.redirect";
		final String szPROPKEY_LOGFILENUMBER			="jp.co.jbat.pp.pdf.log.numlogfile";

		//プロパティファイル ログフォーマット
			final String szPROPKEY_LOGFORMATDATE		="jp.co.jbat.pp.pdf.log.format.date";
			/**
			 * Date, time and jobid format keys pair with the on/off constants near the end, and
			 * the delimit key pairs with the tab, space and comma words.
			 */
			final String szPROPKEY_LOGFORMATTIME		="jp.co.jbat.pp.pdf.log.format.time";
			final String szPROPKEY_LOGFORMATJOBID		="jp.co.jbat.pp.pdf.log.format.jobid";
			final String szPROPKEY_LOGFORMATDELIMITA	="jp.co.jbat.pp.pdf.log.format.delimit";

		//プロパティファイル 製品名
			final String szPROPKEY_PRODUCTNAME					="jp.co.jbat.pp.pdf.prd.name";


			//####################################
			//# PrintPatternMode(PDFTextEvenPosMode)系キー
			//####################################
			final String szPROPKEY_TEXTEVENPOSACTMODE	= "jp.co.jbat.pp.pdf.sys.textevenpos";
				//PPFPとPPW
				final String szPROPVAL_TEXTEVENPOS_PPFPANDPPW ="1";
				//PPWFlex
				final String szPROPVAL_TEXTEVENPOS_PPWFLEX = "2";

			//####################################
			//# TextJustPosMode系キー
			//####################################
			final String szPROPKEY_TEXTJUSTPOSACTMODE	= "jp.co.jbat.pp.pdf.sys.textjustpos";
				//PPとPPW
				final String szPROPVAL_TEXTJUSTPOS_PPFPANDPPW ="ppw";
				//PPWFlex
				final String szPROPVAL_TEXTJUSTPOS_PPWFLEX = "ppfp";


			//####################################
			//# 文字データの右トリム処理
			//####################################
			final String szPROPKEY_CHARDATARIGHTTRIMMODE	= "jp.co.jbat.pp.pdf.sys.chardatarrtrm";
				//PPW
				final String szPROPKEY_CHARDATARIGHTTRIMMODE_PPW ="ppw";
				//PPFP
				final String szPROPKEY_CHARDATARIGHTTRIMMODE_PPFP = "ppfp";

			//####################################
			//# 線の種類
			//####################################
			final String szPROPKEY_LINESTYLEMODE	= "jp.co.jbat.pp.pdf.sys.linepattern";
				//PPFP
				final String szPROPVAL_LINEPATTARN_PPFP ="ppfp";
				//PPWとPPWFlex共通
				final String szPROPVAL_LINEPATTARN_PPWANDPPWFLEX = "ppw";


			//####################################
			//# 矩形の線の種類
			//####################################
			final String szPROPKEY_RECTLINESTYLEMODE	= "jp.co.jbat.pp.pdf.sys.rectlinepattern";
				//PPFP
				final String szPROPVAL_RECTLINEPATTARN_PPFP ="ppfp";
				//PPWとPPWFlex共通
				final String szPROPVAL_RECTLINEPATTARN_PPWANDPPWFLEX = "ppw";


			//####################################
			//# 円の線の種類
			//####################################
			final String szPROPKEY_CIRCLELINESTYLEMODE	= "jp.co.jbat.pp.pdf.sys.circlelinepattern";
				//PPFP
				final String szPROPVAL_CIRCLELINEPATTARN_PPFP ="ppfp";
				//PPWとPPWFlex共通
				final String szPROPVAL_CIRCLELINEPATTARN_PPWANDPPWFLEX = "ppw";

			//####################################
			//# ReturnCodeMode系キー
			//####################################
			final String szPROPKEY_ERRCODEMODE	= "jp.co.jbat.pp.pdf.sys.retcodemode";
				//旧モード
				final String szPROPVAL_ERRCODEMOCD_OLD ="ppfp";
				//新モード
				final String szPROPVAL_ERRCODEMOCD_NEW = "pp2p";


			//####################################
			//#  斜体文字起動フラグ
			//####################################
			final String szPROPKEY_ITLANGMODE	= "jp.co.jbat.pp.pdf.sys.itlangmode";
			/**
			 * The angle key is nested under the itlangmode key. The mode itself takes the words
			 * valid or invalid, and fVAL_DEFITALICANGLE above is the declared default angle.
			 */
			final String szPROPKEY_ITLANGMODEANGLE	= "jp.co.jbat.pp.pdf.sys.itlangmode.angle";
				//無効
				final String szPROPVAL_ITLANGMODE_INVAL ="invalid";
				//有効
				final String szPROPVAL_ITLANGMODE_VAL = "valid";

			//####################################
			//# 縦書き用縦積み半角文字
			//####################################
			final String szPROPKEY_VIRTICALSPINFONT	= "jp.co.jbat.pp.pdf.virtical.word";
			//禁則文字
			final String szPROPKEY_PROHIBITSTARTWORD	= "jp.co.jbat.pp.pdf.prohibit.startword";
			/**
			 * These are property-file counterparts of the two default prohibit char arrays
			 * declared higher up.
			 */
			final String szPROPKEY_PROHIBITENDWORD	= "jp.co.jbat.pp.pdf.prohibit.endword";

			//####################################
			//# 参照ファイルの記憶力柔軟モード
			//####################################
			final String szPROPKEY_MEMORYPERFORMMODE	= "jp.co.jbat.pp.pdf.sys.memory.mode";
			/**
			 * The memory mode arrives as the text "0" or "1", and the int codes below carry the
			 * same numbers, so code that parses the text can compare it with them directly.
			 */
			final String szPROPVAL_MEMORYPERFOEMMODE_OLD = "0";
			final String szPROPVAL_MEMORYPERFOEMMODE_NEW01 = "1";
			final int iMODE_MEMORYPERFORMMODE_OLD = 0;
			/**
			 * NEW0 is code 1 and pairs with the NEW01 string "1"; the two names differ, but the
			 * values match.
			 */
			final int iMODE_MEMORYPERFORMMODE_NEW0 = 1;

			//####################################
			//# PDFFlushの書き込み頭
			//####################################
			final String szPROPKEY_MEMORYPDFFLUSH	= "jp.co.jbat.pp.pdf.sys.memory.pdfflush";
			/**
			 * Only a numeric default, 10, is declared for the pdfflush key; unlike the other keys,
			 * it has no set of allowed value strings.
			 */
			final int iMODE_MEMORYPDFFLUSH_DEFAULT	= 10;

			//####################################
			//# バックスラッシュの文字切り替え
			//####################################
			final String szPROPKEY_CHGBACKSLASHTOENMARK	= "jp.co.jbat.pp.pdf.sys.textbksl.mode";
			/**
			 * The int pair 0/1 and the boolean pair false/true below encode the same backslash
			 * choice twice: 0 and false mean no change, 1 and true mean change.
			 */
			final int iPROPVAL_CHGBACKSLASHTOENMARK_NOTCG = 0;
			final int iPROPVAL_CHGBACKSLASHTOENMARK_EN = 1;
			final boolean blMODE_CHGBACKSLASHTOENMARK_NOTCHG = false;
			final boolean blMODE_CHGBACKSLASHTOENMARK_CHG = true;


	/**
	 * Second property file, holding per-font settings. Every font gets three keys built from
	 * font.kind, then the font name, then path, encode or embedded.
	 */
	final String szPROPFILENAME_FONT					="ppfpfont";
		//フォントパス
		final String szPROPKEY_FONTPATH_ARIAL				="jp.co.jbat.pp.pdf.font.kind.arial.path";
		/**
		 * The path, encode and embedded groups list the same font names in the same order, so
		 * adding a font means adding one key to each group.
		 */
		final String szPROPKEY_FONTPATH_COURIERNEW		="jp.co.jbat.pp.pdf.font.kind.couriernew.path";
		final String szPROPKEY_FONTPATH_SYMBOL			="jp.co.jbat.pp.pdf.font.kind.symbol.path";
		final String szPROPKEY_FONTPATH_TIMESNEWROMAN	="jp.co.jbat.pp.pdf.font.kind.timesnewroman.path";

		//日本語
		final String szPROPKEY_FONTPATH_MSGOTHIC		="jp.co.jbat.pp.pdf.font.kind.msgothic.path";
		/**
		 * Six Japanese font entries; the encode and embedded groups repeat them in this same
		 * order.
		 */
		final String szPROPKEY_FONTPATH_MSPGOTHIC		="jp.co.jbat.pp.pdf.font.kind.mspgothic.path";
		final String szPROPKEY_FONTPATH_MSMINCHO		="jp.co.jbat.pp.pdf.font.kind.msmincho.path";
		final String szPROPKEY_FONTPATH_MSPMINCHO		="jp.co.jbat.pp.pdf.font.kind.mspmincho.path";
		final String szPROPKEY_FONTPATH_VMSGOTHIC		="jp.co.jbat.pp.pdf.font.kind.vmsgothic.path";
		final String szPROPKEY_FONTPATH_VMSMINCHO		="jp.co.jbat.pp.pdf.font.kind.vmsmincho.path";

		//OCR-B
		final String szPROPKEY_FONTPATH_JBCCOCRB		="jp.co.jbat.pp.pdf.font.kind.jbccocr.path";

		//外字
		final String szPROPKEY_FONTPATH_GAIJI1			="jp.co.jbat.pp.pdf.font.kind.gaiji1.path";
		/**
		 * The two gaiji slots differ only by the digit 1 or 2 in their key text.
		 */
		final String szPROPKEY_FONTPATH_GAIJI2			="jp.co.jbat.pp.pdf.font.kind.gaiji2.path";

		//フォントエンコード
		final String szPROPKEY_FONTENCODE_ARIAL				="jp.co.jbat.pp.pdf.font.kind.arial.encode";
		/**
		 * Encode keys reuse the font segment of the path keys and end in encode instead of path.
		 */
		final String szPROPKEY_FONTENCODE_COURIERNEW			="jp.co.jbat.pp.pdf.font.kind.couriernew.encode";
		final String szPROPKEY_FONTENCODE_SYMBOL			="jp.co.jbat.pp.pdf.font.kind.symbol.encode";
		final String szPROPKEY_FONTENCODE_TIMESNEWROMAN	="jp.co.jbat.pp.pdf.font.kind.timesnewroman.encode";

		//日本語
		final String szPROPKEY_FONTENCODE_MSGOTHIC			="jp.co.jbat.pp.pdf.font.kind.msgothic.encode";
		final String szPROPKEY_FONTENCODE_MSPGOTHIC			="jp.co.jbat.pp.pdf.font.kind.mspgothic.encode";
		final String szPROPKEY_FONTENCODE_MSMINCHO			="jp.co.jbat.pp.pdf.font.kind.msmincho.encode";
		final String szPROPKEY_FONTENCODE_MSPMINCHO			="jp.co.jbat.pp.pdf.font.kind.mspmincho.encode";
		final String szPROPKEY_FONTENCODE_VMSGOTHIC			="jp.co.jbat.pp.pdf.font.kind.vmsgothic.encode";
		final String szPROPKEY_FONTENCODE_VMSMINCHO			="jp.co.jbat.pp.pdf.font.kind.vmsmincho.encode";

		//OCR-B
		final String szPROPKEY_FONTENCODE_JBCCOCRB			="jp.co.jbat.pp.pdf.font.kind.jbccocr.encode";

		//外字
		final String szPROPKEY_FONTENCODE_GAIJI1				="jp.co.jbat.pp.pdf.font.kind.gaiji1.encode";
		final String szPROPKEY_FONTENCODE_GAIJI2				="jp.co.jbat.pp.pdf.font.kind.gaiji2.encode";

		//フォント埋め込み可否
		final String szPROPKEY_FONTEMB_ARIAL					="jp.co.jbat.pp.pdf.font.kind.arial.embedded";
		/**
		 * Per-font embedded keys; the font-wide embedded key further down has its own value words.
		 */
		final String szPROPKEY_FONTEMB_COURIERNEW			="jp.co.jbat.pp.pdf.font.kind.couriernew.embedded";
		final String szPROPKEY_FONTEMB_SYMBOL				="jp.co.jbat.pp.pdf.font.kind.symbol.embedded";
		final String szPROPKEY_FONTEMB_TIMESNEWROMAN		="jp.co.jbat.pp.pdf.font.kind.timesnewroman.embedded";

		//日本語
		final String szPROPKEY_FONTEMB_MSGOTHIC				="jp.co.jbat.pp.pdf.font.kind.msgothic.embedded";
		final String szPROPKEY_FONTEMB_MSPGOTHIC				="jp.co.jbat.pp.pdf.font.kind.mspgothic.embedded";
		final String szPROPKEY_FONTEMB_MSMINCHO				="jp.co.jbat.pp.pdf.font.kind.msmincho.embedded";
		final String szPROPKEY_FONTEMB_MSPMINCHO				="jp.co.jbat.pp.pdf.font.kind.mspmincho.embedded";
		final String szPROPKEY_FONTEMB_VMSGOTHIC				="jp.co.jbat.pp.pdf.font.kind.vmsgothic.embedded";
		final String szPROPKEY_FONTEMB_VMSMINCHO				="jp.co.jbat.pp.pdf.font.kind.vmsmincho.embedded";

		//OCR-B
		final String szPROPKEY_FONTEMB_JBCCOCRB					="jp.co.jbat.pp.pdf.font.kind.jbccocr.embedded";

		//外字
		final String szPROPKEY_FONTEMB_GAIJI1					="jp.co.jbat.pp.pdf.font.kind.gaiji1.embedded";
		final String szPROPKEY_FONTEMB_GAIJI2					="jp.co.jbat.pp.pdf.font.kind.gaiji2.embedded";


	/**
	 * These keys sit directly under font rather than font.kind, so they belong to no single font
	 * name.
	 */
	final String szPROPKEY_FONTDIRECTORY			="jp.co.jbat.pp.pdf.font.directory";
	final String szPROPKEY_FONTSANDCMAP				="jp.co.jbat.pp.pdf.font.fontcmaps";

	final String szPROPKEY_FONTEMBEDDED			="jp.co.jbat.pp.pdf.font.embedded";

		/**
		 * Value words for the font-wide embedded key; no_set is an explicit word, not an empty
		 * string.
		 */
		final String szPROPKEY_FONTEMBEDDED_EMBEDDED		="embedded";
		final String szPROPKEY_FONTEMBEDDED_DEEMBEDDED	="deembedded";
		//No Set
		final String szPROPKEY_FONTEMBEDDED_NOSET			="no_set";

	/**
	 * PDF versions are kept as strings from 1.2 to 1.7, so matches against them are by text, not
	 * by number.
	 */
	final String szPDFVERSION_1_2	="1.2";
	final String szPDFVERSION_1_3	="1.3";
	final String szPDFVERSION_1_4	="1.4";
	final String szPDFVERSION_1_5	="1.5";
	final String szPDFVERSION_1_6	="1.6";
	final String szPDFVERSION_1_7	="1.7";

	/**
	 * Log level words; the first is spelled non, and matching must use that exact text.
	 */
	final String szPORP_LOG_LV_NON			= "non";
	final String szPORP_LOG_LV_ERROR		= "error";
	final String szPORP_LOG_LV_INFO			= "info";
	final String szPORP_LOG_LV_WARN			= "warn";
	final String szPORP_LOG_LV_DEBUG		= "debug";

	//ログの日時・ジョブID出力定義
	final String szPROP_LOG_FORMAT_DATE_ON			= "on";
	/**
	 * Date, time and jobid each have their own on and off constants with identical text, so any of
	 * them compares the same way.
	 */
	final String szPROP_LOG_FORMAT_DATE_OFF			= "off";

	final String szPROP_LOG_FORMAT_TIME_ON			= "on";
	final String szPROP_LOG_FORMAT_TIME_OFF			= "off";

	final String szPROP_LOG_FORMAT_JOBID_ON			= "on";
	final String szPROP_LOG_FORMAT_JOBID_OFF		= "off";

	//区切り文字
	final String szPROP_LOG_FORMAT_DELIMIT_TAB		= "tab";
	/**
	 * Delimiters are stored as words, not as the separator characters, so they need translating
	 * before being written between fields.
	 */
	final String szPROP_LOG_FORMAT_DELIMIT_SPACE	= "space";
	final String szPROP_LOG_FORMAT_DELIMIT_COMMA	= "comma";


	/**
	 * Log base name and extension are kept apart, with no dot in either, so the separator must be
	 * added when they are joined.
	 */
	final String szLOG_FILENAME						=	"ppfp";
	final String szLOG_FILEEXTENTION				=	"log";
	final int    iLOG_FILE_DIRECTORY_MINLENGTH		= 	3;

	/**
	 * Output target words, display or file, separate from the level words above.
	 */
	final String szPORP_LOG_MODE_DISPLAY = "display";
	final String szPORP_LOG_MODE_FILE = "file";

	/**
	 * Charset name for log files, in a spelling that Java's charset lookup accepts as an alias of
	 * UTF-8.
	 */
	final String szLOG_FILE_CHARSET 	= "utf8";

}
