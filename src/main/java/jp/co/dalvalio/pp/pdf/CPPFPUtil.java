/*
 * Static helpers for unit conversion, display width counting, colour tinting, file naming, file
 * I/O and a product label string. makeMidFileName chains makeRandomString, resetFileName and
 * checkFileExtension to build a temporary ".dat" path inside a given directory.
 */
package jp.co.dalvalio.pp.pdf;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;

/**
 *	ユーティリティクラス
 */
class CPPFPUtil{

	/**
	 * Divides by 20; for example 300 gives 15.0.
	 */
	static double TwtoPixel(double dValue){
		return (dValue / 20);
	}	
	
	/**
	 *	文字数カウントメソッド(半角1、全角2として数える)
	 */
	public static int countNum(String tx) {

	      
	    char[] containbox = tx.toCharArray();
	    int num = 0;
	    int r = 0;
	    int count = 0;

	    for (num = 0; num < tx.length(); num++) {
	      r = containbox[num];
	      // Printable ASCII, 0xA0–0xDF, half-width katakana (U+FF61–U+FF9F) and U+F8F0 count as 1,
	      // and every other char, including controls below 0x20, counts as 2; "A" plus a
	      // full-width kana gives 3.
	      if (r >= 0x0020 && r <= 0x007F || r >= 0x00A0 && r <= 0x00DF ||
	          r >= 0xFF61 && r <= 0xFF9F || r == 0xF8F0) {
	        count++;
	      } else {
	        count += 2;
	      }
	      
	    }
	    return  count;
	    
	}
	
	//Fill color
	static short getFillColor(byte bValue,short sValue){
		short sReturnValue = 0;
		// Codes 2–7 move sValue toward 255 by factors 0.2–0.6, with 7 using 0.8; code 5 with 55
		// gives 255 - 200*0.5 = 155, and any other code returns 0.
		switch(bValue){
			case 2:sReturnValue = (short)(255.0 - (255 - sValue)*0.2);
				break;
			case 3:sReturnValue = (short)(255.0 - (255 - sValue)*0.3);
				break;
			case 4:sReturnValue = (short)(255.0 - (255 - sValue)*0.4);
				break;
			case 5:sReturnValue = (short)(255.0 - (255 - sValue)*0.5);
				break;
			case 6:sReturnValue = (short)(255.0 - (255 - sValue)*0.6);
				break;
			case 7:sReturnValue = (short)(255.0 - (255 - sValue)*0.8);
				break;
		}
		return  sReturnValue;
	}

	/**
	 *	ファイル存在チェックメソッド
	 *	@param szValue ファイル名文字列<br>
	 *	@return true ファイルあり<br>
	 *	false ファイルなし<br>
	 */
	static boolean checkFileExist(String szValue){
		if(new File(szValue).exists() == false){
			return false;
		}
		return  true;
	}
	
	static String checkFileExtension(String szValue1, String szValue2){
		// Only the name is lowercased before comparing, so "A.DAT" with "dat" is kept as is, while
		// "a" becomes "a.dat".
		if(szValue1.toLowerCase().endsWith("."+szValue2) == false){
			szValue1 =szValue1 + "."+ szValue2;
		}
		return  szValue1;
	}

	/**
	 *	ファイル名再生メソッド
	 *	@param szFile　　　ファイル名
	 *	@param szDir　　　ディレクトリ<br>
	 *	@return szReturnFileName  ディレクトリ付きのファイル名<br>
	 */
	static String resetFileName(String szFile, String szDir){
		// Always joins with "/", so a directory already ending in "/" yields a double slash.
		String szReturnFileName = szDir +"/"+ szFile;
		return szReturnFileName;
	}
	
	/**
	 *	ランダム文字列作成メソッド
	 *	@return Date.milliseconds + ランダム文字列<br>
	 */
	static String makeRandomString(){
		
		Date now = new Date();
		// 0–999 is appended without padding, so the result length varies.
		int ran = (int)(Math.random() * 1000);
		
		StringBuffer sbRandom = new StringBuffer();
		sbRandom.append(now.getTime());
		sbRandom.append(ran);
		
		return  sbRandom.toString();
		
	}
	
	/**
	 *	中間ファイル名作成メソッド
	 *	@param szValue ディレクトリ名<br>
	 *	@return 中間ファイル名  ディレクトリ + ランダム文字列 + ".dat"<br>
	 */
	static String makeMidFileName(String szValue){
		return checkFileExtension(resetFileName(CPPFPUtil.makeRandomString(), szValue),"dat");
	}

	/**
	 *	ファイル削除メソッド
	 *	@param szValue ファイル名
	 *	@return 0 削除成功<br>
	 *	21 削除失敗<br>
	 */
	static int delFile(String szValue){
		boolean blValue = true;		
		File szDel = new File(szValue);
		// delete() returning false, including for a missing file, maps to 21.
		blValue = szDel.delete();
		if(blValue == false){
			szDel = null;
			return  21;
		}
		
		szDel = null;
		
		return 0;
	}

	/**
	 *	ファイルリードメソッド
	 *	@param szValue ファイル名
	 *	@return バイト配列
	 */
	static byte[] readFile(String szValue) throws IOException{
		FileInputStream fis = new FileInputStream(szValue);
		// The buffer is sized from available(), and a single read call fills it.
		int iDataSize = fis.available();
		byte[] byaData = new byte[iDataSize];
		fis.read(byaData,0,iDataSize);
		fis.close();
		return  byaData;
	}
	
	static String outLog(byte bTrial, String szProductName, String szVer, String szOption){
		if(bTrial == 1){
			return szProductName+" Version "+szVer+" "+ szOption +" ■体験版■";
		}
		return szProductName+" Version "+szVer+" "+ szOption;
	}
}
