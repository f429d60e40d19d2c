/*
 * Holds one rectangle's border, fill, position, size and per-corner settings, filled by
 * CObjectFixForm.readRect. The form hands it to CObjectRect.drawRect only when both width and
 * height are above zero.
 */
package jp.co.dalvalio.pp.pdf;

/*****************************************************************************
					Name    :   CDataRect.java
					Note    :   四角形描画データ（座標はポイント、Ｙは下からの値）
****************************************************************************/
class CDataRect {

	private byte m_bRectLineStyle;	// ラインのスタイル
	/**
	 * The border colour parts are each filled from one unsigned byte, so each ranges from 0 to
	 * 255.
	 */
	private short m_sRectLineColorR;	// 線の色R
	private short m_sRectLineColorG;	// 線の色G
	private short m_sRectLineColorB;	// 線の色B
	/**
	 * The border width is a converted stream value, like every length in this record.
	 */
	private double m_dRectLineWidth;	// ラインの幅
	private byte m_bRectFillType;	// 塗潰し種別
	/**
	 * The fill colour parts also come from unsigned bytes, so each ranges from 0 to 255.
	 */
	private short m_sRectFillColorR;	// 塗潰しの色R
	private short m_sRectFillColorG;	// 塗潰しの色G
	private short m_sRectFillColorB;	// 塗潰しの色B
	private double m_dRectPosX;	// 左上のＸ座標
	/**
	 * This is the top edge counted from the bottom, so the rectangle reaches down from here by its
	 * height. A form height of 842 and a read value of 100 give 742.
	 */
	private double m_dRectPosY;	// 左上のＹ座標
	private double m_dRectWidth;	// 幅
	private double m_dRectHeight;	// 高さ
	/**
	 * The four corner bytes are read in the order left-top, right-top, left-bottom, right-bottom,
	 * one byte each, and stored unchanged.
	 */
	private byte m_bRectKadoLT;	// 左上角の角処理
	private byte m_bRectKadoRT;	// 右上角の角処理
	private byte m_bRectKadoLB;	// 左下角の角処理
	private byte m_bRectKadoRB;	// 右下角の角処理
	/**
	 * The reader stores half of the converted stream value here, so a converted value of 20 is
	 * stored as 10.
	 */
	private double m_dRectCircleWidth;	// 角処理を行う円の半径

	void setRectLineStyle(byte bRectLineStyle) {
		m_bRectLineStyle = bRectLineStyle;
	}
	byte getRectLineStyle() {
		return m_bRectLineStyle;
	}
	void setRectLineColorR(short sRectLineColorR) {
		m_sRectLineColorR = sRectLineColorR;
	}
	short getRectLineColorR() {
		return m_sRectLineColorR;
	}
	void setRectLineColorG(short sRectLineColorG) {
		m_sRectLineColorG = sRectLineColorG;
	}
	short getRectLineColorG() {
		return m_sRectLineColorG;
	}
	void setRectLineColorB(short sRectLineColorB) {
		m_sRectLineColorB = sRectLineColorB;
	}
	short getRectLineColorB() {
		return m_sRectLineColorB;
	}
	void setRectLineWidth(double dRectLineWidth) {
		m_dRectLineWidth = dRectLineWidth;
	}
	double getRectLineWidth() {
		return m_dRectLineWidth;
	}
	void setRectFillType(byte bRectFillType) {
		m_bRectFillType = bRectFillType;
	}
	byte getRectFillType() {
		return m_bRectFillType;
	}
	void setRectFillColorR(short sRectFillColorR) {
		m_sRectFillColorR = sRectFillColorR;
	}
	short getRectFillColorR() {
		return m_sRectFillColorR;
	}
	void setRectFillColorG(short sRectFillColorG) {
		m_sRectFillColorG = sRectFillColorG;
	}
	short getRectFillColorG() {
		return m_sRectFillColorG;
	}
	void setRectFillColorB(short sRectFillColorB) {
		m_sRectFillColorB = sRectFillColorB;
	}
	short getRectFillColorB() {
		return m_sRectFillColorB;
	}
	void setRectPosX(double dRectPosX) {
		m_dRectPosX = dRectPosX;
	}
	double getRectPosX() {
		return m_dRectPosX;
	}
	void setRectPosY(double dRectPosY) {
		m_dRectPosY = dRectPosY;
	}
	double getRectPosY() {
		return m_dRectPosY;
	}
	void setRectWidth(double dRectWidth) {
		m_dRectWidth = dRectWidth;
	}
	double getRectWidth() {
		return m_dRectWidth;
	}
	void setRectHeight(double dRectHeight) {
		m_dRectHeight = dRectHeight;
	}
	double getRectHeight() {
		return m_dRectHeight;
	}
	void setRectKadoLT(byte bRectKadoLT) {
		m_bRectKadoLT = bRectKadoLT;
	}
	byte getRectKadoLT() {
		return m_bRectKadoLT;
	}
	void setRectKadoRT(byte bRectKadoRT) {
		m_bRectKadoRT = bRectKadoRT;
	}
	byte getRectKadoRT() {
		return m_bRectKadoRT;
	}
	void setRectKadoLB(byte bRectKadoLB) {
		m_bRectKadoLB = bRectKadoLB;
	}
	byte getRectKadoLB() {
		return m_bRectKadoLB;
	}
	void setRectKadoRB(byte bRectKadoRB) {
		m_bRectKadoRB = bRectKadoRB;
	}
	byte getRectKadoRB() {
		return m_bRectKadoRB;
	}
	void setRectCircleWidth(double dRectCircleWidth) {
		m_dRectCircleWidth = dRectCircleWidth;
	}
	double getRectCircleWidth() {
		return m_dRectCircleWidth;
	}
}
