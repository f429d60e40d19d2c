package jp.co.dalvalio.pp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * SOFn(フレーム開始)セグメント。ペイロード(マーカーとセグメント長を除く)を解釈する。
 * P(1) Y(2) X(2) Nf(1) に続いて Nf 個の {C(1), H/V(1), Tq(1)}。
 */
class CPPImageFormatJpegSegSOFn{
	int m_iN;
	int m_iLength;
	int m_iP;
	/** 高さ(Y) */
	int m_iNumOfLines;
	/** 幅(X) */
	int m_iNumOfSamplesPerLine;
	int m_iNf;
	CPPImageFormatJpegSegSOFn_component[] m_components;

	class CPPImageFormatJpegSegSOFn_component{
		int m_iC;
		int m_iH;
		int m_iV;
		int m_iTq;
	}

	public String toString(){
		return new StringBuilder().append("SOF").append(m_iN).append(" P=").append(m_iP).append(" Y=").append(m_iNumOfLines).append(" X=").append(m_iNumOfSamplesPerLine).append(" Nf=").append(m_iNf).toString();
	}

	static CPPImageFormatJpegSegSOFn create(int iN, byte[] byaSrc){
		if(byaSrc==null||byaSrc.length<6){ return null; }
		CPPImageFormatJpegSegSOFn segSOFn=new CPPImageFormatJpegSegSOFn();
		segSOFn.m_iN=iN;
		segSOFn.m_iLength=byaSrc.length;
		try{
			DataInputStream dis=new DataInputStream(new ByteArrayInputStream(byaSrc));
			segSOFn.m_iP=dis.readUnsignedByte();
			segSOFn.m_iNumOfLines=dis.readUnsignedShort();
			segSOFn.m_iNumOfSamplesPerLine=dis.readUnsignedShort();
			segSOFn.m_iNf=dis.readUnsignedByte();
			// 成分が足りない場合は読めた分だけ保持する(寸法は取得済み)
			int iNum=Math.min(segSOFn.m_iNf, (byaSrc.length-6)/3);
			segSOFn.m_components=new CPPImageFormatJpegSegSOFn_component[iNum];
			for(int i=0;i<iNum;i++){
				CPPImageFormatJpegSegSOFn_component c=segSOFn.new CPPImageFormatJpegSegSOFn_component();
				c.m_iC=dis.readUnsignedByte();
				int iHV=dis.readUnsignedByte();
				c.m_iH=(0xf0&iHV)>>>4;
				c.m_iV=(0x0f&iHV);
				c.m_iTq=dis.readUnsignedByte();
				segSOFn.m_components[i]=c;
			}
			dis.close();
		}
		catch(IOException e_io){ return null; }
		return segSOFn;
	}
}
