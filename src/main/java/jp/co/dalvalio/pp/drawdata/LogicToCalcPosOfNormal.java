/*
 * Computes baselines for one line of words at their natural widths plus character spacing, all
 * multiplied by a scale factor, aligned to the start, centre or end of the text box. The three
 * protected entry methods differ only in where the line starts. Left uses the box edge; centre and
 * right first measure the scaled line and shift the start by half or all of the leftover length.
 * Each then dispatches on the constructor's angle to one of four routines that write baselines
 * into the word objects in place and also pull the baseline inward to centre the scaled text
 * across the box.
 */
package jp.co.dalvalio.pp.drawdata;

import java.util.ArrayList;

public class LogicToCalcPosOfNormal 
{
	private int m_iAngle = 0;            // テキスト文字列の配置角度
	/**
	 * Multiplies every advance and the cross-box text height; 1.0 leaves sizes unchanged.
	 */
	private double m_dScale = 1.0;          // テキスト縮尺。

	public LogicToCalcPosOfNormal(int iAngle, double dScale)
	{
		m_iAngle = iAngle;
		m_dScale = dScale;
	}
	
	/**
	 * Starts at the box edge where the text direction begins, and returns null for a null or empty
	 * list or an angle outside 0, 90, 180 and 270. The last argument is the box's extent across
	 * the text direction.
	 */
	protected ArrayList setSingleLineLeftPosH(ArrayList worddata, double dTextBoxLUPosX, double dTextBoxLUPosY, double dTextBoxRBPosX,double dTextBoxRBPosY)
    {
		if ( ( worddata != null ) && ( worddata.size() > 0 ) )
		{
			switch( m_iAngle )
			{
		        case 0:
		            return setPosOfAngle0H( worddata, dTextBoxLUPosX, dTextBoxRBPosY, (dTextBoxRBPosY - dTextBoxLUPosY) );
		            
		        case 90:
		            return setPosOfAngle90H( worddata, dTextBoxRBPosX, dTextBoxRBPosY, (dTextBoxRBPosX - dTextBoxLUPosX) );
		            
		        case 180:
		        	return setPosOfAngle180H( worddata, dTextBoxRBPosX, dTextBoxLUPosY, (dTextBoxRBPosY - dTextBoxLUPosY) );
		        	
		        case 270:
		        	return setPosOfAngle270H( worddata, dTextBoxLUPosX, dTextBoxLUPosY, (dTextBoxRBPosX - dTextBoxLUPosX) );
		        	
		        default: 
		            break;
			}
		}
		
		return null;
    }
	
	protected ArrayList setSingleLineCenterPosH(ArrayList worddata, double dTextBoxLUPosX, double dTextBoxLUPosY, double dTextBoxRBPosX,double dTextBoxRBPosY)
    {
		if ( ( worddata != null ) && ( worddata.size() > 0 ) )
		{
			double dWordsWidth = 0.0;      // 文字列の幅の合計
			double bBlankSpace = 0.0;      // 追加するスペースの幅
			for ( int i = 0; i < worddata.size() - 1; i++ )
			{
				DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
				dWordsWidth = dWordsWidth + onedate.getM_dWordWidth() + onedate.getM_dCharSpace();
			}
			// No character space is added after the last word, so the measured length ends where
			// the last word ends. Example at scale 1: widths 10 and 10 with char space 2 give 22,
			// so in a box 100 long the blank is 78 and the line starts 39 in.
			dWordsWidth = dWordsWidth + ((DrawTextDataOfWord)worddata.get(worddata.size() - 1)).getM_dWordWidth();
			dWordsWidth = dWordsWidth * m_dScale;
			
			switch( m_iAngle )
			{
		        case 0:
		        	// If the line is longer than the box, the blank is negative and the start
		        	// moves before the box edge, so the line overflows equally on both sides.
		        	bBlankSpace = dTextBoxRBPosX - dTextBoxLUPosX - dWordsWidth;
		            return setPosOfAngle0H( worddata, dTextBoxLUPosX + (bBlankSpace / 2), dTextBoxRBPosY, (dTextBoxRBPosY - dTextBoxLUPosY) );
		            
		        case 90:
		        	bBlankSpace = dTextBoxRBPosY - dTextBoxLUPosY - dWordsWidth;
		            return setPosOfAngle90H( worddata, dTextBoxRBPosX, dTextBoxRBPosY - (bBlankSpace / 2), (dTextBoxRBPosX - dTextBoxLUPosX) );
		            
		        case 180:
		        	bBlankSpace = dTextBoxRBPosX - dTextBoxLUPosX - dWordsWidth;
		        	return setPosOfAngle180H( worddata, dTextBoxRBPosX - (bBlankSpace / 2), dTextBoxLUPosY, (dTextBoxRBPosY - dTextBoxLUPosY) );
		        	
		        case 270:
		        	bBlankSpace = dTextBoxRBPosY - dTextBoxLUPosY - dWordsWidth;
		        	return setPosOfAngle270H( worddata, dTextBoxLUPosX, dTextBoxLUPosY + (bBlankSpace / 2), (dTextBoxRBPosX - dTextBoxLUPosX) );
		        	
		        default: 
		            break;
			}
		}
		
		return null;
    }
	
	/**
	 * Measures the line the same way as the centre case, but moves the start by the whole blank so
	 * the last word ends at the far edge. A negative blank pushes the overflow out past the
	 * starting edge.
	 */
	protected ArrayList setSingleLineRightPosH(ArrayList worddata, double dTextBoxLUPosX, double dTextBoxLUPosY, double dTextBoxRBPosX,double dTextBoxRBPosY)
    {
		if ( ( worddata != null ) && ( worddata.size() > 0 ) )
		{
			double dWordsWidth = 0.0;      // 文字列の幅の合計
			double bBlankSpace = 0.0;      // 追加するスペースの幅
			for ( int i = 0; i < worddata.size() - 1; i++ )
			{
				DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
				dWordsWidth = dWordsWidth + onedate.getM_dWordWidth() + onedate.getM_dCharSpace();
			}
			dWordsWidth = dWordsWidth + ((DrawTextDataOfWord)worddata.get(worddata.size() - 1)).getM_dWordWidth();
			dWordsWidth = dWordsWidth * m_dScale;
			
			switch( m_iAngle )
			{
		        case 0:
		        	bBlankSpace = dTextBoxRBPosX - dTextBoxLUPosX - dWordsWidth;
		            return setPosOfAngle0H( worddata, dTextBoxLUPosX + bBlankSpace, dTextBoxRBPosY, (dTextBoxRBPosY - dTextBoxLUPosY) );
		            
		        case 90:
		        	bBlankSpace = dTextBoxRBPosY - dTextBoxLUPosY - dWordsWidth;
		            return setPosOfAngle90H( worddata, dTextBoxRBPosX, dTextBoxRBPosY - bBlankSpace, (dTextBoxRBPosX - dTextBoxLUPosX) );
		            
		        case 180:
		        	bBlankSpace = dTextBoxRBPosX - dTextBoxLUPosX - dWordsWidth;
		        	return setPosOfAngle180H( worddata, dTextBoxRBPosX - bBlankSpace, dTextBoxLUPosY, (dTextBoxRBPosY - dTextBoxLUPosY) );
		        	
		        case 270:
		        	bBlankSpace = dTextBoxRBPosY - dTextBoxLUPosY - dWordsWidth;
		        	return setPosOfAngle270H( worddata, dTextBoxLUPosX, dTextBoxLUPosY + bBlankSpace, (dTextBoxRBPosX - dTextBoxLUPosX) );
		        	
		        default: 
		            break;
			}
		}
		
		return null;
    }
	
	private ArrayList setPosOfAngle0H(ArrayList worddata, double dStartLUPosX, double dStartRBPosY, double dTextBoxHight)
	{
        double dNewTextBoxHight = dTextBoxHight * m_dScale;
        // Offset = height * (1 - scale) / 2, which centres the scaled text height in the box.
        // Example: height 20 at scale 0.5 gives an offset of 5. A scale above 1 makes the offset
        // negative, moving the baseline toward and possibly beyond the bottom edge.
        double dFontAjustOffset = (dTextBoxHight - dNewTextBoxHight) / 2;

        double dPosX = dStartLUPosX;          // 算出する文字のX座標(baseline)
        double dPosY = 0.0;                   // 算出する文字のY座標(baseline)

		for ( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			
			dPosY = dStartRBPosY - dFontAjustOffset - onedate.getM_Font().getDescent();
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			// The advance includes the trailing char space and the scale, matching the terms the
			// centre and right methods sum when measuring.
			dPosX = dPosX + (onedate.getM_dWordWidth() + onedate.getM_dCharSpace()) * m_dScale;
		}
		
		return worddata;
	}
	
	private ArrayList setPosOfAngle90H(ArrayList worddata, double dStartRBPosX, double dStartRBPosY, double dTextBoxHight)
	{
        double dNewTextBoxHight = dTextBoxHight * m_dScale;
        double dFontAjustOffset = (dTextBoxHight - dNewTextBoxHight) / 2;
        
        double dPosX = 0.0;                  // 算出する文字のX座標(baseline)
        double dPosY = dStartRBPosY;         // 算出する文字のY座標(baseline)
		
		for ( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			
			// The extent across the box is its width here, so the offset moves X left of the right
			// edge.
			dPosX = dStartRBPosX - dFontAjustOffset - onedate.getM_Font().getDescent();
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			// Text runs downward, so each scaled advance is subtracted from Y.
			dPosY = dPosY - (onedate.getM_dWordWidth() + onedate.getM_dCharSpace()) * m_dScale;
		}
		
		return worddata;
	}
	
	private ArrayList setPosOfAngle180H(ArrayList worddata, double dStartRBPosX, double dStartLUPosY, double dTextBoxHight)
	{
        double dNewTextBoxHight = dTextBoxHight * m_dScale;
        double dFontAjustOffset = (dTextBoxHight - dNewTextBoxHight) / 2;
        
        double dPosX = dStartRBPosX;     // 算出する文字のX座標(baseline)
        double dPosY = 0.0;              // 算出する文字のY座標(baseline)
		
		for ( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			
			// Offset and descent are added, moving the baseline down from the top edge into the
			// box.
			dPosY = dStartLUPosY + dFontAjustOffset + onedate.getM_Font().getDescent();
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			dPosX = dPosX - (onedate.getM_dWordWidth() + onedate.getM_dCharSpace()) * m_dScale;
		}
		
		return worddata;
	}
	
	private ArrayList setPosOfAngle270H(ArrayList worddata, double dStartLUPosX, double dStartLUPosY, double dTextBoxHight)
	{
        double dNewTextBoxHight = dTextBoxHight * m_dScale;
        double dFontAjustOffset = (dTextBoxHight - dNewTextBoxHight) / 2;
        
        double dPosX = 0.0;                     // 算出する文字のX座標(baseline)
        double dPosY = dStartLUPosY;            // 算出する文字のY座標(baseline)
		
		for ( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			// Offset and descent move X right of the left edge, and Y then grows by each scaled
			// advance.
			dPosX = dStartLUPosX + dFontAjustOffset + onedate.getM_Font().getDescent();
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			dPosY = dPosY + (onedate.getM_dWordWidth() + onedate.getM_dCharSpace()) * m_dScale;
		}
		
		return worddata;
	}
}
