package jp.co.dalvalio.pp.pdf.lib.itext;

import java.awt.Color;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CSuperRect;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100DataRect;

/** ＰＤＦ矩形データを読み、iText形式へ変換するクラス */
class CCreateiTextRectData extends CSuperRect {

	/** クラスＩＤ */
	public static final int m_iObjectID = 0x04;

	/** Line Edge (byte) */
	private byte m_bLineEdge = 2;
	/** Line Style (byte) */
	private byte m_bLineStyle = 0;
	/** Line Pattern (double[]) */
    private double [] m_dLinePattern = null;
	/** Line Pattern Phase (double) */
    private double m_dPhase = 0;
	/** Line Color Red (short) */
    private short m_sLineColorR = 0;
	/** Line Color Green (short) */
    private short m_sLineColorG = 0;
	/** Line Color Blue (short) */
    private short m_sLineColorB = 0;
	/** Fill Color Red (short) */
    private short m_sFillColorR = 0;
	/** Fill Color Green (short) */
    private short m_sFillColorG = 0;
	/** Fill Color Blue (short) */
    private short m_sFillColorB = 0;
	/** Fill Type (byte) */
    private byte m_bFillType = 0;
	/** Line Width (double) */
    private double m_dLineWidth = 0;
	/** Left Uppder Position X (double) */
    private double m_dLeftUpperPosX = 0;
	/** Left Uppder Position Y (double) */
    private double m_dLeftUpperPosY = 0;
	/** Box Width (double) */
    private double m_dBoxWidth = 0;
	/** Box Hight (double) */
    private double m_dBoxHight = 0;
	/** Radius Width (double) */
    private double m_dRadiusWidth = 0;
	/** Radius Hight (double) */
    private double m_dRadiusHight = 0;
	/** Kado Left Top (byte) */
    private byte m_bRectKadoLT = 0;
	/** Kado Right Top (byte) */
    private byte m_bRectKadoRT = 0;
	/** Kado Left Bottom (byte) */
    private byte m_bRectKadoLB = 0;
	/** Kado Right Bottom (byte) */
    private byte m_bRectKadoRB = 0;
    /** iText用矩形オブジェクト */
    private CiTextLibCoordinateOfRectLine [] boxLine = null;

	/**
	 * コンストラクタ
	 *
	 * @param ppsysmgr CPPSysMgr
	 */
	public CCreateiTextRectData(CPPSysMgr ppsysmgr) {

		super(m_iObjectID, ppsysmgr);
	}

	/**
	 * DATファイルから読み込んだ矩形情報を計算するメソッド
	 *
	 * @param datrect 読み込んだ矩形情報
	 * @param dPageSizeX ページサイズ（横）
	 * @param dPageSizeY ページサイズ（縦）
	 * @return 成功:true、エラー:false
	 */
	public boolean calcDatFileV100Rect(CDatFileV100DataRect datrect, double dPageSizeX, double dPageSizeY) {

		// 入力パラメータエラー判断
		if ((datrect == null) || (datrect.getSccessFlg() == false)
				|| (dPageSizeX == 0) || (dPageSizeY == 0)) {
			// This rejects a null record, a record whose success flag is false, and a page width
			// or height of exactly zero; negative sizes pass. No field of this object changes
			// before this return.
			logout("Incorrect parameter", (byte) 5,
					new String[] { getClass().getName(), "calcDatFileV100Rect" });
			return false;
		}

		try {

			// 塗り種別判断
			setM_bFillType(chgFillTypeDatV100(datrect.getbRectFillType()));

			// 塗り色判断
			setM_sFillColorR(getFillColor(
					getM_bFillType(),
					chgLineColorRDatV100(datrect.getsRectFillColorR())));
			// The fill type must already be set, because each colour component is decided from it.
			// The order among red, blue and green has no effect.
			setM_sFillColorB(getFillColor(
					getM_bFillType(),
					chgLineColorBDatV100(datrect.getsRectFillColorB())));
			setM_sFillColorG(getFillColor(
					getM_bFillType(),
					chgLineColorGDatV100(datrect.getsRectFillColorG())));

			// 線幅の算出
			setm_dLineWidth(chgLineWidthDatV100(datrect.getdRectLineWidth(),
					datrect.getdRectWidth(), datrect.getdRectHeight()));

			// 線種判断
			setM_bLineStyle(chgLineStyleDatV100(datrect.getbRectLineStyle()));

			// 線種を描画時のパターンに変換
			setm_dLinePattern(calcLinePattern(
					getM_bLineStyle(),
					getModeRectLinePattan(),
					getm_dLineWidth()));

			// 線色を設定
			if (getM_bLineStyle() == 0) {

				// Line style 0 takes the fill colour as its line colour, so the fill colours above
				// must be computed first.
				setM_sLineColorR(getM_sFillColorR());
				setM_sLineColorB(getM_sFillColorB());
				setM_sLineColorG(getM_sFillColorG());
			} else {

				setM_sLineColorR(chgLineColorRDatV100(datrect.getsRectLineColorR()));
				setM_sLineColorB(chgLineColorBDatV100(datrect.getsRectLineColorB()));
				setM_sLineColorG(chgLineColorGDatV100(datrect.getsRectLineColorG()));
			}

			// 矩形の左上の座標をiText用にする
			setm_dLeftUpperPosX(chgBoxLeftUpperPosXDatV100(datrect.getdRectPosX()));
			// Only Y needs the page height, to turn the top position into the bottom-up
			// coordinates used for drawing.
			setm_dLeftUpperPosY(chgBoxLeftUpperPosYDatV100(datrect.getdRectPosY(), dPageSizeY));

			// 矩形の幅と高さをiText用にする
			setm_dBoxWidth(chgBoxWidthDatV100(datrect.getdRectWidth()));
			setm_dBoxHight(chgBoxHightDatV100(datrect.getdRectHeight()));

			// 角丸の半径の算出
			setm_dRadiusWidth(chgRadiusWidthDatV100(datrect.getdRectCircleWidth()));
			setm_dRadiusHight(chgRadiusHightDatV100(datrect.getdRectCircleWidth()));

			// 矩形の角情報をiText用にする
			setM_bRectKadoLB(chgRectKadoLBDatV100(datrect.getbRectKadoLB()));
			setM_bRectKadoLT(chgRectKadoLTDatV100(datrect.getbRectKadoLT()));
			setM_bRectKadoRB(chgRectKadoRBDatV100(datrect.getbRectKadoRB()));
			setM_bRectKadoRT(chgRectKadoRTDatV100(datrect.getbRectKadoRT()));

			// 線種判断
			if (getM_bLineStyle() == 1) {

				// This forces the sharp-corner branch for line style 1, whatever edge value was
				// set before the call. For other styles the field keeps its previous value, which
				// starts at 2.
				setM_bLineEdge((byte) 2);
			}

			logout("LineStyle     = " + getM_bLineStyle(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("LineWidth     = " + getm_dLineWidth(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			// Only the first entry of the pattern is logged. A null or empty pattern makes this
			// throw, and the catch below turns that into a false return.
			logout("LinePattern   = " + getm_dLinePattern()[0], (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("LineColorR    = " + getM_sLineColorR(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("LineColorG    = " + getM_sLineColorG(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("LineColorB    = " + getM_sLineColorB(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("FillType      = " + getM_bFillType(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("FillColorR    = " + getM_sFillColorR(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("FillColorG    = " + getM_sFillColorG(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("FillColorB    = " + getM_sFillColorB(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("LeftUpperPosX = " + getm_dLeftUpperPosX(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("LeftUpperPosY = " + getm_dLeftUpperPosY(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("BoxWidth      = " + getm_dBoxWidth(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("BoxHight      = " + getm_dBoxHight(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("RadiusWidth   = " + getm_dRadiusHight(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("RectKadoLB    = " + getM_bRectKadoLB(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("RectKadoLT    = " + getM_bRectKadoLT(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("RectKadoRB    = " + getM_bRectKadoRB(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });
			logout("RectKadoRT    = " + getM_bRectKadoRT(), (byte) 5, new String[] { getClass().getName(), "calcDatFileV100Rect" });

			// Half the line width. A PDF stroke is centred on its path, so pulling each edge
			// inward by this much keeps the outer edge of the stroke on the box bounds. Example:
			// width 2 gives 1, so a box at X 10 with width 100 is traced from X 11 to X 109.
			double fPosOffset = getm_dLineWidth()/2;	// 位置補正値

			// 角丸半径計算
			double [] fCircleRadius = calcCircleRadius(getm_dRadiusWidth(),
													getm_dRadiusHight(),
													getm_dBoxWidth(),
													getm_dBoxHight());

			// 矩形の各座標を計算する
			double fBoxLowLeftX 	= getm_dLeftUpperPosX() + fPosOffset;
			// The stored Y is the top edge with Y growing upward, so the bottom is the top minus
			// the height. Example: top 700, height 50 and line width 2 give a traced bottom of 651
			// and a traced top of 699.
			double fBoxLowLeftY 	= getm_dLeftUpperPosY() - getm_dBoxHight() + fPosOffset;
			double fBoxUpperRightX	= getm_dLeftUpperPosX() + getm_dBoxWidth() - fPosOffset;
			double fBoxUpperRightY	= getm_dLeftUpperPosY() - fPosOffset;

			// A new array replaces the previous one on every call. It is assigned before the
			// segments are filled, so if an exception follows, getBoxLine returns a partly filled
			// array even though this method returns false.
			boxLine = new CiTextLibCoordinateOfRectLine[4];

			// With edge 1 every corner gets a curve: rounded corners use the computed radius and
			// the others a small arc of a quarter line width. Any other value leaves unrounded
			// corners as sharp points with no curve flag. Line style 1 always reaches the else
			// branch because of the assignment above.
			if (getM_bLineEdge() == 1) {

				boxLine[0] = new CiTextLibCoordinateOfRectLine();

				// This is the arc radius for corners without rounding in the edge-1 branch.
				// Example: line width 4 gives 1.
				double fTopCircleRadius = getm_dLineWidth()/4;

				// A corner flag of 1 means rounded. Every other value leaves that corner without
				// the computed radius.
				if (getM_bRectKadoRB() == 1) {
					// 第１曲線設定：右下角丸あり
					boxLine[0].setbCurveFlg(true);
					// The bottom-right corner curves from the bottom edge up to the right edge,
					// and each control point is pulled toward the corner by the Bézier offset.
					// Example: radius 10 starts 10 left of the right edge, puts the control points
					// about 4.477 from the corner along each edge, and ends 10 above the bottom.
					boxLine[0].setm_dCurveStartPosX(fBoxUpperRightX - fCircleRadius[0]);
					boxLine[0].setm_dCurveStartPosY(fBoxLowLeftY);
					boxLine[0].setm_dBezierFirstX(fBoxUpperRightX - fCircleRadius[0] + calcBejePos(fCircleRadius[1]));
					boxLine[0].setm_dBezierFirstY(fBoxLowLeftY);
					boxLine[0].setm_dBezierSecontX(fBoxUpperRightX);
					boxLine[0].setm_dBezierSecontY(fBoxLowLeftY + fCircleRadius[1] - calcBejePos(fCircleRadius[0]));
					boxLine[0].setm_dEndPosX(fBoxUpperRightX);
					boxLine[0].setm_dEndPosY(fBoxLowLeftY + fCircleRadius[1]);
				} else {
					// 第１曲線設定：右下角丸なし
					boxLine[0].setbCurveFlg(true);
					boxLine[0].setm_dCurveStartPosX(fBoxUpperRightX - fTopCircleRadius);
					boxLine[0].setm_dCurveStartPosY(fBoxLowLeftY);
					boxLine[0].setm_dBezierFirstX(fBoxUpperRightX - fTopCircleRadius + calcBejePos(fTopCircleRadius));
					boxLine[0].setm_dBezierFirstY(fBoxLowLeftY);
					boxLine[0].setm_dBezierSecontX(fBoxUpperRightX);
					boxLine[0].setm_dBezierSecontY(fBoxLowLeftY + fTopCircleRadius - calcBejePos(fTopCircleRadius));
					boxLine[0].setm_dEndPosX(fBoxUpperRightX);
					boxLine[0].setm_dEndPosY(fBoxLowLeftY + fTopCircleRadius);
				}

				// 第２直線設定：右
				boxLine[1] = new CiTextLibCoordinateOfRectLine();
				// Each segment starts where the previous one ended, so the four segments form one
				// continuous outline. The order is bottom-right corner, right side, top-right
				// corner, top, top-left corner, left side, bottom-left corner, and back along the
				// bottom.
				boxLine[1].setm_dStartPosX(boxLine[0].getm_dEndPosX());
				boxLine[1].setm_dStartPosY(boxLine[0].getm_dEndPosY());

				if (getM_bRectKadoRT() == 1) {
					// 第２曲線設定：右上角丸あり
					boxLine[1].setbCurveFlg(true);
					boxLine[1].setm_dCurveStartPosX(fBoxUpperRightX);
					boxLine[1].setm_dCurveStartPosY(fBoxUpperRightY - fCircleRadius[1]);
					boxLine[1].setm_dBezierFirstX(fBoxUpperRightX);
					boxLine[1].setm_dBezierFirstY(fBoxUpperRightY - fCircleRadius[1] + calcBejePos(fCircleRadius[0]));
					boxLine[1].setm_dBezierSecontX(fBoxUpperRightX - fCircleRadius[0] + calcBejePos(fCircleRadius[1]));
					boxLine[1].setm_dBezierSecontY(fBoxUpperRightY);
					boxLine[1].setm_dEndPosX(fBoxUpperRightX - fCircleRadius[0]);
					boxLine[1].setm_dEndPosY(fBoxUpperRightY);
				} else {
					// 第２曲線設定：右上角丸なし
					boxLine[1].setbCurveFlg(true);
					boxLine[1].setm_dCurveStartPosX(fBoxUpperRightX);
					boxLine[1].setm_dCurveStartPosY(fBoxUpperRightY - fTopCircleRadius);
					boxLine[1].setm_dBezierFirstX(fBoxUpperRightX);
					boxLine[1].setm_dBezierFirstY(fBoxUpperRightY - fTopCircleRadius + calcBejePos(fTopCircleRadius));
					boxLine[1].setm_dBezierSecontX(fBoxUpperRightX - fTopCircleRadius + calcBejePos(fTopCircleRadius));
					boxLine[1].setm_dBezierSecontY(fBoxUpperRightY);
					boxLine[1].setm_dEndPosX(fBoxUpperRightX - fTopCircleRadius);
					boxLine[1].setm_dEndPosY(fBoxUpperRightY);
				}

				// 第３直線設定：上
				boxLine[2] = new CiTextLibCoordinateOfRectLine();
				boxLine[2].setm_dStartPosX(boxLine[1].getm_dEndPosX());
				boxLine[2].setm_dStartPosY(boxLine[1].getm_dEndPosY());

				if (getM_bRectKadoLT() == 1) {
					// 第３曲線設定：左上角丸あり
					boxLine[2].setbCurveFlg(true);
					boxLine[2].setm_dCurveStartPosX(fBoxLowLeftX + fCircleRadius[0]);
					boxLine[2].setm_dCurveStartPosY(fBoxUpperRightY);
					boxLine[2].setm_dBezierFirstX(fBoxLowLeftX + fCircleRadius[0] - calcBejePos(fCircleRadius[1]));
					boxLine[2].setm_dBezierFirstY(fBoxUpperRightY);
					boxLine[2].setm_dBezierSecontX(fBoxLowLeftX);
					boxLine[2].setm_dBezierSecontY(fBoxUpperRightY - fCircleRadius[1] + calcBejePos(fCircleRadius[0]));
					boxLine[2].setm_dEndPosX(fBoxLowLeftX);
					boxLine[2].setm_dEndPosY(fBoxUpperRightY - fCircleRadius[1]);
				} else {
					// 第３曲線設定：左上角丸なし
					boxLine[2].setbCurveFlg(true);
					boxLine[2].setm_dCurveStartPosX(fBoxLowLeftX + fTopCircleRadius);
					boxLine[2].setm_dCurveStartPosY(fBoxUpperRightY);
					boxLine[2].setm_dBezierFirstX(fBoxLowLeftX + fTopCircleRadius - calcBejePos(fTopCircleRadius));
					boxLine[2].setm_dBezierFirstY(fBoxUpperRightY);
					boxLine[2].setm_dBezierSecontX(fBoxLowLeftX);
					boxLine[2].setm_dBezierSecontY(fBoxUpperRightY - fTopCircleRadius + calcBejePos(fTopCircleRadius));
					boxLine[2].setm_dEndPosX(fBoxLowLeftX);
					boxLine[2].setm_dEndPosY(fBoxUpperRightY - fTopCircleRadius);
				}

				// 第４直線設定：左
				boxLine[3] = new CiTextLibCoordinateOfRectLine();
				boxLine[3].setm_dStartPosX(boxLine[2].getm_dEndPosX());
				boxLine[3].setm_dStartPosY(boxLine[2].getm_dEndPosY());

				if (getM_bRectKadoLB() == 1) {
					// 第４曲線設定：左下角丸あり
					boxLine[3].setbCurveFlg(true);
					boxLine[3].setm_dCurveStartPosX(fBoxLowLeftX);
					boxLine[3].setm_dCurveStartPosY(fBoxLowLeftY + fCircleRadius[1]);
					boxLine[3].setm_dBezierFirstX(fBoxLowLeftX);
					boxLine[3].setm_dBezierFirstY(fBoxLowLeftY + fCircleRadius[1] - calcBejePos(fCircleRadius[0]));
					boxLine[3].setm_dBezierSecontX(fBoxLowLeftX + fCircleRadius[0] - calcBejePos(fCircleRadius[1]));
					boxLine[3].setm_dBezierSecontY(fBoxLowLeftY);
					boxLine[3].setm_dEndPosX(fBoxLowLeftX + fCircleRadius[0]);
					boxLine[3].setm_dEndPosY(fBoxLowLeftY);
				} else {
					// 第４曲線設定：左下角丸なし
					boxLine[3].setbCurveFlg(true);
					boxLine[3].setm_dCurveStartPosX(fBoxLowLeftX);
					boxLine[3].setm_dCurveStartPosY(fBoxLowLeftY + fTopCircleRadius);
					boxLine[3].setm_dBezierFirstX(fBoxLowLeftX);
					boxLine[3].setm_dBezierFirstY(fBoxLowLeftY + fTopCircleRadius - calcBejePos(fTopCircleRadius));
					boxLine[3].setm_dBezierSecontX(fBoxLowLeftX + fTopCircleRadius - calcBejePos(fTopCircleRadius));
					boxLine[3].setm_dBezierSecontY(fBoxLowLeftY);
					boxLine[3].setm_dEndPosX(fBoxLowLeftX + fTopCircleRadius);
					boxLine[3].setm_dEndPosY(fBoxLowLeftY);
				}

				// Segment 0 starts where segment 3 ends, so this can only be set once segment 3 is
				// built. It closes the outline.
				boxLine[0].setm_dStartPosX(boxLine[3].getm_dEndPosX());
				boxLine[0].setm_dStartPosY(boxLine[3].getm_dEndPosY());
			} else {

				// 第１直線設定：下
				boxLine[0] = new CiTextLibCoordinateOfRectLine();

				if (getM_bRectKadoRB() == 1) {
					// 第１曲線設定：右下角丸あり
					boxLine[0].setbCurveFlg(true);
					// These corner curves match the edge-1 branch. Only the unrounded corners
					// differ.
					boxLine[0].setm_dCurveStartPosX(fBoxUpperRightX - fCircleRadius[0]);
					boxLine[0].setm_dCurveStartPosY(fBoxLowLeftY);
					boxLine[0].setm_dBezierFirstX(fBoxUpperRightX - fCircleRadius[0] + calcBejePos(fCircleRadius[1]));
					boxLine[0].setm_dBezierFirstY(fBoxLowLeftY);
					boxLine[0].setm_dBezierSecontX(fBoxUpperRightX);
					boxLine[0].setm_dBezierSecontY(fBoxLowLeftY + fCircleRadius[1] - calcBejePos(fCircleRadius[0]));
					boxLine[0].setm_dEndPosX(fBoxUpperRightX);
					boxLine[0].setm_dEndPosY(fBoxLowLeftY + fCircleRadius[1]);
				} else {
					// 第１直線設定：右下角丸無し
					boxLine[0].setm_dEndPosX(fBoxUpperRightX);
					// Without a rounded corner the segment ends exactly at the corner and its
					// curve flag stays at its default.
					boxLine[0].setm_dEndPosY(fBoxLowLeftY);
				}

				// 第２直線設定：右
				boxLine[1] = new CiTextLibCoordinateOfRectLine();
				boxLine[1].setm_dStartPosX(boxLine[0].getm_dEndPosX());
				boxLine[1].setm_dStartPosY(boxLine[0].getm_dEndPosY());

				if (getM_bRectKadoRT() == 1) {
					// 第２曲線設定：右上角丸あり
					boxLine[1].setbCurveFlg(true);
					boxLine[1].setm_dCurveStartPosX(fBoxUpperRightX);
					boxLine[1].setm_dCurveStartPosY(fBoxUpperRightY - fCircleRadius[1]);
					boxLine[1].setm_dBezierFirstX(fBoxUpperRightX);
					boxLine[1].setm_dBezierFirstY(fBoxUpperRightY - fCircleRadius[1] + calcBejePos(fCircleRadius[0]));
					boxLine[1].setm_dBezierSecontX(fBoxUpperRightX - fCircleRadius[0] + calcBejePos(fCircleRadius[1]));
					boxLine[1].setm_dBezierSecontY(fBoxUpperRightY);
					boxLine[1].setm_dEndPosX(fBoxUpperRightX - fCircleRadius[0]);
					boxLine[1].setm_dEndPosY(fBoxUpperRightY);
				} else {
					// 第２直線設定：右上角丸なし
					boxLine[1].setm_dEndPosX(fBoxUpperRightX);
					boxLine[1].setm_dEndPosY(fBoxUpperRightY);
				}

				// 第３直線設定：上
				boxLine[2] = new CiTextLibCoordinateOfRectLine();
				boxLine[2].setm_dStartPosX(boxLine[1].getm_dEndPosX());
				boxLine[2].setm_dStartPosY(boxLine[1].getm_dEndPosY());

				if (getM_bRectKadoLT() == 1) {
					// 第３曲線設定：左上角丸あり
					boxLine[2].setbCurveFlg(true);
					boxLine[2].setm_dCurveStartPosX(fBoxLowLeftX + fCircleRadius[0]);
					boxLine[2].setm_dCurveStartPosY(fBoxUpperRightY);
					boxLine[2].setm_dBezierFirstX(fBoxLowLeftX + fCircleRadius[0] - calcBejePos(fCircleRadius[1]));
					boxLine[2].setm_dBezierFirstY(fBoxUpperRightY);
					boxLine[2].setm_dBezierSecontX(fBoxLowLeftX);
					boxLine[2].setm_dBezierSecontY(fBoxUpperRightY - fCircleRadius[1] + calcBejePos(fCircleRadius[0]));
					boxLine[2].setm_dEndPosX(fBoxLowLeftX);
					boxLine[2].setm_dEndPosY(fBoxUpperRightY - fCircleRadius[1]);
				} else {
					// 第３直線設定：左上角丸なし
					boxLine[2].setm_dEndPosX(fBoxLowLeftX);
					boxLine[2].setm_dEndPosY(fBoxUpperRightY);
				}

				// 第４直線設定：左
				boxLine[3] = new CiTextLibCoordinateOfRectLine();
				boxLine[3].setm_dStartPosX(boxLine[2].getm_dEndPosX());
				boxLine[3].setm_dStartPosY(boxLine[2].getm_dEndPosY());

				if (getM_bRectKadoLB() == 1) {
					// 第４曲線設定：左下角丸あり
					boxLine[3].setbCurveFlg(true);
					boxLine[3].setm_dCurveStartPosX(fBoxLowLeftX);
					boxLine[3].setm_dCurveStartPosY(fBoxLowLeftY + fCircleRadius[1]);
					boxLine[3].setm_dBezierFirstX(fBoxLowLeftX);
					boxLine[3].setm_dBezierFirstY(fBoxLowLeftY + fCircleRadius[1] - calcBejePos(fCircleRadius[0]));
					boxLine[3].setm_dBezierSecontX(fBoxLowLeftX + fCircleRadius[0] - calcBejePos(fCircleRadius[1]));
					boxLine[3].setm_dBezierSecontY(fBoxLowLeftY);
					boxLine[3].setm_dEndPosX(fBoxLowLeftX + fCircleRadius[0]);
					boxLine[3].setm_dEndPosY(fBoxLowLeftY);
				} else {
					// 第４直線設定：左下角丸なし
					boxLine[3].setm_dEndPosX(fBoxLowLeftX);
					boxLine[3].setm_dEndPosY(fBoxLowLeftY);
				}

				// As in the other branch, closing the outline has to wait until segment 3 has its
				// end point.
				boxLine[0].setm_dStartPosX(boxLine[3].getm_dEndPosX());
				boxLine[0].setm_dStartPosY(boxLine[3].getm_dEndPosY());
			}

			return true;

		} catch (Exception e) {

			// Any exception during conversion is printed and reported as false. Fields set before
			// the failure keep their new values.
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 線幅を算出するメソッド
	 *
	 * @param dLineWidth 線幅
	 * @param dBoxWidth 矩形幅
	 * @param dBoxHight 矩形高さ
	 * @return 線幅
	 */
	private double calcLineWidth(double dLineWidth, double dBoxWidth, double dBoxHight){
		// 線幅の算出
		double dNewLineWidth = dLineWidth;
		// This caps the line width at the smaller of the box width and height, so the stroke is
		// never wider than the box. Example: width 8 on a 5 by 20 box gives 5.
		double dMaxWidth = 0;
		// 幅と高さの最小値を確認する
		if (dBoxWidth < dBoxHight) {
			dMaxWidth = dBoxWidth;
		} else {
			dMaxWidth = dBoxHight;
		}
		// 線幅の設定
		if (dLineWidth > dMaxWidth) {
			dNewLineWidth = dMaxWidth;
		}
		return dNewLineWidth;
	}

	/**
	 * 矩形の角丸の半径を算出
	 * @param dCircleWidth 角丸幅
	 * @param dCircleHight 角丸高さ
	 * @param dBoxWidth 矩形幅
	 * @param dBoxHigth 矩形高さ
	 * @return 角丸の半径（適応見積後）
	 */
	private double [] calcCircleRadius(double dCircleWidth, double dCircleHight, double dBoxWidth, double dBoxHigth) {

		// Index 0 is the horizontal radius and index 1 the vertical one. The code below always
		// gives both the same value, so the corners are circular arcs.
		double [] fCircleRadius = new double[2];	// 半径の配列(0:横、1:縦)

		// Every mode takes the default branch.
		switch(getModeRectCornerRad()){
			default:
			{
				// 半径の横幅
				double Circle = dCircleWidth/2;
				// 横幅と高さを比較する
				if (Circle > dCircleHight){
					Circle = dCircleWidth/2;
				}
				// 矩形の幅の１／２を超えないかどうか
				if (Circle > dBoxWidth/2){
					Circle = dBoxWidth/2;
				}
				// 矩形の高さの１／２を超えないかどうか
				if (Circle > dBoxHigth/2){
					Circle = dBoxHigth/2;
				}
				fCircleRadius[0] = Circle;
				fCircleRadius[1] = Circle;
				return fCircleRadius;
			}
		}
	}

	/**
	 * ベジェ曲線の制御点の位置を計算
	 *
	 * @param dPos 半径
	 * @return ベジェ曲線の制御点位置
	 */
	private double calcBejePos(double dPos){

		// 4(√2−1)/3, about 0.5523, is the usual control-point distance for approximating a quarter
		// circle with one cubic Bézier curve. Example: radius 10 gives about 5.523.
		double fBejePos = (4 * ((Math.sqrt(2) - 1)) * dPos)/3;

		return fBejePos;
	}

	/**
	 * Line Edgeのゲッター
	 * @return Line Edge
	 */
	public byte getM_bLineEdge() {
		return m_bLineEdge;
	}

	/**
	 * Line Edgeのセッター
	 * @param mBLineEdge Line Edge
	 */
	public void setM_bLineEdge(byte mBLineEdge) {
		m_bLineEdge = mBLineEdge;
	}

	/**
	 * Line Styleのゲッター
	 * @return Line Style
	 */
	public byte getM_bLineStyle() {
		return m_bLineStyle;
	}

	/**
	 * Line Styleのセッター
	 * @param mBLineStyle Line Style
	 */
	public void setM_bLineStyle(byte mBLineStyle) {
		m_bLineStyle = mBLineStyle;
	}

	/**
	 * Line Patternのゲッター
	 * @return Line Pattern
	 */
	public double[] getm_dLinePattern() {
		return m_dLinePattern;
	}

	/**
	 * Line Patternのセッター
	 * @param mFLinePattern Line Pattern
	 */
	public void setm_dLinePattern(double[] mFLinePattern) {
		m_dLinePattern = mFLinePattern;
	}

	/**
	 * Line Pattern Phaseのゲッター
	 * @return Line Pattern Phase
	 */
	public double getm_dPhase() {
		return m_dPhase;
	}

	/**
	 * Line Pattern Phaseのセッター
	 * @param mFPhase Line Pattern Phase
	 */
	public void setm_dPhase(double mFPhase) {
		m_dPhase = mFPhase;
	}

	/**
	 * Line Color Redのゲッター
	 * @return Line Color Red
	 */
	public short getM_sLineColorR() {
		return m_sLineColorR;
	}

	/**
	 * Line Color Redのセッター
	 * @param mSLineColorR Line Color Red
	 */
	public void setM_sLineColorR(short mSLineColorR) {
		m_sLineColorR = mSLineColorR;
	}

	/**
	 * Line Color Greenのゲッター
	 * @return Line Color Green
	 */
	public short getM_sLineColorG() {
		return m_sLineColorG;
	}

	/**
	 * Line Color Greenのセッター
	 * @param mSLineColorG Line Color Green
	 */
	public void setM_sLineColorG(short mSLineColorG) {
		m_sLineColorG = mSLineColorG;
	}

	/**
	 * Line Color Blueのゲッター
	 * @return Line Color Blue
	 */
	public short getM_sLineColorB() {
		return m_sLineColorB;
	}

	/**
	 * Line Color Blueのセッター
	 * @param mSLineColorB Line Color Blue
	 */
	public void setM_sLineColorB(short mSLineColorB) {
		m_sLineColorB = mSLineColorB;
	}

	/**
	 * 線色（取得用）
	 */
	public Color getLineColor(){
		// java.awt.Color throws IllegalArgumentException when a component is outside 0 to 255, so
		// the stored line colour components must stay in that range.
		return new Color((int)getM_sLineColorR(), (int)getM_sLineColorG(), (int)getM_sLineColorB());
	}

	/**
	 * FIll Color Redのゲッター
	 * @return FIll Color Red
	 */
	public short getM_sFillColorR() {
		return m_sFillColorR;
	}

	/**
	 * FIll Color Redのセッター
	 * @param mSFillColorR FIll Color Red
	 */
	public void setM_sFillColorR(short mSFillColorR) {
		m_sFillColorR = mSFillColorR;
	}

	/**
	 * Fill Color Greenのゲッター
	 * @return Fill Color Green
	 */
	public short getM_sFillColorG() {
		return m_sFillColorG;
	}

	/**
	 * Fill Color Greenのセッター
	 * @param mSFillColorG Fill Color Green
	 */
	public void setM_sFillColorG(short mSFillColorG) {
		m_sFillColorG = mSFillColorG;
	}

	/**
	 * Fill Color Blueのゲッター
	 * @return Fill Color Blue
	 */
	public short getM_sFillColorB() {
		return m_sFillColorB;
	}

	/**
	 * Fill Color Blueのセッター
	 * @param mSFillColorB Fill Color Blue
	 */
	public void setM_sFillColorB(short mSFillColorB) {
		m_sFillColorB = mSFillColorB;
	}

	/**
	 * Fill Color（取得用）
	 */
	public Color getFillColor(){
		// The same 0 to 255 range applies to the fill colour components here.
		return new Color((int)getM_sFillColorR(), (int)getM_sFillColorG(), (int)getM_sFillColorB());
	}

	/**
	 * Fill Typeのゲッター
	 * @return Fill Type
	 */
	public byte getM_bFillType() {
		return m_bFillType;
	}

	/**
	 * Fill Typeのセッター
	 * @param mBFillType Fill Type
	 */
	public void setM_bFillType(byte mBFillType) {
		m_bFillType = mBFillType;
	}

	/**
	 * Line Widthのゲッター
	 * @return Line Width
	 */
	public double getm_dLineWidth() {
		return m_dLineWidth;
	}

	/**
	 * Line Widthのセッター
	 * @param mFLineWidth Line Width
	 */
	public void setm_dLineWidth(double mFLineWidth) {
		m_dLineWidth = mFLineWidth;
	}

	/**
	 * Left Upper Position Xのゲッター
	 * @return Left Upper Position X
	 */
	public double getm_dLeftUpperPosX() {
		return m_dLeftUpperPosX;
	}

	/**
	 * Left Upper Position Xのセッター
	 * @param mFLeftUpperPosX Left Upper Position X
	 */
	public void setm_dLeftUpperPosX(double mFLeftUpperPosX) {
		m_dLeftUpperPosX = mFLeftUpperPosX;
	}

	/**
	 * Left Upper Position Yのゲッター
	 * @return Left Upper Position Y
	 */
	public double getm_dLeftUpperPosY() {
		return m_dLeftUpperPosY;
	}

	/**
	 * Left Upper Position Yのセッター
	 * @param mFLeftUpperPosY Left Upper Position Y
	 */
	public void setm_dLeftUpperPosY(double mFLeftUpperPosY) {
		m_dLeftUpperPosY = mFLeftUpperPosY;
	}

	/**
	 * Box Widthのゲッター
	 * @return Box Width
	 */
	public double getm_dBoxWidth() {
		return m_dBoxWidth;
	}

	/**
	 * Box Widthのセッター
	 * @param mFBoxWidth Box Width
	 */
	public void setm_dBoxWidth(double mFBoxWidth) {
		m_dBoxWidth = mFBoxWidth;
	}

	/**
	 * Box Hightのゲッター
	 * @return Box Hight
	 */
	public double getm_dBoxHight() {
		return m_dBoxHight;
	}

	/**
	 * Box Hightのセッター
	 * @param mFBoxHight Box Hight
	 */
	public void setm_dBoxHight(double mFBoxHight) {
		m_dBoxHight = mFBoxHight;
	}

	/**
	 * Radius Widthのゲッター
	 * @return Radius Width
	 */
	public double getm_dRadiusWidth() {
		return m_dRadiusWidth;
	}

	/**
	 * Radius Widthのセッター
	 * @param mFRadiusWidth Radius Width
	 */
	public void setm_dRadiusWidth(double mFRadiusWidth) {
		m_dRadiusWidth = mFRadiusWidth;
	}

	/**
	 * Radius Hightのゲッター
	 * @return Radius Hight
	 */
	public double getm_dRadiusHight() {
		return m_dRadiusHight;
	}

	/**
	 * Radius Hightのセッター
	 * @param mFRadiusHight Radius Hight
	 */
	public void setm_dRadiusHight(double mFRadiusHight) {
		m_dRadiusHight = mFRadiusHight;
	}

	/**
	 * Kado Left Topのゲッター
	 * @return Kado Left Top
	 */
	public byte getM_bRectKadoLT() {
		return m_bRectKadoLT;
	}

	/**
	 * Kado Left Topのセッター
	 * @param mBRectKadoLT Kado Left Top
	 */
	public void setM_bRectKadoLT(byte mBRectKadoLT) {
		m_bRectKadoLT = mBRectKadoLT;
	}

	/**
	 * Kado Right Topのゲッター
	 * @return Kado Right Top
	 */
	public byte getM_bRectKadoRT() {
		return m_bRectKadoRT;
	}

	/**
	 * Kado Right Topのセッター
	 * @param mBRectKadoRT Kado Right Top
	 */
	public void setM_bRectKadoRT(byte mBRectKadoRT) {
		m_bRectKadoRT = mBRectKadoRT;
	}

	/**
	 * Kado Left Bottomのゲッター
	 * @return Kado Left Bottom
	 */
	public byte getM_bRectKadoLB() {
		return m_bRectKadoLB;
	}

	/**
	 * Kado Left Bottomのセッター
	 * @param mBRectKadoLB Kado Left Bottom
	 */
	public void setM_bRectKadoLB(byte mBRectKadoLB) {
		m_bRectKadoLB = mBRectKadoLB;
	}

	/**
	 * Kado Right Bottomのゲッター
	 * @return Kado Right Bottom
	 */
	public byte getM_bRectKadoRB() {
		return m_bRectKadoRB;
	}

	/**
	 * Kado Right Bottomのセッター
	 * @param mBRectKadoRB Kado Right Bottom
	 */
	public void setM_bRectKadoRB(byte mBRectKadoRB) {
		m_bRectKadoRB = mBRectKadoRB;
	}

	/**
	 * 矩形オブジェクトの取得
	 * @return 矩形オブジェクト
	 */
	public CiTextLibCoordinateOfRectLine[] getBoxLine() {
		// This is null until a conversion reaches the array creation, and holds four segments
		// after that.
		return boxLine;
	}

	/**
	 * 矩形オブジェクトの設定
	 * @param boxLine 矩形オブジェクト
	 */
	public void setBoxLine(CiTextLibCoordinateOfRectLine[] boxLine) {
		this.boxLine = boxLine;
	}



}
