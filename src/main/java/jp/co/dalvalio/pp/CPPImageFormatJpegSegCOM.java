/*
 * Wraps a COM segment's bytes unchanged; create returns null only for a null array, so an empty
 * comment still yields an object.
 */
package jp.co.dalvalio.pp;

/**
 * COM(コメント)セグメント。文字コードは規定されないのでバイト列のまま保持する。
 * 長さ0のコメントも正当。
 */
class CPPImageFormatJpegSegCOM{
	byte[] m_byaComment;

	static CPPImageFormatJpegSegCOM create(byte[] byaSrc){
		if(byaSrc==null){ return null; }
		CPPImageFormatJpegSegCOM segCOM=new CPPImageFormatJpegSegCOM();
		segCOM.m_byaComment=byaSrc;
		return segCOM;
	}
}
