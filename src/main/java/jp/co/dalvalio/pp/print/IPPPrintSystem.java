package jp.co.dalvalio.pp.print;

import jp.co.dalvalio.pp.def.CPPDDV3NewFuncParams;

/**
 * CPrintProJavaRooter がクラス名から生成して呼び出すプリントシステムのインタフェース
 */
public interface IPPPrintSystem {
	/**
	 * 新機能パラメータ（フォントサイズ倍率など）を設定する
	 */
	public int setNewFuncParams(CPPDDV3NewFuncParams out_newFunc);

	/**
	 * 帳票定義とデータから印刷する（TBLファイル指定付き）
	 * @return 1:正常 0:失敗 -100:定義ファイルエラー
	 */
	public int formPrintOutTbl(
			String szJobName,
			String szDataDefPath,
			int iDataType,
			byte[] byaData,
			int iTargetFormID,
			int iUseDefPrinter,
			int iFormChangeMode,
			int iFieldIDFormChange,
			int iFieldIDPageBreak,
			int iStartPageNumber,
			int iEndPageNumber,
			int iAdjustX,
			int iAdjustY,
			int iScale,
			int iNumCopy,
			int iLabelStartPos,
			int iUseTblFile,
			String szPrinterInstanceParam);

	/**
	 * 最後に読み込んだ定義ファイルのバージョンを返す
	 */
	public int getDefFileVersion();
}
