/*
 * Holds the start and end coordinates of one line as four doubles, each with a plain getter and
 * setter and each starting at 0.0. The arrow and rectangle-line classes extend it and reuse these
 * fields.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

public class CiTextLibCoordinateOfLine {
	private double m_dStartPosX;			//線の描画開始位置Ｘ座標
	private double m_dStartPosY;			//線の描画開始位置Ｙ座標
	private double m_dEndPosX;				//線の描画終了位置Ｘ座標
	private double m_dEndPosY;				//線の描画終了位置Ｙ座標
 
	//**********************************************
	public double getm_dStartPosX() {
		return m_dStartPosX;
	}
 
	//**********************************************
	public void setm_dStartPosX(double mDStartPosX) {
		m_dStartPosX = mDStartPosX;
	}
 
	//**********************************************
	public double getm_dStartPosY() {
		return m_dStartPosY;
	}
 
	//**********************************************
	public void setm_dStartPosY(double mDStartPosY) {
		m_dStartPosY = mDStartPosY;
	}
 
	//**********************************************
	public double getm_dEndPosX() {
		return m_dEndPosX;
	}
 
	//**********************************************
	public void setm_dEndPosX(double mDEndPosX) {
		m_dEndPosX = mDEndPosX;
	}
 
	//**********************************************
	public double getm_dEndPosY() {
		return m_dEndPosY;
	}
 
	//**********************************************
	public void setm_dEndPosY(double mDEndPosY) {
		m_dEndPosY = mDEndPosY;
	}
 
}
