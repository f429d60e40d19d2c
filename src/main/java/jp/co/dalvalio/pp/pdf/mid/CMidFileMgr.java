package jp.co.dalvalio.pp.pdf.mid;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV100;
import jp.co.dalvalio.pp.pdf.mid.dat.CDatFileV101;

/**
 * This class manages DAT files.<br>
 * In this class, provide methods of information to get DAT files.<br>
 */
public class CMidFileMgr extends CPPFPObject {

	/** Stream of buffer about DAT file*/
	private int m_iMidFileBufferdSize = 5*1024*1024;
	/** the object of DAT file*/
	private CMidFile m_MidFile = null;

	/**
	 * Constructor.
	 * 
	 * @param ppsysmgr the PpSysMgr object
	 */
	public CMidFileMgr(final CPPSysMgr ppsysmgr) {
		super(ppsysmgr);
	}

	/**
	 * The method will initialize the DatFileMgr class.
	 * 
	 * @param szMidFileName DAT file name
	 * @return return true if initialization succeeds, or return false
	 */
	public boolean init(final String szMidFileName) {
		// The name is checked first because new File(null) throws NullPointerException in
		// checkExistsFile.
		if (!checkMidFileName(szMidFileName)) {
			return false;
		}
		
		if (!checkExistsFile(szMidFileName)) {
			return false;
		}

		try {
			DataInputStream dis = createMidFileStream(szMidFileName);

			// Determine the DAT file version from its leading ID string.
			String szMidFileId = getMidFileCode(dis);
			byte bMidFileVersion = getMidFileVersion(szMidFileId);

			if (!cheakMidFileVersion(bMidFileVersion)) {
				return false;
			}

			if (createInctanse(bMidFileVersion, dis)) {
				return true;
			}
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}    
	}

	// //////////////////////////////
	// Initialize process
	// /////////////////////////////
	/**
	 * This method will check whether the dat file name is given.
	 * 
	 * @return return true if the dat file name is not null, or return false.
	 */
	private boolean checkMidFileName(final String szMidFileName) {
		if (szMidFileName == null) {
			setErrContents(20001, new String[] { getClass().getName(),
					"checkMidFileName" });
			return false;
		}
		return true;
	}

	/**
	 * This method will check the DAT file whether do not exist.
	 * 
	 * @param szMidFileName the MID file name
	 * @return return true if file exists, or return false
	 */
	private boolean checkExistsFile(final String szMidFileName) {
		final File MidFile = new File(szMidFileName);
		if (!MidFile.exists()) {
			setErrContents(9065, new String[] { getClass().getName(),
					"checkExistsFile" });
			return false;
		}
		return true;
	}

	/**
	 * This method will create the input stream of DAT file.
	 */
	private DataInputStream createMidFileStream(final String szMidFileName)
			throws IOException {
		try {
			// The BufferedInputStream wrapper supplies the mark/reset support that getMidFileCode
			// relies on. The buffer is 5*1024*1024 = 5,242,880 bytes.
			return new DataInputStream(new BufferedInputStream(
					new FileInputStream(szMidFileName), this.m_iMidFileBufferdSize));
		} catch (IOException e) {
			// The error is recorded as 9048 and then rethrown. init catches it and returns false.
			setErrContents(9048, e, new String[] { getClass().getName(),
			"openMidFile" });
			throw e;
		}

	}

	/**
	 * This method reads out the string indicating DAT file type, from DAT file.
	 * 
	 * @return DAT file type
	 */
	private String getMidFileCode(final DataInputStream dis) {
		try {
		    // This only peeks at the ID: reset returns to the start so setHeader can read the same
		    // UTF string again. The 512-byte limit covers the 2-byte length prefix plus the ID; a
		    // longer first string may make reset fail. An IOException here becomes null, which
		    // maps to version -1.
		    dis.mark(512);
		    String szMidCode = dis.readUTF();
		    dis.reset();
		    return szMidCode;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Gets the DAT file version corresponding to the string indicating DAT file type.<br>
	 * Corresponding table is as follows-
	 * <table border="0">
	 * <tr>
	 * 　<th align="left">DAT file type</th>
	 * <td>：</td>
	 * <th align="left">the version of DAT file</th>
	 * </tr>
	 * <tr>
	 * <td>"PrintPro for PDF"</td>
	 * <td>：</td>
	 * <td>0</td>
	 * </tr>
	 * <tr>
	 * <td>"PrintPro for PDF V002"</td>
	 * <td>：</td>
	 * <td>1</td>
	 * </tr>
	 * </table>
	 * 
	 * @param szMidFileId DAT file type string
	 * @return DAT file version, or -1 if unknown
	 */
	private byte getMidFileVersion(final String szMidFileId) {
		// A null (failed read) or empty ID maps to -1, which cheakMidFileVersion rejects with
		// 20005.
		if (szMidFileId == null || szMidFileId.length() <= 0) {
			return -1;
		} else {
			if (szMidFileId.equals(CDatFileV100.ID)) {
				return CDatFileV100.VERSION;
			}
			else if (szMidFileId.equals("PrintPro for PDF V002")) {
				return 1;
			}
			else {
				return -1;
			}
		}
	}

	/**
	 * Check whether the version of DAT file is supported.<br>
	 * On the other hand, check whether there is the corresponding class which will be generated.<br>
	 * Versions 0 and 1 are supported.
	 * 
	 * @param bMidCode
	 *            value after formation
	 * @return return true if the version is supported, or return false
	 */
	private boolean cheakMidFileVersion(final byte bMidCode) {
		// The accepted values must be exactly those returned by getMidFileVersion(String) and
		// handled by createInctanse.
		switch (bMidCode) {
		case CDatFileV100.VERSION:
			return true;
		case 1:
			return true;
		default:
			setErrContents(20005, new String[] { getClass().getName(),
					"cheakMidCode" });
			return false;
		}
	}

	/**
	 * Generate the corresponding class instance based on the version of the DAT File.<br>
	 * 
	 * @param bMidFileVersion
	 *            DAT File version
	 * @return return true if successfully generate, or return false
	 */
	private boolean createInctanse(final byte bMidFileVersion,
			final DataInputStream midFileData) {
		try {
			switch (bMidFileVersion) {
			case CDatFileV100.VERSION:
				this.m_MidFile = new CDatFileV100(this.getPPSysMgr());
				((CDatFileV100) this.m_MidFile).setMidFileData(midFileData);
				// setHeader starts at the stream beginning, so it relies on the reset in
				// getMidFileCode. m_MidFile stays assigned even when the header is rejected.
				if (!((CDatFileV100) this.m_MidFile).setHeader()) {
					return false;
				}
				return true;
			case 1:
				this.m_MidFile = new CDatFileV101(this.getPPSysMgr());
				((CDatFileV101) this.m_MidFile).setMidFileData(midFileData);
				if (!((CDatFileV101) this.m_MidFile).setHeader()) {
					return false;
				}
				return true;
			default:
				return false;
			}
		} catch (CPPFPException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * This method gets the total page of DAT file.<br>
	 * 
	 * @return the total page of DAT file
	 */
	public int getTotalpage() throws CPPFPException {
		// m_MidFile is null until init reaches createInctanse, so calling this first throws
		// NullPointerException.
		if (this.m_MidFile == null) {
			throw new NullPointerException();
		}
		return this.m_MidFile.getTotalPage();
	}

	/**
	 * This method will set object of DAT page<br>
	 * @return return true if the object of DAT page is success, or return false
	 * @throws CPPFPException PPFramework error
	 */
	public boolean setPageHeader() throws CPPFPException {
		if (this.m_MidFile == null) {
			this.setErrContents(9060, new String[] { this.getClass().getName(),
					"getPageHeader" });
			return false;
		}

		// The stored version byte selects the cast. It must agree with the class built in
		// createInctanse, or a ClassCastException follows.
		switch (this.m_MidFile.getMidFileVersion()) {
		case CDatFileV100.VERSION:
			if (((CDatFileV100) this.m_MidFile).setPageHeader()) {
				return true;
			}
			return false;
		case 1:
			if (((CDatFileV101) this.m_MidFile).setPageHeader()) {
				return true;
			}
			return false;
		default:
			setErrContents(20005, new String[] { getClass().getName(),
					"getPageHeader" });
			return false;
		}
	}

	/**
	 * This method gets the type of DAT file.
	 * 
	 * @return page type of DAT file
	 */
	public byte getPageType() throws CPPFPException {
		// Unlike setPageHeader, this has no null check. Calling it before init, or before
		// setPageHeader has created the page header, throws NullPointerException. The page-size
		// and object-count getters below behave the same way.
		switch (this.m_MidFile.getMidFileVersion()) {
		case CDatFileV100.VERSION:
			return ((CDatFileV100) this.m_MidFile).getPageHeader().getType();
		case 1:
			return ((CDatFileV101) this.m_MidFile).getPageHeader().getType();
		default:
			throw new CPPFPException(20005, "Could not find the object ID");
		}
	}

	/**
	 * This method will return object number of page on DAT file
	 * @return object number of page
	 * @throws CPPFPException illeage args
	 */
	public int getPageObjectNum() throws CPPFPException {
		switch (this.m_MidFile.getMidFileVersion()) {
		case CDatFileV100.VERSION:
			return ((CDatFileV100) this.m_MidFile).getPageHeader().getObjectNum();
            case 1:
                return ((CDatFileV101) this.m_MidFile).getPageHeader().getObjectNum();
		default:
			throw new CPPFPException(20005, "Could not find object ID.");
		}
	}

	/**
	 * This method gets the page size in the X-axis direction of DAT file.
	 * 
	 * @return page size in the X-axis direction of DAT file
	 * @throws CPPFPException
	 */
	public int getPageSizeX() throws CPPFPException {
		switch (this.m_MidFile.getMidFileVersion()) {
		case CDatFileV100.VERSION:
			return ((CDatFileV100) this.m_MidFile).getPageHeader().getPageSizeX();
		case 1:
			return ((CDatFileV101) this.m_MidFile).getPageHeader().getPageSizeX();
		default:
			throw new CPPFPException(20005, "Could not find the object ID"); 
		}
	}

	/**
	 * 获取版本定义的页面X坐标大小
	 * @return PAGE X轴大小
	 * @throws CPPFPException
	 */
	public int getDefPageSizeX() throws CPPFPException {
		// For version 0 the defined size is the same as the page size. Only version 1 keeps a
		// separate defined size.
		switch (this.m_MidFile.getMidFileVersion()) {
		case CDatFileV100.VERSION:
			return ((CDatFileV100) this.m_MidFile).getPageHeader().getPageSizeX();
		case 1:
			return ((CDatFileV101) this.m_MidFile).getPageHeader().getDefPageSizeX();
		default:
			throw new CPPFPException(20005, "Could not find the object ID");
		}
	}
	
	/**
	 * This method gets the page size in the Y-axis direction of DAT file.
	 * 
	 * @return page size in the Y-axis direction of DAT file
	 * @throws CPPFPException
	 */
	public int getPageSizeY() throws CPPFPException {
		switch (this.m_MidFile.getMidFileVersion()) {
		case CDatFileV100.VERSION:
			return ((CDatFileV100) this.m_MidFile).getPageHeader().getPageSizeY();
		case 1:
			return ((CDatFileV101) this.m_MidFile).getPageHeader().getPageSizeY();
		default:
			throw new CPPFPException(20005, "Could not find the object ID");
		}
	}

	/**
	 * 获取版本定义的页面Y坐标大小
	 * @return PAGE Y轴大小
	 * @throws CPPFPException
	 */
	public int getDefPageSizeY() throws CPPFPException {
		switch (this.m_MidFile.getMidFileVersion()) {
		case CDatFileV100.VERSION:
			return ((CDatFileV100) this.m_MidFile).getPageHeader().getPageSizeY();
		case 1:
			return ((CDatFileV101) this.m_MidFile).getPageHeader().getDefPageSizeY();
		default:
			throw new CPPFPException(20005, "Could not find the object ID");
		}
	}
	/**
	 * This method will get the data of objects in DAT file.
	 * 
	 * @return corresponding data according to object ID
	 * @throws CPPFPException doNOT find DAT file ID
	 */
	public Object getObjectData() throws CPPFPException {
		// Each call reads one object ID and its body from the current stream position, so
		// successive calls walk through the page's objects.
		switch (this.m_MidFile.getMidFileVersion()) {
		case CDatFileV100.VERSION:
		    return ((CDatFileV100) this.m_MidFile).getData();
		case 1:
		    return ((CDatFileV101) this.m_MidFile).getData();
		default:
			throw new CPPFPException(20005, "Not find DAT File ID");
		}
	}

	/** 
	 * This method will get the version of DAT file.
	 * 
	 * @return version of DAT file, or -1 if no DAT file is loaded
	 */
	public byte getMidFileVersion() {
		// -1 is also the value used for an unrecognised file ID.
		if (this.m_MidFile == null) {
			return -1;
		}
		return this.m_MidFile.getMidFileVersion();
	}
	
	/**
     * This method will close the DAT file.
     * 
     */
    public void midFileClose() {
    	if (this.m_MidFile == null) {
			return;
		}
    	this.m_MidFile.midFileClose();
    }	
}
