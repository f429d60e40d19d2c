/*
 * Validates the first six bytes of a GIF file, three signature bytes followed by three version
 * bytes. It records which entry of the version table matched as 5 or 6. create returns null for
 * any input it cannot match, and toString prints the recognised version.
 */
package jp.co.dalvalio.pp;

class CPPImageFormatGifHeader {
	static final int SIGNATURE_LEN = 3;
	static final int VERSION_LEN = 3;
	static final int LENGTH = SIGNATURE_LEN + VERSION_LEN;

	static final byte[] GIF_SIGNATURE = { 0x47, 0x49, 0x46 };
	static final byte[] GIF_VERSION_87A = { 0x38, 0x37, 0x61 };
	static final byte[] GIF_VERSION_89A = { 0x38, 0x39, 0x61 };
	/**
	 * The order of this table sets the version codes: index 0 gives 5 and index 1 gives 6.
	 */
	private static final byte[][] GIF_VERSION_TABLE = {
		GIF_VERSION_87A,
		GIF_VERSION_89A
	};
	// 正常復元されたGifヘッダーインスタンスが、87aか89aかの情報を保持する
	private int m_iVersion;

	// getVersion()
	// 処理：バージョンを返す。
	// 引数：なし
	// 戻値
	//	    5     87a
	//	    6     89a
	int getVersion()  {
		return m_iVersion;
	}

	// create(byte[] byaSrc)
	// 処理：Gifのヘッダ部のバイト配列を分解して、自身の同一クラスを生成して返す。
	// 引数：
	//	byaSrc	シグネチャ3byteとバージョン3byteのヘッダ部
	// 戻値：
	//		復元成功時 自身の同一クラスを生成して返す。　
	//		復元失敗時 null
	static CPPImageFormatGifHeader create(byte[] byaSrc) {
		// The array must be exactly LENGTH, 6 bytes; shorter or longer input is refused.
		if (byaSrc == null || byaSrc.length != LENGTH) {
			return null;
		}
		for(int i = 0; i < SIGNATURE_LEN; i++) {
			if(byaSrc[i] != GIF_SIGNATURE[i]) {
				return null;
			}
		}
		CPPImageFormatGifHeader  hdr
			= new CPPImageFormatGifHeader();
		boolean  fMissMatch = false;
		// fMissMatch is reset for each candidate and the loop breaks on the first full match, so
		// after the loop it is true only when no entry matched. Bytes equal to GIF_VERSION_89A
		// miss index 0, match index 1 and give 6.
		for(int iIndex = 0; iIndex < GIF_VERSION_TABLE.length; iIndex++) {
			fMissMatch = false;
			for(int i = 0; i < GIF_VERSION_TABLE[iIndex].length; i++) {
				if(GIF_VERSION_TABLE[iIndex][i] != byaSrc[i + SIGNATURE_LEN]) {
					fMissMatch = true;
					break;
				}
			}
			if(fMissMatch == false) {
				if(iIndex == 0) {
					hdr.m_iVersion = 5;
					break;
				}
				else if(iIndex == 1) {
					hdr.m_iVersion = 6;
					break;
				}
				else {
					// システム障害
					return null;
				}
			}
		}
		if(fMissMatch) {
			return null;
		}
		return hdr;
	}
	
	// toString()
	// 処理：ヘッダの情報を文字列で返す。
	// 引数：なし
	// 戻値：
	//		非復元        例）[GIFHDR]|
	//		GIF87a復元    例）[GIFHDR]|GIF87a|
	//		GIF89a 復元   例）[GIFHDR]|GIF89a|
	@Override
	public String toString() {
		StringBuffer  sb = new StringBuffer();
		sb.append("[GIFHDR]|");
		// An instance never filled by create keeps version 0 and prints only the prefix.
		if(m_iVersion == 5) {
			sb.append("GIF87a|");
		}
		else if(m_iVersion == 6) {
			sb.append("GIF89a|");
		}
		return sb.toString();
	}
}
