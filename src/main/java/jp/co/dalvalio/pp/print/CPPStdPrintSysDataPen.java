/*
 * Mutable holder of a line colour, width and style, with public fields and no range enforced on
 * any value.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Color;

/**
 * ドライバへ渡すペンの情報<br>
 * m_iStyle 0:線なし 1:実線 2:破線 3:点線 4:一点鎖線 5:二点鎖線
 */
public class CPPStdPrintSysDataPen
{
	public Color m_color;						/* 線の色																		*/
	public int m_iWidth;						/* 線の太さ																		*/
	public int m_iStyle;						/* 線の種類																		*/
}
