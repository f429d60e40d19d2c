/*
 * Static checks for the fixed header values of an intermediate file; each method returns quietly
 * when the value is acceptable and otherwise throws CPPFPException with its own fixed code.
 */
package jp.co.dalvalio.pp.pdf;

/*****************************************************************************
					Name    :   COperationFixValueCheck.java
					Note    :   中間ファイルの固定値をチェックする（エラーコードは CDatFileV100 と同じ）
****************************************************************************/
class COperationFixValueCheck {

	// 中間ファイルID
	private static final String	ID						= "PrintPro for PDF";
	// フォームバージョンの最小値
	private static final int	FORMVERSION_MIN			= 400;

	// ＩＤチェック
	static void checkID(String szID) throws CPPFPException {
		// A null ID fails the same way as a mismatch, and the comparison is exact and case
		// sensitive.
		if (szID == null || !szID.equals(ID)) {
			throw new CPPFPException(9000);
		}
	}

	// フォームバージョンチェック
	static void checkFormVersion(int iFormVersion) throws CPPFPException {
		// Versions below 400 are rejected, and 400 itself passes.
		if (iFormVersion < FORMVERSION_MIN) {
			throw new CPPFPException(9005);
		}
	}

	// 種別チェック（0:フォーム習得 1:フォーム印刷 2:ページ）
	static void checkPageType(byte bPageType) throws CPPFPException {
		if (bPageType != 0 && bPageType != 1 && bPageType != 2) {
			throw new CPPFPException(9015);
		}
	}

	// オブジェクト数チェック
	static void checkTotalObject(int iTotalObject) throws CPPFPException {
		if (iTotalObject < 0) {
			throw new CPPFPException(9020);
		}
	}

	// オブジェクトＩＤチェック
	static void checkObjectID(byte bObjectID) throws CPPFPException {
		// Object IDs 1 to 4, 6 and 7 pass; 5 and every other value throw.
		switch (bObjectID) {
			case 1:
			case 2:
			case 3:
			case 4:
			case 6:
			case 7:
				return;
			default:
				throw new CPPFPException(9035);
		}
	}
}
