/*
 * Maps | or & to its logic operator number; any other character throws RuntimeException.
 */
package jp.co.dalvalio.pp;

import static jp.co.dalvalio.pp.CPPOPOperationValue.*;

/**
*	CPPOPOperationLogicOperator(論理演算子 | &)
*/
class CPPOPOperationLogicOperator
{
	/**
	 * 演算子番号（13:| 14:&）
	 */
	private int m_iOpNo;

	CPPOPOperationLogicOperator(char cOp)
	{
		switch(cOp)
		{
			case cOR:	m_iOpNo = iOr;	break;
			case cAND:	m_iOpNo = iAnd;	break;
			default:
				throw new RuntimeException("演算式の記述に不正があります。: 論理演算子ではない " + cOp);
		}
	}

	int getOpNo()
	{
		return(m_iOpNo);
	}
}
