/*
 * Holds an image to draw as its source definition plus a file name. getFileName hands back the
 * same array that was given to the constructor, so both holders share its contents.
 */
package jp.co.dalvalio.pp.print;

import jp.co.dalvalio.pp.def.CPPDDV3FormObjDraw;

/**
 * 画像の描画オブジェクト。画像は出力時にファイル名で参照する。
 */
public class CPPStdPrintSysJob2ObjImage extends CPPStdPrintSysJob2Obj {
	// 元となる定義（帳票の画像、または画像フィールドの項目）
	CPPDDV3FormObjDraw m_foDraw;

	// 画像ファイル名
	char[] m_szFileName;

	CPPStdPrintSysJob2ObjImage(CPPDDV3FormObjDraw foDraw, char[] szFileName) {
		m_foDraw = foDraw;
		m_szFileName = szFileName;
	}

	@Override
	CPPDDV3FormObjDraw getFormObjDraw() {
		return m_foDraw;
	}

	char[] getFileName() {
		return m_szFileName;
	}
}
