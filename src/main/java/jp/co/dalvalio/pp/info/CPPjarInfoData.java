/*
 * Holds a fixed jar version string and returns it through a getter.
 */
package jp.co.dalvalio.pp.info;

public class CPPjarInfoData
{
	// ＰＰ　ｊａｒファイル　バージョン情報
	private final String szPPJarFileVersion = "3.0.7.0";
	
	public String getSzPPJarFileVersion(){
		return szPPJarFileVersion;
	}
}
