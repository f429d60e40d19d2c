/*
 * Builds the drawing data for a Code 39 style barcode. encode checks and trims the inherited
 * source string, turns each character into a 9-bit pattern from CODE39TABLE, and lays out one
 * Rectangle per bar into a CSymbol, whose text lines come from setHumanReadableInfo. Layout reads
 * inherited settings (bar widths, ratios, quiet zone, height, direction, check mode) and moves the
 * inherited start point X/Y in place before it places any bar. When a check character is printed,
 * the text is first built with a "?" placeholder and patched only after the bar loop has summed
 * the character values; getCheckDigitChar turns that sum into the shown character.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.util.Vector;

public class CPPStdPrintSysSymbolCode39  extends CPPStdPrintSysSymbol{
	
	// Code3of9
	static final int CODE39TABLE[]={
	0x034,0x121,0x061,0x160,0x031,0x130,0x070,0x025,0x124,0x064,0x109,0x049,0x148,0x019,0x118,0x058,
	0x00D,0x10C,0x04C,0x01C,0x103,0x043,0x142,0x013,0x112,0x052,0x007,0x106,0x046,0x016,0x181,0x0C1,
	0x1C0,0x091,0x190,0x0D0,0x085,0x184,0x0C4,0x0A8,0x0A2,0x08A,0x02A,0x094	};

	//***********************************************************
	//	@(f)	コンストラクタ
	//	@(i)
	//	@(o)
	//***********************************************************
	CPPStdPrintSysSymbolCode39()
	{
	}

	//***********************************************************
	//	@(f)	エンコード処理
	//	@(i)
	//	@(o)	CSymbol:エンコードデータ保持クラス
	//***********************************************************
	@Override
	protected CSymbol encode()
	{
		int i,j,k,m,n,p;
		int end;
		int Barcode,TempBarWidth,TempNarrowbarWidth;
		int sCheckDigit=0;
		int adjust = 0;
		int	lWidebarWidth,lQuietZone;
		int	GapWidth;
		int	barWidth[] = new int[2];
		Rectangle	rectBar;
		CSymbol		oSymbolRet;

		byte[]	srcbuf	= stSrcData.getBytes();
		k		= 0;
		m		= srcbuf.length;
		// Empty input and input over 132 bytes yield null instead of a symbol; the length limit
		// counts any '*' before it is trimmed.
		if(m == 0){
			return null;
		}

		if(m>132){//LongBarcode DATASIZE
			return null;
		}
		end		= m;
		// A leading and a trailing '*' are dropped because start/stop are always added; e.g.
		// "*AB*" gives k=1, end=3, m=2. The m>0 test keeps a lone "*" from being trimmed twice.
		if (srcbuf[0] == '*'){
			k++;
			m--;
		}
		if (m > 0 && srcbuf[end-1] == '*'){
			m--;
			end--;
		}
		byte[]	srcdata = new byte[m];


		// Copies accepted bytes to srcdata from index 0. Lowercase letters pass here and are
		// uppercased during encoding; any other byte rejects the whole input with null.
		for(i=k ; i<end ; i++){
			switch(srcbuf[i]){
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
			case 'a':
			case 'b':
			case 'c':
			case 'd':
			case 'e':
			case 'f':
			case 'g':
			case 'h':
			case 'i':
			case 'j':
			case 'k':
			case 'l':
			case 'm':
			case 'n':
			case 'o':
			case 'p':
			case 'q':
			case 'r':
			case 's':
			case 't':
			case 'u':
			case 'v':
			case 'w':
			case 'x':
			case 'y':
			case 'z':
			case 'A':
			case 'B':
			case 'C':
			case 'D':
			case 'E':
			case 'F':
			case 'G':
			case 'H':
			case 'I':
			case 'J':
			case 'K':
			case 'L':
			case 'M':
			case 'N':
			case 'O':
			case 'P':
			case 'Q':
			case 'R':
			case 'S':
			case 'T':
			case 'U':
			case 'V':
			case 'W':
			case 'X':
			case 'Y':
			case 'Z':
			case '-':
			case '.':
			case ' ':
			case '+':
			case '%':
			case '$':
			case '/':
				srcdata[i-k] = srcbuf[i]; 
				break;
			default:
				return null;
			}
		}

		oSymbolRet	= new CSymbol();
		oSymbolRet.vRectBar = new Vector<Rectangle>();


		// Ratios are in tenths with integer division, so NarrowbarWidth 30 and WidePerNarrow 25
		// give a wide bar of 75 in the same units.
		lWidebarWidth	= NarrowbarWidth * WidePerNarrow / 10;	// ﾜｲﾄﾞﾊﾞｰ幅
		GapWidth		= NarrowbarWidth * GapPerNarrow / 10;	// ﾊﾞｰ繋がり

		// A negative QuietZone means unset and gives ten narrow widths; otherwise the value is
		// scaled by 100 into the units that n adds bar widths in.
		if(QuietZone < 0){	//	QuitZoneの指定がない場合の自動設定
			lQuietZone = NarrowbarWidth * 10;
		} else {
			lQuietZone = QuietZone * 100;
		}
		
		int baradjust = narrowpixelget(NarrowbarWidth,BarWidthAdj);

		// Pixel widths for narrow and wide bars, picked by whether a pattern bit is set.
		barWidth[0] = changeMMToLog(NarrowbarWidth);
		barWidth[1] = changeMMToLog(lWidebarWidth);

		int	Barheight = Height;
		// Width is computed from the trimmed count m and is used below to move the origin for
		// right and up printing.
		Width	= this.getBarcodeWidth(m,barcodetype);

///////////////////////////////////////////////////////////////////
//	Charcter Section
///////////////////////////////////////////////////////////////////
		if(blCharPrint == true){
			String	stTemp = "";
		
			// The text carries both asterisks and a "?" placeholder for the check character, which
			// is only known after the bar loop.
			stTemp = "*";

			stTemp += stSrcData.substring(k,end);

			if(iCheck > 0 && blCheckPrint){
				stTemp += "?";
			}

			stTemp += "*";

			adjust = changeMMToLog(1280);	//	文字情報との間隔(1280)
			
			//	Charcter textSet 
			setHumanReadableInfo(oSymbolRet, stTemp);

			// Bars are shortened by the text height plus the gap, and by a second text height when
			// the text is split into two lines.
			if(oSymbolRet.stText.length != 2){
				Barheight = Height-fontHeight-adjust;
			}else{
				Barheight = Height-fontHeight-fontHeight-adjust;
			}
		}


///////////////////////////////////////////////////////////////////
//	Barcode Section
///////////////////////////////////////////////////////////////////
		
		//	印字開始座標の設定
		switch(bPrnDir){
		case 0:	//	左
			break;
		// Down and right shift the start by the text block, two lines high if split. Right and up
		// also move it by the symbol width to the far end, since p is -1 there and bars are placed
		// backwards.
		case 1:	//	下
			X += (fontHeight+adjust);
			if(oSymbolRet.stText != null && oSymbolRet.stText.length == 2){
				X += fontHeight;
			}
			break;
		case 2:	//	右
			X += changeMMToLog(Width);
			Y += (fontHeight+adjust);
			if(oSymbolRet.stText != null && oSymbolRet.stText.length == 2){
				Y += fontHeight;
			}
			break;
		case 3:	//	上
			Y += changeMMToLog(Width);
			break;
		}

		// n is the running position in bar units; it is converted to pixels at each bar, so
		// rounding does not build up across bars.
		n = lQuietZone;	// Quiet Zone

		if(bPrnDir==0 || bPrnDir==1){
			p=1;
		}else{
			p=-1;
		}
			
			// Characters run start, the m data characters, one check character when iCheck is 1,
			// then stop.
			for(i=0;i<(m+2+iCheck);i++){

				if(i == 0 || i == (m+1+iCheck)){
					//	スタート/ストップキャラクタ
					Barcode = CODE39TABLE[43];
				}else if(i == (m+1) && iCheck == 1){//Output CheckDigit
					// The sum of character values is taken modulo 43; e.g. "A1" sums 10+1 = 11,
					// which picks table entry 11 and shows as 'B'.
					sCheckDigit= sCheckDigit%43;//CheckDigit
					Barcode = CODE39TABLE[sCheckDigit];
				}else{
					// Bytes 97-122 are 'a'-'z', and subtracting 32 gives the capital.
					if((srcdata[i-1]>96)&&(srcdata[i-1]<123)){
						srcdata[i-1] -= 32;  //Change Capital letter
					}

					switch(srcdata[i-1]){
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
						sCheckDigit += srcdata[i-1]-'0';
						Barcode = CODE39TABLE[srcdata[i-1]-'0'];
						break;
					case 'A':
					case 'B':
					case 'C':
					case 'D':
					case 'E':
					case 'F':
					case 'G':
					case 'H':
					case 'I':
					case 'J':
					case 'K':
					case 'L':
					case 'M':
					case 'N':
					case 'O':
					case 'P':
					case 'Q':
					case 'R':
					case 'S':
					case 'T':
					case 'U':
					case 'V':
					case 'W':
					case 'X':
					case 'Y':
					case 'Z':
						sCheckDigit += (srcdata[i-1]-'A'+10);
						Barcode = CODE39TABLE[srcdata[i-1]-'A'+10];
						break;
					case '-':
						sCheckDigit += (36);
						Barcode = CODE39TABLE[36];
						break;
					case '.':
						sCheckDigit += (37);
						Barcode = CODE39TABLE[37];
						break;
					case ' ':
						sCheckDigit += (38);
						Barcode = CODE39TABLE[38];
						break;
					case '$':
						sCheckDigit += (39);
						Barcode = CODE39TABLE[39];
						break;
					case '/':
						sCheckDigit += (40);
						Barcode = CODE39TABLE[40];
						break;
					case '+':
						sCheckDigit += (41);
						Barcode = CODE39TABLE[41];
						break;
					case '%':
						sCheckDigit += (42);
						Barcode = CODE39TABLE[42];
						break;
					default:
						sCheckDigit += (43);
						Barcode = CODE39TABLE[43];
						break;
					}
				}

				// Nine elements per character, starting with a bar and alternating. Only even j
				// draws a rectangle; odd j only advances n for a space.
				for(j=0 ; j<9 ; j++){
					if(( Barcode & 0x100) >0){
						TempBarWidth = barWidth[1];
						TempNarrowbarWidth = lWidebarWidth;
					}else{
						TempBarWidth = barWidth[0];
						TempNarrowbarWidth = NarrowbarWidth;
					}			//	Bar
					rectBar = new Rectangle();
					if((j & 0x01)==0){
						switch(bPrnDir){
						case 0:	//	左
							rectBar.x		= X + changeMMToLog(n)*p;
							rectBar.y		= Y;
							rectBar.width	= TempBarWidth + baradjust;
							rectBar.height	= Barheight;
							break;
						case 1:	//	下
							rectBar.x		= X;
							rectBar.y		= Y + changeMMToLog(n)*p;
							rectBar.width	= Barheight;
							rectBar.height	= TempBarWidth + baradjust;
							break;
						case 2:	//	右
							// Running backwards, the bar's own width is added as well, so its
							// right edge lands on position n counted back from the far end.
							rectBar.x		= X + (changeMMToLog(n)+TempBarWidth + baradjust)*p;
							rectBar.y		= Y;
							rectBar.width	= TempBarWidth + baradjust;
							rectBar.height	= Barheight;
							break;
						case 3:	//	上
							rectBar.x		= X;
							rectBar.y		= Y + (changeMMToLog(n)+TempBarWidth + baradjust)*p;
							rectBar.width	= Barheight;
							rectBar.height	= TempBarWidth + baradjust;
							break;
						}
						oSymbolRet.vRectBar.addElement(rectBar);
					}
					n = n+TempNarrowbarWidth;	// Bar/Space
					// The left shift brings the next element's bit to 0x100, and the mask keeps
					// the value bounded.
					Barcode	= (Barcode<<1)&0xFFFF;
				}

				n = n+GapWidth;	// Ten Space
			}

/////////////////////////////////////////////////////////////////////////
//	チェックデジット文字の表示
/////////////////////////////////////////////////////////////////////////
			if(blCharPrint == true && iCheck > 0 && blCheckPrint){
				// Replaces the "?" placeholder. With one line, the trailing "?*" is cut and the
				// check character plus "*" appended. With two lines, the same is done on the
				// second line, unless that line holds a single character; in that case the last
				// character of the first line is replaced.
				if(oSymbolRet.stText.length == 2){
					String[] stT = oSymbolRet.stText;
					int ilen = stT[1].length();
					if(ilen>1){
						stT[1] = stT[1].substring(0,ilen-2);
						stT[1] += getCheckDigitChar(sCheckDigit);
						stT[1] += "*";
					}else{
						ilen = stT[0].length();
						stT[0] = stT[0].substring(0,ilen-1);
						stT[0] += getCheckDigitChar(sCheckDigit);
					}
				}else{
					String[] stT = oSymbolRet.stText;
					int ilen = stT[0].length();
					stT[0] = stT[0].substring(0,ilen-2);
					stT[0] += getCheckDigitChar(sCheckDigit);
					stT[0] += "*";
				}
			}

		return oSymbolRet;
	}

	/**
	 * チェックデジットを文字に変換
	 * @param CheckDigit チェックデジット(0-42)
	 * @return チェックデジットを変換した文字列（範囲外はnull）
	 */
	protected String getCheckDigitChar(int CheckDigit)
	{
		String stTemp = "";
		// Values 0-9 become digits, 10-35 letters and 36-42 the symbols, in the same order as
		// encode's values; e.g. 11 gives 'A'+1 = 'B'.
		switch(CheckDigit){
		case 0:case 1:case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:
			stTemp += CheckDigit;
			break;
		case 10:case 11:case 12:case 13:case 14:case 15:case 16:case 17:
		case 18:case 19:case 20:case 21:case 22:case 23:case 24:case 25:
		case 26:case 27:case 28:case 29:case 30:case 31:case 32:case 33:
		case 34:case 35:
			CheckDigit += 'A'-10;
			stTemp += (char)CheckDigit;
			break;
		case 36:
			stTemp += "-";
			break;
		case 37:
			stTemp += ".";
			break;
		case 38:
			stTemp += " ";
			break;
		case 39:
			stTemp += "$";
			break;
		case 40:
			stTemp += "/";
			break;
		case 41:
			stTemp += "+";
			break;
		case 42:
			stTemp += "%";
			break;
		default:
			return null;
		}
		return stTemp;
	}
}
