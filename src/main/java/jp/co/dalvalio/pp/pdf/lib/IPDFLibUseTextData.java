package jp.co.dalvalio.pp.pdf.lib;

/**
 * テキスト・コンポーネントの属性を定義するインターフェースです。
 *　フォントや下線、取消線罫線など多岐に渡るテキスト属性が
 *　定義されます。
 */
public interface IPDFLibUseTextData {

    /*フォントの種類:同時に帳票プロのコードに使用します*/
    //フォントの種類:ＭＳ Ｐゴシック
    public static final int FONTCODE_MSPGOTHIC = 19;
    //フォントの種類:ＭＳ Ｐ明朝
    public static final int FONTCODE_MSPMINCHO = 20;
    //フォントの種類:＠ＭＳ ゴシック
    public static final int FONTCODE_VMSGOTHIC = 101;
    //フォントの種類:＠ＭＳ 明朝
    public static final int FONTCODE_VMSMINCHO = 102;
    //フォントの種類:ＭＳ ゴシック
    public static final int FONTCODE_MSGOTHIC = 17;
    //フォントの種類:ＭＳ 明朝
    public static final int FONTCODE_MSMINCHO = 18;
    //フォントの種類:Arialフォント
    public static final int FONTCODE_ARIAL = 1;
    //フォントの種類:COURIER NEWフォント
    public static final int FONTCODE_COURIERNEW = 4;
    //フォントの種類:Symbolフォント
    public static final int FONTCODE_SYMBOL = 8;
    //フォントの種類:Times New roman
    public static final int FONTCODE_TIMESNEWROMAN = 10;
    //フォントの種類:外字フォント
    public static final int FONTCODE_FAIJI1 = 31;
    //フォントの種類:外字フォント
    public static final int FONTCODE_FAIJI2 = 32;
    //フォントの種類:jBCC-OCRB B
    public static final int FONTCODE_JBCCOCRB = 200;
    
    //フォントの種類:他のフォント
    public static final int FONTCODE_OTHERFONTS = -99;
	
    //フォントのスタイル
    public static final byte FONTSTYLE_REGULAR = 0;
    /**
     * Styles work as bit flags: italic is 1 and bold is 2, so ITALIC_BOLD (3) equals ITALIC |
     * BOLD. A mask test such as (style & FONTSTYLE_BOLD) != 0 is true for both BOLD and
     * ITALIC_BOLD.
     */
    public static final byte FONTSTYLE_ITALIC = 1;
    public static final byte FONTSTYLE_BOLD = 2;
    /**
     * This must stay equal to FONTSTYLE_ITALIC | FONTSTYLE_BOLD. Renumbering either flag alone
     * breaks the combined value.
     */
    public static final byte FONTSTYLE_ITALIC_BOLD = 3;
    
    //下線なし
    public static final byte UNDERLINE_NON = 0;
    //下線あり
    public static final byte UNDERLINE_DROW = 1;
    //取消線なし
    public static final byte STRIKEOUT_NON = 0;
    //取消線あり
    public static final byte STRIKEOUT_DROW = 1;
    
    //左寄せ
    public static final byte TEXTPOS_LEFT = 0;
    //中央寄せ
    public static final byte TEXTPOS_CENTER = 1;
    //右寄せ
    public static final byte TEXTPOS_RIGHT = 2;
    //均等割付
    public static final byte TEXTPOS_EVEN = 3;
    //行末以外両端揃え
    public static final byte TEXTPOS_JUSTIFICATION = 4;
    
    //左ピッチ
    public static final byte TEXTPOS_PITCH_LEFT = 10;
    //中央ピッチ
    public static final byte TEXTPOS_PITCH_CENTER = 11;
    //右ピッチ
    public static final byte TEXTPOS_PITCH_RIGHT = 12;
    
    //改行なし
    public static final byte TEXTMULTILINE_OFF = 0;
    //改行あり
    public static final byte TEXTMULTILINE_ON = 1;
    
    //複数行上寄せ
    public static final byte TEXTMULTILINEPOS_UP = 0;
    //複数行中央寄せ
    public static final byte TEXTMULTILINEPOS_CENTER = 1;
    //複数行下寄せ
    public static final byte TEXTMULTILINEPOS_BOTTOM = 2;
    //複数行均等割付
    public static final byte TEXTMULTILINEPOS_EVEN = 3;
    //行末以外両端揃え
    public static final byte TEXTMULTILINEPOS_JUSTIFICATION = 4;
    
    //禁則OFF
    public static final byte KINSOKU_OFF = 0;
    //禁則ON
    public static final byte KINSOKU_ON = 1;
    //改行OFF
    public static final byte LINEBREAKINENENU_OFF = 0;
    //改行ON
    public static final byte LINEBREAKINENENU_ON = 1;
    //単語OFF
    public static final byte WORDLAP_OFF = 0;
    //単語ON
    public static final byte WORDLAP_ON = 1;
    
    
    //和文文字間スペースOFF
    public static final byte KAJYO_OFF = 0;
    //和文文字間スペースON
    public static final byte KAJYO_ON = 1;
    
    //付加文字　なし
    public static final byte FUGOCHANGE_NONE = 0;
    //付加文字　白上三角
    public static final byte FUGOCHANGE_1 = 1;
    //付加文字　黒上三角
    public static final byte FUGOCHANGE_2 = 2;
    //付加文字　白下三角
    public static final byte FUGOCHANGE_3 = 3;
    //付加文字　黒下三角
    public static final byte FUGOCHANGE_4 = 4;
    
    //付加文字 表現文字列：なし
    public static final String FUGOCHANGEWORD_NONE = null;
    //付加文字 表現文字列：白上三角
    public static final String FUGOCHANGEWORD_1 = "\u25b3";
    //付加文字 表現文字列：黒上三角
    public static final String FUGOCHANGEWORD_2 = "\u25b2";
    //付加文字 表現文字列：白下三角
    public static final String FUGOCHANGEWORD_3 = "\u25bd";
    //付加文字 表現文字列：黒下三角
    public static final String FUGOCHANGEWORD_4 = "\u25bc";
    
    //文字付加なし
    public static final byte FUGOCHANGEDO_NONE = 0;
    //先頭に付加文字を表示
    public static final byte FUGOCHANGEDO_START = 1;
    //終尾に付加文字を表示
    public static final byte FUGOCHANGEDO_END = 2;
    
    //回転角度
    public static final int ANGLE_0 = 0;
    /**
     * Angles are in degrees, and only quarter turns are defined: 0, 90, 180 and 270. These are int
     * rather than byte like the codes above, because 180 and 270 do not fit in a byte's range of
     * -128 to 127.
     */
    public static final int ANGLE_90 = 90;
    public static final int ANGLE_180 = 180;
    public static final int ANGLE_270 = 270;

	//アンダーラインの太さ
	public static final float UNDERLINEWIDTH = 1.00F;
	//取消線の位置
	public static final float STRIKEOUTLINEPOSRATIO = 0.37F;
	//線幅の補正値(取消線と下線の線幅)
	public static final float LINEWIDTHOFFSET = 0.075F;
	//太字に補正する場合のオフセット
	public static final double FONTBORLDOFFSET = 0.027;

}
