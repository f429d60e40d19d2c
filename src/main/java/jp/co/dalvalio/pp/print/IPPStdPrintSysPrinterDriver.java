/*
 * Contract for a printer driver that receives document, page and drawing calls from the print
 * system and passes its output on through CPPStdPrintSys.write. Coordinates for the drawing calls
 * are given as start and end points or as left, top, right and bottom edges.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Color;

/**
 * プリンタドライバのインタフェース<br>
 * CPPStdPrintSys から描画命令を受け、出力データを CPPStdPrintSys.write で
 * ポートドライバへ渡す。戻り値は 1:正常 0:失敗 (setAttribute は -1:不正な値)
 */
public interface IPPStdPrintSysPrinterDriver {
	/**
	 * 初期化
	 * @param ppss 出力先となるプリントシステム
	 * @param szParam ドライバパラメータ
	 */
	public int init(CPPStdPrintSys ppss, String szParam);

	public int startDoc(String szJobName, int iNumPage);

	public int endDoc();

	public int startPage();

	public int endPage();

	/**
	 * @param iFlag 2:物理用紙サイズ(twip) 5:論理用紙サイズ(0.1mm)
	 */
	public int setAttribute(int iFlag, int[] iaValue);

	public int outImage(int x1, int y1, int x2, int y2, int iType, byte[] byaData, int iWidth, int iHeight,
			int iAdjustX, int iAdjustY, char[] szOption, int iOption, char[] szInternalOption);

	/**
	 * The four arrow arguments match the direction, type, angle and length that a line figure
	 * exposes.
	 */
	public int outLine(int x1, int y1, int x2, int y2, CPPStdPrintSysDataPen pen,
			int iArrowDir, int iArrowType, int iArrowAngle, int iArrowLen);

	/**
	 * byRoundPos takes the same corner mask that a figure's getRectRoundCornerApply returns, and
	 * iRX and iRY take the corner radii.
	 */
	public int outRectangle(int l, int t, int r, int b, int iRX, int iRY, byte byRoundPos,
			CPPStdPrintSysDataPen pen, CPPStdPrintSysDataBrush brush);

	public int outEllipse(int l, int t, int r, int b, CPPStdPrintSysDataPen pen, CPPStdPrintSysDataBrush brush);

	public int outText(int x1, int y1, int x2, int y2, CPPStdPrintSysDataFont font, char[] szText, int iDataIs,
			Color color, CPPStdPrintSysDataTextControlOption tco);
}
