/*
 * Turns the inherited source string into a Code 128 symbol. encode checks the bytes, picks a start
 * character and code set, turns each character into a symbol value in bSymbolCode, then appends a
 * modulo-103 check value and the stop value and lays out one Rectangle per bar in a CSymbol. A
 * configurable special character works as an escape for explicit set switches and function
 * characters. In EAN-128 mode it marks FNC1, and listed exclusion characters are printed but not
 * encoded. encode reads inherited position, size and direction fields and writes Width, and for
 * directions 1 to 3 it also shifts X or Y, so those changes persist after the call.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Rectangle;
import java.util.Vector;

public class CPPStdPrintSysSymbolCode128 extends CPPStdPrintSysSymbol	{
	
	// バーコードテーブル
	static final int C128TABLE[] = {
			34742816, 35787296, 35791376, 18948656, 18952736, 19997216, 19013936, 19018016,
			20062496, 35725616, 35729696, 36774176, 17965856, 19010336, 19014416, 18031136,
			19075616, 19079696, 35856656, 35722016, 35726096, 34808096, 35852576, 51516176,
			51454496, 52498976, 52503056, 51519776, 52564256, 52568336, 34738736, 34746896,
			36835856, 17904176, 19993136, 20001296, 17969456, 20058416, 20066576, 34681136,
			36770096, 36778256, 17961776, 17969936, 20058896, 18027056, 18035216, 20124176,
			51581456, 34681616, 36770576, 34804016, 34812176, 34804496, 51450416, 51458576,
			53547536, 51515696, 51523856, 53612816, 51646736, 35733776, 70324496, 17900096,
			17908256, 18944576, 18956816, 21041696, 21045776, 17965376, 17973536, 19009856,
			19022096, 21106976, 21111056, 37822736, 35721536, 68358416, 37818656, 20189456,
			17900576, 18945056, 18949136, 18096416, 19140896, 19144976, 68231456, 69275936,
			69280016, 34739216, 34869776, 68293136, 17896496, 17904656, 19993616, 18092336,
			18100496, 68227376, 68235536, 18027536, 18092816, 51450896, 68227856, 34685216,
			34677056, 34677536, 36901138
	};
	
	/**
	 * Used as the escape letters 'a', 'b' and 'c' that follow the special character. CODEC is also
	 * written as symbol value 99 to switch to set C, and CODEB is written as value 98.
	 */
	static final byte CODEA     = 97;
	static final byte CODEB     = 98;
	static final byte CODEC     = 99;

	/**
	 * Letter 'd' after the special character requests DEL, and the same value 100 is written into
	 * the symbol as the switch to set B.
	 */
	static final byte DELETECODE    = 100;
	/**
	 * Letter 's' after the special character encodes a shift, value 98.
	 */
	static final byte SHIFT     = 115;

	/**
	 * Digits '1' to '4' after the special character select FNC1 to FNC4. In EAN-128 mode FNC1 is
	 * the only one accepted, apart from a doubled special character.
	 */
	static final byte FNC1      = 49;
	static final byte FNC2      = 50;
	static final byte FNC3      = 51;
	static final byte FNC4      = 52;

	
	//******************************************************
	//*     Method      : CPPStdPrintSysSymbolCode128
    //*						创建 CPPStdPrintSysSymbolCode128 对象
	//******************************************************
	CPPStdPrintSysSymbolCode128(){
	}
	
// ****************************************** 
// *      Method      : IsExclusionCharacter
// ****************************************** 
	// 除外文字かチェックする
	// 戻り値：	TRUE:除外文字
	//			FALSE:除外文字ではない
	//********************************************************************
	boolean IsExclusionCharacter(
		byte c,									// (I)文字
		byte[] bExclusionCharacters,		// (I)除外文字
		int iNumberOfExclusionCharacters)	// (I)除外文字の有効数
	//********************************************************************
	{
		// Does a linear search of the first iNumberOfExclusionCharacters entries and skips zero
		// entries, so characters blanked during EAN-128 setup never match. A count of zero or less
		// always gives false. The caller must keep the count within the array length.
		boolean blEqual = false;

		if(iNumberOfExclusionCharacters > 0 ){
			for(int i = 0; i < iNumberOfExclusionCharacters; ++i ){
				if( bExclusionCharacters[i] != 0 ){
					if( c == bExclusionCharacters[i] ){
						blEqual = true;
						break;
					}
				}
			}
		}
		return( blEqual );
	}
	
//******************************************************
//*     Method      : encode
//******************************************************
	// 128形Barcode符号化処理
	// 戻り値：
	// サクセスの場合、CSymbolの値が取得出来ます
	// 失敗の場合、NULLが返されます
	//******************************************************
	@Override
    protected CSymbol encode()	{
		int             iSymbol;        // 符号化キャラクタ位置取得
		byte            prefixCharValue = 0;// 接頭文字用128形キャラクタ値
		// 各バーの幅
		int[]	BarWidth = new int[5];
		// 文字印刷時の調整値
		int adjust = 0;
		// 符号を格納する変数
		byte m = 0;
		boolean blChangeCodeSet = false;// コード切り替えフラグ
		short start = 0;
		int pos2 = 0;
		// EAN128用変数
		byte[] bExclusionCharacter = null; // 除外文字
		int iNumberOfExclusionCharacters = 0;        
        
        // As Java bytes, all bytes with the high bit set are negative, so the loop below rejects
        // any non-ASCII input with null, as it does for empty data or data over 8192 bytes.
        byte[]	c = stSrcData.getBytes();
        int iChar = c.length;		//データーの長さ取得
        if((iChar == 0) || (iChar > 8192)){		//0,or >8192のデータをサポートしない
			return(null);
		}
        for (int i = 0; i < iChar; i++)	{
            if (c[i] < 0 || c[i] > 127){
				return(null);
			}
        }
        
        byte[]           bSymbolCode;    	//各キャラクタ値
        // Sized at twice the input length plus three. The slots after the last data value receive
        // the check value and the stop value during bar layout.
        int	charLen = iChar * 2 + 3;
		bSymbolCode = new byte[charLen];	//各キャラクタ値
        CSymbol sym = new CSymbol();
    	sym.vRectBar = new Vector<Rectangle>();
        String stTemp2 = "";

		// In plain mode the escape character is honoured only when blUsedSpecialChar is set. In
		// EAN-128 mode blUsedPrefix stays false, but the EAN-128 branches still use specialChar.
		boolean blUsedPrefix = (!blEAN128)?blUsedSpecialChar:false;
		//接頭文字有り、或いはEAN128有りの場合、特殊文字とする文字の定義
		if(blUsedPrefix || blEAN128){
			// A special character outside the printable range falls back to '$'. prefixCharValue
			// is its set A/B value, ASCII minus 0x20, so '$' (0x24) gives 4.
			if(specialChar < 0x20 || specialChar > 0x7e){
				specialChar = '$';
			}
			prefixCharValue = (byte)(specialChar - 0x20);
		}

		// EAN128の場合はデーターチェック
		if(blEAN128){
			boolean blInvalidData128 = true;
			
			// 符号を使用する場合をチェック
			if(blUseSignCharWithEAN128){
				String szExclusionCharacters;
				//除外文字の取得
				szExclusionCharacters = new String(szExclusionCharacter);
				bExclusionCharacter = szExclusionCharacters.getBytes();
				// Only the first eight user exclusion characters are honoured. Any non-printable
				// one is zeroed so that IsExclusionCharacter ignores it.
				iNumberOfExclusionCharacters = bExclusionCharacter.length;
				iNumberOfExclusionCharacters = 
					(8>=iNumberOfExclusionCharacters) ? (iNumberOfExclusionCharacters ):(8);
				
				for(int i = 0; i < iNumberOfExclusionCharacters; ++i ){
					if( ( bExclusionCharacter[i] < 0x20 ) || (bExclusionCharacter[i] > 0x7e ) ){
						bExclusionCharacter[i] = 0;
					}
				}
			}
			else{
				// Without sign characters the exclusions are '(', ')', '-' and space.
				bExclusionCharacter = new byte[4];
				bExclusionCharacter[0] = '(';
				bExclusionCharacter[1] = ')';
				bExclusionCharacter[2] = '-';
				bExclusionCharacter[3] = ' ';
				iNumberOfExclusionCharacters = 4;
			}

			
			// A special character that is not last must be followed by '1' (FNC1); the pair is
			// then skipped, and any other follower rejects the data. Every other character that is
			// not excluded must be a letter or digit, or a printable symbol when
			// blUseSignCharWithEAN128 is set. blInvalidData128 clears on the first accepted
			// character, so data made only of exclusions and FNC1 pairs is also rejected.
			for (int i = 0; i < iChar; i++)	{
				//接頭文字チェック
				if(i < (iChar - 1)){
					if((byte)c[i] == specialChar){
						if((byte)c[i+1] != (byte)FNC1){
							return(null);
						}
						else{
							i++;
							continue;
						}
					}
				}

				// 文字チェック
				// 除外文字ならば無視する
				// 除外文字でなければ 0～9, A～Z, a～z, 符号が対象
				if(!IsExclusionCharacter(c[i], bExclusionCharacter, iNumberOfExclusionCharacters)){
					if(((byte)c[i] < (byte)0x30)||((byte)c[i] > (byte)0x39)){
						if(((byte)c[i] < (byte)0x41)||((byte)c[i] > (byte)0x5a)){
							if(((byte)c[i] < (byte)0x61)||((byte)c[i] > (byte)0x7a)){
								if(blUseSignCharWithEAN128){
									if(((byte)c[i] < (byte)0x20)||((byte)c[i] > (byte)0x2f)){
										if(((byte)c[i] < (byte)0x3a)||((byte)c[i] > (byte)0x40)){
											if(((byte)c[i] < (byte)0x5b)||((byte)c[i] > (byte)0x60)){
												if(((byte)c[i] < (byte)0x7b)||((byte)c[i] > (byte)0x7e)){
													return(null);
												}
												else
													blInvalidData128 = false;
											}
											else
												blInvalidData128 = false;
										}
										else
											blInvalidData128 = false;
									}
									else
										blInvalidData128 = false;
								}
								else{
									return(null);
								}
							}
							else
								blInvalidData128 = false;
						}
						else
							blInvalidData128 = false;
					}
					else
						blInvalidData128 = false;
				}
			}
			// 有効なデータを見つけますができない
			if( blInvalidData128 )
				return( null );
		}

		//起点
		int leftmargine, baradjust;
		// A negative quiet zone means no margin. Otherwise it is multiplied by 100 and becomes the
		// starting offset pos.
		if(QuietZone < 0){
			leftmargine = 0;
		}
		else{
			leftmargine = QuietZone * 100;
		}
		// baradjust is added to every bar width during layout.
		baradjust = narrowpixelget(NarrowbarWidth ,BarWidthAdj);
		//各バーの幅を算出
		for (int i = 1; i < 5; i++){
			// BarWidth[n] is the logical width of a bar n narrow modules wide, for n from 1 to 4.
			// Index 0 keeps its initial zero.
			BarWidth[i] =  changeMMToLog(NarrowbarWidth * i );
		}
		
		//符号化処理
		iSymbol = 0;								// キャラクタ位置取得
		int pos = leftmargine;			// キャラクタ位置取得
		int sCheckDigit = 0;
		int CurrentCodeSet = -1;					// 最初キャラクタセットなしに設定

		//接頭文字有り、且つコードセット指定がある場合
		if( blUsedPrefix && iChar > 1 && (byte)c[0] == specialChar && (byte)c[1] >= CODEA && (byte)c[1] <= CODEC){
			blChangeCodeSet = true;
			switch ( (byte)c[1] ){
			case CODEA:
					CurrentCodeSet = 0;
					break;
			case CODEB:
					CurrentCodeSet = 1;
					break;
			case CODEC:
					CurrentCodeSet = 2;
					break;
			default :
					CurrentCodeSet = 1;
					break;
			}
			// スタートキャラクタ
			m = (byte)('g' + CurrentCodeSet);

			//接頭文字印刷
			if(blCharPrint){
				stTemp2 +=  (char)c[0];
			}

			//コードセットキャラクタ印刷
			if(blCharPrint){
				stTemp2 +=  (char)c[1];
			}

			start = 2;
            
		}
		else {		
            // Otherwise the start is chosen by looking ahead. Digits are counted across
            // special+FNC1 pairs while the field's digit count is even; a control character picks
            // A (103), anything else picks B (104). Four or more digits override this with C
            // (105), and a shorter run gives B. For example, "12345A" counts 5 digits and starts
            // in C.
            short nc = 0;       // 連続する数値文字のカウンタ
            short fieldCount = 0;
            for (int i = start; i < iChar; i++){
            	//EAN128の場合除外文字
            	if((blEAN128) && (IsExclusionCharacter(c[i], bExclusionCharacter, iNumberOfExclusionCharacters))){
            		continue;
            	}
	            if (((byte)c[i] >= (byte)0x30) && ((byte)c[i] <= (byte)0x39))   {
	                nc++;
	                fieldCount++;
	            }	
		        else if((i < iChar - 1)&&((blUsedPrefix)||(blEAN128))&&((byte)c[i] == specialChar)&&((byte)c[i+1] == (byte)FNC1)){
		            // フィールドの数字が偶数桁の場合
		            if((fieldCount & 1) <= 0)   {
		                fieldCount = 0;
		                i++;		// FNC1を飛ばす
					}
					else{
						break;
					}
	            }
	            else if(((byte)c[i] >= (byte)0x00)&&((byte)c[i] <= (byte)0x1f)){
	            	CurrentCodeSet = 0;
	            	m = (byte)103;
	            	break;
				}
				else{
					CurrentCodeSet = 1;
					m = (byte)104;
					break;
				}
			}
			
            //4桁以上の数値が続く場合、コードセットＣで開始する
            if (nc > 3){
                CurrentCodeSet = 2;
                m = (byte)105;
			}
			else if(nc > 0){
				CurrentCodeSet = 1;
				m = (byte)104;
			}
		}
		// The start value always occupies slot 0, and EAN-128 mode follows it with FNC1 (102).
		bSymbolCode[iSymbol++] = m;
        if(blEAN128){
			bSymbolCode[iSymbol++] = (byte)102;
		}
		int i = 0;	
		boolean bFail = false;
		boolean bChangeCodeSet = false;
        byte num[] = new byte[3];
		
		// Main Encoding
        int j;
		// Each pass encodes the character at i, or several when digit pairs or escapes advance i.
		// Every write advances iSymbol. bFail ends the loop when a forced code set cannot hold the
		// next character.
		for(i = start; i < iChar; i++){
			// 接頭文字が共通印刷対象外でないか
			if((!blUsedPrefix && !blEAN128) || i >= (iChar - 1) || (byte)c[i] != specialChar){
				// 除外文字は符号化せず印刷のみ
				if(blEAN128 && IsExclusionCharacter(c[i], bExclusionCharacter, iNumberOfExclusionCharacters)){
					if(blCharPrint)
						stTemp2 += (char)c[i];
					continue;
				}

			    // nc counts the digit run starting at i. It skips exclusions and crosses
			    // special+FNC1 pairs only while the field's digit count is even, and stops at the
			    // first other character.
			    short nc = 0;
			    short fieldCount = 0;
			    // 連続する数値文字のカウンタ
			    for (j = 0; j < (iChar - i); j++){
		            if(blEAN128 && IsExclusionCharacter(c[i+j], bExclusionCharacter, iNumberOfExclusionCharacters)){
		            	continue;
		            }
		            if (((byte)c[i + j] >= (byte)0x30) && ((byte)c[i + j] <= (byte)0x39))	{
				        nc++;
				        fieldCount++;
				        continue;		
			        }
			        if(((i + j) < (iChar - 1))&& ((blUsedPrefix)||(blEAN128))&& ((byte)c[i+j] == specialChar)){
			        	if((byte)c[i+j+1] == (byte)FNC1){
			                // フィールドの数字が偶数桁の場合
			                if((fieldCount & 1) <= 0){
			                    fieldCount = 0;
			                    j++;		// FNC1を飛ばす
					} else {
						break;
					}
			            } else {
				       break;
				    }
			            
		        } else {
			            break;
		        }
		    }

		    // 4桁以上の数値が連続すれば
		    if (nc > 3 || (CurrentCodeSet == 2 && bChangeCodeSet && nc > 1))	{
		        // 接頭文字使用時はコードセットＣに自動で切替えない
                if( !blUsedPrefix ) {
			        // コードセットがすでにＣでなければ、コードセットＣのコードを書き込む
			        if((CurrentCodeSet != 2) && !bChangeCodeSet && ((nc & 1) == 0)   ){
			            // The switch to C happens only without the escape character, when the set
			            // is not forced, and only for an even run. For "A12345", '1' goes out in B
			            // with run 5, then at '2' the run is 4 and value 99 is written.
			            CurrentCodeSet = 2;
			            bSymbolCode[iSymbol++] = (byte)CODEC;		
					}
				}
				if (CurrentCodeSet == 2){
			        // Pairs digits into values 0 to 99, skipping exclusions. pos2 ends at the
			        // offset of the last digit in a complete pair, so an odd leftover digit waits
			        // for the next pass. For "12345A", 12 and 34 are written, pos2 is 3, and the
			        // loop then resumes at '5', which the look-ahead below sends after a switch to
			        // B.
			        j = 0;
			        int n = i;
			        num[2] = (byte)0x00;
			        int count = 0;
			        for (j = 0; j < (iChar - n); j++){
			            // 除外文字ならば符号化処理の対象外
			            if(!blEAN128 || !IsExclusionCharacter(c[n + j], bExclusionCharacter, iNumberOfExclusionCharacters)){
			                if (((byte)c[n+j] >= (byte)0x30) && ((byte)c[n+j] <= (byte)0x39)){
								num[count] = c[n + j];
								if (count == 1)		{
									count = 0;
									String stTemp = new String();
									stTemp += String.valueOf( (byte)num[0] - 0x30);
									stTemp += String.valueOf( (byte)num[1] - 0x30);

					                byte number = (byte)Integer.parseInt(stTemp);
					                bSymbolCode[iSymbol++] = number;

					            } else {
					            	pos2 = j - 1;
									count++;
								}		
							} else {

				                if (count == 0) {
				            		pos2 = j - 1;
				            	}
						    	break;
					        }
			            }
			            
				        if (j != (iChar - n - 1)){
					    	continue;
				        }

	                	if (count == 0){
	                		pos2 = j;
	                	}
					break;
				}

			if(blCharPrint){
					// The readable text copies the consumed source span from n through n + pos2
					// unchanged.
					stTemp2 += stSrcData.substring(n, n + pos2 + 1);
			}
			i = i + pos2;
		} else{
					// Reached when the run qualifies but the current set is not C, meaning an odd
					// run or any run while the escape character is in use. The single digit is
					// encoded as ASCII minus 0x20, so '1' gives 17.
					m = (byte)(c[i] - 0x20);
					bSymbolCode[iSymbol++] = m;

			if(blCharPrint) stTemp2 += String.valueOf((byte)c[i]-0x30);
				}
			}
		    // 2文字のみ、且つ2文字共が数値の場合
		    else if ((iChar == 2) && (nc == 2)){
				if (CurrentCodeSet == 2){
					String stTemp = new String();

					stTemp += String.valueOf(c[i]);
					stTemp += String.valueOf(c[i + 1]);

					byte number = (byte)Integer.parseInt(stTemp);
					bSymbolCode[iSymbol++] = number;

					i++;
					if(blCharPrint)
						stTemp2 += String.valueOf((byte)c[i]-0x30);
						if(blCharPrint){
							stTemp2 += String.valueOf((byte)c[i + 1]-0x30);
						}
						
					} else{
						// Outside set C only the first digit is encoded here, and the second one
						// is handled on the next pass.
						m = (byte)(c[i] - 0x20);
						bSymbolCode[iSymbol++] = m;
						
						if(blCharPrint)
							stTemp2 += String.valueOf((byte)c[i]-0x30);
					}
				}
				// それ以外の場合
				else	{
					// 0x20以上0x5f以下の場合
					if((byte)c[i] >= (byte)0x20 && (byte)c[i] <= (byte)0x5f){
						// Characters 0x20 to 0x5F exist only in sets A and B, so a forced set C
						// cannot take them and encoding fails.
						if(CurrentCodeSet == 2 && bChangeCodeSet){
							bFail = true;
							break;
						}
						// 現在設定されているデータセットがＣの場合
						if(CurrentCodeSet == 2 && !bChangeCodeSet){
							// In automatic C the look-ahead skips ordinary characters until one
							// decides the set. A control character switches to A (101); a
							// character of 0x60 or above, a special+'d' pair, or the end of data
							// switches to B (100), so a switch is always written.
							byte code1;
							//次の文字が0x1f以下、0x60以上、又は削除文字(接頭文字＋d)の場合
							for (j = 0; j < (iChar - i) ; j++){
								if((i + j + 1) < iChar ){
									code1 = c[i + j + 1];
								}
								else{
									code1 = 0x60;
								}
								//次の文字が0x1f以下の場合のチェック
								if(code1 >= (byte)0x00 && code1 <= (byte)0x1f){
									// コードセットＡへ変更、強制切り替え
									CurrentCodeSet = 0;
									bSymbolCode[iSymbol++] = (byte)101;
									break;
								}
								//次の文字が0x60以上の場合のチェック
								else if(code1 >= (byte)0x60 && code1 <= (byte)0x7f){
									CurrentCodeSet = 1;
									// コードセットＢへ変更
									bSymbolCode[iSymbol++] = (byte)100;
									break;
								}
								//次の文字が削除文字(接頭文字＋d)の場合
								else if( blUsedPrefix && (i + j + 2) < iChar){
									if(code1 == specialChar && (byte)c[i+j+2] == (byte)DELETECODE){
										CurrentCodeSet = 1;
										// コードセットＢへ変更
										bSymbolCode[iSymbol++] = (byte)100;
										break;
									}
								}
							}
						}
						// In sets A and B the value is ASCII minus 0x20. Digits are printed as
						// their numeric string, which matches the digit itself.
						m = (byte)(c[i] - 0x20);
						bSymbolCode[iSymbol++] = m;
						
						if(c[i] < (byte)0x30 || c[i] > (byte)0x39){
							if(blCharPrint)
								stTemp2 += (char)c[i];
						}
						else if(blCharPrint)
							stTemp2 += String.valueOf((byte)c[i] - 0x30);
		            }
		            // 0x60以上0x7f以下の場合
					else if((byte)c[i] >= (byte)0x60 && (byte)c[i] <= (byte)0x7f
					|| (blUsedPrefix) && (i < (iChar -1)) && ((byte)c[i] == specialChar && (byte)c[i+1] == (byte)DELETECODE)){
						// From automatic A, a control character coming next keeps A and writes a
						// shift (98) for this one character. Otherwise, including end of data, 100
						// switches to B. Forced C fails, while automatic C switches to B.
						boolean bChange = false;
						if(CurrentCodeSet == 0){
							if(!bChangeCodeSet){
								bChange = true;
								byte code1;
								//次の文字が0x1f以下、0x60以上、又は削除文字(接頭文字＋d)の場合
								for(j = 0; j < (iChar - i); j++){
									if((i + j + 1) < iChar){
										code1 = c[i + j + 1];
									}
									else{
										break;
									}
									
									//次の文字が0x1f以下の場合
									if(code1 >= (byte)0x00 && code1 <= (byte)0x1f){
										// シフト文字を書き込む
										bSymbolCode[iSymbol++] = (byte)CODEB;
										bChange = false;
										break;
									}
									//次の文字が0x60以上の場合
									else if(code1 >= (byte)0x60 && code1 <= (byte)0x7f){
										break;
									}
									//次の文字が削除文字(接頭文字＋d)の場合
									else if((blUsedPrefix) && (i + j + 2) < iChar){
										if(code1 == specialChar && (byte)c[i+j+2] == (byte)DELETECODE){
											break;
										}
									}
								}
							}
						}	
						else if(CurrentCodeSet == 2){	
							if(bChangeCodeSet){
								bFail = true;
								break;
							}
				           else
				               bChange = true;
						}
						if(bChange){
							CurrentCodeSet = 1;
							// コードセットＢへ変更
							bSymbolCode[iSymbol++] = (byte)DELETECODE;
						}

						// The set B value is ASCII minus 0x20; for example 'a' (0x61) gives 65.
						m = (byte)(c[i] - 0x20);
						bSymbolCode[iSymbol++] = m;
						if(blCharPrint) stTemp2 += (char)c[i];
					}
		            // それ以外の場合
		            else{
	                	// Control characters need set A, so forced B or C fails and automatic C
	                	// switches to A (101). From B, if a lowercase character or a special+'d'
	                	// pair comes before any other control character, a shift (98) is written
	                	// and B is kept. Otherwise the set switches to A.
	                	boolean bChange = false;
		                // 現在設定されているデータセットがＢまたはＣの場合
		                if((CurrentCodeSet == 1) || (CurrentCodeSet == 2)){
							if (bChangeCodeSet) {
								bFail = true;
								break;
							}
				               bChange = true;
				            if(CurrentCodeSet == 1){
				            	byte code1;
				               //次の文字が0x00以上0x1f以下、0x60以上、又は削除文字(接頭文字＋d)の場合
				               for(j = 0; j < (iChar - i) ; j++){
				               	if((i + j + 1) < iChar){
				               		code1 = c[i + j + 1];
				               	}
				               	else{
				               		break;
				               	}
				               	if(code1 >= (byte)0x00 && code1 <= (byte)0x1f){
				               		break;
				               	}
				               	else if(code1 >= (byte)0x60 && code1 <= (byte)0x7f){
				               		bChange = false;
				               		break;
				               	}	
				               	else if(blUsedPrefix && (i + j + 2) < iChar){
				               		if(code1 == specialChar && (byte)c[i+j+2] == (byte)DELETECODE){
				               			bChange = false;
				               			break;
						     				}	
										}
								}
								if(!bChange){
									bSymbolCode[iSymbol++] = (byte)CODEB;
								}
							}

						}
		            	if(bChange){
							CurrentCodeSet = 0;
							// コードセットＡへ変更
							bSymbolCode[iSymbol++] = (byte)101;
						}

						// Set A places control characters at 64 to 95, hence c + 0x40; for example
						// 0x0D gives 77. They print as a space.
						m = (byte)(c[i] + 0x40);
						bSymbolCode[iSymbol++] = m;

		                if(blCharPrint) stTemp2 += String.valueOf(' ');
		            }
				}
			}
			else{	// お使いの接頭文字が共通印刷対象である場合

				//接頭文字の印刷
				if(blEAN128){
					// In EAN-128 mode the special character reaches the readable text only when it
					// does not introduce FNC1.
					if((int)c[i + 1] != (int)FNC1 && blCharPrint)
						stTemp2 += String.valueOf(c[i]);
				}
				else if(blCharPrint)
					stTemp2 += (char)c[i];
				
				//接頭文字＋Code A,Code B,Code C,FNC1〜FNC4,シフト文字,削除文字,接頭文字の場合
				if(((byte)c[i + 1]==(byte)CODEA)||((byte)c[i + 1]==(byte)CODEB)||
				    ((byte)c[i + 1]==(byte)CODEC)||((byte)c[i + 1]==(byte)FNC1)||
				    ((byte)c[i + 1] == (byte)FNC2)||((byte)c[i + 1]==(byte)FNC3)||
				    ((byte)c[i + 1] == (byte)FNC4)||((byte)c[i + 1]== (byte)SHIFT)||
				    ((byte)c[i + 1] == (byte)DELETECODE)||((byte)c[i + 1]== specialChar)){
					// Plain mode prints the follower too. EAN-128 mode accepts only FNC1 or a
					// doubled special character here and fails on the other recognised followers.
					if(!(blEAN128)){
						if(blCharPrint)
							stTemp2 += (char)c[i + 1];
			        } else if((byte)c[i + 1] != (byte)FNC1){
						if((byte)c[i + 1] != specialChar){
							bFail = true;
							break;
						}
			        }
			            	
					// Code A を見つければ
					if((byte)c[i + 1] == (byte)CODEA){
						// 'a' and 'b' write switch value 101 or 100 and mark the set as forced. If
						// the set is already current, nothing is written, but it still becomes
						// forced.
						bChangeCodeSet = true;
			                if(CurrentCodeSet == 0){
			                	i++;
			                    continue;
			                } else {
								CurrentCodeSet = 0;
								m = (byte)101;

								i++;
							}
						
			        } else 	if((byte)c[i + 1] == (byte)CODEB){
						bChangeCodeSet = true;
			                if(CurrentCodeSet == 1){
			                	i++;
							continue;
			                } else 	{
								CurrentCodeSet = 1;
								m = (byte)100;
								i++;
							}
						
			        }
			        //Code C を見つければ
					else if((byte)c[i + 1] == (byte)CODEC){
						// 'c' while in automatic C only forces it. Otherwise value 99 switches to
						// C and forces it.
						if(((CurrentCodeSet == 2) && !bChangeCodeSet)){
							// Code C を飛ばす
							i++;
							// 強制変更フラグ　ON
							bChangeCodeSet = true;
							continue;
			                } else 	{
								bChangeCodeSet = true;
								CurrentCodeSet = 2;
				                m = (byte)CODEC;

								i++;
					}
			        } else if((byte)c[i + 1] == (byte)FNC1){
						// '1' writes FNC1 (102) in any set.
						m = (byte)102;
						i++;
					} else if((byte)c[i + 1] == (byte)FNC2 || (byte)c[i + 1] == (byte)FNC3 || (byte)c[i + 1] == (byte)FNC4
						|| (byte)c[i + 1] == (byte)SHIFT || (byte)c[i + 1] == specialChar)
			        {  		                 			
					// コードセットＣの場合、データセットＢに変更
					if (CurrentCodeSet == 2)
					{
						// Code Cでの FNC4 と接頭文字は不可		    	
						if(bChangeCodeSet){
							// These escapes need set A or B. From automatic C a switch to B (100)
							// is written first, while forced C fails for FNC4 and for a doubled
							// special character.
							if((byte)c[i + 1] == (byte)FNC4 || (byte)c[i + 1] == specialChar)
							{
								bFail = true;
								break;
							}
						}
						else{
							CurrentCodeSet = 1;
							bSymbolCode[iSymbol++] = (byte)DELETECODE;
						}
					}

					// FNC2 gives 97 and FNC3 gives 96. FNC4 gives 101 in A and 100 otherwise,
					// shift gives 98, and a doubled special character encodes itself as
					// prefixCharValue.
					if ((byte)c[i + 1] == (byte)FNC2){
						m = (byte)97;
					} else if ((byte)c[i + 1] == (byte)FNC3){
						m = (byte)96;
					} else if((byte)c[i + 1] == (byte)FNC4){
	                        if (CurrentCodeSet == 0){		                        	
							m = (byte)101;
						} else{
							m = (byte)100;
						}
					} else if ((byte)c[i + 1] == (byte)SHIFT){
						m = (byte)98;
					} else {
						m = (byte)prefixCharValue;
					}

					i++;
					}
			        // 削除文字を見つければ
			        else if((byte)c[i + 1] == DELETECODE) {                      
					// コードセットＡまたはＣの場合、データセットＢに変更
					if (CurrentCodeSet == 0 || CurrentCodeSet == 2){
						// 直接の切替文字を入力しない場合
						if(!bChangeCodeSet)	{
							// Special+'d' encodes set B's DEL, 95. It switches from automatic A or
							// C to B first, while a forced set stays as it is.
							CurrentCodeSet = 1;
							bSymbolCode[iSymbol++] = (byte)DELETECODE;
						}
					}
					m = (byte)95;				//コードセットＢのDEL

					i++;
		        }
				}
				// それ以外の文字が続く場合、接頭文字自体を符号化する
				else{
					// コードセットＣの場合、データセットＢに変更
					if (CurrentCodeSet == 2){
						// Any other follower makes the special character literal data, encoded as
						// prefixCharValue. Automatic C switches to B first and forced C fails.
						if(bChangeCodeSet){
							bFail = true;
							break;
						}
						CurrentCodeSet = 1;
						bSymbolCode[iSymbol++] = (byte)DELETECODE;
					}
					m = prefixCharValue;
				}

				// All escape paths that did not continue early write their value m here.
				bSymbolCode[iSymbol++] = m;
			}
		}

		// A failed forced-set check discards the partial encoding and returns null.
		if(bFail){
			return(null);
		}

		// The width counts the data values plus the check value and the stop value.
		Width =  getBarcodeWidth(iSymbol + 2 ,barcodetype);
		
		//キャラクタの印刷高さ設定
		int h;
		// With readable text, the bar height gives up one font height, or two when
		// setHumanReadableInfo yields two text lines, plus the changeMMToLog(1280) gap.
		if(blCharPrint){
			adjust = changeMMToLog(128 * 10);
			//キャラクタの作成
			setHumanReadableInfo(sym, stTemp2);
			//１行の文字列があるかチェックする
			if(sym.stText.length != 2)
				h = Height - fontHeight-adjust;
			else
				h = Height - fontHeight - fontHeight-adjust;
		}
		else h = Height;

		// Rotation 90 moves X past the text band, 180 moves X by the symbol width and Y past the
		// text, and 270 moves Y by the width.
		switch (bPrnDir){
		case 0: // rotate 0°
			break;
		case 1: // rotate 90°
			X += fontHeight + adjust;
			if(sym.stText != null && sym.stText.length == 2)
				X += fontHeight;
			break;
		case 2: // rotate 180°
			X += changeMMToLog(Width);
			Y += fontHeight + adjust;
			if(sym.stText != null && sym.stText.length == 2)
				Y += fontHeight;
			break;
		case 3: // rotate 270°
			Y += changeMMToLog(Width);
			break;
		default:
			break;
		}
		
		// Barcode符号化割り付け
		for(int ii = 0;  ii < iSymbol + 2 ; ii++){
			// 各キャラクタ値
			byte bar[] = new byte[7];
			// 各キャラクタの符号化
			byte barstart[] = new byte[4];
			
		    
			//	CheckDigitの取得
			if(ii == iSymbol)	{
				// The check value is the start value plus each following value times its slot
				// position, modulo 103. For example, start 104 and 'A' (33) at position 1 give 137
				// % 103 = 34. The sum is taken below as ii advances, and the check value is set
				// before it is added.
				bSymbolCode[iSymbol] = (byte)(sCheckDigit % 103);
			}

			//ストップ文字の設定
			else if(ii == iSymbol + 1){
				bSymbolCode[iSymbol + 1] = (byte)106;
			}
			if(ii == 0) 
				 sCheckDigit = bSymbolCode[ii];
			else
				sCheckDigit +=  (short)bSymbolCode[ii] * ii;

			int loop;			//ストップ文字の場合
			int nModule;		//1キャラクタのモジュール

			// Stop value 106 spans four bars over 13 modules. Every other value spans three bars
			// over 11 modules.
			if(bSymbolCode[ii] !=(byte)106){
				loop = 3;       //1キャラクタの符号化回数
				nModule = 11;     //1キャラクタのモジュール数
			}
			else{
				loop = 4;       //1キャラクタの符号化回数
				nModule = 13;     //1キャラクタのモジュール数
			}
			int Pality;
			// Even indexes of bar are bar widths and odd indexes are spaces. barstart holds each
			// bar's offset in modules within the character.
			Pality = C128TABLE[bSymbolCode[ii]];
			//符号化
			for(int k = 6; k >= 0; --k){
				bar[k] = (byte)(Pality & 0xF);
				Pality = Pality >> 4;
			}
			barstart[0] = 0;
			barstart[1] = (byte)(bar[0] + bar[1]);
			barstart[2] = (byte)(bar[0] + bar[1] + bar[2] + bar[3]);
			barstart[3] = (byte)(bar[0] + bar[1] + bar[2] + bar[3] + bar[4] + bar[5]);

			int dir;
			// Directions 0 and 1 lay bars forward from pos, and 2 and 3 lay them backward. In the
			// 180 and 270 cases the rectangle's own size is subtracted so that it ends at the
			// computed point.
			if(bPrnDir == 0 || bPrnDir == 1) dir = 1;
			else	dir = -1;
			// 各キャラクタのバーを発生させる
			for(int k = 0; k < loop; k++) {

	            Rectangle r1 = new Rectangle();
				switch (bPrnDir){
				case 0: // rotate 0°
				case 2: // rotate 180°	   
					r1.x = (short)(X + changeMMToLog(pos + NarrowbarWidth * barstart[k] * dir));
					r1.y =  Y;
					r1.width = BarWidth[bar[2 * k]] + baradjust;
					r1.height = h;
					
					if (bPrnDir == 2)
						r1.x -= r1.width;
					break;
				case 1: // rotate 90°
				case 3: // rotate 270°
					r1.x = X;
					r1.y = (short)(Y + changeMMToLog(pos + NarrowbarWidth * barstart[k] * dir));
					r1.width=h;
					r1.height = BarWidth[bar[2 * k]] + baradjust;
					
					if (bPrnDir == 3)
						r1.y -= r1.height;
					break;
		            default:
		                break;
		        }
		        sym.vRectBar.addElement(r1);
			}
			// pos moves by one character width, 11 or 13 modules, forward or backward according to
			// direction.
			if(bPrnDir == 0 || bPrnDir == 1)
				pos = pos + nModule * NarrowbarWidth * dir;
			else
				pos = pos - nModule * NarrowbarWidth;
		}
		// The CSymbol returned holds the readable text and one rectangle per bar, in encoding
		// order.
		return( sym );
	}
}
