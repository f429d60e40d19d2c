/*
 * Holds the file path, size and lower-left position of one placed image. CObjectFixForm.readImage
 * sets it and CObjectImage.drawImage consumes it.
 */
package jp.co.dalvalio.pp.pdf;

/*****************************************************************************
					Name    :   CDataImage.java
					Note    :   画像配置描画データ（座標はポイント、Ｙは下からの値）
****************************************************************************/
class CDataImage {

	/**
	 * The form draws the image only when a file exists at this path and both sizes are above zero.
	 */
	private String m_szImageFilePath;	// 画像ファイルパス
	private double m_dImageSizeX;	// 画像矩形領域の幅
	private double m_dImageSizeY;	// 画像矩形領域の高さ
	private double m_dImagePosX;	// 左下のＸ座標
	/**
	 * This is the bottom edge, not the top: the reader subtracts both the top offset and the
	 * height from the form height, so 842 - 100 - 50 = 692.
	 */
	private double m_dImagePosY;	// 左下のＹ座標

	void setImageFilePath(String szImageFilePath) {
		m_szImageFilePath = szImageFilePath;
	}
	String getImageFilePath() {
		return m_szImageFilePath;
	}
	void setImageSizeX(double dImageSizeX) {
		m_dImageSizeX = dImageSizeX;
	}
	double getImageSizeX() {
		return m_dImageSizeX;
	}
	void setImageSizeY(double dImageSizeY) {
		m_dImageSizeY = dImageSizeY;
	}
	double getImageSizeY() {
		return m_dImageSizeY;
	}
	void setImagePosX(double dImagePosX) {
		m_dImagePosX = dImagePosX;
	}
	double getImagePosX() {
		return m_dImagePosX;
	}
	void setImagePosY(double dImagePosY) {
		m_dImagePosY = dImagePosY;
	}
	double getImagePosY() {
		return m_dImagePosY;
	}
}
