package jp.co.dalvalio.pp;

/**
 * APPn(アプリケーション)セグメント APP0..APP15。
 * 内容(JFIF, Exif, ICC, Adobe など)は解釈せず、バイト列のまま保持する。空のペイロードも受け付ける。
 */
class CPPImageFormatJpegSegAPPn{
	int m_iN;
	int m_iLength;
	byte[] m_byaData;

	public String toString(){
		return new StringBuilder().append("APP").append(m_iN).append(" ").append(m_iLength).toString();
	}

	static CPPImageFormatJpegSegAPPn create(int iN, byte[] byaSrc){
		if(byaSrc==null){ return null; }
		if(iN<0||15<iN){ return null; }
		CPPImageFormatJpegSegAPPn segAPPn=new CPPImageFormatJpegSegAPPn();
		segAPPn.m_iN=iN;
		segAPPn.m_iLength=byaSrc.length;
		segAPPn.m_byaData=byaSrc;
		return segAPPn;
	}
}
