package jp.co.dalvalio.pp.pdf.mid;

import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * This is a parent class of the DAT file.<br>
 * 
 */
public class CMidFile extends CPPFPObject {

	/** Stream of the DAT file */
	protected DataInputStream m_MidFileData = null;
	/** the code of the DAT file */
	private byte m_bMidFileVersion = 1;

	/** Total page */
	private int m_iTotalPage = 0;

	/** Minimum total page count */
	public static final int TOTALPAGENUM_MIN = 1;

	/**
	 * Constructor
	 * 
	 * @param bmidcode
	 *            the version code of the DAT file
	 * @param ppsysmgr
	 *            the PPSysMgr object
	 */
	public CMidFile(final byte bmidcode, final CPPSysMgr ppsysmgr) {
		super(ppsysmgr);
		// This byte decides which concrete class CMidFileMgr casts to, so it must match the
		// subclass actually created.
		this.m_bMidFileVersion = bmidcode;
	}

	// ////////////////////////////////////////
	// / Common method for children
	// ////////////////////////////////////////
	/**
	 * This method will measure whether the input stream of DAT file is normal.
	 * 
	 * @param m_dis
	 *            the stream of the DAT file
	 * @return return true if the stream is not null, or return false
	 */
	public boolean checkMidFileStream(final DataInputStream m_dis) {

		// Only null is rejected. A stream that is already at end of file, or closed, still passes.
		if (m_dis == null) {
			return false;
		}
		return true;
	}

	/**
	 * This method will set the Data Stream of the DAT file.<br>
	 * 
	 * <p>
	 * [Precondition] <br>
	 * A object checkMidFileStream is used.
	 * </p>
	 * 
	 * @param mDatFileData
	 *            Data Stream of the DAT file to be resolved
	 * @throws CPPFPException
	 *             stream of the DAT file is null
	 * @see #checkMidFileStream(DataInputStream)
	 */
	public void setMidFileData(final DataInputStream mDatFileData)
			throws CPPFPException {
		// A null stream is both recorded and thrown with the same code 9045, so the field is never
		// set to null through this method.
		if (mDatFileData == null) {
			setErrContents(9045, new String[] { getClass().getName(),
					"setMidFileData" });

			throw new CPPFPException(9045,
					"Stream of DAT File id NULL");
		}
		this.m_MidFileData = mDatFileData;
	}

	/**
	 * This method will return the Stream of DAT file.
	 * 
	 * @return the Stream of the DAT file
	 */
	public DataInputStream getMidFileData() {
		return m_MidFileData;
	}

	/**
	 * This method will close the DAT file.
	 */
	public void midFileClose() {
		// Close errors are recorded rather than thrown, so closing never fails the caller. The
		// field keeps its reference after closing.
		try {
			if (m_MidFileData != null) {
				m_MidFileData.close();
			}
		} catch (IOException e) {
			setErrContents(e, new String[] { getClass().getName(),
					"midFileClose" });
		}
	}

	/**
	 * Checks whether the total pages are normal.<br>
	 * Total pages need to be at least 1.
	 * 
	 * @param iTotalPage
	 *            total pages
	 * @return return true if total pages are normal, or return false
	 */
	protected boolean checkTotalPage(final int iTotalPage) {
		// Zero and negative counts fail with 9010. The smallest accepted value is 1.
		if (iTotalPage < TOTALPAGENUM_MIN) {
			this.setErrContents(9010, new String[] { getClass().getName(),
					"checkTotalPage" });
			return false;
		}
		return true;
	}

	public byte getMidFileVersion() {
		return m_bMidFileVersion;
	}

	public void setMidFileVersion(byte mBMidcode) {
		this.m_bMidFileVersion = mBMidcode;
	}

	public int getTotalPage() {
		return m_iTotalPage;
	}

	public void setTotalPage(final int iTotalpage) {
		this.m_iTotalPage = iTotalpage;
	}

}
