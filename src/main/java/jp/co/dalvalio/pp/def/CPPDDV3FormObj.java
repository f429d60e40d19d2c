/*
 * Holds a form object's definition header and its bounding rectangle, both filled from raw bytes.
 * setIndex builds the CPPDDV3FormObjIndex and setBox reads the four box coordinates. The condition
 * getters read through m_index, so setIndex must run before them or they throw
 * NullPointerException.
 */
package jp.co.dalvalio.pp.def;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

public class CPPDDV3FormObj
{

///*******************************
///      フォームオブジェクト定義ヘッダ
///　　　（フォームオブジェクトの種別を含む）
///*******************************
    public CPPDDV3FormObjIndex m_index;

///*******************************
///      フォームオブジェクトの位置
///*******************************
    // オブジェクトの矩形領域
    public int m_iBoxLeft;
    public int m_iBoxTop;
    public int m_iBoxRight;
    public int m_iBoxBottom;

    // 矩形領域の幅と高さ
    public int[] getSize()
    {
        // Index 0 is the width and index 1 is the height; a box from (10, 20) to (110, 70) gives
        // {100, 50}.
        int[] iaSize = new int[2];
        iaSize[0] = m_iBoxRight - m_iBoxLeft;
        iaSize[1] = m_iBoxBottom - m_iBoxTop;
        return iaSize;
    }

    public int getCondition()
    {
        return m_index.m_sCondition;
    }

    public int getConditionFieldIndex()
    {
        return m_index.m_sConditionFieldNo;
    }

    public int getConditionValue()
    {
        return m_index.m_sConditionValue;
    }

    public char[] getConditionExpression()
    {
        return m_index.m_szStatement;
    }

    /// <summary>
    /// フォームIndexをバイト配列からセットします。
    /// </summary>
    /// <param name="byaSrc">コピー元のバイト配列</param>
    /// <param name="iDefFileVersion">定義ファイルバージョン</param>
    /// <returns>0: false 1: true</returns>
    int setIndex( byte[] byaSrc, int iDefFileVersion )
    {
        // Always reports 1; any validation of the bytes happens inside the CPPDDV3FormObjIndex
        // constructor.
        m_index = new CPPDDV3FormObjIndex( byaSrc, iDefFileVersion );
        return 1;
    }

    /// <summary>
    /// 矩形領域をバイト配列からセットします。
    /// </summary>
    /// <param name="byaSrc">コピー元のバイト配列</param>
    /// <returns>0: false 1: true</returns>
    int setBox( byte[] byaSrc )
    {
        if( byaSrc==null ) return 0;
        // The four 32-bit coordinates need at least 16 bytes; longer input is accepted and the
        // extra bytes are ignored.
        if( byaSrc.length < ( 4*4 ) ) return 0;

        ByteArrayInputStream    baisSrc = new ByteArrayInputStream(byaSrc);
        DataInputStream         disSrc  = new DataInputStream(baisSrc);

        try
        {
            // Coordinates are read in the order left, top, right, bottom, each passed through
            // swapEndian.
            m_iBoxLeft  =CMyUtil.swapEndian(disSrc.readInt());
            m_iBoxTop   =CMyUtil.swapEndian(disSrc.readInt());
            m_iBoxRight =CMyUtil.swapEndian(disSrc.readInt());
            m_iBoxBottom=CMyUtil.swapEndian(disSrc.readInt());

            disSrc.close();
            baisSrc.close();
        }
        catch( IOException e_io )
        {
            e_io.printStackTrace();
            return 0;
        }

        return 1;
    }
}
