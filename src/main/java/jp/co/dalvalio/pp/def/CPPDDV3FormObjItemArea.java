/*
 * Reads a 64-byte little-endian detail-area record and splits its box into per-line rectangles.
 * Option bit 0x80 turns line stacking from downward to rightward, and 0x40 does the same for
 * connected areas. setData must run first, because getLineRects uses the box set through setBox
 * together with the line count.
 */
package jp.co.dalvalio.pp.def;

import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * 明細範囲(アイテムエリア)。描画オブジェクトではない。
 * <pre>
 * レイアウト(リトルエンディアン) 64バイト(両バージョン共通)
 *  +0  4  サイズ
 *  +4  16 矩形 左,上,右,下 (twip)
 *  +20 1  オプション (0x80:明細が横方向に並ぶ 0x40:連結範囲が右へ続く)
 *  +21 1  未使用
 *  +22 2  明細範囲の行数
 *  +24 2  連結数
 *  +26 2  連結ピッチ(0.1mm)
 *  +28 2  使用行数
 *  +30 34 未使用
 * </pre>
 */
public class CPPDDV3FormObjItemArea extends CPPDDV3FormObj
{
    /** オプション */
    public short m_sOption;
    /** 明細範囲の行数 */
    public short m_sNumMaxLine;
    /** 連結数 */
    public short m_sNumConnect;
    /** 連結ピッチ(0.1mm) */
    public int m_iConnectPitch;
    /** 使用行数 */
    public short m_sNumUsePiece;

    /** 明細の方向 0:縦(下へ) 1:横(右へ) */
    public int getItemDir()
    {
        return (m_sOption & 0x80) > 0 ? 1 : 0;
    }

    /** 連結範囲の方向 0:下へ 1:右へ */
    public int getAreaDir()
    {
        return (m_sOption & 0x40) > 0 ? 1 : 0;
    }

    /**
     * 矩形を明細の方向に行数で等分した各行の矩形。
     */
    public Rectangle[] getLineRects()
    {
        // A line count of 0 or less is treated as 1, so the whole box becomes one line and the
        // array is never empty.
        int iNumLine = m_sNumMaxLine > 0 ? m_sNumMaxLine : 1;
        Rectangle[] rca = new Rectangle[iNumLine];
        int iWidth = m_iBoxRight - m_iBoxLeft;
        int iHeight = m_iBoxBottom - m_iBoxTop;
        for (int i = 0; i < iNumLine; i++) {
            if (getItemDir() == 0) {
                // Each edge is computed from the top, so rounding never accumulates: a height of
                // 1000 in 3 lines gives offsets 0, 333, 666 and 1000, so heights 333, 333 and 334.
                int iy1 = m_iBoxTop + iHeight * i / iNumLine;
                int iy2 = m_iBoxTop + iHeight * (i + 1) / iNumLine;
                rca[i] = new Rectangle(m_iBoxLeft, iy1, iWidth, iy2 - iy1);
            } else {
                // Rightward lines split the width the same way and keep the full height.
                int ix1 = m_iBoxLeft + iWidth * i / iNumLine;
                int ix2 = m_iBoxLeft + iWidth * (i + 1) / iNumLine;
                rca[i] = new Rectangle(ix1, m_iBoxTop, ix2 - ix1, iHeight);
            }
        }
        return rca;
    }

    int setData( byte[] byaSrc, int iDefFileVersion )
    {
        if( byaSrc==null ) return 0;
        if( byaSrc.length < getFormObjItemAreaSize( iDefFileVersion ) ) return 0;

        DataInputStream disSrc = new DataInputStream( new ByteArrayInputStream( byaSrc ) );
        try
        {
            disSrc.skipBytes(4);
            byte[] bya = new byte[16];
            disSrc.read( bya );
            super.setBox( bya );

            m_sOption       =(short)(disSrc.readByte() & 0xFF);
            // Skips the unused byte at offset 21.
            disSrc.skipBytes(1);
            m_sNumMaxLine   =CMyUtil.swapEndian(disSrc.readShort());
            m_sNumConnect   =CMyUtil.swapEndian(disSrc.readShort());
            // The pitch is read as unsigned, so FF FF gives 65535; the other counts stay signed
            // shorts.
            m_iConnectPitch =CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
            m_sNumUsePiece  =CMyUtil.swapEndian(disSrc.readShort());
            disSrc.close();
        }
        catch( IOException e_io )
        {
            System.out.println( this.toString() + "/" + e_io );
            return 0;
        }
        return 1;
    }

    static int getFormObjItemAreaSize( int iDefFileVersion )
    {
        return SIZE;
    }

    private final static int SIZE = 64;
}
