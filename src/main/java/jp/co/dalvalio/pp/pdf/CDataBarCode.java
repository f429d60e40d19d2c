/*
 * Holds one bar's position and size for barcode drawing, in points with Y measured from the
 * bottom. Setters store values as given without conversion or checks, so callers must convert
 * units first.
 */
package jp.co.dalvalio.pp.pdf;

/*****************************************************************************
					Name    :   CDataBarCode.java
					Note    :   バーコード描画データ（座標はポイント、Ｙは下からの値）
****************************************************************************/
class CDataBarCode {

	private double m_dBarPosX;	// 起点のＸ座標
	/**
	 * The top edge, with Y counted upward from the page bottom, so the bar's lower edge lies at Y
	 * minus the height.
	 */
	private double m_dBarPosY;	// 起点のＹ座標（上端）
	private double m_dBarWidth;	// 幅
	private double m_dBarHeight;	// 高さ

	void setBarPosX(double dBarPosX) {
		m_dBarPosX = dBarPosX;
	}
	double getBarPosX() {
		return m_dBarPosX;
	}
	void setBarPosY(double dBarPosY) {
		m_dBarPosY = dBarPosY;
	}
	double getBarPosY() {
		return m_dBarPosY;
	}
	void setBarWidth(double dBarWidth) {
		m_dBarWidth = dBarWidth;
	}
	double getBarWidth() {
		return m_dBarWidth;
	}
	void setBarHeight(double dBarHeight) {
		m_dBarHeight = dBarHeight;
	}
	double getBarHeight() {
		return m_dBarHeight;
	}
}
