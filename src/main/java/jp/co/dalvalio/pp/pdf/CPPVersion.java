/*
 * Returns a fixed version string through a static getter.
 */
package jp.co.dalvalio.pp.pdf;

public class CPPVersion {
	private static final String version = "2.31";
	public static String getVersion(){
		return version;
	}
}
