package jp.co.dalvalio.pp.drawdata;

import java.awt.Color;
import java.util.ArrayList;

import jp.co.dalvalio.pp.print.CPPStdPrintSysJobOutParamLine;

/**
 * Drawing attributes of one text: the word list, spacing, color, angle, vertical flag, and
 * underline and strike-out settings with their line lists.
 */
public class DrawTextData {

    // Word list.
    ArrayList wordsdata = new ArrayList();
    // Character spacing.
    private double m_dCharSpace = 0.0;
    
    /**
     * There is no default color; this stays null until set.
     */
    private Color m_FontColor = null;
    
    private int iAngle = 0;
    
    private boolean m_blVirticalFlg = false;
    
    private short m_sUnderLine = 0;
    
    private short m_sStrikeLine = 0;
    
    /**
     * Stays null until the first addM_underLine or setM_underLine, so getM_underLine can return
     * null. wordsdata, unlike these, starts as an empty list.
     */
    private ArrayList m_underLine = null;
    
    private ArrayList m_strikeOut = null;
    
    /**
     * @return the m_underLine
     */
    public ArrayList getM_underLine() {
        return m_underLine;
    }

    /**
     * @param m_underLine the m_underLine to set
     */
    public void setM_underLine(ArrayList m_underLine) {
        this.m_underLine = m_underLine;
    }

    /**
     * add data of the m_underLine to set.
     * @param m_underLine the m_underLine to set
     */
    public void addM_underLine(
            CPPStdPrintSysJobOutParamLine m_underLine) {
        // The list is created on the first add. After setM_underLine the passed list is stored as
        // is, so later adds append to the caller's list.
        if(this.m_underLine == null) {
            this.m_underLine = new ArrayList();
        }
        
        this.m_underLine.add(m_underLine);
    }

    /**
     * @return the strikeOut
     */
    public ArrayList getM_strikeOut() {
        return m_strikeOut;
    }

    /**
     * @param strikeOut the m_strikeOut to set
     */
    public void setM_strikeOut(ArrayList strikeOut) {
        this.m_strikeOut = strikeOut;
    }

    /**
     * add data of the m_strikeOut to set.
     * @param strikeOut the strike out line to add
     */
    public void addM_strikeOut(
            CPPStdPrintSysJobOutParamLine strikeOut) {
        // Same lazy creation as the underline list. A list given to setM_strikeOut receives the
        // later adds.
        if(this.m_strikeOut == null) {
            this.m_strikeOut = new ArrayList();
        }
        
        this.m_strikeOut.add(strikeOut);
    }

    
    /**
     * @return the m_sUnderLine
     */
    public short getM_sUnderLine() {
        return m_sUnderLine;
    }

    /**
     * @param m_sUnderLine the m_sUnderLine to set
     */
    public void setM_sUnderLine(short m_sUnderLine) {
        this.m_sUnderLine = m_sUnderLine;
    }

    /**
     * @return the m_sStrikeLine
     */
    public short getM_sStrikeLine() {
        return m_sStrikeLine;
    }

    /**
     * @param m_sStrikeLine the m_sStrikeLine to set
     */
    public void setM_sStrikeLine(short m_sStrikeLine) {
        this.m_sStrikeLine = m_sStrikeLine;
    }

    /**
     * @return the wordsdata
     */
    public ArrayList getWordsdata() {
        return wordsdata;
    }

    /**
     * @param wordsdata the wordsdata to set
     */
    public void setWordsdata(ArrayList wordsdata) {
        // Replaces the list reference. Passing null makes getWordsdata return null.
        this.wordsdata = wordsdata;
    }

    
    /**
     * @return the m_dCharSpace
     */
    public double getM_dCharSpace() {
        return m_dCharSpace;
    }

    /**
     * @param m_dCharSpace the m_dCharSpace to set
     */
    public void setM_dCharSpace(double m_dCharSpace) {
        this.m_dCharSpace = m_dCharSpace;
    }

    /**
     * @return the m_FontColor
     */
    public Color getM_FontColor() {
        return m_FontColor;
    }

    /**
     * @param m_FontColor the m_FontColor to set
     */
    public void setM_FontColor(Color m_FontColor) {
        this.m_FontColor = m_FontColor;
    }

    /**
     * @return the iAngle
     */
    public int getiAngle() {
        return iAngle;
    }

    /**
     * @param iAngle the iAngle to set
     */
    public void setiAngle(int iAngle) {
        this.iAngle = iAngle;
    }

    /**
     * @return the m_blVirticalFlg
     */
    public boolean isM_blVirticalFlg() {
        return m_blVirticalFlg;
    }

    /**
     * @param m_blVirticalFlg the m_blVirticalFlg to set
     */
    public void setM_blVirticalFlg(boolean m_blVirticalFlg) {
        this.m_blVirticalFlg = m_blVirticalFlg;
    }
    
    
}
