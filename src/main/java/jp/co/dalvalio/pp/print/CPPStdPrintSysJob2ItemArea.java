/*
 * Keeps the lines placed in one item area of one evaluated page and answers layout questions about
 * them. getBlankRect works out where the next line would go from the form's area geometry. The
 * start and end index methods find the record range a total or footer line covers, going back
 * through earlier pages of the same job when needed. The job fills in record allocation lazily
 * when getRecAlloc2 is first called.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.util.ArrayList;

import jp.co.dalvalio.pp.def.CPPDDV3FormObjItemArea;

/**
 * 評価済み明細範囲<br>
 * １ページ上の１つの明細範囲に割り付けられた行（CPPStdPrintSysJobRecord）を保持する。
 */
public class CPPStdPrintSysJob2ItemArea {
	// 行情報 CPPStdPrintSysJobRecord のリスト
	ArrayList m_vRecords = new ArrayList();
	// 行ごとのレコードインデックス（CPPStdPrintSysJob2.setRecAlloc で設定）
	int[] m_iaRecAlloc;
	// 属するページ
	CPPStdPrintSysJob2Page m_ppJob2Page;
	// フォームの何番目の明細範囲か
	int m_iItemAreaIndex;

	/**
	 * 行数を返す
	 */
	int getNumOfLine() {
		return m_vRecords.size();
	}

	/**
	 * <i>iLine</i>行目の行情報を返す
	 */
	CPPStdPrintSysJobRecord getLineInfo(int iLine) {
		return (CPPStdPrintSysJobRecord) m_vRecords.get(iLine);
	}

	/**
	 * 行ごとのレコードインデックスを返す。未割り当てならジョブ全体に割り当てる。
	 */
	int[] getRecAlloc2() {
		// setRecAlloc runs for the whole job on the first request; if the field is still null
		// afterwards, or no page is linked, null is returned.
		if (m_iaRecAlloc == null && m_ppJob2Page != null) {
			m_ppJob2Page.getJob().setRecAlloc();
		}
		return m_iaRecAlloc;
	}

	/**
	 * 対応するフォームの明細範囲のインデックスを返す
	 */
	int getOrgIAIndex() {
		return m_iItemAreaIndex;
	}

	/**
	 * 行ごとの矩形を返す
	 */
	Rectangle[] getLineRects() {
		// The rectangles are the records' own objects, not copies, so changing them changes the
		// records.
		Rectangle[] rca = new Rectangle[getNumOfLine()];
		for (int i = 0; i < rca.length; i++) {
			rca[i] = getLineInfo(i).rectRecord;
		}
		return rca;
	}

	/**
	 * 使われていない最初の行の矩形（ブランク矩形）を返す
	 * @return 空き行がなければ null
	 */
	Rectangle getBlankRect() {
		CPPDDV3FormObjItemArea itemarea = m_ppJob2Page.getForm().getObjItemArea(m_iItemAreaIndex);
		if (itemarea == null) {
			return null;
		}
		double dAreaHeight;
		// Item direction 0 stacks lines top to bottom, so the vertical extent is used; otherwise
		// lines run left to right and the width is used.
		if (itemarea.getItemDir() == 0) {
			dAreaHeight = itemarea.m_iBoxBottom - itemarea.m_iBoxTop;
		}
		else {
			dAreaHeight = itemarea.m_iBoxRight - itemarea.m_iBoxLeft;
		}
		// Each line gets an equal share of the extent plus 2 units: an extent of 298 with 10 lines
		// gives 30.
		double dLineHeight = (dAreaHeight + 2.0) / itemarea.m_sNumMaxLine;
		// The connect pitch is scaled by 1440 / 254, so a pitch of 254 becomes 1440.
		double dPitch = itemarea.m_iConnectPitch * 1440 / 254;
		int iNumOfLine = getNumOfLine();
		double dCurrentPos;
		int iConnectPos;

		if (!m_ppJob2Page.getJob().getPPDDV3().useTotalFunc()) {
			// 明細行と同じ配置で次の行を求める
			int iLine = itemarea.m_sNumUsePiece;
			// Usable lines are capped at max lines times the number of blocks (connect count + 1):
			// 10 lines, 1 connect and 25 pieces give 20.
			if (itemarea.m_sNumMaxLine * (itemarea.m_sNumConnect + 1) < iLine) {
				iLine = itemarea.m_sNumMaxLine * (itemarea.m_sNumConnect + 1);
			}
			if (iNumOfLine >= iLine) {
				return null;
			}
			// Lines fill block by block: with 10 lines per block and 13 lines used, the next line
			// goes in block 1, 3 line heights in.
			iConnectPos = iNumOfLine / itemarea.m_sNumMaxLine;
			dCurrentPos = dLineHeight * (iNumOfLine % itemarea.m_sNumMaxLine);
		}
		else {
			// 集計機能使用時は最終行の直後
			iConnectPos = 0;
			dCurrentPos = 0.0;
			if (iNumOfLine > 0) {
				Rectangle rcLast = getLineInfo(iNumOfLine - 1).rectRecord;
				if (itemarea.getItemDir() == 0) {
					// With totals in use, the next line starts where the last placed rectangle
					// ends, measured from the start of the area.
					dCurrentPos = rcLast.y + rcLast.height - itemarea.m_iBoxTop;
				}
				else {
					dCurrentPos = rcLast.x + rcLast.width - itemarea.m_iBoxLeft;
				}
				// When lines and blocks run the same way, the offset splits into a block index,
				// capped at the last block, and a remainder inside it: offset 1500 with pitch 1440
				// gives block 1 and offset 60.
				if (itemarea.getItemDir() == itemarea.getAreaDir() && dPitch > 0) {
					iConnectPos = (int) (dCurrentPos / dPitch);
					if (iConnectPos > itemarea.m_sNumConnect) {
						iConnectPos = itemarea.m_sNumConnect;
					}
					dCurrentPos -= dPitch * iConnectPos;
				}
			}
			// The small margin lets a line that exactly fills the area still fit despite rounding.
			if (dCurrentPos + dLineHeight > dAreaHeight + 2.0 + 0.0001) {
				return null;
			}
		}

		Rectangle rc = new Rectangle();
		// The block offset goes along y when the area direction is 0 and along x otherwise, while
		// the line offset follows the item direction.
		if (itemarea.getItemDir() == 0) {
			if (itemarea.getAreaDir() == 0) {
				rc.x = itemarea.m_iBoxLeft;
				// Casting to int truncates, so a rectangle can start up to one unit before the
				// exact position.
				rc.y = (int) (itemarea.m_iBoxTop + dCurrentPos + dPitch * iConnectPos);
			}
			else {
				rc.x = (int) (itemarea.m_iBoxLeft + dPitch * iConnectPos);
				rc.y = (int) (itemarea.m_iBoxTop + dCurrentPos);
			}
			rc.width = itemarea.m_iBoxRight - itemarea.m_iBoxLeft;
			rc.height = (int) dLineHeight;
		}
		else {
			if (itemarea.getAreaDir() == 0) {
				rc.x = (int) (itemarea.m_iBoxLeft + dCurrentPos);
				rc.y = (int) (itemarea.m_iBoxTop + dPitch * iConnectPos);
			}
			else {
				rc.x = (int) (itemarea.m_iBoxLeft + dCurrentPos + dPitch * iConnectPos);
				rc.y = itemarea.m_iBoxTop;
			}
			rc.width = (int) dLineHeight;
			rc.height = itemarea.m_iBoxBottom - itemarea.m_iBoxTop;
		}
		return rc;
	}

	/**
	 * 集計行<i>iLineIndex</i>が集計するレコード範囲の開始インデックスを返す
	 * @param iType 行種別
	 */
	int getStartIndex(int iLineIndex, int iType) {
		CPPStdPrintSysJobRecord lineInfo = getLineInfo(iLineIndex);
		// Type 12 starts at record 0; type 13 starts at the first detail line (type 0) on this
		// page, or at the line's own record when no detail line comes before it.
		if (iType == 12) {
			// 全体のフッターは先頭レコードから
			return 0;
		}
		if (iType == 13) {
			// ページ合計はこのページの最初の明細から
			for (int i = 0; i < iLineIndex; i++) {
				if (getLineInfo(i).iType == 0) {
					return getLineInfo(i).iOrgRecordIndex;
				}
			}
			return lineInfo.iOrgRecordIndex;
		}
		// Types outside 7 to 11, other than 12 and 13, cover only their own record.
		if (iType < 7 || iType > 11) {
			return lineInfo.iOrgRecordIndex;
		}
		// 集計Nのフッター：直前に集計N以上でブレイクした明細の次のレコードから
		int iBreak = iType - 7;
		int iEnd = lineInfo.iOrgRecordIndex;
		CPPStdPrintSysJob2 ppJob = m_ppJob2Page.getJob();
		ArrayList vRecords = m_vRecords;
		int iLine = iLineIndex - 1;
		// The search runs backward through this area, then through the first item area of each
		// earlier page, skipping pages that have none; getting past page 0 without a match starts
		// the range at record 0.
		for (int iPageIndex = m_ppJob2Page.getPageIndex(); iPageIndex >= 0;) {
			for (int i = iLine; i >= 0; i--) {
				CPPStdPrintSysJobRecord ppJR = (CPPStdPrintSysJobRecord) vRecords.get(i);
				// The iEnd test ignores details at or after the footer's own record.
				if (ppJR.iType == 0 && ppJR.iOrgRecordIndex < iEnd && ppJR.iBreakNo >= iBreak) {
					return ppJR.iOrgRecordIndex + 1;
				}
			}
			// 前のページの明細範囲をさかのぼる
			iPageIndex--;
			if (iPageIndex < 0) {
				break;
			}
			CPPStdPrintSysJob2Page ppPage = ppJob.getPage(iPageIndex);
			if (ppPage == null || ppPage.getNumOfEvdItemAreas() == 0) {
				continue;
			}
			vRecords = ppPage.getEvdItemArea(0).m_vRecords;
			iLine = vRecords.size() - 1;
		}
		return 0;
	}

	/**
	 * 集計行<i>iLineIndex</i>が集計するレコード範囲の終了インデックスを返す
	 * @param iType 行種別
	 */
	int getEndIndex(int iLineIndex, int iType) {
		CPPStdPrintSysJobRecord lineInfo = getLineInfo(iLineIndex);
		// A page total ends at the last detail line above it; when there is none, and for every
		// other type, the line's own record is the end.
		if (iType == 13) {
			// ページ合計はこの行より前の最後の明細まで
			for (int i = iLineIndex - 1; i >= 0; i--) {
				if (getLineInfo(i).iType == 0) {
					return getLineInfo(i).iOrgRecordIndex;
				}
			}
		}
		return lineInfo.iOrgRecordIndex;
	}
}
