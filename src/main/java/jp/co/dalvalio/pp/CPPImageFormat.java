/*
 * Image format base: subclasses return {width, height} from getPixels, and the two getters index
 * into that array.
 */
package jp.co.dalvalio.pp;

/**
 * 画像フォーマットの基底クラス(Gif/Jpeg/Png)
 */
public abstract class CPPImageFormat {

	/** ピクセル数取得 [0]=幅、[1]=高さ */
	public abstract int[] getPixels();

	/** 幅のピクセル数 */
	public int getXPixels() {
		return getPixels()[0];
	}

	/** 高さのピクセル数 */
	public int getYPixels() {
		return getPixels()[1];
	}
}
