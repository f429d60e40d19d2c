/*
 * Plain holder of public fields describing a font: size, angles, weight, style flags, character
 * set, output precision and quality, face name and a width scale. It has no logic, and _dump does
 * nothing.
 */
package jp.co.dalvalio.pp.print;

public class CPPStdPrintSysDataFont
{
	public int iHeight;							/* フォント ボックスの論理的な高さ									*/
	public int iWidth;							/* 平均文字幅を指定する。													*/
	public int iEscapement;						/* 行の送りベクトルの角度														*/
	public int iOrientation;					/* 各文字のベースラインの角度													*/
	public int iWeight;							/* フォントの太さ																*/
	public short sItalic;						/* イタリック体の指定															*/
	public short sUnderline;					/* 下線の指定																	*/
	public short sStrikeOut;					/* 打ち消し線の指定																*/
	public short sCharSet;						/* 文字セットの識別子														*/
	public short sOutPrecision;					/* 出力精度の指定（利用するフォントが選択フォントの属性と一致する必要があるかどうか）	*/
	public short sClipPrecision;				/* クリッピング精度の指定（一部がクリップされた文字を利用可能とするかどうか）					*/
	public short sQuality;						/* 出力品質の指定																*/
	public short sPitchAndFamily;				/* フォントのピッチ													*
												   およびファミリの指定														*/
	public char szFaceName[];					/* フォント名																		*/

	/**
	 * The width scale is a percentage of the normal character width.
	 */
	public short sWidthScale;                   /* 文字の幅倍率(百分率)														*/

	/**
	 * _dump has an empty body, so calling it has no effect.
	 */
	public void _dump()
	{
	}
}
