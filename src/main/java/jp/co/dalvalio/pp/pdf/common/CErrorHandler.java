/*
 * Keeps error entries in two lists. Each setErrContents call appends to a working list. The return
 * list is filled directly by setReturnErrContents, or by setReturnContents, which copies the
 * working list's newest entry across. Getters read the newest entry of either list, or a working
 * entry by index. The getReturn* methods all read the same last entry, so its code, exception and
 * message belong together.
 */
package jp.co.dalvalio.pp.pdf.common;

import java.util.ArrayList;

import jp.co.dalvalio.pp.pdf.CPPFPException;

public class CErrorHandler {

	/**
	 * Working list; the newest entry is at the end, which getNewErrCode and setReturnContents rely
	 * on.
	 */
	private ArrayList  m_ErrorContents= new ArrayList();
	/**
	 * Entries handed back to the caller; the last one feeds getReturnCode, getReturnException and
	 * getReturnMsg.
	 */
	private ArrayList m_ReturnErrorContents = new ArrayList();

	/**
	 * Replaces only the working list; the return list keeps its entries.
	 */
	public void errContentsInit(){
		m_ErrorContents = new ArrayList();
	}
	
	/**
	 * True means no errors are recorded: an empty list gives true, and one entry gives false.
	 */
	public boolean getErrCodeFlg(){
		if(getErrContents().size() == 0){
			return true ;
		}
		return false ;
	}
	
	/**
	 * Codes come back in insertion order, or null rather than an empty array when nothing is
	 * recorded; entries stored without a code show -1.
	 */
	public int[] getALLErrCode(){ 
		if(getErrContents().size() == 0){
			return null ;
		}else{
			int[] iErrCodes = new int[getErrContents().size()] ;
			for(int i = 0 ;i<iErrCodes.length;i++){
				iErrCodes[i] = ((CErrorContents)getErrContents().get(i)).getiErrCode();
			}
			return iErrCodes ;
		}
	}

	/**
	 * Reads the most recently added entry; an empty list throws with code 99999 instead of
	 * returning a value.
	 */
	public int getNewErrCode() throws CPPFPException {
		if(getErrContents().size() == 0){
			throw new CPPFPException(99999, "Not found error code.");
		}
		int errcode = ((CErrorContents)getErrContents().get(getErrContents().size()-1)).getiErrCode();
		return errcode;
	}
	
	// 例外
	public void setErrContents(int iErrCode, Throwable e ,String[] szMsg){

		CErrorContents errcnt = new CErrorContents() ;
		errcnt.setiErrCode(iErrCode);
		errcnt.setE(e);
		errcnt.setSzMsg(szMsg);
		getErrContents().add(errcnt);
	}

	/**
	 * No code is set here, so the entry keeps the default -1.
	 */
	public void setErrContents( Throwable e ,String[] szMsg){

		CErrorContents errcnt = new CErrorContents() ;
		errcnt.setE(e);
		errcnt.setSzMsg(szMsg);
		getErrContents().add(errcnt);
	}

	
	public void setErrContents(int iErrCode,String[] szMsg){

		CErrorContents errcnt = new CErrorContents() ;
		errcnt.setiErrCode(iErrCode);
		errcnt.setSzMsg(szMsg);
		getErrContents().add(errcnt);
	}

	public void setReturnErrContents(int iErrCode,  Throwable e ,String[] szMsg){
	    
	    CErrorContents errcnt = new CErrorContents() ;
        errcnt.setiErrCode(iErrCode);
	    errcnt.setE(e);
		errcnt.setSzMsg(szMsg);
	    getReturnErrorContents().add(errcnt);
	}
	
	/**
	 * Without a code this entry reports -1 through getReturnCode.
	 */
	public void setReturnErrContents( Throwable e ,String[] szMsg){
	    
	    CErrorContents errcnt = new CErrorContents() ;
		errcnt.setE(e);
		errcnt.setSzMsg(szMsg);
	    getReturnErrorContents().add(errcnt);
	}
	
	public void setReturnErrContents(int iErrCode,String[] szMsg){
	    
	    CErrorContents errcnt = new CErrorContents() ;
        errcnt.setiErrCode(iErrCode);
		errcnt.setSzMsg(szMsg);
	    getReturnErrorContents().add(errcnt);
	}
	
	/**
	 * Null lists are first replaced with empty ones. The newest working entry, as the same object,
	 * is then appended to the return list; nothing is added when the working list is empty.
	 */
	public void setReturnContents(){
		
		if(getErrContents() == null){
			m_ErrorContents = new ArrayList();
		}
		if((getReturnErrorContents() == null)){
			m_ReturnErrorContents = new ArrayList();
		}

		if(getErrContents().size() <= 0){
			return ;
		}
		getReturnErrorContents().add(getErrContents().get(getErrContents().size()-1));
	}	

	public int getReturnCode(){

		if((getReturnErrorContents() == null)){
			throw new NullPointerException();
		}
		
		// An empty return list yields 0, unlike the -1 of an entry stored without a code.
		if(getReturnErrorContents().size() == 0){
			return 0;
		}

		CErrorContents retErr = (CErrorContents)getReturnErrorContents().get(getReturnErrorContents().size()-1);
		return retErr.getiErrCode();
	}

	public Throwable getReturnException(){

		if((getReturnErrorContents() == null)){
			throw new NullPointerException();
		}

		if(getReturnErrorContents().size() == 0){
			return null;
		}

		CErrorContents retErr = (CErrorContents)getReturnErrorContents().get(getReturnErrorContents().size()-1);
		return retErr.getE();
	}

	public String[] getReturnMsg(){

		if((getReturnErrorContents() == null)){
			throw new NullPointerException();
		}

		if(getReturnErrorContents().size() == 0){
			return null;
		}

		CErrorContents retErr = (CErrorContents)getReturnErrorContents().get(getReturnErrorContents().size()-1);
		return retErr.getSzMsg();
	}


	public int getErrorCodeSize(){

		if(getErrContents() == null){
			return 0;
		}
		
		return getErrContents().size();
	}

	/**
	 * iIndex must lie from 0 to getErrorCodeSize() minus 1, or ArrayList.get throws.
	 */
	public int getErrorCode(int iIndex){
		if((getErrContents() == null)){
			throw new NullPointerException();
		}
		
		CErrorContents errcnt =(CErrorContents)getErrContents().get(iIndex);
		return errcnt.getiErrCode();
	}

	public Throwable getException(int iIndex){
		if((getErrContents() == null)){
			throw new NullPointerException();
		}
		
		CErrorContents errcnt =(CErrorContents)getErrContents().get(iIndex);
		return errcnt.getE();
	}

	public String[] getErrMsg(int iIndex){

		if((getErrContents() == null)){
			throw new NullPointerException();
		}
		
		CErrorContents errcnt =(CErrorContents)getErrContents().get(iIndex);
		return errcnt.getSzMsg();
	}

	/**
	 * m_ErrorContents を戻します。
	 * @return m_ErrorContents
	 */
	public ArrayList getErrContents() {
		return m_ErrorContents;
	}

	/**
	 * m_ErrorContents を設定します。
	 * @param m_ErrorContents m_ErrorContents
	 */
	public void setErrContents(ArrayList m_ErrorContents) {
		this.m_ErrorContents = m_ErrorContents;
	}

	/**
	 * m_ReturnErrorContents を戻します。
	 * @return m_ReturnErrorContents
	 */
	public ArrayList getReturnErrorContents() {
		return m_ReturnErrorContents;
	}

	/**
	 * m_ReturnErrorContents を設定します。
	 * @param m_ReturnErrorContents m_ReturnErrorContents
	 */
	public void setReturnErrorContents(ArrayList m_ReturnErrorContents) {
		this.m_ReturnErrorContents = m_ReturnErrorContents;
	}


	
}
