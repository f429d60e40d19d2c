/*
 * Loads a resource bundle once through init and answers key lookups from it; CLogOutHandler.init
 * reads its settings from it.
 */
package jp.co.dalvalio.pp.pdf.common;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

import jp.co.dalvalio.pp.pdf.CPPFPObject;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;

/**
 * プロパティファイルのキー、データを取得するクラス
 * 
 */
public class CPPFPProperties extends CPPFPObject {
	/** プロパティファイルの内容を保持 */
	ResourceBundle bundle = null;

	/**
	 * コンストラクタ<br>
	 * 
	 * @param ppsysmgr Publisher Pro for PDF　システムマネージャーへの参照をとる
	 */
	public CPPFPProperties(CPPSysMgr ppsysmgr) {
		super(ppsysmgr);
	}

	/**
	 * 初期化ﾒｿｯﾄﾞ<br>
	 * 
	 * @param szPropFileName 読み取るプロパティーファイル名
	 * @return true:初期化成功、false:初期化失敗
	 */
	public boolean init(String szPropFileName) {
		if (szPropFileName != null && szPropFileName.length() > 0) {
			try {
				// getBundle takes a base name resolved through the class path with the default
				// locale, such as app for app.properties, not a file system path.
				bundle = ResourceBundle.getBundle(szPropFileName);
			} catch (MissingResourceException e) {// bundleファイルが見つからない場合
				this.setErrContents(300001, e,
						new String[] { this.getClass().getName(),
								"init", szPropFileName });
				return false;
			}

			return true;
		} else {
			this.setErrContents(300000,
					new String[] { this.getClass().getName(),
							"init", szPropFileName });
			return false;
		}
	}

	/**
	 ** キーに値を返します<br>
	 * 
	 * @param szKey キー
	 * @return 値
	 */
	public String getKeyData(String szKey) throws MissingResourceException {

		String szValue = "";

		// init must have succeeded first, since a null bundle throws NullPointerException here; a
		// missing key throws MissingResourceException to the caller.
		szValue = bundle.getString(szKey);

		return szValue;

	}

}
