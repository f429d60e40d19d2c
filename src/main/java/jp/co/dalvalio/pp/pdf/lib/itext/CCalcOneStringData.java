/*
 * Keeps the text of one line in a StringBuffer, together with a word-wrap start index, a wrap flag
 * and an alignment byte. Callers append or insert characters, and after each append they can pass
 * the new character to setWordLapData. While the inherited cheackWordLapWord accepts characters,
 * the index of the first one in that run is kept. getWordLapStringData and delWordLapWord then
 * read or cut the text from that index to the end. setCCalcOneStringData shares another instance's
 * buffer instead of copying it.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CCalcPrintProTextData;

/**
 *  1行の文字列データ
 * <br/><span>説明：1行の文字列に対するデータ管理クラス</span></p>
 * @see CPPSysMgr
 */
public class CCalcOneStringData extends CCalcPrintProTextData {
    /**
     * -1 means no wrap start is set, and every index check compares against it.
     */
    private final int iWORDLAP_DEFAULT = -1; //インデックス初期値
    
    /**
     * After setCCalcOneStringData, this buffer may be the same object as another instance's, so
     * edits through either instance show in both.
     */
    private StringBuffer m_OneStringWord = new StringBuffer(); //1行の文字データ
    
    //単語折り返しの場所を示すインデックス
    private int m_iWordLapBiginIndext = iWORDLAP_DEFAULT;
    
    //単語折り返しを示すフラグ
    private boolean m_bWordLapFlg = false;
    
    //文字の配置の状態
    private byte m_bCharAlignment = 0;
    
    public CCalcOneStringData(CPPSysMgr cpSysMgr) {
        super(cpSysMgr);
    }
    
    /**
     * Alignment is not reset here; it keeps its previous value.
     */
    protected void init() {
        m_OneStringWord = new StringBuffer();
        m_iWordLapBiginIndext = iWORDLAP_DEFAULT;
        m_bWordLapFlg = false;
    }    
    
    /**
     * 引数のデータを本オブジェクトに設定します。文字列バッファは共有されます。
     */
    protected void setCCalcOneStringData(CCalcOneStringData newCCalcOneStringData) {
        init();
        m_OneStringWord = newCCalcOneStringData.getM_OneStringBufferWord();
        m_iWordLapBiginIndext = newCCalcOneStringData.getM_iWordLapBiginIndext();
        m_bWordLapFlg = newCCalcOneStringData.getM_bWordLapFlg();
    }
    //単語の折り返し処理をする為の情報をセットする
    //引数は追加した文字
    public void setWordLapData(char cOneWord) {
        // Must be called after appending cOneWord, so that length()-1 is that character's index.
        // Example: appending 'c' to "ab " gives length 4 and start index 3, and later accepted
        // characters leave 3 unchanged because the flag is already set.
        if (cheackWordLapWord(cOneWord)){
            if (!m_bWordLapFlg) {
                //単語折り返し指示されているのに、単語折り返しが始まっていないを設定されたら
                //インデックスを設定
                setM_iWordLapBiginIndext((m_OneStringWord.length())-1);
                m_bWordLapFlg = true;
            }
        } else {
            //単語折り返し指示が止められた
            m_bWordLapFlg = false;
            // A rejected character ends the run, so only the latest trailing run counts.
            m_iWordLapBiginIndext = iWORDLAP_DEFAULT;
        }
    }
    
    //単語の折り返しフラグ変数セットメソドで使用
    public boolean setM_bWordLapFlg(boolean mBWordLapFlg){
        // Returns false only when wrapping is switched off; switching it on when it is already on
        // returns true and leaves the index unchanged.
        if (mBWordLapFlg == false) {
            //単語折り返しなしを設定
        	m_bWordLapFlg = mBWordLapFlg;
        	initM_iWordLapBiginIndext();
            
            return false;
        } else {
            // On an empty buffer the index becomes -1, which is the same as the unset value.
            if (!m_bWordLapFlg) {
                //単語折り返し指示されているのに、単語折り返しが始まっていないを設定されたら
            	m_bWordLapFlg = mBWordLapFlg;
                //インデックスを設定
            	m_iWordLapBiginIndext = (m_OneStringWord.length())-1;
                return true;
            }

        }
        return true;
    } 
    
    /**
     * １文字の単語文字列終尾取得するメソッドです。
     * @return
     */
    public char getM_EndOneStringWord() {
        // Throws StringIndexOutOfBoundsException on an empty buffer, as do the other
        // first-character and last-character getters.
        return m_OneStringWord.charAt(m_OneStringWord.length()-1);
    }
    /**
     * １文字の単語文字列先頭を取得するメソッドです。
     * @return
     */
    public char getM_StartOneStringWord() {
        return m_OneStringWord.charAt(0);
    }
    /**
     * １行が単語折り返しの場合、折り返ししている単語の文字列を取得します。<br/>
     * そうでなければnullを返します。
     * @return
     */
    public String getWordLapStringData(){
        // Example: "hello wor" with index 6 returns "wor".
        if (m_iWordLapBiginIndext != iWORDLAP_DEFAULT) {
            return m_OneStringWord.substring(m_iWordLapBiginIndext);    
        }
        return null;
    }
    /**
     *　単語折り返しなし文字情報に設定する
     */
    public void delWordLapWord(){
        // The cut happens only when the index is set and still inside the buffer, so "hello wor"
        // with index 6 leaves "hello ". The flag and index are cleared only when a cut is made.
        if ((m_OneStringWord.length() > m_iWordLapBiginIndext) 
                & (m_iWordLapBiginIndext != iWORDLAP_DEFAULT)) {
            m_OneStringWord.delete(m_iWordLapBiginIndext, m_OneStringWord.length());
            m_bWordLapFlg = false;
            initM_iWordLapBiginIndext();
        }
        
    }    
    /**
     * メンバ変数 m_OneStringWord の終尾（後ろ）の文字を削除します。
     * メンバ変数 m_OneStringWord の長さが0より大きい時に行います。
     */
    public void delEndOneWord(){
        // Does nothing on an empty buffer.
        if (m_OneStringWord.length() > 0) {
            m_OneStringWord.delete(m_OneStringWord.length()-1, m_OneStringWord.length());    
        }
    }
    /**
     * 　現在の文字データの単語折り返しの判断をします。
     */
    public boolean checkWordLapWord() {
        if (m_OneStringWord == null) return false;

        // Scans backward while characters are accepted, moving the index down each time. Example:
        // "ab cd", where ' ' is rejected, ends at 3. If the last character is rejected, the flag
        // and index keep their old values.
        for (int iIndex = m_OneStringWord.length()-1;iIndex >= 0;iIndex--) {
            char cOneWord = m_OneStringWord.charAt(iIndex);
            
            if (!cheackWordLapWord(cOneWord)) break;
            m_bWordLapFlg = true;
            m_iWordLapBiginIndext = iIndex;
        }
        return true;
    }    
    //単語折り返しインデックスの初期値の取得
    public int getM_iWordLapDefaule() {
        return iWORDLAP_DEFAULT;
    }
    /**
     * 1行の文字列データ
     * @return String
     */
    public String getM_OneStringWord() {
        // Returns a copy, unlike getM_OneStringBufferWord, which returns the live buffer.
        return new String(m_OneStringWord);
    }
    /**
     * 1行の文字列データ
     * @return StringBuffer
     */
    public StringBuffer getM_OneStringBufferWord() {
        return m_OneStringWord;
    }
    /**
     * 1行の文字列データの引数以降の文字取得
     * @param iIndex
     * @return String
     */
    public String getM_OneStringWord(final int iIndex) {
        return m_OneStringWord.substring(iIndex);
    }
    /**
     * 1行の文字列データの引数の範囲の文字取得
     * @param iBiginIndex
     * @param iEndIndex
     * @return String
     */
    public String getM_OneStringWord(final int iBiginIndex, final int iEndIndex) {
        return m_OneStringWord.substring(iBiginIndex,iEndIndex);
    }
    /**
     * 一文の始まりの字を取得
     * @return char
     */
    public char getStartKinOneWord() {
        return m_OneStringWord.charAt(0);
    }
    /**
     * 一文の終わりの字を取得
     * @return char
     */
    public char getEndKinOneWord() {
        return m_OneStringWord.charAt(m_OneStringWord.length()-1);
    }
    
    /**
     * オブジェクトの字をを追加
     * @param cOneWord：追加したい字の文字
     */
    public void setAddOneWord(final char cOneWord) {
        m_OneStringWord.append(cOneWord);
    }
    /**
     * オブジェクトの字をを追加
     * @param szOneWord
     * @param iIndex
     */
    public void setAddWord(final String szOneWord, final int iIndex) {
        // Inserting shifts the later characters, but the wrap start index is not adjusted.
        m_OneStringWord.insert(iIndex,szOneWord);
    }
    /**
     * オブジェクトの字をを追加
     * @param cOneStringWord
     */
    public void setAddWord(final String cOneStringWord) {
        m_OneStringWord.append(cOneStringWord);        
    }

    /**
     * 1行の文字列データ
     * @param cOneStringWord
     */
    public void setNewM_OneWord(final String cOneStringWord) {
        // The buffer is cleared in place rather than replaced, so a shared buffer also sees the
        // new text; the wrap index is left as it was.
        m_OneStringWord.delete(0,m_OneStringWord.length());
        m_OneStringWord.append(cOneStringWord);
    }
    public int getM_iWordLapBiginIndext() {
        return m_iWordLapBiginIndext;
    }

    /**
     * @param mIWordLapBiginIndext
     */
    public void setM_iWordLapBiginIndext(final int mIWordLapBiginIndext) {
        // No range check is made; getWordLapStringData later relies on the index being within the
        // buffer.
        m_iWordLapBiginIndext = mIWordLapBiginIndext;
    }
    public void initM_iWordLapBiginIndext() {
        m_iWordLapBiginIndext = iWORDLAP_DEFAULT;
    }    
    public boolean getM_bWordLapFlg() {
        return m_bWordLapFlg;
    }
    
    public byte getM_bCharAlignment() {
        return m_bCharAlignment;
    }
    
    /**
     * @param mBCharAlignment
     */
    public void setM_bCharAlignment(final byte mBCharAlignment) {
        m_bCharAlignment = mBCharAlignment;
    }
    
    /**
     * @param mBWordLapFlg
     */
    public void setbWordLapFlg(final boolean mBWordLapFlg) {
        // Sets only the flag, unlike setM_bWordLapFlg, which also sets or clears the index.
        m_bWordLapFlg = mBWordLapFlg;
    }
    /**
     * Like setAddWord(String, int), this does not adjust the wrap start index.
     */
    public void setAddOneWord(final char cOneWord, final int iIndex) {
        m_OneStringWord.insert(iIndex,cOneWord);
    }
}
