/*
 * Turns one text record from an intermediate file into iText drawing data. The result is a
 * resolved base font, a display Font, a Font used for measuring, one positioned entry per
 * character, and optional underline and strike-out segments. calcDatFileV100Text and
 * calcDatFileV101Text are the entry points, and each runs the same order of steps. It copies the
 * record into outputSettingData, resolves a base font through a chain of fallbacks, then sizes the
 * font and shrinks it to fit when auto-fit is on. It then splits the text into lines, lays out
 * each line with a CCalciTextTextData helper, and flattens the per-line results into WordData. The
 * font fields, WordData, its fill counter m_iCompCount and the two line arrays are shared state:
 * the entry points write them and the getters read them afterwards. Failures are recorded with
 * setErrContents and reported through a false return.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.pdf.BaseFont;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CFontData;
import jp.co.dalvalio.pp.pdf.lib.CSuperText;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataText;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV101DataText;

/**
 * 中間ファイルの文字のデータを格納するクラス<BR>
 */

class CCreateiTextTextData extends CSuperText {

	/**
	 * オブジェクト識別子<BR>
	 * ログクラスに渡すオブジェクト識別子
	 */
	public static final int m_iObjectID = 0x0001;
	
	/**
	 * Baseフォント情報
	 */
	private BaseFont baseFont = null;
	
	/**
	 * フォント情報
	 */
	private Font font;
	
	/**
	 * 幅計算用のBaseフォント情報
	 */
	private BaseFont calcBaseFont = null;
	
	/**
	 * 幅計算用のフォント情報
	 */
	private Font calcFont = null;

	/**
	 * パース後の文字データ<BR>
	 * パース後の各一文字データを格納
	 */
	private CTextDataOfOneWord[] WordData = null;
	
	/**
	 * 文字データ配列カウンタ<BR>
	 * データ格納時に使用
	 */
	private int m_iCompCount = 0;
	
	/**
	 * 文字の設定データ
	 */
	CPDFLibUseDataOfText outputSettingData;
	
	/**
	 * 下線用クラス
	 */
	CCreateiTextLineData[] underLine;
	
	/**
	 * 打ち消し線用クラス
	 */
	CCreateiTextLineData[] strikeOutLine;
	
	/**
	 * プロポーショナルフォントのフラグ
	 */
	private boolean blProportionalFont = false;
	
	/**
	 * コンストラクタ<BR>
	 * 親クラスのコンストラクタの呼び出し
	 * @param ppsysmgr 処理に使用するシステム管理クラス
	 */
	public CCreateiTextTextData(CPPSysMgr ppsysmgr) {
		// Hands the fixed object identifier and the system manager to the base class. No settings,
		// fonts or character data exist until one of the calcDatFile methods has run.
		super(m_iObjectID, ppsysmgr);
	}
		
	/**
	 * 中間ファイルv100の文字の各種データ計算<BR>
	 * 中間データからの文字の各種データ算出メソッド。<BR>
	 * 内部でメソッドを呼び分け、データを算出する。<BR>
	 * @param datFileTextDat 中間ファイルから設定データを読み込むためのクラス
	 * @param iPageSizeX 中間ファイルのPDFのページサイズ
	 * @param iPageSizeY 中間ファイルのPDFのページサイズ
	 * @return true:正常 false:異常
	 * @throws CPPFPException 本メソッド内で例外処理されたCPPFPExceptionを未処理
	 */
	public boolean calcDatFileV100Text(CDatFileV100DataText datFileTextDat, int iPageSizeX, int iPageSizeY)throws CPPFPException {
		// Both page sizes are logged at level 5 before anything is checked. The later steps read
		// fields that earlier steps set (outputSettingData, then baseFont, then font and
		// calcFont), so the order below cannot be changed without breaking the reads.
		logout("[parameter] iPageSizeX = " + iPageSizeX, (byte) 5, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
		logout("[parameter] iPageSizeY = " + iPageSizeY, (byte) 5, new String[]{this.getClass().getName(),"calcDatFileV100Text"});

		try{
			// A null record is refused with 11000 before outputSettingData is rebuilt, so that
			// field keeps whatever an earlier call left in it.
			if(datFileTextDat == null){
				setErrContents(11000, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				return false;
			}
			//エラー検知
			if(datFileTextDat.getSccessFlg() == false){
				// A record whose success flag is false is refused with 11001, before any of its
				// fields are read.
				setErrContents(11001, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				return false;
			}
			
			//ページサイズチェック
			boolean bRtn = false;
			// A failed page size check ends the method with false; no further error code is set at
			// this point.
			bRtn = checkPageSize(iPageSizeX, iPageSizeY);
			if(!bRtn){
				return false;
			}
			
			//設定データの格納
			bRtn = setSettingDataDatV100(datFileTextDat, iPageSizeY);
			if(!bRtn){
				return false;
			}
						
			//フォント設定
			// フォント名と文字コード変換
			boolean blEmbeded = true;
			// fontdata carries the font name at index 0 and the iText encoding name at index 1.
			// getDefaultFontNameAndEncode2 receives the same array and its values are used
			// afterwards, so it fills both slots in place.
			String[] fontdata = new String[2];
			// The name is copied through the platform default charset. The v100 path always asks
			// for an embedded font.
			fontdata[0] = new String(outputSettingData.getM_szFontName().getBytes());
			fontdata[1] = new String(getEncodeOfiText(outputSettingData.getM_iFontNo()).getBytes());		
			// Font resolution falls back in three steps. First comes a FontFactory-registered font
			// under the stored name. Next comes the default name and encoding for the font number,
			// created directly. Last is the built-in HeiseiKakuGo-W5 font. The method stops with
			// 11030 only when that last step also fails, and each successful step leaves baseFont
			// and calcBaseFont set.
			if(getRegistedBaseFont(fontdata[0], fontdata[1], blEmbeded) == false){
				logout("WARNING!! Use default font because could not create a font",
						(byte) 5,
						new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				// If no default name can be found for the font number, the middle step is skipped
				// and the method goes straight to the HeiseiKakuGo-W5 font.
				if(getDefaultFontNameAndEncode2(outputSettingData.getM_iFontNo(),fontdata)){
					if(createBaseFont(fontdata[0], fontdata[1], blEmbeded) == false){
						logout("Error!! Use default font because could not create a font",
								(byte) 5,
								new String[]{this.getClass().getName(),"calcDatFileV100Text"});
						if(createiTextAsianFont()==false)
						{
							setErrContents(11030, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
							return false;
						}
					}
				}
				else
				{
					logout("Error!! Don't get default",
							(byte) 2,
							new String[]{this.getClass().getName(),"calcDatFileV100Text"});
					if(createiTextAsianFont()==false)
					{
						setErrContents(11030, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
						return false;
					}
				}
			}			
			
			//各種データ算出
			CCalciTextTextData calcProc = new CCalciTextTextData(getPPSysMgr());
			
			
			//フォントのスタイルをBaseのクラスに変換
			int iFontStyle = 0;
			// The style byte from the record becomes the iText style integer that every Font built
			// below uses.
			iFontStyle = calcProc.chgFontStyle(outputSettingData.getM_bFontStyle());
			
			//複数行時の行揃え
			byte bMultiLineAlignment = outputSettingData.getM_bMultiLineAlignment();
			
			//アセンダ(仮の値)
			double fAscent = outputSettingData.getm_dAscent();
			
			//フォントカラー設定
			Color fontcolor = null;
			Font fontData = null;
			// java.awt.Color rejects any component outside 0..255 with IllegalArgumentException.
			// In that case error 11040 is recorded, but processing goes on in black, so a bad
			// colour alone does not stop the text.
			try{
				fontcolor = new Color(outputSettingData.getM_sTextColorR(),
						outputSettingData.getM_sTextColorG(),
						outputSettingData.getM_sTextColorB());
			}catch (IllegalArgumentException m_e) {
				//色の値が範囲外の場合,黒でフォントを作成
				setErrContents(11040, m_e, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				logout("Error!! Use black color", (byte) 2, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				int iBlackR = 0x00;
				int iBlackG = 0x00;
				int iBlackB = 0x00;
				fontcolor = new Color(iBlackR, iBlackG, iBlackB);
			}
						
			// This first Font uses the record's nominal size, because the text has to be measured
			// at that size before deciding whether to shrink it. createFont throws if
			// getBaseFont() is null; it is non-null here whenever a fallback step succeeded.
			fontData = createFont(getBaseFont(),
					outputSettingData.getm_dFontSize(),
					iFontStyle,
					fontcolor);

			// Measures the whole unsplit text at the nominal size, with the width proportion and
			// the vertical flag applied, for comparison with the box width.
			double dTextWidth = calcProc.getWordWidth(outputSettingData.getM_szTextData(),
					outputSettingData.getM_dCharWideProportion(),
					fontData,
					outputSettingData.getM_blFontVierticalFlg());
			
			//フォントサイズ自動調整
			if(outputSettingData.getM_blFontSizeAdjust()&&(dTextWidth>outputSettingData.getm_dBoxWidth())){
				//調整フォントサイズの計算
				double dFontSize = (outputSettingData.getm_dFontSize() * outputSettingData.getm_dBoxWidth())/dTextWidth;
				//行揃えの再設定
				bMultiLineAlignment = 1;
				//アセンダの再設定
				fAscent = fAscent * dFontSize / outputSettingData.getm_dFontSize();
								
				//調整したフォントサイズでフォントを再作成
				fontData = createFont(getBaseFont(),
						dFontSize,
						iFontStyle,
						fontcolor);
				// The font shrinks in proportion to the overflow. With size 12, box width 100 and
				// text width 150, the new size is 12 * 100 / 150 = 8, and an ascent of 9 scales to
				// 9 * 8 / 12 = 6. Multi-line alignment is forced to 1 for shrunk text. In v100 one
				// Font object serves as both the display font and the measuring font.
				setFont(fontData);
				setCalcFont(fontData);
				
			}else{
				//自動調整しない場合
				setFont(fontData);
				// Without shrinking, the nominal-size font is kept for both roles.
				setCalcFont(fontData);
				
			}
			
						
			//文章の区切り
			String[] szOutputTextData;
			// Auto-fit keeps the text on one line even when multi-line is set, which matches the
			// shrink above because that measured the whole text as one line. A single line only
			// passes through delEnNEnR; otherwise divisionSentences breaks the text to the box
			// width using the measuring font.
			if(outputSettingData.getM_bMultiLine() == 0 || outputSettingData.getM_blFontSizeAdjust()){
				//複数行なし→1配列格納
				szOutputTextData = new String[1];
				szOutputTextData[0] = calcProc.delEnNEnR(outputSettingData.getM_szTextData());
			}else{
				//複数行あり→複数配列格納
				//配列に区切り文字列を格納したデータを取得
				szOutputTextData = calcProc.divisionSentences(outputSettingData, getCalcFont(),outputSettingData.getm_dBoxWidth());
			}
			// A null split result ends the method with 11003.
			if(szOutputTextData == null){
				setErrContents(11003, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				return false;
			}			

			//文字描画領域の計算
			double[][] dTextBoxLBRTPos = calcProc.calcLBRTFromLT(outputSettingData.getM_dTextBoxLUPosX(), 
					outputSettingData.getM_dTextBoxLUPosY(),
					outputSettingData.getm_dBoxWidth(),
					outputSettingData.getm_dBoxHight(),
					outputSettingData.getM_iAngle());
	
			//複数行文章の各行の文字描画領域の座標を算出
			double[][] dAllTextBoxPoss;
			// calcAllTextBoxPos returns one coordinate row per entry of szOutputTextData. The
			// layout loops and createLineData index both arrays with the same i, so the two must
			// stay the same length. In v100 lines are spaced by the display font's size.
			dAllTextBoxPoss = calcProc.calcAllTextBoxPos(szOutputTextData, 
					dTextBoxLBRTPos, 
					outputSettingData.getm_dLineSpace(),
					bMultiLineAlignment, 
					outputSettingData.getM_iAngle(), 
					fontData.getSize());
			// This uses the same error code, 11003, as a failed split.
			if(dAllTextBoxPoss == null){
				setErrContents(11003, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				return false;
			}
			
			//文字オプションをあわせる
			double fCharSpace = outputSettingData.getm_dCharSpace();
			// fCharAlignment starts as the record's alignment and is changed line by line only in
			// the justified branch below.
			byte fCharAlignment = outputSettingData.getM_bCharAlignment();
			
			// wordList collects one CTextDataOfOneWord[] per line, in line order. createLineData
			// relies on entry i matching row i of dAllTextBoxPoss.
			ArrayList wordList = new ArrayList();

			// The special branch runs only when character alignment is 4 and the WordLap, Kin and
			// MultiLine values are all 1. Every other combination uses the plain loop.
			if(outputSettingData.getM_bCharAlignment() == 4 
					&& outputSettingData.getM_bWordLap() == 1 
					&& outputSettingData.getM_bKin() == 1 && outputSettingData.getM_bMultiLine() == 1){

				//文字配置4 かつ 単語の重なり かつ 均割 かつ 複数行あり の場合
				
				//行ごとに均割と，それ以外の処理を分ける
				String szOneLineData = null;
				// Each line is prepared according to how it and the previous line end. A line
				// ending in '\n' loses that character and gets alignment 0, which turns
				// justification off for it. A line after one that did not end in '\n' is trimmed
				// at both ends. The first line, or a line after a '\n', keeps its leading spaces
				// and loses only trailing whitespace. Example: lines "ab " and " cd\n" become "ab"
				// with alignment 4, then " cd" with alignment 0.
				for(int i = 0; i < szOutputTextData.length; i++){

					// charAt(length() - 1) needs a non-empty line. An empty entry, here or as the
					// previous line, throws StringIndexOutOfBoundsException, and the outer catch
					// turns that into a false return.
					szOneLineData = szOutputTextData[i];
					
					//行末が改行の場合は，均割を解除
					if(szOutputTextData[i].charAt(szOutputTextData[i].length() - 1) == '\n'){

						fCharAlignment = 0;
						szOneLineData = szOutputTextData[i].substring(0, szOutputTextData[i].length() - 1);
					
					}else{
						
						//前行の行末が改行でない場合は，前後の空白を除く
						if(i != 0 && szOutputTextData[i - 1].charAt(szOutputTextData[i - 1].length() - 1) != '\n'){

							fCharAlignment = outputSettingData.getM_bCharAlignment() ;
							szOneLineData = szOneLineData.trim();

						}else{
							//先頭の行または前行の行末が改行の場合は末尾のみ空白を除く
							fCharAlignment = outputSettingData.getM_bCharAlignment() ;
							// The pattern [\s]*$ removes only trailing whitespace, unlike the trim
							// used for continuation lines.
							szOneLineData = szOneLineData.replaceAll("[\\s]*$", "");
						}

					}
					
					//一文字ごとの描画位置を計算する
					CTextDataOfOneWord[] testDatas;
					// Computes each character's drawing position inside this line's box. It
					// receives both the measuring font and the display font, the current font size
					// and the ascent, which may have been scaled.
					testDatas = calcProc.setCTextDataOfOneWordsOfHalfSize(szOneLineData, 
							dAllTextBoxPoss[i],
							fCharSpace,
							outputSettingData.getM_dCharWideProportion(),
							fCharAlignment,
							outputSettingData.getM_iKoteiPitch(), 
							outputSettingData.getM_iAngle(), 
							getCalcFont(),
							getFont(),
							outputSettingData.getM_blFontVierticalFlg(), 
							fontData.getSize(), 
							fAscent);
					// If any line's layout is null, the whole text is aborted with 11005. Lines
					// already laid out stay in the local wordList and are dropped, and WordData is
					// not touched.
					if(testDatas == null){
						setErrContents(11005, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
						return false;
					}
					wordList.add(testDatas);
				}
				
			
			}else{
				
				//通常の処理
				for(int i = 0; i < szOutputTextData.length; i++){
					//文字列をパースする処理に合わせるため、EnN処理を行う
					String szOneLineData = calcProc.delEnNEnR(szOutputTextData[i]);
					//一文字ごとの描画位置を計算する
					CTextDataOfOneWord[] testDatas;
					// The plain path passes each line through delEnNEnR, as the single-line case
					// does, then lays it out with the unchanged record alignment.
					testDatas = calcProc.setCTextDataOfOneWords(szOneLineData, 
							dAllTextBoxPoss[i],
							fCharSpace,
							outputSettingData.getM_dCharWideProportion(),
							fCharAlignment,
							outputSettingData.getM_iKoteiPitch(), 
							outputSettingData.getM_iAngle(), 
							getCalcFont(),
							getFont(),
							outputSettingData.getM_blFontVierticalFlg(), 
							fontData.getSize(), 
							fAscent);
					if(testDatas == null){
						setErrContents(11005, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
						return false;
					}
					wordList.add(testDatas);
				}
				
			}
			
			//文字のカウント数を計算し、配列を確保する
			int iWordCount = 0;
			// The copy runs in two passes. The first sums the per-line lengths so WordData is
			// sized exactly; for example, lines of 3 and 5 characters give 8 slots. The second
			// pass copies the characters in line order.
			for(int i = 0;i < wordList.size();i++){
				iWordCount += ((CTextDataOfOneWord[])wordList.get(i)).length;
			}
			WordData = new CTextDataOfOneWord[iWordCount];
			
			//一文字ごとのデータをListから配列に格納
			for(int i = 0;i < wordList.size();i++){
				CTextDataOfOneWord[] wordData = (CTextDataOfOneWord[])wordList.get(i);
				for(int ii = 0;ii < wordData.length;ii++){
					// setCTextDataOfOneWord writes at m_iCompCount and then advances it. The copy
					// therefore starts at slot 0 only while the counter is still 0 from
					// construction, or after setM_iCompCount(0).
					setCTextDataOfOneWord(wordData[ii]);
				}	
			}			
			
			//文字が規定文字の場合、指定の文字に変換
			setWordData(calcProc.chgFugoMoji(getWordData(), 
					outputSettingData.getM_bFugoChange(), 
					outputSettingData.getM_szFugoMoji()
					));

			//下線の設定
			if(outputSettingData.getM_bUnderLine() == 1){
				
				double dUnderLineWidth;					
				float fBaseLineRatio = 0.075F;
				// Line thickness is 7.5% of the display font's size, whether shrunk or not. A
				// 12-point font gives 12 * 0.075 = 0.9.
				dUnderLineWidth = 1 * (fontData.getSize()) * fBaseLineRatio;
				
				// The underline uses offset 0 from each line's box edge. createLineData adds half
				// the thickness, so one side of the stroke, not its centre, lies on that edge.
				underLine = createLineData(wordList, 
						dAllTextBoxPoss, 
						outputSettingData.getM_iAngle(), 
						getFont(),
						outputSettingData.getM_blFontVierticalFlg(),
						0,
						dUnderLineWidth,
						outputSettingData.getM_sTextColorR(),
						outputSettingData.getM_sTextColorG(),
						outputSettingData.getM_sTextColorB());
			}

			//取り消し線の設定
			if(outputSettingData.getM_bStrikeOut() == 1){
				
				//取り消し線の情報の設定
				double dStrikeOutLineWidth;
				float fBaseLineRatio = 0.075F;
				// The strike-out uses the same 7.5% thickness as the underline.
				dStrikeOutLineWidth = 1 * (fontData.getSize()) * fBaseLineRatio;
				
				// The strike-out is moved 37% of the font size away from the same edge the
				// underline uses. A 12-point font gives an offset of 12 * 0.37 = 4.44.
				strikeOutLine = createLineData(wordList, 
						dAllTextBoxPoss, 
						outputSettingData.getM_iAngle(), 
						getFont(),
						outputSettingData.getM_blFontVierticalFlg(),
						((fontData.getSize()) * 0.37F),
						dStrikeOutLineWidth,
						outputSettingData.getM_sTextColorR(),
						outputSettingData.getM_sTextColorG(),
						outputSettingData.getM_sTextColorB() );
			}
						
			//正常終了
			return true;
		}catch(Exception e){
			// Any exception that escapes the steps above is printed to standard error and reported
			// only as false, with no error code of its own.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 中間ファイルv101の文字の各種データ計算<BR>
	 * 中間データからの文字の各種データ算出メソッド。<BR>
	 * 内部でメソッドを呼び分け、データを算出する。<BR>
	 * @param datFileTextDat 中間ファイルから設定データを読み込むためのクラス
	 * @param iPageSizeX 中間ファイルのPDFのページサイズ
	 * @param iPageSizeY 中間ファイルのPDFのページサイズ
	 * @return true:正常 false:異常
	 * @throws CPPFPException 本メソッド内で例外処理されたCPPFPExceptionを未処理
	 */
	public boolean calcDatFileV101Text(CDatFileV101DataText datFileTextDat, int iPageSizeX, int iPageSizeY)throws CPPFPException {
		// Runs the same pipeline as calcDatFileV100Text, with differences in font handling. The
		// embed flag and encoding depend on the font number and vertical flag, and the font lookup
		// also uses the record's character set. Measuring, line spacing and decorations use the
		// measuring font built from calcBaseFont, and the ascent is recomputed from the font
		// instead of kept from the record.
		logout("[parameter] iPageSizeX = " + iPageSizeX, (byte) 5, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
		logout("[parameter] iPageSizeY = " + iPageSizeY, (byte) 5, new String[]{this.getClass().getName(),"calcDatFileV100Text"});

	try{
			if(datFileTextDat == null){
				setErrContents(11000, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				return false;
			}
			//エラー検知
			if(datFileTextDat.getSccessFlg() == false){
				setErrContents(11001, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				return false;
			}
			
			//ページサイズチェック
			boolean bRtn = false;
			bRtn = checkPageSize(iPageSizeX, iPageSizeY);
			if(!bRtn){
				return false;
			}
			
			//設定データの格納
			bRtn = setSettingDataDatV101(datFileTextDat, iPageSizeY);
			if(!bRtn){
				return false;
			}
						
			//フォント設定
			// フォント名と文字コード変換
			boolean blEmbeded = true;
			// Unlike v100, embedding is decided per font number by getFontEmbedded.
			blEmbeded = getFontEmbedded(outputSettingData.getM_iFontNo());
			String[] fontdata = new String[2];
			fontdata[0] = new String(outputSettingData.getM_szFontName().getBytes());
			// The encoding is chosen from both the font number and the vertical flag.
			fontdata[1] = new String(getEncodeOfiText2(outputSettingData.getM_iFontNo(), outputSettingData.getM_blFontVierticalFlg()));	
			// The five-argument lookup also resolves a CMap from the record's character set and
			// from whether its font counts as vertical. The fallback steps below match v100,
			// except that the default font is always created embedded.
			if(getRegistedBaseFont(fontdata[0], fontdata[1], blEmbeded, datFileTextDat.getLfCharSet(), checkVerticalFont(datFileTextDat.getTextFontNo(), datFileTextDat.getFontName())) == false){
				logout("WARNING!! Use default font because could not create a font",
						(byte) 5,
						new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				
				if(getDefaultFontNameAndEncode2(outputSettingData.getM_iFontNo(),fontdata)){
					if(createBaseFont(fontdata[0], fontdata[1], true) == false){
						logout("Error!! Use default font because could not create a font",
								(byte) 5,
								new String[]{this.getClass().getName(),"calcDatFileV100Text"});
						if(createiTextAsianFont()==false)
						{
							setErrContents(11030, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
							return false;
						}
					}
				}
				else
				{
					logout("Error!! Don't get default",
							(byte) 2,
							new String[]{this.getClass().getName(),"calcDatFileV100Text"});
					if(createiTextAsianFont()==false)
					{
						setErrContents(11030, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
						return false;
					}
				}
			}			
			
			//各種データ算出
			CCalciTextTextData calcProc = new CCalciTextTextData(getPPSysMgr());
			
			
			//フォントのスタイルをBaseのクラスに変換
			int iFontStyle = 0;
			iFontStyle = calcProc.chgFontStyle(outputSettingData.getM_bFontStyle());
			
			//複数行時の行揃え
			byte bMultiLineAlignment = outputSettingData.getM_bMultiLineAlignment();
			
			//アセンダ(仮の値)
			double dAscent = outputSettingData.getm_dAscent();
			
			//フォントカラー設定
			Color fontcolor = null;
			Font fontData = null;
			Font calcfontData = null;
			// dFontSize starts at the nominal size and is replaced if the text is shrunk. The
			// ascent recomputation below uses whichever value it ends with.
			double dFontSize = outputSettingData.getm_dFontSize();
			
			try{
				fontcolor = new Color(outputSettingData.getM_sTextColorR(),
						outputSettingData.getM_sTextColorG(),
						outputSettingData.getM_sTextColorB());
			}catch (IllegalArgumentException m_e) {
				//色の値が範囲外の場合,黒でフォントを作成
				setErrContents(11040, m_e, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				logout("Error!! Use black color", (byte) 2, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				int iBlackR = 0x00;
				int iBlackG = 0x00;
				int iBlackB = 0x00;
				fontcolor = new Color(iBlackR, iBlackG, iBlackB);
			}
						
			fontData = createFont(getBaseFont(),
					outputSettingData.getm_dFontSize(),
					iFontStyle,
					fontcolor);
			// Two fonts are built at each size. fontData comes from baseFont and is used for
			// drawing. calcfontData comes from calcBaseFont, which the lookup methods here load
			// with Identity-H, and is used for measuring. createFont throws if calcBaseFont is
			// null.
			calcfontData = createFont(getCalcBaseFont(),
					outputSettingData.getm_dFontSize(),
					iFontStyle,
					fontcolor);
			
			// Unlike v100, width is measured with the measuring font, not the display font.
			double dTextWidth = calcProc.getWordWidth(outputSettingData.getM_szTextData(),
					outputSettingData.getM_dCharWideProportion(),
					calcfontData,
					outputSettingData.getM_blFontVierticalFlg());
			
			//フォントサイズ自動調整
			if(outputSettingData.getM_blFontSizeAdjust()&&(dTextWidth>outputSettingData.getm_dBoxWidth())){
				//調整フォントサイズの計算
				dFontSize = (outputSettingData.getm_dFontSize() * outputSettingData.getm_dBoxWidth())/dTextWidth;
				//行揃えの再設定
				bMultiLineAlignment = 1;
				
				//アセンダの再設定
				dAscent = dAscent * dFontSize / outputSettingData.getm_dFontSize();
				
				//調整したフォントサイズでフォントを再作成
				fontData = createFont(getBaseFont(),
						dFontSize,
						iFontStyle,
						fontcolor);
				// The shrink rule matches v100 (new size = size * box width / text width). Here,
				// though, the display font and the measuring font are rebuilt separately at the
				// new size.
				setFont(fontData);
				calcfontData =createFont(getCalcBaseFont(),
						dFontSize,
						iFontStyle,
						fontcolor);
				setCalcFont(calcfontData);
				
			}else{
				//自動調整しない場合
				setFont(fontData);
				setCalcFont(calcfontData);
				
			}
			
			//Ascentを計算し直す
			double dDescent = font.getBaseFont().getFontDescriptor(10, (float)dFontSize);
			// The ascent from the record, scaled or not, is thrown away here. The descent is read
			// from the display font's base font with descriptor key 10 at the final size, made
			// positive, and subtracted from the size. Example: size 12 with descent -2.4 gives 12
			// - 2.4 = 9.6. This reads the font field, so it must come after the setFont calls
			// above.
			if(dDescent < 0){
				dDescent = dDescent * -1;
			}
			dAscent = dFontSize - dDescent;

						
			//文章の区切り
			String[] szOutputTextData;
			// As in v100, auto-fit keeps the text on one line and divisionSentences measures with
			// the measuring font.
			if(outputSettingData.getM_bMultiLine() == 0 || outputSettingData.getM_blFontSizeAdjust()){
				//複数行なし→1配列格納
				szOutputTextData = new String[1];
				szOutputTextData[0] = calcProc.delEnNEnR(outputSettingData.getM_szTextData());
			}else{
				//複数行あり→複数配列格納
				//配列に区切り文字列を格納したデータを取得
				szOutputTextData = calcProc.divisionSentences(outputSettingData, getCalcFont(),outputSettingData.getm_dBoxWidth());
			}
			if(szOutputTextData == null){
				setErrContents(11003, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				return false;
			}			

			//文字描画領域の計算
			double[][] dTextBoxLBRTPos = calcProc.calcLBRTFromLT(outputSettingData.getM_dTextBoxLUPosX(), 
					outputSettingData.getM_dTextBoxLUPosY(),
					outputSettingData.getm_dBoxWidth(),
					outputSettingData.getm_dBoxHight(),
					outputSettingData.getM_iAngle());
	
			//複数行文章の各行の文字描画領域の座標を算出
			double[][] dAllTextBoxPoss;
			// Line spacing uses the measuring font's size. The two fonts always have equal sizes,
			// because both are created from the same size value.
			dAllTextBoxPoss = calcProc.calcAllTextBoxPos(szOutputTextData, 
					dTextBoxLBRTPos, 
					outputSettingData.getm_dLineSpace(),
					bMultiLineAlignment, 
					outputSettingData.getM_iAngle(), 
					getCalcFont().getSize());
			// This uses the same error code, 11003, as a failed split.
			if(dAllTextBoxPoss == null){
				setErrContents(11003, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
				return false;
			}
			
			//文字オプションをあわせる
			double fCharSpace = outputSettingData.getm_dCharSpace();
			byte fCharAlignment = outputSettingData.getM_bCharAlignment();
			
			ArrayList wordList = new ArrayList();

			if(outputSettingData.getM_bCharAlignment() == 4 
					&& outputSettingData.getM_bWordLap() == 1 
					&& outputSettingData.getM_bKin() == 1 && outputSettingData.getM_bMultiLine() == 1){

				//文字配置4 かつ 単語の重なり かつ 均割 かつ 複数行あり の場合
				
				//行ごとに均割と，それ以外の処理を分ける
				String szOneLineData = null;
				for(int i = 0; i < szOutputTextData.length; i++){

					szOneLineData = szOutputTextData[i];
					
					//行末が改行の場合は，均割を解除
					if(szOutputTextData[i].charAt(szOutputTextData[i].length() - 1) == '\n'){

						fCharAlignment = 0;
						szOneLineData = szOutputTextData[i].substring(0, szOutputTextData[i].length() - 1);
					
					}else{
						
						//前行の行末が改行でない場合は，前後の空白を除く
						if(i != 0 && szOutputTextData[i - 1].charAt(szOutputTextData[i - 1].length() - 1) != '\n'){

							fCharAlignment = outputSettingData.getM_bCharAlignment() ;
							szOneLineData = szOneLineData.trim();

						}else{
							//先頭の行または前行の行末が改行の場合は末尾のみ空白を除く
							fCharAlignment = outputSettingData.getM_bCharAlignment() ;
							szOneLineData = szOneLineData.replaceAll("[\\s]*$", "");
						}

					}
					
					//一文字ごとの描画位置を計算する
					CTextDataOfOneWord[] testDatas;
					// Lines are prepared the same way as in the v100 justified branch. The size
					// passed is the measuring font's, and the ascent is the one recomputed from
					// the descent.
					testDatas = calcProc.setCTextDataOfOneWordsOfHalfSize(szOneLineData, 
							dAllTextBoxPoss[i],
							fCharSpace,
							outputSettingData.getM_dCharWideProportion(),
							fCharAlignment,
							outputSettingData.getM_iKoteiPitch(), 
							outputSettingData.getM_iAngle(), 
							getCalcFont(),
							getFont(),
							outputSettingData.getM_blFontVierticalFlg(), 
							getCalcFont().getSize(), 
							dAscent);
					if(testDatas == null){
						setErrContents(11005, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
						return false;
					}
					wordList.add(testDatas);
				}
				
			
			}else{
				
				//通常の処理
				for(int i = 0; i < szOutputTextData.length; i++){
					//文字列をパースする処理に合わせるため、EnN処理を行う
					String szOneLineData = calcProc.delEnNEnR(szOutputTextData[i]);
					//一文字ごとの描画位置を計算する
					CTextDataOfOneWord[] testDatas;
					// The plain loop, as in v100, but with the measuring font's size and the
					// recomputed ascent.
					testDatas = calcProc.setCTextDataOfOneWords(szOneLineData, 
							dAllTextBoxPoss[i],
							fCharSpace,
							outputSettingData.getM_dCharWideProportion(),
							fCharAlignment,
							outputSettingData.getM_iKoteiPitch(), 
							outputSettingData.getM_iAngle(), 
							getCalcFont(),
							getFont(),
							outputSettingData.getM_blFontVierticalFlg(), 
							getCalcFont().getSize(), 
							dAscent);
					if(testDatas == null){
						setErrContents(11005, new String[]{this.getClass().getName(),"calcDatFileV100Text"});
						return false;
					}
					wordList.add(testDatas);
				}
				
			}
			
			//文字のカウント数を計算し、配列を確保する
			int iWordCount = 0;
			for(int i = 0;i < wordList.size();i++){
				iWordCount += ((CTextDataOfOneWord[])wordList.get(i)).length;
			}
			WordData = new CTextDataOfOneWord[iWordCount];
			
			//一文字ごとのデータをListから配列に格納
			for(int i = 0;i < wordList.size();i++){
				CTextDataOfOneWord[] wordData = (CTextDataOfOneWord[])wordList.get(i);
				for(int ii = 0;ii < wordData.length;ii++){
					setCTextDataOfOneWord(wordData[ii]);
				}	
			}			
			
			//文字が規定文字の場合、指定の文字に変換
			setWordData(calcProc.chgFugoMoji(getWordData(), 
					outputSettingData.getM_bFugoChange(), 
					outputSettingData.getM_szFugoMoji()
					));

			//下線の設定
			if(outputSettingData.getM_bUnderLine() == 1){
				double dUnderLineWidth;					
				float fBaseLineRatio = 0.075F;
				// Thickness and strike-out offset follow the measuring font's size. A 10-point
				// font gives 0.75 thickness and a 3.7 offset, and createLineData measures the last
				// character of each line with the measuring font.
				dUnderLineWidth = 1 * (this.getCalcFont().getSize()) * fBaseLineRatio;
				
				// In v101 the underline and the strike-out both receive the measuring font, where
				// v100 passes the display font.
				underLine = createLineData(wordList, 
						dAllTextBoxPoss, 
						outputSettingData.getM_iAngle(), 
						getCalcFont(),
						outputSettingData.getM_blFontVierticalFlg(),
						0,
						dUnderLineWidth,
						outputSettingData.getM_sTextColorR(),
						outputSettingData.getM_sTextColorG(),
						outputSettingData.getM_sTextColorB());
			}

			//取り消し線の設定
			if(outputSettingData.getM_bStrikeOut() == 1){
				
				//取り消し線の情報の設定
				double dStrikeOutLineWidth;
				float fBaseLineRatio = 0.075F;
				dStrikeOutLineWidth = 1 * (this.getCalcFont().getSize()) * fBaseLineRatio;
				
				strikeOutLine = createLineData(wordList, 
						dAllTextBoxPoss, 
						outputSettingData.getM_iAngle(), 
						getCalcFont(),
						outputSettingData.getM_blFontVierticalFlg(),
						((getCalcFont().getSize()) * 0.37F),
						dStrikeOutLineWidth,
						outputSettingData.getM_sTextColorR(),
						outputSettingData.getM_sTextColorG(),
						outputSettingData.getM_sTextColorB() );
			}
						
			//正常終了
			return true;
		}catch(Exception e){
			// As in v100, an escaped exception is printed and reported only as false.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 下線,取り消し線の各種データ計算して，LineDataクラスに格納<BR>
	 * 下線と取り消し線の計算は途中まで同じなので1つのメソッドにまとめ<BR>
	 * 呼び出し元から引数の違いによって呼び分けるようにした。<BR>
	 * いずれかの行の文字データが無い場合はnullを返す。<BR>
	 * @param wordList 各文字の座標データのリスト
	 * @param dAllTextBoxPoss 各行の文字の座標
	 * @param iAngle 文字設定の回転角
	 * @param fontData 各種フォント情報
	 * @param blFontVierticalFlg 縦書きのフラグ
	 * @param dMoveLinePos 線の位置の移動量
	 * @param dLineWidth 線の幅の指定
	 * @param sColorR 線の色(R)
	 * @param sColorG 線の色(G)
	 * @param sColorB 線の色(B)
	 * @return 計算した値を各クラスに格納し、その配列を返す
	 */
	private CCreateiTextLineData[] createLineData(ArrayList wordList,
			double[][] dAllTextBoxPoss,
			int iAngle,
			Font fontData,
			boolean blFontVierticalFlg,
			double dMoveLinePos,
			double dLineWidth,
			short sColorR,
			short sColorG,
			short sColorB
			)throws CPPFPException{
		
		// 回転語の描画位置
		CCalciTextTextData calcProc = new CCalciTextTextData(getPPSysMgr());

		//下線オブジェクトの生成
		CCreateiTextLineData[] lineDatas = new CCreateiTextLineData[wordList.size()];
		
		// Builds one segment per entry of wordList, in the same order, so row i of dAllTextBoxPoss
		// must belong to line i. The array starts with every element null, and only angles 0, 90,
		// 180 and 270 fill it; any other angle returns an array of nulls. Each segment runs along
		// the text direction from the first character's baseline point to past the last character
		// by that character's width. A null or empty line makes the method return null, dropping
		// segments already built.
		switch(iAngle){
			case 0:
				// At angle 0 the segment is horizontal. Its X runs from the first baseline X to
				// the last baseline X plus the last character's width, and its Y is element 1 of
				// the box row plus half the thickness plus the offset.
				for(int i = 0; i < lineDatas.length;i++){
					
					//ベースラインの情報の作成
					CiTextLibCoordinateOfLine baseLine = new CiTextLibCoordinateOfLine();
					
					// Each row gets a new line object, so rows never share a CCreateiTextLineData.
					lineDatas[i] = new CCreateiTextLineData(getPPSysMgr());
					
					//線のスタイルの設定                     
					lineDatas[i].setbLineArrowDirection((byte) 0);
					// Every segment uses arrow direction 0 and line style 1 at every angle; only
					// position, thickness and colour vary.
					lineDatas[i].setbLineStyle((byte) 1);

					// 線の太さの設定
					lineDatas[i].setdLineWidth(dLineWidth);

					// 線の色の設定
					lineDatas[i].setsLineColorR(sColorR);
					lineDatas[i].setsLineColorG(sColorG);
					lineDatas[i].setsLineColorB(sColorB);

					CTextDataOfOneWord[] oneRecodeData = (CTextDataOfOneWord[]) wordList.get(i);
					// This check sits inside the loop, so the array is only partly filled when it
					// returns null, and that partial array is lost to the caller.
					if (oneRecodeData == null) {
						return null;
					} else if (oneRecodeData.length <= 0) {
						return null;
					}
					// The stored character width is divided by 100 to give the proportion that
					// getWordWidth takes; a value of 80 becomes 0.8.
					CTextDataOfOneWord lastWord = oneRecodeData[oneRecodeData.length - 1];

					// 文字X軸始点座標の取得
					double dStartPosX = oneRecodeData[0].getm_dBaseLineX();
					// 文字X軸終点座標の取得
					double dEndPosX = lastWord.getm_dBaseLineX() + calcProc.getWordWidth(lastWord.getM_cWord(), lastWord.getm_dCharWidth() / 100, fontData, blFontVierticalFlg);
					
					//この線のベース位置の設定
					baseLine.setm_dStartPosX(dStartPosX);
					// Example: a row value of 100, thickness 0.9 and offset 4.44 give Y = 100 +
					// 0.45 + 4.44 = 104.89. Start and end share this Y, so the segment is level.
					baseLine.setm_dStartPosY((dAllTextBoxPoss[i][1] + dLineWidth/2) + dMoveLinePos);
					baseLine.setm_dEndPosX(dEndPosX);
					baseLine.setm_dEndPosY((dAllTextBoxPoss[i][1] + dLineWidth/2) + dMoveLinePos);
					
					//線を生成
					lineDatas[i].setBaseLineData(baseLine);
				}
				break;
			case 90:
				// At 90 degrees the segment is vertical. Its Y runs from the first baseline Y to
				// the last plus the character width. Its X is element 2 of the box row minus half
				// the thickness minus the offset, so decorations move in the opposite sense to the
				// 0 case.
				for(int i = 0; i < lineDatas.length;i++){
					
					//ベースラインの情報の作成
					CiTextLibCoordinateOfLine baseLine = new CiTextLibCoordinateOfLine();
					
					lineDatas[i] = new CCreateiTextLineData(getPPSysMgr());

					// 線のスタイルの設定
					lineDatas[i].setbLineArrowDirection((byte) 0);
					lineDatas[i].setbLineStyle((byte) 1);

					// 線の太さの設定
					lineDatas[i].setdLineWidth(dLineWidth);

					// 線の色の設定
					lineDatas[i].setsLineColorR(sColorR);
					lineDatas[i].setsLineColorG(sColorG);
					lineDatas[i].setsLineColorB(sColorB);

					CTextDataOfOneWord[] oneRecodeData = (CTextDataOfOneWord[]) wordList.get(i);
					if (oneRecodeData == null) {
						return null;
					} else if (oneRecodeData.length <= 0) {
						return null;
					}
					CTextDataOfOneWord lastWord = oneRecodeData[oneRecodeData.length - 1];

					// 文字Y軸始点座標の取得
					double dStartPosY = oneRecodeData[0].getm_dBaseLineY();
					// 文字Y軸終点座標の取得
					double dEndPosY = lastWord.getm_dBaseLineY() + calcProc.getWordWidth(lastWord.getM_cWord(), lastWord.getm_dCharWidth() / 100, fontData, blFontVierticalFlg);
					
					//この線のベース位置の設定
					baseLine.setm_dStartPosX((dAllTextBoxPoss[i][2] - dLineWidth/2) - dMoveLinePos);
					baseLine.setm_dStartPosY(dStartPosY);
					baseLine.setm_dEndPosX((dAllTextBoxPoss[i][2] - dLineWidth/2) - dMoveLinePos);
					baseLine.setm_dEndPosY(dEndPosY);
					
					//線を生成
					lineDatas[i].setBaseLineData(baseLine);
		         }
				break;
			case 180:
				// At 180 degrees the text runs backwards along X, so the end X is the last
				// baseline X minus the character width. Its Y is element 3 of the box row minus
				// half the thickness minus the offset.
				for(int i = 0; i < lineDatas.length;i++){
					//ベースラインの情報の作成
					CiTextLibCoordinateOfLine baseLine = new CiTextLibCoordinateOfLine();
										
					lineDatas[i] = new CCreateiTextLineData(getPPSysMgr());

					// 線のスタイルの設定
					lineDatas[i].setbLineArrowDirection((byte) 0);
					lineDatas[i].setbLineStyle((byte) 1);

					// 線の太さの設定
					lineDatas[i].setdLineWidth(dLineWidth);

					// 線の色の設定
					lineDatas[i].setsLineColorR(sColorR);
					lineDatas[i].setsLineColorG(sColorG);
					lineDatas[i].setsLineColorB(sColorB);

					CTextDataOfOneWord[] oneRecodeData = (CTextDataOfOneWord[]) wordList.get(i);
					if (oneRecodeData == null) {
						return null;
					} else if (oneRecodeData.length <= 0) {
						return null;
					}
					CTextDataOfOneWord lastWord = oneRecodeData[oneRecodeData.length - 1];

					// 文字X軸始点座標の取得
					double dStartPosX = oneRecodeData[0].getm_dBaseLineX();

					// 文字X軸終点座標の取得
					double dEndPosX = lastWord.getm_dBaseLineX() - calcProc.getWordWidth(lastWord.getM_cWord(), lastWord.getm_dCharWidth() / 100, fontData, blFontVierticalFlg);
				
					//この線のベース位置の設定
					baseLine.setm_dStartPosX(dStartPosX);
					baseLine.setm_dStartPosY((dAllTextBoxPoss[i][3] - dLineWidth/2) - dMoveLinePos);
					baseLine.setm_dEndPosX(dEndPosX);
					baseLine.setm_dEndPosY((dAllTextBoxPoss[i][3] - dLineWidth/2) - dMoveLinePos);
					
					//線を生成
					lineDatas[i].setBaseLineData(baseLine);
				}
				break;
			case 270:
				// At 270 degrees the end Y is the last baseline Y minus the character width. Its X
				// is element 0 of the box row plus half the thickness plus the offset.
				for(int i = 0; i < lineDatas.length;i++){
					//ベースラインの情報の作成
					CiTextLibCoordinateOfLine baseLine = new CiTextLibCoordinateOfLine();
										
					lineDatas[i] = new CCreateiTextLineData(getPPSysMgr());

					// 線のスタイルの設定
					lineDatas[i].setbLineArrowDirection((byte) 0);
					lineDatas[i].setbLineStyle((byte) 1);

					// 線の太さの設定
					lineDatas[i].setdLineWidth(dLineWidth);

					// 線の色の設定
					lineDatas[i].setsLineColorR(sColorR);
					lineDatas[i].setsLineColorG(sColorG);
					lineDatas[i].setsLineColorB(sColorB);

					CTextDataOfOneWord[] oneRecodeData = (CTextDataOfOneWord[]) wordList.get(i);
					if (oneRecodeData == null) {
						return null;
					} else if (oneRecodeData.length <= 0) {
						return null;
					}
					CTextDataOfOneWord lastWord = oneRecodeData[oneRecodeData.length - 1];

					// 文字Y軸始点座標の取得
					double dStartPosY = oneRecodeData[0].getm_dBaseLineY();

					// 文字Y軸終点座標の取得
					double dEndPosY = lastWord.getm_dBaseLineY() - calcProc.getWordWidth(lastWord.getM_cWord(), lastWord.getm_dCharWidth() / 100, fontData, blFontVierticalFlg);
				
					//この線のベース位置の設定
					baseLine.setm_dStartPosX((dAllTextBoxPoss[i][0] + dLineWidth/2) + dMoveLinePos);
					baseLine.setm_dStartPosY(dStartPosY);
					baseLine.setm_dEndPosX((dAllTextBoxPoss[i][0] + dLineWidth/2) + dMoveLinePos);
					baseLine.setm_dEndPosY(dEndPosY);

					//線を生成
					lineDatas[i].setBaseLineData(baseLine);
				}
				break;
		}

		// This return is reached only when every line was non-empty. Elements are still null for
		// an angle outside the four cases.
		return lineDatas;
	}
	
	/**
	 * 出力設定値の格納<BR>
	 * CDatFileV100DataTextにて取得した値を，内部クラスのsetメソッドで格納する<BR>
	 * @param datFileTextDat 中間ファイルから取得した設定データ
	 * @param iPageSizeY 中間ファイルのPDFのページサイズ
	 * @return true:正常 false:異常
	 */
	private boolean setSettingDataDatV100(CDatFileV100DataText datFileTextDat, int iPageSizeY){

		// The caller's null check is repeated here so the method can be called on its own.
		if(datFileTextDat == null){
			setErrContents(11000, new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			return false;
		}
		//取得できていない値が引数として使われてしまうことを
		//考慮してtry-catchでキャッチする。
		try{
			// A new settings object replaces any earlier one on each call. Fields are filled in
			// order because some depend on ones already stored: the font name and vertical flag
			// come from the stored font number, and the replacement string comes from the stored
			// replacement flag. An exception from any converter is reported below as 11015.
			outputSettingData = new CPDFLibUseDataOfText();
			outputSettingData.setM_szTextData(datFileTextDat.getTextString());
			outputSettingData.setm_dFontSize(chgFontSizeDatV100(datFileTextDat.getTextFontSize()));
			outputSettingData.setM_sTextColorR(chgTextColorRDatV100(datFileTextDat.getTextColorR()));
			outputSettingData.setM_sTextColorG(chgTextColorGDatV100(datFileTextDat.getTextColorG()));
			outputSettingData.setM_sTextColorB(chgTextColorBDatV100(datFileTextDat.getTextColorB()));
			//フォントNoを格納
			outputSettingData.setM_iFontNo(chgFontNoDatV100(datFileTextDat.getTextFontNo()));
			//フォントNoからフォントの名前を取得
			outputSettingData.setM_szFontName(getFontNameDatV100(outputSettingData.getM_iFontNo()));
			//フォントNoから縦書きフォント用フラグの設定
			outputSettingData.setM_blFontVierticalFlg(checkVerticalFont(outputSettingData.getM_iFontNo()));
			outputSettingData.setM_bFontStyle(chgFontStyleDatV100(datFileTextDat.getTextFontType()));
			outputSettingData.setM_bUnderLine(chgUnderLineDatV100(datFileTextDat.getTextUnderLine()));
			outputSettingData.setM_bStrikeOut(chgStrikeOutDatV100(datFileTextDat.getTextStrikeOut()));
			outputSettingData.setM_dCharWideProportion(chgCharWidthDatV100(datFileTextDat.getTextCharWide()));
			outputSettingData.setm_dAscent(chgAscentDatV100(datFileTextDat.getTextAsc()));
			outputSettingData.setm_dBoxWidth(chgBoxWidthDatV100(datFileTextDat.getTextBoxWide()));
			outputSettingData.setm_dBoxHight(chgBoxHightDatV100(datFileTextDat.getTextBoxHeight()));
			outputSettingData.setM_bCharAlignment(chgCharAlignmentDatV100(datFileTextDat.getTextPos()));
			outputSettingData.setM_iKoteiPitch(chgKoteiPitchDatV100(datFileTextDat.getTextKoteiPitch()));
			outputSettingData.setm_dCharSpace(chgCharSpaceDatV100(datFileTextDat.getTextCharSpace()));
			outputSettingData.setM_bMultiLine(chgMultiLineDatV100(datFileTextDat.getTextMultiLine()));
			outputSettingData.setM_bMultiLineAlignment(chgMultiLineAlignmentDatV100(datFileTextDat.getTextMultiLinePos()));
			outputSettingData.setm_dLineSpace(chgLineSpaceDatV100(datFileTextDat.getTextLineSpace()));
			outputSettingData.setM_bKin(chgKinDatV100(datFileTextDat.getTextKin()));
			outputSettingData.setM_bWordLap(chgWordLapV100(datFileTextDat.getTextWordLap()));
			outputSettingData.setM_bEnN(chgEnNV100(datFileTextDat.getTextEn()));
			outputSettingData.setM_bKajo(chgKajoV100(datFileTextDat.getTextKajo()));
			outputSettingData.setM_szKajoMark(datFileTextDat.getTextKajoMark());
			outputSettingData.setM_bFugoChange(chgFugoChangeV100(datFileTextDat.getTextFugoChange()));
			outputSettingData.setM_szFugoMoji(chgFugoMojiV100(outputSettingData.getM_bFugoChange()));
			outputSettingData.setM_iAngle(chgAngleDatV100(datFileTextDat.getTextAngle()));
			outputSettingData.setM_dTextBoxLUPosX(chgPosXDatV100(datFileTextDat.getTextPosX()));
			// Y is converted with the page height; X is converted without it.
			outputSettingData.setM_dTextBoxLUPosY(chgPosYDatV100(datFileTextDat.getTextPosY(), iPageSizeY));
			// The auto-fit flag is copied as read, with no converter.
			outputSettingData.setM_blFontSizeAdjust(datFileTextDat.getAdjustFontSize());
			
			// Values are logged after conversion, so the log shows what layout will use rather
			// than the raw record.
			logout("TextData           = " + outputSettingData.getM_szTextData(),        (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontSize           = " + outputSettingData.getm_dFontSize(),             (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("TextColorR         = " + outputSettingData.getM_sTextColorR(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("TextColorG         = " + outputSettingData.getM_sTextColorG(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("TextColorB         = " + outputSettingData.getM_sTextColorB(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontStyle          = " + outputSettingData.getM_bFontStyle(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontNo             = " + outputSettingData.getM_iFontNo(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontName           = " + outputSettingData.getM_szFontName(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontVierticalFlg   = " + outputSettingData.getM_blFontVierticalFlg(),    (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("UnderLine          = " + outputSettingData.getM_bUnderLine(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("StrikeOut          = " + outputSettingData.getM_bStrikeOut(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("CharWide           = " + outputSettingData.getM_dCharWideProportion(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("Ascent             = " + outputSettingData.getm_dAscent(),             (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("BoxWidth           = " + outputSettingData.getm_dBoxWidth(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("BoxHight           = " + outputSettingData.getm_dBoxHight(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("CharAlignment      = " + outputSettingData.getM_bCharAlignment(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("KoteiPitch         = " + outputSettingData.getM_iKoteiPitch(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("CharSpace          = " + outputSettingData.getm_dCharSpace(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("MultiLine          = " + outputSettingData.getM_bMultiLine(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("MultiLineAlignment = " + outputSettingData.getM_bMultiLineAlignment(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("LineSpace          = " + outputSettingData.getm_dLineSpace(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("Kin                = " + outputSettingData.getM_bKin(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("WordLap            = " + outputSettingData.getM_bWordLap(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("EnN                = " + outputSettingData.getM_bEnN(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("Kajo               = " + outputSettingData.getM_bKajo(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("KajoMark           = " + outputSettingData.getM_szKajoMark(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FugoChange         = " + outputSettingData.getM_bFugoChange(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FugoMoji           = " + outputSettingData.getM_szFugoMoji(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("Angle              = " + outputSettingData.getM_iAngle(),             (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("PosX               = " + outputSettingData.getM_dTextBoxLUPosX(),              (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("PosY               = " + outputSettingData.getM_dTextBoxLUPosY(),          (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontSizeAdjust     = " + outputSettingData.getM_blFontSizeAdjust(),              (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});

			// True means every field was converted and stored; nothing here checks the converted
			// values against each other.
			return true;
		}catch(Exception e){
			setErrContents(11015, e, new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			return false;
		}
	}

	/**
	 * 出力設定値の格納<BR>
	 * CDatFileV101DataTextにて取得した値を，内部クラスのsetメソッドで格納する<BR>
	 * @param datFileTextDat 中間ファイルから取得した設定データ
	 * @param iPageSizeY 中間ファイルのPDFのページサイズ
	 * @return true:正常 false:異常
	 */
	private boolean setSettingDataDatV101(CDatFileV101DataText datFileTextDat, int iPageSizeY){

		// The conversions match v100 except for the font name and the vertical flag.
		if(datFileTextDat == null){
			setErrContents(11000, new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			return false;
		}
		//取得できていない値が引数として使われてしまうことを
		//考慮してtry-catchでキャッチする。
		try{
			outputSettingData = new CPDFLibUseDataOfText();
			outputSettingData.setM_szTextData(datFileTextDat.getTextString());
			outputSettingData.setm_dFontSize(chgFontSizeDatV100(datFileTextDat.getTextFontSize()));
			outputSettingData.setM_sTextColorR(chgTextColorRDatV100(datFileTextDat.getTextColorR()));
			outputSettingData.setM_sTextColorG(chgTextColorGDatV100(datFileTextDat.getTextColorG()));
			outputSettingData.setM_sTextColorB(chgTextColorBDatV100(datFileTextDat.getTextColorB()));
			outputSettingData.setM_iFontNo(chgFontNoDatV100(datFileTextDat.getTextFontNo()));
			//フォントNoとフォント名からフォントの名前を取得し，登録が無ければ中間ファイルのフォント名を使う
			String szFontName = getFontNameDatV101(outputSettingData.getM_iFontNo(),datFileTextDat.getFontName());
			if(FontFactory.isRegistered(datFileTextDat.notVirticalFontName(szFontName))){
				outputSettingData.setM_szFontName(szFontName);
			}
			else{
				outputSettingData.setM_szFontName(datFileTextDat.getFontName());
			}
			//フォント名から縦書きフォント用フラグの設定
			outputSettingData.setM_blFontVierticalFlg(checkVerticalFont(outputSettingData.getM_iFontNo(),outputSettingData.getM_szFontName()));
			outputSettingData.setM_bFontStyle(chgFontStyleDatV100(datFileTextDat.getTextFontType()));
			outputSettingData.setM_bUnderLine(chgUnderLineDatV100(datFileTextDat.getTextUnderLine()));
			outputSettingData.setM_bStrikeOut(chgStrikeOutDatV100(datFileTextDat.getTextStrikeOut()));
			outputSettingData.setM_dCharWideProportion(chgCharWidthDatV100(datFileTextDat.getTextCharWide()));
			outputSettingData.setm_dAscent(chgAscentDatV100(datFileTextDat.getTextAsc()));
			outputSettingData.setm_dBoxWidth(chgBoxWidthDatV100(datFileTextDat.getTextBoxWide()));
			outputSettingData.setm_dBoxHight(chgBoxHightDatV100(datFileTextDat.getTextBoxHeight()));
			outputSettingData.setM_bCharAlignment(chgCharAlignmentDatV100(datFileTextDat.getTextPos()));
			outputSettingData.setM_iKoteiPitch(chgKoteiPitchDatV100(datFileTextDat.getTextKoteiPitch()));
			outputSettingData.setm_dCharSpace(chgCharSpaceDatV100(datFileTextDat.getTextCharSpace()));
			outputSettingData.setM_bMultiLine(chgMultiLineDatV100(datFileTextDat.getTextMultiLine()));
			outputSettingData.setM_bMultiLineAlignment(chgMultiLineAlignmentDatV100(datFileTextDat.getTextMultiLinePos()));
			outputSettingData.setm_dLineSpace(chgLineSpaceDatV100(datFileTextDat.getTextLineSpace()));
			outputSettingData.setM_bKin(chgKinDatV100(datFileTextDat.getTextKin()));
			outputSettingData.setM_bWordLap(chgWordLapV100(datFileTextDat.getTextWordLap()));
			outputSettingData.setM_bEnN(chgEnNV100(datFileTextDat.getTextEn()));
			outputSettingData.setM_bKajo(chgKajoV100(datFileTextDat.getTextKajo()));
			outputSettingData.setM_szKajoMark(datFileTextDat.getTextKajoMark());
			outputSettingData.setM_bFugoChange(chgFugoChangeV100(datFileTextDat.getTextFugoChange()));
			outputSettingData.setM_szFugoMoji(chgFugoMojiV100(outputSettingData.getM_bFugoChange()));
			outputSettingData.setM_iAngle(chgAngleDatV100(datFileTextDat.getTextAngle()));
			outputSettingData.setM_dTextBoxLUPosX(chgPosXDatV100(datFileTextDat.getTextPosX()));
			outputSettingData.setM_dTextBoxLUPosY(chgPosYDatV100(datFileTextDat.getTextPosY(), iPageSizeY));
			outputSettingData.setM_blFontSizeAdjust(datFileTextDat.getAdjustFontSize());
			
			logout("TextData           = " + outputSettingData.getM_szTextData(),        (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontSize           = " + outputSettingData.getm_dFontSize(),             (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("TextColorR         = " + outputSettingData.getM_sTextColorR(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("TextColorG         = " + outputSettingData.getM_sTextColorG(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("TextColorB         = " + outputSettingData.getM_sTextColorB(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontStyle          = " + outputSettingData.getM_bFontStyle(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontNo             = " + outputSettingData.getM_iFontNo(),        (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontName           = " + outputSettingData.getM_szFontName(),        (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontVierticalFlg   = " + outputSettingData.getM_blFontVierticalFlg(),    (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("UnderLine          = " + outputSettingData.getM_bUnderLine(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("StrikeOut          = " + outputSettingData.getM_bStrikeOut(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("CharWide           = " + outputSettingData.getM_dCharWideProportion(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("Ascent             = " + outputSettingData.getm_dAscent(),             (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("BoxWidth           = " + outputSettingData.getm_dBoxWidth(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("BoxHight           = " + outputSettingData.getm_dBoxHight(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("CharAlignment      = " + outputSettingData.getM_bCharAlignment(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("KoteiPitch         = " + outputSettingData.getM_iKoteiPitch(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("CharSpace          = " + outputSettingData.getm_dCharSpace(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("MultiLine          = " + outputSettingData.getM_bMultiLine(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("MultiLineAlignment = " + outputSettingData.getM_bMultiLineAlignment(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("LineSpace          = " + outputSettingData.getm_dLineSpace(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("Kin                = " + outputSettingData.getM_bKin(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("WordLap            = " + outputSettingData.getM_bWordLap(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("EnN                = " + outputSettingData.getM_bEnN(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("Kajo               = " + outputSettingData.getM_bKajo(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("KajoMark           = " + outputSettingData.getM_szKajoMark(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FugoChange         = " + outputSettingData.getM_bFugoChange(),            (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FugoMoji           = " + outputSettingData.getM_szFugoMoji(),           (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("Angle              = " + outputSettingData.getM_iAngle(),             (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("PosX               = " + outputSettingData.getM_dTextBoxLUPosX(),              (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("PosY               = " + outputSettingData.getM_dTextBoxLUPosY(),          (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			logout("FontSizeAdjust     = " + outputSettingData.getM_blFontSizeAdjust(),              (byte) 5,
					new String[]{this.getClass().getName(),"setSettingDataDatV100"});

			return true;
		}catch(Exception e){
			// Any converter failure is reported as 11015, the same code v100 uses.
			setErrContents(11015, e, new String[]{this.getClass().getName(),"setSettingDataDatV100"});
			return false;
		}
	}
	
	private boolean createiTextAsianFont()
	{
		// This is the last fallback in font resolution. It loads HeiseiKakuGo-W5 with the
		// UniJIS-UCS2-H encoding, embedded, through createBaseFont, so success sets both baseFont
		// and calcBaseFont.
		String szHeiseiKakgo = "HeiseiKakuGo-W5";
		String szUniJIS = "UniJIS-UCS2-H";
		return createBaseFont(szHeiseiKakgo, szUniJIS, true);
	}
	
	/**
	 * フォント情報の格納<BR>
	 * フォント名とエンコードの内容からフォントを生成<BR>
	 * @param szFontName フォント名
	 * @param szEncode エンコードの名命
	 * @param blEmbeded 埋め込むかの指定
	 * @return true:正常 false:異常
	 * @see <API>
	 *      com.lowagie.text.FontFactory.getFont
	 *      com.lowagie.text.Font.getBaseFont
	 */
	private boolean getRegistedBaseFont(String szFontName, 
			String szEncode,
			boolean blEmbeded
			){
		// 引数をチェックし、不正な場合はエラーを設定し、falseを返す
		if(szFontName == null){
			// A null name is refused with 11031 and a null encoding with 11032. Both values are
			// passed along as error parameters.
			setErrContents(11031, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
			return false;
		}
		if(szEncode == null){
			setErrContents(11032, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
			return false;
		}
		
		// Only a font already registered with FontFactory is used; an unregistered name gives
		// 310001. baseFont is loaded with the requested encoding and calcBaseFont with Identity-H.
		// Success depends on baseFont alone.
		try{
			if(!FontFactory.isRegistered(szFontName)){
				setErrContents(310001, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
				return false;
			}
			baseFont = FontFactory.getFont(szFontName, szEncode, blEmbeded).getBaseFont();
			calcBaseFont = FontFactory.getFont(szFontName, "Identity-H", blEmbeded).getBaseFont();
			
		}catch(Exception e){
			// Any exception from FontFactory is reported as 310000.
			setErrContents(310000, e, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
			return false;
		}
		
		if(baseFont != null){
			return true;
			
		// フォントを取得できなかった場合
		}else{
			setErrContents(310002, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
			return false;
		}
		
	}

	private boolean getRegistedBaseFont(String szFontName, 
			String szEncode,
			boolean blEmbeded,
			int ilsCharSet,
			boolean blVirtical
			){
		// All five arguments are logged at level 5 before they are checked.
		logout("[parameter] szFontName = " + szFontName, (byte) 5,
				new String[]{this.getClass().getName(),"getRegistedBaseFont"});
		logout("[parameter] szEncode   = " + szEncode, (byte) 5,
				new String[]{this.getClass().getName(),"getRegistedBaseFont"});
		logout("[parameter] blEmbeded  = " + blEmbeded, (byte) 5,
				new String[]{this.getClass().getName(),"getRegistedBaseFont"});
		logout("[parameter] ilsCharSet = " + ilsCharSet, (byte) 5,
				new String[]{this.getClass().getName(),"getRegistedBaseFont"});
		logout("[parameter] blVirtical = " + blVirtical, (byte) 5,
				new String[]{this.getClass().getName(),"getRegistedBaseFont"});

		// 引数をチェックし、不正な場合はエラーを設定し、falseを返す
		if(szFontName == null){
			setErrContents(11031, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
			return false;
		}
		if(szEncode == null){
			setErrContents(11032, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
			return false;
		}
		
		try{
			// One leading '@' or full-width '＠' is removed from the name used to fetch the font.
			// The encoding lookup below still receives the original name, mark included.
			String szNotVFontName = szFontName;
			
			// 縦書き文字の場合は先頭の@(全角半角)を外す
			if(szNotVFontName==null||szNotVFontName.equals("")||szNotVFontName.length()<1){
			}
			else{
				char c = szNotVFontName.charAt(0);
				if(c=='@'||c=='＠'){
					szNotVFontName = szNotVFontName.substring(1);
				}
			}

			// もし対応できるエンコーディングがFontDataにあれば変換する
			// フォールバック（code_page）はあくまでもFontDataに存在しないときのみ
			String szEncodeName = null;
			String szCMapName = null;
			// Encoding and CMap come from the font data table when it has an entry for the name,
			// with element 0 as the CMap and element 1 as the text encoding. Without an entry, the
			// method uses UnicodeBigUnmarked and a CMap chosen from the character set, name and
			// vertical flag.
			String[] szCmapAndEncode = getFontData().getCmapAndTextEncode(szFontName);
			if(szCmapAndEncode==null){
				szEncodeName = "UnicodeBigUnmarked";
				szCMapName = chglfCharsetToCmapName(ilsCharSet, szFontName, blVirtical);
			}else{
				szEncodeName = szCmapAndEncode[1];
				szCMapName = szCmapAndEncode[0];
			}
			
			// The stripped name is stripped again inside by notVirticalFontName. iText loads the
			// font with szEncode; szEncodeName and szCMapName only reach setters that do not store
			// them.
			return setRegistedBaseFont(szNotVFontName, szEncode, blEmbeded, szEncodeName, szCMapName);
			
		}catch(Exception e){
			setErrContents(310000, e, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
			return false;
		}
	}

	/**
	 * フォント情報の格納<BR>
	 * フォント名とエンコードの内容からフォントを生成<BR>
	 * @param szFontName フォント名
	 * @param szEncode エンコードの名命
	 * @param blEmbeded 埋め込むかの指定
	 * @return true:正常 false:異常
	 * @see <API>
	 *      com.lowagie.text.pdf.BaseFont.createFont
	 */
	private boolean createBaseFont(String szFontName, 
			String szEncode,
			boolean blEmbeded
			){
		// 引数をチェックし、不正な場合はエラーを設定し、falseを返す
		if(szFontName == null){
			// This checks arguments the same way as getRegistedBaseFont, with the same codes.
			setErrContents(11031, new String[]{this.getClass().getName(),"createBaseFont", szFontName, szEncode});
			return false;
		}
		if(szEncode == null){
			setErrContents(11032, new String[]{this.getClass().getName(),"createBaseFont", szFontName, szEncode});
			return false;
		}
		
		// Loads the font by name through BaseFont.createFont, without needing a FontFactory
		// registration. The drawing font uses the given encoding and the measuring font uses
		// Identity-H.
		try{
			baseFont = BaseFont.createFont(szFontName, szEncode, blEmbeded);
			calcBaseFont = BaseFont.createFont(szFontName, "Identity-H", blEmbeded);
			
		} catch (DocumentException e1) {
			// DocumentException gives 310011, IOException gives 310013, and any other exception
			// gives 310010, so the error code shows which kind of failure occurred.
			setErrContents(310011, e1, new String[]{this.getClass().getName(),"createBaseFont", szFontName, szEncode});
			return false;
		} catch (IOException e2) {
			setErrContents(310013, e2, new String[]{this.getClass().getName(),"createBaseFont", szFontName, szEncode});
			return false;
		} catch(Exception e){
			setErrContents(310010, e, new String[]{this.getClass().getName(),"createBaseFont", szFontName, szEncode});
			return false;
		}
		
		// Success depends on baseFont only.
		if(baseFont != null){
			return true;
			
		// フォントを生成できなかった場合
		}else{
			setErrContents(310012, new String[]{this.getClass().getName(),"createBaseFont", szFontName, szEncode});
			return false;
		}
		
	}

	/**
	 * フォントの登録<BR>
	 * 登録済みフォントからBaseフォントを取得し設定する<BR>
	 * @param szFontName フォント名
	 * @param szEncode エンコードの名命
	 * @param blEmbeded 埋め込むか
	 * @param szTextEncod テキストのエンコード
	 * @param szCmapName cmapのエンコード名
	 * @return true:正常 false:異常
	 */
	private boolean setRegistedBaseFont(String szFontName,
			String szEncode,
			boolean blEmbeded,
			String szTextEncod,
			String szCmapName
			){
		
		// The local font below hides the font field. This method therefore changes only baseFont
		// and calcBaseFont, never the display font.
		String szNotVFontName = notVirticalFontName(szFontName);
		
		try{
			// An unregistered name gives 310001, the same code the three-argument lookup uses.
			if(!FontFactory.isRegistered(szNotVFontName)){
				setErrContents(310001, new String[]{this.getClass().getName(),"getRegistedBaseFont", szFontName, szEncode});
				return false;
			}
			Font font = FontFactory.getFont(szNotVFontName, szEncode, blEmbeded);
			// The CMap and text encoding names go to setBaseFont and setCalcBaseFont, which ignore
			// them; the loaded font's encoding comes from szEncode alone.
			setBaseFont(font.getBaseFont(),szCmapName, szTextEncod);
			setCalcBaseFont(FontFactory.getFont(szNotVFontName, "Identity-H", blEmbeded).getBaseFont(), szCmapName, szTextEncod);	
		}catch(Exception e){
			setErrContents(310010, e, new String[]{this.getClass().getName(),"createBaseFont", szFontName, szEncode});
			return false;
		}
		
		// Success is judged by reading baseFont back through getBaseFont.
		if(getBaseFont() != null){
			return true;
			
		// フォントを取得できなかった場合
		}else{
			setErrContents(310012, new String[]{this.getClass().getName(),"createBaseFont", szFontName, szEncode});
			return false;
		}
		
	}

	/**
	 * 配列に一文字の情報格納<BR>
	 * 一文字のデータを配列の次の位置に格納<BR>
	 * @param OneWordData 一文字のデータ
	 * @return true:正常 false:異常
	 */	
	private boolean setCTextDataOfOneWord(CTextDataOfOneWord OneWordData){
		// WordData must be allocated first; a null array is refused with 23007.
		if(WordData == null){
			setErrContents(23007, new String[]{this.getClass().getName(),"setCTextDataOfOneWord"});
			return false;
		}
		try{
			// A write past the end throws ArrayIndexOutOfBoundsException, which is reported as
			// 23008. The counter advances only after a successful write, so a failed call leaves
			// it unchanged.
			WordData[m_iCompCount] = OneWordData;
		}catch(Exception e){
			setErrContents(23008, e, new String[]{this.getClass().getName(),"setCTextDataOfOneWord"});
			return false;
		}
		m_iCompCount++;
		return true;
	}
	
	public Font createFont(BaseFont baseFont, double dFontSize, int iFontStyle, Color fontColor)throws CPPFPException{
		// Both null checks throw CPPFPException instead of returning null, so callers get either a
		// usable Font or an exception.
		if(baseFont == null){
			throw new CPPFPException(11035,"BaseFont Object id Null");
		}
		if(fontColor == null){
			throw new CPPFPException(11040,"BaseFont Object id Null");
		}
		
		// The size is narrowed from double to float, the type iText Font uses.
		Font font = new Font(baseFont,(float)dFontSize,iFontStyle,fontColor);
		
		return font;
	}
	
	public Font getGaiji1Font(){
		// When the Gaiji1 face is registered, returns a font in that face with the display font's
		// size, style and colour, using the encoding from the system's font data. Otherwise it
		// returns the display font itself.
		if(FontFactory.isRegistered(CFontData.FONTNAME_GAIJI1)){
			BaseFont newBaseFont = FontFactory.getFont(
					CFontData.FONTNAME_GAIJI1,
					getPPSysMgr().getFontData().getM_szEncode_Gaiji1(),
					true).getBaseFont();
			try {
				return createFont(newBaseFont,
						getFont().getSize(),
						getFont().getStyle(),
						getFont().getColor());
			} catch (CPPFPException e) {
				// createFont throws when the display font has no colour or the face yields no base
				// font; in that case the display font is returned unchanged.
				return getFont();
			}
		}
		return getFont();
	}
	
	public BaseFont getBaseFont() {
		// This is null until a lookup or creation has stored a base font.
		return baseFont;
	}

	public void setBaseFont(BaseFont baseFont) {
		this.baseFont = baseFont;
	}
	
	/**
	 * iText 2.1.7 takes the CMap and the text encoding from the font's own encoding, so the two
	 * names are not stored.
	 */
	public void setBaseFont(BaseFont baseFont, String szCmapName, String szTextEncode) {
		// Both name arguments are dropped; this behaves like the one-argument setter.
		this.baseFont = baseFont;
	}

	public double getCharWidth() {
		// Returns 0.0 before any settings are stored. Otherwise it scales the stored proportion
		// back to a percentage, so 0.8 gives 80.
		if(outputSettingData==null){
			return 0.0;
		}
		return outputSettingData.getM_dCharWideProportion() * 100;
	}

	public CTextDataOfOneWord[] getWordData() {
		// After an entry point, this returns the array that chgFugoMoji produced, which replaced
		// the one filled by the copy loop.
		return WordData;
	}

	public void setWordData(CTextDataOfOneWord[] wordData) {
		WordData = wordData;
	}

	public int getM_iCompCount() {
		// This is the next write position for setCTextDataOfOneWord; after a complete copy it
		// equals the number of characters stored.
		return m_iCompCount;
	}

	public void setM_iCompCount(int mICompCount) {
		// Changing the counter moves where the next character is written, and 0 restarts filling
		// at the first slot.
		m_iCompCount = mICompCount;
	}

	public Font getFont() {
		// The display font. Both entry points set it, and v101 also reads its base font to
		// recompute the ascent.
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	public CCreateiTextLineData[] getUnderLine() {
		
		// Stays null unless the record asked for an underline. createLineData can also leave it
		// null, or fill it with null elements for an unhandled angle.
		return underLine;
	}

	public void setUnderLine(CCreateiTextLineData[] underLine) {
		this.underLine = underLine;
	}

	public CCreateiTextLineData[] getStrikeOutLine() {
		// Same conditions as the underline, driven by the strike-out flag.
		return strikeOutLine;
	}

	public void setStrikeOutLine(CCreateiTextLineData[] strikeOutLine) {
		this.strikeOutLine = strikeOutLine;
	}

	public BaseFont getCalcBaseFont() {
		// The lookup and creation methods here always load this with Identity-H.
		return calcBaseFont;
	}

	public void setCalcBaseFont(BaseFont calcBaseFont) {
		this.calcBaseFont = calcBaseFont;
	}
	
	public void setCalcBaseFont(BaseFont baseFont, String szCmapName, String szTextEncode) {
		// As with setBaseFont, both names are dropped.
		this.calcBaseFont = baseFont;
	}

	public Font getCalcFont() {
		// In v100 this is the same object as the display font; in v101 it is built separately from
		// calcBaseFont at the same size.
		return calcFont;
	}

	public void setCalcFont(Font calcFont) {
		this.calcFont = calcFont;
	}
	
	public boolean isBlProportionalFont() {
		// Nothing in this class reads or sets this flag apart from these two accessors.
		return blProportionalFont;
	}

	public void setBlProportionalFont(boolean blProportionalFont) {
		this.blProportionalFont = blProportionalFont;
	}
}
