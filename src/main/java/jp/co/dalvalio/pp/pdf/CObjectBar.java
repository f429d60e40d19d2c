/*
 * Draws one barcode bar as a solid black rectangle on the PDF. setPDFHEAD must be called first so
 * that the PDF and the shared settings object are set.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;
import com.brainsellers.pdf.shape.PDFSquare;

/*****************************************************************************
					Name    :   CObjectBar.java
					Note    :   バーコードのバーを1本作成する
****************************************************************************/
class CObjectBar {

	private PDF pdf;
	private CPDFCommon HEAD;

	// Out_HEADを設定する
	void setPDFHEAD(PDF Out_PDF, CPDFCommon Out_HEAD) {
		pdf = Out_PDF;
		HEAD = Out_HEAD;
	}

	// バーを黒で塗り潰す（起点は左上）
	void drawBarCode(CDataBarCode BData) throws CPPFPException {
		try {
			// A width or height of zero or less draws nothing.
			if (BData.getBarWidth() <= 0 || BData.getBarHeight() <= 0) return;
			HEAD.setFillColor(0, 0, 0, (byte) 1);
			// The stored Y is the bar's top, so the rectangle's lower corner is that Y minus the
			// height. A top of 700 and a height of 40 start the rectangle at 660.
			pdf.fillShape(new PDFSquare(BData.getBarPosX(), BData.getBarPosY() - BData.getBarHeight(),
					BData.getBarWidth(), BData.getBarHeight()));
		} catch (Exception e) {
			// Any failure while setting the colour or filling the shape is reported as the single
			// code 860.
			throw new CPPFPException(860);
		}
	}
}
