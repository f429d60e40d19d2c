/*
 * Parses the arguments inside a substring function's braces into type, target field, start and
 * length, checking the argument count first.
 */
package jp.co.dalvalio.pp;

/**
*	CPPOPOperationLog(切出し関数 L{…} R{…} M{…})
*
*	引数は , 区切り。項目は [n] または n（1 から）、長さ・開始位置は Unicode 定義（版 4）では文字数、
*	それ以外はバイト数。
*	<pre>
*	L{[n],長さ}			左から 長さ 分
*	R{[n],長さ}			右から 長さ 分
*	M{[n],開始,長さ}	開始（1 から）から 長さ 分
*	</pre>
*/
class CPPOPOperationLog
{
	/**
	 * 切出し種別（0:L 1:R 2:M）
	 */
	private byte m_bLogType;
	/**
	 * 対象項目番号（1 から）
	 */
	private int m_iTargetFieldNo;
	/**
	 * 開始位置（1 から、M のみ）
	 */
	private int m_iStartLogNo;
	/**
	 * 長さ
	 */
	private int m_iEndLogNo;

	/**
	 * @param cLogType 'L' 'R' 'M'
	 * @param szParam { } の中の文字列
	 */
	CPPOPOperationLog(char cLogType, String szParam)
	{
		// For M{[2],3,4} this gives three parts, yielding target 2, start 3 and length 4.
		String[] szaParam = CMyUtil.split(szParam, ',');

		// Any letter other than L or R is treated as M, so it then needs three arguments.
		if(cLogType == 'L')			m_bLogType = 0;
		else if(cLogType == 'R')	m_bLogType = 1;
		else						m_bLogType = 2;

		// M のみ開始位置をとる
		if(szaParam.length != (m_bLogType == 2 ? 3 : 2))
		{
			throw new RuntimeException("演算式の記述に不正があります。: " + cLogType + "{" + szParam + "} の引数の数");
		}

		// Brackets are removed so [3] and 3 both give 3; a non-numeric part throws
		// NumberFormatException.
		m_iTargetFieldNo = Integer.parseInt(szaParam[0].replace("[", "").replace("]", ""));
		if(m_bLogType == 2)
		{
			m_iStartLogNo = Integer.parseInt(szaParam[1]);
		}
		// The length is always the last argument; for L and R the start stays 0.
		m_iEndLogNo = Integer.parseInt(szaParam[szaParam.length - 1]);
	}

	byte getLogType()
	{
		return(m_bLogType);
	}

	int getTargetFieldNo()
	{
		return(m_iTargetFieldNo);
	}

	int getStartLogNo()
	{
		return(m_iStartLogNo);
	}

	int getEndLogNo()
	{
		return(m_iEndLogNo);
	}
}
