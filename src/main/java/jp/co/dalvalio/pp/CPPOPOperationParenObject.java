/*
 * Maps ( or ) to its parenthesis number so the parser can tell opening from closing; any other
 * character throws RuntimeException.
 */
package jp.co.dalvalio.pp;

import static jp.co.dalvalio.pp.CPPOPOperationValue.*;

/**
*	CPPOPOperationParenObject(括弧 ( ))
*/
class CPPOPOperationParenObject
{
	/**
	 * 番号（20:( 21:)）
	 */
	private int m_iOpNo;

	CPPOPOperationParenObject(char cOp)
	{
		switch(cOp)
		{
			case cLPARENTHESIS:	m_iOpNo = iLParenthesis;	break;
			case cRPARENTHESIS:	m_iOpNo = iRParenthesis;	break;
			default:
				throw new RuntimeException("演算式の記述に不正があります。: 括弧ではない " + cOp);
		}
	}

	int getOpNo()
	{
		return(m_iOpNo);
	}
}
