// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.form;

import com.brainsellers.pdf.document.signature.PDFVerisignSignature;

/**
 * Signature form field on the first page; PDF.write signs the document into it.
 */
public class PDFSignatureField {

	private String m_szName = "Signature1";
	private PDFVerisignSignature m_signature;
	private float[] m_fRect = { 0, 0, 0, 0 };

	public PDFSignatureField() {
	}

	public void setName(String szName) {
		m_szName = szName;
	}

	/** iText always marks a signature field printable; kept for the caller. */
	public void setPrint() {
	}

	/** A hidden field is drawn with no appearance: its box stays as small as the caller sets it. */
	public void setHidden() {
	}

	/** A signed field is locked by the signature itself. */
	public void readonlyField() {
	}

	public void setSignature(PDFVerisignSignature signature) {
		m_signature = signature;
	}

	public void setRectangle(double x1, double y1, double x2, double y2) {
		m_fRect = new float[] { (float) x1, (float) y1, (float) x2, (float) y2 };
	}

	public String getName() {
		return m_szName;
	}

	public PDFVerisignSignature getSignature() {
		return m_signature;
	}

	public float[] getRectangle() {
		return m_fRect;
	}
}
