/*
 * Turns the formula in szFormula into a list of token objects in vc. startMain runs the passes in
 * a fixed order: delete strips spaces outside quoted strings, parenthesisAdd wraps each condition
 * split by & or | in parentheses, a superclass check runs on the first and last characters, and
 * divine scans the result one character at a time. Each pass reads and replaces the shared
 * szFormula. Every malformed input ends in a RuntimeException carrying a message.
 */
package jp.co.dalvalio.pp;

import java.util.ArrayList;
import static jp.co.dalvalio.pp.CPPOPOperationValue.*;

public class CPPOPOperationFormulaOB extends CPPOPOperationFormula {

	public CPPOPOperationFormulaOB() {
		super();
	}

	/**
	 * delete runs before the empty check so that a formula made only of spaces is rejected, and
	 * parenthesisAdd runs before divine so that the parentheses it adds become paren tokens.
	 */
	public void startMain() {

		delete();

		if (szFormula.length == 0) {
			throw new RuntimeException("演算式が 空 です。");
		}

		szFormula = parenthesisAdd(szFormula);
		checkStartEndChar();
		this.divine();
	}




	// Removes half- and full-width spaces that are not inside a quoted string
	private void delete() {

		int iCounter;
		// bFlag is 1 while inside a quoted string; each '"' flips it, so a doubled quote flips it
		// twice and the scan stays inside the string.
		byte bFlag = 0;

		char[] arrOldFormula = szFormula;
		// Characters are only ever removed, so a buffer of the input length is enough; i counts
		// the kept characters and the buffer is cut to i at the end, e.g. [1] + "a b" becomes
		// [1]+"a b".
		char[] arrNewFormula = new char[arrOldFormula.length];

		int i = 0;

		for (iCounter = 0; iCounter < arrOldFormula.length; iCounter++) {

			if (arrOldFormula[iCounter] == '"' && bFlag == 0) bFlag = 1;
			else if (arrOldFormula[iCounter] == '"' && bFlag == 1) bFlag = 0;

			if (arrOldFormula[iCounter] != ' ' && arrOldFormula[iCounter] != 12288) {
				arrNewFormula[i] = arrOldFormula[iCounter];
				i++;
			} else if ((arrOldFormula[iCounter] == ' '||arrOldFormula[iCounter] == 12288) && bFlag == 1) {
				arrNewFormula[i] = arrOldFormula[iCounter];
				i++;
			}
		}

		szFormula = CMyUtil.subCharArray(arrNewFormula, 0, i);
	}

	/**
	 * Rebuilds vc from scratch, appending one token per operand, operator, parenthesis, number,
	 * string, total or log reference, and moving i past every character a token consumes.
	 */
	void divine() {
		char[] data = szFormula;
		vc = new ArrayList();
		int iCounter, iCounter2;
		// Set when a '-' is read as a sign rather than an operator; the next number token negates
		// itself and clears it.
		byte bMinusFlag = 0;

		for (int i = 0; i < data.length; i++) {
			if (data[i] == '[') {
				iCounter = i;

				// For "[12]" the loop walks '[', '1', '2' and stops on ']', giving operand 12.
				// "[]" is rejected by the check below, and running off the end raises
				// ArrayIndexOutOfBoundsException, which is reported as an unclosed bracket.
				try {
					while (data[iCounter] != ']') {
						if ((data[iCounter] >= '0' && data[iCounter] <= '9') || data[iCounter] == '[') {
							iCounter++;
						}
						else {
							throw new RuntimeException("項目の番号の指定が不正です。");
						}
					}

					if (data[iCounter - 1] == '[') {
						throw new RuntimeException("演算式の記述が不正です。:[ ]");
					}
				} catch (ArrayIndexOutOfBoundsException aioobe) {
					throw new RuntimeException("演算式の記述が不正です。:Not Close ]");
				}

				vc.add(new CPPOPOperationOperand(Integer.parseInt(new String(data, i + 1, iCounter - i - 1))));
				i = iCounter;
			}

			else if (checkFourOpe(data[i]) == 1) {
				// A '-' is a sign when it starts the formula or follows a non-digit, and a digit
				// comes next: "-5" becomes the number -5 and "3*-2" becomes 3, *, -2.
				if (data[i] == cSUBTRACTION
				&& (i == 0 || (data[i-1] < '0' || data[i-1] > '9'))
				&& (i < data.length && (data[i+1] >= '0' && data[i+1] <= '9'))) {
					bMinusFlag = 1;

					// After an operand-like character such as ']' or ')', the sign still needs a
					// binary operator, so "[1]-2" becomes operand 1, '+', -2.
					if (i > 0 && checkFourOpe(data[i-1]) != 1 && checkCompOpe(data[i-1]) != 1 && checkLogicOpe(data[i-1]) != 1 && data[i-1] != cLPARENTHESIS) {
						vc.add(new CPPOPOperationFourOperator(cADDITION));
					}
				}
				else {
					// Any other '-' that starts the formula is read as 0 minus what follows.
					if (i == 0 && data[i] == cSUBTRACTION) vc.add(new Double(0));
					vc.add(new CPPOPOperationFourOperator(data[i]));
				}
			}

			else if (checkCompOpe(data[i]) == 1) {
				// Two-character comparisons "<>", "<=" and ">=" become one token, and the i++
				// skips their second character.
				if (data[i] == cLCOMP && (data[i+1] == cRCOMP || data[i+1] == cEAUAL)) {
					if (data[i+1] == cRCOMP) vc.add(new CPPOPOperationCompOperator(szDIFFER));
					else if (data[i+1] == cEAUAL) vc.add(new CPPOPOperationCompOperator(szFOLLOW));

					i++;
				}
				else if (data[i] == cRCOMP && data[i+1] == cEAUAL) {
					vc.add(new CPPOPOperationCompOperator(szABOVE));
					i++;
				}
				else if ((data[i] == cLCOMP || data[i] == cRCOMP) && (data[i+1] == cOR || data[i+1] == cAND || data[i+1] == cCOL)) {
					throw new RuntimeException("演算式の記述が不正です。:< or > の次の記述に不正");
				}
				else vc.add(new CPPOPOperationCompOperator(data[i]));
			}

			else if (checkLogicOpe(data[i]) == 1) {
				vc.add(new CPPOPOperationLogicOperator(data[i]));
			}

			else if (checkParenOpe(data[i]) == 1) {
				vc.add(new CPPOPOperationParenObject(data[i]));
			}

			else if ((data[i] >= '0' && data[i] <= '9') || data[i] == '.') {
				iCounter = i;

				// The break stops the scan at the end of the array so that data[iCounter] is never
				// read past its length.
				while ((data[iCounter] >= '0' && data[iCounter] <= '9') || data[iCounter] == '.') {
					iCounter++;

					if (data.length == iCounter) break;
				}

				String s = new String(data, i, iCounter-i);

				if (s.equals(".")) {
					throw new RuntimeException("演算式の記述に不正があります。: ．しか存在しない");
				}

				double dValue = 0;

				if (bMinusFlag == 0) dValue = Double.parseDouble(new String(data, i, iCounter - i));

				else if (bMinusFlag == 1) {
					dValue = Double.parseDouble(new StringBuilder(String.valueOf(cSUBTRACTION)).append(new String(data, i, iCounter - i)).toString());
					bMinusFlag = 0;
				}

				vc.add(new Double(dValue));

				// iCounter already points at the first character after the number, and the for
				// loop adds one.
				i = iCounter - 1;
			}

			else if (data[i] == '"') {
				// Scans to the first quote not followed by another quote, stepping over doubled
				// quotes inside the text.
				iCounter = i + 1;
				if (iCounter >= data.length) return;

				// A doubled quote inside a string literal does not close it
				while (true) {
					if (data[iCounter] != '"') {
						iCounter ++;
					} else {
						if (iCounter + 1 >= data.length) break;
						if (data[iCounter + 1] != '"') break;
						else iCounter += 2;
					}
				}
				String szData = new String(data, i + 1, iCounter - i - 1);

				StringBuffer sbData = new StringBuffer("");
				char[] work = szData.toCharArray();

				// Drops a quote that directly follows another quote, so the text of "a""b" becomes
				// a"b; the result is stored as a char[], while numbers are stored as Double.
				for (iCounter2 = 0; iCounter2 < work.length; iCounter2++) {
					if (iCounter2 == 0) {
						sbData.append(work[iCounter2]);
					}
					else if (work[iCounter2] != 0x22 || work[iCounter2 - 1] != 0x22) {
						sbData.append(work[iCounter2]);
					}
				}

				szData = sbData.toString();

				vc.add(szData.toCharArray());
				// i lands on the closing quote, which the loop increment then passes.
				i = iCounter;
			}

			else if (checkTotalOb(data[i]) == 1) {
				vc.add(new CPPOPOperationTotalObject(data[i]));
				// For '総' the following character is consumed as well.
				if (data[i] == '総') i++;
			}

			else if (data[i] == 'L' || data[i] == 'R' || data[i] == 'M') {
				// The text runs from two characters after the letter up to the first '}', so L{ab}
				// becomes a log token for 'L' with "ab"; the character at i+1 is not checked.
				iCounter = i + 2;

				do {
					if (data[iCounter] == '}') {
						vc.add(new CPPOPOperationLog(data[i], new String(data, i + 2, iCounter - i - 2)));
						i = iCounter;
						break;
					}

					iCounter++;
				}

				while (iCounter != data.length);

				if (iCounter == data.length) {
					throw new RuntimeException("演算式の記述に不正があります。: } で閉じられていない");
				}
			}

			else  {
				throw new RuntimeException("演算式の記述に不正があります。: Divine Error");
			}
		}
	}

	// Wraps each condition separated by & or | in parentheses
	private char[] parenthesisAdd(char[] szCdtExp) {
		// Splits the formula at each & or | outside quotes, checks that '(' and ')' counts match,
		// and rejoins the pieces with each one wrapped in parentheses.
		if (szCdtExp == null || szCdtExp.length == 0) {
			throw new RuntimeException("Argument is incorrect");
		}

		char cOneWord;
		int i;
		boolean blStringWordFlg = false;

		ArrayList expression = new ArrayList();
		ArrayList delimitaWord = new ArrayList();
		int iLPCount = 0;
		int iRPCount = 0;
		int iAndORCount = 0;
		int iStartIndex = 0;

		for (i = 0; i < szCdtExp.length; i++) {
			cOneWord = szCdtExp[i];

			if (cOneWord == '"') {
				if (blStringWordFlg == true) blStringWordFlg = false;
				else blStringWordFlg = true;
			}

			if (blStringWordFlg == false) {
				switch (cOneWord) {
					case '(':
						iLPCount = iLPCount + 1;
						// Each branch adds the text after the last delimiter when it reaches the
						// final character, so the closing segment is always collected.
						if(i == szCdtExp.length-1) {
							expression.add(CMyUtil.subCharArray(szCdtExp, iStartIndex, i + 1));
						}
						break;
					case ')':
						iRPCount = iRPCount + 1;
						if(i == szCdtExp.length-1) {
							expression.add(CMyUtil.subCharArray(szCdtExp, iStartIndex, i + 1));
						}
						break;
					case '|':
						expression.add(CMyUtil.subCharArray(szCdtExp, iStartIndex, i));
						delimitaWord.add("|");
						iStartIndex = i + 1;
						iAndORCount = iAndORCount + 1;
						break;
					case '&':
						expression.add(CMyUtil.subCharArray(szCdtExp, iStartIndex, i));
						delimitaWord.add("&");
						iStartIndex = i + 1;
						iAndORCount = iAndORCount + 1;
						break;
					default:
						if(i == szCdtExp.length-1) {
							expression.add(CMyUtil.subCharArray(szCdtExp, iStartIndex, i + 1));
						}
						break;
				}
			}
		}

		// For example, `"abc` never leaves the string, so no segment is collected.
		if (expression.size() == 0) {
			throw new RuntimeException("Failed to create a conditional experssion.");
		}

		if(iLPCount != iRPCount) {
			throw new RuntimeException("The number in parantheses is incorrect:()");
		}

		// A single condition needs no wrapping and is returned as it came in.
		if(iAndORCount == 0) {
			return szCdtExp;
		}

		char[] szOneExp, szDelimita;
		char[] szNewCdtExp;

		szNewCdtExp = new char[0];

		// For example, [1]>0&[2]<5 becomes ([1]>0)&([2]<5).
		for (i = 0; i < expression.size(); i++) {
			szOneExp = (char[])expression.get(i);
			szDelimita = new char[0];

			// An empty segment, as in "&&", is skipped together with the delimiter at the same
			// index.
			if (szOneExp == null || szOneExp.length == 0) continue;
			// Every segment is wrapped whole, so one that starts with '(' but ends otherwise stays
			// balanced.
			szOneExp = CMyUtil.appendCharArray(new char[]{'('}, szOneExp);
			szOneExp = CMyUtil.appendCharArray(szOneExp, new char[]{')'});
			// Delimiter i sits after segment i, so the last segment gets none unless the formula
			// ends with a delimiter.
			if (delimitaWord.size() > i) szDelimita = ((String)delimitaWord.get(i)).toCharArray();

			szNewCdtExp = CMyUtil.appendCharArray(szNewCdtExp, szOneExp);
			szNewCdtExp = CMyUtil.appendCharArray(szNewCdtExp, szDelimita);
		}

		return szNewCdtExp;
	}
}
