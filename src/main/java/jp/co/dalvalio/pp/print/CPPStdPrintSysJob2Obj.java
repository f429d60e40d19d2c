package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;

import jp.co.dalvalio.pp.def.CPPDDV3FormObjDraw;

/**
 * ページ上に配置された描画オブジェクトの基底クラス
 */
public abstract class CPPStdPrintSysJob2Obj {
	/**
	 * ページ上の位置とサイズ(twip)
	 */
	public Rectangle m_rc = new Rectangle();

	/**
	 * 印字するかどうか。条件判定の結果が順に掛け合わされる。
	 */
	public boolean m_fDisplay = true;

	/**
	 * 繰り上げ（桁の切り出し）を行うかどうか。集計値では行わない。
	 */
	public boolean m_fUseBringUp = true;

	/**
	 * 元となる帳票定義のオブジェクトを返す
	 */
	abstract CPPDDV3FormObjDraw getFormObjDraw();
}
