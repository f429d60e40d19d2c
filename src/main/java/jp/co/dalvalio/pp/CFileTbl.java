/*
 * Reads a table file as MS932 text and turns each data line of the form "key,value" into an
 * Integer-to-Integer entry of a HashMap. Lines are split at LF, and blank lines and lines starting
 * with ';' are skipped. Any format problem prints a message and returns null for the whole table.
 * A missing file also gives null, while a file of at most one byte gives an empty map.
 */
package jp.co.dalvalio.pp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

/**
 * CFileTblクラスは、TBLファイルのファイルへのアクセサを提供します。
 */
public class CFileTbl {

public static HashMap GetTblMap(String strPath)
{
	int		i = 0;
	File	fileTbl = new File(strPath);
	if (!fileTbl.exists()) {
		System.out.println("TBLファイルがありません。");
		return null;
	}
	if (fileTbl.length() <= 1) {
		return (new HashMap());
	}

	FileInputStream	fis = null;
	try {
		fis = new FileInputStream(strPath);
	} catch(IOException ioe) {
		System.out.println("TBLファイルの解析中に" + ioe + "が発生しました。");
		return null;
	}
	ByteArrayOutputStream	baos = new ByteArrayOutputStream();
	Vector					vctLines = new Vector();
	try {
		// A two-byte window: iOneByteData1 is the byte waiting to be written and iOneByteData2
		// looks ahead, so when the lookahead is LF a CR just before it can be dropped; for
		// "1,2\r\n" the line becomes "1,2".
		int	iOneByteData1 = fis.read();
		int	iOneByteData2 = fis.read();
		while (iOneByteData2 != -1) {
			if (iOneByteData2 == '\n') {
				if (iOneByteData1 != '\r') {
					baos.write(iOneByteData1);
				}
				String	strLine = baos.toString("MS932");
				vctLines.add(strLine);
				baos.reset();
				// Both window slots are refilled from the stream, so the LF itself is never
				// written into the next line.
				iOneByteData1 = iOneByteData2 = 0;
				iOneByteData1 = fis.read();
				iOneByteData2 = fis.read();
			} else {
				baos.write(iOneByteData1);
				iOneByteData1 = iOneByteData2;
				iOneByteData2 = fis.read();
			}
		}
		fis.close();
	} catch(IOException ioe) {
		System.out.println("TBLファイルの解析中に" + ioe + "が発生しました。");
		return null;
	}

	int		iNumLines = vctLines.size();

	if (iNumLines == 0) {
		return (new HashMap());
	}
	
	HashMap	hmResult = new HashMap();
	
	for (int iLineIndex = 0 ; iLineIndex < iNumLines ; iLineIndex++ ) {
		String	strLineOrg = (String)(vctLines.get(iLineIndex));
		String	strLine = CMyUtil.removeBlanksBothSide(strLineOrg);

		if (strLine.length() == 0 || strLine.charAt(0) == ';') {
			continue;
		}

		// Only the first comma splits the line, and a comma at either end is rejected; " 12 , 34"
		// gives key 12 and value 34.
		int	iIndexOfConma = strLine.indexOf(',');
		if (iIndexOfConma == -1 || iIndexOfConma == 0 || iIndexOfConma == strLine.length() - 1) {
			System.out.println("TBLファイルの書式に誤りがあります。カンマが正しく含まれていない行があります。");
			return null;
		}

		String	str1stOrg = strLine.substring(0, iIndexOfConma);
		String	str2ndOrg = strLine.substring(iIndexOfConma + 1);
		
		String	str1st = CMyUtil.removeBlanksBothSide(str1stOrg);
		String	str2nd = CMyUtil.removeBlanksBothSide(str2ndOrg);
		
		if (str1st.length() == 0 || str2nd.length() == 0) {
			System.out.println("TBLファイルの書式に誤りがあります。カンマに対して左または右に有効なデータがありません。");
			return null;
		}
		
		// Only the characters '0' to '9' are accepted, so no sign can pass and parseInt sees digit
		// strings only.
		for (i = 0; i < str1st.length(); i++) {
			if (str1st.charAt(i) < '0' || '9' < str1st.charAt(i)) {
				System.out.println("TBLファイルの書式に誤りがあります。数字が使われるべき場所で数字以外の文字が使用されています。");
				return null;
			}
		}
		
		for (i = 0; i < str2nd.length(); i++) {
			if (str2nd.charAt(i) < '0' || '9' < str2nd.charAt(i)) {
				System.out.println("TBLファイルの書式に誤りがあります。数字が使われるべき場所で数字以外の文字が使用されています。");
				return null;
			}
		}

		int	i1st = Integer.parseInt(str1st);
		int	i2nd = Integer.parseInt(str2nd);
		
		// Both sides must be between 0 and 1500.
		if (i1st < 0 || 1500 < i1st || 1500 < i2nd) {
			System.out.println("TBLファイルの書式に誤りがあります。数字の指定が許容された範囲を超えています。");
			return null;
		}

		// A value of 0 drops the line without storing its key, so "5,0" followed by "5,7" leaves
		// {5=7} with no duplicate error.
		if (i2nd == 0) {
			continue;
		}

		Integer	itgr1st = new Integer(i1st);
		
		// A second nonzero entry for the same key rejects the whole file.
		if (hmResult.get(itgr1st) != null) {
			System.out.println("TBLファイルの書式に誤りがあります。同じ定義に対して複数のデータが割り当てられています。定義=" + itgr1st);
			return null;
		}
		
		hmResult.put(itgr1st, new Integer(i2nd));
	}

	return hmResult;
}


}
