/*
 * Defines byte codes for a line's edge shape, style, arrow placement and arrow type, plus
 * dash-length arrays for the dotted and chained styles in two sets, one suffixed _PPFP and one
 * suffixed _PPW. As interface constants, they can be used unqualified by any implementing class.
 */
package jp.co.dalvalio.pp.pdf.lib;

/**
 * 線属性の定義します。
 * テキストコンポーネントの下線や取消線、ＢＺスタンプ枠など
 * 「線」に関する属性が定義されます。
 */
public interface IPDFLibUseLineData {
	//線の端の形（円状）
	public static final byte LINEEDGE_ROUND = 1;
	//線の端の形（方形）
	public static final byte LINEEDGE_SQUARE = 2;
	
	//線の種類（線なし）
	public static final byte LINESTYLE_NON = 0;
	//線の種類（デフォルト）
	public static final byte LINESTYLE_DEFAULT = 1;
	//線の種類（点線長）
	public static final byte LINESTYLE_DOTLONG = 2;
	//線の種類（点線短）
	public static final byte LINESTYLE_DOTSHORT = 3;
	//線の種類（１点鎖線）
	public static final byte LINESTYLE_ONEDOTDASH = 4;
	//線の種類（２点鎖線）
	public static final byte LINESTYLE_TWODOTDASH = 5;
	
	//矢印なし
	public static final byte LINEARROW_NON = 0;
	//矢印左
	public static final byte LINEARROW_LEFT = 1;
	//矢印右
	public static final byte LINEARROW_RIGHT = 2;
	//矢印左右
	public static final byte LINEARROW_LEFTANDRIGHT = 3;
	
	//矢印タイプ:通常の線で作成
	public static final byte LINEARROWTYPE_LINE = 0;
	//矢印タイプ:塗り潰しの三角で作成
	public static final byte LINEARROWTYPE_TRIANGLE = 1;
	
	//線種別のデータを定数にします。
	public static final double[] LINESTYLE_PATTERN_DEFAULT = {999};
	/**
	 * Each pattern has an even entry count: two for the dotted styles, four for the one-dot chain
	 * and six for the two-dot chain, which repeats the one-dot chain's trailing 1,2 pair.
	 */
	public static final double[] LINESTYLE_PATTERN_DOTLONG_PPFP = {5,2.5};
	public static final double[] LINESTYLE_PATTERN_DOTSHORT_PPFP = {1,1.5};
	public static final double[] LINESTYLE_PATTERN_ONEDOTDASH_PPFP = {5,2,1,2};
	public static final double[] LINESTYLE_PATTERN_TWODOTDASH_PPFP = {5,2,1,2,1,2};
	
	
	//線種別のデータを定数にします。
	public static final double[] LINESTYLE_PATTERN_DOTLONG_PPW = {8.2,3.5};
	/**
	 * The _PPW set keeps the same entry count per style as the _PPFP set, but with other lengths;
	 * only DOTSHORT is identical, {1,1.5}, in both sets.
	 */
	public static final double[] LINESTYLE_PATTERN_DOTSHORT_PPW = {1,1.5};
	public static final double[] LINESTYLE_PATTERN_ONEDOTDASH_PPW = {4,3.1,1,3.1};
	public static final double[] LINESTYLE_PATTERN_TWODOTDASH_PPW = {4.4,1.8,1.3,1.8,1.3,1.8};
}
