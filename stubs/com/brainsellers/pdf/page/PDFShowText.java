// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.page;

/**
 * Shows a string (PDF "Tj") at the last PDFTextMatrix, in the current font, size and fill colour.
 */
public class PDFShowText {

	private final String m_szText;

	public PDFShowText(String szText) {
		m_szText = szText;
	}

	public String getText() {
		return m_szText;
	}
}
