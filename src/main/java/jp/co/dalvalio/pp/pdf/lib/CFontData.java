/*
 * Holds PDF font settings for twelve font kinds: a built-in font name, a font file path, a text
 * encoding, an embed flag, and a flag saying whether the path came from properties. It also holds
 * a font directory and a table from font name to cmap name and text encoding. Callers fill it from
 * a CPPFPProperties object through setFontDirectory, setFontPathAndName, setPropDataFontEmbedded
 * and setCmapNames, then read the values through the getters. Each loader continues past a failing
 * key: it records an error code on the CPPSysMgr error handler, returns false at the end, and
 * leaves that entry's earlier value in place. setPropDataFontEmbedded calls setPropAllFontEmbedded
 * first, and the whole-document result decides whether most per-font embed keys are read at all.
 */
package jp.co.dalvalio.pp.pdf.lib;

import java.io.File;
import java.util.Hashtable;

import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.common.CPPFPProperties;

/**
 * フォント情報を格納します。
 */
public class CFontData extends CPPFPObject implements IPDFLibUseTextData
{

	/**
	 * These twelve built-in font names are public static and not final, so the setM_szFontName_*
	 * setters, or any code that assigns them directly, change the name seen by every CFontData
	 * instance at once and for the rest of the run.
	 */
	public static String FONTNAME_ARIAL = "pp_arial";
	public static String FONTNAME_COURIERNEW = "pp_couriernew";
	public static String FONTNAME_SYMBOL = "pp_symbolfont";
	public static String FONTNAME_TIMEWNEWROMAN = "pp_timesnewroman";
	
	public static String FONTNAME__MSGOTHIC = "pp_msgothic";
	public static String FONTNAME_MSPGOTHIC = "pp_mspgothic";
	public static String FONTNAME_MSMINCHO = "pp_msmincho";
	public static String FONTNAME_MSPMINCHO = "pp_mspmincho";
	public static String FONTNAME_VMSGOTHIC = "pp_vmsgothic";
	public static String FONTNAME_VMSMINCHO = "pp_vmsmincho";
	public static String FONTNAME_JBCCOCRB = "pp_jbccocrb";
	public static String FONTNAME_GAIJI1 = "pp_gaiji1";

	CPPFPProperties m_propfontData;
	
	/**
	 * Starts as an empty string; only setFontDirectory, given a non-empty property value, and the
	 * two setM_szFontDirectory setters change it.
	 */
	private String m_szFontDirectory = "";
	
	/**
	 * Maps a font name to a two-element String[] holding the cmap name and then the text encoding,
	 * filled by setcmapName; the three lookup methods return null for a missing name or for a
	 * value of any other type.
	 */
	private Hashtable m_cmapNames = new Hashtable();
	
	/**
	 * True after setPropAllFontEmbedded found a whole-document instruction: embedded, deembedded,
	 * any other text, or a missing value. It is false for no_set or after a read exception.
	 * setPropDataFontEmbedded uses it to choose between copying m_blAllFontEmb and reading each
	 * kind's own key.
	 */
	private boolean m_blSetPropAllFontEmbFlg = false;
	/**
	 * The embed value copied to ten of the twelve kinds when the flag above is true; only
	 * setPropAllFontEmbedded and its setter change it.
	 */
	private boolean m_blAllFontEmb = false; //初期値：デフォルトは非埋め込み
	
	//******** フォント　エンコード **********/
	private String m_szEncode_Arial = "Cp1252";
	/**
	 * Two kinds start at Cp1252 (the Arial and Symbol fields) and the other ten start at
	 * Identity-H. setFontPathAndName replaces a default only when the kind's encode key is
	 * non-empty, so a blank key keeps whatever value the field already holds.
	 */
	private String m_szEncode_CourierNew = "Identity-H";
	private String m_szEncode_Symbol = "Cp1252";
	private String m_szEncode_TimesNewRoman = "Identity-H";
	private String m_szEncode_MSGothic = "Identity-H";
	private String m_szEncode_MSPGothic = "Identity-H";
	private String m_szEncode_MSMincho = "Identity-H";
	private String m_szEncode_MSPMincho = "Identity-H";
	private String m_szEncode_VMSGothic = "Identity-H";
	private String m_szEncode_VMSMincho = "Identity-H";
	private String m_szEncode_JBCCOCRB = "Identity-H";
	private String m_szEncode_Gaiji1 = "Identity-H";

	//******** フォントパス **********/
	private String m_szFontFilePath_Arial = null;
	/**
	 * Each path stays null until setFontPathAndName sees an existing file for that kind. The
	 * stored string is the whole property value, so a suffix after the last comma is kept even
	 * though isFontExist tested only the part before that comma.
	 */
	private String m_szFontFilePath_CourierNew = null;
	private String m_szFontFilePath_Symbol = null;
	private String m_szFontFilePath_TimesNewRoman = null;
	private String m_szFontFilePath_MSGothic = null;
	private String m_szFontFilePath_MSPGothic = null;
	private String m_szFontFilePath_MSMincho = null;
	private String m_szFontFilePath_MSPMincho = null;
	private String m_szFontFilePath_VMSGothic = null;
	private String m_szFontFilePath_VMSMincho = null;
	private String m_szFontFilePath_JBCCOCRB = null;
	private String m_szFontFilePath_Gaiji1 = null;

	//******** フォント　埋め込み **********/
	private boolean m_blEmb_Arial = false;
	/**
	 * All start false, meaning not embedded. setPropDataFontEmbedded sets them either from the
	 * whole-document value or from each kind's own embedded key.
	 */
	private boolean m_blEmb_CourierNew = false;
	private boolean m_blEmb_Symbol = false;
	private boolean m_blEmb_TimesNewRoman = false;
	private boolean m_blEmb_MSGothic = false;
	private boolean m_blEmb_MSPGothic = false;
	private boolean m_blEmb_MSMincho = false;
	private boolean m_blEmb_MSPMincho = false;
	private boolean m_blEmb_VMSGothic = false;
	private boolean m_blEmb_VMSMincho = false;
	private boolean m_blEmb_JBCCOCRB = false;
	private boolean m_blEmb_Gaiji1 = false;

	//******** フォントパス　設定有無判断用変数 **********/
	private boolean m_blFontPathOfArialExistInProperties = false;
	/**
	 * Each flag turns true together with its path field when setFontPathAndName stores a path.
	 * Nothing in this class sets one back to false, so a later load that finds no file keeps both
	 * the earlier path and the true flag.
	 */
	private boolean m_blFontPathOfCourierNewExistInProperties = false;
	private boolean m_blFontPathOfSymbolExistInProperties = false;
	private boolean m_blFontPathOfTimesNewRomanExistInProperties = false;
	private boolean m_blFontPathOfMSGothicExistInProperties = false;
	private boolean m_blFontPathOfMSPGothicExistInProperties = false;
	private boolean m_blFontPathOfMSMinchoExistInProperties = false;
	private boolean m_blFontPathOfMSPMinchoExistInProperties = false;
	private boolean m_blFontPathOfVMSGothicExistInProperties = false;
	private boolean m_blFontPathOfVMSMinchoExistInProperties = false;
	private boolean m_blFontPathOfJBCCOCRBExistInProperties = false;
	private boolean m_blFontPathOfGaiji1ExistInProperties = false;

	/**
	 * CFontDataオブジェクトを生成する。<br>
	 * 
	 * @param ppsysmgr・・・CPPSysMgrインスタンス
	 */
	public CFontData(CPPSysMgr ppsysmgr) 
	{
		super(ppsysmgr);
		this.getOSFontDirectoryPath();
	}

	/**
	 * プロパティから各フォントのファイルパスとエンコードを読み込み、
	 * クラスメンバへセットします。
	 * ファイルが存在しないパスはセットしない。
	 * エンコードが未指定の場合は保持しているメンバの値は変更しない。<br>
	 * JBCCOCRBのパスが未指定の場合、PPSysMgrのエラーハンドラにエラー情報を設定すると共に、<br>
	 * false を戻す。<br>
	 * 登録処理中に例外が発生した場合、PPSysMgrのエラーハンドラに例外情報を設定すると共に、<br>
	 * false を戻す。<br>
	 * 
	 * @param propfontData   フォント情報が格納されたプロパティクラス。<br>
	 * @return true  登録処理の成功。<br>
	 * @return false 登録処理の失敗。<br>
	 */
	public boolean setFontPathAndName(CPPFPProperties propfontData)
	{
		// Starts true and is only ever set false. Each of the twenty-four reads below, a path and
		// an encoding for each of twelve kinds, has its own try, so a failing key is reported and
		// the remaining kinds are still loaded.
		boolean blGetPropFlg = true;

	    // A null properties object is reported as 230020 and returns false before any field is
	    // touched.
	    if (propfontData == null) {
	    	this.getPPSysMgr().getErrhandler().setErrContents(230020, 
				new String[]{this.getClass().getName(), "setFontPathAndName"});
	    	return false;
	    }
		
		//******** Arialフォントタイプのパスとエンコード設定 **********/
		String szArialPath = null;
		try{
			// A path is kept only when isFontExist finds the file. A missing, empty or
			// non-existent path is skipped with no error report and does not make the result
			// false, so the field keeps its earlier value, null by default.
			szArialPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.arial.path");
			if(isFontExist(szArialPath))
			{						
	    		this.setFontFilePathOfArial(szArialPath);
	    		this.setFontPathOfArialExistInProperties(true);
			}
		}catch(Exception e){
			// Reported as 230030 together with the value read so far, which is still null when
			// getKeyData itself threw.
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230030, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szArialPath});
		}

		String szArialEncode = null;
		try{
			// A null or empty value leaves the current encoding, which is Cp1252 for this kind
			// unless changed earlier; an exception is reported as 230040.
			szArialEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.arial.encode");
			if(szArialEncode != null && szArialEncode.length()>0){
				this.setM_szEncode_Arial(szArialEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230040, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szArialEncode});
		}
		
		//******** CourierNewフォントタイプのパスとエンコード設定 **********/
		String szCourierNewPath = null;
		try{
			// Same pattern as above, through the setM_szPath_ setters. Path errors use 230050 and
			// encoding errors use 230060, and the codes rise by ten per step down to 230260 for
			// the last encoding read.
			szCourierNewPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.couriernew.path");
			if(isFontExist(szCourierNewPath))
			{
				this.setM_szPath_CourierNew(szCourierNewPath);
				this.setFontPathOfCourierNewExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230050, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szCourierNewPath});
		}
		
		String szCourierNewEncode = null;
		try{
			szCourierNewEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.couriernew.encode");
			if(szCourierNewEncode != null && szCourierNewEncode.length()>0){
				this.setM_szEncode_CourierNew(szCourierNewEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230060, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szCourierNewEncode});
		}
		
		//******** Symbolフォントタイプのパスとエンコード設定 **********/
		String szSymbolPath = null;
		try{
			// Path errors use 230070 and encoding errors 230080. Like Arial, this kind's encoding
			// default is Cp1252, so a blank encode key keeps Cp1252 and not Identity-H.
			szSymbolPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.symbol.path");
			if(isFontExist(szSymbolPath))
			{
				this.setM_szPath_Symbol(szSymbolPath);
				this.setFontPathOfSymbolExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230070, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szSymbolPath});
		}
		
		String szSymbolEncode = null;
		try{
			szSymbolEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.symbol.encode");
			if(szSymbolEncode != null && szSymbolEncode.length()>0){
				this.setM_szEncode_Symbol(szSymbolEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230080, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szSymbolEncode});
		}
		
		//******** TimeNewRomanフォントタイプのパスとエンコード設定 **********/
		String szTimeNewRomanPath = null;
		try{
			// Path errors use 230090 and encoding errors 230100; a blank encode key keeps the
			// Identity-H default.
			szTimeNewRomanPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.timesnewroman.path");
			if(isFontExist(szTimeNewRomanPath))
			{		
				this.setM_szPath_TimesNewRoman(szTimeNewRomanPath);
				this.setFontPathOfTimesNewRomanExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230090, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szTimeNewRomanPath});
		}

		String szTimeNewRomanEncode = null;
		try{
			szTimeNewRomanEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.timesnewroman.encode");
			if(szTimeNewRomanEncode != null && szTimeNewRomanEncode.length()>0){
				this.setM_szEncode_TimesNewRoman(szTimeNewRomanEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230100, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szTimeNewRomanEncode});
		}
		
		//******** MSGothicフォントタイプのパスとエンコードを設定 **********/
		String szMSGothicPath = null;
		try{
			// Path errors use 230110 and encoding errors 230120. As with every kind except
			// JBCCOCRB, an absent path is not an error here.
			szMSGothicPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.msgothic.path");
			if(isFontExist(szMSGothicPath))
			{	
				this.setM_szPath_MSGothic(szMSGothicPath);
				this.setFontPathOfMSGothicExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230110, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szMSGothicPath});
		}

		String szMSGothicEncode = null;
		try{
			szMSGothicEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.msgothic.encode");
			if(szMSGothicEncode != null && szMSGothicEncode.length()>0){
				this.setM_szEncode_MSGothic(szMSGothicEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230120, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szMSGothicEncode});
		}
		
		//******** MSPGothicフォントタイプのパスとエンコードを設定 **********/
		String szMSPGothicPath = null;
		try{
			// Path errors use 230130 and encoding errors 230140.
			szMSPGothicPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.mspgothic.path");
			if(isFontExist(szMSPGothicPath))
			{		
				this.setM_szPath_MSPGothic(szMSPGothicPath);
				this.setFontPathOfMSPGothicExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230130, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szMSPGothicPath});
		}

		String szMSPGothicEncode = null;
		try{
			szMSPGothicEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.mspgothic.encode");
			if(szMSPGothicEncode != null && szMSPGothicEncode.length()>0){
				this.setM_szEncode_MSPGothic(szMSPGothicEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230140, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szMSPGothicEncode});
		}
		
		//******** MSMinchoフォントタイプのパスとエンコードを設定 **********/
		String szMSMinchoPath = null;
		try{
			// Path errors use 230150 and encoding errors 230160.
			szMSMinchoPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.msmincho.path");
			if(isFontExist(szMSMinchoPath))
			{		
				this.setM_szPath_MSMincho(szMSMinchoPath);
				this.setFontPathOfMSMinchoExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230150, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szMSMinchoPath});
		}

		String szMSMinchoEncode = null;
		try{
			szMSMinchoEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.msmincho.encode");
			if(szMSMinchoEncode != null && szMSMinchoEncode.length()>0){
				this.setM_szEncode_MSMincho(szMSMinchoEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230160, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szMSMinchoEncode});
		}

		//******** MSPMinchoフォントタイプのパスとエンコードを設定 **********/
		String szMSPMinchoPath = null;
		try{
			// Path errors use 230170 and encoding errors 230180.
			szMSPMinchoPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.mspmincho.path");
			if(isFontExist(szMSPMinchoPath))
			{		
				this.setM_szPath_MSPMincho(szMSPMinchoPath);
				this.setFontPathOfMSPMinchoExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230170, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szMSPMinchoPath});
		}

		String szMSPMinchoEncode = null;
		try{
			szMSPMinchoEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.mspmincho.encode");
			if(szMSPMinchoEncode != null && szMSPMinchoEncode.length()>0){
				this.setM_szEncode_MSPMincho(szMSPMinchoEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230180, 
					e, new String[]{this.getClass().getName(), "setFontPathAndName", szMSPMinchoEncode});
		}

		//******** VMSGothicフォントタイプのパスとエンコードを設定 **********/
		String szVMSGothicPath = null;
		try{
			// Path errors use 230190 and encoding errors 230200.
			szVMSGothicPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.vmsgothic.path");
			if(isFontExist(szVMSGothicPath))
			{	
				this.setM_szPath_VMSGothic(szVMSGothicPath);
				this.setFontPathOfVMSGothicExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230190, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szVMSGothicPath});
		}

		String szVMSGothicEncode = null;
		try{
			szVMSGothicEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.vmsgothic.encode");
			if(szVMSGothicEncode != null && szVMSGothicEncode.length()>0){
				this.setM_szEncode_VMSGothic(szVMSGothicEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230200, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szVMSGothicEncode});
		}

		//******** VMSMinchoフォントタイプのパスとエンコードを設定 **********/
		String szVMSMinchoPath = null;
		try{
			// Path errors use 230210 and encoding errors 230220.
			szVMSMinchoPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.vmsmincho.path");
			if(isFontExist(szVMSMinchoPath))
			{	
				this.setM_szPath_VMSMincho(szVMSMinchoPath);
				this.setFontPathOfVMSMinchoExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230210, 
					e, new String[]{this.getClass().getName(), "setFontPathAndName", szVMSMinchoPath});
		}

		String szVMSMinchoEncode = null;
		try{
			szVMSMinchoEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.vmsmincho.encode");
			if(szVMSMinchoEncode != null && szVMSMinchoEncode.length()>0){
				this.setM_szEncode_VMSMincho(szVMSMinchoEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230220, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szVMSMinchoEncode});
		}

		//******** JBCCOCRBフォントタイプのパスとエンコードを設定 **********/
		String szJBCCOCRBPath = null;
		try{
			// The key segment here is jbccocr. Unlike the other kinds, a null or empty path is an
			// error: it is reported as 230231 without an exception and makes the result false. A
			// non-empty path naming a missing file is still skipped silently, as for the other
			// kinds, and leaves the result true.
			szJBCCOCRBPath = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.jbccocr.path");
			if(szJBCCOCRBPath != null && !szJBCCOCRBPath.equals("")){
				if(isFontExist(szJBCCOCRBPath))
				{		
					this.setM_szPath_JBCCOCRB(szJBCCOCRBPath);
					this.setFontPathOfJBCCOCRBExistInProperties(true);
				}
			}else{
				//JBCCOCRBのパスは必須
				blGetPropFlg = false;
				this.getPPSysMgr().getErrhandler().setErrContents(
						230231,
						new String[]{this.getClass().getName(), "setFontPathAndName"});
			}
		}catch(Exception e){
			blGetPropFlg = false;
			// 230230 covers an exception while reading or checking the path, as distinct from
			// 230231, which is used for an absent value.
			this.getPPSysMgr().getErrhandler().setErrContents(230230, 
					e, new String[]{this.getClass().getName(), "setFontPathAndName", szJBCCOCRBPath});
		}

		String szJBCCOCRBEncode = null;
		try{
			// The encode key also uses the jbccocr segment; errors here use 230240.
			szJBCCOCRBEncode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.jbccocr.encode");
			if(szJBCCOCRBEncode != null && szJBCCOCRBEncode.length()>0){
				this.setM_szEncode_JBCCOCRB(szJBCCOCRBEncode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230240, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szJBCCOCRBEncode});
		}

		//******** Gaiji1フォントタイプのパスとエンコードを設定 **********/
		String szGaiji1Path = null;
		try{
			// This kind goes back to the optional pattern: path errors use 230250 and encoding
			// errors 230260.
			szGaiji1Path = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.gaiji1.path");
			if(isFontExist(szGaiji1Path))
			{		
				this.setM_szPath_Gaiji1(szGaiji1Path);
				this.setFontPathOfGaiji1ExistInProperties(true);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230250, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szGaiji1Path});
		}

		String szGaiji1Encode = null;
		try{
			szGaiji1Encode = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.gaiji1.encode");
			if(szGaiji1Encode != null && szGaiji1Encode.length()>0){
				this.setM_szEncode_Gaiji1(szGaiji1Encode);
			}
		}catch(Exception e){
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230260, 
				e, new String[]{this.getClass().getName(), "setFontPathAndName", szGaiji1Encode});
		}
		
	    // Example: if every key reads without an exception and the JBCCOCRB path is non-empty, the
	    // result is true even when every path names a missing file. A blank JBCCOCRB path alone
	    // makes it false.
	    return blGetPropFlg;
	}

	/**
	 * フォントファイルが存在するかを判定します。
	 * 
	 * @param szFontFilePath フォントファイルパス
	 * @return ファイルが存在すればtrue
	 */
	private boolean isFontExist(String szFontFilePath){
		// This becomes the cut point: the position of the last comma, or the full length when
		// there is no comma.
		int iLastIndex = 0;
		//フォント名とエンコード指定が可能なため、","でカットする
		if(szFontFilePath != null && !szFontFilePath.equals(""))
		{
			try{
				// Only the last comma is cut. For "/f/a.ttc,1" lastIndexOf gives 8 and the tested
				// path is "/f/a.ttc"; for "a,b,c" the tested path is "a,b". Without a comma the
				// index becomes the length, so the whole string is tested.
				iLastIndex = szFontFilePath.lastIndexOf(",");
				if(iLastIndex<0)iLastIndex = szFontFilePath.length();
				String szNewFontPath = szFontFilePath.substring(0, iLastIndex);
				File font = new File(szNewFontPath);
				// File.exists is also true for a directory, so a value naming a folder passes this
				// check.
				return font.exists();
			}catch(Exception e){
				//例外発生時は存在しないものとする
				e.printStackTrace();
				// An exception, such as a SecurityException from File.exists, is printed and
				// treated as not found. Callers then skip the path without recording an error.
				return false;
			}
		}else{
			//null or 空文字
			return false;
		}
	}

	/**
	 * プロパティからフォント全体の埋め込み指示を読み込み、
	 * 全体指定の埋め込み値(m_blAllFontEmb)と全体指定有無フラグ(m_blSetPropAllFontEmbFlg)をセットする。<br>
	 * "embedded"なら埋め込み、"no_set"なら全体指定なし、それ以外は非埋め込みとする。<br>
	 * プロパティにデータがない場合、非埋め込みをセットしてfalseを戻す。<br>
	 * 処理中に例外が発生した場合、PPSysMgrのエラーハンドラに例外情報を設定すると共に、<br>
	 * false を戻す。<br>
	 * 
	 * @param propfontData   フォント情報が格納されたプロパティクラス。<br>
	 * @return true  取得処理の成功。<br>
	 * @return false 取得処理の失敗。<br>
	 */
	public boolean setPropAllFontEmbedded(CPPFPProperties propfontData) {

		// Matching below is exact and case-sensitive, so a value such as "Embedded" falls into the
		// unknown-text branch and means not embedded, with the flag set.
		boolean blGetPropFlg = true;

	    if (propfontData == null) {
	    	// A null properties object is reported as 230020 and returns false, leaving both
	    	// fields unchanged.
	    	this.getPPSysMgr().getErrhandler().setErrContents(230020, 
				new String[]{this.getClass().getName(), "setPropDataFontEmbedded"});
	    	return false;
	    }
	    
	    String szPropData = null;
	    try{
	    	szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.embedded");
	    	if(szPropData != null && !szPropData.equals("")){
		    	// embedded and deembedded set the value and mark the instruction as given. no_set
		    	// clears only the flag and leaves m_blAllFontEmb as it was, so each kind's own key
		    	// decides.
		    	if(szPropData.equals("embedded")){
		    		this.setM_blAllFontEmb(true);
		    		this.setM_blSetPropAllFontEmbFlg(true);
		    	}else if(szPropData.equals("deembedded")){
		    		this.setM_blAllFontEmb(false);  
		    		this.setM_blSetPropAllFontEmbFlg(true);
		    	}else if(szPropData.equals("no_set")){
		    		//-全体へのセット指示は無し
		    		this.setM_blSetPropAllFontEmbFlg(false);
		    	}else{
		    		// Any other non-empty text counts as a whole-document instruction of not
		    		// embedded.
		    		this.setM_blAllFontEmb(false);  
		    		this.setM_blSetPropAllFontEmbFlg(true);
		    	}
	    	}else{
	    		// A missing or empty key still counts as a whole-document not-embedded
	    		// instruction, but returns false with no error report. setPropDataFontEmbedded
	    		// ignores the return value, so in that case it sets ten kinds to false instead of
	    		// reading their keys.
	    		this.setM_blAllFontEmb(false);  
	    		this.setM_blSetPropAllFontEmbFlg(true);
	    		return false;
	    	}
		}catch(Exception e){
			// A read exception clears both fields, reports 231100 and returns false. With the flag
			// false, setPropDataFontEmbedded then falls back to the per-font keys.
			blGetPropFlg = false;//読みこみ失敗
			this.setM_blAllFontEmb(false);
			this.setM_blSetPropAllFontEmbFlg(false);
			this.getPPSysMgr().getErrhandler().setErrContents(231100, 
				e, new String[]{this.getClass().getName(), "setPropAllFontEmbedded", szPropData});
		}
		return blGetPropFlg;
	}
	
	/**
	 * フォントの埋め込み指示をセットする。<br>
	 * 全体指定がある場合はその値を各フォントへセットし、ない場合は各フォントの個別指示を読み込む。<br>
	 * JBCCOCRB,Gaiji1は常に個別指示を読み込む。<br>
	 * 処理中に例外が発生した場合、PPSysMgrのエラーハンドラに例外情報を設定すると共に、<br>
	 * false を戻す。<br>
	 * 
	 * @param propfontData   フォント情報が格納されたプロパティクラス。<br>
	 * @return true  取得処理の成功。<br>
	 * @return false 取得処理の失敗。<br>
	 */
	public boolean setPropDataFontEmbedded(CPPFPProperties propfontData) {
		// Starts true, and only exceptions from the per-font reads below set it false; the outcome
		// of the whole-document read is not added to it.
		boolean blGetPropFlg = true;

	    // A null input reports 230020 and returns false before setPropAllFontEmbedded runs, so
	    // neither the whole-document fields nor the per-font flags change.
	    if (propfontData == null) {
	    	this.getPPSysMgr().getErrhandler().setErrContents(230020, 
				new String[]{this.getClass().getName(), "setPropDataFontEmbedded"});
	    	return false;
	    }
    
	    // This must run before the check below, which reads only the flag it leaves; its boolean
	    // result is discarded. Trace: an absent key gives flag true and value false, so every kind
	    // except JBCCOCRB and Gaiji1 becomes not embedded. A value of no_set gives flag false, so
	    // each kind's own key is read.
	    this.setPropAllFontEmbedded(propfontData); //全体指定を読み込みセット
	    
	    //全体指定の読み込みセットフラグをここで使用。セット成功時はセット値で全設定をする。
	    if(this.getM_blSetPropAllFontEmbFlg()){
	    	// The one value goes to the ten kinds listed, and their per-font keys are not read at
	    	// all in this branch, even if they are present.
	    	boolean blAllEmb = this.getM_blAllFontEmb();
    		this.setM_blEmb_Arial(blAllEmb);
    		this.setM_blEmb_CourierNew(blAllEmb);
    		this.setM_blEmb_MSGothic(blAllEmb);
    		this.setM_blEmb_MSMincho(blAllEmb);
    		this.setM_blEmb_MSPGothic(blAllEmb);
    		this.setM_blEmb_MSPMincho(blAllEmb);
    		this.setM_blEmb_Symbol(blAllEmb);
    		this.setM_blEmb_TimesNewRoman(blAllEmb);
    		this.setM_blEmb_VMSGothic(blAllEmb);
    		this.setM_blEmb_VMSMincho(blAllEmb);
    		//jbcc,gaiji1はここでは設定しない
	    }else{
	    
		// This variable is shared by the ten reads below so that each catch can pass on the value
		// it last held.
		String szPropData = null;
        
        //******** 各フォントの埋め込み指示あり(true/false)をboolean値にセット **********/
	    try{
		    // Only TRUE or true and FALSE or false are recognised. Any other text, such as True or
		    // 1, or a missing key, leaves the kind's current flag, which is false unless something
		    // set it earlier.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.arial.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_Arial(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_Arial(false);  
		    	}
		    }
	    }catch(Exception e){
			// Error codes run from 230400 for this kind through 230409 for VMSMincho, one code for
			// each key in the order read.
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230400,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{
		    // Errors for this kind use 230401; the recognised values and the rule that unknown
		    // text changes nothing are the same as above.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.couriernew.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_CourierNew(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_CourierNew(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230401,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{
		    // Errors for this kind use 230402.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.symbol.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_Symbol(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_Symbol(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230402,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{
		    // Errors for this kind use 230403.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.timesnewroman.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_TimesNewRoman(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_TimesNewRoman(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230403,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{	
		    // Errors for this kind use 230404.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.msgothic.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_MSGothic(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_MSGothic(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230404,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{
		    // Errors for this kind use 230405.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.mspgothic.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_MSPGothic(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_MSPGothic(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230405,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{
		    // Errors for this kind use 230406.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.msmincho.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_MSMincho(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_MSMincho(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230406,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{
		    // Errors for this kind use 230407.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.mspmincho.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_MSPMincho(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_MSPMincho(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230407,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{
		    // Errors for this kind use 230408.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.vmsgothic.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_VMSGothic(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_VMSGothic(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230408,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		} 
	    try{
		    // Errors for this kind use 230409, the last of the ten reads skipped when a
		    // whole-document instruction is given.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.vmsmincho.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_VMSMincho(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_VMSMincho(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230409,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    }
    
	    // This read is outside the if/else, so JBCCOCRB and Gaiji1 always take their flags from
	    // their own keys, whatever the whole-document instruction says. With no key, they keep
	    // their current flag.
	    String szPropData = null;
	    try{
		    // The key segment is jbccocr, matching the path key; errors here use 230412.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.jbccocr.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_JBCCOCRB(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_JBCCOCRB(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230412,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    try{
		    // Errors for this kind use 230410.
		    szPropData = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.kind.gaiji1.embedded");
		    if(szPropData != null && !szPropData.equals("")){
		    	if(szPropData.equals("TRUE") || szPropData.equals("true")){
		    		this.setM_blEmb_Gaiji1(true);
		    	}else if(szPropData.equals("FALSE") || szPropData.equals("false")){
		    		this.setM_blEmb_Gaiji1(false);  
		    	}
		    }
	    }catch(Exception e){
			blGetPropFlg = false;//読みこみ失敗
		   	this.getPPSysMgr().getErrhandler().setErrContents(230410,
		   			e, new String[]{this.getClass().getName(), "setPropDataFontEmbedded", szPropData});
		}
	    
	    // The result is false only when a per-font key read threw; a null input has already
	    // returned false above.
	    return blGetPropFlg;
	}
	
	/**
	 * 動作するOSからフォントディレクトリのパスを取得します。
	 * 
	 * @return  フォントフォルダのパス
	 */
	private String getOSFontDirectoryPath()
	{
		// The prefixes are matched against os.name with startsWith, so any os.name that begins
		// with one of them takes that branch.
		String szWindowsName = "Windows";
		String szMacName = "Mac";
		String szLinuxName = "Linux";
		String szWindowsFontPath = "WINDOWS\\Fonts";
		String szMacFontPath = "";
		String szLinuxFontPath = "";
		
		try
		{
			// Any exception in this method, including one from System.getProperty or split, is
			// caught below and gives an empty string.
			final String szOSName = System.getProperty("os.name");
			if (szOSName == null || szOSName.equals(""))
			{
				//OS名が取れない場合は、ユーザディレクトリからドライブを求める
				final String szUserHome = System.getProperty("user.home");
				if (szUserHome == null || szUserHome.equals(""))
				{
					return "";
				}
				//システムファイルセパレータで区切る
				final String[] szPaths = szUserHome.split(System.getProperty("file.separator"));
				// split drops trailing empty strings, so an input made only of separators gives an
				// empty array, and this check turns that into an empty result. Otherwise the first
				// piece is followed by :\ and the WINDOWS\Fonts folder.
				if (szPaths.length < 1)
				{
					return "";
				}
				//文字列配列の先頭を、ドライブのルートパスとみなす
				return szPaths[0] + ":\\" + szWindowsFontPath;
			}
			else
			{
				// Every branch for a non-empty os.name returns an empty string, because each
				// variable returned here is empty; only the fallback for a missing os.name builds
				// a non-empty path.
				if (szOSName.startsWith(szWindowsName))
				{
					return szMacFontPath;
				}
				else if (szOSName.startsWith(szMacName))
				{
					return szLinuxFontPath;
				}
				else if (szOSName.startsWith(szLinuxName))
				{
					return "";
				}
				else
				{
					return "";
				}
			}
		}
		catch (Exception e)
		{
			return "";
		}
	}
	
	
	/**    
	 * フォントディレクトリのパスをプロパティより取得し、クラスメンバへセットします。<br>
	 * 未指定または取得に失敗した場合、PPSysMgrのエラーハンドラにエラー情報を設定すると共に、<br>
	 * false を戻す。<br>
	 * 
	 * @param   propfontData    フォント情報が格納されたプロパティクラス。<br>
	 * @return true  取得処理の成功。<br>
	 * @return false 取得処理の失敗。<br>
	 */
	public boolean setFontDirectory(CPPFPProperties propfontData)
	{
		boolean blGetPropFlg = true;
		String szFontDirectory = null;
		try{
			szFontDirectory = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.directory");
			// A null or empty value leaves the current directory unchanged and is reported as
			// 230025, with no exception attached.
			if(szFontDirectory != null && !szFontDirectory.equals("")){
				this.setM_szFontDirectory(szFontDirectory);
			}else{
				blGetPropFlg = false;
				this.getPPSysMgr().getErrhandler().setErrContents(230025,
						new String[]{this.getClass().getName(), "setFontPathAndName"});
			}
		}catch(Exception e){
			// An exception is reported with the same code 230025, and the exception object is not
			// passed on. That includes the NullPointerException raised when propfontData is null,
			// since this method has no separate null check.
			blGetPropFlg = false;
			this.getPPSysMgr().getErrhandler().setErrContents(230025,
					new String[]{this.getClass().getName(), "setFontPathAndName"});
		}
		
		return blGetPropFlg;
	}

	/**
	 * マップにフォント名とcmap名,エンコードを登録します。<br>
	 * プロパティの値は"フォント名,cmap名,エンコード"を"|"で区切ったもので、
	 * 3項目そろっているもののみ登録します。<br>
	 * {key:フォント名,value:{cmap名,エンコード}}<br>
	 * 取得処理中に例外が発生した場合、PPSysMgrのエラーハンドラに例外情報を設定すると共に、<br>
	 * falseを戻す。
	 * 
	 * @param propfontData   フォント情報が格納されたプロパティクラス。<br>
	 * @return true  取得処理の成功。<br>
	 * @return false 取得処理の失敗。<br>
	 */
	public boolean setCmapNames(CPPFPProperties propfontData)
	{
		boolean blGetPropFlg = true;
		String szCmapNamesAndFontNames = null;
		try{
			szCmapNamesAndFontNames = propfontData.getKeyData("jp.co.jbat.pp.pdf.font.fontcmaps");
			// A missing or empty key is not an error: the table is left as it is and the method
			// returns true.
			if(szCmapNamesAndFontNames != null && !szCmapNamesAndFontNames.equals("")){
				// split takes a regular expression, so the bar must be escaped; an unescaped |
				// would match the empty string and split between every character.
				String[]szFontAndCmaps = szCmapNamesAndFontNames.split("\\|");
				for(int i=0;i<szFontAndCmaps.length;i++){
					// Example: "fA,cm1,enc1|fB,cm2" registers fA as {cm1, enc1} and skips fB,
					// which has two parts. split also drops trailing empty strings, so "fC,cm3,"
					// has two parts and is skipped; spaces are not trimmed from any part.
					String[]szFontAndCmap = szFontAndCmaps[i].split(",");
					// Existing entries are not cleared first. A font name that repeats, within
					// this value or across calls, keeps the cmap and encoding from the later
					// occurrence.
					if(szFontAndCmap.length==3){
						//{key:フォント名,value:cmap名,エンコード}　登録
						this.setcmapName(szFontAndCmap[0],szFontAndCmap[1],szFontAndCmap[2]);
					}else{
						// Items without exactly three parts are skipped silently and do not make
						// the result false.
						continue;
					}
				}
			}else{
				//未指定の場合はエラーにしない
			}
		}catch(Exception e){
			// An exception is reported as 230027, and entries already registered by earlier items
			// in this call stay in the table.
			blGetPropFlg = false;//読みこみ失敗
			this.getPPSysMgr().getErrhandler().setErrContents(230027,
			new String[]{this.getClass().getName(), "setFontPathAndName"});
		}
		return blGetPropFlg;
	}
	
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return Arialフォントの組み込みフォント名
	 */
	public String getM_szFontName_Arial() {
		// Reads the static field, so the result reflects the last assignment made through any
		// instance.
		return FONTNAME_ARIAL;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameArial
	 *            Arialフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_Arial(String mSzFontNameArial) {
		// Writes the static field, changing the name for every instance; nothing in this class
		// restores the initial value.
		FONTNAME_ARIAL = mSzFontNameArial;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return CourierNewフォントの組み込みフォント名
	 */
	public String getM_szFontName_CourierNew() {
		return FONTNAME_COURIERNEW;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameCourierNew
	 *            CourierNewフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_CourierNew(String mSzFontNameCourierNew) {
		// Like the other name setters, this one stores the value with no null or empty check.
		FONTNAME_COURIERNEW = mSzFontNameCourierNew;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return Symbolフォントの組み込みフォント名
	 */
	public String getM_szFontName_Symbol() {
		return FONTNAME_SYMBOL;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameSymbol
	 *            Symbolフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_Symbol(String mSzFontNameSymbol) {
		FONTNAME_SYMBOL = mSzFontNameSymbol;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return TimesNewRomanフォントの組み込みフォント名
	 */
	public String getM_szFontName_TimesNewRoman() {
		return FONTNAME_TIMEWNEWROMAN;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameTimesNewRoman
	 *            TimesNewRomanフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_TimesNewRoman(String mSzFontNameTimesNewRoman) {
		FONTNAME_TIMEWNEWROMAN = mSzFontNameTimesNewRoman;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return MSGothicフォントの組み込みフォント名
	 */
	public String getM_szFontName_MSGothic() {
		return FONTNAME__MSGOTHIC;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameMSGothic
	 *            MSGothicフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_MSGothic(String mSzFontNameMSGothic) {
		FONTNAME__MSGOTHIC = mSzFontNameMSGothic;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return MSPGothicフォントの組み込みフォント名
	 */
	public String getM_szFontName_MSPGothic() {
		return FONTNAME_MSPGOTHIC;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameMSPGothic
	 *            MSPGothicフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_MSPGothic(String mSzFontNameMSPGothic) {
		FONTNAME_MSPGOTHIC = mSzFontNameMSPGothic;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return MSMinchoフォントの組み込みフォント名
	 */
	public String getM_szFontName_MSMincho() {
		return FONTNAME_MSMINCHO;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameMSMincho
	 *            MSMinchoフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_MSMincho(String mSzFontNameMSMincho) {
		FONTNAME_MSMINCHO = mSzFontNameMSMincho;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return MSPMinchoフォントの組み込みフォント名
	 */
	public String getM_szFontName_MSPMincho() {
		return FONTNAME_MSPMINCHO;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameMSPMincho
	 *            MSPMinchoフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_MSPMincho(String mSzFontNameMSPMincho) {
		FONTNAME_MSPMINCHO = mSzFontNameMSPMincho;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return VMSGothicフォントの組み込みフォント名
	 */
	public String getM_szFontName_VMSGothic() {
		return FONTNAME_VMSGOTHIC;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameVMSGothic
	 *            VMSGothicフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_VMSGothic(String mSzFontNameVMSGothic) {
		FONTNAME_VMSGOTHIC = mSzFontNameVMSGothic;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return VMSMinchoフォントの組み込みフォント名
	 */
	public String getM_szFontName_VMSMincho() {
		return FONTNAME_VMSMINCHO;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameVMSMincho
	 *            VMSMinchoフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_VMSMincho(String mSzFontNameVMSMincho) {
		FONTNAME_VMSMINCHO = mSzFontNameVMSMincho;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return JBCCOCRBフォントの組み込みフォント名
	 */
	public String getM_szFontName_JBCCOCRB() {
		return FONTNAME_JBCCOCRB;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameJBCCOCRB
	 *            JBCCOCRBフォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_JBCCOCRB(String mSzFontNameJBCCOCRB) {
		// This setter also writes a static field shared by all instances.
		FONTNAME_JBCCOCRB = mSzFontNameJBCCOCRB;
	}
	/**
	 * 組み込みフォント名を取得する。
	 * 
	 * @return Gaiji1フォントの組み込みフォント名
	 */
	public String getM_szFontName_Gaiji1() {
		return FONTNAME_GAIJI1;
	}
	/**
	 * 組み込みフォント名をセットします。<br>
	 * 
	 * @param mSzFontNameGaiji1
	 *            Gaiji1フォント ppデフォルトBaseFont名
	 */
	public void setM_szFontName_Gaiji1(String mSzFontNameGaiji1) {
		FONTNAME_GAIJI1 = mSzFontNameGaiji1;
	}
	
	/**
	 * Arial	フォントのエンコードを取得する。
	 * 
	 * @return Arial		フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_Arial() {
		// Returns the declared default unless setFontPathAndName, given a non-empty encode key, or
		// the setter below replaced it.
		return m_szEncode_Arial;
	}
	/**
	 * Arial	フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeArial   		Arial		フォントのエンコードを保持する文字変数。<br>
	 */
	public void setM_szEncode_Arial(String mSzEncodeArial) {
		// Stores the value as given, null or empty included; setFontPathAndName itself only passes
		// non-empty values.
		this.m_szEncode_Arial = mSzEncodeArial;
	}
	/**
	 * CourierNew			フォントのエンコードを取得する。
	 * 
	 * @return CourierNew			フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_CourierNew() {
		return m_szEncode_CourierNew;
	}
	/**
	 * CourierNew			フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeCourierNew   		CourierNew			フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_CourierNew(String mSzEncodeCourierNew) {
		this.m_szEncode_CourierNew = mSzEncodeCourierNew;
	}
	/**
	 * Symbol		フォントのエンコードを取得する。
	 * 
	 * @return Symbol		フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_Symbol() {
		return m_szEncode_Symbol;
	}
	/**
	 * Symbol		フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeSymbol   		Symbol		フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_Symbol(String mSzEncodeSymbol) {
		this.m_szEncode_Symbol = mSzEncodeSymbol;
	}
	/**
	 * TimesNewRoman	フォントのエンコードを取得する。
	 * 
	 * @return TimesNewRoman	フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_TimesNewRoman() {
		return m_szEncode_TimesNewRoman;
	}
	/**
	 * TimesNewRoman	フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeTimesNewRoman   		TimesNewRoman	フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_TimesNewRoman(String mSzEncodeTimesNewRoman) {
		this.m_szEncode_TimesNewRoman = mSzEncodeTimesNewRoman;
	}
	/**
	 * MSGothic	フォントのエンコードを取得する。
	 * 
	 * @return MSGothic	フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_MSGothic() {
		return m_szEncode_MSGothic;
	}
	/**
	 * MSGothic	フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeMSGothic   		MSGothic	フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_MSGothic(String mSzEncodeMSGothic) {
		this.m_szEncode_MSGothic = mSzEncodeMSGothic;
	}
	/**
	 * MSPGothic	フォントのエンコードを取得する。
	 * 
	 * @return MSPGothic	フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_MSPGothic() {
		return m_szEncode_MSPGothic;
	}
	/**
	 * MSPGothic	フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeMSPGothic   		MSPGothic	フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_MSPGothic(String mSzEncodeMSPGothic) {
		this.m_szEncode_MSPGothic = mSzEncodeMSPGothic;
	}
	/**
	 * MSMincho	フォントのエンコードを取得する。
	 * 
	 * @return MSMincho	フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_MSMincho() {
		return m_szEncode_MSMincho;
	}
	/**
	 * MSMincho	フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeMSMincho   		MSMincho	フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_MSMincho(String mSzEncodeMSMincho) {
		this.m_szEncode_MSMincho = mSzEncodeMSMincho;
	}
	/**
	 * MSPMincho	フォントのエンコードを取得する。
	 * 
	 * @return MSPMincho	フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_MSPMincho() {
		return m_szEncode_MSPMincho;
	}
	/**
	 * MSPMincho	フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeMSPMincho   		MSPMincho	フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_MSPMincho(String mSzEncodeMSPMincho) {
		this.m_szEncode_MSPMincho = mSzEncodeMSPMincho;
	}
	/**
	 * VMSGothic		フォントのエンコードを取得する。
	 * 
	 * @return VMSGothic		フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_VMSGothic() {
		return m_szEncode_VMSGothic;
	}
	/**
	 * VMSGothic		フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeVMSGothic   		VMSGothic		フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_VMSGothic(String mSzEncodeVMSGothic) {
		this.m_szEncode_VMSGothic = mSzEncodeVMSGothic;
	}
	/**
	 * VMSMincho		フォントのエンコードを取得する。
	 * 
	 * @return VMSMincho		フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_VMSMincho() {
		return m_szEncode_VMSMincho;
	}
	/**
	 * VMSMincho		フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeVMSMincho   		VMSMincho		フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_VMSMincho(String mSzEncodeVMSMincho) {
		this.m_szEncode_VMSMincho = mSzEncodeVMSMincho;
	}
	/**
	 * JBCCOCRB	フォントのエンコードを取得する。
	 * 
	 * @return JBCCOCRB	フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_JBCCOCRB() {
		// The default for this kind is Identity-H, and the encode key read for it uses the jbccocr
		// segment.
		return m_szEncode_JBCCOCRB;
	}
	/**
	 * JBCCOCRB	フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeJBCCOCRB   		JBCCOCRB	フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_JBCCOCRB(String mSzEncodeJBCCOCRB) {
		this.m_szEncode_JBCCOCRB = mSzEncodeJBCCOCRB;
	}
	/**
	 * Gaiji1		フォントのエンコードを取得する。
	 * 
	 * @return Gaiji1		フォントのエンコードを保持文字変数から取得する。<br>
	 */
	public String getM_szEncode_Gaiji1() {
		// The default for this kind is Identity-H.
		return m_szEncode_Gaiji1;
	}
	/**
	 * Gaiji1		フォントのエンコードをセットする。<br>
	 * 
	 * @param  mSzEncodeGaiji1   		Gaiji1		フォントのエンコードを保持する文字変数。
	 */
	public void setM_szEncode_Gaiji1(String mSzEncodeGaiji1) {
		this.m_szEncode_Gaiji1 = mSzEncodeGaiji1;
	}

	/**
	 * Arialフォントのファイルパスを取得する。
	 * 
	 * @return Arialフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getFontFilePathOfArial() {
		// Null until a path is stored; a stored value may carry a suffix after its last comma.
		return m_szFontFilePath_Arial;
	}
	/**
	 * Arialフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathArial   		 Arialフォントのファイルパスを保持する文字変数。
	 */
	public void setFontFilePathOfArial(String mSzPathArial) {
		// Stores the value without checking that the file exists, and leaves the matching
		// ExistInProperties flag as it is, unlike setFontPathAndName.
		this.m_szFontFilePath_Arial = mSzPathArial;
	}
	/**
	 * CourierNewフォントのファイルパスを取得する。
	 * 
	 * @return CourierNewフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_CourierNew() {
		return m_szFontFilePath_CourierNew;
	}
	/**
	 * CourierNewフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathCourierNew   		 CourierNewフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_CourierNew(String mSzPathCourierNew) {
		this.m_szFontFilePath_CourierNew = mSzPathCourierNew;
	}
	/**
	 * Symbolフォントのファイルパスを取得する。
	 * 
	 * @return Symbolフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_Symbol() {
		return m_szFontFilePath_Symbol;
	}
	/**
	 * Symbolフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathSymbol   		 Symbolフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_Symbol(String mSzPathSymbol) {
		this.m_szFontFilePath_Symbol = mSzPathSymbol;
	}
	/**
	 * TimesNewRomanフォントのファイルパスを取得する。
	 * 
	 * @return TimesNewRomanフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_TimesNewRoman() {
		return m_szFontFilePath_TimesNewRoman;
	}
	/**
	 * TimesNewRomanフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathTimesNewRoman   		 TimesNewRomanフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_TimesNewRoman(String mSzPathTimesNewRoman) {
		this.m_szFontFilePath_TimesNewRoman = mSzPathTimesNewRoman;
	}
	/**
	 * MSGothicフォントのファイルパスを取得する。
	 * 
	 * @return MSGothicフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_MSGothic() {
		return m_szFontFilePath_MSGothic;
	}
	/**
	 * MSGothicフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathMSGothic   		 MSGothicフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_MSGothic(String mSzPathMSGothic) {
		this.m_szFontFilePath_MSGothic = mSzPathMSGothic;
	}
	/**
	 * MSPGothicフォントのファイルパスを取得する。
	 * 
	 * @return MSPGothicフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_MSPGothic() {
		return m_szFontFilePath_MSPGothic;
	}
	/**
	 * MSPGothicフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathMSPGothic   		 MSPGothicフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_MSPGothic(String mSzPathMSPGothic) {
		this.m_szFontFilePath_MSPGothic = mSzPathMSPGothic;
	}
	/**
	 * MSMinchoフォントのファイルパスを取得する。
	 * 
	 * @return MSMinchoフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_MSMincho() {
		return m_szFontFilePath_MSMincho;
	}
	/**
	 * MSMinchoフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathMSMincho   		 MSMinchoフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_MSMincho(String mSzPathMSMincho) {
		this.m_szFontFilePath_MSMincho = mSzPathMSMincho;
	}
	/**
	 * MSPMinchoフォントのファイルパスを取得する。
	 * 
	 * @return MSPMinchoフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_MSPMincho() {
		return m_szFontFilePath_MSPMincho;
	}
	/**
	 * MSPMinchoフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathMSPMincho   		 MSPMinchoフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_MSPMincho(String mSzPathMSPMincho) {
		this.m_szFontFilePath_MSPMincho = mSzPathMSPMincho;
	}
	/**
	 * VMSGothicフォントのファイルパスを取得する。
	 * 
	 * @return VMSGothicフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_VMSGothic() {
		return m_szFontFilePath_VMSGothic;
	}
	/**
	 * VMSGothicフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathVMSGothic   		 VMSGothicフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_VMSGothic(String mSzPathVMSGothic) {
		this.m_szFontFilePath_VMSGothic = mSzPathVMSGothic;
	}
	/**
	 * VMSMinchoフォントのファイルパスを取得する。
	 * 
	 * @return VMSMinchoフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_VMSMincho() {
		return m_szFontFilePath_VMSMincho;
	}
	/**
	 * VMSMinchoフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathVMSMincho   		 VMSMinchoフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_VMSMincho(String mSzPathVMSMincho) {
		this.m_szFontFilePath_VMSMincho = mSzPathVMSMincho;
	}
	/**
	 * JBCCOCRBフォントのファイルパスを取得する。
	 * 
	 * @return JBCCOCRBフォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_JBCCOCRB() {
		// Null when the required path was blank or named no existing file, or when
		// setFontPathAndName has not run.
		return m_szFontFilePath_JBCCOCRB;
	}
	/**
	 * JBCCOCRBフォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathJBCCOCRB   		 JBCCOCRBフォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_JBCCOCRB(String mSzPathJBCCOCRB) {
		this.m_szFontFilePath_JBCCOCRB = mSzPathJBCCOCRB;
	}
	/**
	 * Gaiji1フォントのファイルパスを取得する。
	 * 
	 * @return Gaiji1フォントのファイルパスを保持文字変数から取得する。<br>
	 */
	public String getM_szPath_Gaiji1() {
		return m_szFontFilePath_Gaiji1;
	}
	/**
	 * Gaiji1フォントのファイルパスをセットする。<br>
	 * 
	 * @param  mSzPathGaiji1   		 Gaiji1フォントのファイルパスを保持する文字変数。
	 */
	public void setM_szPath_Gaiji1(String mSzPathGaiji1) {
		this.m_szFontFilePath_Gaiji1 = mSzPathGaiji1;
	}
	
	/**
	 * フォントディレクトリを取得する。<br>
	 * 
	 * @return    フォントディレクトリ。<br>
	 */
	public String getM_szFontDirectory() {
		// Empty until setFontDirectory or one of the setters stores a value.
		return m_szFontDirectory;
	}
	/**
	 * フォントディレクトリの設定。<br>
	 * 
	 * @param szFontDirectory		フォントディレクトリ。
	 */
	public void setM_szFontDirectory(String szFontDirectory) {
		// Stores null or empty values as given, unlike setFontDirectory, which keeps the old value
		// and reports 230025.
		this.m_szFontDirectory = szFontDirectory;
	}
	/**
	 * フォントディレクトリの設定。<br>
	 * 動作するOSから求めたフォントディレクトリが設定される。<br>
	 */
	public void setM_szFontDirectory() {
		// The OS-derived value is often an empty string, and it replaces any directory read from
		// properties.
		this.m_szFontDirectory = getOSFontDirectoryPath();
	}
	
	/**
	 * (cmap/texte)-Encode を格納したHashTable を取得する。
	 * [key:フォント名,value:{cmap名,エンコード}]
	 * @return (cmap/texte)-Encode を格納したHashTable。
	 */
	public Hashtable getM_cmapNames() {
		// Returns the table itself, so changes made through it affect the lookups below.
		return m_cmapNames;
	}
	/**
	 * (cmap/texte)-Encode を格納したHashTable からcmap名を取得する。<br>
	 * @param szFontName フォント名
	 * @return cmap名
	 */
	public String getCmapName(String szFontName) {
		// Hashtable.get throws NullPointerException for a null key, and this call is outside the
		// try, so the font name must not be null.
		Object cmapEntry = m_cmapNames.get(szFontName);       	
		if (cmapEntry == null) {
			return null;
		}
		try{
			// Only String[] entries give a result; a String value or any other type gives null.
			if(cmapEntry instanceof String){
				return null;
			}else if(cmapEntry instanceof String[]){
				String[]szCmapAndEncode = (String[])(cmapEntry);
				// Index 0 holds the cmap name. An array with no elements, placed through
				// setM_cmapNames, raises an index exception that the catch turns into null.
				return szCmapAndEncode[0];
			}else{
				return null;
			}
		}catch(Exception e){
			return null;
		}
	}
	/**
	 * (cmap/texte)-Encode を格納したHashTable からTextEncode名を取得する。<br>
	 * @param szFontName フォント名
	 * @return TextEncode名
	 */
	public String getTextEncode(String szFontName) {
		// Same null-key precondition and same type checks as getCmapName; only the array index
		// differs.
		Object cmapEntry = m_cmapNames.get(szFontName);
		if (cmapEntry == null) {
			return null;
		}
		try{
			if(cmapEntry instanceof String){
				return null;
			}else if(cmapEntry instanceof String[]){
				String[]szCmapAndEncode = (String[])(cmapEntry);
				// Index 1 holds the text encoding. A one-element array raises an index exception,
				// which gives null.
				return szCmapAndEncode[1];
			}else{
				return null;
			}
	    }catch(Exception e){
	    	return null;
	    }
	}
	/**
	 * (cmap/texte)-Encode を格納したHashTable からcmap名とTextEncode名の２つを取得する。<br>
	 * @param szFontName フォント名
	 * @return String[]{cmap名,TextEncode名}
	 */
	public String[] getCmapAndTextEncode(String szFontName) {
	  String[] szCmapAndEncode = null;
	  Object cmapEntry = m_cmapNames.get(szFontName);      
	  if (cmapEntry == null) {
		  return null;
	  }      	
	  try{
		  if(cmapEntry instanceof String){
			  return null;
		  }else if(cmapEntry instanceof String[]){
			  // The stored array itself is returned, so writing into it changes the table's entry.
			  szCmapAndEncode = (String[])(cmapEntry);
		  }else{
			  return null;
		  }
	  }catch(Exception e){
		  return null;
	  }
	  return szCmapAndEncode;      	
	}

	/**
	 * (cmap/texte)-Encode を格納したHashTable をセットする。<br>
	 * @param m_cmapNames セットするHashTable。
	 */
	public void setM_cmapNames(Hashtable m_cmapNames) {
		// Replaces the whole table. Later lookups then use the caller's table, and they throw
		// NullPointerException if it is null, since get is called outside any try.
		this.m_cmapNames = m_cmapNames;
	}
	/**
	 * (cmap/texte)-Encode を格納したHashTable へ[key:フォント名,value:{cmap名,エンコード}]
	 * で登録する。
	 * @param szFontName フォント名
	 * @param szCmapName cmap名
	 * @param szTextEncode エンコード
	 */
	public void setcmapName(String szFontName,String szCmapName,String szTextEncode) {
	  // Hashtable.put replaces any earlier entry for the name, and it throws NullPointerException
	  // for a null font name.
	  this.m_cmapNames.put(szFontName, new String[]{szCmapName,szTextEncode});
	}
	
	/**
	 * Gets m_blEmb_Arial.
	 * 
	 * @return Returns the m_blEmb_Arial.
	 */
	public boolean getM_blEmb_Arial() {
		return m_blEmb_Arial;
	}
	/**
	 * Sets m_blEmb_Arial.
	 * 
	 * @param m_blEmb_Arial The m_blEmb_Arial to set.
	 */
	public void setM_blEmb_Arial(boolean m_blEmb_Arial) {
		// setPropDataFontEmbedded sets this from the whole-document value when one is given, and
		// otherwise from this kind's own key.
		this.m_blEmb_Arial = m_blEmb_Arial;
	}
	/**
	 * Gets m_blEmb_CourierNew.
	 * 
	 * @return Returns the m_blEmb_CourierNew.
	 */
	public boolean getM_blEmb_CourierNew() {
		return m_blEmb_CourierNew;
	}
	/**
	 * Sets m_blEmb_CourierNew.
	 * 
	 * @param m_blEmb_CourierNew The m_blEmb_CourierNew to set.
	 */
	public void setM_blEmb_CourierNew(boolean m_blEmb_CourierNew) {
		this.m_blEmb_CourierNew = m_blEmb_CourierNew;
	}
	/**
	 * Gets m_blEmb_Symbol.
	 * 
	 * @return Returns the m_blEmb_Symbol.
	 */
	public boolean getM_blEmb_Symbol() {
		return m_blEmb_Symbol;
	}
	/**
	 * Sets m_blEmb_Symbol.
	 * 
	 * @param m_blEmb_Symbol The m_blEmb_Symbol to set.
	 */
	public void setM_blEmb_Symbol(boolean m_blEmb_Symbol) {
		this.m_blEmb_Symbol = m_blEmb_Symbol;
	}
	/**
	 * Gets m_blEmb_TimesNewRoman.
	 * 
	 * @return Returns the m_blEmb_TimesNewRoman.
	 */
	public boolean getM_blEmb_TimesNewRoman() {
		return m_blEmb_TimesNewRoman;
	}
	/**
	 * Sets m_blEmb_TimesNewRoman.
	 * 
	 * @param m_blEmb_TimesNewRoman The m_blEmb_TimesNewRoman to set.
	 */
	public void setM_blEmb_TimesNewRoman(boolean m_blEmb_TimesNewRoman) {
		this.m_blEmb_TimesNewRoman = m_blEmb_TimesNewRoman;
	}
	/**
	 * Gets m_blEmb_MSGothic.
	 * 
	 * @return Returns the m_blEmb_MSGothic.
	 */
	public boolean getM_blEmb_MSGothic() {
		return m_blEmb_MSGothic;
	}
	/**
	 * Sets m_blEmb_MSGothic.
	 * 
	 * @param m_blEmb_MSGothic The m_blEmb_MSGothic to set.
	 */
	public void setM_blEmb_MSGothic(boolean m_blEmb_MSGothic) {
		this.m_blEmb_MSGothic = m_blEmb_MSGothic;
	}
	/**
	 * Gets m_blEmb_MSPGothic.
	 * 
	 * @return Returns the m_blEmb_MSPGothic.
	 */
	public boolean getM_blEmb_MSPGothic() {
		return m_blEmb_MSPGothic;
	}
	/**
	 * Sets m_blEmb_MSPGothic.
	 * 
	 * @param m_blEmb_MSPGothic The m_blEmb_MSPGothic to set.
	 */
	public void setM_blEmb_MSPGothic(boolean m_blEmb_MSPGothic) {
		this.m_blEmb_MSPGothic = m_blEmb_MSPGothic;
	}
	/**
	 * Gets m_blEmb_MSMincho.
	 * 
	 * @return Returns the m_blEmb_MSMincho.
	 */
	public boolean getM_blEmb_MSMincho() {
		return m_blEmb_MSMincho;
	}
	/**
	 * Sets m_blEmb_MSMincho.
	 * 
	 * @param m_blEmb_MSMincho The m_blEmb_MSMincho to set.
	 */
	public void setM_blEmb_MSMincho(boolean m_blEmb_MSMincho) {
		this.m_blEmb_MSMincho = m_blEmb_MSMincho;
	}
	/**
	 * Gets m_blEmb_MSPMincho.
	 * 
	 * @return Returns the m_blEmb_MSPMincho.
	 */
	public boolean getM_blEmb_MSPMincho() {
		return m_blEmb_MSPMincho;
	}
	/**
	 * Sets m_blEmb_MSPMincho.
	 * 
	 * @param m_blEmb_MSPMincho The m_blEmb_MSPMincho to set.
	 */
	public void setM_blEmb_MSPMincho(boolean m_blEmb_MSPMincho) {
		this.m_blEmb_MSPMincho = m_blEmb_MSPMincho;
	}
	/**
	 * Gets m_blEmb_VMSGothic.
	 * 
	 * @return Returns the m_blEmb_VMSGothic.
	 */
	public boolean getM_blEmb_VMSGothic() {
		return m_blEmb_VMSGothic;
	}
	/**
	 * Sets m_blEmb_VMSGothic.
	 * 
	 * @param m_blEmb_VMSGothic The m_blEmb_VMSGothic to set.
	 */
	public void setM_blEmb_VMSGothic(boolean m_blEmb_VMSGothic) {
		this.m_blEmb_VMSGothic = m_blEmb_VMSGothic;
	}
	/**
	 * Gets m_blEmb_VMSMincho.
	 * 
	 * @return Returns the m_blEmb_VMSMincho.
	 */
	public boolean getM_blEmb_VMSMincho() {
		return m_blEmb_VMSMincho;
	}
	/**
	 * Sets m_blEmb_VMSMincho.
	 * 
	 * @param m_blEmb_VMSMincho The m_blEmb_VMSMincho to set.
	 */
	public void setM_blEmb_VMSMincho(boolean m_blEmb_VMSMincho) {
		this.m_blEmb_VMSMincho = m_blEmb_VMSMincho;
	}
	/**
	 * Gets m_blEmb_JBCCOCRB.
	 * 
	 * @return Returns the m_blEmb_JBCCOCRB.
	 */
	public boolean getM_blEmb_JBCCOCRB() {
		return m_blEmb_JBCCOCRB;
	}
	/**
	 * Sets m_blEmb_JBCCOCRB.
	 * 
	 * @param m_blEmb_JBCCOCRB The m_blEmb_JBCCOCRB to set.
	 */
	public void setM_blEmb_JBCCOCRB(boolean m_blEmb_JBCCOCRB) {
		// setPropDataFontEmbedded sets this only from this kind's own key, never from the
		// whole-document value.
		this.m_blEmb_JBCCOCRB = m_blEmb_JBCCOCRB;
	}
	/**
	 * Gets m_blEmb_Gaiji1.
	 * 
	 * @return Returns the m_blEmb_Gaiji1.
	 */
	public boolean getM_blEmb_Gaiji1() {
		return m_blEmb_Gaiji1;
	}
	/**
	 * Sets m_blEmb_Gaiji1.
	 * 
	 * @param m_blEmb_Gaiji1 The m_blEmb_Gaiji1 to set.
	 */
	public void setM_blEmb_Gaiji1(boolean m_blEmb_Gaiji1) {
		// Like JBCCOCRB, this is set only from its own key, never from the whole-document value.
		this.m_blEmb_Gaiji1 = m_blEmb_Gaiji1;
	}
	/**
	 * Gets m_blSetPropAllFontEmbFlg.
	 * 
	 * @return Returns the m_blSetPropAllFontEmbFlg.
	 */
	public boolean getM_blSetPropAllFontEmbFlg() {
		return m_blSetPropAllFontEmbFlg;
	}
	/**
	 * Sets m_blSetPropAllFontEmbFlg.
	 * 
	 * @param m_blSetPropAllFontEmbFlg The m_blSetPropAllFontEmbFlg to set.
	 */
	public void setM_blSetPropAllFontEmbFlg(boolean m_blSetPropAllFontEmbFlg) {
		// When set to true before setPropDataFontEmbedded runs, it is overwritten anyway, because
		// that method first calls setPropAllFontEmbedded.
		this.m_blSetPropAllFontEmbFlg = m_blSetPropAllFontEmbFlg;
	}
	/**
	 * Gets m_blAllFontEmb.
	 * 
	 * @return Returns the m_blAllFontEmb.
	 */
	public boolean getM_blAllFontEmb() {
		return m_blAllFontEmb;
	}
	/**
	 * Sets m_blAllFontEmb.
	 * 
	 * @param m_blAllFontEmb The m_blAllFontEmb to set.
	 */
	public void setM_blAllFontEmb(boolean m_blAllFontEmb) {
		// Only read by setPropDataFontEmbedded while the flag above is true.
		this.m_blAllFontEmb = m_blAllFontEmb;
	}
	/**
	 * Gets Whether the Arial Path in PDFFontProperties
	 * 
	 * @return Returns the whether the Arial Path in PDFFontProperties.
	 */
	public boolean isFontPathOfArialExistInProperties() {
		return m_blFontPathOfArialExistInProperties;
	}
	/**
	 * Sets Whether the Arial Path in PDFFontProperties
	 * 
	 * @param blFontPathOfArialExistInProperties Whether the Arial Path in PDFFontProperties
	 */
	public void setFontPathOfArialExistInProperties(
			boolean blFontPathOfArialExistInProperties) {
		// setFontPathAndName only ever sets this to true, and only together with storing the path.
		this.m_blFontPathOfArialExistInProperties = blFontPathOfArialExistInProperties;
	}
	
	/**
	 * Gets Whether the CourierNew Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the CourierNew Path in PDFFontProperties.
	 */
	public boolean isFontPathOfCourierNewExistInProperties() {
		return m_blFontPathOfCourierNewExistInProperties;
	}
	/**
	 * Sets Whether the CourierNew Path in PDFFontProperties.
	 * 
	 * @param m_blSetProp_FontPath_CourierNew Whether the CourierNew Path in PDFFontProperties
	 */
	public void setFontPathOfCourierNewExistInProperties(boolean m_blSetProp_FontPath_CourierNew) {
		this.m_blFontPathOfCourierNewExistInProperties = m_blSetProp_FontPath_CourierNew;
	}
	/**
	 * Gets Whether the Symbol Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the Symbol Path in PDFFontProperties.
	 */
	public boolean isFontPathOfSymbolExistInProperties() {
		return m_blFontPathOfSymbolExistInProperties;
	}
	/**
	 * Sets Whether the Symbol Path in PDFFontProperties.
	 * 
	 * @param m_blSetProp_FontPath_Symbol Whether the Symbol Path in PDFFontProperties
	 */
	public void setFontPathOfSymbolExistInProperties(boolean m_blSetProp_FontPath_Symbol) {
		this.m_blFontPathOfSymbolExistInProperties = m_blSetProp_FontPath_Symbol;
	}
	/**
	 * Gets Whether the TimesNewRoman Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the TimesNewRoman Path in PDFFontProperties.
	 */
	public boolean isFontPathOfTimesNewRomanExistInProperties() {
		return m_blFontPathOfTimesNewRomanExistInProperties;
	}
	/**
	 * Sets Whether the TimesNewRoman Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfTimesNewRomanExistInProperties the TimesNewRoman Path in PDFFontProperties
	 */
	public void setFontPathOfTimesNewRomanExistInProperties(
			boolean blFontPathOfTimesNewRomanExistInProperties) {
		this.m_blFontPathOfTimesNewRomanExistInProperties = blFontPathOfTimesNewRomanExistInProperties;
	}
	/**
	 * Gets Whether the MSGothic Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the MSGothic Path in PDFFontProperties.
	 */
	public boolean isFontPathOfMSGothicExistInProperties() {
		return m_blFontPathOfMSGothicExistInProperties;
	}
	/**
	 * Sets Whether the MSGothic Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfMSGothicExistInProperties the MSGothic Path in PDFFontProperties
	 */
	public void setFontPathOfMSGothicExistInProperties(
			boolean blFontPathOfMSGothicExistInProperties) {
		this.m_blFontPathOfMSGothicExistInProperties = blFontPathOfMSGothicExistInProperties;
	}
	/**
	 * Gets Whether the MSPGothic Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the MSPGothic Path in PDFFontProperties.
	 */
	public boolean isFontPathOfMSPGothicExistInProperties() {
		return m_blFontPathOfMSPGothicExistInProperties;
	}
	/**
	 * Sets Whether the MSPGothic Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfMSPGothicExistInProperties the MSPGothic Path in PDFFontProperties
	 */
	public void setFontPathOfMSPGothicExistInProperties(
			boolean blFontPathOfMSPGothicExistInProperties) {
		this.m_blFontPathOfMSPGothicExistInProperties = blFontPathOfMSPGothicExistInProperties;
	}
	/**
	 * Gets Whether the MSMincho Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the MSMincho Path in PDFFontProperties.
	 */
	public boolean isFontPathOfMSMinchoExistInProperties() {
		return m_blFontPathOfMSMinchoExistInProperties;
	}
	/**
	 * Sets Whether the MSMincho Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfMSMinchoExistInProperties the MSMincho Path in PDFFontProperties
	 */
	public void setFontPathOfMSMinchoExistInProperties(
			boolean blFontPathOfMSMinchoExistInProperties) {
		this.m_blFontPathOfMSMinchoExistInProperties = blFontPathOfMSMinchoExistInProperties;
	}
	/**
	 * Gets Whether the MSPMincho Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the MSPMincho Path in PDFFontProperties.
	 */
	public boolean isFontPathOfMSPMinchoExistInProperties() {
		return m_blFontPathOfMSPMinchoExistInProperties;
	}
	/**
	 * Sets Whether the MSPMincho Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfMSPMinchoExistInProperties the MSPMincho Path in PDFFontProperties
	 */
	public void setFontPathOfMSPMinchoExistInProperties(
			boolean blFontPathOfMSPMinchoExistInProperties) {
		this.m_blFontPathOfMSPMinchoExistInProperties = blFontPathOfMSPMinchoExistInProperties;
	}
	/**
	 * Gets Whether the VMSGothic Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the VMSGothic Path in PDFFontProperties.
	 */
	public boolean isFontPathOfVMSGothicExistInProperties() {
		return m_blFontPathOfVMSGothicExistInProperties;
	}
	/**
	 * Sets Whether the VMSGothic Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfVMSGothicExistInProperties the VMSGothic Path in PDFFontProperties
	 */
	public void setFontPathOfVMSGothicExistInProperties(
			boolean blFontPathOfVMSGothicExistInProperties) {
		this.m_blFontPathOfVMSGothicExistInProperties = blFontPathOfVMSGothicExistInProperties;
	}
	/**
	 * Gets Whether the VMSMincho Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the VMSMincho Path in PDFFontProperties.
	 */
	public boolean isFontPathOfVMSMinchoExistInProperties() {
		return m_blFontPathOfVMSMinchoExistInProperties;
	}
	/**
	 * Sets Whether the VMSMincho Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfVMSMinchoExistInProperties the VMSMincho Path in PDFFontProperties
	 */
	public void setFontPathOfVMSMinchoExistInProperties(
			boolean blFontPathOfVMSMinchoExistInProperties) {
		this.m_blFontPathOfVMSMinchoExistInProperties = blFontPathOfVMSMinchoExistInProperties;
	}
	/**
	 * Gets Whether the JBCCOCRB Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the JBCCOCRB Path in PDFFontProperties.
	 */
	public boolean isFontPathOfJBCCOCRBExistInProperties() {
		return m_blFontPathOfJBCCOCRBExistInProperties;
	}
	/**
	 * Sets Whether the JBCCOCRB Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfJBCCOCRBExistInProperties the JBCCOCRB Path in PDFFontProperties
	 */
	public void setFontPathOfJBCCOCRBExistInProperties(
			boolean blFontPathOfJBCCOCRBExistInProperties) {
		// True only when the required JBCCOCRB path was non-empty and named an existing file.
		this.m_blFontPathOfJBCCOCRBExistInProperties = blFontPathOfJBCCOCRBExistInProperties;
	}
	/**
	 * Gets Whether the Gaiji1 Path in PDFFontProperties.
	 * 
	 * @return Returns the whether the Gaiji1 Path in PDFFontProperties.
	 */
	public boolean isFontPathOfGaiji1ExistInProperties() {
		return m_blFontPathOfGaiji1ExistInProperties;
	}
	/**
	 * Sets Whether the Gaiji1 Path in PDFFontProperties.
	 * 
	 * @param blFontPathOfGaiji1ExistInProperties the Gaiji1 Path in PDFFontProperties
	 */
	public void setFontPathOfGaiji1ExistInProperties(
			boolean blFontPathOfGaiji1ExistInProperties) {
		this.m_blFontPathOfGaiji1ExistInProperties = blFontPathOfGaiji1ExistInProperties;
	}
}
