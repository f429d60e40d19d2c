/*
 * Represents one output page of a print job: its form index, form instances, item areas and the
 * range of records it covered. rasterlizePage rebuilds the drawing-object list by asking each form
 * instance, in index order, to rasterize itself. getJobObj and getNumOfJobObjs then read that
 * list, and getRecordIndexForStatic reads record counts of this and earlier pages of the same job.
 */
package jp.co.dalvalio.pp.print;

import java.util.ArrayList;
import java.util.Hashtable;

import jp.co.dalvalio.pp.def.CPPDDV3;
import jp.co.dalvalio.pp.def.CPPDDV3Form;

public class CPPStdPrintSysJob2Page {
	CPPStdPrintSysJob2 m_ppJob;

	/**
	 * Index of this page's form in the job's definition data, resolved by getForm.
	 */
	protected int m_iFormIndex;
	protected CPPStdPrintSysJob2ItemArea[] m_job2IAs;

	protected int m_iIndexStartRecord; // そのページに出力されたデータ内容の開始レコード
	protected int m_iCopyStartRecord; // ページコピー時にセットする 開始レコード位置
	protected int m_iIndexEndRecord;
	protected int m_iCopyEndRecord;
	/**
	 * Number of records placed on this page. 0 makes getRecordIndexForStatic look back to earlier
	 * pages.
	 */
	protected int m_iNumRecordProcessed;

	// フォームごとの改ページ理由
	protected static final int FORMFEED_REASON_KEYBREAK = 1; // キーブレイクにより改ページ
	protected static final int FORMFEED_REASON_OUTOFITEMAREA = 2;
	protected static final int FORMFEED_REASON_EACHRECORD = 3;
	protected static final int FORMFEED_REASON_LINKFORM = 4;

	/**
	 * From here the tens digit names the group and the ones digit the numbered entry, for example
	 * 23 is AFTERHEADER3 and 61 is OUTOFITEMAREA_FOOTER1.
	 */
	protected static final int FORMFEED_REASON_BEFOREHEADER1 = 11;
	protected static final int FORMFEED_REASON_BEFOREHEADER2 = 12;
	protected static final int FORMFEED_REASON_BEFOREHEADER3 = 13;
	protected static final int FORMFEED_REASON_BEFOREHEADER4 = 14;
	protected static final int FORMFEED_REASON_BEFOREHEADER5 = 15;

	protected static final int FORMFEED_REASON_AFTERHEADER1 = 21;
	protected static final int FORMFEED_REASON_AFTERHEADER2 = 22;
	protected static final int FORMFEED_REASON_AFTERHEADER3 = 23;
	protected static final int FORMFEED_REASON_AFTERHEADER4 = 24;
	protected static final int FORMFEED_REASON_AFTERHEADER5 = 25;
	protected static final int FORMFEED_REASON_AFTERHEADER6 = 26;

	protected static final int FORMFEED_REASON_BEFOREFOOTER1 = 31;
	protected static final int FORMFEED_REASON_BEFOREFOOTER2 = 32;
	protected static final int FORMFEED_REASON_BEFOREFOOTER3 = 33;
	protected static final int FORMFEED_REASON_BEFOREFOOTER4 = 34;
	protected static final int FORMFEED_REASON_BEFOREFOOTER5 = 35;
	protected static final int FORMFEED_REASON_BEFOREFOOTER6 = 36;

	protected static final int FORMFEED_REASON_AFTERFOOTER1 = 41;
	protected static final int FORMFEED_REASON_AFTERFOOTER2 = 42;
	protected static final int FORMFEED_REASON_AFTERFOOTER3 = 43;
	protected static final int FORMFEED_REASON_AFTERFOOTER4 = 44;
	protected static final int FORMFEED_REASON_AFTERFOOTER5 = 45;

	protected static final int FORMFEED_REASON_OUTOFITEMAREA_HEADER1 = 51;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_HEADER2 = 52;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_HEADER3 = 53;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_HEADER4 = 54;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_HEADER5 = 55;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_HEADER6 = 56;

	protected static final int FORMFEED_REASON_OUTOFITEMAREA_FOOTER1 = 61;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_FOOTER2 = 62;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_FOOTER3 = 63;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_FOOTER4 = 64;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_FOOTER5 = 65;
	protected static final int FORMFEED_REASON_OUTOFITEMAREA_FOOTER6 = 66;

	protected static final int FORMFEED_REASON_OUTOFITEMAREA_ITEMLINE = 71;

	protected static final int FORMFEED_REASON_END = 72;

	protected int m_iFFReason;

	/**
	 * The getters return these arrays themselves, so writing into a returned array changes the
	 * page.
	 */
	protected int[] m_iaPageSize = new int[2]; // 用紙サイズ
	protected int[] m_iDefPageSize = new int[2]; // 用紙サイズ

	protected Hashtable[] m_htaFormOpRoundSetting;

	// フォームインスタンスの配列
	CPPStdPrintSysJob2PageForm[] m_ppPageForm;

	// 描画オブジェクトのリスト
	ArrayList m_vJobObjList = new ArrayList();

	/**
	 * このページに対応するフォームを返す
	 */
	CPPDDV3Form getForm() {
		CPPDDV3 ddv3 = m_ppJob.getPPDDV3();
		CPPDDV3Form form = ddv3.getForm(m_iFormIndex);

		return form;
	}

	/**
	 * <i>iFormInstanceIndex</i>番目のフォームインスタンスを返す
	 */
	CPPStdPrintSysJob2PageForm getFormInstance(int iFormInstanceIndex) {
		// Returns null for a negative or too large index instead of throwing. m_ppPageForm itself
		// must be set.
		if (iFormInstanceIndex >= 0 && m_ppPageForm.length > iFormInstanceIndex) {
			return m_ppPageForm[iFormInstanceIndex];
		} else {
			return null;
		}
	}

	/**
	 * このPageが属しているJobを返す
	 */
	CPPStdPrintSysJob2 getJob() {
		return m_ppJob;
	}

	/**
	 * 描画オブジェクトを追加
	 * 
	 * @param jobobj
	 * @return 追加後の描画オブジェクトの数
	 */
	int addJobObj(CPPStdPrintSysJob2Obj jobobj) {
		// Null is not filtered here. rasterlizePage filters it before calling.
		m_vJobObjList.add(jobobj);
		return m_vJobObjList.size();
	}

	/**
	 * 追加されている描画オブジェクトの数を返す
	 */
	public int getNumOfJobObjs() {
		return m_vJobObjList.size();
	}

	/**
	 * 該当するページの定義されている項目領域の数を取得する
	 */
	int getNumOfEvdItemAreas() {
		// A page without item areas reports 0, so getEvdItemArea returns null for every index.
		if (m_job2IAs == null) {
			return 0;
		}
		return m_job2IAs.length;
	}

	/**
	 * 該当するページの項目領域<i>iIndex</i>を取得する
	 * 
	 * @param iIndex
	 */
	CPPStdPrintSysJob2ItemArea getEvdItemArea(int iIndex) {
		if (iIndex >= 0 && getNumOfEvdItemAreas() > iIndex) {
			return m_job2IAs[iIndex];
		}
		return null;
	}

	/**
	 * 描画オブジェクトの<i>iIndex</i>番目を取得する
	 * 
	 * @param iIndex
	 */
	public CPPStdPrintSysJob2Obj getJobObj(int iIndex) {
		if (iIndex >= 0 && getNumOfJobObjs() > iIndex) {
			return (CPPStdPrintSysJob2Obj)m_vJobObjList.get(iIndex);
		}
		return null;
	}

	/**
	 * フォーム要素のレコードIndexを返す
	 */
	int getRecordIndexForStatic() {
		// A page with records uses its own start. Otherwise it takes the last record of the
		// nearest earlier page that has records: start 10 with 3 records gives 12. With no such
		// page the result is 0.
		if (m_iNumRecordProcessed > 0) {
			return m_iIndexStartRecord;
		}
		int iRecIndex = 0;
		// 直前のページから遡り、レコードを処理したページの最終レコードを使う
		for (int i = getPageIndex() - 1; i >= 0; i--) {
			CPPStdPrintSysJob2Page ppPage = getJob().getPage(i);
			if (ppPage.m_iNumRecordProcessed > 0) {
				iRecIndex = ppPage.m_iIndexStartRecord + ppPage.m_iNumRecordProcessed - 1;
				break;
			}
		}
		return iRecIndex;
	}

	/**
	 * このページが何ページ目かを返す
	 */
	int getPageIndex() {
		return m_ppJob.getPageIndex(this);
	}

	/**
	 * 用紙サイズを返す
	 */
	public int[] getPageSize() {
		return m_iaPageSize;
	}

	/**
	 * ページの初期の用紙サイズを返す
	 */
	int[] getDefPageSize() {
		return m_iDefPageSize;
	}

	/**
	 * ページの各フォームインスタンスをラスタライズし、描画オブジェクトを追加する
	 */
	boolean rasterlizePage() {
		CPPStdPrintSysJob2PageForm ppPageForm = null;
		ArrayList vJobObjList = null;

		// Objects are appended form by form in index order, after the objects of an earlier
		// rasterization are dropped. Null forms, null lists and null objects are skipped.
		ClearDataOfJob();
		for (int iFormInstanceIndex = 0; iFormInstanceIndex < m_ppPageForm.length; iFormInstanceIndex++) {
			ppPageForm = getFormInstance(iFormInstanceIndex);

			if (ppPageForm != null) {
				vJobObjList = ppPageForm.rasterlizeForm();
				if (vJobObjList != null) {
					CPPStdPrintSysJob2Obj job2Obj = null;
					for (int i = 0; i < vJobObjList.size(); i++) {
						job2Obj = (CPPStdPrintSysJob2Obj)vJobObjList.get(i);
						if (job2Obj != null) {
							addJobObj(job2Obj);
						}
					}

				}
			}
		}
		// Returns true on every path.
		return true;
	}

	/**
	 * Drops the list itself. ClearDataOfJob or rasterlizePage must create a new one before objects
	 * are added or counted again.
	 */
	public void ClearData() {
		m_htaFormOpRoundSetting = null;
		m_vJobObjList = null;
	}

	public void ClearDataOfJob() {
		// Replaces the list with a new empty one, so a reference taken earlier still holds the old
		// objects.
		m_vJobObjList = null;
		m_vJobObjList = new ArrayList();
	}
}
