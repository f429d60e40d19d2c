/*
 * Extends the line coordinates with a curve flag, a curve start point and two Bezier control
 * points, each a plain stored value with a getter and setter. The flag and the curve points are
 * independent of each other. Setting the points does not set the flag, and clearing the flag does
 * not clear the points, so code reading this object must check the flag itself.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

public class CiTextLibCoordinateOfRectLine extends CiTextLibCoordinateOfLine {
	/**
	 * Starts false; unlike the other fields it lacks the m_ prefix, and its getter uses the is
	 * form, isbCurveFlg.
	 */
	private boolean bCurveFlg = false;
	
	private double m_dCurveStartPosX;			//曲線の始点の描画開始位置X座標
	private double m_dCurveStartPosY;			//曲線の始点の描画開始位置Y座標
	private double m_dBezierFirstX;			//ベジェ曲線の制御点1のX座標
	private double m_dBezierFirstY;			//ベジェ曲線の制御点1のY座標
	/**
	 * The second control point is spelled Secont in the field and accessor names, and that
	 * spelling must be kept when calling them.
	 */
	private double m_dBezierSecontX;			//ベジェ曲線の制御点2のX座標
	private double m_dBezierSecontY;			//ベジェ曲線の制御点2のY座標
	
	//**********************************************
	public double getm_dCurveStartPosX() {
		return m_dCurveStartPosX;
	}
	//**********************************************
	public void setm_dCurveStartPosX(double mDCurveStartPosX) {
		m_dCurveStartPosX = mDCurveStartPosX;
	}
	//**********************************************
	public double getm_dCurveStartPosY() {
		return m_dCurveStartPosY;
	}
	//**********************************************
	public void setm_dCurveStartPosY(double mDCurveStartPosY) {
		m_dCurveStartPosY = mDCurveStartPosY;
	}
	//**********************************************
	public double getm_dBezierFirstX() {
		return m_dBezierFirstX;
	}
	//**********************************************
	public void setm_dBezierFirstX(double mDBezierFirstX) {
		m_dBezierFirstX = mDBezierFirstX;
	}
	//**********************************************
	public double getm_dBezierFirstY() {
		return m_dBezierFirstY;
	}
	//**********************************************
	public void setm_dBezierFirstY(double mDBezierFirstY) {
		m_dBezierFirstY = mDBezierFirstY;
	}
	//**********************************************
	public double getm_dBezierSecontX() {
		return m_dBezierSecontX;
	}
	//**********************************************
	public void setm_dBezierSecontX(double mDBezierSecontX) {
		m_dBezierSecontX = mDBezierSecontX;
	}
	//**********************************************
	public double getm_dBezierSecontY() {
		return m_dBezierSecontY;
	}
	//**********************************************
	public void setm_dBezierSecontY(double mDBezierSecontY) {
		m_dBezierSecontY = mDBezierSecontY;
	}
	//**********************************************
	public boolean isbCurveFlg() {
		return bCurveFlg;
	}
	//**********************************************
	public void setbCurveFlg(boolean bCurveFlg) {
		this.bCurveFlg = bCurveFlg;
	}

}
