/*
 * Returns the library's fixed version string.
 */
package jp.co.dalvalio.pp.pdf;

public class CPPFPVersion {
	public static String getVersion(){
		return "3.0.1";
	}
}
