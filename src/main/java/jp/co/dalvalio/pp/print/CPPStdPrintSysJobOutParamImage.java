/*
 * Holds image drawing parameters: inherited coordinates plus raw bytes, size, adjustment offsets,
 * option arrays and two codes. Only the data and the two option arrays have accessors here.
 */
package jp.co.dalvalio.pp.print;

public class CPPStdPrintSysJobOutParamImage extends CPPStdPrintSysJobOutParam {
	byte[] m_byaData;

	int m_iWidth;
	int m_iHeight;
	int m_iAdjustX;
	int m_iAdjustY;
	char[] m_szOption; // オプション情報（エンコードオプション）
	char[] m_szInternalOption; // 内部オプション（エンコードオプション）
	int m_iOption;
	int m_iType;

	public char[] getOption() {
		return m_szOption;
	}

	public void setInternalOption(char[] m_szInternalOption) {
		this.m_szInternalOption = m_szInternalOption;
	}

	public char[] getInternalOption() {
		return m_szInternalOption;
	}

	public void setByaData(byte[] m_byaData) {
		this.m_byaData = m_byaData;
	}

	public byte[] getByaData() {
		return m_byaData;
	}

}
