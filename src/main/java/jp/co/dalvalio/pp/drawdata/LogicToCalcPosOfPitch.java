/*
 * Lays out one line of characters on a grid of equal pitch cells inside a text box, for text
 * turned 0, 90, 180 or 270 degrees. The constructor fixes the angle and the number of cells along
 * the run. The left, centre and right alignment methods work out the width of one cell from the
 * box extent along the text direction and choose a start coordinate. They then pass both to one
 * per-angle helper, which writes baseline X and Y into each DrawTextDataOfWord in place. Each
 * character takes as many cells as its byte count.
 */
package jp.co.dalvalio.pp.drawdata;

import java.util.ArrayList;

public class LogicToCalcPosOfPitch
{
	/**************************************/
	/**      メンバ変数 定義             **/
	/**************************************/
	// 角度
	private int		m_iAngle			= 0;
	// ピッチ
	private int		m_iPitch			= 0;
	
	/*****************************
	 *  コンストラクタ           *
	 *****************************/	
	public LogicToCalcPosOfPitch( int iAngle, int iPitch )
	{
		// m_iAngle picks the per-angle helper: only 0, 90, 180 and 270 give output, and any other
		// value makes every alignment method return null. m_iPitch is the cell count and is used
		// as a double divisor, so it must be positive for the positions to be finite.
		m_iAngle = iAngle;
		m_iPitch = iPitch;
	}
	
	/*****************************
	 * setSingleLinePitchLeftPosH 		*
	 * 単一行の、ピッチ横左寄せ	 *
	 *****************************/
	protected ArrayList setSingleLinePitchLeftPosH(
			ArrayList worddata,
			double dTextBoxLUPosX,
			double dTextBoxLUPosY,
			double dTextBoxRBPosX,
			double dTextBoxRBPosY )
	{
		// 描画データがなければ、無視
		if( worddata == null || worddata.size() <= 0 ){
			// A null or empty list gives null, not an empty list, so callers must handle null.
			return null;
		}
		
		//角度分岐
		switch(m_iAngle)
		{
			// 0°
			case 0:
				//横位置調整0°のみ
				
				return setPosOfAngle0H(
						worddata,
						dTextBoxLUPosX,
						dTextBoxRBPosY,
						((dTextBoxRBPosX - dTextBoxLUPosX) / m_iPitch) );
			// 90°
			case 90:
				// Like the 0° case, which starts at the left edge on the bottom line, 90° text
				// runs upward along the right edge: it starts at bottom-right and divides the box
				// height into cells.
				return setPosOfAngle90H(
						worddata,
						dTextBoxRBPosX,
						dTextBoxRBPosY,
						((dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch) );
			// 180°
			case 180:
				// 180° text runs leftward from the right edge along the top, so the cells divide
				// the box width.
				return setPosOfAngle180H(
						worddata,
						dTextBoxRBPosX,
						dTextBoxLUPosY,
						((dTextBoxRBPosX - dTextBoxLUPosX) / m_iPitch) );
			// 270°
			case 270:
				// 270° text runs downward along the left edge from the top, so the cells divide
				// the box height.
				return setPosOfAngle270H(
						worddata,
						dTextBoxLUPosX,
						dTextBoxLUPosY,
						((dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch) );
			default:
				return null;
		}
	}
	
	/*****************************
	 * setSingleLinePitchCenterPosH 	*
	 * 単一行の、ピッチ横中央寄せ	 *
	 *****************************/
	protected ArrayList setSingleLinePitchCenterPosH(
			ArrayList worddata,
			double dTextBoxLUPosX,
			double dTextBoxLUPosY,
			double dTextBoxRBPosX,
			double dTextBoxRBPosY )
	{
		// 描画データがなければ、無視
		if( worddata == null || worddata.size() <= 0 ){
			return null;
		}
		
		//描画に必要なByte数を取得
		int			iWordsByte		= 0;
		// iWordsByte becomes the total number of cells the line needs; every list element must be
		// a DrawTextDataOfWord or the cast throws.
		double		dOnePitch		= 0.0;
		for( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			iWordsByte += onedate.getM_iWordByte();
		}
		
		//テキストボックスにフィットする、ずらし量を取得
		int			iPosPitchNum	= 0;
		// 指定ピッチ数内に収まる
		if( iWordsByte < m_iPitch ){
			// When the text fits, half the free cells go before it, rounded down, so an odd spare
			// cell falls after the text; pitch 10 and 5 bytes give floor(2.5) = 2 cells before and
			// 3 after.
			iPosPitchNum = (int)(Math.floor((double)(m_iPitch - iWordsByte) / 2));
		}
		// 指定ピッチ数以上がある
		else{
			// When the text fills or overflows the box the shift is zero or negative, and ceil
			// rounds toward zero; pitch 10 and 13 bytes give ceil(-1.5) = -1, so one cell sticks
			// out before the box and two after. An exact fit gives 0.
			iPosPitchNum = (int)(Math.ceil((double)(m_iPitch - iWordsByte) / 2));
		}
		
		//角度分岐
		switch(m_iAngle)
		{
			// 0°
			case 0:
				//横位置調整0°のみ
				dOnePitch = (dTextBoxRBPosX - dTextBoxLUPosX) / m_iPitch;
				
				// The start moves forward from the left edge by iPosPitchNum cells; a negative
				// shift puts it left of the box.
				return setPosOfAngle0H(
						worddata,
						dTextBoxLUPosX + dOnePitch * iPosPitchNum,
						dTextBoxRBPosY,
						dOnePitch );
			// 90°
			case 90:
				dOnePitch = (dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch;
				
				// At 90° the text runs toward smaller Y, so the shift is taken off the bottom
				// edge.
				return setPosOfAngle90H(
						worddata,
						dTextBoxRBPosX,
						dTextBoxRBPosY - dOnePitch * iPosPitchNum,
						(dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch );
			// 180°
			case 180:
				dOnePitch = (dTextBoxRBPosX - dTextBoxLUPosX) / m_iPitch;
				
				// At 180° the text runs toward smaller X, so the shift is taken off the right
				// edge.
				return setPosOfAngle180H(
						worddata,
						dTextBoxRBPosX - dOnePitch * iPosPitchNum,
						dTextBoxLUPosY,
						(dTextBoxRBPosX - dTextBoxLUPosX) / m_iPitch );
			// 270°
			case 270:
				dOnePitch = (dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch;
				
				// At 270° the text runs toward larger Y, so the shift is added to the top edge.
				return setPosOfAngle270H(
						worddata,
						dTextBoxLUPosX,
						dTextBoxLUPosY + dOnePitch * iPosPitchNum,
						(dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch );
			default:
				return null;
		}
	}
	
	/*****************************
	 * setSingleLinePitchRightPosH 		*
	 * 単一行の、ピッチ横右寄せ		 *
	 *****************************/
	protected ArrayList setSingleLinePitchRightPosH(
			ArrayList worddata,
			double dTextBoxLUPosX,
			double dTextBoxLUPosY,
			double dTextBoxRBPosX,
			double dTextBoxRBPosY )
	{
		// 描画データがなければ、無視
		if( worddata == null || worddata.size() <= 0 ){
			return null;
		}
		
		//描画に必要なByte数を取得
		int			iWordsByte		= 0;
		double		dOnePitch		= 0.0;
		for( int i = 0; i < worddata.size(); i++ )
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(i);
			iWordsByte += onedate.getM_iWordByte();
		}
		
		//角度分岐
		switch(m_iAngle)
		{
			// 0°
			case 0:
				//横位置調整0°のみ
				dOnePitch = (dTextBoxRBPosX - dTextBoxLUPosX) / m_iPitch;
				
				// The start is the right edge minus the cells the text needs, so the last cell
				// ends on the right edge; a box from X 0 to 100 with pitch 10 gives 10 per cell,
				// and 3 bytes start at 70 and end at 100. More bytes than cells put the start left
				// of the box.
				return setPosOfAngle0H(
						worddata,
						dTextBoxRBPosX - dOnePitch * iWordsByte,
						dTextBoxRBPosY,
						dOnePitch );
			// 90°
			case 90:
				dOnePitch = (dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch;
				
				// At 90° the run goes upward, so it starts that many cells below the top edge and
				// ends on it.
				return setPosOfAngle90H(
						worddata,
						dTextBoxRBPosX,
						dTextBoxLUPosY + dOnePitch * iWordsByte,
						(dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch );
			// 180°
			case 180:
				dOnePitch = (dTextBoxRBPosX - dTextBoxLUPosX) / m_iPitch;
				
				// At 180° the run goes leftward, so it starts that many cells right of the left
				// edge and ends on it.
				return setPosOfAngle180H(
						worddata,
						dTextBoxLUPosX + dOnePitch * iWordsByte,
						dTextBoxLUPosY,
						(dTextBoxRBPosX - dTextBoxLUPosX) / m_iPitch );
			// 270°
			case 270:
				dOnePitch = (dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch;
				
				// At 270° the run goes downward, so it starts that many cells above the bottom
				// edge and ends on it.
				return setPosOfAngle270H(
						worddata,
						dTextBoxLUPosX,
						dTextBoxRBPosY - dOnePitch * iWordsByte,
						(dTextBoxRBPosY - dTextBoxLUPosY) / m_iPitch );
			default:
				return null;
		}
	}
	
	/*****************************
	 * setPosOfAngle0H			 *
	 * テキスト位置が０°の、		 *
	 * 横位置指定					 *
	 *****************************/
	private ArrayList setPosOfAngle0H(
			ArrayList worddata,
			double dStartLUPosX,
			double dStartRBPosY,
			double dOnePitch )
	{
		// Ｘ位置
		double		dPosX			= dStartLUPosX;
		// Ｙ位置
		double		dPosY			= 0;
		// ブランクスペース
		double		dBlankSpace		= 0;
		
		// Each character owns dOnePitch × byte-count of run length. Half of what that cell leaves
		// beyond the glyph width is put before the glyph and half after, which centres the glyph.
		// With one pitch 10, 2 bytes and width 14, the cell is 20 and the blank is 3. A glyph
		// wider than its cell gives a negative blank, but every step still advances exactly one
		// cell.
		for(int iCounter = 0; iCounter < worddata.size(); iCounter++)
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(iCounter);
			// ディセント分ずらしたベースライン位置を求める
			dPosY = dStartRBPosY
				  - onedate.getM_Font().getDescent();
			// ピッチ内の文字の前後の空白を求める
			dBlankSpace = (dOnePitch * (double)onedate.getM_iWordByte() - onedate.getM_dWordWidth()) / 2;
			// ピッチにあわせてずらす
			dPosX += dBlankSpace;
			
			// 描画位置を設定
			onedate.setM_dBaseLineX(dPosX);
			// The baseline Y sits the font descent above the bottom edge, so descenders stay in
			// the box. The next X is the old X + blank + width + blank, which equals the old X
			// plus the cell.
			onedate.setM_dBaseLineY(dPosY);
			
			// 一文字の変異量＋空白を足す
			dPosX = dPosX + onedate.getM_dWordWidth() + dBlankSpace;
		}
		
		// The same list is returned with its elements changed in place.
		return worddata;
	}
	
	/*****************************
	 * setPosOfAngle90H			 *
	 * テキスト位置が90°の、		 *
	 * 横位置指定					 *
	 *****************************/
	private ArrayList setPosOfAngle90H(
			ArrayList worddata,
			double dStartRBPosX,
			double dStartRBPosY,
			double dOnePitch )
	{
		// Ｘ位置
		double		dPosX			= 0;
		// Ｙ位置
		double		dPosY			= dStartRBPosY;
		// ブランクスペース
		double		dBlankSpace		= 0;
		
		// This is the same centring as at 0°, but the run moves toward smaller Y. X stays the
		// descent inside the right edge.
		for(int iCounter = 0; iCounter < worddata.size(); iCounter++)
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(iCounter);
			// ディセント分ずらしたベースライン位置を求める
			dPosX = dStartRBPosX
			  	  - onedate.getM_Font().getDescent();
			// ピッチ内の文字の前後の空白を求める
			dBlankSpace = (dOnePitch * (double)onedate.getM_iWordByte() - onedate.getM_dWordWidth()) / 2;
			// ピッチにあわせてずらす
			dPosY -= dBlankSpace;
			
			// 描画位置を設定
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			// 一文字の変異量＋空白を足す
			dPosY = dPosY - onedate.getM_dWordWidth() - dBlankSpace;
		}
		
		return worddata;
	}
	
	/*****************************
	 * setPosOfAngle180H		 *
	 * テキスト位置が180°の、		 *
	 * 横位置指定					 *
	 *****************************/
	private ArrayList setPosOfAngle180H(
			ArrayList worddata,
			double dStartRBPosX,
			double dStartLUPosY,
			double dOnePitch )
	{
		// Ｘ位置
		double		dPosX			= dStartRBPosX;
		// Ｙ位置
		double		dPosY			= 0;
		// ブランクスペース
		double		dBlankSpace		= 0;
		
		// This is the same centring as at 0°, but the run moves toward smaller X. Y is the top
		// edge plus the descent.
		for(int iCounter = 0; iCounter < worddata.size(); iCounter++)
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(iCounter);
			// ディセント分ずらしたベースライン位置を求める
			dPosY = dStartLUPosY
			  	  + onedate.getM_Font().getDescent();
			// ピッチ内の文字の前後の空白を求める
			dBlankSpace = (dOnePitch * (double)onedate.getM_iWordByte() - onedate.getM_dWordWidth()) / 2;
			// ピッチにあわせてずらす
			dPosX -= dBlankSpace;	
			
			// 描画位置を設定
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			// 一文字の変異量＋空白を足す
			dPosX = dPosX - onedate.getM_dWordWidth() - dBlankSpace;
		}
		
		return worddata;
	}
	
	/*****************************
	 * setPosOfAngle270H		 *
	 * テキスト位置が270°の、		 *
	 * 横位置指定					 *
	 *****************************/
	private ArrayList setPosOfAngle270H(
			ArrayList worddata,
			double dStartLUPosX,
			double dStartLUPosY,
			double dOnePitch )
	{
		// Ｘ位置
		double		dPosX			= 0;
		// Ｙ位置
		double		dPosY			= dStartLUPosY;
		// ブランクスペース
		double		dBlankSpace		= 0;
		
		// This is the same centring as at 0°, but the run moves toward larger Y. X is the left
		// edge plus the descent.
		for(int iCounter = 0; iCounter < worddata.size(); iCounter++)
		{
			DrawTextDataOfWord onedate = (DrawTextDataOfWord)worddata.get(iCounter);
			// ディセント分ずらしたベースライン位置を求める
			dPosX = dStartLUPosX + onedate.getM_Font().getDescent();
			// ピッチ内の文字の前後の空白を求める
			dBlankSpace = (dOnePitch * (double)onedate.getM_iWordByte() - onedate.getM_dWordWidth()) / 2;
			// ピッチにあわせてずらす
			dPosY += dBlankSpace;	
			
			// 描画位置を設定
			onedate.setM_dBaseLineX(dPosX);
			onedate.setM_dBaseLineY(dPosY);
			
			// 一文字の変異量＋空白を足す	
			dPosY = dPosY + onedate.getM_dWordWidth() + dBlankSpace;
		}
		
		return worddata;
	}
}
