/*
 * Holds rectangle drawing parameters: inherited coordinates, corner radii RX and RY, a corner
 * position byte, and a pen and brush created per instance.
 */
package jp.co.dalvalio.pp.print;

public class CPPStdPrintSysJobOutParamRectangle extends CPPStdPrintSysJobOutParam {
	
	int m_iRX;
	int m_iRY;
	byte m_byRoundPos;
	CPPStdPrintSysDataPen m_pendef = new CPPStdPrintSysDataPen();
	CPPStdPrintSysDataBrush m_brushdef = new CPPStdPrintSysDataBrush();
	
	public CPPStdPrintSysJobOutParamRectangle() {
	}
	
	/**
	 * Unlike the brush, the pen can be swapped for another object. Passing null makes getPendef
	 * return null.
	 */
	public void setPendef(CPPStdPrintSysDataPen pendef) {
		m_pendef = pendef;
	}

	public CPPStdPrintSysDataPen getPendef() {
		return m_pendef;
	}

	public CPPStdPrintSysDataBrush getBrushdef() {
		return m_brushdef;
	}
	
	public void setRoundPos(byte roundpos){
		m_byRoundPos = roundpos;
	}
	
	public byte getRoundPos(){
		return m_byRoundPos;
	}
	
	public void setRX(int rx){
		m_iRX = rx;
	}
	
	public int getRX(){
		return m_iRX;
	}

	public void setRY(int ry){
		m_iRY = ry;
	}
	
	public int getRY(){
		return m_iRY;
	}
	
}
