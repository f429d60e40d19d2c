/*
 * CPPException subtype for a file format error, with or without a message.
 */
package jp.co.dalvalio.pp;

/**
 * CPPException の派生例外
 */
public class CPPExceptionFileFormatError extends CPPException {

	public CPPExceptionFileFormatError() {
		super();
	}

	public CPPExceptionFileFormatError(String szMsg) {
		super(szMsg);
	}
}
