/*
 * Collects a run of characters into a StringBuffer together with its drawing data: baseline X and
 * Y, angle, width proportion, inclination, two flags, total width and height, a byte count and an
 * iText Font. The setM_szWord overloads that take a char or a String append to the buffer. Those
 * that also take a width add it to the running total through addWordWidth, so text and width grow
 * together as characters are added one by one. setM_dWordsWidth overwrites that total instead, and
 * the StringBuffer overload swaps in the caller's own buffer.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import com.lowagie.text.Font;

class CTextDataOfOneWord2 {
	/**
	 * Starts empty rather than null, so getM_szWord gives an empty string and getLength gives 0
	 * before anything is appended.
	 */
	private StringBuffer m_sbWord = new StringBuffer();
	private double m_dBaseLineX = 0;
	private double m_dBaseLineY = 0;
	private int m_iAngle = 0;
	private double m_dCharWidthProportion = 1.0;
	private double m_dFontInclinationX = 0;		//フォントの傾き　下から上に進むにつれ右に傾くのがプラス
	private double m_dFontInclinationY = 0;		//フォントの傾き　左から右に進むにつれ上に傾くのがプラス
	/**
	 * Both flags start false and are only stored here; this class reads neither of them.
	 */
	private boolean m_blExtendedFont = false;
	private boolean m_blFugoFlg = false;		//補正用記号のフラグ。trueの場合、字間均等割り付けの型作り割り付けで単語分ける処理をする時に加味しない。
	private double m_dWordsWidth = 0;
	private double m_dWordsHight = 0;
	/**
	 * Stored as given and not computed from the buffer, so it can disagree with getLength after
	 * further appends.
	 */
	private int m_iWordByte = 0;
	/**
	 * Null until setM_font is called, so code reading it must allow for null.
	 */
	private Font m_font = null;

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
	public double getM_dCharWidthProportion() {
		return m_dCharWidthProportion;
	}
 
	//**********************************************
	public void setM_dCharWidthProportion(double m_dCharWidthProportion) {
		this.m_dCharWidthProportion = m_dCharWidthProportion;
	}
 
	//**********************************************
	public int getm_iAngle() {
		return m_iAngle;
	}
 
	//**********************************************
	public void setm_iAngle(int iAngle) {
		this.m_iAngle = iAngle;
	}
 
	//**********************************************
	public String getM_szWord() {
		return m_sbWord.toString();
	}
 
	//**********************************************
	public StringBuffer getM_szWordBuffer() {
		// Returns the live buffer, not a copy, so appending through it changes the word but leaves
		// m_dWordsWidth unchanged.
		return m_sbWord;
	}
 

	//**********************************************
	public void setM_szWord(char cWord, double dWordsWidth) {
		m_sbWord.append(cWord);
		addWordWidth(dWordsWidth);
	}
 
	//**********************************************
	public void setM_szWord(char cWord) {
		m_sbWord.append(cWord);
	}

	//**********************************************
	public void setM_szWord(String m_szWord, double dWordsWidth) {
		this.m_sbWord.append(m_szWord);
		addWordWidth(dWordsWidth);
	}

	//**********************************************
	public void setM_szWord(String m_szWord) {
		this.m_sbWord.append(m_szWord);
	}
	
	//**********************************************
	public void setM_szWord(StringBuffer sbWord) {
		m_sbWord = sbWord;
	}

	//**********************************************
	public int getLength() {
		return m_sbWord.length();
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
 
	//**********************************************
	public boolean getM_blExtendedFont() {
		return m_blExtendedFont;
	}
 
	//**********************************************
	public void setM_blExtendedFont(boolean m_blExtendedFont) {
		this.m_blExtendedFont = m_blExtendedFont;
	}
 
	//**********************************************
	public boolean getM_blFugoFlg() {
		return m_blFugoFlg;
	}
 
	//**********************************************
	public void setM_blFugoFlg(boolean m_blFugoFlg) {
		this.m_blFugoFlg = m_blFugoFlg;
	}

	//**********************************************
	public double getM_dWordsWidth() {
		return m_dWordsWidth;
	}

	//**********************************************
	public void setM_dWordsWidth(double m_dWordsWidth) {
		this.m_dWordsWidth = m_dWordsWidth;
	}
	
	//**********************************************
	public void addWordWidth(double dWordsWidth) {
		this.m_dWordsWidth += dWordsWidth;
	}

	//**********************************************
	public Font getM_font() {
		return m_font;
	}
 
	//**********************************************
	public void setM_font(Font m_font) {
		this.m_font = m_font;
	}
 
	public int getM_iWordByte() {
		return m_iWordByte;
	}
 
	//**********************************************
	public void setM_iWordByte(int m_iWordByte) {
		this.m_iWordByte = m_iWordByte;
	}

	//**********************************************
	public double getM_dWordsHight() {
		return m_dWordsHight;
	}

	//**********************************************
	public void setM_dWordsHight(double m_dWordsHight) {
		this.m_dWordsHight = m_dWordsHight;
	}

}
