package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;

/**
 * 明細範囲の１行分の情報<br>
 * iType 0:明細 1〜5:集計1〜5のヘッダー 6:全体のヘッダー 7〜11:集計1〜5のフッター 12:全体のフッター 13:ページ合計
 */
public class CPPStdPrintSysJobRecord {
	// 行種別
	int iType;
	// 明細行の場合、このレコードの後でブレイクする最上位の集計レベル(0〜4)。ブレイクしなければ-1
	int iBreakNo;
	// 行が属するレコードのインデックス
	int iOrgRecordIndex;
	// 行の高さ(twip)
	double dLineHeight;
	// 行の矩形(twip)
	Rectangle rectRecord = new Rectangle();
}
