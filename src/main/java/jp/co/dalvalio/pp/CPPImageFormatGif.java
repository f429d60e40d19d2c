/*
 * Checks that a path names a GIF file of one of the two accepted versions, then reads its header
 * and logical screen descriptor. It keeps both so that getPixels can report the image width and
 * height. Each failure in the constructor ends in a checked exception, so a constructed instance
 * always holds both parsed parts.
 */
package jp.co.dalvalio.pp;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class CPPImageFormatGif extends CPPImageFormat {
	private String	m_szPath;
	CPPImageFormatGifHeader					m_hdr = null;
	CPPImageFormatGifLogScreenDescriptor	m_lsd = null;

	// CPPImageFormatGif(String szCanonicalPath)
	//   throws CPPExceptionFileFormatError, CPPExceptionFileNotFound, CPPExceptionProcessError
	// 処理：GIFファイルのハンドラを取得する。
	// 引数：szCanonicalPath	GIFファイルへの絶対パス
	// 戻値：
	//		正常終了時、m_hdr, m_lsd, m_szPath に値を格納
	// 例外：
	//		ファイルが存在しない場合	例外CPPExceptionFileNotFound
	//		形式エラーのとき		例外CPPExceptionFileFormatError
	//		読み込みエラーのとき	例外CPPExceptionProcessError
	public CPPImageFormatGif(String szCanonicalPath) throws 
			CPPExceptionFileFormatError, CPPExceptionFileNotFound, CPPExceptionProcessError
	{
		// A null path becomes an empty string, so the existence test below throws
		// CPPExceptionFileNotFound instead of failing on null.
		if (szCanonicalPath == null) {
			szCanonicalPath = "";
		}
		// ファイルが存在しない場合
		if(new File(szCanonicalPath).exists() == false) {
			throw new CPPExceptionFileNotFound( "指定された場所にファイルが存在しません。");
		}

		// ここからは、このクラスの生成を試みます
		int iType = 0;
		try {
			iType = CPPImageFormatReader.getType(szCanonicalPath);
			// 6 = GIF89a, 5 = GIF87a
			if (iType == 6
			    || iType == 5) {
				// OK, pass
			} else {
				// The path is cleared before each exception thrown in this block.
				m_szPath = "";
				// システム障害ではない、チェック例外であることを忘れない
				throw new CPPExceptionFileFormatError(
					"指定されたファイルはGIFファイルでないか、または破損しています。");
			}
		}
		catch( CPPExceptionFileNotFound e_fnf) {
			m_szPath = "";
			throw e_fnf;
		}
		catch ( CPPExceptionProcessError e_pe){
			m_szPath = "";
			throw e_pe;
		}

		//
		// 受け渡しパラメータのチェックが全て完了した（入力確認済み）ことを忘れない
		//

		// 入力ストリームの生成
		try (FileInputStream   fis = new FileInputStream(szCanonicalPath)) {
			DataInputStream   dis = new DataInputStream(fis);
			int               iRead = 0;

			byte[] byaBuf = null;

			// Step1 Headerの解析
			byaBuf = new byte[CPPImageFormatGifHeader.LENGTH];
			dis.read(byaBuf);
			CPPImageFormatGifHeader  hdr 
				= CPPImageFormatGifHeader.create(byaBuf);
			if(hdr == null) {
				throw new CPPExceptionProcessError( "ヘッダーの解釈に失敗しました。");
			}
			m_hdr = hdr;

			// Step2 Logical Screen Descriptorの解析
			byaBuf = new byte[7];
			// In the GIF format, the logical screen descriptor follows the 6-byte header directly
			// and is 7 bytes long.
			dis.read(byaBuf);
			CPPImageFormatGifLogScreenDescriptor lsd = 
				CPPImageFormatGifLogScreenDescriptor.create(byaBuf);
			if(lsd == null) {
				throw new CPPExceptionProcessError( "論理画面記述子の解釈に失敗しました。");
			}
			m_lsd = lsd;
			m_szPath = szCanonicalPath;
		}
		catch(EOFException e_eof) {
			// EOFException must be caught before IOException because it is a subclass; each is
			// turned into a CPPExceptionProcessError.
			throw new CPPExceptionProcessError(
					"GIFフォーマットインスタンスの構築中に予期せぬファイル終了を検出しました。");
		}
		catch(IOException e_io) {
			throw new CPPExceptionProcessError( "GIフォーマットインスタンスの構築中にIO例外が発生しました。");
		}
		return;
	}
	
	// public int[]  getPixels()
	// 処理：GIFファイルのサイズ（横縦のピクセル数）を取得する。
	// 引数：なし
	// 戻値：[0]=幅、[1]=高さ
	@Override
	public int[] getPixels() {
		int ia[] = new int[2];
		// m_lsd is set by every successful construction, so it holds the descriptor read from the
		// file.
		ia[0] = m_lsd.getXPixels();
		ia[1] = m_lsd.getYPixels();
		return ia;
	}


}
