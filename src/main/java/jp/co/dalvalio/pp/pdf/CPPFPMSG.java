/*
 * Turns a return code into a Japanese message for the user. getPPFPMSG converts the code with the
 * error-code mode from the current mode data, then looks the text up in a single switch. If
 * conversion ends in the unknown-error code, the raw code is looked up as well, so the result is
 * non-null whenever that path is taken.
 */
package jp.co.dalvalio.pp.pdf;

/**
 * 復帰コードに対応したメッセージを返すクラス<br>
 * メッセージは CPPFPReturnValueDef の公開復帰コード(iRETCODE_*)毎に持つ。
 * コードは CPPFPReturnValueDef.getReturnErrorCode で公開復帰コードに変換してから引く。
 */
public class CPPFPMSG extends CPPFPObject {

	/**
	 * コンストラクタ
	 * 
	 * @param ppsysmgr CPPSysMgrオブジェクト
	 */
	public CPPFPMSG(CPPSysMgr ppsysmgr) {
		// Passes the system manager to the base class; this class keeps no state of its own.
		super(ppsysmgr);
	}

	/**
	 * 復帰コードに対応したメッセージを返す
	 * 
	 * @param iErrCode 復帰コード(公開復帰コードまたは詳細コード)
	 * @return メッセージ
	 */
	public String getPPFPMSG(int iErrCode) {
		// 復帰コードのモードに従い公開復帰コードに変換する(利用者に返す値と同じ)
		int iRetCode = CPPFPReturnValueDef.getReturnErrorCode(iErrCode, getPrintProMode().getM_bMode_ErrCode());
		// A mapped public code is returned as the switch gives it, so a mapped code with no case
		// returns null.
		if (iRetCode != CPPFPReturnValueDef.iRETCODE_UNKNOWN_ERROR) {
			return getRetCodeMsg(iRetCode);
		}
		// 変換できない公開復帰コード(200等)はそのコードのメッセージ、それ以外は未分類エラーのメッセージ
		String szMsg = getRetCodeMsg(iErrCode);
		// A raw code that has a case of its own wins here; otherwise iRetCode, which is the
		// unknown-error code at this point, gives the unclassified-error text.
		return szMsg != null ? szMsg : getRetCodeMsg(iRetCode);
	}

	/**
	 * 公開復帰コードのメッセージを返す
	 * 
	 * @param iRetCode 公開復帰コード
	 * @return メッセージ、公開復帰コードでない場合は null
	 */
	private String getRetCodeMsg(int iRetCode) {
		// Returning null for anything without a case is what lets getPPFPMSG tell listed public
		// codes from other codes.
		switch (iRetCode) {
		case CPPFPReturnValueDef.iRETCODE_SETMETHOD_SUCCESS:
			return "正常に設定しました。";
		case CPPFPReturnValueDef.iRETCODE_CREATEPDFFILE_SUCCESS:
			return "PDFファイルを作成しました。";
		case CPPFPReturnValueDef.iRETCODE_CREATEPDFDATA_SUCCESS:
			return "PDFデータを作成しました。";
		case CPPFPReturnValueDef.iRETCODE_CREATEMIDFILE_FAIL:
			return "中間ファイルの作成に失敗しました。";
		case CPPFPReturnValueDef.iRETCODE_ALREADYCREATEPDF:
			return "このオブジェクトでは既にPDFを作成しています。";
		case CPPFPReturnValueDef.iRETCODE_PDFFILENAMEOFPARM_ERROR:
			return "PDFファイル名が不正です。";
		case CPPFPReturnValueDef.iRETCODE_BAOS_ERROR:
			return "PDFデータの出力先(ByteArrayOutputStream)が不正です。";
		case CPPFPReturnValueDef.iRETCODE_NOTFINDDEFFILE_ERROR:
			return "定義ファイルが見つからないか、不正です。";
		case CPPFPReturnValueDef.iRETCODE_NOTFINDDATAFILE_ERROR:
			return "入力データファイルが見つからないか、読み込めません。";
		case CPPFPReturnValueDef.iRETCODE_DATATYPE_ERROR:
			return "入力データタイプが不正です。";
		case CPPFPReturnValueDef.iRETCODE_DEFANDDTYPEUNMATCH_ERROR:
			return "定義ファイルの文字コード種別と入力データタイプが一致しません。";
		case CPPFPReturnValueDef.iRETCODE_PRINTDATA_ERROR:
			return "入力印字データが不正です。";
		case CPPFPReturnValueDef.iRETCODE_SYSTEM_ERROR:
			return "システムエラーが発生しました。";
		case CPPFPReturnValueDef.iRETCODE_OUTOFMEMORY_ERROR:
			return "メモリが不足しています。";
		case CPPFPReturnValueDef.iRETCODE_SELECTFORM_ERROR:
			return "出力フォーム選択の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_FORMSETMODE_ERROR:
			return "フォーム出力モードの指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_FORMLINKITEM_ERROR:
			return "フォーム連携項目の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_KEYBREAK_ERROR:
			return "キーブレイクの指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_ADJUSTX_ERROR:
			return "X軸補正値が範囲外です。";
		case CPPFPReturnValueDef.iRETCODE_ADJUSTY_ERROR:
			return "Y軸補正値が範囲外です。";
		case CPPFPReturnValueDef.iRETCODE_MAGUNIFICATION_ERROR:
			return "拡大倍率が範囲外です。";
		case CPPFPReturnValueDef.iRETCODE_NUMPAGE_ERROR:
			return "ページ数の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_STARTLABEL_ERROR:
			return "開始ラベルの指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_PDFTITLE_ERROR:
			return "PDFタイトルが不正です。";
		case CPPFPReturnValueDef.iRETCODE_PDFAUTHOR_ERROR:
			return "PDF作成者が不正です。";
		case CPPFPReturnValueDef.iRETCODE_DEFDATSTRAGE_ERROR:
			return "中間ファイル展開フォルダが不正です。";
		case CPPFPReturnValueDef.iRETCODE_USERUNTIMEPARMASINDEFFILE_ERROR:
			return "定義ファイルのランタイムパラメータ使用の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_FIELDCONVERSION_ERROR:
			return "数値変換の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_PDFSUBTITLE_ERROR:
			return "PDFサブタイトルが不正です。";
		case CPPFPReturnValueDef.iRETCODE_ENCRYPTIONLV_ERROR:
			return "暗号化レベルが不正です。";
		case CPPFPReturnValueDef.iRETCODE_OWNERPASSWORD_ERROR:
			return "オーナーパスワードが不正です。";
		case CPPFPReturnValueDef.iRETCODE_USERPASSWORD_ERROR:
			return "ユーザーパスワードが不正です。";
		case CPPFPReturnValueDef.iRETCODE_PRINTPERMISSION_ERROR:
			return "印刷許可の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_CHANGEPERMISSION_ERROR:
			return "変更許可の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_COPYPERMISSION_ERROR:
			return "コピー許可の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_OUTPUTSTYLE_ERROR:
			return "出力形態の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_PDFLOG_ERROR:
			return "PDFログの指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_VSIGNPKCS12FILENAME_ERROR:
			return "電子署名のPKCS12ファイル名が不正です。";
		case CPPFPReturnValueDef.iRETCODE_VSIGNX509IFILENAME_ERROR:
			return "電子署名のX509中間証明書ファイル名が不正です。";
		case CPPFPReturnValueDef.iRETCODE_VSIGNX509FILENAME_ERROR:
			return "電子署名のX509ファイル名が不正です。";
		case CPPFPReturnValueDef.iRETCODE_VSIGN_ERROR:
			return "電子署名の指定が不正です。";
		case CPPFPReturnValueDef.iRETCODE_VSIGNPASSWORD_ERROR:
			return "電子署名のパスワードが不正です。";
		case CPPFPReturnValueDef.iRETCODE_VSIGNOPERATION_ERROR:
			return "電子署名の処理に失敗しました。";
		case CPPFPReturnValueDef.iRETCODE_SOMETHING_WORNING:
			return "PDFを作成しましたが、警告があります。";
		case CPPFPReturnValueDef.iRETCODE_TRIAL_ERROR:
			return "試用期間が終了しています。";
		// Also the fallback text when neither the converted code nor the raw code has a case.
		case CPPFPReturnValueDef.iRETCODE_UNKNOWN_ERROR:
			return "未分類のエラーが発生しました。";
		default:
			return null;
		}
	}
}
