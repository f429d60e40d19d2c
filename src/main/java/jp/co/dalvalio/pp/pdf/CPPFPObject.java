package jp.co.dalvalio.pp.pdf;

import jp.co.dalvalio.pp.pdf.common.CErrorHandler;

/**
 * Base for classes that share one CPPSysMgr; its logging and error helpers forward to that
 * manager's handlers.
 */
public class CPPFPObject {
	
	//■■■　ユーティリティ　■■■
	
	/**
	 *	ログ出力処理用メソッド(文字列指定用)
	 *	
	 **/
	protected void logout(String szMsg,byte bLogLV,String[] szOtherMsg){
		
	getPPSysMgr().getLoghandler().logOut(szMsg,bLogLV, szOtherMsg);
	
	}
	
	/**
	 *	ログ出力処理用メソッド(数値指定用)
	 *	
	 **/
	protected void logout(int iMsg, byte bLogLV, String[] szOtherMsg) {
	  // The numeric message id is turned into its decimal string and passed to the same log call.
	  getPPSysMgr().getLoghandler().logOut(iMsg + "", bLogLV, szOtherMsg);
	}
	
	/**
	 *	エラーハンドルクラスのエラー情報をクリアするメソッド
	 *
	 **/
	protected void errContentsInit(){
		// Unlike the other helpers, this one does nothing when the manager or its error handler is
		// missing.
		if(this.m_ppsysmgr == null){return;}		
		CErrorHandler errhandl = this.m_ppsysmgr.getErrhandler();
		if(errhandl != null){
			errhandl.errContentsInit();
		}
	}
	
	//■　コンストラクター　■

	/**
	 *	コンストラクター
	 *	@param ppsysmgr システムコントローラクラスのアドレス
	 */
	public CPPFPObject(CPPSysMgr ppsysmgr){
		setPPSysMgr(ppsysmgr);
	}
	
	

	
	//■　エラーコンテンツセットメソッド　■
	
	/**
	 *	エラー情報 格納メソッド(エラーコード、例外クラスオブジェクト、文字配列で情報を設定)
	 *	@param iErrCode	エラーコード
	 *	@param e　例外クラス
	 *	@param szMsg エラーメッセージ置換文字列
	 *	
	 */
	protected void setErrContents(int iErrCode, Throwable e,String[] szMsg){
		// These setters expect both the manager and its error handler to be set, and a null one
		// raises NullPointerException.
		getPPSysMgr().getErrhandler().setErrContents(iErrCode, e, szMsg);
		return;
	}
	
	/**
	 *	エラー情報 格納メソッド(エラーコード、文字列で情報を設定)
	 *	@param iErrCode	エラーコード
	 *	@param szMsg エラーメッセージ置換文字列
	 *	
	 */
	protected void setErrContents(int iErrCode, String[] szMsg){
        
        getPPSysMgr().getErrhandler().setErrContents(iErrCode, null, szMsg);
        
        return;
	}
	
    /**
     *	エラー情報 格納メソッド(例外クラスオブジェクト、文字配列で情報を設定)
     *	@param throwable　例外クラス
     *	@param szMsg エラーメッセージ置換文字列
     *	
     */
	protected void setErrContents(Throwable throwable, String[] szMsg) {
		getPPSysMgr().getErrhandler().setErrContents(throwable, szMsg);
		return;
	}
	
	
	
	//■　エラーコンテンツリターンメソッド　■
	
	/**
	 *	エラーコード と 例外 クラス と 文字列を引数にして 
	 *	 システムコントローラクラスのエラー格納メソッドを呼び出して「後戻り処理用」にエラー情報を格納するメソッド
	 *	@param int i：エラーコード 　 Throwable ：例外 　 String[] s ：文字列
	 */
	protected void setReturnErrContents(int iErrCode, Throwable e,String[] szMsg){
        // This goes to the handler's setReturnErrContents, which is kept apart from the
        // setErrContents record.
        getPPSysMgr().getErrhandler().setReturnErrContents(iErrCode, e, szMsg);
        return;
	}
	
	/**
	 *	エラーコード と 文字列を引数にして 
	 *	 システムコントローラクラスのエラー格納メソッドを呼び出して「後戻り処理用」にエラー情報を格納するメソッド
	 *	@param int i：エラーコード  String[] s ：文字列
	 */
	protected void setReturnErrContents(int iErrCode,String[] szMsg){
		// Passes null as the throwable.
		getPPSysMgr().getErrhandler().setReturnErrContents(iErrCode, null, szMsg);

	}

	/**
     *  例外 クラス と文字列を引数にして 
     *   システムコントローラクラスのエラー格納メソッドを呼び出して「後戻り処理用」にエラー情報を格納するメソッド
     *  @param  Throwable ：例外 　 String[] s ：文字列
     */
    protected void setReturnErrContents(Throwable throwable, String[] szMsg){
        getPPSysMgr().getErrhandler().setReturnErrContents(throwable, szMsg);
    }

	/**
	 *	エラーコードフラグチェックメソッド
	 *  @return boolean
	 *
	 */
	protected boolean getErrFlg() {
		
		//■　「●システムコントローラクラス」のエラーフラグを獲得　■
		CErrorHandler cerrH = getPPSysMgr().getErrhandler();
		// This only reads the current flag and does not clear it.
		boolean bErrFlg = cerrH.getErrCodeFlg();
		return bErrFlg;

	}

	
	public CPPSysMgr getPPSysMgr() {
		return m_ppsysmgr;
	}

	public void setPPSysMgr(CPPSysMgr mPpsysmgr) {
		m_ppsysmgr = mPpsysmgr;
	}
	
	public CPrintProModeData getPrintProMode(){
		// Mode data lives in the shared manager, so every object using the same manager sees the
		// same value.
		return m_ppsysmgr.getPrintProMode();
	}	
	public void setPrintProMode(CPrintProModeData mPrintProMode) {
		m_ppsysmgr.setPrintProMode(mPrintProMode);
	}
	
	private CPPSysMgr m_ppsysmgr;
	
}
