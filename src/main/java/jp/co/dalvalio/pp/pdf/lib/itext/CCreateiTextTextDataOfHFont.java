/*
 * Lays out one piece of text along a line, horizontally, at 0, 90, 180 or 270 degrees, and turns
 * it into word entries with positions plus underline and strike-out segments.
 * TextActionOfSingleLineH handles one line at the box position. TextActionOfMultiLineH first asks
 * calcProc to split the text into lines and give each line a start point. For every line the same
 * order of steps runs: decompose the text into CTextDataOfOneWord2 entries in WordDatas, shrink
 * the fonts with comitFontSize if the line is too wide, scale the width and height, place each
 * entry for the chosen alignment, then add the decoration lines. The per-line fields (start index,
 * entry count, width, byte total, dScale) describe only the current line and are reset by
 * initProcessData, while WordDatas, underLine and strikeOutLine keep growing across lines. The
 * fonts and outSetData are the same objects held by the CCreateiTextTextData2 passed in, so size
 * and character-space changes made here are seen there and by later lines.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import com.lowagie.text.Font;

import java.util.ArrayList;

import jp.co.dalvalio.pp.pdf.lib.CSuperText;

/**
 * Holds the layout state of one text item; entries and decoration segments are left in its lists
 * for the caller to read after one of the TextAction methods has run.
 */
public class CCreateiTextTextDataOfHFont extends CSuperText{

	/**
	 * Font for characters not routed to EUDCFont, and for every substitute string; it is resized
	 * in place by setFontSize.
	 */
	private com.lowagie.text.Font font;
	/**
	 * Font used only to measure '-' and the substitute string in calcFugoCharWideProportion; it is
	 * resized together with the other two fonts.
	 */
	private com.lowagie.text.Font calcFont;
	/**
	 * When null, the decomposition methods take the paths that send every character to font;
	 * otherwise characters for which calcProc.chackGaiji is true are drawn with it.
	 */
	private com.lowagie.text.Font EUDCFont;

	/**
	 * Helper that measures widths and byte counts, splits lines and computes offsets; this class
	 * keeps no measuring logic of its own apart from the sums and ratios below.
	 */
	private CCalciTextTextData2 calcProc = null;
	
	/**
	 * Settings for the text item; besides being read, its character space, font size and ascent
	 * are written by the alignment and shrinking code, and those writes stay for later lines.
	 */
	private CPDFLibUseDataOfText outSetData = null;
	
	/**
	 * Sum of the entry widths of the current line while decomposing; after placement the Even,
	 * Just and Pitch paths replace it with the span actually used, which then gives the decoration
	 * length.
	 */
	private double dFixedTextDataWidth = 0;
	
	/**
	 * Shrink factor for the current line, 1 unless comitFontSize found the glyphs wider than the
	 * box; for example box 150 and width 200 give 0.75.
	 */
	private double dScale = 1;

	/**
	 * Baseline start point {x, y} of the current line; the position methods set it and the
	 * underline and strike-out code starts its segments from it.
	 */
	private double[] dSPosOfFontBLine = {0,0};
	/**
	 * Byte total of the current line, summed only by setWordDataAddByte, so it stays 0 on the
	 * paths that call setWordData directly.
	 */
	private int idFixedTextDataByte = 0;
	/**
	 * Index in WordDatas of the current line's first entry; entries of earlier lines sit before
	 * it.
	 */
	private int iWordDatasStartIndex = 0;
	/**
	 * Number of entries added for the current line; start index plus this count bounds every
	 * placement loop.
	 */
	private int iWordDatasRegedLength = 0;
	
	private double dWordAndSpaceWidth = 0;

	/**
	 * Entries of every line laid out by this instance, in the order they were decomposed.
	 */
	protected ArrayList WordDatas = new ArrayList();

	/**
	 * One CCreateiTextLineData per underlined line.
	 */
	protected ArrayList underLine = new ArrayList();
	/**
	 * One CCreateiTextLineData per struck-out line.
	 */
	protected ArrayList strikeOutLine = new ArrayList();

	/**
	 * Takes the fonts, helper and settings from the given object rather than copying them, so both
	 * objects work on the same instances.
	 */
	public CCreateiTextTextDataOfHFont(CCreateiTextTextData2 creText){
		super(1, creText.getPPSysMgr());
		font = creText.font;
		calcFont = creText.calcFont;
		EUDCFont = creText.EUDCFont;
		calcProc = creText.calcProc;
		outSetData = creText.outSetData;
	}

	/**
	 * Lays out the whole text as one line at the box position, with the box height as line height;
	 * it does not call initProcessData, so it expects the per-line fields still to hold their
	 * starting values.
	 */
	protected boolean TextActionOfSingleLineH(){
		// Alignment codes 0 to 4 pick left, center, right, even and just placement; 10 to 12 pick
		// the pitch placements.
		switch(outSetData.getM_bCharAlignment()){
			case 0:
				return TextPosLeftProcessH(outSetData.getM_szTextData(),
											 outSetData.getM_dTextBoxLUPosX(),
											 outSetData.getM_dTextBoxLUPosY(),
											 outSetData.getm_dBoxHight() * dScale);
			case 1:
				return TextPosCenterProcessH(outSetData.getM_szTextData(),
											 outSetData.getM_dTextBoxLUPosX(),
											 outSetData.getM_dTextBoxLUPosY(),
											 outSetData.getm_dBoxHight() * dScale);
			case 2:
				return TextPosRightProcessH(outSetData.getM_szTextData(),
											 outSetData.getM_dTextBoxLUPosX(),
											 outSetData.getM_dTextBoxLUPosY(),
											 outSetData.getm_dBoxHight() * dScale);
			case 3:
				return TextPosEvenProcessH(outSetData.getM_szTextData(),
											 outSetData.getM_dTextBoxLUPosX(),
											 outSetData.getM_dTextBoxLUPosY(),
											 outSetData.getm_dBoxHight() * dScale);	
			case 4:
				return TextPosJustProcessH(outSetData.getM_szTextData(),
											 outSetData.getM_dTextBoxLUPosX(),
											 outSetData.getM_dTextBoxLUPosY(),
											 outSetData.getm_dBoxHight() * dScale);
			case 10:
				return TextPosPitchLeftProcessH(outSetData.getM_szTextData(),
													  outSetData.getM_dTextBoxLUPosX(),
													  outSetData.getM_dTextBoxLUPosY(),
													  outSetData.getm_dBoxHight() * dScale);
			case 11:
				return TextPosPitchCenterProcessH(outSetData.getM_szTextData(),
														outSetData.getM_dTextBoxLUPosX(),
														outSetData.getM_dTextBoxLUPosY(),
														outSetData.getm_dBoxHight() * dScale);
			case 12:
				return TextPosPitchRightProcessH(outSetData.getM_szTextData(),
														outSetData.getM_dTextBoxLUPosX(),
														outSetData.getM_dTextBoxLUPosY(),
														outSetData.getm_dBoxHight() * dScale);
		}
		// Any other alignment code adds no entries and still reports success.
		return true;
	}

	/**
	 * Splits the text into lines that fit the box width and lays out each line, using the font
	 * size, not the box height, as the height of each line.
	 */
	protected boolean TextActionOfMultiLineH(){
		String[] szOutputTextData = null;
		
		try{
			// Any exception from the split ends the call with false before anything is added to
			// WordDatas.
			szOutputTextData = calcProc.divisionSentences(outSetData, font, outSetData.getm_dBoxWidth());
		}catch(Exception e){
			return false;
		}
		// A null or empty split result becomes one blank line, so positions and decorations are
		// still produced for one line.
		if((szOutputTextData == null)
				|| (szOutputTextData.length <= 0)){
					szOutputTextData = new String[]{" "};
		}
		// dPoss holds one {x, y} start point per line, computed from the line count, the vertical
		// alignment, the angle, the box size, the line space and the font size as it is before any
		// shrinking.
		double[][] dPoss = calcProc.calcMultiLinePos(szOutputTextData.length, outSetData.getM_bMultiLineAlignment(), outSetData.getM_iAngle(), 
				outSetData.getM_dTextBoxLUPosX(), outSetData.getM_dTextBoxLUPosY(),
				outSetData.getm_dBoxHight(), outSetData.getm_dBoxWidth(), outSetData.getm_dLineSpace(), font.getSize());
		// Each branch resets the per-line state before each line so its entries start at the end
		// of WordDatas; the line height passed is font size times dScale, and since
		// initProcessData has just set dScale to 1 it is the font size left by any earlier shrink.
		switch(outSetData.getM_bCharAlignment()){
			case 0:
				for(int i = 0; i < szOutputTextData.length; i++){
					initProcessData();
					// Each line goes through calcProc.delEnNEnR before decomposition, and the
					// cleaned text is written back into the array.
					szOutputTextData[i] = calcProc.delEnNEnR(szOutputTextData[i]);
					TextPosLeftProcessH(szOutputTextData[i], dPoss[i][0], dPoss[i][1], font.getSize() * dScale);
				}
				break;
			case 1:
				for(int i = 0; i < szOutputTextData.length; i++){
					initProcessData();
					szOutputTextData[i] = calcProc.delEnNEnR(szOutputTextData[i]);
					TextPosCenterProcessH(szOutputTextData[i], dPoss[i][0], dPoss[i][1], font.getSize() * dScale);
				}
				break;
			case 2:
				for(int i = 0; i < szOutputTextData.length; i++){
					initProcessData();
					szOutputTextData[i] = calcProc.delEnNEnR(szOutputTextData[i]);
					TextPosRightProcessH(szOutputTextData[i], dPoss[i][0], dPoss[i][1], font.getSize() * dScale);
				}
				break;
			case 3:
				for(int i = 0; i < szOutputTextData.length; i++){
					initProcessData();
					szOutputTextData[i] = calcProc.delEnNEnR(szOutputTextData[i]);
					TextPosEvenProcessH(szOutputTextData[i], dPoss[i][0], dPoss[i][1], font.getSize() * dScale);
				}
				break;	
			case 4:
				for(int i = 0; i < szOutputTextData.length; i++){
					initProcessData();
					szOutputTextData[i] = calcProc.delEnNEnR(szOutputTextData[i]);
					TextPosJustProcessH(szOutputTextData[i], dPoss[i][0], dPoss[i][1], font.getSize() * dScale);
				}
				break;	
			case 10:
				for(int i = 0; i < szOutputTextData.length; i++){
					initProcessData();
					szOutputTextData[i] = calcProc.delEnNEnR(szOutputTextData[i]);
					TextPosPitchLeftProcessH(szOutputTextData[i], dPoss[i][0], dPoss[i][1], font.getSize() * dScale);
				}
				break;	
			case 11:
				for(int i = 0; i < szOutputTextData.length; i++){
					initProcessData();
					szOutputTextData[i] = calcProc.delEnNEnR(szOutputTextData[i]);
					TextPosPitchCenterProcessH(szOutputTextData[i], dPoss[i][0], dPoss[i][1], font.getSize() * dScale);
				}
				break;
			case 12:
				for(int i = 0; i < szOutputTextData.length; i++){
					initProcessData();
					szOutputTextData[i] = calcProc.delEnNEnR(szOutputTextData[i]);
					TextPosPitchRightProcessH(szOutputTextData[i], dPoss[i][0], dPoss[i][1], font.getSize() * dScale);
				}
				break;	
		}
		// Unknown alignment codes and the results of the per-line methods do not change the return
		// value.
		return true;
	}
	
	/**
	 * Starts a new line: its entries will be appended after every entry already in WordDatas, and
	 * the width, byte and count totals begin again at 0.
	 */
	private void initProcessData(){
		this.iWordDatasStartIndex = WordDatas.size();
		this.iWordDatasRegedLength = 0;
		this.dFixedTextDataWidth = 0;
		this.idFixedTextDataByte = 0;
		// dScale is reset, because a shrink made by comitFontSize on one line has already resized
		// the shared fonts used by later lines.
		this.dScale = 1;
		this.dWordAndSpaceWidth = 0;
	}

	/**
	 * Left alignment: the text is split into runs sharing a font (not one entry per character),
	 * then shrunk, placed from the box start, and decorated.
	 */
	private boolean TextPosLeftProcessH(String szTextData, 
											double dSPosXOfTextBox,
											double dSPosYOfTextBox,
											double dBoxHight){
		decomposingTextDataToStringH(szTextData);
		this.comitFontSize(szTextData);
		// The entry widths were summed at the old font size, so the total is scaled to the new
		// size; for example 200 at dScale 0.75 becomes 150.
		this.dFixedTextDataWidth = this.dFixedTextDataWidth * this.dScale;
		// The height is scaled too; the position methods divide by dScale again to recover the
		// unscaled height and use both values to get the vertical offset.
		dBoxHight = dBoxHight * this.dScale;
		setWordPositionOfLeftH(dSPosXOfTextBox, dSPosYOfTextBox, dBoxHight);
		
		if(outSetData.getM_bUnderLine() == 1){
			// Decoration length is the text width plus one character space between each pair of
			// characters: 5 characters, width 60 and space 2 give 68; the count uses the text
			// before any '-' was replaced.
			double dLineLength = this.dFixedTextDataWidth + (this.outSetData.getm_dCharSpace() * (szTextData.length() - 1));
			setUnderOutLineH(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		if(outSetData.getM_bStrikeOut() == 1){
			double dLineLength = this.dFixedTextDataWidth + (this.outSetData.getm_dCharSpace() * (szTextData.length() - 1));
			setStrikeOutLine(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		return true;
	}

	/**
	 * Center alignment: same order as the left case, but placement is shifted by an offset
	 * calcProc derives from the scaled width, the text, the box width and the character space.
	 */
	private boolean TextPosCenterProcessH(String szTextData, 
											double dSPosXOfTextBox,
											double dSPosYOfTextBox,
											double dBoxHight){
		decomposingTextDataToStringH(szTextData);
		this.comitFontSize(szTextData);
		this.dFixedTextDataWidth = this.dFixedTextDataWidth * this.dScale;
		dBoxHight = dBoxHight * this.dScale;
		setWordPositionOfCenterH(szTextData, dSPosXOfTextBox, dSPosYOfTextBox, dBoxHight);
		
		if(outSetData.getM_bUnderLine() == 1){
			// Same length rule as the left case: scaled width plus character space times one less
			// than the character count.
			double dLineLength = this.dFixedTextDataWidth + (this.outSetData.getm_dCharSpace() * (szTextData.length() - 1));
			setUnderOutLineH(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		if(outSetData.getM_bStrikeOut() == 1){
			double dLineLength = this.dFixedTextDataWidth + (this.outSetData.getm_dCharSpace() * (szTextData.length() - 1));
			setStrikeOutLine(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		return true;
	}

	/**
	 * Right alignment: same order as the left case, with the shift taken from
	 * calcProc.getWordPositionOfRightOffset.
	 */
	private boolean TextPosRightProcessH(String szTextData, 
											double dSPosXOfTextBox,
											double dSPosYOfTextBox,
											double dBoxHight){
		decomposingTextDataToStringH(szTextData);
		this.comitFontSize(szTextData);
		this.dFixedTextDataWidth = this.dFixedTextDataWidth * this.dScale;
		dBoxHight = dBoxHight * this.dScale;
		setWordPositionOfRightH(szTextData, dSPosXOfTextBox, dSPosYOfTextBox, dBoxHight);
		
		if(outSetData.getM_bUnderLine() == 1){
			double dLineLength = this.dFixedTextDataWidth + (this.outSetData.getm_dCharSpace() * (szTextData.length() - 1));
			setUnderOutLineH(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		if(outSetData.getM_bStrikeOut() == 1){
			double dLineLength = this.dFixedTextDataWidth + (this.outSetData.getm_dCharSpace() * (szTextData.length() - 1));
			setStrikeOutLine(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		return true;
	}

	/**
	 * Even spreading: character space is forced to 0 in outSetData, every character becomes its
	 * own entry without byte counting, and the placement shares the box width among the entries.
	 */
	private boolean TextPosEvenProcessH(String szTextData, 
			 							  double dSPosXOfTextBox,
										  double dSPosYOfTextBox,
										  double dBoxHight){
		// This write stays in outSetData after the call, so later lines and the shrink test in
		// comitFontSize see a character space of 0.
		this.outSetData.setm_dCharSpace(0);
		decomposingTextDataToWordH(szTextData, false);
		this.comitFontSize(szTextData);
		this.dFixedTextDataWidth = this.dFixedTextDataWidth * this.dScale;
		dBoxHight = dBoxHight * this.dScale;
		setWordPositionOfEvenH(szTextData, dSPosXOfTextBox, dSPosYOfTextBox, dBoxHight);
		
		if(outSetData.getM_bUnderLine() == 1){
			// No character space is added here because setWordPositionEvenAngle* has replaced the
			// width with the span from the first glyph start to the last glyph end.
			double dLineLength = this.dFixedTextDataWidth;
			setUnderOutLineH(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		if(outSetData.getM_bStrikeOut() == 1){
			double dLineLength = this.dFixedTextDataWidth;
			setStrikeOutLine(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		return true;
	}
	
	/**
	 * Just alignment: character space is forced to 0, each character becomes an entry with its
	 * byte count, and the first and last entries are pinned to the two ends of the box.
	 */
	private boolean TextPosJustProcessH(String szTextData, 
			 							  double dSPosXOfTextBox,
										  double dSPosYOfTextBox,
										  double dBoxHight){
		this.outSetData.setm_dCharSpace(0);
		decomposingTextDataToWordH(szTextData, true);
		this.comitFontSize(szTextData);
		this.dFixedTextDataWidth = this.dFixedTextDataWidth * this.dScale;
		dBoxHight = dBoxHight * this.dScale;
		setWordPositionOfJustH(szTextData, dSPosXOfTextBox, dSPosYOfTextBox, dBoxHight);
		
		if(outSetData.getM_bUnderLine() == 1){
			// setWordPositionOfJustH sets the width to the box width, so the decorations span the
			// whole box.
			double dLineLength = this.dFixedTextDataWidth;
			setUnderOutLineH(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		if(outSetData.getM_bStrikeOut() == 1){
			double dLineLength = this.dFixedTextDataWidth;
			setStrikeOutLine(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		return true;
	}
	
	/**
	 * Pitch left: the box width is cut into fixed cells and entries are centered in them starting
	 * from the first cell; byte counts are taken because the byte mode sizes cells by them.
	 */
	private boolean TextPosPitchLeftProcessH(String szTextData, 
												  double dSPosXOfTextBox,
												  double dSPosYOfTextBox,
												  double dBoxHight){
		this.outSetData.setm_dCharSpace(0);
		decomposingTextDataToWordH(szTextData, true);
		this.comitFontSize(szTextData);
		this.dFixedTextDataWidth = this.dFixedTextDataWidth * this.dScale;
		dBoxHight = dBoxHight * this.dScale;
		setWordPositionOfPitchLeftH(szTextData, dSPosXOfTextBox, dSPosYOfTextBox, dBoxHight);
		
		if(outSetData.getM_bUnderLine() == 1){
			// The pitch placement replaces the width with the span from the first glyph start to
			// the last glyph end.
			double dLineLength = this.dFixedTextDataWidth;
			setUnderOutLineH(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		if(outSetData.getM_bStrikeOut() == 1){
			double dLineLength = this.dFixedTextDataWidth;
			setStrikeOutLine(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		return true;
	}

	/**
	 * Pitch center: same as pitch left except that the first used cell is chosen so that the free
	 * cells are split between both sides.
	 */
	private boolean TextPosPitchCenterProcessH(String szTextData, 
												  double dSPosXOfTextBox,
												  double dSPosYOfTextBox,
												  double dBoxHight){
		this.outSetData.setm_dCharSpace(0);
		decomposingTextDataToWordH(szTextData, true);
		this.comitFontSize(szTextData);
		this.dFixedTextDataWidth = this.dFixedTextDataWidth * this.dScale;
		dBoxHight = dBoxHight * this.dScale;
		setWordPositionOfPitchCenterH(szTextData, dSPosXOfTextBox, dSPosYOfTextBox, dBoxHight);
		
		if(outSetData.getM_bUnderLine() == 1){
			double dLineLength = this.dFixedTextDataWidth;
			setUnderOutLineH(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		if(outSetData.getM_bStrikeOut() == 1){
			double dLineLength = this.dFixedTextDataWidth;
			setStrikeOutLine(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		return true;
	}
	
	/**
	 * Pitch right: same as pitch left except that the used cells end at the last cell of the box.
	 */
	private boolean TextPosPitchRightProcessH(String szTextData, 
												  double dSPosXOfTextBox,
												  double dSPosYOfTextBox,
												  double dBoxHight){
		this.outSetData.setm_dCharSpace(0);
		decomposingTextDataToWordH(szTextData, true);
		this.comitFontSize(szTextData);
		this.dFixedTextDataWidth = this.dFixedTextDataWidth * this.dScale;
		dBoxHight = dBoxHight * this.dScale;
		setWordPositionOfPitchRightH(szTextData, dSPosXOfTextBox, dSPosYOfTextBox, dBoxHight);
		
		if(outSetData.getM_bUnderLine() == 1){
			double dLineLength = this.dFixedTextDataWidth;
			setUnderOutLineH(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		if(outSetData.getM_bStrikeOut() == 1){
			double dLineLength = this.dFixedTextDataWidth;
			setStrikeOutLine(this.dSPosOfFontBLine, dLineLength, dBoxHight);
		}
		return true;
	}
	
	/**
	 * Chooses one of four run-building methods from whether EUDCFont exists and whether the '-'
	 * substitution flag is 0; these methods group consecutive characters into shared entries.
	 */
	private void decomposingTextDataToStringH(String szTextData){
		if(this.EUDCFont == null){
			if(outSetData.getM_bFugoChange() == 0){
				decomposingTextDataOfNoEUDCAndNoChgFugoToStringH(szTextData);
			}else{
				decomposingTextDataOfNoEUDCAndChgFugoToStringH(szTextData);
			}
		}else{
			if(outSetData.getM_bFugoChange() == 0){
				decomposingTextDataOfEUDCAndNoChgFugoToStringH(szTextData);
			}else{
				decomposingTextDataOfEUDCAndChgFugoToStringH(szTextData);
			}
		}
	}

	/**
	 * Replaces each character missing from font with the result of chgNotFoundInFontWord and adds
	 * the whole line as one entry, so an empty line still yields one entry with empty text.
	 */
	private void decomposingTextDataOfNoEUDCAndNoChgFugoToStringH(String szTextData){
		StringBuffer newTextData = new StringBuffer();
		for(int i = 0; i < szTextData.length(); i++){
			if(!isRegedWordToFont(font, szTextData.charAt(i))){
				newTextData.append(chgNotFoundInFontWord());
			}else{
				newTextData.append(szTextData.charAt(i));
			}
		}
		setWordData(newTextData, font, false,
						outSetData.getM_dCharWideProportion(),
						outSetData.getM_iAngle());
	}
	
	/**
	 * Builds runs of characters that share a font and adds one entry per run; the text must have
	 * at least one character, since charAt(0) throws on an empty string.
	 */
	private void decomposingTextDataOfEUDCAndNoChgFugoToStringH(String szTextData){
		StringBuffer newTextData = new StringBuffer();
		int iIndex = 1;
		boolean blEUDCFlgNow = false;
		boolean blEUDCFlgBefore = false;
		char cWordData = ' ';
		
		cWordData = szTextData.charAt(0);
		// A character flagged by chackGaiji but missing from EUDCFont is replaced and treated as a
		// normal-font character, so it joins the surrounding normal run.
		blEUDCFlgBefore = calcProc.chackGaiji(cWordData);
		if(blEUDCFlgBefore == true){
			if(!isRegedWordToFont(EUDCFont, cWordData)){
				blEUDCFlgBefore = false;
				cWordData = chgNotFoundInFontWord();
			}
		}else{
			if(!isRegedWordToFont(font, cWordData)){
				cWordData = chgNotFoundInFontWord();
			}
		}
		newTextData.append(cWordData);

		// Split the text into runs that share the same font (EUDC or normal)
		for(; iIndex < szTextData.length(); iIndex++){
			cWordData = szTextData.charAt(iIndex);
			
			blEUDCFlgNow = calcProc.chackGaiji(cWordData);
			if(blEUDCFlgNow == true){
				if(!isRegedWordToFont(EUDCFont, cWordData)){
					blEUDCFlgNow = false;
					cWordData = chgNotFoundInFontWord();
				}
			}else{
				if(!isRegedWordToFont(font, cWordData)){
					cWordData = chgNotFoundInFontWord();
				}
			}
			
			// A change of font closes the pending run with the previous flag's font; for "aXb"
			// with only X flagged the entries are "a" in font, "X" in EUDCFont and "b" in font.
			if(blEUDCFlgNow != blEUDCFlgBefore){
				setWordData(newTextData, ((blEUDCFlgBefore == true) ? EUDCFont : font), blEUDCFlgBefore,
								outSetData.getM_dCharWideProportion(),
								outSetData.getM_iAngle());
				newTextData = new StringBuffer();
				newTextData.append(cWordData);
				blEUDCFlgBefore = blEUDCFlgNow;
			}else{
				newTextData.append(cWordData);
				blEUDCFlgBefore = blEUDCFlgNow;
			}
		}
		
		// Adds the last run; it always holds at least one character because each branch above
		// appends the current character.
		if(newTextData.length() > 0){
			setWordData(newTextData, ((blEUDCFlgBefore == true) ? EUDCFont : font), blEUDCFlgBefore,
							outSetData.getM_dCharWideProportion(),
							outSetData.getM_iAngle());
		}
	}
	
	/**
	 * Adds normal-font runs and puts the substitute string, as its own entry with its own width
	 * proportion, wherever a '-' appears: "12-34" gives "12", the substitute, and "34".
	 */
	private void decomposingTextDataOfNoEUDCAndChgFugoToStringH(String szTextData){
		StringBuffer newTextData = new StringBuffer();
		char cWordData = ' ';
		
		for(int i = 0; i < szTextData.length(); i++){
			cWordData = szTextData.charAt(i);
			if(!isRegedWordToFont(font, cWordData)){
				cWordData = chgNotFoundInFontWord();
			}
			// The test runs after the missing-character replacement, so it looks at the character
			// that would be drawn.
			if(cWordData == '-'){
				// A pending run is closed before the substitute so entry order follows the text;
				// consecutive '-' characters give consecutive substitute entries with no empty run
				// between them.
				if(newTextData.length() > 0){
					setWordData(newTextData, font, false,
									outSetData.getM_dCharWideProportion(),
									outSetData.getM_iAngle());
					newTextData = new StringBuffer();
				}
				setWordData(outSetData.getM_szFugoMoji(), font, false,
								this.calcFugoCharWideProportion(),
								outSetData.getM_iAngle());
			}else{
				newTextData.append(cWordData);
			}
		}
		if(newTextData.length() > 0){
			setWordData(newTextData, font, false,
							outSetData.getM_dCharWideProportion(),
							outSetData.getM_iAngle());
		}
	}
	
	/**
	 * Combines the two previous methods: runs are split by font and every '-' is replaced by a
	 * substitute entry.
	 */
	private void decomposingTextDataOfEUDCAndChgFugoToStringH(String szTextData){
		StringBuffer newTextData = new StringBuffer();
		int iIndex = 0;
		boolean blEUDCFlgNow = false;
		boolean blEUDCFlgBefore = false;
		char cWordData = ' ';
		
		// Leading '-' characters are replaced by the substitute symbol
		for(; iIndex < szTextData.length(); iIndex++){
			cWordData = szTextData.charAt(iIndex);
			
			if(cWordData == '-'){
				setWordData(outSetData.getM_szFugoMoji(), font, false,
								this.calcFugoCharWideProportion(),
								outSetData.getM_iAngle());
			}else{
				// The index is advanced past the first character that is not '-' before leaving
				// the loop, because that character is handled below as the start of the first run.
				iIndex++;
				break;
			}
		}
		// Text made only of '-' has been emitted in full by the loop above
		if(cWordData == '-'){
			return;
		}
			
		// With an empty string the loop above never runs, so the starting ' ' in cWordData becomes
		// the first character of the first run.
		blEUDCFlgBefore = calcProc.chackGaiji(cWordData);
		if(blEUDCFlgBefore == true){
			if(!isRegedWordToFont(EUDCFont, cWordData)){
				blEUDCFlgBefore = false;
				cWordData = chgNotFoundInFontWord();
			}
		}else{
			if(!isRegedWordToFont(font, cWordData)){
				cWordData = chgNotFoundInFontWord();
			}
		}
		newTextData.append(cWordData);
		
		for(; iIndex < szTextData.length(); iIndex++){
			cWordData = szTextData.charAt(iIndex);
			
			blEUDCFlgNow = calcProc.chackGaiji(cWordData);
			if(blEUDCFlgNow == true){
				if(!isRegedWordToFont(EUDCFont, cWordData)){
					blEUDCFlgNow = false;
					cWordData = chgNotFoundInFontWord();
				}
			}else{
				if(!isRegedWordToFont(font, cWordData)){
					cWordData = chgNotFoundInFontWord();
				}
			}
			if(blEUDCFlgNow == true){
				if(!isRegedWordToFont(EUDCFont, cWordData)){
					blEUDCFlgNow = false;
					cWordData = chgNotFoundInFontWord();
				}
			}else{
				if(!isRegedWordToFont(font, cWordData)){
					cWordData = chgNotFoundInFontWord();
				}
			}
			
			// A change of font is checked before '-', so a '-' arriving right after an EUDC run
			// opens a new normal run holding that '-' itself.
			if(blEUDCFlgNow != blEUDCFlgBefore){
				setWordData(newTextData, ((blEUDCFlgBefore == true) ? EUDCFont : font), blEUDCFlgBefore,
								outSetData.getM_dCharWideProportion(),
								outSetData.getM_iAngle());
				newTextData = new StringBuffer();
				newTextData.append(cWordData);
				blEUDCFlgBefore = blEUDCFlgNow;
			}else if(cWordData == '-'){
				// A '-' inside a run closes the pending normal-font run, then the substitute is
				// added as a separate entry.
				if(newTextData.length() > 0){
					setWordData(newTextData, font, false,
									outSetData.getM_dCharWideProportion(),
									outSetData.getM_iAngle());
				}
				newTextData = new StringBuffer();
				setWordData(outSetData.getM_szFugoMoji(), font, false,
								this.calcFugoCharWideProportion(),
								outSetData.getM_iAngle());
			}else{
				newTextData.append(cWordData);
				blEUDCFlgBefore = blEUDCFlgNow;
			}
		}
		
		// Adds the last run if one is pending; it can be empty when the text ended with the
		// substitute.
		if(newTextData.length() > 0){
			setWordData(newTextData, ((blEUDCFlgBefore == true) ? EUDCFont : font), blEUDCFlgBefore,
							outSetData.getM_dCharWideProportion(),
							outSetData.getM_iAngle());
		}
	}
	
	/**
	 * Chooses one of four per-character methods; blChkByte selects the variants that also store a
	 * byte count per entry and add it to idFixedTextDataByte.
	 */
	private void decomposingTextDataToWordH(String szTextData, boolean blChkByte){
		if(EUDCFont == null){
			if(outSetData.getM_bFugoChange() == 0){
				decomposingTextDataOfNoEUDCAndNoChgFugoToWordH(szTextData, blChkByte);
			}else{
				decomposingTextDataOfNoEUDCAndChgFugoToWordH(szTextData, blChkByte);
			}
		}else{
			if(outSetData.getM_bFugoChange() == 0){
				decomposingTextDataOfEUDCAndNoChgFugoToWordH(szTextData, blChkByte);
			}else{
				decomposingTextDataOfEUDCAndChgFugoToWordH(szTextData, blChkByte);
			}
		}
	}
	
	/**
	 * Every character becomes its own entry in font, replaced first if font lacks it.
	 */
	private void decomposingTextDataOfNoEUDCAndNoChgFugoToWordH(String szTextData, boolean blChkByte){
		char cOnwWord = ' ';
		if(blChkByte == true){
			for(int i = 0; i < szTextData.length(); i++){
				cOnwWord = szTextData.charAt(i);
				if(!isRegedWordToFont(font, cOnwWord)){
					cOnwWord = chgNotFoundInFontWord();
				}
				setWordDataAddByte(cOnwWord, font, false,
									outSetData.getM_dCharWideProportion(),
									outSetData.getM_iAngle());
			}
		}else{
			for(int i = 0; i < szTextData.length(); i++){
				cOnwWord = szTextData.charAt(i);
				if(!isRegedWordToFont(font, cOnwWord)){
					cOnwWord = chgNotFoundInFontWord();
				}
				setWordData(cOnwWord, font, false,
							outSetData.getM_dCharWideProportion(),
							outSetData.getM_iAngle());
			}
		}
	}

	/**
	 * Every character becomes its own entry; flagged characters stay in EUDCFont with the
	 * extended-font flag even when replaced because EUDCFont lacks them.
	 */
	private void decomposingTextDataOfEUDCAndNoChgFugoToWordH(String szTextData, boolean blChkByte){
		char cWordData = ' ';
		if(blChkByte == true){
			for(int i = 0; i < szTextData.length(); i++){
				cWordData = szTextData.charAt(i);
				if(calcProc.chackGaiji(cWordData) == true){
					if(!isRegedWordToFont(EUDCFont, cWordData)){
						cWordData = chgNotFoundInFontWord();
					}
					setWordDataAddByte(cWordData, EUDCFont, true,
										outSetData.getM_dCharWideProportion(),
										outSetData.getM_iAngle());
				}else{
					if(!isRegedWordToFont(font, cWordData)){
						cWordData = chgNotFoundInFontWord();
					}
					setWordDataAddByte(cWordData, font, false,
										outSetData.getM_dCharWideProportion(),
										outSetData.getM_iAngle());
				}
			}
		}else{
			for(int i = 0; i < szTextData.length(); i++){
				cWordData = szTextData.charAt(i);
				if(calcProc.chackGaiji(cWordData) == true){
					if(!isRegedWordToFont(EUDCFont, cWordData)){
						cWordData = chgNotFoundInFontWord();
					}
					setWordData(cWordData, EUDCFont, true,
								outSetData.getM_dCharWideProportion(),
								outSetData.getM_iAngle());
				}else{
					if(!isRegedWordToFont(font, cWordData)){
						cWordData = chgNotFoundInFontWord();
					}
					setWordData(cWordData, font, false,
								outSetData.getM_dCharWideProportion(),
								outSetData.getM_iAngle());
				}
			}
		}
	}

	/**
	 * '-' is tested before the missing-character check and becomes the substitute; in byte mode
	 * the substitute is split into one entry per character, so a two-character substitute adds two
	 * entries and two byte counts.
	 */
	private void decomposingTextDataOfNoEUDCAndChgFugoToWordH(String szTextData, boolean blChkByte){
		char cWordData = ' ';
		if(blChkByte == true){
			for(int i = 0; i < szTextData.length(); i++){
				cWordData = szTextData.charAt(i);
				
				if(cWordData == '-'){
					for(int t = 0; t < outSetData.getM_szFugoMoji().length(); t++){
						setWordDataAddByte(outSetData.getM_szFugoMoji().charAt(t), font, false,
											this.calcFugoCharWideProportion(),
											outSetData.getM_iAngle());
					}
				}else{
					if(!isRegedWordToFont(font, cWordData)){
						cWordData = chgNotFoundInFontWord();
					}
					setWordDataAddByte(cWordData, font, false,
										outSetData.getM_dCharWideProportion(),
										outSetData.getM_iAngle());
				}
			}
		}else{
			for(int i = 0; i < szTextData.length(); i++){
				cWordData = szTextData.charAt(i);
				
				if(cWordData == '-'){
					// Without byte counting the whole substitute string is one entry, so it takes
					// one cell in the per-entry pitch placement.
					setWordData(outSetData.getM_szFugoMoji(), font, false,
								this.calcFugoCharWideProportion(),
								outSetData.getM_iAngle());
				}else{
					if(!isRegedWordToFont(font, cWordData)){
						cWordData = chgNotFoundInFontWord();
					}
					setWordData(cWordData, font, false,
							outSetData.getM_dCharWideProportion(),
							outSetData.getM_iAngle());
				}
			}
		}
	}

	/**
	 * Flagged characters are tested first, so a flagged '-' is drawn with EUDCFont instead of
	 * being replaced by the substitute.
	 */
	private void decomposingTextDataOfEUDCAndChgFugoToWordH(String szTextData, boolean blChkByte){
		char cWordData = ' ';
		if(blChkByte == true){
			for(int i = 0; i < szTextData.length(); i++){
				cWordData = szTextData.charAt(i);
				if(calcProc.chackGaiji(cWordData) == true){
					if(!isRegedWordToFont(EUDCFont, cWordData)){
						cWordData = chgNotFoundInFontWord();
					}
					setWordDataAddByte(cWordData, EUDCFont, true,
										outSetData.getM_dCharWideProportion(),
										outSetData.getM_iAngle());
				}else if(cWordData == '-'){
					// The String overload splits the substitute into per-character entries, each
					// with its own byte count.
					setWordDataAddByte(outSetData.getM_szFugoMoji(), font, false,
								this.calcFugoCharWideProportion(),
								outSetData.getM_iAngle());
				}else{
					if(!isRegedWordToFont(font, cWordData)){
						cWordData = chgNotFoundInFontWord();
					}
					setWordDataAddByte(cWordData, font, false,
									outSetData.getM_dCharWideProportion(),
									outSetData.getM_iAngle());
				}
			}
			return;
		}
		
		for(int i = 0; i < szTextData.length(); i++){
			cWordData = szTextData.charAt(i);
			if(calcProc.chackGaiji(cWordData) == true){
				if(!isRegedWordToFont(EUDCFont, cWordData)){
					cWordData = chgNotFoundInFontWord();
				}
				setWordData(cWordData, EUDCFont, true,
							outSetData.getM_dCharWideProportion(),
							outSetData.getM_iAngle());
			}else if(cWordData == '-'){
				setWordData(outSetData.getM_szFugoMoji(), font, false,
							this.calcFugoCharWideProportion(),
							outSetData.getM_iAngle());
			}else{
				if(!isRegedWordToFont(font, cWordData)){
					cWordData = chgNotFoundInFontWord();
				}
				setWordData(cWordData, font, false,
						outSetData.getM_dCharWideProportion(),
						outSetData.getM_iAngle());
			}
		}
	}
	
	/**
	 * Width proportion for the substitute string, derived from the widths of '-' and of the
	 * substitute measured with calcFont at the current proportion.
	 */
	private double calcFugoCharWideProportion(){
		double dWordWidth = calcProc.getWordWidth('-', outSetData.getM_dCharWideProportion(), calcFont, outSetData.getM_blFontVierticalFlg());
		double dFugoWordWidth = calcProc.getWordWidth(outSetData.getM_szFugoMoji(), outSetData.getM_dCharWideProportion(), calcFont, outSetData.getM_blFontVierticalFlg());
		// A zero width for the substitute would make the division below undefined, so the
		// proportion falls back to 0.
		if(dFugoWordWidth == 0){
			return 0;
		}
		// The current proportion times the ratio of the width of '-' to the substitute's width:
		// proportion 1.0, '-' width 3 and substitute width 6 give 0.5.
		return (dWordWidth * outSetData.getM_dCharWideProportion()) / dFugoWordWidth;
	}
	
	/**
	 * Wraps a single character in a new entry and hands it to the common setWordData.
	 */
	private void setWordData(char cTextData, 
								Font font, 
								boolean blExtendedFont, 
								double dCharWidthProportion, 
								int iAngle){
		CTextDataOfOneWord2 oneWordData = new CTextDataOfOneWord2();
		oneWordData.setM_szWord(cTextData);
		
		setWordData(oneWordData, font,
						blExtendedFont,
						dCharWidthProportion,
						iAngle);
	}

	/**
	 * Wraps a run built in a StringBuffer; callers start a new StringBuffer after each flush, so a
	 * flushed buffer is never appended to afterwards.
	 */
	private void setWordData(StringBuffer szTextData, 
								Font font,
								boolean blExtendedFont,
								double dCharWidthProportion, 
								int iAngle){
		CTextDataOfOneWord2 oneWordData = new CTextDataOfOneWord2();
		oneWordData.setM_szWord(szTextData);
		
		setWordData(oneWordData, font, 
						blExtendedFont,
						dCharWidthProportion,
						iAngle);
	}
	
	/**
	 * Wraps a whole string, such as the substitute, in one entry.
	 */
	private void setWordData(String szTextData, 
								Font font,
								boolean blExtendedFont,
								double dCharWidthProportion, 
								int iAngle){
		CTextDataOfOneWord2 oneWordData = new CTextDataOfOneWord2();
		oneWordData.setM_szWord(szTextData);
		
		setWordData(oneWordData, font,
						blExtendedFont,
						dCharWidthProportion,
						iAngle);
	}
	
	/**
	 * Per-character entry that also records the byte count from calcProc.getWordByte, both on the
	 * entry and in the line total used by the byte-mode pitch placement.
	 */
	private void setWordDataAddByte(char cTextData, 
										Font font,
										boolean blExtendedFont,
										double dCharWidthProportion, 
										int iAngle){
		CTextDataOfOneWord2 oneWordData = new CTextDataOfOneWord2();
		oneWordData.setM_szWord(cTextData);
		
		oneWordData.setM_iWordByte(calcProc.getWordByte(cTextData));
		this.idFixedTextDataByte = this.idFixedTextDataByte + oneWordData.getM_iWordByte();
		setWordData(oneWordData, font, 
						blExtendedFont,
						dCharWidthProportion,
						iAngle);
	}
	
	/**
	 * Splits the string into characters and adds one byte-counted entry per character, so the line
	 * count grows by the string length.
	 */
	private void setWordDataAddByte(String szTextData, 
										Font font,
										boolean blExtendedFont,
										double dCharWidthProportion, 
										int iAngle){
		for(int i = 0; i < szTextData.length(); i++){
			setWordDataAddByte(szTextData.charAt(i), font, 
									blExtendedFont,
									dCharWidthProportion,
									iAngle);
		}
	}
	
	/**
	 * Common end of every decomposition path and the only place that adds to WordDatas, which
	 * keeps the line's start index plus count pointing at exactly its entries.
	 */
	private void setWordData(CTextDataOfOneWord2 oneWordData,
								Font font, 
								boolean blExtendedFont, 
								double dCharWidthProportion, 
								int iAngle){
		// The list may have been replaced with null through setWordDatas, so it is recreated here
		// before use.
		if(this.WordDatas == null){
			this.WordDatas = new ArrayList();
		}
		oneWordData.setm_iAngle(iAngle);
		oneWordData.setM_font(font);
		// The proportion is stored as a percentage: 0.5 is stored as 50, while the width below is
		// measured with the unscaled 0.5.
		oneWordData.setM_dCharWidthProportion(dCharWidthProportion * 100);
		
		// The slant values come from the font style and the vertical flag; index 0 is stored as
		// the X inclination and index 1 as the Y inclination.
		double[] dFontInclinations = calcProc.getItalicAngle((byte)font.getStyle(), outSetData.getM_blFontVierticalFlg());
		oneWordData.setM_dFontInclinationX(dFontInclinations[0]);
		oneWordData.setM_dFontInclinationY(dFontInclinations[1]);
		oneWordData.setM_blExtendedFont(blExtendedFont);
		// The width is measured with the font at its current size; if comitFontSize shrinks the
		// font later, the placement code scales this stored width by dScale when it reads it.
		oneWordData.setM_dWordsWidth(calcProc.getWordWidth(oneWordData.getM_szWord(), dCharWidthProportion, font, outSetData.getM_blFontVierticalFlg()));
		this.dFixedTextDataWidth = this.dFixedTextDataWidth + oneWordData.getM_dWordsWidth();
		WordDatas.add(oneWordData);
		
		this.iWordDatasRegedLength++;
	}
	
	// Shrinks the font so that the text fits into the box width when size adjustment is enabled
	private void comitFontSize(String szTextData){
		if(this.outSetData.getM_blFontSizeAdjust()){
			// Width with character space: glyph width 180 plus 9 gaps of 3 for 10 characters gives
			// 207.
			double dTextDataWidth = this.dFixedTextDataWidth + ((szTextData.length() - 1) * this.outSetData.getm_dCharSpace());
			// When that exceeds the box, character space is dropped first and stays 0 in
			// outSetData even if the glyphs then fit, in which case dScale remains 1.
			if(dTextDataWidth > this.outSetData.getm_dBoxWidth()){
				this.outSetData.setm_dCharSpace(0);
				// Only glyphs still too wide trigger scaling: box 150 and width 180 give dScale
				// 0.8333, so a 12 point size becomes 10.
				if(this.dFixedTextDataWidth > this.outSetData.getm_dBoxWidth()){
					// dScale is set here and reset by initProcessData for each line.
					this.dScale = this.outSetData.getm_dBoxWidth() / this.dFixedTextDataWidth;
					double dNewFontSize = this.outSetData.getm_dFontSize() * this.dScale;
					this.outSetData.setm_dFontSize(dNewFontSize);
					// The ascent is scaled with the size so the baseline offset from the box top
					// matches the smaller font.
					this.outSetData.setm_dAscent(this.outSetData.getm_dAscent() * this.dScale);
					this.setFontSize(dNewFontSize);
					this.outSetData.setm_dCharSpace(this.outSetData.getm_dCharSpace() * this.dScale);
				}
			}
		}
	}
	
	/**
	 * Places the line from the start of the box; the unscaled height is recovered by dividing by
	 * dScale and both heights go to calcProc for the vertical offset of the baseline.
	 */
	private void setWordPositionOfLeftH(double dStartPosXOfTextBoxUL, 
											 double dStartPosYOfTextBoxUL,
											 double dBoxHight){
		double dDefaultBoxHight = dBoxHight / this.dScale;
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset(dDefaultBoxHight, dBoxHight);
		switch(outSetData.getM_iAngle()){
		// At 0 degrees the baseline starts at the box x, below the start y by the height offset
		// plus the ascent, and runs toward larger x.
		case 0:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset - outSetData.getm_dAscent();
			setWordPositionNormalAngle0H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		// At 90 degrees the baseline is moved across x by offset plus ascent and starts one box
		// width below the start y, running toward larger y.
		case 90:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset + outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth();
			setWordPositionNormalAngle90H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		// At 180 degrees it starts at the far end of the box width and runs toward smaller x, with
		// the unscaled height used to reach the opposite side.
		case 180:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dDefaultBoxHight + dBoxHightOffset + outSetData.getm_dAscent();
			setWordPositionNormalAngle180H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		// At 270 degrees it starts at the start y and runs toward smaller y; any angle other than
		// these four leaves dSPosOfFontBLine as it was and places no entries.
		case 270:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dDefaultBoxHight - dBoxHightOffset - outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL;
			setWordPositionNormalAngle270H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		}
	}

	/**
	 * Same base points as the left case, plus an offset along the run direction that centers the
	 * text in the box width.
	 */
	private void setWordPositionOfCenterH(String szTextData, 
											   double dStartPosXOfTextBoxUL, 
											   double dStartPosYOfTextBoxUL,
											   double dBoxHight){
		double dDefaultBoxHight = dBoxHight / this.dScale;
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset(dDefaultBoxHight, dBoxHight);
		double dBoxWidthOffset = calcProc.getWordPositionOfCenterOffset(this.dFixedTextDataWidth, szTextData, 
																outSetData.getm_dBoxWidth(), outSetData.getm_dCharSpace());
		switch(outSetData.getM_iAngle()){
		case 0:
			// The offset is added where the run grows toward larger coordinates and subtracted at
			// 180 and 270, where it grows toward smaller ones.
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxWidthOffset;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset - outSetData.getm_dAscent();
			setWordPositionNormalAngle0H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 90:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset + outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth() + dBoxWidthOffset;
			setWordPositionNormalAngle90H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 180:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth() - dBoxWidthOffset;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dDefaultBoxHight + dBoxHightOffset + outSetData.getm_dAscent();
			setWordPositionNormalAngle180H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 270:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dDefaultBoxHight - dBoxHightOffset - outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxWidthOffset;
			setWordPositionNormalAngle270H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		}
	}

	/**
	 * Same as the center case with the offset that pushes the text to the far end of the box
	 * width.
	 */
	private void setWordPositionOfRightH(String szTextData, 
											   double dStartPosXOfTextBoxUL, 
											   double dStartPosYOfTextBoxUL,
											   double dBoxHight){
		double dDefaultBoxHight = dBoxHight / this.dScale;
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset(dDefaultBoxHight, dBoxHight);
		double dBoxWidthOffset = calcProc.getWordPositionOfRightOffset(this.dFixedTextDataWidth, szTextData, 
																outSetData.getm_dBoxWidth(), outSetData.getm_dCharSpace());
		switch(outSetData.getM_iAngle()){
		case 0:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxWidthOffset;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset - outSetData.getm_dAscent();
			setWordPositionNormalAngle0H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 90:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset + outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth() + dBoxWidthOffset;
			setWordPositionNormalAngle90H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 180:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth() - dBoxWidthOffset;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dDefaultBoxHight + dBoxHightOffset + outSetData.getm_dAscent();
			setWordPositionNormalAngle180H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 270:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dDefaultBoxHight - dBoxHightOffset - outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxWidthOffset;
			setWordPositionNormalAngle270H(this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		}
	}

	/**
	 * Places entries one after another toward larger x; the first must exist, since its index is
	 * read without a count check.
	 */
	private void setWordPositionNormalAngle0H(double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = setWordPosAndGetTextDataFromWordDatas(this.iWordDatasStartIndex, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		// Each step moves by the entry's scaled width plus character space times its character
		// count: entry "ab" of width 20 with space 2 moves the next one by 24.
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + wordData.getM_dWordsWidth() + (wordData.getM_szWord().length() * this.outSetData.getm_dCharSpace());

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = setWordPosAndGetTextDataFromWordDatas(i, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + wordData.getM_dWordsWidth() + (wordData.getM_szWord().length() * this.outSetData.getm_dCharSpace());
		}
	}

	/**
	 * Same walk as the 0 degree case, advancing y instead of x.
	 */
	private void setWordPositionNormalAngle90H(double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = setWordPosAndGetTextDataFromWordDatas(this.iWordDatasStartIndex, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + wordData.getM_dWordsWidth() + (wordData.getM_szWord().length() * this.outSetData.getm_dCharSpace());

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = setWordPosAndGetTextDataFromWordDatas(i, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + wordData.getM_dWordsWidth() + (wordData.getM_szWord().length() * this.outSetData.getm_dCharSpace());
		}
	}

	/**
	 * Same walk, moving toward smaller x.
	 */
	private void setWordPositionNormalAngle180H(double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = setWordPosAndGetTextDataFromWordDatas(this.iWordDatasStartIndex, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - wordData.getM_dWordsWidth() - (wordData.getM_szWord().length() * this.outSetData.getm_dCharSpace());

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = setWordPosAndGetTextDataFromWordDatas(i, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - wordData.getM_dWordsWidth() - (wordData.getM_szWord().length() * this.outSetData.getm_dCharSpace());
		}
	}

	/**
	 * Same walk, moving toward smaller y.
	 */
	private void setWordPositionNormalAngle270H(double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = setWordPosAndGetTextDataFromWordDatas(this.iWordDatasStartIndex, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - wordData.getM_dWordsWidth() - (wordData.getM_szWord().length() * this.outSetData.getm_dCharSpace());

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = setWordPosAndGetTextDataFromWordDatas(i, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - wordData.getM_dWordsWidth() - (wordData.getM_szWord().length() * this.outSetData.getm_dCharSpace());
		}
	}

	/**
	 * Uses the same base points as left alignment; the Even walkers then move the baseline start
	 * to the first glyph.
	 */
	private void setWordPositionOfEvenH(String szTextData, 
											 double dStartPosXOfTextBoxUL, 
											 double dStartPosYOfTextBoxUL, 
											 double dBoxHight){
		double dDefaultBoxHight = dBoxHight / this.dScale;
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset(dDefaultBoxHight, dBoxHight);
		switch(outSetData.getM_iAngle()){
		case 0:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset - outSetData.getm_dAscent();
			setWordPositionEvenAngle0(szTextData, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 90:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset + outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth();
			setWordPositionEvenAngle90(szTextData, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 180:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dDefaultBoxHight + dBoxHightOffset + outSetData.getm_dAscent();
			setWordPositionEvenAngle180(szTextData, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 270:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dDefaultBoxHight - dBoxHightOffset - outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL;
			setWordPositionEvenAngle270(szTextData, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		}
	}

	/**
	 * Gives each entry room in proportion to its width and centers it in that room: box 200, total
	 * width 100 and entry width 30 give room 60 and an offset of 15 on each side.
	 */
	private void setWordPositionEvenAngle0(String szTextData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		double dWidthOffset = getWidthOffsetOfEvenPorition(wordData.getM_dWordsWidth());
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWidthOffset;
		
		// The baseline start is moved to the first glyph so the decorations begin where the text
		// does, not at the box edge.
		this.dSPosOfFontBLine[0] = dSPosOfTextBaseLineX;
		
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		// The next entry starts after this entry's width plus the same trailing offset, 15 + 30 +
		// 15 = 60 in the example above.
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + wordData.getM_dWordsWidth() + dWidthOffset;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWidthOffset = getWidthOffsetOfEvenPorition(wordData.getM_dWordsWidth());
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWidthOffset;
			
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + wordData.getM_dWordsWidth() + dWidthOffset;
		}
		// The line width becomes the distance from the first glyph start to the last glyph end,
		// removing the last entry's trailing offset.
		this.dFixedTextDataWidth = dSPosOfTextBaseLineX - this.dSPosOfFontBLine[0] - dWidthOffset; 
	}

	/**
	 * Same proportional spreading as the 0 degree case, advancing y.
	 */
	private void setWordPositionEvenAngle90(String szTextData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		double dWidthOffset = getWidthOffsetOfEvenPorition(wordData.getM_dWordsWidth());
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWidthOffset;
		
		this.dSPosOfFontBLine[1] = dSPosOfTextBaseLineY;
		
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + wordData.getM_dWordsWidth() + dWidthOffset;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWidthOffset = getWidthOffsetOfEvenPorition(wordData.getM_dWordsWidth());
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWidthOffset;
			
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + wordData.getM_dWordsWidth() + dWidthOffset;
		}
		// Width from the first glyph start to the last glyph end along y.
		this.dFixedTextDataWidth = dSPosOfTextBaseLineY - dWidthOffset - this.dSPosOfFontBLine[1]; 
	}

	/**
	 * Same proportional spreading, moving toward smaller x.
	 */
	private void setWordPositionEvenAngle180(String szTextData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		double dWidthOffset = getWidthOffsetOfEvenPorition(wordData.getM_dWordsWidth());
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWidthOffset;
		
		this.dSPosOfFontBLine[0] = dSPosOfTextBaseLineX;
		
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - wordData.getM_dWordsWidth() - dWidthOffset;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWidthOffset = getWidthOffsetOfEvenPorition(wordData.getM_dWordsWidth());
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWidthOffset;
			
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - wordData.getM_dWordsWidth() - dWidthOffset;
		}
		// The run goes toward smaller x, so the width is the start point minus the end point, less
		// the last trailing offset.
		this.dFixedTextDataWidth = this.dSPosOfFontBLine[0] - dSPosOfTextBaseLineX - dWidthOffset; 
	}

	/**
	 * Same proportional spreading, moving toward smaller y.
	 */
	private void setWordPositionEvenAngle270(String szTextData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		double dWidthOffset = getWidthOffsetOfEvenPorition(wordData.getM_dWordsWidth());
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWidthOffset;
		
		this.dSPosOfFontBLine[1] = dSPosOfTextBaseLineY;
		
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - wordData.getM_dWordsWidth() - dWidthOffset;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWidthOffset = getWidthOffsetOfEvenPorition(wordData.getM_dWordsWidth());
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWidthOffset;
			
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - wordData.getM_dWordsWidth() - dWidthOffset;
		}
		// Width is the start y minus the end y, less the last trailing offset, since the run goes
		// toward smaller y.
		this.dFixedTextDataWidth = this.dSPosOfFontBLine[1] - dSPosOfTextBaseLineY - dWidthOffset; 
	}
	
	// Half of the extra space given to a word when the box width is shared in proportion to word widths
	private double getWidthOffsetOfEvenPorition(double dWordWidth){
		// Example: box 200, total 100 and word 30 give (60 - 30) / 2 = 15; with a total width of 0
		// the double division gives a non-finite offset.
		return ((outSetData.getm_dBoxWidth() * dWordWidth) / this.dFixedTextDataWidth - dWordWidth) / 2.0;
	}

	/**
	 * Uses the same base points as left alignment and pins the text to both ends of the box.
	 */
	private void setWordPositionOfJustH(String szTextData, 
											 double dStartPosXOfTextBoxUL, 
											 double dStartPosYOfTextBoxUL, 
											 double dBoxHight){
		double dDefaultBoxHight = dBoxHight / this.dScale;
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset(dDefaultBoxHight, dBoxHight);
		switch(outSetData.getM_iAngle()){
		case 0:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset - outSetData.getm_dAscent();
			setWordPositionJustAngle0(szTextData, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 90:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset + outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth();
			setWordPositionJustAngle90(szTextData, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 180:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dDefaultBoxHight + dBoxHightOffset + outSetData.getm_dAscent();
			setWordPositionJustAngle180(szTextData, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 270:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dDefaultBoxHight - dBoxHightOffset - outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL;
			setWordPositionJustAngle270(szTextData, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		}
		
		// Set after placement so the decorations run across the full box width.
		this.dFixedTextDataWidth = outSetData.getm_dBoxWidth(); 
	}

	/**
	 * Places the first entry at the start; one entry ends there, two entries put the second flush
	 * with the box end, and three or more share the blank space between gaps.
	 */
	private void setWordPositionJustAngle0(String szTextData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordDataOfBefore = setWordPosAndGetTextDataFromWordDatas(this.iWordDatasStartIndex, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		if(this.iWordDatasRegedLength <= 1){
			return;
		}else if(this.iWordDatasRegedLength <= 2){
			wordDataOfBefore = (CTextDataOfOneWord2)WordDatas.get(this.iWordDatasStartIndex + 1);
			// Two entries: the second starts at box width minus its own width, so it ends exactly
			// at the box end.
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + outSetData.getm_dBoxWidth() - wordDataOfBefore.getM_dWordsWidth();
			setWordPosToTextDataOfOneWord(wordDataOfBefore, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			return;
		}
		
		CTextDataOfOneWord2 wordDataOfNow = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex + this.iWordDatasRegedLength - 1);
		// The divisor is twice the total minus the first and last widths, which equals the sum of
		// the width pairs the gaps use, so the gaps add up to the blank space.
		double dCalcWidth = getRatioOfWordPositionJust(wordDataOfBefore.getM_dWordsWidth(), wordDataOfNow.getM_dWordsWidth() * this.dScale);
		double dWidthOffset = 0.0;
		// Blank space is the box width minus the line width already scaled by dScale.
		double dBlankSpace = outSetData.getm_dBoxWidth() - this.dFixedTextDataWidth;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordDataOfNow = getTextDataOfOneWordFromWordDatas(i);
			// Each gap takes a share proportional to the widths of the two entries it separates:
			// widths 10, 20, 30 in a box of 120 give blank 60, divisor 80 and gaps 22.5 and 37.5,
			// so the last entry ends at 120.
			dWidthOffset = getWidthOffset(dBlankSpace, dCalcWidth, wordDataOfBefore.getM_dWordsWidth(), wordDataOfNow.getM_dWordsWidth());
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + wordDataOfBefore.getM_dWordsWidth() + dWidthOffset;
			setWordPosToTextDataOfOneWord(wordDataOfNow, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			wordDataOfBefore = wordDataOfNow;
		}
	}

	/**
	 * Same distribution as the 0 degree case, advancing y.
	 */
	private void setWordPositionJustAngle90(String szTextData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordDataOfBefore = setWordPosAndGetTextDataFromWordDatas(this.iWordDatasStartIndex, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		if(this.iWordDatasRegedLength <= 1){
			return;
		}else if(this.iWordDatasRegedLength <= 2){
			wordDataOfBefore = (CTextDataOfOneWord2)WordDatas.get(this.iWordDatasStartIndex + 1);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + outSetData.getm_dBoxWidth() - wordDataOfBefore.getM_dWordsWidth();
			setWordPosToTextDataOfOneWord(wordDataOfBefore, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			return;
		}

		CTextDataOfOneWord2 wordDataOfNow = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex + this.iWordDatasRegedLength - 1);
		double dCalcWidth = getRatioOfWordPositionJust(wordDataOfBefore.getM_dWordsWidth(), wordDataOfNow.getM_dWordsWidth() * this.dScale);
		double dWidthOffset = 0.0;
		double dBlankSpace = outSetData.getm_dBoxWidth() - this.dFixedTextDataWidth;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordDataOfNow = getTextDataOfOneWordFromWordDatas(i);
			dWidthOffset = getWidthOffset(dBlankSpace, dCalcWidth, wordDataOfBefore.getM_dWordsWidth(), wordDataOfNow.getM_dWordsWidth());
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + wordDataOfBefore.getM_dWordsWidth() + dWidthOffset;
			setWordPosToTextDataOfOneWord(wordDataOfNow, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			wordDataOfBefore = wordDataOfNow;
		}
	}

	/**
	 * Same distribution, moving toward smaller x.
	 */
	private void setWordPositionJustAngle180(String szTextData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordDataOfBefore = setWordPosAndGetTextDataFromWordDatas(this.iWordDatasStartIndex, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		if(this.iWordDatasRegedLength <= 1){
			return;
		}else if(this.iWordDatasRegedLength <= 2){
			wordDataOfBefore = (CTextDataOfOneWord2)WordDatas.get(this.iWordDatasStartIndex + 1);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - (outSetData.getm_dBoxWidth() - wordDataOfBefore.getM_dWordsWidth());
			setWordPosToTextDataOfOneWord(wordDataOfBefore, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			return;
		}

		CTextDataOfOneWord2 wordDataOfNow = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex + this.iWordDatasRegedLength - 1);
		double dCalcWidth = getRatioOfWordPositionJust(wordDataOfBefore.getM_dWordsWidth(), wordDataOfNow.getM_dWordsWidth() * this.dScale);
		double dWidthOffset = 0.0;
		double dBlankSpace = outSetData.getm_dBoxWidth() - this.dFixedTextDataWidth;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordDataOfNow = getTextDataOfOneWordFromWordDatas(i);
			dWidthOffset = getWidthOffset(dBlankSpace, dCalcWidth, wordDataOfBefore.getM_dWordsWidth(), wordDataOfNow.getM_dWordsWidth());
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - wordDataOfBefore.getM_dWordsWidth() - dWidthOffset;
			setWordPosToTextDataOfOneWord(wordDataOfNow, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			wordDataOfBefore = wordDataOfNow;
		}
	}

	/**
	 * Same distribution, moving toward smaller y.
	 */
	private void setWordPositionJustAngle270(String szTextData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordDataOfBefore = setWordPosAndGetTextDataFromWordDatas(this.iWordDatasStartIndex, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
		if(this.iWordDatasRegedLength <= 1){
			return;
		}else if(this.iWordDatasRegedLength <= 2){
			wordDataOfBefore = (CTextDataOfOneWord2)WordDatas.get(this.iWordDatasStartIndex + 1);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - (outSetData.getm_dBoxWidth() - wordDataOfBefore.getM_dWordsWidth());
			setWordPosToTextDataOfOneWord(wordDataOfBefore, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			return;
		}

		CTextDataOfOneWord2 wordDataOfNow = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex + this.iWordDatasRegedLength - 1);
		double dCalcWidth = getRatioOfWordPositionJust(wordDataOfBefore.getM_dWordsWidth(), wordDataOfNow.getM_dWordsWidth() * this.dScale);
		double dWidthOffset = 0.0;
		double dBlankSpace = outSetData.getm_dBoxWidth() - this.dFixedTextDataWidth;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordDataOfNow = getTextDataOfOneWordFromWordDatas(i);
			dWidthOffset = getWidthOffset(dBlankSpace, dCalcWidth, wordDataOfBefore.getM_dWordsWidth(), wordDataOfNow.getM_dWordsWidth());
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - wordDataOfBefore.getM_dWordsWidth() - dWidthOffset;
			setWordPosToTextDataOfOneWord(wordDataOfNow, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY);
			wordDataOfBefore = wordDataOfNow;
		}
	}

	/**
	 * Sum over all adjacent pairs of (left width + right width); each inner entry counts twice,
	 * the first and last once.
	 */
	private double getRatioOfWordPositionJust(double dFirstWordWidth, double dLastWordWidth){
		return (this.dFixedTextDataWidth * 2.0) - dFirstWordWidth - dLastWordWidth;
	}
	
	/**
	 * Gap before the next entry: blank space times the two neighbouring widths over the pair sum.
	 */
	private double getWidthOffset(double dBlankSpace, double dRaito, double dWordWidth, double dWordWidthOfNext){
		return (dBlankSpace / dRaito) * (dWordWidth + dWordWidthOfNext);
	}

	/**
	 * The mode flag chooses byte-based cells when it is 1, otherwise one cell per entry; pitch
	 * left always starts at cell 0.
	 */
	private void setWordPositionOfPitchLeftH(String szTextData, double dStartPosXOfTextBoxUL, double dStartPosYOfTextBoxUL, double dBoxHight){
		if(getPPSysMgr().getPrintProMode().getM_bMode_Text_JustPos() == 1){
			this.setWordPositionOfPitchHSJIS(szTextData, 0, 
												dStartPosXOfTextBoxUL, 
												dStartPosYOfTextBoxUL, 
												dBoxHight);
		}else{
			this.setWordPositionOfPitchHUnicode(szTextData, 0, 
												dStartPosXOfTextBoxUL, 
												dStartPosYOfTextBoxUL, 
												dBoxHight);
		}
	}

	private void setWordPositionOfPitchCenterH(String szTextData, double dStartPosXOfTextBoxUL, double dStartPosYOfTextBoxUL, double dBoxHight){
		if(getPPSysMgr().getPrintProMode().getM_bMode_Text_JustPos() == 1){
			// Start cell splits the free cells between both sides with integer division: pitch 10
			// and 5 used bytes give cell 2.
			int iStartIndexOfPicthSpace = (this.outSetData.getM_iKoteiPitch() - this.idFixedTextDataByte) / 2;
			this.setWordPositionOfPitchHSJIS(szTextData, iStartIndexOfPicthSpace, 
					dStartPosXOfTextBoxUL, 
					dStartPosYOfTextBoxUL, 
					dBoxHight);
		}else{
			// The same split counted in entries: pitch 10 and 4 entries give cell 3.
			int iStartIndexOfPicthSpace = (this.outSetData.getM_iKoteiPitch() - this.iWordDatasRegedLength) / 2;
			this.setWordPositionOfPitchHUnicode(szTextData, iStartIndexOfPicthSpace, 
					dStartPosXOfTextBoxUL, 
					dStartPosYOfTextBoxUL, 
					dBoxHight);
		}
	}

	private void setWordPositionOfPitchRightH(String szTextData, double dStartPosXOfTextBoxUL, double dStartPosYOfTextBoxUL, double dBoxHight){
		if(getPPSysMgr().getPrintProMode().getM_bMode_Text_JustPos() == 1){
			// Start cell leaves the used cells ending at the last cell: pitch 10 and 4 used bytes
			// give cell 6.
			int iStartIndexOfPicthSpace = this.outSetData.getM_iKoteiPitch() - this.idFixedTextDataByte;
			this.setWordPositionOfPitchHSJIS(szTextData, iStartIndexOfPicthSpace, 
					dStartPosXOfTextBoxUL, 
					dStartPosYOfTextBoxUL, 
					dBoxHight);
		}else{
			int iStartIndexOfPicthSpace = this.outSetData.getM_iKoteiPitch() - this.iWordDatasRegedLength;
			this.setWordPositionOfPitchHUnicode(szTextData, iStartIndexOfPicthSpace, 
					dStartPosXOfTextBoxUL, 
					dStartPosYOfTextBoxUL, 
					dBoxHight);
		}
	}
	
	/**
	 * Cell width is the box width over the pitch count: box 200 and pitch 10 give 20, and start
	 * cell 2 shifts the baseline by 40.
	 */
	private void setWordPositionOfPitchHSJIS(String szTextData, int iStartIndexOfPicthSpace, 
												  double dStartPosXOfTextBoxUL, 
												  double dStartPosYOfTextBoxUL, 
												  double dBoxHight){
		double dDefaultBoxHight = dBoxHight / this.dScale;
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset(dDefaultBoxHight, dBoxHight);
		double dOnePicthSpace = outSetData.getm_dBoxWidth() / outSetData.getM_iKoteiPitch();
		// Text needing more bytes than there are cells would get a negative start cell, so it
		// starts at cell 0 and runs past the box end instead.
		if(this.idFixedTextDataByte > this.outSetData.getM_iKoteiPitch()){
			iStartIndexOfPicthSpace = 0;
		}
		double dSPosOffset = dOnePicthSpace * iStartIndexOfPicthSpace;
		switch(outSetData.getM_iAngle()){
		case 0:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dSPosOffset;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset - outSetData.getm_dAscent();
			setWordPositionPitchAngle0SJIS(dOnePicthSpace, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 90:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset + outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth() + dSPosOffset;
			setWordPositionPitchAngle90SJIS(dOnePicthSpace, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 180:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth() - dSPosOffset;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dDefaultBoxHight + dBoxHightOffset + outSetData.getm_dAscent();
			setWordPositionPitchAngle180SJIS(dOnePicthSpace, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 270:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dDefaultBoxHight - dBoxHightOffset - outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dSPosOffset;
			setWordPositionPitchAngle270SJIS(dOnePicthSpace, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		}
	}

	/**
	 * Same as the byte-based version, with the entry count in place of the byte total when
	 * checking for overflow.
	 */
	private void setWordPositionOfPitchHUnicode(String szTextData, int iStartIndexOfPicthSpace, 
													 double dStartPosXOfTextBoxUL, 
													 double dStartPosYOfTextBoxUL, 
													 double dBoxHight){
		double dDefaultBoxHight = dBoxHight / this.dScale;
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset(dDefaultBoxHight, dBoxHight);
		double dOnePicthSpace = outSetData.getm_dBoxWidth() / outSetData.getM_iKoteiPitch();
		if(this.iWordDatasRegedLength > this.outSetData.getM_iKoteiPitch()){
			iStartIndexOfPicthSpace = 0;
		}
		double dSPosOffset = dOnePicthSpace * iStartIndexOfPicthSpace;
		switch(outSetData.getM_iAngle()){
		case 0:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dSPosOffset;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset - outSetData.getm_dAscent();
			setWordPositionPitchAngle0Unicode(dOnePicthSpace, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 90:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset + outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth() + dSPosOffset;
			setWordPositionPitchAngle90Unicode(dOnePicthSpace, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 180:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth() - dSPosOffset;
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dDefaultBoxHight + dBoxHightOffset + outSetData.getm_dAscent();
			setWordPositionPitchAngle180Unicode(dOnePicthSpace, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		case 270:
			this.dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dDefaultBoxHight - dBoxHightOffset - outSetData.getm_dAscent();
			this.dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dSPosOffset;
			setWordPositionPitchAngle270Unicode(dOnePicthSpace, this.dSPosOfFontBLine[0], this.dSPosOfFontBLine[1]);
			break;
		}
	}
	
	/**
	 * Each entry takes byte-count cells and is centered in them: cell 20, 2 bytes and glyph width
	 * 30 give space 40 and offset 5.
	 */
	private void setWordPositionPitchAngle0SJIS(double dOnePicthSpace, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;
		wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		dWordSpace = dOnePicthSpace * wordData.getM_iWordByte();
		dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX + dWidthOffset, dSPosOfTextBaseLineY);
		// The baseline start is moved to the first glyph so decorations start where the text does.
		this.dSPosOfFontBLine[0] = dSPosOfTextBaseLineX + dWidthOffset;
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWordSpace;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWordSpace = dOnePicthSpace * wordData.getM_iWordByte();
			dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX + dWidthOffset, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWordSpace;
		}
		// The width runs from the first glyph start to the last glyph end, the end of the last
		// space minus its centering offset.
		this.dFixedTextDataWidth = dSPosOfTextBaseLineX - dWidthOffset - this.dSPosOfFontBLine[0];
	}

	/**
	 * One cell per entry: cell 20 and glyph 12 give offset 4, and the next entry starts 20 further
	 * on.
	 */
	private void setWordPositionPitchAngle0Unicode(double dOnePicthSpace, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;
		wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		dWordSpace = dOnePicthSpace;
		dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX + dWidthOffset, dSPosOfTextBaseLineY);
		this.dSPosOfFontBLine[0] = dSPosOfTextBaseLineX + dWidthOffset;
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWordSpace;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWordSpace = dOnePicthSpace;
			dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX + dWidthOffset, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWordSpace;
		}
		this.dFixedTextDataWidth = dSPosOfTextBaseLineX - dWidthOffset - this.dSPosOfFontBLine[0];
	}

	/**
	 * Byte-sized cells as in the 0 degree case, advancing y.
	 */
	private void setWordPositionPitchAngle90SJIS(double dOnePicthSpace, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		dWordSpace = dOnePicthSpace * wordData.getM_iWordByte();
		dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY + dWidthOffset);
		this.dSPosOfFontBLine[1] = dSPosOfTextBaseLineY + dWidthOffset;
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWordSpace;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWordSpace = dOnePicthSpace * wordData.getM_iWordByte();
			dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY + dWidthOffset);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWordSpace;
		}
		this.dFixedTextDataWidth = dSPosOfTextBaseLineY - dWidthOffset - this.dSPosOfFontBLine[1];
	}

	/**
	 * One cell per entry, advancing y.
	 */
	private void setWordPositionPitchAngle90Unicode(double dOnePicthSpace, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		dWordSpace = dOnePicthSpace;
		dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY + dWidthOffset);
		this.dSPosOfFontBLine[1] = dSPosOfTextBaseLineY + dWidthOffset;
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWordSpace;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWordSpace = dOnePicthSpace;
			dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY + dWidthOffset);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWordSpace;
		}
		this.dFixedTextDataWidth = dSPosOfTextBaseLineY - dWidthOffset - this.dSPosOfFontBLine[1];
	}

	/**
	 * Byte-sized cells, moving toward smaller x, so the offset is subtracted from each cell start.
	 */
	private void setWordPositionPitchAngle180SJIS(double dOnePicthSpace, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		dWordSpace = dOnePicthSpace * wordData.getM_iWordByte();
		dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX - dWidthOffset, dSPosOfTextBaseLineY);
		this.dSPosOfFontBLine[0] = dSPosOfTextBaseLineX - dWidthOffset;
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWordSpace;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWordSpace = dOnePicthSpace * wordData.getM_iWordByte();
			dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX - dWidthOffset, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWordSpace;

		}
		// Since the run goes toward smaller x, the width is the start minus the last glyph's far
		// end.
		this.dFixedTextDataWidth = this.dSPosOfFontBLine[0] - (dSPosOfTextBaseLineX + dWidthOffset);
	}

	/**
	 * One cell per entry, moving toward smaller x.
	 */
	private void setWordPositionPitchAngle180Unicode(double dOnePicthSpace, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		dWordSpace = dOnePicthSpace;
		dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX - dWidthOffset, dSPosOfTextBaseLineY);
		this.dSPosOfFontBLine[0] = dSPosOfTextBaseLineX - dWidthOffset;
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWordSpace;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWordSpace = dOnePicthSpace;
			dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX - dWidthOffset, dSPosOfTextBaseLineY);
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWordSpace;

		}
		this.dFixedTextDataWidth = this.dSPosOfFontBLine[0] - (dSPosOfTextBaseLineX + dWidthOffset);
	}

	/**
	 * Byte-sized cells, moving toward smaller y.
	 */
	private void setWordPositionPitchAngle270SJIS(double dOnePicthSpace, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		dWordSpace = dOnePicthSpace * wordData.getM_iWordByte();
		dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY - dWidthOffset);
		this.dSPosOfFontBLine[1] = dSPosOfTextBaseLineY - dWidthOffset;
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWordSpace;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWordSpace = dOnePicthSpace * wordData.getM_iWordByte();
			dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY - dWidthOffset);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWordSpace;

		}
		this.dFixedTextDataWidth = this.dSPosOfFontBLine[1] - (dSPosOfTextBaseLineY + dWidthOffset);
	}

	/**
	 * One cell per entry, moving toward smaller y.
	 */
	private void setWordPositionPitchAngle270Unicode(double dOnePicthSpace, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		wordData = getTextDataOfOneWordFromWordDatas(this.iWordDatasStartIndex);
		dWordSpace = dOnePicthSpace;
		dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
		setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY - dWidthOffset);
		this.dSPosOfFontBLine[1] = dSPosOfTextBaseLineY - dWidthOffset;
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWordSpace;

		for(int i = this.iWordDatasStartIndex + 1; i < (this.iWordDatasStartIndex + this.iWordDatasRegedLength); i++){
			wordData = getTextDataOfOneWordFromWordDatas(i);
			dWordSpace = dOnePicthSpace;
			dWidthOffset = (dWordSpace - wordData.getM_dWordsWidth()) / 2.0;
			setWordPosToTextDataOfOneWord(wordData, dSPosOfTextBaseLineX, dSPosOfTextBaseLineY - dWidthOffset);
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWordSpace;

		}
		this.dFixedTextDataWidth = this.dSPosOfFontBLine[1] - (dSPosOfTextBaseLineY + dWidthOffset);
	}
	
	/**
	 * Reads an entry, scales its stored width by dScale in place and sets its baseline; a second
	 * fetch of the same entry would scale the stored width again.
	 */
	private CTextDataOfOneWord2 setWordPosAndGetTextDataFromWordDatas(int iIndex, 
																	double dSPosOfTextBaseLineX, 
																	double dSPosOfTextBaseLineY)
	{
		CTextDataOfOneWord2 wordData = (CTextDataOfOneWord2)WordDatas.get(iIndex);
		wordData.setM_dWordsWidth(wordData.getM_dWordsWidth() * this.dScale);
		setWordPosToTextDataOfOneWord(wordData,
										dSPosOfTextBaseLineX,
										dSPosOfTextBaseLineY);
		return wordData;
	}
	
	/**
	 * Same in-place width scaling without setting a position, for walkers that first need the
	 * width to compute the offset.
	 */
	private CTextDataOfOneWord2 getTextDataOfOneWordFromWordDatas(int iIndex){
		CTextDataOfOneWord2 wordData = (CTextDataOfOneWord2)WordDatas.get(iIndex);
		wordData.setM_dWordsWidth(wordData.getM_dWordsWidth() * this.dScale);
		return wordData;
	}
	
	private void setWordPosToTextDataOfOneWord(CTextDataOfOneWord2 wordData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY){
		wordData.setm_dBaseLineX(dSPosOfTextBaseLineX);
		wordData.setm_dBaseLineY(dSPosOfTextBaseLineY);
	}

	/**
	 * Resizes every font that exists; they are the creator's objects, so the new size also applies
	 * to every later line and to the creator.
	 */
	private void setFontSize(double dFontSize){
		if(this.font != null){
			this.font.setSize((float)dFontSize);
		}
		if(this.EUDCFont != null){
			this.EUDCFont.setSize((float)dFontSize);
		}
		if(this.calcFont != null){
			this.calcFont.setSize((float)dFontSize);
		}
	}
	
	/**
	 * Builds one underline segment from the line start along the run direction; its thickness is
	 * 7.5% of the current font size, 0.9 for 12 point.
	 */
	private void setUnderOutLineH(double[] dSPosOfFontBLine, double dLineLength, double dTextBoxHight){
		double[] dSPosOfLine = null;
		double[] dEPosOfLine = null;
		double dLineWidth = 1.0F * font.getSize() * 0.075F;
		
		switch(outSetData.getM_iAngle()){
		case 0:
			dSPosOfLine = convertFromFontBaseLineToUnderLinePositionAngle0(dSPosOfFontBLine, dTextBoxHight, dLineWidth);
			dEPosOfLine = calcFromStartLinePosToEndLinePosAngle0(dSPosOfLine, dLineLength);
			break;
		case 90:
			dSPosOfLine = convertFromFontBaseLineToUnderLinePositionAngle90(dSPosOfFontBLine, dTextBoxHight, dLineWidth);
			dEPosOfLine = calcFromStartLinePosToEndLinePosAngle90(dSPosOfLine, dLineLength);
			break;
		case 180:
			dSPosOfLine = convertFromFontBaseLineToUnderLinePositionAngle180(dSPosOfFontBLine, dTextBoxHight, dLineWidth);
			dEPosOfLine = calcFromStartLinePosToEndLinePosAngle180(dSPosOfLine, dLineLength);
			break;
		case 270:
			dSPosOfLine = convertFromFontBaseLineToUnderLinePositionAngle270(dSPosOfFontBLine, dTextBoxHight, dLineWidth);
			dEPosOfLine = calcFromStartLinePosToEndLinePosAngle270(dSPosOfLine, dLineLength);
			break;
		}
		
		// For an angle other than 0, 90, 180 or 270 both points stay null and createLineData
		// throws a NullPointerException.
		this.underLine.add(this.createLineData(dSPosOfLine, dEPosOfLine));
	}

	/**
	 * Builds one strike-out segment, placed 63% of the line height below the top of the line:
	 * height 20 gives 12.6.
	 */
	private void setStrikeOutLine(double[] dSPosOfFontBLine, double dLineLength, double dTextBoxHight){
		double[] dSPosOfLine = null;
		double[] dEPosOfLine = null;
		double dLineWidth = 1.0F * font.getSize() * 0.075F;
		double dOffset = dTextBoxHight * 0.63;
		
		switch(outSetData.getM_iAngle()){
		case 0:
			dSPosOfLine = convertFromFontBaseLineToStrikeOutLinePositionAngle0(dSPosOfFontBLine, dTextBoxHight, dLineWidth, dOffset);
			dEPosOfLine = calcFromStartLinePosToEndLinePosAngle0(dSPosOfLine, dLineLength);
			break;
		case 90:
			dSPosOfLine = convertFromFontBaseLineToStrikeOutLinePositionAngle90(dSPosOfFontBLine, dTextBoxHight, dLineWidth, dOffset);
			dEPosOfLine = calcFromStartLinePosToEndLinePosAngle90(dSPosOfLine, dLineLength);
			break;
		case 180:
			dSPosOfLine = convertFromFontBaseLineToStrikeOutLinePositionAngle180(dSPosOfFontBLine, dTextBoxHight, dLineWidth, dOffset);
			dEPosOfLine = calcFromStartLinePosToEndLinePosAngle180(dSPosOfLine, dLineLength);
			break;
		case 270:
			dSPosOfLine = convertFromFontBaseLineToStrikeOutLinePositionAngle270(dSPosOfFontBLine, dTextBoxHight, dLineWidth, dOffset);
			dEPosOfLine = calcFromStartLinePosToEndLinePosAngle270(dSPosOfLine, dLineLength);
			break;
		}
		
		this.strikeOutLine.add(this.createLineData(dSPosOfLine, dEPosOfLine));
	}
	
	private double[] convertFromFontBaseLineToUnderLinePositionAngle0(double[] dSPosOfFontBLine, double dTextBoxHight, double dLineWidth){
		double[] dSPosOfLine = 
		{
			dSPosOfFontBLine[0],
			dSPosOfFontBLine[1]
		};
		// Baseline plus ascent gives the top of the line; subtracting the height gives its bottom,
		// and half the thickness keeps the stroke inside: 100 + 10 - 14 + 0.45 = 96.45.
		dSPosOfLine[1] = dSPosOfFontBLine[1] + outSetData.getm_dAscent() - dTextBoxHight + dLineWidth / 2.0;
		
		return dSPosOfLine;
	}

	private double[] convertFromFontBaseLineToUnderLinePositionAngle90(double[] dSPosOfFontBLine, double dTextBoxHight, double dLineWidth){
		double[] dSPosOfLine = 
		{
			dSPosOfFontBLine[0],
			dSPosOfFontBLine[1]
		};

		// Mirrors the 0 degree rule across x, because at 90 degrees the line's height lies along
		// x.
		dSPosOfLine[0] = dSPosOfFontBLine[0] - outSetData.getm_dAscent() + dTextBoxHight - dLineWidth / 2.0;
		
		return dSPosOfLine;
	}
	
	private double[] convertFromFontBaseLineToUnderLinePositionAngle180(double[] dSPosOfFontBLine, double dTextBoxHight, double dLineWidth){
		double[] dSPosOfLine = 
		{
			dSPosOfFontBLine[0],
			dSPosOfFontBLine[1]
		};

		// Mirrors the 0 degree rule in y for the upside-down line.
		dSPosOfLine[1] = dSPosOfFontBLine[1] - outSetData.getm_dAscent() + dTextBoxHight - dLineWidth / 2.0;
		
		return dSPosOfLine;
	}
	
	private double[] convertFromFontBaseLineToUnderLinePositionAngle270(double[] dSPosOfFontBLine, double dTextBoxHight, double dLineWidth){
		double[] dSPosOfLine = 
		{
			dSPosOfFontBLine[0],
			dSPosOfFontBLine[1]
		};

		// Same rule as the 0 degree case applied to x, for the line turned to 270 degrees.
		dSPosOfLine[0] = dSPosOfFontBLine[0] + outSetData.getm_dAscent() - dTextBoxHight + dLineWidth / 2.0;
		
		return dSPosOfLine;
	}
	
	private double[] convertFromFontBaseLineToStrikeOutLinePositionAngle0(double[] dSPosOfFontBLine, double dTextBoxHight, double dLineWidth, double dOffset){
		double[] dSPosOfLine = 
		{
			dSPosOfFontBLine[0],
			dSPosOfFontBLine[1]
		};
		// From the top of the line, down by the 63% offset, plus half the thickness.
		dSPosOfLine[1] = dSPosOfFontBLine[1] + outSetData.getm_dAscent() - dOffset + dLineWidth / 2.0;
		
		return dSPosOfLine;
	}
	
	private double[] convertFromFontBaseLineToStrikeOutLinePositionAngle90(double[] dSPosOfFontBLine, double dTextBoxHight, double dLineWidth, double dOffset){
		double[] dSPosOfLine = 
		{
			dSPosOfFontBLine[0],
			dSPosOfFontBLine[1]
		};

		// Mirrors the 0 degree strike-out rule across x.
		dSPosOfLine[0] = dSPosOfFontBLine[0] - outSetData.getm_dAscent() + dOffset - dLineWidth / 2.0;
		
		return dSPosOfLine;
	}
	
	private double[] convertFromFontBaseLineToStrikeOutLinePositionAngle180(double[] dSPosOfFontBLine, double dTextBoxHight, double dLineWidth, double dOffset){
		double[] dSPosOfLine = 
		{
			dSPosOfFontBLine[0],
			dSPosOfFontBLine[1]
		};
		// Mirrors the 0 degree strike-out rule in y.
		dSPosOfLine[1] = dSPosOfFontBLine[1] - outSetData.getm_dAscent() + dOffset - dLineWidth / 2.0;
		
		return dSPosOfLine;
	}
	
	private double[] convertFromFontBaseLineToStrikeOutLinePositionAngle270(double[] dSPosOfFontBLine, double dTextBoxHight, double dLineWidth, double dOffset){
		double[] dSPosOfLine = 
		{
			dSPosOfFontBLine[0],
			dSPosOfFontBLine[1]
		};

		// Applies the 0 degree strike-out rule to x.
		dSPosOfLine[0] = dSPosOfFontBLine[0] + outSetData.getm_dAscent() - dOffset + dLineWidth / 2.0;
		
		return dSPosOfLine;
	}
	
	private double[] calcFromStartLinePosToEndLinePosAngle0(double[] dStartPos, double dLineLength){
		double[] dEPosOfLine = 
		{
			dStartPos[0],
			dStartPos[1]
		};

		// The end point lies one line length further along x; the start array is left untouched.
		dEPosOfLine[0] = dStartPos[0] + dLineLength;
		
		return dEPosOfLine;
	}
	
	private double[] calcFromStartLinePosToEndLinePosAngle90(double[] dStartPos, double dLineLength){
		double[] dEPosOfLine = 
		{
			dStartPos[0],
			dStartPos[1]
		};

		// The end point lies one line length further along y.
		dEPosOfLine[1] = dStartPos[1] + dLineLength;
		
		return dEPosOfLine;
	}
	
	private double[] calcFromStartLinePosToEndLinePosAngle180(double[] dStartPos, double dLineLength){
		double[] dEPosOfLine = 
		{
			dStartPos[0],
			dStartPos[1]
		};

		// The end point lies one line length back along x, as the run goes toward smaller x.
		dEPosOfLine[0] = dStartPos[0] - dLineLength;
		
		return dEPosOfLine;
	}
	
	private double[] calcFromStartLinePosToEndLinePosAngle270(double[] dStartPos, double dLineLength){
		double[] dEPosOfLine = 
		{
			dStartPos[0],
			dStartPos[1]
		};

		// The end point lies one line length back along y.
		dEPosOfLine[1] = dStartPos[1] - dLineLength;
		
		return dEPosOfLine;
	}

	private CCreateiTextLineData createLineData(double[] dSPosOfLine, double[] dEPosOfLine){
		CCreateiTextLineData lineDatas = new CCreateiTextLineData(this.getPPSysMgr());
		CiTextLibCoordinateOfLine baseLine = new CiTextLibCoordinateOfLine();
		
		lineDatas.setbLineArrowDirection((byte)0x00);
		lineDatas.setbLineStyle((byte)1);
		// Thickness is computed from the font size at call time, the same formula as in the two
		// line builders, so shrinking is reflected in both.
		lineDatas.setdLineWidth(1.0F * font.getSize() * 0.075F);
		// Segments take the text color so they match the glyphs.
		lineDatas.setsLineColorR(outSetData.getM_sTextColorR());
		lineDatas.setsLineColorG(outSetData.getM_sTextColorG());
		lineDatas.setsLineColorB(outSetData.getM_sTextColorB());
		
		baseLine.setm_dStartPosX(dSPosOfLine[0]);
		baseLine.setm_dStartPosY(dSPosOfLine[1]);
		baseLine.setm_dEndPosX(dEPosOfLine[0]);
		baseLine.setm_dEndPosY(dEPosOfLine[1]);
		
		lineDatas.setBaseLineData(baseLine);
		
		return lineDatas;
	}

	/**
	 * Width of the last line processed, as left by the placement code.
	 */
	public double getdFixedTextDataWidth() {
		return dFixedTextDataWidth;
	}

	public void setdFixedTextDataWidth(double dFixedTextDataWidth) {
		this.dFixedTextDataWidth = dFixedTextDataWidth;
	}

	/**
	 * Returns the internal array; later lines overwrite its elements.
	 */
	public double[] getdSPosOfFontBLine() {
		return dSPosOfFontBLine;
	}

	public void setdSPosOfFontBLine(double[] dSPosOfFontBLine) {
		this.dSPosOfFontBLine = dSPosOfFontBLine;
	}

	public int getIdFixedTextDataByte() {
		return idFixedTextDataByte;
	}

	public void setIdFixedTextDataByte(int idFixedTextDataByte) {
		this.idFixedTextDataByte = idFixedTextDataByte;
	}

	public int getiWordDatasStartIndex() {
		return iWordDatasStartIndex;
	}

	public void setiWordDatasStartIndex(int iWordDatasStartIndex) {
		this.iWordDatasStartIndex = iWordDatasStartIndex;
	}

	public int getiWordDatasRegedLength() {
		return iWordDatasRegedLength;
	}

	public void setiWordDatasRegedLength(int iWordDatasRegedLength) {
		this.iWordDatasRegedLength = iWordDatasRegedLength;
	}

	public double getdWordAndSpaceWidth() {
		return dWordAndSpaceWidth;
	}

	public void setdWordAndSpaceWidth(double dWordAndSpaceWidth) {
		this.dWordAndSpaceWidth = dWordAndSpaceWidth;
	}

	/**
	 * Returns the live list, holding the entries of every line processed.
	 */
	public ArrayList getWordDatas() {
		return WordDatas;
	}

	/**
	 * The start index is not adjusted, so a replacement list only lines up with the next line
	 * after initProcessData runs.
	 */
	public void setWordDatas(ArrayList wordDatas) {
		WordDatas = wordDatas;
	}
}
