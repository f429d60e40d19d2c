package jp.co.dalvalio.pp.print;

/**
 *	Print Processor - TextControl OptionのRAWデータ判定用 class
 *
 */
public final class CPPStdPrintSysDataTextControlOption
{
	/**
	 * Raw option fields, kept as read with no checks. getVersion always returns 1.
	 */
	public short sPosH;						/* 水平位置 */
	public short sPosV;						/* 垂直位置 */
	public short sMultiLine;				/* 複数行フラグ */
	public short sUseCRLF;					/* CRLF使用フラグ */
	public short sOrientation;				/* テキスト向き */
	public short sCharPitch;				/* 文字ピッチ */
	public short sLinePitch;				/* 行ピッチ */
	public short sItemize;					/* 項目付けフラグ */
	public char szItemHeader[];				/* 項目記号 */
	public short sNumGrid;					/* 同一行のグリッド数 */
	public short sUseMinus;					/* マイナスを使用 */

	/**
	* <pre>
	* Version
	* </pre>
	*
	* @return The version
	*/
	public int getVersion() { return 1; }
}
