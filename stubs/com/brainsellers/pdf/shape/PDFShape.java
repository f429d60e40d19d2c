// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.shape;

import com.lowagie.text.pdf.PdfContentByte;

/**
 * A closed shape that PDF.drawShape, strokeShape and fillShape paint. Coordinates are points,
 * origin at the lower left corner of the page.
 */
public abstract class PDFShape {

	/** Adds the outline of the shape to the current path. */
	public abstract void appendPath(PdfContentByte cb);
}
