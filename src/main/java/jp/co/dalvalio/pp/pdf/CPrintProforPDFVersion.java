package jp.co.dalvalio.pp.pdf;

/**
 * PrintPro for PDFのバージョン情報を提供します。
 */
public class CPrintProforPDFVersion {
	//	Version Header
	static final String szPPFPiVersion = "3.0.1";
	//	Copy Right Header
	static final String szCopyrightHeader = "(C) Copyright ";
	//	Copy Right Start year
	static final String szCopyrightStartYear = "2003";
	//	Copy Right Last Update Year
	static final String szCopyrightEndYear = "2010";
	//	Copy Right Footer
	static final String szCopyrightFooter = " All Rights Reserved.";
	//	Company Name
	static final String szCompanyName_J = " EXAMPLE SOFTWARE LIMITED.";
	static final String szCompanyName_A = " Sample Labs Inc.";
	static final String szProductName = "PrintPro for PDF";
	/**
	 * Built from the header, year range, company name and footer constants, so a change to any of
	 * them reaches both strings.
	 */
	static final String szCompCopyRight_J = szCopyrightHeader + szCopyrightStartYear + "-" + szCopyrightEndYear + szCompanyName_J +  szCopyrightFooter;
	static final String szCompCopyRight_A = szCopyrightHeader + szCopyrightStartYear + "-" + szCopyrightEndYear + szCompanyName_A +  szCopyrightFooter;

	/**
	 * Lets the class run on its own to print the version banner.
	 */
	public static void main( String[] args ) {
		showVersion();
	}
	
	/**
	 * PrintPro for PDFのバージョン情報と版権情報を標準出力へ出力します。
	 *
	 */
	public static void showVersion(){
		System.out.println( szProductName + " Version " + szPPFPiVersion );
		System.out.println( "" );
		System.out.println( "_/_/_/ File Version _/_/_/_/_/_/_/_/_/_/" );
		// Each jar's version comes from its own version class; szPPFPiVersion covers only the
		// product line above.
		System.out.println( "ppfp.jar   : " + CPPFPVersion.getVersion() );
		System.out.println( "pp.jar     : " + CPPVersion.getVersion() );
		System.out.println( "biz-Stream : " + CbizVersion.getVersion() );
		System.out.println( "_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/_/" );
		System.out.println( "" );
		// These lines are literal text, not szCompCopyRight_J or _A, so editing the year or name
		// constants does not change this output.
		System.out.println( "(C) Copyright 2003-2010 EXAMPLE SOFTWARE LIMITED. All Rights Reserved." );
		System.out.println( "(C) Copyright 2003-2010 Sample Labs Inc. All Rights Reserved." );
		System.out.println( "" );
	}

	/**
	 * PrintPro for PDFのバージョン情報を返します。
	 *
	 * @return バージョン文字列
	 */
	public static String getVersion(){
		return szPPFPiVersion;
	}
	
	/**
	 * PrintPro for PDF Javaライブラリの名称を返します。
	 *
	 * @return JavaライブラリのStringオブジェクト
	 */
	public static String getProductName(){
		return szProductName;
	}
	
	/**
	 * PrintPro for PDF Javaライブラリに関する版権情報(J)を返します。
	 *
	 * @return 版権情報の文字列
	 */
	public static String getCompCopyRight_J(){
		return szCompCopyRight_J;
	}
	/**
	 * PrintPro for PDF Javaライブラリに関する版権情報(A)を返します。
	 *
	 * @return 版権情報の文字列
	 */
	public static String getCompCopyRight_A(){
		return szCompCopyRight_A;
	}
}
