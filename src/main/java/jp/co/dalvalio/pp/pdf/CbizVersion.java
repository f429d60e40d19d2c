/*
 * Reports a version string made of a fixed label followed by iText's Document.getVersion() text in
 * parentheses.
 */
package jp.co.dalvalio.pp.pdf;

import com.lowagie.text.Document;

/**
 * 第2のPDFライブラリ(com.brainsellers.pdf)のバージョン情報を提供します。<br>
 * このライブラリは stubs/ の代替実装で、描画を iText に渡すため、そのバージョンを返します。
 */
public class CbizVersion {

	/**
	 * バージョン文字列を返します。
	 */
	public static String getVersion() {
		return "stand-in (" + Document.getVersion() + ")";
	}
}
