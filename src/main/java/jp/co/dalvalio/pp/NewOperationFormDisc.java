/*
 * Validates a parsed formula, held as a Vector of tokens, before it is evaluated, and throws a
 * RuntimeException whose message names the first rule broken. checkForm copies the caller's vector
 * into the TargetVC field, and every later check reads tokens through getVec, so the field holds
 * the copy from the most recent call. The checks run in a fixed order: no operator at either end,
 * equal counts of the two parenthesis codes, no two adjacent operators, no two adjacent operands,
 * and operand types that fit each arithmetic, comparison or logic operator.
 */
package jp.co.dalvalio.pp;

import java.util.Vector;

class NewOperationFormDisc
{
	//メンバ
    private Vector TargetVC;

    //checkForm(vc)
    void checkForm(Vector o_TargetVC)
    {
	//自分のもつ演算ベクターへコピーを保存する
	TargetVC = (Vector)o_TargetVC.clone();

	//ベクター数をゲット
	int iVecSize = TargetVC.size();

	///////////////////////////////////////////////////////////////////
	//チェック 1. 文頭が4則演算子ではないこと
	//チェック 2. 文末が4則演算子ではないこと
	///////////////////////////////////////////////////////////////////
	Object obStart = getVec(0);
	// An empty vector makes getVec(0) throw ArrayIndexOutOfBoundsException from Vector.get, so at
	// least one token is required; a single token passes whenever it is not an operator.
	if(obStart instanceof CPPOPOperationFourOperator ||
	   obStart instanceof CPPOPOperationCompOperator ||
	   obStart instanceof CPPOPOperationLogicOperator)
	{
	    throw new RuntimeException("演算式の記述に不正があります。: 文頭が演算子");
	}
	Object obEnd = getVec(iVecSize-1);
	if(obEnd instanceof CPPOPOperationFourOperator ||
	   obEnd instanceof CPPOPOperationCompOperator ||
	   obEnd instanceof CPPOPOperationLogicOperator)
	{
	    throw new RuntimeException("演算式の記述に不正があります。: 文末が演算子");
	}

	//////////////////////////////////////////////////////////////
	//チェック 3.  ( と ) の数が合うこと
	//////////////////////////////////////////////////////////////
	int iLParen = 0;
	// Only the counts of codes 20 and 21 are compared, not their order, so a sequence such as ) a
	// ( still passes this check.
	int iRParen = 0;
	for(int iVecCounter = 0;iVecCounter < iVecSize;iVecCounter++)
	{
	    if(getVec(iVecCounter) instanceof CPPOPOperationParenObject)
	    {
		int iOpNo = ((CPPOPOperationParenObject)getVec(iVecCounter)).getOpNo();
		if(iOpNo == 20)
		{
		    iLParen ++;
		}
		else if(iOpNo == 21)
		{
		    iRParen ++;
		}
	    }
	}
	if(iLParen != iRParen)
	{
	    throw new RuntimeException("演算式の記述に不正があります。: ( の数が合わない");
	}

	//////////////////////////////////////////////////////////////////////////////
	//チェック 4.	演算子が続いていないこと
	//////////////////////////////////////////////////////////////////////////////
	for(int iCompFourCounter=0;iCompFourCounter < iVecSize && iCompFourCounter+1 != iVecSize;iCompFourCounter++)
	{
	    //今読んでいるオブジェクト
	    Object obNow = getVec(iCompFourCounter);
	    //次のオブジェクト
	    Object obNext = getVec(iCompFourCounter+1);

	    // The loop stops at the second-to-last index so obNext is always in range, and it throws
	    // only when both neighbours are operators of any of the three kinds, e.g. a + * b fails at
	    // the pair + *.
	    if(!(obNow instanceof CPPOPOperationCompOperator ||
		 obNow instanceof CPPOPOperationFourOperator ||
		 obNow instanceof CPPOPOperationLogicOperator) ||
	       !(obNext instanceof CPPOPOperationCompOperator ||
		 obNext instanceof CPPOPOperationFourOperator ||
		 obNext instanceof CPPOPOperationLogicOperator))
	    {
		;
	    }
	    else
	    {
		throw new RuntimeException("演算式の記述に不正があります。: 演算子が続く");
	    }

	}

	///////////////////////////////////////////////////////////////////////////////////////
	//チェック 5. 演算対象は単独でのみ式として成立していることが許される
	///////////////////////////////////////////////////////////////////////////////////////
	if(iVecSize > 1)
	{
	    // Operands here are char[], Double, Boolean and CPPOPOperationOperand; only direct
	    // neighbours are compared, so a parenthesis token between two operands separates them for
	    // this check.
	    for(int iOperandCounter=0;iOperandCounter < iVecSize && iOperandCounter+1 != iVecSize;iOperandCounter++)
	    {
		//今読んでいるオブジェクト
		Object obNow = getVec(iOperandCounter);
		//次のオブジェクト
		Object obNext = getVec(iOperandCounter+1);

		if(!((obNow instanceof char[] ||
		      obNow instanceof Double ||
		      obNow instanceof CPPOPOperationOperand ||
		      obNow instanceof Boolean) &&
		     (obNext instanceof char[] ||
		      obNext instanceof Double ||
		      obNext instanceof CPPOPOperationOperand ||
		      obNext instanceof Boolean)))
		{
		    ;
		}
		else
		{
		    throw new RuntimeException("演算式の記述に不正があります。: 演算対象が続く");
		}
	    }
	}
	//////////////////////////////////////////////////////////////
	//チェック 5. 演算子にかかわるオブジェクトの型が正しい
	//////////////////////////////////////////////////////////////
	Object t1 = null;
	Object t2 = null;

	// Check 1 keeps operators off index 0 and the last index, so iCalSetCounter - 1 and + 1 stay
	// in range; a neighbour of a type not tested below, such as a parenthesis token, matches no
	// branch and passes.
	for(int iCalSetCounter=0;iCalSetCounter < iVecSize && iCalSetCounter+1 != iVecSize;iCalSetCounter++)
	{
	    if(getVec(iCalSetCounter) instanceof CPPOPOperationFourOperator)
	    {
		t1 = getVec(iCalSetCounter - 1);
		t2 = getVec(iCalSetCounter + 1);
		// Arithmetic accepts a Double or CPPOPOperationOperand on the left; a char[] or Boolean on
		// either side throws, e.g. 2 + true fails with the second-operand message.
		if(t1 instanceof char[])
		{
		    throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象1がString");
		}
		else if(t1 instanceof Double)
		{
		    if(t2 instanceof char[] ||
		       t2 instanceof Boolean)
		    {
			throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象2がString or Bool");
		    }
		    else if(t2 instanceof Double ||
			    t2 instanceof CPPOPOperationOperand)
		    {
			;
		    }
		    else
		    {
			;
		    }
		}
		else if(t1 instanceof CPPOPOperationOperand)
		{
		    if(t2 instanceof char[] ||
		       t2 instanceof Boolean)
		    {
			throw new RuntimeException("演算式の記述に不正があります。: 四則演算対象2がString or Bool");
		    }
		    else if(t2 instanceof Double ||
			    t2 instanceof CPPOPOperationOperand)
		    {
			;
		    }
		    else
		    {
			;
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
		// Comparison accepts char[] only against char[] or an operand, Double only against Double
		// or an operand, and an operand against anything but Boolean; a Boolean on the left always
		// throws.
		if(t1 instanceof char[])
		{
		    if(t2 instanceof char[] ||
		       t2 instanceof CPPOPOperationOperand)
		    {
			;
		    }
		    else if(t2 instanceof Double ||
		       t2 instanceof Boolean)
		    {
			throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象2がDouble or Bool");
		    }
		    else
		    {
			;
		    }
		}
		else if(t1 instanceof Double)
		{
		    if(t2 instanceof char[] ||
		       t2 instanceof Boolean)
		    {
			throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象2がString or Bool");
		    }
		    else if(t2 instanceof Double ||
			    t2 instanceof CPPOPOperationOperand)
		    {
			;
		    }
		    else
		    {
			;
		    }
		}
		else if(t1 instanceof CPPOPOperationOperand)
		{
		    if(t2 instanceof char[] ||
		       t2 instanceof Double ||
		       t2 instanceof CPPOPOperationOperand)
		    {
			;
		    }
		    else if(t2 instanceof Boolean)
		    {
			throw new RuntimeException("演算式の記述に不正があります。: 比較演算対象2が Bool");
		    }
		    else
		    {
			;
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
		// Each side of a logic operator must be a Boolean or a parenthesis token, so a Boolean
		// next to a Double or a field reference throws.
		if((t1 instanceof Boolean &&
		    t2 instanceof Boolean) ||
		   (t1 instanceof CPPOPOperationParenObject &&
		    t2 instanceof Boolean) ||
		   (t1 instanceof Boolean &&
		    t2 instanceof CPPOPOperationParenObject) ||
		   (t1 instanceof CPPOPOperationParenObject &&
		    t2 instanceof CPPOPOperationParenObject))
		{
		    ;
		}
		else
		{
		    throw new RuntimeException("演算式の記述に不正があります。: 論理演算対象が Bool ではない");
		}
	    }

	}

    }

	/**
	 * Reads from the copy saved by checkForm, so it is only meaningful after checkForm has set
	 * TargetVC.
	 */
	private Object getVec(int iMyVectorNo)
{
    return (TargetVC.get(iMyVectorNo));
}

}
