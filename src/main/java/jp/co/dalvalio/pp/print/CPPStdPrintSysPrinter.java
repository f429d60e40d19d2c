/*
 * Drives one print job through the print system. It first announces the document with its total
 * page count. Then, for each copy and each page in the configured range, it sets the page's paper
 * and default size attributes and starts the page. Each job object is broken into output
 * parameters, and each parameter is dispatched by type to the matching text, line, rectangle,
 * ellipse or image call before the page and finally the document are ended. print takes pages from
 * getPage, while print2 uses getNextRasterlizedPage and clears each page's data on the last copy.
 */
package jp.co.dalvalio.pp.print;

public class CPPStdPrintSysPrinter {
  /**
   * Print system that receives every output and attribute call, always with this printer as the
   * first argument.
   */
  CPPStdPrintSys m_ppss;
  IPPStdPrintSysPrinterDriver m_ppssPrinterDriver;
  IPPStdPrintSysPortDriver m_ppssPortDriver;
  CPPStdPrintSysPrinter(CPPStdPrintSys ppss, IPPStdPrintSysPrinterDriver printerdriver, IPPStdPrintSysPortDriver portdriver)
  {
    m_ppss = ppss;
    m_ppssPrinterDriver = printerdriver;
    m_ppssPortDriver = portdriver;
  }
  /**
   * Copies are output as whole passes over the page range, so 2 copies of pages 1 to 3 give 1, 2,
   * 3, 1, 2, 3.
   */
  public int print (CPPStdPrintSysJob2 ppJob)
  {
    // 印刷開始したことを宣言する。
    int iNumCopy = (ppJob.getPPRuntimeEnv().m_iNumCopy <= 1) ? 1 : ppJob.getPPRuntimeEnv().m_iNumCopy;
    // The total passed is the pages of the range times copies.
    m_ppss.startDoc(this, "", getNumOfOutPages(ppJob) * iNumCopy);


    // A copy count of 0 or below is treated as 1.
    for (int iCopyIndex=0; iCopyIndex < iNumCopy; iCopyIndex++) {
        // The 1-based start page becomes a 0-based index; 0 and 1 both give index 0, and 3 gives
        // index 2.
        int iStartPageIndex = (ppJob.getPPRuntimeEnv().m_iStartPageNumber <= 1) ? 0 : ppJob.getPPRuntimeEnv().m_iStartPageNumber -1;
        // The end page is clamped to the job's total and serves as an exclusive bound on the
        // 0-based index, so as a page number it is inclusive; 0 means through the last page.
        // Example: start 2 and end 9 on a 5-page job visit indices 1 to 4, which are pages 2 to 5.
        int iEndPageNumber = (ppJob.getPPRuntimeEnv().m_iEndPageNumber > ppJob.getNumOfTotalPages()) ? ppJob.getNumOfTotalPages() : ppJob.getPPRuntimeEnv().m_iEndPageNumber;
        if (iEndPageNumber == 0) {
            iEndPageNumber = ppJob.getNumOfTotalPages();
        }


        for (int i=iStartPageIndex; i<iEndPageNumber; i++)
      {
        CPPStdPrintSysJob2Page ppPage = ppJob.getPage(i);

        // Get page size.
        int [] iaPaperSize = ppPage.getPageSize();
        iaPaperSize[0] = iaPaperSize[0];
        iaPaperSize[1] = iaPaperSize[1];
        // Attribute flag 2 receives the page's size array and flag 5 its default size; both are
        // set before startPage for every page.
        m_ppss.setAttribute(this, 2, iaPaperSize);


          int [] dDefPageSize = ppPage.getDefPageSize();
        m_ppss.setAttribute(this, 5, dDefPageSize);

        // 各ページごとの初期化処理をする。
        m_ppss.startPage(this);
        // 分解された各オブジェクトごとの変換出力パラメータを格納する配列
        CPPStdPrintSysJobOutParam [] jopa = (CPPStdPrintSysJobOutParam [])null;
        for (int j=0; j<ppPage.getNumOfJobObjs(); j++)
        {
          // ここで、各オブジェクトごとの印刷処理をする。
          // 分解後のデータ型で分ける。
          // 分解後の変数はjopa変数に格納されている。
          jopa = m_ppss.breakdownJobObject(ppPage.getJobObj(j), ppJob);

          for (int k=0; k<jopa.length; k++)
          {
            // Each parameter is matched against five types in turn, and its fields are read
            // directly and passed on; a parameter of any other type produces no output.
            if ( jopa[k] instanceof CPPStdPrintSysJobOutParamText)
            {
              CPPStdPrintSysJobOutParamText jopText = (CPPStdPrintSysJobOutParamText)jopa[k];
              m_ppss.outText(this, jopText.m_ix1, jopText.m_iy1, jopText.m_ix2, jopText.m_iy2, jopText.m_font,
                            jopText.m_szStr, jopText.m_iDataType, jopText.m_color, jopText.m_tco1);
            }
            else if (jopa[k] instanceof CPPStdPrintSysJobOutParamLine )
            {
              CPPStdPrintSysJobOutParamLine olp = (CPPStdPrintSysJobOutParamLine)jopa[k];
              m_ppss.outLine(this, olp.m_ix1, olp.m_iy1, olp.m_ix2, olp.m_iy2, olp.m_pendef, olp.m_iArrowDir, olp.m_iArrowType, olp.m_iArrowAngle, olp.m_iArrowLen);
            }
            else if (jopa[k] instanceof CPPStdPrintSysJobOutParamRectangle)
            {
              CPPStdPrintSysJobOutParamRectangle orp = (CPPStdPrintSysJobOutParamRectangle)jopa[k];
              m_ppss.outRectangle(this, orp.m_ix1, orp.m_iy1, orp.m_ix2, orp.m_iy2, orp.m_iRX, orp.m_iRY, orp.m_byRoundPos, orp.m_pendef, orp.m_brushdef);
            }
            else if (jopa[k] instanceof CPPStdPrintSysJobOutParamEllipse)
            {
              CPPStdPrintSysJobOutParamEllipse oep = (CPPStdPrintSysJobOutParamEllipse)jopa[k];
              m_ppss.outEllipse(this, oep.m_ix1, oep.m_iy1, oep.m_ix2, oep.m_iy2, oep.m_pendef, oep.m_brushdef);
            }
            else if (jopa[k] instanceof CPPStdPrintSysJobOutParamImage)
            {
              CPPStdPrintSysJobOutParamImage oip = (CPPStdPrintSysJobOutParamImage)jopa[k];
              m_ppss.outImage(this, oip.m_ix1, oip.m_iy1, oip.m_ix2, oip.m_iy2, oip.m_iType, oip.m_byaData, oip.m_iWidth, oip.m_iHeight, oip.m_iAdjustX, oip.m_iAdjustY, oip.m_szOption, oip.m_iOption, oip.m_szInternalOption);
          }
          }
        }

        // 各ページごとの終了処理をする。
        m_ppss.endPage(this);
      }
    }

    // 印刷終了したことを宣言する。
    m_ppss.endDoc(this);

    return 1;
  }

    /**
     * Follows the same copy, range and dispatch flow as print but fetches each page through
     * getNextRasterlizedPage.
     */
    public int print2 (CPPStdPrintSysJob2 ppJob) {
        // 印刷開始したことを宣言する。
        int iNumCopy = (ppJob.getPPRuntimeEnv().m_iNumCopy <= 1) ? 1 : ppJob.getPPRuntimeEnv().m_iNumCopy;
        // Example: a range of 4 pages with 3 copies announces 12 pages to startDoc.
        m_ppss.startDoc(this, "", getNumOfOutPages(ppJob) * iNumCopy);


        for (int iCopyIndex = 0; iCopyIndex < iNumCopy; iCopyIndex++) {
            int iStartPageIndex = (ppJob.getPPRuntimeEnv().m_iStartPageNumber <= 1) ? 0 : ppJob.getPPRuntimeEnv().m_iStartPageNumber - 1;
            int iEndPageNumber = (ppJob.getPPRuntimeEnv().m_iEndPageNumber > ppJob.getNumOfTotalPages()) ? ppJob.getNumOfTotalPages() : ppJob.getPPRuntimeEnv().m_iEndPageNumber;
            if (iEndPageNumber == 0) {
                iEndPageNumber = ppJob.getNumOfTotalPages();
            }


            for (int i = iStartPageIndex; i < iEndPageNumber; i++) {
                // The page is fetched again in every copy pass, so it must still hold its data
                // until the final pass.
                CPPStdPrintSysJob2Page ppPage = ppJob.getNextRasterlizedPage(i);


                // Get page size.
                int [] iaPaperSize = ppPage.getPageSize();
                iaPaperSize[0] = iaPaperSize[0];
                iaPaperSize[1] = iaPaperSize[1];
                m_ppss.setAttribute(this, 2, iaPaperSize);


                int [] dDefPageSize = ppPage.getDefPageSize();
                m_ppss.setAttribute(this, 5, dDefPageSize);

                // 各ページごとの初期化処理をする。
                m_ppss.startPage(this);
                // 分解された各オブジェクトごとの変換出力パラメータを格納する配列
                CPPStdPrintSysJobOutParam [] jopa = (CPPStdPrintSysJobOutParam [])null;
                for (int j = 0; j < ppPage.getNumOfJobObjs(); j++) {
                    // ここで、各オブジェクトごとの印刷処理をする。
                    // 分解後のデータ型で分ける。
                    // 分解後の変数はjopa変数に格納されている。
                    jopa = m_ppss.breakdownJobObject(ppPage.getJobObj(j), ppJob);


                    for (int k = 0; k < jopa.length; k++) {
                        if (jopa[k] instanceof CPPStdPrintSysJobOutParamText) {
                            CPPStdPrintSysJobOutParamText jopText = (CPPStdPrintSysJobOutParamText) jopa[k];
                            m_ppss.outText(this, jopText.m_ix1, jopText.m_iy1, jopText.m_ix2, jopText.m_iy2, jopText.m_font,
                                jopText.m_szStr, jopText.m_iDataType, jopText.m_color, jopText.m_tco1);
                        } else if (jopa[k] instanceof CPPStdPrintSysJobOutParamLine ) {
                            CPPStdPrintSysJobOutParamLine olp = (CPPStdPrintSysJobOutParamLine) jopa[k];
                            m_ppss.outLine(this, olp.m_ix1, olp.m_iy1, olp.m_ix2, olp.m_iy2, olp.m_pendef, olp.m_iArrowDir, olp.m_iArrowType, olp.m_iArrowAngle, olp.m_iArrowLen);
                        } else if (jopa[k] instanceof CPPStdPrintSysJobOutParamRectangle) {
                            CPPStdPrintSysJobOutParamRectangle orp = (CPPStdPrintSysJobOutParamRectangle) jopa[k];
                            m_ppss.outRectangle(this, orp.m_ix1, orp.m_iy1, orp.m_ix2, orp.m_iy2, orp.m_iRX, orp.m_iRY, orp.m_byRoundPos, orp.m_pendef, orp.m_brushdef);
                        } else if (jopa[k] instanceof CPPStdPrintSysJobOutParamEllipse) {
                            CPPStdPrintSysJobOutParamEllipse oep = (CPPStdPrintSysJobOutParamEllipse) jopa[k];
                            m_ppss.outEllipse(this, oep.m_ix1, oep.m_iy1, oep.m_ix2, oep.m_iy2, oep.m_pendef, oep.m_brushdef);
                        } else if (jopa[k] instanceof CPPStdPrintSysJobOutParamImage) {
                            CPPStdPrintSysJobOutParamImage oip = (CPPStdPrintSysJobOutParamImage) jopa[k];
                            m_ppss.outImage(this, oip.m_ix1, oip.m_iy1, oip.m_ix2, oip.m_iy2, oip.m_iType, oip.m_byaData, oip.m_iWidth, oip.m_iHeight, oip.m_iAdjustX, oip.m_iAdjustY, oip.m_szOption, oip.m_iOption, oip.m_szInternalOption);
                        }
                    }
                }


                // 各ページごとの終了処理をする。
                m_ppss.endPage(this);


                // 最大ループの場合、ページデータをクリアする。
                if (iCopyIndex == iNumCopy - 1) {
                    ppPage.ClearData();
                }
            }
        }

        // 印刷終了したことを宣言する。
        m_ppss.endDoc(this);


        return 1;
    }
  /**
   * 開始頁・終了頁の範囲で出力する頁数（1部分）
   */
  private int getNumOfOutPages (CPPStdPrintSysJob2 ppJob)
  {
    int iStartPageIndex = (ppJob.getPPRuntimeEnv().m_iStartPageNumber <= 1) ? 0 : ppJob.getPPRuntimeEnv().m_iStartPageNumber - 1;
    int iEndPageNumber = (ppJob.getPPRuntimeEnv().m_iEndPageNumber > ppJob.getNumOfTotalPages()) ? ppJob.getNumOfTotalPages() : ppJob.getPPRuntimeEnv().m_iEndPageNumber;
    if (iEndPageNumber == 0) {
        iEndPageNumber = ppJob.getNumOfTotalPages();
    }
    // Applies the same range rules as the print loops; start 2 and end 0 on 5 pages give index 1
    // and end 5, so 4 pages, while start 6 gives index 5 against end 5, so 0.
    return (iEndPageNumber > iStartPageIndex) ? iEndPageNumber - iStartPageIndex : 0;
  }
  public int getAttribute (int iFlag, int[] iaValue)
  {
    // Forwards to the print system with this printer as the target and returns its result
    // unchanged, as setAttribute does below.
    return m_ppss.getAttribute(this, iFlag, iaValue);
  }
  public int setAttribute (int iFlag, int[] iaValue)
  {
    return m_ppss.setAttribute(this, iFlag, iaValue);
  }
}
