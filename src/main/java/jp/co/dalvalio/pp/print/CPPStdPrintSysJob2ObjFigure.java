/*
 * Wraps one figure definition together with its resolved pen and brush, so the drawing stage can
 * get everything for a line, ellipse or rectangle from one object. Every getter reads the
 * definition on each call and nothing is cached, so a later change to the definition shows up at
 * once. Only the corner mask is narrowed, to a byte.
 */
package jp.co.dalvalio.pp.print;

import jp.co.dalvalio.pp.def.CPPDDV3FormDataBrush;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataPen;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjDraw;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjFigure;

/**
 * 図形（直線・楕円・矩形）の描画オブジェクト
 */
public class CPPStdPrintSysJob2ObjFigure extends CPPStdPrintSysJob2Obj {
	CPPDDV3FormObjFigure m_foFigure;
	CPPDDV3FormDataPen m_fdPen;
	CPPDDV3FormDataBrush m_fdBrush;

	CPPStdPrintSysJob2ObjFigure(CPPDDV3FormObjFigure foFigure, CPPDDV3FormDataPen pen, CPPDDV3FormDataBrush brush) {
		m_foFigure = foFigure;
		m_fdPen = pen;
		m_fdBrush = brush;
	}

	@Override
	CPPDDV3FormObjDraw getFormObjDraw() {
		return m_foFigure;
	}

	/**
	 * 図形の種類 0:直線 1:楕円 2:矩形
	 */
	int getType() {
		return m_foFigure.m_sType;
	}

	CPPDDV3FormDataPen getPen() {
		return m_fdPen;
	}

	CPPDDV3FormDataBrush getBrush() {
		return m_fdBrush;
	}

	int getLineArrowAngle() {
		return m_foFigure.m_sArrowAngle;
	}

	int getLineArrowType() {
		return m_foFigure.m_sArrowType;
	}

	int getLineArrowDir() {
		return m_foFigure.m_sArrowDir;
	}

	int getLineArrowLen() {
		return m_foFigure.m_sArrowLen;
	}

	int getRectRoundCornerRadiusX() {
		return m_foFigure.m_sRoundRX;
	}

	int getRectRoundCornerRadisuY() {
		return m_foFigure.m_sRoundRY;
	}

	/**
	 * 角丸めを適用する角 0x01,0x02,0x04,0x08
	 */
	byte getRectRoundCornerApply() {
		// The cast keeps the low eight bits, which is enough room for the four corner flags.
		return (byte) m_foFigure.m_sRoundApply;
	}
}
