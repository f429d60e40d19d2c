/*
 * Places one line of words by splitting the box length along the text direction into one slot per
 * word, sized in proportion to that word's width, with each word centred in its slot. The entry
 * method totals the widths and dispatches on the angle fixed at construction to one of four
 * routines. Each routine writes baselines into the word objects in place and returns the same
 * list.
 */
package jp.co.dalvalio.pp.drawdata;

import java.util.ArrayList;

public class LogicToCalcPosOfEven 
{
	private int m_iAngle = 0;		// テキスト文字列の配置角度

	public LogicToCalcPosOfEven(int iAngle)
	{
		m_iAngle = iAngle;
	}
	
	/**
	 * Returns null for a null or empty list or for an angle other than 0, 90, 180 or 270. For 90
	 * and 270 the box height is passed as dTextBoxWidth, since that is the length the words run
	 * along.
	 */
	protected ArrayList setSingleLineEvenPosH(ArrayList worddata, double dTextBoxLUPosX, double dTextBoxLUPosY, double dTextBoxRBPosX,double dTextBoxRBPosY)
    {
		if ( ( worddata != null ) && ( worddata.size() > 0 ) )
		{
			double dWordsWidth = 0.0;  // 文字の合計の長さ
			
			// This loop and the next line together total every word's width; a zero total makes
			// the slot division below produce NaN.
			for ( int i = 0; i < worddata.size() - 1; i++ )
			{
				DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
				dWordsWidth = dWordsWidth + onedate.getM_dWordWidth();
			}
			
			dWordsWidth = dWordsWidth + ((DrawTextDataOfWord)worddata.get(worddata.size() - 1)).getM_dWordWidth();
	
			switch( m_iAngle )
			{
		        case 0:
		            return setPosOfAngle0H( worddata, dTextBoxLUPosX, dTextBoxRBPosY, (dTextBoxRBPosY - dTextBoxLUPosY), (dTextBoxRBPosX - dTextBoxLUPosX), dWordsWidth );
		            
		        case 90:
		            return setPosOfAngle90H( worddata, dTextBoxRBPosX, dTextBoxRBPosY, (dTextBoxRBPosX - dTextBoxLUPosX), (dTextBoxRBPosY - dTextBoxLUPosY), dWordsWidth );
		            
		        case 180:
		        	return setPosOfAngle180H( worddata, dTextBoxRBPosX, dTextBoxLUPosY, (dTextBoxRBPosY - dTextBoxLUPosY), (dTextBoxRBPosX - dTextBoxLUPosX), dWordsWidth );
		        	
		        case 270:
		        	return setPosOfAngle270H( worddata, dTextBoxLUPosX, dTextBoxLUPosY, (dTextBoxRBPosX - dTextBoxLUPosX), (dTextBoxRBPosY - dTextBoxLUPosY), dWordsWidth );
		        	
		        default: 
		            break;
			}
		}
		
		return null;
    }
	
	private ArrayList setPosOfAngle0H(ArrayList worddata, double dStartLUPosX, double dStartRBPosY, double dTextBoxHight, double dTextBoxWidth, double dWordsWidth)
	{
		double dPosX = dStartLUPosX;          // 算出する文字のX座標(baseline)
        double dPosY = 0.0;                   // 算出する文字のY座標(baseline)
        double dWordSpace = 0.0;           // 算出された文字間のスペースの幅
		for ( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			// The baseline sits one font descent above the bottom edge and is read per word, since
			// each word carries its own font.
			dPosY = dStartRBPosY - onedate.getM_Font().getDescent();
				
			// Slot = box length times the word's share of the total width. Example: widths 10 and
			// 30 in a box 80 long give slots 20 and 60, so word 0 starts at +5 and word 1 at +35,
			// and the slots fill the box exactly.
			dWordSpace = dTextBoxWidth * onedate.getM_dWordWidth() / dWordsWidth;
			onedate.setM_dBaseLineX(dPosX + (dWordSpace - onedate.getM_dWordWidth()) / 2);
			onedate.setM_dBaseLineY(dPosY);
			
			dPosX = dPosX + dWordSpace;
		}
		
		return worddata;
	}
	
	private ArrayList setPosOfAngle90H(ArrayList worddata, double dStartRBPosX, double dStartRBPosY, double dTextBoxHight, double dTextBoxWidth, double dWordsWidth)
	{
		double dPosX = 0.0;                  // 算出する文字のX座標(baseline)
        double dPosY = dStartRBPosY;         // 算出する文字のY座標(baseline)
        double dWordSpace = 0.0;             // 算出された文字間のスペースの幅
		for ( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			dPosX = dStartRBPosX - onedate.getM_Font().getDescent();
			
			dWordSpace = dTextBoxWidth * onedate.getM_dWordWidth() / dWordsWidth;
			onedate.setM_dBaseLineX(dPosX);
			// Text runs downward here, so Y decreases and the half-padding is subtracted.
			onedate.setM_dBaseLineY(dPosY - (dWordSpace - onedate.getM_dWordWidth()) / 2);
			
			dPosY = dPosY - dWordSpace;
		}
		
		return worddata;
	}
	
	private ArrayList setPosOfAngle180H(ArrayList worddata, double dStartRBPosX, double dStartLUPosY, double dTextBoxHight, double dTextBoxWidth, double dWordsWidth)
	{
		double dPosX = dStartRBPosX;              // 算出する文字のX座標(baseline)
        double dPosY = 0.0;                       // 算出する文字のY座標(baseline)
        double dWordSpace = 0.0;                  // 算出された文字間のスペースの幅
		for ( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			dPosY = dStartLUPosY + onedate.getM_Font().getDescent();
		
			dWordSpace = dTextBoxWidth * onedate.getM_dWordWidth() / dWordsWidth;
			// X decreases from the right edge, so the centring offset is subtracted.
			onedate.setM_dBaseLineX(dPosX - (dWordSpace - onedate.getM_dWordWidth()) / 2);
			onedate.setM_dBaseLineY(dPosY);
			
			dPosX = dPosX - dWordSpace;
		}
		
		return worddata;
	}

	private ArrayList setPosOfAngle270H(ArrayList worddata, double dStartLUPosX, double dStartLUPosY, double dTextBoxHight, double dTextBoxWidth, double dWordsWidth)
	{
		double dPosX = 0.0;                     // 算出する文字のX座標(baseline)
        double dPosY = dStartLUPosY;            // 算出する文字のY座標(baseline)
        double dWordSpace = 0.0;                // 算出された文字間のスペースの幅
		for ( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			dPosX = dStartLUPosX + onedate.getM_Font().getDescent();
			
			dWordSpace = dTextBoxWidth * onedate.getM_dWordWidth() / dWordsWidth;
			onedate.setM_dBaseLineX(dPosX);
			// Y grows from the top edge, so the offset is added.
			onedate.setM_dBaseLineY(dPosY + (dWordSpace - onedate.getM_dWordWidth()) / 2);
			
			dPosY = dPosY + dWordSpace;
		}
		
		return worddata;
	}
}
