/*
 * Parses a 64-byte little-endian figure record (line, ellipse or rectangle) into drawing options
 * and exposes the detail-area copy flags as booleans. setData must run before the getters carry
 * data; it passes the 16 box bytes to setBox and returns 1 on success, 0 on null, short or
 * unreadable input.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

/**
 * 図形(直線・楕円・矩形)。
 * <pre>
 * レイアウト(リトルエンディアン) 64バイト(両バージョン共通)
 *  +0  4  サイズ
 *  +4  16 矩形 左,上,右,下 (twip)
 *  +20 1  図形種類 (0:直線 1:楕円 2:矩形)
 *  +21 1  線の種類 (1:縦線か横線 0:斜線)
 *  +22 2  ペン番号(0から)
 *  +24 2  ブラシ番号(0から)
 *  +26 1  明細範囲の複写 (0x01:縦横線を明細の境界へ移動 0x02:縦横線を明細の幅に合わせる
 *                         0x04:矩形を明細の高さに合わせる 0x08:矩形を明細の幅に合わせる)
 *  +27 1  矢印の種類
 *  +28 1  矢印の向き
 *  +29 2  矢印の角度
 *  +31 2  矢印の長さ(twip)
 *  +33 2  角丸の半径X(twip)
 *  +35 2  角丸の半径Y(twip)
 *  +37 1  角丸にする角 (0x01,0x02,0x04,0x08)
 *  +38 1  印字位置1
 *  +39 1  印字位置2
 *  +40 24 未使用
 * </pre>
 */
public class CPPDDV3FormObjFigure extends CPPDDV3FormObjDraw
{
    /** 図形種類 0:直線 1:楕円 2:矩形 */
    public short m_sType;
    /** 線の種類 */
    public short m_sLineType;
    /** ペン番号 */
    public int m_iPenOrder;
    /** ブラシ番号 */
    public int m_iBrushOrder;
    /** 明細範囲の複写オプション */
    public short m_sItemAreaOption;
    /** 矢印の種類 */
    public short m_sArrowType;
    /** 矢印の向き */
    public short m_sArrowDir;
    /** 矢印の角度 */
    public short m_sArrowAngle;
    /** 矢印の長さ */
    public short m_sArrowLen;
    /** 角丸の半径X */
    public short m_sRoundRX;
    /** 角丸の半径Y */
    public short m_sRoundRY;
    /** 角丸にする角 */
    public short m_sRoundApply;

    public int getLineType()
        { return m_sLineType; }

    /**
     * The flags come from the byte at offset 26; for example 0x05 makes this and
     * movenfitIALineHeightWhenRectangle true.
     */
    public boolean moveToIALineBorderWhenHVLine()
        { return (m_sItemAreaOption & 0x01) > 0; }

    public boolean fitToIALineBorderWhenHVLine()
        { return (m_sItemAreaOption & 0x02) > 0; }

    public boolean movenfitIALineHeightWhenRectangle()
        { return (m_sItemAreaOption & 0x04) > 0; }

    public boolean movenfitIALineWidthWhenRectangle()
        { return (m_sItemAreaOption & 0x08) > 0; }

    int setData( byte[] byaSrc, int iDefFileVersion )
    {
        if( byaSrc==null ) return 0;
        // A short array returns 0 before any field is changed, so earlier values stay.
        if( byaSrc.length < getFormObjFigureSize( iDefFileVersion ) ) return 0;

        DataInputStream disSrc = new DataInputStream( new ByteArrayInputStream( byaSrc ) );
        try
        {
            // Skips the record's own size field; the box bytes follow at offset 4.
            disSrc.skipBytes(4);
            byte[] bya = new byte[16];
            disSrc.read( bya );
            super.setBox( bya );

            // Single-byte fields are masked to 0 to 255 so values above 127 do not turn negative.
            m_sType           =(short)(disSrc.readByte() & 0xFF);
            m_sLineType       =(short)(disSrc.readByte() & 0xFF);
            // Pen and brush numbers are treated as unsigned: raw bytes FF FF give 65535, not -1.
            m_iPenOrder       =CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
            m_iBrushOrder     =CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
            m_sItemAreaOption =(short)(disSrc.readByte() & 0xFF);
            m_sArrowType      =(short)(disSrc.readByte() & 0xFF);
            m_sArrowDir       =(short)(disSrc.readByte() & 0xFF);
            // Arrow and corner values keep their signed 16-bit reading after the byte swap.
            m_sArrowAngle     =CMyUtil.swapEndian(disSrc.readShort());
            m_sArrowLen       =CMyUtil.swapEndian(disSrc.readShort());
            m_sRoundRX        =CMyUtil.swapEndian(disSrc.readShort());
            m_sRoundRY        =CMyUtil.swapEndian(disSrc.readShort());
            m_sRoundApply     =(short)(disSrc.readByte() & 0xFF);
            m_sPrintPos1      =(short)(disSrc.readByte() & 0xFF);
            m_sPrintPos2      =(short)(disSrc.readByte() & 0xFF);
            disSrc.close();
        }
        catch( IOException e_io )
        {
            // On a read failure the method returns 0, and fields read before the failure keep
            // their new values.
            System.out.println( this.toString() + "/" + e_io );
            return 0;
        }
        return 1;
    }

    static int getFormObjFigureSize( int iDefFileVersion )
    {
        return SIZE;
    }

    private final static int SIZE = 64;
}
