/*
 * Static helpers that convert twips and millimetres to points, and compute a shading color from a
 * shading level.
 */
package jp.co.dalvalio.pp.pdf;

/*****************************************************************************
						Name        :   COperationCalculate.java
						Note        :   計算を行う
****************************************************************************/
public class COperationCalculate {

	// TWIPSからポイントに計算する
	static double TwtoPixel( double tw ){
		double pixel;
		// There are 20 twips to a point, so 1440 twips gives 72.
		pixel = tw / 20;
		return(pixel);
	}
	
	// TWIPSからポイントに計算する(小数点付小数用)
	public static double TwipsToPoint( double dTwips ){
		return dTwips / 20; 
	}
	
	// TWIPSからポイントに計算する(整数用)
	public static double TwipsToPoint( int iTwips){
		// Dividing by 20.0 keeps the fraction, so 30 gives 1.5 and not 1.
		return iTwips / 20.0; 
	}
	
	// ミリメートルからポイントに計算する
	public static double MmetreToPoint( double dMetre ) {
  		// 25.4 mm make one inch and one inch is 72 points, so 25.4 gives 72.0.
  		return ( ( dMetre / 25.4 ) * 72.0 ); 
	}

	// 網掛けの色を計算する
	static short getFillColor( byte bValue, short sValue ) 
	{
		// Levels outside 2 to 7 leave the result at 0.
		short sReturnValue = 0;

		switch(bValue) {
			// Each level moves the color toward white by a fixed factor, and the cast drops the
			// fraction. With color 0 at level 5, 255 - 255*0.5 = 127.5, which gives 127.
			case 2 : sReturnValue=( short )( 255 - (255 - sValue) * 0.2 ); break;
			case 3 : sReturnValue=( short )( 255 - (255 - sValue) * 0.3 ); break;
			case 4 : sReturnValue=( short )( 255 - (255 - sValue) * 0.4 ); break;
			case 5 : sReturnValue=( short )( 255 - (255 - sValue) * 0.5 ); break;
			case 6 : sReturnValue=( short )( 255 - (255 - sValue) * 0.6 ); break;
			case 7 : sReturnValue=( short )( 255 - (255 - sValue) * 0.8 ); break;
		}
		return sReturnValue;
	}
}
