// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.shape;

import com.lowagie.text.pdf.PdfContentByte;

/**
 * Ellipse given by its centre (cx, cy) and its full width and height.
 */
public class PDFEllipse extends PDFShape {

	private final double m_dCX, m_dCY, m_dW, m_dH;

	public PDFEllipse(double cx, double cy, double w, double h) {
		m_dCX = cx;
		m_dCY = cy;
		m_dW = w;
		m_dH = h;
	}

	public void appendPath(PdfContentByte cb) {
		cb.ellipse((float) (m_dCX - m_dW / 2), (float) (m_dCY - m_dH / 2), (float) (m_dCX + m_dW / 2), (float) (m_dCY + m_dH / 2));
	}
}
