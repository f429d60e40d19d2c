/*
 * Holds the mode switches and values for PDF output: text placement, line, rectangle and circle
 * patterns, the return-code mode, the italic angle, vertical-text characters, line-start and
 * line-end prohibition characters, memory mode, flush frequency and backslash conversion. Each
 * setting starts at its field default. setMode overwrites a setting only when its property key
 * yields a recognised value, and otherwise keeps or restores the default and records an error code
 * through the system manager's error handler. Other code reads the settings through the getters,
 * so setMode must run before those reads for property values to take effect.
 */
package jp.co.dalvalio.pp.pdf;

import jp.co.dalvalio.pp.pdf.common.CPPFPProperties;

/**
 * Extends CPPFPObject to reach the system manager and its error handler through getPPSysMgr; the
 * default prohibition arrays come from IPrintProParameter.
 */
public class CPrintProModeData extends CPPFPObject implements IPrintProParameter{
//	Mode
	private byte m_bMode_Text_EvenPos 		= 1;	// 文字の配置調整モード[1/2] ※Default=1
	private	byte m_bMode_Text_JustPos	 	= 1;	// 文字の間隔詰めモード[PPW(1)/PPFP(2)] ※Default=1
	/**
	 * setMode never writes this field, so it stays 1 unless setM_bMode_Text_FixPich is called.
	 */
	private	byte m_bMode_Text_FixPich	 	= 1;	// FixPichモード[1/2] ※Default=1
	private byte m_bMode_Line_Pattan		= 1;	// 線の配置調整モード[PPFP(1)/PPW(2)] ※Default=1
	/**
	 * The custom branch of setMode forces this to 1 whatever the properties say.
	 */
	private byte m_bMode_Line_ArrowPattan	= 1;	// 矢印の配置調整モード [1/2] ※Default=1
	/**
	 * Not touched by setMode; only the setter changes it.
	 */
	private byte m_bMode_Line_Cap   		= 1;	// 線の始点・終点の調整モード [1/2] ※Default=1
	private byte m_bMode_Rect_LinePattan	= 1;	// 四角の線の配置調整モード  [PPFP(1)/PPW(2)] ※Default=1
	private byte m_bMode_Rect_Cap 			= 1;	// 四角のCAPの配置調整モード  [1/2] ※Default=1
	private byte m_bMode_Rect_FillPattan	= 1;	// 四角の塗の配置調整モード  [1/2] ※Default=1
	private byte m_bMode_Rect_CornerRad 	= 1;	// 四角のCornerRadの配置調整モード  [1/2] ※Default=1
	private byte m_bMode_Circle_LinePattan	= 1;	// 丸の線の配置調整モード  [PPFP(1)/PPW(2)] ※Default=1
	private byte m_bMode_Image_NotImageFile	= 1;	// 画像ファイルが無い時の動作モード[1/2] ※Default=1
	/**
	 * An unrecognised retcodemode value also lands here as 1, with no error reported.
	 */
	private byte m_bMode_ErrCode 			= 1;	// Return Codeのモード[PP2P(2)/PPFP(1)] ※Default=PPFP(1)	
	private byte m_bMode_ItalicAngle        = 1;	// 斜体テキストを傾ける角度のモード[Eneble(2)/Disable(1)] ※Default=Disable(1)	
	/**
	 * setMode writes 18.7f back whenever the italic mode is turned off through a fallback, the
	 * mode value is unrecognised, or the angle key cannot be parsed.
	 */
	private float m_fVal_ItalicAngle		= 18.7f;	// 斜体テキストを傾ける角度[18.7f]
	/**
	 * Empty by default; setMode replaces it with the characters of the virtical.word key, and
	 * resets it to empty if reading that key fails.
	 */
	private char[] m_cVal_VirticalSpinWord 	= new char[0];	// テキストを縦書きさせるワード
	/**
	 * Starts as the interface default and is restored to it when reading either prohibition key
	 * fails.
	 */
	private char[] m_cProhibit_StartWord 	= cDEFAULT_PROHIBITSTARTWORD;	// 行頭禁則に対象となるワード
	private char[] m_cProhibit_EndWord 		= cDEFAULT_PROHIBITENDWORD;	// 行末禁則に対象となるワード

// メモリ使用量モード(0/1)
	private int m_iMemoryMode 		= Integer.parseInt("1");	// メモリ使用量モード
	/**
	 * Any integer that Integer.parseInt accepts is stored, with no range check; a key that fails
	 * to parse restores 10.
	 */
	private int m_iPDFFlush			= 10;						// PDF出力のFlush頻度
	/**
	 * A textbksl.mode value of 0 clears this; 1, any other integer and any parse failure leave it
	 * true.
	 */
	private boolean m_blChgBksToEn = true;
	
//	Setting PrintPro Properties
	private boolean m_blSetProp_Text_EvenPos = false;			// Text Even Pos
	private boolean m_blSetProp_Text_JustPos = false;			// Text Just Pos
	private boolean m_blSetProp_Text_FixPich = false;			// Text Fix Pich
	private boolean m_blSetProp_ItalicAngle = false;	// ItalicAngle
	private boolean m_blSetProp_Val_ItalicAngle = false;	// Angle
	
	private boolean m_blSetProp_VirticalSpinWord = false;	//          Virtical word mode
	private boolean m_blSetProp_Prohibit_StartWord = false;	// Prohibit Start word
	private boolean m_blSetProp_Prohibit_EndWord = false;	// Prohibit end word

	/**
	 * Each m_blSetProp flag is set true only when setMode took the matching value from a
	 * recognised property value, never on a default or fallback path, so a false flag means the
	 * field still holds a default or fallback.
	 */
	private boolean m_blSetProp_Line_Pattan = false;			// Line Pattan
	private boolean m_blSetProp_Line_ArrowPattan = false;		// Line Arrow Pattan
	private boolean m_blSetProp_Line_Cap = false;				// Line Cap
	private boolean m_blSetProp_Rect_LinePattan = false;		// Rect Pattan
	private boolean m_blSetProp_Rect_Cap = false;				// Rect Cap
	private boolean m_blSetProp_Rect_FillPattan = false;		// Rect Pattan
	private boolean m_blSetProp_Rect_CornerRad = false;			// Rect Pattan
	private boolean m_blSetProp_Circle_LinePattan = false;		// Circle Pattan
	private boolean m_blSetProp_Image_NotImageFile = false;		// Image Not Image File
	private boolean m_blSetProp_Mode_ErrCode = false;			// ReturnCode Mode

	/**
	 * The system manager passed here is what getPPSysMgr later returns for error reporting inside
	 * setMode.
	 */
	public CPrintProModeData(CPPSysMgr ppsysmgr) {
		super(ppsysmgr);
	}

	/**
	 * Returns false for a null properties object after recording error 200020. The mode string is
	 * fixed to "custom", so control goes to the custom branch. That branch reads each key in its
	 * own try block, so a failure on one key never stops the keys after it.
	 */
	protected boolean setMode(CPPFPProperties prop) {
		if(prop == null){
			getPPSysMgr().getErrhandler().setErrContents( 200020 , new String[]{ getClass().getName() , "setMode"} );
			return false;
		}

//		モードのセット
		String szPrintProMode = null;
		// Because this value is assigned directly, the null check that follows always passes.
		szPrintProMode = (String) "custom";
		if( szPrintProMode == null ){
			return false;			
		}

		if( szPrintProMode.equals( "ppfp" ) == true ){		// PPFP
			setM_bMode_Text_EvenPos( (byte)1 );
			setM_bMode_Line_Pattan( (byte)1 );
			setM_bMode_Line_ArrowPattan( (byte)1 );
			setM_bMode_Rect_LinePattan( (byte)1 );
			setM_bMode_Rect_FillPattan( (byte)1 );
			setM_bMode_Circle_LinePattan( (byte)1 );
			setM_bMode_Image_NotImageFile( (byte)1 );
			return true;
		}
		else if( szPrintProMode.equals( "ppw" ) == true ){	// PPW
			setM_bMode_Text_EvenPos( (byte)1 );
			setM_bMode_Line_Pattan( (byte)2 );
			setM_bMode_Line_ArrowPattan( (byte)1 );
			setM_bMode_Rect_LinePattan( (byte)2 );
			setM_bMode_Rect_FillPattan( (byte)1 );
			setM_bMode_Circle_LinePattan( (byte)2 );
			setM_bMode_Image_NotImageFile( (byte)1 );
			return true;
		}
		else if( szPrintProMode.equals( "ppwu" ) == true ){	// PPW for Unix
			setM_bMode_Text_EvenPos( (byte)2 );
			setM_bMode_Line_Pattan( (byte)2 );
			setM_bMode_Line_ArrowPattan( (byte)1 );
			setM_bMode_Rect_LinePattan( (byte)2 );
			setM_bMode_Rect_FillPattan( (byte)1 );
			setM_bMode_Circle_LinePattan( (byte)2 );
			setM_bMode_Image_NotImageFile( (byte)1 );
			
			return true;
		}
		else if( szPrintProMode.equals( "custom" ) == true ){	// CUSTOM定義モード
			
			//----------------------------------------------------
			//	設定値の読み込み
			//----------------------------------------------------
			//------
			//	文字の配置調整モード[1/2]
			//------
			try{
				// Only "1" and "2" are accepted; any other value is ignored without a report, and
				// an exception is swallowed silently, unlike the later keys.
				String szTextEvenPosMode = prop.getKeyData("jp.co.jbat.pp.pdf.sys.textevenpos");
				if(szTextEvenPosMode != null){
					if(szTextEvenPosMode.equals("1")){
						setM_bMode_Text_EvenPos( (byte)1 );
						m_blSetProp_Text_EvenPos = true;
					}else if(szTextEvenPosMode.equals("2")){
						setM_bMode_Text_EvenPos( (byte)2 );
						m_blSetProp_Text_EvenPos = true;
					}
				}
			}catch(Exception e){
			}
			//------
			//	文字の間隔詰めモード[PPW(1)/PPFP(2)]
			//------
			String szTextJustification = null;
			try{
				// The byte order here is the reverse of the pattern keys: "ppw" maps to 1 and
				// "ppfp" maps to 2.
				szTextJustification = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.textjustpos");
				if(szTextJustification != null){
					if(szTextJustification.equals("ppw")){
						setM_bMode_Text_JustPos( (byte)1 );
						m_blSetProp_Text_JustPos = true;
					}else if(szTextJustification.equals("ppfp")){
						setM_bMode_Text_JustPos( (byte)2 );
						m_blSetProp_Text_JustPos = true;
					}
				}
			}catch(Exception e){
			}
			//------
			//	文字データの右トリムモード
			//------
			String szRTrimMode = null;
			try{
				// Both recognised values leave every field unchanged; only an unknown value
				// records 220011, and a read exception records 220010.
				szRTrimMode	= prop.getKeyData( "jp.co.jbat.pp.pdf.sys.chardatarrtrm" );
				if( szRTrimMode != null ){
					if( szRTrimMode.equals( "ppfp" ) == true ){
						//	ＰＰＦＰ共通形式のトリムを指示(未サポート)
					}
					else  if( szRTrimMode.equals( "ppw" ) == true ){
						//	ＰＰＷ形式のトリムを指示(未サポート)
					}
					else{
						//	キーワードの指定ミス
						getPPSysMgr().getErrhandler().setErrContents( 220011 , new String[]{ getClass().getName() , "setMode" , szRTrimMode } );
					}
				}
			}
			catch( Exception e ){
				//	キーワードの取得に失敗
				getPPSysMgr().getErrhandler().setErrContents( 220010 , e , new String[]{ getClass().getName() , "setMode" , szRTrimMode } );

			}
			//-------
			//	線の配置調整モード[PPFP(1)/PPW(2)]
			//-------
			String szLinePattanMode = null;
			try{
				// An unrecognised value records 220021 and leaves the mode as it was, while a read
				// exception records 220020 and resets the mode to 1.
				szLinePattanMode = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.linepattern" );
				if( szLinePattanMode != null ){
					if( szLinePattanMode.equals( "ppfp" ) == true ){
						//	ＰＰＦＰ共通形式による線パターン補正を指示
						setM_bMode_Line_Pattan( (byte)1 );
						m_blSetProp_Line_Pattan = true;

					}
					else  if( szLinePattanMode.equals( "ppw" ) == true ){
						//	ＰＰＷ形式による線パターン補正を指示
						setM_bMode_Line_Pattan( (byte)2 );
						m_blSetProp_Line_Pattan = true;
						
					}else{
						//	キーワードの指定ミス
						getPPSysMgr()
							.getErrhandler().setErrContents( 220021 , new String[]{ getClass().getName() , "setMode" , szLinePattanMode } );
					}
				}
			}
			catch( Exception e ){
				//	キーワードの取得に失敗
				getPPSysMgr().getErrhandler().setErrContents( 220020 , e , new String[]{ getClass().getName() , "setMode" , szLinePattanMode } );
				setM_bMode_Line_Pattan( (byte)1 );
				
			}
			// Runs outside any property check, so the arrow mode is 1 after every custom load.
			setM_bMode_Line_ArrowPattan((byte)1 );

			//-------
			//	四角の線の配置調整モード[PPFP(1)/PPW(2)]
			//-------
			String szRectLinePattern = null;
			try{
				// Same scheme as the line pattern: "ppfp" maps to 1 and "ppw" to 2; an unknown
				// value records 220031, and an exception records 220030 and resets the mode to 1.
				szRectLinePattern = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.rectlinepattern" );
				if( szRectLinePattern != null ){
					if( szRectLinePattern.equals( "ppfp" ) == true ){
						//	ＰＰＦＰ共通形式による線パターン補正を指示
						setM_bMode_Rect_LinePattan( (byte)1 );
						m_blSetProp_Rect_LinePattan = true;

					}else if( szRectLinePattern.equals( "ppw" ) == true ){
						//	ＰＰＷ形式による線パターン補正を指示
						setM_bMode_Rect_LinePattan( (byte)2 );
						m_blSetProp_Rect_LinePattan = true;

					}else{
						//	キーワードの指定ミス
						getPPSysMgr()
							.getErrhandler().setErrContents( 220031,
							new String[]{ getClass().getName() , "setMode", szRectLinePattern } );
					}
				}
			}catch( Exception e ){
				//	キーワードの取得に失敗
				getPPSysMgr().getErrhandler().setErrContents( 220030 , e , new String[]{ getClass().getName() , "setMode" , szRectLinePattern } );
				setM_bMode_Rect_LinePattan( (byte)1 );

			}


			//-------
			//	丸の線の配置調整モード[PPFP(1)/PPW(2)]
			//-------
			String szCircleLinePattern = null;
			try{
				// Mirrors the rectangle handling with error codes 220041 for an unknown value and
				// 220040 for a read exception.
				szCircleLinePattern = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.circlelinepattern" );
				if( szCircleLinePattern != null ){
					if( szCircleLinePattern.equals( "ppfp" ) == true ){
						//	ＰＰＦＰ共通形式による線パターン補正を指示
						setM_bMode_Circle_LinePattan( (byte)1 );
						m_blSetProp_Circle_LinePattan = true;

		
					}else if( szCircleLinePattern.equals( "ppw" ) == true ){
						//	ＰＰＷ形式による線パターン補正を指示
						setM_bMode_Circle_LinePattan( (byte)2 );
						m_blSetProp_Circle_LinePattan = true;

		
					}else{
						//	キーワードの指定ミス
						getPPSysMgr()
							.getErrhandler().setErrContents( 220041 , 
															new String[]{ getClass().getName() , 
																	      "setMode"				   , 
																	      szCircleLinePattern } );
					}
				}
			}catch( Exception e ){
				//	キーワードの取得に失敗
				getPPSysMgr().getErrhandler().setErrContents( 220040 				, 
															  e 					, 
															  new String[]{ getClass().getName() , 
																        "setMode" 			, 
														                szCircleLinePattern } );
				setM_bMode_Circle_LinePattan( (byte)1 );

			}
			//-------
			//	Return Codeのモード[PP2P(2)/PPFP(1)]
			//-------
			String szErrCodeMode = null;
			try{
				// An unknown value silently falls back to 1 and leaves m_blSetProp_Mode_ErrCode
				// false; only a read exception records 220200.
				szErrCodeMode = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.retcodemode" );
				if( szErrCodeMode != null ){
					if( szErrCodeMode.equals( "ppfp" ) == true ){
						setM_bMode_ErrCode( (byte)1 );
						m_blSetProp_Mode_ErrCode = true;

					}else if( szErrCodeMode.equals( "pp2p" ) == true ){
						setM_bMode_ErrCode( (byte)2 );
						m_blSetProp_Mode_ErrCode = true;

					}else{
						// Unlike the pattern keys, this path records no error code.
						setM_bMode_ErrCode( (byte)1 );
					}
				}
			}catch( Exception e ){
				getPPSysMgr().getErrhandler().setErrContents( 220200 , 
															  e 					, 
															  new String[]{ getClass().getName() , 
																        "setMode" 			, 
														                szErrCodeMode } );
				setM_bMode_ErrCode( (byte)1 );
			}
			//----- 斜体モード設定 ------->>>
			//-                                                      - 
			//-        キー名 jp.co.jbat.pp.pdf.sys.itlangmode
			//-    { invalid , valid , Nothing }
			//-
			//------------------------------------------------- <<<	
			String szItalicAngleMode = null;
			try{
				// "invalid" sets mode 1 and keeps the current angle, "valid" sets mode 2 and then
				// reads the angle, and any other value resets both the mode and the angle to their
				// defaults without a report.
				szItalicAngleMode = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.itlangmode" );
				if( szItalicAngleMode != null ){
					if( szItalicAngleMode.equals( "invalid" ) == true ){
						setM_bMode_ItalicAngle( (byte)1 );

					}else if( szItalicAngleMode.equals( "valid" ) == true ){
						setM_bMode_ItalicAngle( (byte)2 );
						try{
							// If the angle key is absent, Float.parseFloat(null) throws; so does
							// text such as "abc". Either way the catch records 220302 and turns
							// italics back off with 18.7f.
							String szItalicAngle = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.itlangmode.angle" );
							float fItalicAngle = Float.parseFloat(szItalicAngle);
							setM_fVal_ItalicAngle(fItalicAngle);
						}catch(Exception e ){
							getPPSysMgr().getErrhandler().setErrContents( 220302 , 
																		  e 					, 
																		  new String[]{ getClass().getName() , 
																	        "setMode" 			, 
																	        szItalicAngleMode } );
							setM_fVal_ItalicAngle(18.7f);
							setM_bMode_ItalicAngle( (byte)1 );
						}
					}else{
						setM_bMode_ItalicAngle( (byte)1 );
						setM_fVal_ItalicAngle(18.7f);
					}
				}
			}catch( Exception e ){
				getPPSysMgr().getErrhandler().setErrContents( 220300 , 
															  e 					, 
															  new String[]{ getClass().getName() , 
																        "setMode" 			, 
														         szItalicAngleMode } );
				setM_bMode_ItalicAngle( (byte)1 );
				setM_fVal_ItalicAngle(18.7f);
			}
			
			String szVirticalSpinWord = null;
			try{
				// A null value leaves the current array in place; only a read exception empties
				// it.
				szVirticalSpinWord = prop.getKeyData( "jp.co.jbat.pp.pdf.virtical.word" );
				if( szVirticalSpinWord != null ){
					setM_cVal_VirticalSpinWord( szVirticalSpinWord.toCharArray() );
				}
			}catch( Exception e ){
				getPPSysMgr().getErrhandler().setErrContents( 220310 , 
															  e 					, 
															  new String[]{ getClass().getName() , 
																        "setMode" 			, 
														        szVirticalSpinWord } );
				setM_cVal_VirticalSpinWord( new char[0] );
			}

			String szProhibitStartWord = null;
			String szProhibitEndWord = null;
			try{
				// Both keys are read before either setter runs, so a failure on either read resets
				// both arrays to their defaults. The error arguments carry only the start word.
				szProhibitStartWord = prop.getKeyData( "jp.co.jbat.pp.pdf.prohibit.startword" );
				szProhibitEndWord = prop.getKeyData( "jp.co.jbat.pp.pdf.prohibit.endword" );
				// The String overloads ignore null, so a missing key keeps the current array
				// instead of clearing it.
				setM_cProhibit_StartWord( szProhibitStartWord );
				setM_cProhibit_EndWord( szProhibitEndWord );
			}catch( Exception e ){
				getPPSysMgr().getErrhandler().setErrContents( 220315 , 
															  e 					, 
															  new String[]{ getClass().getName() , 
																        "setMode" 			, 
														        szProhibitStartWord } );
				setM_cProhibit_StartWord( cDEFAULT_PROHIBITSTARTWORD );
				setM_cProhibit_EndWord( cDEFAULT_PROHIBITENDWORD );
			}
			//----- メモリ使用量モード設定 ------->>>
			//-                                                      - 
			//-        キー名 jp.co.jbat.pp.pdf.sys.memory.mode
			//-      0) Default
			//-      1) UseMaxMem
			//-
			//------------------------------------------------- <<<	
			String szMemoryMode = null;
			try{
				szMemoryMode = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.memory.mode" );
				if( szMemoryMode != null ){
					// For example, "2" parses but fails the 0-or-1 test and is rethrown, and "abc"
					// throws NumberFormatException; both reach the catch, which records 220320 and
					// stores 1.
					int iMemoryMode = Integer.parseInt(szMemoryMode);
					// The non-short-circuit | evaluates both comparisons; the result is the same
					// as ||.
					if(	!( (iMemoryMode	== 	0) |
						   (iMemoryMode	==	1) ) )
					{	
						throw new Exception();
					}
					setM_iMemoryMode( iMemoryMode );
				}
			}catch( Exception e ){
				getPPSysMgr().getErrhandler().setErrContents( 220320 , 
															  e 					, 
															  new String[]{ getClass().getName() , 
																        "setMode" 			, 
														        szMemoryMode } );
				setM_iMemoryMode( 1 );
			}
			//----- PDFFlush回数設定 ------->>>
			//-                                                      - 
			//-        キー名 jp.co.jbat.pp.pdf.sys.memory.pdfflush
			//-      PDFFlush回数
			//-
			//------------------------------------------------- <<<	
			String szMemoryPDFFlush = null;
			try{
				szMemoryPDFFlush = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.memory.pdfflush" );
				if( szMemoryPDFFlush != null ){
					// For example, "25" stores 25, while "x" throws, records 220325 and restores
					// 10.
					int iMemoryPDFFlush = Integer.parseInt(szMemoryPDFFlush);
					setM_iPDFFlush( iMemoryPDFFlush );
				}
			}catch( Exception e ){
				getPPSysMgr().getErrhandler().setErrContents( 220325 , 
															  e 					, 
															  new String[]{ getClass().getName() , 
																        "setMode" 			, 
														        szMemoryPDFFlush } );
				setM_iPDFFlush( 10 );
			}
			//----- バックスラッシュを円マーク"￥"に変換 ------->>>
			//-                                                      - 
			//-        キー名 jp.co.jbat.pp.pdf.sys.textbksl.mode
			//-    { 0 , 1 }
			//-
			//------------------------------------------------- <<<	
			String szChgBakSlToEnmark = null;
			try{
				szChgBakSlToEnmark = prop.getKeyData( "jp.co.jbat.pp.pdf.sys.textbksl.mode" );
				if( szChgBakSlToEnmark != null ){
					int iChgBakSlToEnmarkMode = Integer.parseInt(szChgBakSlToEnmark);
					// For example, "5" parses but matches neither case, so it records 220331 and
					// sets true; a non-numeric value records 220330 and also sets true.
					switch( iChgBakSlToEnmarkMode ){
					case 0:
						setM_blChgBksToEn(false);
						break;
					case 1:
						setM_blChgBksToEn(true);
						break;
					default:
						getPPSysMgr().getErrhandler().setErrContents( 220331 , 
																	  new String[]{ getClass().getName() , 
																				"setMode" 			, 
																		szChgBakSlToEnmark } );
						setM_blChgBksToEn(true);
					}
				}
			}catch( Exception e ){
				getPPSysMgr().getErrhandler().setErrContents( 220330 , 
															  e 					, 
															  new String[]{ getClass().getName() , 
																        "setMode" 			, 
														        szChgBakSlToEnmark } );
				setM_blChgBksToEn(true);
			}

			// Returns true even if individual keys failed; those failures appear only as recorded
			// error codes and fallback values.
			return true;
		}

		// Reached only when the mode string matches none of the four names.
		return false;
	}

	public byte getM_bMode_Text_JustPos() {
		return m_bMode_Text_JustPos; 
	}
	public void setM_bMode_Text_JustPos(byte m_bMode_Text_JustPos) {
		this.m_bMode_Text_JustPos = m_bMode_Text_JustPos; 
	}
	public byte getM_bMode_Text_EvenPos() {
		return m_bMode_Text_EvenPos; 
	}
	public void setM_bMode_Text_EvenPos(byte mBModeTextEvenPos) {
		m_bMode_Text_EvenPos = mBModeTextEvenPos;
	}
	public byte getM_bMode_Line_Cap() {
		return m_bMode_Line_Cap; 
	}
	public void setM_bMode_Line_Cap(byte mBModeLineCap) {
		m_bMode_Line_Cap = mBModeLineCap;
	}
	public byte getM_bMode_Line_Pattan() {
		return m_bMode_Line_Pattan; 
	}
	public void setM_bMode_Line_Pattan(byte mBModeLinePattan) {
		m_bMode_Line_Pattan = mBModeLinePattan;
	}
	public byte getM_bMode_Line_ArrowPattan() {
		return m_bMode_Line_ArrowPattan; 
	}
	public void setM_bMode_Line_ArrowPattan(byte mBModeLineArrowPattan) {
		m_bMode_Line_ArrowPattan = mBModeLineArrowPattan;
	}
	public byte getM_bMode_Rect_FillPattan() {
		return m_bMode_Rect_FillPattan;
	}
	/**
	 * The parameter is stored unchecked; setMode itself never calls this setter.
	 */
	public void setM_bMode_Rect_FillPattan(byte mBModeRectFittPattan) {
		m_bMode_Rect_FillPattan = mBModeRectFittPattan;
	}
	public byte getM_bMode_Rect_LinePattan() {
		return m_bMode_Rect_LinePattan; 
	}
	public void setM_bMode_Rect_LinePattan(byte mBModeRectPattan) {
		m_bMode_Rect_LinePattan = mBModeRectPattan;
	}
	public byte getM_bMode_Rect_Cap() {
		return m_bMode_Rect_Cap;
	}
	public void setM_bMode_Rect_Cap(byte mBModeRectCap) {
		m_bMode_Rect_Cap = mBModeRectCap;
	}
	public byte getM_bMode_Rect_CornerRad() {
		return m_bMode_Rect_CornerRad; 
	}
	public void setM_bMode_Rect_CornerRad(byte mBModeRectCornerRad) {
		m_bMode_Rect_CornerRad = mBModeRectCornerRad;
	}
	public byte getM_bMode_Circle_LinePattan() {
		return m_bMode_Circle_LinePattan; 
	}
	public void setM_bMode_Circle_LinePattan(byte mBModeCircleLinePattan) {
		m_bMode_Circle_LinePattan = mBModeCircleLinePattan;
	}
	public byte getM_bMode_Image_NotImageFile() {
		return m_bMode_Image_NotImageFile; 
	}
	public void setM_bMode_Image_NotImageFile(byte mBModeImageNotImageFile) {
		m_bMode_Image_NotImageFile = mBModeImageNotImageFile;
	}
	public byte getM_bMode_Text_FixPich() {
		return m_bMode_Text_FixPich;
	}
	public void setM_bMode_Text_FixPich(byte mode_Text_FixPich) {
		m_bMode_Text_FixPich = mode_Text_FixPich;
	}
	public byte getM_bMode_ErrCode() {
		return m_bMode_ErrCode;
	}
	public void setM_bMode_ErrCode(byte m_bMode_ErrCode) {
		this.m_bMode_ErrCode = m_bMode_ErrCode;
	}
	public byte getM_bMode_ItalicAngle() {
		return m_bMode_ItalicAngle;
	}
	public void setM_bMode_ItalicAngle(byte m_bMode_ItalicAngle) {
		this.m_bMode_ItalicAngle = m_bMode_ItalicAngle;
	}
	public float getM_fVal_ItalicAngle() {
		return m_fVal_ItalicAngle;
	}
	public void setM_fVal_ItalicAngle(float m_fVal_ItalicAngle) {
		this.m_fVal_ItalicAngle = m_fVal_ItalicAngle;
	}
	/**
	 * Returns the field's own array, so any change a caller makes to its elements changes this
	 * object's setting.
	 */
	public char[] getM_cVal_VirticalSpinWord() {
		return m_cVal_VirticalSpinWord;
	}
	/**
	 * Stores the reference as given, including null; the empty-array default is not enforced here.
	 */
	public void setM_cVal_VirticalSpinWord(char[] m_cVal_VirticalSpinWord) {
		this.m_cVal_VirticalSpinWord = m_cVal_VirticalSpinWord;
	}
	public char[] getM_cProhibit_StartWord() {
		return m_cProhibit_StartWord;
	}
	/**
	 * Unlike the String overload below, this one also stores null as given.
	 */
	public void setM_cProhibit_StartWord(char[] prohibit_StartWord) {
		m_cProhibit_StartWord = prohibit_StartWord;
	}
	/**
	 * Converts with toCharArray and does nothing on null, which is why setMode can pass an absent
	 * key straight through.
	 */
	public void setM_cProhibit_StartWord(String szProhibit_StartWord) {
		if (szProhibit_StartWord != null) {
			this.m_cProhibit_StartWord = szProhibit_StartWord.toCharArray();
		}
	}
	public char[] getM_cProhibit_EndWord() {
		return m_cProhibit_EndWord;
	}
	public void setM_cProhibit_EndWord(char[] prohibit_EndWord) {
		m_cProhibit_EndWord = prohibit_EndWord;
	}
	/**
	 * A null string keeps the current end-word array.
	 */
	public void setM_cProhibit_EndWord(String szProhibit_EndWord) {
		if (szProhibit_EndWord != null) {
			this.m_cProhibit_EndWord = szProhibit_EndWord.toCharArray();
		}
	}
	public int getM_iMemoryMode() {
		return m_iMemoryMode;
	}
	/**
	 * setMode only calls this with 0 or 1, but the setter itself accepts any int.
	 */
	public void setM_iMemoryMode(int memoryMode) {
		m_iMemoryMode = memoryMode;
	}
	public int getM_iPDFFlush() {
		return m_iPDFFlush;
	}
	/**
	 * No range check is applied, so zero and negative counts are stored as given.
	 */
	public void setM_iPDFFlush(int m_iPDFFlush) {
		this.m_iPDFFlush = m_iPDFFlush;
	}
	public boolean getM_blChgBksToEn() {
		return m_blChgBksToEn;
	}
	/**
	 * A true value is the default and the fallback for every unrecognised or failed textbksl.mode
	 * read in setMode.
	 */
	public void setM_blChgBksToEn(boolean m_blChgBksToEn) {
		this.m_blChgBksToEn = m_blChgBksToEn;
	}
}
