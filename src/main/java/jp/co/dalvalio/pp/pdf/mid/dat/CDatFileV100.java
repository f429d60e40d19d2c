package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.mid.CMidFile;

/**
 * This class shows the DAT file and it is a sub-class of CMidFile. It can get DAT file information from the object.<br>
 * 
 */
public class CDatFileV100 extends CMidFile {

	/** Code for the DAT file. its default 0. */
	public static final byte VERSION = 0;
	/** DAT file type */
	public static final String ID = "PrintPro for PDF";
	/**
	 * the minimum form version of the DAT file.
	 */
	public static final int FORMVERSION_SJISMIN = 400;

	/**
	 * the maximum form version of the DAT file.
	 */
	public static final int FORMVERSION_SJISMAX = 500;

	/* [Start]The data fromat of DAT file */
	/** ID of the DAT file: 有効な値は、PrintPro for PDF */
	private String m_szHeaderID = null;
	/** The version of the DAT file: 有効な値は、400以上 */
	private int m_iHeaderFomrVersion = -1;
	/** Name of the PDF file: */
	private String m_szHeaderPDFFileName = null;

	/* [End]The data fromat of DAT file */

	/** Each page infomation of DAT file */
	private CDatFileV100PageHeader m_PageHeader = null;

	/**
	 * Constructs the DAT file object.
	 * 
	 * <p>
	 * [Note] <br>
	 * The header is not read here; call setHeader() after setting the
	 * stream of the DAT file.
	 * </p>
	 * 
	 * @param ppsysmgr
	 *            the PPSysMgr object
	 */
	public CDatFileV100(final CPPSysMgr ppsysmgr) {
		// Passing version byte 0 is what makes CMidFileMgr choose the V100 casts for this object.
		super(VERSION, ppsysmgr);
	}

	// //////////////////////////////////////////////////
	// //////////////////////////////////////////////////
	/** This method will read the header data of the DAT file. */
	public boolean setHeader() throws CPPFPException {
		try {
            // Sets ID.
            m_szHeaderID = m_MidFileData.readUTF();
            if (!this.checkID(m_szHeaderID)) {
                return false;
            }
            // Sets the version information. If it does not match the proper value, an error occurs.
            m_iHeaderFomrVersion = m_MidFileData.readInt();
			// Only the lower bound is enforced: 400 passes, 399 fails with 9005.
			if (!this.checkFormVersion(m_iHeaderFomrVersion)) {
				return false;
			}
            // Sets the PDF file name.
            m_szHeaderPDFFileName = m_MidFileData.readUTF();
            // Only null is rejected; an empty file name is accepted.
            if (!this.checkPDFFileName(m_szHeaderPDFFileName)) {
                return false;
            }
            // Sets the total number of pages. If it is less than one, an error occurs.
            setTotalPage(m_MidFileData.readInt());
            // The count is stored before it is checked, so getTotalPage still returns a rejected
            // value such as 0 after failure.
            if (!this.checkTotalPage(this.getTotalPage())) {
                return false;
            }
            
            logout("m_szHeaderID          = " + m_szHeaderID, (byte) 5,
                    new String[] { getClass().getName(), "setHeader" });
            logout("m_iHeaderFomrVersion  = " + m_iHeaderFomrVersion, (byte) 5,
                    new String[] { getClass().getName(), "setHeader" });
            logout("m_szHeaderPDFFileName = " + m_szHeaderPDFFileName, (byte) 5,
                    new String[] { getClass().getName(), "setHeader" });
            logout("m_iTotalPage          = " + this.getTotalPage(), (byte) 5,
                    new String[] { getClass().getName(), "setHeader" });
			return true;
		} catch (IOException e) {
			setErrContents(e, new String[] { getClass().getName(), "setHeader" });
			// Any IOException in the header, including end of file, becomes CPPFPException 9040
			// with the cause attached.
			throw new CPPFPException(9040,
			"The error related to IO when the Header Data of DAT file was read.", e);
		}
	}

	/**
	 * Gets the page information of the next datafile. .
	 */
	public boolean setPageHeader() {
		// The page header object is created on the first call and the same instance is reused for
		// every later page.
		if (m_PageHeader == null) {
			this.m_PageHeader = new CDatFileV100PageHeader(this.getPPSysMgr());
		}
		
		// Check the DataInputStream whether it is correct.
		if (!this.m_PageHeader.cheakDataInputStream(this.m_MidFileData)) {
			return false;
		}
		if (!this.m_PageHeader.getPageHeaderData(this.m_MidFileData)) {
			return false;
		}
		return true;
	}

	/**
	 * Gets the data infomation of the DAT file, then changes the data to the
	 * data object matching its object ID for return.
	 * 
	 * @return the data object
	 */
	public Object getData() throws CPPFPException {
		byte bObjectID = 0;

		// //object ID shows the type of the data.
		bObjectID = getObjectID();
		logout("ObjectID in DAT file = " + bObjectID,
				(byte) 5, new String[] {
					this.getClass().getName(),
			"getData" });

		Object tempdata = null;
		switch (bObjectID) {
		case 1:
			tempdata = getTextData();
			break;
		case 2:
			tempdata = getLineData();
			break;
		case 3:
			tempdata = getCircleData();
			break;
		case 4:
			tempdata = getRectData();
			break;
		case 6:
			tempdata = getImageData();
			break;
		case 7:
			tempdata = getBarCodeData();
			break;
		default:
			this.setErrContents(9035, new String[] { this.getClass().getName(),
			"getData" });
			// checkObjectID accepts the same IDs (1, 2, 3, 4, 6, 7) and throws first for any other
			// value. The two lists must change together.
			throw new CPPFPException(25011, "ObjectID is an illegal value.");
		}
		return tempdata;
	}

	/**
	 * Return the value of the Data Object in the Stream of the DAT file.<br>
	 * The corresponding Data Object will show by the ID value.
	 * 
	 * @return the object ID
	 */
	private byte getObjectID() throws CPPFPException {
		byte bObjectID = 0;
		try {
			// End of file here throws EOFException, which is reported as 9036.
			bObjectID = this.m_MidFileData.readByte();
		} catch (IOException e) {
			setErrContents(9036, e, new String[] { this.getClass().getName(),
			"getObjectID" });
			throw new CPPFPException(9036,
			"The error related to IO when the DAT file was read.", e);
		}

		logout("bObjectID = " + bObjectID, (byte) 5,
				new String[] { this.getClass().getName(), "getObjectID" });

		if (!checkObjectID(bObjectID)) {
			throw new CPPFPException(9035);
		}
		return bObjectID;
	}

	/**
	 * Prepares a text data object. This method is called by getData().
	 * 
	 * @return text Data Object
	 * @see #getData()
	 */
	private CDatFileV100DataText getTextData() throws CPPFPException {
		final CDatFileV100DataText datFile = new CDatFileV100DataText(this
				.getPPSysMgr());
		// The form version must be set before setData, as required by the CDataObject.setData
		// contract.
		datFile.setFomrVersion(this.getHeaderFomrVersion());
		
		// Text is the only type whose setData failure throws (20000). The other readers record an
		// error and return null, and every cheakData failure returns null, so getData can return
		// null.
		if (!datFile.setData(this.m_MidFileData)) {
			throw new CPPFPException(20000, "Failed to retrieve data from a file.");
		}
		if (!datFile.cheakData()) {
			logout("There is an error loading DAT file information of text",
					(byte) 2, new String[] {
						this.getClass().getName(),
			"getTextData" });
			return null;
		}

		return datFile;
	}

    private CDatFileV100DataLine getLineData() throws CPPFPException {
        final CDatFileV100DataLine lineData = new CDatFileV100DataLine(this.getPPSysMgr());
        lineData.setFomrVersion(this.getHeaderFomrVersion());
        
        if (!lineData.setData(this.m_MidFileData)) {
            this.setErrContents(20031, new String[] { this.getClass().getName(),
            "getLineData" });
            return null;
        }
        if (!lineData.cheakData()) {
            logout("There is an error loading DAT file information of line",
                    (byte) 2, new String[] { this.getClass().getName(),
            "getLineData" });
            return null;
        }
        
        return lineData;
    }

	private CDatFileV100DataRect getRectData() {
	    final CDatFileV100DataRect rectData = new CDatFileV100DataRect(this.getPPSysMgr());
	    rectData.setFomrVersion(this.getHeaderFomrVersion());

	    if (!rectData.setData(this.m_MidFileData)) {
		    this.setErrContents(20032, new String[] { this
			    .getClass().getName(), "getRectData" });
		    return null;
	    }
	    if (!rectData.cheakData()) {
		    logout(
			    "There is an error loading DAT file information of rectangle",
			    (byte) 2, new String[] {
				    this.getClass().getName(), "getRectData" });
		    return null;
	    }
	    return rectData;
	}


	private CDatFileV100DataCircle getCircleData() {
	    final CDatFileV100DataCircle circleData = new CDatFileV100DataCircle(this.getPPSysMgr());
	    circleData.setFomrVersion(this.getHeaderFomrVersion());
	    		
	    if (!circleData.setData(this.m_MidFileData)) {
	    	this.setErrContents(20033, new String[] { this.getClass().getName(),
	    	"getCircleData" });
	    	return null;
	    }
	    if (!circleData.cheakData()) {
	    	logout("There is an error loading DAT file information of circle",
	    			(byte) 2, new String[] { this.getClass().getName(),
	    	"getCircleData" });
	    	return null;
	    }
	    return circleData;
	}

	private CDatFileV100DataImage getImageData() {
	    final CDatFileV100DataImage ImageData = new CDatFileV100DataImage(this.getPPSysMgr());
	    ImageData.setFomrVersion(this.getHeaderFomrVersion());
	
	    if (!ImageData.setData(this.m_MidFileData)) {
	    	this.setErrContents(20034, new String[] { this.getClass().getName(),
	    	"getImageData" });
	    	return null;
	    }
	    if (!ImageData.cheakData()) {
	    	logout("There is an error loading DAT file information of image",
	    			(byte) 2, new String[] { this.getClass().getName(),
	    	"getImageData" });
	    	return null;
	    }
	    return ImageData;
	}
    private CDatFileV100DataBarCode getBarCodeData() {
        // The barcode reads its values in its constructor. It gets no form version, and a read
        // error there is only printed, so this never returns null.
        final CDatFileV100DataBarCode BarCodeData = new CDatFileV100DataBarCode(this.m_MidFileData, this.getPPSysMgr());
        return BarCodeData;
    }
	// ////////////////////////////
	// //////Check
	// ////////////////////////////

	private boolean checkID(final String szid) {
		// The match is exact and case-sensitive against "PrintPro for PDF".
		if (szid != null && szid.equals(ID)) {
			return true;
		}
		setErrContents(9000,
		new String[] { this.getClass().getName(), "checkID" });
		return false;
	}
    
    private boolean checkFormVersion(final int iformversion) {
        if (iformversion < FORMVERSION_SJISMIN) {
            setErrContents(9005, new String[] { this.getClass().getName(),
            "checkFormVersion" });
            return false;
        }
        return true;
    }

	private boolean checkPDFFileName(final String szHeaderPDFFileName) {
		if (szHeaderPDFFileName == null) {
			return false;
		}
		return true;
	}

	private boolean checkObjectID(final byte bObjectID) throws CPPFPException {
		switch (bObjectID) {
		case 1:
			return true;
		case 2:
			return true;
		case 3:
			return true;
		case 4:
			return true;
        case 6:
            return true;
        // OBJECTID is 7, matching case 7 in getData.
        case CDatFileV100DataBarCode.OBJECTID:
            return true;
		default:
			this.setErrContents(9035, new String[] { this.getClass().getName(),
			"checkObjectID" });
			return false;
		}
	}

	// ////////////////////////////
	// //////Get and Set
	// ////////////////////////////
	/**
	 * Gets the PageHeader object.
	 * 
	 * @return the object of the PageHeader
	 */
	public CDatFileV100PageHeader getPageHeader() {
		return m_PageHeader;
	}

	/**
	 * Sets the PageHeader object
	 * 
	 * @param pageheader
	 *            the object of the PageHeader
	 */
	public void setPageHeader(final CDatFileV100PageHeader pageheader) {
		m_PageHeader = pageheader;
	}

	public int getHeaderFomrVersion() {
		return this.m_iHeaderFomrVersion;
	}
}
