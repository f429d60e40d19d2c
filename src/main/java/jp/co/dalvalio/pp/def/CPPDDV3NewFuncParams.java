/*
 * Carries settings added in later definition versions: a font size scale in percent, default 100,
 * and the definition file version, 0 until set. The getters return exactly what the setters
 * stored, without range checks.
 */
package jp.co.dalvalio.pp.def;

/**
 * 新機能パラメータ(4.0以降)。
 * フォントサイズ倍率(％、既定100)と、読み込んだ定義ファイルのバージョンを保持する。
 */
public class CPPDDV3NewFuncParams {

	/** フォントサイズ倍率(％) */
	int m_iFontSizeMagnification = 100;

	/** 定義ファイルバージョン(4: Unicode版) */
	int m_iDefFileVersion = 0;

	public CPPDDV3NewFuncParams() {
	}

	/** 4.0フォントサイズ倍率対応 */
	public void setFontMagnification(int iMagnification) {
		m_iFontSizeMagnification = iMagnification;
	}

	public int getFontSizeMaginification() {
		return m_iFontSizeMagnification;
	}

	public void setDefFileVersion(int iDefFileVersion) {
		m_iDefFileVersion = iDefFileVersion;
	}

	public int getDefFileVersion() {
		return m_iDefFileVersion;
	}
}
