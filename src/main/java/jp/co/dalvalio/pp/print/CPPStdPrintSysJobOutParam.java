package jp.co.dalvalio.pp.print;

/**
 * 描画パラメータの基底クラス<br>
 * 開始座標と終了座標を持つ。
 */

public class CPPStdPrintSysJobOutParam {
	/**
	 * Coordinates are stored as given, and nothing here puts start before end.
	 */
	int m_ix1; // 開始座標
	int m_iy1;
	int m_ix2; // 終了座標
	int m_iy2;

	/**
	 * 開始x座標
	 * 
	 * @param x
	 */
	public void setPosStartX(int x) {
		m_ix1 = x;
	}

	public int getPosStartX() {
		return m_ix1;
	}

	/**
	 * 開始y座標
	 * 
	 * @param y
	 */
	public void setPosStartY(int y) {
		m_iy1 = y;
	}

	public int getPosStartY() {
		return m_iy1;
	}

	/**
	 * 終了x座標
	 * 
	 * @param x
	 */
	public void setPosEndX(int x) {
		m_ix2 = x;
	}

	public int getPosEndX() {
		return m_ix2;
	}

	/**
	 * 終了y座標
	 * 
	 * @param y
	 */
	public void setPosEndY(int y) {
		m_iy2 = y;
	}

	public int getPosEndY() {
		return m_iy2;
	}
}
