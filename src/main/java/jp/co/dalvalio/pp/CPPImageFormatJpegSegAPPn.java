/*
 * Holds one APPn segment's number and payload bytes; create returns null for a null payload or a
 * number outside 0 to 15.
 */
package jp.co.dalvalio.pp;

/**
 * APPn(アプリケーション)セグメント APP0..APP15。
 * 内容(JFIF, Exif, ICC, Adobe など)は解釈せず、バイト列のまま保持する。空のペイロードも受け付ける。
 */
class CPPImageFormatJpegSegAPPn{
	int m_iN;
	byte[] m_byaData;

	static CPPImageFormatJpegSegAPPn create(int iN, byte[] byaSrc){
		if(byaSrc==null){ return null; }
		if(iN<0||15<iN){ return null; }
		CPPImageFormatJpegSegAPPn segAPPn=new CPPImageFormatJpegSegAPPn();
		segAPPn.m_iN=iN;
		segAPPn.m_byaData=byaSrc;
		return segAPPn;
	}
}
