/*
 * CPPException subtype for a processing error, with or without a message.
 */
package jp.co.dalvalio.pp;

/**
 * CPPException の派生例外
 */
public class CPPExceptionProcessError extends CPPException {

	public CPPExceptionProcessError() {
		super();
	}

	public CPPExceptionProcessError(String szMsg) {
		super(szMsg);
	}
}
