/*
 * Turns one text record from a V101 data file into iText fonts and laid-out text for PDF output.
 * calcDatFileV101Text2 first checks the record and the page size. It then copies the display
 * settings into outSetData and builds an output font, a measuring font and an optional
 * extra-character font, shrinking the size when the font's AWT height overshoots the requested
 * size. Finally it hands this object to a horizontal or vertical layout helper, which reads the
 * fonts and settings back through it. The helper's word, underline and strike-out lists replace
 * this object's lists. Each stage reads state the previous stage wrote, so the stages must run in
 * this order.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;
import java.util.ArrayList;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CFontData;
import jp.co.dalvalio.pp.pdf.lib.CSuperText;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV101DataText;

/**
 * Holds the state shared by the font stage and the layout stage; the layout helper classes get
 * this instance in their constructor and work through its package-level members.
 */
class CCreateiTextTextData2
		extends
			CSuperText {

	// オブジェクトID
	public static final int OBKECTID = 1;

	// フォントのエンコードデフォルト値
	public static final String							FONT_DEFAULTENCODE 		= "UnicodeBigUnmarked";
		
	/*
	 *　テキスト出力用のFontとFontDescriptor()計算用のFontの2つを生成し、
	 *　出力にはテキスト出力用のFont(＝font)を使用する。
	 */
	protected					Font							font								= null;		// テキスト出力用
	/**
	 * Each font path builds this font with a horizontal encoding (Cp1252, Identity-H or
	 * UniJIS-UCS2-H), even for vertical text, so measurement does not depend on writing direction.
	 */
	protected					Font							calcFont							= null;		// FontDescriptor計算用
	/**
	 * Stays null when the extra-character font is not registered or cannot be created;
	 * getGaijiFont returns it as it is, so callers must cope with null.
	 */
	protected					Font							EUDCFont							= null;		// 外字用のフォントデータ
	/**
	 * Supplies the font style conversion and the AWT descent, leading and ascent metrics used
	 * while sizing fonts.
	 */
	protected 					CCalciTextTextData2				calcProc							= null;
	/**
	 * Filled by setPDFLibUseDataOfText; later rewritten by the font stage, which can lower the
	 * font size and replace the ascent.
	 */
	protected 					CPDFLibUseDataOfText			outSetData							= null;
	
	// Textデータ格納用
	private ArrayList WordDatas = new ArrayList();
	/**
	 * Start empty; after a successful layout they are replaced by the helper's lists, which are
	 * assigned by reference, not copied.
	 */
	private ArrayList underLine = new ArrayList();
	private ArrayList strikeOutLine = new ArrayList();
	
	// コンストラクタ
	public CCreateiTextTextData2(CPPSysMgr ppsysmgr) {
		super(OBKECTID, ppsysmgr);
		// Created here because setFont calls chgFontStyle and setFontAndGaiji reads AWT metrics
		// before any layout runs.
		calcProc = new CCalciTextTextData2(ppsysmgr);
		outSetData = new CPDFLibUseDataOfText();
	}

	
	/**
	 * Returns false on the first failed step; any exception is printed and turned into false
	 * rather than passed to the caller.
	 */
	public boolean calcDatFileV101Text2(CDatFileV101DataText datFileTextDat,final int iPageSizeX, final int iPageSizeY) throws CPPFPException {
		
		// PramaterLog
		logout("[parameter] iPageSizeX = " + iPageSizeX,(byte) 5,new String[] { getClass().getName(), "calcDatFileV101Text2" });
		logout("[parameter] iPageSizeY = " + iPageSizeY,(byte) 5,new String[] { getClass().getName(), "calcDatFileV101Text2" });
		
		try {
			// A null record records error 11000 and a record whose success flag is false records
			// 11001; a bad page size is left to checkPageSize.
			if (datFileTextDat == null) { // パラメータ確認
				setErrContents(11000, new String[] {getClass().getName(), "calcDatFileV101Text2"
				});
				return false;
			}
			if (!datFileTextDat.getSccessFlg()) {
				setErrContents(11001, new String[] {getClass().getName(), "calcDatFileV101Text2"
				});
				return false;
			}
			if (!checkPageSize(iPageSizeX, iPageSizeY)) {
				return false;
			}
	
			// 表示パラメータの設定
			if(!setPDFLibUseDataOfText(datFileTextDat, iPageSizeY)){
				return false;
			}
			// Font creation needs the font number, name, size, color, vertical flag and charset
			// that the previous call stored in outSetData, so these two calls can't be swapped.
			if(!setFontAndGaiji(datFileTextDat)){
				return false;
			}
			
			// Layout runs last because the helpers read font, calcFont and EUDCFont through this
			// object.
			if(!textAction()){
				return false;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
			
	}

	/**
	 * The default ascent is the requested size minus the AWT descent, for example 10 − 2 = 8. If
	 * leading + ascent + descent at that size exceeds the requested size, adjustmentAllFontSize
	 * shrinks all fonts and the ascent it stored is used instead.
	 */
	boolean setFontAndGaiji(CDatFileV101DataText datFileTextDat){
		
		// フォントの生成
		if(!setFont(datFileTextDat)){
			return false;
		}
		// Uses the output font's color and style; the result is not checked, so a missing
		// extra-character font leaves EUDCFont null without failing this method.
		setEUDCFont(font.getColor(),font.getStyle());
		
		// 指定サイズからDescentを引いてAscentを算出
		double dAscent = outSetData.getm_dFontSize() - calcProc.getFontAWTDescent(font,font.getSize());

		// AWTでのFontサイズを算出
		double dAWTFontSize = getFontAWTSize(font,font.getSize());
		
		// 上記のFontSize補正を行わない算出サイズと指定されたサイズとの比較
		if(dAWTFontSize > outSetData.getm_dFontSize()){
			// The adjustment writes the new size and ascent into outSetData, which is why the next
			// line reads the ascent back from there.
			if(!adjustmentAllFontSize(font,(float)(outSetData.getm_dFontSize()))){
				return false;
			}
			dAscent = outSetData.getm_dAscent();
		}
	
		// PDFLibUseDataのAscentを設定
		outSetData.setm_dAscent(dAscent);
		
		return true;
	}
	
	/**
	 * Tries three sources in turn: a font registered under the requested name, then the default
	 * font for the font number, then the built-in CJK font. The first one that succeeds supplies
	 * font and calcFont.
	 */
	private boolean setFont(CDatFileV101DataText datFileTextDat){
		boolean blEmbeded = getFontEmbedded(outSetData.getM_iFontNo());
		int iFontStyle = calcProc.chgFontStyle(outSetData.getM_bFontStyle());
		
		// 色の設定（不正な値の場合は黒を使用する）
		Color fontcolor = null; 
		try{
		    // java.awt.Color throws IllegalArgumentException for a component outside 0–255; for
		    // example R = 300 records error 11040 and renders in black instead of failing.
		    fontcolor = new Color(outSetData.getM_sTextColorR(),outSetData.getM_sTextColorG(),outSetData.getM_sTextColorB());
		}catch(IllegalArgumentException m_e){
			setErrContents(11040,m_e,new String[] {getClass().getName(), "calcDatFileV101Text2"});
			logout("Error!! Use black color",(byte)2,new String[] {getClass().getName(), "calcDatFileV101Text2"});
			fontcolor = new Color(0,0,0);
		}
		
		// Font設定
		// 登録しているフォントの場合
		if(setRegistedFont(blEmbeded,fontcolor,iFontStyle)){
			return true;
		}
		
		// IPAフォントの場合
		if(setIPAFont(blEmbeded,fontcolor,iFontStyle)){
			return true;
		}
		
		// 上記以外は全てiTextAsianにより処理
		if(setiTextAsianFont(fontcolor,iFontStyle)){
			return true;
		}

		return false;
	}


	/**
	 * Builds both fonts from a face registered in FontFactory under outSetData's font name. An
	 * unregistered name returns false with error 310001, so setFont moves on to the IPA path.
	 */
	private boolean setRegistedFont(boolean blEmbeded,Color fontcolor,int iFontStyle){
		String szCmapName = null ;
		String szTextEncode = null;

		// 確認
		if(fontcolor == null){
			setErrContents(11031,new String[] {getClass().getName(), "setRegistedFont"});
			return false;
		}

		try{
			
			// 登録している場合のみ処理
			if(!FontFactory.isRegistered(outSetData.getM_szFontName())){
				setErrContents(310001, new String[]{getClass().getName(), "setRegistedFont", outSetData.getM_szFontName() });			
				return false;
			}

			//両方の場合に共通で使用できるEncodeの作成
			String szEncode = new String(getEncodeOfiText3(outSetData.getM_iLfCharSet(),outSetData.getM_iFontNo(),outSetData.getM_blFontVierticalFlg(),blEmbeded));

			// CmapNameとテキストエンコードの設定
			String[] szCmapAndEncode = getFontData().getCmapAndTextEncode(outSetData.getM_szFontName());
			// When the font data table has no entry for this name, the CMap is derived from
			// charset, name and vertical flag, and the text encoding falls back to
			// FONT_DEFAULTENCODE.
			if(szCmapAndEncode == null){
				// フォントの種類によって、CmapName設定
				szCmapName = chglfCharsetToCmapName(outSetData.getM_iLfCharSet(),outSetData.getM_szFontName(),outSetData.getM_blFontVierticalFlg());

				
				szTextEncode = FONT_DEFAULTENCODE;
			}else{
				szCmapName = szCmapAndEncode[0];
				szTextEncode = szCmapAndEncode[1];
			}
			
			
			// TextData用のFontを生成
			Font font = FontFactory.getFont(outSetData.getM_szFontName(), szEncode, blEmbeded);
			// The output font takes its encoding from getEncodeOfiText3 (charset, font number,
			// vertical flag, embedding), while the measuring font below takes its encoding from
			// getCalcFontEncode.
			setFont(font.getBaseFont(), blEmbeded, szTextEncode, szCmapName, outSetData.getm_dFontSize(), iFontStyle, fontcolor);
			// Font幅算出用のFont生成
			Font calcfont = FontFactory.getFont(outSetData.getM_szFontName(), getCalcFontEncode(outSetData.getM_iLfCharSet()), blEmbeded);
			setCalcFont(calcfont.getBaseFont(), blEmbeded, szTextEncode, szCmapName, outSetData.getm_dFontSize(), iFontStyle, fontcolor);
				

			return true;
		}catch(Exception e){
			setErrContents(310000, e ,new	String[]{
					getClass().getName(),
					"setRegistedFont",
			});
			return false;
		}
	}
	
	/*
	 * 算出用フォントのEncodeをLfCharSetから取得する
	 */
	private String getCalcFontEncode(int iLfCharSet){

		// Charset 0 or 2 gives Cp1252 and any other value, for example 128, gives Identity-H.
		String szCalcEncode;

		switch(iLfCharSet){
			case 0: 
			case 2: 
				szCalcEncode = "Cp1252"; 
				break;
			default:
				szCalcEncode = "Identity-H";
				break;
		}
		return szCalcEncode;
	}

	/**
	 * Only element 0 (the font name) of the looked-up pair is used; the encoding is fixed to
	 * Identity-H or Identity-V. If no default font exists for the font number, the method fails
	 * without an error code of its own.
	 */
	private boolean setIPAFont(boolean blEmbeded,Color fontcolor,int iFontStyle){
		String[] szFontNameAndEncode = new String[2];
		String szFontName;
		String szEncode ;
		String szCmapName ;
		String szTextEncode ;

		// 確認
		if(fontcolor == null){
			setErrContents(11031,new String[] {getClass().getName(), "setIPAFont"});
			return false;
		}

		try{
			// フォント番号によるデフォルトフォントの取得
			if(!getDefaultFontNameAndEncode2(outSetData.getM_iFontNo(),szFontNameAndEncode)){
				return false;
			}

			szFontName =szFontNameAndEncode[0];
			szEncode = "Identity-H";
			szCmapName = "UniJIS-UTF16-H";
			szTextEncode = FONT_DEFAULTENCODE;
			// Vertical text switches the output font to vertical encoding and CMap; the measuring
			// font below keeps the horizontal ones.
			if(outSetData.getM_blFontVierticalFlg() == true){
				szEncode = "Identity-V";
				szCmapName = "UniJIS-UTF16-V";
			}

			// TextData用のFontと算出用のFontを生成
			setFont(BaseFont.createFont(szFontName,szEncode,true), blEmbeded, szTextEncode, szCmapName, outSetData.getm_dFontSize(), iFontStyle, fontcolor);
			// createFont is called with embedding set to true for both fonts here.
			setCalcFont(BaseFont.createFont(szFontName,"Identity-H",true), blEmbeded, szTextEncode, "UniJIS-UTF16-H", outSetData.getm_dFontSize(), iFontStyle, fontcolor);


			return true;
		}catch(Exception e){
			setErrContents(310000, e ,new	String[]{
					getClass().getName(),
					"setIPAFont",
			});
			return false;
		}
	}


	/**
	 * Last resort: the built-in HeiseiKakuGo-W5 with a UCS2 CMap, not embedded. It ignores the
	 * requested font name and number, and any failure is recorded with the font name and encoding.
	 */
	private boolean setiTextAsianFont(Color fontcolor,int iFontStyle){
		
		String  szFontName = "HeiseiKakuGo-W5" ;		// デフォルトのフォント名
		String  szEncode = "UniJIS-UCS2-H" ; 	// デフォルトのEncode

		// フォントエンコード
		if(outSetData.getM_blFontVierticalFlg() == true){
			szEncode = "UniJIS-UCS2-V" ; 	// 縦書きのEncode
		}
		
		try{
			setFont(new Font(BaseFont.createFont(szFontName,szEncode,false), (float)outSetData.getm_dFontSize(), iFontStyle, fontcolor));
			//CalcFontは表示されず、算出に使用するため横書きのEncodeで生成
			setCalcFont(new Font(BaseFont.createFont(szFontName,"UniJIS-UCS2-H",false), (float)outSetData.getm_dFontSize(), iFontStyle, fontcolor));
			return true;
		}catch(Exception e){
			setErrContents(310000, e ,new	String[]{
					getClass().getName(),
					"setiTextAsianFont",
					szFontName,
					szEncode
			});
			return false;
		}
	}	
	
	/**
	 * Succeeds only when the extra-character font name is registered; the encoding comes from the
	 * system manager's font data, and size, style and color match the output font.
	 */
	private boolean setEUDCFont(Color fontcolor,int iFontStyle){

		BaseFont newBaseFont;
		
		// 1.フォントがあるかの確認
		if(!FontFactory.isRegistered(CFontData.FONTNAME_GAIJI1)){
			return false;
		}

		// 2.EUDCFontデータの生成。失敗した場合はfalseを返す
		try{
			newBaseFont = FontFactory.getFont(CFontData.FONTNAME_GAIJI1,getPPSysMgr().getFontData().getM_szEncode_Gaiji1(),true).getBaseFont();

			// カラーと属性の設定
			EUDCFont = new Font(newBaseFont,(float)outSetData.getm_dFontSize(),iFontStyle,fontcolor);

			return true;
		}catch (Exception e){
			return false;
		}
	}


	/**
	 * Builds the output font at the given size (cast to float); the helper call on the next line
	 * hands back the same BaseFont.
	 */
	void setFont(BaseFont baseFont, boolean blEmbeded, String szTextEncode, String szCmapName, double dFontSize, int iFontStyle,
			Color fontcolor) {
		setBaseFontToCmapAndEncode(baseFont, szCmapName, szTextEncode);
		this.font = new Font(baseFont, (float) dFontSize, iFontStyle, fontcolor);
	}
	
	// フォント補正用のメソッド
	void setFont(Font nfont){
		// Replaces the output font object directly; the iTextAsian path uses this overload.
		font = nfont;
	}

	void setCalcFont(BaseFont baseFont, boolean blEmbeded, String szTextEncode, String szCmapName, double dFontSize, int iFontStyle,
			Color fontcolor) {
		setBaseFontToCmapAndEncode(baseFont, szCmapName, szTextEncode);
		this.calcFont = new Font(baseFont, (float) dFontSize, iFontStyle, fontcolor);
	}
	
	// フォント補正用のメソッド
	void setCalcFont(Font ncalcFont){
		calcFont = ncalcFont;
	}

	// BaseFontにCmapNameとテキストエンコードを設定する(iText 2.1.7 ではフォントのエンコードで決まるため設定しない)
	private BaseFont setBaseFontToCmapAndEncode(BaseFont baseFont, String szCmapName, String szTextEncode){
		// Returns the BaseFont unchanged, so the encoding and CMap come only from what was passed
		// when the BaseFont was created.
		return baseFont;
	}

	/**
	 * Keeps the output, extra-character and measuring fonts at one size, skipping any that were
	 * never built.
	 */
	private void setFontSize(double dFontSize){
		if(font != null){
			font.setSize((float)dFontSize);
		}
		if(EUDCFont != null){
			EUDCFont.setSize((float)dFontSize);
		}
		if(calcFont != null){
			calcFont.setSize((float)dFontSize);
		}
	}
	
	/**
	 * Sums AWT leading, ascent and descent at the given size, for example 1.0 + 8.8 + 2.2 = 12.0.
	 * A null font gives 0.
	 */
	private double getFontAWTSize(Font fontdata ,float fFontSize){
		
		if(fontdata == null){
			return 0;
		}
		
		// AWTのLeading、Ascent、Descentを取得
		double dFontLeading 	= fontdata.getBaseFont().getFontDescriptor(11, fFontSize);
		double dFontAscent		= fontdata.getBaseFont().getFontDescriptor(9, fFontSize);
		double dFontDescent	= fontdata.getBaseFont().getFontDescriptor(10, fFontSize);
		// Descent can come back negative; flipping the sign makes it add to the height instead of
		// reducing it.
		if(dFontDescent<0){
			dFontDescent *= -1;
		}
		
		// Fontのサイズを算出
		return (dFontLeading + dFontAscent + dFontDescent);
	}
	
	/**
	 * For a requested size of 10 and an AWT height of 12 the new size is 10 × 10 / 12 ≈ 8.333,
	 * times 1.015 ≈ 8.458, applied to all fonts and to outSetData. The new ascent is leading +
	 * ascent measured at the requested size, not the shrunk one. When the AWT height does not
	 * exceed the requested size, nothing changes and the method returns true.
	 */
	private boolean adjustmentAllFontSize(Font font,float fFontSize){

		try{
			// Awtのサイズを取得
			double dFontSizeOfAWT = getFontAWTSize(font,fFontSize);
		
			// 補正後のFontサイズに掛けるOffset値
			double dOffset = 1.015;

			// Fontのサイズとawtサイズを比較
			if(dFontSizeOfAWT > fFontSize){
				// AWTサイズが指定サイズに収まるよう縮小し、Offsetを掛ける
				double dNewFontSize = fFontSize * fFontSize/dFontSizeOfAWT;
				dNewFontSize *= dOffset;
				setFontSize(dNewFontSize);
				outSetData.setm_dFontSize(dNewFontSize);
				// PDFLibUseDataのAscent設定
				outSetData.setm_dAscent(calcProc.getFontAWTLeading(font,fFontSize) + calcProc.getFontAWTAscent(font,fFontSize));
			}
			
			return true;
		}
		catch(Exception e){
			e.printStackTrace();
			return false;
		}
	}

	
	/**
	 * Chooses one of four layouts from the vertical flag and the multi-line value.
	 */
	private boolean textAction() {
		
		// テキストの種類毎の生成
		if(outSetData.getM_blFontVierticalFlg()){
			if(!textActionV()){
				return false;
			}
		}else{
			if(!textActionH()){			
				return false;
			}
		}
		return true;
	}

	private boolean textActionH() {
		// 横書きの場合
		// Lineの種類毎処理
		if(outSetData.getM_bMultiLine() == 0){
			// A multi-line value of 0 selects single-line layout; any other value selects
			// multi-line layout.
			if(!TextActionOfSingleLineH()){
				return false;
			}
		}else{
			if(!TextActionOfMultiLineH()){
				return false;
			}
		}
		return true;
	}


	private boolean textActionV() {
		// Lineの種類毎処理
		if(outSetData.getM_bMultiLine() == 0){
			if(!TextActionOfSingleLineV()){
				return false;
			}
		}else{
			if(!TextActionOfMultiLineV()){
				return false;
			}
		}
		return true;
	}

	
	/**
	 * Each layout method builds a fresh helper around this object. Only when the helper succeeds
	 * are the three lists taken over; on failure the earlier lists stay in place.
	 */
	private boolean TextActionOfSingleLineH() {
		// 変数
		CCreateiTextTextDataOfHFont cretexth = new CCreateiTextTextDataOfHFont(this);
		if(!cretexth.TextActionOfSingleLineH()){
			return false;
		}
		
		WordDatas = cretexth.WordDatas;
		underLine = cretexth.underLine;
		strikeOutLine = cretexth.strikeOutLine;
		
		return true;
	}

	private boolean TextActionOfMultiLineH() {
		// 変数
		CCreateiTextTextDataOfHFont cretexth = new CCreateiTextTextDataOfHFont(this);
		if(!cretexth.TextActionOfMultiLineH()){
			return false;
		}
		
		WordDatas = cretexth.WordDatas;
		underLine = cretexth.underLine;
		strikeOutLine = cretexth.strikeOutLine;
		
		return true;
	}

	private boolean TextActionOfSingleLineV() {
		// 変数
		CCreateiTextTextDataOfVFont cretexth = new CCreateiTextTextDataOfVFont(this);
		// The vertical single-line case calls the helper's TextActionOfOneLineV.
		if(!cretexth.TextActionOfOneLineV()){
			return false;
		}
		
		WordDatas = cretexth.WordDatas;
		underLine = cretexth.underLine;
		strikeOutLine = cretexth.strikeOutLine;
		
		return true;
	}
	
	private boolean TextActionOfMultiLineV() {
		// 変数
		CCreateiTextTextDataOfVFont cretexth = new CCreateiTextTextDataOfVFont(this);
		if(!cretexth.TextActionOfMultiLineV()){
			return false;
		}
		
		WordDatas = cretexth.WordDatas;
		underLine = cretexth.underLine;
		strikeOutLine = cretexth.strikeOutLine;

		return true;
	}

	/**
	 * Converts each raw record field through its chg…DatV100 converter into outSetData; errors are
	 * logged under the name setSettingDataDatV100.
	 */
	boolean setPDFLibUseDataOfText(CDatFileV101DataText datFileTextDat, final int iPageSizeY){
		if (datFileTextDat == null) { // パラメータ確認
				setErrContents(11000, new String[] {getClass().getName(), "setSettingDataDatV100"
				});
				return false;
			}
		
			try {
				outSetData.setM_szTextData(datFileTextDat.getTextString());
				outSetData.setm_dFontSize(chgFontSizeDatV100(datFileTextDat.getTextFontSize()));
				outSetData.setM_sTextColorR(chgTextColorRDatV100(datFileTextDat.getTextColorR()));
				outSetData.setM_sTextColorG(chgTextColorGDatV100(datFileTextDat.getTextColorG()));
				outSetData.setM_sTextColorB(chgTextColorBDatV100(datFileTextDat.getTextColorB()));
				// The font number must be stored before the next step, since getFontNameDatV101
				// reads it from outSetData.
				outSetData.setM_iFontNo(chgFontNoDatV100(datFileTextDat.getTextFontNo()));
				

				String szFontName;
				szFontName = getFontNameDatV101(outSetData.getM_iFontNo(), datFileTextDat.getFontName());
				// A null or empty name fails without recording an error code.
				if(szFontName == null || szFontName.length() <= 0){
					return false;
				}else{
	
					//　縦テキストフラグの立て
					if(szFontName.charAt(0) == '@' || szFontName.charAt(0) == '＠'){// 半角　@ 全角　＠
						// A leading half-width or full-width at-sign marks vertical text and is
						// removed, so "@Foo" becomes "Foo" with the vertical flag set.
						szFontName = szFontName.substring(1);
						outSetData.setM_blFontVierticalFlg(true);
					}

					// These two names force vertical text even without the at-sign prefix.
					if(szFontName.equals(CFontData.FONTNAME_VMSGOTHIC) || szFontName.equals(CFontData.FONTNAME_VMSMINCHO)){
							outSetData.setM_blFontVierticalFlg(true);
					}
					
					// The stripped name is kept only if FontFactory knows it; otherwise the raw
					// name from the record, with any at-sign, is stored, and setRegistedFont later
					// checks that name against the registry again.
					if(FontFactory.isRegistered(szFontName)){
						outSetData.setM_szFontName(szFontName);
					}else{
						outSetData.setM_szFontName(datFileTextDat.getFontName());
					}
					
				}

				outSetData.setM_bFontStyle(chgFontStyleDatV100(datFileTextDat.getTextFontType()));
				outSetData.setM_bUnderLine(chgUnderLineDatV100(datFileTextDat.getTextUnderLine()));
				outSetData.setM_bStrikeOut(chgStrikeOutDatV100(datFileTextDat.getTextStrikeOut()));
				outSetData.setM_dCharWideProportion(chgCharWidthDatV100(datFileTextDat.getTextCharWide()));				
				// This ascent from the record is replaced later by setFontAndGaiji.
				outSetData.setm_dAscent(chgAscentDatV100(datFileTextDat.getTextAsc()));
				outSetData.setm_dBoxWidth(chgBoxWidthDatV100(datFileTextDat.getTextBoxWide()));
				outSetData.setm_dBoxHight(chgBoxHightDatV100(datFileTextDat.getTextBoxHeight()));
				outSetData.setM_bCharAlignment(chgCharAlignmentDatV100(datFileTextDat.getTextPos()));
				outSetData.setM_iKoteiPitch(chgKoteiPitchDatV100(datFileTextDat.getTextKoteiPitch()));
				outSetData.setm_dCharSpace(chgCharSpaceDatV100(datFileTextDat.getTextCharSpace()));
				outSetData.setM_bMultiLine(chgMultiLineDatV100(datFileTextDat.getTextMultiLine()));
				outSetData.setM_bMultiLineAlignment(chgMultiLineAlignmentDatV100(datFileTextDat.getTextMultiLinePos()));
				outSetData.setm_dLineSpace(chgLineSpaceDatV100(datFileTextDat.getTextLineSpace()));
				outSetData.setM_bKin(chgKinDatV100(datFileTextDat.getTextKin()));
				outSetData.setM_bWordLap(chgWordLapV100(datFileTextDat.getTextWordLap()));
				outSetData.setM_bEnN(chgEnNV100(datFileTextDat.getTextEn()));
				outSetData.setM_bKajo(chgKajoV100(datFileTextDat.getTextKajo()));
				outSetData.setM_szKajoMark(datFileTextDat.getTextKajoMark());
				outSetData.setM_bFugoChange(chgFugoChangeV100(datFileTextDat.getTextFugoChange()));
				// The symbol text is derived from the symbol-change value stored on the line
				// above, so these two lines must stay in this order.
				outSetData.setM_szFugoMoji(chgFugoMojiV100(outSetData.getM_bFugoChange()));
				outSetData.setM_iAngle(chgAngleDatV100(datFileTextDat.getTextAngle()));
				outSetData.setM_dTextBoxLUPosX(chgPosXDatV100(datFileTextDat.getTextPosX()));
				// Only the Y position takes the page height, which is why iPageSizeY is passed
				// into this method.
				outSetData.setM_dTextBoxLUPosY(chgPosYDatV100(datFileTextDat.getTextPosY(),iPageSizeY));
				
				outSetData.setM_blFontSizeAdjust(datFileTextDat.getAdjustFontSize());
				// The same converted character-width value is stored both as the proportion and as
				// CharWideOfFontSize.
				outSetData.setM_dCharWideOfFontSize(chgCharWidthDatV100(datFileTextDat.getTextCharWide()));
				// The charset is stored unconverted; setRegistedFont later uses it to choose the
				// encodings and the CMap.
				outSetData.setM_iLfCharSet(datFileTextDat.getLfCharSet());
				
				// The converted settings are logged at level 5, the same level used for the
				// parameter log.
				logout("TextData           = " + outSetData.getM_szTextData()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("FontSize           = " + outSetData.getm_dFontSize()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("TextColorR         = " + outSetData.getM_sTextColorR()		,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("TextColorG         = " + outSetData.getM_sTextColorG()		,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("TextColorB         = " + outSetData.getM_sTextColorB()		,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("FontStyle          = " + outSetData.getM_bFontStyle()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("FontNo             = " + outSetData.getM_iFontNo()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("FontName           = " + outSetData.getM_szFontName()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("FontVierticalFlg   = " + outSetData.getM_blFontVierticalFlg(),(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("UnderLine          = " + outSetData.getM_bUnderLine()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("StrikeOut          = " + outSetData.getM_bStrikeOut()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("CharWide           = " + outSetData.getM_dCharWideProportion(),(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("Ascent             = " + outSetData.getm_dAscent()				,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("BoxWidth           = " + outSetData.getm_dBoxWidth()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("BoxHight           = " + outSetData.getm_dBoxHight()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("CharAlignment      = " + outSetData.getM_bCharAlignment()		,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("KoteiPitch         = " + outSetData.getM_iKoteiPitch()	    	,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("CharSpace          = " + outSetData.getm_dCharSpace()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("MultiLine          = " + outSetData.getM_bMultiLine()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("MultiLineAlignment = " + outSetData.getM_bMultiLineAlignment()	,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("LineSpace          = " + outSetData.getm_dLineSpace()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("Kin                = " + outSetData.getM_bKin()	    			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("WordLap            = " + outSetData.getM_bWordLap()	    		,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("EnN                = " + outSetData.getM_bEnN()	    			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("Kajo               = " + outSetData.getM_bKajo()	    		,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("KajoMark           = " + outSetData.getM_szKajoMark()	    	,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("FugoChange         = " + outSetData.getM_bFugoChange()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("FugoMoji           = " + outSetData.getM_szFugoMoji()			,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("Angle              = " + outSetData.getM_iAngle()				,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("PosX               = " + outSetData.getM_dTextBoxLUPosX()		,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });
				logout("PosY               = " + outSetData.getM_dTextBoxLUPosY()		,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				logout("FontSizeAdjust     = " + outSetData.getM_blFontSizeAdjust()	,(byte) 5,new String[] { getClass().getName(), "setSettingDataDatV100" });				
				return true;
			} catch (Exception e) {
				setErrContents(11015,e,new String[] { getClass().getName(), "setSettingDataDatV100" });
				return false;
			}
	}
	
	// Getメソッド
	public ArrayList  getWordDatas(){
		// Returns the live list, not a copy; it is empty until a layout succeeds.
		return WordDatas;
	}
	
	public CTextDataOfOneWord2 getOneData(int i){
		// Throws IndexOutOfBoundsException for an index outside 0 to size − 1, and
		// ClassCastException if an element is not a CTextDataOfOneWord2.
		return (CTextDataOfOneWord2) WordDatas.get(i);
	}

	public Font getFont(){
		return this.font;
	}

	public ArrayList getUnderLine() {
		return underLine;
	}

	public ArrayList getStrikeOutLine() {
		return strikeOutLine;
	}

	public Font getGaijiFont(){
		// May be null; see EUDCFont.
		return this.EUDCFont;
	}

	public double getdCharSpace(){
		// Returns the character spacing converted from the record by chgCharSpaceDatV100.
		return outSetData.getm_dCharSpace();
	}
}
