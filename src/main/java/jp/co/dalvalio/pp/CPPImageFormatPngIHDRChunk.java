/*
 * Reads the 13-byte data of a PNG IHDR chunk. create checks the array length, decodes bytes 0–3 as
 * the width and bytes 4–7 as the height, both big-endian, and takes byte 8 as the bit depth,
 * storing all three in fields of the instance it is called on. getXPixels and getYPixels return
 * those fields, so they report the last successful create call on that same object and return 0
 * before one.
 */
package jp.co.dalvalio.pp;

import java.nio.ByteBuffer;

/**
 * PNGのIHDRチャンクを解析して寸法を取得する。 現段階では割り切って、寸法部分を読むだけのクラス。
 * 本来ならフォーマットイメージを保持し、順次解析し、取得すべきだろう。
 *
 *
 */
class CPPImageFormatPngIHDRChunk {

	/*
	 * IHDRチャンクのデータ長
	 */
	static final int LENGTH = 13;		//IHDRチャンクデータのサイズ

	//チャンクタイプを保持する
	static final byte[] PNG_IHDR =		//IHDRチャンクタイプ
						{ (byte) 0x49,	//I
							0x48,	//H
							0x44,	//D
							0x52 };	//R

	/**
	 * Same value as LENGTH, the fixed size of the IHDR data.
	 */
	static final byte PNG_LENGTH =	13;	//「0」「0x0d」のコト
	static final byte DEPTH_1 = 1;
	static final byte DEPTH_2 = 2;
	static final byte DEPTH_4 = 4;
	static final byte DEPTH_8 = 8;
	static final byte DEPTH_16 = 16;

	static final byte COLORTYPE_PALET = 1;
	static final byte COLORTYPE_COLOR = 2;
	static final byte COLORTYPE_ARUFA = 4;




	/*
	 * ファイルより取り出されたデータの内、画像フォーマットデータ部分（バイナリ類）を保持する
	 */
	private int m_iLength = LENGTH;
	/**
	 * Holds the same four bytes as PNG_IHDR.
	 */
	private byte[] m_bType = { 0x49, 0x48, 0x44, 0x52 };
	private int m_iWidth = 0;
	private int m_iHeight = 0;
	/**
	 * create overwrites this with byte 8 exactly as read, whether or not it matches one of the
	 * DEPTH_ constants.
	 */
	private byte m_bDepth = DEPTH_1;
	private byte m_bColorType = COLORTYPE_COLOR;

	/*
	 * インスタンス生成メソッド
	 *
	 * 引数の内容の整合性をチェックし、オーケーなら生成して返す。
	 *
	 * Parameters:
	 *      byaSrc – データ取得元となる配列。IHDR部を１３バイト取得してOKなもの must not null.
	 * Returns:
	 *      生成された取り扱いインスタンス。引数の当たるフォーマットではない場合はnull
	 */
	CPPImageFormatPngIHDRChunk create(byte[] byaSrc ) {
		// 13バイトなるものが引数にいないとな
		if ( byaSrc == null || byaSrc.length != LENGTH ) return null;

		/* 幅の取得
		 * ByteBufferはビッグエンディアンで読むので、バイト列をそのまま並べる。
		 */
		byte[] bWidth = new byte[4];
		// Width is stored most significant byte first; for example 00 00 01 E0 gives 480.
		bWidth[0] = byaSrc[0];
		bWidth[1] = byaSrc[1];
		bWidth[2] = byaSrc[2];
		bWidth[3] = byaSrc[3];
		ByteBuffer bufferwidth = ByteBuffer.allocate(4);
		bufferwidth.put(bWidth);
		// flip sets the position back to 0; without it getInt would start at position 4 and throw
		// BufferUnderflowException.
		bufferwidth.flip();
		// A first byte of 0x80 or more makes the result a negative int.
		m_iWidth = bufferwidth.getInt();


		/* 高さの取得
		 * ByteBufferはビッグエンディアンで読むので、バイト列をそのまま並べる。
		 */
		byte[] bHeight = new byte[4];
		// Height is taken from bytes 4–7 in the same big-endian way as the width.
		bHeight[0] = byaSrc[4];
		bHeight[1] = byaSrc[5];
		bHeight[2] = byaSrc[6];
		bHeight[3] = byaSrc[7];
		ByteBuffer bufferheight = ByteBuffer.allocate(4);
		bufferheight.put(bHeight);
		bufferheight.flip();
		m_iHeight = bufferheight.getInt();

		//ビット深度
		m_bDepth = byaSrc[8];

		// フォーマットデータを保持させる
		// 本来ならデータ一つの参照を持たせる。
		CPPImageFormatPngIHDRChunk fmt =  new CPPImageFormatPngIHDRChunk();

		return (fmt);
	}

	/**
	 * 幅のピクセル数を取得する
	 *
	 * @return  PixelNumber_X アスペクト比を除外した幅
	 */
	int getXPixels() {
		// Value stored by create on this instance.
		return m_iWidth;
	}

	/**
	 * 高さのピクセル数を取得する
	 *
	 * @return  PixelNumber_Y アスペクト比を除外した高さ
	 */
	int getYPixels() {
		return m_iHeight;
	}


}
