/*
 * Turns a report definition and a set of records into pages of draw data, handling grouped totals,
 * key breaks, labels and copies. createFillData or fillData first splits the records into
 * per-field char arrays. preprocessJob2 then walks those records, picking a form through getForm2
 * and getForm, adding header, detail and footer lines with addRecord and closing pages with
 * addPage. setRecAlloc maps each item-area line to a record, evaluateData turns field values into
 * char arrays or Doubles per form and caches them, and setFormAlloc computes page sizes and where
 * each form or label sits on a page. rasterlizeJob calls setFormAlloc, rasterizes every page and
 * then drops the filled records, so methods that read m_vFilledData fail after it has run.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Hashtable;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.CPPPropertiesEnv;
import jp.co.dalvalio.pp.CPPRuntimeData;
import jp.co.dalvalio.pp.CPPRuntimeEnv;
import jp.co.dalvalio.pp.def.CPPDDV3;
import jp.co.dalvalio.pp.def.CPPDDV3Field;
import jp.co.dalvalio.pp.def.CPPDDV3Form;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjItemArea;
import jp.co.dalvalio.pp.def.CPPDDV3TotalSetting;

/**<pre>
 * 集計機能対応版
 *
 * 印刷処理のintermediate implementation
 * 帳票定義、帳票データを処理して下位のドライバクラスに渡せる形式のデータ（ドローデータ）を生成する
 * </pre>
 */
public class CPPStdPrintSysJob2 {
	/**
	 * Sizes the header and footer height arrays and bounds the loop in getForm2. Index 5 is used
	 * for the overall header and footer, and index 4 also holds the page-total footer height when
	 * page totals are on.
	 */
	private static final int NUM_OF_TOTAL = 6;

	//作業領域
	private CPPRuntimeEnv m_ppEnv;
	private CPPDDV3 m_ppDDV3;
	private CPPRuntimeData m_ppData;
	/**
	 * Set by getForm2 each time a new page object is prepared. addRecord reads the form from this
	 * field rather than from a parameter, so it must already name the form of the page being
	 * built.
	 */
	private int m_iFormIndex = -1;
	/**
	 * One ArrayList per record, each padded with empty arrays up to the definition's field count;
	 * rasterlizeJob clears and nulls it.
	 */
	private ArrayList m_vFilledData;//m_vFilledData[row[col] : charry]
	/**
	 * Holds the array for the form last passed to evaluateData; each non-cached call replaces it
	 * with a freshly allocated array.
	 */
	private Object[][] m_obaaEvdData;//[record][field] : char[]/Double(数字型フィールドが評価済み)
	private int m_iFormIndexApplyEvdData = -1;
	/**
	 * Keyed by Integer form index, so each form's evaluated array is built once and reused by
	 * later evaluateData calls for the same form.
	 */
	private Hashtable m_ht_FORMINDEX_EVDDATA = new Hashtable(); //フォーム別の評価済フィールドデータ
	private int m_iFirstUseFormIndexNo = 0; //最初に使用するフォーム No
	/**
	 * Filled lazily by getTotalFuncBreakMap and never reset, so later calls return the first
	 * result even if pages change.
	 */
	private boolean[][] m_faaMap;

	//生成データ、上へのインタフェース
	private String szWordFolder;
	/**
	 * Returns the list kept by the factory's static method, not state held by this job.
	 */
	public ArrayList getImageFilePaths() {
		return CPPStdPrintSysJob2ObjFactory.getFilePaths();
	}
	/**
	 * Pages in the order addPage appended them; a page's index is its position here, and
	 * removePageData nulls an entry instead of removing it so later indexes do not shift.
	 */
	private ArrayList m_vPages = new ArrayList();

	/**
	 * コンストラクタ
	 */
	CPPStdPrintSysJob2(CPPDDV3 ppddv3, CPPRuntimeData pprtd, CPPRuntimeEnv pprte) {
		// Only stores the three references; no data is read until a fill or preprocess method
		// runs.
		this.m_ppDDV3 = ppddv3;
		this.m_ppData = pprtd;
		this.m_ppEnv = pprte;
	}

	/**
	 * 評価済みレコードを返す
	 *
	 * @return Object に char[] か　Double をふくむ。Numberフィールドは Double で返される。
	 */
	public Object[] getEvdRecord(int iRecIndex) {
		// Unlike getEvdFieldData there is no range check here, so a bad index or a call before
		// evaluateData throws.
		return m_obaaEvdData[iRecIndex];
	}

	/**
	 * 評価済みフィールドデータを返す
	 * @param iRecIndex レコードインデックス
	 * @param iFieldIndex フィールドインデックス
	 * @return 範囲外の場合は null
	 */
	public Object getEvdFieldData(int iRecIndex, int iFieldIndex) {
		// Any failure, including an index out of range or evaluateData not yet run, is printed and
		// turned into a null result.
		try {
			return m_obaaEvdData[iRecIndex][iFieldIndex];
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 充填済みレコードを返す
	 * @param iRecIndex レコードインデックス
	 */
	public ArrayList getFilledRecord(int iRecIndex) {
		// Throws once rasterlizeJob has nulled the list.
		return (ArrayList) m_vFilledData.get(iRecIndex);
	}

	/**
	 * Builds, per record, five flags for total levels 1 to 5. A footer line of level n sets flag
	 * n-1 on the record it is allocated to. Footers of levels 2 to 5 also clear the flags of the
	 * lower levels, so the highest footer wins. Example: a record with a level-1 footer line
	 * followed by a level-2 footer line ends as [F,T,F,F,F].
	 */
	public boolean[][] getTotalFuncBreakMap() {
		if (m_faaMap != null) {
			return m_faaMap;
		}

		// Needs m_vFilledData, so the first call must come before rasterlizeJob.
		int iNumRecord = getM_vFilledData().size();
		// Five columns match the footer line types 7 to 11; the overall footer type 12 has no
		// column.
		boolean[][] blMap = new boolean[iNumRecord][5];
		for (int i = 0; i < iNumRecord; i++) {
			for (int j = 0; j < 5; j++) {
				blMap[i][j] = false;
			}
		}
		// blMap is the cached array itself, so the updates below land in m_faaMap.
		m_faaMap = blMap;

		// With the total function off, every flag stays false.
		if (!getPPDDV3().useTotalFunc()) {
			return m_faaMap;
		}
		CPPStdPrintSysJob2Page ppPage = null;
		CPPStdPrintSysJob2ItemArea evdIA = null;

		for (int iPageIndex = 0; iPageIndex < getNumOfTotalPages(); iPageIndex++) {
			ppPage = getPage(iPageIndex);
			// With totals on, getForm2 builds only the first item area, so that area holds every
			// line of the page.
			evdIA = ppPage.getEvdItemArea(0);
			// Each entry gives the record index that the line at that position belongs to.
			int[] iaRecMap = evdIA.getRecAlloc2();
			CPPStdPrintSysJobRecord lineInfo = null;
			for (int iLineIndex = 0; iLineIndex < iaRecMap.length; iLineIndex++) {
				// Lines are processed in page order, and a level-1 footer does not clear other
				// flags. The result therefore depends on line order as well as type.
				int iRecIndex = iaRecMap[iLineIndex];
				lineInfo = evdIA.getLineInfo(iLineIndex);
				//行種別 7〜11 は集計1〜5のフッター
				if (lineInfo.iType == 11) {
					blMap[iRecIndex][4] = true;
					for (int i = 0; i < 4; i++) {
						blMap[iRecIndex][i] = false;
					}
				}
				else if (lineInfo.iType == 10) {
					blMap[iRecIndex][3] = true;
					for (int i = 0; i < 3; i++) {
						blMap[iRecIndex][i] = false;
					}
				}
				else if (lineInfo.iType == 9) {
					blMap[iRecIndex][2] = true;
					for (int i = 0; i < 2; i++) {
						blMap[iRecIndex][i] = false;
					}
				}
				else if (lineInfo.iType == 8) {
					blMap[iRecIndex][1] = true;
					for (int i = 0; i < 1; i++) {
						blMap[iRecIndex][i] = false;
					}
				}
				else if (lineInfo.iType == 7) {
					blMap[iRecIndex][0] = true;
				}
			}
		}
		return m_faaMap;
	}

	/**
	 * レコードが含まれるページのインデックスを返す
	 * @param iRecIndex レコードインデックス
	 * @return ページインデックス。該当しない場合は-1
	 */
	int getPageIndex(int iRecIndex) {
		// Only indexes inside the filled data are accepted; an out-of-range index throws instead
		// of returning -1.
		if (iRecIndex < 0 || m_vFilledData.size() <= iRecIndex) {
			throw new RuntimeException("現在ジョブが保持する充填済みレコードの外のインデックスが指定されました。(" + iRecIndex + "/"
					+ m_vFilledData.size() + ")");
		}
		int iRet = -1;
		// Linear scan for the first page whose record range holds the index. Pages that processed
		// no records are skipped, since addPage gives header- or footer-only pages ranges taken
		// from their total lines. The result is -1 when nothing matches.
		for (int i = 0; i < this.getNumOfTotalPages(); i++) {
			CPPStdPrintSysJob2Page ppPage = getPage(i);
			if (ppPage.m_iIndexStartRecord <= iRecIndex && iRecIndex <= ppPage.m_iIndexEndRecord
					&& ppPage.m_iNumRecordProcessed > 0) {
				iRet = i;
				break;
			}
		}
		return iRet;
	}

	/**
	 * @see jp.co.dalvalio.pp.def.CPPDDV3Form CPPDDV3Form
	 * @see jp.co.dalvalio.pp.print.CPPStdPrintSysJob2PageForm
	 * 各ページにページサイズ、フォームの配置（ラベル位置・コピー数）と丸め設定を割り当てる。
	 */
	boolean setFormAlloc() {
		// Returns false when there are no pages; otherwise it sets up every page and returns true.
		if (this.getNumOfTotalPages() == 0) {
			return false;
		}

		CPPStdPrintSysJob2Page ppPage = null;
		CPPDDV3Form form = null;
		CPPStdPrintSysJob2PageForm[] ppPageForm;
		Hashtable ht;
		// Reused for each label page and cleared at its start; it collects the slot rectangles
		// that will actually get a label.
		ArrayList vPos = new ArrayList();

		for (int iPageIndex = 0; iPageIndex < this.getNumOfTotalPages(); iPageIndex++) {
			ppPage = getPage(iPageIndex);
			form = ppPage.getForm();
			// Label forms place a grid of forms on one page; other forms get a single form
			// covering the page.
			if (form.isLabelForm()) {
				vPos.clear();
				// Sizes are scaled by 1440/254 with long arithmetic, so 254 becomes 1440 and the
				// fractional part is dropped.
				int[] iaFormSize = form.getSize();
				iaFormSize[0] = (int) ((long) iaFormSize[0] * 1440 / 254);
				iaFormSize[1] = (int) ((long) iaFormSize[1] * 1440 / 254);
				int[] iaLabelPosNum = form.getLabelPosNum();
				int[] iaLabelPitch = form.getLabelPitch();
				// When the pitch is smaller than one label, the last label adds its full size;
				// otherwise the page spans whole pitches. Example: width 400 and pitch 500 across
				// 3 give 2267 against 2834 after scaling, so the page is 2834*3 = 8502. Scaled
				// back, that is 8502*254/1440 = 1499, which shows the truncation in the round
				// trip.
				if (iaLabelPitch[0] * 1440L / 254L < iaFormSize[0]) {
					ppPage.m_iaPageSize[0] = (int) (iaLabelPitch[0] * 1440L / 254L * (iaLabelPosNum[0] - 1) + iaFormSize[0]);
					ppPage.m_iDefPageSize[0] = (int) (ppPage.m_iaPageSize[0] * 254 / 1440L);
				}
				else {
					ppPage.m_iaPageSize[0] = (int) (iaLabelPitch[0] * 1440L / 254L * iaLabelPosNum[0]);
					ppPage.m_iDefPageSize[0] = (int) (ppPage.m_iaPageSize[0] * 254 / 1440L);
				}
				if (iaLabelPitch[1] * 1440L / 254L < iaFormSize[1]) {
					ppPage.m_iaPageSize[1] = (int) (iaLabelPitch[1] * 1440L / 254L * (iaLabelPosNum[1] - 1) + iaFormSize[1]);
					ppPage.m_iDefPageSize[1] = (int) (ppPage.m_iaPageSize[1] * 254 / 1440L);
				}
				else {
					ppPage.m_iaPageSize[1] = (int) (iaLabelPitch[1] * 1440L / 254L * iaLabelPosNum[1]);
					ppPage.m_iDefPageSize[1] = (int) (ppPage.m_iaPageSize[1] * 254 / 1440L);
				}

				CPPStdPrintSysJob2 ppJob = ppPage.getJob();
				boolean fCopy = false;
				int iNumCopy;
				int iFieldCopyIndex = -1;
				// Only the first field of type 9 is used as the per-record copy count; without
				// one, each record takes one label.
				for (int i = 0; i < ppJob.getPPDDV3().getNumOfFields(); i++) {
					CPPDDV3Field field = ppJob.getPPDDV3().getField(i);
					if (field.m_sDataType == 9) {
						fCopy = true;
						iFieldCopyIndex = i;
						break;
					}
				}
				// Counts the labels this page needs from the copy range that addPage recorded.
				int iNumLabelOnPage = 0;
				char[] szCopy;
				// For a multi-record page, the first record adds its remaining copies, middle
				// records add all their copies, and the last record adds m_iCopyEndRecord+1.
				// Example: 5 copies starting at copy 2 give 3, a middle record with 4 copies gives
				// 4, and an end copy of 1 gives 2, for 9 labels.
				if (ppPage.m_iIndexStartRecord != ppPage.m_iIndexEndRecord) {
					iNumCopy = 1;
					if (fCopy) {
						szCopy = (char[]) ppJob.getFilledRecord(
								ppPage.m_iIndexStartRecord).get(iFieldCopyIndex);
						try {
							// A copy value that does not parse counts as one copy.
							iNumCopy = CMyUtil.parseIntFormCharArray(szCopy);
						}
						catch (NumberFormatException e_nf) {
							iNumCopy = 1;
						}
					}
					iNumLabelOnPage += (iNumCopy - ppPage.m_iCopyStartRecord);
					for (int i = ppPage.m_iIndexStartRecord + 1; i < ppPage.m_iIndexEndRecord; i++) {
						if (fCopy) {
							int iNumCopyPlus = 1;
							szCopy = (char[]) ppJob.getFilledRecord(i).get(
									iFieldCopyIndex);
							try {
								iNumCopyPlus = CMyUtil
										.parseIntFormCharArray(szCopy);
							}
							catch (NumberFormatException e_nf) {
								iNumCopyPlus = 1;
							}
							iNumLabelOnPage += iNumCopyPlus;
						}
						else {
							iNumLabelOnPage++;
						}
					}
					iNumLabelOnPage += (ppPage.m_iCopyEndRecord + 1);
				}
				else {
					// Single-record page: the copies from m_iCopyStartRecord to m_iCopyEndRecord
					// inclusive, or one label when there is no copy field.
					if (fCopy) {
						iNumLabelOnPage = ppPage.m_iCopyEndRecord
								- ppPage.m_iCopyStartRecord + 1;
					}
					else {
						iNumLabelOnPage = 1;
					}
				}

				// Only the first page skips slots, using the 1-based start position. Example:
				// start 5 on a 3×4 grid skips 4 slots, while a start of 13 or more is reset to 0.
				int iOffset = 0;
				if (iPageIndex == 0) {
					iOffset = (getPPRuntimeEnv().m_iLabelStartPos <= 1) ? 0 : getPPRuntimeEnv().m_iLabelStartPos - 1;
					if (iOffset >= iaLabelPosNum[0] * iaLabelPosNum[1]) {
						iOffset = 0;
					}
				}
				// Rows are the outer loop, so slots fill left to right and then downward.
				for (int iLabelY = 0; iLabelY < iaLabelPosNum[1]; iLabelY++) {
					for (int iLabelX = 0; iLabelX < iaLabelPosNum[0]; iLabelX++) {
						Rectangle rc = new Rectangle(
								(int) (iLabelX * iaLabelPitch[0] * 1440L / 254), (int) (iLabelY
										* iaLabelPitch[1] * 1440L / 254),
								iaFormSize[0], iaFormSize[1]);
						// Skipped slots stay empty; the count of labels to place is not
						// decremented for them.
						if (iOffset > 0) {
							iOffset--;
						}
						else if (iOffset == 0 && iNumLabelOnPage > 0) {
							// Once the needed labels are placed, the remaining slots stay empty.
							vPos.add(rc);
							iNumLabelOnPage--;
						}
					}
				}
				// One page form per used slot; all of them point back to this job.
				ppPageForm = new CPPStdPrintSysJob2PageForm[vPos.size()];

				for (int i = 0; i < vPos.size(); i++) {
					ppPageForm[i] = new CPPStdPrintSysJob2PageForm();
					ppPageForm[i].m_ppJob = this;
					ppPageForm[i].setSzWordFolder(szWordFolder);
				}
				ppPage.m_ppPageForm = ppPageForm;

				// Every slot on a label page shares the same Hashtable instance.
				ppPage.m_htaFormOpRoundSetting = new Hashtable[vPos.size()];
				ht = new Hashtable();
				// With rounding on, each field of type 1, 5 or 6 takes its digits and round mode
				// from the first char-data object whose 1-based m_iRelFiNo equals the field index
				// plus one. Fields without such an object get no entry.
				if (form.useRoundWithOperation()) {
					CPPDDV3Field field = null;
					for (int iFieldIndex = 0; iFieldIndex < this.getPPDDV3()
							.getNumOfFields(); iFieldIndex++) {
						field = this.getPPDDV3().getField(iFieldIndex);
						if (field.m_sDataType == 1
								|| field.m_sDataType == 5
								|| field.m_sDataType == 6) {
							Integer intFieldIndex = new Integer(iFieldIndex);
							int[] iaNumberOption = new int[] { -1, -1 };
							CPPDDV3FormObjCharData focd = null;
							for (int j = 0; j < form.getNumOfCharData(); j++) {
								focd = form.getObjCharData(j);
								if (focd.m_iRelFiNo == iFieldIndex + 1) {
									iaNumberOption[0] = focd.getNumberOptionFactionalDigits();
									iaNumberOption[1] = focd.getNumberOptionRoundMode();
									ht.put(intFieldIndex, iaNumberOption);
									for (int iIndexForm = 0; iIndexForm < ppPageForm.length; iIndexForm++) {
										ppPageForm[iIndexForm].m_htNumberOption
												.put(intFieldIndex,
														iaNumberOption);
									}
									break;
								}
							}
						}
					}
				}
				// Assigns the shared table to every slot.
				for (int i = 0; i < ppPage.m_htaFormOpRoundSetting.length; i++) {
					ppPage.m_htaFormOpRoundSetting[i] = ht;
				}
				// The count was consumed during placement, so it is reset to the number of slots
				// actually used.
				iNumLabelOnPage = vPos.size();
				int iCount = 0;
				int iRecCount = 0;
				// Walks the used slots in order, giving each one its rectangle, record and copy
				// number; iRecCount tracks the offset from the page's first record.
				while (iCount < iNumLabelOnPage) {
					ppPageForm[iCount].m_evdIAs = ppPage.m_job2IAs;
					if (ppPageForm[iCount].m_evdIAs == null)
						ppPageForm[iCount].m_evdIAs = new CPPStdPrintSysJob2ItemArea[0];

					// Without a copy field, each slot gets the next record as copy 1 of 1.
					if (!fCopy) {
						ppPageForm[iCount].m_iFormIndex = ppPage.m_iFormIndex;
						ppPageForm[iCount].m_iPageIndex = iPageIndex;
						ppPageForm[iCount].m_rcPos.x = ((Rectangle) vPos
								.get(iCount)).x;
						ppPageForm[iCount].m_rcPos.y = ((Rectangle) vPos
								.get(iCount)).y;
						ppPageForm[iCount].m_rcPos.width = ((Rectangle) vPos
								.get(iCount)).width;
						ppPageForm[iCount].m_rcPos.height = ((Rectangle) vPos
								.get(iCount)).height;
						ppPageForm[iCount].m_iFormRecStartIndex = ppPage.m_iIndexStartRecord
								+ iRecCount;
						ppPageForm[iCount].m_iFormRecStartCopyBase = 1;
						ppPageForm[iCount].m_iFormRecStartCopyExeFrom = 1;
						ppPageForm[iCount].m_iFormRecEndIndex = ppPage.m_iIndexStartRecord
								+ iRecCount;
						ppPageForm[iCount].m_iFormRecEndCopyBase = 1;
						ppPageForm[iCount].m_iFormRecEndCopyExeTo = 1;
						iRecCount++;
						iCount++;
					}
					else {
						// A single-record page fills one slot per copy, numbered j+1 of iNumCopy
						// across the page's copy range.
						if (ppPage.m_iIndexStartRecord == ppPage.m_iIndexEndRecord) {
							iNumCopy = 1;
							szCopy = (char[]) ppJob.getFilledRecord(
									ppPage.m_iIndexStartRecord).get(
									iFieldCopyIndex);
							try {
								iNumCopy = CMyUtil.parseIntFormCharArray(szCopy);
							}
							catch (NumberFormatException e_nf) {
								iNumCopy = 1;
							}

							// The slot count from the counting step equals this range length, so
							// iCount stays inside the array.
							for (int j = ppPage.m_iCopyStartRecord; j <= ppPage.m_iCopyEndRecord; j++) {
								ppPageForm[iCount].m_iFormIndex = ppPage.m_iFormIndex;
								ppPageForm[iCount].m_iPageIndex = iPageIndex;
								ppPageForm[iCount].m_rcPos.x = ((Rectangle) vPos
										.get(iCount)).x;
								ppPageForm[iCount].m_rcPos.y = ((Rectangle) vPos
										.get(iCount)).y;
								ppPageForm[iCount].m_rcPos.width = ((Rectangle) vPos
										.get(iCount)).width;
								ppPageForm[iCount].m_rcPos.height = ((Rectangle) vPos
										.get(iCount)).height;
								ppPageForm[iCount].m_iFormRecStartIndex = ppPage.m_iIndexStartRecord
										+ iRecCount;
								ppPageForm[iCount].m_iFormRecEndIndex = ppPage.m_iIndexStartRecord
										+ iRecCount;
								ppPageForm[iCount].m_iFormRecStartCopyBase = iNumCopy;
								ppPageForm[iCount].m_iFormRecStartCopyExeFrom = j + 1;
								ppPageForm[iCount].m_iFormRecEndCopyBase = iNumCopy;
								ppPageForm[iCount].m_iFormRecEndCopyExeTo = j + 1;
								ppPageForm[iCount].m_evdIAs = ppPage.m_job2IAs;
								if (ppPageForm[iCount].m_evdIAs == null)
									ppPageForm[iCount].m_evdIAs = new CPPStdPrintSysJob2ItemArea[0];

								iCount++;
							}
							iRecCount++;
						}
						else {
							// Multi-record page: the first record fills slots for its remaining
							// copies, from m_iCopyStartRecord up to its copy count.
							szCopy = (char[]) ppJob.getFilledRecord(
									ppPage.m_iIndexStartRecord).get(
									iFieldCopyIndex);
							try {
								iNumCopy = CMyUtil.parseIntFormCharArray(szCopy);
							}
							catch (NumberFormatException e_nf) {
								iNumCopy = 1;
							}
							for (int j = ppPage.m_iCopyStartRecord; j < iNumCopy; j++) {
								ppPageForm[iCount].m_iFormIndex = ppPage.m_iFormIndex;
								ppPageForm[iCount].m_iPageIndex = iPageIndex;
								ppPageForm[iCount].m_rcPos.x = ((Rectangle) vPos
										.get(iCount)).x;
								ppPageForm[iCount].m_rcPos.y = ((Rectangle) vPos
										.get(iCount)).y;
								ppPageForm[iCount].m_rcPos.width = ((Rectangle) vPos
										.get(iCount)).width;
								ppPageForm[iCount].m_rcPos.height = ((Rectangle) vPos
										.get(iCount)).height;
								ppPageForm[iCount].m_iFormRecStartIndex = ppPage.m_iIndexStartRecord
										+ iRecCount;
								ppPageForm[iCount].m_iFormRecStartCopyBase = iNumCopy;
								ppPageForm[iCount].m_iFormRecStartCopyExeFrom = j + 1;
								ppPageForm[iCount].m_iFormRecEndIndex = ppPage.m_iIndexStartRecord
										+ iRecCount;
								ppPageForm[iCount].m_iFormRecEndCopyBase = iNumCopy;
								ppPageForm[iCount].m_iFormRecEndCopyExeTo = j + 1;
								ppPageForm[iCount].m_evdIAs = ppPage.m_job2IAs;
								if (ppPageForm[iCount].m_evdIAs == null)
									ppPageForm[iCount].m_evdIAs = new CPPStdPrintSysJob2ItemArea[0];
								iCount++;
							}
							iRecCount++;
							// Middle records use every copy, numbered from 1.
							for (int j = ppPage.m_iIndexStartRecord + 1; j < ppPage.m_iIndexEndRecord; j++) {
								iNumCopy = 1;
								szCopy = (char[]) ppJob.getFilledRecord(j).get(
										iFieldCopyIndex);
								try {
									iNumCopy = CMyUtil
											.parseIntFormCharArray(szCopy);
								}
								catch (NumberFormatException e_nf) {
									iNumCopy = 1;
								}
								for (int k = 0; k < iNumCopy; k++) {
									ppPageForm[iCount].m_iFormIndex = ppPage.m_iFormIndex;
									ppPageForm[iCount].m_iPageIndex = iPageIndex;
									ppPageForm[iCount].m_rcPos.x = ((Rectangle) vPos
											.get(iCount)).x;
									ppPageForm[iCount].m_rcPos.y = ((Rectangle) vPos
											.get(iCount)).y;
									ppPageForm[iCount].m_rcPos.width = ((Rectangle) vPos
											.get(iCount)).width;
									ppPageForm[iCount].m_rcPos.height = ((Rectangle) vPos
											.get(iCount)).height;
									ppPageForm[iCount].m_iFormRecStartIndex = ppPage.m_iIndexStartRecord
											+ iRecCount;
									ppPageForm[iCount].m_iFormRecStartCopyBase = iNumCopy;
									ppPageForm[iCount].m_iFormRecStartCopyExeFrom = k + 1;
									ppPageForm[iCount].m_iFormRecEndIndex = ppPage.m_iIndexStartRecord
											+ iRecCount;
									ppPageForm[iCount].m_iFormRecEndCopyBase = iNumCopy;
									ppPageForm[iCount].m_iFormRecEndCopyExeTo = k + 1;
									ppPageForm[iCount].m_evdIAs = ppPage.m_job2IAs;
									if (ppPageForm[iCount].m_evdIAs == null)
										ppPageForm[iCount].m_evdIAs = new CPPStdPrintSysJob2ItemArea[0];
									iCount++;
								}
								iRecCount++;
							}
							iNumCopy = 1;
							szCopy = (char[]) ppJob.getFilledRecord(
									ppPage.m_iIndexEndRecord).get(iFieldCopyIndex);
							try {
								iNumCopy = CMyUtil.parseIntFormCharArray(szCopy);
							}
							catch (NumberFormatException e_nf) {
								iNumCopy = 1;
							}
							// The last record fills only copies 1 to m_iCopyEndRecord+1; the rest
							// continue on the next page.
							for (int j = 0; j <= ppPage.m_iCopyEndRecord; j++) {
								ppPageForm[iCount].m_iFormIndex = ppPage.m_iFormIndex;
								ppPageForm[iCount].m_iPageIndex = iPageIndex;
								ppPageForm[iCount].m_rcPos.x = ((Rectangle) vPos
										.get(iCount)).x;
								ppPageForm[iCount].m_rcPos.y = ((Rectangle) vPos
										.get(iCount)).y;
								ppPageForm[iCount].m_rcPos.width = ((Rectangle) vPos
										.get(iCount)).width;
								ppPageForm[iCount].m_rcPos.height = ((Rectangle) vPos
										.get(iCount)).height;
								ppPageForm[iCount].m_iFormRecStartIndex = ppPage.m_iIndexStartRecord
										+ iRecCount;
								ppPageForm[iCount].m_iFormRecStartCopyBase = iNumCopy;
								ppPageForm[iCount].m_iFormRecStartCopyExeFrom = j + 1;
								ppPageForm[iCount].m_iFormRecEndIndex = ppPage.m_iIndexStartRecord
										+ iRecCount;
								ppPageForm[iCount].m_iFormRecEndCopyBase = iNumCopy;
								ppPageForm[iCount].m_iFormRecEndCopyExeTo = j + 1;
								ppPageForm[iCount].m_evdIAs = ppPage.m_job2IAs;
								if (ppPageForm[iCount].m_evdIAs == null)
									ppPageForm[iCount].m_evdIAs = new CPPStdPrintSysJob2ItemArea[0];
								iCount++;
							}
							iRecCount++;
						}
					}
				}
			}
			else {
				// m_iDefPageSize keeps the definition's size, while m_iaPageSize holds the scaled
				// size.
				int[] iaFormSize = form.getSize();
				ppPage.m_iDefPageSize[0] = iaFormSize[0];
				ppPage.m_iDefPageSize[1] = iaFormSize[1];
				iaFormSize[0] = (int) ((long) iaFormSize[0] * 1440 / 254);
				iaFormSize[1] = (int) ((long) iaFormSize[1] * 1440 / 254);
				ppPage.m_iaPageSize[0] = iaFormSize[0];
				ppPage.m_iaPageSize[1] = iaFormSize[1];
				// A single page form spans every record of the page, with copy numbers fixed at 1.
				ppPageForm = new CPPStdPrintSysJob2PageForm[] { new CPPStdPrintSysJob2PageForm() };
				ppPageForm[0].setSzWordFolder(szWordFolder);
				ppPageForm[0].m_iFormIndex = ppPage.m_iFormIndex;
				ppPageForm[0].m_rcPos.x = 0;
				ppPageForm[0].m_rcPos.y = 0;
				ppPageForm[0].m_rcPos.width = form.getSize()[0];
				ppPageForm[0].m_rcPos.height = form.getSize()[1];
				ppPageForm[0].m_iFormRecStartIndex = ppPage.m_iIndexStartRecord;
				ppPageForm[0].m_iFormRecStartCopyBase = 1;
				ppPageForm[0].m_iFormRecStartCopyExeFrom = 1;
				ppPageForm[0].m_iFormRecEndIndex = ppPage.m_iIndexEndRecord;
				ppPageForm[0].m_iFormRecEndCopyBase = 1;
				ppPageForm[0].m_iFormRecEndCopyExeTo = 1;
				ppPageForm[0].m_ppJob = this;
				ppPageForm[0].m_iPageIndex = iPageIndex;
				ppPage.m_ppPageForm = ppPageForm;
				ppPageForm[0].m_evdIAs = ppPage.m_job2IAs;
				if (ppPageForm[0].m_evdIAs == null)
					ppPageForm[0].m_evdIAs = new CPPStdPrintSysJob2ItemArea[0];
				// Non-label pages get their own table, filled here together with the page form's
				// number options.
				ppPage.m_htaFormOpRoundSetting = new Hashtable[] { new Hashtable() };
				if (form.useRoundWithOperation()) {
					CPPDDV3Field field = null;
					for (int iFieldIndex = 0; iFieldIndex < this.getPPDDV3()
							.getNumOfFields(); iFieldIndex++) {
						field = this.getPPDDV3().getField(iFieldIndex);
						if (field.m_sDataType == 1
								|| field.m_sDataType == 5
								|| field.m_sDataType == 6) {
							Integer intFieldIndex = new Integer(iFieldIndex);
							int[] iaNumberOption = new int[] { -1, -1 };
							CPPDDV3FormObjCharData focd = null;
							for (int j = 0; j < form.getNumOfCharData(); j++) {
								focd = form.getObjCharData(j);
								if (focd.m_iRelFiNo == iFieldIndex + 1) {
									iaNumberOption[0] = focd.getNumberOptionFactionalDigits();
									iaNumberOption[1] = focd.getNumberOptionRoundMode();
									ppPage.m_htaFormOpRoundSetting[0].put(
											intFieldIndex, iaNumberOption);
									ppPageForm[0].m_htNumberOption.put(
											intFieldIndex, iaNumberOption);
									break;
								}
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * @see jp.co.dalvalio.pp.print.CPPStdPrintSysExpEvaluator CPPStdPrintSysExpEvaluator
	 * フィールドデータを評価し、フォーム別の評価済フィールドデータを作成する。
	 * 集計・演算フィールドは参照するフィールドが評価済みになってから評価する。
	 *
	 * @param iFormIndex 適用するフォームの添字
	 * @return true
	 */
	public boolean evaluateData(int iFormIndex) {
		CPPDDV3Form form = null;
		boolean fRound = false;
		// Returns at once when the requested form is already marked as applied.
		if (iFormIndex == m_iFormIndexApplyEvdData) {
			return true;
		}

		// フォーム別の評価済フィールドデータ読み込み
		Object[][] obaaEvdData = (Object[][]) m_ht_FORMINDEX_EVDDATA.get(new Integer(iFormIndex));
		if (obaaEvdData != null) {
			m_obaaEvdData = obaaEvdData;
			return true;
		}

		// An index outside the form list disables rounding; evaluation still runs.
		if (iFormIndex >= 0 && getPPDDV3().getNumOfForms() > iFormIndex) {
			form = getPPDDV3().getForm(iFormIndex);
			if (form != null) {
				fRound = form.useRoundWithOperation(); //丸め演算
			}
		}
		Hashtable htDigits = null;
		Hashtable htRoundMode = null;

		/* 「丸め演算」指定を読み込む */
		if (fRound) {
			// Every numeric, total and operation field starts at -1, which means no rounding,
			// until char data for it is found.
			htDigits = new Hashtable(getPPDDV3().getNumOfFields());
			htRoundMode = new Hashtable(getPPDDV3().getNumOfFields());
			CPPDDV3Field field = null;
			for (int iFieldIndex = 0; iFieldIndex < this.getPPDDV3()
					.getNumOfFields(); iFieldIndex++) {
				field = this.getPPDDV3().getField(iFieldIndex);
				if (field.m_sDataType == 1
						|| field.m_sDataType == 5
						|| field.m_sDataType == 6) {
					Integer intFieldIndex = new Integer(iFieldIndex);
					htDigits.put(intFieldIndex, new Integer(-1));
					htRoundMode.put(intFieldIndex, new Integer(-1));

					CPPDDV3FormObjCharData focd = null;
					for (int j = 0; j < form.getNumOfCharData(); j++) {
						focd = form.getObjCharData(j);
						if (focd.m_iRelFiNo == iFieldIndex + 1) {
							htDigits.remove(intFieldIndex);
							htDigits.put(intFieldIndex, new Integer(focd
									.getNumberOptionFactionalDigits()));
							htRoundMode.remove(intFieldIndex);
							htRoundMode
									.put(intFieldIndex, new Integer(focd.getNumberOptionRoundMode()));
							break;
						}
					}
				}
			}
		}

		// A new array per form, so the cached arrays of other forms are left intact.
		m_obaaEvdData = new Object[getM_vFilledData().size()][getPPDDV3().getNumOfFields()];
		// Fields are resolved in passes. Each pass evaluates every field whose referenced fields
		// are already done, and the loop stops once all fields are done or a pass makes no
		// progress. Example: if field 0 is a total over field 2, pass 1 skips field 0 and
		// evaluates field 2, and pass 2 evaluates field 0.
		int iNumRemain = getPPDDV3().getNumOfFields();
		boolean[] fa = new boolean[iNumRemain];
		for (int i = 0; i < iNumRemain; i++) {
			fa[i] = false;
		}
		boolean fNewEvd = true;
		while (iNumRemain > 0 && fNewEvd) {
			fNewEvd = false;
			for (int iFieldIndex = 0; iFieldIndex < this.getPPDDV3()
					.getNumOfFields(); iFieldIndex++) {
				if (fa[iFieldIndex]) {
					continue;
				}
				CPPDDV3Field field = this.getPPDDV3().getField(iFieldIndex);
				// Rewrites the buffer in the shared definition, so the keyword conversion persists
				// after this call.
				field.m_szBuf = convertUniIntoSJIS(field.m_szBuf);

				switch (field.m_sDataType) {
					// These types are stored as the filled char arrays themselves, unparsed.
					case 0 :
					case 2 :
					case 3 :
					case 4 :
					case 7 :
					case 8 :
					case 11 :
						fNewEvd = true;
						fa[iFieldIndex] = true;
						iNumRemain--;
						for (int i = 0; i < getM_vFilledData().size(); i++) {
							ArrayList vFilRec = (ArrayList) m_vFilledData.get(i);
							char[] szField = (char[]) vFilRec
									.get(iFieldIndex);
							m_obaaEvdData[i][iFieldIndex] = szField;
						}
						break;
					// Numeric fields are normalized and parsed to Double; text that does not parse
					// becomes NaN.
					case 1 :
						fNewEvd = true;
						fa[iFieldIndex] = true;
						iNumRemain--;
						for (int i = 0; i < m_vFilledData.size(); i++) {
							ArrayList vFilRec = (ArrayList) m_vFilledData.get(i);
							char[] szField = (char[]) vFilRec
									.get(iFieldIndex);
							szField = CMyUtil.normalizeCharArrayValue(szField);
							Double dblField;
							try {
								// When this property file exists, an empty value takes the
								// configured default number instead of being parsed.
								int iPropExist = m_ppEnv.m_pppropertiesenv.IsPropertyFileExist("printproforpdfoption");
								if (iPropExist == 1) {
									if (szField.length <= 0) {
										dblField = new Double(
												m_ppEnv.m_pppropertiesenv.getDefaultValueForTypeNumberAsdouble());
									}
									else {
										dblField = CMyUtil
												.parseDoubleFormCharArray(szField);
									}
								}
								else {
									dblField = CMyUtil
											.parseDoubleFormCharArray(szField);
								}

								// Rounding applies only to finite values and only when both digits
								// and round mode are set.
								if (fRound
										&& !(dblField.doubleValue() == Double.POSITIVE_INFINITY
												|| dblField.doubleValue() == Double.NEGATIVE_INFINITY || Double
												.isNaN(dblField.doubleValue()))) {
									int iDigits = ((Integer) htDigits
											.get(new Integer(iFieldIndex))).intValue();
									int iRoundMode = ((Integer) htRoundMode
											.get(new Integer(iFieldIndex))).intValue();
									if (iDigits != -1 && iRoundMode != -1) {
										double dNew = CPPStdPrintSysJob2ObjNumber
												.marumeAndDouble(dblField, iRoundMode, iDigits);
										dblField = new Double(dNew);
									}
								}
							}
							catch (NumberFormatException e_nf) {
								dblField = new Double(Double.NaN);
							}
							m_obaaEvdData[i][iFieldIndex] = dblField;
						}
						break;
					// Total fields wait until every field their expression refers to has been
					// evaluated; the break leaves them pending for a later pass.
					case 5 :
						char[] szExp = field.m_szBuf;
						if (szExp == null)
							szExp = new char[0];
						int[] iaResources = CPPStdPrintSysExpEvaluator.getResouceFieldIndexes(szExp);
						boolean fOK = true;
						for (int i = 0; i < iaResources.length; i++) {
							fOK = fOK && fa[iaResources[i]];
						}
						if (!fOK)
							break;
						// ここから前処理
						for (int i = 0; i < m_vFilledData.size(); i++) {
							// First stores the field's own parsed value in every row, so rows that
							// the page loops below do not reach keep that value.
							ArrayList vFilRec = (ArrayList) m_vFilledData.get(i);
							char[] szField = (char[]) vFilRec
									.get(iFieldIndex);
							szField = CMyUtil.normalizeCharArrayValue(szField);
							Double dblField;

							try {
								dblField = CMyUtil.parseDoubleFormCharArray(szField);
								if (fRound
										&& !(dblField.doubleValue() == Double.POSITIVE_INFINITY
												|| dblField.doubleValue() == Double.NEGATIVE_INFINITY || Double
												.isNaN(dblField.doubleValue()))) {
									int iDigits = ((Integer) htDigits
											.get(new Integer(iFieldIndex))).intValue();
									int iRoundMode = ((Integer) htRoundMode
											.get(new Integer(iFieldIndex))).intValue();
									if (iDigits != -1 && iRoundMode != -1) {
										double dNew = CPPStdPrintSysJob2ObjNumber
												.marumeAndDouble(dblField, iRoundMode, iDigits);
										dblField = new Double(dNew);
									}
								}
							}
							catch (NumberFormatException e_nf) {
								dblField = new Double(Double.NaN);
							}
							m_obaaEvdData[i][iFieldIndex] = dblField;
						}
						// ここまで前処理
						fNewEvd = true;
						// From here on the field counts as evaluated, even if the evaluator later
						// fails and yields NaN.
						fa[iFieldIndex] = true;
						iNumRemain--;
						char[] szExpCondition = null;
						char[] szExpTotal = null;
						// The text before the first colon is the total expression and the text
						// after it is the condition. Example: "A:B" gives total "A" and condition
						// "B". A leading colon leaves the total empty, and a trailing colon leaves
						// the condition empty.
						int iIndexColon = CMyUtil.indexOfCharArray(szExp, ':');
						if (iIndexColon == -1) {
							szExpCondition = new char[0];
							szExpTotal = szExp;
						}
						else {
							if (iIndexColon < szExp.length - 1) {
								szExpCondition = CMyUtil.subCharArray(szExp, iIndexColon + 1);
							}
							else {
								szExpCondition = new char[0];
							}
							if (iIndexColon == 0) {
								szExpTotal = new char[0];
							}
							else {
								szExpTotal = CMyUtil.subCharArray(szExp, 0, iIndexColon);
							}
						}
						boolean blSOKEI = false;//単純集計
						boolean blSOKEI4 = false;//帳票ページ集計

						// Detects the two keyword forms, either as the whole trimmed expression or
						// as the trimmed text after the first ']' following a '['; they pick how
						// widely the total is computed.
						if (szExp.length != 0) {
							int i = 0;
							if ((i = CMyUtil.indexOfCharArray(szExp, '[')) != -1) {
								if ((i = CMyUtil.indexOfCharArray(szExp, ']', i)) != -1 && i + 1 < szExp.length) {
									char[] szRemain = CMyUtil.subCharArray(szExp, i + 1);
									szRemain = CMyUtil.removeBlanksBothSide(szRemain);
									if (CMyUtil.comparOfCharArrays(szRemain, CPPStdPrintSysExpEvaluator.DEFKEYWORD_TOTALNUM_SJIS)) {
										blSOKEI = true;
									}
									if (CMyUtil.comparOfCharArrays(szRemain, CPPStdPrintSysExpEvaluator.DEFKEYWORD_TOTALNUM4_SJIS)) {
										blSOKEI4 = true;
									}
								}
							}
							else {
								char[] szRemain = CMyUtil.removeBlanksBothSide(szExp);
								if (CMyUtil.comparOfCharArrays(szRemain, CPPStdPrintSysExpEvaluator.DEFKEYWORD_TOTALNUM_SJIS)) {
									blSOKEI = true;
								}
								if (CMyUtil.comparOfCharArrays(szRemain, CPPStdPrintSysExpEvaluator.DEFKEYWORD_TOTALNUM4_SJIS)) {
									blSOKEI4 = true;
								}
							}
						}

						// The plain form is evaluated once, at page 0 and record 0, and the same
						// Double goes into every row.
						if (blSOKEI) {
							Double dResult;
							try {
								dResult = CPPStdPrintSysExpEvaluator.evaExpTotalEx(
										this, 0, 0, szExpTotal, szExpCondition, getPPRuntimeEnv().m_pppropertiesenv);
								// A null result fails this test and ends as NaN through the catch
								// below.
								if (!(dResult instanceof Double))
									throw new RuntimeException();
								if (fRound
										&& !(dResult.doubleValue() == Double.POSITIVE_INFINITY
												|| dResult.doubleValue() == Double.NEGATIVE_INFINITY || Double
												.isNaN(dResult.doubleValue()))) {
									if (fRound) {
										int iDigits = ((Integer) htDigits
												.get(new Integer(iFieldIndex))).intValue();
										int iRoundMode = ((Integer) htRoundMode
												.get(new Integer(iFieldIndex))).intValue();
										if (iDigits != -1 && iRoundMode != -1) {
											double dNew = CPPStdPrintSysJob2ObjNumber
													.marumeAndDouble(dResult, iRoundMode, iDigits);
											dResult = new Double(dNew);
										}
									}
								}
							}
							catch (RuntimeException e_re) {
								dResult = new Double(Double.NaN);
							}
							for (int i = 0; i < m_vFilledData.size(); i++) {
								m_obaaEvdData[i][iFieldIndex] = dResult;
							}
							break;
						}

						// The page form is evaluated per record of each page that processed
						// records, using that page's index.
						if (blSOKEI4) {
							for (int iPageIndex = 0; iPageIndex < this
									.getNumOfTotalPages(); iPageIndex++) {
								if (getPage(iPageIndex).m_iNumRecordProcessed == 0) {
									continue;
								}
								for (int i = getPage(iPageIndex).m_iIndexStartRecord; i <= getPage(
										iPageIndex).m_iIndexEndRecord; i++) {
									Double dResult;
									try {
										dResult = CPPStdPrintSysExpEvaluator.evaExpTotalEx(
												this, iPageIndex, i, szExpTotal, szExpCondition, getPPRuntimeEnv().m_pppropertiesenv);
										if (!(dResult instanceof Double))
											throw new RuntimeException();
										if (fRound
												&& !(dResult.doubleValue() == Double.POSITIVE_INFINITY
														|| dResult.doubleValue() == Double.NEGATIVE_INFINITY || Double
														.isNaN(dResult.doubleValue()))) {
											if (fRound) {
												int iDigits = ((Integer) htDigits
														.get(new Integer(iFieldIndex))).intValue();
												int iRoundMode = ((Integer) htRoundMode
														.get(new Integer(iFieldIndex))).intValue();
												if (iDigits != -1 && iRoundMode != -1) {
													double dNew = CPPStdPrintSysJob2ObjNumber
															.marumeAndDouble(dResult, iRoundMode, iDigits);
													dResult = new Double(dNew);
												}
											}
										}
									}
									catch (RuntimeException e_re) {
										dResult = new Double(Double.NaN);
									}
									m_obaaEvdData[i][iFieldIndex] = dResult;
								}
							}
							break;
						}

						// Otherwise the total is evaluated once per page, at the page's first
						// record, and copied to all records of that page. Example: pages of 3 and
						// 2 records give evaluations at records 0 and 3.
						int iNumRec = m_vFilledData.size();
						int iPageIndex = 0;
						int iTgtNumRec = 0;
						for (int i = 0; i < iNumRec; i += iTgtNumRec) {
							iPageIndex = getPageIndex(i);
							// getPageIndex only returns pages with processed records, so the step
							// is positive; when no page holds the record, getPage throws on -1.
							iTgtNumRec = getPage(iPageIndex).m_iNumRecordProcessed;
							Double dResult;
							try {
								dResult = CPPStdPrintSysExpEvaluator.
										evaExpTotalEx(this, iPageIndex, i, szExpTotal, szExpCondition, getPPRuntimeEnv().m_pppropertiesenv);
								if (!(dResult instanceof Double))
									throw new RuntimeException();
								if (fRound
										&& !(dResult.doubleValue() == Double.POSITIVE_INFINITY
												|| dResult.doubleValue() == Double.NEGATIVE_INFINITY || Double
												.isNaN(dResult.doubleValue()))) {
									if (fRound) {
										int iDigits = ((Integer) htDigits
												.get(new Integer(iFieldIndex))).intValue();
										int iRoundMode = ((Integer) htRoundMode
												.get(new Integer(iFieldIndex))).intValue();
										if (iDigits != -1 && iRoundMode != -1) {
											double dNew = CPPStdPrintSysJob2ObjNumber
													.marumeAndDouble(dResult, iRoundMode, iDigits);
											dResult = new Double(dNew);
										}
									}
								}
							}
							catch (RuntimeException e_re) {
								e_re.printStackTrace();
								dResult = new Double(Double.NaN);
							}
							for (int j = 0; j < iTgtNumRec; j++) {
								m_obaaEvdData[i + j][iFieldIndex] = dResult;
							}
						}
						break;
					// Operation fields wait for their referenced fields in the same way as total
					// fields.
					case 6 :
						szExp = field.m_szBuf;
						if (szExp == null)
							szExp = new char[0];
						iaResources = CPPStdPrintSysExpEvaluator.getResouceFieldIndexes(szExp);
						fOK = true;
						for (int i = 0; i < iaResources.length; i++) {
							fOK = fOK && fa[iaResources[i]];
						}
						if (!fOK)
							break;
						// ここから前処理
						for (int i = 0; i < m_vFilledData.size(); i++) {
							// Same pre-fill as for totals; here the properties object is checked
							// for null before use.
							ArrayList vFilRec = (ArrayList) m_vFilledData.get(i);
							char[] szField = (char[]) vFilRec
									.get(iFieldIndex);
							szField = CMyUtil.normalizeCharArrayValue(szField);
							Double dblField;
							try {
								int iPropExist = 0;
								if (m_ppEnv.m_pppropertiesenv != null) {
									iPropExist = m_ppEnv.m_pppropertiesenv.IsPropertyFileExist("printproforpdfoption");
								}
								if (iPropExist == 1) {
									if (szField.length == 0) {
										dblField = new Double(
												m_ppEnv.m_pppropertiesenv.getDefaultValueForTypeNumberAsdouble());
									}
									else {
										dblField = CMyUtil
												.parseDoubleFormCharArray(szField);
									}
								}
								else {
									dblField = CMyUtil
											.parseDoubleFormCharArray(szField);
								}

								if (fRound
										&& !(dblField.doubleValue() == Double.POSITIVE_INFINITY
												|| dblField.doubleValue() == Double.NEGATIVE_INFINITY || Double
												.isNaN(dblField.doubleValue()))) {
									int iDigits = ((Integer) htDigits
											.get(new Integer(iFieldIndex))).intValue();
									int iRoundMode = ((Integer) htRoundMode
											.get(new Integer(iFieldIndex))).intValue();
									if (iDigits != -1 && iRoundMode != -1) {
										double dNew = CPPStdPrintSysJob2ObjNumber
												.marumeAndDouble(dblField, iRoundMode, iDigits);
										dblField = new Double(dNew);
									}
								}
							}
							catch (NumberFormatException e_nf) {
								dblField = new Double(Double.NaN);
							}
							m_obaaEvdData[i][iFieldIndex] = dblField;
						}
						// ここまで前処理
						fNewEvd = true;
						fa[iFieldIndex] = true;
						iNumRemain--;
						// Each record is evaluated on its own, with the index of the page that
						// holds it.
						for (int i = 0; i < m_vFilledData.size(); i++) {
							iPageIndex = getPageIndex(i);
							// Only the text before a colon is used. szExp is replaced by that
							// text, so the truncation persists for the following records.
							iIndexColon = CMyUtil.indexOfCharArray(szExp, ':');
							if (iIndexColon != -1) {
								if (iIndexColon == 0) {
									szExp = new char[0];
								}
								else {
									szExp = CMyUtil.subCharArray(szExp, 0, iIndexColon);
								}
							}
							Double dResult;
							try {
								dResult = CPPStdPrintSysExpEvaluator.evaExpOperationEx(
										this, iPageIndex, i, szExp, m_ppEnv.m_pppropertiesenv);
								// A null result throws inside doubleValue, and the catch turns it
								// into NaN.
								if (fRound
										&& !(dResult.doubleValue() == Double.POSITIVE_INFINITY
												|| dResult.doubleValue() == Double.NEGATIVE_INFINITY || Double
												.isNaN(dResult.doubleValue()))) {
									int iDigits = ((Integer) htDigits
											.get(new Integer(iFieldIndex))).intValue();
									int iRoundMode = ((Integer) htRoundMode
											.get(new Integer(iFieldIndex))).intValue();
									if (iDigits != -1 && iRoundMode != -1) {
										double dNew = CPPStdPrintSysJob2ObjNumber
												.marumeAndDouble(dResult, iRoundMode, iDigits);
										dResult = new Double(dNew);
									}
								}
								if (!(dResult instanceof Double)) {
									throw new RuntimeException();
								}
							}
							catch (RuntimeException e_re) {
								dResult = new Double(Double.NaN);
							}
							m_obaaEvdData[i][iFieldIndex] = dResult;
						}
						break;

					// Copy-count fields default to 1.0 instead of NaN when parsing fails, matching
					// the one-copy default used in setFormAlloc and preprocessJob2.
					case 9 :
						fNewEvd = true;
						fa[iFieldIndex] = true;
						iNumRemain--;
						for (int i = 0; i < m_vFilledData.size(); i++) {
							ArrayList vFilRec = (ArrayList) m_vFilledData.get(i);
							char[] szField = (char[]) vFilRec
									.get(iFieldIndex);
							szField = CMyUtil.normalizeCharArrayValue(szField);
							Double dblField;
							try {
								dblField = CMyUtil.parseDoubleFormCharArray(szField);
							}
							catch (NumberFormatException e_nf) {
								dblField = new Double(1.0);
							}
							m_obaaEvdData[i][iFieldIndex] = dblField;
						}
						break;
					// These fields are parsed first, with 1.0 on failure; records on non-label
					// pages are then overwritten with the evaluator's integer result.
					case 10 :
						fNewEvd = true;
						fa[iFieldIndex] = true;
						iNumRemain--;

						for (int i = 0; i < m_vFilledData.size(); i++) {
							ArrayList vFilRec = (ArrayList) m_vFilledData.get(i);
							char[] szField = (char[]) vFilRec
									.get(iFieldIndex);
							szField = CMyUtil.normalizeCharArrayValue(szField);
							Double dblField;
							try {
								dblField = CMyUtil.parseDoubleFormCharArray(szField);
							}
							catch (NumberFormatException e_nf) {
								dblField = new Double(1.0);
							}
							m_obaaEvdData[i][iFieldIndex] = dblField;
						}

						szExp = field.m_szBuf;
						if (szExp == null)
							szExp = new char[0];
						int iEvdValue = 0;
						for (int i = 0; i < m_vFilledData.size(); i++) {
							// Records on label pages keep the parsed value.
							if (getPage(getPageIndex(i)).getForm().isLabelForm()) {
								continue;
							}
							iEvdValue = CPPStdPrintSysExpEvaluator.evaExpRenban(
									this, getPageIndex(i), 0, i, 1, iFieldIndex, szExp);
							Double dblField = new Double(iEvdValue);
							m_obaaEvdData[i][iFieldIndex] = dblField;
						}
						break;
					// Every row refers to the same definition buffer, so rows share one array.
					case 12 :
						fNewEvd = true;
						fa[iFieldIndex] = true;
						iNumRemain--;
						for (int i = 0; i < m_vFilledData.size(); i++) {
							char[] szFix = field.m_szBuf;
							m_obaaEvdData[i][iFieldIndex] = szFix;
						}
						break;
					// An unknown type aborts evaluation; the partly filled array stays in
					// m_obaaEvdData but is not cached.
					default :
						throw new RuntimeException("未知のフィールド定義の型が示されました。/"
								+ field.m_sDataType);
				}
			}
		}
		// Fields remaining after a pass without progress mean their references never resolve, such
		// as two fields that refer to each other. With zero fields the loop never runs and fNewEvd
		// keeps its initial true.
		if (!fNewEvd) {
			throw new RuntimeException("フィールド・データの評価過程でループが発生します。処理を中断しました。");
		}
		// Cached only after every field has been evaluated.
		m_ht_FORMINDEX_EVDDATA.put(new Integer(iFormIndex), m_obaaEvdData);
		return true;
	}

	/**
	 * @see jp.co.dalvalio.pp.print.CPPStdPrintSysJob2ItemArea CPPStdPrintSysJob2ItemArea
	 * @see jp.co.dalvalio.pp.print.CPPStdPrintSysJobRecord CPPStdPrintSysJobRecord
	 *
	 * <pre>
	 * 明細範囲の各行にレコードのインデックスを割り当てる
	 * </pre>
	 */
	boolean setRecAlloc() {
		// Fills each item area's m_iaRecAlloc, mapping every line on a page to a record index.
		int iNumPage = this.getNumOfTotalPages();
		/* 集計機能未使用 */
		if (!this.getPPDDV3().useTotalFunc()) {
			// Without totals, line k of each area is mapped to the page's first record plus k,
			// whatever the page's end record.
			CPPStdPrintSysJob2Page ppPage = null;
			CPPStdPrintSysJob2ItemArea evdIA = null;
			for (int i = 0; i < iNumPage; i++) {
				ppPage = this.getPage(i);
				if (ppPage.getForm().getNumOfItemArea() > 0) {
					for (int j = 0; j < ppPage.getNumOfEvdItemAreas(); j++) {
						evdIA = ppPage.getEvdItemArea(j);
						// Every item area of the page gets its own array sized to its line count.
						evdIA.m_iaRecAlloc =
								new int[evdIA.getNumOfLine()];
						for (int k = 0; k < evdIA.getNumOfLine(); k++) {
							evdIA.m_iaRecAlloc[k] =
									ppPage.m_iIndexStartRecord + k;
						}
					}
				}
			}
			return true;
		}
		/* 集計機能使用 */
		CPPStdPrintSysJob2Page ppPage = null;
		CPPStdPrintSysJob2ItemArea evdIA = null;
		// fInTotal1, the previous line type and the record index run across pages, so a group can
		// continue onto the next page.
		boolean fInTotal1 = false;
		int iPrevLineType = 0;//直前の行 0:ヘッダー 1:明細 2:フッター
		// The index moves on when a header or detail line follows a detail or footer, so headers
		// attach to the coming record and footers to the last detail. Example: header, detail,
		// detail, footer, detail map to records 0, 0, 1, 1, 2.
		int iRecIndex = 0;
		for (int i = 0; i < iNumPage; i++) {
			ppPage = this.getPage(i);
			// A page without item areas still uses up one record index.
			if (ppPage.getNumOfEvdItemAreas() == 0) {
				iRecIndex++;
				continue;
			}
			evdIA = ppPage.getEvdItemArea(0);
			if (evdIA == null) {
				throw new RuntimeException("内部エラー。評価済み明細範囲が生成されていないページが存在します。");
			}
			// Only the first item area is mapped; with totals it holds all lines.
			evdIA.m_iaRecAlloc = new int[evdIA.getNumOfLine()];
			for (int j = 0; j < evdIA.getNumOfLine(); j++) {
				evdIA.m_iaRecAlloc[j] = 0;
			}

			CPPStdPrintSysJobRecord lineInfo = null;
			for (int j = 0; j < evdIA.getNumOfLine(); j++) {
				lineInfo = evdIA.getLineInfo(j);
				// Header types 2 to 6 advance the index only after a detail or footer.
				if (lineInfo.iType == 2
						|| lineInfo.iType == 3
						|| lineInfo.iType == 4
						|| lineInfo.iType == 5
						|| lineInfo.iType == 6) {
					//集計2〜5・全体のヘッダー
					if (iPrevLineType == 1 || iPrevLineType == 2) {
						iRecIndex++;
					}
					iPrevLineType = 0;
				}
				else if (lineInfo.iType == 1) {
					//集計1のヘッダー
					if (!fInTotal1) {
						// Consecutive level-1 header lines advance the index only once; a footer
						// line ends that run.
						if (iPrevLineType == 1 || iPrevLineType == 2) {
							iRecIndex++;
						}
						iPrevLineType = 0;
					}
					fInTotal1 = true;
				}
				else if (lineInfo.iType == 7
						|| lineInfo.iType == 8
						|| lineInfo.iType == 9
						|| lineInfo.iType == 10
						|| lineInfo.iType == 11
						|| lineInfo.iType == 12) {
					//集計1〜5・全体のフッター
					if (fInTotal1) {
						fInTotal1 = false;
					}
					// Footers keep the current record and mark the previous type so that the next
					// header or detail moves on.
					iPrevLineType = 2;
				}
				else if (lineInfo.iType != 13) {
					//明細
					if (iPrevLineType == 1 || iPrevLineType == 2) {
						// Type 13, the page-total line, neither advances the index nor changes the
						// previous type.
						iRecIndex++;
					}
					iPrevLineType = 1;
				}

				// Clamped so trailing header or footer lines never point past the last record.
				if (iRecIndex >= getM_vFilledData().size()) {
					iRecIndex = getM_vFilledData().size() - 1;
				}
				evdIA.m_iaRecAlloc[j] = iRecIndex;
			}
		}
		return true;
	}

	public int getNumOfTotalPages() {
		return m_vPages.size();
	}

	CPPRuntimeData getPPRuntimeData() {
		return m_ppData;
	}

	CPPRuntimeEnv getPPRuntimeEnv() {
		return m_ppEnv;
	}

	CPPDDV3 getPPDDV3() {
		return m_ppDDV3;
	}

	/**
	 * 作成済みのページを返す
	 * @param iIndex ページインデックス
	 */
	public CPPStdPrintSysJob2Page getPage(int iIndex) {
		// Indexes outside the list throw; an entry nulled by removePageData comes back as null.
		if (iIndex < 0 || m_vPages.size() <= iIndex) {
			throw new RuntimeException("現在ジョブが保持しているページの外のインデックスが指定されました。(" + iIndex + "/"
					+ (m_vPages.size() - 1) + ")");
		}
		return (CPPStdPrintSysJob2Page) m_vPages.get(iIndex);
	}

	/**
	 * ジョブが存在すれば強制的にラスタライズされたページが生成され、削除されずに保持される。
	 * @param iIndex ページインデックス
	 * @return 存在しなければ null
	 */
	public CPPStdPrintSysJob2Page getNextRasterlizedPage(int iIndex) {
		// Returns null only when there are no pages; otherwise the page is rasterized again on
		// every call.
		if (m_vPages.isEmpty())
			return null;

		CPPStdPrintSysJob2Page page = getPage(iIndex);
		page.rasterlizePage();

		return page;
	}

	/**
	 * ジョブが存在すればページサイズを戻す。
	 * 
	 * @param iIndex ページインデックス
	 * @return ページサイズ { 幅、高さ } 、ジョブが存在しなければ null
	 */
	public int[] getNextPageSize(int iIndex) {
		if (m_vPages.isEmpty())
			return null;

		CPPStdPrintSysJob2Page page = getPage(iIndex);

		return page.getPageSize();
	}

	/**
	 * 自ページオブジェクトを削除する
	 * @param iIndex ページインデックス
	 */
	public void removePageData(int iIndex) {
		// Nulling keeps the indexes of later pages unchanged.
		m_vPages.set(iIndex, null);
	}

	/**
	 * Job2Pageを引数にして、同じPageIndexを返却する。
	 * 
	 * @param ppJob2Page ページオブジェクト
	 * @return 0開始のインデックス。該当しない場合は-1を返却する。
	 */
	int getPageIndex(CPPStdPrintSysJob2Page ppJob2Page) {
		int iRet = -1;
		for (int i = 0; i < this.getNumOfTotalPages(); i++) {
			// Matches by identity, not equals.
			if (ppJob2Page == (CPPStdPrintSysJob2Page) m_vPages.get(i)) {
				iRet = i;
				break;
			}
		}
		return iRet;
	}

	/**
	 * ＤＢデータのコンテナを作る
	 *
	 * コンテナは char[] に分割しておく
	 *
	 * @return true
	 */
	boolean fillData() {
		// Appends to any existing list instead of replacing it, unlike createFillData.
		if (m_vFilledData == null) {
			m_vFilledData = new ArrayList();
		}

		ArrayList vc = new ArrayList();
		int iFieldNo = m_ppDDV3.getNumOfFields();
		int iTotalRecord = m_ppData.getNumOfRecords();
		int iTotalField = 0;
		int iRecordCounter = 0;
		int iCounter = 0;
		int iDataType = 0;
		int iAdd = 0;

		//ＤＢデータの各ＲＥＣＯＲＤのデータ
		for (iRecordCounter = 0; iRecordCounter < iTotalRecord; iRecordCounter++) {
			vc = new ArrayList();
			// Each record is read as a list of Strings, each turned into its own char array.
			iTotalField = m_ppData.getRecord(iRecordCounter).size();
			for (iCounter = 0; iCounter < iTotalField; iCounter++) {
				vc.add(((String) m_ppData.getRecord(iRecordCounter).get(iCounter)).toCharArray());
			}

			//足りないフィールドは空で補う
			iAdd = iFieldNo - iTotalField;
			// Records shorter than the definition are padded with empty arrays; longer ones keep
			// their extra fields.
			for (iCounter = 0; iCounter < iAdd; iCounter++) {
				iDataType = m_ppDDV3.getField(iTotalField + iCounter).m_sDataType;//種別チェック
				vc.add(new char[0]);
			}

			// Trims the list's spare capacity before it is stored.
			vc.trimToSize();
			m_vFilledData.add(vc);
		}
		return true;
	}

	boolean createFillData() {
		// Replaces any earlier filled data.
		m_vFilledData = new ArrayList();
		int iFieldNo = m_ppDDV3.getNumOfFields();

		//データ読み込み
		char[] cOrgData = null;
		boolean blTitleFlg = false;
		// Comma is the default; only the first character of a configured delimiter is used.
		char[] cDelimiter = new char[] { ',' };
		// Reads the text either from the data file or from the input string in the runtime data.
		if (m_ppData.getM_blFileOrData()) {
			cOrgData = m_ppData.getM_DataFile().getCharArrayOfFile();
			if (cOrgData == null)
				return true;

			blTitleFlg = m_ppData.getM_DataFile().getM_blTitleFlg();
			String szDelimiter = m_ppData.getM_DataFile().getM_szDelimiter();
			if (szDelimiter != null) {
				char[] cOrgDelimiter = szDelimiter.toCharArray();
				if (cOrgDelimiter != null && cOrgDelimiter.length > 0) {
					cDelimiter = cOrgDelimiter;
				}
			}
		}
		else {
			cOrgData = m_ppData.getM_Data().getM_szInputData().toCharArray();
			if (cOrgData == null)
				return true;

			blTitleFlg = m_ppData.getM_Data().getM_blTitleFlg();
			String szDelimiter = m_ppData.getM_Data().getM_szDelimiter();
			if (szDelimiter != null) {
				char[] cOrgDelimiter = szDelimiter.toCharArray();
				if (cOrgDelimiter != null && cOrgDelimiter.length > 0) {
					cDelimiter = cOrgDelimiter;
				}
			}
		}

		//テータの整理、CommaCutProcessor
		StringBuffer OneItem = new StringBuffer();
		char[] cRegOneItem = null;
		// Set when an item starts with a quote; while it is set, delimiters are kept as text.
		boolean blDoubleCote = false;
		// Stays true until an ordinary character is appended, so only a quote before any text
		// opens quoting.
		boolean blBiginItem = true;
		ArrayList vcOneRecode = new ArrayList();
		char cOneWord;
		int iIndex = 0;

		//1行目（タイトル使用時は登録しない）
		for (iIndex = 0; iIndex < cOrgData.length; iIndex++) {
			// The first line is parsed on its own so it can be left out when titles are in use.
			cOneWord = cOrgData[iIndex];
			// Carriage returns are dropped everywhere, even inside quotes.
			if (cOneWord == '\r') {
				//無視
			}
			else if (cOneWord == '\n') {
				// A newline always ends the record, even inside quotes; text after the last
				// newline never becomes a record.
				cRegOneItem = new char[OneItem.length()];
				OneItem.getChars(0, cRegOneItem.length, cRegOneItem, 0);
				vcOneRecode.add(cRegOneItem);
				// Pads short records with empty arrays up to the definition's field count.
				for (int ii = vcOneRecode.size(); ii < iFieldNo; ii++) {
					vcOneRecode.add(new char[0]);
				}

				// The first line is kept only when the title setting is off.
				if (!m_ppData.getM_blUseTitle()) {
					vcOneRecode.trimToSize();
					m_vFilledData.add(vcOneRecode);
				}
				vcOneRecode = new ArrayList();
				OneItem = new StringBuffer();
				blBiginItem = true;
				// The break skips the loop increment, so this moves past the newline; without any
				// newline the second loop has nothing to read.
				iIndex++;
				break;
			}
			else if (cOneWord == '"') {
				// A quote that opens an item starts quoting. Later, a quote closes quoting if it
				// is open and is kept as text otherwise. Example: "a""b" yields a"b.
				if (blBiginItem) {
					blDoubleCote = true;
				}
				else {
					if (blDoubleCote) {
						blDoubleCote = false;
					}
					else {
						OneItem.append(cOneWord);
					}
				}
			}
			else if (cOneWord == cDelimiter[0]) {
				// Outside quotes the delimiter ends the item and resets the quote state.
				if (blDoubleCote) {
					OneItem.append(cOneWord);
				}
				else {
					cRegOneItem = new char[OneItem.length()];
					OneItem.getChars(0, cRegOneItem.length, cRegOneItem, 0);
					vcOneRecode.add(cRegOneItem);
					blBiginItem = true;
					blDoubleCote = false;
					OneItem = new StringBuffer();
				}
			}
			else {
				OneItem.append(cOneWord);
				blBiginItem = false;
			}
		}

		//2行目以降
		for (int i = iIndex; i < cOrgData.length; i++) {
			// Same item and record rules as the first line; every later line is stored.
			cOneWord = cOrgData[i];
			if (cOneWord == '\r') {
				//無視
			}
			else if (cOneWord == '\n') {
				// The record ends here even if a quote is still open.
				cRegOneItem = new char[OneItem.length()];
				OneItem.getChars(0, cRegOneItem.length, cRegOneItem, 0);
				vcOneRecode.add(cRegOneItem);
				for (int ii = vcOneRecode.size(); ii < iFieldNo; ii++) {
					vcOneRecode.add(new char[0]);
				}

				vcOneRecode.trimToSize();
				m_vFilledData.add(vcOneRecode);
				vcOneRecode = new ArrayList();
				OneItem = new StringBuffer();
				blBiginItem = true;
			}
			else if (cOneWord == '"') {
				if (blBiginItem) {
					blDoubleCote = true;
				}
				else {
					if (blDoubleCote) {
						blDoubleCote = false;
					}
					else {
						OneItem.append(cOneWord);
					}
				}
			}
			else if (cOneWord == cDelimiter[0]) {
				if (blDoubleCote) {
					OneItem.append(cOneWord);
				}
				else {
					cRegOneItem = new char[OneItem.length()];
					OneItem.getChars(0, cRegOneItem.length, cRegOneItem, 0);
					vcOneRecode.add(cRegOneItem);
					blBiginItem = true;
					blDoubleCote = false;
					OneItem = new StringBuffer();
				}
			}
			else {
				OneItem.append(cOneWord);
				blBiginItem = false;
			}
		}

		//項目テーブルにより処理
		if (m_ppData.getM_iUseTblFile() > 0) {
			// Only applies when an item table is in use.
			int ihmTblCount = (m_ppData.getM_hmTbl()).size();
			// The table maps a 1-based definition field number to a 1-based data column. Example:
			// {1→3, 2→1} makes a record [column 3, column 1, empty …].
			if (ihmTblCount != 0) {//項目テーブルが空でない場合、項目の順番を入れ替える
				ArrayList vcOldOneRecode = new ArrayList();
				ArrayList vcNewOneRecode = new ArrayList();
				for (int i = 0; i < m_vFilledData.size(); i++) {
					vcNewOneRecode = new ArrayList();
					vcOldOneRecode = (ArrayList) m_vFilledData.get(i);
					int iOldOneRecodeCount = vcOldOneRecode.size();
					for (int ii = 0; ii < iFieldNo; ii++) {
						Object value = m_ppData.getM_hmTbl().get(new Integer(ii + 1));
						if (value != null) {
							int iDataIndex = ((Integer) value).intValue();
							// Missing or out-of-range columns become empty arrays.
							if (iDataIndex > 0 && iDataIndex <= iOldOneRecodeCount) {
								vcNewOneRecode.add(vcOldOneRecode.get(iDataIndex - 1));
							}
							else {
								vcNewOneRecode.add(new char[0]);
							}
						}
						else {
							vcNewOneRecode.add(new char[0]);
						}
					}
					// Removing and inserting at the same index keeps record order.
					m_vFilledData.remove(i);
					vcNewOneRecode.trimToSize();
					m_vFilledData.add(i, vcNewOneRecode);
				}
			}
			else {
				ArrayList vR = new ArrayList();
				ArrayList vD = new ArrayList();
				vR.trimToSize();
				vD.add(vR);
				vD.trimToSize();
				m_vFilledData.add(vD);
			}

		}

		//項目テーブルによる処理終わり
		cOrgData = null;

		return true;
	}

	/**
	 * フォーム割り当てを行い、全ページをラスタライズする。
	 * 処理後は充填済みデータを破棄する。
	 *
	 * @return true
	 */
	boolean rasterlizeJob() {
		// Form placement must exist before pages are rasterized; its false result for zero pages
		// is ignored.
		setFormAlloc();

		CPPStdPrintSysJob2Page ppPage = null;
		int iPrevFormIndex = -1;

		for (int iPageIndex = 0; iPageIndex < this.getNumOfTotalPages(); iPageIndex++) {
			ppPage = getPage(iPageIndex);
			// Every page is rasterized while the filled records are still present.
			ppPage.rasterlizePage();
		}
		// After this, methods that read the filled records throw, and a second call fails here.
		m_vFilledData.clear();
		m_vFilledData = null;

		return true;
	}
	/***************************************************************************
	 * 集計機能対応用作業領域
	 **************************************************************************/
	private class CReportInfo {
		/**
		 * Layout metrics of the current form, set by getForm2 whenever the form changes.
		 */
		boolean blExistItemArea = false;
		int iNumOfItemArea = 0;
		/**
		 * Per item area, the number of usable lines; the arrays hold up to 20 item areas.
		 */
		int[] iLine = new int[20];
		double[] dItemLineHeight = new double[20];
		double[] dItemAreaHeight = new double[20];
		double dBaseAreaHeight = 0.0;
		/**
		 * One more than the area's connect count when totals are used and the count is positive,
		 * otherwise 0.
		 */
		int iNumOfConnect;
		int iConnectPitch;
		/**
		 * Heights of header and footer lines per total level, in item-area units; index 4 of the
		 * footers also serves the page-total line.
		 */
		double[] dHeaderHeight = new double[NUM_OF_TOTAL];
		double[] dFooterHeight = new double[NUM_OF_TOTAL];
		/**
		 * Sum of the footer heights, kept only in footer-print mode; detail and header fits
		 * subtract it.
		 */
		double dSumOfTotalLineHeight = 0.0;

		/**
		 * Passed to getForm; getForm2 sets it in form-select modes 2 and 3, and the slot branch
		 * sets it after each page.
		 */
		boolean blChangeForm = false;
		boolean blLabel = false;
		boolean blTotalFunc = false;
		/**
		 * Chooses the layout branch in preprocessJob2.
		 */
		int iPageBreakFieldID;
	}
	private class CPageInfo {
		/**
		 * Cursor of the page being built; addPage resets it.
		 */
		int iIndexStartRecord = 0;
		int iNumRecordProcessed = 0;
		/**
		 * Vertical position already used on the page, summed over the lines added.
		 */
		double dCurrentPos = 0.0;
		int iExistPageTotal = 0; //ページ集計フラグ 0―無、1―有
		/**
		 * 1-based line counter used by addRecord to place lines when totals are off.
		 */
		int iNumOfLine = 1;
		int iConnectPos = 0;
		/**
		 * End position of the current connected block; reaching it moves the cursor to the next
		 * block.
		 */
		double dArea2 = 0.0;
		/**
		 * Tells getForm2 to make a new page object; addPage sets it and getForm2 clears it.
		 */
		boolean blAddPage = true;
	}
	/***************************************************************************
	 * レコードをページに割り付け、ページ数を返す
	 ***************************************************************************/
	protected int preprocessJob2() {
		// Stays -1 for non-label forms so that the first getForm2 call sees a form change and
		// computes the metrics.
		int iFormIndex = -1;
		/**
		 * 作業変数（ページ情報）
		 */
		CReportInfo ri = new CReportInfo();
		// A negative setting becomes 0. With totals off, 1 lays out one record or its copies at a
		// time, while 0 and values from 2 up fill detail slots, and values from 2 up also break
		// the page when field (value − 2) changes.
		ri.iPageBreakFieldID = m_ppEnv.m_iPageBreakFieldID < 0 ? 0 : m_ppEnv.m_iPageBreakFieldID;
		int iFlNoForCopy = -1;
		// Number of label slots on one page, at least 1.
		int iNumOfLabel = 1;
		// Slots already used on the current label page.
		int iNumLabel = 0;
		boolean blKeyBreak = false;
		double dArea = 0.0;
		// -1 means no key break is pending; otherwise the highest total level that breaks.
		int iNumOfBreak = -1;
		// Set when the following header or footer fits on the page, which suppresses a page feed.
		boolean blTotalLine = false;

		/**
		 * 作業変数（印刷データ情報）
		 */
		int iCopyStartRecord = 0;
		int iIndexEndRecord = 0;
		int iCopyEndRecord = 0;

		// A one-element array lets the helper methods replace the page being built.
		CPPStdPrintSysJob2Page[] ppJob2Page = new CPPStdPrintSysJob2Page[1];
		CPageInfo pi = new CPageInfo();
		// No records means no pages.
		if (m_vFilledData.size() <= 0) {
			return 0;
		}
		ArrayList vRecord;

		// The first record picks the initial form.
		vRecord = (ArrayList) m_vFilledData.get(0);

		//コピーフィールドの検索
		for (int j = 0; j < m_ppDDV3.getNumOfFields(); j++) {
			// The first field of type 9 holds the copy count.
			if (m_ppDDV3.getField(j).m_sDataType == 9) {
				iFlNoForCopy = j;
				break;
			}
		}

		//フォーム選択
		int iIndex = getForm(vRecord, ri.blChangeForm);

		if (iIndex == -1) {
			throw new RuntimeException("iFormIndex == -1");
		}
		CPPDDV3Form f = m_ppDDV3.getForm(iIndex);

		//ラベルフォームの場合
		if (((f.getFormType() & 0x4000) > 0)) {
			// This form-type bit marks label forms; they use the per-record branch and no item
			// areas.
			iFormIndex = iIndex;
			ri.blLabel = true;
			ri.iNumOfItemArea = 0;
			ri.iPageBreakFieldID = 1;
			int[] iNOfLabel = f.getNumOfLabel();
			// Example: a 3×4 grid gives 12 slots.
			iNumOfLabel = iNOfLabel[0] * iNOfLabel[1];
			if (iNumOfLabel == 0) {
				iNumOfLabel = 1;
			}
			// A 1-based start position within the grid offsets the first page. Example: 5 marks 4
			// slots as used; a value outside the grid gives 0.
			iNumLabel = ((m_ppEnv.m_iLabelStartPos > 0) && (m_ppEnv.m_iLabelStartPos <= iNumOfLabel)) ? m_ppEnv.m_iLabelStartPos - 1
					: 0;
		}

		// Exposed through getFirstUseFormIndexNo.
		m_iFirstUseFormIndexNo = iIndex;
		//集計機能対応コード
		ri.blTotalFunc = false;
		int iNumOfTotal = 5;
		CPPDDV3TotalSetting total = null;
		// Totals are never used with label forms.
		if (!ri.blLabel && (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_fUseTotalFunc)) {
			ri.blTotalFunc = true;
			total = new CPPDDV3TotalSetting();
			total = m_ppDDV3.m_ddv3FormFileHeader.m_total;

			//ページ集計使用時は集計5を使わない
			if (total.m_fUsePageTotal) {
				// With page totals, the level-5 slot serves the page total, so only levels 1 to 4
				// remain.
				iNumOfTotal = 4;
			}

			//使用している最上位の集計レベルを求める
			for (int j = iNumOfTotal - 1; j >= 0; j--) {
				// The highest level in use fixes iNumOfTotal, and the first record opens headers
				// for every level up to it. Example: levels 1 and 3 in use give iNumOfTotal 3 and
				// iNumOfBreak 2.
				if (total.m_totaldef[j].fUse) {
					iNumOfTotal = j + 1;
					break;
				}
			}
			iNumOfBreak = iNumOfTotal - 1;
		}
		//集計機能対応コード終わり

		//JOB作成（JOB内容PageIndex決め）
		for (int i = 0; i < m_vFilledData.size(); i++) {
			// i can be stepped back to retry a record after a page break. A page object and form
			// are prepared only when the current page has no records yet.
			vRecord = (ArrayList) m_vFilledData.get(i);//そのレコード

			//フォーム選択
			if (pi.iNumRecordProcessed == 0)
				iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);

			//集計機能対応
			if (ri.blTotalFunc) {
				//全体ヘッダー
				if ((total.m_totaldef[5].fUse) && (i == 0)) {
					// The overall header is added once, before the first record.
					addRecord(ppJob2Page, ri, 6, -1, ri.dHeaderHeight[5], pi, i);//ヘッダーレコード追加

					// With the no-new-page setting, a page feed after the overall header is
					// suppressed when level headers or no-detail mode follow.
					if (total.m_fNotNewPage) {
						if (iNumOfBreak != -1 || total.m_fNoItemPrint) {
							blTotalLine = true;
						}
					}

					if (total.m_totaldef[5].fFFAfterHeader && !blTotalLine) {
						addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x1a, 1, pi);

						iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
					}
				}

				//集計ヘッダー
				if (iNumOfBreak != -1) {
					// Headers run from the highest breaking level down to level 1, each checked
					// for page feeds and fit.
					for (int j = iNumOfBreak; j >= 0; j--) {
						if (total.m_totaldef[j].fUse) {
							if (total.m_totaldef[j].fFFBeforeHeader) {
								// A page feed before the header is skipped at the page top, so no
								// blank page appears.
								if ((int) (pi.dCurrentPos) != 0) {
									addRecordPageTotal(ppJob2Page, ri, pi, i);

									addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x0b + j,
											1, pi);

									iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
								}
							}

							// Footer-print mode reserves room for all footer heights; otherwise
							// only a pending page-total line is reserved.
							if (total.m_fFooterPrint) {
								dArea = ri.dItemAreaHeight[0] - ri.dSumOfTotalLineHeight;
							}
							else {
								dArea = ri.dItemAreaHeight[0] - ri.dFooterHeight[4] * pi.iExistPageTotal;
							}

							//ヘッダーが現在の連を超えたら次の連へ
							if (pi.iConnectPos + 1 < ri.iNumOfConnect) {
								if (pi.dCurrentPos + ri.dHeaderHeight[j] > pi.dArea2 + 0.0001) {
									pi.dCurrentPos = pi.dArea2;
									pi.iConnectPos++;
									pi.dArea2 += ri.dBaseAreaHeight;
								}
							}

							// Breaks the page when the header does not fit or the cursor already
							// sits at the limit.
							if (pi.dCurrentPos + ri.dHeaderHeight[j] > dArea
									|| pi.dCurrentPos >= (dArea - 0.0001)) {
								addRecordPageTotal(ppJob2Page, ri, pi, i);

								addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x33 + j, 1, pi);

								iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
							}

							// When level-1 headers repeat at the top of pages, the header must fit
							// together with one detail line.
							if (j == 0 && total.m_fTotal1HeaderPrint) {
								if (dArea - pi.dCurrentPos < ri.dItemLineHeight[0] + ri.dHeaderHeight[0]) {
									addRecordPageTotal(ppJob2Page, ri, pi, i);

									addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x33 + j, 1, pi);

									iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
								}
							}

							// The header line is tied to record i with break number -1.
							addRecord(ppJob2Page, ri, j + 1, -1, ri.dHeaderHeight[j], pi, i);//ヘッダーレコード追加

							blTotalLine = false;

							// Simulates on copies of the cursor whether some lower header without
							// a page feed before it still fits; if one does, the page feed after
							// this header is suppressed.
							if (total.m_fNotNewPage) {//連続設定
								double dWorkCurrentPos = pi.dCurrentPos;
								int iWorkConnectPos = pi.iConnectPos;
								double dWorkArea2 = pi.dArea2;

								//下位レベルのヘッダーが同じページに収まるか
								loop: for (int k = j - 1; k >= 0; k--) {
									if ((total.m_totaldef[k].fUse)
											&& (!total.m_totaldef[k].fFFBeforeHeader)) {
										if (total.m_fFooterPrint) {
											dArea = ri.dItemAreaHeight[0] - ri.dSumOfTotalLineHeight;
										}
										else {
											dArea = ri.dItemAreaHeight[0] - ri.dFooterHeight[4]
													* pi.iExistPageTotal;
										}

										//ヘッダーが現在の連を超えたら次の連へ
										if (iWorkConnectPos + 1 < ri.iNumOfConnect) {
											if (dWorkCurrentPos + ri.dHeaderHeight[k]
													> dWorkArea2 + 0.0001) {
												dWorkCurrentPos = dWorkArea2;
												iWorkConnectPos++;
												dWorkArea2 += ri.dBaseAreaHeight;
											}
										}

										if (dWorkCurrentPos + ri.dHeaderHeight[k] <= dArea) {
											blTotalLine = true;
											break loop;
										}
									}
								}
								// In no-detail mode the page feed after the header is always
								// suppressed.
								if (total.m_fNoItemPrint) {
									blTotalLine = true;
								}
							}

							if ((total.m_totaldef[j].fFFAfterHeader) && !blTotalLine) {
								addRecordPageTotal(ppJob2Page, ri, pi, i);

								addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x15 + j, 1, pi);

								iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
							}
						}
					}
					// Headers are handled, so the break is cleared before the next comparison.
					iNumOfBreak = -1;
				}

				//次のレコードとのキーブレイク判定
				iNumOfBreak = -1;
				// At the last record only the top level breaks, and only if it has any header,
				// footer or page-feed setting.
				if (i == (m_vFilledData.size() - 1)) {
					iNumOfBreak = iNumOfTotal - 1;//一番上の集計レベルだけ
					if (!total.m_totaldef[iNumOfBreak].fFooter
							&& !total.m_totaldef[iNumOfBreak].fFFBeforeFooter
							&& !total.m_totaldef[iNumOfBreak].fFFAfterFooter
							&& !total.m_totaldef[iNumOfBreak].fHeader
							&& !total.m_totaldef[iNumOfBreak].fFFBeforeHeader
							&& !total.m_totaldef[iNumOfBreak].fFFAfterHeader) {
						iNumOfBreak = -1;
					}
				}
				else {
					// Compares the next record level by level from the top; the first level whose
					// delimiter field differs sets the break, and lower levels follow because
					// footers run from 0 up to it.
					for (int j = iNumOfTotal - 1; j >= 0; j--) {
						if (total.m_totaldef[j].fUse) {
							// Field index of this level's delimiter.
							int iTargetFieldID = total.m_totaldef[j].sFlNoTotalDelimiter;

							ArrayList vRec = (ArrayList) m_vFilledData.get(i + 1);
							String szField = "";
							// A missing field is printed and compared as an empty string.
							try {
								char[] cField = (char[]) vRec.get(iTargetFieldID);
								szField = new String(cField);
							}
							catch (Exception e) {
								e.printStackTrace();
							}

							String szField2 = "";
							try {
								char[] cField2 = (char[]) vRecord.get(iTargetFieldID);
								szField2 = new String(cField2);
							}
							catch (Exception e) {
								e.printStackTrace();
							}

							//部分比較の場合
							if (total.m_totaldef[j].fStringCut) {
								// Partial comparison works on MS932 bytes, the digits of the
								// definition, whatever the platform charset is. The start is
								// 1-based and becomes 1 when not positive. With start 3 and 2
								// digits, bytes 3 and 4 are compared, so "AB12x" and "CD12y" do
								// not break. It breaks if either value is shorter than the start,
								// or if the range runs past the end and the lengths differ; with
								// equal lengths the range is cut at the end.
								byte[] bField = szField.getBytes(java.nio.charset.Charset.forName("MS932"));
								byte[] bField2 = szField2.getBytes(java.nio.charset.Charset.forName("MS932"));

								int iStart = total.m_totaldef[j].iStringCutStartFigure > 0
										? total.m_totaldef[j].iStringCutStartFigure
										: 1;
								int iEnd = iStart + total.m_totaldef[j].iStringCutNumFigure - 1;

								if (iStart <= bField.length && iStart <= bField2.length) {
									if (iEnd <= bField.length && iEnd <= bField2.length) {
										// 処理なし
									}
									else {
										if (bField.length != bField2.length) {
											iNumOfBreak = j;
											break;
										}
										iEnd = bField.length;
									}
									boolean blBreak = false;
									for (int k = iStart - 1; k < iEnd; k++) {
										if (bField[k] != bField2[k]) {
											iNumOfBreak = j;
											blBreak = true;
											break;
										}
									}
									if (blBreak) {
										break;
									}
								}
								else {
									iNumOfBreak = j;
									break;
								}
							}
							else {//全体比較の場合
								// Without partial comparison the whole strings must be equal.
								if (!szField.equals(szField2)) {
									iNumOfBreak = j;
									break;
								}
							}
						}
					}
				}

				//明細
				if (total.m_fNoItemPrint == false) {

					// Number of lines this detail uses, 1 unless dynamic line height applies.
					int iDynamicLine = 1;
					if (total.m_fUseDynLineHeight
							&& (m_ppDDV3.m_ddv3FormFileHeader.m_sFlNoForLienHeight >= 0
									&& m_ppDDV3.m_ddv3FormFileHeader.m_sFlNoForLienHeight < m_ppDDV3.getNumOfFields())
							&& ri.blExistItemArea) {
						// Read from the first item area of the current form; requires an item
						// area.
						int iMax = m_ppDDV3.getForm(iFormIndex).getObjItemArea(0).m_sNumMaxLine;
						String szDynamicLine = new String((char[]) vRecord.get(m_ppDDV3.m_ddv3FormFileHeader.m_sFlNoForLienHeight));
						try {
							// No trimming is done, so " 3" fails to parse and gives 1.
							iDynamicLine = Integer.valueOf(szDynamicLine).intValue();
						}
						catch (NumberFormatException e) {
							iDynamicLine = 1;
						}
						// Clamped to 1 through the area's maximum lines. Example: 3 with a maximum
						// of 2 gives 2.
						if (iDynamicLine < 1) {
							iDynamicLine = 1;
						}
						else if (iDynamicLine > iMax) {
							iDynamicLine = iMax;
						}
					}

					// Same available-height rule as for headers.
					if (total.m_fFooterPrint) {
						dArea = ri.dItemAreaHeight[0] - ri.dSumOfTotalLineHeight;
					}
					else {
						dArea = ri.dItemAreaHeight[0] - ri.dFooterHeight[4] * pi.iExistPageTotal;
					}

					//明細が現在の連を超えたら次の連へ
					if (pi.iConnectPos + 1 < ri.iNumOfConnect) {
						if (pi.dCurrentPos + ri.dItemLineHeight[0] * iDynamicLine
								> pi.dArea2 + 0.0001) {
							pi.dCurrentPos = pi.dArea2;
							pi.iConnectPos++;
							pi.dArea2 += ri.dBaseAreaHeight;
						}
					}

					//集計１ヘッダーを先頭行に印刷する場合はその高さを除いて判定する
					double dTotal11HeaderPrint = ri.dHeaderHeight[0]
							* (total.m_fTotal1HeaderPrint ? 1 : 0);
					// A detail that cannot fit even on an empty page would cause endless retries,
					// so the settings are rejected instead.
					if ((pi.dCurrentPos - dTotal11HeaderPrint == 0.0)
							&& (ri.dItemLineHeight[0] * iDynamicLine > dArea
									- dTotal11HeaderPrint)) {
						throw new RuntimeException("集計設定[集計１ヘッダー先頭行印刷]、"
								+ "[フッターと明細を同一ページに印刷]に誤りがあります。");
					}

					//明細が収まらなければ改ページして同じレコードをやり直す
					if (!(pi.dCurrentPos + ri.dItemLineHeight[0] * iDynamicLine <= dArea)) {
						// Emits a pending page-total line before closing the page.
						addRecordPageTotal(ppJob2Page, ri, pi, i);

						addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x47, 1, pi);// 改ページ

						// Retries this record on the new page. The break is recomputed then, and
						// level 0 is forced when level-1 headers repeat at page tops.
						i--;
						iNumOfBreak = -1;
						if (total.m_totaldef[0].fUse && total.m_totaldef[0].fHeader && total.m_fTotal1HeaderPrint) {
							iNumOfBreak = 0;
						}
						continue;
					}

					// The detail carries the break level, which getTotalFuncBreakMap and the line
					// records use.
					addRecord(ppJob2Page, ri, 0, iNumOfBreak, ri.dItemLineHeight[0] * iDynamicLine,
							pi, i);// 明細レコードをページへ追加
					pi.iNumRecordProcessed++;

					// Once a detail is on the page, a page-total line becomes due before the page
					// closes.
					if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_fUsePageTotal) {
						pi.iExistPageTotal = 1;
					}
				}
				else {
					// In no-detail mode a zero-height detail is still recorded so record ranges
					// and break levels stay intact.
					addRecord(ppJob2Page, ri, 0, iNumOfBreak, 0, pi, i);// 明細レコードをページへ追加
					pi.iNumRecordProcessed++;
				}

				//キーブレイクならフッター
				if (iNumOfBreak != -1) {
					// Footers run from level 1 up to the breaking level.
					for (int j = 0; j <= iNumOfBreak; j++) {

						if (total.m_totaldef[j].fUse) {
							// The condition below skips a page feed at the page top, except for
							// level 1 when it also feeds after its header.
							if (total.m_totaldef[j].fFFBeforeFooter) {
								//ページ先頭なら改ページしない
								if ((int) (pi.dCurrentPos) != 0
										|| (j == 0 && total.m_totaldef[0].fFFAfterHeader)) {
									addRecordPageTotal(ppJob2Page, ri, pi, i);

									addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x1f + j, 1,
											pi);

									iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
								}
							}

							// Footers may use the full height in footer-print mode, since that
							// space was reserved for them.
							if (total.m_fFooterPrint) {
								dArea = ri.dItemAreaHeight[0];
							}
							else {
								dArea = ri.dItemAreaHeight[0] - ri.dFooterHeight[4] * pi.iExistPageTotal;
							}

							//フッターが現在の連を超えたら次の連へ
							if (pi.iConnectPos + 1 < ri.iNumOfConnect) {
								if (pi.dCurrentPos + ri.dFooterHeight[j] > pi.dArea2 + 0.0001) {
									pi.dCurrentPos = pi.dArea2;
									pi.iConnectPos++;
									pi.dArea2 += ri.dBaseAreaHeight;
								}
							}

							//フッターが収まらなければ改ページする
							if (pi.dCurrentPos + ri.dFooterHeight[j] > dArea) {
								// Emits a pending page-total line before closing the page.
								addRecordPageTotal(ppJob2Page, ri, pi, i);

								addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x3d + j, 1, pi);

								// When level-1 headers repeat, the new page's form comes from the
								// next record and that record's level-1 header is re-added.
								ArrayList vRec = vRecord;
								if (j == 0 && total.m_totaldef[0].fUse && total.m_fTotal1HeaderPrint) {

									if (i < m_vFilledData.size() - 1) {
										vRec = (ArrayList) m_vFilledData.get(i + 1);
									}
								}

								iFormIndex = getForm2(vRec, iFormIndex, ri, ppJob2Page, pi);

								if (j == 0 && total.m_totaldef[0].fUse && total.m_fTotal1HeaderPrint) {
									addRecord(ppJob2Page, ri, 0x01, -1, ri.dHeaderHeight[0], pi,
											i < m_vFilledData.size() - 1 ? i + 1 : i);
								}
							}

							// The level-4 footer is held back until the page-feed decision, then
							// added either before the page closes or after.
							if (j != 3) {
								addRecord(ppJob2Page, ri, 0x07 + j, -1, ri.dFooterHeight[j], pi, i);
							}

							blTotalLine = false;

							// Looks ahead whether a higher footer, the overall footer or the next
							// header still fits; if so, the page feed after this footer is
							// suppressed.
							if (total.m_fNotNewPage) {
								double dWorkCurrentPos = pi.dCurrentPos;
								int iWorkConnectPos = pi.iConnectPos;
								double dWorkArea2 = pi.dArea2;

								//上位レベルのフッターが同じページに収まるか
								int k = j + 1;
								// k walks the higher breaking levels; a level that feeds before
								// its footer is skipped.
								loop: while (true) {
									if (k <= iNumOfBreak) {
										if ((total.m_totaldef[k].fUse)
												&& (!total.m_totaldef[k].fFFBeforeFooter)) {
											if (total.m_fFooterPrint) {
												dArea = ri.dItemAreaHeight[0]
														- ri.dSumOfTotalLineHeight;
											}
											else {
												dArea = ri.dItemAreaHeight[0]
														- ri.dFooterHeight[4] * pi.iExistPageTotal;
											}

											//フッターが現在の連を超えたら次の連へ
											if (iWorkConnectPos + 1 < ri.iNumOfConnect) {
												if (dWorkCurrentPos + ri.dFooterHeight[k]
														> dWorkArea2 + 0.0001) {
													dWorkCurrentPos = dWorkArea2;
													iWorkConnectPos++;
													dWorkArea2 += ri.dBaseAreaHeight;
												}
											}

											if (dWorkCurrentPos + ri.dFooterHeight[k] <= dArea) {
												blTotalLine = true;
												break loop;
											}
										}
										k++;
										continue;
									}

									// Past the breaking levels: at the last record the overall
									// footer counts, and in no-detail mode the next top-level
									// header counts.
									if (blTotalLine == false) {
										if (i == m_vFilledData.size() - 1) {
											if (total.m_totaldef[5].fUse
													&& !total.m_totaldef[5].fFFBeforeFooter) {
												blTotalLine = true;
												break loop;
											}
										}
										else if (total.m_fNoItemPrint && (i != m_vFilledData.size() - 1)) {
											// Only when that header has no page feed before it.
											if (total.m_totaldef[iNumOfBreak].fFFBeforeHeader == false) {
												if (total.m_fFooterPrint) {
													dArea = ri.dItemAreaHeight[0]
															- ri.dSumOfTotalLineHeight;
												}
												else {
													dArea = ri.dItemAreaHeight[0]
															- ri.dFooterHeight[4] * pi.iExistPageTotal;
												}

												dWorkCurrentPos = pi.dCurrentPos;
												iWorkConnectPos = pi.iConnectPos;
												dWorkArea2 = pi.dArea2;

												//ヘッダーが現在の連を超えたら次の連へ
												if (iWorkConnectPos + 1 < ri.iNumOfConnect) {
													if (dWorkCurrentPos + ri.dHeaderHeight[iNumOfBreak]
															> dWorkArea2 + 0.0001) {
														dWorkCurrentPos = dWorkArea2;
													}
												}

												if (dWorkCurrentPos + ri.dHeaderHeight[iNumOfBreak]
														<= dArea) {
													blTotalLine = true;
												}
											}

										}
									}
									break loop;
								}
							}

							// Starts true, so footers without a page-feed setting do not feed.
							boolean blNotFF = true;
							if ((total.m_totaldef[j].fFFAfterFooter) && !blTotalLine) {
								blNotFF = false;
								// With the no-new-page setting, the feed is still suppressed when
								// a higher used level breaks next, or when the overall footer
								// follows the last record.
								if (total.m_fNotNewPage) {
									if (j + 1 <= iNumOfBreak && total.m_totaldef[j + 1].fUse) {
										blNotFF = true;
									}
									else if (j + 1 > iNumOfBreak) {
										if (i == m_vFilledData.size() - 1 && total.m_totaldef[5].fUse) {
											blNotFF = true;
										}
									}
								}
								else {
									// Without it, the last record's top footer skips the feed when
									// no overall footer follows.
									if (j == iNumOfBreak && i == m_vFilledData.size() - 1
											&& !total.m_totaldef[5].fUse) {
										blNotFF = true;
									}
								}

								if (blNotFF == false) {
									addRecordPageTotal(ppJob2Page, ri, pi, i);

									// Adds the held-back level-4 footer to the page being closed.
									if (j == 3) {
										addRecord(ppJob2Page, ri, 0x07 + j, -1, ri.dFooterHeight[j], pi, i);
									}
									addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x29 + j, 1,
											pi);

									if (j == 3) {
										ri.blChangeForm = false;
									}
									// After the top breaking level feeds, the next page's form is
									// chosen from the next record.
									if ((j == iNumOfBreak) && (i != m_vFilledData.size() - 1)) {
										iFormIndex = getForm2((ArrayList) m_vFilledData.get(i + 1),
												iFormIndex, ri, ppJob2Page, pi);
									}
									else {
										iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
									}
								}
							}

							// Otherwise the held-back level-4 footer is added here.
							if (j == 3 && blNotFF) {
								addRecord(ppJob2Page, ri, 0x07 + j, -1, ri.dFooterHeight[j], pi, i);
							}
						}
					}
				}

				//全体フッター
				if ((total.m_totaldef[5].fUse) && (i == m_vFilledData.size() - 1)) {
					// A page feed before the overall footer is skipped at the page top.
					if ((total.m_totaldef[5].fFFBeforeFooter) && ((int) (pi.dCurrentPos) != 0)) {
						addRecordPageTotal(ppJob2Page, ri, pi, i);

						addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x24, 1, pi);

						iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
					}

					// Same footer height rule as the level footers.
					if (total.m_fFooterPrint) {
						dArea = ri.dItemAreaHeight[0];
					}
					else {
						dArea = ri.dItemAreaHeight[0] - ri.dFooterHeight[4] * pi.iExistPageTotal;
					}

					//フッターが現在の連を超えたら次の連へ
					if (pi.iConnectPos + 1 < ri.iNumOfConnect) {
						if (pi.dCurrentPos + ri.dFooterHeight[5] > pi.dArea2 + 0.0001) {
							pi.dCurrentPos = pi.dArea2;
							pi.iConnectPos++;
							pi.dArea2 += ri.dBaseAreaHeight;
						}
					}

					// The page-total line always precedes the overall footer.
					addRecordPageTotal(ppJob2Page, ri, pi, i);

					//フッターが収まらなければ改ページする
					if (pi.dCurrentPos + ri.dFooterHeight[5] > dArea) {
						addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x42, 1, pi);
						iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
					}

					// Type 12 is the overall footer line.
					addRecord(ppJob2Page, ri, 0x0c, -1, ri.dFooterHeight[5], pi, i);
				}

				//JOB_END（全レコードの処理終了、最後のページを追加）
				if (i == m_vFilledData.size() - 1) {
					// The final page is added unless it is still empty and earlier pages exist.
					if ((int) (pi.dCurrentPos) != 0 || m_vPages.size() == 0) {
						addRecordPageTotal(ppJob2Page, ri, pi, i);
						addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0, 0x48, 1, pi);
					}
				}
			}
			else if (ri.iPageBreakFieldID != 0 && ri.iPageBreakFieldID < 2) {
				//1レコード単位（ラベル・コピー対応）
				if (ri.iPageBreakFieldID == 1) {
					// Counts the record before its copies are laid out.
					pi.iNumRecordProcessed++;
					int iCopy = 1;
					// Forms with item areas take one detail line; otherwise the copy field, if
					// any, gives the copies, at least 1.
					if (m_ppDDV3.getForm(iFormIndex).getNumOfItemArea() != 0 && !ri.blLabel) {
						addRecord(ppJob2Page, ri, 0, -1, 0.0, pi, i);
					}
					else if (iFlNoForCopy != -1) {
						char[] szField = (char[]) vRecord.get(iFlNoForCopy);
						// A count that does not parse or is below 1 becomes 1.
						try {
							iCopy = CMyUtil.parseIntFormCharArray(szField);
						}
						catch (NumberFormatException e) {
							iCopy = 1;
						}
						if (iCopy < 1) {
							iCopy = 1;
						}
					}
					// Each copy takes a label slot. Example: a 4-slot grid and records with 3 and
					// 2 copies give page 1 (records 0–1, copies 0 to 0) and page 2 (record 1, copy
					// 1 to 1).
					for (int j = 0; j < iCopy; j++) {
						//ラベルが埋まったか最後のコピーならページを追加
						if (++iNumLabel == iNumOfLabel || (i == m_vFilledData.size() - 1 && j == iCopy - 1)) {
							addPage(this, ppJob2Page, m_vPages, iFormIndex, iCopyStartRecord, j, 3, ri.iNumOfItemArea,
									pi);
							// A new page object is needed here only for multi-copy records;
							// otherwise the next record's first pass prepares it.
							if (iCopy > 1) {
								iFormIndex = getForm2(vRecord, iFormIndex, ri, ppJob2Page, pi);
							}
							iNumLabel = 0;
							// Mid-record pages restart on the same record at the next copy;
							// addPage leaves the start to this code for this page-feed reason.
							if (j < iCopy - 1) {
								pi.iIndexStartRecord = i;
								iCopyStartRecord = j + 1;
								pi.iNumRecordProcessed = 1;
							}
							else if (j == iCopy - 1) {
								pi.iIndexStartRecord = i + 1;
								iCopyStartRecord = 0;
								pi.iNumRecordProcessed = 0;
							}
						}
					}
				}
			}
			else {
				//明細スロット単位・キーブレイク改ページ
				pi.iNumRecordProcessed++;
				// Slot mode: each record is one detail line.
				addRecord(ppJob2Page, ri, 0, -1, 0.0, pi, i);
				// Records per page; 0 means one record per page.
				int iMax = m_ppDDV3.getForm(iFormIndex).getMaxNumAvSlot();
				if (iMax == 0) {
					iMax = 1;
				}
				ArrayList vRec = null;
				// Null at the last record; the checks below test for that first.
				if (i != m_vFilledData.size() - 1) {
					vRec = (ArrayList) m_vFilledData.get(i + 1);
				}
				// In modes 1 and 11 a next record that selects another form starts a new page.
				boolean blLinkForm = (m_ppEnv.m_iFormSelectMode == 1 || m_ppEnv.m_iFormSelectMode == 11)
						&& vRec != null && getForm(vRec, ri.blChangeForm) != iFormIndex;
				// Field (setting − 2) is 0-based. Example: a setting of 2 compares field 0.
				blKeyBreak = false;
				if (ri.iPageBreakFieldID >= 2 && i != m_vFilledData.size() - 1) {
					int iTargetFieldID = ri.iPageBreakFieldID - 2;
					char[] szField = (char[]) vRec.get(iTargetFieldID);
					blKeyBreak = !CMyUtil.comparOfCharArrays(szField, (char[]) vRecord.get(iTargetFieldID));
				}
				// The page-feed reason records which condition closed the page, with the key break
				// taking precedence.
				if (blKeyBreak || blLinkForm || pi.iNumRecordProcessed == iMax || i == m_vFilledData.size() - 1) {
					addPage(this, ppJob2Page, m_vPages, iFormIndex, 0, 0,
							blKeyBreak ? 1 : blLinkForm ? 4 : i == m_vFilledData.size() - 1 ? 72 : 2, ri.iNumOfItemArea,
							pi);
					// In form-select modes 2 and 3 a key break returns to the base form, while
					// other page ends pick the next form.
					ri.blChangeForm = !blKeyBreak;
				}
			}
		}

		// The number of pages built.
		return m_vPages.size();
	}
	private void OutputFFInfo(int iPage, int iFFReason, int iCopyStartRecord, int iCopyEndRecord,
			CPageInfo pi, int iFormIndex) {
	}

	/**
	 * Adds the page-total line only when one is due and clears the flag, so it appears at most
	 * once per page.
	 */
	private void addRecordPageTotal(CPPStdPrintSysJob2Page[] ppJob2Page, CReportInfo ri,
			CPageInfo pi, int iRecordIndex) {
		if (pi.iExistPageTotal > 0) {
			addRecord(ppJob2Page, ri, 0x0d, -1, ri.dFooterHeight[4], pi, iRecordIndex);
			pi.iExistPageTotal = 0;
		}
	}
	/**
	 * Adds one line record per item area for record iRecordIndex and advances the page cursor.
	 */
	private void addRecord(CPPStdPrintSysJob2Page[] ppJob2Page, CReportInfo ri, int iType,
			int iBreakNo, double dLineHeight, CPageInfo pi, int iRecordIndex) {
		for (int i = 0; i < ri.iNumOfItemArea; i++) {

			// With totals off, lines beyond an area's usable count are not stored; with totals on,
			// every line is stored.
			if (pi.iNumOfLine <= ri.iLine[i] ||
					ri.blTotalFunc) {
				CPPStdPrintSysJobRecord ppJobRecord = new CPPStdPrintSysJobRecord();

				ppJobRecord.iType = iType;
				ppJobRecord.iBreakNo = iBreakNo;
				ppJobRecord.iOrgRecordIndex = iRecordIndex;

				// With totals on, the caller's height is used; otherwise the area's fixed line
				// height.
				if (ri.blTotalFunc) {
					ppJobRecord.dLineHeight = dLineHeight;
				}
				else {
					ppJobRecord.dLineHeight = ri.dItemLineHeight[i];
				}

				// Geometry comes from the form set by getForm2, so that call must precede this
				// one.
				CPPDDV3Form f = m_ppDDV3.getForm(m_iFormIndex);
				if (f.getNumOfItemArea() > 0) {
					CPPDDV3FormObjItemArea itemarea = f.getObjItemArea(i);
					// Integer arithmetic runs before the conversion to double. Example: pitch 100
					// gives 144000/254 = 566.
					double dPitch = itemarea.m_iConnectPitch * 1440 / 254;
					double dCurrentPos = 0.0;
					// With totals on, the cursor position within a block is the position modulo
					// the block height.
					if (ri.blTotalFunc) {
						dCurrentPos = pi.dCurrentPos;
						if (ri.dBaseAreaHeight > 0.0)
							dCurrentPos = pi.dCurrentPos % ri.dBaseAreaHeight;
					}
					else {
						pi.iConnectPos = (pi.iNumOfLine - 1) / itemarea.m_sNumMaxLine;
						dCurrentPos = ppJobRecord.dLineHeight
								* ((pi.iNumOfLine - 1) % itemarea.m_sNumMaxLine);
					}

					// Item direction 0 stacks lines vertically; the area direction decides whether
					// blocks advance down or across.
					if (itemarea.getItemDir() == 0) {
						if (itemarea.getAreaDir() == 0) {
							ppJobRecord.rectRecord.x = itemarea.m_iBoxLeft;
							ppJobRecord.rectRecord.y =
									(int) (itemarea.m_iBoxTop + dCurrentPos + dPitch * pi.iConnectPos);
						}
						else {
							ppJobRecord.rectRecord.x =
									(int) (itemarea.m_iBoxLeft + dPitch * pi.iConnectPos);
							ppJobRecord.rectRecord.y = (int) (itemarea.m_iBoxTop + dCurrentPos);
						}
						ppJobRecord.rectRecord.width = itemarea.m_iBoxRight - itemarea.m_iBoxLeft;
						ppJobRecord.rectRecord.height = (int) (ppJobRecord.dLineHeight);
					}
					else {
						// The other item direction lays lines side by side, so the line height
						// becomes the width.
						if (itemarea.getAreaDir() == 0) {
							ppJobRecord.rectRecord.x = (int) (itemarea.m_iBoxLeft + dCurrentPos);
							ppJobRecord.rectRecord.y =
									(int) (itemarea.m_iBoxTop + dPitch * pi.iConnectPos);
						}
						else {
							ppJobRecord.rectRecord.x =
									(int) (itemarea.m_iBoxLeft + dCurrentPos + dPitch
											* pi.iConnectPos);
							ppJobRecord.rectRecord.y = itemarea.m_iBoxTop;
						}
						ppJobRecord.rectRecord.width = (int) (ppJobRecord.dLineHeight);
						ppJobRecord.rectRecord.height = itemarea.m_iBoxBottom - itemarea.m_iBoxTop;
					}

				} else {
					ppJobRecord.rectRecord.x = 0;
					ppJobRecord.rectRecord.y = 0;
					ppJobRecord.rectRecord.width = 1;
					ppJobRecord.rectRecord.height = 1;
				}
				// Without item areas the line is not stored, but the cursor still advances.
				if (ppJob2Page[0].m_job2IAs != null) {
					ppJob2Page[0].m_job2IAs[i].m_vRecords.add(ppJobRecord);
				}
				
				pi.dCurrentPos += dLineHeight;
			}
		}
		// Both branches advance the line counter by one.
		if (ri.blTotalFunc) {
			pi.iNumOfLine++;
		}
		else {
			pi.iNumOfLine++;
		}
	}

	private void addPage(CPPStdPrintSysJob2 ppJob2, CPPStdPrintSysJob2Page[] ppJob2Page, ArrayList vPages,
			int iFormIndex,
			int iCopyStartRecord,
			int iCopyEndRecord,
			int iFFReason, int iNumOfItemArea,
			CPageInfo pi) {

		// Closes the current page object, links it to the job and appends it.
		ppJob2Page[0].m_ppJob = ppJob2;

		// Links each item area to its page and gives it its position index within the page.
		if (ppJob2Page[0].m_job2IAs != null) {
			for (int i = 0; i < iNumOfItemArea; i++) {
				ppJob2Page[0].m_job2IAs[i].m_ppJob2Page = ppJob2Page[0];
				ppJob2Page[0].m_job2IAs[i].m_iItemAreaIndex = i;//該ページの何番目の明細範囲か
			}
		}
		// The range covers the records processed on this page; with none processed, it collapses
		// to the start record.
		ppJob2Page[0].m_iIndexStartRecord = pi.iIndexStartRecord;
		if (pi.iNumRecordProcessed > 0) {
			ppJob2Page[0].m_iIndexEndRecord = pi.iIndexStartRecord + pi.iNumRecordProcessed - 1;
		}
		else {
			ppJob2Page[0].m_iIndexEndRecord = pi.iIndexStartRecord;
		}

		//集計機能使用時、明細のないページは集計行の元レコードから範囲を決める
		if (ppJob2.getPPDDV3().useTotalFunc() && (pi.iNumRecordProcessed == 0)) {
			// A header- or footer-only page takes its range from its first and last line's source
			// records. Example: only footer lines of record 7 give range 7 to 7.
			ArrayList vRecords = ppJob2Page[0].m_job2IAs[0].m_vRecords;

			int iStartOrgRecordIndex = ((CPPStdPrintSysJobRecord) vRecords.get(0)).iOrgRecordIndex;
			int iEndOrgRecordIndex = ((CPPStdPrintSysJobRecord) vRecords
					.get(vRecords.size() - 1)).iOrgRecordIndex;

			if (pi.iIndexStartRecord != iStartOrgRecordIndex) {
				ppJob2Page[0].m_iIndexStartRecord = iStartOrgRecordIndex;
			}
			if (pi.iIndexStartRecord != iEndOrgRecordIndex) {
				ppJob2Page[0].m_iIndexEndRecord = iEndOrgRecordIndex;
			}
		}
		
		// Later used by getPageIndex to skip pages without records.
		ppJob2Page[0].m_iNumRecordProcessed = pi.iNumRecordProcessed;
		ppJob2Page[0].m_iCopyStartRecord = iCopyStartRecord;
		ppJob2Page[0].m_iCopyEndRecord = iCopyEndRecord;
		ppJob2Page[0].m_iFormIndex = iFormIndex;
		ppJob2Page[0].m_iFFReason = iFFReason;
		vPages.add(ppJob2Page[0]);
		pi.blAddPage = true;
		//ラベル改ページ(3)では開始レコードを呼び出し側で設定する
		if (iFFReason != 3) {
			// Moves the start past this page's records, clamped to the last record. Example: start
			// 5 with 3 processed gives 8.
			pi.iIndexStartRecord += pi.iNumRecordProcessed;
			if (pi.iIndexStartRecord > m_vFilledData.size() - 1) {
				pi.iIndexStartRecord = m_vFilledData.size() - 1;
			}
			pi.iNumRecordProcessed = 0;
		}

		// Resets the cursor for the next page.
		pi.iConnectPos = 0;
		pi.dArea2 = 0.0;
		pi.dCurrentPos = 0.0;
		pi.iNumOfLine = 1;
	}

	private int getForm2(ArrayList vRecord, int iFormIndex, CReportInfo ri,
			CPPStdPrintSysJob2Page[] ppJob2Page, CPageInfo pi) {
		// Acts only once addPage has closed a page, so repeated calls reuse the same page object.
		if (pi.blAddPage) {
			// Label forms keep their form; only a new page object is made.
			if (!ri.blLabel) {
				int iOldFormIndex = iFormIndex;
				int iMax = -1;
				// iMax is computed but not used further.
				if (iFormIndex != -1) {
					iMax = m_ppDDV3.getForm(iFormIndex).getMaxNumAvSlot();
				}

				// Picks the form for the page from the given record; no matching form throws.
				iFormIndex = getForm(vRecord, ri.blChangeForm);

				if (iFormIndex == -1) {
					throw new RuntimeException("iFormIndex == -1");
				}

				m_iFormIndex = iFormIndex;

				//フォーム区域設定
				if (iFormIndex != iOldFormIndex) {
					// Metrics are recomputed only when the form changes.
					CPPDDV3Form f = m_ppDDV3.getForm(iFormIndex);
					ri.iNumOfItemArea = 0;
					ri.blExistItemArea = false;

					if (f.getNumOfItemArea() > 0) {
						ri.blExistItemArea = true;
						for (int i = 0; i < f.getNumOfItemArea(); i++) {

							ri.iNumOfItemArea++;
							CPPDDV3FormObjItemArea itemarea = f.getObjItemArea(i);

							//明細範囲の種別
							if ((itemarea.m_sOption & 0x80) == 0) {
								// Option bit 0x80 measures the area across instead of down.
								ri.dItemAreaHeight[i] = itemarea.m_iBoxBottom
										- itemarea.m_iBoxTop;
							}
							else {
								ri.dItemAreaHeight[i] = itemarea.m_iBoxRight
										- itemarea.m_iBoxLeft;
							}

							// Adds 2.0 to the measured extent before it is divided into lines.
							ri.dItemAreaHeight[i] += 2.0;
							// Connected blocks apply only with totals; each block is one area
							// height.
							if (ri.blTotalFunc && itemarea.m_sNumConnect > 0) {
								ri.iNumOfConnect = itemarea.m_sNumConnect + 1;
								ri.dBaseAreaHeight = ri.dItemAreaHeight[i];

								pi.dArea2 = ri.dBaseAreaHeight;
							}
							else {
								ri.iNumOfConnect = 0;
								ri.dBaseAreaHeight = 0.0;

								pi.dArea2 = 0.0;
							}

							// Example: a 1000-unit box with 10 lines gives 1002 and a line height
							// of 100.2.
							ri.dItemLineHeight[i] = ri.dItemAreaHeight[i]
									/ itemarea.m_sNumMaxLine;
							// Usable lines are capped at lines per block times the block count.
							// Example: 8 usable lines of 10 give an area of 801.6 plus a 0.0001
							// tolerance.
							ri.iLine[i] = itemarea.m_sNumUsePiece;
							if (itemarea.m_sNumMaxLine * (itemarea.m_sNumConnect + 1)
									< ri.iLine[i]) {
								ri.iLine[i] = itemarea.m_sNumMaxLine * (itemarea.m_sNumConnect + 1);
							}
							ri.dItemAreaHeight[i] = ri.dItemAreaHeight[i] * ri.iLine[i]
									/ itemarea.m_sNumMaxLine;
							ri.dItemAreaHeight[i] += 0.0001;

							//集計機能使用時は最初の明細範囲のみ使い、集計行の高さを求める
							if (ri.blTotalFunc) {
								// With totals, the header and footer heights are recomputed from
								// the first area only.
								ri.dSumOfTotalLineHeight = 0.0;

								for (int j = 0; j < NUM_OF_TOTAL; j++) {
									if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[j].fUse) {
										if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[j].fHeader) {
											if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[j].iHeaderHeight
													> 0) {

												// Scaled by 1440/2540 and capped at the area height.
												// Example: 500 gives 283.46. A height of 0 uses one
												// detail line.
												ri.dHeaderHeight[j] = m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[j].iHeaderHeight
														* 1440.0 / 25.4 / 100.0;
												if (ri.dHeaderHeight[j] > ri.dItemAreaHeight[0]) {
													ri.dHeaderHeight[j] = ri.dItemAreaHeight[0];
												}
											}
											else {
												ri.dHeaderHeight[j] = ri.dItemLineHeight[0];
											}

										}
										if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[j].fFooter) {
											if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[j].iFooterHeight
													> 0) {
												ri.dFooterHeight[j] = m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[j].iFooterHeight
														* 1440.0 / 25.4 / 100.0;
												if (ri.dFooterHeight[j] > ri.dItemAreaHeight[0]) {
													ri.dFooterHeight[j] = ri.dItemAreaHeight[0];
												}
											}
											else {
												ri.dFooterHeight[j] = ri.dItemLineHeight[0];
											}

										}
										// The footer sum includes every used level that has a
										// footer height.
										if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_fFooterPrint) {
											ri.dSumOfTotalLineHeight += ri.dFooterHeight[j];
										}
									}
								}

								// The page-total footer height goes to index 4 and, in
								// footer-print mode, is added to the sum.
								if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_fUsePageTotal) {
									if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[4].fFooter) {
										if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[4].iFooterHeight
												> 0) {
											ri.dFooterHeight[4] = m_ppDDV3.m_ddv3FormFileHeader.m_total.m_totaldef[4].iFooterHeight
													* 1440.0 / 25.4 / 100.0;
											if (ri.dFooterHeight[4] > ri.dItemAreaHeight[0]) {
												ri.dFooterHeight[4] = ri.dItemAreaHeight[0];
											}
										}
										else {
											ri.dFooterHeight[4] = ri.dItemLineHeight[0];
										}
									}
									if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_fFooterPrint) {
										ri.dSumOfTotalLineHeight += ri.dFooterHeight[4];
									}
								}
								// Only the first item area is used with totals.
								break;
							}
						}
					}
					else if (m_ppDDV3.m_ddv3FormFileHeader.m_total.m_fUseTotalFunc) {
						// A form without item areas gets a one-unit dummy area and zero total
						// heights, so the fit checks still work.
						ri.iNumOfItemArea = 1;
						ri.dItemAreaHeight[0] = 1.0001;
						ri.dItemLineHeight[0] = 1.0;
						for (int j = 0; j < NUM_OF_TOTAL; j++) {
							ri.dHeaderHeight[j] = 0.0;
							ri.dFooterHeight[j] = 0.0;
						}
						ri.dSumOfTotalLineHeight = 0.0;
					}
				}
				// In modes 2 and 3, pages after this one use the next form.
				if (m_ppEnv.m_iFormSelectMode == 2 || m_ppEnv.m_iFormSelectMode == 3) {
					ri.blChangeForm = true;
				}

				// Resets the block end for connected areas.
				if (ri.blTotalFunc && ri.iNumOfConnect > 1) {
					pi.dArea2 = ri.dBaseAreaHeight;
				}
			}

			// A fresh page with one empty item area per area of the form.
			ppJob2Page[0] = new CPPStdPrintSysJob2Page();

			if ((ri.iNumOfItemArea > 0) && ri.blExistItemArea) {
				ppJob2Page[0].m_job2IAs =
						new CPPStdPrintSysJob2ItemArea[ri.iNumOfItemArea];
				for (int j = 0; j < ri.iNumOfItemArea; j++) {
					ppJob2Page[0].m_job2IAs[j] = new CPPStdPrintSysJob2ItemArea();
				}
			}
			else {
				ppJob2Page[0].m_job2IAs = null;
			}

			// Cleared so further calls before the next addPage keep this page.
			pi.blAddPage = false;
		}

		return iFormIndex;
	}
	/**
	 * 実行環境のフォーム選択モードに従ってフォームを選択する。
	 * @see jp.co.dalvalio.pp.CPPRuntimeEnv CPPRuntimeEnv
	 * @see jp.co.dalvalio.pp.def.CPPDDV3
	 * @param vRecord 現在のレコード
	 * @param blChangeForm 次のフォームに切り替えるか
	 * @return フォームの添字、見つからなければ-1
	 */
    private int getForm(ArrayList vRecord, boolean blChangeForm) {
		// Unknown modes or missing forms give -1.
		int iFormIndex = -1;

		// Mode 0 uses the base form when it exists.
		if (m_ppEnv.m_iFormSelectMode == 0) {//フォーム固定
			if (m_ppEnv.m_iBaseFormID >= 0
					&& m_ppEnv.m_iBaseFormID < m_ppDDV3.getNumOfForms()) {
				iFormIndex = m_ppEnv.m_iBaseFormID;
			}
			else {
				System.out.println("フォーム(" + m_ppEnv.m_iBaseFormID + ")が存在しません。");
			}
		}
		else if (m_ppEnv.m_iFormSelectMode == 1) {//フィールド値で選択
			// Mode 1 looks up the form by the value of a 0-based field.
			char[] szSearchID = (char[]) vRecord.get(m_ppEnv.m_iFormSelectFieldID);
			iFormIndex = m_ppDDV3.getForm(szSearchID);
		}
		else if ((m_ppEnv.m_iFormSelectMode == 2)
				|| (m_ppEnv.m_iFormSelectMode == 3)) {
			// Modes 2 and 3 use the base form, or the one after it when switching and it exists.
			if (m_ppEnv.m_iBaseFormID >= 0
					&& m_ppEnv.m_iBaseFormID < m_ppDDV3.getNumOfForms()) {
				iFormIndex = m_ppEnv.m_iBaseFormID;
				//切り替え時は次のフォーム
				if (blChangeForm) {
					if (((iFormIndex) + 1) < m_ppDDV3.getNumOfForms()) {
						iFormIndex = iFormIndex + 1;
					}
					else {
						System.out.println("次のフォーム(" + (m_ppEnv.m_iBaseFormID + 1)
								+ ")が存在しません。指定フォーム(" + m_ppEnv.m_iBaseFormID
								+ ")を使用します。");
					}
				}
			}
			else {
				System.out.println("フォーム(" + m_ppEnv.m_iBaseFormID + ")が存在しません。");
			}
		}
		else if (m_ppEnv.m_iFormSelectMode == 11) {//フィールド値で選択、見つからなければ代替フォーム
			// Mode 11 looks up by field value and falls back to the base form.
			char[] szSearchID = (char[]) vRecord.get(m_ppEnv.m_iFormSelectFieldID);
			iFormIndex = m_ppDDV3.getForm(szSearchID);
			if (iFormIndex == -1) {
				if (m_ppEnv.m_iBaseFormID >= 0 && m_ppEnv.m_iBaseFormID < m_ppDDV3.getNumOfForms()) {
					iFormIndex = m_ppEnv.m_iBaseFormID;
					System.out.println("代替フォーム(" + m_ppEnv.m_iBaseFormID
							+ ")を使用します");
				}
				else {
					System.out.println("代替フォーム(" + m_ppEnv.m_iBaseFormID
							+ ")が存在しません。");
				}
			}
		}
		return iFormIndex;
	}
	/**
	 * キーワードの Unicode 表記を SJIS 表記に置き換える。
	 */
	private char[] convertUniIntoSJIS(char[] szBuf) {
		// Four keyword replacements in sequence; each step's output feeds the next.
		szBuf = CMyUtil.replaceOfCharArray(
				szBuf, CPPStdPrintSysExpEvaluator.DEFKEYWORD_TOTALPAGE_UNICODE, CPPStdPrintSysExpEvaluator.DEFKEYWORD_TOTALPAGE_SMALL_SJIS);
		szBuf = CMyUtil.replaceOfCharArray(
				szBuf, CPPStdPrintSysExpEvaluator.DEFKEYWORD_PAGE_UNICODE, CPPStdPrintSysExpEvaluator.DEFKEYWORD_PAGE_SMALL_SJIS);
		szBuf = CMyUtil.replaceOfCharArray(
				szBuf, CPPStdPrintSysExpEvaluator.DEFKEYWORD_TOTALNUM_UNICODE, CPPStdPrintSysExpEvaluator.DEFKEYWORD_TOTALNUM_SJIS);
		szBuf = CMyUtil.replaceOfCharArray(szBuf, CPPStdPrintSysExpEvaluator.DEFKEYWORD_SUM_UNICODE, CPPStdPrintSysExpEvaluator.DEFKEYWORD_SUM_SJIS);
		return szBuf;
	}
	/**
	 * Becomes null after rasterlizeJob.
	 */
	public ArrayList getM_vFilledData() {
		return m_vFilledData;
	}
	public void setM_vFilledData(ArrayList m_vFilledData) {
		this.m_vFilledData = m_vFilledData;
	}
	
	/**
	 * Returns the page count, not a page size.
	 */
	int getPageSize() {
		if (this.m_vPages == null) {
			return 0;
		}
		return this.m_vPages.size();
	}
	/**
	 * Returns the live page list, not a copy.
	 */
	public ArrayList getDrawData() {
		if (this.m_vPages == null) {
			throw new RuntimeException("ジョブがありません。");
		}
		else {
			return this.m_vPages;
		}
	}
	
	 /** 
	 *評価実行部で一部の参照を行うプロパティ群への参照ポイント。
	 */
	public CPPPropertiesEnv getPropertiesEnv(){
		// Used by the evaluator for property lookups.
		return this.m_ppEnv.m_pppropertiesenv;
	}
	 public String getSzWordFolder() {
		return szWordFolder;
	}
	public void setSzWordFolder(String szWordFolder) {
		this.szWordFolder = szWordFolder;
	}
	 public void setFirstUseFormIndexNo(int m_iFirstUseFormIndexNo){
		this.m_iFirstUseFormIndexNo = m_iFirstUseFormIndexNo;
	 }
	 /**
	  * 最初に使用するフォーム Noを返却
	  */
	 public int getFirstUseFormIndexNo(){
		// Set by preprocessJob2 to the form of the first record.
		return this.m_iFirstUseFormIndexNo;
	 }
}
