/*
 * Holds one parsed field definition (name, type code, display digit count and a text buffer) and
 * gives the per-record byte size used to slice the field table: 321 bytes for version 4 files and
 * 172 for any other version.
 */
package jp.co.dalvalio.pp.def;

/**
 * <pre>
 * 項目定義のデータクラスです。
 * 項目名、項目定義、表示桁数からなるデータ
 * </pre>
 */
public class CPPDDV3Field {
	private static final int SIZE = 172;		//ShiftJISでの総サイズ。
	private static final int SIZE_Unicode = 321;	//Unicodeを考慮した総サイズ。

	public static final short	TYPE_STRING = 0x00;	//文字
	public static final short	TYPE_NUMBER	= 0x01;	//数値
	public static final short	TYPE_DATE = 0x02;	//日付
	public static final short	TYPE_POSTALNUMBER = 0x03;   //郵便番号
	public static final short	TYPE_TELNUMBER = 0x04;   //電話番号
	public static final short	TYPE_TOTAL = 0x05;	//集計
	public static final short	TYPE_OPERATION = 0x06;	//演算
	public static final short	TYPE_IMAGE = 0x07;	//画像
	public static final short	TYPE_BARCODE = 0x08;	//バーコード用
	public static final short	TYPE_COPY = 0x09;	//コピー
	public static final short	TYPE_CONTINUE = 0x0A;	//継続
	public static final short	TYPE_TIME = 0x0B;	//時分秒
	public static final short	TYPE_FIXSTR = 0x0C;	//固定文字列用

	
	public char[] m_szFriendlyName;
    /**
     * Filled from one unsigned byte, so it ranges from 0 to 255, and getFieldIndex compares it
     * against the TYPE_ constants.
     */
    public short m_sDataType;
    public int m_iNumFigureForDisplay;
    public char[] m_szBuf;

	static int getFieldSize(int iDefFileVersion) {
		//バージョン4はUnicode版
		if(iDefFileVersion == 4){
			return SIZE_Unicode;
		}else{
			return SIZE;
		}
	}

}
