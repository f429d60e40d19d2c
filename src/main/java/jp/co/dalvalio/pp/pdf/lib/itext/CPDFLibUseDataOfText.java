/*
 * Holds the settings for one piece of text to be drawn: the string, font size, red, green and blue
 * colour parts, font number, name, style and character set, underline and strike-out bytes, width
 * proportion, ascent, box size and position, alignment, spacing, multi-line options, angle and
 * several flags. Each field has its own getter and setter that stores or returns the value with no
 * check, conversion or link to another field. Callers may therefore set fields in any order and
 * read back exactly what they wrote. A field that is never set keeps its Java default, except the
 * width proportion, which starts at 100.0.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

public class CPDFLibUseDataOfText {
	
	/**
	 * Null until setM_szTextData is called; the getter hands back the same reference with no null
	 * check.
	 */
	private String m_szTextData;
	private double m_dFontSize;
	/**
	 * The colour is split into three shorts, each set on its own with no range check, so a value
	 * such as 300 or -1 is stored as given.
	 */
	private short m_sTextColorR;
	private short m_sTextColorG;
	private short m_sTextColorB;
	/**
	 * The font number and font name are kept side by side; nothing in this class keeps them
	 * consistent with each other.
	 */
	private int m_iFontNo;
	private String m_szFontName;
	private byte m_bFontStyle;
	private int m_iLfCharSet;
	/**
	 * Underline and strike-out are bytes rather than booleans, so the code that reads them decides
	 * which byte values count as on.
	 */
	private byte m_bUnderLine;
	private byte m_bStrikeOut;
	/**
	 * Starts at 100.0, the only non-zero default in the class, so an object whose setter is never
	 * called reports 100.0.
	 */
	private double m_dCharWideProportion = 100.0;
	private double m_dAscent;
	/**
	 * The height field and its accessors use the spelling Hight, which must be kept when calling
	 * or searching for them.
	 */
	private double m_dBoxWidth;
	private double m_dBoxHight;
	private byte m_bCharAlignment;
	private int m_iKoteiPitch;
	/**
	 * The explicit zero matches the Java default; the same holds for the line space, the angle and
	 * the ratio field below.
	 */
	private double m_dCharSpace = 0;
	private byte m_bMultiLine;
	private byte m_bMultiLineAlignment;
	private double m_dLineSpace = 0;
	private byte m_bKin;
	private byte m_bWordLap;
	private byte m_bEnN;
	private byte m_bKajo;
	private String m_szKajoMark;
	private byte m_bFugoChange;
	private String m_szFugoMoji;
	/**
	 * Stored as an int, so a fractional angle cannot be held here.
	 */
	private int m_iAngle = 0;
	/**
	 * The box position is kept as separate X and Y doubles, each starting at 0.0 and set
	 * independently.
	 */
	private double m_dTextBoxLUPosX;
	private double m_dTextBoxLUPosY;
	private boolean m_blFontSizeAdjust;
	/**
	 * The name is spelled Viertical here, and both of its accessors share that spelling.
	 */
	private boolean m_blFontVierticalFlg = false;
	/**
	 * Starts at 0, and this class only stores the ratio; it never multiplies it by m_dFontSize
	 * itself.
	 */
	private double m_dCharWideOfFontSize = 0;					//字間・行間指定を、フォントの幅に対する割合で設定する場合はこの値を設定する→この値＊フォントサイズ

	//**********************************************
	public boolean getM_blFontSizeAdjust() {
		return m_blFontSizeAdjust;
	}
 
	//**********************************************
	public void setM_blFontSizeAdjust(boolean mBlFontSizeAdjust) {
		m_blFontSizeAdjust = mBlFontSizeAdjust;
	}
 
	//**********************************************
	public boolean getM_blFontVierticalFlg() {
		return m_blFontVierticalFlg;
	}
 
	//**********************************************
	public void setM_blFontVierticalFlg(boolean mBlFontVierticalFlg) {
		m_blFontVierticalFlg = mBlFontVierticalFlg;
	}
 
	//**********************************************
	public String getM_szTextData() {
		return m_szTextData;
	}
 
	//**********************************************
	public void setM_szTextData(String mSzTextData) {
		m_szTextData = mSzTextData;
	}
 
	//**********************************************
	public double getm_dFontSize() {
		return m_dFontSize;
	}
 
	//**********************************************
	public void setm_dFontSize(double mDFontSize) {
		m_dFontSize = mDFontSize;
	}
 
	//**********************************************
	public short getM_sTextColorR() {
		return m_sTextColorR;
	}
 
	//**********************************************
	public void setM_sTextColorR(short mSTextColorR) {
		m_sTextColorR = mSTextColorR;
	}
 
	//**********************************************
	public short getM_sTextColorG() {
		return m_sTextColorG;
	}
 
	//**********************************************
	public void setM_sTextColorG(short mSTextColorG) {
		m_sTextColorG = mSTextColorG;
	}
 
	//**********************************************
	public short getM_sTextColorB() {
		return m_sTextColorB;
	}
 
	//**********************************************
	public void setM_sTextColorB(short mSTextColorB) {
		m_sTextColorB = mSTextColorB;
	}
 
	//**********************************************
	public int getM_iFontNo() {
		return m_iFontNo;
	}
 
	//**********************************************
	public void setM_iFontNo(int mIFontNo) {
		m_iFontNo = mIFontNo;
	}
 
	//**********************************************
	public String getM_szFontName() {
		return m_szFontName;
	}
 
	//**********************************************
	public void setM_szFontName(String mSzFontName) {
		m_szFontName = mSzFontName;
	}
 
	//**********************************************
	public byte getM_bFontStyle() {
		return m_bFontStyle;
	}
 
	//**********************************************
	public void setM_bFontStyle(byte mBFontStyle) {
		m_bFontStyle = mBFontStyle;
	}
 
	//**********************************************
	public byte getM_bUnderLine() {
		return m_bUnderLine;
	}
 
	//**********************************************
	public void setM_bUnderLine(byte mBUnderLine) {
		m_bUnderLine = mBUnderLine;
	}
 
	//**********************************************
	public byte getM_bStrikeOut() {
		return m_bStrikeOut;
	}
 
	//**********************************************
	public void setM_bStrikeOut(byte mBStrikeOut) {
		m_bStrikeOut = mBStrikeOut;
	}
 
	//**********************************************
	public double getM_dCharWideProportion() {
		return m_dCharWideProportion;
	}
 
	
	//**********************************************
	public void setM_dCharWideProportion(double m_dCharWideProportion) {
		// The parameter has the same name as the field, so the this. prefix is what makes the
		// assignment reach the field; without it the parameter would be assigned to itself and the
		// field would stay at 100.0.
		this.m_dCharWideProportion = m_dCharWideProportion;
	}
 
	
	//**********************************************
	public double getm_dAscent() {
		return m_dAscent;
	}
 
	//**********************************************
	public void setm_dAscent(double mDAscent) {
		m_dAscent = mDAscent;
	}
 
	//**********************************************
	public double getm_dBoxWidth() {
		return m_dBoxWidth;
	}
 
	//**********************************************
	public void setm_dBoxWidth(double mDBoxWidth) {
		// Width and height accept any double, including zero or negative values.
		m_dBoxWidth = mDBoxWidth;
	}
 
	//**********************************************
	public double getm_dBoxHight() {
		return m_dBoxHight;
	}
 
	//**********************************************
	public void setm_dBoxHight(double mDBoxHight) {
		m_dBoxHight = mDBoxHight;
	}
 
	//**********************************************
	public byte getM_bCharAlignment() {
		return m_bCharAlignment;
	}
 
	//**********************************************
	public void setM_bCharAlignment(byte mBCharAlignment) {
		m_bCharAlignment = mBCharAlignment;
	}
 
	//**********************************************
	public int getM_iKoteiPitch() {
		return m_iKoteiPitch;
	}
 
	//**********************************************
	public void setM_iKoteiPitch(int mIKoteiPitch) {
		m_iKoteiPitch = mIKoteiPitch;
	}
 
	//**********************************************
	public double getm_dCharSpace() {
		return m_dCharSpace;
	}
 
	//**********************************************
	public void setm_dCharSpace(double mDCharSpace) {
		// Character space and line space are plain stored doubles; whether they are used as
		// absolute amounts or together with m_dCharWideOfFontSize is decided by the code that
		// reads this object.
		m_dCharSpace = mDCharSpace;
	}
 
	//**********************************************
	public byte getM_bMultiLine() {
		return m_bMultiLine;
	}
 
	//**********************************************
	public void setM_bMultiLine(byte mBMultiLine) {
		m_bMultiLine = mBMultiLine;
	}
 
	//**********************************************
	public byte getM_bMultiLineAlignment() {
		return m_bMultiLineAlignment;
	}
 
	//**********************************************
	public void setM_bMultiLineAlignment(byte mBMultiLineAlignment) {
		m_bMultiLineAlignment = mBMultiLineAlignment;
	}
 
	//**********************************************
	public double getm_dLineSpace() {
		return m_dLineSpace;
	}
 
	//**********************************************
	public void setm_dLineSpace(double mDLineSpace) {
		m_dLineSpace = mDLineSpace;
	}
 
	//**********************************************
	public byte getM_bKin() {
		return m_bKin;
	}
 
	//**********************************************
	public void setM_bKin(byte mBKin) {
		m_bKin = mBKin;
	}
 
	//**********************************************
	public byte getM_bWordLap() {
		return m_bWordLap;
	}
 
	//**********************************************
	public void setM_bWordLap(byte mBWordLap) {
		m_bWordLap = mBWordLap;
	}
 
	//**********************************************
	public byte getM_bEnN() {
		return m_bEnN;
	}
 
	//**********************************************
	public void setM_bEnN(byte mBEnN) {
		m_bEnN = mBEnN;
	}
 
	//**********************************************
	public byte getM_bKajo() {
		return m_bKajo;
	}
 
	//**********************************************
	public void setM_bKajo(byte mBKajo) {
		m_bKajo = mBKajo;
	}
 
	//**********************************************
	public String getM_szKajoMark() {
		return m_szKajoMark;
	}
 
	//**********************************************
	public void setM_szKajoMark(String mSzKajoMark) {
		m_szKajoMark = mSzKajoMark;
	}
 
	//**********************************************
	public byte getM_bFugoChange() {
		return m_bFugoChange;
	}
 
	//**********************************************
	public void setM_bFugoChange(byte mBFugoChange) {
		m_bFugoChange = mBFugoChange;
	}
 
	//**********************************************
	public String getM_szFugoMoji() {
		return m_szFugoMoji;
	}
 
	//**********************************************
	public void setM_szFugoMoji(String mSzFugoMoji) {
		m_szFugoMoji = mSzFugoMoji;
	}
 
	//**********************************************
	public int getM_iAngle() {
		return m_iAngle;
	}
 
	//**********************************************
	public void setM_iAngle(int mIAngle) {
		// Any int is accepted and stored without normalisation.
		m_iAngle = mIAngle;
	}

	//**********************************************
	public double getM_dTextBoxLUPosX() {
		return m_dTextBoxLUPosX;
	}

	//**********************************************
	public void setM_dTextBoxLUPosX(double m_dTextBoxLUPosX) {
		// As with the width-proportion setter, the parameter shadows the field, and this. is what
		// directs the assignment to the field; the same applies to the setters below.
		this.m_dTextBoxLUPosX = m_dTextBoxLUPosX;
	}

	//**********************************************
	public double getM_dTextBoxLUPosY() {
		return m_dTextBoxLUPosY;
	}

	//**********************************************
	public void setM_dTextBoxLUPosY(double m_dTextBoxLUPosY) {
		this.m_dTextBoxLUPosY = m_dTextBoxLUPosY;
	}

	//**********************************************
	public double getM_dCharWideOfFontSize() {
		return m_dCharWideOfFontSize;
	}

	//**********************************************
	public void setM_dCharWideOfFontSize(double m_dCharWideOfFontSize) {
		this.m_dCharWideOfFontSize = m_dCharWideOfFontSize;
	}

	//**********************************************
	public int getM_iLfCharSet() {
		return m_iLfCharSet;
	}

	//**********************************************
	public void setM_iLfCharSet(int m_iLfCharSet) {
		// The character set is an int code stored as given; its meaning is left to the code that
		// reads it.
		this.m_iLfCharSet = m_iLfCharSet;
	}

}
