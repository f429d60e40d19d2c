/*
 * CPPException subtype for a missing file, with or without a message.
 */
package jp.co.dalvalio.pp;

/**
 * CPPException の派生例外
 */
public class CPPExceptionFileNotFound extends CPPException {

	public CPPExceptionFileNotFound() {
		super();
	}

	public CPPExceptionFileNotFound(String szMsg) {
		super(szMsg);
	}
}
