/*
 * Groups the totals settings read from the file header: six per-level definitions plus flags for
 * the whole report. The constructor fills every slot, so callers can index 0 to 5 without null
 * checks; index 5 is the grand total.
 */
package jp.co.dalvalio.pp.def;

/**
 * 集計機能の設定(ファイルヘッダ内)。
 * m_totaldef[0]～[4]が集計1～5、m_totaldef[5]が全体集計。
 * 各項目はCPPDDV3FormFileHeaderが読み込む。
 */
public class CPPDDV3TotalSetting {

	/** 集計レベル毎の設定 */
	public static class CTotalDef {
		/**
		 * The flags and sizes of one level all start false or 0 until the header reader sets them.
		 */
		public boolean fUse;				// 使用する
		public boolean fStringCut;			// 区切り項目の文字列切り出し
		public boolean fFooter;				// フッタ印字
		public boolean fFFBeforeFooter;		// フッタ前で改ページ
		public boolean fFFAfterFooter;		// フッタ後で改ページ
		public boolean fHeader;				// ヘッダ印字
		public boolean fFFBeforeHeader;		// ヘッダ前で改ページ
		public boolean fFFAfterHeader;		// ヘッダ後で改ページ
		public int iFooterHeight;			// フッタ高さ(1/100mm)
		public int iHeaderHeight;			// ヘッダ高さ(1/100mm)
		public short sFlNoTotalDelimiter;	// 区切り項目のフィールドNO(0から)
		public int iStringCutStartFigure;	// 切り出し開始桁(1から)
		public int iStringCutNumFigure;		// 切り出し桁数
	}

	/** 集計1～5と全体の6件 */
	public CTotalDef[] m_totaldef;

	public boolean m_fNoItemPrint;			// 明細を印字しない
	public boolean m_fNotNewPage;			// 改ページしない(連続)
	public boolean m_fUseTotalFunc;			// 集計機能を使う
	public boolean m_fUsePageTotal;			// ページ集計を使う(集計5をページ集計に)
	public boolean m_fTotal1HeaderPrint;	// 集計1ヘッダを各ページに印字
	public boolean m_fFooterPrint;			// フッタ領域を確保して印字
	public boolean m_fUseDynLineHeight;		// 行高さをデータで変える

	public CPPDDV3TotalSetting() {
		// Allocated once with six entries, each a fresh CTotalDef.
		m_totaldef = new CTotalDef[6];
		for (int i = 0; i < m_totaldef.length; i++) {
			m_totaldef[i] = new CTotalDef();
		}
	}
}
