/*
 * Validates a runtime parameter set before any work starts. checkPara runs a fixed sequence of
 * field checks. Each check returns 0 when the value is acceptable. Otherwise it throws a
 * CPPFPException whose numeric code identifies the field and the kind of failure. Some checks run
 * only when another field selects them, and several checks test whether a path exists on disk. The
 * other static checks here follow the same return-0-or-throw rule and can be called on their own.
 */
package jp.co.dalvalio.pp.pdf;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 *	バリューチェッククラス
 */
class CPPFPCheck{

	/**
	 *	ランタイムパラメータチェックメソッド
	 *	[CPPFPRuntimeParamsクラスの変数を各々メソッドにてチェック]
	 *	@param CPara	ランタイムパラメータ
	 *	@return 正常ステータス値（0）
	 *	@throws CPPFPException
	 */
	static int checkPara(CPPFPRuntimeParams CPara) throws CPPFPException{

		// Validation stops at the first failing check, so when several fields are bad the caller
		// sees the code of the earliest one in this sequence; reordering these calls changes which
		// code is reported.
		try{
			checkEncryptionLV(CPara.m_bEncryptionLV);
			checkPrintPermissioin(CPara.m_bPrintPermission);
			checkChangePermission(CPara.m_bChangePermission);
			checkCopyPermission(CPara.m_bCopyPermission);
			checkOutputStyle(CPara.m_bOutputStyle);
			checkDefFile(CPara.m_szDefFileName);
			checkDataType(CPara.m_iDataType);
			// The data file is validated only for a nonzero data type; with type 0 an empty or
			// missing name passes.
			if(CPara.m_iDataType != 0){checkDataFileName(CPara.m_szDataFileName);}
			checkSelectForm(CPara.m_iSelectForm);
			checkFormSetMode(CPara.m_iFormSetMode);
			// The form link item is checked only when form set mode is exactly 1.
			if(CPara.m_iFormSetMode ==1){checkFormLinkItem(CPara.m_iFormLinkItem);}
			checkKeyBreak(CPara.m_iKeyBreak);
			checkAdjustX(CPara.m_dAdjustX);
			checkAdjustY(CPara.m_dAdjustY);
			checkMagnification(CPara.m_iMagnification);
			checkNumPage(CPara.m_iNumPage);
			checkStartLabel(CPara.m_iStartLabel);
			// A PDF file name is required only for output style 0, but the byte stream on the next
			// line is checked for every style.
			if(CPara.m_bOutputStyle == 0){checkPDFFileName(CPara.m_szPDFFileName);}
			checkBAOS(CPara.m_baos);
			checkDefDatStrage(CPara.m_szDefDatStrage);
			checkVSign(CPara.m_bVSign);
			// The three certificate paths are checked only when the signing flag is 1, in PKCS12,
			// X509i, X509 order.
			if(CPara.m_bVSign == 1){
				checkVSignPKCS12FileName(CPara.m_szVSignPKCS12FileName);
				checkVSignX509iFileName(CPara.m_szVSignX509iFileName);
				checkVSignX509FileName(CPara.m_szVSignX509FileName);
			}
			checkPDFLog(CPara.m_iPDFLog);
		}catch(CPPFPException e){
			throw e;
		}
		
		return  0;
	}


	/**
	*	暗号化レベルチェックメソッド
	*	@param bValue 
	*	@return 0
	*	@throws CPPFPException
	*/
	static int checkEncryptionLV(byte bValue) throws CPPFPException{
		// Only 0, 1 and 2 are accepted; for example 3 throws 800.
		if (bValue != 0 && bValue != 1 && bValue !=2){
			throw new CPPFPException(800);
		}
		return 0;
	}

	static int checkOwnerPassword(String szValue) throws CPPFPException{
		// Length is tested before characters, so a 21-character alphanumeric string fails with
		// 806; an empty string passes both tests, and null throws NullPointerException here.
		if (szValue.length() > 20){
			throw new CPPFPException(806);
		}
		char[] cha_Value = szValue.toCharArray();
		for (int iCounter = 0; iCounter < szValue.length(); iCounter++){
			// Only ASCII digits and letters are allowed; "abc-1" fails at '-' with 807, and
			// full-width letters fail too.
			if ( ( 	( cha_Value[iCounter] >= '0' && cha_Value[iCounter] <= '9' ) ||
				( 	cha_Value[iCounter] >= 'A' && cha_Value[iCounter] <= 'Z' ) ||
				( 	cha_Value[iCounter] >= 'a' && cha_Value[iCounter] <= 'z' ))){
			}else{
				throw new CPPFPException(807);
			}
		}
		return 0;
	}

	static int checkUserPassword(String szValue) throws CPPFPException{
		// The same rules as the owner password apply here, with codes 811 and 812.
		if (szValue.length() > 20){
			throw new CPPFPException(811);
		}
		char[] cha_Value = szValue.toCharArray();
		for (int iCounter = 0; iCounter < szValue.length(); iCounter++){
			if ( ( 	( cha_Value[iCounter] >= '0' && cha_Value[iCounter] <= '9' ) ||
				( 	cha_Value[iCounter] >= 'A' && cha_Value[iCounter] <= 'Z' ) ||
				( 	cha_Value[iCounter] >= 'a' && cha_Value[iCounter] <= 'z' ))){
			}else{
				throw new CPPFPException(812);
			}
		}
		return 0;
	}

	static int checkPrintPermissioin(byte bValue) throws CPPFPException{
		if (bValue != 0 && bValue != 1){
			throw new CPPFPException(815);
		}
		return 0;
	}

	static int checkChangePermission(byte bValue) throws CPPFPException{
		if (bValue != 0 && bValue != 1){
			throw new CPPFPException(820);
		}
		return 0;
	}

	static int checkCopyPermission(byte bValue) throws CPPFPException{
		if (bValue != 0 && bValue != 1){
			throw new CPPFPException(825);
		}
		return 0;
	}

	static int checkOutputStyle(byte bValue) throws CPPFPException{
		if (bValue != 0 && bValue != 1){
			throw new CPPFPException(830);
		}
		return 0;
	}

	static int checkDefFile(String szValue) throws CPPFPException{
		// The empty string is rejected before the disk lookup; any existing path, including a
		// directory, passes.
		if (szValue.equals("") || new File(szValue).exists() == false){
			throw new CPPFPException(200);
		}
		return 0;
	}

	static int checkDataType(int iValue) throws CPPFPException{
		// Linear search of the supported-type table: a match breaks out, and reaching the last
		// index without a match throws 220; with an empty table the loop body never runs and 0 is
		// returned.
		for(int iCountDataType = 0; iCountDataType < CPPFPValue.iSupportDataType.length;iCountDataType++){
			if(iValue == CPPFPValue.iSupportDataType[iCountDataType]){break;}
			if((iCountDataType+1) == CPPFPValue.iSupportDataType.length){
				throw new CPPFPException(220);
			}
		}	
		return 0;
	}

	static int checkDataFileName(String szValue) throws CPPFPException{
		if (szValue.equals("") || (new File(szValue)).exists() == false){
			throw new CPPFPException(210);
		}
		return 0;
	}

	static int checkSelectForm(int iValue) throws CPPFPException{
		if (iValue < 0){
			throw new CPPFPException(410);
		}
		return 0;
	}

	static int checkFormSetMode(int iValue) throws CPPFPException{
		// Allowed modes are 0, 1, 2, 3 and 11; for example 4 throws 415.
		if (iValue != 0 && iValue != 1 && iValue != 2 && iValue != 3  && iValue != 11){
			throw new CPPFPException(415);
		}
		return 0;
	}

	static int checkFormLinkItem(int iValue) throws CPPFPException{
		if (iValue < 0 ){
			throw new CPPFPException(420);
		}
		return 0;
	}

	static int checkKeyBreak(int iValue) throws CPPFPException{
		if (iValue < 0){
			throw new CPPFPException(425);
		}
		return 0;
	}

	static int checkAdjustX(double dValue) throws CPPFPException{
		// The accepted range is -99.9 to 99.9 inclusive, with a separate code for each side; NaN
		// fails neither comparison and returns 0.
		if (dValue < (double)-99.9){
			throw new CPPFPException(10001);
		}
		if (dValue > (double)99.9){
			throw new CPPFPException(10002);
		}
		return 0;
	}

	static int checkAdjustY(double dValue) throws CPPFPException{
		if (dValue < (double)-99.9){
			throw new CPPFPException(10006);
		}
		if (dValue > (double)99.9){
			throw new CPPFPException(10007);
		}
		return 0;
	}

	static int checkMagnification(int iValue) throws CPPFPException{
		// Accepted range is 10 to 400 inclusive; 9 throws 441 and 401 throws 442.
		if (iValue < (int)10){
			throw new CPPFPException(441);
		}
		if (iValue > (int)400){
			throw new CPPFPException(442);
		}
		return 0;
	}

	static int checkNumPage(int iValue) throws CPPFPException{
		// Zero is rejected; only positive counts pass.
		if (iValue <= 0){
			throw new CPPFPException(445);
		}
		return 0;
	}

	static int checkStartLabel(int iValue) throws CPPFPException{
		if (iValue <= 0){
			throw new CPPFPException(450);
		}
		return 0;
	}

	static int checkPDFFileName(String szValue) throws CPPFPException{
		// Only emptiness is tested here; the name is not checked against the disk.
		if (szValue.equals("")){
			throw new CPPFPException(31);
		}
		return 0;
	}

	static int checkBAOS(ByteArrayOutputStream baosValue) throws CPPFPException{
		if (baosValue == null){
			throw new CPPFPException(32);
		}
		return 0;
	}

	static int checkDefDatStrage(String szValue) throws CPPFPException{
		// Unlike the definition file check, there is no separate empty-string test; only existence
		// decides.
		if (new File(szValue).exists() != true){
			throw new CPPFPException(470);
		}
		return 0;
	}

	static int checkVSign(byte bValue) throws CPPFPException{
		if (bValue != 0 && bValue != 1){
			throw new CPPFPException(960);
		}
		return 0;
	}

	static int checkVSignPKCS12FileName(String szValue) throws CPPFPException{
		// Null is tested before existence, giving 901 for null and 902 for a missing path; the two
		// X509 checks below have no null test.
		if (szValue == null){
			throw new CPPFPException(901);
		}
		if (new File(szValue).exists() != true){
			throw new CPPFPException(902);
		}
		return 0;
	}

	static int checkVSignX509iFileName(String szValue) throws CPPFPException{
		if (new File(szValue).exists() != true){
			throw new CPPFPException(910);
		}
		return 0;
	}

	static int checkVSignX509FileName(String szValue) throws CPPFPException{
		if (new File(szValue).exists() != true){
			throw new CPPFPException(920);
		}
		return 0;
	}


	static int checkPDFLog(int iValue) throws CPPFPException{
		// Allowed values are 0, 1, 99, 100, 101 and 199; for example 2 throws 845.
		if (iValue != 0 && iValue != 1 && iValue != 99 && iValue != 100 && iValue != 101 && iValue != 199){
			throw new CPPFPException(845);
		}
		return 0;
	}

	static int checkUseRuntimeParamsInDefFile(int iValue) throws CPPFPException{
		if (iValue != 0 && iValue != 1){
			throw new CPPFPException(475);
		}
		return  0;
	}

	static int checkFieldConversion(int iValue) throws CPPFPException{
		if (iValue != 0 && iValue != 1){
			throw new CPPFPException(480);
		}
		return  0;
	}

	static int checkDatFileDelMode(int iValue) throws CPPFPException{
		if (iValue != 0 && iValue != 1){
			throw new CPPFPException(481);
		}
		return  0;
	}

	static int checkFontSizeMagnification(int iValue) throws CPPFPException{
		// Accepted range is 80 to 120 inclusive; anything outside throws 485.
		if (iValue < (int)80 || iValue > (int)120){
			throw new CPPFPException(485);
		}
		return  0;
	}



}
