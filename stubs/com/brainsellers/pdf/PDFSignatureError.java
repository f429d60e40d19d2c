// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf;

/**
 * Failure of a digital signature (key file, password, certificates).
 * An Error, so that it passes the callers' catch(Exception) up to the one that reports it.
 */
public class PDFSignatureError extends Error {

	private static final long serialVersionUID = 1L;

	public PDFSignatureError(String szMessage, Throwable cause) {
		super(szMessage, cause);
	}
}
