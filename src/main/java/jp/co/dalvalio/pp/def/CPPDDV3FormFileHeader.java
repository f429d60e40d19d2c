/*
 * Parses the fixed-size header of a form definition file in two steps. The constructor reads the
 * 19-byte signature and the 1-byte definition version from the start of the data.
 * setFormFileHeaderBody then parses the remaining body bytes; their expected length and string
 * encoding depend on that version, and version 4 selects the Unicode layout. Multi-byte values
 * read by DataInputStream go through CMyUtil.swapEndian, and unsigned ones are masked. The static
 * size helpers let callers slice the file: the full header is 20 bytes plus 1022, or 20 plus 1219
 * for version 4.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.CPPDDV3Exception;

public class CPPDDV3FormFileHeader
{
    //定数
    /** シグネチャとフォームバージョンのサイズ */
    public static final int SIZE_OF_IDandFormVrsion = 20;
    /** ファイルヘッダのサイズ */
    private static final int SIZE = 1042;
    /** シグネチャとフォームバージョンを除いたサイズ */
    private static final int SIZE_NotInclude_IDandFormVersion = 1022;
    /** Unicode版ファイルヘッダのサイズ */
    private static final int SIZE_Def_Unicode = 1239;
    /** Unicode版でシグネチャとフォームバージョンを除いたサイズ */
    private static final int SIZE_Def_Unicode_NotInclude_IDandFormVersion = 1219;

    /** ヘッダのバイナリサイズ */
    int m_iBinSize;
    /** シグネチャ */
    char[] m_szSignature;
    /** フォーム定義ファイルのバージョン */
    short m_sDataDefVersion;
    /** フィールド定義の数 */
    int m_iNumFieldDef;
    /** フォーム定義の数 */
    int m_iNumFormDef;
    byte[] m_byaStartParam = new byte[63];
    /** トータル印字用の設定 */
    public CPPDDV3TotalSetting m_total = new CPPDDV3TotalSetting();
    /** DLID */
    char[] m_szDLID;
    /** フォームバージョンチェックの方法 */
    int m_iFormCheckMode;
    /** 印刷開始位置調整 - X */
    public short m_sAdjustX;
    /** 印刷開始位置調整 - Y */
    public short m_sAdjustY;
    /** 最後に編集したフォームNO */
    short m_sLastModFormNo;
    /** 行高さ調整用フィールドNO */
    public short m_sFlNoForLienHeight;

    /// <summary>
    /// シグネチャとフォームバージョンを除いたヘッダ本体をバイト配列からセットします。
    /// </summary>
    /// <param name="byaSrc">元データのバイト配列</param>
    void setFormFileHeaderBody( byte[] byaSrc ) throws CPPDDV3Exception
    {
        // The expected body length depends on m_sDataDefVersion, so the constructor must already
        // have read the version; the array passed in excludes the first 20 bytes.
        int iFormFileHeaderBodySize = getSizeOfNotInclucdeIDandFormVersion( m_sDataDefVersion );

        if( byaSrc==null ) throw new CPPDDV3Exception( "null pointer for cppddv3formfileheader constructor." );
        // Only an exact length is accepted, 1022 bytes or 1219 for version 4; any other length
        // throws before anything is parsed.
        if( byaSrc.length != iFormFileHeaderBodySize )
        {
            throw new CPPDDV3Exception( "data lenght is different for cppddv3formfileheader body constructor.(" + byaSrc.length + ")" );
        }

        DataInputStream disSrc = new DataInputStream( new ByteArrayInputStream( byaSrc ) );

        try
        {
            disSrc.skipBytes(4);
            // Both counts are masked to unsigned, so they range from 0 to 65535; a stored 0xFFFF
            // gives 65535 rather than -1.
            m_iNumFieldDef = CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
            m_iNumFormDef  = CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
            disSrc.skipBytes(466);
        }
        catch( IOException e_io )
        {
            // Any short read in this section surfaces as CPPDDV3Exception, and the IOException is
            // not attached as a cause.
            throw new CPPDDV3Exception( "cannot make read from DIS." );
        }

        //トータル印字用の設定
        try
        {
            // Each totals entry takes 13 bytes: one flag byte, five 16-bit values and 2 skipped
            // bytes. The reads and skips outside this loop add up to 944 bytes (1141 for version
            // 4), so the body size constants leave 78 bytes for the loop.
            for( int i=0; i < m_total.m_totaldef.length; i++ )
            {
                // One byte carries eight flags, one per bit from 0x01 to 0x80; for example 0x05
                // sets fUse and fFooter and clears the other six.
                int iValue = disSrc.readByte() & 0xFF;
                m_total.m_totaldef[i].fUse            = (iValue & 0x01) > 0;
                m_total.m_totaldef[i].fStringCut      = (iValue & 0x02) > 0;
                m_total.m_totaldef[i].fFooter         = (iValue & 0x04) > 0;
                m_total.m_totaldef[i].fFFBeforeFooter = (iValue & 0x08) > 0;
                m_total.m_totaldef[i].fFFAfterFooter  = (iValue & 0x10) > 0;
                m_total.m_totaldef[i].fHeader         = (iValue & 0x20) > 0;
                m_total.m_totaldef[i].fFFBeforeHeader = (iValue & 0x40) > 0;
                m_total.m_totaldef[i].fFFAfterHeader  = (iValue & 0x80) > 0;
                // The two heights are masked to unsigned, while the three values that follow keep
                // their sign.
                m_total.m_totaldef[i].iFooterHeight         = CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
                m_total.m_totaldef[i].iHeaderHeight         = CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
                m_total.m_totaldef[i].sFlNoTotalDelimiter   = CMyUtil.swapEndian(disSrc.readShort());
                m_total.m_totaldef[i].iStringCutStartFigure = CMyUtil.swapEndian(disSrc.readShort());
                m_total.m_totaldef[i].iStringCutNumFigure   = CMyUtil.swapEndian(disSrc.readShort());
                disSrc.skipBytes(2);
            }
            disSrc.skipBytes(63);

            // A single byte packs seven option flags in bits 0x01 to 0x40; bit 0x80 is not read.
            int iValue = disSrc.readByte() & 0xFF;
            m_total.m_fNoItemPrint       = (iValue & 0x01) > 0;
            m_total.m_fNotNewPage        = (iValue & 0x02) > 0;
            m_total.m_fUseTotalFunc      = (iValue & 0x04) > 0;
            m_total.m_fUsePageTotal      = (iValue & 0x08) > 0;
            m_total.m_fTotal1HeaderPrint = (iValue & 0x10) > 0;
            m_total.m_fFooterPrint       = (iValue & 0x20) > 0;
            m_total.m_fUseDynLineHeight  = (iValue & 0x40) > 0;
        }
        catch( IOException e_io )
        {
            throw new CPPDDV3Exception( "IOException at process formfileheader." );
        }

        //DLID
        try
        {
            // The DLID slot is 65 bytes in both layouts; version 4 decodes it as null-terminated
            // UTF-16LE, and other versions go through the Shift_JIS helper.
            byte[] bya = new byte[65];
            disSrc.read( bya );
            if( m_sDataDefVersion == 4 )
            {
                m_szDLID = CMyUtil.toUnicodeStrFromNullTermUTF16( bya, "UTF-16LE" );
            }
            else
            {
                m_szDLID = CMyUtil.toUnicodeStrFromNullTermShiftJisStr( bya );
            }
            if( m_szSignature == null ) throw new IOException();
        }
        catch( IOException ioe )
        {
            throw new CPPDDV3Exception( "IOException at process formfileheader." );
        }

        try
        {
            // The check mode is read unsigned, while the X and Y adjustments are signed offsets.
            m_iFormCheckMode = CMyUtil.swapEndian(disSrc.readShort()) & 0xFFFF;
            m_sAdjustX       = CMyUtil.swapEndian(disSrc.readShort());
            m_sAdjustY       = CMyUtil.swapEndian(disSrc.readShort());
            disSrc.skipBytes(2);
            m_sLastModFormNo = CMyUtil.swapEndian(disSrc.readShort());

            // The reserved span before the line-height field differs by layout: 321 bytes (63 +
            // 180 + 24 + 54) for other versions and 518 bytes (124 + 284 + 24 + 86) for version 4.
            if( m_sDataDefVersion != 4 )
            {
                disSrc.skipBytes(63);
                disSrc.skipBytes(180);
                disSrc.skipBytes(24);
                disSrc.skipBytes(54);
            }
            else if( m_sDataDefVersion == 4 )
            {
                disSrc.skipBytes(124);
                disSrc.skipBytes(284);
                disSrc.skipBytes(24);
                disSrc.skipBytes(86);
            }

            m_sFlNoForLienHeight = CMyUtil.swapEndian(disSrc.readShort());
            // Skipping the last 8 bytes brings the stream exactly to the end of the body.
            disSrc.skipBytes(8);
            disSrc.close();
        }
        catch( IOException ioe )
        {
            throw new CPPDDV3Exception( "IOException at process formfileheader." );
        }

        // m_iBinSize holds the whole header size including the 20-byte prefix (1042 or 1239), not
        // the body length, so a caller advancing by it lands after the full header.
        m_iBinSize = getFormFileHeaderSize( m_sDataDefVersion );
    }

    /// <summary>
    /// ファイルヘッダのサイズを取得します。
    /// </summary>
    /// <param name="iDefFileVersion">定義ファイルバージョン（4: Unicode版）</param>
    static int getFormFileHeaderSize( int iDefFileVersion )
    {
        // Only version 4 gets the Unicode size; every other version value, including unknown ones,
        // gets 1042.
        if( iDefFileVersion == 4 ) return SIZE_Def_Unicode;
        return SIZE;
    }

    /// <summary>
    /// シグネチャと定義ファイルバージョンを読み込みます。
    /// </summary>
    /// <param name="byaData">元データのバイト配列</param>
    CPPDDV3FormFileHeader( byte[] byaData ) throws CPPDDV3Exception
    {
        // The signature slot is 19 bytes, and the single version byte that follows it completes
        // the 20-byte prefix.
        byte[] byaSignature = new byte[19];

        try
        {
            DataInputStream dis = new DataInputStream( new ByteArrayInputStream( byaData ) );
            dis.read( byaSignature );
            // The version byte is read unsigned, so it ranges from 0 to 255; data shorter than 20
            // bytes makes this read throw, and that is reported as CPPDDV3Exception.
            m_sDataDefVersion = (short)(dis.readByte() & 0xFF);
            dis.close();
        }
        catch( IOException ioe )
        {
            throw new CPPDDV3Exception( "IOException at process formfileheader." );
        }

        if( m_sDataDefVersion == 4 )
        {
            m_szSignature = CMyUtil.toUnicodeStrFromNullTermShiftJisStr( byaSignature );
        }
        else
        {
            m_szSignature = CMyUtil.toUnicodeStrFromNullTermShiftJisStr( byaSignature );
        }

        // Only a null decoded signature is rejected here; its content is not compared with
        // anything.
        if( m_szSignature == null )
        {
            throw new CPPDDV3Exception( "signature for cppddv3formfileheader is wrong.(" + String.valueOf( (Object) m_szSignature ) + ")" );
        }
    }

    /// <summary>
    /// 定義ファイルバージョンを取得します。
    /// </summary>
    short getFormFileVersion()
    {
        return m_sDataDefVersion;
    }

    /// <summary>
    /// シグネチャとフォームバージョンを除いたヘッダのサイズを取得します。
    /// </summary>
    /// <param name="iValue">定義ファイルバージョン（4: Unicode版）</param>
    static int getSizeOfNotInclucdeIDandFormVersion( int iValue )
    {
        // Equals getFormFileHeaderSize minus the 20-byte prefix: 1219 for version 4 and 1022
        // otherwise.
        if( iValue == 4 ) return SIZE_Def_Unicode_NotInclude_IDandFormVersion;
        return SIZE_NotInclude_IDandFormVersion;
    }
}
