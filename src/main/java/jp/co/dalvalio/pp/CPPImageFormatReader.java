package jp.co.dalvalio.pp;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 画像ファイルの種類判定とサイズ決定を行う。
 *
 * バイナリ部分をみてサイズを決める。
 *
 *
 */


public class CPPImageFormatReader {

//状態定義

	static public final int TYPE_UNKNOWN = 0;
	/**
	 * Each value equals its HEADERTABLE index plus 1. TYPE_UNKNOWN (0) is kept for the case where
	 * no signature matches.
	 */
	static public final int TYPE_JPEG = 1;
	static public final int TYPE_BMP = 2;
	static public final int TYPE_TIFF_BE = 3;
	static public final int TYPE_TIFF_LE = 4;
	static public final int TYPE_GIF_87A = 5;
	static public final int TYPE_GIF_89A = 6;
	static public final int TYPE_PNG = 7;

//自身の特性データ

	// 各画像形式のヘッダシグネチャ
	private static final byte[] HEADER_JPEG = { (byte) 0xff, (byte) 0xd8 };
	private static final byte[] HEADER_BMP = { (byte) 0x42, (byte) 0x4d };
	private static final byte[] HEADER_TIFF_BE = { (byte) 0x4d, (byte) 0x4d };
	private static final byte[] HEADER_TIFF_LE = { (byte) 0x49, (byte) 0x49 };
	/**
	 * The two GIF signatures differ only at byte 4.
	 */
	private static final byte[] HEADER_GIF_87A = { (byte) 0x47, (byte) 0x49, (byte) 0x46, (byte) 0x38, (byte) 0x37, (byte) 0x61 };
	private static final byte[] HEADER_GIF_89A = { (byte) 0x47, (byte) 0x49, (byte) 0x46, (byte) 0x38, (byte) 0x39, (byte) 0x61 };
	private static final byte[] HEADER_PNG = { (byte) 0x89, (byte) 0x50, (byte) 0x4e, (byte) 0x47 };
	// 並び順が TYPE_xxx - 1 に対応する
	private static final byte[][] HEADERTABLE = {
			HEADER_JPEG,
			HEADER_BMP,
			HEADER_TIFF_BE,
			HEADER_TIFF_LE,
			HEADER_GIF_87A,
			HEADER_GIF_89A,
			HEADER_PNG
			};

//関数群

	/**
	 * 引数に指定されたファイル名を調査して、その種類を返す。
	 *
	 * @param szCanonicalPath String : 調査するイメージファイルのパス
	 * @return int : イメージファイルの種類を示す定数。（または、TYPE_UNKNOWN）
	 * @exception CPPExceptionFileNotFound ：ファイルが見つからなかった場合
	 * @exception CPPExceptionProcessError : それ以外のエラーが発生した場合
	 * @see 関連項目なし
	 *
	 */
	static public int getType(String szCanonicalPath) throws CPPExceptionFileNotFound, CPPExceptionProcessError {

		// A null path is replaced by an empty string so that it goes through the same file open
		// and exception mapping as any other path.
		if ( szCanonicalPath == null ) szCanonicalPath="";

		int iType = TYPE_UNKNOWN;	// ファイルの種類

		/* //////////////////////////////////////////////////////////////////////
		 * ファイルのヘッダ部を取得し画像フォーマット判定に利用する
		 * ////////////////////////////////////////////////////////////////////// */
		// ファイルのヘッダ部を格納するバッファ
		int iBufSize = -1;
		// The buffer is sized to the longest signature, 6 bytes for GIF, so one read covers every
		// entry.
		for (int i = 0 ; i < HEADERTABLE.length ; ++i) {
			if ( iBufSize < HEADERTABLE[i].length ) iBufSize = HEADERTABLE[i].length;
		}
		byte[] byaBuf = new byte[iBufSize];
		// Every signature byte is nonzero, so bytes left at 0 when the file is short never match.
		// A file shorter than a signature cannot be reported as that type.
		for( int i = 0 ; i < byaBuf.length ; ++i)  byaBuf[i] = 0;

		try {
			// A missing file is reported as CPPExceptionFileNotFound, and any other I/O failure as
			// CPPExceptionProcessError.
			FileInputStream fis = new FileInputStream( szCanonicalPath );
			fis.read(byaBuf);
			fis.close();
		} catch( FileNotFoundException e_fnf ) {
			throw new CPPExceptionFileNotFound();
		} catch( IOException e_io ) {
			throw new CPPExceptionProcessError();
		}

		/* //////////////////////////////////////////////////////////////////////
		 * 取得したヘッダ部を照合しファイルの種類を調べる
		 * ////////////////////////////////////////////////////////////////////// */

		for (int i = 0 ; i < HEADERTABLE.length ; ++i) {
			boolean fMissmatch = false;

			//シグネチャを先頭から照合する
			for ( int j = 0 ; j < HEADERTABLE[i].length ; ++j ) {
				// j stays below byaBuf.length because the buffer is as long as the longest
				// signature.
				if ( byaBuf[j] != HEADERTABLE[i][j] ) {
					//一致しなかった
					fMissmatch = true;
					break;
				}
			} //for ( int j = 0 ; j < HEADERTABLE[i].length ; ++j ) <<　ヘッダの中まで読むためのループ

			if ( fMissmatch == false ) {
				//テーブル位置から種類を決める
				iType = i + 1;
				break;
			} // if ( fMissmatch == false )　　

			fMissmatch = false;
		} //HEADERTABLEをめぐるループ

		return iType;

	}

	/**
	 * 引数に指定されたファイル名を調査して、ピクセルサイズを取得する。
	 * aspect_ratioは調査しない。
	 *
	 * @param szCanonicalPath String : PATH
	 * @return int[] : {width, height}
	 * @exception CPPExceptionFileNotFound ：ファイルが見つからなかった場合
	 * @exception CPPExceptionFileFormatError ：想定外のフォーマットだった場合
	 * @exception CPPExceptionProcessError : それ以外のエラーが発生した場合
	 * @see 関連項目なし
	 */
	static public int[] getPixels(String szCanonicalPath)
	                   throws CPPExceptionFileNotFound, CPPExceptionFileFormatError, CPPExceptionProcessError {

		CPPImageFormat image = null;

		//	ファイル形式を判定する
		int iType= getType(szCanonicalPath);
		// BMP and TIFF pass this check but have no case below, so they reach default and also
		// throw CPPExceptionFileFormatError.
		if ( iType == TYPE_UNKNOWN) {
			throw new CPPExceptionFileFormatError();
		}

		//	ファイル形式に応じたイメージを生成する
		switch(iType) {
		case CPPImageFormatReader.TYPE_JPEG:
			//問題なし時、と
			image = new CPPImageFormatJpeg(szCanonicalPath);
			break;
		case CPPImageFormatReader.TYPE_GIF_87A:
		case CPPImageFormatReader.TYPE_GIF_89A:
			//問題なし時、と
			image = new CPPImageFormatGif(szCanonicalPath);
			break;
		case CPPImageFormatReader.TYPE_PNG:
			//PNG
			image = new CPPImageFormatPng(szCanonicalPath);
			break;
		default:
			//問題あり
			throw new CPPExceptionFileFormatError();
		}

		// 幅と高さを返す
		int [] ia = new int[2];
		// image is non-null here, because every path that leaves it null has already thrown.
		ia[0] = image.getXPixels();
		ia[1] = image.getYPixels();
		return ia;

	}

	/**
	 * 引数に指定されたファイル名を調査して、Ｘのピクセルサイズを取得する。
	 *
	 * @param szCanonicalPath String : PATH
	 * @return long : 画像を画面に表示したときの横幅
	 * @exception CPPExceptionFileNotFound ：ファイルが見つからなかった場合
	 * @exception CPPExceptionFileFormatError ：想定外のフォーマットだった場合
	 * @exception CPPExceptionProcessError : それ以外のエラーが発生した場合
	 * @see 関連項目なし
	 * */
	static public long getXPixels(String szCanonicalPath)
	         throws CPPExceptionFileNotFound, CPPExceptionFileFormatError, CPPExceptionProcessError {
		// The int width is widened to long. Each call reads the file again, so calling getXPixels
		// and then getYPixels opens it twice.
		return getPixels(szCanonicalPath)[0];
	}

	/**
	 * 引数に指定されたファイル名を調査して、Ｙのピクセルサイズを取得する。
	 *
	 * @param szCanonicalPath String : PATH
	 * @return long : 画像を画面に表示したときの高さ
	 * @exception CPPExceptionFileNotFound ：ファイルが見つからなかった場合
	 * @exception CPPExceptionFileFormatError ：想定外のフォーマットだった場合
	 * @exception CPPExceptionProcessError : それ以外のエラーが発生した場合
	 * @see 関連項目なし
	 * */
	static public long getYPixels(String szCanonicalPath)
	         throws CPPExceptionFileNotFound, CPPExceptionFileFormatError, CPPExceptionProcessError {
 		return getPixels(szCanonicalPath)[1];
	}
}
