package jp.co.dalvalio.pp.pdf.lib;

import jp.co.dalvalio.pp.pdf.COperationCalculate;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * 円描画(CPPFPWin--)用 IPDFLibUseCircleDataを使用して描画する
 * <p>
 * <b>説明</b><br>
 * <br>
 * <b>使い方</b><br>
 * - 入力チェック・関係処理をここに記述する<br>
 * <br>
 * <b>補足</b><br>
 * - 特になし<br>
 */
public class CSuperCircle extends CSuperRect implements IPDFLibUseCircleData {

	// ------ [コンストラクタ] ---------------------------------------------
	public CSuperCircle(int _iObjectID, CPPSysMgr _sysmgr) {

		super(_iObjectID, _sysmgr);
	}

	// ---------------------------------
	// --- 【各種モードタイプ】 ---
	// ---------------------------------

	/**
	 * 円の線パターンモード 取得
	 * @return 線パターンモード
	 */
	protected byte getModeCircleLinePattan() {
		return getPrintProMode().getM_bMode_Circle_LinePattan();
	}

	// ---------------------------------
	// --- 【処理用】 ---
	// ---------------------------------

	/**
	 * 線の太さ
	 * @param dlineWidth 線の太さ
	 * @return 線の太さ
	 */
	protected double chgCircleLineWidthDatV100(double dlineWidth) {
		return COperationCalculate.TwipsToPoint(dlineWidth);
	}
	/**
	 * 円の中心位置(X位置)
	 * @param dCenterPosX
	 * @return
	 */
	protected double chgCircleCenterPosXDatV100(double dCenterPosX) {
		return COperationCalculate.TwipsToPoint(dCenterPosX);
	}

	/**
	 * 円の中心位置(Y位置)
	 * @param dCenterPosY 中心位置(Y位置)
	 * @param dPageSizeHight ページ高さ（下端基準の座標に変換する）
	 * @return
	 */
	protected double chgCircleCenterPosYDatV100(
												double dCenterPosY, double dPageSizeHight)
	{
		// The page height minus Y moves the origin to the bottom edge before conversion. For
		// example, height 16000 and Y 4000 give 12000 in the input unit.
		return COperationCalculate.TwipsToPoint(dPageSizeHight-dCenterPosY);
	}

	/**
	 * 円の半径幅
	 * @param dRadiusWidth
	 * @return
	 */
	protected double chgCircleRadiusWidthDatV100(double dRadiusWidth) {
		// The width and height radii are converted separately, so an ellipse keeps its two axes.
		return COperationCalculate.TwipsToPoint(dRadiusWidth);
	}
	/**
	 * 楕円の半径高さ
	 * @param dRadiusHight
	 * @return
	 */
	protected double chgCircleRadiusHightDatV100(double dRadiusHight) {
		return COperationCalculate.TwipsToPoint(dRadiusHight);
	}

}
