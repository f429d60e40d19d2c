/*
 * Turns one placed form on a page into positioned drawing objects. rasterlizeForm first has the
 * job evaluate the form's data, then finds this form's slot in its page. It asks the factory for
 * objects for each drawing definition and shifts each object by the form position plus the summed
 * print adjustment. Objects from text definitions marked bottom-most come back ahead of all
 * others, so they are drawn underneath.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Hashtable;

import jp.co.dalvalio.pp.def.CPPDDV3Form;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjDraw;

/**
 * ページ上に配置されたフォームのインスタンス（ページ全体、またはラベルの１枚分）
 */
public class CPPStdPrintSysJob2PageForm {
	CPPStdPrintSysJob2 m_ppJob;

	// 数値フィールドの丸め設定 Integer(フィールドインデックス) -> int[]{小数桁数, 丸めモード}
	Hashtable m_htNumberOption = new Hashtable();

	// ページの評価済み明細範囲
	CPPStdPrintSysJob2ItemArea[] m_evdIAs;

	int m_iFormIndex;
	int m_iPageIndex;

	// ページ上の位置とサイズ
	Rectangle m_rcPos = new Rectangle();

	// このインスタンスが出力するレコードの範囲とコピー情報
	int m_iFormRecStartIndex;
	int m_iFormRecStartCopyBase;
	int m_iFormRecStartCopyExeFrom;
	int m_iFormRecEndIndex;
	int m_iFormRecEndCopyBase;
	int m_iFormRecEndCopyExeTo;

	// 作業フォルダ（ダウンロードした画像の保存先）
	private String m_szWorkFolder;

	/**
	 * Stores the folder that rasterlizeForm hands to the factory for downloaded images; if this is
	 * never called, rasterlizeForm passes null.
	 */
	void setSzWordFolder(String szWorkFolder) {
		m_szWorkFolder = szWorkFolder;
	}

	/**
	 * フォームのデータを評価し、フォームの全描画オブジェクトから描画オブジェクトを生成する。<br>
	 * 生成したオブジェクトはフォームの位置と印刷位置調整値の分だけ移動する。
	 * 下のレイヤーの項目は先に並べる。
	 * @return CPPStdPrintSysJob2Obj のリスト
	 */
	ArrayList rasterlizeForm() {
		// Runs before any objects are generated, because the factory builds them from this form's
		// evaluated data.
		m_ppJob.evaluateData(m_iFormIndex);

		CPPStdPrintSysJob2Page ppPage = m_ppJob.getPage(m_iPageIndex);
		// The slot is found by identity; if this instance is not in the page's array, the index
		// stays 0.
		int iFormIndexInPage = 0;
		for (int i = 0; i < ppPage.m_ppPageForm.length; i++) {
			if (ppPage.m_ppPageForm[i] == this) {
				iFormIndexInPage = i;
				break;
			}
		}

		// 位置調整値 (0.1mm) : 実行時の指定 + 定義ファイル + フォーム
		CPPDDV3Form form = m_ppJob.getPPDDV3().getForm(m_iFormIndex);
		int[] iaFileAdjust = m_ppJob.getPPDDV3().getAdjust();
		int[] iaFormAdjust = form.getAdjust();
		long loAdjustX = m_ppJob.getPPRuntimeEnv().m_iAdjustX + iaFileAdjust[0] + iaFormAdjust[0];
		long loAdjustY = m_ppJob.getPPRuntimeEnv().m_iAdjustY + iaFileAdjust[1] + iaFormAdjust[1];
		// The three adjustments are in 0.1 mm and are summed as long before conversion. For
		// example, a total of 10 (1 mm) gives 14400 / 254 = 56 twips after truncation.
		int iOffsetX = m_rcPos.x + (int) (loAdjustX * 1440 / 254);
		int iOffsetY = m_rcPos.y + (int) (loAdjustY * 1440 / 254);

		ArrayList vBottom = new ArrayList();
		ArrayList vRet = new ArrayList();
		for (int i = 0; i < form.getNumOfDrawObj(); i++) {
			CPPDDV3FormObjDraw foDraw = form.getObjDraw(i);
			CPPStdPrintSysJob2Obj[] j2oa = CPPStdPrintSysJob2ObjFactory.generateJob2Objs(
					m_ppJob, m_iPageIndex, iFormIndexInPage, foDraw, m_szWorkFolder);
			if (j2oa == null) {
				continue;
			}
			boolean fBottom = (foDraw instanceof CPPDDV3FormObjCharData)
					&& ((CPPDDV3FormObjCharData) foDraw).isZOrderBottom();
			for (int j = 0; j < j2oa.length; j++) {
				if (j2oa[j] == null) {
					continue;
				}
				// The offset is added to the generated objects' own rectangles, not to copies.
				j2oa[j].m_rc.x += iOffsetX;
				j2oa[j].m_rc.y += iOffsetY;
				if (fBottom) {
					vBottom.add(j2oa[j]);
				}
				else {
					vRet.add(j2oa[j]);
				}
			}
		}
		// Bottom objects come first, then the rest, and each list keeps definition order.
		vBottom.addAll(vRet);
		return vBottom;
	}
}
