/*
 * Holds one straight line's endpoints, stroke settings and optional arrowheads.
 * CObjectFixForm.readLine fills it, and CObjectLine.drawLine reads every field, including the
 * arrow settings.
 */
package jp.co.dalvalio.pp.pdf;

/*****************************************************************************
					Name    :   CDataLine.java
					Note    :   ライン描画データ（座標はポイント、Ｙは下からの値）
****************************************************************************/
class CDataLine {

	/**
	 * drawLine draws a head at the start for 1 or 3 and at the end for 2 or 3. Any other value
	 * draws no head.
	 */
	private byte m_bLineArrowDirection;	// 矢印方向（0 なし、1 始点、2 終点、3 両端）
	/**
	 * A style of 0 makes drawLine return before drawing anything, arrowheads included.
	 */
	private byte m_bLineStyle;	// ラインのスタイル
	/**
	 * Each colour part is filled from one unsigned byte, so it ranges from 0 to 255.
	 */
	private short m_sLineColorR;	// 線の色R
	private short m_sLineColorG;	// 線の色G
	private short m_sLineColorB;	// 線の色B
	private double m_dLineWidth;	// ラインの幅
	/**
	 * Only 1 gives a filled triangle. Every other value strokes two open barbs.
	 */
	private byte m_bLineArrowType;	// 矢印種別（0 線、1 塗り潰しの三角）
	/**
	 * This is the full opening angle in degrees. drawArrow halves it and tilts one barb each way
	 * from the line.
	 */
	private int m_iLineArrowAngle;	// 矢印の角度
	/**
	 * This is the reach measured along the line from the tip back to the barb ends. Zero or less
	 * draws no head.
	 */
	private double m_dLineArrowLength;	// 矢印の長さ
	private double m_dLineStartPosX;	// スタート位置Ｘ座標
	/**
	 * Both start and end Y values count up from the bottom: each is stored as the form height
	 * minus the value read.
	 */
	private double m_dLineStartPosY;	// スタート位置Ｙ座標
	private double m_dLineEndPosX;	// エンド位置Ｘ座標
	private double m_dLineEndPosY;	// エンド位置Ｙ座標

	void setLineArrowDirection(byte bLineArrowDirection) {
		m_bLineArrowDirection = bLineArrowDirection;
	}
	byte getLineArrowDirection() {
		return m_bLineArrowDirection;
	}
	void setLineStyle(byte bLineStyle) {
		m_bLineStyle = bLineStyle;
	}
	byte getLineStyle() {
		return m_bLineStyle;
	}
	void setLineColorR(short sLineColorR) {
		m_sLineColorR = sLineColorR;
	}
	short getLineColorR() {
		return m_sLineColorR;
	}
	void setLineColorG(short sLineColorG) {
		m_sLineColorG = sLineColorG;
	}
	short getLineColorG() {
		return m_sLineColorG;
	}
	void setLineColorB(short sLineColorB) {
		m_sLineColorB = sLineColorB;
	}
	short getLineColorB() {
		return m_sLineColorB;
	}
	void setLineWidth(double dLineWidth) {
		m_dLineWidth = dLineWidth;
	}
	double getLineWidth() {
		return m_dLineWidth;
	}
	void setLineArrowType(byte bLineArrowType) {
		m_bLineArrowType = bLineArrowType;
	}
	byte getLineArrowType() {
		return m_bLineArrowType;
	}
	void setLineArrowAngle(int iLineArrowAngle) {
		m_iLineArrowAngle = iLineArrowAngle;
	}
	int getLineArrowAngle() {
		return m_iLineArrowAngle;
	}
	void setLineArrowLength(double dLineArrowLength) {
		m_dLineArrowLength = dLineArrowLength;
	}
	double getLineArrowLength() {
		return m_dLineArrowLength;
	}
	void setLineStartPosX(double dLineStartPosX) {
		m_dLineStartPosX = dLineStartPosX;
	}
	double getLineStartPosX() {
		return m_dLineStartPosX;
	}
	void setLineStartPosY(double dLineStartPosY) {
		m_dLineStartPosY = dLineStartPosY;
	}
	double getLineStartPosY() {
		return m_dLineStartPosY;
	}
	void setLineEndPosX(double dLineEndPosX) {
		m_dLineEndPosX = dLineEndPosX;
	}
	double getLineEndPosX() {
		return m_dLineEndPosX;
	}
	void setLineEndPosY(double dLineEndPosY) {
		m_dLineEndPosY = dLineEndPosY;
	}
	double getLineEndPosY() {
		return m_dLineEndPosY;
	}
}
