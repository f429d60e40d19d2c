package jp.co.dalvalio.pp.pdf.lib;

/**
 * 四角の属性を定義するインターフェースです。
 */
public interface IPDFLibUseRectData {
	
	/*使用モード*/
	//PDF生成時の座標系変換  BizStream
	public static final int RECTMODE_BIZSTREAM = 1;
	
	//PDF生成時の座標系変換  PPWSJIS V7
	public static final int RECTMODE_PPW_SJISV7 = 20;
	//PDF生成時の座標系変換  PPWUNICODE V7
	public static final int RECTMODE_PPW_UNICODEV7 = 30;
	
	
	/*角R設定用定数*/
	//角Rが〇
    public static final short KADO_ON = 1;
    //角Rが×
    public static final short KADO_OFF = 0;
	
    
    /*塗りつぶし色設定用定数*/
    //塗りつぶし：なし
    public static final byte FILLCOLORTYPE_NONE = 0;
    //塗りつぶし：100％の墨
    public static final byte FILLCOLORTYPE_100 = 1;
    //塗りつぶし：5％の墨
    public static final byte FILLCOLORTYPE_5 = 2;
    //塗りつぶし：10％の墨
    public static final byte FILLCOLORTYPE_10 = 3;
    //塗りつぶし：20％の墨
    public static final byte FILLCOLORTYPE_20 = 4;
    //塗りつぶし：40％の墨
    public static final byte FILLCOLORTYPE_40 = 5;
    //塗りつぶし：60％の墨
    public static final byte FILLCOLORTYPE_60 = 6;
    //塗りつぶし：80％の墨
    public static final byte FILLCOLORTYPE_80 = 7;
}
