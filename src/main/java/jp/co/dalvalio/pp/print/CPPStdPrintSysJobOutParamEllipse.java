/*
 * Holds ellipse drawing parameters: the inherited start and end coordinates plus a pen and brush
 * created per instance and changed through their getters.
 */
package jp.co.dalvalio.pp.print;

public class CPPStdPrintSysJobOutParamEllipse extends CPPStdPrintSysJobOutParam {
	
	CPPStdPrintSysDataPen m_pendef = new CPPStdPrintSysDataPen();
	CPPStdPrintSysDataBrush m_brushdef = new CPPStdPrintSysDataBrush();
	
	public CPPStdPrintSysJobOutParamEllipse() {
		
	}
	
	public CPPStdPrintSysDataPen getPendef() {
		return m_pendef;
	}
	
	public CPPStdPrintSysDataBrush getBrushdef() {
		return m_brushdef;
	}
	
	

}
