/*
 * Reads and validates the fixed page-header record of a DAT stream whose file header has already
 * been consumed: a one-byte type, then three big-endian ints for object count, width and height. A
 * caller first passes the stream to cheakDataInputStream to reject null, then calls
 * getPageHeaderData. That method reads each field into the instance and runs its check before
 * reading the next. Any failed check or read records an error code via setErrContents and returns
 * false; only a full pass returns true and logs the four values. The getters expose the last
 * values read, and the setters overwrite them without any range check.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.DataInputStream;

import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * <p>タイトル: CDatFileV100PageHeader </p>
 * <p>説明: このクラスは、PP-PDF仕様のverが1形式かつverが0の時のDATファイルから
 * 　　　　　ページのヘッダ部分のデータを取り出す。
 * </p>
 */
public class CDatFileV100PageHeader extends CPPFPObject {

    // 定数定義
    /** ページのオブジェクト数の最小値 */
    public static final int iTotalObjectMIN = 0;
    /** ページの横座標の最小値 */
    public static final int iPageSizeXMIN = 63;
    /** ページの横座標の最大値 */
    public static final int iPageSizeXMAX = 56693;
    /** ページの縦座標の最小値 */
    public static final int iPageSizeYMIN = 63;
    /** ページの縦座標の最大値  */
    public static final int iPageSizeYMAX = 56693;

    /** ページのヘッダ部分のタイプ */
    private byte m_bType;
    /** ページのオブジェクト数 */
    private int m_iObjectNum;
    /** ページの横座標 */
    private int m_iPageSizeX;
    /** ページの縦座標  */
    private int m_iPageSizeY;

    /**
     * <p>CDatFileV100PageHeader()の説明</p>
     * CDatFileV100PageHeader()の実行内容
     * @param sysMgr CPPSysMgr ;
     */
    public CDatFileV100PageHeader(CPPSysMgr sysMgr) {
        // The system manager goes to the superclass, which is where setErrContents and logout,
        // used by every check here, come from.
        super(sysMgr);
    }

    /**
     * <p>cheakDataInputStream()の説明</p>
     * 引数のチェックを行う。
     * @param datfiledata DataInputStream ;
     *          ＤＡＴファイルのストリーム（ヘッダ部分が読み飛ばし済み）
     * @return boolean ;
     */
    protected boolean cheakDataInputStream(DataInputStream datfiledata){

        /** 引数がnullの場合 */
        if (datfiledata == null) {
            // A null stream is reported as error 9045 with the class and method names as message
            // arguments, so getPageHeaderData must not be called when this returns false.
            setErrContents(9045, new String[]{this.getClass().getName(), "cheakDataInputStream"});
            return false;
        }
        return true;
    }

    /**
     * <p>getPageHeaderData()の説明</p>
     * ページヘッダ部分のデータを取り出す。
     * @param datfiledata DataInputStream ;
     *          ＤＡＴファイルのストリーム（ヘッダ部分が読み飛ばし済み）
     * @return boolean ;
     */
    protected boolean getPageHeaderData(DataInputStream datfiledata){

        // Fields are read in file order and each check runs before the next read. On failure the
        // stream is left just past the offending field, fields already read keep their new values,
        // and later fields keep the values of the previous read.
        try{
            // ページのヘッダ部分のタイプをチェックする。
            this.m_bType = datfiledata.readByte();
            // Only a type of 0, 1 or 2 passes; any other byte stops the read here, before the
            // object count is consumed.
            if (!this.checkPageHeaderType(this.m_bType)) {
                setErrContents(9015, new String[]{this.getClass().getName(), "getPageHeaderData"});
                return false;
            }

            // ページ上のオブジェクト数をチェックする。
            this.m_iObjectNum = datfiledata.readInt();
            // A negative count fails; zero is accepted as an empty page and there is no upper
            // bound.
            if(!this.checkTotalObject(this.m_iObjectNum)){
                setErrContents(20008, new String[]{this.getClass().getName(), "getPageHeaderData"});
                return false;
            }

            // ページの横座標と縦座標の妥当性をチェックする。
            this.m_iPageSizeX = datfiledata.readInt();
            // Both sizes are read before either is checked, so a bad width still consumes the
            // height's four bytes.
            this.m_iPageSizeY = datfiledata.readInt();
            if(!this.checkPageSize(this.m_iPageSizeX, this.m_iPageSizeY)){
                setErrContents(20009, new String[]{this.getClass().getName(), "getPageHeaderData"});
                return false;
            }

            // Level 5 logging of the accepted values happens only after all three checks pass.
            logout("m_bType = " + this.m_bType, (byte) 5, new String[]{this.getClass().getName(), "getPageHeaderData"});
            logout("m_iObjectNum = " + this.m_iObjectNum, (byte) 5, new String[]{this.getClass().getName(), "getPageHeaderData"});
            logout("m_iPageSizeX = " + this.m_iPageSizeX, (byte) 5, new String[]{this.getClass().getName(), "getPageHeaderData"});
            logout("m_iPageSizeY = " + this.m_iPageSizeY, (byte) 5, new String[]{this.getClass().getName(), "getPageHeaderData"});

            return true;
        }catch(Exception e){
            // Any exception, including EOFException when fewer than 13 header bytes remain,
            // becomes error 9041 with the cause attached and a false result rather than a thrown
            // exception.
            setErrContents(9041, e, new String[]{this.getClass().getName(), "getPageHeaderData"});
            return false;
        }
    }

    /**
     * <p>checkPageHeaderType()の説明</p>
     * ヘッダ情報のタイプをチェックする。
     * 有効なタイプは 0、1、2 のいずれか
     * @param bPageType byte ;
     * @return boolean ;
     */
    private boolean checkPageHeaderType(byte bPageType) {

        // Example: a type byte of 3 or -1 fails all three comparisons and is rejected with 9015.
        if ((bPageType != 0) &&
                (bPageType != 1) &&
                (bPageType != 2)) {

            setErrContents(9015, new String[]{this.getClass().getName(), "checkPageHeaderType"});
            return false;
        }

        return true;
    }

    /**
     * <p>checkTotalObject()の説明</p>
     * ページ上のオブジェクト数をチェックする。
     * 最小値 0
     * @param iTotalObject int ;
     * @return boolean ;
     */
    private boolean checkTotalObject(int iTotalObject) {

        // Example: -1 fails with 9020, while 0 and Integer.MAX_VALUE both pass.
        if (iTotalObject < CDatFileV100PageHeader.iTotalObjectMIN) {
            setErrContents(9020, new String[]{this.getClass().getName(), "checkTotalObject"});
            return false;
        }

        return true;
    }

    /**
     * <p>checkPageSize()の説明</p>
     * ページの横座標と縦座標の妥当性をチェックする。
     * 範囲：63～56693
     * @param dPageX double ;
     * @param dPageY double ;
     * @return boolean
     */
    boolean checkPageSize(double dPageX, double dPageY) {

        // 横座標をチェックする
        if (dPageX < CDatFileV100PageHeader.iPageSizeXMIN) {
            // Bounds are inclusive and the int arguments widen exactly to double: width 63 or
            // 56693 passes, 62 gives 9026 and 56694 gives 9025. The height is examined only once
            // the width passes.
            setErrContents(9026, new String[]{this.getClass().getName(), "checkPageSize"});
            return false;
        } else if (dPageX > CDatFileV100PageHeader.iPageSizeXMAX) {
            setErrContents(9025, new String[]{this.getClass().getName(), "checkPageSize"});
            return false;
        }

        // 縦座標をチェックする
        if (dPageY < CDatFileV100PageHeader.iPageSizeYMIN) {
            setErrContents(9030, new String[]{this.getClass().getName(), "checkPageSize"});
            return false;
        } else if (dPageY > CDatFileV100PageHeader.iPageSizeYMAX) {
            setErrContents(9031, new String[]{this.getClass().getName(), "checkPageSize"});
            return false;
        }

        return true;
    }

    /* (非 Javadoc)
     * <p>getType()の説明</p>
     * @return byteのm_bType
     */
    public byte getType() {
        return m_bType;
    }

    /* (非 Javadoc)
     * <p>setType()の説明</p>
     * @param mBType byteのm_bType 設定する
     */
    public void setType(byte mBType) {
        // These setters store values as given, bypassing the checks that getPageHeaderData
        // applies.
        m_bType = mBType;
    }

    /* (非 Javadoc)
     * <p>getObjectNum()の説明</p>
     * @return intのm_iObjectNum
     */
    public int getObjectNum() {
        return m_iObjectNum;
    }

    /* (非 Javadoc)
     * <p>setObjectNum()の説明</p>
     * @param mIObjectNum intのm_iObjectNum 設定する
     */
    public void setObjectNum(int mIObjectNum) {
        m_iObjectNum = mIObjectNum;
    }

    /* (非 Javadoc)
     * <p>getPageSizeX()の説明</p>
     * @return intのm_iPageSizeX
     */
    public int getPageSizeX() {
        return m_iPageSizeX;
    }

    /* (非 Javadoc)
     * <p>setPageSizeX()の説明</p>
     * @param mIPageSizeX intのm_iPageSizeX 設定する
     */
    public void setPageSizeX(int mIPageSizeX) {
        m_iPageSizeX = mIPageSizeX;
    }

    /* (非 Javadoc)
     * <p>getPageSizeY()の説明</p>
     * @return intのm_iPageSizeY
     */
    public int getPageSizeY() {
        return m_iPageSizeY;
    }

    /* (非 Javadoc)
     * <p>setPageSizeY()の説明</p>
     * @param mIPageSizeY intのm_iPageSizeY 設定する
     */
    public void setPageSizeY(int mIPageSizeY) {
        m_iPageSizeY = mIPageSizeY;
    }
}
