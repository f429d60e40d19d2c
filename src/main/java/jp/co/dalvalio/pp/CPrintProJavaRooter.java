/*
 * Routes print requests to a print system and keeps what the last call left behind. FormPrintOut
 * forwards to FormPrintOutTbl with table-file use 0. FormPrintOutTbl builds the print system from
 * a class name by reflection, while FormPrintOutTbl2 and getDrawingData always use CPPStdPrintSys.
 * Each path hands over the parameters from setNewFuncParams, or a fresh CPPDDV3NewFuncParams when
 * none were set, then calls the print system and copies its definition-file version. m_newFunc,
 * m_iDefFileVersion and m_eException are shared by all calls on one instance, so setNewFuncParams
 * must come before the call it should affect.
 */
package jp.co.dalvalio.pp;

import jp.co.dalvalio.pp.def.CPPDDV3NewFuncParams;
import jp.co.dalvalio.pp.print.CPPStdPrintSys;
import jp.co.dalvalio.pp.print.CPPStdPrintSysJob2;
import jp.co.dalvalio.pp.print.IPPPrintSystem;

public class CPrintProJavaRooter {
		/**
		 * Stays in effect for every later call until it is replaced; null means each call uses a
		 * new default object.
		 */
		private CPPDDV3NewFuncParams	m_newFunc = null;
		/**
		 * Updated only after a print-system call returns without an exception; before any such
		 * call it reads 0.
		 */
		int m_iDefFileVersion;
		// 最後に発生した例外
		private Exception m_eException = null;
	
		/**
		 * Same as FormPrintOutTbl with iUseTblFile fixed at 0, returning its 1 or 0.
		 */
		public int FormPrintOut(
				String szJobName,				// ジョブ名
				String szDataDefPath,			// 定義ファイルパス
				int  iDataType,						// データ種類指定
				byte[] byaData,					// データ
				int iDefaultForm,				// デフォルト印刷帳票
				int iPrinterMode,				// プリンタ指定
				int iFormPositioningMode,	// 帳票切り替えモード
				int iFormFieldIndex,			// 帳票切り替えフィールド
				int iFormPositioningData,	// 改頁フィールド指定
				int iStartPage,					// 開始頁
				int iEndPage,					// 終了頁
				int iAdjustX,					// Ｘ軸印刷位置調整値
				int iAdjustY,					// Ｙ軸印刷位置調整値
				int iScale,						// 印刷倍率調整値
				int iNumCopy,					// コピー枚数
				int iLabelPosition,			// ラベル拡張
				String szTargetPrintSystemName,	// 実装するIPPPrintSystemのクラス名
				String szPrinterInstanceParam	// プリンターインスタンスの設定値
		){
			return FormPrintOutTbl(
				szJobName,
				szDataDefPath,
				iDataType,
				byaData,
				iDefaultForm,
				iPrinterMode,
				iFormPositioningMode,
				iFormFieldIndex,
				iFormPositioningData,
				iStartPage,
				iEndPage,
				iAdjustX,
				iAdjustY,
				iScale,
				iNumCopy,
				iLabelPosition,
				0,
				szTargetPrintSystemName,
				szPrinterInstanceParam
			);
		}
	
		public int FormPrintOutTbl(
				String szJobName,				// ジョブ名
				String szDataDefPath,			// 定義ファイルパス
				int iDataType,						// データ種類指定
				byte[] byaData,					// データ
				int iDefaultForm,				// デフォルト印刷帳票
				int iPrinterMode,				// プリンタ指定
				int iFormPositioningMode,	// 帳票切り替えモード
				int iFormFieldIndex,			// 帳票切り替えフィールド
				int iFormPositioningData,	// 改頁フィールド指定
				int iStartPage,					// 開始頁
				int iEndPage,					// 終了頁
				int iAdjustX,					// Ｘ軸印刷位置調整値
				int iAdjustY,					// Ｙ軸印刷位置調整値
				int iScale,						// 印刷倍率調整値
				int iNumCopy,					// コピー枚数
				int iLabelPosition,			// ラベル拡張
				int iUseTblFile,			// テーブルファイル使用指定
				String szTargetPrintSystemName,	// 実装するIPPPrintSystemのクラス名
				String szPrinterInstanceParam	// プリンターインスタンスの設定値
		){	
			
			CMyUtil.getClassPackageNameDot(this);
			Class clsPrintSystem = null;
			try {
				// The name must be fully qualified. An unknown name prints a message and returns 0
				// without setting m_eException.
				clsPrintSystem = Class.forName(szTargetPrintSystemName);
			} catch (Exception e) {
				System.out.println("[PPJ_ROOTER]プリントシステムのクラス情報が取得できません。");
				return 0;
			}
			if(clsPrintSystem == null){
				return 0;
			}
			
			IPPPrintSystem ippps = null;
			int iRet;
			// プリントシステムはクラス名からリフレクションで生成する
			try{
				// newInstance needs an accessible no-argument constructor. A class that cannot be
				// built, or that does not implement IPPPrintSystem and so fails the cast, also
				// returns 0 here.
				ippps = (IPPPrintSystem)clsPrintSystem.newInstance();
				iRet = 0;
			}catch(Exception e){
				System.out.println("[PPJ_ROOTER]プリントシステムのインスタンシエイトに失敗しました。");			
				return 0;
			}
			try {
				if(m_newFunc != null)
				{
					// The parameters are handed over before formPrintOutTbl, so the print system
					// has them during printing.
					ippps.setNewFuncParams(m_newFunc);
				}
				else
				{
					ippps.setNewFuncParams(new CPPDDV3NewFuncParams());
				}
	
				iRet = ippps.formPrintOutTbl(
					szJobName,
					szDataDefPath,
					iDataType,
					byaData,
					iDefaultForm,
					iPrinterMode,
					iFormPositioningMode,
					iFormFieldIndex,
					iFormPositioningData,
					iStartPage,
					iEndPage,
					iAdjustX,
					iAdjustY,
					iScale,
					iNumCopy,
					iLabelPosition,
					iUseTblFile,
					szPrinterInstanceParam
				);
				// Read only when the call did not throw, so an exception leaves the version from
				// an earlier call in place.
				m_iDefFileVersion = ippps.getDefFileVersion();
			} catch (Exception e) {
				e.printStackTrace();
				// Kept for getm_eException. Later successful calls do not clear it, so it can
				// describe an earlier failure.
				m_eException = e;
				return 0;
			}
			// A positive result from the print system becomes 1; 0 and -100 (definition not read) are failures.
			if(iRet <= 0){
				return 0;
			}else{
				return 1;
			}
		}

		public int FormPrintOutTbl2(
			String szJobName,				// ジョブ名
			String szDataDefPath,			// 定義ファイルパス
			int iDataType,						// データ種類指定 DATATYPE
			boolean blFileOrData,			// True:ファイル参照、false:直接データの指定
			String szDataFilePath,			// データファイルパス
			String szData,					// データ テキストデータを含む文字列
			int iDefaultForm,				// デフォルト印刷帳票
			int iPrinterMode,				// プリンタ指定
			int iFormPositioningMode,	// 帳票切り替えモード
			int iFormFieldIndex,			// 帳票切り替えフィールド
			int iFormPositioningData,	// 改頁フィールド指定
			int iStartPage,					// 開始頁
			int iEndPage,					// 終了頁
			int iAdjustX,					// Ｘ軸印刷位置調整値
			int iAdjustY,					// Ｙ軸印刷位置調整値
			int iScale,						// 印刷倍率調整値
			int iNumCopy,					// コピー枚数
			int iLabelPosition,			// ラベル拡張
			int iUseTblFile,
			int iUseDriver,				// プリントドライバー使用フラグ
			String szMidFilePath,			// 中間ファイルパス
			int iMidFileVersion			// 中間ファイルバージョン
		)
		{
			// No reflection here: the standard print system is always used, so no class name is
			// needed.
			CPPStdPrintSys ippps = new CPPStdPrintSys();
			int IRet=0;
	
			try {
				if(m_newFunc != null)
				{
					ippps.setNewFuncParams(m_newFunc);
				}
				else
				{
					ippps.setNewFuncParams(new CPPDDV3NewFuncParams());
				}
	
				IRet = ippps.formPrintOutTbl2(
					szJobName,
					szDataDefPath,
					iDataType,					// データ種類指定 DATATYPE
					blFileOrData,			// データ種類
					szDataFilePath,			// データファイルパス
					szData,	
					iDefaultForm,				// デフォルト印刷帳票
					iPrinterMode,				// プリンタ指定
					iFormPositioningMode,	// 帳票切り替えモード
					iFormFieldIndex,			// 帳票切り替えフィールド
					iFormPositioningData,	// 改頁フィールド指定
					iStartPage,					// 開始頁
					iEndPage,					// 終了頁
					iAdjustX,					// Ｘ軸印刷位置調整値
					iAdjustY,					// Ｙ軸印刷位置調整値
					iScale,						// 印刷倍率調整値
					iNumCopy,					// コピー枚数
					iLabelPosition,				// ラベル拡張
					iUseTblFile,
					iUseDriver,					// プリントドライバーを使用するかどうか。
					szMidFilePath,				// 中間ファイル
					iMidFileVersion				// 中間ファイルバージョン
				);
				m_iDefFileVersion = ippps.getDefFileVersion();
			} catch (Exception e) {
				e.printStackTrace();
				m_eException = e;
				return 0;
			}
			// Same mapping as FormPrintOutTbl: any result above 0 gives 1, and 0 or below gives 0.
			if(IRet <= 0){
				return 0;
			}else{
				return 1;
			}
		}

		/**
		 * Returns the version reported by the print system on the last call that finished without
		 * an exception.
		 */
		public int getDefFileVersion(){
			return m_iDefFileVersion;
		}
	
	
		public int setNewFuncParams(CPPDDV3NewFuncParams out_newFunc)
		{
			m_newFunc = out_newFunc;
			// Always returns 0. Passing null restores the default of a fresh parameter object per
			// call.
			return 0;
		}
		public Exception getm_eException() {
			return m_eException;
		}
		
		// プリントシステムに描画用のインスタンスを取得させる
		public CPPStdPrintSysJob2 getDrawingData(
			String szJobName,				// ジョブ名
			String szDataDefPath,			// 定義ファイルパス
			int iDataType,						// データ種類指定 DATATYPE
			boolean blFileOrData,			// True:ファイル参照、false:直接データの指定
			String szDataFilePath,			// データファイルパス
			String szData,					// データ テキストデータを含む文字列
			int iDefaultForm,				// デフォルト印刷帳票
			int iPrinterMode,				// プリンタ指定
			int iFormPositioningMode,	// 帳票切り替えモード
			int iFormFieldIndex,			// 帳票切り替えフィールド
			int iFormPositioningData,	// 改頁フィールド指定
			int iStartPage,					// 開始頁
			int iEndPage,					// 終了頁
			int iAdjustX,					// Ｘ軸印刷位置調整値
			int iAdjustY,					// Ｙ軸印刷位置調整値
			int iScale,						// 印刷倍率調整値
			int iNumCopy,					// コピー枚数
			int iLabelPosition,			// ラベル拡張
			int iUseTblFile,
			String szWorkFolder)
		{
			CPPStdPrintSys ippps = new CPPStdPrintSys();
			// The work folder reaches the print system only through this setter, because its
			// getDrawingData call below takes no folder argument.
			ippps.setSzWorkFolder(szWorkFolder);
			CPPStdPrintSysJob2 mySysJob2;
			int IRet = 0;
	
			try {
				if(m_newFunc != null)
				{
					ippps.setNewFuncParams(m_newFunc);
				}
				else
				{
					ippps.setNewFuncParams(new CPPDDV3NewFuncParams());
				}
	
				mySysJob2 = ippps.getDrawingData(
					szJobName,
					szDataDefPath,
					iDataType,					// データ種類指定 DATATYPE
					blFileOrData,			// データ種類
					szDataFilePath,			// データファイルパス
					szData,	
					iDefaultForm,				// デフォルト印刷帳票
					iPrinterMode,				// プリンタ指定
					iFormPositioningMode,	// 帳票切り替えモード
					iFormFieldIndex,			// 帳票切り替えフィールド
					iFormPositioningData,	// 改頁フィールド指定
					iStartPage,					// 開始頁
					iEndPage,					// 終了頁
					iAdjustX,					// Ｘ軸印刷位置調整値
					iAdjustY,					// Ｙ軸印刷位置調整値
					iScale,						// 印刷倍率調整値
					iNumCopy,					// コピー枚数
					iLabelPosition,				// ラベル拡張
					iUseTblFile
				);
				m_iDefFileVersion = ippps.getDefFileVersion();
			} catch (Exception e) {
				e.printStackTrace();
				m_eException = e;
				// Failures return null rather than 0, with the exception kept in m_eException, so
				// callers must null-check the result.
				return null;
			}
			if(mySysJob2 == null){
				return null;
			}else{
				return mySysJob2;
			}
		}
		
		
	}
