package jp.co.dalvalio.pp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * SOS(スキャン開始)セグメント。ペイロード(マーカーとセグメント長を除く)を解釈する。
 * Ns(1) に続いて Ns 個の {Cs(1), Td/Ta(1)}、Ss(1) Se(1) Ah/Al(1)。
 */
class CPPImageFormatJpegSegSOS{
	int m_iLength;
	int m_iNs;
	CPPImageFormatJpegSegSOS_component[] m_components;
	int m_iSs;
	int m_iSe;
	int m_iAh;
	int m_iAl;

	class CPPImageFormatJpegSegSOS_component{
		int m_iCs;
		int m_iTd;
		int m_iTa;
	}

	public String toString(){
		return new StringBuilder().append("SOS Ns=").append(m_iNs).append(" Ss=").append(m_iSs).append(" Se=").append(m_iSe).append(" Ah=").append(m_iAh).append(" Al=").append(m_iAl).toString();
	}

	static CPPImageFormatJpegSegSOS create(byte[] byaSrc){
		if(byaSrc==null||byaSrc.length<1){ return null; }
		CPPImageFormatJpegSegSOS segSOS=new CPPImageFormatJpegSegSOS();
		segSOS.m_iLength=byaSrc.length;
		try{
			DataInputStream dis=new DataInputStream(new ByteArrayInputStream(byaSrc));
			segSOS.m_iNs=dis.readUnsignedByte();
			// 長さが Ns と合わないものは不正
			if(byaSrc.length!=4+2*segSOS.m_iNs){ dis.close(); return null; }
			segSOS.m_components=new CPPImageFormatJpegSegSOS_component[segSOS.m_iNs];
			for(int i=0;i<segSOS.m_iNs;i++){
				CPPImageFormatJpegSegSOS_component c=segSOS.new CPPImageFormatJpegSegSOS_component();
				c.m_iCs=dis.readUnsignedByte();
				int iT=dis.readUnsignedByte();
				c.m_iTd=(0xf0&iT)>>>4;
				c.m_iTa=(0x0f&iT);
				segSOS.m_components[i]=c;
			}
			segSOS.m_iSs=dis.readUnsignedByte();
			segSOS.m_iSe=dis.readUnsignedByte();
			int iA=dis.readUnsignedByte();
			segSOS.m_iAh=(0xf0&iA)>>>4;
			segSOS.m_iAl=(0x0f&iA);
			dis.close();
		}
		catch(IOException e_io){ return null; }
		return segSOS;
	}
}
