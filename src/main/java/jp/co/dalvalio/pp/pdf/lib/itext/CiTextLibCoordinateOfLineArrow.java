/*
 * Adds one more point to the inherited start and end of a line, stored as two doubles with plain
 * accessors. The inherited four coordinates are left untouched, so a caller sets all six values
 * separately.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

public class CiTextLibCoordinateOfLineArrow extends CiTextLibCoordinateOfLine {
	private double m_dArrowEndPosX;			//矢印描画終了位置Ｘ座標
	private double m_dArrowEndPosY;			//矢印描画終了位置Ｙ座標
 
	
	//**********************************************
	public double getm_dArrowEndPosX() {
		return m_dArrowEndPosX;
	}
 
	//**********************************************
	public void setm_dArrowEndPosX(double mdArrowEndPosX) {
		m_dArrowEndPosX = mdArrowEndPosX;
	}
 
	//**********************************************
	public double getm_dArrowEndPosY() {
		return m_dArrowEndPosY;
	}
 
	//**********************************************
	public void setm_dArrowEndPosY(double mdArrowEndPosY) {
		m_dArrowEndPosY = mdArrowEndPosY;
	}
 
}
