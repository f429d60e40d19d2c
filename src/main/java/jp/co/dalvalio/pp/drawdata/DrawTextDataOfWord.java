package jp.co.dalvalio.pp.drawdata;

/**
 * One word's characters with its baseline position, spacing, width scale, accumulated width and
 * font.
 */
public class DrawTextDataOfWord {
    private StringBuffer m_sbWord = new StringBuffer();

    private double m_dBaseLineX = 0;
    private double m_dBaseLineY = 0;
    private double m_dCharSpace = 0;
    private boolean m_blEUDCFlg = false;
    /**
     * Defaults to a neutral scale of 1.0.
     */
    private double m_dWidthScale = 1.0;
    private double m_dWordWidth = 0.0;
    private FontProcessing m_Font = null;
    /**
     * Starts at 1, not 0. addM_iWordByte adds to the current value.
     */
    private int m_iWordByte = 1;
    
    /**
     * @return the m_iWordByte
     */
    public int getM_iWordByte() {
        return m_iWordByte;
    }


    /**
     * @param m_iWordByte the m_iWordByte to set
     */
    public void setM_iWordByte(int m_iWordByte) {
        this.m_iWordByte = m_iWordByte;
    }

    /**
     * add value with the m_iWordByte
     * @param ma_iWordByte value to add to m_iWordByte
     */
    public void addM_iWordByte(int ma_iWordByte) {
        this.m_iWordByte += ma_iWordByte;
    }


    /**
     * @return the m_Font
     */
    public FontProcessing getM_Font() {
        return m_Font;
    }

    /**
     * @param font the font to set
     */
    public void setM_Font(FontProcessing font) {
        m_Font = font;
    }

    /**
     * @return the m_blEUDCFlg
     */
    public boolean isM_blEUDCFlg() {
        return m_blEUDCFlg;
    }

    /**
     * @param m_blEUDCFlg the m_blEUDCFlg to set
     */
    public void setM_blEUDCFlg(boolean m_blEUDCFlg) {
        this.m_blEUDCFlg = m_blEUDCFlg;
    }

    /**
     * @return the m_dWidthScale
     */
    public double getM_dWidthScale() {
        return m_dWidthScale;
    }

    /**
     * @param ma_dWidthScale the m_dWidthScale to set
     */
    public void setM_dWidthScale(double ma_dWidthScale) {
        this.m_dWidthScale = ma_dWidthScale;
    }

    /**
     * @return the m_dWordWidth
     */
    public double getM_dWordWidth() {
        return m_dWordWidth;
    }

    /**
     * @param ma_dWordWidth the m_dWordWidth to set
     */
    public void setM_dWordWidth(double ma_dWordWidth) {
        this.m_dWordWidth = ma_dWordWidth;
    }

    /**
     * add value with the m_dWordWidth
     * @param ma_dWordWidth value to add to m_dWordWidth
     */
    public void addM_dWordWidth(double ma_dWordWidth) {
        // Accumulates; setM_dWordWidth is the only way to reset it.
        this.m_dWordWidth += ma_dWordWidth;
    }

    /**
     * save word data
     * 
     * @param ma_sbWord : word data
     */
    public void setM_sbWord(StringBuffer ma_sbWord) {

        // Stores the reference, so addWord appends to the caller's buffer. A null buffer makes
        // addWord throw NullPointerException.
        this.m_sbWord = ma_sbWord;
    }

    /**
     * get word data
     */
    public StringBuffer getM_sbWord() {

        // Returns the live buffer, so changes to it change this word.
        return m_sbWord;
    }

    /**
     * add word data
     * 
     * @param cWord : word data
     */
    public void addWord(char cWord) {
        m_sbWord.append(cWord);
    }

    /**
     * create new word data
     */
    public void newWord() {
        // Replaces the buffer instead of clearing it, so a buffer already returned by getM_sbWord
        // keeps its text. Width, byte count and baseline are not reset.
        m_sbWord = new StringBuffer();
    }

    public double getM_dBaseLineX() {
        return m_dBaseLineX;
    }

    public void setM_dBaseLineX(double m_dBaseLineX) {
        this.m_dBaseLineX = m_dBaseLineX;
    }

    public double getM_dBaseLineY() {
        return m_dBaseLineY;
    }

    public void setM_dBaseLineY(double m_dBaseLineY) {
        this.m_dBaseLineY = m_dBaseLineY;
    }

    public double getM_dCharSpace() {
        return m_dCharSpace;
    }

    /**
     * @param m_dCharSpace the m_dCharSpace to set
     */
    public void setM_dCharSpace(double m_dCharSpace) {
        this.m_dCharSpace = m_dCharSpace;
    }
}
