/*
 * Loads a whole definition file into memory and cuts it, in order, into a header, a field table, a
 * form index table and a form data area, each handed to its own parser. The header is read first
 * because its version and counts fix the size and offset of every later section. After
 * construction the accessors read the header's totals settings, adjust values and counts, search
 * fields by type or name, and search forms by ID. Forms are assembled lazily: the first getForm
 * call builds one CPPDDV3Form per form index, all sharing the single field table and pairing index
 * i with data i.
 */
package jp.co.dalvalio.pp.def;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.CPPDDV3Exception;

/**
 * <pre>
 * 帳票定義ファイルを読み込み、ヘッダ・項目定義・フォームを保持するクラス。
 * </pre>
 */
public class CPPDDV3 {
	
	/**
	 * Copied from the header's version field during construction; it selects section record sizes,
	 * and 4 selects the wide-character field layout.
	 */
	int m_iDefFileVersion = 0;
	
	public String m_szFullPathFileName;
	public CPPDDV3FormFileHeader m_ddv3FormFileHeader;
	CPPDDV3Fields m_ddv3Fields;
	CPPDDV3FormIndexs m_ddv3FormIndexs;
	CPPDDV3FormDatas m_ddv3FormDatas;
	
	/**
	 * Lazily built cache that stays null until the first getForm(int) call and is not rebuilt
	 * afterwards.
	 */
	CPPDDV3Form[] m_formDefInstArray = null;

	public boolean useTotalFunc(){
		return m_ddv3FormFileHeader.m_total.m_fUseTotalFunc;
	}

	/**
	 * Accepts numbers 1 to 6 and maps them to slots 0 to 5 of the header's total definitions, so 3
	 * reads m_totaldef[2]; any other number throws a RuntimeException instead of returning false.
	 */
	public boolean useTotalFuncN(int iNumber){
		if((iNumber > 0) && (7 > iNumber)){
			int iIndex = iNumber - 1;
			return m_ddv3FormFileHeader.m_total.m_totaldef[iIndex].fUse;
		}else{
			throw new RuntimeException("内部で集計機能の指定に不正な番号が発生しています。");
		}
	}

	/**
	 * Accepts 1 to 5 only, returning the delimiter field number of slot n-1, so a request for 6
	 * yields -1 here.
	 */
	public int getTotalFuncNFieldIndex(int iTotalFuncN){
		if(iTotalFuncN >= 1 && 5 >= iTotalFuncN){
			return m_ddv3FormFileHeader.m_total.m_totaldef[iTotalFuncN - 1].sFlNoTotalDelimiter;
		}else{
			return -1;
		}
	}

	/**
	 * 集計機能の第５項目を帳票間での集計可否用項目として使用するか否か.
	 * @return
	 */
	public boolean useTotalFunc5AsPageTotal(){
		return m_ddv3FormFileHeader.m_total.m_fUsePageTotal;
	}

	/**
	 * 合計項目のみ出力かどうかフラグを返す。
	 * @return
	 */
	public boolean useNoPrintNormalLine(){
		return m_ddv3FormFileHeader.m_total.m_fNoItemPrint;
	}


	public int getNumOfFields() {
		return m_ddv3FormFileHeader.m_iNumFieldDef;
	}

	/**
	 * Same lookup as getTotalFuncNFieldIndex but over 1 to 6; out-of-range numbers give -1 rather
	 * than an exception.
	 */
	public int getFieldIndexTotalFuncN(int iTotalFuncN) {
		if( (iTotalFuncN > 0) && (7 > iTotalFuncN)){
			int iRet = m_ddv3FormFileHeader.m_total.m_totaldef[iTotalFuncN - 1].sFlNoTotalDelimiter;
			return iRet;
		}else{
			return -1;
		}
	}

	/**
	 * Linear search in form order using CMyUtil.comparToUpperOfCharArrays on each form's search
	 * ID; the first match wins. A null ID returns -1 silently, while a non-null ID with no match
	 * prints a message to standard output and returns -1.
	 */
	public int getForm(char[] szSearchID){
		if (szSearchID == null){
			return -1;
		}
		int iIndex = -1;
		for ( int i = 0;i < getNumOfForms();i++ ){
			CPPDDV3Form form = getForm( i );
			if(CMyUtil.comparToUpperOfCharArrays(form.m_index.m_szFormSearchID, szSearchID)){
				iIndex = i;
				break;
			}
		}
		if (iIndex == -1) {
			System.out.println("フォームが存在しません。(code:" + new String(szSearchID) + ")");
		}
		return iIndex;
	}

	public CPPDDV3Form getForm(int iIndex){
		
		// The first call builds every form at once from the parsed index and data arrays, so later
		// calls only read the cache.
		if (m_formDefInstArray == null) {
			m_formDefInstArray = new CPPDDV3Form[getNumOfForms()];
			for (int i = 0; i < getNumOfForms(); i++) {
				m_formDefInstArray[i] = new CPPDDV3Form();
				m_formDefInstArray[i].m_fields = m_ddv3Fields;
				m_formDefInstArray[i].m_index = m_ddv3FormIndexs.m_formindexs[i];
				m_formDefInstArray[i].m_data = m_ddv3FormDatas.m_formdatas[i];
			}
		}
		return m_formDefInstArray[iIndex];
	}

	public CPPDDV3Field getField(int iIndex){
		// An index at or past the end of the field table gives null.
		if(iIndex >= m_ddv3Fields.m_fields.length){
			return null;
		}
		return m_ddv3Fields.m_fields[iIndex];
	}

	/**
	 * 補正値
	 * @return
	 */
	public int[] getAdjust() {
		// Returns the file-wide adjust values as {x, y} in a new array on each call.
		int[] iaAdjust = new int[2];
		iaAdjust[0] = m_ddv3FormFileHeader.m_sAdjustX;
		iaAdjust[1] = m_ddv3FormFileHeader.m_sAdjustY;
		return iaAdjust;
	}

	/**
	 * 指定位置から後方へ、指定した種類の項目を検索する。
	 * @param iFieldType
	 * @param iIndexStart
	 * @return
	 */
	public int getFieldIndex(int iFieldType,int iIndexStart){
		// A negative start is treated as 0, and a start at or past the field count returns -1
		// before the loop; the search moves toward higher indexes and returns the first field
		// whose data type equals iFieldType.
		if(iIndexStart < 0){
			iIndexStart = 0;
		}
		if(getNumOfFields() <= iIndexStart){
			return -1;
		}
		int iFieldIndexFound = -1;
		CPPDDV3Field field = null;
		for (int i = iIndexStart; i < getNumOfFields(); i++) {
			field = getField(i);
			if (field.m_sDataType == iFieldType) {
				iFieldIndexFound = i;
				break;
			}
		}
		return iFieldIndexFound;
	}

	public int getFieldIndex(char[] szFieldName) {
		// A null or empty name returns -1; otherwise the first field whose friendly name matches
		// through CMyUtil.comparOfCharArrays wins.
		if (szFieldName == null || szFieldName.length == 0){
			return -1;
		}
		int iIndex = -1;
		for (int i = 0; i < getNumOfFields(); i++) {
			CPPDDV3Field f = getField(i);
			if (CMyUtil.comparOfCharArrays(f.m_szFriendlyName, szFieldName)) {
				iIndex = i;
				break;
			}
		}
		return iIndex;
	}

	public int getNumOfForms() {
		return m_ddv3FormFileHeader.m_iNumFormDef;
	}

	/**
	 * 
	 * @param szDataDefFilePath
	 * @param newFunc
	 * @throws CPPDDV3Exception
	 */
	public CPPDDV3(String szDataDefFilePath, CPPDDV3NewFuncParams newFunc) throws CPPDDV3Exception {

		if (szDataDefFilePath == null) {
			throw new CPPDDV3Exception("null pointer for ddv3-filename.");
		}
		int iFileSize = 0;
		File f = new File(szDataDefFilePath);
		if (!f.exists()) {
			throw new CPPDDV3Exception("Cannot find ddv3-file.");
		}
		if (f.length() > Integer.MAX_VALUE) {
			throw new CPPDDV3Exception("ddv3-file is too large.");
		}
		// The check above guarantees this cast keeps the full length, and the whole file is read
		// into one buffer of that size.
		iFileSize = (int) f.length();
		m_szFullPathFileName = f.getAbsolutePath();

		byte[] byaAll = new byte[iFileSize];
		try {
			FileInputStream fis = new FileInputStream(szDataDefFilePath);
			fis.read(byaAll);
			fis.close();
		} catch (IOException e_io) {
			throw new CPPDDV3Exception("cannot make FIS for ddv3-file.");
		}

		// Each block below copies one section out of byaAll only after checkRange confirms that
		// offset plus length fits the file, so a corrupt count or size raises CPPDDV3Exception
		// rather than an array copy error.
		byte[] bya = (byte[]) null;
		{
			// The first 20 bytes are parsed alone because the version they carry decides how large
			// the rest of the header is.
			checkRange(iFileSize, 0, 20);
			bya = new byte[20];
			System.arraycopy(byaAll, 0, bya, 0, 20);

			m_ddv3FormFileHeader = new CPPDDV3FormFileHeader(bya);
			
			m_iDefFileVersion = m_ddv3FormFileHeader.m_sDataDefVersion;
			int iFormFileHeaderSize = CPPDDV3FormFileHeader.getFormFileHeaderSize(m_iDefFileVersion);
			// newFunc learns the version here, before it is passed to the form data parser at the
			// end.
			newFunc.setDefFileVersion(m_iDefFileVersion);
			if (iFileSize < iFormFileHeaderSize) {
				throw new CPPDDV3Exception("cannot make FIS for ddv3-file.");
			}
			//20バイト（識別子と定義書バージョン）を除いたサイズ
			checkRange(iFileSize, 20, CPPDDV3FormFileHeader.getSizeOfNotInclucdeIDandFormVersion(m_iDefFileVersion));
			bya = new byte[CPPDDV3FormFileHeader.getSizeOfNotInclucdeIDandFormVersion(m_iDefFileVersion)];
			System.arraycopy(byaAll, 20, bya, 0, CPPDDV3FormFileHeader.getSizeOfNotInclucdeIDandFormVersion(m_iDefFileVersion));
			m_ddv3FormFileHeader.setFormFileHeaderBody(bya);
		}
		
		{
			// The field table starts at the header's m_iBinSize and spans record size times field
			// count, computed in long so the check cannot overflow; version 4 with 10 fields needs
			// 321 * 10 = 3210 bytes.
			checkRange(iFileSize, m_ddv3FormFileHeader.m_iBinSize,
					(long) CPPDDV3Field.getFieldSize(m_iDefFileVersion) * m_ddv3FormFileHeader.m_iNumFieldDef);
			bya = new byte[CPPDDV3Field.getFieldSize(m_iDefFileVersion) * m_ddv3FormFileHeader.m_iNumFieldDef];
			System.arraycopy(byaAll, m_ddv3FormFileHeader.m_iBinSize, bya, 0, CPPDDV3Field.getFieldSize(m_iDefFileVersion) * m_ddv3FormFileHeader.m_iNumFieldDef);
			m_ddv3Fields = new CPPDDV3Fields(bya, m_ddv3FormFileHeader.m_iNumFieldDef,m_iDefFileVersion);
		}

		{
			// The index table follows directly after the field table, so its offset adds the field
			// table's m_iBinSize to the header size.
			checkRange(iFileSize, (long) m_ddv3FormFileHeader.m_iBinSize + m_ddv3Fields.m_iBinSize,
					(long) CPPDDV3FormIndex.getIndexSize(m_iDefFileVersion) * m_ddv3FormFileHeader.m_iNumFormDef);
			bya = new byte[CPPDDV3FormIndex.getIndexSize(m_iDefFileVersion) * m_ddv3FormFileHeader.m_iNumFormDef];
			System.arraycopy(byaAll, m_ddv3FormFileHeader.m_iBinSize + m_ddv3Fields.m_iBinSize, bya, 0, CPPDDV3FormIndex.getIndexSize(m_iDefFileVersion) * m_ddv3FormFileHeader.m_iNumFormDef);
			m_ddv3FormIndexs = new CPPDDV3FormIndexs(bya, m_ddv3FormFileHeader.m_iNumFormDef,m_iDefFileVersion);
		}

		{
			// The form data area is every byte left after the three sections; a negative remainder
			// is rejected by checkRange.
			int iSizeAreaFormData = byaAll.length - (m_ddv3FormFileHeader.m_iBinSize + m_ddv3Fields.m_iBinSize + m_ddv3FormIndexs.m_iBinSize);
			checkRange(iFileSize, (long) m_ddv3FormFileHeader.m_iBinSize + m_ddv3Fields.m_iBinSize + m_ddv3FormIndexs.m_iBinSize, iSizeAreaFormData);
			bya = new byte[iSizeAreaFormData];
			System.arraycopy(byaAll, m_ddv3FormFileHeader.m_iBinSize + m_ddv3Fields.m_iBinSize + m_ddv3FormIndexs.m_iBinSize, bya, 0, iSizeAreaFormData);
			m_ddv3FormDatas = new CPPDDV3FormDatas(bya, m_ddv3FormIndexs,newFunc);
		}

	}



	public int getDefFileVersion() {
		return m_iDefFileVersion;
	}

	/**
	 * Rejects negative values and any span ending past the file, adding in long so the sum cannot
	 * wrap; for a 100-byte file, offset 80 with length 30 reaches 110 and throws.
	 */
	private static void checkRange(int iFileSize, long lOffset, long lLength) throws CPPDDV3Exception {
		if (lOffset < 0 || lLength < 0 || lOffset + lLength > iFileSize) {
			throw new CPPDDV3Exception("invalid ddv3-file.");
		}
	}


}
