/*
 * Holds the constants that the formula parser imports statically: the symbol characters and
 * strings it matches while tokenizing, and a set of integer codes, one for each operator or object
 * kind.
 */
package jp.co.dalvalio.pp;

public class CPPOPOperationValue {

	static final char cADDITION				= '+';
	static final char cSUBTRACTION			= '-';
	static final char cMULTIPLICATION		= '*';
	static final char cDIVISION				= '/';
	static final char cEAUAL				= '=';
	static final char cLCOMP				= '<';
	static final char cRCOMP				= '>';
	static final char cOR					= '|';
	static final char cAND					= '&';
	/**
	 * These are the two-character comparison spellings. divine builds them when it sees '<' or '>'
	 * followed by '>' or '='.
	 */
	static final String szABOVE				= ">=";
	static final String szFOLLOW			= "<=";
	static final String szDIFFER			= "<>";
	static final char cCOL					= ':';
	static final char cLPARENTHESIS			= '(';
	static final char cRPARENTHESIS			= ')';
	/**
	 * divine consumes one extra character after a '総' in the formula.
	 */
	static final String szTOTAL_SJIS		= "集";
	static final String szALLTOTAL_SJIS		= "総";
	static final String szTOTAL_UNICODE		= "TOTAL";
	static final String szALLTOTAL_UNICODE	= "SUM";
	static final char cSTRINGDELIMITER		= '"';

	/**
	 * The codes are grouped by kind: 1–4 for arithmetic, 10–19 for comparison and logic, 20–21 for
	 * parentheses and 30–31 for totals.
	 */
	static final int iAddition				= 1;
	static final int iSubtraction			= 2;
	static final int iMultiplication		= 3;
	static final int iDivision				= 4;
	static final int iEqual					= 10;
	static final int iLComp					= 11;
	static final int iRComp					= 12;
	static final int iOr					= 13;
	static final int iAnd					= 14;
	static final int iAbove					= 15;
	static final int iFollow				= 16;
	static final int iDiffer				= 17;
	static final int iCol					= 19;
	static final int iLParenthesis			= 20;
	static final int iRParenthesis			= 21;
	static final int iTotal					= 30;
	static final int iAllTotal				= 31;
}
