/*
 * Holds one embedded image: setData reads its 64-byte record (box, byte count, print flags),
 * setImageData attaches the image bytes read separately, and writeImageFile copies those bytes to
 * a file. The record's byte count is the length of this image's data in the block that follows all
 * image records.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * 埋め込み画像。画像データ(JPEG)は全画像レコードの後に、レコード順に続く。
 * <pre>
 * レイアウト(リトルエンディアン) 64バイト(両バージョン共通)
 *  +0  4  サイズ
 *  +4  16 矩形 左,上,右,下 (twip)
 *  +20 4  画像データのバイト数
 *  +24 1  印字位置1
 *  +25 1  印字位置2
 *  +26 38 未使用
 * </pre>
 */
public class CPPDDV3FormObjImage extends CPPDDV3FormObjDraw
{
    /** 画像データのバイト数 */
    public int m_iImageDataSize;
    /** 画像データ */
    byte[] m_byaImageData;

    int setData( byte[] byaSrc, int iDefFileVersion )
    {
        if( byaSrc==null ) return 0;
        if( byaSrc.length < getFormObjImageSize( iDefFileVersion ) ) return 0;

        DataInputStream disSrc = new DataInputStream( new ByteArrayInputStream( byaSrc ) );
        try
        {
            disSrc.skipBytes(4);
            byte[] bya = new byte[16];
            disSrc.read( bya );
            super.setBox( bya );

            // Little-endian 32-bit count, swapped after a big-endian read and kept signed.
            m_iImageDataSize =CMyUtil.swapEndian(disSrc.readInt());
            m_sPrintPos1     =(short)(disSrc.readByte() & 0xFF);
            m_sPrintPos2     =(short)(disSrc.readByte() & 0xFF);
            disSrc.close();
        }
        catch( IOException e_io )
        {
            System.out.println( this.toString() + "/" + e_io );
            return 0;
        }
        return 1;
    }

    int setImageData( byte[] byaSrc )
    {
        // Keeps the caller's array itself, so later changes to it show up in the written file.
        m_byaImageData = byaSrc;
        return 1;
    }

    /**
     * 画像データを印刷用の画像ファイルへ書き出す。
     * @param szFileName 書き出すファイル名
     * @return 1:書き出した 0:データなし、または書き出しに失敗
     */
    public int writeImageFile( char[] szFileName )
    {
        // Returns 0 when no data was attached or no name was given.
        if( m_byaImageData==null || szFileName==null ) return 0;
        try
        {
            // The char array becomes the String path; an existing file at that path is
            // overwritten.
            FileOutputStream fos = new FileOutputStream( new String( szFileName ) );
            fos.write( m_byaImageData );
            fos.close();
        }
        catch( IOException e_io )
        {
            System.out.println( this.toString() + "/" + e_io );
            return 0;
        }
        return 1;
    }

    static int getFormObjImageSize( int iDefFileVersion )
    {
        return SIZE;
    }

    private final static int SIZE = 64;
}
