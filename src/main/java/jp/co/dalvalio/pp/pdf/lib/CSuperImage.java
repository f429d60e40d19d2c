package jp.co.dalvalio.pp.pdf.lib;

import jp.co.dalvalio.pp.pdf.COperationCalculate;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * イメージ関連処理スーパークラス(IPDFLibUseImageDataを使用する)<br>
 */
public class CSuperImage extends CCreateSuper implements IPDFLibUseImageData {

	// ------ [コンストラクタ] ---------------------------------------------
	public CSuperImage(int _iObjectID, CPPSysMgr _sysmgr) {
		super(_iObjectID, _sysmgr);

	}

	// ---------------------------------
	// --- 【各種モードタイプ】 ---
	// ---------------------------------

	/**
	 * イメージモード ファイルが存在しない場合の動作
	 * @return ファイルが存在しない場合の動作
	 */
	protected byte getModeNotImageFile() {
		return getPrintProMode().getM_bMode_Image_NotImageFile();
	}

	// ---------------------------------
	// --- 【処理用】 ---
	// ---------------------------------

	/**
	 * 画像へのファイルパス
	 * @param szImageFilePath 画像へのファイルパス
	 * @return 画像へのファイルパス
	 */
	protected String chgImageFilePathDatV100(String szImageFilePath) {
		// The path is passed through unchanged.
		return szImageFilePath;
	}

	/**
	 * 画像のサイズ（幅）
	 * @param fImageSizeWidth 画像のサイズ（幅）
	 * @return 画像のサイズ（幅）
	 */
	protected double chgImagSizeWidthDatV100(double fImageSizeWidth) {
		return COperationCalculate.TwipsToPoint(fImageSizeWidth);
	}

	/**
	 * 画像のサイズ（高さ）
	 * @param fImageSizeHight 画像のサイズ（高さ）
	 * @return 画像のサイズ（高さ）
	 */
	protected double chgImagSizeHightDatV100(double fImageSizeHight) {
		return COperationCalculate.TwipsToPoint(fImageSizeHight);
	}

	/**
	 * 画像の始点（X座標）
	 * @param PosX 画像の始点（X座標）
	 * @return 画像の始点（X座標）
	 */
	protected double chgImagePosXDatV100(double PosX) {
		return COperationCalculate.TwipsToPoint(PosX);
	}

	/**
	 * 画像の始点（Y座標）
	 * @param PosY 画像の始点（Y座標）
	 * @param dPageSizeHight ページ高さ（下端基準の座標に変換する）
	 * @return 画像の始点（Y座標）
	 */
	protected double chgImagePosYDatV100(double PosY ,double dPageSizeHight) {
		// Measured from the page's bottom edge: Y is subtracted from the page height before
		// conversion. For example, 16000 minus 2500 gives 13500.
		return COperationCalculate.TwipsToPoint(dPageSizeHight-PosY);
	}

}
