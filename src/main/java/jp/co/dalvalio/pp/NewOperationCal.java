/*
 * Applies one of four arithmetic operations to two BigDecimal values that are first fixed at seven
 * decimal places.
 */
package jp.co.dalvalio.pp;

import java.math.BigDecimal;

// 四則演算
public class NewOperationCal {

	// iOpNo 1:加算 2:減算 3:乗算 4:除算（切り捨て） それ以外:0
	static BigDecimal doFour(BigDecimal dA, BigDecimal dB, int iOpNo){
		dA = dA.setScale(7);
		dB = dB.setScale(7);
		
		BigDecimal bReturnValue  = new BigDecimal(0);
		
		switch(iOpNo){
			case 1:
				bReturnValue = dA.add(dB);
				break;
			case 2:
				bReturnValue = dA.subtract(dB);
				break;
			case 3:
				bReturnValue = dA.multiply(dB);
				break;
			case 4:
				// The result keeps dA's scale of 7 and truncates toward zero, so 10 divided by 3
				// gives 3.3333333; a zero divisor throws ArithmeticException.
				bReturnValue = dA.divide(dB,BigDecimal.ROUND_DOWN);
				break;
			default:
				break;
		}
		return bReturnValue;
	}
	
	
	
	
}
