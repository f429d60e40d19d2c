/*
 * Parses the payload of a JPEG DQT segment, which can hold several quantization tables back to
 * back. Each table becomes a component with its precision Pq, its table id Tq and 64 values. The
 * create method returns null for null input, an out-of-range Pq or Tq, a truncated table, or a
 * payload containing no tables. toString prints each table as a header line followed by a line of
 * its values.
 */
package jp.co.dalvalio.pp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

class CPPImageFormatJpegSegDQT{
  int m_iLength;
  CPPImageFormatJpegSegDQT_dqcomponent[] m_dqcomponents;

  class CPPImageFormatJpegSegDQT_dqcomponent{
    int m_iPq;
    int m_iTq;
    /**
     * Holds one value per coefficient of an 8x8 block.
     */
    int[] m_iaQk=new int[64];
  }

  public String toString(){
    StringBuffer sb=new StringBuffer();
    for(int i=0;i<m_dqcomponents.length;i++){
      sb.append(new StringBuilder().append("[").append(i).append("]").append(m_dqcomponents[i].m_iPq).append("/").append(m_dqcomponents[i].m_iTq).append("/").append("\n").toString());
      for(int j=0;j<64;j++){ sb.append(m_dqcomponents[i].m_iaQk[j]+","); }
      sb.append("\n");
    }
    return sb.toString();
  }

  static CPPImageFormatJpegSegDQT create(byte[] byaSrc){
    if(byaSrc==null){ return null; }
    CPPImageFormatJpegSegDQT segDQT=new CPPImageFormatJpegSegDQT();
    segDQT.m_iLength=byaSrc.length;

    ByteArrayInputStream bais=null;
    DataInputStream dis=null;
    Vector vList=new Vector();
    try {
      bais=new ByteArrayInputStream(byaSrc);
      dis=new DataInputStream(bais);
      int iRead=dis.read();
      while(iRead!=-1){
        // The header byte is split into its two nibbles; 0x13, for example, gives Pq 1 and Tq 3.
        int iPq=(0xf0&iRead) >>>4, iTq=(0x0f&iRead);
        if(iPq!=0&&iPq!=1){ dis.close(); bais.close(); return null; }
        if(iTq<0||3<iTq){ dis.close(); bais.close(); return null; }
        CPPImageFormatJpegSegDQT_dqcomponent dqc=null;
        // An inner-class instance needs an enclosing object, so it is created through segDQT.
        dqc=segDQT.new CPPImageFormatJpegSegDQT_dqcomponent();
        dqc.m_iPq=iPq;
        dqc.m_iTq=iTq;
        try{
          for(int iIndex=0;iIndex<dqc.m_iaQk.length;iIndex++){
            int iQk=-1;
            // Pq 0 means 8-bit values and Pq 1 means 16-bit values, so one table uses 65 or 129
            // bytes including its header byte.
            if(iPq==0){ iQk=dis.readUnsignedByte(); }
            else{ iQk=dis.readUnsignedShort(); }
            dqc.m_iaQk[iIndex]=iQk;
          }
        }
        catch(EOFException e_eof){ dis.close(); bais.close(); return null; }
        vList.add(dqc);
        // The next byte is either the header of another table or -1 at the end of the payload.
        iRead=dis.read();
      }
      dis.close();
      bais.close();
    }
    catch(EOFException ignor){}
    catch(IOException e_io){ return null; }
    // An empty payload never enters the loop and so yields null.
    if(vList.size()==0){ return null; }
    segDQT.m_dqcomponents=new CPPImageFormatJpegSegDQT_dqcomponent[vList.size()];
    for(int i=0;i<vList.size();i++){ segDQT.m_dqcomponents[i]=(CPPImageFormatJpegSegDQT_dqcomponent)vList.get(i); }
    vList=null;
    return segDQT;
  }
}
