/*
 * Holds the settings for one block of text to be drawn: its characters, the font given by family
 * name or by file path, style, color, box corners, placement codes, line and wrapping options,
 * bullet mark, angle and decoration values. Most members are plain getters and setters that store
 * what they are given without checking it against the code constants. The font setter is the
 * exception: it decides whether the value is an existing file path, a family name marked as
 * vertical, or a plain family name. It then sets the resource flag and the vertical flag, which
 * callers read to know which font field applies.
 */
package jp.co.dalvalio.pp.drawdata;

import java.awt.Color;
import java.io.File;

public class InputTextData {
	/**
	 * Placement codes for m_bTextPos; setM_bTextPos stores any byte, so values outside this set
	 * are not rejected.
	 */
	public static final byte TEXT_POS_COLUMN_LEFT      		= (byte)0;
	public static final byte TEXT_POS_COLUMN_CENTER 		= (byte)1;
	public static final byte TEXT_POS_COLUMN_RIGHT  		= (byte)2;
	public static final byte TEXT_POS_COLUMN_EVENNESS		= (byte)3;
	public static final byte TEXT_POS_COLUMN_BOTHENDS		= (byte)4;
	public static final byte TEXT_POS_COLUMN_PITCHLEFT		= (byte)10;
	public static final byte TEXT_POS_COLUMN_PITCHCENTER	= (byte)11;
	public static final byte TEXT_POS_COLUMN_PITCHRIGHT		= (byte)12;

	/**
	 * Angles in degrees; setM_iAngle accepts any int, not just these four.
	 */
	public static final int	TEXT_ANGLE_0   	   = 0;
	public static final int	TEXT_ANGLE_90      = 90;
	public static final int	TEXT_ANGLE_180     = 180;
	public static final int	TEXT_ANGLE_270     = 270;

	public static final byte TEXT_MULTILINE_NO  	= (byte)0;
	public static final byte TEXT_MULTILINE_YES 	= (byte)1;

	/**
	 * Line placement codes, held like the column codes as plain bytes with no range check.
	 */
	public static final byte TEXT_POS_LINE_UP      		= (byte)0;
	public static final byte TEXT_POS_LINE_CENTER 		= (byte)1;
	public static final byte TEXT_POS_LINE_BOTTOM  		= (byte)2;
	public static final byte TEXT_POS_LINE_EVENNESS		= (byte)3;
	public static final byte TEXT_POS_LINE_BOTHENDS		= (byte)4;

	public static final byte TEXT_KINSOKU_NO    	= (byte)0;
	public static final byte TEXT_KINSOKU_YES  		= (byte)1;

	public static final byte TEXT_WORDLP_NO    		= (byte)0;
	public static final byte TEXT_WORDLP_YES   		= (byte)1;

	public static final byte TEXT_YENCRLF_NO   		= (byte)0;
	public static final byte TEXT_YENCRLF_YES  		= (byte)1;

	public static final byte TEXT_BULLETPOINT_NO    = (byte)0;
	public static final byte TEXT_BULLETPOINT_YES   = (byte)1;

	/**
	 * Five codes from 0 to 4 for m_bSignChange; setM_bSignChange stores any byte.
	 */
	public static final byte TEXT_SIGNCHANGE_NO   	= (byte)0;
	public static final byte TEXT_SIGNCHANGE_1   	= (byte)1;
	public static final byte TEXT_SIGNCHANGE_2   	= (byte)2;
	public static final byte TEXT_SIGNCHANGE_3   	= (byte)3;
	public static final byte TEXT_SIGNCHANGE_4   	= (byte)4;

	/**
	 * Values for m_blFontResoceFlg: true means m_szFontName holds the font, false means
	 * m_szFontFilePath does.
	 */
	private static final boolean FONT_FAMILLYNAME = true;
	private static final boolean FONT_FILEPATH = false;

	//縦書きフォント
	public static final boolean FONT_VIRTICAL	= true;
	public static final boolean FONT_HORIZONTAL	= false;

	private char[]  m_cWords			= null;	//文字
	private String  m_szFontName		= null;	//フォント名
	private String  m_szFontFilePath	= null;	//フォントファイルパス
	private String  m_szEUDCFontFilePath	= null;	//外字フォントファイルパス

	/**
	 * Starts as the family-name setting, so a fresh object reports a family name even before one
	 * is set.
	 */
	private boolean	m_blFontResoceFlg	= true;	//フォントリソース表示フラグ
	private boolean	m_blVirticalFont	= FONT_HORIZONTAL;
	private Color   m_FontColor 		= null;  //文字色

	private boolean m_blFontStyleItalic	= false;
	private boolean	m_blFontStyleBold 	= false;

	private double  m_dFontSize 		= 0;
	private double  m_dTextBoxLUPosX 	= 0;
	private double  m_dTextBoxLUPosY 	= 0;
	private double  m_dTextBoxRBPosX 	= 0;
	private double  m_dTextBoxRBPosY 	= 0;
	private byte   	m_bTextPos 			= (byte)0;
	private int   	m_iPitchNum 		= 0;
	/**
	 * The byte cast widens to 0.0, so this starts at zero like the other doubles.
	 */
	private double  m_dCharSpace 		= (byte)0;
	private byte   	m_bMultiLine 		= (byte)0;
	private byte   	m_bMultiTextPos 	= (byte)0;
	private double  m_dLinePitch 		= 0;
	private byte    m_bKinSoku 	= (byte)0;
	private byte    m_bWordLap 	= (byte)0;
	private byte    m_bYenCRLF 		= (byte)0;
	private boolean	m_blBulletPoint		= false;
	private String  m_szBulletPointMark	= null;
	private byte    m_bSignChange 		= (byte)0;
	private int   	m_iAngle 			= 0;

	private boolean	m_blFontAjust 		= false;

	/**
	 * Defaults to 1, meaning widths are unscaled unless a caller changes it.
	 */
	private double m_dFontWidthScale = 1;
	/**
	 * Underline and strike-out are stored as raw shorts with no interpretation in this class.
	 */
	private short					m_sUnderLine = 0;
	private short					m_sStrikeOut = 0;

	public int getM_iPitchNum() {
		return m_iPitchNum;
	}

	public void setM_iPitchNum(int pitchNum) {
		m_iPitchNum = pitchNum;
	}

	public short getM_sUnderLine() {
		return m_sUnderLine;
	}

	public void setM_sUnderLine(short underLine) {
		m_sUnderLine = underLine;
	}

	public short getM_sStrikeOut() {
		return m_sStrikeOut;
	}

	public void setM_sStrikeOut(short strikeOut) {
		m_sStrikeOut = strikeOut;
	}

	public double getM_dFontWidthScale() {
		return m_dFontWidthScale;
	}

	public void setM_dFontWidthScale(double fontWidthScale) {
		m_dFontWidthScale = fontWidthScale;
	}

	public boolean isM_blFontStyleItalic() {
		return m_blFontStyleItalic;
	}

	/**
	 * Any value of 1 or more gives true; 0 and negatives give false, so 2 becomes true and -1
	 * becomes false.
	 */
	public void setM_blFontStyleItalic(short fontStyleItalic) {
		if (fontStyleItalic >= 1) setM_blFontStyleItalic(true);
		else setM_blFontStyleItalic(false);
	}

	public void setM_blFontStyleItalic(boolean fontStyleItalic) {
		m_blFontStyleItalic = fontStyleItalic;
	}

	public boolean isM_blFontStyleBold() {
		return m_blFontStyleBold;
	}

	/**
	 * Same rule as the italic overload: 1 or more is bold, anything else is not.
	 */
	public void setM_blFontStyleBold(int fontStyleBold) {
		if (fontStyleBold >= 1) setM_blFontStyleBold(true);
		else setM_blFontStyleBold(false);
	}

	public void setM_blFontStyleBold(boolean fontStyleBold) {
		m_blFontStyleBold = fontStyleBold;
	}


	public String getM_szFontName() {
		return m_szFontName;
	}

	/**
	 * Null or empty names are ignored and leave every font field unchanged. Exceptions are printed
	 * and swallowed, so the caller gets no signal of failure.
	 */
	public void setM_szFontName(String fontName) {
		if (fontName == null || fontName.length() <= 0) return;

		try {

			// The file check runs before the vertical check, so an existing path that starts with
			// '@' is still treated as a file.
			File file = new File(fontName);
			// A path to an existing file sets only the file path and the flag, and m_szFontName
			// keeps its previous value. The flag decides which of the two is read. A name with the
			// vertical mark is kept without it and marks the font vertical.
			if (file.exists()) {
				setM_szFontFilePath(fontName);
			} else if (chkVirticalFont(fontName)) {
				m_szFontName = delVirticalFont(fontName);
				setM_blFontResoceFlg(FONT_FAMILLYNAME);
				setM_blVirticalFont(FONT_VIRTICAL);
			} else {
				m_szFontName = fontName;
				setM_blFontResoceFlg(FONT_FAMILLYNAME);
				setM_blVirticalFont(FONT_HORIZONTAL);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return;
	}

	/**
	 * Only called after chkVirticalFont has confirmed a non-empty name that starts with a mark, so
	 * substring(1) cannot go out of range.
	 */
	private String delVirticalFont(String fontName) {
		int iLen = fontName.length();
		// Drops the first character, so "@ABCD" becomes "ABCD". A one-character name
		// gives an empty string.
		String szFaceNameWithoutSeriffix = fontName.substring(1, iLen);
		return szFaceNameWithoutSeriffix;
	}

	public String getM_szEUDCFontFilePath()
	{
		return m_szEUDCFontFilePath;
	}

	public void setM_szEUDCFontFilePath(String eudcfontFilePath)
	{
		this.m_szEUDCFontFilePath = eudcfontFilePath;
	}

	/**
	 * Recognises both the ASCII '@' and the full-width '＠' as the first character. The return
	 * values are the FONT_VIRTICAL and FONT_HORIZONTAL constants, that is, true and false.
	 */
	private boolean chkVirticalFont(String fontName) {
		if ((fontName == null) || (fontName.length() <= 0)) return false;
		if ((fontName.charAt(0) == '@') ||
				(fontName.charAt(0) =='＠')) return FONT_VIRTICAL;
		else return FONT_HORIZONTAL;
	}

	public boolean isM_blVirticalFont() {
		return m_blVirticalFont;
	}

	private void setM_blVirticalFont(boolean virticalFont) {
		m_blVirticalFont = virticalFont;
	}

	public String getM_szFontFilePath() {
		return m_szFontFilePath;
	}

	/**
	 * Setting a path also switches the resource flag to FONT_FILEPATH, while the vertical flag
	 * keeps whatever value it had.
	 */
	private void setM_szFontFilePath(String fontFilePath) {
		m_szFontFilePath = fontFilePath;
		setM_blFontResoceFlg(FONT_FILEPATH);
	}

	/**
	 * Sets the path and the flag together and also sets the vertical flag explicitly.
	 */
	private void setM_szFontFilePath(String fontFilePath, boolean virticalFont) {
		setM_szFontFilePath(fontFilePath);
		setM_blVirticalFont(virticalFont);
	}

	public  Color    getM_FontColor() {
		return m_FontColor;
	}
	public  void     setM_FontColor(Color fontColor) {
		m_FontColor = fontColor;
	}

	/**
	 * True after the last accepted font value was a family name, false after it was an existing
	 * file path.
	 */
	public  boolean isM_blFontResoceFlg(){
		return m_blFontResoceFlg;
	}

	private void setM_blFontResoceFlg(boolean flg){
		m_blFontResoceFlg = flg;
	}

	public  double   getM_dFontSize() {
		return m_dFontSize;
	}
	public  void     setM_dFontSize(double fontSize) {
		m_dFontSize = fontSize;
	}

	public String getM_szBulletPointMark() {
		return m_szBulletPointMark;
	}

	public void setM_szBulletPointMark(String bulletPointMark) {
		m_szBulletPointMark = bulletPointMark;
	}


	/**
	 * The array is stored and returned as the same reference with no copy, so changes made through
	 * either side are visible in the other.
	 */
	public  char[]   getM_cWords() {
		return m_cWords;
	}
	public  void     setM_cWords(char[] cWords) {
		m_cWords = cWords;
	}


	/**
	 * The four corner coordinates are set independently; nothing checks their order against one
	 * another.
	 */
	public  double   getM_dTextBoxLUPosX() {
		return m_dTextBoxLUPosX;
	}
	public  void     setM_dTextBoxLUPosX(double textBoxLUPosX) {
		m_dTextBoxLUPosX = textBoxLUPosX;
	}

	public  double   getM_dTextBoxLUPosY() {
		return m_dTextBoxLUPosY;
	}
	public  void     setM_dTextBoxLUPosY(double textBoxLUPosY) {
		m_dTextBoxLUPosY = textBoxLUPosY;
	}

	public  double   getM_dTextBoxRBPosX() {
		return m_dTextBoxRBPosX;
	}
	public  void     setM_dTextBoxRBPosX(double textBoxRBPosX) {
		m_dTextBoxRBPosX = textBoxRBPosX;
	}

	public  double   getM_dTextBoxRBPosY() {
		return m_dTextBoxRBPosY;
	}
	public  void     setM_dTextBoxRBPosY(double textBoxRBPosY) {
		m_dTextBoxRBPosY = textBoxRBPosY;
	}

	public  byte     getM_bTextPos() {
		return m_bTextPos;
	}
	public  void     setM_bTextPos(byte textPos) {
		m_bTextPos = textPos;
	}

	public  double   getM_dCharSpace() {
		return m_dCharSpace;
	}
	public  void     setM_dCharSpace(double charSpace) {
		m_dCharSpace = charSpace;
	}

	public  byte     getM_bMultiLine() {
		return m_bMultiLine;
	}
	public  void     setM_bMultiLine(byte multiLine) {
		m_bMultiLine = multiLine;
	}

	public  byte     getM_bMultiTextPos() {
		return m_bMultiTextPos;
	}
	public  void     setM_bMultiTextPos(byte multiTextPos) {
		m_bMultiTextPos = multiTextPos;
	}

	public  double   getM_dLinePitch() {
		return m_dLinePitch;
	}
	public  void     setM_dLinePitch(double linePitch) {
		m_dLinePitch = linePitch;
	}

	public  byte     getM_bKinSoku() {
		return m_bKinSoku;
	}
	public  void     setM_bKinSoku(byte kinSoku) {
		m_bKinSoku = kinSoku;
	}

	public  byte     getM_bWordLap() {
		return m_bWordLap;
	}
	public  void     setM_bWordLap(byte wordLap) {
		m_bWordLap = wordLap;
	}

	public  byte     getM_bYenCRLF() {
		return m_bYenCRLF;
	}
	public  void     setM_bYenCRLF(byte yenCRLF) {
		m_bYenCRLF = yenCRLF;
	}

	/**
	 * The short is narrowed to a byte first, so 1 gives true but 256 becomes 0 and gives false.
	 */
	public void setM_bBulletPoint(short bulletPoint){
		setM_bBulletPoint((byte)bulletPoint);
	}

	/**
	 * Any non-zero byte, including a negative one, switches the bullet point on.
	 */
	public void setM_bBulletPoint(byte bulletPoint){
		boolean blBulFlg = false;
		if (bulletPoint != 0) blBulFlg = true;
		setM_blBulletPoint(blBulFlg);
	}

	public boolean isM_blBulletPoint(){
		return m_blBulletPoint;
	}

	public void setM_blBulletPoint(boolean bulletPoint){
		m_blBulletPoint = bulletPoint;
	}

	public  byte     getM_bSignChange() {
		return m_bSignChange;
	}
	public  void     setM_bSignChange(byte signChange) {
		m_bSignChange = signChange;
	}

	public  int   	getM_iAngle() {
		return m_iAngle;
	}
	/**
	 * Stored as given; no reduction to the range 0 to 359 is done here.
	 */
	public  void    setM_iAngle(int angle) {
		m_iAngle = angle;
	}

	public boolean isM_blFontAjust() {
		return m_blFontAjust;
	}
	public void setM_blFontAjust(boolean fontAjust) {
		m_blFontAjust = fontAjust;
	}

}
