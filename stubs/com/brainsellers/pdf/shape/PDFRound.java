// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.shape;

import com.lowagie.text.pdf.PdfContentByte;

/**
 * Rectangle with rounded corners; (x, y) is its lower left corner, r the corner radius, and
 * each flag (left-bottom, right-bottom, right-top, left-top) rounds that corner.
 */
public class PDFRound extends PDFShape {

	// Bezier handle length of a quarter circle, as a part of the radius
	private static final double KAPPA = 0.5522847498;

	private final double m_dX, m_dY, m_dW, m_dH, m_dR;
	private final boolean m_blLB, m_blRB, m_blRT, m_blLT;

	public PDFRound(double x, double y, double w, double h, double r, boolean lb, boolean rb, boolean rt, boolean lt) {
		m_dX = x;
		m_dY = y;
		m_dW = w;
		m_dH = h;
		m_dR = Math.max(0, r);
		m_blLB = lb;
		m_blRB = rb;
		m_blRT = rt;
		m_blLT = lt;
	}

	public void appendPath(PdfContentByte cb) {
		double x1 = m_dX, y1 = m_dY, x2 = m_dX + m_dW, y2 = m_dY + m_dH;
		double r = m_dR, k = m_dR * KAPPA;
		double rLB = m_blLB ? r : 0, rRB = m_blRB ? r : 0, rRT = m_blRT ? r : 0, rLT = m_blLT ? r : 0;
		double kLB = m_blLB ? k : 0, kRB = m_blRB ? k : 0, kRT = m_blRT ? k : 0, kLT = m_blLT ? k : 0;
		cb.moveTo((float) (x1 + rLB), (float) y1);
		cb.lineTo((float) (x2 - rRB), (float) y1);
		if (m_blRB) cb.curveTo((float) (x2 - rRB + kRB), (float) y1, (float) x2, (float) (y1 + rRB - kRB), (float) x2, (float) (y1 + rRB));
		cb.lineTo((float) x2, (float) (y2 - rRT));
		if (m_blRT) cb.curveTo((float) x2, (float) (y2 - rRT + kRT), (float) (x2 - rRT + kRT), (float) y2, (float) (x2 - rRT), (float) y2);
		cb.lineTo((float) (x1 + rLT), (float) y2);
		if (m_blLT) cb.curveTo((float) (x1 + rLT - kLT), (float) y2, (float) x1, (float) (y2 - rLT + kLT), (float) x1, (float) (y2 - rLT));
		cb.lineTo((float) x1, (float) (y1 + rLB));
		if (m_blLB) cb.curveTo((float) x1, (float) (y1 + rLB - kLB), (float) (x1 + rLB - kLB), (float) y1, (float) (x1 + rLB), (float) y1);
		cb.closePath();
	}
}
