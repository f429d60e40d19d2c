/*
 * Turns print-system drawing calls into a binary byte stream that is passed back to the owning
 * CPPStdPrintSys through its write method. startDoc sends a document header at once. Each drawing
 * method (text, line, ellipse, rectangle, image) builds one record in the shared scratch buffer
 * m_baosGUnit, appends it to the current page buffer and counts it. endPage puts a record type,
 * the object count and the current paper size in front of the page buffer, sends it and clears it.
 * Calls must therefore run as init, startDoc, then startPage, drawing calls and endPage for each
 * page, while setAttribute changes the paper size that later endPage calls read.
 */
package jp.co.dalvalio.pp.pdf;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.File;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.print.CPPStdPrintSys;
import jp.co.dalvalio.pp.print.CPPStdPrintSysDataBrush;
import jp.co.dalvalio.pp.print.CPPStdPrintSysDataFont;
import jp.co.dalvalio.pp.print.CPPStdPrintSysDataPen;
import jp.co.dalvalio.pp.print.CPPStdPrintSysDataTextControlOption;
import jp.co.dalvalio.pp.print.IPPStdPrintSysPrinterDriver;

/**
 * Methods return 1 on success and 0 on failure, and setAttribute also returns -1 for rejected
 * values.
 */
public class CPPStdPrintSysPrinterDriverMetaData  implements IPPStdPrintSysPrinterDriver{



  /**
   * Holds the page frame assembled in endPage; startDoc and endDoc only reset it.
   */
  private ByteArrayOutputStream m_baosDoc = new ByteArrayOutputStream();
  /**
   * Records of the current page, appended by each drawing method that succeeds; only startPage
   * clears it.
   */
  private ByteArrayOutputStream m_baosPage = new ByteArrayOutputStream();
  /**
   * Scratch buffer that every drawing method reuses for one record at a time, reset after its
   * bytes are copied into m_baosPage.
   */
  private ByteArrayOutputStream m_baosGUnit = new ByteArrayOutputStream();
  /**
   * Number of records in the current page, written into the page frame by endPage; it goes up only
   * after a record has been appended.
   */
  private int iNumPageObj = 0;
  /**
   * Pages sent so far; startDoc sets it to 0 and endPage increments it after a successful send.
   */
  private int m_iNumPage = 0;

  private final int ROOT_RESOLUTION = 1440;

   private CPPStdPrintSys m_ppss = null;
   private String m_szInitParam = null;

   static final int m_iOffsetX = 0;
   static final int m_iOffsetY = 0;

   /**
    * Paper size written into every page frame; it keeps these defaults until setAttribute with
    * flag 2 replaces it.
    */
   int m_iCurrentPaperSizeX = 11905;
   int m_iCurrentPaperSizeY = 16837;

   /**
    * Fallback brush for outEllipse: black, style 1.
    */
   static CPPStdPrintSysDataBrush getDefaultBrush (){
      CPPStdPrintSysDataBrush brushdef = new CPPStdPrintSysDataBrush();
      brushdef.m_color = new Color(0x0 , 0x0 , 0x0);
      brushdef.m_sStyle = 1;
      return brushdef;
   }

   /**
    * Fallback pen for outEllipse and outLine: style 6, width 2, black.
    */
   static CPPStdPrintSysDataPen getDefaultPen (){
      CPPStdPrintSysDataPen penDef = new CPPStdPrintSysDataPen();
      penDef.m_iStyle = 6;
      penDef.m_iWidth = 2;
      penDef.m_color = new Color(0x0 , 0x0 , 0x0);
      return penDef;
   }

   /**
    * Fallback font for outText; its face name is the MS Gothic constant, so it takes the font ID
    * 17 branch there.
    */
   static CPPStdPrintSysDataFont getDefaultFont (){
      CPPStdPrintSysDataFont fontDefault = new CPPStdPrintSysDataFont();
      fontDefault.iHeight         = 0x00C8;//200;   // 適当
      fontDefault.iWidth        = 0x0064;//100;    // 適当
      fontDefault.iEscapement     = 0;    // 0ここ以降は関係なしのはずなので、
      fontDefault.iOrientation    = 0;    // とりあえず0
      fontDefault.iWeight        = 0;    // normal
      fontDefault.sItalic        = 0;    // off
      fontDefault.sUnderline     = 0;    // off
      fontDefault.sStrikeOut     = 0;    // off
      fontDefault.sCharSet        = 0;    // off
      fontDefault.sOutPrecision   = 0;   // off
      fontDefault.sClipPrecision  = 0;   // off
      fontDefault.sQuality        = 0;   // off
      fontDefault.sPitchAndFamily = 0;   // not to use...
      fontDefault.szFaceName      = FONTNAME_MSGOHIC_CAPTION;
      fontDefault.sWidthScale     = 0x0064; //100
      return fontDefault;
   }

   /**
    * All-zero control options with an empty item header, so outText writes zeros and an empty
    * prefixed string for these fields.
    */
   static CPPStdPrintSysDataTextControlOption getDefaultTextCtlOpt() {
     CPPStdPrintSysDataTextControlOption optDef = new CPPStdPrintSysDataTextControlOption();
     optDef.sPosH         = 0;
     optDef.sPosV         = 0;
     optDef.sCharPitch    = 0;
     optDef.sLinePitch    = 0;
     optDef.sItemize      = 0;
     optDef.sMultiLine    = 0;
     optDef.sNumGrid      = 0;
     optDef.sOrientation  = 0;
     optDef.sUseCRLF      = 0;
     optDef.sUseMinus     = 0;
     optDef.szItemHeader  = new char[0];
     return optDef;
   }


  /**
   * Stores the print system that receives every write; it must be called before startDoc, or the
   * header write fails inside the try and the error is only printed.
   */
  public int init (CPPStdPrintSys ppss , String szParam){
    m_ppss = ppss;
    m_szInitParam = szParam;
    return 1;
  }



  /**
   * Builds the header as the prefixed UTF-8 of MIDFILE_HEADER01, four fixed bytes, a prefixed
   * empty string and the caller's page count, then sends it at once instead of keeping it in
   * m_baosDoc; any exception is printed and 1 is still returned.
   */
  public int startDoc (String szJobName , int iNumPage){
   m_iNumPage = 0;
   m_baosDoc.reset();
   try{
     ByteArrayOutputStream baosHeader = new ByteArrayOutputStream();

     byte[] byar = CMyUtil.toPrefixUTF8(MIDFILE_HEADER01);
     baosHeader.write(byar);

     // The first two bytes stay zero, so the four bytes are 0x00 0x00 0x01 0x90.
     byar = new byte[4];
     byar[2]  = (byte)0x01;
     byar[3]  = (byte)0x90;//400;

     baosHeader.write(byar);

     byar = CMyUtil.toPrefixUTF8(new char[0]);
     baosHeader.write(byar);
     // This is the caller's iNumPage, not m_iNumPage, which was just set to 0.
     CMyUtil.changeEndianAndWrite(baosHeader,(int) iNumPage);

     byar = null;

     m_ppss.write(this ,  baosHeader.toByteArray());
   }
   catch(Exception e){
     System.out.println("startDocで例外" + e + "が発生。");
   }
   finally{
     m_baosDoc.reset();
   }
    return 1;
  }

  public int endDoc(){

    if(m_baosDoc == null){
      return 0;
    }
    m_baosDoc.reset();

    return 1;
  }

  /**
   * Must run before each page's drawing calls, because endPage does not clear m_baosPage and would
   * otherwise send the previous page's records again.
   */
  public int  startPage(){
     m_baosPage.reset();
    iNumPageObj = 0;
    return 1;
  }



  /**
   * Frame layout is type byte 2, object count, paper width, paper height, then the page's records;
   * any write failure becomes a RuntimeException and m_iNumPage is then not incremented.
   */
  public int endPage(){
    try{
        m_baosDoc.write(2);
        CMyUtil.changeEndianAndWrite(m_baosDoc,(int) iNumPageObj);
        CMyUtil.changeEndianAndWrite(m_baosDoc,(int) m_iCurrentPaperSizeX);
        CMyUtil.changeEndianAndWrite(m_baosDoc,(int) m_iCurrentPaperSizeY);
        m_baosDoc.write(m_baosPage.toByteArray());
        m_ppss.write(this ,  m_baosDoc.toByteArray());
        m_baosDoc.reset();
    }
    catch(Exception e){
        e.printStackTrace();
        throw new RuntimeException("endPageの処理でエラーが発生");
    }

    m_iNumPage++;

    return 1;
   }

  /**
   * Reports nothing: iaValue is left as it is and 1 is returned for any flag.
   */
  public int getAttribute(int iFlag , int[] iaValue){
     return 1;
  }

  /**
   * Only flag 2 is handled, and iaValue[0] and iaValue[1] become the paper X and Y for the next
   * endPage; for example {12000, 17000} returns 1, fewer than two values or a negative one returns
   * -1 and keeps the old size, and any other flag returns 0.
   */
  public int setAttribute(int iFlag , int[] iaValue){
    int iRet = -1;
    switch(iFlag){
      case 2:
        if(iaValue.length < 2){
          iRet = -1;
          break;
        }
        if(iaValue[0] < 0 || iaValue[1] < 0){
          iRet = -1;
        }else{
          m_iCurrentPaperSizeX = iaValue[0];
          m_iCurrentPaperSizeY = iaValue[1];
          iRet =  1;
        }
        break;
      default:
        iRet = 0;
    }
    return iRet;
  }

/** 画像を出力します。
   *
   * <p>szInternalOptionで指定されたイメージ名称を記録します。
   * byaDataが指定された場合は何も出力しません。</p>
   */

   public int outImage(int x1, int y1, int x2, int y2, int iType, byte[] byaData, int iWidth, int iHeight, int iAdjustX, int iAdjustY, char[] szOption, int iOption, char[] szInternalOption) {
     // With neither data nor a name, nothing is written and 0 is returned.
     if((byaData == null) && (szInternalOption == null)){
       System.out.println("有効なイメージが設定されていません。");
       return 0;
     }

     boolean bUseInternal = true;
     if(byaData != null){
       bUseInternal = true;
     }else if(szInternalOption != null){
       bUseInternal = false;
     }
     // When byaData is given, the call returns 1 without writing a record, so iNumPageObj stays
     // the same.
     if(bUseInternal == true){
       return 1;
     }

     // 内部リソースを使う場合で名称が存在しない場合は、そのまま...
     if(szInternalOption == null){
       szInternalOption = new char[0];
     }

     File f = new File(new String(szInternalOption));
     f.exists();

     ByteArrayOutputStream baosUnit = m_baosGUnit;
     try{
       // Record type 6 holds the prefixed UTF-8 name, width, height and top-left corner; x2, y2
       // and the adjust values are not written.
       baosUnit.write(6);
       baosUnit.write(CMyUtil.toPrefixUTF8(szInternalOption));
       CMyUtil.changeEndianAndWrite(baosUnit , (int) iWidth);
       CMyUtil.changeEndianAndWrite(baosUnit , (int) iHeight);
       CMyUtil.changeEndianAndWrite(baosUnit , (int) (x1));
       CMyUtil.changeEndianAndWrite(baosUnit , (int) (y1));
       m_baosPage.write(baosUnit.toByteArray());
       baosUnit.reset();
     }catch(java.io.IOException e_io){
       System.out.println("イメージの描画でエラーが発生しました。" + e_io);
       return 0;
     }
     iNumPageObj++;
     return 1;
   }

   /**
    * 楕円を出力します。
    * <p>
    *
    * @return  0 としてリターンした場合は、エラーを表します。
    */
   public int outEllipse(int x1, int y1, int x2, int y2,CPPStdPrintSysDataPen pendef, CPPStdPrintSysDataBrush brushdef) {
    //線
    if(pendef == null){
      // Missing pen or brush are replaced by the defaults, so unlike outRectangle a null here
      // never fails.
      pendef = getDefaultPen();
    }
    if(brushdef == null){
      brushdef = getDefaultBrush();
    }
    ByteArrayOutputStream baosUnit = m_baosGUnit;
    try{
      // Record type 3 holds pen style byte, pen RGB, pen width, fill pattern, fill RGB, then
      // centre and half sizes.
      baosUnit.write(3);
      baosUnit.write((byte)pendef.m_iStyle);
      baosUnit.write(pendef.m_color.getRed());
      baosUnit.write(pendef.m_color.getGreen());
      baosUnit.write(pendef.m_color.getBlue());
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (pendef.m_iWidth));

      // Brush styles outside 0..7 are written as pattern 0; for example style 9 gives 0.
      byte byPatternID = ( brushdef.m_sStyle >= 0 && brushdef.m_sStyle <= 7) ? (byte)brushdef.m_sStyle : 0;
      baosUnit.write(byPatternID);

      baosUnit.write(brushdef.m_color.getRed());
      baosUnit.write(brushdef.m_color.getGreen());
      baosUnit.write(brushdef.m_color.getBlue());

      // Centre and radii use integer division: x1=100, x2=301 gives centre 200 and radius 100, so
      // the odd unit is dropped.
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (x1 + (x2-x1)/2));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (y1 + (y2-y1)/2));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) ((x2-x1)/2));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) ((y2-y1)/2));
      m_baosPage.write(baosUnit.toByteArray());
      baosUnit.reset();
    }
    catch(java.io.IOException e_io){
      System.out.println("楕円の描画でエラーが発生しました" + e_io);
      return 0;
    }
    iNumPageObj++;
    return 1;
   }


   public int outLine(int x1, int y1, int x2, int y2,CPPStdPrintSysDataPen pendef ,
                      int iArrowDir , int iArrowType ,
                      int iArrowAngle , int iArrowLen ){
    if(pendef == null){
      pendef = getDefaultPen();
    }
    ByteArrayOutputStream baosUnit = m_baosGUnit;
    try{
      // Record type 2 holds arrow direction byte, pen style, RGB, width, arrow type byte, arrow
      // angle and length, then both end points.
      baosUnit.write(2);
      baosUnit.write((byte)iArrowDir);
      baosUnit.write((byte)pendef.m_iStyle);
      baosUnit.write(pendef.m_color.getRed());
      baosUnit.write(pendef.m_color.getGreen());
      baosUnit.write(pendef.m_color.getBlue());
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (pendef.m_iWidth));
      baosUnit.write((int) (iArrowType));
      // Angles above 90 are capped, so 120 becomes 90; smaller and negative angles pass unchanged.
      iArrowAngle = iArrowAngle > 90 ? 90 : iArrowAngle;
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (iArrowAngle));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (iArrowLen));

      CMyUtil.changeEndianAndWrite(baosUnit , (int) (x1));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (y1));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (x2));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (y2));

      m_baosPage.write(baosUnit.toByteArray());
      baosUnit.reset();
    }
    catch(java.io.IOException e_io){
      System.out.println("線の描画でエラーが発生しました" + e_io);
      return 0;
    }
    iNumPageObj++;
    return 1;
   }

   public int outRectangle(int iLeft, int iTop, int iRight, int iBottom,
                          int iRX, int iRY, byte byRoundPos , CPPStdPrintSysDataPen pendef,
                          CPPStdPrintSysDataBrush brushdef){

    // Both pen and brush are required; a null returns 0 with nothing written, since no defaults
    // are applied here.
    if(pendef == null || brushdef == null){
      return 0;
    }

    ByteArrayOutputStream baosUnit = m_baosGUnit;
    try{

      // Record type 4 uses the same pen and fill layout as outEllipse, followed by position, size,
      // four corner flags and one radius.
      baosUnit.write(4);
      baosUnit.write((byte)pendef.m_iStyle);
      baosUnit.write(pendef.m_color.getRed());
      baosUnit.write(pendef.m_color.getGreen());
      baosUnit.write(pendef.m_color.getBlue());
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (pendef.m_iWidth));

      byte byPatternID = ( brushdef.m_sStyle >= 0 && brushdef.m_sStyle <= 7) ? (byte)brushdef.m_sStyle : 0;
      baosUnit.write(byPatternID);

      baosUnit.write(brushdef.m_color.getRed());
      baosUnit.write(brushdef.m_color.getGreen());
      baosUnit.write(brushdef.m_color.getBlue());

      CMyUtil.changeEndianAndWrite(baosUnit , (int) (iLeft));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (iTop));
      // Width and height are stored rather than right and bottom; left 100 and right 400 give 300.
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (iRight - iLeft));
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (iBottom - iTop));

      // 角丸めの有無（各ビットを1バイトずつ）
      baosUnit.write((int) (((byRoundPos & 0x01) > 0) ? 1: 0) );
      // For example byRoundPos 0x05 gives the four bytes 1, 0, 1, 0.
      baosUnit.write((int) (((byRoundPos & 0x02) > 0) ? 1: 0) );
      baosUnit.write((int) (((byRoundPos & 0x04) > 0) ? 1: 0) );
      baosUnit.write((int) (((byRoundPos & 0x08) > 0) ? 1: 0) );

      // Only one radius is stored, the larger of the two: iRX 30 and iRY 50 write 50.
      int iR = iRX > iRY ? iRX : iRY;
      CMyUtil.changeEndianAndWrite(baosUnit , (int) (iR));

      m_baosPage.write(baosUnit.toByteArray());
      baosUnit.reset();
    }
    catch(java.io.IOException e_io){
      System.out.println("線の描画でエラーが発生しました" + e_io);
      return 0;
    }
    iNumPageObj++;
    return 1;
   }



  /**<p><ins>[メソッドの概要]</ins></p>
    * <p>
    * <ul>
    *   <li>テキストの出力を行います。
    * </ul>
    * <p><ins>引数説明</ins></p>
    * <ul>
    *   <li>x1 , y1…左上の座標ポイントを指定する。<br>
    *   <li>x2 , y2…右下の座標ポイントを指定する。<br>
    *   <li>font…………フォント指定用のデータを指定する。
    *   <li>szData……出力する文字列。
    *   <li>color…………出力する色を指定する。
    *   <li>opt…………PrintPro独自の文字出力制御オプションを指定する。
    * </ul>
    *
    */
  public int outText(int x1, int y1, int x2, int y2,
                      CPPStdPrintSysDataFont font,char[] szData ,
                      int iDataIs ,Color color , CPPStdPrintSysDataTextControlOption opt){

    // _dump runs before the null checks, so it is called only for a font the caller supplied.
    if(font != null){
      font._dump();
    }

      // nullチェックと、フェールセーフ・・・
      if(szData == null){
        return 0;
      }
      // iDataIs must be in 0..13 or 0 is returned; beyond this check it is neither used nor
      // written.
      if(iDataIs < 0 || 13 < iDataIs){
        return 0;
      }
      if(m_baosPage == null){
        return 0;
      }
      // A null font, option set or colour is replaced by the defaults, with black as the colour.
      if(font == null){
        font = getDefaultFont();
      }
      if(opt == null){
        opt = getDefaultTextCtlOpt();
      }
      if(color == null){
        color = new Color(0x0 , 0x0 , 0x0);
      }

      ByteArrayOutputStream baosUnit = m_baosGUnit;
      try{
        // Record type 1 starts with the text as prefixed UTF-8.
        baosUnit.write(1);
        baosUnit.write(CMyUtil.toPrefixUTF8(szData));

        /** フォント情報の描画(縦幅、レッド、グリーン、ブルー、フォント種、フォント属性、アンダーライン、ストライクアウトなど 下位互換性のためにunsigned byteにする...)**/
        int iTategaki = 0;
        // The written height is half the font height, 200 giving 100; the accent height further on
        // uses the full height.
        int     iHeight         = font.iHeight/2;
        int     iLinePitch    = opt.sLinePitch;
        int     iCharPitch    = opt.sCharPitch;
        double  dAccentRate     = 1.0d;
        int     iFontID         = 17;
    		char[]  s               = font.szFaceName;
    		// A leading '@' marks vertical text: it is stripped before matching and reported in
    		// the record's last byte. An empty or null face name throws here and the catch returns
    		// 0.
    		if(font.szFaceName[0] =='@'){
    		  iTategaki = 1;
    		  s = CMyUtil.subCharArray(font.szFaceName , 1);
    		}
        // Japanese faces are compared as whole names; vertical text switches gothic to ID 101 and
        // mincho to ID 102, while the proportional faces have no vertical ID.
        if(CMyUtil.comparOfCharArrays(s , FONTNAME_MSGOHIC_CAPTION)
            || CMyUtil.comparOfCharArrays(s, FONTNAME_GOHIC_CAPTION)
            || CMyUtil.comparOfCharArrays(s, FONTNAME_MSGOHIC_SMALL) ){

          // ＭＳ ゴシィック
          dAccentRate = 0.86d;
          // Line pitch shrinks by 0.6% of the halved height: height 100 gives 0 through integer
          // division, height 1000 gives 6.
          iLinePitch -= (int)((long)iHeight * 6 / 1000);
          iFontID = 17;
          if(iTategaki == 1){
            iFontID = 101;
          }

        }
        else if ( CMyUtil.comparOfCharArrays(s, FONTNAME_MSMINCHO_CAPTION)
            || CMyUtil.comparOfCharArrays(s, FONTNAME_MINCHO_CAPTION)){

          // 明朝
          dAccentRate = 0.86d;
          iLinePitch -= (int)((long)iHeight * 6 / 1000);
          iFontID = 18;
          if(iTategaki == 1){
            iFontID = 102;
          }

        }
        else if ( CMyUtil.comparOfCharArrays(s, FONTNAME_MSPGOHIC_CAPTION)){

          // プロポーショナル
          dAccentRate = 0.8583333333333333d;
          iLinePitch -= (int)((long)iHeight * 6 / 1000);
          iFontID = 19;

        }
        else if ( CMyUtil.comparOfCharArrays(s, FONTNAME_MSPMINCHO_CAPTION)){

          // プロポーショナル
          dAccentRate = 0.8583333333333333d;
          iLinePitch -= (int)((long)iHeight * 6 / 1000);
          iFontID = 20;

        }else{
        	// Latin faces are searched for inside the upper-cased name, so "Arial Narrow" matches
        	// ARIAL, and the order of the tests decides when a name contains more than one. Faces
        	// that match nothing keep ID 17, rate 1.0 and the unchanged pitch.
        	int iSearchFont = CMyUtil.indexOfCharArray(CMyUtil.toUpperCaseOfCharArray(s), FONTNAME_ARIAL_CAPTION);
        	if(iSearchFont != -1){
	          // Arial
          	dAccentRate = 0.8125d;
	          int iHeightBack = iHeight;
	          // Height 100 becomes 89 and the line pitch grows by 100*106/1000 = 10.
	          iHeight = iHeightBack * 89 / 100;
	          iLinePitch += (int)(iHeightBack * 106L / 1000L);
	          iFontID = 1;
        	}else if ((iSearchFont = CMyUtil.indexOfCharArray(CMyUtil.toUpperCaseOfCharArray(s), FONTNAME_COURIER_CAPTION)) != -1 ){
			  // COURIER
			  dAccentRate = 0.7345132743362832;
			  int iHeightBack = iHeight;
			  iHeight = iHeightBack * 89 / 100;
			  iLinePitch += (int)(iHeightBack * 106L / 1000L);
			  iFontID = 4;
        	}else if ((iSearchFont = CMyUtil.indexOfCharArray(CMyUtil.toUpperCaseOfCharArray(s), FONTNAME_SYMBOL_CAPTION)) != -1 ){
			  // SYMBOL
			  dAccentRate = 0.8205128205128205;
			  int iHeightBack = iHeight;
			  // Height 100 becomes 80 and the line pitch grows by 19.
			  iHeight = iHeightBack * 80 / 100;
			  iLinePitch += (int)(iHeightBack * 190L / 1000L);
			  iFontID = 8;
        	}else if ((iSearchFont = CMyUtil.indexOfCharArray(CMyUtil.toUpperCaseOfCharArray(s), FONTNAME_TIMESNEWROMAN_CAPTION)) != -1 ){
			  // TIMES NEWROMAN
			  dAccentRate = 0.8018018018018018;
			  int iHeightBack = iHeight;
			  // Height 100 becomes 90 and the line pitch grows by 9.
			  iHeight = iHeightBack * 90 / 100;
			  iLinePitch += (int)(iHeightBack * 96L / 1000L);
			  iFontID = 10;
        	}else if ((iSearchFont = CMyUtil.indexOfCharArray(CMyUtil.toUpperCaseOfCharArray(s), FONTNAME_JBCCOCRB_CAPTION)) != -1 ){
			  // JBC OCR-B
			  dAccentRate = 0.9;
			  // OCR-B keeps height and line pitch unchanged, changing only rate and ID.
			  iFontID = 200;
        	}
        }

        CMyUtil.changeEndianAndWrite(baosUnit , (int)iHeight);
        baosUnit.write(color.getRed());
        baosUnit.write(color.getGreen());
        baosUnit.write(color.getBlue());
        baosUnit.write((byte)iFontID);
        byte byFonDec = (byte)0;
        // The form stores the weight in one byte (0 is normal), so any positive value sets the bold bit.
        byFonDec |= (font.iWeight > 0 ? 0x02 : 0x00);
        // Italic sets bit 0x01 next to the bold bit 0x02, so bold italic writes 0x03.
        byFonDec |= (font.sItalic > 0 ? 0x01 : 0x00);
        baosUnit.write(byFonDec);
        baosUnit.write((int)font.sUnderline);
        baosUnit.write((int)font.sStrikeOut);

        CMyUtil.changeEndianAndWrite(baosUnit , (int)font.sWidthScale);
        // Accent height is the full font height times the rate, truncated: 200 * 0.86 gives 172.
        CMyUtil.changeEndianAndWrite(baosUnit , (int)(font.iHeight * dAccentRate));

        /** 座標を入れ替える・・・ **/
		/** 横向きでなければそのまま、横向き（左90度）もしくは右90度は座標を入れ替える。 **/
	    if(font.iEscapement != 900 &&
			font.iEscapement != 2700){

	      CMyUtil.changeEndianAndWrite(baosUnit , (int)(x2-x1));
	      CMyUtil.changeEndianAndWrite(baosUnit , (int)(y2-y1));

	    }else{
	      // For escapement 900 or 2700 a 300 by 100 box is written as 100 then 300.
	      CMyUtil.changeEndianAndWrite(baosUnit , (int)(y2-y1));
	      CMyUtil.changeEndianAndWrite(baosUnit , (int)(x2-x1));
	    }

        /** PRINTCONTROLOPTION **/
        if(opt.getVersion() == 1){

          // The option block is written only when getVersion returns 1; other versions go straight
          // to the coordinates, so the record length depends on the version.
          CPPStdPrintSysDataTextControlOption opt1 = (CPPStdPrintSysDataTextControlOption)opt;

          //グリッド出力
          byte byPosH = (byte)opt1.sPosH;
          if(opt1.sNumGrid > 0 && byPosH % 20 < 3){
            // A positive grid count shifts the horizontal position code by 10. For example,
            // position 1 with a grid is written as 11. Even and justify have no grid form.
            byPosH = (byte)(byPosH + 10);
          }

          baosUnit.write(byPosH);
          CMyUtil.changeEndianAndWrite(baosUnit, (int) opt1.sNumGrid);

          /** 文字ピッチの書き込み **/
          CMyUtil.changeEndianAndWrite(baosUnit , (int)iCharPitch);

          /** LINEPRO + 縦位置（２バイト）**/
          byte byVal = 0;
          // Either of the low two bits of sMultiLine writes 1, so 0x02 writes 1 and 0x04 writes 0.
          byVal = ((byte)opt1.sMultiLine & 0x03)>0 ? (byte)1 : 0;
          baosUnit.write(byVal);
          baosUnit.write((int)opt1.sPosV);

          CMyUtil.changeEndianAndWrite(baosUnit , (int)iLinePitch);

          byVal = 0;
          // Bits 0x40 and 0x80 of sMultiLine each become a separate 0 or 1 byte.
          byVal = (opt1.sMultiLine & 0x40)>0 ?
            (byte)1 : 0;
          baosUnit.write(byVal);

          byVal = 0;
          byVal = (opt1.sMultiLine & 0x80)>0 ?
            (byte)1 : 0;
          baosUnit.write(byVal);

          baosUnit.write((int)opt1.sUseCRLF);
          baosUnit.write((int)opt1.sItemize);
          baosUnit.write(CMyUtil.toPrefixUTF8(opt1.szItemHeader));
          baosUnit.write((int)opt1.sUseMinus);

          int iDegree = 0;
          // Orientation codes map 1 to 270, 2 to 180 and 3 to 90 degrees; 0 and any other value
          // give 0.
          switch(opt1.sOrientation){
            case 1:
              iDegree = 270;
              break;
            case 3:
              iDegree = 90;
              break;
            case 2:
              iDegree = 180;
              break;
            case 0:
            default:
              iDegree = 0;
              break;
          }
          CMyUtil.changeEndianAndWrite(baosUnit ,(int)iDegree);

        }

        //座標
        CMyUtil.changeEndianAndWrite(baosUnit, (int)x1);
        CMyUtil.changeEndianAndWrite(baosUnit, (int)y1);

        // The record ends with the top-left corner and the vertical-text flag.
        baosUnit.write((byte) iTategaki );
        m_baosPage.write(baosUnit.toByteArray());
        baosUnit.reset();

      }
      catch(Exception e){
        // The scratch buffer is reset so a partly written record cannot lead the next one; nothing
        // reaches the page and the object count stays the same.
        System.out.println(e + "");
        baosUnit.reset();
        return 0;
      }
      iNumPageObj++;
      return 1;


  }




   /**
    * Face-name constants that outText checks against font.szFaceName; full-width and half-width
    * spellings are separate entries.
    */
   private static char[] FONTNAME_MSGOHIC_CAPTION = {'Ｍ' , 'Ｓ' , ' ' , 'ゴ' , 'シ' , 'ッ' , 'ク'};
   private static char[] FONTNAME_MSGOHIC_SMALL = {'M' , 'S' , ' ' , 'ｺ','ﾞ','ｼ' , 'ｯ' , 'ｸ'};
   private static char[] FONTNAME_GOHIC_CAPTION     = {'ゴ' , 'シ' , 'ッ' , 'ク'};
   private static char[] FONTNAME_GOHIC_SMALL     = {'ｺ','ﾞ','ｼ' , 'ｯ' , 'ｸ'};
	private static char[] FONTNAME_MSPGOHIC_CAPTION       = {'Ｍ' , 'Ｓ' , ' ' , 'Ｐ' ,'ゴ' , 'シ' , 'ッ' , 'ク'};
	private static char[] FONTNAME_MSMINCHO_CAPTION         = {'Ｍ' , 'Ｓ' , ' ' , '明' , '朝'};
	private static char[] FONTNAME_MSPMINCHO_CAPTION     = {'Ｍ' , 'Ｓ' , ' ' , 'Ｐ' ,'明' , '朝'};
	private static char[] FONTNAME_MINCHO_CAPTION         = {'明' , '朝'};
	private static char[] FONTNAME_ARIAL_CAPTION        = {'A', 'R', 'I', 'A', 'L'};
	private static char[] FONTNAME_COURIER_CAPTION   = {'C', 'O', 'U', 'R', 'I', 'E', 'R'};
	private static char[] FONTNAME_SYMBOL_CAPTION    = {'S', 'Y', 'M', 'B', 'O', 'L'};
	private static char[] FONTNAME_TIMESNEWROMAN_CAPTION    = {'T', 'I', 'M', 'E', 'S', ' ', 'N', 'E', 'W', ' ','R','O','M','A','N'};
	private static char[] FONTNAME_JBCCOCRB_CAPTION = {'J' , 'B' , 'C' , 'C' , ' ' , 'O' , 'C' , 'R' , '-' , 'B'};

	/**
	 * Text that startDoc writes, with its prefix, at the start of the header.
	 */
	private static char[] MIDFILE_HEADER01	 = {'P','r','i','n','t','P','r','o',' ','f','o','r',' ','P','D','F'};

}
