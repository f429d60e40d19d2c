/*
 * Holds parsed text records as a list of rows, each an ArrayList of String fields, and fills it
 * from a file, a string, encoded bytes or a char array. The set overloads form a chain: the File
 * version reads all bytes and calls the byte version, which decodes them and calls the char
 * version, and the String version goes straight to the char version. Every set call first clears
 * m_vRecords, so only the last parse is kept. The DATATYPE codes are mapped to a title flag,
 * delimiter and encoding name by getTitleFlg, getDelimit, getEncode and parseDataType. The
 * encoding spellings parseDataType writes are the ones the byte overload accepts.
 */
package jp.co.dalvalio.pp;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

public class CPPRuntimeData {
	/////////////////////////////////////////////////////////////////
	// 定数
	public final static int DATATYPE_SJIS_CSV_TITLE		= 1;
	/**
	 * The codes follow one scheme, as the switches below confirm. The hundreds digit picks the
	 * encoding: 0 Shift JIS, 1 UTF-16BE, 2 UTF-8, 3 UTF-16LE. The units digit picks the layout: 1
	 * comma with title, 2 comma without, 3 tab with title, 4 tab without. For example, 203 is
	 * UTF-8, tab-separated, with a title line.
	 */
	public final static int DATATYPE_SJIS_CSV_NOTITLE	= 2;
	public final static int DATATYPE_SJIS_TAB_TITLE		= 3;
	public final static int DATATYPE_SJIS_TAB_NOTITLE	= 4;
	public final static int DATATYPE_UTF16BE_CSV_TITLE		= 101;
	public final static int DATATYPE_UTF16BE_CSV_NOTITLE	= 102;
	public final static int DATATYPE_UTF16BE_TAB_TITLE	= 103;
	public final static int DATATYPE_UTF16BE_TAB_NOTITLE	= 104;
	public final static int DATATYPE_UTF8_CSV_TITLE		= 201;
	public final static int DATATYPE_UTF8_CSV_NOTITLE	= 202;
	public final static int DATATYPE_UTF8_TAB_TITLE		= 203;
	public final static int DATATYPE_UTF8_TAB_NOTITLE	= 204;
	public final static int DATATYPE_UTF16LE_CSV_TITLE		= 301;
	public final static int DATATYPE_UTF16LE_CSV_NOTITLE	= 302;
	public final static int DATATYPE_UTF16LE_TAB_TITLE	= 303;
	public final static int DATATYPE_UTF16LE_TAB_NOTITLE	= 304;
	/////////////////////////////////////////////////////////////////
	// ローカル変数
	// データがファイルか直接データかによって、対応方法を切り変えるため追加
	private CInputDataFile m_DataFile;
	/**
	 * m_DataFile, this field and the ones down to m_iUseTblFile are touched only by the accessors
	 * at the end of the class; no parsing method here reads them.
	 */
	private CInputDataString m_Data;
	private int m_iDataType;
	private boolean m_blUseTitle;
	private boolean m_blFileOrData;
	private HashMap m_hmTbl;
	/**
	 * The public m_vRecords below holds one ArrayList of String fields per record. set replaces
	 * its content, ReplaceDirect swaps in another list, and any outside code can also change it
	 * directly.
	 */
	private int m_iUseTblFile;
	
	/////////////////////////////////////////////////////////////////
	// レコード一覧
	public ArrayList m_vRecords = new ArrayList();

	/**
	 * Returns true for the eight title codes (those ending in 1 or 3). It returns false for the
	 * no-title codes and for any unrecognised value, so an unknown type reads as having no title
	 * line.
	 */
	public boolean getTitleFlg(int iDataType){

		switch (iDataType){
		case DATATYPE_SJIS_CSV_TITLE: 		
			return true;
		case DATATYPE_SJIS_TAB_TITLE: 		
			return true;
		case DATATYPE_SJIS_CSV_NOTITLE: 		
			return false;
		case DATATYPE_SJIS_TAB_NOTITLE: 		
			return false;
		case DATATYPE_UTF16BE_CSV_TITLE:
			return true;
		case DATATYPE_UTF16BE_TAB_TITLE:
			return true;
		case DATATYPE_UTF16BE_CSV_NOTITLE: 		
			return false;
		case DATATYPE_UTF16BE_TAB_NOTITLE: 		
			return false;
		case DATATYPE_UTF8_CSV_TITLE: 		
			return true;
		case DATATYPE_UTF8_TAB_TITLE:
			return true;
		case DATATYPE_UTF8_CSV_NOTITLE: 		
			return false;
		case DATATYPE_UTF8_TAB_NOTITLE: 		
			return false;
		case DATATYPE_UTF16LE_CSV_TITLE:
			return true;
		case DATATYPE_UTF16LE_TAB_TITLE:
			return true;
		case DATATYPE_UTF16LE_CSV_NOTITLE: 		
			return false;
		case DATATYPE_UTF16LE_TAB_NOTITLE: 		
			return false;
		default:
			return false;
		}
	}
	// 区切りを返す
	public String getDelimit(int iDataType){

		// Gives a comma for codes ending in 1 or 2 and a tab for those ending in 3 or 4. An
		// unknown code returns null, so callers must check the result before using it.
		switch (iDataType){
		case DATATYPE_SJIS_CSV_TITLE: 		
			return ",";
		case DATATYPE_SJIS_TAB_TITLE: 		
			return "\t";
		case DATATYPE_SJIS_CSV_NOTITLE: 		
			return ",";
		case DATATYPE_SJIS_TAB_NOTITLE: 		
			return "\t";
		case DATATYPE_UTF16BE_CSV_TITLE:
			return ",";
		case DATATYPE_UTF16BE_TAB_TITLE:
			return "\t";
		case DATATYPE_UTF16BE_CSV_NOTITLE: 		
			return ",";
		case DATATYPE_UTF16BE_TAB_NOTITLE: 		
			return "\t";
		case DATATYPE_UTF8_CSV_TITLE: 		
			return ",";
		case DATATYPE_UTF8_TAB_TITLE:
			return "\t";
		case DATATYPE_UTF8_CSV_NOTITLE: 		
			return ",";
		case DATATYPE_UTF8_TAB_NOTITLE: 		
			return "\t";
		case DATATYPE_UTF16LE_CSV_TITLE:
			return ",";
		case DATATYPE_UTF16LE_TAB_TITLE:
			return "\t";
		case DATATYPE_UTF16LE_CSV_NOTITLE: 		
			return ",";
		case DATATYPE_UTF16LE_TAB_NOTITLE: 		
			return "\t";
		default:
			return null;
		}
	}	
	// エンコード方式を返す
	public String getEncode(int iDataType){

		// Returns Java charset names (MS932, UnicodeBigUnmarked, UTF8, UnicodeLittleUnmarked)
		// grouped by the hundreds digit, or null for an unknown code. These differ from the
		// spellings parseDataType writes, and set(byte[]) recognises only the latter.
		switch (iDataType){
		case DATATYPE_SJIS_CSV_TITLE: 		
			return "MS932";
		case DATATYPE_SJIS_TAB_TITLE: 		
			return "MS932";
		case DATATYPE_SJIS_CSV_NOTITLE: 		
			return "MS932";
		case DATATYPE_SJIS_TAB_NOTITLE: 		
			return "MS932";
		case DATATYPE_UTF16BE_CSV_TITLE:
			return "UnicodeBigUnmarked";
		case DATATYPE_UTF16BE_TAB_TITLE:
			return "UnicodeBigUnmarked";
		case DATATYPE_UTF16BE_CSV_NOTITLE: 		
			return "UnicodeBigUnmarked";
		case DATATYPE_UTF16BE_TAB_NOTITLE: 		
			return "UnicodeBigUnmarked";
		case DATATYPE_UTF8_CSV_TITLE: 		
			return "UTF8";
		case DATATYPE_UTF8_TAB_TITLE:
			return "UTF8";
		case DATATYPE_UTF8_CSV_NOTITLE: 		
			return "UTF8";
		case DATATYPE_UTF8_TAB_NOTITLE: 		
			return "UTF8";
		case DATATYPE_UTF16LE_CSV_TITLE:
			return "UnicodeLittleUnmarked";
		case DATATYPE_UTF16LE_TAB_TITLE:
			return "UnicodeLittleUnmarked";
		case DATATYPE_UTF16LE_CSV_NOTITLE: 		
			return "UnicodeLittleUnmarked";
		case DATATYPE_UTF16LE_TAB_NOTITLE: 		
			return "UnicodeLittleUnmarked";
		default:
			return null;
		}
	}
	// * Retval 常に1
	public static int parseDataType(
		int iDataType,		// int	データ種類（DATATYPE_*）
		String szaEncode[],	// String[]	参照渡し。NULL可。ここに文字コードの指定が入ります
		char chaDelimiter[],	// char[]	参照渡し。NULL可。ここにデリミタの指定が入ります
		boolean faTitle[],			// boolean[]	参照渡し。NULL可。TRUEでタイトル付　FALSEでタイトル無
		int iaCompression[]	// int[]		参照渡し。NULL可。
		){
		// Each output slot is written only when its array is non-null and has at least one
		// element. An unknown data type leaves every slot untouched, so callers can pre-fill
		// defaults. Example: 203 yields "UTF-8", a tab and true.
		if(szaEncode != null && 0 < szaEncode.length){
			switch (iDataType){
			case DATATYPE_SJIS_CSV_TITLE: 		
			case DATATYPE_SJIS_TAB_TITLE: 		
			case DATATYPE_SJIS_CSV_NOTITLE: 		
			case DATATYPE_SJIS_TAB_NOTITLE: 		
				// SJIS here, rather than MS932, is one of the exact names set(byte[]) tests for.
				szaEncode[0] = "SJIS";
				break;
			case DATATYPE_UTF16BE_CSV_TITLE:
			case DATATYPE_UTF16BE_TAB_TITLE:
			case DATATYPE_UTF16BE_CSV_NOTITLE: 		
			case DATATYPE_UTF16BE_TAB_NOTITLE: 		
				szaEncode[0] = "UTF-16BE";
				break;
			case DATATYPE_UTF8_CSV_TITLE: 		
			case DATATYPE_UTF8_TAB_TITLE:
			case DATATYPE_UTF8_CSV_NOTITLE: 		
			case DATATYPE_UTF8_TAB_NOTITLE: 		
				szaEncode[0] = "UTF-8";
				break;
			case DATATYPE_UTF16LE_CSV_TITLE:
			case DATATYPE_UTF16LE_TAB_TITLE:
			case DATATYPE_UTF16LE_CSV_NOTITLE: 		
			case DATATYPE_UTF16LE_TAB_NOTITLE: 		
				szaEncode[0] = "UTF-16LE";
				break;
			default:
				break;
			}
		}
		if(chaDelimiter != null && 0 < chaDelimiter.length){
			switch (iDataType){
			case DATATYPE_SJIS_CSV_TITLE: 		
			case DATATYPE_SJIS_CSV_NOTITLE: 		
			case DATATYPE_UTF16BE_CSV_TITLE:
			case DATATYPE_UTF16BE_CSV_NOTITLE: 		
			case DATATYPE_UTF8_CSV_TITLE: 		
			case DATATYPE_UTF8_CSV_NOTITLE: 		
			case DATATYPE_UTF16LE_CSV_TITLE:
			case DATATYPE_UTF16LE_CSV_NOTITLE: 		
				chaDelimiter[0] = ',';
				
				break;
			case DATATYPE_SJIS_TAB_TITLE: 		
			case DATATYPE_SJIS_TAB_NOTITLE: 		
			case DATATYPE_UTF16BE_TAB_TITLE:
			case DATATYPE_UTF16BE_TAB_NOTITLE: 		
			case DATATYPE_UTF8_TAB_TITLE:
			case DATATYPE_UTF8_TAB_NOTITLE: 		
			case DATATYPE_UTF16LE_TAB_TITLE:
			case DATATYPE_UTF16LE_TAB_NOTITLE: 		
				chaDelimiter[0] = '\t';
				break;
			default:
				break;
			}
		}
		if(faTitle != null && 0 < faTitle.length){
			switch (iDataType){
			case DATATYPE_SJIS_CSV_TITLE: 		
			case DATATYPE_SJIS_TAB_TITLE: 		
			case DATATYPE_UTF16BE_CSV_TITLE:
			case DATATYPE_UTF16BE_TAB_TITLE:
			case DATATYPE_UTF8_CSV_TITLE: 		
			case DATATYPE_UTF8_TAB_TITLE:
			case DATATYPE_UTF16LE_CSV_TITLE:
			case DATATYPE_UTF16LE_TAB_TITLE:
				faTitle[0] = true;
				break;
			case DATATYPE_SJIS_CSV_NOTITLE: 		
			case DATATYPE_SJIS_TAB_NOTITLE: 		
			case DATATYPE_UTF16BE_CSV_NOTITLE: 		
			case DATATYPE_UTF16BE_TAB_NOTITLE: 		
			case DATATYPE_UTF8_CSV_NOTITLE: 		
			case DATATYPE_UTF8_TAB_NOTITLE: 		
			case DATATYPE_UTF16LE_CSV_NOTITLE: 		
			case DATATYPE_UTF16LE_TAB_NOTITLE: 		
				faTitle[0] = false;
				break;
			default:
				break;
			}
		}
		return 1;
	}
	
	/////////////////////////////////////////////////////////////////
	// レコード一覧を直接差し替える
	public void ReplaceDirect(ArrayList vNew){
		// Stores the given list itself, not a copy. Because every set call clears m_vRecords in
		// place, a later set also empties the caller's list. Its elements must be ArrayLists,
		// since getRecord casts each one.
		m_vRecords = vNew;
	}
	// レコードの複製を取得する
	public ArrayList getRecord(int iIndex){
		if(0 <= iIndex && m_vRecords.size() > iIndex){
			// ArrayList.clone is shallow, so the returned row is a new list sharing the same
			// String objects, and editing it leaves the stored row unchanged. An index below 0, or
			// at or past the size, gives null; for example, with 3 records, index 3 returns null.
			return (ArrayList)((ArrayList)m_vRecords.get(iIndex)).clone();
		}else{
			return null;
		}
	}
	//レコード数を返す
	public int getNumOfRecords(){
		return m_vRecords.size();
	}
	
	
	// * Retval 0  失敗
		// *        1  成功
	int set(
		File fDataFile,		// File	データファイル
		String szEncode,	// String	文字コードの指定
		char chDelimiter,	// char	ここにデリミタの指定が入ります
		boolean fTitle		// boolean	TRUEでタイトル付　FALSEでタイトル無
		){
	
		// Cleared before any check, so a call that fails also leaves no records.
		m_vRecords.clear();
	
		if(fDataFile == null){
			return 0;
		}
	
		int iFileSize = 0;
		// File.length returns a long, and a file longer than Integer.MAX_VALUE bytes cannot fit in
		// one byte array, so it is rejected with 0.
		if(Integer.MAX_VALUE < fDataFile.length()){
			return 0;
		}else{
			iFileSize = (int) fDataFile.length();
		}
		// An existing empty file gives a zero-length array, which set(byte[]) replaces with CR LF.
		byte byaAll[] = new byte[iFileSize];
		try {
			// A missing or unreadable file throws FileNotFoundException, which is an IOException,
			// so the call returns 0.
			FileInputStream fis = new FileInputStream(fDataFile);
			fis.read(byaAll);
			fis.close();
		} catch (IOException e_io) {
			e_io.printStackTrace();
			return 0;
		}
		
		// The result is whatever the byte overload returns, which is 0 for an encoding name it
		// does not recognise.
		int iRet = set(byaAll, szEncode, chDelimiter, fTitle);
	
		return iRet;
	
	}
	
	// * Retval 0  失敗
		// *        1  成功
	int set(
			String szUnicodeData,
		char chDelimiter,	// char	ここにデリミタの指定が入ります
		boolean fTitle		// boolean	TRUEでタイトル付　FALSEでタイトル無
		){
	
		m_vRecords.clear();
	
		if(szUnicodeData == null){
			return 0;
		}
		// A Java String is already UTF-16, so its chars go to the splitter with no decoding step.
		return set(szUnicodeData.toCharArray(), chDelimiter, fTitle);
	
	}
	
	// * Retval 0  失敗
	// *        1  成功
	
	public int set(
			byte byaSrc[],		// byte[]	データ。NULLまたは空の場合は改行のみとして扱う
		String szEncode,	// String	文字コードの指定
		char chDelimiter,	// char	ここにデリミタの指定が入ります
		boolean fTitle		// boolean	TRUEでタイトル付　FALSEでタイトル無
			){
	
		m_vRecords.clear();
	
		// An encoding name is required; null or "" returns 0 before the data is looked at.
		if(szEncode == null || szEncode.equals("") == true){
			return 0;
		}
		if( byaSrc == null || byaSrc.length == 0 )
		{
			// Null or empty data becomes a lone CR LF. Under UTF-8 that decodes to CR LF, which
			// the splitter turns into one record holding one empty string, or into no record when
			// a title line is expected.
			byaSrc = new byte[]{0x0D,0x0A};
		}
	
		char[] chaUnicodeData = null;
	
		try{
			// Names are matched exactly, and only these upper-case and lower-case spellings are
			// accepted. A name such as "Utf-8" or "MS932" falls to the final else and returns 0.
			if(szEncode.equals("SJIS") || szEncode.equals("sjis")){
				chaUnicodeData = CMyUtil.toUnicodeStrFromNullTermShiftJisStr(byaSrc);
			}else if(szEncode.equals("UTF-16BE") || szEncode.equals("utf-16be")){
				chaUnicodeData = new String(byaSrc, "UTF-16BE").toCharArray();
			}else if(szEncode.equals("UTF-16LE") || szEncode.equals("utf-16le")){
				chaUnicodeData = new String(byaSrc, "UTF-16LE").toCharArray();
			}else if(szEncode.equals("UTF-8") || szEncode.equals("utf-8")){
				chaUnicodeData = new String(byaSrc, "UTF-8").toCharArray();
			}else{
				return 0;
			}
		}catch(UnsupportedEncodingException e_unen){
			// UTF-8, UTF-16BE and UTF-16LE are standard charsets that every Java platform must
			// support, so this path is not expected for them.
			e_unen.printStackTrace();
			return 0;
		}
		set(chaUnicodeData, chDelimiter, fTitle);
		return 1;
	
	}
	/**
	 *  Unicode文字列をレコードに分解する。
	 *  改行で終わっていない最終行は取り込まない。
	 */
	int set(
	char chaSrc[],		// char[]	一文字ずつUnicodeが入った文字列
	char chDelimiter,	// char	ここにデリミタの指定が入ります
	boolean fHasTitleLine
	){
	
	    m_vRecords.clear();
	
	    if(chaSrc == null){
	        return 0;
	    }
	    
	    try{
	    // Both work in memory on chaSrc. The catch below exists because CharArrayReader.read
	    // declares IOException.
	    CharArrayReader carSrc = new CharArrayReader(chaSrc);
	    CharArrayWriter cawDst = new CharArrayWriter();
	    ArrayList vRecord = new ArrayList();
	    char[] chaField;
	    int c;
	
	    // One character of look-ahead: c holds the next unprocessed char, and -1 marks the end of
	    // input.
	    c = carSrc.read();
	
	    String szData;
	
	    // bFirstDouble is 1 while inside a quoted field. bFirst is 1 until the current field has
	    // received a character, which decides whether a quote opens a quoted field or is literal
	    // data.
	    byte bFirstDouble = 0;
	    byte bFirst = 1;	// フィールド先頭のみ1
	    boolean fWriteFlag = true;
	    // With a title line, fWriteFlag starts false, so the first record is built and then
	    // dropped; each later line feed sets it back to true.
	    if(fHasTitleLine)
	    {
	         fWriteFlag = false;
	    }
	    // Only a comma delimiter gets quote handling. Any other delimiter char, such as a tab,
	    // uses the simpler loop below.
	    if(chDelimiter == ','){
		    while(c != -1){
			    if(c == '"'){
			        // A quote as the field's first char opens a quoted field and is not written;
			        // for example, "a,b" yields a,b as one field.
			        if(bFirst == 1){
			        	// フィールドがダブルクオートで始まる
			            bFirstDouble = 1;
			            bFirst = 0;
			        }else{
			            if(bFirst == 0){
			                if(bFirstDouble == 0){
			                    // 引用符で囲まれていないフィールド中の引用符はそのまま書き出し
			                	cawDst.write(c);
			                }else if(bFirstDouble == 1){
			                    // 次の文字で引用符の終端かエスケープかを判定
			                    c = carSrc.read();
			                    // Trace for "a""b",x followed by LF. The opening quote sets
			                    // bFirstDouble and a is written. The doubled quote writes a single
			                    // quote, then b is written. The quote followed by a comma closes
			                    // the field as a"b, and x becomes the second field at the line
			                    // feed.
			                    if(c == '"'){
			                        // 二重引用符を一つにして書き出し
			                    	cawDst.write(c);
			                    }else if(c == ','){
			                        // フィールド終わり
			                        chaField = cawDst.toCharArray();
			                        szData = new String(chaField);
			                        vRecord.add(szData);
			                        cawDst.reset();
			                        bFirstDouble = 0;
			                        bFirst = 1;
			                    }else if(c == 13){
			                        // CRは無視
					            }else if(c == 10){
			                        // 改行 フィールド終了
			                        chaField = cawDst.toCharArray();
			                        szData = new String(chaField);
			                        vRecord.add(szData);
			                        cawDst.reset();
			                        bFirstDouble = 0;
			                        bFirst = 1;
			                        
			                        // このレコードを確定（タイトル行は読み飛ばす）
			                        if(fWriteFlag == true)
			                        {
				                        // 1行読み取り完了
				                        m_vRecords.add(vRecord);		
			                        }
			                        // Set after the commit check, so only the first record is ever
			                        // skipped.
			                        fWriteFlag = true;

			                        // 初期化
			                        vRecord = new ArrayList();
			                    }else if(c == -1){//EOF
							        // EOF right after a closing quote leaves the loop with that
							        // field and record still pending, and they are never added.
							        break;
			                    }else{
				                    // Any other char after a closing quote is written and ends
				                    // quoted mode, so "ab"c yields abc and a later comma splits
				                    // normally.
				                    cawDst.write(c);
				                    if(bFirstDouble == 0){
				                        bFirstDouble = 1;
				                    }else if(bFirstDouble == 1){
				                        bFirstDouble = 0;
				                    }
			                    }
			                }
			            }
			        }
			    }else if(c == ','){
			        // Inside quotes a comma is data; outside quotes it ends the field, so a,b
			        // gives two fields.
			        if(bFirstDouble == 1){
			        	// 文字列を囲む引用符の途中
			            cawDst.write(c);
			        }else if(bFirstDouble == 0){
			            // フィールド終わり
			            chaField = cawDst.toCharArray();
			            szData = new String(chaField);
			            vRecord.add(szData);
			            cawDst.reset();
			            bFirstDouble = 0;
			            bFirst = 1;
			        }
			    }else if(c == 13){
			        // CRは無視
			    }else if(c == 10){
			        // 改行 フィールド終了
			    	chaField = cawDst.toCharArray();
			        // A line feed ends the field and the record whatever the quote state, so a
			        // quoted value cannot span lines. A CR is dropped wherever it appears, so both
			        // CR LF and LF end a line.
			        szData = new String(chaField);
			        vRecord.add(szData);
			        cawDst.reset();
			        bFirstDouble = 0;
			        bFirst = 1;
			        
			        // このレコードを確定（タイトル行は読み飛ばす）
			        if(fWriteFlag == true)
			        {			        
			        	// 1行読み取り完了
			        	m_vRecords.add(vRecord);
			        }
			        fWriteFlag = true;

			        // 初期化
			        vRecord = new ArrayList();
			    }else{
			        cawDst.write(c);
			        // Any ordinary char marks the field as started, so a later quote in it is
			        // literal; for example, a space before a quote makes that quote data.
			        if(bFirst == 1){
			            bFirst = 0;
			        }
			    }
			    c = carSrc.read();
	        }
	    }else{
	    	// 引用符を扱わない区切り（タブなど）の場合
	        while(c != -1){
			    // No quoting here: each delimiter ends a field. For example, a, tab, b, LF gives
			    // [a, b], and two adjacent delimiters give an empty field between them.
			    if(c == chDelimiter){
		            chaField = cawDst.toCharArray();
			        cawDst.reset();
			        vRecord.add(new String(chaField));
			    }else if(c == 13){
			    	// CRは読み飛ばす
			    	c = carSrc.read();
			    	// continue skips the read at the end of the loop, because the next char has
			    	// already been read here.
			    	continue;
			    }else if(c == 10){
			    	// 改行 フィールド終了
		            chaField = cawDst.toCharArray();
			        cawDst.reset();
			        vRecord.add(new String(chaField));
			        
			        // このレコードを確定（タイトル行は読み飛ばす）
			        if(fWriteFlag == true)
			        {
			        	// 1行読み取り完了
			        	m_vRecords.add(vRecord);
			        }
			        fWriteFlag = true;
			        
			        // 初期化
			        vRecord = new ArrayList();
			    }else{
			        cawDst.write(c);
			    }
			    c = carSrc.read();
	        }
	    }
	    cawDst.close();
	    // Records are committed only at a line feed, so input with no line feed at all yields zero
	    // records yet still returns 1.
	    return 1;
	    }catch(IOException e_io){
			e_io.printStackTrace();
			return 0;
	    }
	}

	//////////////////////////////////////////////////////////////////
	// 何もしない
	void _dump(){}

	public boolean getM_blUseTitle() {
		return m_blUseTitle;
	}

	public void setM_blUseTitle(boolean blUseTitle) {
		m_blUseTitle = blUseTitle;
	}

	public CInputDataString getM_Data() {
		return m_Data;
	}

	public void setM_Data(CInputDataString data) {
		m_Data = data;
	}

	public HashMap getM_hmTbl() {
		return m_hmTbl;
	}

	public void setM_hmTbl(HashMap hmTbl) {
		m_hmTbl = hmTbl;
	}

	public int getM_iUseTblFile() {
		return m_iUseTblFile;
	}

	public void setM_iUseTblFile(int useTblFile) {
		m_iUseTblFile = useTblFile;
	}

	public int getM_iDataType() {
		return m_iDataType;
	}

	public void setM_iDataType(int dataType) {
		m_iDataType = dataType;
	}

	public boolean getM_blFileOrData() {
		return m_blFileOrData;
	}

	public void setM_blFileOrData(boolean blFileOrData) {
		m_blFileOrData = blFileOrData;
	}

	public CInputDataFile getM_DataFile() {
		return m_DataFile;
	}

	public void setM_DataFile(CInputDataFile file) {
		m_DataFile = file;
	}


}
