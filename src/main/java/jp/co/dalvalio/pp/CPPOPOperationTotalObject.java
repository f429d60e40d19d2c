package jp.co.dalvalio.pp;

import static jp.co.dalvalio.pp.CPPOPOperationValue.*;

/**
*	CPPOPOperationTotalObject(集計記号 集 / 総)
*/
class CPPOPOperationTotalObject
{
	/**
	 * 番号（30:集 31:総）
	 */
	private int m_iOpNo;

	CPPOPOperationTotalObject(char cOp)
	{
		m_iOpNo = (cOp == '総') ? iAllTotal : iTotal;
	}
}
