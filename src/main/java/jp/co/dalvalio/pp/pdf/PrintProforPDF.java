/*
 * Exposes PDF generation through a thin wrapper that owns one CPrintProControl per instance and
 * forwards each call to it unchanged, returning whatever int status that controller gives. Callers
 * either pass all parameters to makepdf or use the individual setters together with Execute, while
 * getReturnMessage and getPPFPReturnValue read results back from the same controller. No argument
 * is checked or converted in this class.
 */
package jp.co.dalvalio.pp.pdf;

import java.io.ByteArrayOutputStream;

public class PrintProforPDF{
  /**
   * The controller is created with each wrapper and never reassigned here, so every call on one
   * wrapper reaches the same controller, and separate wrappers never share one.
   */
  private CPrintProControl ppCtl = new CPrintProControl();

  /**
   * Returns nothing and, unlike the other methods, checks the controller for null before
   * forwarding the byte library code.
   */
  public void setPDFLib(byte bPDFLib) {
    if (this.ppCtl != null)
        this.ppCtl.setPDFLib(bPDFLib);
  }

  /**
   * Takes all 34 settings in one call; setPDFLib, setFieldConversion, setUseRuntimeParamsInDefFile
   * and setPDFFileSubTitle have no matching parameter here.
   */
  public int makepdf(byte bEncryptionLV, String szOwnerPassword, String szUserPassword,
     byte bPrintPermission, byte bChangePermission, byte bCopyPermission, byte bOutputStyle,
     String szDefFileName, int iDataType, String szPrintData, String szDataFileName, int iSelectForm,
     int iFormSetMode, int iFormLinkItem, int iKeyBreak, double dAdjustX, double dAdjustY, int iMagnifiCation,
     int iNumPage, int iStartLabel, String szPDFFileName, ByteArrayOutputStream baos,
     String DefDatStrage, byte bVSign, String szVSignPassword, String szVSignPKCS12FileName,
     String szVSignX509iFileName, String szVSignX509FileName, String szPDFFileTitle, String szPDFFileAuthor,
     String szReserved2, int iPDFLog, int iRreserved1, int iRreserved2)
  {
    // Arguments must keep exactly this order. Many neighbours share a type (several String file
    // names, bytes and ints), so a swap would still compile but would send values to the wrong
    // slot.
    return this.ppCtl.makepdf(bEncryptionLV, szOwnerPassword, szUserPassword, bPrintPermission, bChangePermission, bCopyPermission, bOutputStyle, szDefFileName, iDataType, szPrintData, szDataFileName, iSelectForm, iFormSetMode, iFormLinkItem, iKeyBreak, dAdjustX, dAdjustY, iMagnifiCation, iNumPage, iStartLabel, szPDFFileName, baos, DefDatStrage, bVSign, szVSignPassword, szVSignPKCS12FileName, szVSignX509iFileName, szVSignX509FileName, szPDFFileTitle, szPDFFileAuthor, szReserved2, iPDFLog, iRreserved1, iRreserved2);
  }

  public int setUseRuntimeParamsInDefFile(int iValue) {
    return this.ppCtl.setUseRuntimeParamsInDefFile(iValue);
  }

  /**
   * Each setter below returns the controller's int result as it is; this class does no range or
   * null check on any value.
   */
  public int setPDFFileName(String szFileName)
  {
    return this.ppCtl.setPDFFileName(szFileName);
  }

  /**
   * Forwards the caller's stream reference to the controller.
   */
  public int setByteArrayOutputStream(ByteArrayOutputStream baos) {
    return this.ppCtl.setByteArrayOutputStream(baos);
  }

  public int setDefFileName(String szDefFileName) {
    return this.ppCtl.setDefFileName(szDefFileName);
  }

  public int setDataFileName(String szDataFileName) {
    return this.ppCtl.setDataFileName(szDataFileName);
  }

  public int setDataType(int iDataType) {
    return this.ppCtl.setDataType(iDataType);
  }

  public int setDefDatStrage(String szDefDatStrage) {
    return this.ppCtl.setDefDatStrage(szDefDatStrage);
  }

  public int setKeyBreak(int iValue) {
    return this.ppCtl.setKeyBreak(iValue);
  }

  public int setFormSetMode(int iValue) {
    return this.ppCtl.setFormSetMode(iValue);
  }

  public int setSelectForm(int iValue) {
    return this.ppCtl.setSelectForm(iValue);
  }

  public int setFormLinkItem(int iValue) {
    return this.ppCtl.setFormLinkItem(iValue);
  }

  /**
   * AdjustX and AdjustY are the only double settings; magnification and the other numeric values
   * are int or byte.
   */
  public int setAdjustX(double dValue) {
    return this.ppCtl.setAdjustX(dValue);
  }

  public int setAdjustY(double dValue) {
    return this.ppCtl.setAdjustY(dValue);
  }

  public int setMagnification(int iValue) {
    return this.ppCtl.setMagnification(iValue);
  }

  public int setNumPage(int iValue) {
    return this.ppCtl.setNumPage(iValue);
  }

  public int setStartLabel(int iValue) {
    return this.ppCtl.setStartLabel(iValue);
  }

  public int setPrintData(String szValue) {
      return this.ppCtl.setPrintData(szValue);
  }

  public int setFieldConversion(int iValue) {
    return this.ppCtl.setFieldConversion(iValue);
  }

  public int setEncryptionLV(byte bValue) {
    return this.ppCtl.setEncryptionLV(bValue);
  }

  public int setOwnerPassword(String szValue) {
    return this.ppCtl.setOwnerPassword(szValue);
  }

  public int setUserPassword(String szValue) {
    return this.ppCtl.setUserPassword(szValue);
  }

  public int setPrintPermission(byte bValue) {
    return this.ppCtl.setPrintPermission(bValue);
  }

  public int setChangePermission(byte bValue) {
    return this.ppCtl.setChangePermission(bValue);
  }

  public int setCopyPermission(byte bValue) {
    return this.ppCtl.setCopyPermission(bValue);
  }

  public int setOutputStyle(byte bValue) {
    return this.ppCtl.setOutputStyle(bValue);
  }

  public int setVSign(byte bValue) {
    return this.ppCtl.setVSign(bValue);
  }

  public int setVSignPassword(String szValue) {
    return this.ppCtl.setVSignPassword(szValue);
  }

  public int setVSignPKCS12FileName(String szValue) {
      return this.ppCtl.setVSignPKCS12FileName(szValue);
  }

  public int setVSignX509iFileName(String szValue) {
      return this.ppCtl.setVSignX509iFileName(szValue);
  }

  public int setVSignX509FileName(String szValue) {
      return this.ppCtl.setVSignX509FileName(szValue);
  }

  public int setPDFFileTitle(String szValue) {
      return this.ppCtl.setPDFFileTitle(szValue);
  }

  public int setPDFFileAuthor(String szValue) {
      return this.ppCtl.setPDFFileAuthor(szValue);
  }

  public int setPDFLog(int iValue) {
    return this.ppCtl.setPDFLog(iValue);
  }

  /**
   * Execute and the two result getters act on the same controller instance that the setters
   * forward to.
   */
  public int Execute() {
    return this.ppCtl.Execute();
  }

  public String getReturnMessage() {
    return this.ppCtl.getReturnMessage();
  }

  /**
   * Returns the controller's numeric result, the counterpart of the text from getReturnMessage.
   */
  public int getPPFPReturnValue() {
    return this.ppCtl.getPPFPReturnValue();
  }

  /**
   * Forwards the subtitle text unchanged and returns the controller's int status.
   */
  public int setPDFFileSubTitle(String szValue) {
	return this.ppCtl.setPDFFileSubTitle(szValue);
  }
}
