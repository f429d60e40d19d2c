package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.mid.CDataObject;

/**
 * This class shows the barcode object of the DAT file and it is a sub-class of CDataObject.<br>
 * 
 */
class CDatFileV100DataBarCode extends CDataObject {
	
	/** Object ID */
	public static final byte OBJECTID = 7;

	private double dBarPosX;
	private double dBarPosY;
	private double dBarWidth;
	private double dBarHeight;

	
	public CDatFileV100DataBarCode(DataInputStream m_datfiledata, final CPPSysMgr ppsysmgr) {
        super(ppsysmgr);
		// The ID is set before the stream is read, so it holds even if the reads below fail.
		super.setObjectID(OBJECTID);

		try {
			// Four 4-byte ints are read in this order (16 bytes) and stored as doubles without
			// scaling. On an IOException the remaining fields stay 0.0 and the stream has already
			// advanced past the bytes that were read.
			dBarPosX = m_datfiledata.readInt();
			dBarPosY = m_datfiledata.readInt();
			dBarWidth = m_datfiledata.readInt();
			dBarHeight = m_datfiledata.readInt();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	void setBarPosX(double barPosX) {
		this.dBarPosX = barPosX;
	}

	void setBarPosY(double barPosY) {
		this.dBarPosY = barPosY;
	}

	void setBarWidth(double barWidth) {
		dBarWidth = barWidth;
	}

	void setBarHeight(double barHeight) {
		this.dBarHeight = barHeight;
	}

	double getBarPosX() {
		return dBarPosX;
	}

	double getBarPosY() {
		return dBarPosY;
	}

	double getBarWidth() {
		return dBarWidth;
	}

	double getBarHeight() {
		return dBarHeight;
	}

	
	
	/**
	 * Checks the Stream of the DAT file.<br>
	 * The barcode values are already read in the constructor.
	 * 
	 * @param datfilestream
	 *            Stream of the DAT file
	 * @return return false if the stream is null, or return true
	 */
	@Override
	public boolean setData(final DataInputStream datfilestream) {
		// Nothing is read here, because the constructor already consumed the barcode fields. Only
		// a null stream fails.
		if (datfilestream == null) {
			return false;
		}
		return true;
	}

	/**
	 * This method will tell whether the Data of barcode object is normal.
	 * 
	 * @return always true
	 */
	@Override
	public boolean cheakData() {
		return true;
	}

	
	

}
