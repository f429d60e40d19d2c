// Stand-in for the com.brainsellers.pdf library (not obtainable): written from the project's callers only.
// It hands the real work to iText 2.1.7.
package com.brainsellers.pdf;

import com.brainsellers.pdf.filter.PDFFlate;
import com.brainsellers.pdf.form.PDFSignatureField;
import com.brainsellers.pdf.page.PDFShowText;
import com.brainsellers.pdf.page.PDFTextMatrix;
import com.brainsellers.pdf.shape.PDFShape;
import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfSignatureAppearance;
import com.lowagie.text.pdf.PdfStamper;
import com.lowagie.text.pdf.PdfStream;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One PDF document. The caller draws a page first and sets its size afterwards
 * (setCurrentPageSize, then flush), so each page's drawing is recorded and played onto an
 * iText page of the right size at flush(). Coordinates are points, origin at the lower left.
 */
public class PDF {

	/** A drawing step of the current page, played at flush(). */
	private interface Step {
		void play(PdfContentByte cb) throws Exception;
	}

	// default page: A4 landscape
	private static final double DEFAULT_WIDTH = 841.85;
	private static final double DEFAULT_HEIGHT = 595.25;

	private OutputStream m_out;
	private final ByteArrayOutputStream m_baosDoc = new ByteArrayOutputStream();
	private Document m_doc;
	private PdfWriter m_writer;
	private boolean m_blOpened = false;
	private boolean m_blCompress = false;

	private double m_dPageWidth = DEFAULT_WIDTH;
	private double m_dPageHeight = DEFAULT_HEIGHT;
	private List<Step> m_steps = new ArrayList<Step>();

	// current font (for measuring) and last text matrix
	private final Map<String, BaseFont> m_fonts = new HashMap<String, BaseFont>();
	private BaseFont m_font;
	private float m_fFontSize = 1;
	private float[] m_fMatrix = { 1, 0, 0, 1, 0, 0 };
	private boolean m_blBold, m_blItalic;
	private Color m_fillColor = Color.BLACK;

	// encryption and document information
	private byte[] m_byUserPassword;
	private byte[] m_byOwnerPassword;
	private int m_iPermissions;
	private int m_iEncryptionType = -1;
	private String m_szTitle, m_szAuthor, m_szSubject, m_szCreator;

	private PDFSignatureField m_signField;

	public PDF() {
	}

	/** @param out where write() puts the document; may be null and set later by setOutput */
	public PDF(OutputStream out) {
		m_out = out;
	}

	public void setOutput(OutputStream out) {
		m_out = out;
	}

	/** iText sizes every page itself; nothing more to do. */
	public void setAutoResize() {
	}

	/** Compresses the content streams. */
	public void setFilter(PDFFlate filter) {
		m_blCompress = filter != null;
	}

	/** Encrypts the document; type is iText's (0 = RC4 40 bit, 1 = RC4 128 bit), permissions are the allowed bits. */
	public void setEncryption(String szUser, String szOwner, int iPermissions, int iType) {
		m_byUserPassword = szUser == null ? null : szUser.getBytes();
		m_byOwnerPassword = szOwner == null ? null : szOwner.getBytes();
		m_iPermissions = iPermissions;
		m_iEncryptionType = iType;
	}

	/** Document information; a null entry is left out. */
	public void setDocumentInfo(String szTitle, String szAuthor, String szSubject, String szCreator) {
		m_szTitle = szTitle;
		m_szAuthor = szAuthor;
		m_szSubject = szSubject;
		m_szCreator = szCreator;
	}

	/** Size of the page being drawn, in points (the default is A4 landscape). */
	public void setCurrentPageSize(double w, double h) {
		m_dPageWidth = w;
		m_dPageHeight = h;
	}

	/** Ends the page being drawn: it goes into the document with its size. */
	public void flush() throws IOException {
		try {
			Rectangle size = new Rectangle((float) m_dPageWidth, (float) m_dPageHeight);
			if (!m_blOpened) {
				open(size);
			} else {
				m_doc.setPageSize(size);
				m_doc.newPage();
			}
			PdfContentByte cb = m_writer.getDirectContent();
			for (Step step : m_steps) {
				step.play(cb);
			}
			m_writer.setPageEmpty(false);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e.toString(), e);
		}
		m_steps = new ArrayList<Step>();
	}

	/** Starts a new page, of the default size until setCurrentPageSize. */
	public void createPage() {
		m_steps = new ArrayList<Step>();
		m_dPageWidth = DEFAULT_WIDTH;
		m_dPageHeight = DEFAULT_HEIGHT;
	}

	/** Closes the document, signs it when a signature field was added, and writes it to the output. */
	public void write() throws IOException {
		try {
			if (!m_blOpened) {
				open(new Rectangle((float) m_dPageWidth, (float) m_dPageHeight));
				m_writer.setPageEmpty(false);
			}
			m_doc.close();
			byte[] byDoc = m_baosDoc.toByteArray();
			if (m_signField != null && m_signField.getSignature() != null) {
				byDoc = sign(byDoc);
			}
			if (m_out != null) {
				m_out.write(byDoc);
				m_out.flush();
			}
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e.toString(), e);
		}
	}

	private void open(Rectangle size) throws Exception {
		m_doc = new Document(size, 0, 0, 0, 0);
		m_writer = PdfWriter.getInstance(m_doc, m_baosDoc);
		m_writer.setCompressionLevel(m_blCompress ? PdfStream.BEST_COMPRESSION : PdfStream.NO_COMPRESSION);
		// a document to be signed is encrypted when it is signed
		if (m_iEncryptionType >= 0 && m_signField == null) {
			m_writer.setEncryption(m_byUserPassword, m_byOwnerPassword, m_iPermissions, m_iEncryptionType);
		}
		if (m_szTitle != null) m_doc.addTitle(m_szTitle);
		if (m_szAuthor != null) m_doc.addAuthor(m_szAuthor);
		if (m_szSubject != null) m_doc.addSubject(m_szSubject);
		if (m_szCreator != null) m_doc.addCreator(m_szCreator);
		m_doc.open();
		m_blOpened = true;
	}

	private byte[] sign(byte[] byDoc) throws Exception {
		PdfReader reader = new PdfReader(byDoc);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PdfStamper stamper = PdfStamper.createSignature(reader, baos, '\0');
		if (m_iEncryptionType >= 0) {
			stamper.setEncryption(m_byUserPassword, m_byOwnerPassword, m_iPermissions, m_iEncryptionType);
		}
		PdfSignatureAppearance sap = stamper.getSignatureAppearance();
		sap.setCrypto(m_signField.getSignature().getPrivateKey(), m_signField.getSignature().getChain(), null,
				PdfSignatureAppearance.VERISIGN_SIGNED);
		float[] r = m_signField.getRectangle();
		sap.setVisibleSignature(new Rectangle(r[0], r[1], r[2], r[3]), 1, m_signField.getName());
		stamper.close();
		return baos.toByteArray();
	}

	/** Signs the document into this field at write(). */
	public void addField(PDFSignatureField field) {
		m_signField = field;
	}

	// ---- graphics state ----

	public void setStrokeColor(int r, int g, int b) {
		final Color color = new Color(r, g, b);
		m_steps.add(cb -> cb.setColorStroke(color));
	}

	/** Fill colour; text is drawn in it too. */
	public void setFillColor(int r, int g, int b) {
		final Color color = new Color(r, g, b);
		m_fillColor = color;
		m_steps.add(cb -> cb.setColorFill(color));
	}

	public void setLineWidth(double w) {
		m_steps.add(cb -> cb.setLineWidth((float) w));
	}

	/** Dash pattern in points (dash, gap, ...); null or empty draws solid lines. */
	public void setLineDash(double[] dPattern) {
		final float[] f = new float[dPattern == null ? 0 : dPattern.length];
		for (int i = 0; i < f.length; i++) f[i] = (float) dPattern[i];
		m_steps.add(cb -> cb.setLineDash(f, 0));
	}

	/** 0 butt, 1 round, 2 square. */
	public void setLineCap(int iCap) {
		m_steps.add(cb -> cb.setLineCap(iCap));
	}

	/**
	 * Font for the following text: a TrueType file (path or URL), written horizontally or
	 * vertically, at the given size in points.
	 */
	public void setFont(String szFontFile, boolean blVertical, double dSize) {
		String szKey = szFontFile + (blVertical ? "|V" : "|H");
		BaseFont bf = m_fonts.get(szKey);
		if (bf == null) {
			try {
				bf = BaseFont.createFont(szFontFile, blVertical ? BaseFont.IDENTITY_V : BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
			} catch (Exception e) {
				throw new IllegalArgumentException("cannot load the font " + szFontFile, e);
			}
			m_fonts.put(szKey, bf);
		}
		m_font = bf;
		m_fFontSize = (float) dSize;
	}

	/** Bold (outlined in the fill colour) and italic (slanted) for the following text. */
	public void setFontStyle(boolean blBold, boolean blItalic) {
		m_blBold = blBold;
		m_blItalic = blItalic;
	}

	/** Width of the text in the current font and size, in points (before scaling and spacing). */
	public double getStringWidth(String szText) {
		if (m_font == null) return 0;
		return m_font.getWidthPoint(szText, m_fFontSize);
	}

	/** Horizontal scaling of text, in percent. */
	public void setHorizontalScaling(double dPercent) {
		m_steps.add(cb -> cb.setHorizontalScaling((float) dPercent));
	}

	/** Extra space after every character, in points. */
	public void setCharacterSpacing(double dSpace) {
		m_steps.add(cb -> cb.setCharacterSpacing((float) dSpace));
	}

	// ---- painting ----

	/** Fills and strokes the shape. */
	public void drawShape(PDFShape shape) {
		m_steps.add(cb -> {
			shape.appendPath(cb);
			cb.fillStroke();
		});
	}

	public void strokeShape(PDFShape shape) {
		m_steps.add(cb -> {
			shape.appendPath(cb);
			cb.stroke();
		});
	}

	public void fillShape(PDFShape shape) {
		m_steps.add(cb -> {
			shape.appendPath(cb);
			cb.fill();
		});
	}

	/** Strokes the open line through the points. */
	public void strokeLine(double[] x, double[] y) {
		m_steps.add(cb -> {
			cb.moveTo((float) x[0], (float) y[0]);
			for (int i = 1; i < x.length; i++) cb.lineTo((float) x[i], (float) y[i]);
			cb.stroke();
		});
	}

	/** Fills the closed polygon through the points. */
	public void fillPolygon(double[] x, double[] y) {
		m_steps.add(cb -> {
			cb.moveTo((float) x[0], (float) y[0]);
			for (int i = 1; i < x.length; i++) cb.lineTo((float) x[i], (float) y[i]);
			cb.closePath();
			cb.fill();
		});
	}

	/** Places the image file with its lower left corner at (x, y), scaled to w by h points. */
	public void drawImage(String szImageFile, double x, double y, double w, double h) throws IOException {
		final Image image;
		try {
			image = Image.getInstance(szImageFile);
		} catch (com.lowagie.text.BadElementException e) {
			throw new IOException(e.toString(), e);
		}
		m_steps.add(cb -> cb.addImage(image, (float) w, 0, 0, (float) h, (float) x, (float) y));
	}

	// ---- text ----

	public void setOperator(PDFTextMatrix matrix) {
		m_fMatrix = matrix.getValues();
	}

	/** Shows the text at the last text matrix, in the current font and fill colour. */
	public void setOperator(PDFShowText text) {
		final BaseFont bf = m_font;
		final float fSize = m_fFontSize;
		final float[] m = m_fMatrix.clone();
		final String szText = text.getText();
		final boolean blBold = m_blBold;
		final Color fillColor = m_fillColor;
		if (bf == null) throw new IllegalStateException("no font set before the text");
		if (m_blItalic) {
			// slant the text space by tan 12 degrees
			m[2] += 0.21256f * m[0];
			m[3] += 0.21256f * m[1];
		}
		m_steps.add(cb -> {
			cb.saveState();
			cb.beginText();
			cb.setFontAndSize(bf, fSize);
			if (blBold) {
				cb.setTextRenderingMode(PdfContentByte.TEXT_RENDER_MODE_FILL_STROKE);
				cb.setLineWidth(fSize / 30f);
				cb.setColorStroke(fillColor);
			}
			cb.setTextMatrix(m[0], m[1], m[2], m[3], m[4], m[5]);
			cb.showText(szText);
			cb.endText();
			cb.restoreState();
		});
	}
}
