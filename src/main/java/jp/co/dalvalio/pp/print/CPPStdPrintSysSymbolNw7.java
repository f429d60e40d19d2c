/*
 * Turns the source string into an NW7 symbol: a list of bar rectangles plus optional
 * human-readable text. encode first validates the characters, sums their values and takes any
 * start or stop letter found at either end. It then emits, in order, a start character, the data
 * characters, an optional check character and a stop character. Each character's seven-bit pattern
 * becomes alternating bars and spaces, and X, Y and the drawing direction depend on bPrnDir. The
 * text is built with a placeholder, and the placeholder is replaced once the check digit is known.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.util.Vector;

//--------------------------------------------------------------------------------------------------------
// Name		: CPPStdPrintSysSymbolNw7
//
// Function	: NW7 (Codabar) barcode symbol
//--------------------------------------------------------------------------------------------------------
public class CPPStdPrintSysSymbolNw7 extends CPPStdPrintSysSymbol
{
	//****************************************************
	// Constants
	//****************************************************
	static final int[][] NW7TABLE = {
		// Bit Pattern
		{	0x03  , 0x06  , 0x09  , 0x60  , 0x12  ,	// 0-4
			0x42  , 0x21  , 0x24  , 0x30  , 0x48  ,	// 5-9
			0x0c  , 0x18  , 0x45  , 0x51  , 0x54  ,	//10-14
			0x15  , 0x1a  , 0x29  , 0x0b  , 0x0e    //15-19
		},
		// Digits
		{	0     , 1     , 2     , 3     , 4     ,	// 0-4
			5     , 6     , 7     , 8     , 9     ,	// 5-9
			5     , 4     , 2     , 7     , 6     ,	//10-14
			3     , 0     , 0     , 0     , 0       //15-19
		}
	};

	CPPStdPrintSysSymbolNw7() {}

	//****************************************************
	// Function Name	encode
	//               	@return the encoded symbol, or null if the data is invalid
	//
	// Function     	Encodes the source data into NW7 bars
	//****************************************************
	protected CSymbol encode(){
	
		short  sCheckDigit;
		int    iTempStartChar = 1;
		int    iTempStopChar = 1;
		int    iChar, i, j, TempNarrowbarWidth, TempBarWidth;
		int    h, baradjust, dir, pos, leftmargine;
		int    Barcode, adjust = 0;
		int[]  BarWidth = new int[2];	// [0]: narrow bar, [1]: wide bar
		boolean blIncludeStartStopCode = false;

		// The input is limited to 1 to 132 bytes. Every byte must be a data character or a
		// start/stop letter, or encode returns null.
		byte[] c = stSrcData.getBytes();
		iChar = c.length;
		
		// NW7 must include at least 1 character
		if (iChar == 0) return null;

		// Limitation of number of characters
		if (iChar > 132) return null;

		// These begin as the configured start and stop codes 0 to 14. A letter at either end of
		// the data overrides them.
		iTempStartChar = StartChar;
		iTempStopChar = StopChar;

		//****************************************************
		// Validate characters, detect embedded Start/Stop
		// codes and sum up the check value
		//****************************************************
		sCheckDigit = 0;
		// Data characters add their value 0 to 15 to the sum. Start and stop letters add their
		// group value 16 to 19 and are accepted only as the first or last byte. Anywhere else they
		// return null.
		for(i=0; i<iChar; i++){
			switch(c[i]){
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
		 		sCheckDigit += (short) (c[i] - '0');
				break;
			case '-':		sCheckDigit += 10;		break;
			case '$':		sCheckDigit += 11;		break;
			case ':':		sCheckDigit += 12;		break;
			case '/':		sCheckDigit += 13;		break;
			case '.':		sCheckDigit += 14;		break;
			case '+':		sCheckDigit += 15;		break;

			case 'a':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 0;
				else if (i==iChar-1)	iTempStopChar = 0;
				else return null;
		 	 	sCheckDigit += 16;
				break;
			case 'b':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 1;
				else if (i==iChar-1)	iTempStopChar = 1;
				else return null;
		 	 	sCheckDigit += 17;
				break;
			case 'c':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 2;
				else if (i==iChar-1)	iTempStopChar = 2;
				else return null;
		 	 	sCheckDigit += 18;
				break;
			case 'd':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 3;
				else if (i==iChar-1)	iTempStopChar = 3;
				else return null;
		 	 	sCheckDigit += 19;
				break;
			case 'A':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 4;
				else if (i==iChar-1)	iTempStopChar = 4;
				else return null;
		 	 	sCheckDigit += 16;
		 	 	break;
			case 'B':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 5;
				else if (i==iChar-1)	iTempStopChar = 5;
				else return null;
		 	 	sCheckDigit += 17;
				break;
			case 'C':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 6;
				else if (i==iChar-1)	iTempStopChar = 6;
				else return null;
		 	 	sCheckDigit += 18;
				break;
			case 'D':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 7;
				else if (i==iChar-1)	iTempStopChar = 7;
				else return null;
		 	 	sCheckDigit += 19;
				break;
			case 't':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 8;
				else if (i==iChar-1)	iTempStopChar = 8;
				else return null;
		 	 	sCheckDigit += 16;
				break;
			case 'n':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 9;
				else if (i==iChar-1)	iTempStopChar = 9;
				else return null;
		 	 	sCheckDigit += 17;
				break;
			case 'T':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 12;
				else if (i==iChar-1)	iTempStopChar = 12;
				else return null;
		 	 	sCheckDigit += 16;
				break;
			case 'N':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 13;
				else if (i==iChar-1)	iTempStopChar = 13;
				else return null;
		 	 	sCheckDigit += 17;
				break;
			case '*':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 10;
				else if (i==iChar-1)	iTempStopChar = 10;
				else return null;
		 	 	sCheckDigit += 18;
				break;
			case 'e':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 11;
				else if (i==iChar-1)	iTempStopChar = 11;
				else return null;
		 	 	sCheckDigit += 19;
				break;
			case 'E':
				blIncludeStartStopCode = true;
			 	if (i==0)				iTempStartChar = 14;
				else if (i==iChar-1)	iTempStopChar = 14;
				else return null;
		 	 	sCheckDigit += 19;
				break;
			default:
				return null;
			}
		}

		CSymbol sym = new CSymbol();
		sym.vRectBar = new Vector();

		int start = 0;
		int end = iChar;

		// An embedded start code at the first byte or stop code at the last byte is left out of
		// the data, and its value is already in the sum.
		boolean blStartEmbedded = blIncludeStartStopCode && "abcdABCDtnTN*eE".indexOf(c[0]) >= 0;
		// The iChar > 1 test keeps a one-letter input from being treated as both start and stop.
		// In that case iChar ends at 0 and only start, check and stop are drawn.
		boolean blStopEmbedded = blIncludeStartStopCode && iChar > 1 && "abcdABCDtnTN*eE".indexOf(c[iChar - 1]) >= 0;
		if (blStartEmbedded) {
			start++;
			iChar--;
		}
		else {
			// Without an embedded start code, the validation loop did not count the configured
			// start character, so its group value (16 to 19) is added here.
			sCheckDigit += ((iTempStartChar == 0)||(iTempStartChar ==4)||(iTempStartChar == 8)||(iTempStartChar == 12)) ?16:
						   ((iTempStartChar == 1)||(iTempStartChar ==5)||(iTempStartChar == 9)||(iTempStartChar == 13)) ?17:
						   ((iTempStartChar == 2)||(iTempStartChar ==6)||(iTempStartChar == 10))                         ?18:19;
		}
		if (blStopEmbedded) {
			end--;
			iChar--;
		}
		else {
			// Likewise the configured stop character is added when none is embedded.
			sCheckDigit += ((iTempStopChar  == 0)||(iTempStopChar  ==4)||(iTempStopChar  == 8)||(iTempStopChar  == 12))?16:
						   ((iTempStopChar  == 1)||(iTempStopChar  ==5)||(iTempStopChar  == 9)||(iTempStopChar  == 13))?17:
						   ((iTempStopChar  == 2)||(iTempStopChar  ==6)||(iTempStopChar  == 10))                        ?18:19;
		}

		// str2 is the data without embedded start/stop letters, used only for the printed text.
		String str2 = stSrcData.substring(start, end);

		// The ratios are in tenths. For example, NarrowbarWidth 20 with WidePerNarrow 25 gives a
		// wide element of 50.
		int WidebarWidth = (NarrowbarWidth * WidePerNarrow) / 10;
		int GapWidth     = (NarrowbarWidth * GapPerNarrow) / 10;

		
		// A negative QuietZone means a default margin of ten narrow widths. Otherwise QuietZone is
		// scaled by 100 into the same 0.01mm units as pos.
		if (QuietZone < 0) {
			leftmargine = 10 * NarrowbarWidth;
		} else
			leftmargine = QuietZone * 100; 			// [0.01mm]

		// baradjust is added to every drawn bar's thickness, but pos does not include it.
		baradjust = narrowpixelget(NarrowbarWidth, BarWidthAdj);

		BarWidth[0] = changeMMToLog(NarrowbarWidth);
		BarWidth[1] = changeMMToLog(WidebarWidth); // [0.01mm]
		
		Width = getBarcodeWidth(iChar, barcodetype);
		
		Rectangle rect;
		
		//****************************************************
		// Add <HRT> data if need
		// For HRT data
		//****************************************************
		if (blCharPrint) {
			// The text is start letter, data, an optional '?' placeholder and stop letter. The
			// tail-trimming code after the bar loop relies on this order.
			String stTemp = "";

			//***********************************************
			// Add start-code data to character-print
			//***********************************************
			stTemp += getStartOrStopChar(iTempStartChar);
			stTemp += str2;
			if (iCheck > 0 && blCheckPrint) {
				// Placeholder, replaced by the check digit below
				stTemp += '?';
			}
			stTemp += getStartOrStopChar(iTempStopChar);
			
			
			adjust = changeMMToLog(1280);		// [0.01mm]
			setHumanReadableInfo(sym , stTemp);
			// Bar height leaves room for one text line, or two when setHumanReadableInfo split the
			// text.
			if (sym.stText.length != 2){
				h = Height - fontHeight - adjust;
			}else{
				h = Height - fontHeight - fontHeight- adjust;
			}
			
		}else {
			h = Height;
		}

		// For directions 1 and 2 the origin moves past the text band. Directions 2 and 3 start at
		// the far end of the barcode, since dir is -1 for them.
		switch(bPrnDir){
		case 1:X += fontHeight + adjust; 
			   if (sym.stText != null && sym.stText.length == 2){
					X += fontHeight;
			   }
			   break;
		case 2:X += changeMMToLog(Width); Y += fontHeight + adjust; 
				if (sym.stText != null && sym.stText.length == 2){
					Y += fontHeight;
				}
				break;
		case 3:Y += changeMMToLog(Width);break;
		}		
		 		
       	pos = leftmargine;

		dir = (((bPrnDir == 0)||(bPrnDir == 1))? 1 : -1);

		// Only the sum method (type 3) keeps the total from validation. Types 0 to 2 rebuild a
		// running remainder from 0 in the data loop.
		if (iCheckDegitType!=3)	sCheckDigit = 0;

		// The loop index runs 0 for start, 1 to iChar for data, iChar+1 for the check character
		// when iCheck is 1, then stop. So data index i maps to byte c[i+start-1].
		for (i=0 ; i< iChar+iCheck+2; i++){
			if (i==0) {
				// Start Char
				Barcode = ((iTempStartChar == 0)||(iTempStartChar ==4)||
					(iTempStartChar ==8)||(iTempStartChar ==12))?NW7TABLE[0][16]:
						((iTempStartChar == 1)||(iTempStartChar ==5)||
							(iTempStartChar ==9)||(iTempStartChar ==13))?NW7TABLE[0][17]:				// 17
							((iTempStartChar == 2)||(iTempStartChar ==6)||(iTempStartChar ==10))?
									NW7TABLE[0][18]:NW7TABLE[0][19];
			} else if(iCheck == 1 && i==iChar+1) {
				// Check Code
				switch(iCheckDegitType) {
				// Case 1 falls through to case 2's break after adding 1 to the remainder.
				case 1:	// Add 1 to Check digit
					sCheckDigit++;
				case 2:	// Non check process
					// Nothing
					break;
				// For example, data "123" with configured start and stop code 1 sums 1+2+3+17+17 =
				// 40. 40 % 16 = 8, so the check is 16-8 = 8. A remainder of 0 gives check 0.
				case 3:	// Check process
					sCheckDigit %= 16;
					sCheckDigit = (sCheckDigit==0)?0:(short)(16 - sCheckDigit);
				}
				// The check value here stays below 16, so it indexes a data pattern, not a
				// start/stop pattern.
				Barcode = NW7TABLE[0][sCheckDigit];
			} else if (i==iChar+iCheck+1) {
				// Stop Char
				Barcode = ((iTempStopChar == 0)||(iTempStopChar ==4)||(iTempStopChar ==8)||(iTempStopChar ==12))?NW7TABLE[0][16]:
						  ((iTempStopChar == 1)||(iTempStopChar ==5)||(iTempStopChar ==9)||(iTempStopChar ==13))?NW7TABLE[0][17]:
						  ((iTempStopChar == 2)||(iTempStopChar ==6)||(iTempStopChar ==10))                     ?NW7TABLE[0][18]:
						  NW7TABLE[0][19];
			} else {
				// Data
		 		switch(c[i+start-1]) {
		 		case '0':
		 		case '1':
		 		case '2':
		 		case '3':
		 		case '4':
		 		case '5':
		 		case '6':
		 		case '7':
		 		case '8':
		 		case '9':
		 			Barcode = (int) (c[i+start-1] - '0');
		 			break;
		 		case '-':		Barcode = 10;		break;
		 		case '$':		Barcode = 11;		break;
		 		case ':':		Barcode = 12;		break;
		 		case '/':		Barcode = 13;		break;
		 		case '.':		Barcode = 14;		break;
		 		case '+':		Barcode = 15;		break;
		 		default:		Barcode = 15;		break;
		 		}

		 		if (iCheck == 1) {
		 			switch(iCheckDegitType) {
		 			case 0:
		 			case 1:
		 				// Types 0 and 1 keep (previous*10 + digit) mod 7 using row 1 of the table.
		 				// For data "12" this gives (0*10+1)%7 = 1, then (1*10+2)%7 = 5.
		 				sCheckDigit = (short) ((sCheckDigit*10+NW7TABLE[1][Barcode])%7);
		 				break;
   					case 2:
		 				sCheckDigit = (short) ((sCheckDigit*10+NW7TABLE[1][Barcode])%9);
		 				break;
		 			case 3:	// Non check process
		 				// Nothing
		 				break;
		 			}
		 		}

		 		// Barcode changes from character value to bit pattern only after the check step
		 		// has used the value.
		 		Barcode = NW7TABLE[0][Barcode];
		 	}//if (i==0) {
	
			// Bit 0x40 is read first and the pattern is shifted left each pass. A set bit means a
			// wide element, so seven passes cover bits 6 down to 0.
			for(j = 0 ; j < 7; j++) {	// 7 elements per character, bars and spaces alternating
		  		if ((Barcode & 64) == 64) {		//0x40
		   			TempBarWidth = BarWidth[1];
					TempNarrowbarWidth = WidebarWidth;
		  		}else{
		   			TempBarWidth = BarWidth[0];
		   			TempNarrowbarWidth = NarrowbarWidth;
		  		}
		  		
		  		rect = new Rectangle();
		  		// Even j values are bars and are stored as rectangles. Odd values are spaces that
		  		// only advance pos.
		  		if((j&1)==0){
		  			switch (bPrnDir){
		  			case 0:
						rect.x = X + (changeMMToLog(pos) * dir);
						rect.y = Y;
						rect.width = TempBarWidth + baradjust;	// [0.01mm]
						rect.height = h;
			 			break;
		
		  			case 1:
							rect.x = X;
							rect.y = Y + (changeMMToLog(pos) * dir);
							rect.width = h;
							rect.height = TempBarWidth + baradjust;	// [0.01mm]
			 			break;
		
		  			case 2:
						// With dir -1 the offset also includes the bar's own thickness, so the
						// rectangle lies on the near side of the mirrored position.
						rect.x = X + (changeMMToLog(pos)+TempBarWidth+baradjust) * dir;	// [0.01mm]
						rect.y = Y; 					// [0.01mm]
						rect.width = TempBarWidth + baradjust;	// [0.01mm]
						rect.height = h;				// [0.01mm]
						break;
		  		
		  			case 3:
						rect.x = X;
						rect.y = Y + (changeMMToLog(pos)+TempBarWidth+baradjust) * dir;	// [0.01mm]
						rect.width = h;	// [0.01mm]
						rect.height = TempBarWidth + baradjust;
						break;
		  			}
					sym.vRectBar.addElement(rect);	//  Draw Bar
		  		}
		  		// pos advances by the unscaled width in 0.01mm, not by the drawn width, so
		  		// baradjust never shifts later elements.
		  		pos               = pos  + TempNarrowbarWidth;
				Barcode = (int)Barcode<<1;	// Shift left
		 	} // bit 0-6
	    
			// A gap of GapWidth separates each character from the next. The gap is also added
			// after the stop character.
			pos = pos  + (GapWidth);
		} //i=0 

		// Here the '?' placeholder is replaced by the computed check character.
		if ((blCharPrint && iCheck > 0) && (blCheckPrint)) {
	        if (sym.stText.length == 2) {
		        int iLen = sym.stText[1].length();
		        // If the second line holds more than the stop letter, its last two characters are
		        // the placeholder and stop letter. They are removed, and the check and stop
		        // characters are appended again.
		        if(iLen>1){
			        sym.stText[1] = sym.stText[1].substring(0, iLen	- 2);
					sym.stText[1] += getCheckDigitChar(sCheckDigit);
				    sym.stText[1] += getStartOrStopChar(iTempStopChar);

		        }else {
		        	// Otherwise the placeholder is the last character of the first line, so only
		        	// that one character is swapped.
		        	iLen = sym.stText[0].length();
		          	sym.stText[0] = sym.stText[0].substring(0, iLen	- 1);
					sym.stText[0] += getCheckDigitChar(sCheckDigit);
		        }
	          }else{
		        // Single-line text ends with the placeholder and stop letter. Dropping two
		        // characters leaves room for the check and stop characters.
		        int iLen = sym.stText[0].length();
		        sym.stText[0] = sym.stText[0].substring(0, iLen - 2);
				sym.stText[0] += getCheckDigitChar(sCheckDigit);
				sym.stText[0] += getStartOrStopChar(iTempStopChar);
	          }
		}

		return sym;
	}

	
	/**
	 * Maps start/stop codes 0 to 13 to their letters. Any other code, including 14, gives 'E'.
	 */
	protected char getStartOrStopChar(int iStartOrStopChar){
		return (iStartOrStopChar == 0)?'a':(iStartOrStopChar == 1)?'b':
			     (iStartOrStopChar ==2)?'c':(iStartOrStopChar ==3)?'d':
			     (iStartOrStopChar ==4)?'A':(iStartOrStopChar ==5)?'B':
			     (iStartOrStopChar ==6)?'C':(iStartOrStopChar ==7)?'D':
			     (iStartOrStopChar ==8)?'t':(iStartOrStopChar ==9)?'n':
                 (iStartOrStopChar ==10)?'*':(iStartOrStopChar ==11)?'e':
                 (iStartOrStopChar ==12)?'T':(iStartOrStopChar ==13)?'N':'E';
	}

	/**
	 * Values 0 to 15 give the printed data character for that value. Any other value gives an
	 * empty string.
	 */
	protected String getCheckDigitChar(int sCheckDigit){
		String stTemp = "";
		switch (sCheckDigit){
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:stTemp += String.valueOf(sCheckDigit);break;
		case 10:stTemp += "-";  	   break;
		case 11:stTemp += "$"; 		   break;
		case 12:stTemp += ":";         break;
		case 13:stTemp += "/";         break;
		case 14:stTemp += ".";         break;
		case 15:stTemp += "+";         break;
		}
		return stTemp;
	}

}
