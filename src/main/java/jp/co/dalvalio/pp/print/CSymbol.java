package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.util.Vector;

/**
 * バーコードのエンコード結果<br>
 * 座標はすべてtwip。テキストの配列は行ごとに同じ添字で対応する。
 */
public class CSymbol {
	// バーの矩形(黒で塗りつぶす)
	public Vector<Rectangle> vRectBar;
	// 可読文字の行
	public String[] stText;
	// 可読文字の行ごとの矩形
	public Rectangle[] rectText;
	// 可読文字の高さ
	public int[] iFontHeight;
	// 可読文字のフォント名
	public String[] stFontFaceName;
	// 可読文字の水平位置(0:左 1:中央 2:右)
	public int[] iTextPosition;
	// 文字ピッチ(nullなら0)
	public short[] sCharPitch;
}
