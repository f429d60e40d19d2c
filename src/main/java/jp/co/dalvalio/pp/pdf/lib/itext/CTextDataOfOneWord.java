/*
 * Holds one character with the X and Y position of its baseline, an int angle, a width starting at
 * 1.0 and two inclination values, each behind a plain getter and setter. The class is
 * package-private, so only code in this package can create or use it.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

class CTextDataOfOneWord {
	private char m_cWord;
	private double m_dBaseLineX = 0;
	private double m_dBaseLineY = 0;
	/**
	 * Unlike the other fields this one lacks the m_ prefix, and its accessors are getiAngle and
	 * setiAngle.
	 */
	private int iAngle = 0;
	/**
	 * Starts at 1.0 rather than 0, so an unset width still reads as 1.0.
	 */
	private double m_dCharWidth = 1.0;
	private double m_dFontInclinationX = 0;		//フォントの傾き　下から上に進むにつれ右に傾くのがプラス
	private double m_dFontInclinationY = 0;		//フォントの傾き　左から右に進むにつれ上に傾くのがプラス
	
	//**********************************************
	public double getM_dFontInclinationX() {
		return m_dFontInclinationX;
	}
 
	//**********************************************
	public void setM_dFontInclinationX(double m_dFontInclinationX) {
		this.m_dFontInclinationX = m_dFontInclinationX;
	}
 
	//**********************************************
	public double getM_dFontInclinationY() {
		return m_dFontInclinationY;
	}
 
	//**********************************************
	public void setM_dFontInclinationY(double m_dFontInclinationY) {
		this.m_dFontInclinationY = m_dFontInclinationY;
	}
 
	//**********************************************
	public double getm_dCharWidth() {
		return m_dCharWidth;
	}
 
	//**********************************************
	public void setm_dCharWidth(double mDCharWidth) {
		m_dCharWidth = mDCharWidth;
	}
 
	//**********************************************
	public int getiAngle() {
		return iAngle;
	}
 
	//**********************************************
	public void setiAngle(int iAngle) {
		this.iAngle = iAngle;
	}
 
	/**
	 * Returns the zero char if setM_cWord was never called.
	 */
	public char getM_cWord() {
		return m_cWord;
	}
 
	//**********************************************
	public void setM_cWord(char mCWord) {
		m_cWord = mCWord;
	}
 
	//**********************************************
	public double getm_dBaseLineX() {
		return m_dBaseLineX;
	}
 
	//**********************************************
	public void setm_dBaseLineX(double mDBaseLineX) {
		m_dBaseLineX = mDBaseLineX;
	}
 
	//**********************************************
	public double getm_dBaseLineY() {
		return m_dBaseLineY;
	}
 
	//**********************************************
	public void setm_dBaseLineY(double mDBaseLineY) {
		m_dBaseLineY = mDBaseLineY;
	}
 
}
