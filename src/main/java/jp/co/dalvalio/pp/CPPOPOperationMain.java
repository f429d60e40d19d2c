/*
 * Evaluates a formula, given as a char array, against record data and returns a Double, a char
 * array or a field value. The static entry points parse the formula with CPPOPOperationFormulaOB
 * into a token list and check it with CPPOPOperationFormDisc. doOperationEx then rewrites that
 * list in place through fixed passes: substring tokens, bracket groups, op numbers 3 and 4, op
 * numbers 1 and 2, comparisons, and logic operators. Each pass replaces an operator and its two
 * neighbours with one result token, and getAnswer reads the result from element 0. The instance
 * fields hold the mode and the record that operand tokens are resolved against, and each static
 * call builds a fresh instance.
 */
package jp.co.dalvalio.pp;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

public class CPPOPOperationMain {
	
	/**
	 * Selects how operand and substring tokens are resolved. Mode 0 reads oRecordData, mode 1
	 * branches read vRecordData, and mode 2 marks table evaluation. getAnswer also uses it to
	 * choose between a Double and a String result.
	 */
	private byte bMode = 0;
	
	/**
	 * Token list produced by the parser. The pass methods mutate it in place, so after evaluation
	 * it holds the result at index 0.
	 */
	private ArrayList vc;
	
	private byte[] byaData;
	
	private CPPOPOperationFormulaOB EnForOB;
	private CPPOPOperationFormula EnFor;
	/**
	 * Rows for table evaluation, indexed as [row][field].
	 */
	private Object[][] zRecordData;
	/**
	 * Single record for mode 0. Operand tokens index it by their field number.
	 */
	private Object[] oRecordData;
	private Vector vRecordData;
	private double dAnswer;
	
	/**
	 * Validator. doParenthesisEx calls checkForm again after reducing brackets, so it must be set
	 * before any formula containing brackets is evaluated.
	 */
	private CPPOPOperationFormDisc fd;
	
	/**
	 * Table overload with three strategies chosen by szOption: column totals, a per-row sum, or a
	 * sum over the rows for which the option formula yields "true". Every exception inside,
	 * including the empty-data one, is printed and turned into a NaN result, so callers must test
	 * for NaN rather than catch.
	 */
	public static Object evaluateEx(char[] szFormula, Object[][] ob, char[] szOption, CPPPropertiesEnv ppprop, int iDefVersion) {
		try{
			// This throw is caught by the handler at the end of the method and becomes NaN, unlike
			// in the single-record overload.
			if(ob == null || ob.length == 0){
				throw new RuntimeException("\u30c7\u30fc\u30bf\u304c \u7a7a \u3067\u3059");
			}
			// A null option is treated the same as an empty one.
			if(szOption == null){ szOption = new char[0]; }
			CPPOPOperationMain enzan = new CPPOPOperationMain();
			enzan.bMode = 2;
			enzan.zRecordData = ob;
			enzan.EnForOB = new CPPOPOperationFormulaOB();
			
			// The formula is parsed here only when the option is empty. With a non-empty option
			// the filter branch evaluates each row through the single-record overload, which
			// parses the formula itself.
			if(CMyUtil.comparOfCharArrays(szOption,(new char[]{})) || szOption != null && szOption.length <= 0){
				enzan.EnForOB.setFormula(szFormula);
				enzan.EnForOB.startMain();
				enzan.vc = enzan.EnForOB.getVector();
				enzan.fd = new CPPOPOperationFormDisc();
				enzan.fd.checkForm(enzan.vc);
			}
			double dTotalValue = 0;
			int iObFieldNo = 0;
			// Column-total strategy: each operand token is replaced by the sum of its column over
			// all rows, then the formula is evaluated once. With rows {1,2} and {3,4}, "field0 +
			// field1" becomes 4 + 6 = 10.
			if(CMyUtil.comparOfCharArrays(szOption,(new char[]{}))){
				for(int hhh=0;hhh<enzan.vc.size();hhh++){
					
					if(enzan.vc.get(hhh) instanceof CPPOPOperationOperand){
						iObFieldNo = ((CPPOPOperationOperand)enzan.vc.get(hhh)).getFieldNo();
						dTotalValue = 0.0d;
						for(int iLineCounter=0;iLineCounter<enzan.zRecordData.length;iLineCounter++){
							// Every cell of a summed column must be a Double; otherwise the
							// RuntimeException below becomes a NaN result.
							if(ob[iLineCounter][iObFieldNo] instanceof Double){
								dTotalValue = dTotalValue + ((Double)ob[iLineCounter][iObFieldNo]).doubleValue(); 
							}else{
								throw new RuntimeException("\u96c6\u8a08\u6f14\u7b97\u7528\u306e\u9805\u76ee\u30c7\u30fc\u30bf\u304c double \u3067\u306f\u3042\u308a\u307e\u305b\u3093");
							}
						}
						// Removing and re-adding at the same index replaces the token in place, so
						// the list size and the loop index stay valid.
						enzan.vc.remove(hhh);
						enzan.vc.add(hhh, new Double(dTotalValue));
					}else if(enzan.vc.get(hhh) instanceof char[]){
						throw new RuntimeException("\u96c6\u8a08\u6f14\u7b97\u306b String \u304c\u6df7\u3058\u3063\u3066\u3044\u307e\u3059\u3002");
					}
				}
				enzan.doOperationEx(enzan.vc, ppprop, iDefVersion);
				return enzan.getAnswer(enzan.vc);
			}else if(szOption != null && szOption.length <= 0){
				double dTotalValue2 = 0d;
				for(int jjj=0;jjj<enzan.zRecordData.length;jjj++){
					// ArrayList.clone gives a new list, so substituting values for one row leaves
					// vc holding the operand tokens for the next row.
					ArrayList subVector = (ArrayList)enzan.vc.clone();
					for(int iii=0;iii<enzan.vc.size();iii++){
						if(subVector.get(iii) instanceof CPPOPOperationOperand){				
							iObFieldNo = ((CPPOPOperationOperand)subVector.get(iii)).getFieldNo();
							// A cell that is not a Double throws ClassCastException here, which
							// the outer handler turns into NaN.
							dTotalValue = ((Double)ob[jjj][iObFieldNo]).doubleValue();
							subVector.remove(iii);
							subVector.add(iii, new Double(dTotalValue));
						}
						dTotalValue = 0.0d;
					}
					enzan.doOperationEx(subVector, ppprop, iDefVersion);
					// Only Double results are added, so a row whose formula yields a Boolean
					// contributes nothing.
					if((subVector.get(0) instanceof Double)){
						dTotalValue2 = dTotalValue2 + enzan.getValue(subVector,0);
					}
				}
				return new Double(dTotalValue2);
			}else{
				int    iOneRecordSize = 0;
				String szAns = "";
				for(int kkk=0;kkk<enzan.zRecordData.length;kkk++){
					iOneRecordSize = enzan.zRecordData[kkk].length;
					Object[] OneRecordData = new Object[iOneRecordSize];
					for(int mmm=0;mmm<iOneRecordSize;mmm++){
						OneRecordData[mmm] = enzan.zRecordData[kkk][mmm];
					}
					// A Boolean result comes back from getAnswer as the characters of "true" or
					// "false", so the cast to char[] holds for comparison or logic options. A
					// Double result fails the cast and yields NaN.
					szAns = new String((char[])evaluate(szOption, OneRecordData, iDefVersion));
					if(szAns.equals("true")){
						// The formula is parsed again for every row that passes, and its result
						// must be a Double.
						dTotalValue = dTotalValue + ((Double)evaluate(szFormula, OneRecordData, iDefVersion)).doubleValue();
					}
				}
				return new Double(dTotalValue);
			}
		}catch(Exception e){
			e.printStackTrace();
			return new Double(Double.NaN);
		}

	}

	/**
	 * Same as the table overload without a properties environment.
	 */
	public static Object evaluate(char[] szFormula, Object[][] ob, char[] szOption, int iDefVersion) {
		return evaluateEx(szFormula, ob, szOption, null, iDefVersion);
	}
	
	/**
	 * Single-record evaluation in mode 0. Unlike the table overload, a null or empty record throws
	 * straight to the caller. oRecordData must be assigned before doOperationEx, because operand
	 * tokens are resolved from it during the passes.
	 */
	public static Object evaluateEx(char[] szFormula, Object[] ob, CPPPropertiesEnv ppprop, int iDefVersion) {
		if(ob == null || ob.length == 0){
			throw new RuntimeException("\u30c7\u30fc\u30bf\u304c \u7a7a \u3067\u3059");
		}
		CPPOPOperationMain enzan = new CPPOPOperationMain();
		enzan.bMode = 0;
		enzan.EnForOB = new CPPOPOperationFormulaOB();
		enzan.EnForOB.setFormula(szFormula);
		enzan.EnForOB.startMain();
		enzan.vc = enzan.EnForOB.getVector();
		enzan.fd = new CPPOPOperationFormDisc();
		enzan.fd.checkForm(enzan.vc);
		enzan.oRecordData = ob;
		enzan.doOperationEx(enzan.vc, ppprop, iDefVersion);
		return enzan.getAnswer(enzan.vc);
	}

	public static Object evaluate(char[] szFormula, Object[] ob, int iDefVersion) {
		return evaluateEx(szFormula, ob, null, iDefVersion);
	}

	/**
	 * The order of the passes fixes precedence. Substring tokens are resolved first, bracket
	 * groups are collapsed next, then op numbers 3 and 4 are applied before 1 and 2, followed by
	 * comparisons and finally logic. A pass runs only when its counter finds an operator of its
	 * kind. For example, [a, op1, b, op3, c] becomes [a, op1, (b op3 c)] and then a single Double.
	 */
	private void doOperationEx(ArrayList TargetVC, CPPPropertiesEnv ppprop, int iDefVersion){
		
		if(countLog(TargetVC) != 0){
			doLog(TargetVC, iDefVersion);
		}
		
		if(countLParen(TargetVC) != 0){
			doParenthesisEx(TargetVC, ppprop);
		}
		
		if(countMulDiv(TargetVC) != 0){
			doMulDivEx(TargetVC, ppprop);
		}
		
		if(countAddSub(TargetVC) != 0){
			doAddSubEx(TargetVC, ppprop);
		}
		
		if(countComp	(TargetVC) != 0){
			doCompEx(TargetVC, ppprop);
		}
		
		if(countLogic	(TargetVC) != 0){
			doLogic(TargetVC);
		}
		
	}

	private void doOperation(ArrayList TargetVC, int iDefVersion){
		this.doOperationEx(TargetVC, null, iDefVersion);
	}

	/**
	 * Converts element 0 by its type. A Double is returned as a Double in modes 0 and 2 and as a
	 * String in mode 1. A Boolean is returned as the chars of "true" or "false", and a char[] is
	 * returned unchanged. A bare operand token returns the stored value at its field number. Any
	 * other element throws.
	 */
	private Object getAnswer(ArrayList TargetVC){
		if(TargetVC.get(0) instanceof Double){
			if(bMode == 2 || bMode == 0){
				return new Double(getValue(TargetVC,0));
			}else if(bMode == 1){
				return Double.toString(getValue(TargetVC,0));
			}
		}else if(TargetVC.get(0) instanceof Boolean){
			return getStringValue(TargetVC,0);
		}else if(TargetVC.get(0) instanceof char[]){
			return (char[])TargetVC.get(0);
		}else if(TargetVC.get(0) instanceof CPPOPOperationLog){
			return getLogString(TargetVC,0);
		}else if(bMode == 1){
			throw new RuntimeException("\u6f14\u7b97\u7d50\u679c\u30a8\u30e9\u30fc");
		}else if((bMode == 2 || bMode == 0) && TargetVC.get(0) instanceof CPPOPOperationOperand){
			int iFieldNo = getFieldNo(TargetVC,0);
			if(bMode == 2){
				return zRecordData[iFieldNo];
			}else if(bMode == 0){
				return oRecordData[iFieldNo];
			}
		}
		throw new RuntimeException("\u6f14\u7b97\u7d50\u679c\u30a8\u30e9\u30fc");
	}

	/**
	 * Replaces each substring token with text cut from its target field, whose number is 1-based
	 * here. iEndLogNo is a length. Type 0 takes the first n units, type 1 the last n, and type 2
	 * takes n units from the 1-based start. In mode 0 a Double field is first turned into text by
	 * Double.toString, so 12.0 is cut from "12.0".
	 */
	private void doLog(ArrayList TargetVC, int iDefVersion){
		char[] szReturnSz;
		szReturnSz = new char[0];
		int iLVN = 0;
		int iHutagai = 0;
		int iCountLog = countLog(TargetVC);
		byte bLogType = 0;
		int iTargetFieldNo = 0;
		int iStartLogNo = 0;
		int iEndLogNo = 0;
		do{
			if(TargetVC.get(iLVN) instanceof CPPOPOperationLog){
				bLogType = ((CPPOPOperationLog)TargetVC.get(iLVN)).getLogType();
				iTargetFieldNo = ((CPPOPOperationLog)TargetVC.get(iLVN)).getTargetFieldNo() - 1;
				iStartLogNo = ((CPPOPOperationLog)TargetVC.get(iLVN)).getStartLogNo();
				iEndLogNo = ((CPPOPOperationLog)TargetVC.get(iLVN)).getEndLogNo();
				
				// A zero length returns at once, leaving this token and any later substring tokens
				// in the list.
				if(iEndLogNo == 0){
					szReturnSz = new char[0];
					return;
				}
				
				if(bMode == 0){
					if(oRecordData[iTargetFieldNo] instanceof Double){
						szReturnSz = ((Double)oRecordData[iTargetFieldNo]).toString().toCharArray();
					}else if(oRecordData[iTargetFieldNo] instanceof char[]){
						szReturnSz = (char[])oRecordData[iTargetFieldNo];
					}
				}else if(bMode == 1){
					szReturnSz = (char[])vRecordData.get(iTargetFieldNo);
				}
								
				try{
					// Version 4 counts characters. Any other version counts bytes of the MS932
					// encoding, so a double-byte character uses two units of the length.
					if(iDefVersion == 4){
						if(bLogType == 0){
							try{
								szReturnSz = CMyUtil.subCharArray(szReturnSz,0,iEndLogNo);
							}catch(IndexOutOfBoundsException sioobe){
								szReturnSz = new char[0];
							}
						}else if(bLogType == 1){
							try{			
								szReturnSz = CMyUtil.subCharArray(szReturnSz, szReturnSz.length - iEndLogNo, szReturnSz.length);
							}catch(IndexOutOfBoundsException sioobe){
								szReturnSz = new char[0];
							}
						}else if(bLogType == 2){
							try{	
								szReturnSz = CMyUtil.subCharArray(szReturnSz, iStartLogNo -1, iStartLogNo -1 + iEndLogNo);
							}catch(IndexOutOfBoundsException sioobe){
								szReturnSz = new char[0];
							}
						}
					}else{
						byte[] byteLength = new String(szReturnSz).getBytes("MS932");
									
						if(bLogType == 0){
							try{							
								szReturnSz = new String(byteLength,0,iEndLogNo,"MS932").toCharArray();
							}catch(StringIndexOutOfBoundsException sioobe){
								szReturnSz = new char[0];
							}
						}else if(bLogType == 1){
							try{			
								szReturnSz = new String(byteLength,byteLength.length - iEndLogNo, iEndLogNo,"MS932").toCharArray();
							}catch(StringIndexOutOfBoundsException sioobe){
								szReturnSz = new char[0];
							}
						}else if(bLogType == 2){
							try{									
								// Byte example: "ABCDE" with type 2, start 2 and length 3 decodes
								// bytes from offset 1 for 3 bytes, giving "BCD".
								szReturnSz = new String(byteLength,iStartLogNo -1, iEndLogNo,"MS932").toCharArray();
							}catch(StringIndexOutOfBoundsException sioobe){
								szReturnSz = new char[0];
							}
						}
					}
				}catch(UnsupportedEncodingException e){
					throw new RuntimeException("\u5207\u51fa\u3057\u30a8\u30e9\u30fc\uff1a\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0");
				}catch(StringIndexOutOfBoundsException sioobe){
					sioobe.printStackTrace();
					throw new RuntimeException("\u5207\u51fa\u3057\u30a8\u30e9\u30fc");
				}
				// The token is replaced in place, and the scan restarts near the front until as
				// many tokens as countLog found have been replaced.
				TargetVC.remove(iLVN);
				TargetVC.add(iLVN, szReturnSz);
				iHutagai++;
				iLVN = 0;
			}
			iLVN++;
		}while(iHutagai < iCountLog);
		
	}

	/**
	 * For each opener (op number 20), scans the whole list for the last opener and then forward
	 * for the first op number 21 after it. This takes the innermost group first. The elements
	 * between the pair are reduced and the whole span is replaced by the result. For example,
	 * [op20, a, op1, b, op21, op3, c] becomes [(a op1 b), op3, c].
	 */
	private void doParenthesisEx(ArrayList TargetVC, CPPPropertiesEnv ppprop){
		int iCountLParen;
		iCountLParen = countLParen(TargetVC);
		
		int iHutagai = 0;
		int iStartNo = 0;
		int iStartCounter = 0;
		int iEndNo = 0;
		int iEndCounter = 0;
		int iOpNo = 0;
		
		for(iHutagai=0;iHutagai<iCountLParen;iHutagai++){
			do{
				if(TargetVC.get(iStartCounter) instanceof CPPOPOperationParenObject){
					iOpNo = ((CPPOPOperationParenObject)TargetVC.get(iStartCounter)).getOpNo();
					if(iOpNo == 20){
						iStartNo = iStartCounter;
					}
				}
				iStartCounter++;
			}while(iStartCounter < TargetVC.size());
			
			iEndCounter = iStartNo + 1;
			do{
				if(TargetVC.get(iEndCounter) instanceof CPPOPOperationParenObject){
					iOpNo = ((CPPOPOperationParenObject)TargetVC.get(iEndCounter)).getOpNo();
					if(iOpNo == 21){
						iEndNo = iEndCounter;
	
						ArrayList ParenVC = new ArrayList();
						for(iStartCounter=iStartNo + 1;iStartCounter<iEndNo;iStartCounter++){
							ParenVC.add(TargetVC.get(iStartCounter));
						}
						
						// Removing from the end backwards keeps the lower indices valid while the
						// span shrinks.
						for(iEndCounter=iEndNo;iEndCounter>= iStartNo;iEndCounter--){
							TargetVC.remove(iEndCounter);
						}
						
						// The inner list has no brackets left, and the substring pass is not run
						// here. An empty pair makes these passes or the get(0) below throw.
						this.doMulDivEx(ParenVC, ppprop);
						this.doAddSubEx(ParenVC, ppprop);
						this.doCompEx(ParenVC, ppprop);
						this.doLogic(ParenVC);
						if(ParenVC.get(0) instanceof Double){
							TargetVC.add(iStartNo, (Double)ParenVC.get(0));
						}else if(ParenVC.get(0) instanceof char[]){
							TargetVC.add(iStartNo, (char[])ParenVC.get(0));
						}else if(ParenVC.get(0) instanceof Boolean){
							TargetVC.add(iStartNo, (Boolean)ParenVC.get(0));
						}else{
							TargetVC.add(iStartNo, ParenVC.get(0));
						}
						// Resetting the counters makes the next iteration rescan from the start of
						// the shortened list.
						iStartCounter = 0;
						iStartNo = 0;
						iEndCounter = 0;
						iEndNo = 0;
						break;
					}
				}
				iEndCounter++;
			}while(true);
		}
		
		// The list is checked again because the collapsed groups change its shape.
		fd.checkForm(TargetVC);
	}

	private void doParenthesis(ArrayList TargetVC){
		this.doParenthesisEx(TargetVC, null);
	}

	/**
	 * Replaces each comparison operator and its two neighbours with a Boolean, working leftmost
	 * first. The loop stops after as many replacements as countComp found, and an operator at
	 * index 0 would read index -1. Two Doubles compare numerically, two char arrays compare as
	 * text, and any other pair goes to doComparisonEx with the properties environment.
	 */
	private void doCompEx(ArrayList TargetVC, CPPPropertiesEnv ppprop){
		int iCountComp;
		iCountComp = countComp(TargetVC);
		
		int iCVS = 0;
		int iHutagai  = 0;
		int iOpNo = 0;
		boolean blAns = false;
		
		do{
			if(TargetVC.get(iCVS) instanceof CPPOPOperationCompOperator){
				blAns = false;
				iOpNo = getOpNo(TargetVC,iCVS);
				
				Object TargetA = TargetVC.get(iCVS - 1);
				Object TargetB = TargetVC.get(iCVS + 1);
				
				// In mode 0, operand tokens are replaced by the record's Double or char[] value.
				// Other cell types stay as operand tokens and fall through to doComparisonEx.
				if(bMode == 0){
					Object obA;
					Object obB;
					
					if(TargetA instanceof CPPOPOperationOperand){
						obA = oRecordData[((CPPOPOperationOperand)TargetA).getFieldNo()];
						if(obA instanceof Double){
							TargetA = (Double)obA;
						}else if(obA instanceof char[]){
							TargetA = (char[])obA;
						}
					}
					if(TargetB instanceof CPPOPOperationOperand){
						obB = oRecordData[((CPPOPOperationOperand)TargetB).getFieldNo()];
						if(obB instanceof Double){
							TargetB = (Double)obB;
						}else if(obB instanceof char[]){
							TargetB = (char[])obB;
						}
					}
				}else if(bMode == 1){
					char[] chTargetA;
					char[] chTargetB;
					byte bFlagA = 0;
					byte bFlagB = 0;
					
					if(TargetA instanceof CPPOPOperationOperand){
						bFlagA = 0;
						chTargetA = getFieldDataString(TargetVC, iCVS - 1);
						// In mode 1, a field is taken as numeric when every character except the
						// last is a digit or '.'.
						for(int ichTA=0;ichTA<chTargetA.length-1;ichTA++){
							if((chTargetA[ichTA] < 48 || chTargetA[ichTA] > 57) && chTargetA[ichTA] != '.'){
								bFlagA = 1;
								break;
							}
						}
						
						if(bFlagA == 1){
							TargetA = getFieldDataString(TargetVC, iCVS - 1);
						}else if(bFlagA == 0){
							TargetA = new Double(getFieldDataDouble(TargetVC, iCVS - 1));
						}
					}
					if(TargetB instanceof CPPOPOperationOperand){
						bFlagB = 0;
						chTargetB = getFieldDataString(TargetVC, iCVS + 1);
						for(int ichTB=0;ichTB<chTargetB.length-1;ichTB++){
							if((chTargetB[ichTB] < 48 || chTargetB[ichTB] > 57) && chTargetB[ichTB] != '.'){
								bFlagB = 1;
								break;
							}
						}
						
						if(bFlagB == 1){
							TargetB = getFieldDataString(TargetVC, iCVS + 1);
						}else if(bFlagB == 0){
							TargetB = new Double(getFieldDataDouble(TargetVC, iCVS + 1));
						}
					}
				}
				
				if(TargetA instanceof Double && TargetB instanceof Double){
					double dA = ((Double)TargetA).doubleValue();
					double dB = ((Double)TargetB).doubleValue();
					blAns = CPPOPOperationCal.doComparison(dA, dB, iOpNo);
				}else if(TargetA instanceof char[] && TargetB instanceof char[]){
					char[] szA = (char[])TargetA;
					char[] szB = (char[])TargetB;
					String szMode = "";
					// An exception while reading the bundle is printed and leaves szMode empty,
					// which enables the trim below.
					try{
						ResourceBundle bundle = ResourceBundle.getBundle("");
						if(bundle != null){
							String szActMode = "custom";
							if(szActMode != null){
								if(szActMode.equals("")){
									szMode = szActMode;
								}else if(szActMode.equals("custom")){
									String szDetChrRTrm = bundle.getString("jp.co.jbat.pp.pdf.sys.chardatarrtrm");
									if(szDetChrRTrm != null){
										if(szDetChrRTrm.equals("") || szDetChrRTrm.equals("")){
											szMode = szDetChrRTrm;
										}
									}
								}
							}
						}
					}catch(Exception e){
						e.printStackTrace();
						szMode = "";
					}
					if(szMode.equals("")){
						// Trailing spaces are stripped from the left operand only, so "AB  "
						// compares as "AB". An all-space value has no non-space character and is
						// left unchanged.
						for(int i=szA.length-1;i>=0;i--){
							char cOneWord = szA[i];
							if(cOneWord != ' '){
								szA = CMyUtil.subCharArray(szA,0,i+1);
								break;
							}
						}
					}
					blAns = CPPOPOperationCal.doComparison(szA, szB, iOpNo);
				}else{
					blAns = CPPOPOperationCal.doComparisonEx(TargetA, TargetB, iOpNo, ppprop);
				}
				
				TargetVC.remove(iCVS+1);
				TargetVC.remove(iCVS);
				TargetVC.remove(iCVS-1);
				TargetVC.add(iCVS-1, new Boolean(blAns));
				
				iHutagai++;
				iCVS = 0;
			}
			iCVS++;
		}while(iHutagai < iCountComp);
	}

	private void doComp(ArrayList TargetVC){
		this.doCompEx(TargetVC, null);
	}

	/**
	 * Combines Boolean neighbours of each logic operator, leftmost first. [T, op, F, op, T]
	 * therefore evaluates as ((T op F) op T). If either neighbour is not a Boolean, a
	 * RuntimeException is thrown.
	 */
	private void doLogic(ArrayList TargetVC){
		int iCountLogic;
		iCountLogic = countLogic(TargetVC);
		
		int iLVS = 0;
		int iHutagai  = 0;
		int iOpNo = 0;
		boolean blA = false;
		boolean blB = false;
		
		do{
			if(TargetVC.get(iLVS) instanceof CPPOPOperationLogicOperator){
				iOpNo = getOpNo(TargetVC,iLVS);
				Object TargetA = TargetVC.get(iLVS-1);
				Object TargetB = TargetVC.get(iLVS+1);
				boolean blC = false;
				
				if((TargetA instanceof Boolean) && (TargetB instanceof Boolean)){
					blA = new Boolean(TargetA.toString()).booleanValue();
					blB = new Boolean(TargetB.toString()).booleanValue();
					blC = CPPOPOperationCal.doLogic(blA, blB, iOpNo);
				}else{
					throw new RuntimeException("NotBoolean-Logic or Logic-NotBoolean Error");
				}

				TargetVC.remove(iLVS+1);
				TargetVC.remove(iLVS);
				TargetVC.remove(iLVS-1);
				TargetVC.add(iLVS-1, new Boolean(blC));
				
				iHutagai++;
				iLVS = 0;
			}
			iLVS++;
		}while(iHutagai < iCountLogic);
	}

	/**
	 * Applies op numbers 3 and 4 leftmost first, so [a, x, b, y, c] becomes ((a x b) y c).
	 * Operands go through getValue, so a string or Boolean neighbour counts as 0.0. Operand tokens
	 * need bMode and the matching record set on this instance.
	 */
	public void doMulDivEx(ArrayList TargetVC, CPPPropertiesEnv ppprop){
		int iCountMulDiv;
		iCountMulDiv = countMulDiv(TargetVC);
		int iCVM = 0;
		int iHutagai  = 0;
		int iOpNo = 0;
		double valueA = 0.0d;
		double valueB = 0.0d;
		double valueC = 0.0d;
		do{
			if(TargetVC.get(iCVM) instanceof CPPOPOperationFourOperator){
				iOpNo = getOpNo(TargetVC,iCVM);
				if(iOpNo == 3 || iOpNo == 4){
					valueA = getValue(TargetVC,iCVM - 1);
					valueB = getValue(TargetVC,iCVM + 1);
					
					valueC = CPPOPOperationCal.doFourEx(valueA, valueB, iOpNo, ppprop);
					
					TargetVC.remove(iCVM+1);
					TargetVC.remove(iCVM);
					TargetVC.remove(iCVM-1);
					TargetVC.add(iCVM-1, new Double(valueC));
					
					iHutagai++;
					iCVM = 0;
				}
			}
			iCVM++;
		}while(iHutagai < iCountMulDiv);
	}

	public void doMulDiv(ArrayList TargetVC){
		this.doMulDivEx(TargetVC, null);
	}

	/**
	 * Same scheme as doMulDivEx for op numbers 1 and 2. It runs after that pass, so those
	 * operators see products already collapsed to Doubles.
	 */
	public void doAddSubEx(ArrayList TargetVC, CPPPropertiesEnv ppprop){
		int iCountAddSub;
		iCountAddSub = countAddSub(TargetVC);
		int iCVA = 0;
		int iHutagai  = 0;
		
		int iOpNo = 0;
		double valueA = 0.0d;
		double valueB = 0.0d;
		double valueC = 0.0d;
		do{
			if(TargetVC.get(iCVA) instanceof CPPOPOperationFourOperator){
				iOpNo = getOpNo(TargetVC,iCVA);
				if(iOpNo == 1 || iOpNo == 2){
					valueA = getValue(TargetVC,iCVA - 1);
					valueB = getValue(TargetVC,iCVA + 1);
					
					valueC = CPPOPOperationCal.doFourEx(valueA, valueB, iOpNo, ppprop);
					
					TargetVC.remove(iCVA+1);
					TargetVC.remove(iCVA);
					TargetVC.remove(iCVA-1);
					TargetVC.add(iCVA-1, new Double(valueC));
				
					iHutagai++;
					iCVA = 0;
				}
			}
			iCVA++;
		}while(iHutagai < iCountAddSub);
	}

	public void doAddSub(ArrayList TargetVC){
		this.doAddSubEx(TargetVC, null);
	}

	/**
	 * An operand token reads its record field as a double and a Double token gives its value. Any
	 * other token silently yields 0.0.
	 */
	private double getValue(ArrayList TargetVC, int iMyVectorNo){
		if(TargetVC.get(iMyVectorNo) instanceof CPPOPOperationOperand){
			return getFieldDataDouble(TargetVC, iMyVectorNo);
		}else if(TargetVC.get(iMyVectorNo) instanceof Double){
			return ((Double)TargetVC.get(iMyVectorNo)).doubleValue();
		}else{
			return 0.0d;
		}
	}

	/**
	 * An operand token gives its field text, and tokens that are neither operand nor char[] give
	 * an empty array.
	 */
	private char[] getDataString(ArrayList TargetVC, int iMyVectorNo){
		if(TargetVC.get(iMyVectorNo) instanceof CPPOPOperationOperand){
			return getFieldDataString(TargetVC, iMyVectorNo);
		}else if(TargetVC.get(iMyVectorNo) instanceof char[]){
			return getStringValue(TargetVC,iMyVectorNo);
		}else{
			return (new char [0]);
		}
	}

	/**
	 * Uses toString, so a Boolean becomes the chars of "true" or "false". The filter strategy of
	 * the table overload depends on this.
	 */
	private char[] getStringValue(ArrayList TargetVC, int iVectorNo){
		return (TargetVC.get(iVectorNo)).toString().toCharArray();
	}

	/**
	 * Unlike doLog, this uses the target field number without subtracting one, counts characters
	 * only and catches nothing. It also removes the token and appends the text at the end of the
	 * list instead of at the token's index.
	 */
	private char[] getLogString(ArrayList TargetVC, int iVectorNo){
		char[] szReturn = (char[])null;
		byte bLogType = ((CPPOPOperationLog)TargetVC.get(iVectorNo)).getLogType();
		int iTargetFieldNo = ((CPPOPOperationLog)TargetVC.get(iVectorNo)).getTargetFieldNo();
		int iStartLogNo = ((CPPOPOperationLog)TargetVC.get(iVectorNo)).getStartLogNo();
		int iEndLogNo = ((CPPOPOperationLog)TargetVC.get(iVectorNo)).getEndLogNo();
		
		if(bMode == 0){
			if(oRecordData[iTargetFieldNo] instanceof Double){
				szReturn = ((Double)oRecordData[iTargetFieldNo]).toString().toCharArray();
			}else if(oRecordData[iTargetFieldNo] instanceof char[]){
				szReturn = (char[])oRecordData[iTargetFieldNo];
			}
		}else if(bMode == 1){
			szReturn = (char[])vRecordData.get(iTargetFieldNo);
		}

		if(bLogType == 0){
			szReturn = CMyUtil.subCharArray(szReturn, 0, iEndLogNo);
		}else if(bLogType == 1){
			szReturn = CMyUtil.subCharArray(szReturn,szReturn.length - iEndLogNo,szReturn.length);
		}else if(bLogType == 2){
			szReturn = CMyUtil.subCharArray(szReturn, iStartLogNo - 1, iStartLogNo + iEndLogNo - 1);
		}		
		
		TargetVC.remove(iVectorNo);
		TargetVC.add(szReturn);
		return szReturn;
	}

	/**
	 * In mode 0 a Double field throws. Here only the index and number-format exceptions are
	 * caught, so that throw reaches the caller. An out-of-range field number, or a cell that is
	 * neither Double nor char[], yields null.
	 */
	private char[] getFieldDataString(ArrayList TargetVC, int iMyVectorNo){
		int iFieldNo = 0;
		char[] szReturnSz = (char[])null;
		try{
			iFieldNo = getFieldNo(TargetVC, iMyVectorNo);
			if(bMode == 0){
				if(oRecordData[iFieldNo] instanceof Double){
					throw new RuntimeException("Field Data \u306f Double \u3067\u3059");
				}else if(oRecordData[iFieldNo] instanceof char[]){
					szReturnSz = (char[])oRecordData[iFieldNo];
				}
			}else if(bMode == 1){
				szReturnSz = (char[])vRecordData.get(iFieldNo);
			}
		}catch(ArrayIndexOutOfBoundsException e){
			return szReturnSz;
		}catch(NumberFormatException nfe){
			return szReturnSz;
		}
		return szReturnSz;
	}

	/**
	 * Mode 0 requires a Double cell, and mode 1 parses the field text. Both an out-of-range field
	 * number and unparseable text are rethrown as RuntimeExceptions. In mode 2 the value stays
	 * 0.0.
	 */
	private double getFieldDataDouble(ArrayList TargetVC, int iMyVectorNo){
		int iFieldNo = 0;
		double dReturnValue = 0.0d;
		
		try{
			iFieldNo = getFieldNo(TargetVC, iMyVectorNo);
			if(bMode == 0){
				if(oRecordData[iFieldNo] instanceof Double){
					dReturnValue = ((Double)oRecordData[iFieldNo]).doubleValue();
				}else if(oRecordData[iFieldNo] instanceof char[]){
					throw new RuntimeException("Field Data \u306f String \u3067\u3059\u3002");
				}else{
					throw new RuntimeException("Field Data \u304c Double \u3067\u3082 String \u3067\u3082\u3042\u308a\u307e\u305b\u3093\u3002");
				}
			}else if(bMode == 1){
				dReturnValue = CMyUtil.parsedoubleFormCharArray((char[])vRecordData.get(iFieldNo));
			}
		}catch(ArrayIndexOutOfBoundsException aioobe){
			throw new RuntimeException("項目番号の指定がオーバーしています。");
		}catch(NumberFormatException nfe){
			throw new RuntimeException("指定された項目のデータが値ではありません。");
		}
		return dReturnValue;
	}

	/**
	 * Throws ClassCastException if the token at that index is not an operand.
	 */
	private int getFieldNo(ArrayList TargetVC, int iMyVectorNo){
		return ((CPPOPOperationOperand)TargetVC.get(iMyVectorNo)).getFieldNo();
	}

	/**
	 * A non-operator token gives 9999, which no counter or pass matches.
	 */
	private int getOpNo(ArrayList TargetVC, int iMyVectorNo){
		if(TargetVC.get(iMyVectorNo) instanceof CPPOPOperationFourOperator){
			return ((CPPOPOperationFourOperator)TargetVC.get(iMyVectorNo)).getOpNo();
		}else if(TargetVC.get(iMyVectorNo) instanceof CPPOPOperationCompOperator){
			return ((CPPOPOperationCompOperator)TargetVC.get(iMyVectorNo)).getOpNo();
		}else if(TargetVC.get(iMyVectorNo) instanceof CPPOPOperationParenObject){
			return ((CPPOPOperationParenObject)TargetVC.get(iMyVectorNo)).getOpNo();
		}else if(TargetVC.get(iMyVectorNo) instanceof CPPOPOperationLogicOperator){
			return ((CPPOPOperationLogicOperator)TargetVC.get(iMyVectorNo)).getOpNo();
		}else{
			return 9999;
		}
	}

	/**
	 * Counts every substring token, whatever its type.
	 */
	private int countLog(ArrayList TargetVC){
		int iReturnCounter = 0;
		int iOpNo = 0;
		for(int hhh=0;hhh<TargetVC.size();hhh++){
			if(TargetVC.get(hhh) instanceof CPPOPOperationLog){
				iReturnCounter++;
			}	
		}
		
		return iReturnCounter;
	}

	/**
	 * Only op number 20 is counted, so the number of bracket groups doParenthesisEx collapses
	 * equals the number of openers.
	 */
	private int countLParen(ArrayList TargetVC){
		int iReturnCounter = 0;
		int iOpNo = 0;
		for(int iii=0;iii<TargetVC.size();iii++){
			if(TargetVC.get(iii) instanceof CPPOPOperationParenObject){
				iOpNo = ((CPPOPOperationParenObject)TargetVC.get(iii)).getOpNo();
				if(iOpNo == 20){
					iReturnCounter++;
				}
			}	
		}
		
		return iReturnCounter;
	}

	/**
	 * Op numbers 10 to 17 and 19 are counted. Comparison operators with other numbers are not
	 * counted, so doCompEx may stop before reaching them.
	 */
	private int countComp(ArrayList TargetVC){
		int iReturnCounter = 0;
		int iOpNo = 0;
		
		for(int i=0;i<TargetVC.size();i++){
			if(TargetVC.get(i) instanceof CPPOPOperationCompOperator){
				iOpNo = ((CPPOPOperationCompOperator)TargetVC.get(i)).getOpNo();
				if(iOpNo == 10 || iOpNo == 11 || iOpNo == 12 ||	iOpNo == 13 || iOpNo == 14 || iOpNo == 15 ||
				   iOpNo == 16 || iOpNo == 17 || iOpNo == 19){
					iReturnCounter++;
				}
			}
			
		}
		return iReturnCounter;
	}

	/**
	 * The class check comes first, so op numbers 13 and 14 here do not collide with comparison
	 * operators that share those numbers.
	 */
	private int countLogic(ArrayList TargetVC){
		int iReturnCounter = 0;
		int iOpNo = 0;
		
		for(int i=0;i<TargetVC.size();i++){
			if(TargetVC.get(i) instanceof CPPOPOperationLogicOperator){
				iOpNo = ((CPPOPOperationLogicOperator)TargetVC.get(i)).getOpNo();
				if(iOpNo == 13 || iOpNo == 14){
					iReturnCounter++;
				}
			}
			
		}
		return iReturnCounter;
	}

	/**
	 * Only op numbers 3 and 4 are counted. This is the number of replacements doMulDivEx performs
	 * before stopping.
	 */
	private int countMulDiv(ArrayList TargetVC){
		int iReturnCounter = 0;
		int iOpNo = 0;
		
		for(int i=0;i<TargetVC.size();i++){
			if(TargetVC.get(i) instanceof CPPOPOperationFourOperator){
				iOpNo = ((CPPOPOperationFourOperator)TargetVC.get(i)).getOpNo();
				if(iOpNo == 3 || iOpNo == 4){
					iReturnCounter++;
				}
			}
			
		}
		
		return iReturnCounter;
	}

	/**
	 * Only op numbers 1 and 2 are counted. This bounds the replacements in doAddSubEx.
	 */
	private int countAddSub(ArrayList TargetVC){
		int iReturnCounter = 0;
		int iOpNo = 0;
		
		for(int i=0;i<TargetVC.size();i++){
			if(TargetVC.get(i) instanceof CPPOPOperationFourOperator){
				iOpNo = ((CPPOPOperationFourOperator)TargetVC.get(i)).getOpNo();
				if(iOpNo == 1 || iOpNo == 2){
					iReturnCounter++;
				}
			}
			
		}
		
		return iReturnCounter;
	}
	
}
