package jp.co.dalvalio.pp.pdf.lib;

import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.IPrintProParameter;

/**
 * CCreate*用(スーパークラス)
 * <p>
 * <b>説明</b><br>
 * - データチェック<br>
 * - システムエラー<br>
 * <br>
 * <b>使い方</b><br>
 * - extends<br>
 */
public class CCreateSuper extends CPPFPObject implements IPrintProParameter {

	// 変数
	/** 各オブジェクトID ※基本はクラス毎の0 */
	private int m_iObjectID = 0;


	// ------ [コンストラクタ] ---------------------------------------------

	public CCreateSuper(int _iObjectID, CPPSysMgr _sysmgr) {

		super(_sysmgr);
		m_iObjectID = _iObjectID;

	}

	// ---------------------------------
	// --- 【入力チェック】 ---
	// ---------------------------------

	/**
	 * ページ情報データチェック
	 *
	 * @param iPageSizeX        ページ幅
	 * @param iPageSizeY        ページ高さ
	 */
	public boolean checkPageSize(int iPageSizeX, int iPageSizeY) {
		// 幅・高さが0以下の場合はエラー
		if(!(iPageSizeX > 0)) {
			// Zero counts as invalid. The width is checked first, so when both sizes are bad only
			// error 20100 is recorded.
			setErrContents(20100
											,new String[] {this.getClass().getName(),"checkPageSize"});
			return false;
		}
		if(!(iPageSizeY > 0)) {
			setErrContents(20101
					,new String[] {this.getClass().getName(),"checkPageSize"});
			return false;
		}
		return true;
	}

	// ------ [ゲッター/セッター] ------------------------------------------

	/**
	 * オブジェクトIDの取得
	 * @return　各オブジェクトID ※基本はクラス毎の0
	 */
	public int getM_iObjectID() {
		return m_iObjectID;
	}

	/**
	 * オブジェクトIDの設定
	 * @param _m_iObjectID オブジェクトID
	 */
	public void setM_iObjectID(int _m_iObjectID) {
		m_iObjectID = _m_iObjectID;
	}

}
