/*
 * Holds line drawing parameters: inherited start and end coordinates, a per-instance pen, and four
 * arrowhead values whose getters and setters store values unchecked.
 */
package jp.co.dalvalio.pp.print;

public class CPPStdPrintSysJobOutParamLine extends CPPStdPrintSysJobOutParam {
	/**
	 * Created with the object and never replaced, so pen settings are made on this instance
	 * through getPendef.
	 */
	CPPStdPrintSysDataPen m_pendef = new CPPStdPrintSysDataPen();
	
	int m_iArrowDir;
	int m_iArrowType;
	int m_iArrowAngle;
	int m_iArrowLen;
	
	public CPPStdPrintSysJobOutParamLine() {
		
	}

	public int getM_iArrowDir() {
		return m_iArrowDir;
	}

	public void setM_iArrowDir(int arrowDir) {
		m_iArrowDir = arrowDir;
	}

	public int getM_iArrowType() {
		return m_iArrowType;
	}

	public void setM_iArrowType(int arrowType) {
		m_iArrowType = arrowType;
	}

	public int getM_iArrowAngle() {
		return m_iArrowAngle;
	}

	public void setM_iArrowAngle(int arrowAngle) {
		m_iArrowAngle = arrowAngle;
	}

	public int getM_iArrowLen() {
		return m_iArrowLen;
	}

	public void setM_iArrowLen(int arrowLen) {
		m_iArrowLen = arrowLen;
	}

	public CPPStdPrintSysDataPen getPendef() {
		return m_pendef;
	}
	
	
	
}
