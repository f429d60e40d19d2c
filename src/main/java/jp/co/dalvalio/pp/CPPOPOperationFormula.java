/*
 * Turns a formula string into a list of tokens. setFormula stores the characters and rejects null
 * or empty input. startMain then runs three steps on the szFormula field: delete strips spaces
 * outside double quotes, checkStartEndChar checks the first and last characters, and divine scans
 * left to right, adding operand, operator, paren, number, string, total and log objects to vc.
 * getVector returns that list, which is null until startMain has run and is rebuilt on each run.
 * Errors are thrown as RuntimeException, and when divine throws, vc is left partly built.
 */
package jp.co.dalvalio.pp;

import java.util.ArrayList;

/**
*	CPPOPOperationFormula(演算式保持)
*/
public class CPPOPOperationFormula
{
	/**
	 * 演算式保持用ベクタ
	 */
	protected ArrayList vc;
	/**
	 * 演算式保持用文字配列
	 */
	protected char[] szFormula;

	/**
	 * 演算式のセット
	 * @param o_Formula 演算式
	 */
	public void setFormula (char[] o_Formula)
	{
		if(o_Formula == null)
		{
			throw new RuntimeException("演算式が NULL です");
		}

		if(o_Formula.length == 0)
		{
			throw new RuntimeException("演算式が 空 です");
		}

		// The caller's array is stored as is; delete builds its result in a new buffer, so this
		// array is not written to.
		szFormula = o_Formula;
	}

	/**
	 * メインスタート
	 */
	public void startMain ()
	{
		// 削除
		delete();

		// 文字数が０なら例外
		if(szFormula.length == 0)
		{
			// A formula made only of spaces passes setFormula but is empty after delete, and
			// checkStartEndChar would then read index 0 of an empty array.
			throw new RuntimeException("演算式が 空 です。");
		}

		// 開始/終了文字の判定
		checkStartEndChar();

		// 分解(ベクタに追加）
		divine();
	}
	public ArrayList getVector ()
	{
		return(vc);
	}

	// 削除
	private void delete()
	{
		//-----------------------------------
		//      削除する文字指定
		//  ・"" で囲まれていない部分のスペース（全角スペースを含む）
		//-----------------------------------
		char[] chFormula = szFormula;
		// Removing characters can only shorten the text, so a buffer of the input length is
		// enough; iCounterB counts the kept characters, and the result is cut to that length.
		char[] chNewFormula = new char[chFormula.length];

		int iCounterB = 0;

		int i;
		byte bFlag = 0;
		for(i=0; i < chFormula.length; i++)
		{
			// A quote opens a quoted part, and the next quote not preceded by a backslash closes
			// it, so in "a\" b" the space stays. At i = 0 the flag is 0, so chFormula[i - 1] is
			// never read.
			if(chFormula[i] == '"' && bFlag == 0 )
			{
				bFlag = 1;
			}
			else if(chFormula[i] == '"' && bFlag == 1 && chFormula[i - 1] != '\\')
			{
				bFlag  = 0;
			}

			// Both the ASCII space and the full-width space are dropped outside quotes. For
			// example, [1] + "a b" becomes [1]+"a b".
			if(chFormula[i] != ' ' && chFormula[i] != '　')
			{
				chNewFormula[iCounterB] = chFormula[i];
				iCounterB++;
			}
			else if( (chFormula[i] == ' ' || chFormula[i] == '　') && bFlag == 1)
			{
				chNewFormula[iCounterB] = chFormula[i];
				iCounterB++;
			}
		}

		szFormula = CMyUtil.subCharArray(chNewFormula,0,iCounterB);
	}

	// 分解
	private void divine()
	{
		char[] chFormula = szFormula;
		vc = new ArrayList();
		int end = 0;
		byte bMinusFlag = 0;

		for(int i = 0;i < chFormula.length;i++)
		{
			// "[12]" gives Operand(12), and i is set to the ']' so the loop's i++ resumes after
			// it. A missing ']' runs off the array and is reported as Not Close. "[]" is caught
			// because the character before ']' is the '['.
			if(chFormula[i] == '[')		// 項目番号の判定
			{
				end = i;
				try
				{
					while(chFormula[end] != ']')
					{
						if((chFormula[end] >= '0' && chFormula[end] <= '9') || (chFormula[end] == '[') )
						{
							end++;
						}
						else
						{
							throw new RuntimeException("項目の番号の指定が不正です。");
						}
					}

					if(chFormula[end-1] == '[')
					{
						throw new RuntimeException("演算式の記述が不正です。:[ ]");
					}
				}
				catch(ArrayIndexOutOfBoundsException aioobe)
				{
					throw new RuntimeException("演算式の記述が不正です。:Not Close ]");
				}

				vc.add(new CPPOPOperationOperand(
					Integer.parseInt(
						new String(
							chFormula,i+1, end-i-1))));
				i = end;
			}
			else if(checkFourOpe(chFormula[i]) == 1)
			{
				// 先頭のマイナス（単項演算）は 0 - として扱う
				if(i == 0 && chFormula[i] == '-')
				{
					vc.add(new Double(0));
				}
				// 四則演算子の処理
				vc.add(new CPPOPOperationFourOperator(chFormula[i]));
			}
			else if(checkCompOpe(chFormula[i]) == 1)
			{
				// 比較演算子
				if( (chFormula[i] == '<') && (chFormula[i+1] == '>' || chFormula[i+1] == '=' ))
				{
					if(chFormula[i+1] == '>')
					{
						vc.add(new CPPOPOperationCompOperator("<>"));
					}
					else if(chFormula[i+1] == '=')
					{
						vc.add(new CPPOPOperationCompOperator("<="));
					}
					i++;
				}
				else if( (chFormula[i] == '>') && (chFormula[i+1] == '='))
				{
					vc.add(new CPPOPOperationCompOperator(">="));
					i++;
				}
				else if( (chFormula[i] == '<' || chFormula[i] == '>') && (chFormula[i+1] == '|' || chFormula[i+1] == '&' || chFormula[i+1] == ':' ))
				{
					throw new RuntimeException("演算式の記述が不正です。:< or > の次の記述に不正");
				}
				else
				{
					vc.add(new CPPOPOperationCompOperator(chFormula[i]));
				}
			}
			else if(checkLogicOpe(chFormula[i]) == 1)
			{
				// 論理演算子の処理
				vc.add(new CPPOPOperationLogicOperator(chFormula[i]));
			}
			else if(checkParenOpe(chFormula[i]) == 1)
			{
				// ( ) の処理
				vc.add(new CPPOPOperationParenObject(chFormula[i]));
			}
			else if(chFormula[i] >= '0' && chFormula[i] <= '9' || chFormula[i] == '.')
			{
				// 数値
				end = i;
				// Digits and dots are read up to the end of the array, so "12.5" becomes 12.5, and
				// i = end - 1 lets the loop's i++ land on the next token. "1.2.3" passes this
				// scan, but Double.parseDouble throws NumberFormatException.
				while((chFormula[end] >= '0' && chFormula[end] <= '9') || chFormula[end] == '.' )
				{
					end++;
					if(chFormula.length == end)
					{
						break;
					}
				}

				if(new String(chFormula,i,end-i).equals("."))
				{
					throw new RuntimeException("演算式の記述に不正があります。: ．しか存在しない");
				}

				double dValue = Double.parseDouble(new String(chFormula,i,end-i));
				vc.add(new Double(dValue));
				i=end - 1;
			}
			else if(chFormula[i] == '"')
			{
				// "を判定
				end = i + 1;
				byte bFlag = 0;
				while(true)
				{
					// The first quote not preceded by a backslash closes the string. If any
					// escaped quote was seen, every backslash is removed, so "a\"b" becomes a"b.
					// Without one, backslashes are kept. i is left on the closing quote.
					if(end == chFormula.length)
					{
						throw new RuntimeException("演算式の記述に不正があります。:文字列が \" で閉じられていない");
					}

					if(chFormula[end] == '"')
					{
						if(chFormula[end - 1] == '\\')
						{
							bFlag = 1;
						}
						else
						{
							if( (end+1) < chFormula.length)
							{
							}
							String sz2 = new String(chFormula,i+1, end-i-1);

							// エスケープされた " を含む場合はエスケープ文字をすべて取り除く
							if(bFlag == 1)
							{
								if(sz2.length() != 0)
								{
									char[] ch2 = sz2.toCharArray();
									StringBuffer sb = new StringBuffer();
									int iCounterA = 0;
									for(iCounterA = 0;iCounterA < ch2.length;iCounterA++)
									{
										if(ch2[iCounterA] != '\\')
										{
											sb.append(ch2[iCounterA]);
										}
									}
									sz2 = new String(sb);
								}
								vc.add(sz2);
							}
							else
							{
								vc.add(sz2);
							}
							break;
						}
					}
					end++;
				}
				i = end;
			}
			else if(checkTotalOb(chFormula[i]) == 1)
			{
				// 総/集
				vc.add(new CPPOPOperationTotalObject(chFormula[i]));

				// 総 の次の1文字を読み飛ばす
				if(chFormula[i] == '総')
				{
					i++;
				}
			}
			else if(chFormula[i] == 'L' || chFormula[i] == 'R' || chFormula[i] == 'M')
			{
				// The name starts two characters after the letter, so "L{ab}" becomes Log('L',
				// "ab"), and i is left on the '}'.
				end = i + 2;
				while(true)
				{
					if(chFormula[end] == '}')
					{
						vc.add(new CPPOPOperationLog(chFormula[i], new String(chFormula,i+2, end-i-2)));
						break;
					}
					end++;
					if(end == chFormula.length)
					{
						throw new RuntimeException("演算式の記述に不正があります。: } で閉じられていない");
					}
				}
				i = end;
			}
			else
			{
				// 不正
				throw new RuntimeException("演算式の記述に不正があります。: Divine Error");
			}
		}

	}

	// 四則演算子の判定
	protected byte checkFourOpe(char chOp)
	{
		// Each check* method returns 1 when the character is in its set and 0 otherwise.
		if(
		   chOp != '+' &&
		   chOp != '-' &&
		   chOp != '*' &&
		   chOp != '/' )
		{
			return(0);
		}
		return(1);
	}

	// 比較演算子の判定
	protected byte checkCompOpe(char chOp)
	{
		if(
		   chOp != '=' &&
		   chOp != '<' &&
		   chOp != '>' &&
		   chOp != ':'	)
		{
			return(0);
		}

		return(1);
	}

	// 論理演算子の判定
	protected byte checkLogicOpe(char chOp)
	{
		if(
		   chOp != '|' &&
		   chOp != '&'
		)
		{
			return(0);
		}

		return(1);
	}

	// ()演算子の判定
	protected byte checkParenOpe(char chOp)
	{
		if(
		   chOp != '(' &&
		   chOp != ')'
		)
		{
			return(0);
		}

		return(1);
	}

	// 集合演算子の判定
	protected byte checkTotalOb(char chOp)
	{
		if(	chOp != '集' &&
		   	chOp != '総'   )
		{
			return(0);
		}

		return(1);
	}

	// 開始、終了文字のチェック
	protected void checkStartEndChar ()
	{
		//--------------------------------------------
		//  式の開始時および終了時のチェック
		//--------------------------------------------

		char[] chFor = szFormula;

		// A formula may start with '-': divine reads it as the sign of a number or as 0 minus what
		// follows.
		if(	chFor[0] != '-' 				&&		// ーー（マイナス単項演算）
			chFor[0] != '[' 				&& 		// [
			chFor[0] != '(' 				&&		// (
			chFor[0] != '"' 				&&		// "
			chFor[0] != 'L' 				&&		// L
			chFor[0] != 'R' 				&&		// R
			chFor[0] != 'M' 				&&		// M
			chFor[0] != '総' 				&&		// 総

			!(chFor[0] >= '0' && chFor[0] <= '9')	&&
			chFor[0] != '.'	)
		{
			// The start is allowed to be a digit or '.', which divine reads as a number.
			throw new RuntimeException("演算式の記述に不正があります。: 演算式頭に不正");
		}

		// A formula may end with 集 but not 総. No arithmetic, comparison or logic character can end
		// it, which the lookahead in divine relies on.
		if(	chFor[chFor.length - 1] != ']' &&
			chFor[chFor.length - 1] != ')' &&
			chFor[chFor.length - 1] != '"' &&
			chFor[chFor.length - 1] != '}' &&
			!(chFor[chFor.length - 1] >= '0' && chFor[chFor.length - 1] <= '9') &&
			chFor[chFor.length - 1] != '.' &&
			chFor[chFor.length - 1] != '集'   )
		{
			throw new RuntimeException("演算式の記述に不正があります。: 演算式後に不正");
		}
	}
}
