/*
 * Checked base exception for print processing errors, with or without a message.
 */
package jp.co.dalvalio.pp;

/**
 * 印刷処理の検査例外の基底クラス(システム障害ではない)
 */
public class CPPException extends Exception {

	public CPPException() {
		super();
	}

	public CPPException(String szMsg) {
		super(szMsg);
	}
}
