/*
 * Lays out one line of words so the first word starts at one end of the text box and the last word
 * ends at the other. Each word's baseline X and Y are written into the word objects in place. The
 * protected entry method measures the words, works out the leftover length, and hands it to one of
 * four placement routines picked by the angle fixed at construction. Those routines differ only in
 * their start corner and direction of travel.
 */
package jp.co.dalvalio.pp.drawdata;

import java.util.ArrayList;

public class LogicToCalcPosOfBothend 
{
	/**
	 * Selects the placement routine; any value other than 0, 90, 180 or 270 makes the entry method
	 * return null.
	 */
	private int m_iAngle = 0;

	public LogicToCalcPosOfBothend(int iAngle)
	{
		m_iAngle = iAngle;
	}
	/**
	 * Returns the same list with baselines set, or null for a null or empty list. Extra space goes
	 * into each gap in proportion to the combined width of the two words on either side of it.
	 */
	protected ArrayList setSingleLineBothendPosH(ArrayList worddata, double dTextBoxLUPosX, double dTextBoxLUPosY, double dTextBoxRBPosX,double dTextBoxRBPosY)
    {
		if ( ( worddata != null ) && ( worddata.size() > 0 ) )
		{
			double dWordsWidth = 0.0;  // 文字の合計の長さ
			double dCalcWidth = 0.0;   // 空白の幅を計算するための基準長さ
			
			// Only the inner words (indices 1 to size-2) are summed here, because each of them
			// borders two gaps while the end words border one.
			for ( int i = 1; i < worddata.size() - 1; i++ )
			{
				DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
				dWordsWidth = dWordsWidth + onedate.getM_dWordWidth();
			}

			// With a single word both reads hit the same element, so its width counts twice, but
			// no gap is ever filled.
			double dFirstWordWidth = ((DrawTextDataOfWord)worddata.get(0)).getM_dWordWidth();
			double dEndWordWidth = ((DrawTextDataOfWord)worddata.get(worddata.size() - 1)).getM_dWordWidth();
			// This equals the sum of (w[i] + w[i+1]) over adjacent pairs, so the gaps add up to
			// exactly the blank. Example: widths 10, 20, 10 in a box 100 long give 60 and a blank
			// of 60, so both gaps are 30 and the words start at +0, +40 and +90, with the last
			// ending at +100.
			dCalcWidth = dWordsWidth * 2 + dFirstWordWidth + dEndWordWidth;
	
			switch( m_iAngle )
			{
		        case 0:
		            return setPosOfAngle0H( worddata, dTextBoxLUPosX, dTextBoxRBPosY, dCalcWidth, (dTextBoxRBPosX - dTextBoxLUPosX - dWordsWidth - dFirstWordWidth - dEndWordWidth) );
		        case 90:
		            return setPosOfAngle90H( worddata, dTextBoxRBPosX, dTextBoxRBPosY, dCalcWidth, (dTextBoxRBPosY - dTextBoxLUPosY - dWordsWidth - dFirstWordWidth - dEndWordWidth) );
		        case 180:
		        	return setPosOfAngle180H( worddata, dTextBoxRBPosX, dTextBoxLUPosY, dCalcWidth, (dTextBoxRBPosX - dTextBoxLUPosX - dWordsWidth - dFirstWordWidth - dEndWordWidth) );
		        case 270:
		        	return setPosOfAngle270H( worddata, dTextBoxLUPosX, dTextBoxLUPosY, dCalcWidth, (dTextBoxRBPosY - dTextBoxLUPosY - dWordsWidth - dFirstWordWidth - dEndWordWidth) );
		        default: 
		            break;
			}
		}
		
		return null;
    }
	
	private ArrayList setPosOfAngle0H(ArrayList worddata, double dStartLUPosX, double dStartRBPosY, double dCalcWidth, double dBlankSpace)
	{
		double dPosX = dStartLUPosX;            // 算出する文字のX座標(baseline)
        double dPosY = 0.0;                            // 算出する文字のY座標(baseline)
		// Each gap needs the next word's width, so the loop stops one short and the last word
		// takes the final accumulated position.
		for ( int i = 0; i < worddata.size() - 1; i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			DrawTextDataOfWord nextdate = (DrawTextDataOfWord)worddata.get(i + 1);
			
			dPosY = dStartRBPosY - onedate.getM_Font().getDescent();
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			// If every width is zero, dCalcWidth is zero and this double division yields NaN
			// instead of throwing.
			dPosX = dPosX + onedate.getM_dWordWidth() + ((dBlankSpace / dCalcWidth) * (onedate.getM_dWordWidth() + nextdate.getM_dWordWidth()));
		}
		
		DrawTextDataOfWord enddate = (DrawTextDataOfWord)worddata.get(worddata.size() - 1);
		dPosY = dStartRBPosY - enddate.getM_Font().getDescent();
		enddate.setM_dBaseLineX(dPosX);
		enddate.setM_dBaseLineY(dPosY);
		
		return worddata;
	}
	
	/**
	 * X stays one font descent left of the right edge while Y falls from the bottom edge.
	 */
	private ArrayList setPosOfAngle90H(ArrayList worddata, double dStartRBPosX, double dStartRBPosY, double dCalcWidth, double dBlankSpace)
	{
		double dPosX = 0.0;      // 算出する文字のX座標(baseline)
        double dPosY = dStartRBPosY;   // 算出する文字のY座標(baseline)
		for ( int i = 0; i < worddata.size() - 1; i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			DrawTextDataOfWord nextdate = (DrawTextDataOfWord)worddata.get(i + 1);
			
			dPosX = dStartRBPosX - onedate.getM_Font().getDescent();
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			dPosY = dPosY - onedate.getM_dWordWidth() - ((dBlankSpace / dCalcWidth) * (onedate.getM_dWordWidth() + nextdate.getM_dWordWidth()));
		}
		
		DrawTextDataOfWord enddate = (DrawTextDataOfWord)worddata.get(worddata.size() - 1);
		dPosX = dStartRBPosX - enddate.getM_Font().getDescent();
		enddate.setM_dBaseLineX(dPosX);
		enddate.setM_dBaseLineY(dPosY);
		
		return worddata;
	}

	/**
	 * X falls from the right edge, and the baseline sits one descent below the top edge.
	 */
	private ArrayList setPosOfAngle180H(ArrayList worddata, double dStartRBPosX, double dStartLUPosY, double dCalcWidth, double dBlankSpace)
	{
		double dPosX = dStartRBPosX;     // 算出する文字のX座標(baseline)
        double dPosY = 0.0;                          // 算出する文字のY座標(baseline)
		for ( int i = 0; i < worddata.size() - 1; i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			DrawTextDataOfWord nextdate = (DrawTextDataOfWord)worddata.get(i + 1);
			
			dPosY = dStartLUPosY + onedate.getM_Font().getDescent();
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			dPosX = dPosX - onedate.getM_dWordWidth() - ((dBlankSpace / dCalcWidth) * (onedate.getM_dWordWidth() + nextdate.getM_dWordWidth()));
		}
		
		DrawTextDataOfWord enddate = (DrawTextDataOfWord)worddata.get(worddata.size() - 1);
		dPosY = dStartLUPosY + enddate.getM_Font().getDescent();
		enddate.setM_dBaseLineX(dPosX);
		enddate.setM_dBaseLineY(dPosY);
		
		return worddata;
	}
	
	/**
	 * X sits one descent right of the left edge while Y rises from the top edge.
	 */
	private ArrayList setPosOfAngle270H(ArrayList worddata, double dStartLUPosX, double dStartLUPosY, double dCalcWidth, double dBlankSpace)
	{
		double dPosX = 0.0;                            // 算出する文字のX座標(baseline)
        double dPosY = dStartLUPosY;                   // 算出する文字のY座標(baseline)
		for ( int i = 0; i < worddata.size() - 1; i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			DrawTextDataOfWord nextdate = (DrawTextDataOfWord)worddata.get(i + 1);
			
			dPosX = dStartLUPosX + onedate.getM_Font().getDescent();
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			dPosY = dPosY + onedate.getM_dWordWidth() + ((dBlankSpace / dCalcWidth) * (onedate.getM_dWordWidth() + nextdate.getM_dWordWidth()));
		}
		
		DrawTextDataOfWord enddate = (DrawTextDataOfWord)worddata.get(worddata.size() - 1);
		dPosX = dStartLUPosX + enddate.getM_Font().getDescent();
		enddate.setM_dBaseLineX(dPosX);
		enddate.setM_dBaseLineY(dPosY);
		
		return worddata;
	}
}
