/*
 * Fills document info from the runtime parameters, with defaults for fields that are missing, then
 * decides whether to encrypt. Encryption is turned on by a chosen level, by any password, or by
 * any entry in the deny list.
 */
package jp.co.dalvalio.pp.pdf;

import com.brainsellers.pdf.PDF;

/*****************************************************************************
					Name    :   COperationSetSec.java
					Note    :   セキュリティ（暗号化・パスワード・権限）と文書情報を設定する
****************************************************************************/
class COperationSetSec {

	/**
	 * 最初のページの前に呼ぶ
	 * @param pdf PDF
	 * @param CPara 実行時パラメータ
	 * @param szPPFPVersion PrintPro for PDF のバージョン（作成アプリケーションに記す）
	 */
	void setSec(PDF pdf, CPPFPRuntimeParams CPara, String szPPFPVersion) {

		// 文書情報（タイトル・作成者が無い場合は既定値）
		String szTitle = CPara.getM_szPDFFileTitle();
		// An empty title also falls back to the default, but an empty author or subject is kept as
		// an empty string.
		if (szTitle == null || szTitle.equals("")) {
			szTitle = CPPFPRuntimeParams.szPDFFILETITLE_DEFAULT;
		}
		String szAuthor = CPara.getM_szPDFFileAuthor();
		if (szAuthor == null) {
			szAuthor = CPPFPRuntimeParams.szPDFFILEAUTHOR_DEFAULT;
		}
		String szSubject = CPara.getM_szPDFFileSubTitle();
		if (szSubject == null) {
			szSubject = "";
		}
		pdf.setDocumentInfo(szTitle, szAuthor, szSubject, "PrintPro for PDF " + szPPFPVersion);

		// 暗号化レベル（1:40bit 2:128bit）
		boolean blEncrypt = false;
		int iType = 0;
		// Type 0 is used for the lower level and also when only passwords or denied permissions
		// turn encryption on.
		if (CPara.getM_bEncryptionLV() == CPPFPRuntimeParams.bENCRYPTLV_40) {
			blEncrypt = true;
		} else if (CPara.getM_bEncryptionLV() == CPPFPRuntimeParams.bENCRYPTLV_128) {
			blEncrypt = true;
			iType = 1;
		}

		// パスワードの指定があれば暗号化する
		String szOwner = CPara.getM_szOwnerPassword() == null ? "" : CPara.getM_szOwnerPassword();
		String szUser = CPara.getM_szUserPassword() == null ? "" : CPara.getM_szUserPassword();
		if (!szOwner.equals("") || !szUser.equals("")) {
			blEncrypt = true;
		}

		// 権限（注釈は常に許可、禁止された印刷・変更・コピーを外す）
		int iPermission = 0x804 | 0x8 | 0x10 | 0x20;
		int[] iDeny = CPara.getiTextSecurity();
		for (int i = 0; i < iDeny.length; i++) {
			iPermission &= ~iDeny[i];
			blEncrypt = true;
		}

		if (blEncrypt) {
			// Null passwords were turned into empty strings above, so the library never receives
			// null for them.
			pdf.setEncryption(szUser, szOwner, iPermission, iType);
		}
	}
}
