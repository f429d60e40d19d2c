/*
 * Builds the drawable print objects for one form object on one page of a print job.
 * generateJob2Objs is the entry point. It either creates one object at the object's fixed box, or,
 * for objects inside a detail (item) area, one object per evaluated line, placed at the line
 * rectangle plus the object's offset within the original area. genJob2Obj picks the object class
 * (image, figure, string, number, symbol) from the definition kind and the field data type, and
 * getTotal replaces values on total footer lines. Each object then passes the standard condition
 * and the condition expression, and only objects still displayable are returned.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.CPPException;
import jp.co.dalvalio.pp.CPPImageFormatReader;
import jp.co.dalvalio.pp.CPPOPCalcurateTime;
import jp.co.dalvalio.pp.CPPOPOperationMain;
import jp.co.dalvalio.pp.def.CPPDDV3;
import jp.co.dalvalio.pp.def.CPPDDV3Field;
import jp.co.dalvalio.pp.def.CPPDDV3Form;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataBrush;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataFont;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataPen;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjDraw;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjFigure;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjImage;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjItemArea;

/**
 * 行情報(文字列など具体的な内容を含む／含まないの２パターンあり)からオブジェクト情報を作成するクラスです。<br>
 * 具体的には、以下の操作を提供します。<br>
 * <li>line情報からオブジェクト(文字列も含む）を作成します。<br>
 *
 */
public class CPPStdPrintSysJob2ObjFactory {

	/**
	 * URL正規表現
	 */
	private static final String P_URL="^(https?|ftp)(:\\/\\/[-_.!~*\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+)$";
	/**
	 * インターネット上の画像ファイルのダウンロード保持
	 */
	private static CDownloadImageFile downfile;

	/**
	 * インターネット上の画像ファイルパスのリストを返します。
	 * @return 画像ファイルパスの文字配列リスト
	 */
	public synchronized static ArrayList getFilePaths(){
		// The downloader is created lazily inside genJob2Obj on the first image field holding a
		// URL, so until then there are no paths and null is returned instead of an empty list.
		if(downfile==null){
			return null;
		} else {
			// The list comes from the shared static downloader, so it holds files fetched during
			// every job run in this class loader, not only the current one.
			return downfile.getImageFilePaths();
		}
	}

	/**
	 * オブジェクトの使用動的条件を評価します。<br>
	 * <li>iPageIndex ... 0以降
	 * <li>iFormIndexInPage ... 0以降
	 * <li>iRecIndex ... 0以降
	 * @param ppJob 印刷ジョブ
	 * @param iPageIndex ページのインデックス
	 * @param iFormIndexInPage ページ内帳票インスタンスのインデックス
	 * @param iRecIndex インデックス
	 * @param j2o 画面表示上のオブジェクト
	 * @return フラグ
	 */
	public static boolean checkConditionExpression(
		  CPPStdPrintSysJob2 ppJob
		, int iPageIndex
		, int iFormIndexInPage
		, int iRecIndex
		, CPPStdPrintSysJob2Obj j2o
	){
		// The draw definition behind the object supplies the condition expression; it is evaluated
		// with the job, page, record and the runtime property environment, and the evaluator's
		// boolean is returned unchanged.
		CPPDDV3FormObjDraw fo=j2o.getFormObjDraw();
		ppJob.getEvdRecord(iRecIndex);

		//------------------------------------------------------------
		// 評価します。
		//------------------------------------------------------------
		boolean fResult = CPPStdPrintSysExpEvaluator.evaExpConditionEx(
			  ppJob
			, iPageIndex, iRecIndex
			, fo.getConditionExpression()
			// プロパティ設定
			, ppJob.getPPRuntimeEnv().m_pppropertiesenv
		);

		//------------------------------------------------------------
		// 結果を返します。
		//------------------------------------------------------------
		return fResult;
	}

	/**
	 * オブジェクトの使用条件を判断します。<br>
	 * iPageIndex => 0以降<br>
	 * iFormIndexInPage => 0以降<br>
	 * iRecIndex => 0以降<br>
	 * @param ppJob 印刷ジョブ
	 * @param iPageIndex ページのインデックス
	 * @param iFormIndexInPage ページ内帳票インスタンスのインデックス
	 * @param iRecIndex インデックス
	 * @param j2o 画面表示上のオブジェクト
	 * @return フラグ
	 */
	public static boolean checkConditionStandard(
		  CPPStdPrintSysJob2 ppJob
		, int iPageIndex
		, int iFormIndexInPage
		, int iRecIndex
		, CPPStdPrintSysJob2Obj j2o
	){
		CPPDDV3FormObjDraw fo=j2o.getFormObjDraw();
		CPPDDV3 ppDDV3=ppJob.getPPDDV3();

		// The condition code selects one test in the switch below; the field index and comparison
		// value are shared by all numeric and length tests, and any code without a case means no
		// condition.
		int iCondition=fo.getCondition();
		int iConditionFieldIndex=fo.getConditionFieldIndex();
		double dConditionValue=fo.getConditionValue();

		boolean fResult=false;
		// Two views of the same record are used: the evaluated record holds typed values such as
		// Double or char[], while the filled record list supplies the raw char arrays for the
		// empty and entered tests.
		Object [] obaRec  = ppJob.getEvdRecord(iRecIndex);
		ArrayList vRecOrg = ppJob.getFilledRecord(iRecIndex);

		// 条件
		switch(iCondition){
		//未入力ならば
		case 1:
			{
				char [] szField;
				// For codes 1 and 2 a null raw field leaves the result false, so a missing value
				// counts neither as empty nor as entered.
				szField=(char [])vRecOrg.get(iConditionFieldIndex);
				if(szField!=null){
					if(szField.length<=0){
						fResult=true;
					}
				}
			}
			break;
		//入力ならば
		case 2:
			{
				char [] szField;
				szField=(char [])vRecOrg.get(iConditionFieldIndex);
				if(szField!=null){
					if(szField.length>0){
						fResult=true;
					}
				}
			}
			break;

		// 数字項目
		case 3:	// 数値＝
		case 4:	// 数値＜
		case 5:	// 数値＞
		case 6:	// 数値≦
		case 7:	// 数値≧
			{
				CPPDDV3Field fielddef=ppDDV3.getField(iConditionFieldIndex);
				// Data types 1, 5, 6 and 9 are treated as numeric here, in case 16 and, negated,
				// in the length tests; changing the set in one place changes which condition
				// family applies to a field.
				if( fielddef.m_sDataType==1
				 || fielddef.m_sDataType==6
				 || fielddef.m_sDataType==5
				 || fielddef.m_sDataType==9
				){
					Object ob=obaRec[iConditionFieldIndex];
					// A value that is not a Double only prints a console message, and the result
					// stays false.
					if(ob instanceof Double){
						double dTarget=((Double)ob).doubleValue();

						// 桁溢れパターンの場合
						if(	ppJob.getPPRuntimeEnv().m_pppropertiesenv!=null &&
							ppJob.getPPRuntimeEnv().m_pppropertiesenv.IsPropertyFileExist("printproforpdfoption")==1
						){
							if(dTarget==Double.POSITIVE_INFINITY)break;
							if(dTarget==Double.NEGATIVE_INFINITY){
								fResult=false; break;
							}
						}

						// Example: with code 4 and a condition value of 100, a field value of 99.5
						// gives true and 100 gives false; code 6 would also accept 100.
						if(iCondition==3 && dTarget==dConditionValue){
							fResult=true;
						} else if(iCondition==4 && dTarget<dConditionValue){
							fResult=true;
						} else if(iCondition==5 && dTarget>dConditionValue){
							fResult=true;
						} else if(iCondition==6 && dTarget<=dConditionValue){
							fResult=true;
						} else if(iCondition==7 && dTarget>=dConditionValue){
							fResult=true;
						}
					} else {
						System.out.println("条件の判断中、数値化できないフィールド・データとの比較が発生しました。");
					}
				}
			}
			break;

		// 文字項目
		case 8:		// 桁数＝
		case 9:		// 桁数＜
		case 10:	// 桁数＞
		case 11:	// 桁数≦
		case 12:	// 桁数≧
			{
				CPPDDV3Field fielddef=ppDDV3.getField(iConditionFieldIndex);

				// Length tests apply only to non-numeric data types; for numeric fields every code
				// from 8 to 12 leaves the result false.
				if( fielddef.m_sDataType!=1
				 && fielddef.m_sDataType!=6
				 && fielddef.m_sDataType!=5
				 && fielddef.m_sDataType!=9
				){
					// 文字データの桁数の比較です。
					Object ob=obaRec[iConditionFieldIndex];
					if(ob instanceof char []){
						char [] szTarget=((char [])ob);
						// The length compared is the one returned by CMyUtil.getByteLenInMS932,
						// not the char count, and the condition value is truncated to int, so a
						// value of 5.9 is compared as 5.
						if(iCondition==8 &&
							CMyUtil.getByteLenInMS932(szTarget)==(int)dConditionValue
						){
							fResult=true;
						} else if(iCondition==9 &&
							CMyUtil.getByteLenInMS932(szTarget)<(int)dConditionValue
						){
							fResult=true;
						} else if(iCondition==10 &&
							CMyUtil.getByteLenInMS932(szTarget)>(int)dConditionValue
						){
							fResult=true;
						}
						if(iCondition==11 &&
							CMyUtil.getByteLenInMS932(szTarget)<=(int)dConditionValue
						){
							fResult=true;
						} else if(iCondition==12 &&
							CMyUtil.getByteLenInMS932(szTarget)>=(int)dConditionValue
						){
							fResult=true;
						}
					} else {
						System.out.println("文字でないデータに対し、印刷条件の桁数比較は適用できません。");
					}
				}
			}
			break;

		// 出力ページ＝１ならば
		case 13:
			// Page indexes are zero-based: the first page is 0 and the last page is
			// getNumOfTotalPages()-1, which is why code 14 adds one before comparing.
			fResult=(iPageIndex==0);
			break;
		// 出力ページ＝最終頁ならば
		case 14:
			fResult=((iPageIndex+1)==ppJob.getNumOfTotalPages());
			break;
		// 印刷オフ・ブランク矩形配置の場合は、ここでは印字しません。
		case 15:
		// Codes 15 and 17 leave the result false here; generateJob2Objs treats both codes itself,
		// showing or moving the object without this test deciding it.
		case 17:
			break;
		//前レコードと条件指定データが異なれば・・・
		case 16:
			// The first record of the job always counts as a change, so a break-controlled object
			// prints on record 0.
			if(iRecIndex==0){
				fResult=true;
			} else {
				// The current value is compared with the same field of the previous evaluated
				// record: numeric types by double value, others by char-array content; if either
				// value has an unexpected type the result stays false.
				Object ob = obaRec[iConditionFieldIndex];
				Object []obaRecPrev = ppJob.getEvdRecord(iRecIndex-1);
				Object obPrev = obaRecPrev[iConditionFieldIndex];

				CPPDDV3Field fielddef=ppDDV3.getField(iConditionFieldIndex);
				if( fielddef.m_sDataType==1
				 || fielddef.m_sDataType==6
				 || fielddef.m_sDataType==5
				 || fielddef.m_sDataType==9
				){
					if( (ob instanceof Double) && (obPrev instanceof Double) ){
						if ( ((Double)ob).doubleValue() != ((Double)obPrev).doubleValue() ){
							fResult=true;
						}
					}
				} else {
					if( (ob instanceof char []) && (obPrev instanceof char []) ){
						if( !CMyUtil.comparOfCharArrays((char [])ob,(char [])obPrev) ){
							fResult=true;
						}
					}
				}

				// A record whose predecessor lies before the page's first record also counts as a
				// change, so the object prints again at the top of each page; for a page starting
				// at record 20, record 20 qualifies because 19 < 20.
				if( (iRecIndex-1)<ppJob.getPage(iPageIndex).m_iIndexStartRecord ){
					fResult=true;
				}

				// 合計機能のブレイクも確認します。
				if( !fResult && ppJob.getPPDDV3().useTotalFunc() ){
					if(iRecIndex==0){
						fResult=true;
					} else {
						int iTotalFuncN = -1;
						// Finds the lowest total function number from 1 to 5 that is enabled and
						// uses this condition field as its break field; function 5 is skipped when
						// it is set up as a page total.
						for(int i=0;i<5;i++){
							if(ppJob.getPPDDV3().useTotalFuncN(i+1)
								&&(!(i==4&&ppJob.getPPDDV3().useTotalFunc5AsPageTotal()))
								&&iConditionFieldIndex==ppJob.getPPDDV3().getTotalFuncNFieldIndex(i+1)
							){
								iTotalFuncN = i+1;
								break;
							}
						}

						if(iTotalFuncN!=-1){
							boolean [][]blMap = ppJob.getTotalFuncBreakMap();
							// Scans the previous record's break flags from column iTotalFuncN up
							// to column 4 and stops at the first set flag; for example with
							// function 2 matched, columns 2, 3 and 4 are checked, and with
							// function 5 the loop does not run.
							for(int i=iTotalFuncN;i<5;i++){
								if( blMap[iRecIndex-1][i]==true ){
									fResult=true;
									break;
								} else {
									continue;
								}
							}
						}
					}
				}
			}
			break;

		//条件をつけません。
		default:
			// Any code without its own case, including 0, means no condition and shows the object.
			fResult=true;
			break;
		}

		return fResult;
	}

	/**
	 * オブジェクトを生成して返します。<br>
	 * @param ppJob 印刷ジョブ
	 * @param iPageIndex ページのインデックス
	 * @param iFormIndexInPage ページ内帳票インスタンスのインデックス
	 * @param iRecIndex インデックス
	 * @param iNumberInCopy 何枚目の印刷か。
	 * @param foDraw 元となる描画オブジェクト
	 * @param ix1 オブジェクト作成用矩形
	 * @param iy1 オブジェクト作成用矩形
	 * @param width オブジェクト作成用矩形
	 * @param height オブジェクト作成用矩形
	 * @param szWorkFolder 作業フォルダパス
	 * @return 生成したオブジェクト
	 */
	private static CPPStdPrintSysJob2Obj genJob2Obj(
		  CPPStdPrintSysJob2 ppJob			// ジョブ情報
		, int iPageIndex					// ページインデックス
		, int iFormIndexInPage				// ページ内帳票インスタンスインデックス
		, int iRecIndex						// レコードインデックス
		, int iNumberInCopy					// 何枚目の印刷か
		, CPPDDV3FormObjDraw foDraw			// 元となるオブジェクト
		, int ix1							// オブジェクト矩形
		, int iy1							// オブジェクト矩形
		, int width							// オブジェクト矩形
		, int height						// オブジェクト矩形
		, String szWorkFolder // 作業フォルダ
		){

		// The form definition is resolved through the page's form instance; pens, brushes, fonts
		// and the escape character below are all looked up from it.
		CPPStdPrintSysJob2Page ppPage=ppJob.getPage(iPageIndex);
		CPPDDV3Form form=null;
		CPPStdPrintSysJob2PageForm formInstance=null;
		formInstance=ppPage.getFormInstance(iFormIndexInPage);
		form=ppJob.getPPDDV3().getForm(formInstance.m_iFormIndex);

		// fieldobj生成
		CPPStdPrintSysJob2Obj job2Obj=null;

		/////////////////////////////////////////////////////////////////////////////////////////
		// 画像の場合です。
		/////////////////////////////////////////////////////////////////////////////////////////
		if( foDraw instanceof CPPDDV3FormObjImage ){
			CPPDDV3FormObjImage foImage=(CPPDDV3FormObjImage)foDraw;
			//画像ファイルを保持
			char [] szFileName = (char [])null;
			// Filename登録です。
			// <定義ファイル名>-<帳票番号4桁><オブジェクト番号4桁>.jpg
			CPPDDV3 ppDDV3 = ppJob.getPPDDV3();
			// The image file name is the definition path without its extension, a hyphen, the
			// page's form index and the object's number within its type, each left-padded with
			// zeros to four digits, plus ".jpg"; for example "/forms/inv.ddv" with form 3 and
			// object 12 gives "/forms/inv-00030012.jpg".
			int iFormIndex = ppJob.getPage(iPageIndex).m_iFormIndex;
			// The definition path must contain a '.', because lastIndexOf returns -1 otherwise and
			// substring then throws; numbers longer than four digits are appended without padding
			// or truncation.
			int iIndex=ppDDV3.m_szFullPathFileName.lastIndexOf('.');
			StringBuffer sb = new StringBuffer(ppDDV3.m_szFullPathFileName.substring(0,iIndex));
			sb.append('-');
			String s = new String(""+iFormIndex);
			for(int i=0;i<(4-s.length());i++){
				sb.append('0');
			}
			sb.append(s);
			s = new String(""+foImage.m_index.m_iObjNoInType);
			for(int i=0;i<(4-s.length());i++){
				sb.append('0');
			}
			sb.append(s);
			sb.append(".jpg");
			szFileName = sb.toString().toCharArray();
			// 定義ファイル内の画像データをそのファイルに書き出します。
			foImage.writeImageFile(szFileName);
			// CPPStdPrintSysJob2ObjImage生成です。
			job2Obj = new CPPStdPrintSysJob2ObjImage(
				  foImage // 元データ
				, szFileName // ファイル名
				);
			// [useImageOff]画像を印字するしないに対応しています。
			if(ppJob.getPage(iPageIndex).getForm().useImageOff()){
				// The image object is still created and positioned, but the form's image-off
				// setting hides it, and the later condition checks only AND with this flag, so it
				// stays hidden.
				job2Obj.m_fDisplay=false;
			}
		}
		/////////////////////////////////////////////////////////////////////////////////////////
		// 線・幾何学図形の場合です。
		/////////////////////////////////////////////////////////////////////////////////////////
		else if( foDraw instanceof CPPDDV3FormObjFigure){
			CPPDDV3FormObjFigure foFigure=(CPPDDV3FormObjFigure)foDraw;
			// Pen and brush are taken from the form by the order numbers stored in the figure.
			CPPDDV3FormDataPen pen=form.getFormDataPen(foFigure.m_iPenOrder);
			CPPDDV3FormDataBrush brush=form.getFormDataBrush(foFigure.m_iBrushOrder);

			// CPPStdPrintSysJob2ObjFigure生成です。
			job2Obj = new CPPStdPrintSysJob2ObjFigure(foFigure,pen,brush);
			// [useFigureOff]線を印字するしないに対応しています。
			if(ppJob.getPage(iPageIndex).getForm().useFigureOff()){
				// As with images, the figure-off setting hides the object, and no later condition
				// can show it again.
				job2Obj.m_fDisplay=false;
			}
		}
		/////////////////////////////////////////////////////////////////////////////////////////
		// 文字・数字の項目の場合です。
		/////////////////////////////////////////////////////////////////////////////////////////
		else if( foDraw instanceof CPPDDV3FormObjCharData){
			CPPDDV3FormObjCharData focd=(CPPDDV3FormObjCharData)foDraw;
			// The font is looked up by the character object's font number, and all string, number
			// and symbol objects below share it.
			CPPDDV3FormDataFont font=form.getFormDataFont(focd.m_iUseFontNo);
			// 静的定義の場合です。
			if(focd.isStaticDefinition()){
				//静的合成の場合
				if(focd.isComposition()){
					// A static composition stores an expression that is evaluated against the
					// current page, form instance and record; the composition type then decides
					// whether the resulting characters become a number, a symbol or plain text.
					char[] szExp = focd.getStr();
					char[] obValue = CPPStdPrintSysExpEvaluator.evaExpComposition2(
						  ppJob
						, iPageIndex, iFormIndexInPage, iRecIndex
						, szExp
					);
					switch(focd.m_sCompositionType){
					// 数値
					case 1:
						Double db=null;
						try{
							// If the composed text cannot be parsed as a number, a plain string
							// object is created instead and the break inside the catch leaves the
							// switch before the number object is built.
							db=CMyUtil.parseDoubleFormCharArray(obValue);
						} catch(NumberFormatException e_nf){
							job2Obj = new CPPStdPrintSysJob2ObjString(
								  focd,font
								, obValue
								,0/*isParity*/);
							break;
						}
						job2Obj = new CPPStdPrintSysJob2ObjNumber(
							  focd,font
							, db
							, 1);
						break;
					// 記号
					case 2:
						job2Obj = new CPPStdPrintSysJob2ObjSymbol(focd,font,obValue,form.getEscapeChar());
						break;
					default:
						job2Obj = new CPPStdPrintSysJob2ObjString(
							  focd,font
							, obValue
							,0/*isParity*/);
						break;
					}
				/////////////////////////////////////////
				//静的単一の場合
				} else {
					//バーコードとして印字する場合です。

					if(focd.m_fBarcodeAsFix){
						// A fixed barcode prints the stored string through a symbol object
						// together with the form's escape character; otherwise the stored string
						// is printed as plain text.
						job2Obj = new CPPStdPrintSysJob2ObjSymbol(focd,font,focd.getStr(),form.getEscapeChar());
					//帳票マスターの内容を単に印字する場合です。
					} else {
						job2Obj = new CPPStdPrintSysJob2ObjString(
							focd,font
							, focd.getStr()
							,0/*isParity*/);
					}

					//印字しない場合です。
					if(focd.isPrintOffStaticDefinition()){
						// The print-off flag for static definitions hides the object, but it is
						// still positioned and checked like any other.
						job2Obj.m_fDisplay=false;
					}
				}
			// 動的定義の場合です。
			} else {
				// EVD内のフィールドインデックスです。
				int iFieldIndex=focd.m_iRelFiNo-1;

				// EVDから取得します。
				Object obValue=ppJob.getEvdFieldData(iRecIndex,iFieldIndex);
				// フィールドデータを読み取ります。
				CPPDDV3Field field=ppJob.getPPDDV3().getField(iFieldIndex);
				// The data type of the field definition, not of the drawing object, chooses the
				// object class; the casts assume the evaluated value has the matching Java type
				// (char[] for text, Double for numbers) and throw ClassCastException otherwise.
				switch(field.m_sDataType){
				//文字
				case 0:
				case 2:
				case 3:
				case 4:
					// Text values lose their trailing half-width spaces (function 2, mode 0)
					// before printing, and the data type is passed on to the string object.
					obValue=deleteSpaceCharOfData((char[]) obValue,(byte)2,(byte)0);
					job2Obj = new CPPStdPrintSysJob2ObjString(
						  focd,font
						, (char [])obValue
						,field.m_sDataType);
					break;

				//数字
				case 1:
				case 5:
				case 6:
				case 9:
					job2Obj = new CPPStdPrintSysJob2ObjNumber(
						  focd,font
						, (Double)obValue
						,field.m_sDataType);
					break;
				//画像ファイル
				case 7:
				{
					// A null value becomes an empty path, which the later size lookup cannot read,
					// so the rectangle is only centred, not resized.
					String szFileName = (obValue==null) ? "" : new String((char [])obValue);
					if(obValue==null){ szFileName=""; }
					// URLか
					else if(szFileName.matches(P_URL)) {
						if(downfile==null){
							downfile = new CDownloadImageFile();
						}
						// ダウンロードしたファイルを使用する
						szFileName = downfile.getImageFilePath(szFileName,szWorkFolder);
					}
					else {
						// 絶対パス
						File f = new File(szFileName);
						// A path that does not exist as given is retried relative to the folder of
						// the definition file, for example "/data/forms/a.ddv" with "img/logo.png"
						// gives "/data/forms/img/logo.png"; if that is missing too the name
						// becomes empty, and a definition path without a separator keeps the name
						// unchanged.
						if(!f.exists()){
							// 相対パス
							// ddvファイルパスと合成
							// 環境変数は解決しない

							String szDefFilePath
								= ppJob.getPPDDV3().m_szFullPathFileName;
							int iLastIndex
								= szDefFilePath.lastIndexOf(File.separatorChar);
							if(iLastIndex!=-1){
								String szParent = szDefFilePath.substring(0,iLastIndex+1);
								szFileName = new String(szParent)+szFileName;
								f = new File(szFileName);
								if(!f.exists()){
									szFileName="";
								}
							}
						}
					}

					// CPPStdPrintSysJob2ObjImage生成です。
					job2Obj = new CPPStdPrintSysJob2ObjImage(
						  focd // 元データ
						, szFileName.toCharArray()
						);
					// 画像の縦横比に合わせて矩形を調整し、中央に配置します。
					boolean fMatchH=false;
					try{
						// Fits the image into the box keeping its aspect ratio, with iaPixs[0]
						// used as width and iaPixs[1] as height; a 400x200 image in a 100x100 box
						// is relatively wider, so the width stays 100 and the height becomes
						// 100*200/400 = 50. The long cast keeps the products from overflowing int.
						int [] iaPixs=CPPImageFormatReader.getPixels(szFileName);
						fMatchH=((double)iaPixs[0])*height>((double)iaPixs[1])*width;
						if(fMatchH){
							// 横基準にする。
							height=(int)((long)width*iaPixs[1]/iaPixs[0]);
						} else {
							// 縦基準にする。
							width=(int)((long)height*iaPixs[0]/iaPixs[1]);
						}
					} catch(CPPException e){
						//読めなければそのまま。
					}
					if(fMatchH){
						// The leftover space of the definition box is split evenly: in the example
						// above the object moves down by (100-50)/2 = 25. When the size could not
						// be read fMatchH stays false and the horizontal offset is (box width -
						// width)/2, which is 0 when the width equals the box width.
						iy1=(int)(iy1+(focd.m_iBoxBottom-focd.m_iBoxTop-height)/2.);
					} else {
						ix1=(int)(ix1+(focd.m_iBoxRight-focd.m_iBoxLeft-width)/2.);
					}
				}
					break;
				//記号
				case 8:
					// Symbol fields pass their characters and the form's escape character to a
					// symbol object.
					job2Obj = new CPPStdPrintSysJob2ObjSymbol(focd,font,(char [])obValue,form.getEscapeChar());
					break;
				//連番
				case 10:
					// 式項目です。
					char [] szExp=field.m_szBuf;

					// 評価します。
					int iN = CPPStdPrintSysExpEvaluator.evaExpRenban(
						  ppJob
						, iPageIndex, iFormIndexInPage, iRecIndex
						, iNumberInCopy
						, iFieldIndex
						, szExp
					);
					job2Obj = new CPPStdPrintSysJob2ObjNumber(
						  focd,font
						, new Double(iN)
						, field.m_sDataType);
					break;
				// 時刻
				case 11:
					// Time fields (type 11) are normalised first, so a stored "90" prints as
					// "1:30" and "1:75" as "2:15".
					char[] szTimeString=changeStirngToDataTypeString( (char [])obValue );
					job2Obj = new CPPStdPrintSysJob2ObjString(
						  focd,font
						, szTimeString
						,field.m_sDataType);
					break;
				// Type 12 passes the characters through unchanged, without the trailing-space
				// trimming used for the other text types.
				case 12:
					job2Obj = new CPPStdPrintSysJob2ObjString(
						  focd,font
						, (char [])obValue
						,field.m_sDataType);
					break;
				// For any other data type no object is created; because the rectangle below is set
				// on job2Obj without a check, every dynamic field is expected to have one of the
				// types above.
				default:
					break;
				}
			}
		}

		// The rectangle set here can differ from the definition box: item-line callers pass
		// line-shifted coordinates, and image fields may have been resized and centred above.
		job2Obj.m_rc.x      = ix1;
		job2Obj.m_rc.y      = iy1;
		job2Obj.m_rc.width  = width;
		job2Obj.m_rc.height = height;
		return job2Obj;
	}

	/**
	 * オブジェクトの合計値を計算します。<br>
	 * @param ppJob 印刷ジョブ
	 * @param iPageIndex ページのインデックス
	 * @param iFormIndexInPage ページ内帳票インスタンスのインデックス
	 * @param job2obj 対応データ
	 * @param job2IA 対応明細領域
	 * @param iTotalFuncNumber 合計機能番号
	 * @param iLineIndex ライン番号
	 * @return 計算されたオブジェクト
	 */
	private static CPPStdPrintSysJob2Obj getTotal(
		  CPPStdPrintSysJob2 ppJob
		, int iPageIndex
		, int iFormIndexInPage
		, CPPStdPrintSysJob2Obj job2obj
		, CPPStdPrintSysJob2ItemArea job2IA
		, int iTotalFuncNumber
		, int iLineIndex
	){
		// Only string and number objects carry a character-data definition; any other object is
		// returned untouched, as are static and fixed-position definitions below.
		CPPDDV3FormObjCharData focd=null;

		if(job2obj instanceof CPPStdPrintSysJob2ObjString){
			focd=((CPPStdPrintSysJob2ObjString)job2obj).m_focd;
		} else if(job2obj instanceof CPPStdPrintSysJob2ObjNumber){
			focd=((CPPStdPrintSysJob2ObjNumber)job2obj).m_focd;
		}
		if(focd==null){
			return job2obj;
		}

		// 静的定義の場合は、合計しません。
		if(focd.isStaticDefinition()){ return job2obj; }
		// 座標固定の場合は、合計しません。
		if(focd.isPositionFixed()){ return job2obj; }

		// 明細領域の範囲を取得します。
		int iStartIndex=job2IA.getStartIndex(iLineIndex,job2IA.getLineInfo(iLineIndex).iType);
		int iEndIndex=job2IA.getEndIndex(iLineIndex,job2IA.getLineInfo(iLineIndex).iType);

		// 合計を計算します。
		if(job2obj instanceof CPPStdPrintSysJob2ObjNumber){
			CPPStdPrintSysJob2ObjNumber joNumber=(CPPStdPrintSysJob2ObjNumber)job2obj;
			// 数値型です。
			// 合計機能種類を調べます。
			switch (joNumber.m_iDataEssence) {
				case 1:
					double dblTotal = 0.0;
					// 合計を計算します。
					for(int k = iStartIndex; k <= iEndIndex; k++){
						// フィールドを取得します。
						Double dbl = (Double)ppJob.getEvdFieldData(k, focd.m_iRelFiNo-1);
						dblTotal += dbl.doubleValue();
					}

					// 丸め処理の場合です。ddvの桁指定より優先します。
					CPPStdPrintSysJob2Page ppPage;
					CPPDDV3Form form=null;
					CPPStdPrintSysJob2PageForm formInstance=null;
					ppPage=ppJob.getPage(iPageIndex);
					formInstance=ppPage.getFormInstance(iFormIndexInPage);
					form=ppJob.getPPDDV3().getForm(formInstance.m_iFormIndex);
					// When the form rounds with operations and the form instance has a number
					// option for this field, marumeAndDouble receives the sum with option elements
					// 1 and 0, and its result replaces the sum; without an option the raw sum is
					// stored.
					if(form.useRoundWithOperation()){
						// オブジェクトのフィールドインデックスです。
						int iFieldIndex=focd.m_iRelFiNo-1;
						if(iFieldIndex!=-1){
							// 数値フィールドのオプションです。
							Hashtable ht=formInstance.m_htNumberOption;
							int [] iaNumberOption=(int[])ht.get(new Integer(iFieldIndex));
							if(iaNumberOption!=null){
								double dNew=CPPStdPrintSysJob2ObjNumber.marumeAndDouble(dblTotal,iaNumberOption[1],iaNumberOption[0]);
								dblTotal=dNew;
							}
						}
					}

					((CPPStdPrintSysJob2ObjNumber)job2obj).setData(new Double(dblTotal));
					break;
				case 6:
					//明細内で計算式のときは、
					//a) 式の後ろの「:」以降が空ならば、計算式を明細範囲に対して評価
					//b) それ以外は合計を計算
					boolean fTotalCalcuration=false;
					CPPDDV3Field field;
					field=ppJob.getPPDDV3().getField(joNumber.m_focd.m_iRelFiNo-1);
					char[] szExp=field.m_szBuf;
					if(szExp!=null&&szExp.length>0){
						int iIndexColon=CMyUtil.indexOfCharArray(szExp,':');
						// For type 6 the field buffer has the form "expression:rest"; if the text
						// after the first colon is blank (for example "A+B:") the expression
						// before it is evaluated over the range, while "A+B:1" or a buffer without
						// a colon falls back to the plain sum.
						if(iIndexColon!=-1&&szExp.length>=iIndexColon+1){
							char[]sz=CMyUtil.subCharArray(szExp,iIndexColon+1);
							sz=CMyUtil.removeBlanksBothSide(sz);
							if(CMyUtil.comparOfCharArrays(sz,new char[]{})){
								fTotalCalcuration=true;
							}
							szExp=CMyUtil.subCharArray(szExp,0,iIndexColon);
						}
					}

					// This sum-and-round path repeats the type 1 logic and ends the case with its
					// own break, so the expression evaluation below runs only for a blank text
					// after the colon.
					if(!fTotalCalcuration){
						dblTotal = 0.0;
						// 合計を計算します。
						for(int k = iStartIndex; k <= iEndIndex; k++){
							// フィールドを取得します。
							Double dbl = (Double)ppJob.getEvdFieldData(k, focd.m_iRelFiNo-1);
							dblTotal += dbl.doubleValue();
						}

						// 丸め処理の場合です。ddvの桁指定より優先します。
						ppPage=ppJob.getPage(iPageIndex);
						form=null;
						formInstance=null;
						formInstance=ppPage.getFormInstance(iFormIndexInPage);
						form=ppJob.getPPDDV3().getForm(formInstance.m_iFormIndex);
						if(form.useRoundWithOperation()){
							// オプションです。
							// オブジェクトのフィールドインデックスです。
							int iFieldIndex=focd.m_iRelFiNo-1;
							if(iFieldIndex!=-1){
								// 数値フィールドのオプションです。
								Hashtable ht=formInstance.m_htNumberOption;
								int [] iaNumberOption=(int[])ht.get(new Integer(iFieldIndex));
								if(iaNumberOption!=null){
									double dNew=CPPStdPrintSysJob2ObjNumber.marumeAndDouble(dblTotal,iaNumberOption[1],iaNumberOption[0]);
									dblTotal=dNew;
								}
							}
						}
						// 計算結果を保存します。
						((CPPStdPrintSysJob2ObjNumber)job2obj).setData(new Double(dblTotal));
						break;
					}

					//=========================
					//計算式の評価をします。
					//=========================
					dblTotal = 0.0;
					// 明細のデータを取得します。
					Object [][] obaRange = new Object[iEndIndex - iStartIndex + 1][];
					for(int k = 0; k < obaRange.length; k++){
						// レコードを取得します。
						obaRange[k] = ppJob.getEvdRecord(iStartIndex + k);
					}
					// 式を評価します。
					Object obResult
						= CPPOPOperationMain.evaluate(
							szExp,obaRange,new char[]{}
							, ppJob.getPPDDV3().getDefFileVersion()
						);
					// A result that is not a Double is stored as NaN without rounding; a Double is
					// replaced by its rounded value only when the form rounds and an option
					// exists, otherwise the evaluator's object is stored as is.
					if(!(obResult instanceof Double)){
						// 数値以外の結果はNaNとします。
						obResult = new Double(Double.NaN);
					} else {
						dblTotal = (((Double)obResult)).doubleValue();

						// 丸め処理の場合です。ddvの桁指定より優先します。
						ppPage=ppJob.getPage(iPageIndex);
						form=null;
						formInstance=null;
						formInstance=ppPage.getFormInstance(iFormIndexInPage);
						form=ppJob.getPPDDV3().getForm(formInstance.m_iFormIndex);
						if(form.useRoundWithOperation()){
							// オプションです。
							// オブジェクトのフィールドインデックスです。
							int iFieldIndex=focd.m_iRelFiNo-1;
							if(iFieldIndex!=-1){
								// 数値フィールドのオプションです。
								Hashtable ht=formInstance.m_htNumberOption;
								int [] iaNumberOption=(int[])ht.get(new Integer(iFieldIndex));
								if(iaNumberOption!=null){
									double dNew=CPPStdPrintSysJob2ObjNumber.marumeAndDouble(dblTotal,iaNumberOption[1],iaNumberOption[0]);
									dblTotal=dNew;
								}
							}
							obResult=new Double(dblTotal);
						}
					}

					// 計算結果を保存します。
					((CPPStdPrintSysJob2ObjNumber)job2obj).setData((Double)obResult);
					break;
				default:
					// none.
			}
		} else if(job2obj instanceof CPPStdPrintSysJob2ObjString){
			// 文字型です。
			// オブジェクトを取得します。
			CPPStdPrintSysJob2ObjString joString=(CPPStdPrintSysJob2ObjString)job2obj;
			// 合計機能種類を調べます。
			switch (joString.m_iDataEssence) {
				// 時刻です。
				case 11:
					// 合計用バッファです。
					String szTotal = "0";
					for(int k = iStartIndex; k <= iEndIndex; k++){
						// 時刻フィールドを取得します。
						String str = new String((char[])ppJob.getEvdFieldData(k, focd.m_iRelFiNo-1));
						szTotal = CPPOPCalcurateTime.plus(szTotal, str);
					}
					joString.setData(szTotal.toCharArray(),11);
					break;
				default:
					// none.
			}
		}

		// 合計計算を行った場合には、「繰り上がり」を行いません。
		if(job2obj instanceof CPPStdPrintSysJob2ObjNumber){
			job2obj.m_fUseBringUp=false;// 繰り上がりを実行しない
		} else if(job2obj instanceof CPPStdPrintSysJob2ObjString){
			CPPStdPrintSysJob2ObjString joString=(CPPStdPrintSysJob2ObjString)job2obj;
			if(joString.m_iDataEssence==11){
				job2obj.m_fUseBringUp=false;// 繰り上がりを実行しない
			}
		}

		return job2obj;
	}

	/**
	 * オブジェクト配列を生成して返します。<br>
	 * <li>明細処理のためのライン数の分だけオブジェクトが必要です。<br>
	 * @param ppJob 印刷ジョブ
	 * @param iPageIndex ページのインデックス
	 * @param iFormIndexInPage ページ内帳票インスタンスのインデックス
	 * @param foDraw 元となったオブジェクト
	 * @param szWorkFolder 作業フォルダパス
	 * @return 生成したオブジェクト配列
	 */
	public static CPPStdPrintSysJob2Obj []
	generateJob2Objs(
		  CPPStdPrintSysJob2 ppJob			// ジョブ情報
		, int iPageIndex					// ページインデックス
		, int iFormIndexInPage				// ページ内帳票インスタンスインデックス
		, CPPDDV3FormObjDraw foDraw			// 元となるオブジェクト
		, String szWorkFolder				// 作業フォルダ
	){
		// Objects that stay displayable are collected here and copied into the returned array at
		// the end, so the result is an empty array rather than null when nothing qualifies.
		ArrayList vRet = new ArrayList();
		CPPStdPrintSysJob2Obj [] j2oa=null;
		CPPStdPrintSysJob2PageForm formInstance=null;
		CPPStdPrintSysJob2Page ppPage=ppJob.getPage(iPageIndex);
		CPPDDV3Form form=null;

		formInstance=ppPage.getFormInstance(iFormIndexInPage);
		form=ppJob.getPPDDV3().getForm(formInstance.m_iFormIndex);

		CPPStdPrintSysJob2Obj job2obj=null;
		// レイアウトされた文字・行情報を取得します。
		if(foDraw.isPositionFixed()){
			int iRecIndex=formInstance.m_iFormRecStartIndex;// EVDのレコードインデックスです。
			int iNumberInCopy=formInstance.m_iFormRecStartCopyExeFrom;// 何枚目か？
			// 表データの取得です。
			job2obj
				=genJob2Obj(
					  ppJob // ジョブ情報
					, iPageIndex // ページインデックス
					, iFormIndexInPage // ページ内帳票インスタンスインデックス
					, iRecIndex
					, iNumberInCopy
					, foDraw // 元となるオブジェクト
					, foDraw.m_iBoxLeft
					, foDraw.m_iBoxTop
					, foDraw.m_iBoxRight-foDraw.m_iBoxLeft
					, foDraw.m_iBoxBottom-foDraw.m_iBoxTop
					, szWorkFolder // 作業フォルダ
					);
			// Code 15 hides the fixed object; the later checks only AND with the flag, so none of
			// them can show it again.
			if(foDraw.getCondition()==15){
				// オブジェクトは印字しません。
				job2obj.m_fDisplay=false;
			}

			// 条件も確認します。
			// 条件チェックです。
			// a) ブランク矩形への配置
			conditionCheck:
			{
				// Code 17 hides the object unless the matching evaluated item area has a blank
				// rectangle, in which case the object is shown there with its offset from the
				// original area: an object at (120,300) in an area starting at (100,250) and a
				// blank at (100,600) ends at (120,650).
				if(foDraw.getCondition()==17){
					job2obj.m_fDisplay=false;
					// 明細領域情報複写対応です。
					int iOrgIAIndex=ppPage.getForm().getObjItemAreaIndex(foDraw);
					if(iOrgIAIndex!=-1){
						// 明細領域画像オブジェクトとオリジナルとのオフセットを取得
						CPPDDV3FormObjItemArea foIA
						= ppPage.getForm().getObjItemArea(foDraw);
						int ixOff=foDraw.m_iBoxLeft-foIA.m_iBoxLeft;
						int iyOff=foDraw.m_iBoxTop-foIA.m_iBoxTop;
						if(ppPage.getNumOfEvdItemAreas()!=0){
							// 評価済み明細領域を検索します。
							int iEvdIndex=-1;
							CPPStdPrintSysJob2ItemArea evdIA=null;
							// Without total functions the evaluated area whose original index
							// matches is used, and a missing match leaves the object hidden; with
							// total functions the first evaluated area is always used.
							if(!ppJob.getPPDDV3().useTotalFunc()){
								for(int i=0; i<ppPage.getNumOfEvdItemAreas(); i++){
									// 評価済み明細領域を取得します。
									evdIA=ppPage.getEvdItemArea(i);
									// 評価済み明細領域の対応するオリジナルインデックスを取得します。
									if(evdIA.getOrgIAIndex()==iOrgIAIndex){
										iEvdIndex=i; break;
									}
								}
								if(iEvdIndex==-1){
									break conditionCheck;
								}
							} else {
								iEvdIndex=0;
							}

							// 評価済み明細領域を取得します。
							evdIA=ppPage.getEvdItemArea(iEvdIndex);

							// 評価済み明細領域のブランク矩形を取得します。
							Rectangle rcBlank=evdIA.getBlankRect();
							if(rcBlank!=null){
								job2obj.m_fDisplay=true;
								// ブランク矩形の位置へ移動します。
								job2obj.m_rc.x = rcBlank.x+ixOff;
								job2obj.m_rc.y = rcBlank.y+iyOff;
							}
						}
					}
				} else {
					// b) 標準条件
					boolean fCheck=checkConditionStandard(ppJob,iPageIndex,iFormIndexInPage,iRecIndex,job2obj);
					job2obj.m_fDisplay=(job2obj.m_fDisplay&&fCheck);
				}
			}
			// c) 条件式
			boolean fCheckExp=checkConditionExpression(ppJob,iPageIndex,iFormIndexInPage,iRecIndex,job2obj);
			job2obj.m_fDisplay=(job2obj.m_fDisplay&&fCheckExp);

			if(job2obj.m_fDisplay){
				vRet.add(job2obj);
			}
		}
		// Itemの場合です。
		else if(ppPage.getNumOfEvdItemAreas()>0 && ppPage.getForm().getNumOfItemArea()>0){
			int iEvdIAIndex=-1;// 対応する複写明細領域評価済みインデックスです。
			CPPStdPrintSysJob2ItemArea evdIA=null;
			if(!ppJob.getPPDDV3().useTotalFunc()){
				int iOrgIAIndex=ppPage.getForm().getObjItemAreaIndex(foDraw);
				for(int j=0;j<ppPage.getNumOfEvdItemAreas();j++){
					// 評価済み明細領域を取得します。
					evdIA=ppPage.getEvdItemArea(j);
					// 評価済み明細領域の対応するオリジナルインデックスを取得します。
					if(evdIA.getOrgIAIndex()==iOrgIAIndex){
						iEvdIAIndex=j;break;
					}
				}
				// Unlike the code 17 placement, a missing matching area here throws a
				// RuntimeException instead of hiding the object.
				if(iEvdIAIndex==-1){
					throw new RuntimeException("オブジェクトの配置先となる明細範囲を発見できません。");
				}
			} else {
				iEvdIAIndex=0;
				evdIA = ppPage.getEvdItemArea(0);
			}

			//各明細パターンの座標変換のため
			int iOrgItemAreaOneLineHeight = 0,iOrgItemAreaPosSX = 0,iOrgItemAreaPosSY = 0,
			iOrgItemAreaPosGX = 0,iOrgItemAreaPosGY = 0,iOrgItemAreaLineNum = 0,
			iOrgItemAreaItemDir = 0,iOrgLinePosAndItemAreaStartPosSpace = 0,iCopyLineNum = 0;

			// 明細領域画像複写
			// 明細オブジェクトの明細領域複写により値を変更することへの対応
			int [] iaItemOffsets=new int[2];
			CPPDDV3FormObjItemArea iaOrg;
			// The object's offset from the original item area's top-left is computed once and
			// reused on every line, so each line's copy keeps the same relative position.
			int iOrgIAIndex=ppPage.getForm().getObjItemAreaIndex(foDraw);
			iaOrg = ppPage.getForm().getObjItemArea(iOrgIAIndex);

			//数値・文字オブジェクトの座標の取得
			iaItemOffsets[0]=foDraw.m_iBoxLeft-iaOrg.m_iBoxLeft;
			iaItemOffsets[1]=foDraw.m_iBoxTop-iaOrg.m_iBoxTop;
			//原本明細の計算のための情報の取得
			{
				iOrgItemAreaPosGX = iaOrg.m_iBoxRight;
				iOrgItemAreaPosGY = iaOrg.m_iBoxBottom;
				iOrgItemAreaPosSX = iaOrg.m_iBoxLeft;
				iOrgItemAreaPosSY = iaOrg.m_iBoxTop;
				iOrgItemAreaItemDir = iaOrg.getItemDir();
				iOrgItemAreaLineNum = iaOrg.m_sNumMaxLine;
			}

			//評価済み明細領域のライン数分のライン矩形を取得、
			Rectangle [] linesRect=evdIA.getLineRects();
			//評価済み明細領域のライン数分のレコードアロケーションを取得
			int [] iaRecAlloc=evdIA.getRecAlloc2();

			//以下ではLineをもとにオブジェクトを生成する
			//Lineごとに、genJob2Objの引数となる座標を設定する

			Object obValue = null;
			// Line i uses rectangle linesRect[i] and record iaRecAlloc[i]; both arrays are indexed
			// by line and are expected to hold at least getNumOfLine() entries.
			for(int i=0; i<evdIA.getNumOfLine(); i++){

				// ライン情報を取得します。
				CPPStdPrintSysJobRecord lineInfo=evdIA.getLineInfo(i);

				// Each copy sits at the line rectangle's origin plus the offset, with the
				// definition box size: a line at (100,400) and offsets (20,5) give (120,405).
				int ix1New
				= linesRect[i].x+iaItemOffsets[0];
				int iy1New
				= linesRect[i].y+iaItemOffsets[1];

				int iwNew
				= foDraw.m_iBoxRight-foDraw.m_iBoxLeft;
				int ihNew
				= foDraw.m_iBoxBottom-foDraw.m_iBoxTop;

				if(foDraw instanceof CPPDDV3FormObjFigure){
					CPPDDV3FormObjFigure foFigure=(CPPDDV3FormObjFigure)foDraw;
					// Rectangles (figure type 2) can snap to the line: the height option drops the
					// vertical offset and takes the line height, the width option drops the
					// horizontal offset and takes the line width.
					if(foFigure.m_sType==2){
						//矩形の場合です。
						if(foFigure.movenfitIALineHeightWhenRectangle()){
							iy1New-=iaItemOffsets[1];
							ihNew=linesRect[i].height;
						}
						if(foFigure.movenfitIALineWidthWhenRectangle()){
							ix1New-=iaItemOffsets[0];
							iwNew=linesRect[i].width;
						}
					} else
					//以下Figure種類の場合処理
					if(foFigure.m_sType==0){
						//直線
						//直線のうち縦線か横線かの複写方針を決める
						//1、各明細パターンのための座標変換処理
						if(foFigure.moveToIALineBorderWhenHVLine()
							&&foFigure.getLineType()==1
						){
							boolean fHorizontal= foFigure.m_iBoxBottom-foFigure.m_iBoxTop==0;
							if(fHorizontal){
								//横線ならば、上か下にしなければいけない
								if(iOrgItemAreaItemDir == 1){
									//縦明細の場合は、上下辺のうち近い方に移動
									iy1New = Math.abs(foFigure.m_iBoxTop - linesRect[i].y) <=
										Math.abs(foFigure.m_iBoxTop - (linesRect[i].y+linesRect[i].height))?
											linesRect[i].y
											:(linesRect[i].y+linesRect[i].height);
								}else if(iOrgItemAreaItemDir == 0){
									//横明細の場合、横明細は縦方向に真ん中にある凸線も考慮しなければいけない

									//一行の縦幅
									iOrgItemAreaOneLineHeight=(iOrgItemAreaPosGY - iOrgItemAreaPosSY) / iOrgItemAreaLineNum;
									//原本の凸線と余白間の距離Cm（if cm<0 then 凸線は余白より上にあり、cm>0 then 凸線は余白より下にあり)
									iOrgLinePosAndItemAreaStartPosSpace = foFigure.m_iBoxTop - linesRect[0].y;
									//ライン矩形の高さに含まれる原本の行数
									iCopyLineNum = linesRect[i].height / iOrgItemAreaOneLineHeight;
									//ライン複製数と原本の凸線の比較
									//ライン複製の上下の端の絶対値が、
									iy1New=Math.abs(iOrgLinePosAndItemAreaStartPosSpace*iCopyLineNum)
										<=Math.abs((iOrgLinePosAndItemAreaStartPosSpace*iCopyLineNum)-linesRect[i].height)?
									linesRect[i].y//上側の方が小さければ、ライン複製の上辺へ
									:(linesRect[i].y+linesRect[i].height);//もしくは下辺へ
								}
							}else/*縦線ならば*/{
								// Vertical lines mirror the horizontal case: in a horizontal
								// detail they move to the nearer left or right edge, and in a
								// vertical detail the area width and line widths take the place of
								// heights.
								if(iOrgItemAreaItemDir == 0){
									//横明細ならば左右辺のうち近い方に移動
									ix1New = (Math.abs(foFigure.m_iBoxLeft - linesRect[i].x) <= Math.abs(foFigure.m_iBoxLeft - (linesRect[i].x+linesRect[i].width)))?
											linesRect[i].x:(linesRect[i].x+linesRect[i].width);
								}else if(iOrgItemAreaItemDir == 1){
									//縦明細の場合、縦明細は横方向に真ん中にある凸線も考慮しなければいけない

									//一行の横幅
									iOrgItemAreaOneLineHeight=(iOrgItemAreaPosGX - iOrgItemAreaPosSX) / iOrgItemAreaLineNum;
									//原本の凸線と余白間の距離Cm（if cm<0 then 凸線は余白より左にあり、cm>0 then 凸線は余白より右にあり)
									iOrgLinePosAndItemAreaStartPosSpace = foFigure.m_iBoxLeft - linesRect[0].x;
									//ライン矩形の横幅に含まれる原本の行数
									iCopyLineNum = linesRect[i].width / iOrgItemAreaOneLineHeight;
									//ライン複製数と原本の凸線の比較
									//ライン複製の左右の端の絶対値が、
									ix1New=Math.abs(iOrgLinePosAndItemAreaStartPosSpace*iCopyLineNum)
										<=Math.abs((iOrgLinePosAndItemAreaStartPosSpace*iCopyLineNum)-linesRect[i].width) ?
									linesRect[i].x//左側の方が小さければ、ライン複製の左辺へ
									:(linesRect[i].x+linesRect[i].width);//もしくは右辺へ
								}
							}
						}
						//2、明細ラインの幅・高さに合わせます。
						if(foFigure.fitToIALineBorderWhenHVLine()
							&&foFigure.getLineType()==1
						){
							boolean fHorizontal= foFigure.m_iBoxBottom-foFigure.m_iBoxTop==0;
							if(fHorizontal){
								iwNew=linesRect[i].width;
								ix1New=linesRect[i].x;
							}else{
								ihNew=linesRect[i].height;
								iy1New=linesRect[i].y;
							}
						}
					}
				}

				//Line生成
				job2obj=
				genJob2Obj(
					  ppJob // ジョブ情報
					, iPageIndex // ページインデックス
					, iFormIndexInPage // ページ内帳票インスタンスインデックス
					, iaRecAlloc[i]
					, 1 /* iNumberInCopy */
					, foDraw // 元となるオブジェクト
					, ix1New
					, iy1New
					, iwNew
					, ihNew
					, szWorkFolder // 作業フォルダ
				);

				// 明細の対応するタイプの印字可否チェックをして・・・描画にするかどうかを決めます・・・
				boolean fAdd=true;
				// With total functions the line type decides whether this object prints on it: 0
				// is the detail, 1 to 6 are headers, and 7 to 12 are footers that also replace the
				// value through getTotal; type 13 uses the total 5 footer setting. Lines of zero
				// height are dropped. Without total functions no line is filtered here.
				if(ppJob.getPPDDV3().useTotalFunc()){
					switch(lineInfo.iType){
					//明細
					case 0:
						fAdd=foDraw.isPrintOnLineITEM();
						break;
					//ヘッダ
					case 1:
						fAdd=foDraw.isPrintOnLineTOTAL1_HEADER();
						break;
					case 2:
						fAdd=foDraw.isPrintOnLineTOTAL2_HEADER();
						break;
					case 3:
						fAdd=foDraw.isPrintOnLineTOTAL3_HEADER();
						break;
					case 4:
						fAdd=foDraw.isPrintOnLineTOTAL4_HEADER();
						break;
					case 5:
						fAdd=foDraw.isPrintOnLineTOTAL5_HEADER();
						break;
					case 6:
						fAdd=foDraw.isPrintOnLineTOTALTOTAL_HEADER();
						break;
					//フッタ
					case 7:
						fAdd=foDraw.isPrintOnLineTOTAL1_FOOTER();
						if(fAdd)job2obj=getTotal(ppJob,iPageIndex,iFormIndexInPage,job2obj,evdIA,1,i);
						break;
					case 8:
						fAdd=foDraw.isPrintOnLineTOTAL2_FOOTER();
						if(fAdd)job2obj=getTotal(ppJob,iPageIndex,iFormIndexInPage,job2obj,evdIA,2,i);
						break;
					case 9:
						fAdd=foDraw.isPrintOnLineTOTAL3_FOOTER();
						if(fAdd)job2obj=getTotal(ppJob,iPageIndex,iFormIndexInPage,job2obj,evdIA,3,i);
						break;
					case 10:
						fAdd=foDraw.isPrintOnLineTOTAL4_FOOTER();
						if(fAdd)job2obj=getTotal(ppJob,iPageIndex,iFormIndexInPage,job2obj,evdIA,4,i);
						break;
					case 11:
						fAdd=foDraw.isPrintOnLineTOTAL5_FOOTER();
						if(fAdd)job2obj=getTotal(ppJob,iPageIndex,iFormIndexInPage,job2obj,evdIA,5,i);
						break;
					case 12:
						fAdd=foDraw.isPrintOnLineTOTALTOTAL_FOOTER();
						if(fAdd)job2obj=getTotal(ppJob,iPageIndex,iFormIndexInPage,job2obj,evdIA,6,i);
						break;
					case 13:
						fAdd=foDraw.isPrintOnLineTOTAL5_FOOTER();
						if(fAdd)job2obj=getTotal(ppJob,iPageIndex,iFormIndexInPage,job2obj,evdIA,5,i);
						break;
					default:
						// printout nothing.
					}
					// 高さのないラインには描画しません。
					if(lineInfo.dLineHeight==0){fAdd=false;}
				}

				lineConditionCheck:
				{
					// Code 15 hides the copy on every line except one: a static definition on the
					// last line is shown there when that line is a detail line.
					if(foDraw.getCondition()==15){
						// オブジェクトは印字しません。
						job2obj.m_fDisplay=false;
						// 明細欄外の帳票固定枠のオブジェクトの場合
						if(foDraw.isStaticDefinition()
							&&lineInfo.iType==0
							&&i==evdIA.getNumOfLine()-1)
						{
							// 最終行のみ印字します。
							job2obj.m_fDisplay=true;
						}
					}else if(foDraw.getCondition()==17){
						// evdIA is reassigned in this block, and the loop condition, getLineInfo
						// and getTotal on later iterations read that same variable; the placement
						// itself matches the fixed-object code 17 case.
						job2obj.m_fDisplay=false;
						int iOrgIAIndex2=ppPage.getForm().getObjItemAreaIndex(foDraw);
						if(iOrgIAIndex2!=-1){
							// 明細領域画像オブジェクトとオリジナルとのオフセットを取得
							CPPDDV3FormObjItemArea foIA
							= ppPage.getForm().getObjItemArea(foDraw);
							int ixOff=foDraw.m_iBoxLeft-foIA.m_iBoxLeft;
							int iyOff=foDraw.m_iBoxTop-foIA.m_iBoxTop;
							if(ppPage.getNumOfEvdItemAreas()!=0){
								// 評価済み明細領域を検索します。
								int iEvdIndex=-1;
								if(!ppJob.getPPDDV3().useTotalFunc()){
									for(int j=0; j<ppPage.getNumOfEvdItemAreas(); j++){
										// 評価済み明細領域を取得します。
										evdIA=ppPage.getEvdItemArea(j);
										// 評価済み明細領域の対応するオリジナルインデックスを取得します。
										if(evdIA.getOrgIAIndex()==iOrgIAIndex2){
											iEvdIndex=j; break;
										}
									}
									if(iEvdIndex==-1){
										break lineConditionCheck;
									}
								} else {
									iEvdIndex=0;
								}

								// 評価済み明細領域を取得します。
								evdIA=ppPage.getEvdItemArea(iEvdIndex);

								// 評価済み明細領域のブランク矩形を取得します。
								Rectangle rcBlank=evdIA.getBlankRect();
								if(rcBlank!=null){
									job2obj.m_fDisplay=true;
									// ブランク矩形の位置へ移動します。
									job2obj.m_rc.x = rcBlank.x+ixOff;
									job2obj.m_rc.y = rcBlank.y+iyOff;
								}
							}
						}
					} else {
						// Other codes use the standard check with the record allocated to this
						// line, so break conditions compare line by line.
						boolean fCheck=checkConditionStandard(
							ppJob,iPageIndex
							,iFormIndexInPage
							,iaRecAlloc[i]
							,job2obj);
						// b) 標準条件
						job2obj.m_fDisplay=(job2obj.m_fDisplay&&fCheck);
					}
				}
				// c) 条件式
				boolean fCheckExp=checkConditionExpression(
					ppJob,iPageIndex
					,iFormIndexInPage
					,iaRecAlloc[i]
					,job2obj);
				job2obj.m_fDisplay=(job2obj.m_fDisplay&&fCheckExp);

				// A copy is kept only when it passed the line-type filter and is still
				// displayable.
				if(fAdd){ if(job2obj.m_fDisplay){ vRet.add(job2obj); } }
			}
		}

		int i;

		// The list is copied in insertion order, so the result follows the line order of the
		// evaluated item area.
		j2oa=new CPPStdPrintSysJob2Obj[vRet.size()];
		for(i=0;i<vRet.size();i++){
			j2oa[i]=(CPPStdPrintSysJob2Obj)vRet.get(i);
		}
		return j2oa;
	}

	/**********************************************************
	 * 渡されたデータ中の空白文字を削除します。削除した分、文字の位置が詰まります。
	 * bFunction
	 * 		 0：処理をしない
	 * 		 1：左側の空白文字を削除
	 * 		 2：右側の空白文字を削除
	 * 		 3：左右の空白文字を削除
	 * 		 それ以外：処理をしない
	 * bMode
	 * 		対象とする空白文字
	 * 		 0:			半角スペース[0x20]
	 * 		 1:			全角スペース[0x8140]
	 * 		 それ以外は0として扱います。
	 *
	 * @param		chData				処理対象となるデータ
	 * @param		bFunction			処理を実行する機能
	 * @param		bMode				実行時の文字の定義
	 * @return		char[]				処理結果の文字データ
	 ***********************************************************/
	static char [] deleteSpaceCharOfData ( char [] chData, byte bFunction, byte bMode ) {

		//=================================================================
		//		変数の定義
		//=================================================================
		int			iCounter		= 0;						// カウンタ
		// Half-width space is the default; mode 1 switches to the ideographic space U+3000.
		char		chDelSpace		= ' ';						// 削除スペース文字

		//=====================================================
		//		入力パラメータの確認
		//=====================================================
		if(		(bFunction != 0) && (bFunction != 1)
			&& 	(bFunction != 2) && (bFunction != 3)	){
			// An unknown function code returns the same array object unchanged.
			return chData;
		}

		if(		(bMode == 0)
			||	(bMode == 1)
		) {

		} else {

			// Modes other than 0 and 1 are treated as 0, the half-width space.
			bMode = 0;

		}

		//=====================================================
		//		入力値の設定
		//=====================================================
		if(bMode == 1) {
			chDelSpace = '\u3000';
		}

		// Arrays of 0 or 1 characters are returned as they are, so a single space is not removed;
		// a null array throws NullPointerException here, outside the try.
		if(chData.length <= 1) {
			return chData;
		}

		//=================================================================
		//		処理の分岐
		//=================================================================
		try{

			switch(bFunction)
			{

			case 0 :

				//=====================================================
				//		0x00 処理なし
				//=====================================================
				return chData;


			case 1 :

				//=====================================================
				//		0x01 左側のスペースを削除
				//=====================================================
				for(iCounter = 0; iCounter < chData.length; iCounter++) {

					// The counter stops at the first character that is not the space;
					// splitCharArray is then asked for the part from there, so "  ab" gives
					// counter 2 and "ab", and an all-space input asks for a zero-length part.
					if(chData[iCounter] != chDelSpace) {
						break;
					}

				}

				return CMyUtil.splitCharArray(chData, iCounter, chData.length - iCounter);

			case 2 :

				//=====================================================
				//		0x02 右側のスペースを削除
				//=====================================================
				for(iCounter = chData.length-1; iCounter >= 0; iCounter--) {

					// Scanning from the end, "ab  " stops at index 1 and requests 2 characters
					// from the start, giving "ab"; an all-space input ends at -1 and requests 0
					// characters.
					if(chData[iCounter] != chDelSpace) {
						break;
					}

				}

				return CMyUtil.splitCharArray(chData, 0, iCounter + 1);

			case 3 :

				//=====================================================
				//		0x03 左右の両端のスペースを削除
				//=====================================================
		        chData = deleteSpaceCharOfData( chData, (byte)1, bMode );
		        return deleteSpaceCharOfData( chData, (byte)2, bMode );

			default :
				return chData;

			} //switch(bFunction)
		}
		catch (Exception exc ) {
			// Any exception or error is printed and the current chData returned; for function 3
			// that may already be the left-trimmed array.
			exc.printStackTrace();
			return chData;
		}
		catch (Error err) {
			err.printStackTrace();
			return chData;
		}

	}

	/***********************************************************
	 * 時刻データを変換します。<br>
	 * 分単位の数値、または「時:分」形式のデータを、時と分の文字列に変換します。<br>
	 * 以下の場合は変換しません。<br>
	 *    空の場合<br>
	 *    数字、「:」、「.」以外の文字を含む場合<br>
	 *    「:」が２つ以上含まれる場合<br>
	 * 「:」のみの場合は空の文字配列を返します。<br>
	 * 分が60以上の場合は時に繰り上げます。<br>
	 *
	 * @param szData 処理対象となるデータ
	 * @return 処理結果の文字データ
	 *
	 ***********************************************************/
	static char [] changeStirngToDataTypeString ( char[] szData ){

		//=====================================================
		//		入力パラメータの確認
		//=====================================================

		if(szData == null){ return null; }

		// Empty input is returned unchanged.
		if(szData.length == 0){
			//=====================================================
			//		時刻型 - 処理をせず、値をそのまま返します
			//=====================================================
		}
		else{
			//=====================================================
			//		[第１チェック]
			//		 数字、「:」、「.」以外の値があれば処理対象外とします。
			//=====================================================
			if(	!checkStringForDateType(szData) ){
				//=====================================================
				//		時刻型 - 処理をせず、値をそのまま返します
				//=====================================================
			}
			else{
				//=====================================================
				//		[第2チェック]
				//		 「:」が２つ以上ある場合は対象外とします。
				//=====================================================
				if(countCharInStringData(szData,':')>=2){
					//=====================================================
					//		時刻型 - 処理をせず、値をそのまま返します
					//=====================================================
				}
				else{
					// Past the checks the input holds only digits, '.' and at most one ':', so it
					// is read either as minutes or as hours and minutes.
					int iHour = 0;
					int iMin = 0;
					int iCal = 0;
					//=====================================================
					//		[第3チェック]
					//		 「:」がない場合は分として変換します。
					//=====================================================
					if(countCharInStringData(szData,':')==0){
						// Without a colon the whole value is minutes, with any fraction dropped by
						// intValue: "135" gives 2:15 and "75.9" gives 1:15.
						iCal = CMyUtil.parseDoubleFormCharArray(szData).intValue();
						iHour = iCal/60;
						iMin = iCal - iHour*60;
					}
					//=====================================================
					//		[第4チェック]
					//		 「:」がある場合は、「:」を区切りとして分割します。
					//		   受け取った値の「:」の場所によって処理を変更します。
					//       受け取った値が「:」のみの場合は空を返します。
					//=====================================================
					else if(CMyUtil.comparOfCharArrays(szData,":".toCharArray())){
						// A lone colon yields an empty array rather than "0:00".
						return new char[]{};
					}
					else{
							//[1]
							String[] szArray = CMyUtil.split(new String(szData),':');
							// Splitting on the single colon yields at most two parts; other counts
							// return the input as is.
							if(szArray.length<1){
								// 処理をせず、値をそのまま返します
								return szData;
							}
							if(szArray.length>2){
								// 処理をせず、値をそのまま返します
								return szData;
							}
							//[2]：が先頭にある場合
							if(szData[0]==':'){
								// A leading colon reads the last part as minutes (":45" gives
								// 0:45), a trailing colon reads the first part as hours ("3:"
								// gives 3:00), and otherwise both parts are used;
								// Double.parseDouble accepts fractions such as "1.5", which are
								// then truncated to 1.
								iHour = 0;
								iMin = (int)Double.parseDouble(szArray[szArray.length-1]);
							}
							//[3]が文末にある場合
							else if(szData[szData.length-1]==':'){
								iHour = (int)Double.parseDouble(szArray[0]);
								iMin = 0;
							}
							//[3]
							else{
								iHour = (int)Double.parseDouble(szArray[0]);
								iMin = (int)Double.parseDouble(szArray[1]);
							}
							//[4] 60以上の場合の処理
							if(iMin>=60){
								// Minutes of 60 or more carry into hours: "1:75" gives 2 hours 15
								// minutes.
								iCal = iMin/60;
								iHour += iCal;
								iMin = iMin-(iCal*60);
							}
					}
					//=====================================================
					//		[第5チェック]
					//        変換処理
					//=====================================================
					if(iMin<10){
						// Minutes below 10 get a leading zero while hours are never padded, so the
						// results look like "0:05" or "12:30".
						szData = CMyUtil.appendCharArray(
												String.valueOf(iHour).toCharArray()
												,new char[]{':','0'});
						szData = CMyUtil.appendCharArray(szData,String.valueOf(iMin).toCharArray());
					}
					else{
						szData = CMyUtil.appendCharArray(
												String.valueOf(iHour).toCharArray()
												,new char[]{':'});
						szData = CMyUtil.appendCharArray(szData,String.valueOf(iMin).toCharArray());
					}
					return szData;
				}
			}
		}

		//=====================================================
		//		正常処理
		//=====================================================
		return szData;

	}

	/*************************************************************
	 * 渡された文字データが「時刻型・日付」型のデータとして正しいかを
	 * 調べます。
	 * 末尾に0x20などの半角スペースが入っている場合は
	 * 正しいデータとは判断されません。
	 * 数字～「:」と「.」のみが正しい文字とされています。
	 *
	 * @param szData 処理対象となるデータ
	 * @return boolean 処理結果のbool値を返します。
	 *
	 ***********************************************************/
	static boolean checkStringForDateType ( char[] szData ){
		//=====================================================
		//		入力パラメータの確認
		//=====================================================
		if(szData == null){ return false; }
		char[] chData = szData;

		//=====================================================
		//		カウンター
		//  	許可されない文字を発見したらfalseを返します。
		//=====================================================
		for(int iCounter = 0; iCounter < chData.length; iCounter++){
			// The range 0x30 to 0x3A covers the ASCII digits and ':'; together with '.' these are
			// the only characters accepted, so spaces or signs make the check fail.
			if((chData[iCounter] >= 0x30) && (chData[iCounter] <= 0x3A)){
			}
			else if(( chData[iCounter] == '.') ){
			}
            else{
            	return false;
            }
		} //for(iCounter=0;iCounter<szData.length;iCounter++)

		//=====================================================
		//		正常処理
		//=====================================================
		return true;

	}

	/****************************************************************************************************
	 * 文字列に含まれている指定文字の数をカウントします。
	 * @param szData 対象文字配列
	 * @param chDelimiter 数える文字
	 * @return 指定文字の数
	 ****************************************************************************************************/
	static int countCharInStringData ( char[] szData, char chDelimiter ){

		//=====================================================
		//		変数の定義
		//=====================================================
		int iReturnValue = 0;

		//=====================================================
		//		入力パラメータの確認
		//=====================================================
		if(szData == null){ return 0; }

		//=====================================================
		//		カウンター
		//=====================================================
		for(int iCounter = 0; iCounter < szData.length; iCounter++){
			// Each occurrence is counted, including adjacent ones, so "1::2" gives 2; a null array
			// gives 0.
			if(szData[iCounter] == chDelimiter){
				iReturnValue++;
			}
		} //for(iCounter=0;iCounter<szData.length;iCounter++)

		//=====================================================
		//		記号の数を出力
		//=====================================================
		return iReturnValue;

	}

}
