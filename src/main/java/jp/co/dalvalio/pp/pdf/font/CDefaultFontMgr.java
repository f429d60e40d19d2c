package jp.co.dalvalio.pp.pdf.font;

import java.net.URL;

/**
 * IPA フォント情報クラスです。
 *
 */
public class CDefaultFontMgr {

	//フォントファイル

	/**
	 * IPAゴシックのファイル名
	 */
	public static final String FONTNAME_IPAGOTHIC = "ipag.ttf";

	/**
	 * IPA明朝のファイル名
	 */
	public static final String FONTNAME_IPAMINCHO = "ipam.ttf";

	/**
	 * IPAPゴシックのファイル名
	 */
	public static final String FONTNAME_IPAPGOTHIC = "ipagp.ttf";

	/**
	 * IPAP明朝のファイル名
	 */
	public static final String FONTNAME_IPAPMINCHO = "ipamp.ttf";
	
	/**
	 * IPAゴシック（標準フォント）のフォントパスを取得する
	 * @return 成功：フォントパス
	 * 失敗：Null
	 */
	public static String getFontPath_IPAGothic()
	{
		//フォントファイルパス
		try {
			// The name is relative, so getResource looks for the font beside this class, in
			// jp/co/dalvalio/pp/pdf/font on the classpath.
			URL url = CDefaultFontMgr.class.getResource(FONTNAME_IPAGOTHIC);
			if(url == null) return null;
			
			// The result is the URL text, such as a file: or jar: URL, not a plain file system
			// path.
			return url.toString();
		} catch (Exception e) {
			// Any failure is printed and then reported as null, the same as a missing font file.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * IPAPゴシック（標準フォント）のフォントパスを取得する
	 * @return 成功：フォントパス
	 * 失敗：Null
	 */
	public static String getFontPath_IPAPGothic()
	{
		//フォントファイルパス
		try {
			URL url = CDefaultFontMgr.class.getResource(FONTNAME_IPAPGOTHIC);
			if(url == null) return null;
			
			return url.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * IPA明朝（標準フォント）のフォントパスを取得する
	 * @return 成功：フォントパス
	 * 失敗：Null
	 */
	public static String getFontPath_IPAMincho()
	{
		//フォントファイルパス
		try {
			URL url = CDefaultFontMgr.class.getResource(FONTNAME_IPAMINCHO);
			if(url == null) return null;
			return url.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * IPAP明朝（標準フォント）のフォントパスを取得する
	 * @return 成功：フォントパス
	 * 失敗：Null
	 */
	public static String getFontPath_IPAPMincho()
	{
		//フォントファイルパス
		try {
			URL url = CDefaultFontMgr.class.getResource(FONTNAME_IPAPMINCHO);
			if(url == null) return null;
			
			return url.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
