/*
 * Checks a token list for a well-formed expression and throws a RuntimeException at the first rule
 * it breaks; otherwise it returns normally. checkForm copies the list into the TargetVC field and
 * then runs its checks in a fixed order. The expression may not start or end with an operator,
 * opening and closing parens must be equal in number, and two operators or two operands may not
 * stand next to each other. The neighbours of each arithmetic, comparison and logic operator must
 * also have allowed types. Every element is read through getVec, which returns null instead of
 * throwing for an index out of range.
 */
package jp.co.dalvalio.pp;

import java.util.ArrayList;

class CPPOPOperationFormDisc
{
/**
 *  CPPOPOperationFormDisc(演算式リスト判定)
 */

	private  ArrayList TargetVC;		// 対象のベクタ

	/**
	 * An empty list passes every check: getVec(0) and getVec(-1) print their messages and return
	 * null, which matches no operator type, and none of the loops run.
	 */
	void checkForm (ArrayList o_TargetVC)
	{
		// Works on a shallow copy of the list; String tokens are held as char[] in the copy only,
		// and the checks below only read it.
		TargetVC = (ArrayList)o_TargetVC.clone();
		for (int i = 0; i < TargetVC.size(); i++)
		{
			if (TargetVC.get(i) instanceof String)
			{
				TargetVC.set(i, ((String)TargetVC.get(i)).toCharArray());
			}
		}

		Object obTemp;		// 仮のオブジェクト

		// 直接演算子がある場合のチェック
		int iVecSize = TargetVC.size();
		// For a one-element list, index 0 and iVecSize - 1 are the same element, so a lone
		// operator is rejected by the first check.
		obTemp = getVec(0);
		if ( 	(obTemp instanceof CPPOPOperationFourOperator)
			 || (obTemp instanceof CPPOPOperationCompOperator)
			 || (obTemp instanceof CPPOPOperationLogicOperator) )
		{
			throw new RuntimeException("演算式の記述に不正があります。: 文頭が演算子");
		}
		obTemp = getVec(iVecSize - 1);
		if ( 	(obTemp instanceof CPPOPOperationFourOperator)
			 || (obTemp instanceof CPPOPOperationCompOperator)
			 || (obTemp instanceof CPPOPOperationLogicOperator) )
		{
			throw new RuntimeException("演算式の記述に不正があります。: 文末が演算子");
		}

		// 左右の括弧の数のチェック
		int iVecCounter = 0;
		// Parens are told apart by op number, 20 for opening and 21 for closing. Only the two
		// totals are compared, so ")(" counts 1 and 1 and passes this check.
		int iLParen = 0;
		int iRParen = 0;
		for(iVecCounter = 0;iVecCounter < iVecSize;iVecCounter++)
		{
			if (getVec(iVecCounter) instanceof CPPOPOperationParenObject)
			{
				int iOpNo = ((CPPOPOperationParenObject)getVec(iVecCounter)).getOpNo();
				if(iOpNo == 20)			// (
				{
					iLParen++;
				}
				else if(iOpNo == 21)	// )
				{
					iRParen++;
				}
			}
		}

		if(iLParen != iRParen)
		{
			throw new RuntimeException("演算式の記述に不正があります。: ( の数が合わない");
		}

		// 演算子が続く場合のチェック
		int iCompFourCounter = 0;
		Object obNow = null;
		Object obNext = null;
		for(iCompFourCounter = 0;iCompFourCounter < iVecSize;iCompFourCounter++)
		{
			// Stopping one short of the end keeps the lookahead at index + 1 inside the list.
			if((iCompFourCounter + 1) == iVecSize)
			{
				break;
			}
			obNow = getVec(iCompFourCounter);
			obNext = getVec(iCompFourCounter+1);
			if((obNow instanceof CPPOPOperationCompOperator)  ||
				(obNow instanceof CPPOPOperationFourOperator)  ||
				(obNow instanceof CPPOPOperationLogicOperator) )
			{
				if( (obNext instanceof CPPOPOperationCompOperator)  ||
					(obNext instanceof CPPOPOperationFourOperator)  ||
					(obNext instanceof CPPOPOperationLogicOperator) )
				{
					throw new RuntimeException("演算式の記述に不正があります。: 演算子が続く");
				}
			}
		}

		// 演算対象が続く場合のチェック
		if(iVecSize > 1)
		{
			int iOperandCounter = 0;
			for(iOperandCounter = 0;iOperandCounter < iVecSize;iOperandCounter++)
			{
				if((iOperandCounter + 1) == iVecSize)
				{
					break;
				}
				obNow = getVec(iOperandCounter);
				obNext = getVec(iOperandCounter + 1);
				// Operands are string literals (now char[]), Double, CPPOPOperationOperand and
				// Boolean. Paren, total and log objects count as neither operands nor operators in
				// these two checks.
				if((obNow instanceof char[]) ||
					(obNow instanceof Double) ||
					(obNow instanceof CPPOPOperationOperand) ||
					(obNow instanceof Boolean) )
				{
					if( (obNext instanceof char[]) ||
						(obNext instanceof Double) ||
						(obNext instanceof CPPOPOperationOperand) ||
						(obNext instanceof Boolean) )
					{
						throw new RuntimeException("演算式の記述に不正があります。: 演算対象が続く");
					}
				}
			}
		}

		// 各演算子で前後の値をチェック
		int iCalSetCounter = 0;
		Object t1;
		Object t2;
		for(iCalSetCounter = 0;iCalSetCounter < iVecSize;iCalSetCounter++)
		{
			if((iCalSetCounter + 1) == iVecSize)
			{
				break;
			}

			// Index - 1 is never below 0 here, because an operator at index 0 was already
			// rejected, and the early break keeps index + 1 in range.
			if(getVec(iCalSetCounter) instanceof CPPOPOperationFourOperator)
			{
				t1 = getVec(iCalSetCounter - 1);
				t2 = getVec(iCalSetCounter + 1);
				// Double or Operand on both sides is accepted. A left side of another type, such
				// as a closing paren, matches no branch and is accepted, so "([1])+2" passes.
				if(t1 instanceof char[])
				{
					throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象1がString");
				}
				else if(t1 instanceof Double)
				{
					if(t2 instanceof char[])
					{
						throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象2がString or Bool");
					}
					else if(t2 instanceof Double)
					{
						// Success
					}
					else if(t2 instanceof CPPOPOperationOperand)
					{
						// Success
					}
					else if(t2 instanceof Boolean)
					{
						throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象2がString or Bool");
					}
				}
				else if(t1 instanceof CPPOPOperationOperand)
				{
					if(t2 instanceof char[])
					{
						throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象2がString or Bool");
					}
					else if(t2 instanceof Double)
					{
						// Success
					}
					else if(t2 instanceof CPPOPOperationOperand)
					{
						// Success
					}
					else if(t2 instanceof Boolean)
					{
						throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象2がString or Bool");
					}
				}
				else if(t1 instanceof Boolean)
				{
					throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象が Bool");
				}
			}
			else if(getVec(iCalSetCounter) instanceof CPPOPOperationCompOperator)
			{
				t1 = getVec(iCalSetCounter - 1);
				t2 = getVec(iCalSetCounter + 1);
				// A string may compare only with a string or an Operand, and a Double only with a
				// Double or an Operand. An Operand may compare with anything except a Boolean.
				if(t1 instanceof char[])
				{
					if(t2 instanceof char[])
					{
						// Success
					}
					else if(t2 instanceof Double)
					{
						throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象2がDouble or Bool");
					}
					else if(t2 instanceof CPPOPOperationOperand)
					{
						// Success
					}
					else if(t2 instanceof Boolean)
					{
						throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象2がDouble or Bool");
					}
				}
				else if(t1 instanceof Double)
				{
					if(t2 instanceof char[])
					{
						throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象2がString or Bool");
					}
					else if(t2 instanceof Double)
					{
						// Success
					}
					else if(t2 instanceof CPPOPOperationOperand)
					{
						// Success
					}
					else if(t2 instanceof Boolean)
					{
						throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象2がString or Bool");
					}
				}
				else if(t1 instanceof CPPOPOperationOperand)
				{
					if(t2 instanceof char[])
					{
						// Success
					}
					else if(t2 instanceof Double)
					{
						// Success
					}
					else if(t2 instanceof CPPOPOperationOperand)
					{
						// Success
					}
					else if(t2 instanceof Boolean)
					{
						throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象2が Bool");
					}
				}
				else if(t1 instanceof Boolean)
				{
					throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象が Bool");
				}
			}
			else if(getVec(iCalSetCounter) instanceof CPPOPOperationLogicOperator)
			{
				t1 = getVec(iCalSetCounter - 1);
				t2 = getVec(iCalSetCounter + 1);
				// Each side must be a Boolean or a paren object. For example, ")&(" passes, while
				// "[1]&[2]" throws because an Operand is neither.
				if( t1 instanceof Boolean && t2 instanceof Boolean )
				{
					// Success
				}
				else if( t1 instanceof CPPOPOperationParenObject && t2 instanceof Boolean )
				{
					// Success
				}
				else if( t1 instanceof Boolean && t2 instanceof CPPOPOperationParenObject )
				{
					// Success
				}
				else if( t1 instanceof CPPOPOperationParenObject && t2 instanceof CPPOPOperationParenObject )
				{
					// Success
				}
				else
				{
					throw new RuntimeException("演算式の記述に不正があります。: 論理演算対象が Bool ではない");
				}
			}
		}
		if(TargetVC.size() == 0)
		{
			// 注意
		}
	}

	// 指定位置の値を取得
	private Object getVec(int iMyVectorNo)
	{
		// The message prints on every call with an empty list, and the read below then fails and
		// returns null.
		if(TargetVC.size() == 0)
		{
			System.out.println("データがありません");
		}

		Object value = null;

		// An out-of-range index, such as -1 or size(), prints a stack trace here, and the method
		// returns null.
		try{
			value = TargetVC.get(iMyVectorNo);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return value;
	}
}
