/*
 * Holds one recorded error: its code (-1 until set), the related exception and its message lines,
 * each read and written through plain accessors.
 */
package jp.co.dalvalio.pp.pdf.common;

class CErrorContents {

	private Throwable e = null;
	private int iErrCode = -1;	
	private String[] szMsg = null;

	public String[] getSzMsg() {
		return szMsg;
	}

	public void setSzMsg(String[] szMsg) {
		this.szMsg = szMsg;
	}

	public Throwable getE() {
		return e;
	}

	public void setE(Throwable e) {
		this.e = e;
	}


	public int getiErrCode() {
		return iErrCode;
	}

	public void setiErrCode(int iErrCode) {
		this.iErrCode = iErrCode;
	}
}
