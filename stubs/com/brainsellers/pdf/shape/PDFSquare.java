// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.shape;

import com.lowagie.text.pdf.PdfContentByte;

/**
 * Rectangle; (x, y) is its lower left corner.
 */
public class PDFSquare extends PDFShape {

	private final double m_dX, m_dY, m_dW, m_dH;

	public PDFSquare(double x, double y, double w, double h) {
		m_dX = x;
		m_dY = y;
		m_dW = w;
		m_dH = h;
	}

	public void appendPath(PdfContentByte cb) {
		cb.rectangle((float) m_dX, (float) m_dY, (float) m_dW, (float) m_dH);
	}
}
