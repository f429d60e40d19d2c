package jp.co.dalvalio.pp.pdf.mid;

import java.io.DataInputStream;

import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * This is a class that shows the data objects.<br>
 * We will implement the methods of the class, teach whether the Data is normal and set the Data.<br>
 * 
 */
public abstract class CDataObject extends CPPFPObject {
    /** The sOccess flg is true when the DataStream is regular, or it is false. */
    private boolean m_blSccessFlg = true;
    /** The object ID. */
    private byte m_bObjectID       = 0;
    /**
     * The version of the DAT file.
     */
    private int m_iFomrVersion   = 400;

    /**
     * Constructor.
     * 
     * @param ppsysmgr the PPSysMgr object
     */
    public CDataObject(final CPPSysMgr ppsysmgr) {
        super(ppsysmgr);
    }

    /**
     * Returns the SccessFlg information of the Data is regular 
     * 
     * @return the regular flag
     */
    public boolean getSccessFlg() {
        return this.m_blSccessFlg;
    }

    /**
     * Sets the regular flag. If the Data of the Data Stream is not normal, for example if the State is "False",<br> 
     * we need to set the regular flag is off. 
     * 
     * @param blSccessFlg the regular flag 
     */
    public void setSccessFlg(final boolean blSccessFlg) {
        // The flag only ever moves from true to false. Once a failure is recorded, later calls
        // with true are ignored, so one bad read keeps the object marked irregular.
        if (this.getSccessFlg()) {
            this.m_blSccessFlg = blSccessFlg;
        }
    }
    
    /**
     * Gets the object ID.
     * 
     * @return the object ID
     */
    public byte getObjectID() {
        return this.m_bObjectID;
    }

    /**
     * Set the object ID.<br>
     * And set each different subclass's ID to the subclass's Data after using this method.
     * 
     * @param bobjid the object ID
     */
    public void setObjectID(final byte bobjid) {
        // The ID is a single byte. The barcode subclass sets its ID (7) in its constructor, before
        // it reads any data.
        this.m_bObjectID = bobjid;
    }

    /**
     * Gets the version of the DAT file.
     * 
     * @return the version of the DAT file
     * @see #setFomrVersion(int)
     */
    public int getFomrVersion() {
        return this.m_iFomrVersion;
    }

    /**
     * Sets the version of the DAT file.
     * 
     * @param iFomrVersion the version of the DAT file
     * @see #getFomrVersion()
     */
    public void setFomrVersion(final int iFomrVersion) {
        // CDatFileV100 copies the header form version in here before calling setData, as the
        // setData contract requires. The default of 400 equals CDatFileV100.FORMVERSION_SJISMIN.
        this.m_iFomrVersion   = iFomrVersion;
    }

    /**
     * The method will define abstractly the Data set of the subclass and get the corresponding data<br>
     * from the DataInputStream that shows the DAT file.<br>
     * <p>
     * [Caution]<br>
     * When we use this method, we will configure fomrversion and ObjectID.<br>
     * In addition, we will use "getSccessFlg()" to check whether the setData is used normally.
     * </p>
     * @param datfilestream the DataInputStream of the DAT file
     * @return return "true" if the setData is used normally, or return "false"
     * @see #getSccessFlg()
     */
    public abstract boolean setData(java.io.DataInputStream datfilestream);
    
    /**
     * This method will tell wheter the Data is correct.<br>
     * When the DataSteam of the DAT file read by the setData is damaged or the setData is not used,<br>
     * we will set the surccess flag is "false".
     * 
      * @return return true if the method is used and the data is normal, or return false
     * @see #getSccessFlg()
     */
    public abstract boolean cheakData();
}
