/*
 * Turns a comparison operator token, either one character or a two-character string, into its
 * operator number from CPPOPOperationValue; any other token raises an unchecked RuntimeException
 * that names the offending text.
 */
package jp.co.dalvalio.pp;

import static jp.co.dalvalio.pp.CPPOPOperationValue.*;

/**
*	CPPOPOperationCompOperator(比較演算子 = < > : >= <= <>)
*/
class CPPOPOperationCompOperator
{
	/**
	 * 演算子番号（10:= 11:< 12:> 15:>= 16:<= 17:<> 19::）
	 */
	private int m_iOpNo;

	/**
	 * 1文字の比較演算子
	 */
	CPPOPOperationCompOperator(char cOp)
	{
		switch(cOp)
		{
			case cEAUAL:	m_iOpNo = iEqual;	break;
			case cLCOMP:	m_iOpNo = iLComp;	break;
			case cRCOMP:	m_iOpNo = iRComp;	break;
			case cCOL:		m_iOpNo = iCol;		break;
			default:
				// Unchecked, so the expression parser can raise it without declaring a throws
				// clause.
				throw new RuntimeException("演算式の記述に不正があります。: 比較演算子ではない " + cOp);
		}
	}

	/**
	 * 2文字の比較演算子
	 */
	CPPOPOperationCompOperator(String szOp)
	{
		if(szABOVE.equals(szOp))		m_iOpNo = iAbove;
		else if(szFOLLOW.equals(szOp))	m_iOpNo = iFollow;
		else if(szDIFFER.equals(szOp))	m_iOpNo = iDiffer;
		else throw new RuntimeException("演算式の記述に不正があります。: 比較演算子ではない " + szOp);
	}

	int getOpNo()
	{
		return(m_iOpNo);
	}
}
