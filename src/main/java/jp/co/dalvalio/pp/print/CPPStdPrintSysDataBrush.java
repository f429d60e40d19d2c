/*
 * Mutable holder of a fill colour and a pattern style, with public fields and no checks.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Color;

/**
 * ドライバへ渡すブラシの情報<br>
 * m_sStyle 塗りつぶしパターン(0〜7)
 */
public class CPPStdPrintSysDataBrush
{
	public Color m_color;						/* 塗りつぶしの色																*/
	public short m_sStyle;						/* 塗りつぶしのパターン														*/
}
