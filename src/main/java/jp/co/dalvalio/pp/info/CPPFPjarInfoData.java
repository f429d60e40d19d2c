package jp.co.dalvalio.pp.info;

/**
 *
 * <p>Title: PrintProのjarファイル情報</p>
 */
public class CPPFPjarInfoData {

	private final String szPPFPJarFileVersion = "3.0.6";	// ＰＰＦＰｊａｒファイルバージョン

	private final String szCopyrightJBCC = "(C) Copyright 2003-2013 EXAMPLE SOFTWARE LTD. All Rights Reserved.";	// 著作権表記
	private final String szCopyrightJBAT = "(C) Copyright 2003-2013 Sample Systems Ltd. All Rights Reserved.";	// 著作権表記


	private final String szProductName = "PrintPro 2.0 Server PDF作成";			// 製品名

	/**
	 * The version is a constant field, so this never returns null and the window's "Not Found"
	 * fallback is not reached from here.
	 */
	public String getSzPPFPJarFileVersion() {return szPPFPJarFileVersion;}
	public String getSzCopyrightJBAT() {return szCopyrightJBAT;}
	public String getSzCopyrightJBCC() {return szCopyrightJBCC;}
	public String getSzProductName() {return szProductName;}


}
