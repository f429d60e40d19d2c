/*
 * Holds the path of an input file and its declared encoding, checks the start of the file for the
 * matching BOM at construction, and uses that flag to choose the charset for decoding the whole
 * file. The constructor must run chkBom before getFileReadEncode, and both read methods depend on
 * the path and read charset it stores. When the file does not exist, the constructor returns early
 * and leaves every field at its default, so later reads end in their catch blocks and return null.
 * The delimiter and title flag are only stored and returned.
 */
package jp.co.dalvalio.pp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CInputDataFile {

    // Memberのセット
    public static final String ENCODE_SHIFTJIS = "MS932";
    /**
     * These are Java charset names, compared with equals against the encoding given to the
     * constructor and passed to new String. The two Unmarked names decode with a fixed byte order,
     * while "UTF-16" reads a leading BOM to pick the order and drops it.
     */
    public static final String ENCODE_UTF8 = "UTF8";
    public static final String ENCODE_UTF16BE = "UnicodeBigUnmarked";
    public static final String ENCODE_UTF16LE = "UnicodeLittleUnmarked";
    public static final String ENCODE_UTF16 = "UTF-16";

    /**
     * 入力データのファイルパス
     */
    private String m_szInputFilePath;

    /**
     * 入力データのエンコード
     */
    private String m_szEncode;

    /**
     * ファイルを読み込む際の動作エンコード<br>
     * 通常は m_szEncode の種類に等しい。<br>
     * BigEndianの場合<br>
     * 　ファイルにBOMがなければ、m_szEncodeと同じ<br>
     * 　ファイルにBOMがあれば、UTF-16<br>
     * LittleEndianの場合<br>
     * 　ファイルにBOMがなければ、m_szEncodeと同じ<br>
     * 　ファイルにBOMがあれば、UTF-16<br>
     */
    private String m_szFileReadEncode;
    
    /**
     * BOM
     */
    private boolean m_blBomFlg;

    /**
     * 区切り文字
     */
    private String m_szDelimiter;

    /**
     * タイトルの有無(true=有り/false=無し) <br>
     * ※現在利用しない予定
     */
    private boolean m_blTitleFlg;


    // Constructor

    public CInputDataFile(String szInputFilePath, String szEncode, String szDelimiter, boolean blTitleFlg) {

        // A null path or encoding throws before anything is stored; a null delimiter is accepted
        // and stored as is.
        if (null == szInputFilePath || null == szEncode) {
            throw new NullPointerException();
        }

        // A missing file is not an error here: the object is still created, but the path and read
        // charset stay null.
        if (!exists(szInputFilePath)) {
            return;
        }

        this.setM_szInputFilePath(szInputFilePath);
        // The BOM flag is set before the read charset because getFileReadEncode chooses its result
        // from that flag.
        this.setM_blBomFlg(chkBom(this.m_szInputFilePath, szEncode));
        this.setM_szFileReadEncode(getFileReadEncode(szEncode, this.getM_blBomFlg()));
        this.setM_szDelimiter(szDelimiter);
        this.setM_blTitleFlg(blTitleFlg);
    }

    /**
     * ファイルが存在するか確認します。
     * 
     * @param szFilePath 確認するファイルのパス
     * @return 実際にファイルが存在するかどうか
     */
    private boolean exists(String szFilePath) {
        if (null == szFilePath) {
            return false;
        }

        File file = new File(szFilePath);
        if (!file.exists()) {
            return false;
        }
        return true;
    }
    
    /**
     * ファイルの先頭にBOM(Byte Order Mark) があるか確認する。
     * 
     * @param szFilePath BOMを確認するファイルのパス
     * @return ファイルに確認したいエンコードでのBOMがあるか。
     */
    private boolean chkBom(String szFilePath, String szEncode) {

        if (null == szFilePath) {
            return false;
        }

        File file = new File(szFilePath);
        
        if (!file.exists()) {
            return false;
        }
        
        FileInputStream fis = null;
        
        try {
            
            fis = new FileInputStream(file);
            
            // Each branch compares the file's first bytes, one read at a time, with that
            // encoding's BOM: EF BB BF for UTF-8, FE FF for UTF-16BE and FF FE for UTF-16LE. A
            // short read or any differing byte returns false, and only a full match reaches the
            // final return true.
            if (szEncode.equals(ENCODE_UTF8)) {
                
                // UTF8のBOMか確認
                
                byte[] bBom = new byte[1];
                
                // Any exception while reading counts as no BOM rather than being reported.
                try {

                    int iReadByte;
                    
                    // BOMコードの1byte目が一致
                    iReadByte = fis.read(bBom);

                    if (1 != iReadByte) {
                        return false;
                    } else if ((byte)0xEF != bBom[0]) {
                        return false;
                    }
                    
                    // BOMコードの2byte目が一致
                    iReadByte = fis.read(bBom);

                    if (1 != iReadByte) {
                        return false;
                    } else if ((byte)0xBB != bBom[0]) {
                        return false;
                    }
                    
                    // BOMコードの3byte目が一致
                    iReadByte = fis.read(bBom);

                    if (1 != iReadByte) {
                        return false;
                    } else if ((byte)0xBF != bBom[0]) {
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            } else if (szEncode.equals(ENCODE_UTF16BE)) {
                
                // UTF-16 BEのBOMか確認
                
                byte[] bBom = new byte[1];
                
                try {
                    
                    int iReadByte;
                    
                    // BOMコードの1byte目が一致
                    iReadByte = fis.read(bBom);

                    if (1 != iReadByte) {
                        return false;
                    } else if ((byte)0xFE != bBom[0]) {
                        return false;
                    }
                    
                    // BOMコードの2byte目が一致
                    iReadByte = fis.read(bBom);

                    if (1 != iReadByte) {
                        return false;
                    } else if ((byte)0xFF != bBom[0]) {
                        return false;
                    }
                    
                } catch (Exception e) {
                    return false;
                }
            } else if (szEncode.equals(ENCODE_UTF16LE)) {
                
                // UTF-16 LEのBOMか確認
                
                byte[] bBom = new byte[1];
                
                try {
                    
                    int iReadByte;
                    
                    // BOMコードの1byte目が一致
                    iReadByte = fis.read(bBom);

                    if (1 != iReadByte) {
                        return false;
                    } else if ((byte)0xFF != bBom[0]) {
                        return false;
                    }
                    
                    // BOMコードの2byte目が一致
                    iReadByte = fis.read(bBom);

                    if (1 != iReadByte) {
                        return false;
                    } else if ((byte)0xFE != bBom[0]) {
                        return false;
                    }
                    
                } catch (Exception e) {
                    return false;
                }
            } else {
                // ShiftJISの場合は、BOM無しとする
                return false;
            }
        } catch (FileNotFoundException e) {
            // The file passed the exists check just above; if it cannot be opened now, the result
            // is still simply no BOM.
            return false;
        } finally {
            // The finally block closes the stream on every path, including the early returns
            // inside the branches, and only prints a failure to close.
            try {
                if (null != fis) {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        return true;
    }
    
    /**
     * ファイル読み込み時の動作エンコードを取得する。
     * 
     * @param szEncode 入力データのエンコード
     * @param blBomFlg 入力データのファイルにBOMが存在するか
     * @return 動作エンコード
     */
    private String getFileReadEncode(String szEncode, boolean blBomFlg) {
        // Null passes through unchanged; the constructor already rejects a null encoding before
        // calling this.
        if (null == szEncode) {
            return szEncode;
        }
        // With a BOM the file is read as "UTF-16", so the BOM chooses the byte order and is
        // consumed; without one the fixed-order charset is used. For a UTF-16LE file starting FF
        // FE 41 00, the result is "UTF-16" and the text is "A".
        if (szEncode.equals(ENCODE_UTF16BE)) {
            if (blBomFlg) {
                return ENCODE_UTF16;
            } else {
                return ENCODE_UTF16BE;
            }
        } else if (szEncode.equals(ENCODE_UTF16LE)) {
            if (blBomFlg) {
                return ENCODE_UTF16;
            } else {
                return ENCODE_UTF16LE;
            }
        } else {
            // MS932 and UTF8 pass through whatever the BOM flag is. With UTF8 a leading BOM
            // stays in the decoded text as U+FEFF, and getCharArrayOfFile removes it.
            return szEncode;
        }
    }

    /**
     * このクラスが保持する入力ファイルから文字列として読み込み<br>
     * ファイル全体を一度にメモリー上に読み込む
     * 
     * @return 入力ファイルの文字列
     */
    public String getStringOfFile() {

        FileInputStream DataFileInputStream = null;
        int iDataSize = 0;

        // 元ファイルのバイトデータ
        byte[] bOrgbyteData = null;

        try {

            DataFileInputStream = new FileInputStream(this.getM_szInputFilePath());
            // The buffer is sized from available() and filled by a single read, so the whole file
            // is held in memory at once.
            iDataSize = DataFileInputStream.available();

            bOrgbyteData = new byte[iDataSize];

            DataFileInputStream.read(bOrgbyteData);

            // 指定されたエンコードで文字列に
            return new String(bOrgbyteData, this.getM_szFileReadEncode());

        } catch (Exception e2) {
            // Any failure, including a null path left by the constructor, prints a stack trace and
            // ends in the null return below.
            e2.printStackTrace();
        } finally {
            try {
                if (null != DataFileInputStream) {
                    DataFileInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            DataFileInputStream = null;
        }

        return null;
    }
    
    /**
     * このクラスが保持する入力ファイルから文字列として読み込み<br>
     * ファイル全体を一度にメモリー上に読み込む
     * 
     * @return 入力ファイルのcharの配列
     */
    public char[] getCharArrayOfFile() {
        
        FileInputStream DataFileInputStream = null;
        int iDataSize = 0;
        
        try {
            
            DataFileInputStream = new FileInputStream(this.getM_szInputFilePath());
            iDataSize = DataFileInputStream.available();

            // 元データ一時保管
            byte[] bOrgbyteData = new byte[iDataSize];

            DataFileInputStream.read(bOrgbyteData);
            
            String szSrc = new String(bOrgbyteData, this.getM_szFileReadEncode());
            // UTF-8のBOMはデコード後も残るので除く
            if (this.getM_blBomFlg() && szSrc.length() > 0 && szSrc.charAt(0) == '\uFEFF') {
                szSrc = szSrc.substring(1);
            }
            return szSrc.toCharArray();
            
        } catch (Exception e2) {
            // On any failure the stack trace is printed, and null is returned after the stream is
            // closed.
            e2.printStackTrace();
        } finally {
            if (null != DataFileInputStream) {
                try {
                    DataFileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            DataFileInputStream = null;
        }
        
        return null;
    }

    // GetterSetter

    public String getM_szInputFilePath() {
        return m_szInputFilePath;
    }

    public void setM_szInputFilePath(String m_szInputFilePath) {
        this.m_szInputFilePath = m_szInputFilePath;
    }

    public String getM_szEncode() {
        return m_szEncode;
    }

    public void setM_szEncode(String m_szEncode) {
        this.m_szEncode = m_szEncode;
    }
    
    /**
     * True only when chkBom matched the full BOM of the declared encoding at construction.
     */
    public boolean getM_blBomFlg() {
        return m_blBomFlg;
    }

    public void setM_blBomFlg(boolean m_blBomFlg) {
        this.m_blBomFlg = m_blBomFlg;
    }

    public String getM_szFileReadEncode() {
        return m_szFileReadEncode;
    }

    public void setM_szFileReadEncode(String m_szFileReadEncode) {
        this.m_szFileReadEncode = m_szFileReadEncode;
    }

    public String getM_szDelimiter() {
        return m_szDelimiter;
    }

    public void setM_szDelimiter(String m_szDelimiter) {
        this.m_szDelimiter = m_szDelimiter;
    }

    public boolean getM_blTitleFlg() {
        return m_blTitleFlg;
    }

    public void setM_blTitleFlg(boolean m_blTitleFlg) {
        this.m_blTitleFlg = m_blTitleFlg;
    }
}
