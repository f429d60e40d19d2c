package jp.co.dalvalio.pp;

/**
 * PNGフォーマットのヘッダ（シグネチャ）を判定する。 現段階では割り切って、シグネチャ部分を照合するだけのクラス。
 * 本来ならフォーマットイメージを保持し、順次解析すべきだろう。
 *
 *
 */
class CPPImageFormatPngHeader {

	/*
	 * PNGヘッダーデータ 先頭にあるべきであるシグネチャーフォーマットをバイナリで保持する。
	 */
	static final int LENGTH = 8;		//シグネチャフォーマット部分の本来のサイズ

	//シグネチャバイナリ部分を保持する
	static final int SIGNATURE_LEN = 4;	//照合するシグネチャの先頭バイト数
	/**
	 * Only the first SIGNATURE_LEN (4) of the LENGTH (8) signature bytes are compared. The (byte)
	 * cast keeps 0x89 equal to the signed value read from a byte array.
	 */
	static final byte[] PNG_SIGNATURE =		//PNGシグネチャの先頭4バイト
						{ (byte) 0x89,	//0x89はbyte型では負の値になる
							0x50,	//P
							0x4e,	//N
							0x47 };	//G

	/*
	 * シグネチャ後半の改行・EOF文字（未使用）
	 */
	@SuppressWarnings("unused")
	private char[] m_cDosCRLF = new char[2];
	@SuppressWarnings("unused")
	private char m_cDosEOD = 0x1a;
	@SuppressWarnings("unused")
	private char m_cUnixLF = 0x0a;

	/*
	 * インスタンス生成メソッド
	 *
	 * 引数の内容の整合性をチェックし、オーケーなら生成して返す。
	 *
	 * Parameters:
	 * 		byaSrc – データ取得元となる配列。PNGイメージ部を８バイト取得してOKなもの must not null.
	 * Returns:
	 * 		生成された取り扱いインスタンス。引数の当たるフォーマットではない場合はnull
	 */
	CPPImageFormatPngHeader create(byte[] byaSrc ) {
		// 8バイトなるものが引数にいないとな
		if ( byaSrc == null || byaSrc.length != LENGTH ) return null;

		// シグネチャの先頭バイトを照合する
		for (int i=0; i<SIGNATURE_LEN; ++i) {
			// Both sides are signed bytes, so the comparison holds for 0x89 only because the table
			// stores the cast value.
			if ( byaSrc[i] != PNG_SIGNATURE[i] ) return null;
		}

		// フォーマットデータを保持させる
		// 本来ならデータ一つの参照を持たせる。
		CPPImageFormatPngHeader fmt =  new CPPImageFormatPngHeader();

		// The returned instance holds nothing from byaSrc. Only a non-null result signals that the
		// signature matched.
		return (fmt);
	}
}
