// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
package com.brainsellers.pdf.filter;

/**
 * Flate (zip) compression of the content streams, given to PDF.setFilter.
 */
public class PDFFlate {

	public PDFFlate() {
	}
}
