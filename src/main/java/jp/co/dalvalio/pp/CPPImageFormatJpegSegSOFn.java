/*
 * Reads only the frame height and width from an SOFn payload; create returns null for a null or
 * short array or on a read failure.
 */
package jp.co.dalvalio.pp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * SOFn(フレーム開始)セグメント。ペイロード(マーカーとセグメント長を除く)の
 * P(1) Y(2) X(2) Nf(1) から画像の寸法を読む。続く Nf 個の成分は読まない。
 */
class CPPImageFormatJpegSegSOFn{
	int m_iN;
	/** 高さ(Y) */
	int m_iNumOfLines;
	/** 幅(X) */
	int m_iNumOfSamplesPerLine;

	static CPPImageFormatJpegSegSOFn create(int iN, byte[] byaSrc){
		// Six bytes cover P, Y, X and Nf; anything shorter cannot hold both dimensions, so null is
		// returned before parsing.
		if(byaSrc==null||byaSrc.length<6){ return null; }
		CPPImageFormatJpegSegSOFn segSOFn=new CPPImageFormatJpegSegSOFn();
		segSOFn.m_iN=iN;
		try{
			DataInputStream dis=new DataInputStream(new ByteArrayInputStream(byaSrc));
			// Skip the one-byte precision P; the dimensions follow as big-endian unsigned 16-bit
			// values, height first.
			dis.skipBytes(1);
			segSOFn.m_iNumOfLines=dis.readUnsignedShort();
			segSOFn.m_iNumOfSamplesPerLine=dis.readUnsignedShort();
			dis.close();
		}
		catch(IOException e_io){ return null; }
		return segSOFn;
	}
}
