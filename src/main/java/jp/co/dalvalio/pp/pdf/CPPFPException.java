/*
 * Checked exception carrying an integer error code and, optionally, a wrapped Exception.
 * Constructors that take only a code use the fixed generic message, while the others use the
 * message they are given.
 */
package jp.co.dalvalio.pp.pdf;

/**
 *	例外クラス
 */
public class CPPFPException extends Exception{

  /**
   * Held apart from Throwable's standard cause, because no constructor passes it to super, so
   * getCause() does not return it; read it with getE().
   */
  private Exception  e;

  public Exception getE() {
    return e;
  }

  public void setE(Exception e) {
    this.e = e;
  }

  /**
   *	コンストラクタ
   *	@param szMSG  	ユーザ定義エラー名
   */
  public CPPFPException(String szMSG){
    super(szMSG);
  }

  public CPPFPException(int iCode, String szMSG){
    super(szMSG);
    this.iErrorCode = iCode;
  }

  public CPPFPException(int iCode){
    super(CPPFPException.m_szExceptionMSG);
    this.iErrorCode = iCode;
  }

  public CPPFPException(int iCode,Exception Except){
    super(CPPFPException.m_szExceptionMSG);
    this.iErrorCode = iCode;
    this.e = Except;
  }

  public CPPFPException(int iCode, String szMSG,Exception err) {
    super(szMSG);
    this.iErrorCode = iCode;
    this.e = err;
  }

  /**
   *	エラーコード取得メソッド
   *	@return int  ユーザ定義エラーコード
   */
  public int getErrorCode(){
    return this.iErrorCode;
  }

  /**
   *	エラー文字列取得メソッド
   *	@return String  エラー文字列
   */
  public String getPPFPErrMsg() {
    return sz_PPFPErrMsg;
  }

  private static final String m_szExceptionMSG = "PPFP System Error [ppfp.jar]";

  /**
   * Stays 0 when only a message is given.
   */
  private int iErrorCode;
  private String sz_PPFPErrMsg;

}
