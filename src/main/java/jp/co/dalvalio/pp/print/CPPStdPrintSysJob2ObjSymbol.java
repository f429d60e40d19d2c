/*
 * Stores one symbol field's raw characters, its character definition, its font and the escape
 * character given at construction. It returns them through getters, and setData replaces only the
 * characters.
 */
package jp.co.dalvalio.pp.print;

import jp.co.dalvalio.pp.def.CPPDDV3FormDataFont;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjDraw;

public class CPPStdPrintSysJob2ObjSymbol extends CPPStdPrintSysJob2Obj {
	char[] m_szData;

	// エスケープ文字
	char m_chEsc;

	CPPDDV3FormObjCharData m_focd;
	CPPDDV3FormDataFont m_fdFont;

	CPPStdPrintSysJob2ObjSymbol(CPPDDV3FormObjCharData focd, CPPDDV3FormDataFont font, char[] szData, char chEsc) {
		m_szData = szData;
		m_focd = focd;
		m_fdFont = font;
		m_chEsc = chEsc;
	}

	@Override
	CPPDDV3FormObjDraw getFormObjDraw() {
		return m_focd;
	}

	void setData(char[] szData) {
		m_szData = szData;
	}

	CPPDDV3FormDataFont getFont() {
		return m_fdFont;
	}

	CPPDDV3FormObjCharData getFomObjCharData() {
		return m_focd;
	}

	char getEscapeChar() {
		return m_chEsc;
	}

	char[] getRawData() {
		return m_szData;
	}
}
