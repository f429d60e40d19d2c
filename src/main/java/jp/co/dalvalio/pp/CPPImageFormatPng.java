/*
 * Checks that the path exists and that CPPImageFormatReader.getType reports type 7. It then reads
 * the first 8 bytes as the PNG header and the 13 IHDR data bytes from fixed offsets, keeping both
 * parsed objects. getPixels takes the width and height from the stored IHDR object. Read failures
 * are turned into CPPExceptionProcessError, and the finally block closes the stream whether
 * parsing succeeds or fails.
 */
package jp.co.dalvalio.pp;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * PNGクラス
 */
public class CPPImageFormatPng extends CPPImageFormat {
  private String m_szPath;

  CPPImageFormatPngHeader m_hdr;
  CPPImageFormatPngIHDRChunk m_IHDR;

  /** 構築子 */
  public CPPImageFormatPng(String szCanonicalPath)
    throws CPPExceptionFileFormatError,CPPExceptionFileNotFound,CPPExceptionProcessError
  {
    m_hdr=null; m_IHDR=null;
    // Turning null into an empty string lets the existence check report "file not found" instead
    // of new File(null) throwing a NullPointerException.
    if(szCanonicalPath==null){ szCanonicalPath=""; }
    if(!(new File(szCanonicalPath)).exists()){ throw new CPPExceptionFileNotFound("指定された場所にファイルが存在しません。");}

    // Pngファイルか否かのチェック
    int iType=0;
    try{
      iType=CPPImageFormatReader.getType(szCanonicalPath);
      // Only type 7 is accepted; any other type becomes a format error with an empty path.
      if(iType!=7){
        m_szPath="";
        throw new CPPExceptionFileFormatError("指定されたファイルはPngファイルでないか、または破損しています。");
      }
    }
    catch(CPPExceptionFileNotFound e_fnf){
      m_szPath="";
      throw e_fnf;
    }
    catch(CPPExceptionProcessError e_pe){
      m_szPath="";
      throw e_pe;
    }

    // フォーマットの分析
    FileInputStream fis=null;
    try{
      fis=new FileInputStream(szCanonicalPath);
      DataInputStream dis=new DataInputStream(fis);

      int iRead=0;
      byte[] byaBuf=null;

      // The first 8 bytes go to the header parser. The IHDR chunk's length and type (8 bytes) are
      // skipped, and its 13 data bytes go to the IHDR parser. All sizes are fixed.
      byaBuf=new byte[8];
      dis.read(byaBuf);
      CPPImageFormatPngHeader hdr=new CPPImageFormatPngHeader();
      hdr.create(byaBuf);
      m_hdr=hdr;

      // After this skip the stream is at byte 16, so the IHDR data read next covers bytes 16
      // through 28.
      dis.skipBytes(8);
      byaBuf=new byte[13];
      dis.read(byaBuf);
      CPPImageFormatPngIHDRChunk IHDR=new CPPImageFormatPngIHDRChunk();
      IHDR.create(byaBuf);
      m_IHDR=IHDR;

      // The path is set only once both parsers have run.
      m_szPath=szCanonicalPath;
    }
    catch(EOFException e_eof){
      throw new CPPExceptionProcessError("GIFフォーマットインスタンスの構築中に予期せぬファイル終了を検出しました。");
    }
    catch(IOException e_io){
      throw new CPPExceptionProcessError("GIフォーマットインスタンスの構築中にIO例外が発生しました。");
    }
    finally{
      if(fis!=null){
        // A failure while closing is swallowed, so it cannot replace an exception already being
        // thrown from the try block.
        try{ fis.close(); }
        catch(IOException e_close){}
      }
    }
  }

  /*********************************************/
  /* CPPImageFormatから継承したメソッド        */
  /*********************************************/
  /** ピクセル数取得 */
  public int[] getPixels(){  return new int[]{m_IHDR.getXPixels(), m_IHDR.getYPixels()};  }
}
