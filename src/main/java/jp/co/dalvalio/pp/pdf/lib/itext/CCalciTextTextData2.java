/*
 * Measures text with iText Chunk widths, breaks a string into lines that fit a box width, and
 * computes where each line and each character sits for angles 0, 90, 180 and 270, including the
 * extra offsets used for vertical writing. divisionSentences produces the line strings.
 * calcAllTextBoxPos turns a list of lines into one box per line, in the {x0, y0, x1, y1} order
 * that setCTextDataOfOneWord2s reads. setCTextDataOfOneWord2s takes one such box and one line and,
 * through calcBaseLineWidthPos and the create methods, returns a CTextDataOfOneWord2 per
 * character. The class keeps no fields of its own. Mode switches such as the justification mode,
 * the fixed-pitch mode, the rotated-character list and the italic angle are read on each call from
 * getPPSysMgr().getPrintProMode().
 */
package jp.co.dalvalio.pp.pdf.lib.itext;

import com.lowagie.text.Chunk;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.BaseFont;

import java.util.ArrayList;

import jp.co.dalvalio.pp.pdf.CPPFPException;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.lib.CCalcPrintProTextData;

/**
 * Helpers that are called here but not defined here come from CCalcPrintProTextData: logout,
 * setErrContents, getPPSysMgr, chackGaiji, checkOneByteChar, cheakPunction, cheackWordLapWord and
 * the cheackKinsoku checks.
 */
public class CCalciTextTextData2 extends CCalcPrintProTextData {
    /**
     * Only forwards the manager to the superclass constructor; the class adds no fields.
     */
    public CCalciTextTextData2(CPPSysMgr ppsysmgr) {
        super( ppsysmgr );
    }

    /**
     * For a single character the horizontal and vertical paths compute the same value: a Chunk in
     * the given font, horizontally scaled by dCharWidthProportion, and its getWidthPoint. The
     * proportion is a plain factor, where 1.0 is unscaled. calcNextWordPos divides its dCharWidth
     * by 100 before passing it here.
     */
    public double getWordWidth(char cOneWord, double dCharWidthProportion, Font font, boolean bVirticalFlg) {
        if (bVirticalFlg) {
            // 縦書きの文字幅の取得
            return getWordWidthV( cOneWord, dCharWidthProportion, font );
        } else {
            // 横書きの文字幅の取得
            return getWordWidthH( cOneWord, dCharWidthProportion, font );
        }
    }

    /**
     * For strings the two paths differ. Horizontal text is measured as one Chunk. Vertical text is
     * the sum of per-character widths, which matches how setCTextDataOfOneWord2s places vertical
     * characters one by one.
     */
    public double getWordWidth(String szOneWord, double dCharWidthProportion, Font font, boolean bVirticalFlg) {
        if (bVirticalFlg) {
            // 縦書きの文字幅の取得
            return getWordWidthV( szOneWord, dCharWidthProportion, font );
        } else {
            // 横書きの文字幅の取得
            return getWordWidthH( szOneWord, dCharWidthProportion, font );
        }
    }

    /**
     * With a second font, the character is measured in gaijiFont when chackGaiji accepts it and in
     * font otherwise. A null gaijiFont falls back to the one-font overloads.
     */
    public double getWordWidth(char cOneWord, double dCharWidthProportion, Font font, Font gaijiFont, boolean bVirticalFlg) {
        if (bVirticalFlg) {
            // 縦書きの文字幅の取得
            return getWordWidthV( cOneWord, dCharWidthProportion, font, gaijiFont );
        } else {
            // 横書きの文字幅の取得
            return getWordWidthH( cOneWord, dCharWidthProportion, font, gaijiFont );
        }
    }

    /**
     * String form of the two-font measurement. The horizontal path measures runs of characters
     * that share a font; the vertical path adds one character at a time.
     */
    public double getWordWidth(String szOneWord, double dCharWidthProportion, Font font, Font gaijiFont, boolean bVirticalFlg) {
        if (bVirticalFlg) {
            // 縦書きの文字幅の取得
            return getWordWidthV( szOneWord, dCharWidthProportion, font, gaijiFont );
        } else {
            // 横書きの文字幅の取得
            return getWordWidthH( szOneWord, dCharWidthProportion, font, gaijiFont );
        }
    }
    /**
     * One Chunk per call. getWidthPoint already includes the horizontal scaling set on the Chunk,
     * so a glyph 10 points wide measured with a proportion of 0.5 counts as 5 points.
     */
    private double getWordWidthH(char cOneWord, double dCharWidthProportion, Font font) {
        Chunk charctor = new Chunk(cOneWord,font);
        charctor.setHorizontalScaling((float)dCharWidthProportion);
        return charctor.getWidthPoint();
    }

    private double getWordWidthH(String szOneWord, double dCharWidthProportion, Font font) {
        Chunk charctor = new Chunk(szOneWord,font);
        charctor.setHorizontalScaling((float)dCharWidthProportion);
        return charctor.getWidthPoint();
    }

    /**
     * Picks the font for this single character and delegates to the one-font measurement.
     */
    private double getWordWidthH(char cOneWord, double dCharWidthProportion, Font font, Font gaijiFont) {
        if ( gaijiFont == null ) {
            return getWordWidthH(cOneWord, dCharWidthProportion,font );
        }
        if ( chackGaiji(cOneWord) ) {
            return getWordWidthH(cOneWord, dCharWidthProportion, gaijiFont );
        } else {
            return getWordWidthH(cOneWord, dCharWidthProportion, font );
        }
    }
    private double getWordWidthH(String szOneWord, double dCharWidthProportion, Font font, Font gaijiFont) {
        if ( gaijiFont == null ) {
            return getWordWidthH(szOneWord, dCharWidthProportion,font );
        }
        // Walks the string and collects the current run in textData. Whenever the chackGaiji
        // result flips, the run collected so far is measured in the font of the previous state,
        // and a new run starts with the current character. For "aXb" where only X is accepted, the
        // widths added are a in font, then X in gaijiFont, then b in font after the loop.
        double dWidthPoint = 0;
        Font useFont = null;
        StringBuffer textData = new StringBuffer();
        boolean blGajifBefore = false;
        boolean blGaiji = false;
        for ( int i=0;i<szOneWord.length();i++ ){
            char cOneWord = szOneWord.charAt(i);
            blGajifBefore = blGaiji;
            blGaiji = chackGaiji( cOneWord );
            // When the first character is accepted by chackGaiji, the flip happens at index 0 and
            // an empty run is measured in font, which adds nothing.
            if (blGajifBefore != blGaiji) {
                useFont = (blGajifBefore ? gaijiFont:font) ;
                Chunk charctor = new Chunk( textData.toString(), useFont );
                charctor.setHorizontalScaling((float)dCharWidthProportion);
                dWidthPoint += charctor.getWidthPoint();
                textData.delete( 0, textData.length() );
                textData.append(cOneWord);
            }else{
                useFont = (blGaiji ? gaijiFont:font);
                textData.append(cOneWord);
            }
        }
        // After the loop the last run is still pending, so it is measured in the font of the last
        // character's state. An empty input string skips both the loop and this flush and returns
        // 0.
        useFont = (blGaiji ? gaijiFont:font);
        if (textData.length() > 0) {
            Chunk charctor = new Chunk( textData.toString(), useFont );
            charctor.setHorizontalScaling((float)dCharWidthProportion);
            dWidthPoint += charctor.getWidthPoint();
        }
        return dWidthPoint;
    }
    /**
     * Vertical single-character measurement with the font chosen by chackGaiji. For one character
     * it gives the same value as the horizontal path.
     */
    private double getWordWidthV(char cOneWord, double dCharWidthProportion, Font font, Font gaijiFont) {
        if ( gaijiFont == null ) {
            // 全フォント同じ時
            return getWordWidthV(cOneWord, dCharWidthProportion, font);
        }
        if ( chackGaiji(cOneWord) ) {
            return getWordWidthV(cOneWord, dCharWidthProportion, gaijiFont);
        } else {
            return getWordWidthV(cOneWord, dCharWidthProportion, font);
        }
    }
    private double getWordWidthV(char cOneWord, double dCharWidthProportion, Font font) {
        Chunk charctor = new Chunk(cOneWord,font);
        charctor.setHorizontalScaling((float)dCharWidthProportion);
        return charctor.getWidthPoint();
    }

    /**
     * Adds up the single-character widths, so an empty string gives 0.
     */
    private double getWordWidthV(String szOneWord, double dCharWidthProportion, Font font) {
        double dWordWidth =0;
        for (int i=0;i<szOneWord.length();i++){
            dWordWidth += getWordWidthV(szOneWord.charAt(i), dCharWidthProportion,font);
        }
        return dWordWidth;
    }

    private double getWordWidthV(String szOneWord, double dCharWidthProportion, Font font, Font gaijiFont) {
        if ( gaijiFont == null ) {
            return getWordWidthV(szOneWord, dCharWidthProportion,font );
        }
        // 1文字毎に外字フォントを判定して合計する
        double wordWidthes = 0;
        // Each character chooses its own font here, whereas the horizontal version measures whole
        // runs.
        for (int i=0;i<szOneWord.length();i++){
            wordWidthes += getWordWidthV(szOneWord.charAt(i), dCharWidthProportion,font, gaijiFont );
        }
        return wordWidthes;
    }

    /**
     * Calls getWordHight for each character and keeps the maximum. Each call returns
     * font.getCalculatedSize(), so a non-empty string gives that size and an empty string gives 0.
     */
    public double getWordHight(String szOneWord, double dCharWidthProportion,Font font,boolean bVirticalFlg){
        double dMaxHight = 0;
        double dHight = 0;
        for(int i=0;i<szOneWord.length();i++){
            dHight = getWordHight(szOneWord.charAt(i), dCharWidthProportion,font,bVirticalFlg);
            dMaxHight = (dHight > dMaxHight)?dHight:dMaxHight;
        }
        return dMaxHight;
    }

    /**
     * Every branch returns font.getCalculatedSize(), so the result depends only on the font. The
     * character, the proportion and bVirticalFlg do not change it.
     */
    public double getWordHight(char cOneWord, double dCharWidthProportion,Font font,boolean bVirticalFlg){
        Chunk charctor = new Chunk(cOneWord,font);
        charctor.setHorizontalScaling((float)dCharWidthProportion);
        if (bVirticalFlg) {
            if (chackGaiji(cOneWord)) {
                return font.getCalculatedSize();
            } else {
                // 外字以外はここの縮尺率は変化しない
                return font.getCalculatedSize();
            }
        } else {
            // 外字以外はここの縮尺率は変化しない
            return font.getCalculatedSize();
        }
    }
    /**
     * Gives the same result as the four-argument form: the font's calculated size for any
     * character.
     */
    public double getWordHight(char cOneWord, double dCharWidthProportion,Font font){
        Chunk charctor = new Chunk(cOneWord,font);
        charctor.setHorizontalScaling((float)dCharWidthProportion);
        if (chackGaiji(cOneWord)) {
            return font.getCalculatedSize();
        } else {
            // 外字以外はここの縮尺率は変化しない
            return font.getCalculatedSize();
        }
    }

    /**
     * フォントスタイルの変換
     * @param iFontStyle
     * @return 変換後のフォントスタイル
     */
    protected int chgFontStyle(int iFontStyle) {
        // Maps 0, 1, 2 and 3 to NORMAL, ITALIC, BOLD and BOLDITALIC. Any other value, negative
        // ones included, falls back to NORMAL.
        switch(iFontStyle){
            case 0:
                return Font.NORMAL;
            case 1:
                return Font.ITALIC;
            case 2:
                return Font.BOLD;
            case 3:
                return Font.BOLDITALIC;
            default:
                return Font.NORMAL;
        }
    }

    /**
     *  禁則処理を行う行先頭の時の行沿い文字数の取得
     * @param  szOneStringWord 禁則処理を行っていない一行の文字列
     *
     * @return -1:なし そのほか 沿い文字の最終インデックス
     */
    protected int cheakWordLapString(String szOneStringWord) {
        // Finds the first run of consecutive characters that cheackWordLapWord accepts and returns
        // the index of the run's last character. Characters before the run are skipped, and a run
        // that reaches the end of the string returns length-1. With L marking an accepted
        // character, "xLLy" returns 2 and "xLL" also returns 2. A string with no accepted
        // character returns -1.
        boolean flg=false;
        for (int i=0;i<szOneStringWord.length();i++) {
            if (cheackWordLapWord( szOneStringWord.charAt(i) ) ) {
                flg = true;
            }else if(flg){
                // This is the first rejected character after the run, so the run ended at the
                // previous index.
                return i -1;
            }
        }
        return flg?szOneStringWord.length() -1:-1;
    }
    /**
     * テキストを行単位に分割する（禁則処理・沿い文字処理を含む）
     */
    protected String[] divisionSentences( CPDFLibUseDataOfText outputSettingData, Font font, double dBoxWidth) throws CPPFPException {

        logout("[parameter] dBoxWidth = "   + dBoxWidth,   (byte) 5, new String[]{ getClass().getName(),"divisionSentences" });
        String  szNewOneWord   = outputSettingData.getM_szTextData();
        double  dCalcBoxWidth  = dBoxWidth;

        //行を単位に分割された文字を格納するリスト
        ArrayList   recodeData = new ArrayList();

        // A null text or a non-positive box width returns null before any work is done, without
        // setting an error.
        if ( szNewOneWord == null ) {
            return null;
        }

        if (dBoxWidth <= 0) {
            return null;
        }

        // dCalcBoxWidth is the width each line may fill. The mark from getM_szKajoMark is later
        // prefixed to every returned line, so its width is taken off here. With a box of 100 and a
        // mark 12 wide, each line may use 88.
        if ( outputSettingData.getM_bKajo() == 1) {
            //箇条記号の幅を減らす
            dCalcBoxWidth   -= getWordWidth( outputSettingData.getM_szKajoMark(), outputSettingData.getM_dCharWideProportion(), font,outputSettingData.getM_blFontVierticalFlg() );
        }

        // These conversions run on the raw text before the trailing newline is appended, so the
        // added newline is never touched by them.
        if ( outputSettingData.getM_bEnN() == 1 ) {
            //改行コードをエスケープ
            szNewOneWord    = changeEnN(szNewOneWord);
        }
        //cr+lf を　lfに
        szNewOneWord = changeEnREnN(szNewOneWord);
        //改行単独の時　は削除
        szNewOneWord = changeEnR(szNewOneWord);

        //計算が正常にできる用に合成
        szNewOneWord+='\n';

        // Width of the current line including the character being examined. After every line break
        // it is reset to the width of whatever text the break carried into the new current line.
        double dNowWidth = 0;

        // Three rolling line buffers are used. AheadStringData is the previous line, held back so
        // that a line-start check on the current line can still pull its last character; it stays
        // null until the first break. NowStringData is the line being built. NextStringData
        // collects characters pushed out of the current line, in text order, to start the
        // following line.
        CCalcOneStringData AheadStringData = null;
        CCalcOneStringData NowStringData    = new CCalcOneStringData(getPPSysMgr());
        //分割の場合の記号は内部で保存
        CCalcOneStringData NextStringData   = new CCalcOneStringData(getPPSysMgr());

        // Because a newline was appended, the newline branch always runs at least once. The last
        // line therefore also passes the getM_bKin checks, and AheadStringData exists by the time
        // the loop ends.
        for (int i=0;i<szNewOneWord.length();i++){
            char cOneWord = szNewOneWord.charAt(i);
            // The running width already includes the current character, newline characters too. So
            // the overflow test below fires on the first character that would cross dCalcBoxWidth, and
            // that character goes to the next line instead of this one.
            dNowWidth += getWordWidth( cOneWord, outputSettingData.getM_dCharWideProportion(), font,outputSettingData.getM_blFontVierticalFlg() );

            // Explicit break: the newline is appended to the current line before the getM_bKin
            // checks run, so the checks and the commit below treat it as part of that line.
            if (chackEnN(cOneWord)) {
                //改行コード
                //行末に改行を追加して終了
                NowStringData.setAddOneWord(cOneWord);
                //------------■禁則処理の判定
                if ( outputSettingData.getM_bKin() == 1 && NowStringData.getM_OneStringBufferWord().length() > 1) {

                    //最初の文字が行頭禁則文字かチェック
                    char cStartWord = NowStringData.getStartKinOneWord();
                    // Pulling the previous line's last character is skipped when there is no
                    // previous line, when that line is lap-flagged, when it holds one character or
                    // fewer, or when it ended with an explicit break. Text therefore never moves
                    // back across a newline. The pull runs only when the current line starts with
                    // a character that cheackKinsokuStartWord accepts.
                    if ( AheadStringData != null
                            && !AheadStringData.getM_bWordLapFlg()
                            && AheadStringData.getM_OneStringBufferWord().length() > 1
                            && AheadStringData.getEndKinOneWord() != '\n'
                            && cheackKinsokuStartWord( cStartWord ) ) {
                        //-------------------------------------------------------------行頭禁則文字で前文字数が２こ以上
                        //必ず１上の行の終わりの文字を持ってくる
                        char cKinWord = AheadStringData.getEndKinOneWord();
                        // The character is removed from the previous line and inserted at index 0
                        // of the current one, so the rejected start character becomes the second
                        // character.
                        AheadStringData.delEndOneWord();
                        NowStringData.setAddOneWord( cKinWord, 0 );
                        // Inserting at index 0 shifts every later index by one, so the recorded
                        // lap begin index is shifted with it.
                        if(NowStringData.getM_bWordLapFlg()){
                            NowStringData.setM_iWordLapBiginIndext( NowStringData.getM_iWordLapBiginIndext()+1 );//沿い禁合わせ　するひつようあり
                        }
                        double dWordWidth = 0;
                        //２行になった時ボックスを超える場合送り込むループ
                        for(;;){
                            // Each pass measures the whole current line against dCalcBoxWidth and
                            // leaves the loop as soon as it fits. While it is too wide, a
                            // lap-flagged line sends its whole lap run to the front of
                            // NextStringData before the next pass.
                            dWordWidth =  getWordWidth( NowStringData.getM_OneStringWord(), outputSettingData.getM_dCharWideProportion(), font,outputSettingData.getM_blFontVierticalFlg() );
                            if( dWordWidth > dCalcBoxWidth ) {
                                if (NowStringData.getM_bWordLapFlg()) {
                                    //沿い強の時
                                    String szWordLapWord = NowStringData.getWordLapStringData();
                                    NowStringData.delWordLapWord();
                                    NextStringData.setAddWord(szWordLapWord, 0 );
                                    NextStringData.checkWordLapWord();
                                    continue;
                                }else{
                                    //沿い禁なしの時
                                    char cNowEndWord = NowStringData.getEndKinOneWord();
                                    // Without a lap run, each pass moves one character from the
                                    // end of the current line to the front of NextStringData until
                                    // the line fits. Because each one is inserted at index 0, the
                                    // pushed characters keep their text order. A line "ABCD" that
                                    // fits only three characters loses D, leaving "ABC" and a
                                    // NextStringData of "D".
                                    NextStringData.setAddOneWord( cNowEndWord, 0 );
                                    NextStringData.checkWordLapWord();
                                    NowStringData.delEndOneWord();
                                }
                            }else{
                                break;
                            }
                        }
                        //-------------------------------------------------------------送り込み完了
                    }

                    // The line-end check runs whether or not a character was pulled. A line whose
                    // last character cheackKinsokuEndWord accepts adds that character to the front
                    // of NextStringData, so it opens the following line.
                    char cEndWord = NowStringData.getEndKinOneWord();
                    //最後の文字が行末禁則文字かチェック
                    if ( NowStringData.getM_OneStringWord().length() > 1 && cheackKinsokuEndWord(cEndWord) ) {
                        //-------------------------------------------------------------行末禁則
                        char cNowEndWord = NowStringData.getEndKinOneWord();
                        NextStringData.setAddOneWord( cNowEndWord, 0 );
                        NextStringData.checkWordLapWord();
                        //-------------------------------------------------------------禁則完了
                    }

                }
                //■禁則処理の判定終了

                if ( AheadStringData != null && AheadStringData.getM_OneStringBufferWord().length() > 0 ) {
                    //nullは最初不確定
                    recodeData.add( AheadStringData.getM_OneStringWord() );
                } else {
                    //最初の時
                    AheadStringData =  new CCalcOneStringData(getPPSysMgr());
                }

                //データの移し変え
                AheadStringData.setCCalcOneStringData( NowStringData );
                // Commit step. The previous line is recorded only if it is non-empty, and the
                // first break creates an empty AheadStringData instead. The buffers then shift by
                // one: previous takes current, current takes the pushed-forward characters, and a
                // fresh NextStringData starts. A line is therefore added to the result one break
                // after it is finished.
                NowStringData.setCCalcOneStringData( NextStringData );
                //次のデータは新しい領域に移す
                NextStringData =  new CCalcOneStringData(getPPSysMgr());
                // Recomputing the width from the carried-over text makes the next overflow test
                // count the characters that were pushed forward, instead of starting from zero.
                dNowWidth =  getWordWidth( NowStringData.getM_OneStringWord(), outputSettingData.getM_dCharWideProportion(), font,outputSettingData.getM_blFontVierticalFlg() );

            } else if ( dNowWidth > dCalcBoxWidth ) {
                //幅を超える文字
                NextStringData.setAddOneWord( cOneWord, 0 );
                // 区切るぎりぎりの文字に沿い文字が設定されていた場合 沿い文字を送り込む
                if( outputSettingData.getM_bWordLap() == 1 ) {//---------------------------------沿い強の時
                    // Overflow branch: the character that crossed dCalcBoxWidth has been placed at
                    // the front of NextStringData instead of on the current line. When
                    // getM_bWordLap is 1, checkWordLapWord is run on NextStringData first.
                    NextStringData.checkWordLapWord();
                    // If the overflowing character is itself accepted by cheackWordLapWord and the
                    // current line is lap-flagged, the whole lap run moves to the front of
                    // NextStringData so the run is not split across two lines. A begin index of 0
                    // leaves the current line unchanged.
                    if ( cheackWordLapWord( cOneWord ) && NowStringData.getM_bWordLapFlg() ) {
                        if ( NowStringData.getM_iWordLapBiginIndext() >= 1 ) {
                            String szWordLapWord = NowStringData.getWordLapStringData();
                            NowStringData.delWordLapWord();
                            NextStringData.setAddWord(szWordLapWord, 0 );
                            NextStringData.checkWordLapWord();
                        }
                    }
                }
                //--------■禁則処理の判定
                if ( outputSettingData.getM_bKin() == 1 && NowStringData.getM_OneStringBufferWord().length() > 2 ) {
                    //最初の文字が行頭禁則文字かチェック
                    char cStartWord = NowStringData.getStartKinOneWord();
                    // The same previous-line pull as in the newline branch. Here it requires
                    // getM_OneStringBufferWord to be longer than 2, where the newline branch only
                    // requires longer than 1.
                    if ( AheadStringData != null
                            && !AheadStringData.getM_bWordLapFlg()
                            && AheadStringData.getM_OneStringBufferWord().length() > 1
                            && AheadStringData.getEndKinOneWord() != '\n'
                            && cheackKinsokuStartWord( cStartWord ) ) {
                        //-------------------------------------------------------------行頭禁則文字で前文字数が２こ以上
                        //必ず１上の行の終わりの文字を持ってくる
                        char cKinWord = AheadStringData.getEndKinOneWord();
                        // The previous line loses its last character and the current line gains it
                        // at index 0, exactly as in the newline branch.
                        AheadStringData.delEndOneWord();
                        NowStringData.setAddOneWord( cKinWord, 0 );
                        if(NowStringData.getM_bWordLapFlg()){
                            NowStringData.setM_iWordLapBiginIndext( NowStringData.getM_iWordLapBiginIndext()+1 );//沿い禁合わせ　するひつようあり
                        }
                        double dWordWidth = 0;
                        //２行になった時ボックスを超える場合送り込むループ
                        for(;;){
                            // Re-measures the whole line on every pass, because the pulled
                            // character can push a line that fitted back over the width.
                            dWordWidth =  getWordWidth( NowStringData.getM_OneStringWord(), outputSettingData.getM_dCharWideProportion(), font, outputSettingData.getM_blFontVierticalFlg() );
                            if( dWordWidth > dCalcBoxWidth ) {
                                if (NowStringData.getM_bWordLapFlg()) {
                                    //沿い強の時
                                    String szWordLapWord = NowStringData.getWordLapStringData();
                                    NowStringData.delWordLapWord();
                                    NextStringData.setAddWord(szWordLapWord, 0 );
                                    NextStringData.checkWordLapWord();
                                    continue;
                                }else{
                                    //沿い禁なしの時
                                    char cNowEndWord = NowStringData.getEndKinOneWord();
                                    NextStringData.setAddOneWord( cNowEndWord, 0 );
                                    NextStringData.checkWordLapWord();
                                    NowStringData.delEndOneWord();
                                }
                            }else{
                                break;
                            }
                        }
                        //-------------------------------------------------------------送り込み完了（一文字前）
                    }
                    char cEndWord = NowStringData.getEndKinOneWord();
                    //最後の文字が行末禁則文字かチェック
                    if ( NowStringData.getM_OneStringWord().length() > 1 && cheackKinsokuEndWord(cEndWord) ) {
                        //-------------------------------------------------------------行末禁則
                        char cNowEndWord = NowStringData.getEndKinOneWord();
                        NextStringData.setAddOneWord( cNowEndWord, 0 );
                        NextStringData.checkWordLapWord();
                        // Here the end character is removed from the current line after it is
                        // placed at the front of NextStringData, so NextStringData stays in text
                        // order. For a line "ABX" with X accepted by cheackKinsokuEndWord and C
                        // already pushed, the line becomes "AB" and NextStringData becomes "XC".
                        NowStringData.delEndOneWord();
                        //-------------------------------------------------------------禁則完了
                    }
                }
                //■禁則処理の判定終了

                if ( AheadStringData != null && AheadStringData.getM_OneStringBufferWord().length() > 0 ) {
                    //nullは最初不確定
                    recodeData.add( AheadStringData.getM_OneStringWord() );
                } else {
                    //最初の時
                    AheadStringData =  new CCalcOneStringData(getPPSysMgr());
                }

                //データの移し変え
                AheadStringData.setCCalcOneStringData( NowStringData );
                // Same commit and buffer shift as in the newline branch.
                NowStringData.setCCalcOneStringData( NextStringData );
                //次のデータは新しい領域に移す
                NextStringData = new CCalcOneStringData(getPPSysMgr());
                // After the shift, NowStringData holds the overflowing character plus anything
                // moved with it, and the running width restarts from their measured width.
                dNowWidth = getWordWidth( NowStringData.getM_OneStringWord(), outputSettingData.getM_dCharWideProportion(), font, outputSettingData.getM_blFontVierticalFlg() );

            } else {
                //普通の文字の時はそのまま追加
                NowStringData.setAddOneWord( cOneWord );

                // Normal characters only grow the current line. With getM_bWordLap equal to 1,
                // setWordLapData updates the lap-run state one character at a time, and the
                // overflow branch reads that state.
                if( outputSettingData.getM_bWordLap() == 1 ) {//---------------------------------沿い強の時
                    //沿い文字列の設定
                    NowStringData.setWordLapData( cOneWord );
                }
            }
        }

        //前の行が空でなければ追加
        if (AheadStringData.getM_OneStringWord().length()!= 0) {
            // AheadStringData is never null here, because the appended newline always runs the
            // newline branch, which creates it.
            recodeData.add( AheadStringData.getM_OneStringWord());
        }

        //最後は送り込まれないので追加
        NowStringData.setNewM_OneWord( delEnNEnR( NowStringData.getM_OneStringWord() ) );
        // The current and pending lines are flushed last. Each one goes through delEnNEnR first
        // and is added only if something is left, so an empty trailing buffer adds nothing.
        if (NowStringData.getM_OneStringWord().length() != 0) {
            recodeData.add( NowStringData.getM_OneStringWord());
        }
        NextStringData.setNewM_OneWord( delEnNEnR( NextStringData.getM_OneStringWord() ) );
        if (NextStringData.getM_OneStringWord().length() != 0) {
            recodeData.add( NextStringData.getM_OneStringWord());
        }


        // The mark stays empty unless getM_bKajo is 1, so the prefix loop below leaves plain text
        // unchanged.
        String szKajoMark = "";
        if (outputSettingData.getM_bKajo() == 1) {
            //箇条記号を文頭に追加
            szKajoMark  =outputSettingData.getM_szKajoMark();
        }

        // A trailing newline on the last entry is dropped. "AB\n" becomes "AB", and an entry that
        // is only a newline is removed from the list.
        String szLastWord = (String)recodeData.get(recodeData.size()-1);
        final int iLastWordLength = szLastWord.length();
        if( szLastWord.charAt(iLastWordLength -1) == '\n' ) {
            if(iLastWordLength >= 2){
                recodeData.set( recodeData.size()-1, szLastWord.substring(0,iLastWordLength-1) );
            }else{
                recodeData.remove(recodeData.size()-1);
            }
        }
        String[] returnData = new String[recodeData.size()];
        for (int i=0;i<recodeData.size();i++){
            // Every line, the first one included, receives the mark, which is why the mark's width
            // was taken off each line's budget at the start.
            returnData[i] = szKajoMark + (String)recodeData.get(i);
        }

        logout( "divisionSentences 終了", (byte) 5, new String[]{ getClass().getName(),"divisionSentences" } );

        return returnData;
    }

    // -------------------------- (イメージ)---------- テキストブロック処理（ここから）------------------

    /**
     * テキストボックスの左下、右上のX,Y座標の計算
     * @param dLTBoxPosX
     * @param dLTBoxPosY
     * @param dBoxWidth
     * @param dBoxHight
     * @param iAngle
     * @return テキストボックスの左下、右上のX,Y座標
     */
    protected double[][] calcLBRTFromLT( double dLTBoxPosX, double dLTBoxPosY, double dBoxWidth,
            double dBoxHight, int iAngle ) {

        logout( "[parameter] dLTBoxPosX  = " + dLTBoxPosX, (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );
        logout( "[parameter] dLTBoxPosY  = " + dLTBoxPosY, (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );
        logout( "[parameter] dBoxWidth   = " + dBoxWidth,   (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );
        logout( "[parameter] dBoxHight   = " + dBoxHight,   (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );
        logout( "[parameter] iAngle      = " + iAngle,      (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );

        // テキストボックスの左下座標(x,y)、右上座標(x,y)を取得する
        double[][]  dBoxPos   = new double[2][2];
        // The input is the top-left corner. For 0 and 180 the box is dBoxWidth wide in x and
        // dBoxHight tall in y; for 90, 270 and any other angle the two sizes are swapped. With
        // top-left (10, 100), width 50 and height 20, angle 0 gives lower-left (10, 80) and
        // upper-right (60, 100), while angle 90 gives (10, 50) and (30, 100).
        switch(iAngle){
            // 横向き
            case 0:
            case 180:
                dBoxPos[0][0] =   dLTBoxPosX;                             // 結果1  左下x
                dBoxPos[0][1] =   dLTBoxPosY - dBoxHight;                 // 結果1  左下y
                dBoxPos[1][0] =   dLTBoxPosX + dBoxWidth;                 // 結果2  右上x
                dBoxPos[1][1] =   dLTBoxPosY;                             // 結果2  右上y
                break;

            // 縦向き（幅と高さを入れ替える）
            case 90:
            case 270:
            default:
                dBoxPos[0][0] =   dLTBoxPosX;                             // 結果1  左下x
                dBoxPos[0][1] =   dLTBoxPosY - dBoxWidth;                 // 結果1  左下y
                dBoxPos[1][0] =   dLTBoxPosX + dBoxHight;                 // 結果2  右上x
                dBoxPos[1][1] =   dLTBoxPosY;                             // 結果2  右上y
                break;
        }

        logout( "[return value] CoordinatesX of the lower left of the text box = " + dBoxPos[0][0], (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );
        logout( "[return value] CoordinatesY of the lower left of the text box = " + dBoxPos[0][1], (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );
        logout( "[return value] CoordinatesX of the upper left of the text box = " + dBoxPos[1][0], (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );
        logout( "[return value] CoordinatesY of the upper left of the text box = " + dBoxPos[1][1], (byte) 5, new String[]{ getClass().getName(),"calcLBRTFromLT" } );

        // Row 0 holds the lower-left corner and row 1 the upper-right corner, each as {x, y};
        // calcAllTextBoxPos reads dTextBoxPos in this layout.
        return dBoxPos;
    }

    /**
     * 全部の文字列のテキストボックス座標を計算します。
     * @param szTextStringData
     * @param dTextBoxPos
     * @param dLineBlankSpace
     * @param bPos
     * @param iAngle
     * @param dFontSize
     * @return 1行毎のテキストボックスの左下、右上座標
     */
    protected double[][] calcAllTextBoxPos( String[] szTextStringData, double[][] dTextBoxPos, double dLineBlankSpace, byte bPos, int iAngle, double dFontSize ) {

        // A null string array or a null box returns null without setting an error. An alignment
        // that createLinePos cannot place also returns null, but after setErrContents(11004).
        if (szTextStringData == null || dTextBoxPos == null ) {
            return null;
        }

        for (int i=0;i<szTextStringData.length;i++){
            logout( "[parameter] szTextStringData["+i+"] = " + szTextStringData[i],     (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
        }
        for (int i=0;i<dTextBoxPos[0].length;i++){
            for(int t=0;t<dTextBoxPos[1].length;t++){
                logout( "[parameter] fTextBoxPos["+i+"]["+t+"]   = " + dTextBoxPos[i][t],     (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
            }
        }
        logout( "[parameter] dLineBlankSpace     = " + dLineBlankSpace,     (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
        logout( "[parameter] iAngle              = " + iAngle,              (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
        logout( "[parameter] dFontSize           = " + dFontSize,           (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );

        double[][]  AllTextPoss  = null;  // 全部の文字列のテキストボックス座標

        // Each line's extent across the stack is the font size, not a measured height, and it
        // carries the sign of the stacking direction.
        double[]    dOneTextBoxPossMul = new double[szTextStringData.length];  // 1行毎のテキストボックスの高さ

        double  dStartBaseLineWidthPos=0;
        double  dEndBaseLineWidthPos=0;
        // Line spacing and the direction are negated where lines stack toward smaller coordinates.
        double  dClucfLineBlankSpace = dLineBlankSpace;
        int     iDirection = 1;  //　0,270な場合は-1に変更


        // 座標計算
        // 開始から次の文字列の座標(文字列単位)
        switch(iAngle){
            // Angle 0 stacks downward from the top edge toward the bottom edge.
            case 0:
                dStartBaseLineWidthPos  = dTextBoxPos[1][1];
                dEndBaseLineWidthPos    = dTextBoxPos[0][1];
                dClucfLineBlankSpace *= -1;
                iDirection *= -1;
                break;
            // Angle 90 stacks rightward from the left edge.
            case 90:
                dStartBaseLineWidthPos  = dTextBoxPos[0][0];
                dEndBaseLineWidthPos    = dTextBoxPos[1][0];
                break;
            // Angle 180 stacks upward from the bottom edge.
            case 180:
                dStartBaseLineWidthPos  = dTextBoxPos[0][1];
                dEndBaseLineWidthPos    = dTextBoxPos[1][1];
                break;
            // Angle 270 stacks leftward from the right edge, so spacing and direction are negated
            // as they are for 0.
            case 270:
                dStartBaseLineWidthPos = dTextBoxPos[1][0];
                dEndBaseLineWidthPos   = dTextBoxPos[0][0];
                dClucfLineBlankSpace *= -1;
                iDirection *= -1;
                break;
            // Any other angle leaves start and end at 0 with a positive direction, and the second
            // switch then leaves every row as zeros.
            default:
                break;
        }

        //計算するため文字列毎の幅（高さ）のテーブル作成
        for (int i=0;i<szTextStringData.length;i++){
            dOneTextBoxPossMul[i] = dFontSize * iDirection;
        }

        // createLinePos returns one start coordinate per line along the stacking axis. At angle 0,
        // with the box running from y 80 to 100, font size 10, spacing 2, two lines and bPos 0,
        // the extents are -10 and the spacing -2, giving starts of 100 and 88.
        double[] dOneTextBoxLinePos = createLinePos( dOneTextBoxPossMul, dStartBaseLineWidthPos , dEndBaseLineWidthPos , dClucfLineBlankSpace, bPos );

        //正しく作成されなかった時
        if (dOneTextBoxLinePos == null) {
            setErrContents( 11004 , new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
            return null;
        }

        // Each row is {x0, y0, x1, y1}: lower-left corner, then upper-right corner, matching
        // dTextBoxPos. In the example above, the rows span y 90 to 100 and y 78 to 88, and each
        // covers the full box width in x.
        AllTextPoss = new double[dOneTextBoxLinePos.length][4];

        switch(iAngle){
            // At angle 0 the start coordinate is the line's top, so the bottom is the start minus
            // the font size.
            case 0:
                for (int i=0;i<dOneTextBoxLinePos.length;i++){
                    AllTextPoss[i][0] = dTextBoxPos[0][0];                          // 結果  x
                    AllTextPoss[i][1] = dOneTextBoxLinePos[i] - dFontSize;          // 結果  y
                    AllTextPoss[i][2] = dTextBoxPos[1][0];                          // 結果  x
                    AllTextPoss[i][3] = dOneTextBoxLinePos[i];                      // 結果  y
                }
                break;
            // At 90, and likewise at 180, the start coordinate is the line's left or lower side,
            // and the signed extent is added to reach the other side.
            case 90:
                for (int i=0;i<dOneTextBoxLinePos.length;i++){
                    AllTextPoss[i][0] = dOneTextBoxLinePos[i];                      // 結果  x
                    AllTextPoss[i][1] = dTextBoxPos[0][1];                          // 結果  y
                    AllTextPoss[i][2] = dOneTextBoxLinePos[i] + dOneTextBoxPossMul[i]; // 結果  x
                    AllTextPoss[i][3] = dTextBoxPos[1][1];                          // 結果  y
                }
                break;
            case 180:
                for (int i=0;i<dOneTextBoxLinePos.length;i++){
                    AllTextPoss[i][0] = dTextBoxPos[0][0];                          // 結果  x
                    AllTextPoss[i][1] = dOneTextBoxLinePos[i];                      // 結果  y
                    AllTextPoss[i][2] = dTextBoxPos[1][0];                          // 結果  x
                    AllTextPoss[i][3] = dOneTextBoxLinePos[i] + dOneTextBoxPossMul[i]; // 結果  y
                }
                break;
            // At 270 the start coordinate is the line's right side, so the left side is the start
            // minus the font size.
            case 270:
                for (int i=0;i<dOneTextBoxLinePos.length;i++){
                    AllTextPoss[i][0] = dOneTextBoxLinePos[i] - dFontSize;          // 結果  x
                    AllTextPoss[i][1] = dTextBoxPos[0][1];                          // 結果  y
                    AllTextPoss[i][2] = dOneTextBoxLinePos[i];                      // 結果  x
                    AllTextPoss[i][3] = dTextBoxPos[1][1];                          // 結果  y
                }
                break;
            default:
                break;
        }

        for (int i=0;i<AllTextPoss.length;i++){
            logout( "[retrun value] CoordinatesX of the lower left of the line text box  ["+ i +"] = " + AllTextPoss[i][0], (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
            logout( "[retrun value] CoordinatesY of the lower left of the line text box  ["+ i +"] = " + AllTextPoss[i][1], (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
            logout( "[retrun value] CoordinatesX of the upper right of the line text box ["+ i +"] = " + AllTextPoss[i][2], (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
            logout( "[retrun value] CoordinatesY of the upper right of the line text box ["+ i +"] = " + AllTextPoss[i][3], (byte) 5, new String[]{ getClass().getName(),"calcAllTextBoxPos" } );
        }

        return AllTextPoss;
    }


    /**
     * 行単位配置座標の作成
     * @param dStringWidthes
     * @param dStartBaseLineWidthPos
     * @param dEndBaseLineWidthPos
     * @param dBlankSpace
     * @param bPosition
     * @return　配置座標
     */
    protected double[] createLinePos(double[] dStringWidthes, double dStartBaseLineWidthPos, double dEndBaseLineWidthPos, double dBlankSpace, byte bPosition) {
        // bPosition selects start (0), centre (1), end (2), proportional spread (3) or justified
        // spread (4); any other value returns null. The sizes and the box length may be negative,
        // as calcAllTextBoxPos passes them, and the arithmetic still holds because both carry the
        // same sign.
        switch (bPosition) {
            case 0:
                logout( "create text box of aligned on", (byte) 5, new String[]{ getClass().getName(),"createLinePos" } );
                return calcLeftAjustPos( dStringWidthes, dStartBaseLineWidthPos, dEndBaseLineWidthPos, dBlankSpace);
            case 1:
            {
                logout( "create text box of aligned centered", (byte) 5, new String[]{ getClass().getName(),"createLinePos" } );
                //文字列の合計
                double dStringLength=0;
                // The total length is the sizes plus one spacing between each pair. The loop adds
                // a spacing for every entry and the line below takes one back, so sizes 10 and 10
                // with spacing 2 give 22.
                for (int i=0;i<dStringWidthes.length;i++ ) {
                    dStringLength += dStringWidthes[i] + dBlankSpace;
                }
                dStringLength -= dBlankSpace;
                //BOXの長さ
                double dTextBoxLength = dEndBaseLineWidthPos -  dStartBaseLineWidthPos;
                //開始位置
                double dBiginPos=dStartBaseLineWidthPos + ((dTextBoxLength - dStringLength)/2d);
                // The block starts half the spare length in. For a box from 0 to 100 and the total
                // of 22 above, (100 - 22) / 2 = 39, giving starts of 39 and 51.
                return calcLeftAjustPos( dStringWidthes, dBiginPos, dEndBaseLineWidthPos, dBlankSpace);
            }
            case 2:
            {
                logout( "create text box of aligned at bottom", (byte) 5, new String[]{ getClass().getName(),"createLinePos" } );
                //文字列の合計
                double dStringLength=0;
                for (int i=0;i<dStringWidthes.length;i++ ) {
                    dStringLength += dStringWidthes[i] + dBlankSpace;
                }
                dStringLength -= dBlankSpace;
                //BOXの長さ
                double dTextBoxLength = dEndBaseLineWidthPos -  dStartBaseLineWidthPos;
                //開始位置
                double dBiginPos = dStartBaseLineWidthPos + ( dTextBoxLength - dStringLength);
                return calcLeftAjustPos( dStringWidthes, dBiginPos, dEndBaseLineWidthPos, dBlankSpace);
            }
            // Cases 3 and 4 spread the entries across the full box and do not use dBlankSpace.
            case 3:
            {
                logout( "create text box of aligned at even", (byte) 5, new String[]{ getClass().getName(),"createLinePos" } );
                return calcEvenPos(dStringWidthes, dStartBaseLineWidthPos, dEndBaseLineWidthPos );
            }
            case 4:
            {
                logout( "create text box of aligned at justification", (byte) 5, new String[]{ getClass().getName(),"createLinePos" } );
                return calcJustification(dStringWidthes, dStartBaseLineWidthPos, dEndBaseLineWidthPos );
            }
            default:
            {
                return null;
            }
        }
    }


    /**
     * テキストデータの左詰の配置
     * @param dOneWordWidth
     * @param dStartBaseLineWidthPos
     * @param dEndBaseLineWidthPos
     * @param dBlankSpace
     * @return　配置座標
     */
    private double[] calcLeftAjustPos( double[] dOneWordWidth, double dStartBaseLineWidthPos,
                                       double dEndBaseLineWidthPos, double dBlankSpace) {

        if ( dOneWordWidth == null ) {
            logout( "[return value] fBaseLinePos[]    = " + (double[])null, (byte) 5, new String[]{ getClass().getName(),"calcLeftAjustPos" } );
            return null;
        }
        for (int i=0;i<dOneWordWidth.length;i++){
            logout( "[parameter] dOneWordWidth["+i+"]       = " + dOneWordWidth[i], (byte) 5, new String[]{ getClass().getName(),"calcLeftAjustPos" } );
        }

        logout( "[parameter] dStartBaseLineWidthPos = " + dStartBaseLineWidthPos, (byte) 5, new String[]{ getClass().getName(),"calcLeftAjustPos" } );
        logout( "[parameter] dEndBaseLineWidthPos   = " + dEndBaseLineWidthPos,   (byte) 5, new String[]{ getClass().getName(),"calcLeftAjustPos" } );
        logout( "[parameter] dBlankSpace            = " + dBlankSpace,            (byte) 5, new String[]{ getClass().getName(),"calcLeftAjustPos" } );

        // Entry i starts at the start position plus the sizes and spacings of all earlier entries.
        // Sizes 10 and 20 with spacing 2, starting from 0, give starts of 0 and 12.
        double[] dBaseLinePos = new double[dOneWordWidth.length];
        double   dNowBaseLinePos = dStartBaseLineWidthPos;//今の配置場所

        for (int i=0;i<dOneWordWidth.length ;i++ ) {
            dBaseLinePos[i] = dNowBaseLinePos;
            dNowBaseLinePos += dOneWordWidth[i] + dBlankSpace;
        }
        for (int i=0;i<dBaseLinePos.length;i++){
            logout( "[return value] dBaseLinePos["+i+"]    = " + dBaseLinePos[i], (byte) 5, new String[]{ getClass().getName(),"calcLeftAjustPos" } );
        }


        return dBaseLinePos;
    }


    /**
     * テキストボックスの配置を均等で算出
     * @param dOneWordWidth
     * @param dStartBaseLineWidthPos
     * @param dEndBaseLineWidthPos
     * @return　配置座標
     */
    private double[] calcEvenPos(double[] dOneWordWidth, double dStartBaseLineWidthPos, double dEndBaseLineWidthPos) {

        if ( dOneWordWidth == null ) {
            logout( "[return value] dBaseLinePos[]    = " + (double[])null, (byte) 5, new String[]{ getClass().getName(),"calcEvenPos" } );
            return null;
        }
        for (int i=0;i<dOneWordWidth.length;i++){
            logout( "[parameter] dOneWordWidth["+i+"]       = " + dOneWordWidth[i], (byte) 5, new String[]{ getClass().getName(),"calcEvenPos" } );
        }

        logout( "[parameter] dStartBaseLineWidthPos = " + dStartBaseLineWidthPos,   (byte) 5, new String[]{ getClass().getName(),"calcEvenPos" } );
        logout( "[parameter] dEndBaseLineWidthPos   = " + dEndBaseLineWidthPos,     (byte) 5, new String[]{ getClass().getName(),"calcEvenPos" } );

        double[] dBaseLinePos = new double[dOneWordWidth.length];
        double   dNowPos = dStartBaseLineWidthPos;

        double   dBlankSpace=0;
        double   dWordsWidth = 0;
        // The spare length is split among the entries in proportion to their sizes. Each entry is
        // centred in its own slot of size plus share, so the slots tile the box exactly.
        for (int i=0;i<dOneWordWidth.length;i++){
            dWordsWidth += dOneWordWidth[i];
        }
        //スペースは幅の比率で分配
        dBlankSpace = (dEndBaseLineWidthPos - dStartBaseLineWidthPos) - dWordsWidth;

        for (int i=0;i<dBaseLinePos.length;i++){
            // With a box from 0 to 100 and sizes 10 and 30, the spare 60 splits into 15 and 45.
            // The first entry starts at 7.5, the next slot starts at 25 with its entry at 47.5,
            // and the last slot ends at 100.
            double   dWordBlankSpace   = dBlankSpace / dWordsWidth * dOneWordWidth[i];
            dBaseLinePos[i] = dNowPos + dWordBlankSpace / 2D;
            dNowPos +=dOneWordWidth[i] + dWordBlankSpace;
        }

        for (int i=0;i<dBaseLinePos.length;i++){
            logout( "[return value] dBaseLinePos["+ i +"] = " + dBaseLinePos[i], (byte) 5, new String[]{ getClass().getName(),"calcEvenPos" } );
        }

        return dBaseLinePos;
    }

    /**
     * テキストボックスの配置を均等字間に算出
     * @param dOneWordWidth
     * @param dStartBaseLineWidthPos
     * @param dEndBaseLineWidthPos
     * @return　配置座標
     */
    private double[] calcJustification(double[] dOneWordWidth, double dStartBaseLineWidthPos, double dEndBaseLineWidthPos) {

        if ( dOneWordWidth == null ) {
            logout( "[return value] dBaseLinePos[]    = " + (double[])null, (byte) 5, new String[]{ getClass().getName(),"calcJustification" } );
            return null;
        }
        for (int i=0;i<dOneWordWidth.length;i++){
            logout( "[parameter] dOneWordWidth["+i+"]       = " + dOneWordWidth[i], (byte) 5, new String[]{ getClass().getName(),"calcJustification" } );
        }


        logout( "[parameter] dStartBaseLineWidthPos = " + dStartBaseLineWidthPos,   (byte) 5, new String[]{ getClass().getName(),"calcJustification" } );
        logout( "[parameter] dEndBaseLineWidthPos   = " + dEndBaseLineWidthPos,     (byte) 5, new String[]{ getClass().getName(),"calcJustification" } );

        double[] dBaseLinePos = new double[dOneWordWidth.length];
        double   dBlankSpace=0;
        double   dWordLength  = 0;
        for (int i=0;i<dOneWordWidth.length;i++){
            dWordLength += dOneWordWidth[i];
        }
        // The spare length is the box length minus all sizes. In both modes the first entry starts
        // at the start position and the last one ends at the end position. A single entry is
        // placed at the start.
        dBlankSpace = (dEndBaseLineWidthPos - dStartBaseLineWidthPos) - dWordLength;
        double   dNowPos = dStartBaseLineWidthPos ;//今の配置場所

        // Mode 2 from getM_bMode_Text_JustPos makes all gaps equal. Any other value uses gaps in
        // proportion to the sizes of the two neighbouring entries.
        if (getPPSysMgr().getPrintProMode().getM_bMode_Text_JustPos() == 2) {

            //字間を均等に分配する
            double   dWordRateLength = dBlankSpace / (dOneWordWidth.length-1);
            // Equal gaps of spare / (n - 1). Sizes 10, 10 and 10 in a box from 0 to 100 leave 70,
            // which gives gaps of 35 and starts of 0, 45 and 90.
            for (int i=0;i<dBaseLinePos.length-1;i++){
                dBaseLinePos[i] = dNowPos ;
                dNowPos += dOneWordWidth[i] + dWordRateLength;

            }
            dBaseLinePos[dBaseLinePos.length-1] = dNowPos ;

        } else {

            // 文字幅合計*2 - 先頭文字 - 末尾文字で計算する。
            double   dWordRateLength = dWordLength*2 - dOneWordWidth[0] - dOneWordWidth[dOneWordWidth.length-1] ;
            // 全体幅から文字幅を引いたものを比率に分配する。
            for (int i=0;i<dBaseLinePos.length-1;i++){
                // The gap after entry i is spare * (w[i] + w[i+1]) / rate, where rate is 2 * sum -
                // first - last; summed over all gaps this comes to exactly the spare length. Sizes
                // 10, 20 and 10 in a box from 0 to 100 give sum 40, spare 60 and rate 60, so both
                // gaps are 30 and the starts are 0, 40 and 90.
                dBaseLinePos[i] = dNowPos ;
                dNowPos += dOneWordWidth[i] + (dBlankSpace/dWordRateLength)*dOneWordWidth[i] +
                                                (dBlankSpace/dWordRateLength)*dOneWordWidth[i+1];

            }
            // The last start is where the loop stopped, which is the end position minus the last
            // size.
            dBaseLinePos[dBaseLinePos.length-1] = dNowPos ;
        }

        for (int i=0;i<dBaseLinePos.length;i++){
            logout( "[return value] dBaseLinePos["+ i +"] = " + dBaseLinePos[i], (byte) 5, new String[]{ getClass().getName(),"calcEvenPos" } );
        }

        return dBaseLinePos;
    }

    // -------------------------- (イメージ)---------- テキストブロック処理（ここまで）------------------

    // -------------------------- (イメージ)---------- 文字処理（ここから）------------------


    /**
     * 1行の文字列から1文字毎のデータを作成する
     * @param szTextStringData
     * @param dTextBoxPos
     * @param dCharSpace
     * @param dCharWide
     * @param bPos
     * @param iFixPitchCount
     * @param iAngle
     * @param font_h
     * @param font_v
     * @param bVerticalFlg
     * @param dFontSize
     * @param dAscent
     * @return 1文字毎のデータ
     */
    protected CTextDataOfOneWord2[] setCTextDataOfOneWord2s(
                                    String      szTextStringData,
                                    double[]    dTextBoxPos,
                                    double      dCharSpace,
                                    double      dCharWide,
                                    byte        bPos,
                                    int         iFixPitchCount,
                                    int         iAngle,
                                    Font        font_h,
                                    Font        font_v,
                                    boolean     bVerticalFlg,
                                    double      dFontSize,
                                    double      dAscent
                                    )throws CPPFPException {

        logout( "[parameter] szTextStringData = "     + szTextStringData, (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        for (int i=0;i<dTextBoxPos.length;i++) {
            logout( "[parameter] dTextBoxPos["+ i +"]   = "   + dTextBoxPos[i],   (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        }
        logout( "[parameter] dCharSpace       = "   + dCharSpace,       (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        logout( "[parameter] dCharWide        = "   + dCharWide,        (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        logout( "[parameter] bPos             = "   + bPos,             (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        logout( "[parameter] iFixPitchCount   = "   + iFixPitchCount,   (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        logout( "[parameter] iAngle           = "   + iAngle,           (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        logout( "[parameter] bVerticalFlg     = "   + bVerticalFlg,     (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        logout( "[parameter] dFontSize        = "   + dFontSize,        (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        logout( "[parameter] dAscent          = "   + dAscent,          (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );

        // A null line returns null. From here on the box is read in {x0, y0, x1, y1} order.
        if( szTextStringData == null ){
            return null;
        }

        double  dClucCharSpace = dCharSpace;
        double  dStartBaseLineWidthPos=0;
        double  dEndBaseLineWidthPos=0;
        int     iDirection = 1;  //　180,270な場合は-1に変更

        // 座標計算
        switch(iAngle){
            // Characters advance along x for 0 and 180 and along y for 90 and 270. At 180 and 270
            // they run from the high coordinate to the low one, so the spacing and each measured
            // width are negated.
            case 0:
                dStartBaseLineWidthPos  = dTextBoxPos[0];
                dEndBaseLineWidthPos    = dTextBoxPos[2];
                break;
            case 90:
                dStartBaseLineWidthPos  = dTextBoxPos[1];
                dEndBaseLineWidthPos    = dTextBoxPos[3];
                break;
            case 180:
                dStartBaseLineWidthPos  = dTextBoxPos[2];
                dEndBaseLineWidthPos    = dTextBoxPos[0];
                dClucCharSpace *= -1;
                iDirection *= -1;
                break;
            case 270:
                dStartBaseLineWidthPos  = dTextBoxPos[3];
                dEndBaseLineWidthPos    = dTextBoxPos[1];
                dClucCharSpace *= -1;
                iDirection *= -1;
                break;
            // Any angle other than the four right angles sets error 20131 and returns null.
            default:
                setErrContents( 20131 , new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
                return null;
        }

        // 座標計算（一文字の数分）
        double[]  dOneWordWidth = new double[szTextStringData.length()];
        for (int i=0;i<szTextStringData.length() ;i++ ) {
            // Widths carry the direction's sign, so calcBaseLineWidthPos handles the negative box
            // length at 180 and 270 exactly as it handles 0 and 90.
            dOneWordWidth[i] = getWordWidth( szTextStringData.charAt(i), dCharWide, font_h, bVerticalFlg ) * iDirection;
        }
        for (int i=0;i<dOneWordWidth.length;i++){
            logout( "1文字の文字幅 dOneWordWidth["+ i +"] = "+dOneWordWidth[i], (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        }
        // Returns one start coordinate per character along the reading direction. bPos selects the
        // alignment, including the fixed-pitch modes 10 to 12, and iFixPitchCount is the number of
        // cells.
        double[]  dBaseLinePos = calcBaseLineWidthPos(
                dOneWordWidth,
                szTextStringData,
                dStartBaseLineWidthPos,
                dEndBaseLineWidthPos,
                dClucCharSpace,
                bPos,
                iFixPitchCount

                );

        for (int i=0;i<dBaseLinePos.length;i++){
            logout( "1文字毎のBaseLine dBaseLinePos["+ i +"] = "+dBaseLinePos[i], (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2s" } );
        }

        //計算
        CTextDataOfOneWord2[] WordData = (CTextDataOfOneWord2[])null;

        // Vertical text is split by checkOneByteChar. Characters it accepts go to the one-byte
        // builder; all others go to createCTextDataOfOneWord2OfTwoByteWordToV2, which turns the
        // glyph 90 degrees from the text angle.
        if (bVerticalFlg) {
            WordData = new CTextDataOfOneWord2[szTextStringData.length()];
            for (int i=0;i<szTextStringData.length();i++) {
                char cWord = szTextStringData.charAt(i);
                WordData[i] = new CTextDataOfOneWord2();
                //半角文字
                if ( checkOneByteChar(cWord) ) {
                    WordData[i] = createCTextDataOfOneWord2OfOneByteWordToV(
                            szTextStringData,
                            cWord,
                            iAngle,
                            dTextBoxPos,
                            dBaseLinePos[i],
                            font_h,
                            font_v,
                            dCharWide,
                            dAscent);
                //全角文字の場合
                } else {
                    WordData[i] = createCTextDataOfOneWord2OfTwoByteWordToV2(
                            cWord,
                            iAngle,
                            dTextBoxPos,
                            dBaseLinePos[i],
                            dOneWordWidth[i],
                            font_h,
                            font_v,
                            dFontSize,
                            dCharWide,
                            dAscent);
                }

                // The flag is set from chkExtendedFont for every character, on both the vertical
                // and the horizontal path.
                WordData[i].setM_blExtendedFont( chkExtendedFont( cWord ) );
            }
        }else{
            WordData = new CTextDataOfOneWord2[szTextStringData.length()];
            for (int i=0;i<szTextStringData.length();i++) {
                char cWord = szTextStringData.charAt(i);
                WordData[i] = new CTextDataOfOneWord2();
                WordData[i] = createCTextDataOfOneWord2(
                                    szTextStringData,
                                    cWord,
                                    iAngle,
                                    dTextBoxPos,
                                    dBaseLinePos[i],
                                    font_h,
                                    dCharWide,
                                    dAscent
                    );
                WordData[i].setM_blExtendedFont( chkExtendedFont( cWord ) );
            }
        }
        return WordData;
    }


    /**
     * Builds per-character data in the same way as setCTextDataOfOneWord2s, with three
     * differences. The angle is tested inside a try block, and an unlisted angle keeps start and
     * end at 0 instead of setting an error. No parameters are logged. The extended-font flag is
     * not set on the results.
     */
    protected CTextDataOfOneWord2[] setCTextDataOfOneWord2sOfHalfSize(
            String      szTextStringData,
            double[]    dTextBoxPos,
            double      dCharSpace,
            double      dCharWide,
            byte        bPos,
            int         iFixPitchCount,
            int         iAngle,
            Font        font_h,
            Font        font_v,
            boolean     bVerticalFlg,
            double      dFontSize,
            double      dAscent)throws CPPFPException{

        if( szTextStringData == null ){
            return null;
        }

        double      dClucCharSpace = dCharSpace;
        double      dStartBaseLineWidthPos=0;
        double      dEndBaseLineWidthPos=0;
        int         iDirection = 1;  //　180,270な場合は-1に変更

        // 座標計算
        try{
            if( iAngle == 0 ){
                dStartBaseLineWidthPos  = dTextBoxPos[0];
                dEndBaseLineWidthPos    = dTextBoxPos[2];
            }else if(iAngle == 90){
                dStartBaseLineWidthPos  = dTextBoxPos[1];
                dEndBaseLineWidthPos    = dTextBoxPos[3];
            }else if(iAngle == 180){
                dStartBaseLineWidthPos  = dTextBoxPos[2];
                dEndBaseLineWidthPos    = dTextBoxPos[0];
                dClucCharSpace *= -1;
                iDirection *= -1;
            }else if(iAngle == 270){
                dStartBaseLineWidthPos = dTextBoxPos[3];
                dEndBaseLineWidthPos   = dTextBoxPos[1];
                dClucCharSpace *= -1;
                iDirection *= -1;
            }
        }catch(Exception e){
            // A null or too-short dTextBoxPos ends up here: the stack trace is printed and null is
            // returned.
            e.printStackTrace();
            return null;
        }

        // 座標計算（一文字の数分）
        double[]  dOneWordWidth = new double[szTextStringData.length()];
        for (int i=0;i<szTextStringData.length() ;i++ ) {
            dOneWordWidth[i] = getWordWidth( szTextStringData.charAt(i), dCharWide, font_h, bVerticalFlg ) * iDirection;
        }
        for (int i=0;i<dOneWordWidth.length;i++){
            logout( "1文字の文字幅 dOneWordWidth["+ i +"] = "+dOneWordWidth[i], (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2sOfHalfSize" } );
        }
        double[]  dBaseLinePos = calcBaseLineWidthPos(
                dOneWordWidth,
                szTextStringData,
                dStartBaseLineWidthPos,
                dEndBaseLineWidthPos,
                dClucCharSpace,
                bPos,
                iFixPitchCount

                );

        for (int i=0;i<dBaseLinePos.length;i++){
            logout( "1文字毎のBaseLine dBaseLinePos["+ i +"] = "+dBaseLinePos[i], (byte) 5, new String[]{ getClass().getName(),"setCTextDataOfOneWord2sOfHalfSize" } );
        }

        //計算
        CTextDataOfOneWord2[] WordData = new CTextDataOfOneWord2[szTextStringData.length()];

        if (bVerticalFlg) {
            for (int i=0;i<szTextStringData.length();i++) {
                WordData[i] = new CTextDataOfOneWord2();
                // 半角文字
                if ( checkOneByteChar(szTextStringData.charAt(i)) ) {
                    WordData[i] = createCTextDataOfOneWord2OfOneByteWordToV(
                            szTextStringData,
                            szTextStringData.charAt(i),
                            iAngle,
                            dTextBoxPos,
                            dBaseLinePos[i],
                            font_h,
                            font_v,
                            dCharWide,dAscent);
                    //全角文字の場合
                } else {
                    WordData[i] = createCTextDataOfOneWord2OfTwoByteWordToV2(
                            szTextStringData.charAt(i),
                            iAngle,
                            dTextBoxPos,
                            dBaseLinePos[i],
                            dOneWordWidth[i],
                            font_h,
                            font_v,
                            dFontSize,
                            dCharWide,
                            dAscent );
                }
            }
        }else{
            for (int i=0;i<szTextStringData.length();i++) {
                WordData[i] = new CTextDataOfOneWord2();
                WordData[i] = createCTextDataOfOneWord2(
                        szTextStringData,
                        szTextStringData.charAt(i),
                        iAngle,
                        dTextBoxPos,
                        dBaseLinePos[i],
                        font_h,
                        dCharWide,
                        dAscent);
            }
        }
        return WordData;
    }



    /**
     * True only for code points 57344 to 63743 inclusive (U+E000 to U+F8FF).
     * setCTextDataOfOneWord2s stores the result on each character.
     */
    boolean chkExtendedFont(char cOneWord) {
        int     iOneWord = cOneWord;

        if ( 57344 <= iOneWord && iOneWord <= 63743 ) {
            return true;
        }
        return false;
    }

    /**
     * Applies the same range test as chkExtendedFont.
     */
    boolean chkTwoByteWord(char cOneWord){
        int     iOneWord = cOneWord;

        if ( 57344 <= iOneWord && iOneWord <= 63743 ) {
            return true;
        }
        return false;
    }

    /**
     * Edits the list in place and returns the same list. For bFugoChange 1 to 4, every entry whose
     * word starts with '-' gets the first character of szFugoMoji and half its width proportion,
     * so 1.0 becomes 0.5. A value of 0, or any other value, leaves the list as it is.
     */
    protected ArrayList chgFugoMoji(ArrayList WordData,byte bFugoChange, String szFugoMoji){
        char cChgWord = '-';
        // A null or empty list is returned unchanged. Otherwise szFugoMoji must hold at least one
        // character whenever an entry starts with '-'.
        if (WordData==null || WordData.size() <=0) return WordData;
        switch(bFugoChange){
            case 0:
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                for (int i=0;i<WordData.size();i++) {
                    String szWord = ((CTextDataOfOneWord2)WordData.get(i)).getM_szWord();
                    if (szWord.charAt(0) == cChgWord) {
                        ((CTextDataOfOneWord2)WordData.get(i)).setM_szWord(szFugoMoji.charAt(0));
                        ((CTextDataOfOneWord2)WordData.get(i)).setM_dCharWidthProportion(((CTextDataOfOneWord2)WordData.get(i)).getM_dCharWidthProportion()/2);
                    }
                }
                break;
            default:
                break;
        }
        return WordData;
    }


    /**
     * 文字単位配置座標の作成
     * @param dOneWordWidth
     * @param szTextStringData
     * @param dStartBaseLineWidthPos
     * @param dEndBaseLineWidthPos
     * @param dBlankSpace
     * @param bPosition
     * @param iFixPitchCount
     * @return　配置座標
     */
    protected double[] calcBaseLineWidthPos(
            double[]    dOneWordWidth,
            String      szTextStringData,
            double      dStartBaseLineWidthPos,
            double      dEndBaseLineWidthPos,
            double      dBlankSpace,
            byte        bPosition,
            int         iFixPitchCount
            ) {

        if( dOneWordWidth == null ){
            return null;
        }

        // Cases 0 to 4 work as in createLinePos, using per-character widths and the character
        // spacing. Cases 10, 11 and 12 place the characters in fixed-pitch cells. Any other value,
        // or a null width array, returns null.
        switch (bPosition) {
            case 0:

                return calcLeftAjustPos( dOneWordWidth, dStartBaseLineWidthPos, dEndBaseLineWidthPos, dBlankSpace);
            case 1:
            {
                //文字列の合計
                double dStringLength=0;
                for (int i=0;i<dOneWordWidth.length;i++ ) {
                    dStringLength += dOneWordWidth[i] + dBlankSpace;
                }

                dStringLength -= dBlankSpace;

                //BOXの長さ
                double dTextBoxLength = dEndBaseLineWidthPos -  dStartBaseLineWidthPos;
                //開始位置
                double dBiginPos = dStartBaseLineWidthPos + ((dTextBoxLength - dStringLength) / 2d);
                return calcLeftAjustPos( dOneWordWidth, dBiginPos, dEndBaseLineWidthPos, dBlankSpace);
            }
            case 2:
            {
                //文字列の合計
                double dStringLength=0;
                for (int i=0;i<dOneWordWidth.length;i++ ) {
                    dStringLength +=  dOneWordWidth[i] + dBlankSpace ;
                }

                dStringLength -= dBlankSpace;
                //BOXの長さ
                 double dTextBoxLength = dEndBaseLineWidthPos -  dStartBaseLineWidthPos;
                //開始位置
                double dBiginPos = dStartBaseLineWidthPos + ( dTextBoxLength - dStringLength);
                return calcLeftAjustPos( dOneWordWidth, dBiginPos, dEndBaseLineWidthPos, dBlankSpace);
            }
            case 3:
            {
                return calcEvenPos(dOneWordWidth, dStartBaseLineWidthPos, dEndBaseLineWidthPos );
            }
            case 4:
            {
                return calcJustification(dOneWordWidth, dStartBaseLineWidthPos, dEndBaseLineWidthPos );
            }
            case 10:
            {
                // Left fixed pitch starts in the first cell.
                int iCount = 1;
                return calcFixPitch(dOneWordWidth,szTextStringData, iCount,iFixPitchCount,dStartBaseLineWidthPos,dEndBaseLineWidthPos);
            }
            case 11:
            {
                // カウンタは半角1個、全角2個
                int iCount = (iFixPitchCount - calcWordDigits(szTextStringData))/2 + 1;
                // Centred pitch starts at cell (cells - digits) / 2 + 1, in integer arithmetic.
                // With 10 cells and 4 digits it starts at cell 4, leaving three empty cells on
                // each side. A negative count is reset to the first cell.
                if(iCount < 0){
                    iCount = 1;
                }

                return calcFixPitch(dOneWordWidth,szTextStringData, iCount,iFixPitchCount,dStartBaseLineWidthPos,dEndBaseLineWidthPos);
            }
            case 12:
            {
                int iCount = iFixPitchCount - calcWordDigits(szTextStringData) + 1;
                // Right fixed pitch starts at cell cells - digits + 1, so the last digit lands in
                // the last cell; 10 cells and 4 digits start at cell 7. A negative count is reset
                // to the first cell.
                if(iCount < 0){
                    iCount = 1;
                }

                return calcFixPitch(dOneWordWidth,szTextStringData, iCount,iFixPitchCount,dStartBaseLineWidthPos,dEndBaseLineWidthPos);
            }
            default:
            {
                return null;
            }
        }
    }


    // テキストボックスを等分割にした座標に文字列をセットする。
    private double[] calcFixPitch(double[] dOneWordWidth,String szTextStringData, int iStartCount,int iFixPitch, double dStartBaseLineWidthPos, double dEndBaseLineWidthPos){

        double[] dBaseLinePos = new double[dOneWordWidth.length];
        // The cell size is the box length divided by iFixPitch and carries the box's sign. The
        // start moves in by iStartCount - 1 cells because the counts are 1-based.
        double      dFixPitchWidth = (dEndBaseLineWidthPos - dStartBaseLineWidthPos) / iFixPitch;

        // カウンタは1から始まるので減算しておく
        double      dNowFixPitchStartPos = dStartBaseLineWidthPos + (dFixPitchWidth * ( iStartCount -1));
        double      dNowFixPitchEndPos = 0;

        // When getM_bMode_Text_FixPich is 1, a character that checkOneByteChar rejects takes two
        // cells; otherwise every character takes one cell.
        for (int i=0;i<dBaseLinePos.length;i++){

            // 半角は1ピッチ、全角は2ピッチとして計算
            if( getPPSysMgr().getPrintProMode().getM_bMode_Text_FixPich() == 1 ){
                if( checkOneByteChar(szTextStringData.charAt(i)) ){
                    // 半角の場合
                    dNowFixPitchEndPos = dNowFixPitchStartPos + dFixPitchWidth    ;
                }else{
                    // 全角の場合
                    dNowFixPitchEndPos = dNowFixPitchStartPos + (dFixPitchWidth * 2)    ;
                }
            }else{
                dNowFixPitchEndPos = dNowFixPitchStartPos + dFixPitchWidth;
            }
            // ピッチ内の中央に配置
            dBaseLinePos[i] = ( (dNowFixPitchEndPos - dNowFixPitchStartPos) - dOneWordWidth[i] ) / 2 + dNowFixPitchStartPos;

            // Each character is centred in its cell span. A box from 0 to 100 with 10 cells gives
            // cells 10 wide, so a character 6 wide in the first cell starts at 2. With a negative
            // direction the same formula sees a cell of -10 and a width of -6, giving a start 2
            // below the cell start.
            dNowFixPitchStartPos = dNowFixPitchEndPos;
        }
        return dBaseLinePos;

    }

    // 固定ピッチ対応 字数カウント
    private int calcWordDigits(String szTextStringData){

        int iCount = 0;

        // Counts digits by the same rule calcFixPitch uses for cells. In mode 1, a character that
        // checkOneByteChar accepts counts 1 and any other counts 2; in other modes each character
        // counts 1. A string with one accepted and one rejected character counts 3 in mode 1 and 2
        // otherwise.
        if( getPPSysMgr().getPrintProMode().getM_bMode_Text_FixPich() == 1 ){
            for(int i=0; i< szTextStringData.length(); i++){
                if( checkOneByteChar(szTextStringData.charAt(i)) ){
                    iCount ++;
                }else{
                    iCount +=2;
                }
            }
        }else{
            iCount = szTextStringData.length();
        }
        return iCount;
    }


    /**
     * 1文字のデータをTextDataOfOneWord2へ追加
     * @param szTextStringData
     * @param cTextStringData
     * @param iAngle
     * @param dTextBoxPos
     * @param dBaseLinePos
     * @param font
     * @param dCharWidth
     * @param dAscent
     */
    private CTextDataOfOneWord2 createCTextDataOfOneWord2(
            String      szTextStringData,      //テキストデータ１行
            char        cTextStringData,       //１文字
            int         iAngle,                //文字角度
            double[]    dTextBoxPos,           //テキストボックス座標
            double      dBaseLinePos,          //１文字のベースライン座標
            Font        font,                  //フォント
            double      dCharWidth,            //文字幅
            double      dAscent                //アセント
            ) {

        logout( "[parameter] szTextStringData= "     + szTextStringData,     (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[parameter] cTextStringData = "     + cTextStringData,      (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[parameter] iAngle          = "     + iAngle,               (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        for (int i = 0; i < dTextBoxPos.length; i++) {
            logout( "[parameter] dTextBoxPos["+ i +"]  = " + dTextBoxPos[i],   (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        }
        logout( "[parameter] dBaseLinePos    = "  + dBaseLinePos,    (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[parameter] dCharWidth      = "  + dCharWidth,      (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[parameter] dAscent         = "  + dAscent,         (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        // Stores the character, the angle and the width proportion, then sets the baseline. The
        // along-line coordinate is dBaseLinePos, and the across-line coordinate lies dAscent
        // inside the line box's leading edge for that angle.
        CTextDataOfOneWord2 WordData = new CTextDataOfOneWord2();

            WordData.setM_szWord(cTextStringData);

        WordData.setm_iAngle(iAngle);
        WordData.setM_dCharWidthProportion(dCharWidth);

        // At 0 the baseline is dAscent below the top edge (index 3); at 90 it is dAscent right of
        // the left edge (index 0); at 180 dAscent above the bottom edge (index 1); at 270 dAscent
        // left of the right edge (index 2). Any other angle leaves the baseline unset here.
        if( iAngle == 0 ){
            WordData.setm_dBaseLineX( dBaseLinePos );
            WordData.setm_dBaseLineY( dTextBoxPos[3]- dAscent );
        }else if(iAngle == 90 ){
            WordData.setm_dBaseLineX( dTextBoxPos[0] + dAscent );
            WordData.setm_dBaseLineY( dBaseLinePos );
        }else if(iAngle == 180 ){
            WordData.setm_dBaseLineX( dBaseLinePos );
            WordData.setm_dBaseLineY( dTextBoxPos[1] + dAscent );
        }else if(iAngle == 270 ){
            WordData.setm_dBaseLineX( dTextBoxPos[2] - dAscent );
            WordData.setm_dBaseLineY( dBaseLinePos );
        }

        logout( "[return■] WordData.getm_dBaseLineX = " + WordData.getm_dBaseLineX(), (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2" } );
        logout( "[return■] WordData.getm_dBaseLineY = " + WordData.getm_dBaseLineY(), (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2" } );

        //傾斜角度のセット
        double[] dFontInclination = getItalicAngle( (byte)font.getStyle(), false);
        // getItalicAngle with false puts the configured slant in the Y component only, and returns
        // zeros for NORMAL and BOLD.
        WordData.setM_dFontInclinationX( dFontInclination[0] );
        WordData.setM_dFontInclinationY( dFontInclination[1] );

        return WordData;
    }


    /**
     * 1文字縦書の半角文字のデータをTextDataOfOneWord2へ追加
     * @param szTextStringData
     * @param cTextStringData
     * @param iAngle
     * @param dTextBoxPos
     * @param dBaseLinePos
     * @param font_h
     * @param font_v
     * @param dCharWidth
     * @param dAscent
     */
    private CTextDataOfOneWord2 createCTextDataOfOneWord2OfOneByteWordToV(
            String      szTextStringData,
            char        cTextStringData,
            int         iAngle,
            double[]    dTextBoxPos,
            double      dBaseLinePos,
            Font        font_h,
            Font        font_v,
            double      dCharWidth,
            double      dAscent) throws CPPFPException {

        logout( "[parameter] szTextStringData= "     + szTextStringData,     (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[parameter] cTextStringData = "     + cTextStringData,      (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[parameter] iAngle          = "     + iAngle,               (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        for (int i = 0; i < dTextBoxPos.length; i++) {
            logout( "[parameter] dTextBoxPos["+ i +"]  = " + dTextBoxPos[i],   (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        }
        logout( "[parameter] dBaseLinePos    = "  + dBaseLinePos,    (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[parameter] dCharWidth      = "  + dCharWidth,      (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[parameter] dAscent         = "  + dAscent,         (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        // Starts from the same baseline as a horizontal character, then shifts it by an offset
        // vector rotated to the text angle.
        CTextDataOfOneWord2 WordData = new CTextDataOfOneWord2();

            WordData.setM_szWord(cTextStringData);

        WordData.setm_iAngle(iAngle);
        WordData.setM_dCharWidthProportion(dCharWidth);

        if( iAngle == 0 ){
            WordData.setm_dBaseLineX( dBaseLinePos );
            WordData.setm_dBaseLineY( dTextBoxPos[3] - dAscent );
        }else if(iAngle == 90 ){
            WordData.setm_dBaseLineX( dTextBoxPos[0]+dAscent );
            WordData.setm_dBaseLineY( dBaseLinePos );
        }else if(iAngle == 180 ){
            WordData.setm_dBaseLineX( dBaseLinePos );
            WordData.setm_dBaseLineY( dTextBoxPos[1] + dAscent );
        }else if(iAngle == 270 ){
            WordData.setm_dBaseLineX( dTextBoxPos[2] - dAscent );
            WordData.setm_dBaseLineY( dBaseLinePos );
        }
        //縦フォントの文字幅
        double dFontWidth_V = getWordWidth( cTextStringData, dCharWidth, font_v, true );
        getWordWidth( cTextStringData, dCharWidth, font_h, false );

        double dMoveX = 0;
        double dMoveY = 0;
        if( checkVirticalSpinWord( cTextStringData ) ){
            //半角回転フォントの位置移動量
            WordData.setm_iAngle( iAngle - 90 );
            // Characters listed by checkVirticalSpinWord are turned back 90 degrees (iAngle - 90)
            // and offset by the spin formula. That formula subtracts 90 from the iAngle + 90
            // passed here, so its vector is rotated by iAngle itself. Their slant goes in the X
            // component.
            dMoveX = getVirticalFontSpinOneByteWordMove(dFontWidth_V,font_h, iAngle+90 , 1);
            dMoveY = getVirticalFontSpinOneByteWordMove(dFontWidth_V,font_h, iAngle+90 , 2);
            //傾斜角度のセット
            double[] dFontInclination = getItalicAngle( (byte)font_h.getStyle(), true);
            WordData.setM_dFontInclinationX( dFontInclination[0] );
            WordData.setM_dFontInclinationY( dFontInclination[1] );
        }else{
            //横フォントの位置移動量
            dMoveX = getVirticalFontOneByteWordMove(dFontWidth_V,font_h, iAngle,1);
            // Other half-width characters keep the text angle and use the upright offset rotated
            // by iAngle, with the slant in the Y component.
            dMoveY = getVirticalFontOneByteWordMove(dFontWidth_V,font_h, iAngle,2);
            //傾斜角度のセット
            double[] dFontInclination = getItalicAngle( (byte)font_h.getStyle(), false);
            WordData.setM_dFontInclinationX( dFontInclination[0] );
            WordData.setM_dFontInclinationY( dFontInclination[1] );
        }
        // The offset is subtracted here, whereas the two-byte builder adds its offset.
        WordData.setm_dBaseLineX( WordData.getm_dBaseLineX() - dMoveX );
        WordData.setm_dBaseLineY( WordData.getm_dBaseLineY() - dMoveY );

        logout( "[return■] WordData.getm_dBaseLineX = " + WordData.getm_dBaseLineX(), (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );
        logout( "[return■] WordData.getm_dBaseLineY = " + WordData.getm_dBaseLineY(), (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2V" } );

        return WordData;
    }

    /**
     * 角度毎の横フォント（半角）の位置移動量取得
     * @param dFontWidth
     * @param font
     * @param bAngle
     * @param iXorY         1.X方向の移動量 2.Y方向の移動量
     * @return  移動量
     */
    private double getVirticalFontOneByteWordMove(double dFontWidth, Font font, double bAngle, int iXorY) {

        logout( "[parameter] dFontWidth   = " + dFontWidth,     (byte) 5, new String[]{ getClass().getName(),"getVirticalFontOneByteWordMoveX" } );
        logout( "[parameter] font.getSize = " + font.getSize(), (byte) 5, new String[]{ getClass().getName(),"getVirticalFontOneByteWordMoveX" } );
        logout( "[parameter] bAngle       = " + bAngle,         (byte) 5, new String[]{ getClass().getName(),"getVirticalFontOneByteWordMoveX" } );

        // 調整用の係数
        double dOffset_descent = 1.026;
        double dOffset_italic = 0.1866;

        double dDefX =0 ;
        double dDefY =0 ;
        final byte      bXMode   =   1;

        // The offset before rotation has x equal to minus half the vertical-font width, and y
        // equal to minus (font size plus AWT descent), scaled by 1.026. Italic and bold-italic
        // styles move x a further 0.1866 of the font size to the left.
        double dAwtDescent = font.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, font.getSize());

        dDefX = - (dFontWidth / 2);     //横幅半分の移動

        dDefY = - (  font.getSize() + dAwtDescent);
        dDefY *= dOffset_descent;     //変形させる度合い

        //　イタリック系のフォントの場合の移動量を考える
        if( (font.getStyle() == Font.ITALIC) || (font.getStyle() == Font.BOLDITALIC) ){
            dDefX =  dDefX - ( font.getSize() * dOffset_italic );
        }

        // 座標移動
        if( iXorY == bXMode ){
            // The atan2 and cos pair converts (x, y) into an angle and a radius, because x divided
            // by the cosine of its own angle is the vector's length. Adding bAngle and taking cos
            // or sin then rotates the vector. For (-3, -12), angle 0 returns (-3, -12) and angle
            // 90 returns (12, -3).
            double radian  = Math.atan2(dDefY, dDefX);
            double dHight =  dDefX / Math.cos(radian);
            double kakudo = Math.toDegrees(radian);
            kakudo += bAngle ;

            radian = Math.toRadians(kakudo);
            return Math.cos(radian) * dHight;
        } else {

            double radian  = Math.atan2(dDefY, dDefX);
            double dHight =  dDefX / Math.cos(radian);
            double kakudo = Math.toDegrees(radian);
            kakudo += bAngle ;
            radian = Math.toRadians(kakudo);
            // The Y value passes through a float cast before it is returned; the X branch returns
            // the double directly.
            return (float)(Math.sin(radian) * dHight);

        }
    }


    /**
     * 縦書き用回転する半角フォントの角度毎の移動量の計算
     * @param dFontWidth      半角フォントの幅
     * @param font
     * @param bAngle        角度
     * @param iXorY         1.X方向の移動量 2.Y方向の移動量
     */
    private double getVirticalFontSpinOneByteWordMove(double dFontWidth, Font font, double bAngle, int iXorY) {

        logout( "[parameter] dFontWidth   = " + dFontWidth,     (byte) 5, new String[]{ getClass().getName(),"getVirticalFontSpinOneByteWordMoveX" } );
        logout( "[parameter] font.getSize = " + font.getSize(), (byte) 5, new String[]{ getClass().getName(),"getVirticalFontSpinOneByteWordMoveX" } );
        logout( "[parameter] bAngle       = " + bAngle,         (byte) 5, new String[]{ getClass().getName(),"getVirticalFontSpinOneByteWordMoveX" } );

        // 調整用の係数
        double dOffset_descent = 0.854;
        double dOffset_italic = 0.1866;

        final byte      bXMode   =   1;

        double dAwtDescent = font.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, font.getSize());
        // Here the descent is scaled by 0.854 and then added to the font size, since size -
        // descent * -1 equals size + descent. x starts at plus half the width.
        dAwtDescent          = dAwtDescent * dOffset_descent;

        double dDefX = dFontWidth / 2;
        double dDefY =   font.getSize() -   dAwtDescent*-1;

        //　イタリック系のフォントの場合の移動量を考える
        if( (font.getStyle() == Font.ITALIC) || (font.getStyle() == Font.BOLDITALIC) ){
            dDefX =  dDefX - ( font.getSize() * dOffset_italic );
        }

        // 座標移動
        if( iXorY == bXMode ){
            double radian  = Math.atan2(dDefY, dDefX) ;
            double dHight  =  dDefX / Math.cos(radian);
            double kakudo   = Math.toDegrees(radian);
            // The rotation is by bAngle - 90. The one-byte caller passes iAngle + 90, so the net
            // turn is the text angle.
            kakudo += bAngle - 90;

            radian = Math.toRadians(kakudo);
            return Math.cos(radian) * dHight;
        } else {

            double radian  = Math.atan2(dDefY, dDefX) ;
            double dHight  =  dDefX / Math.cos(radian);
            double kakudo   = Math.toDegrees(radian);
            kakudo += bAngle - 90;

            radian = Math.toRadians(kakudo);
            return Math.sin(radian) * dHight;
        }
    }



    /**
     * 縦書き時に回転する文字の判定
     * @param cOneWord
     * @return 回転する文字の場合true
     */
    private boolean checkVirticalSpinWord(char cOneWord){
        char[] cVirticalSpinWords = getPPSysMgr().getPrintProMode().getM_cVal_VirticalSpinWord();
        // A null configured list means no character is rotated. Otherwise a character is rotated
        // only if it equals an entry exactly.
        if (cVirticalSpinWords== null) return false;

        for (int i=0;i<cVirticalSpinWords.length;i++ ) {
            if (cVirticalSpinWords[i] == cOneWord) return true;
        }
        return false;

    }


    /**
     * フォントのDescent値の取得
     * @param szTestData    データ
     * @param dFontSize フォントサイズ
     * @param baseFont  フォントデータ
     * @return 符号を反転したDescent値
     * @throws CPPFPException
     */
    protected double getDescent(String szTestData,double dFontSize,BaseFont baseFont)throws CPPFPException{

        if (baseFont == null) {
            throw new CPPFPException(23002);
        }
        // A null BaseFont throws CPPFPException 23002. Otherwise the descent of the string at that
        // size is returned with its sign flipped.
        return baseFont.getDescentPoint(szTestData,(float)dFontSize) * -1;
    }

    /**
     * 2バイトデータ（縦書き）のBaseLineXY計算
     * @param cTextStringData
     * @param iAngle
     * @param dTextBoxPos
     * @param dBaseLinePos
     * @param dOneWordWidth
     * @param font
     * @param dFontSize
     * @param dCharWide
     */
    private CTextDataOfOneWord2 createCTextDataOfOneWord2OfTwoByteWordToV(
            char        cTextStringData,
            int         iAngle,
            double[]    dTextBoxPos,
            double      dBaseLinePos,
            double      dOneWordWidth,
            Font        font,
            double      dFontSize,
            double      dCharWide) {


        logout( "[parameter] cTextStringData = "     + cTextStringData,  (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        logout( "[parameter] iAngle          = "     + iAngle,           (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        for (int i = 0; i < dTextBoxPos.length; i++) {
            logout( "[parameter] dTextBoxPos["+ i +"]  = " + dTextBoxPos[i],   (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        }
        logout( "[parameter] dBaseLinePos    = "  + dBaseLinePos,    (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        logout( "[parameter] dOneWordWidth   = "  + dOneWordWidth,   (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        logout( "[parameter] dFontSize       = "  + dFontSize,       (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        logout( "[parameter] dCharWide       = "  + dCharWide,       (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );

        double dPunctionX =0;
        double dPunctionY =0;
        // Punctuation shifts are fixed fractions of the font size, 3/4 and 3/5, which is 7.5 and 6
        // at size 10.
        double dPunctionXRatio = dFontSize / 4 * 3;
        double dPunctionYRatio = dFontSize / 5 * 3;
        CTextDataOfOneWord2 WordData = new CTextDataOfOneWord2();
        WordData.setM_szWord(cTextStringData);
        WordData.setm_iAngle(iAngle);

        WordData.setM_dCharWidthProportion(dCharWide);

        double dDescent = 0;
        // If the descent cannot be read, the stack trace is printed and null is returned instead
        // of a character.
        try {
            dDescent = getDescent(WordData.getM_szWord()+"",dFontSize,font.getBaseFont());
        } catch (CPPFPException e1) {
            e1.printStackTrace();
            return null;
        }
        double dAscent = font.getBaseFont().getAscentPoint(WordData.getM_szWord()+"", (float)dFontSize);

        // Centres the glyph's descent-to-ascent band within the font size. Size 10 with descent 1
        // and ascent 7 gives 1 + (10 - 1 - 7) / 2 = 2. Characters accepted by cheakPunction use
        // the raw descent instead.
        double dNewDescent = dDescent + (dFontSize - dDescent - dAscent ) / 2;

        switch(iAngle){
            case 0:
                // Each case centres the character across the line box using the spare space beside
                // its width, and sets the angle 90 degrees past the text angle.
                double dBlankTextBoxSpace = (dTextBoxPos[3] - dTextBoxPos[1] - dOneWordWidth) / 2;
                if(cheakPunction(WordData.getM_szWord().charAt(0))){
                    dPunctionX = -1*dPunctionXRatio;
                    dPunctionY = 1 * dPunctionYRatio;
                    dNewDescent =dDescent;
                }
                WordData.setm_iAngle(iAngle+90);
                WordData.setm_dBaseLineX(
                        dBaseLinePos + dOneWordWidth - dNewDescent +
                        dPunctionX
                        );
                WordData.setm_dBaseLineY(
                        dBlankTextBoxSpace  + dTextBoxPos[1] +
                        dPunctionY
                        );
                break;
            case 90:
                double dBlankTextBoxSpace2 = (dTextBoxPos[2] - dTextBoxPos[0] - dOneWordWidth) / 2;
                if(cheakPunction(WordData.getM_szWord().charAt(0))){
                    dPunctionX = -1* dPunctionYRatio;
                    dPunctionY = -1* dPunctionXRatio;
                    dNewDescent =dDescent;
                }
                WordData.setm_iAngle(iAngle+90);
                WordData.setm_dBaseLineX(
                        dTextBoxPos[2]
                        + dPunctionX
                        - dBlankTextBoxSpace2
                        );
                WordData.setm_dBaseLineY(
                        dBaseLinePos + dOneWordWidth - dNewDescent +
                        dPunctionY
                        );
                break;
            case 180:
                // Widths are negative at 180 and 270, so subtracting -1 times the width removes
                // its magnitude, and the spare space comes out the same as at 0 and 90.
                double dBlankTextBoxSpace3 = (dTextBoxPos[3] - dTextBoxPos[1] - -1 * dOneWordWidth) / 2;
                if(cheakPunction(WordData.getM_szWord().charAt(0))){
                    dPunctionX = 1 * dPunctionXRatio;
                    dPunctionY = -1* dPunctionYRatio;
                    dNewDescent =dDescent;
                }
                WordData.setm_iAngle(iAngle+90);
                WordData.setm_dBaseLineX(dBaseLinePos + dOneWordWidth + dNewDescent + dPunctionX );
                WordData.setm_dBaseLineY(dTextBoxPos[3] + dPunctionY );
                WordData.setm_dBaseLineY(dTextBoxPos[3] + dPunctionY - dBlankTextBoxSpace3);
                break;
            case 270:
                double dBlankTextBoxSpace4 = (dTextBoxPos[2] - dTextBoxPos[0] - -1 * dOneWordWidth) / 2;
                if(cheakPunction(WordData.getM_szWord().charAt(0))){
                    dPunctionX = 1 * dPunctionYRatio;
                    dPunctionY = 1 * dPunctionXRatio;
                    dNewDescent =dDescent;
                }
                WordData.setm_iAngle(iAngle+90);
                WordData.setm_dBaseLineX(
                        dTextBoxPos[0]
                        + dPunctionX
                        + dBlankTextBoxSpace4
                        );
                WordData.setm_dBaseLineY(
                dBaseLinePos + dOneWordWidth + dNewDescent +  dPunctionY
                );
                break;
            // Any other angle returns the character with no baseline set.
            default:
                break;
        }
        return WordData;
    }


    /**
     * 2バイトデータ（縦書き）のBaseLineXY計算 角度毎の横フォントの位置移動量取得
     * @param cTextStringData
     * @param iAngle
     * @param dTextBoxPos
     * @param dBaseLinePos
     * @param dOneWordWidth
     * @param font_h
     * @param font_v
     * @param dFontSize
     * @param dCharWide
     * @param dAscent
     */
    private CTextDataOfOneWord2 createCTextDataOfOneWord2OfTwoByteWordToV2(
            char        cTextStringData,
            int         iAngle,
            double[]    dTextBoxPos,
            double      dBaseLinePos,
            double      dOneWordWidth,
            Font        font_h,
            Font        font_v,
            double      dFontSize,
            double      dCharWide,
            double      dAscent) throws CPPFPException {

        logout( "[parameter] cTextStringData = "     + cTextStringData,  (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        logout( "[parameter] iAngle          = "     + iAngle,           (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        for (int i = 0; i < dTextBoxPos.length; i++) {
            logout( "[parameter] dTextBoxPos["+ i +"]  = " + dTextBoxPos[i],   (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        }
        logout( "[parameter] dBaseLinePos    = "  + dBaseLinePos,    (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        logout( "[parameter] dOneWordWidth   = "  + dOneWordWidth,   (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        logout( "[parameter] dFontSize       = "  + dFontSize,       (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );
        logout( "[parameter] dCharWide       = "  + dCharWide,       (byte) 5, new String[]{ getClass().getName(),"createCTextDataOfOneWord2OfTwoByteWordToV" } );

        // Starts from the same baseline as createCTextDataOfOneWord2 and turns the glyph to iAngle
        // + 90. Listed spin characters are turned a further 90 degrees below.
        CTextDataOfOneWord2 WordData = new CTextDataOfOneWord2();
        WordData.setM_szWord(cTextStringData);
            WordData.setm_iAngle( iAngle + 90 );
        WordData.setM_dCharWidthProportion(dCharWide);

        if( iAngle == 0 ){
            WordData.setm_dBaseLineX( dBaseLinePos );
            WordData.setm_dBaseLineY( dTextBoxPos[3]- dAscent );
        }else if(iAngle == 90 ){
            WordData.setm_dBaseLineX( dTextBoxPos[0] + dAscent );
            WordData.setm_dBaseLineY( dBaseLinePos );
        }else if(iAngle == 180 ){
            WordData.setm_dBaseLineX( dBaseLinePos );
            WordData.setm_dBaseLineY( dTextBoxPos[1] + dAscent );
        }else if(iAngle == 270 ){
            WordData.setm_dBaseLineX( dTextBoxPos[2] - dAscent );
            WordData.setm_dBaseLineY( dBaseLinePos );
        }

        // AWTディセント値（絶対値）
        double dAwtDescent = font_h.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, (float)dFontSize);
        if(dAwtDescent <0){
            dAwtDescent = dAwtDescent * -1;
        }

        // Both widths feed the offset; the non-spin formula shifts by half the difference between
        // the vertical-font width and the horizontal-font width.
        double dFontWidth_V = getWordWidth( cTextStringData, dCharWide, font_v, true ) ;
        double dFontWidth_H = getWordWidth( cTextStringData, dCharWide, font_h, false ) ;

        //角度毎の横フォントの位置移動量
        double dMoveX = 0;
        double dMoveY = 0;

        //フォント位置移動量を加算
        if( checkVirticalSpinWord( cTextStringData ) ){
            //回転フォント
            WordData.setm_iAngle( WordData.getm_iAngle() + 90 );
            // Spin characters use the spin offset with the slant in X. Other characters use the
            // upright offset with the slant in Y.
            dMoveX = getVirticalFontSpinTwoByteWordMove( dFontWidth_V,dFontWidth_H, font_h, iAngle, 1);
            dMoveY = getVirticalFontSpinTwoByteWordMove( dFontWidth_V,dFontWidth_H, font_h, iAngle, 2);

            //傾斜角度のセット
            double[] dFontInclination = getItalicAngle( (byte)font_h.getStyle(), true);
            WordData.setM_dFontInclinationX( dFontInclination[0] );
            WordData.setM_dFontInclinationY( dFontInclination[1] );
        }else{
            //横フォント
            dMoveX = getVirticalFontTwoByteWordMove(dFontWidth_V, dFontWidth_H, font_h,iAngle,1);
            dMoveY = getVirticalFontTwoByteWordMove( dFontWidth_V,dFontWidth_H, font_h,iAngle,2);

            //傾斜角度のセット
            double[] dFontInclination = getItalicAngle( (byte)font_h.getStyle(), false);
            WordData.setM_dFontInclinationX( dFontInclination[0] );
            WordData.setM_dFontInclinationY( dFontInclination[1] );
        }
        // The offsets are added to the baseline here, the opposite sign convention from the
        // one-byte builder.
        WordData.setm_dBaseLineX( WordData.getm_dBaseLineX() + dMoveX );
        WordData.setm_dBaseLineY( WordData.getm_dBaseLineY() + dMoveY );
        return WordData;
    }


    /**
     * 角度毎の全角横フォントの位置移動量取得
     * @param dFontWidth_V  縦フォントの幅
     * @param dFontWidth_H  横フォントの幅
     * @param font
     * @param dAngle        角度
     * @param iXorY         1.X方向の移動量 2.Y方向の移動量
     */
    private double getVirticalFontTwoByteWordMove(
            double      dFontWidth_V,
            double      dFontWidth_H,
            Font        font,
            double      dAngle,
            int         iXorY ) {

        logout( "[parameter] dFontWidth_V   = " + dFontWidth_V,     (byte) 5, new String[]{ getClass().getName(),"getVirticalFontTwoByteWordMove" } );
        logout( "[parameter] dFontWidth_H   = " + dFontWidth_H,     (byte) 5, new String[]{ getClass().getName(),"getVirticalFontTwoByteWordMove" } );
        logout( "[parameter] font.getSize = " + font.getSize(), (byte) 5, new String[]{ getClass().getName(),"getVirticalFontTwoByteWordMove" } );
        logout( "[parameter] dAngle       = " + dAngle,         (byte) 5, new String[]{ getClass().getName(),"getVirticalFontTwoByteWordMove" } );

        double dOffsetX = -0.02;
        int    iX = 1;

        // オフセット計算
        double  dVirticalOffX;
        //縦横フォント幅の差の半分
        dVirticalOffX =(  dFontWidth_V - dFontWidth_H ) / 2;

        double dAwtDescent = font.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, font.getSize());
        if(dAwtDescent <0){
            dAwtDescent = dAwtDescent * -1;
        }

        double dDefX = (font.getSize() ) * dOffsetX;
        // The offset before rotation has x equal to -2% of the font size, and y equal to half the
        // size minus the absolute AWT descent plus half the width difference. At size 10, an
        // absolute descent of 1.2 and equal widths, the vector is (-0.2, 3.8); it is then rotated
        // by dAngle as in the one-byte formula.
        double dDefY = font.getSize() /2 -   dAwtDescent + dVirticalOffX;

        double ddAngle = dAngle;           //フォントの向き（角度度数）

        double radian  = Math.atan2(dDefY, dDefX);
        double dHight =  dDefX / Math.cos(radian);
        double kakudo = Math.toDegrees(radian);
        kakudo += ddAngle;
        radian = Math.toRadians(kakudo);

        // X and Y come from the same rotated vector. iXorY of 1 picks the cosine component, and
        // any other value picks the sine component.
        if( iXorY == iX ){
            return Math.cos(radian) * dHight;
        }else{
            return Math.sin(radian) * dHight;
        }
    }


    /**
     * 縦書き用回転する全角フォントの角度毎の移動量の計算
     * @param dFontWidth_V  縦フォントの幅
     * @param dFontWidth_H  横フォントの幅
     * @param font
     * @param dAngle        角度
     * @param iXorY         1.X方向の移動量 2.Y方向の移動量
     */
    private double getVirticalFontSpinTwoByteWordMove(
            double      dFontWidth_V,
            double      dFontWidth_H,
            Font        font,
            double      dAngle,
            int         iXorY ) {

        logout( "[parameter] dFontWidth_V   = " + dFontWidth_V,     (byte) 5, new String[]{ getClass().getName(),"getVirticalFontSpinTwoByteWordMove" } );
        logout( "[parameter] dFontWidth_H   = " + dFontWidth_H,     (byte) 5, new String[]{ getClass().getName(),"getVirticalFontSpinTwoByteWordMove" } );
        logout( "[parameter] font.getSize = " + font.getSize(), (byte) 5, new String[]{ getClass().getName(),"getVirticalFontSpinTwoByteWordMove" } );
        logout( "[parameter] dAngle       = " + dAngle,         (byte) 5, new String[]{ getClass().getName(),"getVirticalFontSpinTwoByteWordMove" } );

        // 調整用の係数
        double dOffset_descent = 0.854;
        double dOffset_italic = 0.1866;

        final byte      bXMode   =   1;

        double dAwtDescent = font.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, font.getSize());
        dAwtDescent          = dAwtDescent * dOffset_descent;

        // The offset before rotation has x equal to 0.01, moved by 0.1866 of the size for italic
        // styles, and y equal to half the vertical-font width plus the descent scaled by 0.854.
        // Unlike the one-byte spin formula, the rotation is by dAngle itself.
        double dDefX = 0.01;
        double dDefY = ( dFontWidth_V / 2 ) - dAwtDescent *-1;
        //　イタリック系のフォントの場合の移動量を考える
        if( (font.getStyle() == Font.ITALIC) || (font.getStyle() == Font.BOLDITALIC) ){
            dDefX =  dDefX - ( font.getSize() * dOffset_italic );
        }

        // 座標移動
        if( iXorY == bXMode ){

            double radian  = Math.atan2(dDefY, dDefX);
            double dHight =  dDefX / Math.cos(radian);
            double kakudo = Math.toDegrees(radian);
            kakudo += dAngle;

            radian = Math.toRadians(kakudo);

            return Math.cos(radian) * dHight;
        } else {

            double radian  = Math.atan2(dDefY, dDefX);
            double dHight =  dDefX / Math.cos(radian);
            double kakudo = Math.toDegrees(radian);
            kakudo += dAngle;
            radian = Math.toRadians(kakudo);

            return Math.sin(radian) * dHight;

        }
    }

    /**
     * 傾斜角度の取得
     * @param biTextFontStyle   フォントスタイル
     * @param blVirticalFontFlg 縦書き回転フラグ
     * @return 傾斜角度（X,Y）
     */
    protected double[] getItalicAngle(byte biTextFontStyle, boolean blVirticalFontFlg) {

        double[] dItalicAngle = new double[2];
        dItalicAngle[0] = 0f;
        dItalicAngle[1] = 0f;

        // Only NORMAL and BOLD return {0, 0}. Any other style value gets the slant from
        // getM_fVal_ItalicAngle.
        if(  biTextFontStyle == Font.NORMAL  ||  biTextFontStyle == Font.BOLD){
            return dItalicAngle;
        }

        // Rotated vertical glyphs take the negated slant in X; all others take it in Y.
        if (blVirticalFontFlg) {
            // 縦書き回転時のイタリック（斜体）
            dItalicAngle[0] = -1* getPPSysMgr().getPrintProMode().getM_fVal_ItalicAngle();
        } else {
            dItalicAngle[1] = getPPSysMgr().getPrintProMode().getM_fVal_ItalicAngle();
        }
        return dItalicAngle;
    }

    // -------------------------- (イメージ)---------- 文字処理（ここまで）------------------

    // -------------------------- (イメージ)---------- 文字変換変換処理（ここから）------------------

    /**
     * テキストパラメータのデータの先頭または末尾の比較文字を符号に置き換える
     * @param szTextData         パラメータデータ
     * @param cComparWord        比較用の文字
     * @param szFugoWord         符号文字列
     * @param bStartOrEnd
     * @return　符号を置き換えたテキストデータ
     */
    protected String chgTextDataIntoFugoText(String szTextData,char cComparWord,String szFugoWord,byte bStartOrEnd){

        if (szTextData != null && szTextData.length() > 0) {
            char cOneWord = szTextData.charAt(0);
            // Only one end is replaced, and the start takes priority. With comparison character
            // 'X' and symbol "AB", "X12X" becomes "AB12X" and "12X" becomes "12AB". Null or empty
            // text comes back unchanged.
            if (cOneWord == cComparWord) {
                //先頭の場合
                bStartOrEnd = 1;
                return szFugoWord + szTextData.substring(1);
            } else {
                cOneWord = szTextData.charAt( szTextData.length()-1 );
                if (cOneWord == cComparWord) {
                    //末尾の場合
                    bStartOrEnd = 2;
                    return szTextData.substring(0,szTextData.length()-1)+szFugoWord;
                } else {
                    return szTextData;
                }
            }
        }  else {
            return szTextData;
        }
    }


    // --------------------------  (イメージ)---------- 文字変換変換処理（ここまで）------------------

    /**
     * パラメータの座標から次の文字列位置座標の計算
     *
     * @param dPosX
     * @param dPosY
     * @param szWords
     * @param font
     * @param dCharWidth
     * @param dBlankWidth
     * @param iAngle
     * @param bVirticalFlg
     * @return　次の文字列位置
     */
    protected double[] calcNextWordPos(
            double dPosX,
            double dPosY,
            String szWords,
            Font font,
            double dCharWidth,
            double dBlankWidth,
            int iAngle,
            boolean bVirticalFlg) {

        try {
            double[] dNewPos = new double[2];

            // dCharWidth is divided by 100 to give the proportion that getWordWidth expects.
            // Spacing is added once per character, not once per gap: position 50, width 30,
            // spacing 2 and three characters give 86 at angle 0.
            double dWordWidth = getWordWidth(szWords, dCharWidth/100, font, bVirticalFlg);
            switch(iAngle){
                case 0:
                    dNewPos[0] = dPosX + dWordWidth + dBlankWidth * szWords.length();
                    dNewPos[1] = dPosY;
                    break;
                case 180:
                    // At 180 degrees both the word width and the spacing are
                    // subtracted.
                    dNewPos[0] = dPosX - (dWordWidth + dBlankWidth * szWords.length());
                    dNewPos[1] = dPosY;
                    break;
                // Any other angle returns {0, 0}.
                default:
                    break;
            }
            return dNewPos;
        } catch (Exception e){
            // Any exception, such as one from a null string, prints its stack trace and returns
            // null.
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 複数行の各行のテキストボックス座標の計算
     * @param iCount
     * @param iLineAlignment
     * @param iAngle
     * @param dPosX
     * @param dPosY
     * @param dHight
     * @param dWidth
     * @param dLineSpace
     * @param dFontSize
     * @return 各行の座標
     */
    public double[][] calcMultiLinePos( int iCount, int iLineAlignment, int iAngle, double dPosX, double dPosY, double dHight, double dWidth, double dLineSpace, double dFontSize ){
        // Rows are {x, y, x2, y2}, with the first corner on the line's start edge; at angle 0 that
        // is the top-left, and y2 is y minus the font size. An iCount of 0 gives an empty array.
        // Unlisted alignments or angles leave the rows at zero.
        double[][]  dPos = new double[iCount][4];
        // iLineAlignment sets the first line's shift and the step between lines. 0 is start, 1 is
        // centre, 2 is end, 3 gives equal padding around each line, and 4 spreads the lines so the
        // last ends at the box edge.
        switch(iLineAlignment){
            case 0:
                switch(iAngle ){
                    // Angle 0 stacks down from dPosY and 90 stacks right from dPosX. 180 stacks up
                    // from dPosY - dHight + dFontSize, and 270 stacks left from dPosX + dHight -
                    // dFontSize.
                    case 0:
                        double dNewPosX = dPosX;
                        double dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY -= dFontSize + dLineSpace;
                        }
                        break;
                    case 90:
                        dNewPosX = dPosX;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dFontSize;
                            dPos[i][3] = dNewPosY - dWidth;
                            dNewPosX += dFontSize + dLineSpace;
                        }
                        break;
                    case 180:
                        dNewPosX = dPosX;
                        dNewPosY = dPosY - dHight +dFontSize;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY += dFontSize + dLineSpace;
                        }
                        break;
                    case 270:
                        dNewPosX = dPosX + dHight - dFontSize;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX +dFontSize;
                            dPos[i][3] = dNewPosY -dWidth;
                            dNewPosX -= dFontSize + dLineSpace;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                // The centre offset is half of the height left over after the lines and the spaces
                // between them. Height 100, size 10, spacing 5 and 3 lines leave 60, so the offset
                // is 30.
                double dOffset = (dHight -( iCount * dFontSize + dLineSpace * ( iCount -1) ))/2 ;
                switch(iAngle ){
                    case 0:
                        double dNewPosX = dPosX;
                        double dNewPosY = dPosY - dOffset;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY -= dFontSize + dLineSpace;
                        }
                        break;
                    case 90:
                        dNewPosX = dPosX + dOffset;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dFontSize;
                            dPos[i][3] = dNewPosY - dWidth;
                            dNewPosX += dFontSize + dLineSpace;
                        }
                        break;
                    case 180:
                        dNewPosX = dPosX;
                        dNewPosY = dPosY - dHight +dFontSize + dOffset;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY += dFontSize + dLineSpace;
                        }
                        break;
                    case 270:
                        dNewPosX = dPosX + dHight - dFontSize - dOffset;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX +dFontSize;
                            dPos[i][3] = dNewPosY -dWidth;
                            dNewPosX -= dFontSize + dLineSpace;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                // End alignment uses the whole leftover, which is 60 in the same example.
                dOffset = (dHight -( iCount * dFontSize + dLineSpace * ( iCount -1) ));
                switch(iAngle ){
                    case 0:
                        double dNewPosX = dPosX;
                        double dNewPosY = dPosY - dOffset;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY -= dFontSize + dLineSpace;
                        }
                        break;
                    case 90:
                        dNewPosX = dPosX + dOffset;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dFontSize;
                            dPos[i][3] = dNewPosY - dWidth;
                            dNewPosX += dFontSize + dLineSpace;
                        }
                        break;
                    case 180:
                        dNewPosX = dPosX;
                        dNewPosY = dPosY - dHight + dOffset +dFontSize;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY += dFontSize + dLineSpace;
                        }
                        break;
                    case 270:
                        dNewPosX = dPosX + dHight - dFontSize - dOffset;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX +dFontSize;
                            dPos[i][3] = dNewPosY -dWidth;
                            dNewPosX -= dFontSize + dLineSpace;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // Each line gets the same padding on both sides, and dLineSpace is not used. (100
                // - 30) / 3 / 2 is about 11.67, so the lines step by 10 plus about 23.33.
                dOffset = (dHight - (iCount *dFontSize)) / iCount  / 2;
                switch(iAngle ){
                    case 0:
                        double dNewPosX = dPosX;
                        double dNewPosY = dPosY - dOffset;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY -= dFontSize + dOffset * 2;
                        }
                        break;
                    case 90:
                        dNewPosX = dPosX + dOffset;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dFontSize;
                            dPos[i][3] = dNewPosY - dWidth;
                            dNewPosX += dFontSize + dOffset * 2;
                        }
                        break;
                    case 180:
                        dNewPosX = dPosX;
                        dNewPosY = dPosY - dHight +dFontSize + dOffset;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY += dFontSize + dOffset * 2;
                        }
                        break;
                    case 270:
                        dNewPosX = dPosX + dHight - dFontSize - dOffset;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX +dFontSize;
                            dPos[i][3] = dNewPosY -dWidth;
                            dNewPosX -= dFontSize + dOffset * 2;
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                // Spread with 3 lines uses gaps of (100 - 30) / 2 = 35, so the first line starts
                // at one edge and the last ends at the opposite edge. dLineSpace is ignored, and a
                // single line stays at the start.
                dOffset = (dHight - (iCount *dFontSize)) / (iCount -1);
                switch(iAngle ){
                    case 0:
                        double dNewPosX = dPosX;
                        double dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY -= dFontSize + dOffset;
                        }
                        break;
                    case 90:
                        dNewPosX = dPosX;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dFontSize;
                            dPos[i][3] = dNewPosY - dWidth;
                            dNewPosX += dFontSize + dOffset;
                        }
                        break;
                    case 180:
                        dNewPosX = dPosX;
                        dNewPosY = dPosY - dHight +dFontSize;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX + dWidth;//横幅
                            dPos[i][3] = dNewPosY - dFontSize;//縦幅
                            dNewPosY += dFontSize + dOffset;
                        }
                        break;
                    case 270:
                        dNewPosX = dPosX + dHight - dFontSize;
                        dNewPosY = dPosY;
                        for ( int i=0; i<iCount; i++ ) {
                            dPos[i][0] = dNewPosX;
                            dPos[i][1] = dNewPosY;
                            dPos[i][2] = dNewPosX +dFontSize;
                            dPos[i][3] = dNewPosY -dWidth;
                            dNewPosX -= dFontSize + dOffset;
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return dPos;
    }

    /**
     * AWT物理的なフォント下からの距離の取得
     * @param fontdata　フォントデータ
     * @param fFontSize　フォントサイズ
     *
     * @return Descent値（正の値）
     */
    public double getFontAWTDescent( Font fontdata, float fFontSize){
        // A null font gives 0. Otherwise the AWT descent at the given size is returned as a
        // positive value.
        if( fontdata == null ){
            return 0D;
        }
        double dDescent = fontdata.getBaseFont().getFontDescriptor(BaseFont.AWT_DESCENT, fFontSize);
        if( dDescent < 0 ){
            //マイナスの時はプラスに変換する
            dDescent = dDescent * -1;
        }
        return dDescent;
    }
    /**
     * AWT物理的なフォント上からの距離の取得
     * @param fontdata　フォントデータ
     * @param fFontSize　フォントサイズ
     *
     * @return Ascent値（正の値）
     */
    public double getFontAWTAscent( Font fontdata, float fFontSize){
        // Follows the same pattern as the descent: a null font gives 0, and a negative descriptor
        // value is flipped to positive.
        if( fontdata == null ){
            return 0D;
        }
        double dAescent = fontdata.getBaseFont().getFontDescriptor(BaseFont.AWT_ASCENT, fFontSize);
        if( dAescent < 0 ){
            //マイナスの時はプラスに変換する
            dAescent = dAescent * -1;
        }
        return dAescent;
    }

    /**
     * Returns the AWT leading at the given size, made positive; a null font gives 0.
     */
    public double getFontAWTLeading( Font fontdata, float fFontSize){
        if( fontdata == null ){
            return 0D;
        }
        double dLeading = fontdata.getBaseFont().getFontDescriptor(BaseFont.AWT_LEADING, fFontSize);
        if( dLeading < 0 ){
            //マイナスの時はプラスに変換する
            dLeading = dLeading * -1;
        }
        return dLeading;
    }
    /**
     * Returns AWT_MAXADVANCE at the given size, made positive; a null font gives 0.
     */
    public double getFontAWTMaxAdvance( Font fontdata, float fFontSize){
        if( fontdata == null ){
            return 0D;
        }
        double dLeading = fontdata.getBaseFont().getFontDescriptor(BaseFont.AWT_MAXADVANCE, fFontSize);
        if( dLeading < 0 ){
            //マイナスの時はプラスに変換する
            dLeading = dLeading * -1;
        }
        return dLeading;
    }



    /**
     * フォントの横SPACEの取得
     * @param　oneWord   データ  1文字
     * @param　dCharWidthProportion   縮尺率
     * @param　font   フォントデータ
     *
     * @return 横SPACE
     */
    public double getWordWidthBearing( char  oneWord, double dCharWidthProportion,Font font) {
        Chunk charctor = new Chunk(oneWord,font );
        charctor.setHorizontalScaling((float)dCharWidthProportion);// 縮尺率
        // Left bearing: the glyph box's left edge, in thousandths of the font size, multiplied by
        // the size and the horizontal scaling. An edge of 50 at size 12 and scaling 1 gives 0.6.
        return charctor.getHorizontalScaling() * font.getCalculatedBaseFont(false).getCharBBox(oneWord)[0] * font.getCalculatedSize() / 1000;
    }

    /**
     * フォントの縦SPACEの取得
     * @param　oneWord   データ  1文字
     * @param　dCharWidthProportion   縮尺率
     * @param　font   フォントデータ
     *
     * @return 縦SPACE
     */
    public double getWordHightBearing( char  oneWord, double dCharWidthProportion,Font font) {
        Chunk charctor = new Chunk(oneWord,font );
        charctor.setHorizontalScaling((float)dCharWidthProportion);// 縮尺率
        // The bottom of the glyph box in the same units, without horizontal scaling; -100 at size
        // 12 gives -1.2.
        return font.getCalculatedBaseFont(false).getCharBBox(oneWord)[1] * font.getCalculatedSize() / 1000;
    }


    /**
     * テキストBoxからの文字のオフセット量取得 (縦センター用)
     * @param dDefaultBoxHight 通常の高さ
     * @param dBoxHight        退避した高さ
     * @return  オフセット量
     */
    protected double getWordPositionOfBoxHightOffset( double dDefaultBoxHight, double dBoxHight ) {
        // Half the height difference, so 100 and 80 give 10.
        return ( dDefaultBoxHight - dBoxHight ) / 2;
    }


    /**
     * 横書きの時パラメータ座標基準での文字のオフセット量の取得（中央揃え）
     * @param dFixedTextDataWidth
     * @param szTextData
     * @param dBoxWidth
     * @param dCharSpace
     * @return オフセット量
     */
    protected double getWordPositionOfCenterOffset(double dFixedTextDataWidth,String szTextData, double dBoxWidth,double dCharSpace ){

        //文字間スペースを含めた横幅
        double dTextWidthAndSpace = dFixedTextDataWidth + (   (  szTextData.length()-1 )*dCharSpace );

        //文字自身のセンターからBOXのセンターのオフセット量
        return ( dBoxWidth - dTextWidthAndSpace  )/2;
    }

    /**
     * Spacing is counted only between characters, length - 1 times. Width 40, five characters and
     * spacing 2 give 48, so a box 100 wide leaves a right offset of 52, and the centre offset
     * above gives 26.
     */
    protected double getWordPositionOfRightOffset(double dFixedTextDataWidth,String szTextData, double dBoxWidth,double dCharSpace  ) {
        //文字間スペースを含めた横幅
        double dTextWidthAndSpace = dFixedTextDataWidth + (   (  szTextData.length()-1 )*dCharSpace );
        return  dBoxWidth - dTextWidthAndSpace;
    }

}
