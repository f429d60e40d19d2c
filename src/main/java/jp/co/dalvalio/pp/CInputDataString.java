/*
 * Serves an in-memory string line by line through readLine, keeping the read position in m_iMark
 * between calls. A CR is skipped wherever it appears, an LF ends a line, and neither terminator is
 * part of the returned text. The delimiter, BOM flag and title flag are only stored and returned.
 */
package jp.co.dalvalio.pp;

public class CInputDataString {

    // Member

    /**
     * 入力データ
     */
    private String m_szInputData;

    /**
     * BOM
     */
    private boolean m_blBomFlg;

    /**
     * 区切り文字
     */
    private String m_szDelimiter;
    
    /**
     * タイトルの有無(true=有り/false=無し)　※現在利用しない予定
     */
    private boolean m_blTitleFlg;
    
    private static final char MARK_CR = '\r';
    private static final char MARK_LF = '\n';
    
    /**
     * ファイルで言う"FilePointer"のようなものを保持
     */
    private int m_iMark = 0;


    // Constructor

    public CInputDataString(String szInputData, String szDelimiter, boolean blTitleFlg) {
        this.setM_szInputData(szInputData);
        this.setM_szDelimiter(szDelimiter);
        this.setM_blTitleFlg(blTitleFlg);
    }

    /**
     * 保持する文字列をもとに、文字列を１行ずつ返す。
     * 
     * @return １行のレコード
     */
    public String readLine() {

        if (null == this.getM_szInputData()) {
            return null;
        }
        
        // The start position tells whether this call consumed anything, which decides between
        // returning the last unterminated line and returning null.
        int iStartMark = m_iMark;
        
        // １行の文字列
        StringBuffer oneRecode = new StringBuffer();
        
        while(m_iMark < this.getM_szInputData().length()) {

            // 1文字
            char cOneWord = this.getM_szInputData().charAt(m_iMark);
            
            // A CR is dropped even in the middle of a line, so "a\rb\n" yields "ab".
            if (MARK_CR == cOneWord) {
                // 改行コード　CRは無視
                m_iMark++;
            } else if (MARK_LF == cOneWord) {
                
                // 改行コード　LFはレコードの終了
                m_iMark++;
                return new String(oneRecode);
            } else {
                // NULL文字を含めて基本的に何でも取得
                oneRecode.append(cOneWord);
                m_iMark++;
                continue;
            }
        }
        // For "a\r\nb" the calls return "a", then "b", then null; for "a\n" the second call
        // consumes nothing and returns null, so a trailing LF adds no empty line.
        if (m_iMark != iStartMark) {
            // 最後の行を取得
            return new String(oneRecode);
        } else {
            // 読み終わった後もmarkを進めてnullを返す
            m_iMark++;
            // Moving the mark past the end means no later call finds characters left, so every
            // later call also returns null.
            return null;
        }
    }

    // GetterSetter

    public String getM_szInputData() {
        return m_szInputData;
    }

    public void setM_szInputData(String m_szInputData) {
        this.m_szInputData = m_szInputData;
    }

    public boolean getM_blBomFlg() {
        return m_blBomFlg;
    }

    public void setM_blBomFlg(boolean m_blBomFlg) {
        this.m_blBomFlg = m_blBomFlg;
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
