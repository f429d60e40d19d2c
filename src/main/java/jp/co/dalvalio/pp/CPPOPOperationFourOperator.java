/*
 * Maps one arithmetic operator character (+ - * /) to its operator number for getOpNo; any other
 * character throws RuntimeException.
 */
package jp.co.dalvalio.pp;

import static jp.co.dalvalio.pp.CPPOPOperationValue.*;

/**
*	CPPOPOperationFourOperator(四則演算子 + - * /)
*/
class CPPOPOperationFourOperator
{
	/**
	 * 演算子番号（1:+ 2:- 3:* 4:/）
	 */
	private int m_iOpNo;

	CPPOPOperationFourOperator(char cOp)
	{
		switch(cOp)
		{
			case cADDITION:			m_iOpNo = iAddition;		break;
			case cSUBTRACTION:		m_iOpNo = iSubtraction;		break;
			case cMULTIPLICATION:	m_iOpNo = iMultiplication;	break;
			case cDIVISION:			m_iOpNo = iDivision;		break;
			default:
				throw new RuntimeException("演算式の記述に不正があります。: 四則演算子ではない " + cOp);
		}
	}

	int getOpNo()
	{
		return(m_iOpNo);
	}
}
