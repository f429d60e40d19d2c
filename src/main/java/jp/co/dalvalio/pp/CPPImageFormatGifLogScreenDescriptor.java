/*
 * Parses the fixed 7-byte GIF logical screen descriptor into width, height, the packed flag
 * fields, the background colour index and the pixel aspect ratio. Only the width, height and
 * global colour table flag are exposed to callers. The create method is the only place the fields
 * are filled, and it returns null rather than throwing when the input has the wrong size or cannot
 * be read.
 */
package jp.co.dalvalio.pp;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

/**
 * GIF(論理画面記述子)
 */
class CPPImageFormatGifLogScreenDescriptor {

  /** 論理画面記述子のバイト長 */
  static final int LENGTH = 7;

  private int m_iWidth;
  private int m_iHeight;
  private boolean m_fGCT;
  private int m_iColorResolution;
  private boolean m_fGCTSort;
  private int m_iGCTSize;
  private int m_iBgColorIndex;
  private int m_iPixAspectRatio;

  int getXPixels()
  {
    return m_iWidth;
  }
  int getYPixels()
  {
    return m_iHeight;
  }

  boolean isGlobalColorTalbeExist()
  {
    return m_fGCT;
  }

  /**
   * バイト列から論理画面記述子を生成する。
   * @param byaSrc バイト列
   * @return 生成したオブジェクト。引数が7bytesではない場合、nullを返す。
   */
  static CPPImageFormatGifLogScreenDescriptor create(byte[] byaSrc)
  {
    if(byaSrc == null || byaSrc.length != LENGTH){ return null; }

    CPPImageFormatGifLogScreenDescriptor lsd = new CPPImageFormatGifLogScreenDescriptor();
    try
    {
      ByteArrayInputStream bais = new ByteArrayInputStream(byaSrc);
      DataInputStream dis = new DataInputStream(bais);

      // GIFはリトルエンディアン
      lsd.m_iWidth = (CMyUtil.swapEndian(dis.readShort()) & 0xffff);
      // As with the width, the 0xffff mask keeps the result in 0 to 65535, so a short above 0x7fff
      // does not become negative.
      lsd.m_iHeight = (CMyUtil.swapEndian(dis.readShort()) & 0xffff);

      // The packed byte holds four fields: bit 7 is the global colour table flag, bits 6-4 the
      // colour resolution, bit 3 the sort flag and bits 2-0 the table size exponent. For example,
      // 0xF7 gives true, 7, false and 7.
      int iRead = dis.readUnsignedByte();
      lsd.m_fGCT = (iRead & 0x80) > 0;
      lsd.m_iColorResolution= (iRead & 0x70) >>> 4;
      lsd.m_fGCTSort=(iRead & 0x08)>0;
      lsd.m_iGCTSize=iRead&0x07;

      // readByte sign-extends, so stored values of 128 to 255 appear negative here; 0xFF, for
      // example, is kept as -1.
      lsd.m_iBgColorIndex = dis.readByte();
      lsd.m_iPixAspectRatio = dis.readByte();
      dis.close();
      bais.close();
    }
    catch(EOFException e_eof)
    {
      // The reads above take 2+2+1+1+1 bytes, which is exactly the seven bytes checked at entry.
      return null;
    }
    catch(IOException e_io)
    {
      return null;
    }
    return lsd;
  }

  public String toString()
  {
    return new StringBuilder()
    .append("[GIFLSD](")
    .append(m_iWidth).append(",").append(m_iHeight)
    .append(")")
    .append("||")
    .append(m_fGCT).append("|").append(m_iColorResolution).append("|").append(m_fGCTSort).append("|").append(m_iGCTSize)
    .append("||")
    .append(m_iBgColorIndex).append(",").append(m_iPixAspectRatio)
    .toString();
  }
}
