/*
 * Abstract base for PDF library wrapper classes; its constructor passes the system manager on to
 * CPPFPObject.
 */
package jp.co.dalvalio.pp.pdf.lib;

import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * PDFライブラリ操作クラスの親クラス<br>
 * 
 */
public abstract class CPDFLib extends CPPFPObject {

	/**
	 * コンストラクタ
	 * 
	 * @param bLibCode ライブラリコード
	 * @param ppsysmgr CPPSysMgrオブジェクト
	 */
	public CPDFLib(byte bLibCode, CPPSysMgr ppsysmgr) {
		super(ppsysmgr);
	}
}
