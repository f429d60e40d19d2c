package jp.co.dalvalio.pp.pdf.lib.itext;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.pdf.BaseFont;

import java.util.ArrayList;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CCalcPrintProTextData;
import jp.co.dalvalio.pp.pdf.lib.CFontData;

/**
 *     iTextを使ったテキストの計算を担当するクラス
 */
public class CCalciTextTextData extends CCalcPrintProTextData {
	/**
	 * コンストラクター
	 * @param ppsysmgr PrintProのシステムデータクラス
	 */
	public CCalciTextTextData(final CPPSysMgr ppsysmgr) {
		super(ppsysmgr);
		return;
	}

	/**
	 * 一文字幅取得
	 *
	 * 引数の情報から文字列の字幅を取得する。
	 *
	 * @param  szOneWord                     チェックする単語
	 * @param  dCharWidth                    文字の横倍率
	 * @param  font                          出力に使用するフォント
	 * @return 文字幅
	 */
	private double getWordWidthH(final String szOneWord, double dCharWidth,
			Font font) throws CPPFPException {
		// 一文字幅セット
		double dWidthPoint = 0.0;

		// パラメータのcheck
		if (szOneWord == null || szOneWord.equals("")) {
			// Null or empty text measures 0.0 and returns before the font check, so a null font is
			// rejected only when there is something to measure.
			return dWidthPoint;
		}
		// Non-empty text with no font is a hard error (11002) rather than a zero width, because
		// font.getSize() and the Chunk below both need the font.
		if (font == null) {
			throw new CPPFPException(11002, "Font object is Null");
		}
		// ﾛｸﾞ処理||
		logout("[parameter] szOneWord    = " + szOneWord, (byte) 5, new String[] {getClass().getName(), "getCharWidth" });
		logout("[parameter] dCharWidth   = " + dCharWidth, (byte) 5, new String[] {getClass().getName(), "getCharWidth" });

		// 文字を一文字ずつ取り出して文字幅を計算する||
		for (int i = 0; i < szOneWord.length(); i++) {
			// 一文字を取り出す||
			char cOneWord = szOneWord.charAt(i);
			// 外字の場合は外字フォントを使う||
			Font newFont = font;
			// Each character is checked on its own, so a word that mixes ordinary and private-use
			// characters is measured with two fonts; chackGGaiji matches U+E000 to U+F8FF.
			if (chackGGaiji(cOneWord) == true) {
				// The Gaiji font is looked up for each private-use character through FontFactory
				// with embedding on and the encoding configured in the shared font data; only its
				// BaseFont is kept.
				BaseFont newBaseFont = FontFactory.getFont(CFontData.FONTNAME_GAIJI1, getPPSysMgr().getFontData().getM_szEncode_Gaiji1(), true).getBaseFont();
				// The replacement Font keeps the caller's size, style and colour, so only the
				// glyph source changes; the Chunk built next is measured with horizontal scaling
				// dCharWidth, and iText's getWidthPoint includes that scaling, e.g. a glyph 10 pt
				// wide at scaling 0.5 adds 5 pt to the sum.
				newFont = new Font(newBaseFont, font.getSize(), font.getStyle(), font.getColor());
			}
			// Chunkに文字を取り出して格納||
			Chunk charctor = new Chunk(cOneWord, newFont);
			// 横文字の倍率を設定||
			charctor.setHorizontalScaling((float) dCharWidth);
			// 文字幅を計算//
			dWidthPoint = dWidthPoint + charctor.getWidthPoint();
		}
		// ﾛｸﾞ処理||
		logout("[return value] dWidthPoint    = " + dWidthPoint, (byte) 5, new String[] {getClass().getName(), "getCharWidth" });
		// 横書きの時(倍率の設定済み)
		return dWidthPoint;
	}

	/**
	 * 一文字幅取得
	 *
	 * @param  cOneWord	チェックする文字
	 * @param  dCharWidth                    文字の横倍率
	 * @param  font                          出力に使用するフォント
	 * @return 一文字の文字幅
	 */
	private double getWordWidthH(final char cOneWord, double dCharWidth,
			Font font) throws CPPFPException {
		// 一文字幅セット
		return getWordWidthH(cOneWord + "", dCharWidth, font);
	}
	/**
	 * 外字チェック
	 * @param cOneWord
	 * @return 外字用の私用領域(U+E000～U+F8FF)の場合true
	 */
	private boolean chackGGaiji(char cOneWord) {
		// The char is widened to its UTF-16 code unit value: 'A' gives 0x41 (false) and U+E001
		// gives 0xE001 (true). Supplementary characters arrive as surrogate halves, which lie
		// outside this range.
		int iWordCode = (int) cOneWord;
		if (0xe000 <= iWordCode && iWordCode <= 0xf8ff) {
			return true;
		}else {
			return false;
		}
	}
	/**
	 * 縦文字幅取得
	 *
	 * 引数の情報から縦書き時の文字幅を取得する。
	 * 横書きと同じ幅で計算する。
	 * @param  szOneWord                     チェックする単語
	 * @param  dCharWidth                    文字の横倍率
	 * @param  font                          出力に使用するフォント
	 * @return 文字幅
	 */
	private double getWordWidthV(final String szOneWord, double dCharWidth, Font font) throws CPPFPException {
		// 1文字幅セット
		double wordWidthes = 0.0;

		// パラメータのcheck
		if (szOneWord == null || szOneWord.equals("")) {
			// Same guard as the horizontal measure: null or empty text gives 0.0 without touching
			// the font.
			return wordWidthes;
		}
		if (font == null) {
			throw new CPPFPException(11002, "Font object is Null");
		}
		// ﾛｸﾞ処理||
		logout("[parameter] szOneWord    = " + szOneWord, (byte) 5, new String[] {getClass().getName(), "calcWordWidthV" });
		// The vertical width is the horizontal width: the call below returns getWordWidthH's sum
		// as is, so a change there changes vertical layout as well.
		logout("[parameter] fCharWidth   = " + dCharWidth, (byte) 5, new String[] {getClass().getName(), "calcWordWidthV" });
			// 横書きと同じ幅で文字幅を計算する||
			wordWidthes = getWordWidthH(szOneWord, dCharWidth, font);
			// ﾛｸﾞ処理||
			logout("[return value] wordWidthes    = " + wordWidthes, (byte) 5, new String[] {getClass().getName(), "calcWordWidthV" });
		return wordWidthes;
	}

	/**
	 * 縦文字幅取得
	 *
	 * 引数の情報から縦書き時の1文字の文字幅を取得する。
	 * @param  cOneWord	チェックする文字
	 * @param  dCharWidth                    文字の横倍率
	 * @param  font                          出力に使用するフォント
	 * @return 一文字の文字幅
	 */
	private double getWordWidthV(final char cOneWord, double dCharWidth, Font font) throws CPPFPException {
		// 1文字幅セット
		return getWordWidthV(cOneWord + "", dCharWidth, font);
	}

	/**
     * 一文字幅取得
     *
     * 文字の幅を返す。
     *
     * @param  szOneWord                     チェックする単語
     * @param  dCharWidth                    文字の横倍率
     * @param  font                          出力に使用するフォント文字のデータ
     * @param  bVirticalFlg                  縦書きならtrue
     * @return 文字幅
	 * @throws CPPFPException
     */
    protected double getWordWidth(final String szOneWord, final double dCharWidth,
             final Font font, final boolean bVirticalFlg) throws CPPFPException {
        //縦か横で処理を変更する
        if (bVirticalFlg) {
            //縦ならば
            return getWordWidthV(szOneWord, dCharWidth, font);
        } else {
            //横ならば
            return getWordWidthH(szOneWord, dCharWidth, font);
        }
    }
	 /**
     * 一文字幅取得
     *
     * 引数の情報から1文字の字幅を取得する。
     *
     * @param  cOneWord	チェックする文字
     * @param  dCharWidth                    文字の横倍率
     * @param  font                          出力に使用するフォント文字のデータ
     * @param  bVirticalFlg                  縦書きならtrue
     * @return 一文字の文字幅
	 * @throws CPPFPException
     */
    protected double getWordWidth(final char cOneWord, final double dCharWidth,
                                        final Font font, final boolean bVirticalFlg) throws CPPFPException {
        //縦か横で処理を変更する
        if (bVirticalFlg) {
            //縦ならば
            return getWordWidthV(cOneWord + "", dCharWidth, font);
        } else {
            //横ならば
            return getWordWidthH(cOneWord + "", dCharWidth, font);
        }
    }
	/**
	 * フォントstyle差し替え
	 *
	 * フォントのstyleを差し替えるメソッド
	 * Textdataファイルの値を対応する定数に変換する
	 * 0==0(無修飾)
	 * 1==2(イタリック)
	 * 2==1(ボールド)
	 * 3==3(イタリックBOLD)
	 * @param iFontStyle TEXTデータ用のフォントstyle
	 * @return Fontのstyle
	 * を返す。
	 */
	protected int chgFontStyle(int iFontStyle) {
		// iTextと合わせるために、テーブルの定数を変換する(取り扱い注意)
			switch (iFontStyle) {
			// Text data and iText number italic and bold the other way round: text style 1 becomes
			// Font.ITALIC and 2 becomes Font.BOLD, while 0 and 3 keep their meaning (3 maps to
			// ITALIC + BOLD, the combined flag value).
			case 0:
				return Font.NORMAL;
			case 1:
				return Font.ITALIC;
			case 2:
				return Font.BOLD;
			case 3:
				return Font.ITALIC + Font.BOLD;
			// Any other code, negative or above 3, falls back to Font.NORMAL instead of failing.
			default:
				return Font.NORMAL;

			}

	}
	/**
     * 連文チェック
     *
     * 行の文字列から最初の連文(連文指定文字の連続)を探す
     * @param  szOneStringWord				チェックする行の文字列
     * @return 連文を持っている場合は連文の最後の文字のindexを返す。持っていない場合-1を返す。
     */
    protected int cheakWordLapString(final String szOneStringWord) {
    	// 連文になる文字が見つかったかのフラグ
    	boolean flg = false;
		// Scans for the first run of characters accepted by cheackWordLapWord. If, say, digits are
		// such characters, "ab12cd" returns 3 (the index of '2', the last character before the run
		// breaks), "ab12" returns 3 through the end-of-string case, and "abcd" returns -1.
		for (int i = 0; i < szOneStringWord.length(); i++) {
			// 連文になる文字の場合
			if (cheackWordLapWord(szOneStringWord.charAt(i))) {
				flg = true;
			}else {
				// 連文が途切れた場合
				if (flg) {
					// Only the first run counts: the method returns as soon as a run is followed
					// by a character outside it.
					return i - 1;
				}
			}
		}
		if (flg) {
			// A run that reaches the end of the string ends at its last index.
			return szOneStringWord.length() - 1;
		}else {
			return -1;
		}
	} // cheakWordLapString(String)
    /**
     * 文字分割
     *
     * 枠の幅に収まるように文章を行に分割する
     * @param  outputSettingData      分割するデータ設定値の詳細
     * @param  font                   出力に使用するフォント
     * @param  dBoxWidth              枠の幅
     * @return 分割して出力する文章(文章がnullまたは枠の幅が0以下の場合はnull)
	 * @throws CPPFPException
     */
    protected String[] divisionSentences(CPDFLibUseDataOfText outputSettingData, final Font font,
                                               final double dBoxWidth) throws CPPFPException {
		// Lines are built with three buffers: NowStringData is the line being filled,
		// NextStringData gathers characters pushed out of it, and AheadStringData holds the
		// previous finished line, which is added to recodeData only when the following line
		// closes. Holding one line back lets the kinsoku steps pull the last character of that
		// previous line down to the start of the current one.
		logout("[parameter] dBoxWidth = " + dBoxWidth, (byte) 5, new String[] {getClass().getName(), "divisionSentences" });
        // 実データ二入っている文字列
        String szNewOneWord = outputSettingData.getM_szTextData();
        // 加除記号分を引いた行の幅
        double dCalcBoxWidth = dBoxWidth;
        // 今の行に使った幅
        double dNowWidth = 0.0;
        // テキスト表示単位格納用配列
        ArrayList recodeData = new ArrayList();

        // パラメータチェック
        if (szNewOneWord == null) {
            // Null text yields null, not an empty array; callers have to tell the two apart.
            return null;
        }
        // 枠の大きさチェック
        if (dBoxWidth <= 0) {
            // A zero or negative box width also yields null, before any measuring happens.
            return null;
        }
        // 加除記号を使う場合は、先に加除記号の使う分をへらす。//
        if (outputSettingData.getM_bKajo() == 1) {
            // The kajo mark's width comes off the usable width once, because the mark is prefixed
            // to every returned line at the end; e.g. a 100 pt box with a 12 pt mark leaves 88 pt
            // for text.
            dCalcBoxWidth = dCalcBoxWidth - getWordWidth(outputSettingData.getM_szKajoMark(), outputSettingData.getM_dCharWideProportion(),font, outputSettingData.getM_blFontVierticalFlg());
        }
        // 改行コードを変更する
		if (outputSettingData.getM_bEnN() == 1) {
            // changeEnN runs only when the text data's bEnN flag is 1, whereas changeEnREnN and
            // changeEnR run for every text; all three run before the trailing "\n" is appended, so
            // that character is not passed through them.
            szNewOneWord = changeEnN(szNewOneWord);
        }
        // These conversions finish before the loop, so chackEnN inside the loop sees the converted
        // text.
        szNewOneWord = changeEnREnN(szNewOneWord);
        // 改行コードを変更する
		szNewOneWord = changeEnR(szNewOneWord);
        // 最後に改行を付ける
        szNewOneWord = szNewOneWord + "\n";
        // 一文字ずつ値を入れて表示位置チェック||
		// 一回前の一文字セット||
		CCalcOneStringData AheadStringData = null;
		// 今の処理文字セット||
		CCalcOneStringData NowStringData = new CCalcOneStringData(getPPSysMgr());
		// 今記録する表示用文章||
		CCalcOneStringData NextStringData = new CCalcOneStringData(getPPSysMgr());
        // The trailing "\n" appended above is visited by this loop too, and the flushes after the
        // loop emit whatever is left in Ahead, Now and Next.
        for (int i = 0; i < szNewOneWord.length(); i++) {
            // 一文字を取り出す
			char cOneWord = szNewOneWord.charAt(i);
			// 文字幅を加算
			dNowWidth = dNowWidth + getWordWidth(cOneWord, outputSettingData.getM_dCharWideProportion(), font, outputSettingData.getM_blFontVierticalFlg());
            // The character's width is added before the branch; the break branch discards this
            // running total and remeasures the new Now line at its end, so only the other branch
            // compares it with the box.
            if (chackEnN(cOneWord)) {
                //現在の処理に文字セット
                NowStringData.setAddOneWord(cOneWord);
                // Kinsoku runs here only when enabled (bKin 1) and Now holds more than the break
                // character alone. Inside, the previous line gives up its last character only if
                // it is not a word-lap line, has more than one character, does not end in '\n',
                // and Now starts with a character that cheackKinsokuStartWord flags.
                if (outputSettingData.getM_bKin() == 1 && NowStringData.getM_OneStringBufferWord().length() > 1) { // 2文字以上
                	// 現在の文頭の禁則文字
                	char cStartWord = NowStringData.getStartKinOneWord();
                	// 文の途中で折り返しの場合
					if (AheadStringData != null && !AheadStringData.getM_bWordLapFlg() && AheadStringData.getM_OneStringBufferWord().length() > 1 && AheadStringData.getEndKinOneWord() != '\n' && cheackKinsokuStartWord(cStartWord)) {
                		// 前の文字列の最後の文字取得
                		char cKinWord = AheadStringData.getEndKinOneWord();
                		// 前の文字列の最後の文字を削除する
                		AheadStringData.delEndOneWord();
                		// 現在の文字列の文頭に追加する//
                		NowStringData.setAddOneWord(cKinWord,0);
						// The pulled character was inserted at index 0, so a word-lap run in Now
						// has moved one place right; its begin index is bumped by one to stay on
						// the run's first character.
						if (NowStringData.getM_bWordLapFlg()) {
							NowStringData.setM_iWordLapBiginIndext(NowStringData.getM_iWordLapBiginIndext() + 1);
						}
                		// はみ出した分を次の文字列に移動する
						while (true) {
	                	    // The whole line is remeasured on each pass because the pulled
	                	    // character changed it. The loop ends only once Now fits dCalcBoxWidth.
	                	    dNowWidth = getWordWidth(NowStringData.getM_OneStringWord(), outputSettingData.getM_dCharWideProportion(), font, outputSettingData.getM_blFontVierticalFlg());
	                	    // While the remeasured Now is wider than the reduced width, a whole
	                	    // word-lap run moves to the front of Next if Now has one, so the run
	                	    // is not split; otherwise Now's last character moves, one per pass.
	                	    if (dNowWidth > dCalcBoxWidth) {
	                	    	if (NowStringData.getM_bWordLapFlg()) {
	                	    		String szWordLapWord = NowStringData.getWordLapStringData();
		                	    	NowStringData.delWordLapWord();
		                	    	NextStringData.setAddWord(szWordLapWord, 0);
									// checkWordLapWord is called after each insertion into Next so
									// that Next's own word-lap state follows the characters just
									// prepended.
									NextStringData.checkWordLapWord();
								}else {
									// 現在の文末の禁則文字を取得
									char cNowEndWord = NowStringData.getEndKinOneWord();
									NextStringData.setAddOneWord(cNowEndWord,0);
									NextStringData.checkWordLapWord();
									NowStringData.delEndOneWord();
								}
							}else {
								break;
							}
	                	}
					} // AheadStringData.getEndKinOneWord()
                	// 現在の文末の禁則文字
                	char cEndWord = NowStringData.getEndKinOneWord();
					// 文の途中で折り返しの場合//
					if (NowStringData.getM_OneStringWord().length() > 1 && cheackKinsokuEndWord(cEndWord)) {
                		// 現在の文字列の最後の文字を取得//
                		char cNowEndWord = NowStringData.getEndKinOneWord();
                		// 現在の文字列の最後の文字を次の文字列へ移動(デリートなし)//
                		NextStringData.setAddOneWord(cNowEndWord,0);
						// Here the character forbidden at the line end is copied to Next without
						// being removed from Now, unlike the overflow branch below, which removes
						// it after copying.
						NextStringData.checkWordLapWord();
					} // NowStringData.getEndKinOneWord()
				}
            		// 一回前のデータあり
                	if (AheadStringData != null && AheadStringData.getM_OneStringBufferWord().length() > 0) {
                		//　一回前のデータあり
                		recodeData.add(AheadStringData.getM_OneStringWord());
                	}else {
                		//　一回前のデータなし
                		AheadStringData = new CCalcOneStringData(getPPSysMgr());
                	} // if (AheadStringData != null
						// 一回前のデータを更新複写//
					AheadStringData.setCCalcOneStringData(NowStringData);
						// 現在のデータを一回前のUpdateのデータの複写送り//
					NowStringData.setCCalcOneStringData(NextStringData);
						// 新たにアドレスさし返す//
					NextStringData = new CCalcOneStringData(getPPSysMgr());
                	// 現在の行の幅を再計算//
					dNowWidth = getWordWidth(NowStringData.getM_OneStringWord(), outputSettingData.getM_dCharWideProportion(), font, outputSettingData.getM_blFontVierticalFlg());
            }else {
				// 枠の幅を超えているか
				if (dNowWidth > dCalcBoxWidth) {
					// 足してないデータを次のStringDataにセット//
					NextStringData.setAddOneWord(cOneWord,0);
					// 連文処理のon off cheack
					if (outputSettingData.getM_bWordLap() == 1) {
						// 次登録する文字のが連文かのチェック
						NextStringData.checkWordLapWord();
						// When the overflowing character is itself a word-lap character and Now
						// holds a word-lap run that does not begin at index 0, the whole run joins
						// it at the front of Next, so the run moves to the next line intact; a run
						// beginning at index 0 stays in Now.
						if (cheackWordLapWord(cOneWord)) {
							if (NowStringData.getM_bWordLapFlg() && NowStringData.getM_iWordLapBiginIndext() >= 1) {
								// 連文の文字を取得
								String szWordLapWord = NowStringData.getWordLapStringData();
								// 連文の文字を削除
								NowStringData.delWordLapWord();
								// 連文の文字をセットする
								NextStringData.setAddWord(szWordLapWord,0);
								// 連文のindexを合わせる
								NextStringData.checkWordLapWord();
							} // NowStringData.getM_bWordLapFlg()
						}
					} // outputSettingData.getM_bWordLap() == 1
					// 禁則処理を行うか//
					if (outputSettingData.getM_bKin() == 1 && NowStringData.getM_OneStringBufferWord().length() > 2) { // 3文字以上
						// 現在の文頭の禁則文字
						char cStartWord = NowStringData.getStartKinOneWord();
						// 文の途中で折り返しの場合//
						if (AheadStringData != null && !AheadStringData.getM_bWordLapFlg() && AheadStringData.getM_OneStringBufferWord().length() > 1 && AheadStringData.getEndKinOneWord() != '\n' && cheackKinsokuStartWord(cStartWord)) {
							// 前の文字列の最後の文字取得//
							char cKinWord = AheadStringData.getEndKinOneWord();
							// 前の文字列の最後の文字を削除する//
							AheadStringData.delEndOneWord();
							// 現在の文字列の文頭に追加//
							NowStringData.setAddOneWord(cKinWord,0);
							// In this branch kinsoku needs at least three characters in Now; the
							// pull-back from the previous line follows the same conditions and
							// steps as the break branch above.
							if (NowStringData.getM_bWordLapFlg()) {
								NowStringData.setM_iWordLapBiginIndext(NowStringData.getM_iWordLapBiginIndext() + 1);
							}
							// はみ出した分を次の文字列に移動する //

							while (true) {
	                	    	// Same shrink loop as in the break branch: whole word-lap runs, or
	                	    	// single last characters, move to the front of Next until Now fits
	                	    	// dCalcBoxWidth.
	                	    	dNowWidth = getWordWidth(NowStringData.getM_OneStringWord(), outputSettingData.getM_dCharWideProportion(), font, outputSettingData.getM_blFontVierticalFlg());
	                	    	if (dNowWidth > dCalcBoxWidth) {
	                	    		if (NowStringData.getM_bWordLapFlg()) {
                	    				String szWordLapWord = NowStringData.getWordLapStringData();
	                	    			NowStringData.delWordLapWord();
	                	    			NextStringData.setAddWord(szWordLapWord, 0);
									NextStringData.checkWordLapWord();
								}else {
									// 現在の文末の禁則文字を取得
									char cNowEndWord = NowStringData.getEndKinOneWord();
									NextStringData.setAddOneWord(cNowEndWord,0);
									NextStringData.checkWordLapWord();
									NowStringData.delEndOneWord();
								}
							}else {
								break;
							}
	                	}
						} // AheadStringData.getEndKinOneWord()
							// 現在の文末の禁則文字//
						char cEndWord = NowStringData.getEndKinOneWord();
							// 文の途中で折り返しの場合
						if (NowStringData.getM_OneStringWord().length() > 1 && cheackKinsokuEndWord(cEndWord)) {
							// 現在の文字列の最後の文字取得//
							char cNowEndWord = NowStringData.getEndKinOneWord();
							// 現在の文字列の最後の文字を次の文字列へ移動する//
							NextStringData.setAddOneWord(cNowEndWord,0);
							// Unlike the break branch, the character forbidden at the line end is
							// removed from Now after being copied, so it appears only at the start
							// of the next line.
							NextStringData.checkWordLapWord();
							// 現在の文字列の最後の文字を削除//
							NowStringData.delEndOneWord();
						} // NowStringData.getEndKinOneWord()
					}

						// 一回前のデータあり
					if (AheadStringData != null && AheadStringData.getM_OneStringBufferWord().length() > 0) {
						// 一回前のデータあり
						recodeData.add(AheadStringData.getM_OneStringWord());
					}else {
						// 一回前のデータなし//
						AheadStringData = new CCalcOneStringData(getPPSysMgr());
					} // if (AheadStringData != null
						// 一回前のデータを更新複写//
					AheadStringData.setCCalcOneStringData(NowStringData);
						// 現在のデータを一回前のUpdateのデータの複写送り//
					NowStringData.setCCalcOneStringData(NextStringData);
						// 新たにアドレスさし返す//
					NextStringData = new CCalcOneStringData(getPPSysMgr());
					// As in the break branch, the rotation just above emits the previous Ahead if
					// it has content (otherwise creates it), copies Now into Ahead and Next into
					// Now, and starts a fresh Next; the width total then restarts from the
					// carried-over characters, e.g. two carried characters of 10 pt each start the
					// new line at 20 pt.
					dNowWidth = getWordWidth(NowStringData.getM_OneStringWord(), outputSettingData.getM_dCharWideProportion(), font, outputSettingData.getM_blFontVierticalFlg());
				}else {

						// データが処理中に追加。
					NowStringData.setAddOneWord(cOneWord);
						// 連文チェック
					if (outputSettingData.getM_bWordLap() == 1) {
						// Each character that fits is also passed to setWordLapData when word lap
						// is on; the word-lap flag and begin index read in the overflow branch
						// belong to this same buffer.
						NowStringData.setWordLapData(cOneWord);
					}
				} // if (dNowWidth > dBoxWidth)

            } // if (chackEnN(cOneWord))
        } // for (int i = 0; i < szNewOneWord.length(); i++)
        // 一つ前の値が0出ない場合はデータが残っているから//
        if (AheadStringData.getM_OneStringWord().length() != 0) {
			// Flushing goes Ahead, Now, Next so lines keep their order; Ahead is emitted as it is,
			// while Now and Next pass through delEnNEnR first.
			recodeData.add(AheadStringData.getM_OneStringWord());

		} // if (AheadStringData.getM_OneStringWord().length() != 0)
		// Now and Next are run through delEnNEnR before their emptiness test, so a leftover
		// holding only characters that delEnNEnR removes adds no line.
		NowStringData.setNewM_OneWord(delEnNEnR(NowStringData.getM_OneStringWord()));
        // 今の値が0出ない場合はデータが残っているから//
        if (NowStringData.getM_OneStringWord().length() != 0) {
			recodeData.add(NowStringData.getM_OneStringWord());
		} // if (NowStringData.getM_OneStringWord().length() != 0)
		NextStringData.setNewM_OneWord(delEnNEnR(NextStringData.getM_OneStringWord()));
        // 次の値が0出ない場合はデータが残っているから//
        if (NextStringData.getM_OneStringWord().length() != 0) {
			recodeData.add(NextStringData.getM_OneStringWord());
		} // if (NextStringData.getM_OneStringWord().length() != 0)
        // 出力データの先頭に加除記号用のデータを記入//
        String szKajoMark = "";
        if (outputSettingData.getM_bKajo() == 1) {
            // The mark is read only when kajo is on; otherwise the empty prefix leaves every line
            // unchanged.
            szKajoMark = outputSettingData.getM_szKajoMark();
        }
        // 加除記号を先頭に付けて格納する//
        String[] returnData = new String[recodeData.size()];
        for (int i = 0; i < recodeData.size(); i++) {
            // Every line, first and carried-over alike, gets the same prefix, matching the width
            // deducted at the start; e.g. mark "*" with lines "ab" and "cd" gives "*ab" and "*cd".
            returnData[i] = szKajoMark + (String) recodeData.get(i);
        }
        logout("divisionSentences 終了", (byte) 5, new String[] {getClass().getName(), "divisionSentences" });
        return (returnData);
    }

    /**
     * BoxLBRTを計算
     * @param  dLTBoxPosX         テキストボックス左上のX座標
     * @param  dLTBoxPosY         テキストボックス左上のY座標
     * @param  dBoxWidth          テキストボックスの幅
     * @param  dBoxHight          テキストボックスの高さ
     * @param  iAngle             テキストの向き
     * @return テキストボックスの左下と右上の座標
     */
    protected double[][] calcLBRTFromLT(
            final double dLTBoxPosX, final double dLTBoxPosY,
            final double dBoxWidth, final double dBoxHight,
            final int iAngle) {
        logout("[parameter] dLTBoxPosX  = " + dLTBoxPosX, (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });
        logout("[parameter] dLTBoxPosY  = " + dLTBoxPosY, (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });
        logout("[parameter] dBoxWidth   = " + dBoxWidth, (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });
        logout("[parameter] dBoxHight   = " + dBoxHight, (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });
        logout("[parameter] iAngle      = " + iAngle, (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });

        // Row 0 is the lower-left point and row 1 the upper-right point, each as {x, y}, with y
        // growing upwards.
        double[][] dBoxPos = new double[2][2];

        // For 0 and 180 degrees the box keeps its width along x and its height along y: top-left
        // (10, 200), width 50 and height 20 give lower-left (10, 180) and upper-right (60, 200).
        if (iAngle == 0 || iAngle == 180) {
            //横向き 0or180
            //左下↓
            dBoxPos[0][0] = dLTBoxPosX;
            dBoxPos[0][1] = dLTBoxPosY - dBoxHight;

            //右上↓
            dBoxPos[1][0] = dLTBoxPosX + dBoxWidth;
            dBoxPos[1][1] = dLTBoxPosY;
        } else {
            //それ以外の時 90 or 270
            //左下↓
            dBoxPos[0][0] = dLTBoxPosX;
            // Any other angle, not only 90 and 270, swaps the extents so the width runs down y and
            // the height along x; the same input gives (10, 150) and (30, 200).
            dBoxPos[0][1] = dLTBoxPosY - dBoxWidth;

            //右上↓
            dBoxPos[1][0] = dLTBoxPosX + dBoxHight;
            dBoxPos[1][1] = dLTBoxPosY;
        }

        logout("[return value] CoordinatesX of the lower left of the text box = " + dBoxPos[0][0], (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });
        logout("[return value] CoordinatesY of the lower left of the text box = " + dBoxPos[0][1], (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });
        logout("[return value] CoordinatesX of the upper left of the text box = " + dBoxPos[1][0], (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });
        logout("[return value] CoordinatesY of the upper left of the text box = " + dBoxPos[1][1], (byte) 5, new String[] {getClass().getName(), "calcLBRTFromLT" });

        return dBoxPos;
    }

    /**
     * テキストBoxの座標を算出する
     * 文章毎のBoxの座標を積めた配列をかえす(左下とみぎうえの座標)
     * @param szTextStringData                  文章格納配列
     * @param dTextBoxPos                   テキストの全体Box座標
     * @param dLineBlankSpace             行間空白幅
     * @param bPos                           字揃え位置
     * @param iAngle                          テキスト文字の角度
     * @param dFontSize                       フォントサイズ
     * @return 各文の左下と右上の座標が格納さている二次元配列
     */
    protected double[][] calcAllTextBoxPos(String[] szTextStringData, double[][] dTextBoxPos, double dLineBlankSpace,
			byte bPos, int iAngle, double dFontSize) {
		// Null lines or a null box yield null before any logging; the box has the {lower-left,
		// upper-right} shape produced by calcLBRTFromLT.
		if (szTextStringData == null || dTextBoxPos == null) {
			return null;
		}
		// パラメータのログ出力
		for (int i = 0; i < szTextStringData.length; i++) {
			logout("[parameter] szTextStringData[" + i + "] = " + szTextStringData[i], (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
		}
		for (int i = 0; i < dTextBoxPos[0].length; i++) {
			// 外側
			for (int t = 0; t < dTextBoxPos[1].length; t++) {
				// 内側
				logout("[parameter] fTextBoxPos[" + i + "][" + t + "]   = " + dTextBoxPos[i][t], (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
			}
		}
		logout("[parameter] dLineBlankSpace     = " + dLineBlankSpace, (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
		logout("[parameter] iAngle              = " + iAngle, (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
		logout("[parameter] dFontSize           = " + dFontSize, (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
		// 戻り値の配列
		double[][] dAllTextPoss = null;
		// 行毎の幅（フォントサイズ）
		double[] dStringWidths = new double[szTextStringData.length];
		//開始基準線座標
		double dStartBaseLineWidthPos = 0;
		//終了基準線座標
		double dEndBaseLineWidthPos = 0;
		//基準線座標にいれる行間空白幅を計算(補正かける)
		double dClucfLineBlankSpace = dLineBlankSpace;
		//行の進む方向
		int iDirection = 1;
		//テキスト基準線の位置と方向を決める。
		switch (iAngle) {
		// At 0 degrees lines stack from the top edge downwards, so the spacing and each line's
		// width are made negative.
		case 0:
			//0度
			//開始基準線座標はテキストBoxの上端
			dStartBaseLineWidthPos = dTextBoxPos[1][1];
			//終了基準線座標はテキストBoxの下端
			dEndBaseLineWidthPos = dTextBoxPos[0][1];
			//上から下へ進める
			dClucfLineBlankSpace = dClucfLineBlankSpace * -1.0;
			//方向を下へ
			iDirection = iDirection * -1;
			break;
		// At 90 degrees lines advance from the left edge to the right with positive spacing.
		case 90:
			//90度
			//開始基準線座標はテキストBoxの左側
			dStartBaseLineWidthPos = dTextBoxPos[0][0];
			//終了基準線座標はテキストBoxの右側
			dEndBaseLineWidthPos = dTextBoxPos[1][0];
			break;
		// At 180 degrees lines advance from the bottom edge upwards with positive spacing.
		case 180:
			//180度
			//開始基準線座標はテキストBoxの下端
			dStartBaseLineWidthPos = dTextBoxPos[0][1];
			//終了基準線座標はテキストBoxの上端
			dEndBaseLineWidthPos = dTextBoxPos[1][1];
			break;
		// At 270 degrees lines advance from the right edge leftwards with negative spacing; this
		// case has no break of its own and continues into default, which only breaks.
		case 270:
			//270度
			//開始基準線座標はテキストBoxの右側
			dStartBaseLineWidthPos = dTextBoxPos[1][0];
			//終了基準線座標はテキストBoxの左側
			dEndBaseLineWidthPos = dTextBoxPos[0][0];
			//右から左へ進める
			dClucfLineBlankSpace = dClucfLineBlankSpace * -1.0;
			//方向を逆へ
			iDirection = iDirection * -1;
		// An unknown angle leaves start and end at 0 and the direction at +1; the second switch
		// has no case for it either, so every row of the result stays {0, 0, 0, 0}.
		default:
			break;
		}
		// 開始基準線座標、終了基準線座標中の、文毎の基準線座標を出す。
		for (int i = 0; i < szTextStringData.length; i++) {
			// 行の幅はフォントサイズ
			dStringWidths[i] = dFontSize*iDirection;
		}
		// 文毎の基準線の開始と終了を計算
		double[] dOneTextBoxLinePos = createLinePos(dStringWidths, dStartBaseLineWidthPos, dEndBaseLineWidthPos, dClucfLineBlankSpace, bPos);
		// createLinePos was given one signed font size per line as its widths, so line text never
		// affects line thickness; it returns null here only for an unknown alignment code, which
		// is reported as error 11004.
		if (dOneTextBoxLinePos==null) {
			setErrContents(11004, new String[] {getClass().getName(), "calcAllTextBoxPos"});
			return null;
		}
		// テキスト基準線一本なので、戻り値の数は行数と同じ
		dAllTextPoss = new double[dOneTextBoxLinePos.length][4];
		switch (iAngle) {
			// Worked example at 0 degrees: box (10, 180)-(60, 200), font size 10, spacing 2, left
			// aligned, two lines; the starts are 200 and 188, so the rows are {10, 190, 60, 200}
			// and {10, 178, 60, 188}, each as {left, bottom, right, top}.
			case 0:
				//0度
				for (int i = 0; i < dOneTextBoxLinePos.length; i++) {
					//BoxのPosX 左側
					dAllTextPoss[i][0] = dTextBoxPos[0][0];
					//BoxのPosY 文毎の基準線の開始-フォントサイズ
					dAllTextPoss[i][1] = dOneTextBoxLinePos[i] -dFontSize;
					//BoxのPosX 右側
					dAllTextPoss[i][2] = dTextBoxPos[1][0];
					//BoxのPosY 文毎の基準線の開始
					dAllTextPoss[i][3] = dOneTextBoxLinePos[i];
				}
				break;
			// At 90 degrees each line is a column from its start x to start x plus the font size,
			// spanning the full box height.
			case 90:
				//90度
				for (int i = 0; i < dOneTextBoxLinePos.length; i++) {
					//BoxのPosX  文毎の基準線の開始
					dAllTextPoss[i][0] = dOneTextBoxLinePos[i];
					//BoxのPosY 下側
					dAllTextPoss[i][1] = dTextBoxPos[0][1];
					//BoxのPosX 文毎の基準線の開始+字幅(フォントサイズ)
					dAllTextPoss[i][2] = dOneTextBoxLinePos[i]+dStringWidths[i];
					//BoxのPosY 上側
					dAllTextPoss[i][3] = dTextBoxPos[1][1];
				}
				break;
			// At 180 degrees the widths are positive, so each line spans from its start y up by
			// one font size across the full box width.
			case 180:
				//180度
				for (int i = 0; i < dOneTextBoxLinePos.length; i++) {
					//BoxのPosX 左側
					dAllTextPoss[i][0] = dTextBoxPos[0][0];
					//BoxのPosY 文毎の基準線の開始
					dAllTextPoss[i][1] = dOneTextBoxLinePos[i];
					//BoxのPosX 右側
					dAllTextPoss[i][2] = dTextBoxPos[1][0];
					//BoxのPosY 文毎の基準線の開始+字幅(フォントサイズ)
					dAllTextPoss[i][3] = dOneTextBoxLinePos[i]+dStringWidths[i];
				}
				break;
			// At 270 degrees the starts decrease, and each column spans from start minus the font
			// size to start; the case then falls into default, which only breaks.
			case 270:
				//270度
				for (int i = 0; i < dOneTextBoxLinePos.length; i++) {
					//BoxのPosX  文毎の基準線の開始-フォントサイズ
					dAllTextPoss[i][0] = dOneTextBoxLinePos[i]-dFontSize;
					//BoxのPosY 下側
					dAllTextPoss[i][1] = dTextBoxPos[0][1];
					//BoxのPosX 文毎の基準線の開始
					dAllTextPoss[i][2] = dOneTextBoxLinePos[i];
					//BoxのPosY 上側
					dAllTextPoss[i][3] = dTextBoxPos[1][1];
				}
			default:
				break;
		}
		for (int i = 0; i < dAllTextPoss.length; i++) {
			// 戻り値のログ出力
			logout("[retrun value] CoordinatesX of the lower left of the line text box  [" + i + "] = " + dAllTextPoss[i][0], (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
			logout("[retrun value] CoordinatesY of the lower left of the line text box  [" + i + "] = " + dAllTextPoss[i][1], (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
			logout("[retrun value] CoordinatesX of the upper right of the line text box [" + i + "] = " + dAllTextPoss[i][2], (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
			logout("[retrun value] CoordinatesY of the upper right of the line text box [" + i + "] = " + dAllTextPoss[i][3], (byte) 5, new String[] {getClass().getName(), "calcAllTextBoxPos" });
		}
		return dAllTextPoss;
	}

    /**
     * テキストの位置を作成しBoxの座標を出す。
     *
     * 開始基準線座標と終了基準線座標でテキストの座標を作成する
     *
     * @param  dOneWordWidth                          行毎の幅
     * @param  dStartBaseLineWidthPos                          開始基準線座標
     * @param  dEndBaseLineWidthPos                             終了基準線座標
     * @param  dBlankSpace                                      空白幅
     * @param  bPosition           位置
     * @return BaseLine Xor Y座標
     */
    protected double[] createLinePos(
            final double[] dOneWordWidth,
            final double dStartBaseLineWidthPos, final double dEndBaseLineWidthPos,
            final double dBlankSpace, final byte bPosition) {
        //位置決め
        switch (bPosition) {
        // Every case returns one start coordinate per entry; centre and end alignment only compute
        // a shifted begin and reuse the left-alignment routine.
        case 0:
            //左揃え
            logout("create text box of aligned on", (byte) 5, new String[] {getClass().getName(), "createLinePos" });
            return calcLeftAjustPos(dOneWordWidth, dStartBaseLineWidthPos,
                    dEndBaseLineWidthPos, dBlankSpace);
        case 1:
            //中央揃え
            logout("create text box of aligned centered", (byte) 5, new String[] {getClass().getName(), "createLinePos" });
            // The occupied length is all widths plus a gap after each, less the last gap, i.e.
            // widths plus spacing times (n - 1); widths 10 and 10 with spacing 2 give 22.
            double dStringLength = 0; //文字エリアの長さ
            for (int i = 0; i < dOneWordWidth.length; i++) {
                dStringLength = dStringLength + dOneWordWidth[i] + dBlankSpace;
            }
            //最後の空白分を引く。
            dStringLength = dStringLength - dBlankSpace;

            // 文幅中央揃えの開始基準線座標を算出。
            double dTextBoxLength = dEndBaseLineWidthPos - dStartBaseLineWidthPos;
            // Half the free space goes before the text: start 0, end 100 and length 22 give a
            // begin of 39, so the starts are 39 and 51. Negative directions work too, because
            // widths, spacing and box length then share the negative sign.
            double dBiginPos = dStartBaseLineWidthPos + ((dTextBoxLength - dStringLength) / 2);
            // 左揃え処理で計算
            return calcLeftAjustPos(dOneWordWidth, dBiginPos, dEndBaseLineWidthPos, dBlankSpace);

        case 2:
            //おしりの開始基準線座標
            logout("create text box of aligned at bottom", (byte) 5, new String[] {getClass().getName(), "createLinePos" });
            double dStringLength1 = 0; //文字エリアの長さ
            for (int i = 0; i < dOneWordWidth.length; i++) {
                dStringLength1 = dStringLength1 + dOneWordWidth[i] + dBlankSpace;
            }
            //最後の空白分を引く。
            dStringLength1 = dStringLength1 - dBlankSpace;

            // おしり揃えの開始基準線座標を算出。
            double dTextBoxLength1 = dEndBaseLineWidthPos - dStartBaseLineWidthPos;
            // All the free space goes before the text: the same input begins at 78, giving starts
            // 78 and 90, so the last entry ends exactly at 100.
            double dBiginPos1 = dStartBaseLineWidthPos + ((dTextBoxLength1 - dStringLength1));
            // 左揃え処理で計算
            return calcLeftAjustPos(dOneWordWidth, dBiginPos1, dEndBaseLineWidthPos, dBlankSpace);
        case 3:
            //均等割り付け
            logout("create text box of aligned at even", (byte) 5, new String[] {getClass().getName(), "createLinePos" });
            // Even and justified placement ignore dBlankSpace and spread the free space
            // themselves.
            return calcEvenPos(dOneWordWidth, dStartBaseLineWidthPos, dEndBaseLineWidthPos);
        case 4:
            //両端揃え
            logout("create text box of aligned at justification", (byte) 5, new String[] {getClass().getName(), "createLinePos" });
            return calcJustification(dOneWordWidth, dStartBaseLineWidthPos, dEndBaseLineWidthPos);
        // An unknown code gives null, which calcAllTextBoxPos reports as error 11004.
        default:
            //ありえない
            return null;
        } //switch(bPosition)

    } //createLinePos

    /**
     * 左揃えでテキストの座標を作成する。
     * @param dOneWordWidth             文の文字幅
     * @param dStartBaseLineWidthPos            開始基準線座標
     * @param dEndBaseLineWidthPos               終了基準線座標
     * @param dBlankSpace                 空白幅
     * @return テキストの開始基準線座標
     */
    private double[] calcLeftAjustPos(final double[] dOneWordWidth,
            final double dStartBaseLineWidthPos, final double dEndBaseLineWidthPos,
            final double dBlankSpace) {
        // A null width array gives null and an empty one gives an empty array; the end coordinate
        // is only logged, so entries may run past it.
        if (dOneWordWidth == null) {
            logout("[return value] fBaseLinePos[]    = " + (double[]) null, (byte) 5, new String[] {getClass().getName(), "calcLeftAjustPos" });
            return null;
        }

        for (int i = 0; i < dOneWordWidth.length; i++) {
            //パラメータのログ出力
            logout("[parameter] dOneWordWidth[" + i + "]       = " + dOneWordWidth[i], (byte) 5, new String[] {getClass().getName(), "calcLeftAjustPos" });
        }
        logout("[parameter] dStartBaseLineWidthPos = " + dStartBaseLineWidthPos, (byte) 5, new String[] {getClass().getName(), "calcLeftAjustPos" });
        logout("[parameter] dEndBaseLineWidthPos   = " + dEndBaseLineWidthPos, (byte) 5, new String[] {getClass().getName(), "calcLeftAjustPos" });
        logout("[parameter] dBlankSpace            = " + dBlankSpace, (byte) 5, new String[] {getClass().getName(), "calcLeftAjustPos" });
        // 基準線の開始座標
        double[] dBaseLinePos = new double[dOneWordWidth.length];
        // 開始基準線で初期化
        double dNowBaseLinePos = dStartBaseLineWidthPos;
        // Each start is the previous start plus that entry's width and the spacing: widths 10 and
        // 10 with spacing 2 from 39 give 39, then 51.
        for (int i = 0; i < dOneWordWidth.length; i++) {
            dBaseLinePos[i] = dNowBaseLinePos;
            // 次の文の開始座標を設定
            dNowBaseLinePos = dNowBaseLinePos + dOneWordWidth[i] + dBlankSpace;
        }
        for (int i = 0; i < dBaseLinePos.length; i++) {
            //戻り値
            logout("[return value] dBaseLinePos[" + i + "]    = " + dBaseLinePos[i], (byte) 5, new String[] { getClass().getName(), "calcLeftAjustPos" });
        }
        return dBaseLinePos;
    } //calcLeftAjustPos

    /**
     * 均等割り付けで座標を作成
     *
     * @param  dOneWordWidth                     文の文字幅
     * @param  dStartBaseLineWidthPos             開始基準線座標
     * @param  dEndBaseLineWidthPos                終了基準線座標
     * @return テキストの基準線座標
     */
    private double[] calcEvenPos(
            final double[] dOneWordWidth,
            final double dStartBaseLineWidthPos, final double dEndBaseLineWidthPos) {
        if (dOneWordWidth == null) {
            logout("[return value] dBaseLinePos[]    = " + (double[]) null, (byte) 5, new String[] {getClass().getName(), "calcEvenPos" });
            return null;
        }

        for (int i = 0; i < dOneWordWidth.length; i++) {
            //パラメータのログ出力
            logout("[parameter] dOneWordWidth[" + i + "]       = " + dOneWordWidth[i], (byte) 5, new String[] { getClass().getName(), "calcEvenPos" });
        }
        logout("[parameter] dStartBaseLineWidthPos = " + dStartBaseLineWidthPos, (byte) 5, new String[] { getClass().getName(), "calcEvenPos" });
        logout("[parameter] dEndBaseLineWidthPos   = " + dEndBaseLineWidthPos, (byte) 5, new String[] { getClass().getName(), "calcEvenPos" });

        // 開始基準線位置を格納する配列
        double[] dBaseLinePos = new double[dOneWordWidth.length];

        // 文の総文幅
        double dWordsWidth = 0;
        // The free space is the span less the sum of the widths, and each entry gets a share
        // proportional to its own width, placed half before it and half after it.
        for (int i = 0; i < dOneWordWidth.length; i++) {
            // 総文幅を算出
            dWordsWidth += dOneWordWidth[i];
        }

        // 全体の空白幅
        double dBlankSpace = dEndBaseLineWidthPos - dStartBaseLineWidthPos - dWordsWidth;

        // 次の開始位置(dStartBaseLineWidthPosで初期化)
        double dNowPos = dStartBaseLineWidthPos;
        // E.g. start 0, end 100, widths 10 and 30: total 40, free 60; the first gets 15 and starts
        // at 7.5 with the cursor moving to 25; the second gets 45, starts at 47.5, ends at 77.5,
        // and the cursor reaches 100.
        for (int i = 0; i < dBaseLinePos.length; i++) {
            // 今の文字に割り付ける空白幅を算出
            double dWordBlankSpace = (dBlankSpace / dWordsWidth) * dOneWordWidth[i];
            // 基準線の開始座標を設定。dWordBlankSpaceの半分だけスペースを空けて設定
            dBaseLinePos[i] = dNowPos + (dWordBlankSpace / 2);
            // 次の文の開始座標を設定
            dNowPos = dNowPos + dOneWordWidth[i] + dWordBlankSpace;
        }

        for (int i = 0; i < dBaseLinePos.length; i++) {
            logout("[return value] dBaseLinePos[" + i + "] = " + dBaseLinePos[i], (byte) 5, new String[] { getClass().getName(), "calcEvenPos" });
        }
        // 戻り値
        return dBaseLinePos;
    }

    /**
     * 両端揃えで座標を作成
     *
     * @param  dOneWordWidth                     文の文字幅
     * @param  dStartBaseLineWidthPos             開始基準線座標
     * @param  dEndBaseLineWidthPos                終了基準線座標
     * @return テキストの基準線座標
     */
    private double[] calcJustification(
            final double[] dOneWordWidth,
            final double dStartBaseLineWidthPos, final double dEndBaseLineWidthPos) {
        if (dOneWordWidth == null) {
            logout("[return value] dBaseLinePos[]    = " + (double[]) null, (byte) 5, new String[] { getClass().getName(), "calcJustification" });
            return null;
        }

        for (int i = 0; i < dOneWordWidth.length; i++) {
            //パラメータのログ出力
            logout("[parameter] dOneWordWidth[" + i + "]       = " + dOneWordWidth[i], (byte) 5, new String[] { getClass().getName(), "calcJustification" });
        }
        logout("[parameter] dStartBaseLineWidthPos = " + dStartBaseLineWidthPos, (byte) 5, new String[] { getClass().getName(), "calcJustification" });
        logout("[parameter] dEndBaseLineWidthPos   = " + dEndBaseLineWidthPos, (byte) 5, new String[] { getClass().getName(), "calcJustification" });

        // テキストボックスの基準線位置を格納する配列
        double[] dBaseLinePos = new double[dOneWordWidth.length];

        // 文の文長
        double dWordLength = 0;
        // With two or more entries the first starts at the start coordinate and, since the gaps
        // add up to the free space, the last ends at the end coordinate.
        for (int i = 0; i < dOneWordWidth.length; i++) {
            // 総文幅を算出
            dWordLength += dOneWordWidth[i];
        }

        // 全体の空白幅
        double dBlankSpace = dEndBaseLineWidthPos - dStartBaseLineWidthPos
                - dWordLength;

        // 間隔一定のモードの場合
        if (this.getPPSysMgr().getPrintProMode().getM_bMode_Text_JustPos() == 2) {
            // 案分比
            double dWordRateLength = dBlankSpace / (dOneWordWidth.length - 1);

            // 次の開始位置(dStartBaseLineWidthPosで初期化)
            double dNowPos = dStartBaseLineWidthPos;
            // Print mode 2 splits the free space into n - 1 equal gaps: start 0, end 100 and
            // widths 10, 20, 10 give free space 60, gaps of 30, and starts 0, 40 and 90.
            for (int i = 0; i < dBaseLinePos.length - 1; i++) {
                // 基準線を設定
                dBaseLinePos[i] = dNowPos;
                // 次の文の開始座標を設定
                dNowPos = dNowPos + dOneWordWidth[i] + dWordRateLength;
            }

            // 最後の文だけはブランク計算後に算出
            dBaseLinePos[dBaseLinePos.length - 1] = dNowPos;
        }
        // 文字幅に比例して空白を割り振るモードの場合
        else {
            // 加重値
            double dWordRateLength = dWordLength * 2 - dOneWordWidth[0] - dOneWordWidth[dOneWordWidth.length - 1];

            // 次の開始位置(dStartBaseLineWidthPosで初期化)
            double dNowPos = dStartBaseLineWidthPos;
            // Otherwise the gap after entry i is free times (w[i] + w[i+1]) / R with R = 2 times
            // the total less the first and last widths; the pair sums over all gaps add up to R,
            // so the gaps total the free space. Widths 10, 30, 20 in 0..100 give free 40, R 90,
            // gaps 17.78 and 22.22, and starts 0, 27.78 and 80.
            for (int i = 0; i < dBaseLinePos.length - 1; i++) {
                // 基準線を設定
                dBaseLinePos[i] = dNowPos;
                // 次の文の開始座標を設定(自身のブランク案分と次のひと文字のブランク案分を付加)
                dNowPos = dNowPos + dOneWordWidth[i] +
                        (dBlankSpace / dWordRateLength) * dOneWordWidth[i] +
                        (dBlankSpace / dWordRateLength) * dOneWordWidth[i + 1];
            }

            // 最後の文だけはブランク計算後に算出
            dBaseLinePos[dBaseLinePos.length - 1] = dNowPos;
        }

        for (int i = 0; i < dBaseLinePos.length; i++) {
            logout("[return value] dBaseLinePos[" + i + "] = " + dBaseLinePos[i], (byte) 5, new String[] { getClass().getName(), "calcEvenPos" });
        }
        // 戻り値
        return dBaseLinePos;
    }
	/**
     * テキストデータをつくりだす(文字単位:文字ごとの座標と角度文字幅情報)<BR> テキストデータ1文字ごとを1CTextDataOfOneWordにして格納するメソッド
     *
     * @param  szTextStringData 文章
     * @param  dTextBoxPos Boxの座標
     * @param  dCharSpace 字間
     * @param  dCharWide 文字幅
     * @param  bPos BOXの位置関係（基準位置の位置）
     * @param  iFixPitchCount 字詰め
     * @param  iAngle テキスト文字位置Angle
     * @param  font フォント(横)
     * @param  font_v フォント(縦)
     * @param  bVerticalFlg 縦書きフラグ
     * @param  dFontSize フォントサイズ
     * @param  dAscent アセント
     * @return 各文字のテキストデータクラスの配列
	 * @throws CPPFPException フォント指定エラー
     */
    protected CTextDataOfOneWord[] setCTextDataOfOneWords(final String szTextStringData,
            final double[] dTextBoxPos, double dCharSpace,
            final double dCharWide, final byte bPos, final int iFixPitchCount,
            final int iAngle, Font font, Font font_v, boolean bVerticalFlg, final double dFontSize, final double dAscent) throws CPPFPException {
        // dTextBoxPos here is one flat row {left, bottom, right, top}, the same shape as one row
        // of calcAllTextBoxPos's result.
        logout("[parameter] szTextStringData = " + szTextStringData, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        for (int i = 0; i < dTextBoxPos.length; i++) {
            // パラメータのログ出力
            logout("[parameter] dTextBoxPos[" + i + "]   = " + dTextBoxPos[i], (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        }
        logout("[parameter] dCharSpace       = " + dCharSpace, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        logout("[parameter] dCharWide        = " + dCharWide, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        logout("[parameter] bPos             = " + bPos, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        logout("[parameter] iFixPitchCount   = " + iFixPitchCount, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        logout("[parameter] iAngle           = " + iAngle, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        logout("[parameter] bVerticalFlg     = " + bVerticalFlg, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        logout("[parameter] dFontSize        = " + dFontSize, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        logout("[parameter] dAscent          = " + dAscent, (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });

        // パラメータチェック

        // 各文字の座標を格納する変数の初期化
        CTextDataOfOneWord[] WordData;
        // Null text gives null, but only after the parameters have been logged.
        if (szTextStringData == null) {
            return null;
        }

        // 字間空白幅計算
        double dClucCharSpace = dCharSpace;

        // フォントサイズの幅の向きにより字間空白の向きを設定する
        int iDirection = 1;

        // 開始基準線座標を初期化
        double dStartBaseLineWidthPos = 0;
        // 終了基準線座標を初期化
        double dEndBaseLineWidthPos = 0;

        // テキスト基準線の位置と方向を決める。
        switch (iAngle) {
        // Start and end follow the reading direction: 0 degrees runs left to right along x.
        case 0:
            // 0度
            // 開始基準線座標はテキストBoxの左側、終了基準線座標は右側
            dStartBaseLineWidthPos = dTextBoxPos[0];
            dEndBaseLineWidthPos = dTextBoxPos[2];
            break;

        // 90 degrees runs bottom to top along y.
        case 90:
            // 90度
            // 開始基準線座標はテキストBoxの下側、終了基準線座標は上側
            dStartBaseLineWidthPos = dTextBoxPos[1];
            dEndBaseLineWidthPos = dTextBoxPos[3];

            break;

        // 180 degrees runs right to left, so the character spacing and widths are negated and the
        // layout routines count downwards.
        case 180:
            // 180度
            // 開始基準線座標はテキストBoxの右側、終了基準線座標は左側
            dStartBaseLineWidthPos = dTextBoxPos[2];
            dEndBaseLineWidthPos = dTextBoxPos[0];

            // 方向を逆に向ける
            dClucCharSpace = dClucCharSpace * -1.0;
            iDirection *= -1;
            break;

        // 270 degrees runs top to bottom, negated in the same way.
        case 270:
            // 270度
            // 開始基準線座標はテキストBoxの上側、終了基準線座標は下側
            dStartBaseLineWidthPos = dTextBoxPos[3];
            dEndBaseLineWidthPos = dTextBoxPos[1];

            // 方向を逆に向ける
            dClucCharSpace = dClucCharSpace * -1.0;
            iDirection *= -1;
            break;

        // Any other angle is reported as error 20131 and yields null; the half-size variant below
        // does not reject it.
        default:
            // ありえない
            setErrContents(20131, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
            return null;
        }

        // 文幅
        double[] dOneWordWidth = new double[szTextStringData.length()];
        // 各文字の文字幅を格納する
        for (int i = 0; i < szTextStringData.length(); i++) {
            // Widths are measured with the horizontal font even for vertical text, since
            // getWordWidth gives the same value either way, and are signed by the direction; a 10
            // pt character at 180 degrees is stored as -10.
            dOneWordWidth[i] = getWordWidth(szTextStringData.charAt(i),
                    dCharWide, font, bVerticalFlg)
                    * iDirection;
        }
        for (int i = 0; i < dOneWordWidth.length; i++) {
            logout("1文字の文字幅 dOneWordWidth[" + i + "] = " + dOneWordWidth[i], (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        }

        // 文毎の基準線座標を配列に格納
        double[] dBaseLinePos = calcBaseLineWidthPos(dOneWordWidth,
                szTextStringData, dStartBaseLineWidthPos, dEndBaseLineWidthPos,
                dClucCharSpace, bPos, iFixPitchCount);
        // dBaseLinePos holds one start coordinate per character along the reading axis; the other
        // coordinate comes from a box edge inside the create helpers.
        for (int i = 0; i < dBaseLinePos.length; i++) {
            logout("1文字毎のBaseLine dBaseLinePos[" + i + "] = " + dBaseLinePos[i], (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWords" });
        }

        WordData = new CTextDataOfOneWord[szTextStringData.length()];
        // Vertical text picks a builder per character: characters that checkOneByteChar accepts
        // use the one-byte vertical builder, the rest the two-byte one, which also takes the
        // signed width and the font size.
        if (bVerticalFlg) {
        	// 縦書きの作成
			// 文ごとの文字列座標を設定する
			for (int i = 0; i < szTextStringData.length(); i++) {
				WordData[i] = new CTextDataOfOneWord();
				// データセット
				if (checkOneByteChar(szTextStringData.charAt(i))) {// 1バイトの場合
					WordData[i] = createCTextDataOfOneWordOfOneByteWordToV(szTextStringData, szTextStringData.charAt(i), iAngle, dTextBoxPos, dBaseLinePos[i], font, font_v, dCharWide, dAscent);
				}else {
					// （縦書き）2バイトの場合
					WordData[i] = createCTextDataOfOneWordOfTwoByteWordToV2(szTextStringData.charAt(i), iAngle, dTextBoxPos, dBaseLinePos[i], dOneWordWidth[i], font, font_v, dFontSize, dCharWide, dAscent);
				}
			}
			return WordData;
		}else {
			// 横書き
			// 文ごとの文字列座標を設定する
			for (int i = 0; i < szTextStringData.length(); i++) {
				WordData[i] = new CTextDataOfOneWord();
				// Horizontal text uses a single builder and needs neither font_v nor dFontSize.
				WordData[i] = createCTextDataOfOneWord(szTextStringData, szTextStringData.charAt(i), iAngle, dTextBoxPos, dBaseLinePos[i], font, dCharWide, dAscent);
			}
			return WordData;
        }
    }

    /**
     * テキストデータをつくりだす(文字単位:文字ごとの座標と角度文字幅情報)<BR> テキストデータ1文字ごとを1CTextDataOfOneWordにして格納するメソッド
     * 字詰め計算で半角の場合に使う。
     *
     * @param  szTextStringData 文章
     * @param  dTextBoxPos Boxの座標
     * @param  dCharSpace 字間
     * @param  dCharWide 文字幅
     * @param  bPos BOXの位置関係（基準位置の位置）
     * @param  iFixPitchCount 字詰め
     * @param  iAngle テキスト文字位置Angle
     * @param  font フォント(横)
     * @param  font_v フォント(縦)
     * @param  bVerticalFlg 縦書きフラグ
     * @param  dFontSize フォントサイズ
     * @param  dAscent アセント
     * @return 各文字のテキストデータクラスの配列
     */
    protected CTextDataOfOneWord[] setCTextDataOfOneWordsOfHalfSize(final String szTextStringData,
            final double[] dTextBoxPos, double dCharSpace,
            final double dCharWide, final byte bPos, final int iFixPitchCount,
            final int iAngle, Font font, Font font_v, boolean bVerticalFlg, final double dFontSize, final double dAscent) throws CPPFPException {
        // パラメータチェック

        // 各文字の座標を格納する変数の初期化
        CTextDataOfOneWord[] WordData;

        // 空の場合Nullパラメータがある場合
        if (szTextStringData == null) {
            // Differs from setCTextDataOfOneWords in three ways: no parameter logging, no error
            // for an unknown angle, and box access guarded by a catch.
            return null;
        }

        // 位置調整
        double dClucCharSpace = dCharSpace;
        // フォントサイズの幅の向きにより字間空白の向きを設定する
        int iDirection = 1;

        double dStartBaseLineWidthPos = 0;

        double dEndBaseLineWidthPos = 0;

        // Any exception while reading the box, such as a null array or one shorter than four, is
        // printed and turns into a null result.
        try {
            // テキスト基準線の位置と方向を決める。
            if (iAngle == 0) {
                // 0度
                dStartBaseLineWidthPos = dTextBoxPos[0];
                dEndBaseLineWidthPos = dTextBoxPos[2];
            } else if (iAngle == 90) {
                // 90度
                dStartBaseLineWidthPos = dTextBoxPos[1];
                dEndBaseLineWidthPos = dTextBoxPos[3];
            } else if (iAngle == 180) {
                dStartBaseLineWidthPos = dTextBoxPos[2];
                dEndBaseLineWidthPos = dTextBoxPos[0];

                // 開始位置が右端になるので字間空白と幅算出用変数を反転する
                dClucCharSpace = dClucCharSpace * -1.0;
                iDirection *= -1;
            } else if (iAngle == 270) {
                dStartBaseLineWidthPos = dTextBoxPos[3];
                dEndBaseLineWidthPos = dTextBoxPos[1];
                // 開始位置が上端になるので字間空白と幅算出用変数を反転する
                dClucCharSpace = dClucCharSpace * -1.0;
                iDirection *= -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // An angle other than 0, 90, 180 or 270 leaves start and end at 0 with direction +1, so
        // positions are computed against a zero-length span instead of being rejected.
        double[] dOneWordWidth = new double[szTextStringData.length()];
        for (int i = 0; i < szTextStringData.length(); i++) {
            dOneWordWidth[i] = getWordWidth(szTextStringData.charAt(i),
                    dCharWide, font, bVerticalFlg)
                    * iDirection;
        }

        for (int i = 0; i < dOneWordWidth.length; i++) {
            logout("1文字の文字幅 dOneWordWidth[" + i + "] = " + dOneWordWidth[i], (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWordsOfHalfSize" });
        }

        // 文毎の基準線座標を配列に格納
        double[] dBaseLinePos = calcBaseLineWidthPos(dOneWordWidth,
                szTextStringData, dStartBaseLineWidthPos, dEndBaseLineWidthPos,
                dClucCharSpace, bPos, iFixPitchCount);
        for (int i = 0; i < dBaseLinePos.length; i++) {
            logout("1文字毎のBaseLine dBaseLinePos[" + i + "] = " + dBaseLinePos[i], (byte) 5, new String[] { getClass().getName(), "setCTextDataOfOneWordsOfHalfSize" });
        }

        WordData = new CTextDataOfOneWord[szTextStringData.length()];

        // The per-character builders are chosen exactly as in setCTextDataOfOneWords.
        if (bVerticalFlg) {
        	// 縦書きの作成
			// 文ごとの文字列座標を設定する
			for (int i = 0; i < szTextStringData.length(); i++) {
				WordData[i] = new CTextDataOfOneWord();
				// データセット
				if (checkOneByteChar(szTextStringData.charAt(i))) {// 1バイトの場合
					WordData[i] = createCTextDataOfOneWordOfOneByteWordToV(szTextStringData, szTextStringData.charAt(i), iAngle, dTextBoxPos, dBaseLinePos[i], font, font_v, dCharWide, dAscent);
				}else {
					// （縦書き）2バイトの場合
					WordData[i] = createCTextDataOfOneWordOfTwoByteWordToV2(szTextStringData.charAt(i), iAngle, dTextBoxPos, dBaseLinePos[i], dOneWordWidth[i], font, font_v, dFontSize, dCharWide, dAscent);
				}
			}
			return WordData;
		}else {
			// 横書き
			// 文ごとの文字列座標を設定する
			for (int i = 0; i < szTextStringData.length(); i++) {
				WordData[i] = new CTextDataOfOneWord();
				WordData[i] = createCTextDataOfOneWord(szTextStringData, szTextStringData.charAt(i), iAngle, dTextBoxPos, dBaseLinePos[i], font, dCharWide, dAscent);
			}
			return WordData;
        }
    }

    /**
     * 符号変換
     *
     * テキストデータの符号変換をする。
     * '-'を符号変換文字に変更し、文字幅を半分にする
     * 文字が入っていなければそのまま文字配列を返す
     *
     * @param  WordData             符号変換する文章
     * @param  bFugoChange                         TextData:符号変換
     * @param  szFugoMoji                         符号変換文字
     * @return 符号変更した文章
     */
	protected CTextDataOfOneWord[] chgFugoMoji(CTextDataOfOneWord[] WordData, final byte bFugoChange,
			final String szFugoMoji) {
		// 符号変換の対象文字
		final char cChgWord = '-';
		// Null or empty arrays, mode 0 and unknown modes come back untouched.
		if (WordData == null || WordData.length <= 0) {
			return WordData;
		}
		// NewWordData is the same array as WordData, so the replacement below changes the caller's
		// objects in place and the returned array is the argument itself.
		CTextDataOfOneWord[] NewWordData = WordData;

		switch (bFugoChange) {
		case 0:
			// 変更しない
			return WordData;
		// Modes 1 to 4 all behave alike: every '-' becomes the first character of szFugoMoji and
		// its width ratio is halved, e.g. 100.0 becomes 50.0; other characters are left as they
		// are.
		case 1:
		case 2:
		case 3:
		case 4:
			// 符号変更(-を文字に変更する) 全部の文字が対象
			for (int i = 0; i < NewWordData.length; i++) {
				if (NewWordData[i].getM_cWord() == cChgWord) {
					NewWordData[i].setM_cWord(szFugoMoji.charAt(0));
					// 文字幅を半分にする
					NewWordData[i].setm_dCharWidth(NewWordData[i].getm_dCharWidth()/2.00);
				}
			}
			break;
		default:
			break;
		}
		return NewWordData;

	}

	/**
     * 文字列計算
     *
     * 現在の設定値で文字一つずつの基準線座標を計算する。
     *
     * @param  dOneWordWidth             文の文字幅
     * @param  szTextStringData          文章
     * @param  dStartBaseLineWidthPos             開始基準線座標
     * @param  dEndBaseLineWidthPos                終了基準線座標
     * @param  dBlankSpace                 空白幅
     * @param  bPosition          位置
     * @param  iFixPitchCount      字詰め(半角字詰め)
     * @return BaseLine Xor Y座標
     */
    protected double[] calcBaseLineWidthPos(final double[] dOneWordWidth,
            final String szTextStringData,
            final double dStartBaseLineWidthPos, final double dEndBaseLineWidthPos,
            final double dBlankSpace, final byte bPosition, final int iFixPitchCount) {
        // 戻り値の配列
        if (dOneWordWidth == null) {
            // Codes 0 to 4 repeat createLinePos's alignments on character widths, with dBlankSpace
            // as the character spacing; codes 10 to 12 switch to fixed-pitch cells.
            return (double[]) null;
        }

        // 位置決め
        switch (bPosition) {
        case 0:
            // 左揃え
            return calcLeftAjustPos(dOneWordWidth, dStartBaseLineWidthPos, dEndBaseLineWidthPos, dBlankSpace);
        case 1:
        	// 中央揃え
			double dStringLength = 0; // 文字エリアの長さ
			for (int i = 0; i < dOneWordWidth.length; i++) {
				dStringLength = dStringLength + dOneWordWidth[i] + dBlankSpace;
			}
			// 最後の空白分を引く。
			dStringLength = dStringLength - dBlankSpace;

			// 文幅中央揃えの開始基準線座標を算出。
			double dTextBoxLength = dEndBaseLineWidthPos - dStartBaseLineWidthPos;
			// Same centring as in createLinePos: begin = start + (span - occupied length) / 2.
			double dBiginPos = dStartBaseLineWidthPos + ((dTextBoxLength - dStringLength) / 2);
			// 左揃え処理で計算
			return calcLeftAjustPos(dOneWordWidth, dBiginPos, dEndBaseLineWidthPos, dBlankSpace);
        case 2:
            //おしりの開始基準線座標
            double dStringLength1 = 0; //文字エリアの長さ
			for (int i = 0; i < dOneWordWidth.length; i++) {
				dStringLength1 = dStringLength1 + dOneWordWidth[i] + dBlankSpace;
			}
            //最後の空白分を引く。
            dStringLength1 = dStringLength1 - dBlankSpace;

            // おしり揃えの開始基準線座標を算出。
            double dTextBoxLength1 = dEndBaseLineWidthPos - dStartBaseLineWidthPos;
            double dBiginPos1 = dStartBaseLineWidthPos + ((dTextBoxLength1 - dStringLength1));
            // 左揃え処理で計算
            return calcLeftAjustPos(dOneWordWidth, dBiginPos1, dEndBaseLineWidthPos, dBlankSpace);
        case 3:
            // 均等割り付け
            return calcEvenPos(dOneWordWidth, dStartBaseLineWidthPos, dEndBaseLineWidthPos);
        case 4:
            // 両端揃え
            return calcJustification(dOneWordWidth, dStartBaseLineWidthPos, dEndBaseLineWidthPos);

        // The fixed-pitch codes differ only in the 1-based cell where the text starts; code 10
        // starts in cell 1.
        case 10:
            // 字詰め左揃え
            int iCount = 1;
            return calcFixPitch(dOneWordWidth, szTextStringData, iCount, iFixPitchCount, dStartBaseLineWidthPos, dEndBaseLineWidthPos);
        case 11:
            // 字詰め中央揃え
            iCount = (iFixPitchCount - calcWordDigits(szTextStringData)) / 2 + 1;
            // For code 11 the start cell is (cells - digits) / 2 + 1 with integer division: 10
            // cells and a 3-digit text give 7 / 2 + 1 = 4, so cells 4 to 6 are used. Negative
            // results are reset to 1.
            if (iCount < 0)
                iCount = 1;

            return calcFixPitch(dOneWordWidth, szTextStringData, iCount, iFixPitchCount, dStartBaseLineWidthPos, dEndBaseLineWidthPos);
        case 12:
            // 字詰めおしり揃え
            iCount = iFixPitchCount - calcWordDigits(szTextStringData) + 1;
            // For code 12 the text ends in the last cell: 10 - 3 + 1 = 8, covering cells 8 to 10.
            if (iCount < 0)
                iCount = 1;
            return calcFixPitch(dOneWordWidth, szTextStringData, iCount, iFixPitchCount, dStartBaseLineWidthPos, dEndBaseLineWidthPos);
        // An unknown code gives null.
        default:
            // ありえない
            return null;
        }
    }

    /**
     * 字詰め位置計算
     *
     * 字詰め位置をステップ毎に算出する
     * @param dOneWordWidth              文字幅
     * @param szTextStringData    文章
     * @param iStartCount                 開始する字詰めの位置
     * @param iFixPitch                 字詰めの数
     * @param dStartBaseLineWidthPos              開始基準線座標
     * @param dEndBaseLineWidthPos                 終了基準線座標
     * @return テキストの基準線座標
     */
    private double[] calcFixPitch(final double[] dOneWordWidth, final String szTextStringData,
            final int iStartCount, final int iFixPitch,
            final double dStartBaseLineWidthPos, final double dEndBaseLineWidthPos) {
        // この文の基準線座標
        double[] dBaseLinePos = new double[dOneWordWidth.length];

        // 1ブロック辺りの幅
        double dFixPitchWidth = (dEndBaseLineWidthPos - dStartBaseLineWidthPos) / iFixPitch;

        // FixPitchの基準線座標
        double dNowFixPitchStartPos = dStartBaseLineWidthPos
                + (dFixPitchWidth * (iStartCount - 1));
        // The cell width is the span divided by iFixPitch: a span from 0 to 100 with 10 cells
        // gives 10, and start cell 4 places the first cell at 30. With reversed directions the
        // span and cell width are negative and the same formulas walk backwards.
        double dNowFixPitchEndPos = 0;

        // 1文字ずつ設定値に応じた位置情報に変換する
        for (int i = 0; i < dBaseLinePos.length; i++) {
            // 該当文字の字詰めブロックの幅算出
            if (this.getPPSysMgr().getPrintProMode()
                    .getM_bMode_Text_FixPich() == 1) {
                // 半角全角を区別するモードの場合
                // 1バイト文字は字詰単位幅の1個分、それ以外は2個分
                if (checkOneByteChar(szTextStringData.charAt(i))) {
                    // In print mode 1 characters that checkOneByteChar accepts take one cell and
                    // all others two; in any other mode every character takes one cell.
                    dNowFixPitchEndPos = dNowFixPitchStartPos + dFixPitchWidth;
                } else {
                    // Each character is centred in its span: a 6 pt character in the cell from 30
                    // to 40 starts at 30 + (10 - 6) / 2 = 32, and the next character's cell begins
                    // at 40.
                    dNowFixPitchEndPos = dNowFixPitchStartPos + (dFixPitchWidth * 2);
                }
            } else {
                // それ以外のモードの場合
                // 該当文字の字詰めブロックの幅は字詰単位幅の1個分
                dNowFixPitchEndPos = dNowFixPitchStartPos + dFixPitchWidth;
            }

            // (字詰め幅 - 文字の幅) / 2 + 開始基準線座標が文字の開始位置
            dBaseLinePos[i] = ((dNowFixPitchEndPos - dNowFixPitchStartPos - dOneWordWidth[i]) / 2) + dNowFixPitchStartPos;

            // 次の文字のための開始基準線座標算出
            dNowFixPitchStartPos = dNowFixPitchEndPos;
        }

        return dBaseLinePos;
    }

    /**
     * 半角毎の文字の字詰を調べるメソッド
     *
     * 半角全角を区別するモードでは全角を2つ分として数える
     *
     * @param  szTextStringData 文字列
     * @return 半角毎の文字の字詰
     */
    private int calcWordDigits( final String szTextStringData) {
        int iCount = 0;
        // The count follows the same cell rule as calcFixPitch, so the start cell for codes 11 and
        // 12 matches the cells actually used; e.g. two characters that checkOneByteChar accepts
        // plus one it rejects count 4 here.
        if (this.getPPSysMgr().getPrintProMode().getM_bMode_Text_FixPich() == 1) {
            for (int i = 0; i < szTextStringData.length(); i++) {
                if (checkOneByteChar(szTextStringData.charAt(i))) {
                    iCount = iCount + 1;
                } else {
                    iCount = iCount + 2;
                }
            }
        } else {
            // Outside mode 1 the count is simply the number of characters, 3 for the same example.
            iCount = szTextStringData.length();
        } // if(this.getPPSysMgr().getPrintProMode().getM_bMode_Text_FixPich()
            // == 1)

        return iCount;
    } // calcWordDigits(String)

    /**
     * 一文字作成(横書き)
     * @param szTextStringData   文章
     * @param cTextStringData   文字
     * @param iAngle           角度
     * @param dTextBoxPos           テキストボックス座標
     * @param dBaseLinePos           基準座標
     * @param font 出力に使用するフォント文字のデータ
     * @param dCharWidth            文字幅倍率
     * @param dAscent               アセント
     * @return 文字作成
     */
    private CTextDataOfOneWord createCTextDataOfOneWord(
            String szTextStringData, char cTextStringData, final int iAngle,
            final double[] dTextBoxPos, final double dBaseLinePos,
            final Font font, final double dCharWidth, final double dAscent) {
        // ﾛｸﾞ処理

        logout("[parameter] szTextStringData= " + szTextStringData, (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWordV" });
        logout("[parameter] cTextStringData = " + cTextStringData, (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWordV" });
        logout("[parameter] iAngle          = " + iAngle, (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWordV" });
        for (int i = 0; i < dTextBoxPos.length; i++) {
            logout("[parameter] dTextBoxPos[" + i + "]  = " + dTextBoxPos[i], (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWordV" });
        }
        logout("[parameter] dBaseLinePos    = " + dBaseLinePos, (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWordV" });
        logout("[parameter] dCharWidth      = " + dCharWidth, (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWordV" });
        logout("[parameter] dAscent         = " + dAscent, (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWordV" });

        CTextDataOfOneWord WordData = new CTextDataOfOneWord();

        // 一文字情報設定処理
        WordData.setM_cWord(cTextStringData);
        // 角度
        WordData.setiAngle(iAngle);
        // The width ratio is stored multiplied by 100, e.g. 0.8 becomes 80.0.
        WordData.setm_dCharWidth(dCharWidth * 100.0);

        // 角度に応じて文字置く位置の移動処理//
        if (iAngle == 0) {
            // The baseline point combines the character's start coordinate along the reading axis
            // with a box edge moved inwards by the ascent; at 0 degrees with top 200 and ascent
            // 8.8 the baseline y is 191.2.
            WordData.setm_dBaseLineX(dBaseLinePos);
            WordData.setm_dBaseLineY(dTextBoxPos[3] - dAscent);
        } else if (iAngle == 90) {
            // At 90 degrees the glyph tops face the left edge, so x is the left edge plus the
            // ascent and y is the character position.
            WordData.setm_dBaseLineX(dTextBoxPos[0] + dAscent);
            WordData.setm_dBaseLineY(dBaseLinePos);
        } else if (iAngle == 180) {
            // アセント分足す
            WordData.setm_dBaseLineX(dBaseLinePos);
            // At 180 degrees the glyph tops face the bottom edge, so y is the bottom edge plus the
            // ascent.
            WordData.setm_dBaseLineY(dTextBoxPos[1] + dAscent);
        } else if (iAngle == 270) {
            // アセント分引く
            WordData.setm_dBaseLineX(dTextBoxPos[2] - dAscent);
            // At 270 degrees the glyph tops face the right edge, so x is the right edge less the
            // ascent.
            WordData.setm_dBaseLineY(dBaseLinePos);
        }

        logout("[return■] WordData.getm_dBaseLineX = " + WordData.getm_dBaseLineX(), (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWord" });
        logout("[return■] WordData.getm_dBaseLineY = " + WordData.getm_dBaseLineY(), (byte) 5, new String[] { getClass().getName(), "createCTextDataOfOneWord" });

        // Horizontal characters get their slant from getItalicAngle with the vertical flag off,
        // which puts the italic angle in the Y component.
        double[] dFontInclination = getItalicAngle((byte) font.getStyle(), false);
        WordData.setM_dFontInclinationX(dFontInclination[0]);
        WordData.setM_dFontInclinationY(dFontInclination[1]);

        return WordData;

    }

	/**
	 *  1バイトデータのテキストデータ作成(縦書きの半角)
	 * @param szTextStringData   文章
	 * @param cTextStringData   文字
	 * @param iAngle           角度
	 * @param dTextBoxPos           テキストボックス座標
	 * @param dBaseLinePos           基準座標
	 * @param font_h            フォント(横)
	 * @param font_v           フォント(縦)
	 * @param dCharWidth            文字幅倍率
	 * @param dAscent               アセント
	 * @return 文字作成
	 * @throws CPPFPException
	 */
	private CTextDataOfOneWord createCTextDataOfOneWordOfOneByteWordToV(String szTextStringData, char cTextStringData,
			final int iAngle, final double[] dTextBoxPos, final double dBaseLinePos, final Font font_h,
			final Font font_v, final double dCharWidth, final double dAscent) throws CPPFPException {
		// ﾛｸﾞ処理

		logout("[parameter] szTextStringData= " + szTextStringData, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });
		logout("[parameter] cTextStringData = " + cTextStringData, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });
		logout("[parameter] iAngle          = " + iAngle, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });
		for (int i = 0; i < dTextBoxPos.length; i++) {
			logout("[parameter] dTextBoxPos[" + i + "]  = " + dTextBoxPos[i], (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });
		}
		logout("[parameter] dBaseLinePos    = " + dBaseLinePos, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });
		logout("[parameter] dCharWidth      = " + dCharWidth, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });
		logout("[parameter] dAscent         = " + dAscent, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });

		CTextDataOfOneWord WordData = new CTextDataOfOneWord();

		// 一文字情報設定処理
		WordData.setM_cWord(cTextStringData);
		//角度
		WordData.setiAngle(iAngle);
		// The ratio is stored times 100 and the baseline is first set exactly as for horizontal
		// text; the offsets computed below then shift it.
		WordData.setm_dCharWidth(dCharWidth*100);
		// 角度に応じて文字置く位置の移動処理//
		if (iAngle == 0) {
			WordData.setm_dBaseLineX(dBaseLinePos);
			WordData.setm_dBaseLineY(dTextBoxPos[3]-dAscent);
		} else if (iAngle == 90) {
			WordData.setm_dBaseLineX(dTextBoxPos[0]+dAscent);
			WordData.setm_dBaseLineY(dBaseLinePos);
		} else if (iAngle == 180) {
			// アセント分足す
			WordData.setm_dBaseLineX(dBaseLinePos);
			WordData.setm_dBaseLineY(dTextBoxPos[1]+dAscent);
		} else if (iAngle == 270) {
			// アセント分引く
			WordData.setm_dBaseLineX(dTextBoxPos[2]-dAscent);
			WordData.setm_dBaseLineY(dBaseLinePos);
		}
		// 縦用と横用フォントで文字幅を取得
		double dFontWidth_V = getWordWidth(cTextStringData, dCharWidth, font_v, true);
		double dFontWidth_H = getWordWidth(cTextStringData, dCharWidth, font_h, false);
		double dMoveX = 0;
		double dMoveY = 0;
		// Characters in the print mode's spin list are laid with the angle lowered by 90 degrees
		// and use the spin offset and the vertical slant; other one-byte characters keep iAngle
		// and the horizontal slant. Both offsets are driven by the width measured with font_v.
		if (checkVirticalSpinWord(cTextStringData)) {
			WordData.setiAngle(iAngle - 90);
			// iAngle + 90 is passed because the spin offset routine subtracts 90 again, so its
			// vector is rotated by iAngle itself.
			dMoveX = getVirticalFontSpinOneByteWordMove(dFontWidth_V, font_h, iAngle+90, 1);
			dMoveY = getVirticalFontSpinOneByteWordMove(dFontWidth_V, font_h, iAngle+90, 2);

			// 斜体角度を返す
			double[] dFontInclination = getItalicAngle((byte)font_h.getStyle(),true);
			WordData.setM_dFontInclinationX(dFontInclination[0]);
			WordData.setM_dFontInclinationY(dFontInclination[1]);
		}else {

			dMoveX = getVirticalFontOneByteWordMove(dFontWidth_V, font_h, iAngle, 1);
			dMoveY = getVirticalFontOneByteWordMove(dFontWidth_V, font_h, iAngle, 2);

			// 斜体角度を返す
			double[] dFontInclination = getItalicAngle((byte)font_h.getStyle(),false);
			WordData.setM_dFontInclinationX(dFontInclination[0]);
			WordData.setM_dFontInclinationY(dFontInclination[1]);
		}
		// The offsets are subtracted from the baseline here, whereas the two-byte vertical builder
		// adds its offsets.
		WordData.setm_dBaseLineX(WordData.getm_dBaseLineX() - dMoveX);
		WordData.setm_dBaseLineY(WordData.getm_dBaseLineY() - dMoveY);

		logout("[return■] WordData.getm_dBaseLineX = " + WordData.getm_dBaseLineX(), (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });
		logout("[return■] WordData.getm_dBaseLineY = " + WordData.getm_dBaseLineY(), (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordV" });
		return WordData;

	}

	/**
	 * 縦書き半角文字の位置補正値を取得する
	 *
	 * @param dFontWidth   文字幅
	 * @param font                   フォント
	 * @param bAngle               角度
	 * @param iXorY                1==X それ以外==Y
	 * @return 位置の補正値
	 */
	private double getVirticalFontOneByteWordMove(double dFontWidth, Font font, double bAngle,int iXorY) {
		logout("[parameter] dFontWidth   = " + dFontWidth, (byte) 5, new String[] {getClass().getName(), "getVirticalFontOneByteWordMoveX" });
		logout("[parameter] font.getSize = " + font.getSize(), (byte) 5, new String[] {getClass().getName(), "getVirticalFontOneByteWordMoveX" });
		logout("[parameter] bAngle       = " + bAngle, (byte) 5, new String[] {getClass().getName(), "getVirticalFontOneByteWordMoveX" });
		// 半角縦書きDescentの変化率▼
		double dOffset_descent=1.026;

		// 斜体文補正
		double dOffset_italic =  0.1866;
		//X方向指定
		byte bXMode = 1;
		// 基本高さ
	 	double dAwtDescent=font.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, font.getSize());
		// The offset vector starts as (-width / 2, -(size + descent) times 1.026), with descent
		// the AWT_DESCENT value iText reports for this font size; italic styles move x further
		// left by size times 0.1866.
		double dDefX = (dFontWidth/2)*-1.0;
		double dDefY = ((font.getSize()+dAwtDescent)*-1.0);
		//補正の値
		dDefY=dDefY*dOffset_descent;
		// 斜体補正
		if (font.getStyle() == Font.ITALIC || font.getStyle() == Font.BOLD+Font.ITALIC) {
			 dDefX=dDefX-(font.getSize()*dOffset_italic);
		}
		//本体からの角度を計算
		if(iXorY==bXMode){
			// 計算用　角度直す角度(斜めを均す用の値)
			double dRadian = Math.atan2(dDefY, dDefX);
			// Since cos(atan2(y, x)) = x / r, dividing x by it gives the vector length r, so both
			// branches return the vector rotated counterclockwise by bAngle degrees: r cos(theta +
			// bAngle) for X and r sin(theta + bAngle) for Y.
			double dHight=dDefX/Math.cos(dRadian);//本当の高さ
			double dKakudo = Math.toDegrees(dRadian);
			dKakudo = dKakudo + bAngle;
			dRadian = Math.toRadians (dKakudo);
			// E.g. width 10, size 10, an assumed descent of -2 and no italic: the vector is (-5,
			// -8.208); at bAngle 0 the results are -5 and -8.208, and at 90 they become 8.208 and
			// -5.
			return Math.cos(dRadian)*dHight;
		}else{
			double radian = Math.atan2(dDefY, dDefX);
			double dHight=dDefX/Math.cos(radian);
			double kakudo = Math.toDegrees(radian);
			kakudo = kakudo + bAngle;
			radian = Math.toRadians (kakudo);
			return (float) (Math.sin(radian)*dHight);
		}
}

	/**
	 * 縦書きで回転する半角文字の位置補正値を取得する
	 *
	 * @param dFontWidth   文字幅
	 * @param font                   フォント
	 * @param bAngle               角度
	 * @param iXorY                1==X それ以外==Y
	 * @return 位置の補正値
	 */
	private double getVirticalFontSpinOneByteWordMove(double dFontWidth, Font font, double bAngle,int iXorY) {
		logout("[parameter] dFontWidth   = " + dFontWidth, (byte) 5, new String[] {getClass().getName(), "getVirticalFontSpinOneByteWordMoveX" });
		logout("[parameter] font.getSize = " + font.getSize(), (byte) 5, new String[] {getClass().getName(), "getVirticalFontSpinOneByteWordMoveX" });
		logout("[parameter] bAngle       = " + bAngle, (byte) 5, new String[] {getClass().getName(), "getVirticalFontSpinOneByteWordMoveX" });
		// 半角縦書きDescentの変化率▼
		double dOffset_descent=0.854;

		// 斜体文補正
		double dOffset_italic =  0.1866;
		//X方向指定
		byte bXMode = 1;
		// 基本高さ
	 	double dAwtDescent=font.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, font.getSize());
		//補正の値
		dAwtDescent=dAwtDescent*dOffset_descent;
		// 中心を90度回転
		double dDefX = (dFontWidth/2);
		// Here the descent is scaled by 0.854 first and the vector starts as (width / 2, size +
		// scaled descent), with the same italic shift to the left.
		double dDefY = (font.getSize() -(dAwtDescent*-1.0));
		// 斜体補正
		if (font.getStyle() == Font.ITALIC || font.getStyle() == Font.BOLD+Font.ITALIC) {
			 dDefX=dDefX-(font.getSize()*dOffset_italic);
		}
		//本体からの角度を計算
		if(iXorY==bXMode){
			// 計算用　角度直す角度(斜めを均す用の値)
			double dRadian = Math.atan2(dDefY, dDefX);
			double dHight=dDefX/Math.cos(dRadian);//本当の高さ
			double dKakudo = Math.toDegrees(dRadian);
			// The rotation uses bAngle - 90; the one-byte vertical builder passes iAngle + 90, so
			// the net rotation is iAngle.
			dKakudo = dKakudo + (bAngle-90);
			dRadian = Math.toRadians (dKakudo);
			return (Math.cos(dRadian)*dHight);
		}else{
			double dRadian = Math.atan2(dDefY, dDefX);
			double dHight=dDefX/Math.cos(dRadian);
			double dKakudo = Math.toDegrees(dRadian);
			dKakudo = dKakudo + (bAngle-90);
			dRadian = Math.toRadians (dKakudo);
			return (Math.sin(dRadian)*dHight);
		}
}
	  /**
     * 縦スピンチェック処理
     *
     * 引数の文字を縦書きで回転させる文字か
     *
     * @param  cOneWord 文字
     * @return 回転させる文字ならtrue
     */
    private boolean checkVirticalSpinWord(char cOneWord) {
        // 回転させる文字の一覧
        final char[] cVirticalSpinWords = this.getPPSysMgr().getPrintProMode().getM_cVal_VirticalSpinWord();
        // No configured list means no character spins.
        if (cVirticalSpinWords == null) {
            return false;
        }
        // Linear scan over the configured characters; duplicates in the list make no difference to
        // the result.
        for (int i = 0; i < cVirticalSpinWords.length; i++) {
            if (cVirticalSpinWords[i] == cOneWord) {
                return true;
            }
        }
        return false;
    }
	 /**
     *  DESC取得 iTextのDESCは0でDOWN
     *
     * @param  szTestData     文
     * @param  dFontSize フォントサイズ
     * @param  baseFont   フォント
     * @return 2バイト文字DESC
     * @throws CPPFPException
     */
    protected double getDescent(String szTestData, final double dFontSize, final BaseFont baseFont) throws CPPFPException  {
    	// A null base font is rejected with error 23002 before any measuring.
    	if (baseFont == null) {
    		throw new CPPFPException(23002);
    	}
		// iText reports the descent below the baseline as a negative point value; negating it
		// gives a positive distance, e.g. -1.2 becomes 1.2.
		return (baseFont.getDescentPoint(szTestData, (float)dFontSize)*-1.0);
    }
    /**
     *  二バイト文字縦書き
     *
     * @param cTextStringData   文字
     * @param iAngle           角度
     * @param dTextBoxPos          テキストボックス座標
     * @param dBaseLinePos          基準座標
     * @param dOneWordWidth       一文字文字幅
     * @param font               フォント
     * @param dFontSize      フォントサイズ
     * @param dCharWide           文字幅
     * @return 文字作成
     */
    private CTextDataOfOneWord createCTextDataOfOneWordOfTwoByteWordToV(
    		final char cTextStringData, final int iAngle,
            final double[] dTextBoxPos, final double dBaseLinePos,final double dOneWordWidth,
            final Font font, final double dFontSize, final double dCharWide
            ) {
        // ﾛｸﾞ処理

        logout("[parameter] cTextStringData = " + cTextStringData, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
        logout("[parameter] iAngle          = " + iAngle, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
        for (int i = 0; i < dTextBoxPos.length; i++) {
            logout("[parameter] dTextBoxPos[" + i + "]  = " + dTextBoxPos[i], (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
        }
        logout("[parameter] dBaseLinePos    = " + dBaseLinePos, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
       	logout("[parameter] dOneWordWidth   = " + dOneWordWidth, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
        logout("[parameter] dFontSize       = " + dFontSize, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
        logout("[parameter] dCharWide       = " + dCharWide, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
        // 句読点のX補正
        double dPunctionX = 0;
        // 句読点のY補正
        double dPunctionY = 0;
        // 句読点のX補正率
        double dPunctionXRatio = (dFontSize/4.0*3.0);
        // 句読点のY補正率
        double dPunctionYRatio = (dFontSize/5.0*3.0);

        // The punctuation offsets are fixed fractions of the font size: at size 10 they are 7.5
        // and 6, applied with signs that depend on the angle.
        CTextDataOfOneWord WordData = new CTextDataOfOneWord();

        // 一文字情報設定処理
        WordData.setM_cWord(cTextStringData);
        // 角度
        WordData.setiAngle(iAngle);
        WordData.setm_dCharWidth(dCharWide * 100.0);
		double dDescent = 0.0;
		// If the base font is null, getDescent throws and this builder returns null instead of a
		// character, so callers must expect a null element.
		try {
			dDescent = getDescent(WordData.getM_cWord() + "", dFontSize, font.getBaseFont());
		} catch (CPPFPException e) {
			e.printStackTrace();
			return null;
		}
		// dNewDescent splits the space left inside the font size evenly above and below the glyph:
		// size 10, ascent 8 and descent 1 give 1 + (10 - 1 - 8) / 2 = 1.5.
		double dAscent = font.getBaseFont().getAscentPoint(WordData.getM_cWord() + "", (float) dFontSize);
		// 文字枠の上下の余白を均等にするDescent補正値
		double dNewDescent=dDescent+((dFontSize-dDescent-dAscent)/2);
        // 角度に応じて文字置く位置の移動処理//
        double dBlankTextBoxSpace=0.0;
        switch (iAngle) {
		case 0:
			// At 0 degrees the glyph is centred across the column: the margin is (box height -
			// width) / 2, the character is drawn turned by +90 degrees, and cheakPunction
			// characters use the raw descent and shift by (-7.5, +6) at size 10.
			dBlankTextBoxSpace = (((dTextBoxPos[3]-dTextBoxPos[1])-dOneWordWidth)/2.0);
			if (cheakPunction(WordData.getM_cWord())) {
				// 句読点位置補正
				dPunctionX = -1.0*dPunctionXRatio;
				dPunctionY = 1.0*dPunctionYRatio;
				dNewDescent = dDescent;
			}
			WordData.setiAngle(iAngle+90);
			WordData.setm_dBaseLineX(dBaseLinePos+dOneWordWidth-dNewDescent + dPunctionX);
			WordData.setm_dBaseLineY(dBlankTextBoxSpace+dTextBoxPos[1] + dPunctionY);
			break;
		case 90:
			// At 90 degrees the margin is measured across x and subtracted from the right edge.
			dBlankTextBoxSpace = (((dTextBoxPos[2]-dTextBoxPos[0])-(dOneWordWidth))/2.0);
			if (cheakPunction(WordData.getM_cWord())) {
				// 句読点位置補正
				dPunctionX = -1.0*dPunctionYRatio;
				dPunctionY = -1.0*dPunctionXRatio;
				dNewDescent = dDescent;
			}
			WordData.setiAngle(iAngle+90);
			WordData.setm_dBaseLineX(dTextBoxPos[2]+dPunctionX-dBlankTextBoxSpace);
			WordData.setm_dBaseLineY(dBaseLinePos+dOneWordWidth-dNewDescent + dPunctionY);
			break;
		case 180:
			// At 180 and 270 degrees the width is negative, so it is negated before the margin is
			// computed.
			dBlankTextBoxSpace = (((dTextBoxPos[3]-dTextBoxPos[1])-(-1.0*dOneWordWidth))/2.0);
			if (cheakPunction(WordData.getM_cWord())) {
				// 句読点位置補正
				dPunctionX = 1.0*dPunctionXRatio;
				dPunctionY = -1.0*dPunctionYRatio;
				dNewDescent = dDescent;
			}
			WordData.setiAngle(iAngle+90);
			WordData.setm_dBaseLineX(dBaseLinePos+dOneWordWidth+dNewDescent + dPunctionX);
			WordData.setm_dBaseLineY(dTextBoxPos[3]+dPunctionY);
			// The Y baseline at 180 degrees ends as the top edge plus the punctuation offset less
			// the margin.
			WordData.setm_dBaseLineY(dTextBoxPos[3]+dPunctionY-dBlankTextBoxSpace);
			break;
		case 270:
			dBlankTextBoxSpace = (((dTextBoxPos[2]-dTextBoxPos[0])-(-1.0*dOneWordWidth))/2.0);
			if (cheakPunction(WordData.getM_cWord())) {
				// 句読点位置補正
				dPunctionX = 1.0*dPunctionYRatio;
				dPunctionY = 1.0*dPunctionXRatio;
				dNewDescent = dDescent;
			}
			WordData.setiAngle(iAngle+90);
			WordData.setm_dBaseLineX(dTextBoxPos[0]+dPunctionX+dBlankTextBoxSpace);
			WordData.setm_dBaseLineY(dBaseLinePos+dOneWordWidth+dNewDescent + dPunctionY);
			break;
		// Other angles keep the incoming angle, and this method sets no baseline for them.
		default:
        	break;
        }

        return WordData;
    }

	 /**
	    *  二バイト文字縦書き
	    *
	    * @param cTextStringData   文字
	    * @param iAngle           角度
	    * @param dTextBoxPos          テキストボックス座標
	    * @param dBaseLinePos          基準座標
	    * @param dOneWordWidth       一文字文字幅
	    * @param font_h               フォント(横)
	    * @param font_v               フォント(縦)
	    * @param dFontSize      フォントサイズ
	    * @param dCharWidth           文字幅
	    * @param dAscent           アセント
	    * @return 文字作成
	    */
	   private CTextDataOfOneWord createCTextDataOfOneWordOfTwoByteWordToV2(
	   		final char cTextStringData, final int iAngle,
	           final double[] dTextBoxPos, final double dBaseLinePos,final double dOneWordWidth,
	           final Font font_h, final Font font_v, final double dFontSize, final double dCharWidth, final double dAscent
	           ) throws CPPFPException {
	       // ﾛｸﾞ処理

	       logout("[parameter] cTextStringData = " + cTextStringData, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
	       logout("[parameter] iAngle          = " + iAngle, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
	       for (int i = 0; i < dTextBoxPos.length; i++) {
	           logout("[parameter] dTextBoxPos[" + i + "]  = " + dTextBoxPos[i], (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
	       }
	       logout("[parameter] dBaseLinePos    = " + dBaseLinePos, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
	       logout("[parameter] dOneWordWidth   = " + dOneWordWidth, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
	       logout("[parameter] dFontSize       = " + dFontSize, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });
	       logout("[parameter] dCharWide       = " + dCharWidth, (byte) 5, new String[] {getClass().getName(), "createCTextDataOfOneWordOfTwoByteWordToV" });


	       CTextDataOfOneWord WordData = new CTextDataOfOneWord();

	       // 一文字情報設定処理
	       WordData.setM_cWord(cTextStringData);
	       // 角度(縦書きなので+90度)
	       WordData.setiAngle(iAngle + 90);
	       WordData.setm_dCharWidth(dCharWidth * 100.0);


	       // 角度に応じて文字置く位置の移動処理
	       if (iAngle == 0) {
	           // The baseline starts exactly as in the horizontal builder and is then shifted by
	           // offsets derived from the vertical and horizontal font widths.
	           WordData.setm_dBaseLineX(dBaseLinePos);
	           WordData.setm_dBaseLineY(dTextBoxPos[3] - dAscent);
	       } else if (iAngle == 90) {
	           WordData.setm_dBaseLineX(dTextBoxPos[0] + dAscent);
	           WordData.setm_dBaseLineY(dBaseLinePos);
	       } else if (iAngle == 180) {
	           // アセント分足す
	           WordData.setm_dBaseLineX(dBaseLinePos);
	           WordData.setm_dBaseLineY(dTextBoxPos[1] + dAscent);
	       } else if (iAngle == 270) {
	           // アセント分引く
	           WordData.setm_dBaseLineX(dTextBoxPos[2] - dAscent);
	           WordData.setm_dBaseLineY(dBaseLinePos);
	       }

			// 横用フォントからDescent取得
			double dAwtDescent = font_h.getBaseFont().getFontDescriptor(
					BaseFont.AWT_DESCENT, (float) dFontSize);
			if (dAwtDescent < 0) {
				dAwtDescent = dAwtDescent * -1;
			}
	       // Both widths are measured on the single character, one with each font; their
	       // difference feeds the non-spinning offset.
	       double dFontWidth_V = getWordWidth(cTextStringData, dCharWidth, font_v, true);
	       double dFontWidth_H = getWordWidth(cTextStringData, dCharWidth, font_h, false);

	       double dMoveX = 0;
	       double dMoveY = 0;
	       // Spin-list characters are turned a further 90 degrees, to iAngle + 180, and take the
	       // spin offset and the vertical slant; the others stay at iAngle + 90 with the
	       // horizontal slant.
	       if (checkVirticalSpinWord(cTextStringData)) {
	           // 回転する文字はさらに+90度
	           WordData.setiAngle(WordData.getiAngle() + 90);
	           dMoveX = getVirticalFontSpinTwoByteWordMove(dFontWidth_V, dFontWidth_H, font_h, iAngle, 1);
	           dMoveY = getVirticalFontSpinTwoByteWordMove(dFontWidth_V, dFontWidth_H, font_h,  iAngle, 2);

	           // 斜体角度を返す
	           double[] dFontInclination = getItalicAngle((byte)font_h.getStyle(),true);
	           WordData.setM_dFontInclinationX(dFontInclination[0]);
	           WordData.setM_dFontInclinationY(dFontInclination[1]);
	       } else {
	           // 2バイト縦書きのテキストデータの移動量を求める
	           dMoveX = getVirticalFontTwoByteWordMove(dFontWidth_V, dFontWidth_H, font_h, iAngle, 1);
	           dMoveY = getVirticalFontTwoByteWordMove(dFontWidth_V, dFontWidth_H, font_h, iAngle, 2);
	           // 斜体角度を返す
	           double[] dFontInclination = getItalicAngle((byte)font_h.getStyle(),false);
	           WordData.setM_dFontInclinationX(dFontInclination[0]);
	           WordData.setM_dFontInclinationY(dFontInclination[1]);
	       }
	       // Unlike the one-byte vertical builder, the offsets are added to the baseline.
	       WordData.setm_dBaseLineX(WordData.getm_dBaseLineX()+dMoveX);
	       WordData.setm_dBaseLineY(WordData.getm_dBaseLineY()+dMoveY);

	       return WordData;
	   }


	   /**
		 * 2バイト縦書きのテキストデータの移動量を求める
		 * @param  dFontWidth_V 縦フォントの文字幅
		 * @param  dFontWidth_H 横フォントの文字幅
		 * @param  font_h フォント(横)
		 * @param  dAngle 角度
		 * @param  iXorY 1==X それ以外==Y
		 * @return 補正値
		 */
	private double getVirticalFontTwoByteWordMove(double dFontWidth_V, double dFontWidth_H, Font font_h, double dAngle, int iXorY) {
		logout("[parameter] dFontWidth_V   = " + dFontWidth_V, (byte) 5, new String[] { getClass().getName(), "getVirticalFontTwoByteWordMove" });
		logout("[parameter] dFontWidth_H   = " + dFontWidth_H, (byte) 5, new String[] { getClass().getName(), "getVirticalFontTwoByteWordMove" });
		logout("[parameter] font.getSize = " + font_h.getSize(), (byte) 5, new String[] {getClass().getName(), "getVirticalFontTwoByteWordMove" });
		logout("[parameter] dAngle       = " + dAngle, (byte) 5, new String[] { getClass().getName(), "getVirticalFontTwoByteWordMove" });
		double dOffsetX = -0.02;
		int iX = 1;
		// 縦だけのときのX軸補正値計算
		double dVirticalOffX = (dFontWidth_V-dFontWidth_H)/2.0;
		double dAwtDescent = font_h.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, font_h.getSize());
		if (dAwtDescent < 0) {
			dAwtDescent=dAwtDescent*-1;
		}
		// The vector is (size times -0.02, size / 2 - |descent| + (vertical width - horizontal
		// width) / 2), then rotated by dAngle in the same way as the one-byte offset.
		double dDefX = (font_h.getSize()*dOffsetX);
		// 文字の中心
		double dDefY = (font_h.getSize()/2.0)-dAwtDescent+dVirticalOffX;
		double ddAngle = dAngle;
		// 計算用　角度直す角度(斜めを均す用の値)
		double dRadian = Math.atan2(dDefY, dDefX);
		double dHight = dDefX / Math.cos(dRadian);
		double dKakudo = Math.toDegrees(dRadian);
		dKakudo = dKakudo + ddAngle;
		dRadian = Math.toRadians(dKakudo);

		if (iXorY == iX) {
			// E.g. size 10, |descent| 1.5 and equal widths: the vector is (-0.2, 3.5), so at 0
			// degrees X is -0.2 and Y is 3.5; at 90 degrees they become -3.5 and -0.2.
			return Math.cos(dRadian) * dHight;
		} else {
			return Math.sin(dRadian) * dHight;
		} // if(iXorY == iX)

	}
	/**
	 * 縦書きで回転する2バイト文字のテキストデータの移動量を求める
	 * @param  dFontWidth_V 縦フォントの文字幅
	 * @param  dFontWidth_H 横フォントの文字幅
	 * @param  font_h フォント(横)
	 * @param  dAngle 角度
	 * @param  iXorY 1==X それ以外==Y
	 * @return 補正値
	 */
private double getVirticalFontSpinTwoByteWordMove(double dFontWidth_V, double dFontWidth_H, Font font_h, double dAngle, int iXorY) {
	logout("[parameter] dFontWidth_V   = " + dFontWidth_V, (byte) 5, new String[] { getClass().getName(), "getVirticalFontSpinTwoByteWordMove" });
	logout("[parameter] dFontWidth_H   = " + dFontWidth_H, (byte) 5, new String[] { getClass().getName(), "getVirticalFontSpinTwoByteWordMove" });
	logout("[parameter] font.getSize = " + font_h.getSize(), (byte) 5, new String[] { getClass().getName(), "getVirticalFontSpinTwoByteWordMove" });
	logout("[parameter] dAngle       = " + dAngle, (byte) 5, new String[] { getClass().getName(), "getVirticalFontSpinTwoByteWordMove" });

	// 半角縦書きDescentの変化率▼
	double dOffset_descent = 0.854;

	// 斜体文補正
	double dOffset_italic = 0.1866;
	// X方向指定
	byte bXMode = 1;
	// 基本高さ
	double dAwtDescent = font_h.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, font_h.getSize());
	// 補正の値
	dAwtDescent = dAwtDescent * dOffset_descent;
	// 中心を90度回転
	double dDefX = (0.01);
	// The vector is (0.01, vertical width / 2 + descent times 0.854), moved left by size times
	// 0.1866 for italic styles, and rotated by dAngle, which the two-byte builder passes as iAngle
	// itself.
	double dDefY = (dFontWidth_V/2 - (dAwtDescent * -1.0));
	// 斜体補正
	if (font_h.getStyle() == Font.ITALIC || font_h.getStyle() == Font.BOLD + Font.ITALIC) {
		dDefX = dDefX - (font_h.getSize() * dOffset_italic);
	}
	// 本体からの角度を計算
	if (iXorY == bXMode) {
		// 計算用　角度直す角度(斜めを均す用の値)
		double dRadian = Math.atan2(dDefY, dDefX);
		double dHight = dDefX / Math.cos(dRadian);// 本当の高さ
		double dKakudo = Math.toDegrees(dRadian);
		dKakudo = dKakudo + dAngle;
		dRadian = Math.toRadians(dKakudo);
		// Same length-and-rotation step as the other offset routines: r cos(theta + dAngle) for X,
		// r sin(theta + dAngle) for Y.
		return Math.cos(dRadian) * dHight;
	} else {
		// 計算用　角度直す角度(斜めを均す用の値)
		double dRadian = Math.atan2(dDefY, dDefX);
		double dHight = dDefX / Math.cos(dRadian);
		double dKakudo = Math.toDegrees(dRadian);
		dKakudo = dKakudo + dAngle;
		dRadian = Math.toRadians(dKakudo);
		return Math.sin(dRadian) * dHight;
	}

}
	/**
	 *  斜体角度のリターン
	 * @param biTextFontStyle フォントstyle
	 * @param blVirticalFontFlg 縦書き用の斜体か
	 * @return {X方向,Y方向}
	 */
	private double[] getItalicAngle(byte biTextFontStyle, boolean blVirticalFontFlg) {
		// 座標用配列
		double[] dItalicAngle = new double[2];
		dItalicAngle[0] = 0.0;
		dItalicAngle[1] = 0.0;
		// Only Font.NORMAL and Font.BOLD give no slant; every other style value takes the italic
		// path.
		if (biTextFontStyle == Font.NORMAL || biTextFontStyle == Font.BOLD) {
			return dItalicAngle;
		} else {
			if (blVirticalFontFlg) {
				// Vertical text slants along X with the sign flipped, horizontal text along Y:
				// with an italic angle of 12, vertical gives {-12, 0} and horizontal gives {0,
				// 12}.
				dItalicAngle[0]=this.getPPSysMgr().getPrintProMode().getM_fVal_ItalicAngle()*-1.0f;
			}else {
				dItalicAngle[1]=this.getPPSysMgr().getPrintProMode().getM_fVal_ItalicAngle();
			}
			return dItalicAngle;
		}
	}
}
