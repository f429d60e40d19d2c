/*
 * Turns one vertical-writing text box into positioned per-character records and line segments for
 * output through iText. TextActionOfOneLineV and TextActionOfMultiLineV choose a TextPos*ProcessV
 * method by alignment code. Each of those methods appends one line's characters to WordDatas as
 * CTextDataOfOneWord2 entries, lets comitFontSize shrink the shared fonts to fit, gives every
 * entry a baseline point for the box's rotation angle, and then appends underline and strike-out
 * segments. initProcessData must run before each line so the per-line counters describe only that
 * line. The fonts and outSetData are the same objects the CCreateiTextTextData2 passed to the
 * constructor holds, so spacing, size and ascent changes made here are visible there.
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import com.lowagie.text.Font;

import java.util.ArrayList;

import jp.co.dalvalio.pp.pdf.lib.CSuperText;

/**
 * フォントを指定しているテキストデータを元にテクスト出力データを作成するクラス(縦書き用)
 */
public class CCreateiTextTextDataOfVFont extends CSuperText {

	/**
	 * Same Font instance the constructor's argument holds. It measures and draws ordinary
	 * characters, and setFontSize resizes it in place, so a shrink made for one line also changes
	 * the size that later lines and the owning object see.
	 */
	protected Font font;					// 現在のフォント
	/**
	 * Read here only by calcFugoCharWideProportion, which measures '-' and the replacement symbol
	 * with it; setFontSize resizes it together with the other two fonts.
	 */
	protected Font calcFont;				// 計算用現在のフォント
	/**
	 * Font for characters that calcProc.chackGaiji accepts. When it is null,
	 * decomposingTextDataToWordV takes the two decomposers that do not test for gaiji at all.
	 */
	protected Font EUDCFont;				// 現在の外字フォント
	/**
	 * Shared helper from the constructor's argument: it splits text into lines, returns per-line
	 * start points, measures width, height and byte count of characters, supplies italic slants,
	 * and computes the box offsets the positioning methods add.
	 */
	private CCalciTextTextData2 calcProc = null;	// 計算処理クラス
	/**
	 * Settings of the box being output: text, box size, angle, alignment codes, spacing, font
	 * size, ascent and line flags. Several methods write to it. The even, just and pitch
	 * alignments set the character space to 0.0, and comitFontSize rewrites spacing, font size and
	 * ascent, so these values carry over to every later line.
	 */
	private CPDFLibUseDataOfText outSetData = null;	// 出力テキストデータ
	/**
	 * Running advance length of the current line. setWordDataV adds each entry's height when it is
	 * multi-byte and its width otherwise. The TextPos methods multiply it by dScale, the even and
	 * pitch walks replace it with the span from the first glyph to the last, and the just walk
	 * sets it to the box width. Underline and strike-out lengths come from the final value.
	 */
	private double dFixedTextDataWidth = 0.0;	// 文字配分前のテキストデータのX軸に対する横幅
	/**
	 * Shrink factor from comitFontSize, 1.0 when the line fits. Entries in WordDatas were measured
	 * before any shrink, so getTextDataOfOneWordFromWordDatas multiplies their sizes by this value
	 * when they are read. The TextPos methods multiply the line width and line height by it too.
	 */
	private double dScale = 1.0;				// テキスト全体の大きさを変更する際の倍率
	/**
	 * Start point {x, y} of the current line's baseline. The positioning methods write it and
	 * setUnderOutLineH and setStrikeOutLine read it afterwards, so the lines must be built after
	 * positioning. The even and pitch walks move it onto the first glyph.
	 */
	private double dSPosOfFontBLine[] = {0.0 , 0.0};	// フォントのベースラインの開始位置
	/**
	 * Sum of calcProc.getWordByte over the line's entries. The byte-based pitch mode compares it
	 * with the pitch count and uses it to find the number of leading empty slots.
	 */
	private int idFixedTextDataByte = 0;		// 文字配分前のテキストデータのバイト数
	/**
	 * Index in WordDatas of the current line's first entry. Together with iWordDatasRegedLength it
	 * bounds the line's slice, and every positioning loop runs from this index up to this index
	 * plus that count.
	 */
	private int iWordDatasStartIndex = 0;		// 今回処理する行の先頭文字のWordDatas内インデックス
	/**
	 * Number of entries setWordDataV has appended for the current line. A replacement symbol made
	 * of several characters adds one per character, so this can differ from the length of the
	 * source text.
	 */
	private int iWordDatasRegedLength = 0;		// 今回処理する行でWordDatasに登録した文字数
	private double dWordAndSpaceWidth = 0.0;	// 一文字と追加設定された文字空白のX軸に対する横幅

	/**
	 * Every CTextDataOfOneWord2 built by this object, in output order. Nothing here removes
	 * entries, so lines already positioned keep their entries and positions, and each new line is
	 * appended after them.
	 */
	protected ArrayList WordDatas = new ArrayList();// 一文字ずつの文字データ
	/**
	 * One CCreateiTextLineData segment per line whose underline flag is 1, in line order.
	 */
	protected ArrayList underLine = new ArrayList();		// 下線
	/**
	 * One CCreateiTextLineData segment per line whose strike-out flag is 1, in line order.
	 */
	protected ArrayList strikeOutLine = new ArrayList();	// 取消線

	/**
	 * コンストラクタ。<BR>
	 * @param creText テキストデータクラス
	 */
	public CCreateiTextTextDataOfVFont( CCreateiTextTextData2 creText ) {
		// Hands 1 and the argument's system manager to CSuperText, then copies the argument's
		// references. The Font objects, calcProc and outSetData are therefore shared, not
		// duplicated: setFontSize and the outSetData setters here act on the objects the argument
		// also holds.
		super( 1 , creText.getPPSysMgr() );
		this.font = creText.font;
		this.calcFont = creText.calcFont;
		this.EUDCFont = creText.EUDCFont;
		this.calcProc = creText.calcProc;
		this.outSetData = creText.outSetData;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理の振り分け処理(１行タイプ)
	 * @return true:成功　false:失敗
	 */
	protected boolean TextActionOfOneLineV(){
		// Single-line dispatch. The whole text of outSetData becomes one line whose start is the
		// box's upper-left corner and whose thickness is the box height. Codes 0 to 4 and 10 to 12
		// each pick one placement. Every TextPos method here ends with return true, so every
		// listed code reports success.
		switch( outSetData.getM_bCharAlignment() ){
			case 0://左寄せ
				return TextPosLeftProcessV( outSetData.getM_szTextData() , outSetData.getM_dTextBoxLUPosX() , outSetData.getM_dTextBoxLUPosY() , outSetData.getm_dBoxHight() );
			case 1://センタリング
				return TextPosCenterProcessV( outSetData.getM_szTextData() , outSetData.getM_dTextBoxLUPosX() , outSetData.getM_dTextBoxLUPosY() , outSetData.getm_dBoxHight() );
			case 2://右寄せ
				return TextPosRightProcessV( outSetData.getM_szTextData() , outSetData.getM_dTextBoxLUPosX() , outSetData.getM_dTextBoxLUPosY() , outSetData.getm_dBoxHight() );
			case 3://均等配分
				return TextPosEvenProcessV( outSetData.getM_szTextData() , outSetData.getM_dTextBoxLUPosX() , outSetData.getM_dTextBoxLUPosY() , outSetData.getm_dBoxHight() );
			case 4://ジャスト配分
				return TextPosJustProcessV( outSetData.getM_szTextData() , outSetData.getM_dTextBoxLUPosX() , outSetData.getM_dTextBoxLUPosY() , outSetData.getm_dBoxHight() );
			case 10://左寄せ(固定ピッチ配分)
				return TextPosPitchLeftProcessV( outSetData.getM_szTextData() , outSetData.getM_dTextBoxLUPosX() , outSetData.getM_dTextBoxLUPosY() , outSetData.getm_dBoxHight() );
			case 11://センタリング(固定ピッチ配分)
				return TextPosPitchCenterProcessV( outSetData.getM_szTextData() , outSetData.getM_dTextBoxLUPosX() , outSetData.getM_dTextBoxLUPosY() , outSetData.getm_dBoxHight() );
			case 12://右寄せ(固定ピッチ配分)
				return TextPosPitchRightProcessV( outSetData.getM_szTextData() , outSetData.getM_dTextBoxLUPosX() , outSetData.getM_dTextBoxLUPosY() , outSetData.getm_dBoxHight() );
		}
		// Alignment codes outside the listed set fall through to here and report success with
		// nothing registered in WordDatas.
		return true;
	}

	/**
	 * 縦書きタイプのテクストデータを元に出力するテクストデータを作成する処理の振り分け処理(複数行タイプ)
	 * @return true:成功　false:失敗
	 */
	protected boolean TextActionOfMultiLineV() {
		// Multi-line path: split the text into lines fitting the box width, ask calcProc for one
		// start point per line, then lay out each line with the shared alignment. Only a failure
		// while splitting makes this return false.
		String[] szOutputTextData = null;		//出力用テキストデータ
		double[][] dPoss = null;
		try{
			// テキストを行ごとに分割
			szOutputTextData = calcProc.divisionSentences( outSetData , font, outSetData.getm_dBoxWidth());
		}catch(Exception ex){
			// Any exception from divisionSentences ends the whole box with false; no entry has
			// been added to WordDatas at that point.
			return false;
		}
		// A null or empty split result becomes one line holding a single space, so the loops below
		// still run once and the positioning code, which reads the line's first entry, has an
		// entry to read.
		if( szOutputTextData == null || szOutputTextData.length <= 0 ) {
			szOutputTextData = new String[]{" "};// 分割結果が無い場合は空白一行を出力する
		}
		//出力用テキストデータの出力位置を計算
		dPoss = calcProc.calcMultiLinePos( szOutputTextData.length
				, outSetData.getM_bMultiLineAlignment()		// 複数行テクストのアライメント
				, outSetData.getM_iAngle()						// 回転角度
				, outSetData.getM_dTextBoxLUPosX()			// テキストボックスのX位置
				, outSetData.getM_dTextBoxLUPosY()			// テキストボックスのY位置
				, outSetData.getm_dBoxHight()				// テキストボックスの縦幅
				, outSetData.getm_dBoxWidth()				// テキストボックスの横幅
				, outSetData.getm_dLineSpace()				// 行間隔
				, font.getSize());							// フォントサイズ

		// Each case repeats one loop: reset the per-line counters, pass the line through
		// calcProc.delEnNEnR, and position it at dPoss[wCnt], read as {x, y}. Because
		// initProcessData has just set dScale to 1.0, the thickness passed is the current font
		// size. The results of the TextPos calls are not checked, and every listed case returns
		// true.
		switch( outSetData.getM_bCharAlignment() ){
			case 0://左寄せ
				for( int wCnt = 0 ; wCnt < szOutputTextData.length ; wCnt++ ) {
					// initProcessData must run before the line's characters are added, because it
					// records WordDatas.size() as the start of the new slice; calling it
					// afterwards would point the slice past the line's entries.
					initProcessData();
					szOutputTextData[wCnt] = calcProc.delEnNEnR( szOutputTextData[wCnt] );
					TextPosLeftProcessV( szOutputTextData[wCnt] , dPoss[wCnt][0] , dPoss[wCnt][1] , font.getSize()*dScale);
				}
				return true;
			case 1://センタリング
				for( int wCnt = 0 ; wCnt < szOutputTextData.length ; wCnt++ ) {
					initProcessData();
					szOutputTextData[wCnt] = calcProc.delEnNEnR( szOutputTextData[wCnt] );
					TextPosCenterProcessV( szOutputTextData[wCnt] , dPoss[wCnt][0] , dPoss[wCnt][1] , font.getSize()*dScale);
				}
				return true;
			case 2://右寄せ
				for( int wCnt = 0 ; wCnt < szOutputTextData.length ; wCnt++ ) {
					initProcessData();
					szOutputTextData[wCnt] = calcProc.delEnNEnR( szOutputTextData[wCnt] );
					TextPosRightProcessV( szOutputTextData[wCnt] , dPoss[wCnt][0] , dPoss[wCnt][1] , font.getSize()*dScale);
				}
				return true;
			case 3://均等配分
				for( int wCnt = 0 ; wCnt < szOutputTextData.length ; wCnt++ ) {
					initProcessData();
					szOutputTextData[wCnt] = calcProc.delEnNEnR( szOutputTextData[wCnt] );
					TextPosEvenProcessV( szOutputTextData[wCnt] , dPoss[wCnt][0] , dPoss[wCnt][1] , font.getSize()*dScale);
				}
				return true;
			case 4://ジャスト配分
				for( int wCnt = 0 ; wCnt < szOutputTextData.length ; wCnt++ ) {
					initProcessData();
					szOutputTextData[wCnt] = calcProc.delEnNEnR( szOutputTextData[wCnt] );
					TextPosJustProcessV( szOutputTextData[wCnt] , dPoss[wCnt][0] , dPoss[wCnt][1] , font.getSize()*dScale);
				}
				return true;
			case 10://左寄せ(固定ピッチ配分)
				for( int wCnt = 0 ; wCnt < szOutputTextData.length ; wCnt++ ) {
					initProcessData();
					szOutputTextData[wCnt] = calcProc.delEnNEnR( szOutputTextData[wCnt] );
					TextPosPitchLeftProcessV( szOutputTextData[wCnt] , dPoss[wCnt][0] , dPoss[wCnt][1] , font.getSize()*dScale);
				}
				return true;
			case 11://センタリング(固定ピッチ配分)
				for( int wCnt = 0 ; wCnt < szOutputTextData.length ; wCnt++ ) {
					initProcessData();
					szOutputTextData[wCnt] = calcProc.delEnNEnR( szOutputTextData[wCnt] );
					TextPosPitchCenterProcessV( szOutputTextData[wCnt] , dPoss[wCnt][0] , dPoss[wCnt][1] , font.getSize()*dScale);
				}
				return true;
			case 12://右寄せ(固定ピッチ配分)
				for( int wCnt = 0 ; wCnt < szOutputTextData.length ; wCnt++ ) {
					initProcessData();
					szOutputTextData[wCnt] = calcProc.delEnNEnR( szOutputTextData[wCnt] );
					TextPosPitchRightProcessV( szOutputTextData[wCnt] , dPoss[wCnt][0] , dPoss[wCnt][1] , font.getSize()*dScale);
				}
				return true;
		}
		// Codes outside the listed set skip every line and still report success.
		return true;
	}

	/**
	 * 1行分の処理に必要な数値を初期化するメソッド<BR>
	 */
	private void initProcessData(){
		// 処理に使用する数値を初期化
		iWordDatasStartIndex = WordDatas.size();
		// WordDatas is never cleared, so each line is the slice of entries starting at
		// iWordDatasStartIndex (the list size before this line was decomposed) and running for
		// iWordDatasRegedLength entries. dScale is reset here, because a shrink made by
		// comitFontSize on one line has already resized the shared fonts used by later lines.
		dScale = 1.0;
		iWordDatasRegedLength = 0;
		// Width and byte totals are zeroed because setWordDataV only adds to them; without this, a
		// line would be measured as if it still held the previous line's characters.
		dFixedTextDataWidth = 0.0;
		idFixedTextDataByte = 0;
		dWordAndSpaceWidth = 0.0;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理(左寄せ)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosXOfTextBox テキストデータの親ボックスの始点X座標
	 * @param dSPosYOfTextBox テキストデータの親ボックスの始点Y座標
	 * @param dBoxHight テキストデータの親ボックスの縦幅
	 * @return true:成功　false:失敗
	 */
	private boolean TextPosLeftProcessV( String szTextData , double dSPosXOfTextBox , double dSPosYOfTextBox , double dBoxHight ) {
		// 指定されたテキストデータを一文字ずつWordDatasの中に入れる
		decomposingTextDataToWordV( szTextData );
		// 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを変更する
		comitFontSize( szTextData );
		// スケールが変更されていた場合その値で倍にする
		dFixedTextDataWidth = dFixedTextDataWidth * dScale;
		// The steps above run in a fixed order: decomposition builds dFixedTextDataWidth,
		// comitFontSize may derive dScale from it, and both scaled values must exist before
		// positioning. Scaling the line height keeps the line thickness in step with the shrunken
		// font; example: height 20 and dScale 0.8 give 16.
		dBoxHight = dBoxHight *dScale;
		// 一文字ずつのX,Y軸座標をセットする
		setWordPositionOfLeftV( dSPosXOfTextBox , dSPosYOfTextBox , dBoxHight );

		// 下線・取消線の設定
		if( outSetData.getM_bUnderLine() == 1 ){
			// Line length is the scaled advance plus one character space between each pair of
			// source characters; example: width 60, space 2 and five characters give 60 + 2 * 4 =
			// 68. The space is read after comitFontSize, which may already have set it to zero.
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setUnderOutLineH(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		// Strike-out uses the same length and the same start point in dSPosOfFontBLine, which the
		// positioning step has just written for this line.
		if( outSetData.getM_bStrikeOut() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setStrikeOutLine(dSPosOfFontBLine , dLineLength , dBoxHight );
		}

		return true;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理(センタリング)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosXOfTextBox テキストデータの親ボックスの始点X座標
	 * @param dSPosYOfTextBox テキストデータの親ボックスの始点Y座標
	 * @param dBoxHight テキストデータの親ボックスの縦幅
	 * @return true:成功　false:失敗
	 */
	private boolean TextPosCenterProcessV( String szTextData , double dSPosXOfTextBox , double dSPosYOfTextBox , double dBoxHight ) {
		// 指定されたテキストデータを一文字ずつWordDatasの中に入れる
		decomposingTextDataToWordV( szTextData );
		// 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを変更する
		comitFontSize( szTextData );
		// スケールが変更されていた場合その値で倍にする
		dFixedTextDataWidth = dFixedTextDataWidth * dScale;
		// Same sequence as the left placement; only the positioning call differs, and it also
		// receives the text so calcProc can derive the centring offset from the scaled width and
		// the spacing.
		dBoxHight = dBoxHight *dScale;
		// 一文字ずつのX,Y軸座標をセットする
		setWordPositionOfCenterV( szTextData , dSPosXOfTextBox , dSPosYOfTextBox , dBoxHight );

		// 下線・取消線の設定
		if( outSetData.getM_bUnderLine() == 1 ){
			// Character space is not cleared for centring, so a space kept by comitFontSize still
			// lengthens the line here.
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setUnderOutLineH(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		if( outSetData.getM_bStrikeOut() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setStrikeOutLine(dSPosOfFontBLine , dLineLength , dBoxHight );
		}

		return true;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理(右寄せ)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosXOfTextBox テキストデータの親ボックスの始点X座標
	 * @param dSPosYOfTextBox テキストデータの親ボックスの始点Y座標
	 * @param dBoxHight テキストデータの親ボックスの縦幅
	 * @return true:成功　false:失敗
	 */
	private boolean TextPosRightProcessV( String szTextData , double dSPosXOfTextBox , double dSPosYOfTextBox , double dBoxHight ) {
		// 指定されたテキストデータを一文字ずつWordDatasの中に入れる
		decomposingTextDataToWordV( szTextData );
		// 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを変更する
		comitFontSize( szTextData );
		// スケールが変更されていた場合その値で倍にする
		dFixedTextDataWidth = dFixedTextDataWidth * dScale;
		// Same sequence as the centring placement, with calcProc supplying a right-alignment
		// offset inside the positioning call.
		dBoxHight = dBoxHight *dScale;
		// 一文字ずつのX,Y軸座標をセットする
		setWordPositionOfRightV( szTextData , dSPosXOfTextBox , dSPosYOfTextBox , dBoxHight );

		// 下線・取消線の設定
		if( outSetData.getM_bUnderLine() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setUnderOutLineH(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		if( outSetData.getM_bStrikeOut() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setStrikeOutLine(dSPosOfFontBLine , dLineLength , dBoxHight );
		}

		return true;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理(均等配分)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosXOfTextBox テキストデータの親ボックスの始点X座標
	 * @param dSPosYOfTextBox テキストデータの親ボックスの始点Y座標
	 * @param dBoxHight テキストデータの親ボックスの縦幅
	 * @return true:成功　false:失敗
	 */
	private boolean TextPosEvenProcessV( String szTextData , double dSPosXOfTextBox , double dSPosYOfTextBox , double dBoxHight ) {
		// 文字間スペースを使わない
		outSetData.setm_dCharSpace(0.0);
		// 指定されたテキストデータを一文字ずつWordDatasの中に入れる
		decomposingTextDataToWordV( szTextData );
		// 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを変更する
		comitFontSize( szTextData );
		// スケールが変更されていた場合その値で倍にする
		dFixedTextDataWidth = dFixedTextDataWidth * dScale;
		// Character space was set to zero on the shared outSetData before decomposition, so
		// comitFontSize fits the bare character widths and the setting stays zero for later lines.
		// setWordPositionOfEvenV then replaces dFixedTextDataWidth with the distributed span.
		dBoxHight = dBoxHight *dScale;
		// 一文字ずつのX,Y軸座標をセットする
		setWordPositionOfEvenV( szTextData , dSPosXOfTextBox , dSPosYOfTextBox , dBoxHight );

		// 下線・取消線の設定
		if( outSetData.getM_bUnderLine() == 1 ){
			// With the space at zero, the line length is just the span left by the even walk,
			// which runs from the first glyph's start to the last glyph's end.
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setUnderOutLineH(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		if( outSetData.getM_bStrikeOut() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setStrikeOutLine(dSPosOfFontBLine , dLineLength , dBoxHight );
		}

		return true;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理(ジャスト配分)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosXOfTextBox テキストデータの親ボックスの始点X座標
	 * @param dSPosYOfTextBox テキストデータの親ボックスの始点Y座標
	 * @param dBoxHight テキストデータの親ボックスの縦幅
	 * @return true:成功　false:失敗
	 */
	private boolean TextPosJustProcessV( String szTextData , double dSPosXOfTextBox , double dSPosYOfTextBox , double dBoxHight ) {
		// 文字間スペースを使わない
		outSetData.setm_dCharSpace(0.0);
		// 指定されたテキストデータを一文字ずつWordDatasの中に入れる
		decomposingTextDataToWordV( szTextData );
		// 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを変更する
		comitFontSize( szTextData );
		// スケールが変更されていた場合その値で倍にする
		dFixedTextDataWidth = dFixedTextDataWidth * dScale;
		// As with even distribution the space is zero; after positioning dFixedTextDataWidth
		// equals the box width from outSetData, so underline and strike-out run the full box
		// width.
		dBoxHight = dBoxHight *dScale;
		// 一文字ずつのX,Y軸座標をセットする
		setWordPositionOfJustV( szTextData , dSPosXOfTextBox , dSPosYOfTextBox , dBoxHight );

		// 下線・取消線の設定
		if( outSetData.getM_bUnderLine() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setUnderOutLineH(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		if( outSetData.getM_bStrikeOut() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setStrikeOutLine(dSPosOfFontBLine , dLineLength , dBoxHight );
		}

		return true;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理(左寄せ：固定ピッチ配分)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosXOfTextBox テキストデータの親ボックスの始点X座標
	 * @param dSPosYOfTextBox テキストデータの親ボックスの始点Y座標
	 * @param dBoxHight テキストデータの親ボックスの縦幅
	 * @return true:成功　false:失敗
	 */
	private boolean TextPosPitchLeftProcessV( String szTextData , double dSPosXOfTextBox , double dSPosYOfTextBox , double dBoxHight ) {
		// 文字間スペースを使わない
		outSetData.setm_dCharSpace(0.0);
		// 指定されたテキストデータを一文字ずつWordDatasの中に入れる
		decomposingTextDataToWordV( szTextData );
		// 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを変更する
		comitFontSize( szTextData );
		// スケールが変更されていた場合その値で倍にする
		dFixedTextDataWidth = dFixedTextDataWidth * dScale;
		// Pitch placements also zero the space. When the line fits the pitch count, the
		// positioning step overwrites dFixedTextDataWidth with the span from the first glyph's
		// start to the last glyph's end, so the lines below cover only occupied slots.
		dBoxHight = dBoxHight *dScale;
		// 一文字ずつのX,Y軸座標をセットする
		setWordPositionOfPitchLeftV( szTextData , dSPosXOfTextBox , dSPosYOfTextBox , dBoxHight );

		// 下線・取消線の設定
		if( outSetData.getM_bUnderLine() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setUnderOutLineH(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		if( outSetData.getM_bStrikeOut() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setStrikeOutLine(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		return true;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理(センタリング：固定ピッチ配分)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosXOfTextBox テキストデータの親ボックスの始点X座標
	 * @param dSPosYOfTextBox テキストデータの親ボックスの始点Y座標
	 * @param dBoxHight テキストデータの親ボックスの縦幅
	 * @return true:成功　false:失敗
	 */
	private boolean TextPosPitchCenterProcessV( String szTextData , double dSPosXOfTextBox , double dSPosYOfTextBox , double dBoxHight ) {
		// 文字間スペースを使わない
		outSetData.setm_dCharSpace(0.0);
		// 指定されたテキストデータを一文字ずつWordDatasの中に入れる
		decomposingTextDataToWordV( szTextData );
		// 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを変更する
		comitFontSize( szTextData );
		// スケールが変更されていた場合その値で倍にする
		dFixedTextDataWidth = dFixedTextDataWidth * dScale;
		// Identical to the pitch-left sequence except that the positioning call first computes how
		// many empty slots precede the text so the occupied slots sit in the middle.
		dBoxHight = dBoxHight *dScale;
		// 一文字ずつのX,Y軸座標をセットする
		setWordPositionOfPitchCenterV( szTextData , dSPosXOfTextBox , dSPosYOfTextBox , dBoxHight );

		// 下線・取消線の設定
		if( outSetData.getM_bUnderLine() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setUnderOutLineH(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		if( outSetData.getM_bStrikeOut() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setStrikeOutLine(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		return true;
	}

	/**
	 * 縦書きタイプのテキストデータを元に出力するテクストデータを作成する処理(右寄せ：固定ピッチ配分)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosXOfTextBox テキストデータの親ボックスの始点X座標
	 * @param dSPosYOfTextBox テキストデータの親ボックスの始点Y座標
	 * @param dBoxHight テキストデータの親ボックスの縦幅
	 * @return true:成功　false:失敗
	 */
	private boolean TextPosPitchRightProcessV( String szTextData , double dSPosXOfTextBox , double dSPosYOfTextBox , double dBoxHight ) {
		// 文字間スペースを使わない
		outSetData.setm_dCharSpace(0.0);
		// 指定されたテキストデータを一文字ずつWordDatasの中に入れる
		decomposingTextDataToWordV( szTextData );
		// 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを変更する
		comitFontSize( szTextData );
		// スケールが変更されていた場合その値で倍にする
		dFixedTextDataWidth = dFixedTextDataWidth * dScale;
		// Identical to the pitch-left sequence except that every unused slot is placed before the
		// text.
		dBoxHight = dBoxHight *dScale;
		// 一文字ずつのX,Y軸座標をセットする
		setWordPositionOfPitchRightV( szTextData , dSPosXOfTextBox , dSPosYOfTextBox , dBoxHight );

		// 下線・取消線の設定
		if( outSetData.getM_bUnderLine() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setUnderOutLineH(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		if( outSetData.getM_bStrikeOut() == 1 ){
			double dLineLength = dFixedTextDataWidth + (outSetData.getm_dCharSpace() * (szTextData.length()-1));
			setStrikeOutLine(dSPosOfFontBLine , dLineLength , dBoxHight );
		}
		return true;
	}

	/**
	 * 縦書きタイプテキストデータを一文字ずつ区切って、CTextDataOfOneWordとしてWordDatasに登録するメソッド
	 * @param szTextData 分解前のテキストデータ
	 */
	private void decomposingTextDataToWordV( String szTextData ) {
		// 外字の有無と記号変換の有無で4つのタイプに分かれる
		if( EUDCFont == null ){// 外字無しの場合の処理
			// Four decomposers cover gaiji font present or absent crossed with '-' replacement off
			// (0) or on (any other value). All of them append through setWordDataV and so add to
			// the line's width, byte and count totals.
			if( outSetData.getM_bFugoChange() == 0 ){// 記号変換が無効「0」の場合
				this.decomposingTextDataOfNoEUDCAndNoChgFugoToWordV( szTextData );// 外字無し＆指定の記号を変換しない場合
			}else {// 記号変換が有効の場合
				this.decomposingTextDataOfNoEUDCAndChgFugoToWordV( szTextData );// 外字無し＆指定の記号を変換する場合
			}
		}else {// 外字有りの場合の処理
			if( outSetData.getM_bFugoChange() == 0 ){// 記号変換が無効「0」の場合
				this.decomposingTextDataOfEUDCAndNoChgFugoToWordV( szTextData );// 外字有り＆指定の記号を変換しない場合
			}else {// 記号変換が有効の場合
				this.decomposingTextDataOfEUDCAndChgFugoToWordV( szTextData );// 外字有り＆指定の記号を変換する場合
			}
		}
	}

	/**
	 * 縦書きタイプテキストデータを一文字ずつ区切って、CTextDataOfOneWordとしてWordDatasに登録するメソッド<BR>
	 * （外字無し＆記号変換無し）<BR>
	 * @param szTextData 分解前のテキストデータ
	 */
	private void decomposingTextDataOfNoEUDCAndNoChgFugoToWordV( String szTextData ) {
		char cWordData = ' ';
		for( int wCnt = 0 ; wCnt < szTextData.length() ; wCnt++ ) {// テキストの一文字ずつチェックして、一文字ずつWordDatasの中に入れていく
			cWordData = szTextData.charAt( wCnt );
			// フォントの中に文字が無い場合は置き換え文字にする
			if( !isRegedWordToFont( font , cWordData ) ) {
				// A character the font cannot draw is swapped for the result of
				// chgNotFoundInFontWord before the byte test, so the substitute's own byte count
				// decides its angle.
				cWordData = chgNotFoundInFontWord();
			}
			// 半角と全角によって回転角度を変える
			if( calcProc.checkOneByteChar( cWordData ) ) {// 半角の場合
				// Single-byte characters keep the box angle; multi-byte ones get angle + 90. The
				// positioning methods tell entries apart only by comparing an entry's angle with
				// the box angle: equal advances by width and uses the half-height baseline,
				// different advances by height on the main baseline.
				setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , outSetData.getM_iAngle() );
			}else {// 全角の場合
				setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , (outSetData.getM_iAngle() + 90) );
			}
		}
	}

	/**
	 * 縦書きタイプテキストデータを一文字ずつ区切って、CTextDataOfOneWordとしてWordDatasに登録するメソッド<BR>
	 * （外字無し＆記号変換有り）<BR>
	 * @param szTextData 分解前のテキストデータ
	 */
	private void decomposingTextDataOfNoEUDCAndChgFugoToWordV( String szTextData ) {
		char cWordData = ' ';
		for( int wCnt = 0 ; wCnt < szTextData.length() ; wCnt++ ) {// テキストの一文字ずつチェックして、一文字ずつWordDatasの中に入れていく
			cWordData = szTextData.charAt( wCnt );
			// フォントの中に文字が無い場合は置き換え文字にする
			if( !isRegedWordToFont( font , cWordData ) ) {
				cWordData = chgNotFoundInFontWord();
			}
			// '-'は指定の記号文字に変換して出力する
			if( cWordData == '-' ) {
				// Every character of getM_szFugoMoji replaces the '-', each registered with the
				// box angle and the proportion from calcFugoCharWideProportion, so the symbol's
				// characters advance by width. The '-' test follows the font check, so a character
				// already swapped for the substitute is compared in its swapped form.
				setWordDataTwoByteV( outSetData.getM_szFugoMoji() , font , false , calcFugoCharWideProportion() , outSetData.getM_iAngle() );
			}else {
				// 半角と全角によって回転角度を変える
				if( calcProc.checkOneByteChar( cWordData ) ) {// 半角の場合
					setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , outSetData.getM_iAngle() );
				}else {// 全角の場合
					setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , (outSetData.getM_iAngle() + 90) );
				}
			}
		}
	}

	/**
	 * 縦書きタイプテキストデータを一文字ずつ区切って、CTextDataOfOneWordとしてWordDatasに登録するメソッド<BR>
	 * （外字有り＆記号変換無し）<BR>
	 * @param szTextData 分解前のテキストデータ
	 */
	private void decomposingTextDataOfEUDCAndNoChgFugoToWordV( String szTextData ) {
		char cWordData = ' ';
		for( int wCnt = 0 ; wCnt < szTextData.length() ; wCnt++ ) {// テキストの一文字ずつチェックして、一文字ずつWordDatasの中に入れていく
			cWordData = szTextData.charAt( wCnt );
			// 対象文字が外字かどうかによって処理を分ける
			if( calcProc.chackGaiji( cWordData ) ) {// 対象文字が外字の場合
				// 外字フォントに無い場合は通常フォントで置き換え文字を出力する
				if( !isRegedWordToFont( EUDCFont , cWordData ) ) {
					// A gaiji missing from EUDCFont falls back to the substitute drawn with the
					// ordinary font and flagged false; one that is present is drawn with EUDCFont
					// and flagged true. Both keep the box angle, so positioning advances them by
					// width whatever their byte count.
					cWordData = chgNotFoundInFontWord();
					setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , outSetData.getM_iAngle() );
				}else {
					setWordDataV( cWordData , EUDCFont , true , outSetData.getM_dCharWideProportion() , outSetData.getM_iAngle() );
				}
			}else {// 対象文字が普通の文字の場合
				// 半角と全角によって回転角度を変える
				if( calcProc.checkOneByteChar( cWordData ) ) {// 半角の場合
					// In the gaiji-aware paths ordinary characters are not checked against the
					// ordinary font, so they are registered unchanged even if that font lacks
					// them.
					setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , outSetData.getM_iAngle() );
				}else {// 全角の場合
					setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , (outSetData.getM_iAngle() + 90) );
				}
			}
		}
	}

	/**
	 * 縦書きタイプテキストデータを一文字ずつ区切って、CTextDataOfOneWordとしてWordDatasに登録するメソッド<BR>
	 * （外字有り＆記号変換有り）<BR>
	 * @param szTextData 分解前のテキストデータ
	 */
	private void decomposingTextDataOfEUDCAndChgFugoToWordV( String szTextData ) {
		char cWordData = ' ';
		for( int wCnt = 0 ; wCnt < szTextData.length() ; wCnt++ ) {// テキストの一文字ずつチェックして、一文字ずつWordDatasの中に入れていく
			cWordData = szTextData.charAt( wCnt );
			// 対象文字が外字かどうかによって処理を分ける
			if( calcProc.chackGaiji( cWordData ) ) {// 対象文字が外字の場合
				// 外字フォントに無い場合は通常フォントで置き換え文字を出力する
				if( !isRegedWordToFont( EUDCFont , cWordData ) ) {
					cWordData = chgNotFoundInFontWord();
					setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , outSetData.getM_iAngle() );
				}else {
					setWordDataV( cWordData , EUDCFont , true , outSetData.getM_dCharWideProportion() , outSetData.getM_iAngle() );
				}
			}else {// 対象文字が普通の文字の場合
				// '-'は指定の記号文字に変換して出力する
				if( cWordData == '-' ) {
					// Only characters that chackGaiji rejects reach the '-' test, so replacement
					// never applies to an entry drawn with EUDCFont.
					setWordDataTwoByteV( outSetData.getM_szFugoMoji() , font , false , calcFugoCharWideProportion() , outSetData.getM_iAngle() );
				}else {
					// 半角と全角によって回転角度を変える
					if( calcProc.checkOneByteChar( cWordData ) ) {// 半角の場合
						setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , outSetData.getM_iAngle() );
					}else {// 全角の場合
						setWordDataV( cWordData , font , false , outSetData.getM_dCharWideProportion() , (outSetData.getM_iAngle() + 90) );
					}
				}
			}
		}
	}

	/**
	 * 文字列データを一文字ずつWordDatas（１文字が一つのCTextDataOfOneWordになっている）<BR>
	 * の形にして保存するメソッド<BR>
	 * @param szOneWord 文字列データ
	 * @param font フォント  @param blExtendedFont 外字フォントかどうか
	 * @param dCharWidthProportion 文字の横幅倍率
	 * @param iAngle 文字の回転、取り付き
	 */
	private void setWordDataTwoByteV( String szOneWord , Font font , boolean blExtendedFont , double dCharWidthProportion , int iAngle ) {
		// Each char of the symbol becomes its own entry with identical font, flag, proportion and
		// angle; a two-character symbol adds two entries and raises iWordDatasRegedLength by two.
		for( int wCnt = 0 ; wCnt < szOneWord.length() ; wCnt++ ) {
			setWordDataV( szOneWord.charAt( wCnt ) , font , blExtendedFont , dCharWidthProportion , iAngle );
		}
	}

	/**
	 * １文字の文字データを処理しやすい状態のWordDatas（１文字が一つのCTextDataOfOneWordになっている）<BR>
	 * の形にして保存するメソッド<BR>
	 * @param cOneWord １文字の文字データ
	 * @param font フォント  @param blExtendedFont 外字フォントかどうか
	 * @param dCharWidthProportion 文字の横幅倍率
	 * @param iAngle 文字の回転、取り付き
	 */
	private void setWordDataV( char cOneWord , Font font , boolean blExtendedFont , double dCharWidthProportion , int iAngle ) {
		// WordDatas is created at field initialisation; this check only recreates it if something
		// has set it to null.
		if( WordDatas == null ){
			WordDatas = new ArrayList();
		}
		CTextDataOfOneWord2 oneWordData = new CTextDataOfOneWord2();
		oneWordData.setM_szWord( cOneWord );
		oneWordData.setm_iAngle( iAngle );
		oneWordData.setM_font( font );
		oneWordData.setM_dCharWidthProportion( (dCharWidthProportion * 100) );// 倍率を百分率にする
		oneWordData.setM_blExtendedFont( blExtendedFont );
		oneWordData.setM_iWordByte( calcProc.getWordByte( cOneWord ) );
		// Width and height are measured with the unscaled proportion and the font's current size.
		// A later shrink by comitFontSize does not remeasure them; dScale is applied when the
		// positioning code reads the entry instead.
		oneWordData.setM_dWordsWidth( calcProc.getWordWidth( oneWordData.getM_szWord() ,  dCharWidthProportion , font , outSetData.getM_blFontVierticalFlg() ) );
		oneWordData.setM_dWordsHight( calcProc.getWordHight( oneWordData.getM_szWord() ,  dCharWidthProportion , font , outSetData.getM_blFontVierticalFlg() ) );

		// 半角と全角文字によってイタリックの傾きと横幅の扱いが変わる
		if( oneWordData.getM_iWordByte() > 1 ) {// 全角文字の場合
			// イタリックの傾き幅を取得する
			double dFontInclinations[] = calcProc.getItalicAngle( (byte)font.getStyle() , outSetData.getM_blFontVierticalFlg() );
			// Multi-byte entries keep the slant pair in the order calcProc returns it: index 0 as
			// X and index 1 as Y.
			oneWordData.setM_dFontInclinationX( dFontInclinations[0] );// X軸の傾き幅
			oneWordData.setM_dFontInclinationY( dFontInclinations[1] );// Y軸の傾き幅
			dFixedTextDataWidth = dFixedTextDataWidth +oneWordData.getM_dWordsHight();// 全角は縦幅を文字送り幅として足し合わせる
		}else {// 半角文字の場合
			// イタリックの傾き幅を取得する（X,Yを入れ替え、Yは絶対値にする）
			double dFontInclinations[] = calcProc.getItalicAngle( (byte)font.getStyle() , outSetData.getM_blFontVierticalFlg() );
			// Single-byte entries swap the pair and make the new Y non-negative; example: {-2.0,
			// 1.5} gives X 1.5 and Y 2.0. Positioning shifts a line's first entry by 0.9 times Y
			// when its angle equals the box angle and by -0.4 times X otherwise.
			oneWordData.setM_dFontInclinationX( dFontInclinations[1] );// X軸の傾き幅
			oneWordData.setM_dFontInclinationY( dFontInclinations[0] < 0.0 ?dFontInclinations[0] * -1.0 :dFontInclinations[0] );// Y軸の傾き幅
			dFixedTextDataWidth = dFixedTextDataWidth +oneWordData.getM_dWordsWidth();// 半角は横幅を文字送り幅として足し合わせる
		}

		// The byte total feeds the byte-based pitch checks, and the count incremented below sets
		// the end of the line's slice of WordDatas.
		idFixedTextDataByte = idFixedTextDataByte +oneWordData.getM_iWordByte();
		// WordDatasにセットする
		WordDatas.add( oneWordData );
		iWordDatasRegedLength++;
	}

	/**
	 * テキストをX軸方向のベースラインに関して、Boxの中に一文字ずつの文字位置を計算して持つメソッド(左寄せ)<BR>
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfLeftV( double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		// スケールを掛ける前の縦幅
		double dDefaultBoxHight = dBoxHight /dScale;
		// 縦幅の変更による位置のずれ
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset( dDefaultBoxHight , dBoxHight );
		// 回転角度ごとに開始位置を計算
		switch( outSetData.getM_iAngle() ){
			// dBoxHight arrives already multiplied by dScale, so dividing restores the original
			// height that calcProc.getWordPositionOfBoxHightOffset compares it with. Each angle
			// case sets the baseline start and hands it to the matching walker; angles other than
			// 0, 90, 180 and 270 position nothing. At 0 degrees y = top - offset - height / 2;
			// example: top 500, offset 0, height 20 give 490.
			case 0://回転なし
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL;
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 0度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle0V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			// At 90 degrees the axes swap: x moves the offset plus half the height past the box's
			// x, and y starts a full box width below the given y, so the walker advances by adding
			// to y.
			case 90://90度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth();
				// 90度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle90V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			// At 180 degrees the start moves to the far end of the box width and the walker
			// subtracts from x as it goes.
			case 180://180度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth();
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 180度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle180V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			// At 270 degrees y starts at the given value and the walker subtracts from it.
			case 270://270度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL;
				// 270度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle270V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
		}

		return;
	}

	/**
	 * テキストをX軸方向のベースラインに関して、BoxのX軸の幅の中でセンタリングした中に一文字ずつの文字位置を計算して持つメソッド<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfCenterV( String szTextData , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		// スケールを掛ける前の縦幅
		double dDefaultBoxHight = dBoxHight /dScale;
		// 縦幅の変更による位置のずれ
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset( dDefaultBoxHight , dBoxHight );
		// センタリングのための横幅方向のずれ
		double dBoxWidthOffset = calcProc.getWordPositionOfCenterOffset( dFixedTextDataWidth , szTextData , outSetData.getm_dBoxWidth() , outSetData.getm_dCharSpace() );
		// 回転角度ごとに開始位置を計算
		switch( outSetData.getM_iAngle() ){
			// Same starts as the left placement with the centring offset applied along the
			// advance: added to x at 0, added to y at 90, subtracted from x at 180 and from y at
			// 270. The offset comes from calcProc using the scaled width, the text and the current
			// character space.
			case 0://回転なし
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxWidthOffset;
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 0度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle0V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 90://90度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth() +dBoxWidthOffset;
				// 90度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle90V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 180://180度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth() -dBoxWidthOffset;
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 180度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle180V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 270://270度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL -dBoxWidthOffset;
				// 270度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle270V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
		}

		return;
	}

	/**
	 * テキストをX軸方向のベースラインに関して、BoxのX軸の幅の右寄せした中に一文字ずつの文字位置を計算して持つメソッド<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfRightV( String szTextData , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		// スケールを掛ける前の縦幅
		double dDefaultBoxHight = dBoxHight /dScale;
		// 縦幅の変更による位置のずれ
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset( dDefaultBoxHight , dBoxHight );
		// 右寄せのための横幅方向のずれ
		double dBoxWidthOffset = calcProc.getWordPositionOfRightOffset( dFixedTextDataWidth , szTextData , outSetData.getm_dBoxWidth() , outSetData.getm_dCharSpace() );
		// 回転角度ごとに開始位置を計算
		switch( outSetData.getM_iAngle() ){
			// Identical to the centring method except that calcProc.getWordPositionOfRightOffset
			// supplies the offset along the advance direction.
			case 0://回転なし
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxWidthOffset;
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle0V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 90://90度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth() +dBoxWidthOffset;
				// 90度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle90V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 180://180度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth() -dBoxWidthOffset;
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 180度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle180V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 270://270度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL -dBoxWidthOffset;
				// 270度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionNormalAngle270V( dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
		}

		return;
	}

	/**
	 * 一文字ずつの文字位置を計算して持つメソッド（回転種別が0の時の処理）<BR>
	 * @param dSPosXOfFontBLine X軸の開始位置
	 * @param dSPosYOfFontBLine Y軸の開始位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionNormalAngle0V( double dSPosXOfFontBLine , double dSPosYOfFontBLine , double dBoxHight ) {
		// 現在の文字送り位置と、全角・半角それぞれのベースライン位置
		double dSPosXOfTextBoxULOfNow = dSPosXOfFontBLine;
		double dFontBaseLineYOfTwoByte = dSPosYOfFontBLine;
		// Same-angle entries use a second baseline half the line height further along y and are
		// shifted another half height along x by setWordPosToTextDataOfOneByteWordAndAngle0;
		// example: baseline y 490 and height 20 give 500.
		double dFontBaseLineYOfOneByte = dSPosYOfFontBLine + (dBoxHight / 2);

		// The first entry is handled on its own because only it gets the italic shift; this read
		// needs at least one entry registered for the line. It goes through the scaling getter, as
		// every later entry does, so each entry is scaled once.
		CTextDataOfOneWord2 wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			// Example: an X slant of 2.0 moves the first multi-byte glyph back by 0.8; a Y slant
			// of 2.0 on a same-angle first entry moves it forward by 1.8 instead.
			dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow + (wordData.getM_dFontInclinationX() * 0.4 * -1);
			setWordPosToTextDataOfOneWord(wordData , dSPosXOfTextBoxULOfNow , dFontBaseLineYOfTwoByte );
			// 現在の文字送り位置を更新
			dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow + wordData.getM_dWordsHight() + outSetData.getm_dCharSpace();
		}else {
			dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow + (wordData.getM_dFontInclinationY() * 0.9);
			setWordPosToTextDataOfOneByteWordAndAngle0( wordData , dSPosXOfTextBoxULOfNow , dFontBaseLineYOfOneByte , dBoxHight );
			dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow + wordData.getM_dWordsWidth() + outSetData.getm_dCharSpace();
		}

		// 二文字目以降の位置を決めていく
		for( int wCnt = (iWordDatasStartIndex + 1) ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength) ; wCnt++ ) {
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				setWordPosToTextDataOfOneWord(wordData , dSPosXOfTextBoxULOfNow , dFontBaseLineYOfTwoByte );
				// 現在の文字送り位置を更新
				dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow + wordData.getM_dWordsHight() + outSetData.getm_dCharSpace();
			}else {
				setWordPosToTextDataOfOneByteWordAndAngle0( wordData , dSPosXOfTextBoxULOfNow , dFontBaseLineYOfOneByte , dBoxHight );
				dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow + wordData.getM_dWordsWidth() + outSetData.getm_dCharSpace();
			}
		}

		return;
	}

	/**
	 * 一文字ずつの文字位置を計算して持つメソッド（回転種別が90の時の処理）<BR>
	 * @param dSPosXOfFontBLine X軸の開始位置
	 * @param dSPosYOfFontBLine Y軸の開始位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionNormalAngle90V( double dSPosXOfFontBLine , double dSPosYOfFontBLine , double dBoxHight ) {
		// 現在の文字送り位置と、全角・半角それぞれのベースライン位置
		double dSPosYOfTextBoxULOfNow = dSPosYOfFontBLine;
		double dFontBaseLineXOfTwoByte = dSPosXOfFontBLine;
		// Mirror of the 0-degree walk with axes exchanged: the advance runs along y and same-angle
		// entries use an x baseline half the line height smaller.
		double dFontBaseLineXOfOneByte = dSPosXOfFontBLine - (dBoxHight / 2);

		// Same first-entry rule as the 0-degree walk: the italic shift is added to y, and at least
		// one entry must be registered for the line.
		CTextDataOfOneWord2 wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow + (wordData.getM_dFontInclinationX() * 0.4 * -1);
			setWordPosToTextDataOfOneWord(wordData , dFontBaseLineXOfTwoByte , dSPosYOfTextBoxULOfNow );
			// 現在の文字送り位置を更新
			dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow + wordData.getM_dWordsHight() + outSetData.getm_dCharSpace();
		}else {
			dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow + (wordData.getM_dFontInclinationY() * 0.9);
			setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , dSPosYOfTextBoxULOfNow , dBoxHight );
			dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow + wordData.getM_dWordsWidth() + outSetData.getm_dCharSpace();
		}

		// 二文字目以降の位置を決めていく
		for( int wCnt = (iWordDatasStartIndex + 1) ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength) ; wCnt++ ) {
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				setWordPosToTextDataOfOneWord(wordData , dFontBaseLineXOfTwoByte , dSPosYOfTextBoxULOfNow );
				// 現在の文字送り位置を更新
				dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow + wordData.getM_dWordsHight() + outSetData.getm_dCharSpace();
			}else {
				setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , dSPosYOfTextBoxULOfNow , dBoxHight );
				dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow + wordData.getM_dWordsWidth() + outSetData.getm_dCharSpace();
			}
		}

		return;
	}

	/**
	 * 一文字ずつの文字位置を計算して持つメソッド（回転種別が180の時の処理）<BR>
	 * @param dSPosXOfFontBLine X軸の開始位置
	 * @param dSPosYOfFontBLine Y軸の開始位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionNormalAngle180V( double dSPosXOfFontBLine , double dSPosYOfFontBLine , double dBoxHight ) {
		// 現在の文字送り位置と、全角・半角それぞれのベースライン位置
		double dSPosXOfTextBoxULOfNow = dSPosXOfFontBLine;
		double dFontBaseLineYOfTwoByte = dSPosYOfFontBLine;
		// The advance runs toward smaller x, so the italic shift and every step are subtracted;
		// example: start 600, heights 10 and space 2 place glyphs at 600 and 588. Same-angle
		// entries use a y baseline half the height smaller.
		double dFontBaseLineYOfOneByte = dSPosYOfFontBLine - (dBoxHight / 2);

		CTextDataOfOneWord2 wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow - (wordData.getM_dFontInclinationX() * 0.4 * -1);
			setWordPosToTextDataOfOneWord(wordData , dSPosXOfTextBoxULOfNow , dFontBaseLineYOfTwoByte );
			// 現在の文字送り位置を更新（逆方向に進む）
			dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow - wordData.getM_dWordsHight() - outSetData.getm_dCharSpace();
		}else {
			dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow - (wordData.getM_dFontInclinationY() * 0.9);
			setWordPosToTextDataOfOneByteWordAndAngle180( wordData , dSPosXOfTextBoxULOfNow , dFontBaseLineYOfOneByte , dBoxHight );
			dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow - wordData.getM_dWordsWidth() - outSetData.getm_dCharSpace();
		}

		// 二文字目以降の位置を決めていく
		for( int wCnt = (iWordDatasStartIndex + 1) ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength) ; wCnt++ ) {
			wordData = getTextDataOfOneWordFromWordDatas(wCnt);
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				setWordPosToTextDataOfOneWord(wordData , dSPosXOfTextBoxULOfNow , dFontBaseLineYOfTwoByte );
				// 現在の文字送り位置を更新（逆方向に進む）
				dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow - wordData.getM_dWordsHight() - outSetData.getm_dCharSpace();
			}else {
				setWordPosToTextDataOfOneByteWordAndAngle180( wordData , dSPosXOfTextBoxULOfNow , dFontBaseLineYOfOneByte , dBoxHight );
				dSPosXOfTextBoxULOfNow = dSPosXOfTextBoxULOfNow - wordData.getM_dWordsWidth() - outSetData.getm_dCharSpace();
			}
		}

		return;
	}

	/**
	 * 一文字ずつの文字位置を計算して持つメソッド（回転種別が270の時の処理）<BR>
	 * @param dSPosXOfFontBLine X軸の開始位置
	 * @param dSPosYOfFontBLine Y軸の開始位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionNormalAngle270V( double dSPosXOfFontBLine , double dSPosYOfFontBLine , double dBoxHight ) {
		// 現在の文字送り位置と、全角・半角それぞれのベースライン位置
		double dSPosYOfTextBoxULOfNow = dSPosYOfFontBLine;
		double dFontBaseLineXOfTwoByte = dSPosXOfFontBLine;
		// The advance runs toward smaller y, with subtracted shifts and steps; same-angle entries
		// use an x baseline half the height larger.
		double dFontBaseLineXOfOneByte = dSPosXOfFontBLine + (dBoxHight / 2);

		CTextDataOfOneWord2 wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow - (wordData.getM_dFontInclinationX() * 0.4 * -1);
			setWordPosToTextDataOfOneWord(wordData , dFontBaseLineXOfTwoByte , dSPosYOfTextBoxULOfNow );
			// 現在の文字送り位置を更新（逆方向に進む）
			dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow - wordData.getM_dWordsHight() - outSetData.getm_dCharSpace();
		}else {
			dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow - (wordData.getM_dFontInclinationY() * 0.9);
			setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , dSPosYOfTextBoxULOfNow , dBoxHight );
			dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow - wordData.getM_dWordsWidth() - outSetData.getm_dCharSpace();
		}

		// 二文字目以降の位置を決めていく
		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++) {
			wordData = getTextDataOfOneWordFromWordDatas(wCnt);
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				setWordPosToTextDataOfOneWord(wordData , dFontBaseLineXOfTwoByte , dSPosYOfTextBoxULOfNow );
				// 現在の文字送り位置を更新（逆方向に進む）
				dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow - wordData.getM_dWordsHight() - outSetData.getm_dCharSpace();
			}else {
				setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , dSPosYOfTextBoxULOfNow , dBoxHight );
				dSPosYOfTextBoxULOfNow = dSPosYOfTextBoxULOfNow - wordData.getM_dWordsWidth() - outSetData.getm_dCharSpace();
			}
		}
		return;
	}

	/**
	 * 文字列の文字間を均等配分して、文字位置を計算して持つメソッド<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfEvenV( String szTextData , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		// スケールを掛ける前の縦幅
		double dDefaultBoxHight = dBoxHight /dScale;
		// 縦幅の変更による位置のずれ
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset( dDefaultBoxHight , dBoxHight );
		// 回転角度ごとに開始位置を計算
		switch( outSetData.getM_iAngle() ){
			// Starts mirror the left placement; no alignment offset is added because the even walk
			// spreads the characters over the whole box width.
			case 0://回転なし
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL;
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 0度の時の文字間均等配分の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionEvenAngle0( szTextData , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 90://90度の回転
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL -outSetData.getm_dBoxWidth();
				// 90度の時の文字間均等配分の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionEvenAngle90( szTextData , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 180://180度の回転
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth();
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 180度の時の文字間均等配分の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionEvenAngle180( szTextData , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 270://270度の回転
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL;
				// 270度の時の均等配分の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionEvenAngle270( szTextData , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
		}

		return;
	}

	/**
	 * 文字間均等配分の一文字ずつの文字位置を計算して持つメソッド（回転角度0度）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionEvenAngle0( String szTextData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// 先頭文字の配分オフセットからベースラインの開始位置を決める
		CTextDataOfOneWord2 wordData = getTextDataOfOneWord( iWordDatasStartIndex );
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfFontBLine[0] = dSPosOfTextBaseLineX + getWidthOffsetOfEvenPorition( wordData.getM_dWordsHight() *dScale );
		}else {
			dSPosOfFontBLine[0] = dSPosOfTextBaseLineX + getWidthOffsetOfEvenPorition( wordData.getM_dWordsWidth() *dScale );
		}

		// 文字列をループで位置を決めていく
		double ret[] = null;
		// The loop starts with the first entry because each entry gets its own leading offset;
		// ret[0] is the next slot start. Subtracting the first glyph position and the last
		// trailing offset gives the glyph span; example: box 100, four widths of 10, width 40:
		// offsets 7.5, glyphs at 7.5, 32.5, 57.5, 82.5, span 85.
		for( int wCnt = iWordDatasStartIndex ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			ret = setWordPosToTextDataOfEvenAngle0( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY ,dBoxHight );
			dSPosOfTextBaseLineX = ret[0];
		}
		// 配分後のテキストの横幅を設定する
		dFixedTextDataWidth = dSPosOfTextBaseLineX - dSPosOfFontBLine[0] - ret[1] ;

		return;
	}

	/**
	 * 文字間均等配分の一文字ずつの計算結果を保存するメソッド（回転種別が0の時の処理）<BR>
	 * @param wordData 計算結果をセットする変数
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 * @return {次の文字の開始位置, 今回の配分オフセット}
	 */
	private double[] setWordPosToTextDataOfEvenAngle0(CTextDataOfOneWord2 wordData, double dSPosOfTextBaseLineX, double dSPosOfTextBaseLineY, double dBoxHight) {

		// 処理に使う変数の宣言・初期化
		double dWidthOffset = 0.0;
		double dWordWidth = 0.0;
		// Same-angle entries use the baseline half the line height further along y, matching the
		// normal 0-degree walk.
		double dFontBaseLineYOfOneByte = dSPosOfTextBaseLineY + (dBoxHight /2.0);

		// Each entry's slot is the box width times its share of the line width; the glyph sits
		// after half the slack, and the returned next start also skips the trailing half, so the
		// next slot begins exactly where this one ends.
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dWordWidth = wordData.getM_dWordsHight();
			// 文字の配分オフセット
			dWidthOffset = getWidthOffsetOfEvenPorition( dWordWidth);
			// 均等配分の取り付け位置を計算して持つ処理
			dSPosOfTextBaseLineX += dWidthOffset;
			setWordPosToTextDataOfOneWord(wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
		}else {
			dWordWidth = wordData.getM_dWordsWidth();
			// 文字の配分オフセット
			dWidthOffset = getWidthOffsetOfEvenPorition( dWordWidth);
			// 均等配分の取り付け位置を計算して持つ処理
			dSPosOfTextBaseLineX += dWidthOffset;
			setWordPosToTextDataOfOneByteWordAndAngle0( wordData , dSPosOfTextBaseLineX , dFontBaseLineYOfOneByte , dBoxHight );
		}
		return new double[]{ (dSPosOfTextBaseLineX + dWordWidth +dWidthOffset) , dWidthOffset };
	}

	/**
	 * 文字間均等配分の一文字ずつの文字位置を計算して持つメソッド（回転角度90度）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionEvenAngle90( String szTextData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// 先頭文字の配分オフセットからベースラインの開始位置を決める
		CTextDataOfOneWord2 wordData = getTextDataOfOneWord( iWordDatasStartIndex );
		// Same scheme as the 0-degree even walk with the distribution along y; dSPosOfFontBLine[1]
		// becomes the first glyph's y so the lines start there.
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfFontBLine[1] = dSPosOfTextBaseLineY + getWidthOffsetOfEvenPorition( wordData.getM_dWordsHight() *dScale );
		}else {
			dSPosOfFontBLine[1] = dSPosOfTextBaseLineY + getWidthOffsetOfEvenPorition( wordData.getM_dWordsWidth() *dScale );
		}

		// 文字列をループで位置を決めていく
		double ret[] = null;
		for( int wCnt = iWordDatasStartIndex ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			ret = setWordPosToTextDataOfEvenAngle90( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY ,dBoxHight );
			dSPosOfTextBaseLineY = ret[0];
		}
		// 配分後のテキストの横幅を設定する
		dFixedTextDataWidth = dSPosOfTextBaseLineY - dSPosOfFontBLine[1] - ret[1] ;

		return;
	}

	/**
	 * 文字間均等配分の一文字ずつの計算結果を保存するメソッド（回転種別が90の時の処理）<BR>
	 * @param wordData 計算結果をセットする変数
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 * @return {次の文字の開始位置, 今回の配分オフセット}
	 */
	private double[] setWordPosToTextDataOfEvenAngle90( CTextDataOfOneWord2 wordData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {

		// 処理に使う変数の宣言・初期化
		double dWidthOffset = 0.0;
		double dWordWidth = 0.0;
		// Same-angle entries use an x baseline half the line height smaller, matching the normal
		// 90-degree walk.
		double dFontBaseLineXOfOneByte = dSPosOfTextBaseLineX - (dBoxHight / 2);

		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dWordWidth = wordData.getM_dWordsHight();
			// 文字の配分オフセット
			dWidthOffset = getWidthOffsetOfEvenPorition( dWordWidth);
			// 均等配分の取り付け位置を計算して持つ処理
			dSPosOfTextBaseLineY += dWidthOffset;
			setWordPosToTextDataOfOneWord(wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
		}else {
			dWordWidth = wordData.getM_dWordsWidth();
			// 文字の配分オフセット
			dWidthOffset = getWidthOffsetOfEvenPorition( dWordWidth);
			// 均等配分の取り付け位置を計算して持つ処理
			dSPosOfTextBaseLineY += dWidthOffset;
			setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , dSPosOfTextBaseLineY , dBoxHight );
		}

		return new double[]{ (dSPosOfTextBaseLineY + dWordWidth +dWidthOffset) , dWidthOffset };
	}

	/**
	 * 文字間均等配分の一文字ずつの文字位置を計算して持つメソッド（回転角度180度）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionEvenAngle180( String szTextData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// 先頭文字の配分オフセットからベースラインの開始位置を決める
		CTextDataOfOneWord2 wordData = getTextDataOfOneWord( iWordDatasStartIndex );
		// Distribution runs toward smaller x, so offsets and advances are subtracted and the
		// stored span is the first glyph position minus the end position less the last offset.
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfFontBLine[0] = dSPosOfTextBaseLineX - getWidthOffsetOfEvenPorition( wordData.getM_dWordsHight() *dScale );
		}else {
			dSPosOfFontBLine[0] = dSPosOfTextBaseLineX - getWidthOffsetOfEvenPorition( wordData.getM_dWordsWidth() *dScale );
		}

		// 文字列をループで位置を決めていく
		double ret[] = null;
		for( int wCnt = iWordDatasStartIndex ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			ret = setWordPosToTextDataOfEvenAngle180( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY ,dBoxHight );
			dSPosOfTextBaseLineX = ret[0];
		}

		// 配分後のテキストの横幅を設定する
		dFixedTextDataWidth = dSPosOfFontBLine[0] - dSPosOfTextBaseLineX - ret[1];

		return;
	}

	/**
	 * 文字間均等配分の一文字ずつの計算結果を保存するメソッド（回転種別が180の時の処理）<BR>
	 * @param wordData 計算結果をセットする変数
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 * @return {次の文字の開始位置, 今回の配分オフセット}
	 */
	private double[] setWordPosToTextDataOfEvenAngle180( CTextDataOfOneWord2 wordData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {

		// 処理に使う変数の宣言・初期化
		double dWidthOffset = 0.0;
		double dWordWidth = 0.0;
		// Same-angle entries use a y baseline half the height smaller; the returned next start is
		// subtracted past both halves of the slack.
		double dFontBaseLineYOfOneByte = dSPosOfTextBaseLineY - (dBoxHight / 2);

		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dWordWidth = wordData.getM_dWordsHight();
			// 文字の配分オフセット
			dWidthOffset = getWidthOffsetOfEvenPorition( dWordWidth);
			// 均等配分の取り付け位置を計算して持つ処理
			dSPosOfTextBaseLineX -= dWidthOffset;
			setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
		}else {
			dWordWidth = wordData.getM_dWordsWidth();
			// 文字の配分オフセット
			dWidthOffset = getWidthOffsetOfEvenPorition( dWordWidth);
			// 均等配分の取り付け位置を計算して持つ処理
			dSPosOfTextBaseLineX -= dWidthOffset;
			setWordPosToTextDataOfOneByteWordAndAngle180( wordData , dSPosOfTextBaseLineX , dFontBaseLineYOfOneByte , dBoxHight );
		}
		return new double[]{ (dSPosOfTextBaseLineX - dWordWidth - dWidthOffset )  , dWidthOffset };
	}

	/**
	 * 文字間均等配分の一文字ずつの文字位置を計算して持つメソッド（回転角度270度）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionEvenAngle270( String szTextData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// 先頭文字の配分オフセットからベースラインの開始位置を決める
		CTextDataOfOneWord2 wordData = getTextDataOfOneWord( iWordDatasStartIndex );
		// Distribution runs toward smaller y; dSPosOfFontBLine[1] becomes the first glyph's y and
		// the span is measured downward from it.
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfFontBLine[1] = dSPosOfTextBaseLineY - getWidthOffsetOfEvenPorition( wordData.getM_dWordsHight() *dScale );
		}else {
			dSPosOfFontBLine[1] = dSPosOfTextBaseLineY - getWidthOffsetOfEvenPorition( wordData.getM_dWordsWidth() *dScale );
		}

		// 文字列をループで位置を決めていく
		double ret[] = null;
		for( int wCnt = iWordDatasStartIndex ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			ret = setWordPosToTextDataOfEvenAngle270( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY ,dBoxHight );
			dSPosOfTextBaseLineY = ret[0];
		}
		// 配分後のテキストの横幅を設定する
		dFixedTextDataWidth = dSPosOfFontBLine[1] - dSPosOfTextBaseLineY - ret[1] ;

		return;
	}

	/**
	 * 文字間均等配分の一文字ずつの計算結果を保存するメソッド（回転種別が270の時の処理）<BR>
	 * @param wordData 計算結果をセットする変数
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 * @return {次の文字の開始位置, 今回の配分オフセット}
	 */
	private double[] setWordPosToTextDataOfEvenAngle270( CTextDataOfOneWord2 wordData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {

		// 処理に使う変数の宣言・初期化
		double dWidthOffset = 0.0;
		double dWordWidth = 0.0;
		// Same-angle entries use an x baseline half the height larger; the returned next start
		// lies below the glyph by its width plus both halves of the slack.
		double dFontBaseLineXOfOneByte = dSPosOfTextBaseLineX + (dBoxHight / 2);

		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dWordWidth = wordData.getM_dWordsHight();
			// 文字の配分オフセット
			dWidthOffset = getWidthOffsetOfEvenPorition( dWordWidth);
			// 均等配分の取り付け位置を計算して持つ処理
			dSPosOfTextBaseLineY -= dWidthOffset;
			setWordPosToTextDataOfOneWord(wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
		}else {
			dWordWidth = wordData.getM_dWordsWidth();
			// 文字の配分オフセット
			dWidthOffset = getWidthOffsetOfEvenPorition( dWordWidth);
			// 均等配分の取り付け位置を計算して持つ処理
			dSPosOfTextBaseLineY -= dWidthOffset;
			setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , dSPosOfTextBaseLineY , dBoxHight );
		}

		return new double[]{ (dSPosOfTextBaseLineY - dWordWidth - dWidthOffset) , dWidthOffset };
	}

	/**
	 * 文字間均等配分の文字横のオフセット位置を計算するメソッド<BR>
	 * @param dWordWidth 文字の横幅
	 */
	private double getWidthOffsetOfEvenPorition( double dWordWidth ) {
		// (ボックス横幅 × 文字の横幅 / テキストの横幅 - 文字の横幅) / 2
		double dWidthOffset = ((outSetData.getm_dBoxWidth() * dWordWidth /dFixedTextDataWidth) - dWordWidth) /2;
		// Example: box 100, character 10 and line width 50 give (20 - 10) / 2 = 5, a slot of 20
		// with 5 of slack each side. A line width of zero makes the double division yield infinity
		// or NaN, so offsets depend on a non-zero dFixedTextDataWidth.
		return dWidthOffset;
	}

	/**
	 * 文字列をジャスト配分して、文字位置を計算して持つメソッド(縦書き）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfJustV( String szTextData , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		// スケールを掛ける前の縦幅
		double dDefaultBoxHight = dBoxHight /dScale;
		// 縦幅の変更による位置のずれ
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset( dDefaultBoxHight , dBoxHight );
		// 回転角度ごとに開始位置を計算
		switch( outSetData.getM_iAngle() ) {
			// Starts mirror the left placement; the walkers place the first glyph at the start and
			// the last against the far end of the box width, spreading the remaining slack between
			// them.
			case 0://回転なし
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL;
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// ジャスト配分の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionJustAngle0( szTextData , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 90://90度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth();
				// ジャスト配分の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionJustAngle90( szTextData , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 180://180度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth();
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// ジャスト配分の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionJustAngle180( szTextData , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 270://270度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL;
				// ジャスト配分の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionJustAngle270( szTextData , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
		}
		// ジャスト配分後のテキストの横幅はボックスの横幅になる
		dFixedTextDataWidth = outSetData.getm_dBoxWidth();

		return;
	}

	/**
	 * ジャスト配分の一文字ずつの文字位置を計算して持つメソッド（回転角度0度）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionJustAngle0( String szTextData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// Lays the line edge to edge: first glyph at the start, last glyph ending at the box end,
		// middle glyphs spread with slack proportional to their width.
		double dFontBaseLineYOfOneByte = dSPosOfTextBaseLineY + (dBoxHight / 2);
		double dFirstWordWidth = 0.0;
		double dLastWordWidth = 0.0;
		CTextDataOfOneWord2 wordData = null;
		// 先頭文字の位置を決めておく
		if( iWordDatasRegedLength >= 1 ) {
			wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				// イタリックの傾き幅で開始位置を調整する
				dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + getItalicXOffset( wordData.getM_dFontInclinationX() );
				dFirstWordWidth = wordData.getM_dWordsHight();
				setWordPosToTextDataOfOneWord(wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
			}else {
				// イタリックの傾き幅で開始位置を調整する
				dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + getItalicYOffset( wordData.getM_dFontInclinationY() );
				dFirstWordWidth = wordData.getM_dWordsWidth();
				setWordPosToTextDataOfOneByteWordAndAngle0( wordData , dSPosOfTextBaseLineX , dFontBaseLineYOfOneByte , dBoxHight );
			}
		}
		// 最後尾の文字はボックスの終端に合わせて位置を決めておく
		if( iWordDatasRegedLength >= 2 ) {
			// The last entry is placed so it ends at start + box width; example: start 0, box 100
			// and width 10 put it at 90. With a single entry this block is skipped and the count
			// check below returns.
			wordData = getTextDataOfOneWordFromWordDatas( ( iWordDatasStartIndex + iWordDatasRegedLength -1 ) );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dLastWordWidth = wordData.getM_dWordsHight();
				setWordPosToTextDataOfOneWord(wordData , (dSPosOfTextBaseLineX +outSetData.getm_dBoxWidth() -dLastWordWidth) , dSPosOfTextBaseLineY );
			}else {
				dLastWordWidth = wordData.getM_dWordsWidth();
				setWordPosToTextDataOfOneByteWordAndAngle0( wordData , (dSPosOfTextBaseLineX +outSetData.getm_dBoxWidth() -dLastWordWidth) , dFontBaseLineYOfOneByte , dBoxHight );
			}
		}

		// 先頭と最後尾以外の文字がある場合のみ以降の処理に入る
		if( iWordDatasRegedLength <= 2 ) {
			return;
		}
		double dRaito = getRatioOfWordPositionJust( dFirstWordWidth , dLastWordWidth );
		double dBlankSpace = outSetData.getm_dBoxWidth() -dFixedTextDataWidth;// 空白幅 = (枠幅 -元のテキスト本文の横幅の大きさ)
		double dWidthOffset = 0.0;
		double dWordWidth = 0.0;
		// 先頭文字の配分幅を加えて二文字目の開始位置にする
		dWidthOffset = getWidthOffset( dBlankSpace , dRaito , dFirstWordWidth );
		// Advance past the first glyph and its one slack; each middle glyph then adds its slack
		// before being placed and its width plus slack after, which lands the final middle glyph's
		// trailing slack on the last glyph's start.
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dFirstWordWidth + dWidthOffset ;
		// 先頭と最後尾以外の文字の位置を決めていく
		for( int wCnt = (iWordDatasStartIndex + 1) ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength -1) ; wCnt++) {
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dWordWidth = wordData.getM_dWordsHight();
				dWidthOffset = getWidthOffset( dBlankSpace , dRaito , dWordWidth );// 一文字の配分用横幅を計算
				dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWidthOffset;
				setWordPosToTextDataOfOneWord(wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
			}else {
				dWordWidth = wordData.getM_dWordsWidth();
				dWidthOffset = getWidthOffset( dBlankSpace , dRaito , wordData.getM_dWordsWidth() );
				dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWidthOffset;
				setWordPosToTextDataOfOneByteWordAndAngle0(wordData , dSPosOfTextBaseLineX , dFontBaseLineYOfOneByte , dBoxHight );
			}
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + dWordWidth + dWidthOffset;
		}

		return;
	}

	/**
	 * ジャスト配分の一文字ずつの文字位置を計算して持つメソッド（回転角度90度）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionJustAngle90( String szTextData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// Same edge-to-edge scheme along y; the last glyph is placed so it ends at the start y
		// plus the box width, and same-angle entries use an x baseline half the line height
		// smaller.
		double dFontBaseLineXOfOneByte = dSPosOfTextBaseLineX - (dBoxHight / 2);
		double dFirstWordWidth = 0.0;
		double dLastWordWidth = 0.0;
		CTextDataOfOneWord2 wordData = null;
		// 先頭文字の位置を決めておく
		if( iWordDatasRegedLength >= 1 ) {
			wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dFirstWordWidth = wordData.getM_dWordsHight();
				setWordPosToTextDataOfOneWord(wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
			}else {
				dFirstWordWidth = wordData.getM_dWordsWidth();
				setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , dSPosOfTextBaseLineY , dBoxHight );
			}
		}
		// 最後尾の文字はボックスの終端に合わせて位置を決めておく
		if( iWordDatasRegedLength >= 2 ) {
			wordData = getTextDataOfOneWordFromWordDatas( ( iWordDatasStartIndex + iWordDatasRegedLength -1 ) );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dLastWordWidth = wordData.getM_dWordsHight();
				setWordPosToTextDataOfOneWord(wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY +outSetData.getm_dBoxWidth() -dLastWordWidth) );
			}else {
				dLastWordWidth = wordData.getM_dWordsWidth();
				setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY +outSetData.getm_dBoxWidth() -dLastWordWidth) , dBoxHight );
			}
		}

		// 先頭と最後尾以外の文字がある場合のみ以降の処理に入る
		if( iWordDatasRegedLength <= 2 ) {
			return;
		}
		double dRaito = getRatioOfWordPositionJust( dFirstWordWidth , dLastWordWidth );
		double dBlankSpace = outSetData.getm_dBoxWidth() -dFixedTextDataWidth;// 空白幅 = (枠幅 -元のテキスト本文の横幅の大きさ)
		double dWidthOffset = 0.0;
		double dWordWidth = 0.0;
		// 先頭文字の配分幅を加えて二文字目の開始位置にする
		dWidthOffset = getWidthOffset( dBlankSpace , dRaito , dFirstWordWidth );
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dFirstWordWidth + dWidthOffset ;
		// 先頭と最後尾以外の文字の位置を決めていく
		for( int wCnt = (iWordDatasStartIndex + 1) ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength -1) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dWordWidth = wordData.getM_dWordsHight();
				dWidthOffset = getWidthOffset( dBlankSpace , dRaito , dWordWidth );// 一文字の配分用横幅を計算
				dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWidthOffset;
				setWordPosToTextDataOfOneWord(wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
			}else {
				dWordWidth = wordData.getM_dWordsWidth();
				dWidthOffset = getWidthOffset( dBlankSpace , dRaito , wordData.getM_dWordsWidth() );
				dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWidthOffset;
				setWordPosToTextDataOfOneByteWordAndAngle90(wordData , dFontBaseLineXOfOneByte , dSPosOfTextBaseLineY , dBoxHight );
			}
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + dWordWidth + dWidthOffset;
		}

		return;
	}

	/**
	 * ジャスト配分の一文字ずつの文字位置を計算して持つメソッド（回転角度180度）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionJustAngle180( String szTextData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// Runs toward smaller x: the last glyph is placed at start - box width + its width, and
		// every advance and slack is subtracted.
		double dFontBaseLineYOfOneByte = dSPosOfTextBaseLineY - (dBoxHight / 2);
		double dFirstWordWidth = 0.0;
		double dLastWordWidth = 0.0;
		CTextDataOfOneWord2 wordData = null;
		// 先頭文字の位置を決めておく
		if( iWordDatasRegedLength >= 1 ) {
			wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dFirstWordWidth = wordData.getM_dWordsHight();
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
			}else {
				dFirstWordWidth = wordData.getM_dWordsWidth();
				setWordPosToTextDataOfOneByteWordAndAngle180( wordData , dSPosOfTextBaseLineX , dFontBaseLineYOfOneByte , dBoxHight );
			}
		}
		// 最後尾の文字はボックスの終端に合わせて位置を決めておく
		if( iWordDatasRegedLength >= 2 ) {
			wordData = getTextDataOfOneWordFromWordDatas( ( iWordDatasStartIndex + iWordDatasRegedLength -1 ) );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dLastWordWidth = wordData.getM_dWordsHight();
				setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX -outSetData.getm_dBoxWidth() +dLastWordWidth) , dSPosOfTextBaseLineY );
			}else {
				dLastWordWidth = wordData.getM_dWordsWidth();
				setWordPosToTextDataOfOneByteWordAndAngle180( wordData , (dSPosOfTextBaseLineX -outSetData.getm_dBoxWidth() +dLastWordWidth) , dFontBaseLineYOfOneByte , dBoxHight );
			}
		}

		// 先頭と最後尾以外の文字がある場合のみ以降の処理に入る
		if( iWordDatasRegedLength <= 2 ) {
			return;
		}
		double dRaito = getRatioOfWordPositionJust( dFirstWordWidth , dLastWordWidth );
		double dBlankSpace = outSetData.getm_dBoxWidth() -dFixedTextDataWidth;// 空白幅 = (枠幅 -元のテキスト本文の横幅の大きさ)
		double dWidthOffset = 0.0;
		double dWordWidth = 0.0;
		// 先頭文字の配分幅を加えて二文字目の開始位置にする（逆方向に進む）
		dWidthOffset = getWidthOffset( dBlankSpace , dRaito , dFirstWordWidth );
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dFirstWordWidth - dWidthOffset ;
		// 先頭と最後尾以外の文字の位置を決めていく
		for( int wCnt = (iWordDatasStartIndex + 1) ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength -1) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dWordWidth = wordData.getM_dWordsHight();
				// 一文字の配分用横幅を計算
				dWidthOffset = getWidthOffset( dBlankSpace , dRaito , dWordWidth );
				dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWidthOffset;
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
			}else {
				dWordWidth = wordData.getM_dWordsWidth();
				dWidthOffset = getWidthOffset( dBlankSpace , dRaito , wordData.getM_dWordsWidth() );
				dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWidthOffset;
				setWordPosToTextDataOfOneByteWordAndAngle180( wordData , dSPosOfTextBaseLineX , dFontBaseLineYOfOneByte , dBoxHight );
			}
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - dWordWidth - dWidthOffset;
		}
		return;
	}

	/**
	 * ジャスト配分の一文字ずつの文字位置を計算して持つメソッド（回転角度270度）<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionJustAngle270( String szTextData , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ){
		// Runs toward smaller y: the last glyph is placed at start - box width + its width, and
		// same-angle entries use an x baseline half the line height larger.
		double dFontBaseLineXOfOneByte = dSPosOfTextBaseLineX + (dBoxHight / 2);
		double dFirstWordWidth = 0.0;
		double dLastWordWidth = 0.0;
		CTextDataOfOneWord2 wordData = null;
		// 先頭文字の位置を決めておく
		if( iWordDatasRegedLength >= 1 ) {
			wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dFirstWordWidth = wordData.getM_dWordsHight();
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
			}else {
				dFirstWordWidth = wordData.getM_dWordsWidth();
				setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , dSPosOfTextBaseLineY , dBoxHight );
			}
		}
		// 最後尾の文字はボックスの終端に合わせて位置を決めておく
		if( iWordDatasRegedLength >= 2 ) {
			wordData = getTextDataOfOneWordFromWordDatas( ( iWordDatasStartIndex + iWordDatasRegedLength -1 ) );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dLastWordWidth = wordData.getM_dWordsHight();
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY -outSetData.getm_dBoxWidth() +dLastWordWidth) );
			}else {
				dLastWordWidth = wordData.getM_dWordsWidth();
				setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY -outSetData.getm_dBoxWidth() +dLastWordWidth) , dBoxHight );
			}
		}

		// 先頭と最後尾以外の文字がある場合のみ以降の処理に入る
		if( iWordDatasRegedLength <= 2 ) {
			return;
		}
		double dRaito = getRatioOfWordPositionJust( dFirstWordWidth , dLastWordWidth );
		double dBlankSpace = outSetData.getm_dBoxWidth() -dFixedTextDataWidth;// 空白幅 = (枠幅 -元のテキスト本文の横幅の大きさ)
		double dWidthOffset = 0.0;
		double dWordWidth = 0.0;
		// 先頭文字の配分幅を加えて二文字目の開始位置にする（逆方向に進む）
		dWidthOffset = getWidthOffset( dBlankSpace , dRaito , dFirstWordWidth );
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dFirstWordWidth - dWidthOffset ;
		// 先頭と最後尾以外の文字の位置を決めていく
		for( int wCnt = (iWordDatasStartIndex + 1) ; wCnt < (iWordDatasStartIndex + iWordDatasRegedLength -1) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dWordWidth = wordData.getM_dWordsHight();
				dWidthOffset = getWidthOffset( dBlankSpace , dRaito , dWordWidth );// 一文字の配分用横幅を計算
				dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWidthOffset;
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , dSPosOfTextBaseLineY );
			}else {
				dWordWidth = wordData.getM_dWordsWidth();
				dWidthOffset = getWidthOffset( dBlankSpace , dRaito , wordData.getM_dWordsWidth() );
				dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWidthOffset;
				setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , dSPosOfTextBaseLineY , dBoxHight );
			}
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - dWordWidth - dWidthOffset;
		}

		return;
	}

	/**
	 * ジャスト配分の空白を各文字に割り当てる際の比率の分母を返すメソッド<BR>
	 * @param dFirstWordWidth 一文字目の横幅
	 * @param dLastWordWidth 最後の一文字の横幅
	 */
	private double getRatioOfWordPositionJust( double dFirstWordWidth , double dLastWordWidth ){
		// When the line width equals the sum of the entry widths, this equals first + last + twice
		// the sum of the middle widths, matching the slack shares assigned in the walks.
		double dRaito = ( dFixedTextDataWidth * 2 ) -dFirstWordWidth -dLastWordWidth ;
		return dRaito;
	}

	/**
	 * 該当の文字に割り当てる空白幅を計算するメソッド<BR>
	 * @param dBlankSpace 文字列の空白幅
	 * @param dRaito 配分空白計算用の比率
	 * @param dWordWidth 計算対象の文字の横幅
	 */
	private double getWidthOffset( double dBlankSpace , double dRaito , double dWordWidth ) {
		// Example: blank 60, ratio 60 and width 10 give 10; a glyph twice as wide gets twice the
		// slack.
		double dWidthOffset = (dBlankSpace / dRaito) *dWordWidth;
		return dWidthOffset;
	}

	/**
	 * イタリックによるX軸のずれ幅を計算するメソッド<BR>
	 * @param dInclination イタリックの傾き幅
	 */
	private double getItalicXOffset( double dInclination ) {
		// Example: slant 2.0 gives -0.8. Used for entries whose angle differs from the box angle.
		return ( dInclination * 0.4 * -1 );
	}

	/**
	 * イタリックによるY軸のずれ幅を計算するメソッド<BR>
	 * @param dInclination イタリックの傾き幅
	 */
	private double getItalicYOffset( double dInclination ) {
		// Example: slant 2.0 gives 1.8. Used for entries whose angle equals the box angle.
		return ( dInclination * 0.9 );
	}

	/**
	 * テキストをX軸方向のベースラインに関して、Boxの中に固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(固定ピッチの左寄せ)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfPitchLeftV( String szTextData , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		// A print-mode value of 1 counts slots in bytes; any other value counts one slot per
		// entry. Left alignment starts with zero empty slots.
		if( getPPSysMgr().getPrintProMode().getM_bMode_Text_JustPos() == 1 ) {// SJISモード（バイト数基準のピッチ）
			setWordPositionOfPitchHSJIS( szTextData , 0 , dStartPosXOfTextBoxUL , dStartPosYOfTextBoxUL , dBoxHight );
		}else {// ユニコードモード（文字数基準のピッチ）
			setWordPositionOfPitchHUnicode( szTextData , 0 , dStartPosXOfTextBoxUL , dStartPosYOfTextBoxUL , dBoxHight );
		}

		return;
	}

	/**
	 * テキストをX軸方向のベースラインに関して、Boxの中に固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(固定ピッチのセンタリング)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfPitchCenterV( String szTextData , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		if( getPPSysMgr().getPrintProMode().getM_bMode_Text_JustPos() == 1 ) {// SJISモード（バイト数基準のピッチ）
			// Integer division drops half a slot; example: 10 slots and 5 bytes give 2 empty slots
			// before the text and 3 after. A line longer than the pitch count gives a negative
			// number, but the called method returns before using it.
			int iStartIndexOfPicthSpace = ( outSetData.getM_iKoteiPitch() -idFixedTextDataByte ) /2;// 先頭空きピッチ数計算
			setWordPositionOfPitchHSJIS( szTextData , iStartIndexOfPicthSpace , dStartPosXOfTextBoxUL , dStartPosYOfTextBoxUL , dBoxHight );
		}else {// ユニコードモード（文字数基準のピッチ）
			int iStartIndexOfPicthSpace = ( outSetData.getM_iKoteiPitch() -iWordDatasRegedLength ) /2;// 先頭空きピッチ数計算
			setWordPositionOfPitchHUnicode( szTextData , iStartIndexOfPicthSpace , dStartPosXOfTextBoxUL , dStartPosYOfTextBoxUL , dBoxHight );
		}
		return;
	}

	/**
	 * テキストをX軸方向のベースラインに関して、Boxの中に固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(固定ピッチの右寄せ)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfPitchRightV( String szTextData , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		if( getPPSysMgr().getPrintProMode().getM_bMode_Text_JustPos() == 1 ) {// SJISモード（バイト数基準のピッチ）
			// All unused slots come first; example: 10 slots and 7 bytes give 3 empty slots before
			// the text.
			int iStartIndexOfPicthSpace = outSetData.getM_iKoteiPitch() -idFixedTextDataByte;// 先頭空きピッチ数計算
			setWordPositionOfPitchHSJIS( szTextData , iStartIndexOfPicthSpace , dStartPosXOfTextBoxUL , dStartPosYOfTextBoxUL , dBoxHight );
		}else {// ユニコードモード（文字数基準のピッチ）
			int iStartIndexOfPicthSpace = outSetData.getM_iKoteiPitch() -iWordDatasRegedLength;// 先頭空きピッチ数計算
			setWordPositionOfPitchHUnicode( szTextData , iStartIndexOfPicthSpace , dStartPosXOfTextBoxUL , dStartPosYOfTextBoxUL , dBoxHight );
		}
		return;
	}

	/**
	 * テキストをX軸方向のベースラインに関して、Boxの中に固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(SJIS用)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param iStartIndexOfPicthSpace 先頭の空きピッチ数
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfPitchHSJIS( String szTextData , int iStartIndexOfPicthSpace , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		// スケールを掛ける前の縦幅
		double dDefaultBoxHight = dBoxHight /dScale;
		// 縦幅の変更による位置のずれ
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset( dDefaultBoxHight , dBoxHight );
		// 一文字のピッチの文字送り設定幅
		double dOnePicthSpace = outSetData.getm_dBoxWidth() / outSetData.getM_iKoteiPitch();
		// テキストのバイト数がピッチ数を超える場合は配置しない
		if( idFixedTextDataByte > outSetData.getM_iKoteiPitch() ) {
			// A line whose byte total exceeds the pitch count returns here before any entry gets a
			// position.
			iStartIndexOfPicthSpace = 0;
			return;
		}
		// 回転角度ごとに開始位置を計算
		switch( outSetData.getM_iAngle() ){
			// Slot width is box width divided by pitch count; example: 100 and 10 give 10, so a
			// two-byte entry reserves 20. The start skips the empty slots along the advance: +x at
			// 0, +y at 90, -x at 180, -y at 270, with the cross-axis offsets of the left
			// placement.
			case 0://回転なし
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + (dOnePicthSpace *iStartIndexOfPicthSpace);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionPitchAngle0SJIS( dOnePicthSpace , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 90://90度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth() +(dOnePicthSpace *iStartIndexOfPicthSpace);
				// 90度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionPitchAngle90SJIS( dOnePicthSpace , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 180://180度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth() -(dOnePicthSpace *iStartIndexOfPicthSpace);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -(dBoxHight / 2);
				// 180度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionPitchAngle180SJIS( dOnePicthSpace , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 270://270度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +(dBoxHight / 2);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL -(dOnePicthSpace *iStartIndexOfPicthSpace);
				// 270度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionPitchAngle270SJIS( dOnePicthSpace , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
		}

		return;
	}

	/**
	 * 固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(SJIS用：回転角度0度)<BR>
	 * @param dOnePicthSpace 文字送り設定幅
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionPitchAngle0SJIS( double dOnePicthSpace , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// Each entry reserves its byte count in slots and is centred in them; example: slot 10,
		// two bytes and glyph height 12 give a reserve of 20 and an offset of 4. Only the first
		// entry gets the italic shift, and dSPosOfFontBLine[0] moves onto the first glyph.
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		double dFontBaseLineYOfOneByte = dSPosOfTextBaseLineY + (dBoxHight / 2);
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		dWordSpace = dOnePicthSpace *wordData.getM_iWordByte();// バイト数分のピッチを確保
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + getItalicXOffset( wordData.getM_dFontInclinationX() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
			setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX +dWidthOffset) , dSPosOfTextBaseLineY );
		}else {
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + getItalicYOffset( wordData.getM_dFontInclinationY() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			setWordPosToTextDataOfOneByteWordAndAngle0( wordData , (dSPosOfTextBaseLineX +dWidthOffset) , dFontBaseLineYOfOneByte , dBoxHight );
		}
		// 線の開始位置を先頭文字の位置にする
		dSPosOfFontBLine[0] = ( dSPosOfTextBaseLineX +dWidthOffset );

		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX +dWordSpace;// 次の文字の位置へ進める

		// The span stored afterwards runs from the first glyph's start to the last glyph's end,
		// since the next slot start minus the last offset is where that glyph stops; example: last
		// slot at 40, reserve 20, offset 4 give 60 - 4 = 56, the end of a glyph of 12 placed at
		// 44.
		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			dWordSpace = dOnePicthSpace *wordData.getM_iWordByte();// バイト数分のピッチを確保
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;// 確保幅の中で文字を中央に置くためのオフセット
				setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX +dWidthOffset) , dSPosOfTextBaseLineY );
			}else {
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;// 確保幅の中で文字を中央に置くためのオフセット
				setWordPosToTextDataOfOneByteWordAndAngle0( wordData , (dSPosOfTextBaseLineX +dWidthOffset) , dFontBaseLineYOfOneByte , dBoxHight );
			}
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX +dWordSpace;// 次の文字の位置へ進める
		}
		// 配置後のテキストの横幅を設定する
		dFixedTextDataWidth = dSPosOfTextBaseLineX -dWidthOffset -dSPosOfFontBLine[0];

		return;
	}

	/**
	 * 固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(SJIS用：回転角度90度)<BR>
	 * @param dOnePicthSpace 文字送り設定幅
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionPitchAngle90SJIS( double dOnePicthSpace , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// Same slot scheme as the 0-degree version, advancing along y; same-angle entries use an x
		// baseline half the line height smaller, and dSPosOfFontBLine[1] moves onto the first
		// glyph.
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		double dFontBaseLineXOfOneByte = dSPosOfTextBaseLineX - (dBoxHight / 2);
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		dWordSpace = dOnePicthSpace *wordData.getM_iWordByte();// バイト数分のピッチを確保
		dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + getItalicXOffset( wordData.getM_dFontInclinationX() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
			setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY +dWidthOffset) );
		}else {
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + getItalicYOffset( wordData.getM_dFontInclinationY() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY +dWidthOffset) , dBoxHight );
		}
		// 線の開始位置を先頭文字の位置にする
		dSPosOfFontBLine[1] = ( dSPosOfTextBaseLineY +dWidthOffset );

		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY +dWordSpace;// 次の文字の位置へ進める

		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			dWordSpace = dOnePicthSpace *wordData.getM_iWordByte();// バイト数分のピッチを確保
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY +dWidthOffset) );
			}else {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
				setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY +dWidthOffset) , dBoxHight );
			}
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY +dWordSpace;// 次の文字の位置へ進める
		}

		// 配置後のテキストの横幅を設定する
		dFixedTextDataWidth = dSPosOfTextBaseLineY -dWidthOffset -dSPosOfFontBLine[1];

		return;
	}

	/**
	 * 固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(SJIS用：回転角度180度)<BR>
	 * @param dOnePicthSpace 文字送り設定幅
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionPitchAngle180SJIS( double dOnePicthSpace , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// Slots are taken toward smaller x; each glyph sits at its slot start minus its offset,
		// and the span is the first glyph position minus the last slot start plus its offset.
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		double dFontBaseLineYOfOneByte = dSPosOfTextBaseLineY - (dBoxHight / 2);
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		dWordSpace = dOnePicthSpace *wordData.getM_iWordByte();// バイト数分のピッチを確保
		dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - getItalicXOffset( wordData.getM_dFontInclinationX() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
			setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX -dWidthOffset) , dSPosOfTextBaseLineY );
		}else {
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - getItalicYOffset( wordData.getM_dFontInclinationY() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			setWordPosToTextDataOfOneByteWordAndAngle180( wordData , (dSPosOfTextBaseLineX -dWidthOffset) , dFontBaseLineYOfOneByte , dBoxHight );
		}
		// 線の開始位置を先頭文字の位置にする
		dSPosOfFontBLine[0] = ( dSPosOfTextBaseLineX -dWidthOffset );

		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX -dWordSpace;// 次の文字の位置へ進める（逆方向）

		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			dWordSpace = dOnePicthSpace *wordData.getM_iWordByte();// バイト数分のピッチを確保
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;// 確保幅の中で文字を中央に置くためのオフセット
				setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX -dWidthOffset) , dSPosOfTextBaseLineY );
			}else {
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;// 確保幅の中で文字を中央に置くためのオフセット
				setWordPosToTextDataOfOneByteWordAndAngle180( wordData , (dSPosOfTextBaseLineX -dWidthOffset) , dFontBaseLineYOfOneByte , dBoxHight );
			}
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX -dWordSpace;// 次の文字の位置へ進める（逆方向）
		}
		dFixedTextDataWidth = dSPosOfFontBLine[0] -(dSPosOfTextBaseLineX +dWidthOffset);// 配置後のテキストの横幅を設定する

		return;
	}

	/**
	 * 固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(SJIS用：回転角度270度)<BR>
	 * @param dOnePicthSpace 文字送り設定幅
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionPitchAngle270SJIS( double dOnePicthSpace , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// Slots are taken toward smaller y with the same centring; same-angle entries use an x
		// baseline half the line height larger.
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		double dFontBaseLineXOfOneByte = dSPosOfTextBaseLineX + (dBoxHight / 2);
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		dWordSpace = dOnePicthSpace *wordData.getM_iWordByte();// バイト数分のピッチを確保
		dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - getItalicXOffset( wordData.getM_dFontInclinationX() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
			setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY -dWidthOffset) );
		}else {
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - getItalicYOffset( wordData.getM_dFontInclinationY() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY -dWidthOffset) , dBoxHight );
		}
		// 線の開始位置を先頭文字の位置にする
		dSPosOfFontBLine[1] = ( dSPosOfTextBaseLineY -dWidthOffset );

		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY -dWordSpace;// 次の文字の位置へ進める（逆方向）

		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			dWordSpace = dOnePicthSpace *wordData.getM_iWordByte();// バイト数分のピッチを確保
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY -dWidthOffset) );
			}else {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
				setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY -dWidthOffset) , dBoxHight );
			}
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY -dWordSpace;// 次の文字の位置へ進める（逆方向）
		}
		// 配置後のテキストの横幅を設定する
		dFixedTextDataWidth = dSPosOfFontBLine[1] -(dSPosOfTextBaseLineY +dWidthOffset);

		return;
	}

	/**
	 * テキストをX軸方向のベースラインに関して、Boxの中に固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(ユニコード用)<BR>
	 * @param szTextData 出力するテキストデータ
	 * @param iStartIndexOfPicthSpace 先頭の空きピッチ数
	 * @param dStartPosXOfTextBoxUL 開始文字のX軸リアル位置
	 * @param dStartPosYOfTextBoxUL 開始文字のY軸リアル位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionOfPitchHUnicode( String szTextData , int iStartIndexOfPicthSpace , double dStartPosXOfTextBoxUL , double dStartPosYOfTextBoxUL , double dBoxHight ) {
		// スケールを掛ける前の縦幅
		double dDefaultBoxHight = dBoxHight /dScale;
		// 縦幅の変更による位置のずれ
		double dBoxHightOffset = calcProc.getWordPositionOfBoxHightOffset( dDefaultBoxHight , dBoxHight );
		// 一文字のピッチの文字送り設定幅
		double dOnePicthSpace = outSetData.getm_dBoxWidth() / outSetData.getM_iKoteiPitch();
		// テキストの文字数がピッチ数を超える場合は配置しない
		if( iWordDatasRegedLength > outSetData.getM_iKoteiPitch()) {
			// A line with more entries than slots returns here before any entry gets a position.
			iStartIndexOfPicthSpace = 0;
			return;
		}
		// 回転角度ごとに開始位置を計算
		switch( outSetData.getM_iAngle() ){
			// Each entry takes one slot whatever its byte count. The cross-axis position uses
			// outSetData's ascent, which comitFontSize scales, instead of half the line height; at
			// 180 and 270 degrees it is measured from the far side of the unscaled box height.
			case 0://回転なし
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + (dOnePicthSpace *iStartIndexOfPicthSpace);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dBoxHightOffset -outSetData.getm_dAscent();
				// 一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionPitchAngle0Unicode( dOnePicthSpace , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 90://90度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dBoxHightOffset +outSetData.getm_dAscent();
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - outSetData.getm_dBoxWidth() +(dOnePicthSpace *iStartIndexOfPicthSpace);
				// 90度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionPitchAngle90Unicode( dOnePicthSpace , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 180://180度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + outSetData.getm_dBoxWidth() -(dOnePicthSpace *iStartIndexOfPicthSpace);
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL - dDefaultBoxHight +dBoxHightOffset +outSetData.getm_dAscent();
				// 180度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionPitchAngle180Unicode( dOnePicthSpace , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
			case 270://270度の回転
				// 開始位置を調整
				dSPosOfFontBLine[0] = dStartPosXOfTextBoxUL + dDefaultBoxHight -dBoxHightOffset -outSetData.getm_dAscent();
				dSPosOfFontBLine[1] = dStartPosYOfTextBoxUL -(dOnePicthSpace *iStartIndexOfPicthSpace);
				// 270度の時の一文字ずつのテキストデータの位置を修正してsetするメソッド
				setWordPositionPitchAngle270Unicode( dOnePicthSpace , dSPosOfFontBLine[0] , dSPosOfFontBLine[1] , dBoxHight );
				break;
		}

		return;
	}

	/**
	 * 固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(ユニコード用：回転角度0度)<BR>
	 * @param dOnePicthSpace 文字送り設定幅
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionPitchAngle0Unicode( double dOnePicthSpace , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// One slot per entry with the glyph centred in it; example: slot 10 and glyph width 6 give
		// an offset of 2. The first entry gets the italic shift and dSPosOfFontBLine[0] moves onto
		// that glyph.
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		double dFontBaseLineYOfOneByte = dSPosOfTextBaseLineY + (dBoxHight / 2);
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		dWordSpace = dOnePicthSpace;// 一文字に一ピッチを確保
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + getItalicXOffset( wordData.getM_dFontInclinationX() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
			setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX +dWidthOffset) , dSPosOfTextBaseLineY );
		}else {
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX + getItalicYOffset( wordData.getM_dFontInclinationY() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			setWordPosToTextDataOfOneByteWordAndAngle0( wordData , (dSPosOfTextBaseLineX +dWidthOffset) , dFontBaseLineYOfOneByte , dBoxHight );
		}
		// 線の開始位置を先頭文字の位置にする
		dSPosOfFontBLine[0] = ( dSPosOfTextBaseLineX +dWidthOffset );
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX +dWordSpace;// 次の文字の位置へ進める

		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			dWordSpace = dOnePicthSpace;// 一文字に一ピッチを確保
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;// 確保幅の中で文字を中央に置くためのオフセット
				setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX +dWidthOffset) , dSPosOfTextBaseLineY );
			}else {
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;// 確保幅の中で文字を中央に置くためのオフセット
				setWordPosToTextDataOfOneByteWordAndAngle0( wordData , (dSPosOfTextBaseLineX +dWidthOffset) , dFontBaseLineYOfOneByte , dBoxHight );
			}
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX +dWordSpace;// 次の文字の位置へ進める
		}
		dFixedTextDataWidth = dSPosOfTextBaseLineX -dWidthOffset -dSPosOfFontBLine[0];// 配置後のテキストの横幅を設定する

		return;
	}

	/**
	 * 固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(ユニコード用：回転角度90度)<BR>
	 * @param dOnePicthSpace 文字送り設定幅
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionPitchAngle90Unicode( double dOnePicthSpace , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// Same one-slot scheme advancing along y; same-angle entries use an x baseline half the
		// line height smaller.
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		double dFontBaseLineXOfOneByte = dSPosOfTextBaseLineX - (dBoxHight / 2);
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		dWordSpace = dOnePicthSpace;// 一文字に一ピッチを確保
		dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + getItalicXOffset( wordData.getM_dFontInclinationX() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
			setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY +dWidthOffset) );
		}else {
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY + getItalicYOffset( wordData.getM_dFontInclinationY() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY +dWidthOffset) , dBoxHight );
		}
		// 線の開始位置を先頭文字の位置にする
		dSPosOfFontBLine[1] = ( dSPosOfTextBaseLineY +dWidthOffset );
		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY +dWordSpace;// 次の文字の位置へ進める

		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			dWordSpace = dOnePicthSpace;// 一文字に一ピッチを確保
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY +dWidthOffset) );
			}else {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
				setWordPosToTextDataOfOneByteWordAndAngle90( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY +dWidthOffset) , dBoxHight );
			}
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY +dWordSpace;// 次の文字の位置へ進める
		}

		dFixedTextDataWidth = dSPosOfTextBaseLineY -dWidthOffset -dSPosOfFontBLine[1];// 配置後のテキストの横幅を設定する

		return;
	}

	/**
	 * 固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(ユニコード用：回転角度180度)<BR>
	 * @param dOnePicthSpace 文字送り設定幅
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionPitchAngle180Unicode( double dOnePicthSpace , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// One slot per entry taken toward smaller x; glyphs sit at slot start minus their offset.
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		double dFontBaseLineYOfOneByte = dSPosOfTextBaseLineY - (dBoxHight / 2);
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		dWordSpace = dOnePicthSpace;// 一文字に一ピッチを確保
		dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - getItalicXOffset( wordData.getM_dFontInclinationX() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
			setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX -dWidthOffset) , dSPosOfTextBaseLineY );
		}else {
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX - getItalicYOffset( wordData.getM_dFontInclinationY() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			setWordPosToTextDataOfOneByteWordAndAngle180( wordData , (dSPosOfTextBaseLineX -dWidthOffset) , dFontBaseLineYOfOneByte , dBoxHight );
		}
		// 線の開始位置を先頭文字の位置にする
		dSPosOfFontBLine[0] = ( dSPosOfTextBaseLineX -dWidthOffset );
		dSPosOfTextBaseLineX = dSPosOfTextBaseLineX -dWordSpace;// 次の文字の位置へ進める（逆方向）

		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			dWordSpace = dOnePicthSpace;// 一文字に一ピッチを確保
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;// 確保幅の中で文字を中央に置くためのオフセット
				setWordPosToTextDataOfOneWord( wordData , (dSPosOfTextBaseLineX -dWidthOffset) , dSPosOfTextBaseLineY );
			}else {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
				setWordPosToTextDataOfOneByteWordAndAngle180( wordData , (dSPosOfTextBaseLineX -dWidthOffset) , dFontBaseLineYOfOneByte , dBoxHight );
			}
			dSPosOfTextBaseLineX = dSPosOfTextBaseLineX -dWordSpace;// 次の文字の位置へ進める（逆方向）
		}

		dFixedTextDataWidth = dSPosOfFontBLine[0] -(dSPosOfTextBaseLineX +dWidthOffset);// 配置後のテキストの横幅を設定する

		return;
	}

	/**
	 * 固定ピッチ毎に一文字ずつの文字位置を計算して持つメソッド(ユニコード用：回転角度270度)<BR>
	 * @param dOnePicthSpace 文字送り設定幅
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 * @param dBoxHight 枠の縦幅
	 */
	private void setWordPositionPitchAngle270Unicode( double dOnePicthSpace , double dSPosOfTextBaseLineX , double dSPosOfTextBaseLineY , double dBoxHight ) {
		// One slot per entry taken toward smaller y; same-angle entries use an x baseline half the
		// line height larger.
		CTextDataOfOneWord2 wordData = null;
		double dWordSpace = 0.0;
		double dWidthOffset = 0.0;

		double dFontBaseLineXOfOneByte = dSPosOfTextBaseLineX + (dBoxHight / 2);
		// 先頭文字はイタリックの傾き幅を見て開始位置を調整する
		wordData = getTextDataOfOneWordFromWordDatas( iWordDatasStartIndex );
		dWordSpace = dOnePicthSpace;// 一文字に一ピッチを確保
		dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
		if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - getItalicXOffset( wordData.getM_dFontInclinationX() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
			setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY -dWidthOffset) );
		}else {
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY - getItalicYOffset( wordData.getM_dFontInclinationY() );
			// 確保幅の中で文字を中央に置くためのオフセット
			dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
			setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY -dWidthOffset) , dBoxHight );
		}
		// 線の開始位置を先頭文字の位置にする
		dSPosOfFontBLine[1] = ( dSPosOfTextBaseLineY -dWidthOffset );

		dSPosOfTextBaseLineY = dSPosOfTextBaseLineY -dWordSpace;// 次の文字の位置へ進める（逆方向）

		for( int wCnt = ( iWordDatasStartIndex + 1 ) ; wCnt < ( iWordDatasStartIndex + iWordDatasRegedLength ) ; wCnt++ ){
			wordData = getTextDataOfOneWordFromWordDatas( wCnt );
			dWordSpace = dOnePicthSpace;// 一文字に一ピッチを確保
			if( wordData.getm_iAngle() != outSetData.getM_iAngle() ) {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsHight() ) / 2.0;
				setWordPosToTextDataOfOneWord( wordData , dSPosOfTextBaseLineX , (dSPosOfTextBaseLineY -dWidthOffset) );
			}else {
				// 確保幅の中で文字を中央に置くためのオフセット
				dWidthOffset = ( dWordSpace -wordData.getM_dWordsWidth() ) / 2.0;
				setWordPosToTextDataOfOneByteWordAndAngle270( wordData , dFontBaseLineXOfOneByte , (dSPosOfTextBaseLineY -dWidthOffset) , dBoxHight );
			}
			dSPosOfTextBaseLineY = dSPosOfTextBaseLineY -dWordSpace;// 次の文字の位置へ進める（逆方向）
		}

		dFixedTextDataWidth = dSPosOfFontBLine[1] -(dSPosOfTextBaseLineY +dWidthOffset);// 配置後のテキストの横幅を設定する

		return;
	}

	/**
	 * 回転角度と同じ向きの文字（半角）の位置を、縦幅の中央に合わせてセットするメソッド<BR>
	 * Angle 0角度の設定値
	 * @param wordData 文字データ
	 * @param dSPosXOfNow 今現在の開始X座標
	 * @param dSPosYOfTextBoxUL Y座標
	 * @param dBoxHight Box縦幅
	 */
	private void setWordPosToTextDataOfOneByteWordAndAngle0( CTextDataOfOneWord2 wordData , double dSPosXOfNow , double dSPosYOfTextBoxUL , double dBoxHight ){
		// getOneByteWordOffset returns half the line height, so the entry moves that far along the
		// advance while y is used as given.
		double dOffset = getOneByteWordOffset( wordData.getM_dWordsWidth() , dBoxHight );
		setWordPosToTextDataOfOneWord( wordData , (dSPosXOfNow +dOffset) , dSPosYOfTextBoxUL );
		return;
	}

	/**
	 * 回転角度と同じ向きの文字（半角）の位置を、縦幅の中央に合わせてセットするメソッド<BR>
	 * Angle 90角度の設定値
	 * @param wordData 文字データ
	 * @param dSPosXOfNow 今現在の開始X座標
	 * @param dSPosYOfTextBoxUL Y座標
	 * @param dBoxHight Box縦幅
	 */
	private void setWordPosToTextDataOfOneByteWordAndAngle90( CTextDataOfOneWord2 wordData , double dSPosXOfNow , double dSPosYOfTextBoxUL , double dBoxHight ){
		// Same half-height shift, applied to y for the 90-degree layout.
		double dOffset = getOneByteWordOffset( wordData.getM_dWordsWidth() , dBoxHight );
		setWordPosToTextDataOfOneWord( wordData , dSPosXOfNow , (dSPosYOfTextBoxUL +dOffset) );
		return;
	}

	/**
	 * 回転角度と同じ向きの文字（半角）の位置を、縦幅の中央に合わせてセットするメソッド<BR>
	 * Angle 180角度の設定値
	 * @param wordData 文字データ
	 * @param dSPosXOfNow 今現在の開始X座標
	 * @param dSPosYOfTextBoxUL Y座標
	 * @param dBoxHight Box縦幅
	 */
	private void setWordPosToTextDataOfOneByteWordAndAngle180( CTextDataOfOneWord2 wordData , double dSPosXOfNow , double dSPosYOfTextBoxUL , double dBoxHight ){
		double dOffset = getOneByteWordOffset( wordData.getM_dWordsWidth() , dBoxHight );
		// X軸が逆方向なのでマイナスで調整する
		setWordPosToTextDataOfOneWord( wordData , (dSPosXOfNow -dOffset) , dSPosYOfTextBoxUL );
		return;
	}

	/**
	 * 回転角度と同じ向きの文字（半角）の位置を、縦幅の中央に合わせてセットするメソッド<BR>
	 * Angle 270角度の設定値
	 * @param wordData 文字データ
	 * @param dSPosXOfNow 今現在の開始X座標
	 * @param dSPosYOfTextBoxUL Y座標
	 * @param dBoxHight Box縦幅
	 */
	private void setWordPosToTextDataOfOneByteWordAndAngle270( CTextDataOfOneWord2 wordData , double dSPosXOfNow , double dSPosYOfTextBoxUL , double dBoxHight ){
		double dOffset = getOneByteWordOffset( wordData.getM_dWordsWidth() , dBoxHight );
		// Y軸が逆方向なのでマイナスで調整する
		setWordPosToTextDataOfOneWord( wordData , dSPosXOfNow , (dSPosYOfTextBoxUL -dOffset) );
		return;
	}

	/**
	 * 一文字の文字幅から縦幅の中央に配置するためのオフセットを計算するメソッド<BR>
	 * @param dWordWidth 文字の横幅
	 * @param dBoxHight 枠の縦幅
	 */
	private double getOneByteWordOffset( double dWordWidth , double dBoxHight ) {
		// The width terms cancel: example: width 6 and height 20 give 3 + (10 - 3) = 10, so the
		// result is half the height for any width.
		return ( (dWordWidth /2) + ( (dBoxHight /2) -(dWordWidth /2) ) );
	}

	/**
	 * WordDatas内の一つの文字データを返すメソッド（倍率チェンジは行わない）<BR>
	 * @param iIndex インデックス
	 */
	private CTextDataOfOneWord2 getTextDataOfOneWord( int iIndex ) {
		// Returns the stored entry without touching its sizes; the even walks use it for the first
		// entry before their loop reads it again through the scaling getter.
		return (CTextDataOfOneWord2)WordDatas.get( iIndex );
	}

	/**
	 * WordDatas内の一つの文字データを返すメソッド（倍率チェンジを伴う）<BR>
	 * @param iIndex インデックス
	 */
	private CTextDataOfOneWord2 getTextDataOfOneWordFromWordDatas( int iIndex ) {
		// Rewrites the entry's stored width and height in place, so a second read multiplies
		// again; example: width 10 and dScale 0.8 give 8, then 6.4. Within this class each
		// positioning path reads every entry of the line through here once, so stored sizes end up
		// scaled once.
		CTextDataOfOneWord2 wordData = (CTextDataOfOneWord2)WordDatas.get( iIndex );
		// 文字の横幅にスケールを掛けておく
		wordData.setM_dWordsWidth( (wordData.getM_dWordsWidth()*dScale) );
		// 文字の縦幅にスケールを掛けておく
		wordData.setM_dWordsHight( (wordData.getM_dWordsHight()*dScale) );
		return wordData;
	}

	/**
	 * 計算したX,Y軸の位置を一文字のデータに適用するメソッド<BR>
	 * @param wordData 変更するテキストデータの一文字オブジェクト
	 * @param dSPosOfTextBaseLineX テキストのベースラインの開始地点のX軸位置
	 * @param dSPosOfTextBaseLineY テキストのベースラインの開始地点のY軸位置
	 */
	private void setWordPosToTextDataOfOneWord(CTextDataOfOneWord2 wordData,double dSPosOfTextBaseLineX,double dSPosOfTextBaseLineY){
		// Every positioning path ends here; the stored point is the entry's baseline position and
		// replaces any earlier one.
		wordData.setm_dBaseLineX(dSPosOfTextBaseLineX);// ベースラインのX軸位置
		wordData.setm_dBaseLineY(dSPosOfTextBaseLineY);// 同Y軸
		return;
	}

	/**
	 * '-'の幅に合わせるための変換記号の横幅倍率を計算するメソッド<BR>
	 */
	private double calcFugoCharWideProportion(){
		// Both widths are measured with calcFont at the current proportion. Example: '-' 4 wide,
		// symbol 8 wide and proportion 1.0 give 0.5.
		double dWordWidth = calcProc.getWordWidth( '-' , outSetData.getM_dCharWideProportion() , calcFont , outSetData.getM_blFontVierticalFlg() );
		double dFugoWordWidth = calcProc.getWordWidth( outSetData.getM_szFugoMoji() , outSetData.getM_dCharWideProportion() , calcFont , outSetData.getM_blFontVierticalFlg() );
		if( dFugoWordWidth == 0.0 ) {// 0による割り算を回避
			return 0.0;
		}else {
			return ( (dWordWidth *outSetData.getM_dCharWideProportion() )/dFugoWordWidth );
		}
	}

	/**
	 * 下線のデータを作成するメソッド
	 * @param dSPosOfFontBLine 基準線の開始位置
	 * @param dLineLength 下線の長さ
	 * @param dTextBoxHight テキストボックスの縦幅
	 */
	private void setUnderOutLineH( double[] dSPosOfFontBLine , double dLineLength , double dTextBoxHight ){
		double[] dSPosOfLine = null;
		double[] dEPosOfLine = null;
		// Stroke width is 7.5% of the current font size, e.g. 0.9 for size 12; createLineData uses
		// the same value. The underline lies half the line height from the baseline start, moved
		// back by half the stroke; example at 0 degrees: baseline y 490, height 20, stroke 0.9
		// give y 480.45 from x to x + length.
		double dLineWidth = (1.0f) *font.getSize() *(0.075f);
		switch( outSetData.getM_iAngle() ){
		case 0:
			dSPosOfLine = new double[] { dSPosOfFontBLine[0] , (dSPosOfFontBLine[1] -(dTextBoxHight /2.0) +(dLineWidth /2.0)) };
			dEPosOfLine = new double[] { (dSPosOfFontBLine[0]+dLineLength) , dSPosOfLine[1] };
			break;
		case 90:
			dSPosOfLine = new double[] { (dSPosOfFontBLine[0]+(dTextBoxHight /2.0) -(dLineWidth /2.0)) , dSPosOfFontBLine[1] };
			dEPosOfLine = new double[] { dSPosOfLine[0] , (dSPosOfFontBLine[1]+dLineLength) };
			break;
		case 180:
			dSPosOfLine = new double[] { dSPosOfFontBLine[0] , (dSPosOfFontBLine[1]+(dTextBoxHight /2.0) -(dLineWidth /2.0)) };
			dEPosOfLine = new double[] { (dSPosOfFontBLine[0]-dLineLength) , dSPosOfLine[1] };
			break;
		case 270:
			dSPosOfLine = new double[] { (dSPosOfFontBLine[0]-(dTextBoxHight /2.0) +(dLineWidth /2.0)) , dSPosOfFontBLine[1] };
			dEPosOfLine = new double[] { dSPosOfLine[0] , (dSPosOfFontBLine[1]-dLineLength) };
			break;
		}
		// Each call appends one segment, so a multi-line box ends with one underline per
		// underlined line, in line order.
		underLine.add( createLineData( dSPosOfLine , dEPosOfLine ) );
	}

	/**
	 * 取消線のデータを作成するメソッド
	 * @param dSPosOfFontBLine 基準線の開始位置
	 * @param dLineLength 取消線の長さ
	 * @param dTextBoxHight テキストボックスの縦幅
	 */
	private void setStrikeOutLine( double[] dSPosOfFontBLine , double dLineLength , double dTextBoxHight ){
		double[] dSPosOfLine = null;
		double[] dEPosOfLine = null;
		// Strike-out lies on the baseline shifted by half the stroke: +y at 0, +x at 90, -y at
		// 180, -x at 270; example: baseline y 490 and stroke 0.9 give 490.45.
		double dLineWidth = (1.0f) *font.getSize() *(0.075f);
		switch( outSetData.getM_iAngle() ){
		case 0:
			dSPosOfLine = new double[] { dSPosOfFontBLine[0] , (dSPosOfFontBLine[1] +(dLineWidth /2.0)) };
			dEPosOfLine = new double[] { (dSPosOfFontBLine[0]+dLineLength) , dSPosOfLine[1] };
			break;
		case 90:
			dSPosOfLine = new double[] { (dSPosOfFontBLine[0] +(dLineWidth /2.0)) , dSPosOfFontBLine[1] };
			dEPosOfLine = new double[] { dSPosOfLine[0] , (dSPosOfFontBLine[1]+dLineLength) };
			break;
		case 180:
			dSPosOfLine = new double[] { dSPosOfFontBLine[0] , (dSPosOfFontBLine[1] -(dLineWidth /2.0)) };
			dEPosOfLine = new double[] { (dSPosOfFontBLine[0]-dLineLength) , dSPosOfLine[1] };
			break;
		case 270:
			dSPosOfLine = new double[] { (dSPosOfFontBLine[0] -(dLineWidth /2.0)) , dSPosOfFontBLine[1] };
			dEPosOfLine = new double[] { dSPosOfLine[0] , (dSPosOfFontBLine[1]-dLineLength) };
			break;
		}
		strikeOutLine.add( createLineData( dSPosOfLine , dEPosOfLine ) );
	}

	/**
	 * 下線と取消線のラインデータを作成する共通メソッド
	 * @param dSPosOfLine 線の開始位置
	 * @param dEPosOfLine 線の終端位置
	 */
	private CCreateiTextLineData createLineData( double[] dSPosOfLine , double[] dEPosOfLine ) {
		// Builds one segment record: arrow direction 0, style 1, stroke width from the font's size
		// at call time, and the text colour's R, G and B. The size is read after any shrink,
		// matching the stroke used for the offsets.
		CCreateiTextLineData lineDatas = new CCreateiTextLineData( getPPSysMgr() );
		CiTextLibCoordinateOfLine baseLine = new CiTextLibCoordinateOfLine();
		lineDatas.setbLineArrowDirection( (byte)0 );
		lineDatas.setbLineStyle( (byte)1 );
		lineDatas.setdLineWidth( ((1.0f) *font.getSize() *(0.075f)) );
		lineDatas.setsLineColorR( outSetData.getM_sTextColorR() );
		lineDatas.setsLineColorG( outSetData.getM_sTextColorG() );
		lineDatas.setsLineColorB( outSetData.getM_sTextColorB() );
		baseLine.setm_dStartPosX( dSPosOfLine[0] );
		baseLine.setm_dStartPosY( dSPosOfLine[1] );
		baseLine.setm_dEndPosX( dEPosOfLine[0] );
		baseLine.setm_dEndPosY( dEPosOfLine[1] );
		lineDatas.setBaseLineData( baseLine );
		return lineDatas;
	}

	/**
	 * 文章の横幅とボックスサイズを比べて、必要ならフォントサイズを縮小するメソッド<BR>
	 * @param szTextData 一行分の文章
	 */
	private void comitFontSize( String szTextData ){
		// Acts only when the auto-adjust flag is set. Example: width 90, five characters, space 5
		// give 110 > 100, so the space is dropped and, since 90 fits, the font is kept. With width
		// 125 in a box of 100, dScale becomes 0.8 and a size of 10 becomes 8.
		if( outSetData.getM_blFontSizeAdjust() ) {// フォントサイズの自動調整が有効な場合の処理
			double dTextDataWidth =  ( dFixedTextDataWidth+( szTextData.length() -1 )*outSetData.getm_dCharSpace() );
			if( dTextDataWidth > outSetData.getm_dBoxWidth() ) {
				// 最初に文字間スペースを無しにする
				outSetData.setm_dCharSpace( 0.0 );
				if( dFixedTextDataWidth > outSetData.getm_dBoxWidth() ) {// それでも枠に収まらない場合はフォントを縮小する
					// Font size and ascent are scaled in outSetData and the fonts are resized,
					// while entries already in WordDatas keep their measured sizes and receive
					// dScale when read.
					dScale = outSetData.getm_dBoxWidth() /dFixedTextDataWidth;
					double dNewFontSize = ( outSetData.getm_dFontSize()*dScale );
					outSetData.setm_dFontSize( dNewFontSize );
					outSetData.setm_dAscent( outSetData.getm_dAscent()*dScale );
					setFontSize( dNewFontSize );
					// 文字間スペースにも倍率を掛ける
					outSetData.setm_dCharSpace( (outSetData.getm_dCharSpace()*dScale) );
				}
			}
		}
		return;
	}

	/**
	 * 本体用Font、外字用Font、計算用Fontの大きさを一度に変更するメソッド<BR>
	 * @param dFontSize 新しいフォントサイズ
	 */
	private void setFontSize( double dFontSize ) {
		// Each non-null font is resized in place with the size narrowed to float; a box without a
		// gaiji font still resizes the other two.
		if( font != null ) {
			font.setSize( (float)dFontSize ); 
		}
		if( EUDCFont != null ) {
			EUDCFont.setSize( (float)dFontSize );
		}
		if( calcFont != null ) {
			calcFont.setSize( (float)dFontSize );
		}
		return;
	}

}
