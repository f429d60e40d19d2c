package jp.co.dalvalio.pp.pdf.lib;

import jp.co.dalvalio.pp.pdf.COperationCalculate;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * 線描画(スーパクラス ...CreateSuper -続く ) IPDFLibUseLineDataを使用して描画する
 * <p>
 * <b>説明</b><br>
 * <br>
 * <b>使い方</b><br>
 * - 入力チェック・関係処理をここに記述する<br>
 * <br>
 * <b>補足</b><br>
 * - 特になし<br>
 */
public class CSuperLine extends CCreateSuper implements IPDFLibUseLineData {

	//---コンストラクタ---//
	public CSuperLine(int _iObjectID, CPPSysMgr _sysmgr) {

		super(_iObjectID, _sysmgr);
	}

	//---セッター・ゲッター---//

	// -- 各種モードタイプ --//

	/**
	 * 線の線パターンモード
	 * @return 線の線パターンモード
	 */
	protected byte getModeLinePattan() {
		return getPrintProMode().getM_bMode_Line_Pattan();
	}

	/**
	 *  矢印の線パターンモード
	 * @return  矢印の線パターンモード
	 */
	protected byte getModeArrowPattan() {
		return getPrintProMode().getM_bMode_Line_ArrowPattan();
	}

	/**
	 * 線の先端の形モード
	 * @return 線の先端の形モード
	 */
	protected byte getModeLineCap() {
		return getPrintProMode().getM_bMode_Line_Cap();
	}

	// -- 処理用 --//

	/**
	 * 矢印の形態(方向)
	 * @param bLineArrowDirection
	 * @return 矢印の形態(方向)
	 */
	protected byte chgArrowDrtDatV100(byte bLineArrowDirection) {
		// Only 0 to 3 are valid directions. Any other value records error 11000 and falls back to
		// 0.
		switch (bLineArrowDirection) {
			case 0:
				// 変換
				return 0;
			case 1:
				// 変換
				return 1;
			case 2:
				// 変換
				return 2;
			case 3:
				// 変換
				return 3;
			default:
				setErrContents(11000
												,new String[] {this.getClass().getName(),"chgArrowDrtDatV100"});
				return 0;
		}

	}
	/**
	 * 線種
	 * @param bLineStyle 線種
	 * @return 線種
	 */
	protected byte chgLineStyleDatV100(byte bLineStyle) {
		// Unknown line styles fall back to 0 without recording an error, unlike the arrow
		// direction.
		switch (bLineStyle) {
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			default:
				return 0;
		}
	}

	/**
	 * 線のカラー(R)値
	 * @param sLineColorR 線のカラー(R)値
	 * @return 線のカラー(R)値
	 */
	protected short chgLineColorRDatV100(short sLineColorR) {
		return sLineColorR;
	}

	/**
	 * 塗りのタイプ
	 * @param bFillType 塗りのタイプ
	 * @return 塗りのタイプ
	 */
	protected byte chgFillTypeDatV100(byte bFillType) {
		return bFillType;
	}
	/**
	 * 線のカラー(B)値
	 * @param sLineColorB 線のカラー(B)値
	 * @return 線のカラー(B)値
	 */
	protected short chgLineColorBDatV100(short sLineColorB) {
		return sLineColorB;
	}
	/**
	 * 線のカラー(G)値
	 * @param sLineColorG 線のカラー(G)値
	 * @return 線のカラー(G)値
	 */
	protected short chgLineColorGDatV100(short sLineColorG) {
		return sLineColorG;
	}
	/**
	 * 線の太さ
	 * @param dLineWidth 線の太さ
	 * @return 線の太さ
	 */
	protected double chgLineWidthDatV100(double dLineWidth) {
		return COperationCalculate.TwipsToPoint(dLineWidth);
	}
	/**
	 * 矢印の付け根、先端の形状
	 * @param bLineArrowType 矢印の付け根、先端の形状
	 * @return off = 0 / on = 1
	 */
	protected byte chgLineArrowTypeDatV100(byte bLineArrowType) {
		// Any value other than 0 or 1 is treated as 0, which is off.
		switch (bLineArrowType) {
			case 0:
				return 0;
			case 1:
				return 1;
			default:
				return 0;
		}
	}

	/**
	 * 矢印の形態角度(点の開き具合)
	 * @param iLineArrowAngle 矢印の形態
	 * @return 矢印の形態(点の開き具合)
	 */
	protected int chgLineArrowAngleDatV100(int iLineArrowAngle) {
		return iLineArrowAngle;
	}
	/**
	 * 矢印の形態長さ
	 * @param dLineArrowLength
	 * @return 矢印の形態長さ
	 */
	protected double chgLineArrowLengthDatV100(double dLineArrowLength) {
		return COperationCalculate.TwipsToPoint(dLineArrowLength);
	}

	/**
	 * 線の始点（X座標）
	 * @param fLineStartPosX
	 * @return 線の始点（X座標）
	 */
	protected double chgLineLineStartPosXDatV100(double fLineStartPosX) {
		return COperationCalculate.TwipsToPoint(fLineStartPosX);
	}

	/**
	 * 線の始点（Y座標）
	 * @param dLineStartPosY
	 * @param dPageSizeY ページ高さ
	 * @return  線の始点（Y座標）補正後
	 */
	protected double chgLineLineStartPosYDatV100(double dLineStartPosY,double dPageSizeY) {
		// The page height minus Y moves the origin to the bottom edge before the unit conversion,
		// the same as for the end point.
		return COperationCalculate.TwipsToPoint(dPageSizeY-dLineStartPosY);
	}


	/**
	 * 線の終点（X座標）
	 * @param fLineEndPosX
	 * @return 線の終点（X座標）
	 */
	protected double chgLineLineEndPosXDatV100(double fLineEndPosX) {
		return COperationCalculate.TwipsToPoint(fLineEndPosX);
	}

	/**
	 * 線の終点（Y座標）
	 * @param fLineEndPosY
	 * @param dPageSizeY ページ高さ
	 * @return 線の終点（Y座標）
	 */
	protected double chgLineLineEndPosYDatV100(double fLineEndPosY,double dPageSizeY) {
		return COperationCalculate.TwipsToPoint(dPageSizeY-fLineEndPosY);
	}

	/**
	 * 線種の数値的設定
	 *
	 * @param bLineStyle 線種
	 * @param bPrintProMode モード
	 * @param dLineWidth 線幅
	 * @return dLinePattan 線種の設定パターン
	 */
	public double[] calcLinePattern(byte bLineStyle,byte bPrintProMode,double dLineWidth)
	{
		// ----------------------------
		//  変数
		// ----------------------------
		/** 線状の配列 */
		double []dLinePattern;
		/** 線幅（計算値 )	*/
		double dCalcLineWidth = dLineWidth;
		/** 線の間隔開始値 */
		double dLineOffset = 0;
		/** 線の間隔数値  */
		double dLineOffset2 = 0;

		// ---
		// 線種別設定
		// ---
		if(bPrintProMode==2)
		{
			// Mode 2 uses the _PPW tables, and every other mode value uses the _PPFP tables.
			// Styles 0 and 1 and any unknown value use the default pattern.
			switch (bLineStyle)
			{
				case 0:
					// デフォルトとする
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DEFAULT);
					break;
				case 1:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DEFAULT);
					break;
				case 2:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DOTLONG_PPW);
					break;
				case 3:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DOTSHORT_PPW);
					break;
				case 4:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_ONEDOTDASH_PPW);
					break;
				case 5:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_TWODOTDASH_PPW);
					break;
				default:
					// デフォルトとする
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DEFAULT);
					break;
			}
		}
		else
		{
			switch (bLineStyle)
			{
				case 0:
					// デフォルトとする
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DEFAULT);
					break;
				case 1:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DEFAULT);
					break;
				case 2:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DOTLONG_PPFP);
					break;
				case 3:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DOTSHORT_PPFP);
					break;
				case 4:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_ONEDOTDASH_PPFP);
					break;
				case 5:
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_TWODOTDASH_PPFP);
					break;
				default:
					// デフォルトとする
					dLinePattern =copyPattarnData(LINESTYLE_PATTERN_DEFAULT);
					break;
			}
		}

		// ---
		// 線幅によるパターン設定
		// ---

		// 線幅1以下はパターンをそのまま使用
		if(dCalcLineWidth<=1)
			return dLinePattern;

		// ---
		// 線幅に合わせてパターンを拡大する
		// ---
		dLineOffset = 0;
		dLineOffset2 = 0;
		// Both offsets stay 0, so each entry is simply multiplied by the line width. For example,
		// width 2.5 turns {4, 2} into {10, 5}.
		for (int i=0;i<dLinePattern.length;i++){

			// Even indices hold dash lengths and odd indices hold gap lengths.
			if(i%2==0)// 偶数の場合(実線　0,2,4,6…)
			{
				dLinePattern[i] = (dLinePattern[i]*dCalcLineWidth)-(dLineOffset*dCalcLineWidth);
			}
			else// 奇数の場合 (空白線　1,3,5,7…)
			{
				dLinePattern[i] =  (dLinePattern[i]*dCalcLineWidth)+(dLineOffset2*dCalcLineWidth);
			}

		}


		return dLinePattern;
	}



	/**
	 * 線種パターン定義のコピーを作成する
	 * @param dPattarnData 参照データ
	 * @return　コピーデータ
	 */
	private double [] copyPattarnData(double [] dPattarnData) {
		// A fresh array is needed because calcLinePattern scales the entries in place. Scaling the
		// shared constant would change every later pattern.
		double []dCopyData = new double[dPattarnData.length];
		for(int i=0;i<dPattarnData.length;i++)
		{
			double dData=dPattarnData[i];
			dCopyData[i] = dData;
		}
		return dCopyData;
	}

}
