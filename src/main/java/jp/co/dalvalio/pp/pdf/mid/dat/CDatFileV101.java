/*
 * Parses a DAT intermediate file through the stream held by CMidFile, in three stages that must be
 * called in order. setHeader reads the file header, setPageHeader reads each page's header, and
 * getData is then called once per object on that page. setHeader reads an ID string, a form
 * version, a PDF file name and a page count, and stops at the first one that fails its check.
 * getData reads one object ID byte and dispatches to a reader that builds the matching data object
 * from the same stream, handing it the form version from the header. Validation failures mostly
 * record an error code and return false or null, while IO failures and unknown object IDs throw
 * CPPFPException.
 */
package jp.co.dalvalio.pp.pdf.mid.dat;

import java.io.IOException;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.mid.CMidFile;

/**
 * <p>タイトル: CDatFileV101 クラス属性の説明</p>
 * <p>説明: これクラスは DAT ファイルのヘッダ部分からデータを取り出すクラス
 *
 * </p>
 */
public class CDatFileV101 extends CMidFile {

    /** ＤＡＴ中間ファイル形式のバージョン */
    public static final byte VERSION = 1;

    /** ＤＡＴ中間ファイルのＩＤ */
    public static final String ID = "PrintPro for PDF V002";

    /** フォームページがバージョン４以上のもの */
    public static final int FORMVERSION_SJISMIN = 400;
    /** フォームページがバージョン５以下のもの */
    public static final int FORMVERSION_SJISMAX = 500;

    /**
     * ＤＡＴファイルのヘッダ部分
     * ヘッダＩＤ
     */
    private String m_szHeaderID = null;
    /**
     * ＤＡＴファイルのヘッダ部分
     * フォームバージョン
     */
    private int m_iHeaderFomrVersion = 0;
    /**
     * ＤＡＴファイルのヘッダ部分
     * PDFファイル名
     */
    private String m_szHeaderPDFFileName = null;
    /**
     * ＤＡＴファイルのページヘッダ部分
     */
    private CDatFileV101PageHeader m_PageHeader = null;

    /**
     * CDatFileV101 コンストラクタ
     * 引数付きのコンストラクタ、CMidFile(byte, CPPSysMgr)を実行する
     * @param sysMgr CPPSysMgrクラスのインスタンス
     */
    public CDatFileV101(CPPSysMgr sysMgr) {

        super(VERSION, sysMgr);
    }

    /**
     * <p>setHeader()の説明</p>
     * ＤＡＴファイルのヘッダを読み込み設定して、妥当性のチェックを行う。
     *
     * @return boolean ;
     * @throws CPPFPException ;
     */
    public boolean setHeader() throws CPPFPException {

        // Only IOException is caught: an EOFException from a truncated header lands here, while
        // runtime exceptions propagate unchanged.
        try{
            // ヘッダＩＤの妥当性をチェックする。
            this.m_szHeaderID = this.m_MidFileData.readUTF();
            // On false the stream is already past the field just read, and the remaining header
            // fields are left unread.
            if (!this.checkID(this.m_szHeaderID)) {
                return false;
            }

            // フォームバージョンの妥当性をチェックする。
            this.m_iHeaderFomrVersion = this.m_MidFileData.readInt();
            // Example: a form version of 399 fails here, so the PDF file name and page count are
            // never read.
            if (!this.checkFormVersion(this.m_iHeaderFomrVersion)) {
                return false;
            }

            // PDFファイル名をチェックして取り出す。
            this.m_szHeaderPDFFileName = this.m_MidFileData.readUTF();
            if(!this.checkPDFFileName(this.m_szHeaderPDFFileName)){
                return false;
            }

            // ページ数をチェックして取り出す。
            int iTotalPage = this.m_MidFileData.readInt();
            // The page count is stored through setTotalPage before it is checked, so even a
            // rejected count stays visible through getTotalPage.
            this.setTotalPage(iTotalPage);
            if(!this.checkTotalPage(this.getTotalPage())){
                return false;
            }

            logout("m_szHeaderID          = " + this.m_szHeaderID, (byte) 5, new String[]{this.getClass().getName(), "setHeader"});
            logout("m_iHeaderFomrVersion  = " + this.m_iHeaderFomrVersion, (byte) 5, new String[]{this.getClass().getName(), "setHeader"});
            logout("m_szHeaderPDFFileName = " + this.m_szHeaderPDFFileName, (byte) 5, new String[]{this.getClass().getName(), "setHeader"});
            logout("m_iTotalPage          = " + this.getTotalPage(), (byte) 5, new String[]{this.getClass().getName(), "setHeader"});

            return true;

        }catch(IOException e){
            // The cause is recorded first, then rethrown wrapped as error 9040, so the caller gets
            // an exception instead of a false return.
            setErrContents(e, new String[]{this.getClass().getName(), "setHeader"});  // メッセージを編集して記憶する。
            throw new CPPFPException(9040, "The error related to IO when the Header Data of DAT file was read.", e);
        }

    }

    /**
     * <p>setPageHeader()の説明</p>
     * DATファイルからページのヘッダ部分のデータを見つけ取り出して、
     * 正否判断してから、オブジェクトの内部変数にセットする。
     * @return boolean ;
     */
    public boolean setPageHeader(){

        // 初めてページ処理の場合
        if(this.m_PageHeader == null){
            // One page-header object is created for the first page and reused afterwards, so each
            // call overwrites the previous page's values.
            this.m_PageHeader = new CDatFileV101PageHeader(this.getPPSysMgr());
        }

        // ページヘッダ部分から取り出す
        if(! this.m_PageHeader.cheakDataInputStream(this.m_MidFileData)){
            return false;
        }else if(! this.m_PageHeader.getPageHeaderData(this.m_MidFileData)){
            return false;
        }

        return true;
    }

    /**
     * <p>getData()の説明</p>
     * DAT ファイルからオブジェクトのＩＤを読み出し、それよってデータを読み込む
     * @return Object DAT ファイルの情報
     * @throws CPPFPException オブジェクトＩＤが読み出せない、または不正な値の場合
     */
    public Object getData() throws CPPFPException {

        // オブジェクトのＩＤを取り出す。
        byte bObjectID = 0;
        // getObjectID has already thrown for any ID outside 2, 3, 4, 6, 7 and 10, so each case
        // below maps a valid ID to its reader.
        bObjectID = this.getObjectID();
        logout("ObjectID in DAT file = " + bObjectID, (byte) 5, new String[]{this.getClass().getName(), "getData"});
        // Example: a byte of 10 selects getTextData, while a byte of 5 makes getObjectID throw
        // CPPFPException 9035 before this switch.
        switch (bObjectID) {
            case 2:         // 線のデータ

                // Each reader takes that object's body from the same stream, so the next getData
                // call starts at the following object ID. A null return means the object was not
                // accepted.
                return this.getLineData();

            case 4:         // 矩形のデータ

                return this.getRectData();

            case 3:         // 円のデータ

                return this.getCircleData();

            case 10:        // テキストのデータ

                return this.getTextData();

            case 6:         // 画像のデータ

                return this.getImageData();

            case 7:         // バーコードのデータ

                return this.getBarCodeData();

            default:    // この場合は、ObjectIDが不正な値である。
                setErrContents(9035, new String[]{this.getClass().getName(), "getData"});  // エラーメッセージを指定して記憶する。
                throw new CPPFPException(25011, "ObjectID is an illegal value.");
        }
    }

    /**
     * <p>getObjectID()の説明</p>
     * DAT ファイルからオブジェクトIDを取り出して、妥当性判断して、戻す。
     *
     * @return byte オブジェクトIDの値
     * @throws CPPFPException
     */
    private byte getObjectID() throws CPPFPException {

        // オブジェクトのＩＤを取り出す。
        byte bObjectID = 0;
        try{
            // A stream at its end throws EOFException here, which becomes CPPFPException 9036
            // after the error is recorded.
            bObjectID = this.m_MidFileData.readByte();
        }catch(IOException e){
            setErrContents(9036, e, new String[]{this.getClass().getName(), "getObjectID"});  // メッセージを編集して記憶する。
            throw new CPPFPException(9036, "The error related to IO when the DAT file was read.", e);
        }

        logout("bObjectID = " + bObjectID, (byte) 5, new String[]{this.getClass().getName(), "getObjectID"});

        // オブジェクトのＩＤの妥当性をチェックする。
        if (! this.checkObjectID(bObjectID)) {
            throw new CPPFPException(9035);
        }

        return bObjectID;

    }

    /**
     * <p>getTextData()の説明</p>
     * DATファイルからオブジェクトIDがテキストの場合のテキストデータを取り出す
     *
     * @return CDatFileV101DataText DatFile内のテキストデータの情報
     */
    private CDatFileV101DataText getTextData() throws CPPFPException {

        CDatFileV101DataText datFile = new CDatFileV101DataText(this.getPPSysMgr());
        // The form version read by setHeader is handed to each data object; if setHeader has not
        // run, it is still 0.
        datFile.setFomrVersion(this.getHeaderFomrVersion());
        // ファイルからデータを取り出す。
        if (!datFile.setData(this.m_MidFileData)) {
            throw new CPPFPException(20000, "Failed to retrieve data from a file.");
        }

        // データの妥当性をチェックする。
        if (!datFile.cheakData()) {
            logout("There is an error loading DAT file information of text", (byte) 2, new String[] {this.getClass().getName(), "getTextData"});
            return null;
        }

        return datFile;

    }

    /**
     * <p>getLineData()の説明</p>
     * DATファイルからオブジェクトIDが線の場合の線データを取り出す。
     *
     * @return CDatFileV100DataLine 線データ
     */
    private CDatFileV100DataLine getLineData() throws CPPFPException {

        CDatFileV100DataLine lineData = new CDatFileV100DataLine(this.getPPSysMgr());
        lineData.setFomrVersion(this.getHeaderFomrVersion());
        // ファイルからデータを取り出す。
        if (!lineData.setData(this.m_MidFileData)) {
            setErrContents(20031, new String[]{this.getClass().getName(), "getLineData"});  // エラーメッセージを指定して設定する。
            return null;
        }

        // データの妥当性をチェックする。
        if (!lineData.cheakData()) {
            logout("There is an error loading DAT file information of line", (byte) 2, new String[] {this.getClass().getName(), "getLineData"});
            return null;
        }

        return lineData;
    }

    /**
     * <p>getRectData()の説明</p>
     * DATファイルからオブジェクトIDが矩形の場合の矩形データを取り出す。
     *
     * @return CDatFileV100DataRect 矩形データ
     */
    private CDatFileV100DataRect getRectData() {

        CDatFileV100DataRect rectData = new CDatFileV100DataRect(this.getPPSysMgr());
        rectData.setFomrVersion(this.getHeaderFomrVersion());
        // ファイルからデータを取り出す。
        if (!rectData.setData(this.m_MidFileData)) {
            setErrContents(20032, new String[]{this.getClass().getName(), "getRectData"});  // エラーメッセージを指定して設定する。
            return null;
        }

        // データの妥当性をチェックする。
        if (!rectData.cheakData()) {
            logout("There is an error loading DAT file information of rectangle", (byte) 2, new String[] {this.getClass().getName(), "getRectData"});
            return null;
        }
        return rectData;

    }

    /**
     * <p>getCircleData()の説明</p>
     * DATファイルからオブジェクトIDが円の場合の円データを取り出す。
     *
     * @return CDatFileV100DataCircle 円データ
     */
    private CDatFileV100DataCircle getCircleData() {

        CDatFileV100DataCircle circleData = new CDatFileV100DataCircle(this.getPPSysMgr());
        circleData.setFomrVersion(this.getHeaderFomrVersion());
        // ファイルからデータを取り出す。
        if (!circleData.setData(this.m_MidFileData)) {
            setErrContents(20033, new String[]{this.getClass().getName(), "getCircleData"});  // エラーメッセージを指定して設定する。
            return null;
        }

        // データの妥当性をチェックする。
        if (!circleData.cheakData()) {
            logout("There is an error loading DAT file information of circle", (byte) 2, new String[] {this.getClass().getName(), "getCircleData"});
            return null;
        }
        return circleData;

    }

    /**
     * <p>getImageData()の説明</p>
     * ＤＡＴファイルから画像のデータを読み出して、格納するための入れ物となるオブジェクトを生成し
     * ファイルからデータを格納して、同時に簡単なデータの妥当性チェックを行う。
     * このメソッドは正常に終わった場合、null以外のCDatFileV100DataImageのオブジェクトを
     * 返すことになる。
     * @return CDatFileV100DataImage 画像データ
     */
    private CDatFileV100DataImage getImageData() {

        CDatFileV100DataImage ImageData = new CDatFileV100DataImage(this.getPPSysMgr());
        ImageData.setFomrVersion(this.getHeaderFomrVersion());
        // ファイルからデータを取り出す。
        if (!ImageData.setData(this.m_MidFileData)) {
            setErrContents(20034, new String[]{this.getClass().getName(), "getImageData"});  // エラーメッセージを指定して設定する。
            return null;
        }

        // データの妥当性をチェックする。
        if (!ImageData.cheakData()) {
            logout("There is an error loading DAT file information of image", (byte) 2, new String[] {this.getClass().getName(), "getImageData"});
            return null;
        }

        return ImageData;

    }

    /**
     * <p>getBarCodeData()の説明</p>
     * DATファイルからオブジェクトIDがバーコードの場合のバーコードデータを取り出す
     * @return CDatFileV100DataBarCode DatFile中のバーコードデータの情報
     */
    private CDatFileV100DataBarCode getBarCodeData() {

        // The barcode object is built directly from the stream and system manager. This class
        // makes no setData call, passes no form version and runs no validation step for it, so the
        // result is never null here.
        return new CDatFileV100DataBarCode(this.m_MidFileData, this.getPPSysMgr());

    }

    /**
     * <p>checkID()の説明</p>
     * DATファイルのヘッダＩＤのチェックを行う。
     * @param szid String ;
     * @return boolean ;
     */
    private boolean checkID(String szid){

        // The comparison against ID is exact and case-sensitive; a null or any differing string
        // records 9000.
        if ((szid == null) || (!szid.equals(ID))) {

            setErrContents(9000, new String[]{this.getClass().getName(), "checkID"});
            return false;
        }

        return true;
    }

    /**
     * <p>checkFormVersion()の説明</p>
     * DATファイルのフォームバージョンのチェックを行う。
     * 400以上であること
     * @param iformversion int ;
     * @return boolean ;
     */
    private boolean checkFormVersion(int iformversion) {

        // 例：200の場合
        if (iformversion < FORMVERSION_SJISMIN) {   // サポートする最低のフォームバージョン
            // Only a lower bound applies: 399 records 9005 and fails, while 400, 500 and anything
            // higher pass.
            setErrContents(9005, new String[]{this.getClass().getName(), "checkFormVersion"});  // エラーメッセージを編集して記憶する。
            return false;
        }

        return true;
    }

    /**
     * <p>checkPDFFileName()の説明</p>
     * DAT ファイルから取り出した参照のＰＤＦファイル名が妥当かチェックする。
     * 　　このメソッドでは「ファイル名がnullではないこと」のみ判断する。
     * @param szHeaderPDFFileName String ;
     * @return boolean ;
     */
    private boolean checkPDFFileName(String szHeaderPDFFileName) {

        // Only null is rejected, and this path records no error code, unlike the other header
        // checks.
        if (szHeaderPDFFileName == null) {
            return false;
        }

        return true;
    }

    /**
     * <p>checkObjectID()の説明</p>
     * Objectに対して、その種類を表す値が正常か否かのチェックを行う。
     * 正常な値は 2、3、4、6、7、10 のいずれか
     * @param bObjectID byte ;
     * @return boolean ;
     * @throws CPPFPException ;
     */
    private boolean checkObjectID(byte bObjectID) throws CPPFPException {

        // The accepted set matches the cases in getData. An ID accepted here without a case there
        // would reach getData's default branch and throw 25011.
        switch (bObjectID) {

            case 2:         // 線のデータ
            case 4:         // 矩形のデータ
            case 3:         // 円のデータ
            case 10:        // 文字列のデータ
            case 6:         // 画像のデータ
            case 7:         // バーコードのデータ

                return true;
        }

        setErrContents(9035, new String[]{this.getClass().getName(), "checkObjectID"});  // エラーメッセージを指定して設定する。

        return false;
    }

    /**
     * <p>getPageHeader()の説明</p>
     * @return CDatFileV101PageHeader m_PageHeader のgetterメソッド
     */
    public CDatFileV101PageHeader getPageHeader() {
        // Returns null until setPageHeader() has run at least once.
        return m_PageHeader;
    }

    /**
     * <p>setPageHeader()の説明</p>
     * @param mPageHeader CDatFileV101PageHeader m_PageHeader のsetterメソッド
     */
    public void setPageHeader(CDatFileV101PageHeader mPageHeader) {
        m_PageHeader = mPageHeader;
    }

    /**
     * <p>getHeaderFomrVersion()の説明</p>
     * @return int m_iHeaderFomrVersion のgetterメソッド
     */
    public int getHeaderFomrVersion() {
        return this.m_iHeaderFomrVersion;
    }
}
