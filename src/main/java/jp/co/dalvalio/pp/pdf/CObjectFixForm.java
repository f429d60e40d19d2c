/*
 * Reads a fixed form once from a binary stream into a list of drawing records, then replays that
 * list onto each page. makeFormMid consumes the object count, two size values and one tagged
 * record per object. It converts every length through tw and flips every Y so it counts up from
 * the bottom of the form height. ppfpMakeForm walks the list in read order and hands each record
 * to its drawer, which works on the PDF and shared settings given to setPDFHEAD. So setPDFHEAD
 * must run before placing, and makeFormMid before ppfpMakeForm, or the list is empty and nothing
 * is drawn.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/*****************************************************************************
					Name    :   CObjectFixForm.java
					Note    :   固定フォーム（種別0で読み込み、種別1で各ページに配置する）
					            フォーム部のレイアウトはページと同じ：
					            int オブジェクト数、int サイズX、int サイズY（Tw）、オブジェクト
****************************************************************************/
class CObjectFixForm {

	private PDF pdf;
	private CPDFCommon HEAD;

	// フォームのオブジェクト（座標はポイント）
	private List<Object> m_listObject = new ArrayList<Object>();

	/**
	 * There is one drawer per record type, reused for every object and every page. All of them
	 * share the same PDF and settings object once setPDFHEAD has run.
	 */
	private CObjectText			CTEXT		= new CObjectText();
	private CObjectMultiText	CMUL		= new CObjectMultiText();
	private CObjectLine			CLINE		= new CObjectLine();
	private CObjectCircle		CCIRCLE		= new CObjectCircle();
	private CObjectRect			CRECT		= new CObjectRect();
	private CObjectImage		CIMAGE		= new CObjectImage();
	private CObjectBar			CBARCODE	= new CObjectBar();

	// Out_HEADを設定する
	void setPDFHEAD(PDF Out_PDF, CPDFCommon Out_HEAD, byte bJAIMode) {
		pdf = Out_PDF;
		HEAD = Out_HEAD;
		CTEXT.setPDFHEAD(pdf, HEAD);
		CMUL.setPDFHEAD(pdf, HEAD);
		CLINE.setPDFHEAD(pdf, HEAD);
		CCIRCLE.setPDFHEAD(pdf, HEAD);
		CRECT.setPDFHEAD(pdf, HEAD);
		// The image drawer gets only the PDF and the mode flag, not the shared settings object.
		CIMAGE.setPDF(pdf, bJAIMode);
		CBARCODE.setPDFHEAD(pdf, HEAD);
	}

	/**
	 * フォーム部を読み込む
	 * @param iFormVersion フォームバージョン（400以上、レコードの形は同じ）
	 */
	void makeFormMid(PDF Out_PDF, DataInputStream dis, int iFormVersion) throws CPPFPException, IOException {
		pdf = Out_PDF;
		// The list is cleared first, so a second call replaces the form instead of adding to it.
		m_listObject.clear();

		int iTotalObject = dis.readInt();
		// The count is checked before any record is read, so a rejected count consumes nothing
		// further.
		COperationFixValueCheck.checkTotalObject(iTotalObject);
		// The width is read only to move the stream past it; nothing here uses it.
		dis.readInt();	// サイズX
		// The converted form height is the base for every Y flip below: each stored Y becomes
		// dSizeY minus the converted value read.
		double dSizeY = COperationCalculate.TwtoPixel(dis.readInt());

		for (int i = 0; i < iTotalObject; i++) {
			byte bObjectID = dis.readByte();
			// The ID is checked before dispatch. Only 1, 2, 3, 4, 6 and 7 have a reader here.
			COperationFixValueCheck.checkObjectID(bObjectID);
			switch (bObjectID) {
				case 1:
					m_listObject.add(readText(dis, dSizeY));
					break;
				case 2:
					m_listObject.add(readLine(dis, dSizeY));
					break;
				case 3:
					m_listObject.add(readCircle(dis, dSizeY));
					break;
				case 4:
					m_listObject.add(readRect(dis, dSizeY));
					break;
				case 6:
					m_listObject.add(readImage(dis, dSizeY));
					break;
				case 7:
					// A bar record holds four converted values read in this order: left X, top
					// offset, width and height.
					CDataBarCode BData = new CDataBarCode();
					BData.setBarPosX(tw(dis));
					BData.setBarPosY(dSizeY - tw(dis));
					BData.setBarWidth(tw(dis));
					BData.setBarHeight(tw(dis));
					m_listObject.add(BData);
					break;
			}
		}
	}

	// フォームを現在のページに配置する
	void ppfpMakeForm() throws CPPFPException {
		// Records are drawn in read order, so a later object paints over an earlier one where they
		// overlap.
		for (Object obj : m_listObject) {
			if (obj instanceof CDataText) {
				CDataText TData = (CDataText) obj;
				// Text with an empty string draws nothing.
				if (TData.getTextString().length() == 0) continue;
				// A flag of 0 draws one line and 1 wraps. Other values fall through and draw
				// nothing.
				if (TData.getTextMultiLine() == 0) {
					CTEXT.drawText(TData);
				} else if (TData.getTextMultiLine() == 1) {
					CMUL.doDivision(TData);
				}
			} else if (obj instanceof CDataLine) {
				// Lines get no size check here, because drawLine makes its own style and arrow
				// checks.
				CLINE.drawLine((CDataLine) obj);
			} else if (obj instanceof CDataCircle) {
				CDataCircle CData = (CDataCircle) obj;
				// Circles and rectangles with a zero or negative size are skipped here rather than
				// in their drawers.
				if (CData.getCircleWidth() > 0 && CData.getCircleHeight() > 0) CCIRCLE.drawCircle(CData);
			} else if (obj instanceof CDataRect) {
				CDataRect RData = (CDataRect) obj;
				if (RData.getRectWidth() > 0 && RData.getRectHeight() > 0) CRECT.drawRect(RData);
			} else if (obj instanceof CDataImage) {
				CDataImage IData = (CDataImage) obj;
				// A missing file or a zero size skips the image without an error, and the loop
				// goes on to the next record.
				if (new File(IData.getImageFilePath()).exists() && IData.getImageSizeX() > 0 && IData.getImageSizeY() > 0) {
					CIMAGE.drawImage(IData);
				}
			} else if (obj instanceof CDataBarCode) {
				CBARCODE.drawBarCode((CDataBarCode) obj);
			}
		}
	}

	// Twを読み込みポイントにする
	private static double tw(DataInputStream dis) throws IOException {
		// Every length and position field in the records goes through this one conversion.
		return COperationCalculate.TwtoPixel(dis.readInt());
	}

	private static short ub(DataInputStream dis) throws IOException {
		// Widens an unsigned byte into a short so that colour parts and the font number keep the
		// range 0 to 255.
		return (short) dis.readUnsignedByte();
	}

	// テキスト（レコードの並びはページのテキストと同じ）
	private static CDataText readText(DataInputStream dis, double dSizeY) throws IOException {
		CDataText TData = new CDataText();
		// The read order must match the stream exactly: each read advances the stream, so a
		// missing or extra read shifts every later field.
		TData.setTextString(dis.readUTF());
		// Font size, character gap and line pitch are stored in tenths, so 105 becomes 10.5.
		TData.setTextFontSize(dis.readInt() / 10.0);
		TData.setTextColorR(ub(dis));
		TData.setTextColorG(ub(dis));
		TData.setTextColorB(ub(dis));
		TData.setTextFontNo(ub(dis));
		TData.setTextFontType(dis.readByte());
		TData.setTextUnderLine(dis.readByte());
		TData.setTextStrikeOut(dis.readByte());
		TData.setTextCharWide(dis.readInt());
		TData.setTextAsc(tw(dis));
		TData.setTextBoxWide(tw(dis));
		TData.setTextBoxHeight(tw(dis));
		TData.setTextPos(dis.readByte());
		TData.setTextKoteiPitch(dis.readInt());
		TData.setTextCharSpace(dis.readInt() / 10.0);
		TData.setTextMultiLine(dis.readByte());
		TData.setTextMultiLinePos(dis.readByte());
		TData.setTextLinePitch(dis.readInt() / 10.0);
		TData.setTextKin(dis.readByte());
		TData.setTextWordLap(dis.readByte());
		TData.setTextEn(dis.readByte());
		TData.setTextKajo(dis.readByte());
		TData.setTextKajoMark(dis.readUTF());
		// 文字縮小（20～24）
		if (TData.getTextPos() >= 20 && TData.getTextPos() <= 24) {
			TData.setAdjustFontSize((byte) 1);
			TData.setTextPos((byte) (TData.getTextPos() - 20));
		}
		TData.setTextFugoChange(dis.readByte());
		TData.setTextAngle(dis.readInt());
		TData.setTextPosX(tw(dis));
		// The text's top Y is flipped against the form height like every other Y.
		TData.setTextPosY(dSizeY - tw(dis));
		TData.setTextDirection(dis.readByte());
		return TData;
	}

	private static CDataLine readLine(DataInputStream dis, double dSizeY) throws IOException {
		CDataLine LData = new CDataLine();
		LData.setLineArrowDirection(dis.readByte());
		LData.setLineStyle(dis.readByte());
		LData.setLineColorR(ub(dis));
		LData.setLineColorG(ub(dis));
		LData.setLineColorB(ub(dis));
		LData.setLineWidth(tw(dis));
		LData.setLineArrowType(dis.readByte());
		LData.setLineArrowAngle(dis.readInt());
		LData.setLineArrowLength(tw(dis));
		LData.setLineStartPosX(tw(dis));
		// Both endpoints are flipped separately, so a line can run in any direction.
		LData.setLineStartPosY(dSizeY - tw(dis));
		LData.setLineEndPosX(tw(dis));
		LData.setLineEndPosY(dSizeY - tw(dis));
		return LData;
	}

	private static CDataCircle readCircle(DataInputStream dis, double dSizeY) throws IOException {
		CDataCircle CData = new CDataCircle();
		CData.setCircleLineStyle(dis.readByte());
		CData.setCircleLineColorR(ub(dis));
		CData.setCircleLineColorG(ub(dis));
		CData.setCircleLineColorB(ub(dis));
		CData.setCircleLineWidth(tw(dis));
		CData.setCircleFillType(dis.readByte());
		CData.setCircleFillColorR(ub(dis));
		CData.setCircleFillColorG(ub(dis));
		CData.setCircleFillColorB(ub(dis));
		CData.setCirclePosX(tw(dis));
		CData.setCirclePosY(dSizeY - tw(dis));
		// 半径から直径へ
		CData.setCircleWidth(tw(dis) * 2);
		CData.setCircleHeight(tw(dis) * 2);
		return CData;
	}

	private static CDataRect readRect(DataInputStream dis, double dSizeY) throws IOException {
		CDataRect RData = new CDataRect();
		RData.setRectLineStyle(dis.readByte());
		RData.setRectLineColorR(ub(dis));
		RData.setRectLineColorG(ub(dis));
		RData.setRectLineColorB(ub(dis));
		RData.setRectLineWidth(tw(dis));
		RData.setRectFillType(dis.readByte());
		RData.setRectFillColorR(ub(dis));
		RData.setRectFillColorG(ub(dis));
		RData.setRectFillColorB(ub(dis));
		RData.setRectPosX(tw(dis));
		RData.setRectPosY(dSizeY - tw(dis));
		RData.setRectWidth(tw(dis));
		RData.setRectHeight(tw(dis));
		RData.setRectKadoLT(dis.readByte());
		RData.setRectKadoRT(dis.readByte());
		RData.setRectKadoLB(dis.readByte());
		RData.setRectKadoRB(dis.readByte());
		// The corner value is halved on read, so a converted value of 20 is stored as 10.
		RData.setRectCircleWidth(tw(dis) / 2);
		return RData;
	}

	private static CDataImage readImage(DataInputStream dis, double dSizeY) throws IOException {
		CDataImage IData = new CDataImage();
		IData.setImageFilePath(dis.readUTF());
		IData.setImageSizeX(tw(dis));
		IData.setImageSizeY(tw(dis));
		IData.setImagePosX(tw(dis));
		// Subtracting the height moves from the top edge to the bottom edge, which is what the
		// image drawer places from. 842 - 100 - 50 = 692.
		IData.setImagePosY(dSizeY - tw(dis) - IData.getImageSizeY());
		return IData;
	}
}
