/*
 * Holds the field referenced by an [n] operand, stored zero-based.
 */
package jp.co.dalvalio.pp;

/**
*	CPPOPOperationOperand(演算対象：項目番号 [n])
*/
class CPPOPOperationOperand
{
	/**
	 * 項目のインデックス（0 から）
	 */
	private int m_iFieldNo;

	/**
	 * @param iFieldNo 演算式に書かれた項目番号（1 から）
	 */
	CPPOPOperationOperand(int iFieldNo)
	{
		// [1] becomes index 0; [0] would give -1.
		m_iFieldNo = iFieldNo - 1;
	}

	/**
	 * レコード内の項目インデックス（0 から）の取得
	 */
	int getFieldNo()
	{
		return(m_iFieldNo);
	}
}
