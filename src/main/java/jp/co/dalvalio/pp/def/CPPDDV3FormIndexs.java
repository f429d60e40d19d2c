/*
 * Decodes a run of fixed-size form index records into CPPDDV3FormIndex objects. Each record is
 * read in sequence: a skipped 4-byte size, the search ID and friendly name strings, 4 skipped
 * bytes, a 32-bit data size and 7 skipped bytes. That totals 51 bytes per record, or 83 bytes for
 * version 4, where both strings are UTF-16LE and twice as wide.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

public class CPPDDV3FormIndexs
{
    /// <summary>
    /// フォームインデックス群
    /// </summary>
    CPPDDV3FormIndex[] m_formindexs;

    /// <summary>
    /// インデックス群のサイズ
    /// </summary>
    int m_iBinSize;

    /// <summary>
    /// フォームインデックス群クラスコンストラクタ
    /// </summary>
    /// <param name="byaSrc">元データの2進数配列</param>
    /// <param name="iNumForm">フォームの数</param>
    /// <param name="iDefFileVersion">定義ファイルバージョン</param>
    CPPDDV3FormIndexs( byte[] byaSrc, int iNumForm, int iDefFileVersion )
    {
//		Data Translation

        if( byaSrc==null || byaSrc.length==0 || iNumForm==0 ) return;

        ByteArrayInputStream    baisSrc = new ByteArrayInputStream( byaSrc );
        DataInputStream         disSrc  = new DataInputStream( baisSrc );

        // All entries are allocated before parsing, so if parsing stops early the later entries
        // exist with null strings and a zero size. With null or empty data, or zero forms, the
        // constructor returns before this point and m_formindexs stays null.
        m_formindexs = new CPPDDV3FormIndex[iNumForm];
        for( int iCnt=0; iCnt < iNumForm; iCnt++ )
        {
            m_formindexs[iCnt] = new CPPDDV3FormIndex();
        }
        int iCnt;
        byte[] bya = null;
        try
        {
            for( iCnt=0; iCnt < iNumForm; iCnt++)
            {
                disSrc.skipBytes(4);    //iSize

                //4: Unicode版
                if( iDefFileVersion == 4 )
                {
                    bya = new byte[11*2];
                    disSrc.read(bya);
                    m_formindexs[iCnt].m_szFormSearchID=CMyUtil.toUnicodeStrFromNullTermUTF16( bya, "UTF-16LE" );
                }
                else
                {
                    bya = new byte[11];
                    disSrc.read( bya );
                    m_formindexs[iCnt].m_szFormSearchID =CMyUtil.toUnicodeStrFromNullTermShiftJisStr( bya );
                }
                // A string that fails to decode is turned into an IOException, so it ends parsing
                // the same way a short read does.
                if( m_formindexs[iCnt].m_szFormSearchID == null ) throw new IOException();

                if( iDefFileVersion == 4 )
                {
                    bya = new byte[21*2];
                    disSrc.read(bya);
                    m_formindexs[iCnt].m_szFriendlyName=CMyUtil.toUnicodeStrFromNullTermUTF16( bya, "UTF-16LE" );
                }
                else
                {
                    bya = new byte[21];
                    disSrc.read(bya);
                    m_formindexs[iCnt].m_szFriendlyName=CMyUtil.toUnicodeStrFromNullTermShiftJisStr( bya );
                }
                if( m_formindexs[iCnt].m_szFriendlyName == null ) throw new IOException();

                disSrc.skipBytes(4);    //iBlank
                // The value is widened to long and masked so it stays unsigned; a stored
                // 0xFFFFFFFF gives 4294967295 instead of -1.
                m_formindexs[iCnt].m_loFormDataSize = (((long)CMyUtil.swapEndian(disSrc.readInt())) & 0xFFFFFFFFL);

                disSrc.skipBytes(7);    //sFormType
            }
        }
        catch( IOException ioe )
        {
            // On any read failure the message goes to standard output and the constructor returns
            // with m_iBinSize still 0, which is how callers can see the failure.
            System.out.println( "例外"+ioe+"が発生しました" );
            return;
        }

        // The size comes from the input length rather than from iNumForm times the record size, so
        // any trailing bytes are counted too.
        m_iBinSize = byaSrc.length;
    }//CPPDDV3FormIndexs( ... )
}
