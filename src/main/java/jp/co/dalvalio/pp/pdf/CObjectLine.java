/*
 * Strokes one straight line and adds arrowheads at the start, the end or both. setPDFHEAD must run
 * first, because the dash, colour and cap are set through the shared settings object before the
 * PDF draws the line. drawArrow builds each head from the record's angle and length, pointing away
 * from the other end.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;

/*****************************************************************************
					Name    :   CObjectLine.java
					Note    :   Line（直線・矢印）を作成する
****************************************************************************/
class CObjectLine {

	private PDF pdf;
	private CPDFCommon HEAD;

	// Out_HEADを設定する
	void setPDFHEAD(PDF Out_PDF, CPDFCommon Out_HEAD) {
		pdf = Out_PDF;
		HEAD = Out_HEAD;
	}

	// Line（直線）を1つ分作成する
	void drawLine(CDataLine LData) throws CPPFPException {
		try {
			// 線種 0 は描画しない
			if (LData.getLineStyle() == 0) return;

			double dX1 = LData.getLineStartPosX();
			double dY1 = LData.getLineStartPosY();
			double dX2 = LData.getLineEndPosX();
			double dY2 = LData.getLineEndPosY();

			//線種と線の幅
			HEAD.setLineDash(LData.getLineStyle(), LData.getLineWidth());
			//線の色
			HEAD.setStrokeColor(LData.getLineColorR(), LData.getLineColorG(), LData.getLineColorB());
			//線の形をセットします
			HEAD.setLineCap((byte) 1);

			pdf.strokeLine(new double[] { dX1, dX2 }, new double[] { dY1, dY2 });

			//矢印（1:始点 2:終点 3:両端）
			byte bDirection = LData.getLineArrowDirection();
			if (bDirection == 1 || bDirection == 3) {
				// For the start head, the tip is the start point and the line runs toward the end.
				// The end head swaps the two points.
				drawArrow(LData, dX1, dY1, dX2, dY2);
			}
			if (bDirection == 2 || bDirection == 3) {
				drawArrow(LData, dX2, dY2, dX1, dY1);
			}
		} catch (Exception e) {
			throw new CPPFPException(860);
		}
	}

	/**
	 * 矢印を1つ作成する
	 * 先端(dTipX,dTipY)から線に沿って矢印の長さだけ戻った位置に、矢印の角度で開いた両端をとる
	 * 矢印種別 0:線 1:塗り潰しの三角
	 */
	private void drawArrow(CDataLine LData, double dTipX, double dTipY, double dFromX, double dFromY) {
		// A zero-length line has no direction, so no head is drawn.
		double dLength = Math.hypot(dTipX - dFromX, dTipY - dFromY);
		if (dLength == 0 || LData.getLineArrowLength() <= 0) return;
		// dBase points from the tip back along the line, and the two barbs sit at dBase plus and
		// minus half the angle.
		double dBase = Math.atan2(dFromY - dTipY, dFromX - dTipX);
		double dHalf = Math.toRadians(LData.getLineArrowAngle() / 2.0);
		// Dividing by the cosine makes each barb's reach along the line equal the arrow length.
		// For a line from (0,0) to (100,0) with an end head of angle 60 and length 10: dBase = pi,
		// dSide ≈ 11.55, and the barbs land at (90, 5.77) and (90, -5.77).
		double dSide = Math.abs(LData.getLineArrowLength() / Math.cos(dHalf));
		// The points run barb, tip, barb, so the open head is one two-segment polyline and the
		// filled head is a triangle.
		double[] dX = { dTipX + dSide * Math.cos(dBase + dHalf), dTipX, dTipX + dSide * Math.cos(dBase - dHalf) };
		double[] dY = { dTipY + dSide * Math.sin(dBase + dHalf), dTipY, dTipY + dSide * Math.sin(dBase - dHalf) };
		if (LData.getLineArrowType() == 1) {
			// The fill uses the line colour so the triangle matches the stroke.
			HEAD.setFillColor(LData.getLineColorR(), LData.getLineColorG(), LData.getLineColorB(), (byte) 1);
			pdf.fillPolygon(dX, dY);
		} else {
			pdf.strokeLine(dX, dY);
		}
	}
}
