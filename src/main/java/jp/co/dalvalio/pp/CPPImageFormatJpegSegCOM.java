package jp.co.dalvalio.pp;

/**
 * COM(コメント)セグメント。文字コードは規定されないのでバイト列のまま保持する。
 * 長さ0のコメントも正当。
 */
class CPPImageFormatJpegSegCOM{
	int m_iLength;
	byte[] m_byaComment;

	public String toString(){
		return new String(m_byaComment);
	}

	static CPPImageFormatJpegSegCOM create(byte[] byaSrc){
		if(byaSrc==null){ return null; }
		CPPImageFormatJpegSegCOM segCOM=new CPPImageFormatJpegSegCOM();
		segCOM.m_iLength=byaSrc.length;
		segCOM.m_byaComment=byaSrc;
		return segCOM;
	}
}
