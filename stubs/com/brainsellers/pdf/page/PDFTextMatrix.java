// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.page;

/**
 * Text matrix (PDF "Tm"): where, and at what angle, the next PDFShowText starts.
 */
public class PDFTextMatrix {

	private double m_dX = 0;
	private double m_dY = 0;
	private double m_dAngle = 0;

	public PDFTextMatrix() {
	}

	/** Moves the origin to (x, y), in points from the lower left corner of the page. */
	public void translate(double x, double y) {
		m_dX += x;
		m_dY += y;
	}

	/** Turns the text counter-clockwise by the given degrees. */
	public void rotate(double dDegrees) {
		m_dAngle += dDegrees;
	}

	/** The six numbers a b c d e f of the matrix. */
	public float[] getValues() {
		double dRad = Math.toRadians(m_dAngle);
		double dCos = Math.cos(dRad);
		double dSin = Math.sin(dRad);
		return new float[] { (float) dCos, (float) dSin, (float) -dSin, (float) dCos, (float) m_dX, (float) m_dY };
	}
}
