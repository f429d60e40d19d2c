/*
 * Holds the drawing settings for one ellipse as plain fields with package-private getters and
 * setters. CObjectFixForm.readCircle fills it, and the form reads it back each time it is placed
 * on a page. No setter checks its input, so every range rule lives with the code that reads the
 * stream and the code that draws.
 */
package jp.co.dalvalio.pp.pdf;

/*****************************************************************************
					Name    :   CDataCircle.java
					Note    :   円描画データ（座標はポイント、Ｙは下からの値）
****************************************************************************/
class CDataCircle {

	private byte m_bCircleLineStyle;	// ラインのスタイル
	/**
	 * The three line colour parts are each filled from one unsigned byte, so each holds 0 to 255.
	 * A short can hold that whole range, which a Java byte cannot.
	 */
	private short m_sCircleLineColorR;	// 線の色R
	private short m_sCircleLineColorG;	// 線の色G
	private short m_sCircleLineColorB;	// 線の色B
	/**
	 * This is a converted stream value, set the same way as the position and size fields.
	 */
	private double m_dCircleLineWidth;	// ラインの幅
	/**
	 * The fill type is read as a signed byte and stored unchanged.
	 */
	private byte m_bCircleFillType;	// 塗潰し種別
	/**
	 * The fill colour parts are also filled from unsigned bytes and range from 0 to 255.
	 */
	private short m_sCircleFillColorR;	// 塗潰しの色R
	private short m_sCircleFillColorG;	// 塗潰しの色G
	private short m_sCircleFillColorB;	// 塗潰しの色B
	/**
	 * The centre Y is already counted up from the bottom: the reader stores the form height minus
	 * the value read, so 842 and 100 give 742.
	 */
	private double m_dCirclePosX;	// 中心位置Ｘ座標
	private double m_dCirclePosY;	// 中心位置Ｙ座標
	/**
	 * Both diameters are twice the radii read from the stream, so a converted radius of 30 gives
	 * 60. The form skips drawing unless both diameters are above zero.
	 */
	private double m_dCircleWidth;	// 横の直径
	private double m_dCircleHeight;	// 縦の直径

	void setCircleLineStyle(byte bCircleLineStyle) {
		m_bCircleLineStyle = bCircleLineStyle;
	}
	byte getCircleLineStyle() {
		return m_bCircleLineStyle;
	}
	void setCircleLineColorR(short sCircleLineColorR) {
		m_sCircleLineColorR = sCircleLineColorR;
	}
	short getCircleLineColorR() {
		return m_sCircleLineColorR;
	}
	void setCircleLineColorG(short sCircleLineColorG) {
		m_sCircleLineColorG = sCircleLineColorG;
	}
	short getCircleLineColorG() {
		return m_sCircleLineColorG;
	}
	void setCircleLineColorB(short sCircleLineColorB) {
		m_sCircleLineColorB = sCircleLineColorB;
	}
	short getCircleLineColorB() {
		return m_sCircleLineColorB;
	}
	void setCircleLineWidth(double dCircleLineWidth) {
		m_dCircleLineWidth = dCircleLineWidth;
	}
	double getCircleLineWidth() {
		return m_dCircleLineWidth;
	}
	void setCircleFillType(byte bCircleFillType) {
		m_bCircleFillType = bCircleFillType;
	}
	byte getCircleFillType() {
		return m_bCircleFillType;
	}
	void setCircleFillColorR(short sCircleFillColorR) {
		m_sCircleFillColorR = sCircleFillColorR;
	}
	short getCircleFillColorR() {
		return m_sCircleFillColorR;
	}
	void setCircleFillColorG(short sCircleFillColorG) {
		m_sCircleFillColorG = sCircleFillColorG;
	}
	short getCircleFillColorG() {
		return m_sCircleFillColorG;
	}
	void setCircleFillColorB(short sCircleFillColorB) {
		m_sCircleFillColorB = sCircleFillColorB;
	}
	short getCircleFillColorB() {
		return m_sCircleFillColorB;
	}
	void setCirclePosX(double dCirclePosX) {
		m_dCirclePosX = dCirclePosX;
	}
	double getCirclePosX() {
		return m_dCirclePosX;
	}
	void setCirclePosY(double dCirclePosY) {
		m_dCirclePosY = dCirclePosY;
	}
	double getCirclePosY() {
		return m_dCirclePosY;
	}
	void setCircleWidth(double dCircleWidth) {
		m_dCircleWidth = dCircleWidth;
	}
	double getCircleWidth() {
		return m_dCircleWidth;
	}
	void setCircleHeight(double dCircleHeight) {
		m_dCircleHeight = dCircleHeight;
	}
	double getCircleHeight() {
		return m_dCircleHeight;
	}
}
