/*
 * Parses the fixed-size record of a form field object that draws text or a barcode, and exposes
 * its settings through getters. setData walks the record in one pass: coordinates, field number
 * and digit counts, font and color, the packed AsFix, alignment and line flags, number format
 * options, a prefix string, barcode parameters, then reserved bytes. It uses the wider UTF-16LE
 * layout when the definition version is 4. Single bytes are read unsigned except the barcode width
 * adjustment, which keeps its sign. Several packed flags are stored inverted, true when their bit
 * is clear, and the number option getters each test one bit of m_sNumberOption.
 */
package jp.co.dalvalio.pp.def;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;

public class CPPDDV3FormObjCharData extends CPPDDV3FormObjDraw
{
/*******************************
 フォームオブジェクト   フィールドオブジェクト用
  フィールド情報
*******************************/

/**********************************
主フィールド情報
**********************************/

//**********************************
//関連フィールドNo.
//**********************************

    public int m_iRelFiNo;

//**********************************
//表示桁数
//**********************************

    public int m_iNumDispKETA;

//****************************************
//開始文字
//****************************************

    public short m_sStartChar;

//****************************************
//グリッドの回数
//****************************************

    public int m_iNumGrid;

//****************************************
//表示書式
//****************************************

    public short m_sDispFormat;

    //**********************************
    //描画フォントNO
    //**********************************

    public int m_iUseFontNo;

    //**********************************
    //文字列の方向
    //**********************************

    public short m_sOrientation;

    //**********************************
    //描画色
    //**********************************

    public Color m_color;

    //**********************************
    //固定方式
    //**********************************
    //***  バーコード  ***
    //***  印字方法    ***
    //***  合成
    //フラグに変更、複数情報を持つ

    /// <summary>
    /// 固定方法：バーコード
    /// </summary>
    public boolean m_fBarcodeAsFix;

    /// <summary>
    /// 固定方法：印字方法
    /// </summary>
    public boolean m_fPrintAsFix;

    /// <summary>
    /// 固定方法：合成
    /// </summary>
    public boolean m_fCompositionAsFix;

    /// <summary>
    /// 合成の種類
    /// </summary>
    public short m_sCompositionType;

    /// <summary>
    /// 文字の揃方法(水平)
    /// </summary>
    public short m_sPosH;

    /// <summary>
    /// 文字の揃方法(垂直)
    /// </summary>
    public short m_sPosV;

    /// <summary>
    /// 文字ごとのピッチ
    /// </summary>
    public short m_sCharPitch;

    /// <summary>
    /// 改行ごとのピッチ
    /// </summary>
    public short m_sLinePitch;

    /// <summary>
    /// 複数行表示
    /// </summary>
    public short m_sMultiLine;

    /// <summary>
    /// ∟欧文分割
    /// </summary>
    public boolean m_fJpnHyphenation;

    /// <summary>
    /// ∟複数行中折り返し
    /// </summary>
    public boolean m_fWordWrap;

    /// <summary>
    /// 文字すべてをグリッドに
    /// </summary>
    public boolean m_fUseGrid;

    /// <summary>
    /// 改行を含む
    /// </summary>
    public boolean m_fUseCRLF;

    /// <summary>
    /// 各行列を分けて印字
    /// </summary>
    public boolean m_fItemize;

    /// <summary>
    /// 文字サイズ自動調整
    /// </summary>
    public boolean m_fAdjustFontSize;

    /// <summary>
    /// 漢数字オプション
    /// </summary>
    public short m_sUseKANSUJI;

    //***  数字のオプション  ***

    /// <summary>
    /// 小数点以下の桁数
    /// </summary>
    public short m_sNumDecimals;

    /// <summary>
    /// 数字オプション
    /// </summary>
    public short m_sNumberOption;

    /// <summary>
    /// 符号の表示位置
    /// </summary>
    public short m_sMinusSignPos;

    /// <summary>
    /// 符号の表記法
    /// </summary>
    public short m_sMinusSignLtr;

    /// <summary>
    /// 数字の丸め方法
    /// </summary>
    public short m_sLastRound;

    /// <summary>
    /// 先頭文字列
    /// </summary>
    public char[] m_szBuf;

    //***  バーコード情報  ***
    /// <summary>
    /// バーコード種別
    /// </summary>
    public short m_sBarType;

    /// <summary>
    /// バーオプション
    /// </summary>
    public short m_sBarOption;

    /// <summary>
    /// 列の間隔（バーコード＝ピクセル／２次元コード＝モジュール）
    /// </summary>
    public short m_sBarDensity;

    /// <summary>
    /// 幅の調整
    /// </summary>
    public short m_sBarWidthAdjust;

    /// <summary>
    /// バーコード用幅比（太細）
    /// </summary>
    public short m_sBarRateWideNarrow;

    /// <summary>
    /// バーコード用幅比（細細）
    /// </summary>
    public short m_sBarRateGapNarrow;

    /// <summary>
    /// 文字列
    /// </summary>
    public char[] m_szStr;

///*******************************
///           Getter
///*******************************

    ///***********************************
    ///   レイヤー
    ///***********************************

    public boolean isZOrderBottom()
        { return (m_sPrintPos2 & 0x04) > 0; }   //  オブジェクトの上下

    ///***********************************
    ///   数字オプション
    ///***********************************

    public boolean getNumberOptionSetZero()
        { return (m_sNumberOption & 0x02) >  0; }   //ゼロ

    /**
     * Each getter in this group tests one bit of the number option byte, from 0x02 up to 0x40.
     */
    public boolean getNumberOptionSet3DigitsConma()
        { return (m_sNumberOption & 0x04) >  0; }   //3桁ごと","

    public boolean getNumberOptionRemoveDot()
        { return (m_sNumberOption & 0x08) >  0; }   //"."無し

    public boolean getNumberOptionDontDisplayFractionalPartIfFractionalPartZero()
        { return (m_sNumberOption & 0x10) >  0; }   //小数点下端無

    public boolean getNumberOptionDontDisplayIfZero()
        { return (m_sNumberOption & 0x20) >  0; }   //ゼロなら無で使う

    /**
     * Unlike the getters above, this one is true when bit 0x40 is clear, so an option byte of 0
     * makes it true.
     */
    public boolean getNumberOptionDontDisplayOmmitableFractionalZero()
        { return (m_sNumberOption & 0x40) <= 0; }   //小数点下端 Dot

    //小数点桁数
    public int getNumberOptionFactionalDigits(){return m_sNumDecimals;}   //小数点桁数

    //丸め方
    public int getNumberOptionRoundMode(){ return m_sLastRound; }  //丸め方

    // 符号位置
    public int getNumberOptionMinusSignPos(){return m_sMinusSignPos;}
    // 符号の表記法
    public int getNumberOptionMinusSignLtr(){return m_sMinusSignLtr;}
    // 接頭語
    public char[] getNumberOptionHeadMark(){return m_szBuf;}

    ///***********************************
    ///  文字列
    ///***********************************

    ///*******************************
    ///      CHAR     Get Method
    ///*******************************
    //◆◆◆文字列◆◆◆
    public char[] getStr()
    {
        // Returns the stored array itself, so a caller's edits change this object's string.
        return m_szStr;
    }


    ///*******************************
    ///      CHAR     Set Method
    ///*******************************
    //◆◆◆文字列◆◆◆
    int setStr( char[] szSrc )
    {
        // Keeps the caller's array rather than a copy, and always reports 1.
        m_szStr = szSrc;
        return 1;
    }

    /**
     * True when bit 0x02 of the AsFix flag byte was set, because setData stores m_fPrintAsFix
     * inverted.
     */
    public boolean isPrintOffStaticDefinition()
        { return !m_fPrintAsFix; }   //A.変項目 印字

    /**
     * 固定方法：合成(文字列が式)
     */
    public boolean isComposition()
        { return m_fCompositionAsFix; }

    ///**************************************
    ///      CHAR     SetData Method
    ///**************************************
    ///@param  byaSrc  フィールドデータのバイト配列
    ///@param  iDefFileVersion  定義ファイルバージョン（4: Unicode版）
    ///@return 1:正常に処理  0:データに異常を発見
    int setData( byte[] byaSrc, int iDefFileVersion )
    {
        // The record must hold at least 155 bytes, or 225 for version 4; the reads below consume
        // exactly that many and ignore anything beyond.
        int iSize=getFieldSize( iDefFileVersion );

        byte by=0;  //無理やり使い回してます

        // With null or too-short input the method returns 0 before any field is changed.
        if( byaSrc==null ) return 0;
        if( byaSrc.length < iSize ) return 0;

        ByteArrayInputStream    baisSrc = new ByteArrayInputStream(byaSrc);
        DataInputStream         disSrc  = new DataInputStream(baisSrc);
        byte[] bya = null;

        try
        {
            disSrc.skipBytes(4);  //iSize

            //***************************************************************
            //A. 共通設定項目
            //***************************************************************
            //***********************************
            //  0.座標
            //***********************************
            bya = new byte[16];
            disSrc.read( bya );

            // The 16 coordinate bytes go to the inherited setBox, and its result is not checked
            // here.
            super.setBox( bya );

            //***********************************
            //  1.関連フィールドNo, 桁数, 開始文字, グリッド数, 表示書式
            //***********************************

            //iRelFiNo
            m_iRelFiNo          =(CMyUtil.swapEndian(disSrc.readShort())&0xFFFF);
            //m_iNumDispKETA
            m_iNumDispKETA      =(CMyUtil.swapEndian(disSrc.readShort())&0xFFFF);
            //m_sStartChar
            m_sStartChar        =(CMyUtil.swapEndian(disSrc.readShort()));
            //m_iNumGrid
            m_iNumGrid          =(CMyUtil.swapEndian(disSrc.readShort())&0xFFFF);
            //sDispFormat
            m_sDispFormat       =(short)((int)disSrc.readByte() & 0xFF);

            //***********************************
            //  2.フォント, 色
            //***********************************
            //iUseFontNo
            m_iUseFontNo        =(CMyUtil.swapEndian(disSrc.readShort())&0xFFFF);
            //m_sOrientation
            m_sOrientation      =(short)(((int)disSrc.readByte()) & 0xFF);

            //m_color
            m_color= new Color( ((int)disSrc.readByte()) & 0xFF,   //red
                                ((int)disSrc.readByte()) & 0xFF,   //green
                                ((int)disSrc.readByte()) & 0xFF ); //blue

            // One byte after the red, green and blue bytes is skipped.
            disSrc.skipBytes(1);

            //***********************************
            //  3.固定方法, 文字の位置, ピッチ, 複数行印字
            //***********************************

    by=disSrc.readByte();

    // This byte packs the AsFix settings: 0x01 for barcode, 0x02 for print (stored inverted), 0x04
    // for composition, and 0x08 with 0x10 for the composition type.
    m_fBarcodeAsFix = (by & 0x01) >  0;
    m_fPrintAsFix   = (by & 0x02) <= 0;
    m_fCompositionAsFix
                    = (by & 0x04) >  0;
    // Bits 3 and 4 shift down to a type from 0 to 3; for example, a byte of 0x14 leaves 0x10 after
    // the mask, and 0x10 >> 3 gives 2.
    m_sCompositionType
                    =(short)((by & 0x18)>>3);


            //m_sPosH
            m_sPosH             =(short)(((int)disSrc.readByte()) & 0xFF);
            // Alignment outside 0 to 4 falls back to 0. After the unsigned mask the value lies in
            // 0 to 255, so only 5 and above are replaced; for example, 7 becomes 0.
            if( m_sPosH < 0 || 4 < m_sPosH ) m_sPosH = 0;  //範囲外は0
            //m_sPosV
            m_sPosV             =(short)(((int)disSrc.readByte()) & 0xFF);
            if( m_sPosV < 0 || 4 < m_sPosV ) m_sPosV = 0;  //範囲外は0
            //m_sCharPitch
            m_sCharPitch        =CMyUtil.swapEndian(disSrc.readShort());
            //m_sLinePitch
            m_sLinePitch        =CMyUtil.swapEndian(disSrc.readShort());

            by=disSrc.readByte();
            //m_sMultiLine
            m_sMultiLine        =(short) (by & 0x03);
            //m_fJpnHyphenation
            m_fJpnHyphenation   =((by & 0x40) <= 0);
            // Both line-break flags are inverted and are true when bits 0x40 and 0x80 are clear.
            // The byte is signed, but -128 & 0x80 still yields 128, so the high bit is detected.
            m_fWordWrap         =((by & 0x80) <= 0);

            by=disSrc.readByte();
            // These four flags use bits 0x01 to 0x08 in their plain sense; the upper four bits of
            // this byte are not read.
            m_fUseGrid          =((by & 0x01) >  0);
            m_fUseCRLF          =((by & 0x02) >  0);
            m_fItemize          =((by & 0x04) >  0);
            m_fAdjustFontSize   =((by & 0x08) >  0);

            m_sUseKANSUJI       =(short)(((int)disSrc.readByte()) & 0xFF);

            //***********************************
            //   4.数字 各種オプション
            //***********************************

        //m_sNumDecimals
            m_sNumDecimals  =(short)(((int)disSrc.readByte()) & 0xFF);
        //m_sNumberOption
            m_sNumberOption =(short)(((int)disSrc.readByte()) & 0xFF);
        //m_sMinusSignPos
            m_sMinusSignPos =(short)(((int)disSrc.readByte()) & 0xFF);
        //m_sMinusSignLtr
            m_sMinusSignLtr =(short)(((int)disSrc.readByte()) & 0xFF);
        //m_sLastRound
            m_sLastRound    =(short)(((int)disSrc.readByte()) & 0xFF);
        //m_szBuf
            if(iDefFileVersion==4)
            {
                // The prefix slot holds 9 characters: 18 bytes of UTF-16LE in version 4, 9 bytes
                // otherwise.
                bya = new byte[9*2];
                disSrc.read( bya );
                m_szBuf =CMyUtil.toUnicodeStrFromNullTermUTF16(bya, "UTF-16LE");
            }
            else
            {
                bya = new byte[9];
                disSrc.read( bya );
                m_szBuf =CMyUtil.toUnicodeStrFromNullTermShiftJisStr( bya );
            }

            // 先頭の'\'は円記号にする
            char[] cOneWord = m_szBuf;
            // A leading backslash is replaced in place by the yen sign, so a prefix of \100 reads
            // as ¥100; the check also covers a null or empty decoded prefix.
            if( cOneWord!=null && cOneWord.length>0 && cOneWord[0]=='\\' )
            {
                cOneWord[0]='¥';
                m_szBuf = cOneWord;
            }

        //**********************************
        //***  バーコード情報  ***

            //m_sBarType
            m_sBarType=(short)(((int)disSrc.readByte()) & 0xFF);

            //m_sBarOption
            m_sBarOption=(short)(((int)disSrc.readByte()) & 0xFF);

            //m_sBarDensity
            m_sBarDensity=(short)(((int)CMyUtil.swapEndian(disSrc.readShort())));

            //m_sBarWidthAdjust（符号付き）
            m_sBarWidthAdjust=(short)disSrc.readByte();

            //m_sBarRateWideNarrow
            m_sBarRateWideNarrow=(short)(((int)disSrc.readByte()) & 0xFF);

            //m_sBarRateGapNarrow
            m_sBarRateGapNarrow=(short)(((int)disSrc.readByte()) & 0xFF);

            //m_sPrintPos1
            m_sPrintPos1=(short)(((int)disSrc.readByte()) & 0xFF);

            //m_sPrintPos2
            m_sPrintPos2=(short)(((int)disSrc.readByte()) & 0xFF); //LAYER

            // The reserved tail differs by layout, 81 bytes or 142 for version 4; with the 5 bytes
            // below, the stream ends at exactly 155 or 225 bytes.
            if(iDefFileVersion==4)
                disSrc.skipBytes(71*2);
            else
                disSrc.skipBytes(81);

            disSrc.skipBytes(5);

            disSrc.close();
            baisSrc.close();

        }
        catch( IOException e_io )
        {
            // A read failure prints a message and returns 0, and fields read before the failure
            // keep their new values.
            System.out.println( this.toString() + "/" + e_io );
            return 0;
        }

        return 1;
    }

    ///**************************************
    ///      Dump
    ///**************************************
    void _dump()
    {

    }

///**************************************
///      fieldsize
///**************************************
    static int getFieldSize( int iDefFileVersion )
    {
        if( iDefFileVersion==4 ) return SIZE_CHARDATA_Unicode;
        else return SIZE_CHARDATA;
    }

///*******************************
//定数 :   FIELD SIZE : CharData
///*******************************
/** フィールドのサイズ */
    private final static int SIZE_CHARDATA= 155;
    /**
     * The Unicode record is 70 bytes longer: 9 more for the wider prefix and 61 more in the
     * reserved tail (142 versus 81).
     */
    private final static int SIZE_CHARDATA_Unicode= (SIZE_CHARDATA + 70);        //225
}
