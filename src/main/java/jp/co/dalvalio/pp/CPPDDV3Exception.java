/*
 * Checked exception carrying a message for failures while reading a form definition file.
 */
package jp.co.dalvalio.pp;

/**
 * 帳票定義ファイル(DDV3)の読込み例外
 */
public class CPPDDV3Exception extends Exception {

	public CPPDDV3Exception(String szMsg) {
		super(szMsg);
	}
}
