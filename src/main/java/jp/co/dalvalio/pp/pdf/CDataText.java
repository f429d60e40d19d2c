/*
 * Holds every setting for one text item, filled field by field by CObjectFixForm.readText. The
 * multi-line flag decides whether CObjectText.drawText draws the item as one line or
 * CObjectMultiText.doDivision wraps it. doDivision reads the area, pitch, vertical-position,
 * break, bullet and gap fields to lay the lines out.
 */
package jp.co.dalvalio.pp.pdf;

/*****************************************************************************
					Name    :   CDataText.java
					Note    :   テキスト描画データ（座標はポイント、Ｙは下からの値）
****************************************************************************/
class CDataText {

	/**
	 * The form skips any item whose string is empty.
	 */
	private String m_szTextString;	// 印字文字列
	/**
	 * The stream stores the size in tenths, so a read value of 105 becomes 10.5.
	 */
	private double m_dTextFontSize;	// フォントサイズ（ポイント）
	private short m_sTextColorR;	// 文字色R
	private short m_sTextColorG;	// 文字色G
	private short m_sTextColorB;	// 文字色B
	/**
	 * This is read as one unsigned byte, so it ranges from 0 to 255.
	 */
	private short m_sTextFontNo;	// フォント種別番号
	private byte m_bTextFontType;	// フォント種類（0x01 斜体、0x02 太字）
	private byte m_bTextUnderLine;	// 下線
	private byte m_bTextStrikeOut;	// 打ち消し線
	/**
	 * This is read as a whole int and stored unchanged.
	 */
	private int m_iTextCharWide;	// 文字幅拡張量（％）
	private double m_dTextAsc;	// アセント（ポイント）
	private double m_dTextBoxWide;	// 印字エリア幅
	private double m_dTextBoxHeight;	// 印字エリア高さ
	/**
	 * The stream can also carry 20 to 24. The reader turns these into 0 to 4 and sets the shrink
	 * flag, so 21 becomes centred with shrinking.
	 */
	private byte m_bTextPos;	// 文字位置（0 左、1 中央、2 右、3 均等、4 両端、10-12 固定ピッチ）
	private int m_iTextKoteiPitch;	// 固定ピッチの桁数
	/**
	 * This is read in tenths. doDivision adds this gap between neighbouring characters when it
	 * measures a line, and adds it once after a bullet mark.
	 */
	private double m_dTextCharSpace;	// 文字配置幅（ポイント）
	/**
	 * The form draws through drawText for 0 and through doDivision for 1. It draws nothing for any
	 * other value.
	 */
	private byte m_bTextMultiLine;	// 複数行の判別
	/**
	 * With 3, doDivision recomputes the pitch so the lines share the area with half a gap above
	 * the first line. With 4, the first line touches the top and the gaps fill the rest of the
	 * height.
	 */
	private byte m_bTextMultiLinePos;	// 縦位置（0 上、1 中央、2 下、3 均等、4 両端）
	/**
	 * This is the gap between the bottom of one line and the top of the next in doDivision, stored
	 * in tenths on the stream. Vertical positions 3 and 4 replace it.
	 */
	private double m_dTextLinePitch;	// 行ピッチ幅（ポイント）
	/**
	 * With 1, a break moves a start-prohibited character, together with the one before it, to the
	 * next line. It also moves an end-prohibited tail character down, as long as at least one
	 * character stays behind.
	 */
	private byte m_bTextKin;	// 禁則処理
	/**
	 * With 1, a break inside a run of ASCII letters and digits moves the whole run to the next
	 * line, unless the run fills the entire line.
	 */
	private byte m_bTextWordLap;	// 単語の途中で行を改行
	/**
	 * With 1, the two characters backslash and n become a real line break before wrapping.
	 */
	private byte m_bTextEn;	// 文字列「\n」で改行
	/**
	 * With 1 and a non-null mark, the mark starts the first line, and later lines are indented by
	 * the mark's width plus the character gap.
	 */
	private byte m_bTextKajo;	// 箇条書き
	private String m_szTextKajoMark;	// 箇条書きの記号
	/**
	 * Only the reader sets this, and only when the stream's position code is 20 to 24. It is never
	 * read directly from the stream.
	 */
	private byte m_bAdjustFontSize;	// 文字縮小
	private byte m_bTextFugoChange;	// 符号変換
	private int m_iTextAngle;	// 角度
	private double m_dTextPosX;	// 印字位置Ｘ座標（左）
	/**
	 * This is the top edge counted from the bottom: the form height minus the value read.
	 */
	private double m_dTextPosY;	// 印字位置Ｙ座標（上端）
	private byte m_bTextDirection;	// 縦書き

	void setTextString(String szTextString) {
		m_szTextString = szTextString;
	}
	String getTextString() {
		return m_szTextString;
	}
	void setTextFontSize(double dTextFontSize) {
		m_dTextFontSize = dTextFontSize;
	}
	double getTextFontSize() {
		return m_dTextFontSize;
	}
	void setTextColorR(short sTextColorR) {
		m_sTextColorR = sTextColorR;
	}
	short getTextColorR() {
		return m_sTextColorR;
	}
	void setTextColorG(short sTextColorG) {
		m_sTextColorG = sTextColorG;
	}
	short getTextColorG() {
		return m_sTextColorG;
	}
	void setTextColorB(short sTextColorB) {
		m_sTextColorB = sTextColorB;
	}
	short getTextColorB() {
		return m_sTextColorB;
	}
	void setTextFontNo(short sTextFontNo) {
		m_sTextFontNo = sTextFontNo;
	}
	short getTextFontNo() {
		return m_sTextFontNo;
	}
	void setTextFontType(byte bTextFontType) {
		m_bTextFontType = bTextFontType;
	}
	byte getTextFontType() {
		return m_bTextFontType;
	}
	void setTextUnderLine(byte bTextUnderLine) {
		m_bTextUnderLine = bTextUnderLine;
	}
	byte getTextUnderLine() {
		return m_bTextUnderLine;
	}
	void setTextStrikeOut(byte bTextStrikeOut) {
		m_bTextStrikeOut = bTextStrikeOut;
	}
	byte getTextStrikeOut() {
		return m_bTextStrikeOut;
	}
	void setTextCharWide(int iTextCharWide) {
		m_iTextCharWide = iTextCharWide;
	}
	int getTextCharWide() {
		return m_iTextCharWide;
	}
	void setTextAsc(double dTextAsc) {
		m_dTextAsc = dTextAsc;
	}
	double getTextAsc() {
		return m_dTextAsc;
	}
	void setTextBoxWide(double dTextBoxWide) {
		m_dTextBoxWide = dTextBoxWide;
	}
	double getTextBoxWide() {
		return m_dTextBoxWide;
	}
	void setTextBoxHeight(double dTextBoxHeight) {
		m_dTextBoxHeight = dTextBoxHeight;
	}
	double getTextBoxHeight() {
		return m_dTextBoxHeight;
	}
	void setTextPos(byte bTextPos) {
		m_bTextPos = bTextPos;
	}
	byte getTextPos() {
		return m_bTextPos;
	}
	void setTextKoteiPitch(int iTextKoteiPitch) {
		m_iTextKoteiPitch = iTextKoteiPitch;
	}
	int getTextKoteiPitch() {
		return m_iTextKoteiPitch;
	}
	void setTextCharSpace(double dTextCharSpace) {
		m_dTextCharSpace = dTextCharSpace;
	}
	double getTextCharSpace() {
		return m_dTextCharSpace;
	}
	void setTextMultiLine(byte bTextMultiLine) {
		m_bTextMultiLine = bTextMultiLine;
	}
	byte getTextMultiLine() {
		return m_bTextMultiLine;
	}
	void setTextMultiLinePos(byte bTextMultiLinePos) {
		m_bTextMultiLinePos = bTextMultiLinePos;
	}
	byte getTextMultiLinePos() {
		return m_bTextMultiLinePos;
	}
	void setTextLinePitch(double dTextLinePitch) {
		m_dTextLinePitch = dTextLinePitch;
	}
	double getTextLinePitch() {
		return m_dTextLinePitch;
	}
	void setTextKin(byte bTextKin) {
		m_bTextKin = bTextKin;
	}
	byte getTextKin() {
		return m_bTextKin;
	}
	void setTextWordLap(byte bTextWordLap) {
		m_bTextWordLap = bTextWordLap;
	}
	byte getTextWordLap() {
		return m_bTextWordLap;
	}
	void setTextEn(byte bTextEn) {
		m_bTextEn = bTextEn;
	}
	byte getTextEn() {
		return m_bTextEn;
	}
	void setTextKajo(byte bTextKajo) {
		m_bTextKajo = bTextKajo;
	}
	byte getTextKajo() {
		return m_bTextKajo;
	}
	void setTextKajoMark(String szTextKajoMark) {
		m_szTextKajoMark = szTextKajoMark;
	}
	String getTextKajoMark() {
		return m_szTextKajoMark;
	}
	void setAdjustFontSize(byte bAdjustFontSize) {
		m_bAdjustFontSize = bAdjustFontSize;
	}
	byte getAdjustFontSize() {
		return m_bAdjustFontSize;
	}
	void setTextFugoChange(byte bTextFugoChange) {
		m_bTextFugoChange = bTextFugoChange;
	}
	byte getTextFugoChange() {
		return m_bTextFugoChange;
	}
	void setTextAngle(int iTextAngle) {
		m_iTextAngle = iTextAngle;
	}
	int getTextAngle() {
		return m_iTextAngle;
	}
	void setTextPosX(double dTextPosX) {
		m_dTextPosX = dTextPosX;
	}
	double getTextPosX() {
		return m_dTextPosX;
	}
	void setTextPosY(double dTextPosY) {
		m_dTextPosY = dTextPosY;
	}
	double getTextPosY() {
		return m_dTextPosY;
	}
	void setTextDirection(byte bTextDirection) {
		m_bTextDirection = bTextDirection;
	}
	byte getTextDirection() {
		return m_bTextDirection;
	}
}
