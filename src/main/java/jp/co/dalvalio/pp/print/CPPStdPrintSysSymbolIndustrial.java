/*
 * Builds the drawing data for an Industrial 2 of 5 style barcode from a digit string. encode
 * checks the inherited source string, then places a fixed three-bar start pattern, five bars per
 * digit from TWOOFFIVETABLE, an optional weighted check digit and a three-bar stop pattern, each
 * as a Rectangle in a CSymbol. Every element is a bar and the space after each is GapWidth, so
 * only bar widths vary. A "?" placeholder is written into the text before layout and replaced once
 * the check digit is known, and the inherited start point X/Y is moved in place before any bar is
 * placed.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.util.Vector;

public class CPPStdPrintSysSymbolIndustrial  extends CPPStdPrintSysSymbol{

    //	Industrial2of5
	static final int TWOOFFIVETABLE[]={6,17,9,24,5,20,12,3,18,10};
	//***********************************************************
	//	@(f)	コンストラクタ
	//	@(i)
	//	@(o)
	//***********************************************************
	CPPStdPrintSysSymbolIndustrial()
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
		int Barcode,TempBarWidth,TempNarrowbarWidth;
		short sCheckDigit=0;
		int adjust = 0;
		int	lWidebarWidth,lQuietZone;
		int	GapWidth;
		int	barWidth[] = new int[2];
		CSymbol		oSymbolRet;

		byte[]	srcdata	 = stSrcData.getBytes();
		k		= 0;
		m		= srcdata.length;
		// Empty input, input over 132 bytes, or any non-digit byte yields null.
		if(m == 0){
			return null;
		}

		if(m>132){//LongBarcode DATASIZE
			return null;
		}

		for(i=k ; i<m ; i++){
			switch(srcdata[i]){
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
				break;
			default:
				return null;
			}
		}

		oSymbolRet	= new CSymbol();
		oSymbolRet.vRectBar = new Vector<Rectangle>();


		lWidebarWidth	= NarrowbarWidth * WidePerNarrow / 10;	// ﾜｲﾄﾞﾊﾞｰ幅
		// Ratios are in tenths with integer division, so NarrowbarWidth 20 and GapPerNarrow 15
		// give a gap of 30 between bars.
		GapWidth		= NarrowbarWidth * GapPerNarrow / 10;	// ﾊﾞｰ繋がり

		// A negative QuietZone means unset and gives ten narrow widths; otherwise it is scaled by
		// 100 into the units that n adds bar widths in.
		if(QuietZone < 0){	//	QuitZoneの指定がない場合の自動設定
			lQuietZone = NarrowbarWidth * 10;
		} else {
			lQuietZone = QuietZone * 100;
		}
		
		int baradjust = narrowpixelget(NarrowbarWidth,BarWidthAdj);

		barWidth[0] = changeMMToLog(NarrowbarWidth);
		barWidth[1] = changeMMToLog(lWidebarWidth);

		int	Barheight = Height;
		Width	= this.getBarcodeWidth(m,barcodetype);

///////////////////////////////////////////////////////////////////
//	Charcter Section
///////////////////////////////////////////////////////////////////
		if(blCharPrint == true){
			String	stTemp = "";
		
			// The text is the raw data plus a "?" placeholder when the check digit is printed,
			// with no asterisks.
			stTemp  = stSrcData;

			if(iCheck > 0 && blCheckPrint){
				stTemp += "?";
			}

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
		// Down and right shift the start by the text block. Right and up also move it by the
		// symbol width to the far end, where p is -1 and bars are placed backwards.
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

		// n is the running position in bar units and is converted to pixels at each bar, so
		// rounding does not build up.
		n = lQuietZone;	// Quiet Zone

		if(bPrnDir==0 || bPrnDir==1){
			p=1;
		}else{
			p=-1;
		}
		
		int OrgPos;
		Rectangle r1 = new Rectangle();
		Rectangle r2 = new Rectangle();
		Rectangle r3 = new Rectangle();

			switch(bPrnDir){
			case 0:	//	左
			case 2: //	右
				/* 開始パターン */
				/* バーの位置の計算 */
				OrgPos = X + changeMMToLog(n) * p;
				// Start pattern: wide, wide, narrow bars, each followed by the gap. Right and up
				// subtract the bar's own width so that its far edge sits on position n.
				r1.x = OrgPos;
				r1.y = Y;
				r1.width  = barWidth[1] + baradjust;
				r1.height = Barheight;

				if(bPrnDir==2){
					r1.x -= r1.width;
				}

				/* Bar width */
				n = n + lWidebarWidth;
				
				n = n + GapWidth;		// Ten Space
				
				OrgPos = X + changeMMToLog(n) * p;
				r2.x = OrgPos;
				r2.y = Y;
				r2.width  = barWidth[1] + baradjust;
				r2.height = Barheight;

				if(bPrnDir==2){
					r2.x -= r2.width;
				}

				/* Bar width */
				n = n + lWidebarWidth;
				
				n = n + GapWidth;		// Ten Space

				OrgPos = X + changeMMToLog(n) * p;
				r3.x = OrgPos;
				r3.y = Y;
				r3.width  = barWidth[0] + baradjust;
				r3.height = Barheight;

				if(bPrnDir==2){
					r3.x -= r3.width;
				}

				/* Bar width */
				n = n + NarrowbarWidth;
				
				n = n + GapWidth;		// Ten Space
				break;
				case 1: //	下
				case 3: //	上

					OrgPos = Y + changeMMToLog(n) * p;
					r1.x = X;
					r1.y = OrgPos;
					r1.width  = Barheight;
					r1.height = barWidth[1] + baradjust;

					if(bPrnDir==3){
						r1.y -= r1.height;
					}

					/* Bar width */
					n = n + lWidebarWidth;
					
					n = n + GapWidth;		// Ten Space

					OrgPos = Y + changeMMToLog(n) * p;
					r2.x = X;
					r2.y = OrgPos;
					r2.width  = Barheight;
					r2.height = barWidth[1] + baradjust;

					if(bPrnDir==3){
						r2.y -= r2.height;
					}

					/* Bar width */
					n = n + lWidebarWidth;
					
					n = n + GapWidth;		// Ten Space

					OrgPos = Y + changeMMToLog(n) * p;
					r3.x = X;
					r3.y = OrgPos;
					r3.width  = Barheight;
					r3.height = barWidth[0] + baradjust;

					if(bPrnDir==3){
						r3.y -= r3.height;
					}

					/* Bar width */
					n = n + NarrowbarWidth;
						
					n = n + GapWidth;		// Ten Space
				break;
			}

			/* 開始パターンを設定する */
			oSymbolRet.vRectBar.addElement(r1);	// Bar/Space
			oSymbolRet.vRectBar.addElement(r2);	// Bar/Space
			oSymbolRet.vRectBar.addElement(r3);	// Bar/Space
			
			// One pass per digit, plus one when iCheck is positive. The check pass at i==m uses
			// the sum gathered by the earlier passes, so it must come last.
			for(i=0;i<(m+iCheck);i++){
				if(iCheck > 0 && i==m){
					// A zero sum skips the formula and leaves the check digit at 0.
					if(sCheckDigit>0){
						// Digits at even distance from the last data digit weigh 3, odd
						// ones weigh 1. The check digit is the distance to the next multiple of
						// 10. For example, "123" sums to 3+2+9 = 14, so (1+1)*10-14 = 6. A sum of
						// 20 gives 10, reduced to 0.
						sCheckDigit = (short)((sCheckDigit/10+1)*10-sCheckDigit);
						if(sCheckDigit == 10)sCheckDigit=0;
					}
					// The check digit must land in 0-10 before it indexes the table; otherwise no
					// symbol is returned.
					if(sCheckDigit<0||sCheckDigit>10){
						return null;
					}
					Barcode=TWOOFFIVETABLE[sCheckDigit];
				}else{
					Barcode=srcdata[i]-'0';
					if(Barcode<0||Barcode>10){//Check data
						return null;
					}
					if(((m-1-i) & 1) >0){
						sCheckDigit+=Barcode;
					}else{
						sCheckDigit+=(Barcode*3);
					}
					Barcode=TWOOFFIVETABLE[Barcode];
				}
				// All five elements are bars: each adds a rectangle and advances n by its width
				// plus GapWidth. The shift brings the next bit to 0x10.
				for(j=0 ; j<5 ; j++){
					if(( Barcode & 0x10) >0){
						TempBarWidth = barWidth[1];
						TempNarrowbarWidth = lWidebarWidth;
					}else{
						TempBarWidth = barWidth[0];
						TempNarrowbarWidth = NarrowbarWidth;
					}			//	Bar
					r1 = new Rectangle();
					switch(bPrnDir){
					case 0:	//	左
					case 2: //	右
						/* バーの位置の計算 */
						OrgPos = X + changeMMToLog(n) * p;
						r1.x = OrgPos;
						r1.y = Y;
						r1.width  = TempBarWidth + baradjust;
						r1.height = Barheight;

						if(bPrnDir==2){
							r1.x -= r1.width;
						}

						break;
					case 1:	//	下
					case 3: //	上
						/* バーの位置の計算 */
						OrgPos = Y + changeMMToLog(n) * p;
						r1.x = X;
						r1.y = OrgPos;
						r1.width  = Barheight;
						r1.height = TempBarWidth + baradjust;

						if(bPrnDir==3){
							r1.y -= r1.height;
						}
						break;
					}

					/* Bar width */
					n = n + TempNarrowbarWidth;
					
					n = n + GapWidth;		// Ten Space

					Barcode=(Barcode<<1)&0xFFFF;

					oSymbolRet.vRectBar.addElement(r1);	// Bar/Space
				}
			}

			// New rectangles are needed because the start-pattern objects are already held in the
			// vector and must keep their positions.
			r1 = new Rectangle();
			r2 = new Rectangle();
			r3 = new Rectangle();
			/* 終了パターンを設定する */
			switch(bPrnDir){
			case 0:	//	左
			case 2: //	右
				/* バーの位置の計算 */
				OrgPos = X + changeMMToLog(n) * p;
				r1.x = OrgPos;
				r1.y = Y;
				r1.width  = barWidth[1] + baradjust;
				r1.height = Barheight;

				if(bPrnDir==2){
					r1.x -= r1.width;
				}

				/* Bar width */
				n = n + lWidebarWidth;
				
				n = n + GapWidth;		// Ten Space
				
				OrgPos = X + changeMMToLog(n) * p;
				r2.x = OrgPos;
				r2.y = Y;
				r2.width  = barWidth[0] + baradjust;
				r2.height = Barheight;

				if(bPrnDir==2){
					r2.x -= r2.width;
				}

				/* Bar width */
				n = n + NarrowbarWidth;
				
				n = n + GapWidth;		// Ten Space

				OrgPos = X + changeMMToLog(n) * p;
				r3.x = OrgPos;
				r3.y = Y;
				r3.width  = barWidth[1] + baradjust;
				r3.height = Barheight;

				if(bPrnDir==2){
					r3.x -= r3.width;
				}
				break;
			case 1: //	下
			case 3: //	上
				OrgPos = Y + changeMMToLog(n) * p;
				r1.x = X;
				r1.y = OrgPos;
				r1.width  = Barheight;
				r1.height = barWidth[1] + baradjust;

				if(bPrnDir==3){
					r1.y -= r1.height;
				}

				/* Bar width */
				n = n + lWidebarWidth;
				
				n = n + GapWidth;		// Ten Space

				OrgPos = Y + changeMMToLog(n) * p;
				r2.x = X;
				r2.y = OrgPos;
				r2.width  = Barheight;
				r2.height = barWidth[0] + baradjust;

				if(bPrnDir==3){
					r2.y -= r2.height;
				}

				/* Bar width */
				n = n + NarrowbarWidth;
				
				n = n + GapWidth;		// Ten Space

				OrgPos = Y + changeMMToLog(n) * p;
				r3.x = X;
				r3.y = OrgPos;
				r3.width  = Barheight;
				r3.height = barWidth[1] + baradjust;

				if(bPrnDir==3){
					r3.y -= r3.height;
				}
				break;
			}

			oSymbolRet.vRectBar.addElement(r1);	// Bar/Space
			oSymbolRet.vRectBar.addElement(r2);	// Bar/Space
			oSymbolRet.vRectBar.addElement(r3);	// Bar/Space

/////////////////////////////////////////////////////////////////////////
//	チェックデジット文字の表示
/////////////////////////////////////////////////////////////////////////
			if(blCharPrint == true && iCheck > 0 && blCheckPrint){
				// Replaces the "?" placeholder: the last character is dropped and the digit
				// appended, or a one-character second line is replaced outright. For example,
				// "123?" becomes "1236".
				if(oSymbolRet.stText.length == 2){
					String[] stT = oSymbolRet.stText;
					int ilen = stT[1].length();
					if(ilen>1){
						stT[1] = stT[1].substring(0,ilen-1);
						stT[1] += sCheckDigit+"";
					}else{
						stT[1] = sCheckDigit+"";
					}
				}else{
					String[] stT = oSymbolRet.stText;
					int ilen = stT[0].length();
					stT[0] = stT[0].substring(0,ilen-1);
					stT[0] += sCheckDigit+"";
				}
			}

		return oSymbolRet;
	}

}
