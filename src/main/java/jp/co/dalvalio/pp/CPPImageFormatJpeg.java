/*
 * Confirms through CPPImageFormatReader.getType that a file is a JPEG, then scans its bytes for
 * 0xFF-prefixed markers until it reaches the first SOF0 to SOF3 segment, whose parsed frame header
 * feeds getPixels. During the scan it enforces marker order (SOI must come before every segment,
 * and no SOI may follow EOI). It collects the APPn segments, keeps the last COM segment, and reads
 * past the DRI, DHT and SOS payloads. Segment lengths come from readSegmentLength. Success leaves
 * the scan by throwing an EOFException, and the path is stored only after an SOF segment has been
 * parsed.
 */
package jp.co.dalvalio.pp;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * JPEGクラス(jpg/jpeg拡張子)
 */
public class CPPImageFormatJpeg extends CPPImageFormat {

  // segment marker
  public static int MARKER_STARTTAG = 0xff;  // マーカーセグメントの識別子
  /**
   * A byte after 0xFF that falls in 0xC0 to 0xFE is treated as a marker code; lower values are
   * skipped as non-markers.
   */
  public static int MARKER_BEGIN   = 0xc0; // マーカーセグメント識別子の有効範囲(開始)
  public static int MARKER_END     = 0xfe; // マーカーセグメント識別子の有効範囲(終了)

  public static int MARKER_SOI  = 0xd8;  // スタートオブイメージマーカー
  public static int MARKER_APP0 = 0xe0;  // アプリ0セグメント
  public static int MARKER_APP1 = 0xe1;  // アプリ1セグメント
  public static int MARKER_APP2 = 0xe2;  // アプリ2セグメント
  public static int MARKER_APP3 = 0xe3;  // アプリ3セグメント
  public static int MARKER_APP4 = 0xe4;  // アプリ4セグメント
  public static int MARKER_APP5 = 0xe5;  // アプリ5セグメント
  public static int MARKER_APP6 = 0xe6;  // アプリ6セグメント
  public static int MARKER_APP7 = 0xe7;  // アプリ7セグメント
  public static int MARKER_APP8 = 0xe8;  // アプリ8セグメント
  public static int MARKER_APP9 = 0xe9;  // アプリ9セグメント
  public static int MARKER_APP10 =0xea;  // アプリ10セグメント
  public static int MARKER_APP11 =0xeb;  // アプリ11セグメント
  public static int MARKER_APP12 =0xec;  // アプリ12セグメント
  public static int MARKER_APP13 =0xed;  // アプリ13セグメント
  public static int MARKER_APP14 =0xee;  // アプリ14セグメント
  public static int MARKER_APP15 =0xef;  // アプリ15セグメント
  public static int MARKER_COM  = 0xfe;  // コメントセグメント
  public static int MARKER_DNL  = 0xdc;  // ライン数定義セグメント
  public static int MARKER_DQT  = 0xdb;  // 量子化定義テーブル(JPEGフォーマットに必須)
  public static int MARKER_SOF0 = 0xc0;  // フレーム開始セグメント
  public static int MARKER_SOF1 = 0xc1;  // フレーム開始セグメント
  public static int MARKER_SOF2 = 0xc2;  // フレーム開始セグメント
  public static int MARKER_SOF3 = 0xc3;  // フレーム開始セグメント
  public static int MARKER_DRI  = 0xdd;
  public static int MARKER_DHT  = 0xc4;
  public static int MARKER_SOS  = 0xda;
  public static int MARKER_RST0 = 0xd0;
  public static int MARKER_RST1 = 0xd1;
  public static int MARKER_RST2 = 0xd2;
  public static int MARKER_RST3 = 0xd3;
  public static int MARKER_RST4 = 0xd4;
  public static int MARKER_RST5 = 0xd5;
  public static int MARKER_RST6 = 0xd6;
  public static int MARKER_RST7 = 0xd7;
  public static int MARKER_EOI  = 0xd9;

  private String m_szPath;

  private boolean m_fSOI;
  /**
   * Holds CPPImageFormatJpegSegAPPn objects in the order the file contains them.
   */
  private Vector m_vSetAPPn;
  private CPPImageFormatJpegSegCOM m_segCOM;
  private CPPImageFormatJpegSegDQT m_segDQT;
  private CPPImageFormatJpegSegSOFn m_segSOFn;
  private CPPImageFormatJpegSegSOS[] m_segSOSs;
  private boolean m_fEOI;

  /**
   * Constructor
   *
   * @param szCanonicalPath 解析するJPEGファイルのパス
   */
  public CPPImageFormatJpeg(String szCanonicalPath)
    throws
    CPPExceptionFileNotFound,
    CPPExceptionFileFormatError,
    CPPExceptionProcessError
  {
    // All parse state starts out empty, so each flag reflects only what this file's scan sees.
    m_fSOI=false; m_vSetAPPn=new Vector(); m_segCOM=null; m_segDQT=null; m_segSOFn=null; m_segSOSs=null; m_fEOI=false;

    // 基本データのセット
    int iType=0;
    try{
      iType=CPPImageFormatReader.getType(szCanonicalPath);
      // Only type 1 is accepted; any other type becomes a format error, and the path is left
      // empty.
      if(iType!=1){
        m_szPath="";
        throw new CPPExceptionFileFormatError("指定されたJPEGファイルが存在しないか、または指定されたファイルが破損しています。");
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
    try {
      FileInputStream fis = new FileInputStream(szCanonicalPath);
      DataInputStream dis = new DataInputStream(fis);

      // dis wraps fis with no buffering of its own, so reading fis directly below advances the
      // same file position as dis.
      int iRead = dis.read();
      int iSOFN=0;
      while (iRead != -1) {
        if (iRead == MARKER_STARTTAG) {
          // This second byte, the one after 0xFF, selects the branch.
          iRead = fis.read(); // remove 1byte
          if(iRead==-1){ break;}
          else if(iRead>=0x00 && iRead<=MARKER_BEGIN-0x01) // 0x00~0xBF
          {
            // For a pair such as 0xFF 0x00, both bytes are consumed and scanning resumes with the
            // following byte.
            iRead=dis.read(); // (do nothing)
          }
          else if(MARKER_BEGIN <= iRead && iRead <= MARKER_END) // 0xC0~0xFE
          {
            if(iRead==MARKER_SOI) // 0xd8
            {
              if(m_fEOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("EOIマーカーの後にSOIマーカーを検出しました。");
              }
              // Every segment branch below checks this flag and fails if no SOI has been seen.
              m_fSOI=true;

              iRead = dis.read();
            }
            else if(iRead==MARKER_EOI)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、EOIマーカーに遭遇しました。");
              }
              m_fEOI=true;
              iRead = dis.read();
            }
            else if(iRead==MARKER_APP0 || iRead == MARKER_APP1 || iRead == MARKER_APP2 || iRead == MARKER_APP3
                || iRead == MARKER_APP4 || iRead == MARKER_APP5 || iRead == MARKER_APP6
                || iRead == MARKER_APP7 || iRead == MARKER_APP8 || iRead == MARKER_APP9
                || iRead == MARKER_APP10 || iRead == MARKER_APP11 || iRead == MARKER_APP12
                || iRead == MARKER_APP13 || iRead == MARKER_APP14 || iRead == MARKER_APP15)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、APPnマーカーに遭遇しました。");
              }
              // APPnセグメント
              int iCount=iRead - MARKER_APP0;
              // APPn number is the marker minus 0xE0, so 0xE1 gives APP1. The length read next
              // includes its own two bytes.
              iRead = readSegmentLength(dis, fis);
              // The payload is the length minus 2; a length of 0x0010, for example, gives 14
              // bytes.
              byte[] byaBuf = new byte[iRead - 2];
              dis.read(byaBuf);
              CPPImageFormatJpegSegAPPn appn=CPPImageFormatJpegSegAPPn.create(iCount, byaBuf);
              if(appn==null)
              {
                dis.close();
                fis.close();
                throw new CPPExceptionProcessError(new StringBuilder().append("APP").append(iCount).append("の解釈中にエラーが発生しました。").toString());
              }
              // Appended in file order, so several APPn segments are all kept.
              m_vSetAPPn.add(appn);

              iRead = dis.read();
            }
            else if(iRead==MARKER_COM)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、COMマーカーに遭遇しました。");
              }
              iRead = readSegmentLength(dis, fis);
              byte[] byaBuf = new byte[iRead - 2];
              dis.read(byaBuf);
              CPPImageFormatJpegSegCOM segCOM=CPPImageFormatJpegSegCOM.create(byaBuf);
              if(segCOM==null)
              {
                dis.close();
                fis.close();
                throw new CPPExceptionProcessError("COMセグメントの解釈中にエラーが発生しました。");
              }
              // A later COM segment replaces any earlier one.
              m_segCOM=segCOM;

              iRead = dis.read();
            }
            else if(iRead==MARKER_DQT)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、DQTマーカーに遭遇しました。");
              }
              iRead = readSegmentLength(dis, fis);
              byte[] byaBuf = new byte[iRead - 2];
              dis.read(byaBuf);
              CPPImageFormatJpegSegDQT dqt=CPPImageFormatJpegSegDQT.create(byaBuf);
              if(dqt==null)
              {
                dis.close();
                fis.close();
                throw new CPPExceptionProcessError("DQT(量子化定義テーブル)の解釈中にエラーが発生しました。");
              }

              // The DQT result serves only as a check here; m_segDQT is not assigned.
              iRead = dis.read();
            }
            else if(iRead==MARKER_SOF0 || iRead==MARKER_SOF1 || iRead==MARKER_SOF2 || iRead==MARKER_SOF3)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、SOFマーカーに遭遇しました。");
              }
              iSOFN++;

              // SOF variant number, so 0xC2 gives 2.
              int iCount=iRead-MARKER_SOF0;

              iRead = readSegmentLength(dis, fis);
              byte[] byaBuf = new byte[iRead - 2];
              dis.read(byaBuf);
              CPPImageFormatJpegSegSOFn sofn=CPPImageFormatJpegSegSOFn.create(iCount, byaBuf);
              if(sofn==null){
                dis.close();
                fis.close();
                throw new CPPExceptionProcessError("SOFnセグメントの解釈中にエラーが発生しました。");
              }
              m_segSOFn=sofn;

              // SOFnを取得できたら解析を終了する
              dis.close();
              fis.close();
              // This EOFException leaves both the loop and the try block. The empty handler below
              // catches it, and the m_segSOFn check then passes.
              throw new EOFException();
            }
            else if(iRead==MARKER_DRI)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、DRIマーカーに遭遇しました。");
              }

              iRead = readSegmentLength(dis, fis);
              byte[] byaBuf = new byte[iRead - 2];
              dis.read(byaBuf);

              iRead = dis.read();
            }
            else if(iRead==MARKER_DHT)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、DHTマーカーに遭遇しました。");
              }
              iRead = readSegmentLength(dis, fis);
              byte[] byaBuf = new byte[iRead - 2];
              dis.read(byaBuf);
              iRead = dis.read();
            }
            else if(iRead==MARKER_SOS)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、APP0マーカーに遭遇しました。");
              }

              // Because the SOF branch ends the scan, m_segSOFn is still null whenever this point
              // is reached, so any SOS marker met during the scan ends with this error.
              if(m_segSOFn==null){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOFnマーカーの検出なしに、APP0マーカーに遭遇しました。");
              }

              iRead = readSegmentLength(dis, fis);
              byte[] byaBuf = new byte[iRead - 2];
              dis.read(byaBuf);
              iRead = dis.read();
            }
            else if(iRead==MARKER_RST0 || iRead==MARKER_RST1 || iRead==MARKER_RST2 || iRead==MARKER_RST3
                || iRead==MARKER_RST4 || iRead==MARKER_RST5 || iRead == MARKER_RST6 || iRead==MARKER_RST7)
            {
              if(!m_fSOI){
                dis.close();
                fis.close();
                throw new CPPExceptionFileFormatError("SOIマーカーの検出なしに、RSTマーカーに遭遇しました。");
              }

              int iCount=iRead-MARKER_RST0;
              // RST markers carry no length field, so only the next byte is read.
              iRead = dis.read();
            }
            else {
              // Other markers in 0xC0 to 0xFE, such as DNL, are consumed without skipping their
              // payload, so those bytes are scanned as ordinary data.
              iRead = dis.read();
            }
          } // 0xC0~0xFE
          else if (0xff == iRead){
            // For 0xFF 0xFF, the second 0xFF is consumed here rather than starting a new marker,
            // and the byte after it is examined next.
            iRead = dis.read();
          }
          else{
            iRead = dis.read();
          } // 不正値 ( do nothing)
        } // marker segment
        else{
          // Bytes other than 0xFF outside a marker are passed over.
          iRead = dis.read();
        } // not marker segment (do nothing)
      } // while end
      // On the EOFException path the streams were already closed before the throw; here the loop
      // ended at end of file.
      if (iRead == -1) {
        dis.close();
        fis.close();
      }
    } // try end
    catch (EOFException ignor) {}
    catch (IOException ioe) { throw new CPPExceptionProcessError("JPEG(JFIF)フォーマットの解釈中にエラーが発生しました。"); }
    // This point is reached either after an SOF segment was parsed or at end of file with no SOF,
    // and only the second case fails.
    if(m_segSOFn==null){ throw new CPPExceptionFileFormatError("有効なJPEGファイルではありません。SOFnマーカーが発見できませんでした。");}
    m_szPath=szCanonicalPath;
  }

  /**
   * セグメント長(長さフィールド自身の2bytesを含む)を読み込む。
   */
  private static int readSegmentLength(DataInputStream dis, FileInputStream fis)
    throws IOException, CPPExceptionFileFormatError
  {
    // The length is a big-endian unsigned 16-bit value from 0 to 65535. Any value below 2 would
    // make the payload size (length minus 2) negative.
    int iLength = dis.readUnsignedShort();
    if(iLength < 2){
      dis.close();
      fis.close();
      throw new CPPExceptionFileFormatError("セグメント長が不正です。");
    }
    return iLength;
  }

  /*********************************************/
  /* CPPImageFormatから継承したメソッド        */
  /*********************************************/
  /** ピクセル数取得 */
  public int[] getPixels() { return new int[]{m_segSOFn.m_iNumOfSamplesPerLine,m_segSOFn.m_iNumOfLines}; }

}
