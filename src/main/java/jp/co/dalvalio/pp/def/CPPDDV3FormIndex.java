package jp.co.dalvalio.pp.def;

public class CPPDDV3FormIndex
{
    /** フォーム検索ID */
    public char[] m_szFormSearchID;
    /** Friendly name */
    public char[] m_szFriendlyName;
    /** フォームデータサイズ */
    public long m_loFormDataSize; //unsigned long

    /// <summary>
    /// フォームインデックスのサイズを取得します。
    /// </summary>
    /// <param name="iDefFileVersion">ファイルフォーマット定義バージョン（4: Unicode版）</param>
    /// <returns>フォームインデックスのサイズ</returns>
    static int getIndexSize(int iDefFileVersion)
    {
        // Shift_JIS: 4 + 11 + 21 + 4 + 11 = 51 bytes; Unicode doubles the two strings, 4 + 22 + 42
        // + 4 + 11 = 83. The last 11 are the 4-byte data size and 7 skipped bytes.
        if (iDefFileVersion == 4) return SIZE_Unicode;
        else return SIZE;
    }

    //定数
    /// <summary>
    /// Shift_JIS版のサイズ
    /// </summary>
    private static final int SIZE = (4 + 11 + 21 + 4 + 11);    //51
    /// <summary>
    /// Unicode版のサイズ
    /// </summary>
    private static final int SIZE_Unicode = (4 + 11 * 2 + 21 * 2 + 4 + 11);//83
}
