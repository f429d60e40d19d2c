/*
 * Evaluates a formula string against a table of records and returns the result, normally a
 * BigDecimal. evaluate parses the formula into a token Vector, validates it with
 * NewOperationFormDisc, converts numeric literals to BigDecimal, then either replaces each field
 * reference by its column total and evaluates once (option 集) or evaluates the formula per record
 * and sums the results. doOperation reduces one vector in place: innermost parentheses first, then
 * operator codes 3 and 4, then codes 1 and 2, each step swapping an operator and its two
 * neighbours for the value from NewOperationCal.doFour. doParenthesis re-validates through the fd
 * field, so evaluate must set it before doOperation runs.
 */
package jp.co.dalvalio.pp;

import java.math.BigDecimal;
import java.util.Vector;

public class NewOperationMain
{
	/**
	 * Copy of the parser's token vector, so replacing literals and field references here leaves
	 * the parser's own vector unchanged.
	 */
	private Vector vc;

	private byte[] byaData;

	private CPPOPOperationFormulaOB NewForOB;

	/**
	 * Shared validator; doParenthesis calls it again on the reduced vector, so it stays null until
	 * evaluate assigns it.
	 */
	private NewOperationFormDisc fd;

	/**
	 * Rows of values indexed [row][field number]; values read through a field reference must be
	 * BigDecimal.
	 */
	private Object[][] zRecordData;

	private double dAnswer;

	//====================================================================================================//
	//  doit
	//====================================================================================================//
	//二重 for から割り出すときの計算
	public static Object evaluate(String szFormula, Object[][] ob, String szOption)
	{
		// Each call builds its own instance, so the fields hold state for this call only.
		NewOperationMain enzan = new NewOperationMain();

		//数式のセット
		enzan.NewForOB = new CPPOPOperationFormulaOB();
		// A null szFormula fails here at toCharArray, before the data and option checks below.
		enzan.NewForOB.setFormula(szFormula.toCharArray());

		//遡上 data のチェック
		if (ob == null || ob.length == 0)
		{
			throw new RuntimeException("データが 空 です");
		}

		//集計対処
		if (szOption == null)
		{
			throw new RuntimeException("オプションの指定が NULL です");
		}

		//解析によるフォーム形式チェック
		enzan.NewForOB.startMain();
		enzan.vc = new Vector(enzan.NewForOB.getVector());
		enzan.fd = new NewOperationFormDisc();
		// checkForm runs while literals are still Double, which its type rules test for; the loop
		// that follows converts each through its decimal string, so 0.1 becomes BigDecimal 0.1
		// rather than the binary expansion new BigDecimal(double) would give.
		enzan.fd.checkForm(enzan.vc);
		//数値は BigDecimal で扱う（字句解析は Double で返す）
		for (int i = 0; i < enzan.vc.size(); i++)
			if (enzan.vc.get(i) instanceof Double) enzan.vc.set(i, new BigDecimal(enzan.vc.get(i).toString()));

		//遡上 data をフィールドにセット
		enzan.zRecordData = ob;

		//とりだし用、ワーク

		BigDecimal bTotalValue = new BigDecimal(0);
		int iObFieldNo = 0;

		// Aggregate mode: each field reference becomes its column total and each literal becomes
		// itself times the row count, then the formula is evaluated once; with rows a = 1, 2 and
		// formula a + 3, a becomes 3 and 3 becomes 6, giving 9, the same as (1 + 3) + (2 + 3).
		if (szOption.equals("集"))
		{
			for (int hhh = 0; hhh < enzan.vc.size(); hhh++)
			{
				//演算対象ならば
				if (enzan.vc.get(hhh) instanceof CPPOPOperationOperand)
				{
					//入手
					iObFieldNo = ((CPPOPOperationOperand)enzan.vc.get(hhh)).getFieldNo();
					bTotalValue = new BigDecimal(0);
					//集計
					for (int iLineCounter = 0; iLineCounter < enzan.zRecordData.length; iLineCounter++)
					{
						//入手
						if (enzan.zRecordData[iLineCounter][iObFieldNo] instanceof BigDecimal)
						{
							//ワークに足す
							bTotalValue = bTotalValue.add((BigDecimal)enzan.zRecordData[iLineCounter][iObFieldNo]);
						}
						//BigDecimal でなければ
						else
						{
							throw new RuntimeException("集計演算用の項目データが double ではありません");
						}
					}
					// Remove plus insert at the same index keeps the vector length, so hhh still
					// lines up with the remaining tokens.
					enzan.vc.remove(hhh);
					enzan.vc.insertElementAt(bTotalValue, hhh);
				}
				//数値ならば
				else if (enzan.vc.get(hhh) instanceof BigDecimal)
				{
					bTotalValue = new BigDecimal(0);
					// Repeated addition yields literal times row count, e.g. literal 2 with 3 rows
					// becomes 6.
					for (int iLineCounter = 0; iLineCounter < ob.length; iLineCounter++)
					{
						bTotalValue = bTotalValue.add((BigDecimal)enzan.vc.get(hhh));
					}
					enzan.vc.remove(hhh);
					enzan.vc.insertElementAt(bTotalValue, hhh);
				}
				//char[] ならば
				else if (enzan.vc.get(hhh) instanceof char[])
				{
					throw new RuntimeException("集計演算に String が混じっています。");
				}
			}

			//計算スタート
			enzan.doOperation(enzan.vc);

			//戻す
			return enzan.getAnswer(enzan.vc);

		} //集計であること・おわり
		else
		{
			BigDecimal bTotalValue2 = new BigDecimal(0);

			// Per-row mode: each row works on a fresh clone so its substitutions and reductions
			// leave vc intact for the next row.
			for (int jjj = 0; jjj < enzan.zRecordData.length; jjj++)
			{
				Vector subVector = (Vector)enzan.vc.clone();
				for (int iii = 0; iii < enzan.vc.size(); iii++)
				{
					if (subVector.get(iii) instanceof CPPOPOperationOperand)
					{
						iObFieldNo = ((CPPOPOperationOperand)subVector.get(iii)).getFieldNo();
						// The cast throws ClassCastException when the field value is not a
						// BigDecimal.
						bTotalValue = (BigDecimal)enzan.zRecordData[jjj][iObFieldNo];
						subVector.remove(iii);
						subVector.insertElementAt(bTotalValue, iii);
					}
					// バッファクリア
					bTotalValue = new BigDecimal(0);
				}
				//演算
				enzan.doOperation(subVector);
				//数値ならば
				if (subVector.get(0) instanceof BigDecimal)
				{
					// A fully arithmetic formula has shrunk to one BigDecimal at index 0, which is
					// added to the running total; with rows 1, 2 and a + 3 the total is 4 and then
					// 9.
					bTotalValue2 = bTotalValue2.add(enzan.getValue(subVector, 0));
				}
				else
				{
					throw new RuntimeException("横⇒縦計算の結果が double ではありません");
				}
			}

			return bTotalValue2;
		} // 非集計であること・おわり
	}

	//====================================================================================================//
	//  doOperation
	//====================================================================================================//

	private void doOperation(Vector TargetVC)
	{
		// The order sets precedence: parenthesised groups collapse to single values first, so the
		// two later passes see a flat vector; comparison and logic tokens are not reduced here.
		if (this.countLParen(TargetVC) != 0)
		{
			this.doParenthesis(TargetVC);
		}
		if (countMulDiv(TargetVC) != 0)
		{
			this.doMulDiv(TargetVC);
		}
		if (this.countAddSub(TargetVC) != 0)
		{
			this.doAddSub(TargetVC);
		}
	}

	//====================================================================================================//
	//  getAnswer
	//====================================================================================================//

	//getAnswer
	private Object getAnswer(Vector TargetVC)
	{
		if (TargetVC.get(0) instanceof BigDecimal)
		{
			return getValue(TargetVC, 0);
		}
		else if (TargetVC.get(0) instanceof CPPOPOperationOperand)
		{
			int iFieldNo = getFieldNo(TargetVC, 0);
			return this.zRecordData[iFieldNo];
		}
		else
		{
			//演算結果エラー
			throw new RuntimeException("演算結果エラー");
		}
	}

	//====================================================================================================//
	//  doParenthesis
	//====================================================================================================//

	private void doParenthesis(Vector TargetVC)
	{
		//個数カウント用
		int iCountLParen = this.countLParen(TargetVC);
		//for制御
		int iCounter = 0;
		int iStartNo = 0;
		int iStartCounter = 0;
		int iEndNo = 0;
		int iEndCounter = 0;
		int iOpNo = 0;

		//済全カウンタfor #1
		for (iCounter = 0; iCounter < iCountLParen; )
		{
			//(の探索 ( 最後に見つかった ( を使う )
			do
			{
				// Scans the whole vector and keeps the last opening code (20) seen, which is the
				// innermost group because no opening code follows it.
				if (TargetVC.get(iStartCounter) instanceof CPPOPOperationParenObject)
				{
					iOpNo = ((CPPOPOperationParenObject)TargetVC.get(iStartCounter)).getOpNo();
					if (iOpNo == 20)
					{
						iStartNo = iStartCounter;
					}
				}

				iStartCounter ++;

			}
			while (iStartCounter < TargetVC.size());

			//対応する)を探す
			for (iEndCounter = (iStartNo + 1); ; iEndCounter++)
			{
				// The first closing code (21) after that position is its match, so the slice
				// between them holds no parentheses; e.g. in ( 1 + ( 2 * 3 ) ) the last ( is at
				// index 3 and its ) at 7, and the slice 2 * 3 is reduced and put back in their
				// place.
				if (TargetVC.get(iEndCounter) instanceof CPPOPOperationParenObject)
				{
					iOpNo = ((CPPOPOperationParenObject)TargetVC.get(iEndCounter)).getOpNo();

					if (iOpNo == 21)
					{
						iEndNo = iEndCounter;

						Vector ParenVC  = new Vector();

						//for あたらしい vector をつくる ( )として + 1スタート - 1まで
						for (iStartCounter = (iStartNo + 1); iStartCounter < iEndNo; iStartCounter ++)
						{
							ParenVC.add(TargetVC.get(iStartCounter));
						}
						//for 元の vector から ( ) を削る for 3
						for (iEndCounter = iEndNo; iEndCounter >= iStartNo; iEndCounter --)
						{
							// Removing from the highest index downward keeps lower indices stable
							// while both parentheses and everything between them are deleted.
							TargetVC.remove(iEndCounter);
						}

						//()内の*/処理
						this.doMulDiv(ParenVC);
						//+-処理
						this.doAddSub(ParenVC);
						//( があった場所に解を戻す
						if (ParenVC.get(0) instanceof BigDecimal)
						{
							TargetVC.insertElementAt(((BigDecimal)ParenVC.get(0)), iStartNo);
						}
						else if (ParenVC.get(0) instanceof Double)
						{
							TargetVC.insertElementAt(((Double)ParenVC.get(0)), iStartNo);
						}
						else if (ParenVC.get(0) instanceof char[])
						{
							TargetVC.insertElementAt(((String)ParenVC.get(0)), iStartNo);
						}
						else if (ParenVC.get(0) instanceof Boolean)
						{
							TargetVC.insertElementAt(((Boolean)ParenVC.get(0)), iStartNo);
						}

						// Resetting the positions makes the next pass search from index 0 of the
						// shortened vector; the outer loop ends once every opening code counted on
						// entry has been consumed.
						iStartCounter = 0;
						iStartNo = 0;
						iEndCounter = 0;
						iEndNo = 0;

						iCounter ++;
						break;
					} //if(iOpNo == 21)

				} //if(TargetVC.get(iEndCounter) instanceof CPPOPOperationParenObject)

			}//for #2

		}//for #1

		// Re-validates the reduced vector before the operator passes run.
		fd.checkForm(TargetVC);

	}

	//====================================================================================================//
	//  doMulDiv
	//====================================================================================================//

	public void doMulDiv(Vector TargetVC)
	{
			// Counts codes 3 and 4 once and loops until that many are reduced; each reduction
			// replaces left, operator and right with one value, removing from the right end first
			// so iCVM - 1 stays valid. iCVM then resets to 0 and is incremented to 1, which is
			// harmless because validated vectors never start with an operator, and the rescan from
			// the left reduces the leftmost remaining operator first.
			int iCountMulDiv = this.countMulDiv(TargetVC);
			int iCVM = 0;
			int iCounter = 0;
			int iOpNo = 0;
			BigDecimal valueA = new BigDecimal(0);
			BigDecimal valueB = new BigDecimal(0);
			BigDecimal valueC = new BigDecimal(0);

			do
			{
					if (TargetVC.get(iCVM) instanceof CPPOPOperationFourOperator)
					{
							// */ の探索

							iOpNo = getOpNo(TargetVC, iCVM);

							if(iOpNo == 3 || iOpNo == 4)
							{
								//前後の値を拾ってくる
								valueA = getValue(TargetVC, iCVM - 1);
								valueB = getValue(TargetVC, iCVM + 1);

								valueC = NewOperationCal.doFour(valueA, valueB, iOpNo);

								TargetVC.remove(iCVM + 1);
								TargetVC.remove(iCVM);
								TargetVC.remove(iCVM - 1);

								TargetVC.insertElementAt(valueC, iCVM - 1);

								//計算された順序を失念防止
								iCounter ++;

								// 計算を割り切らすと 0 番地に走査位置戻し
								iCVM = 0;
							} //iOpNo == 3 || 4

					} //if(TargetVC.get(iCVM) instanceof CPPOPOperationFourOperator)

					//走査
					iCVM ++;

			}
			while (iCounter < iCountMulDiv);
	}

	//====================================================================================================//
	//  doAddSub
	//====================================================================================================//

	public void doAddSub(Vector TargetVC)
	{
			// Same scheme as doMulDiv for codes 1 and 2; doOperation runs it after doMulDiv, so
			// each of its operands is already a single value.
			int iCountAddSub  = countAddSub(TargetVC);
			int iCVA = 0;
			int iCounter = 0;
			int iOpNo = 0;
			BigDecimal valueA = new BigDecimal(0);
			BigDecimal valueB = new BigDecimal(0);
			BigDecimal valueC = new BigDecimal(0);

			    do
			    {
					if (TargetVC.get(iCVA) instanceof CPPOPOperationFourOperator)
					{
							// +- の探索

							iOpNo = getOpNo(TargetVC, iCVA);

							if(iOpNo == 1 || iOpNo == 2)
							{
								//前後の値を拾ってくる
								valueA = getValue(TargetVC, iCVA - 1);
								valueB = getValue(TargetVC, iCVA + 1);

								valueC = NewOperationCal.doFour(valueA, valueB, iOpNo);

								TargetVC.remove(iCVA + 1);
								TargetVC.remove(iCVA);
								TargetVC.remove(iCVA - 1);

								TargetVC.insertElementAt(valueC, iCVA - 1);

								//計算された順序を失念防止
								iCounter ++;

								// 計算を割り切らすと 0 番地に走査位置戻し
								iCVA = 0;
							} //iOpNo == 1 || 2

					} //if(TargetVC.get(iCVA) instanceof CPPOPOperationFourOperator)

					//走査
					iCVA ++;

			    }
			    while (iCounter < iCountAddSub);
	}

	private BigDecimal getValue(Vector TargetVC, int iMyVectorNo)
	{
		// Any non-BigDecimal token, including an unresolved field reference, reads as zero.
		if (TargetVC.get(iMyVectorNo) instanceof BigDecimal)
		{
			BigDecimal bd = (BigDecimal)TargetVC.get(iMyVectorNo);
			bd.setScale(7);
			return bd;
		}
		else
		{
			return new BigDecimal(0);
		}
	}

	private int getFieldNo(Vector TargetVC, int iMyVectorNo)
	{
		int iOpNo = ((CPPOPOperationOperand)TargetVC.get(iMyVectorNo)).getFieldNo();
		return iOpNo;
	}

	private int getOpNo(Vector TargetVC, int iMyVectorNo)
	{
		if (TargetVC.get(iMyVectorNo) instanceof CPPOPOperationFourOperator)
		{
			return ((CPPOPOperationFourOperator)TargetVC.get(iMyVectorNo)).getOpNo();
		}
		else if (TargetVC.get(iMyVectorNo) instanceof CPPOPOperationCompOperator)
		{
			return ((CPPOPOperationCompOperator)TargetVC.get(iMyVectorNo)).getOpNo();
		}
		else if (TargetVC.get(iMyVectorNo) instanceof CPPOPOperationParenObject)
		{
			return ((CPPOPOperationParenObject)TargetVC.get(iMyVectorNo)).getOpNo();
		}
		else if (TargetVC.get(iMyVectorNo) instanceof CPPOPOperationLogicOperator)
		{
			return ((CPPOPOperationLogicOperator)TargetVC.get(iMyVectorNo)).getOpNo();
		}
		else
		{
			// 9999 matches none of the codes tested by doMulDiv or doAddSub, so a token of another
			// type is never reduced.
			return 9999;
		}
	}

	//countLParen
	private int countLParen(Vector TargetVC)
	{
			// Counts opening code 20 only; doParenthesis uses this as its number of passes.
			int iReturnCounter = 0;
			int iOpNo = 0;
			for (int iii = 0; iii < TargetVC.size(); iii++)
			{
					if (TargetVC.get(iii) instanceof CPPOPOperationParenObject)
					{
							iOpNo = ((CPPOPOperationParenObject)TargetVC.get(iii)).getOpNo();
							if (iOpNo == 20)
							{
									iReturnCounter ++;
							}
					}
			}
			return iReturnCounter;
	}

	//countMulDiv
	private int countMulDiv(Vector TargetVC)
	{
			int iReturnCounter = 0;
			int iOpNo = 0;
			for (int i = 0; i < TargetVC.size(); i++)
			{
					if (TargetVC.get(i) instanceof CPPOPOperationFourOperator)
					{
							iOpNo = ((CPPOPOperationFourOperator)TargetVC.get(i)).getOpNo();
							if (iOpNo == 3 || iOpNo == 4)
							{
									iReturnCounter ++;
							}
					}
			}
			return iReturnCounter;
	}

	//countAddSub
	private int countAddSub(Vector TargetVC)
	{
			int iReturnCounter = 0;
			int iOpNo = 0;
			for (int i = 0; i < TargetVC.size(); i++)
			{
					if (TargetVC.get(i) instanceof CPPOPOperationFourOperator)
					{
							iOpNo = ((CPPOPOperationFourOperator)TargetVC.get(i)).getOpNo();
							if (iOpNo == 1 || iOpNo == 2)
							{
									iReturnCounter ++;
							}
					}
			}
			return iReturnCounter;
	}

}
