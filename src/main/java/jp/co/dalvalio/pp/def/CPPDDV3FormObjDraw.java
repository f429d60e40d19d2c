/*
 * Adds print-position bit flags and index-based classification to form objects that are drawn.
 * Subclasses fill m_sPrintPos1 and m_sPrintPos2 from their records; the isPrintOnLine methods then
 * test single bits so layout code can decide on which detail, header or footer line an object
 * appears.
 */
package jp.co.dalvalio.pp.def;

/**
 * 描画するフォームオブジェクト(項目・固定文字・図形・画像)の基底クラス。
 * <pre>
 * 印字位置フラグ(集計機能使用時に、どの種類の明細行に印字するか)
 *  m_sPrintPos1  0x01,0x02:明細  0x04～0x40:集計1～5ヘッダ  0x80:全体ヘッダ
 *  m_sPrintPos2  0x01:集計1フッタ  0x02:集計2フッタ  (0x04:レイヤー)
 *                0x08～0x20:集計3～5フッタ  0x40:全体フッタ
 * </pre>
 */
public abstract class CPPDDV3FormObjDraw extends CPPDDV3FormObj
{
    /** 印字位置1 */
    public short m_sPrintPos1;
    /** 印字位置2 */
    public short m_sPrintPos2;

    /**
     * 静的定義(固定文字・図形・画像)か。データに結び付く項目(種別16)だけが静的定義でない。
     */
    public boolean isStaticDefinition()
    {
        // An object without an index counts as static; only an index of type 16 marks a data-bound
        // item.
        return m_index == null || m_index.m_sObjType != 16;
    }

    /**
     * 印字位置固定か。インデックスのパラメータが明細範囲を指さない(-1)とき固定。
     */
    public boolean isPositionFixed()
    {
        // A negative parameter, -1 in the record, means no detail area, so the object stays at its
        // own position; a missing index is fixed too.
        return m_index == null || m_index.m_iParam < 0;
    }

    /**
     * Either bit 0x01 or 0x02 marks a detail line, so a value of 0x02 alone still returns true.
     */
    public boolean isPrintOnLineITEM()              { return (m_sPrintPos1 & 0x03) > 0; }
    public boolean isPrintOnLineTOTAL1_HEADER()     { return (m_sPrintPos1 & 0x04) > 0; }
    public boolean isPrintOnLineTOTAL2_HEADER()     { return (m_sPrintPos1 & 0x08) > 0; }
    public boolean isPrintOnLineTOTAL3_HEADER()     { return (m_sPrintPos1 & 0x10) > 0; }
    public boolean isPrintOnLineTOTAL4_HEADER()     { return (m_sPrintPos1 & 0x20) > 0; }
    public boolean isPrintOnLineTOTAL5_HEADER()     { return (m_sPrintPos1 & 0x40) > 0; }
    public boolean isPrintOnLineTOTALTOTAL_HEADER() { return (m_sPrintPos1 & 0x80) > 0; }
    public boolean isPrintOnLineTOTAL1_FOOTER()     { return (m_sPrintPos2 & 0x01) > 0; }
    public boolean isPrintOnLineTOTAL2_FOOTER()     { return (m_sPrintPos2 & 0x02) > 0; }
    /**
     * Bit 0x04 of the second flag is skipped here, so footer 3 starts at 0x08 and a value of 0x04
     * matches no footer.
     */
    public boolean isPrintOnLineTOTAL3_FOOTER()     { return (m_sPrintPos2 & 0x08) > 0; }
    public boolean isPrintOnLineTOTAL4_FOOTER()     { return (m_sPrintPos2 & 0x10) > 0; }
    public boolean isPrintOnLineTOTAL5_FOOTER()     { return (m_sPrintPos2 & 0x20) > 0; }
    public boolean isPrintOnLineTOTALTOTAL_FOOTER() { return (m_sPrintPos2 & 0x40) > 0; }
}
