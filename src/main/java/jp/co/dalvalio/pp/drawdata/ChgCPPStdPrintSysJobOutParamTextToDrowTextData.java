/*
 * Converts one print-job text element into a DrawTextData made of per-character entries laid out
 * in the element's text box. calcTextData validates mode and unit, copies the source into an
 * InputTextData, prepares the base and private-use fonts, and branches to single-line or
 * multi-line horizontal layout. The single-line path measures each character, may substitute sign
 * marks and shrink the font, then passes the list to a positioning helper chosen by the position
 * code. The multi-line path first splits text by break markers, box width, word wrap and kinsoku.
 * Both add strike-out and underline segments, and each call overwrites the instance fields holding
 * the working state.
 */
package jp.co.dalvalio.pp.drawdata;

import java.util.ArrayList;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.print.CPPStdPrintSysJobOutParamLine;
import jp.co.dalvalio.pp.print.CPPStdPrintSysJobOutParamText;

/**
 * このクラスは、CPPStdPrintSysJobOutParamTextの描画データと、描画データクラスであるデータの変換を行う
 * 当クラスでの描画データは、CPPStdPrintSysJobOutParamTextの構造と文字列の表現方法の記述仕様が複合されたデータ構造を行っている
 * このクラスでは、凖備したデータから、描画データクラスに対して変換を行うクラスである
 * @see jp.co.dalvalio.pp.print.CPPStdPrintSysJobOutParamText
 */
public class ChgCPPStdPrintSysJobOutParamTextToDrowTextData {
    // グローバル変数

    // 文字列の表現方法は、char単位で行う
    public static final short MODE_TEXTDATACHAR = 0;
    // 文字列の表現方法は、String(文字装飾付き)単位で行う
    public static final short MODE_TEXTDATASTRING = 1;

    // 単位は、ポイント単位の出力
    public static final short UNIT_POINT = 0;
    // 単位は、ピクセル単位の出力
    public static final short UNIT_PIXCEL = 1;
    
    // 符号変換マーク（’-’）
    public static final char TEXT_SIGNCHANGEMARK = '-';
    // 符号変換マーク（’△’）
    public static final char TEXT_SIGNCHANGEMARK_1 = '\u25b3';
    // 符号変換マーク（’▲’）
    public static final char TEXT_SIGNCHANGEMARK_2 = '\u25b2';
    // 符号変換マーク（’▽’）
    public static final char TEXT_SIGNCHANGEMARK_3 = '\u25bd';
    // 符号変換マーク（’▼’）
    public static final char TEXT_SIGNCHANGEMARK_4 = '\u25bc';
    
    // フォントで表示できない文字、及びコントロール文字の代わりに表示する文字
    private static final char CHARNOTINFONT = '?';
    
    // 禁則処理での、行頭禁則文字の一覧
    public static final char[] KINSOKU_STARTWORD = {'\uFF64','\uFF61','.',')',']','}','\uFF63','\uFF9F','\u3001','\u3002','\uFF0C',
        '\uFF0E','\uFF09','\u3015','\uFF3D','\uFF5D','\uFF1E','\u300B','\u300D','\u300F','\u3011'};
    // 禁則処理での、行末禁則文字の一覧
    public static final char[] KINSOKU_ENDWORD = {'(','[','{','\uFF62','\uFF08','\u3014','\uFF3B','\uFF5B','\u3008','\u300A',
        '\u300C','\u300E','\u3010'};

    // 現在、動作するモードを表す変数、MODE_TEXTDATACHAR＝描画データを文字単位で扱うモード、MODE_TEXTDATASTRING＝描画データを文字列単位で扱うモード
    private short m_sMode = MODE_TEXTDATACHAR;
    // 現在、動作する単位モードを表す変数、UNIT_POINT＝ポイント単位で作成する、UNIT_PIXCEL＝ピクセル単位で作成する
    private short m_sUnit = UNIT_POINT;
    // 変換元となる各種の表現データを受け取るためのデータクラス
    private InputTextData m_inpdata = null;
    // フォントのサイズ、単位はm_sUnitに依存して以下のように動作する
    // <ol><li>m_sUnitがUNIT_POINTの場合、単位は(pt)ポイントになる</li>
    //     <li>m_sUnitがUNIT_PIXCELの場合、単位は(pixcel)ピクセルになる</li></ol>
    private double m_dFontSize = 0.0;
    // フォントの自動調整時に設定するスケール
    private double m_dScale = 1.0;
    // 基本的には使用されるフォントを保存するフィールド
    private FontProcessing font = null;
    // EUDC（外字）用のフォントを保存するフィールド
    private FontProcessing EUDCFont = null;
    // 現在設定されているフォントの文字数
    private double m_dWordWidths[] = null;
    // 今までに設定されているフォントの文字に対しての埋め込み
    private StringBuffer m_FixedWords[] = null;
    // テキストボックスの幅
    private double m_dTextBoxWidth = 0d;

    /**
     * このメソッドは、CPPStdPrintSysJobOutParamTextを、DrawTextDataに変換する
     * <p>当メソッドに設定されたデータは、各種フィールドや、他の処理で利用されているメソッドやクラスへと伝播され、処理に利用される。
     * @param jopText 変換元のデータ
     * @param sMode 出力のモード、MODE_TEXTDATACHAR(0)＝文字単位で処理、MODE_TEXTDATASTRING(1)＝文字列単位で処理
     * @param sUnit 作成する単位指定、UNIT_POINT＝ポイント単位で作成、UNIT_PIXCEL＝ピクセル単位で作成
     * @return DrawTextData
     * @see jp.co.dalvalio.pp.print.CPPStdPrintSysJobOutParamText
     * @see jp.co.dalvalio.pp.drawdata.DrawTextData
     */
    public DrawTextData calcTextData(CPPStdPrintSysJobOutParamText jopText, short sMode, short sUnit) {
        // A null source yields null before any field is touched, so the previous mode, unit and
        // fonts stay as they were.
        if(jopText == null) {
            return null;
        }
        // Mode and unit are checked before they are stored; any value other than 0 or 1 returns
        // null and leaves m_sMode and m_sUnit unchanged.
        if(!chkMode(sMode)) {
            return null;
        }
        if(!chkUnit(sUnit)) {
            return null;
        }
        // 引数の保持
        m_sMode = sMode;
        // The stored unit decides below which copy routine builds m_inpdata, and it is also passed
        // to both FontProcessing objects.
        m_sUnit = sUnit;
        
        // CPPStdPrintSysJobOutParamTextのデータをコピーして避難する
        // データの整合性をよくするため、ダイレクトにアクセスを行わない
        if(m_sUnit == UNIT_POINT) {
            // ポイント単位でのデータ作成
            m_inpdata = chgInputTextDataOfPoint(jopText);
        } else {
            // ピクセル単位でのデータ作成
            m_inpdata = chgInputTextDataOfPixcel(jopText);
        }

        // フォントの設定
        font = new FontProcessing(m_sUnit, m_inpdata.getM_dFontWidthScale());
        // EUDC（外字）用のフォントの設定
        EUDCFont = new FontProcessing(m_sUnit, m_inpdata.getM_dFontWidthScale());
        // Both font objects are built just above, so the null checks inside setFont and
        // setEUDCFont do not fire on this path. If the requested font cannot be created, the Java
        // logical font Dialog is tried; the whole conversion returns null only when that also
        // fails.
        if(!setFont()) {
            // 設定された値にフォントがない場合、基準となるフォントをセットする（Dialog）
            if(!setDefaultFont()) {
                // 各種フォント保存変数にフォントがセットされていない場合、エラーとする
                return null;
            }
        }
        // When the private-use font cannot be created, EUDCFont points at the same object as font,
        // so lookups for private-use characters and the size sync after auto-fit both act on that
        // single object.
        if( !setEUDCFont() ) {
            // 設定された値にフォントがない場合、EUDCフォントは基準のフォントを利用する
            EUDCFont = font;
        }
        // Vertical text returns null whatever the multi-line flag is; horizontal text picks its
        // layout from m_bMultiLine, which the copy routines set to 0 or 1 from the low two bits of
        // the source flags.
        if(m_inpdata.isM_blVirticalFont()) {
            if(m_inpdata.getM_bMultiLine() == 0) {
                // 縦書きの単一文字版　未対応
                return null;
            } else {
                // 縦書きの複数文字版 未対応
                return null;
            }
        } else if (m_inpdata.getM_bMultiLine() == 0) {
            // 横書きの単一行
            return singleLineActionH();
       } else {
            // 横書きの複数行
            return multiLineActionH();
        }
    }

    // 利用可能モードのチェック
    private boolean chkMode(int iMode) {
        // The parameter is an int, so the short argument widens; only 0 (MODE_TEXTDATACHAR) and 1
        // (MODE_TEXTDATASTRING) pass, and a value such as 2 or -1 makes calcTextData return null.
        switch(iMode) {
        case MODE_TEXTDATACHAR:
        case MODE_TEXTDATASTRING:
            return true;
        default:
            return false;
        }
    }
    
    // 利用可能単位モードのチェック
    private boolean chkUnit(int iMode) {
        // Same check for units: 0 (UNIT_POINT) and 1 (UNIT_PIXCEL) pass, anything else fails.
        switch(iMode) {
        case UNIT_POINT:
        case UNIT_PIXCEL:
            return true;
        default:
            return false;
        }
    }

    /**
     *<p>基本とするフォントをfontフィールドに作成（設定）する
     * @return boolean 基本とするフォントの生成（設定）に成功すればtrue、失敗すればfalse
     */
    private boolean setFont() {
        // The FontProcessing is created only when none exists, using the same unit and input width
        // scale as the object calcTextData builds.
        if(font == null) {
        	 font = new FontProcessing(m_sUnit, m_inpdata.getM_dFontWidthScale());
        }
        // 判定結果は利用されない
        m_inpdata.getM_szFontName().equals("JBCC OCR-B");
        // フォント指定にリソースフラグにTRUEかどうかの判別を行い、フォントをセットする
        if(m_inpdata.isM_blFontResoceFlg()) {
            // With the resource flag set, the font is requested by face name; otherwise the same
            // call is made with the font file path. Size, italic and bold come from the copied
            // input in both cases, and the boolean returned decides the fallback in calcTextData.
            return font.createFont(m_inpdata.getM_szFontName(),
                                          m_inpdata.getM_dFontSize(),
                                          m_inpdata.isM_blFontStyleItalic(),
                                          m_inpdata.isM_blFontStyleBold());
        }
        // フォント指定にリソースフラグにFASLSEの場合、ファイルパス指定とする
        return font.createFont(m_inpdata.getM_szFontFilePath(),
                                      m_inpdata.getM_dFontSize(),
                                      m_inpdata.isM_blFontStyleItalic(),
                                      m_inpdata.isM_blFontStyleBold());
    }

    /**
     *<p>EUDC(外字)のフォントファイルパスでフォントを作成（設定）する
     * @return boolean フォントの生成（設定）に成功すればtrue、失敗すればfalse
     */
    private boolean setEUDCFont() {
        // Built lazily in the same way as the base font.
        if(EUDCFont == null) {
            EUDCFont = new FontProcessing(m_sUnit, m_inpdata.getM_dFontWidthScale());
        }
        // The path comes from m_szEUDCFontFilePath, which both copy routines set to null; a false
        // result makes calcTextData reuse the base font object.
        return EUDCFont.createFont(m_inpdata.getM_szEUDCFontFilePath(),
                                      m_inpdata.getM_dFontSize(),
                                      m_inpdata.isM_blFontStyleItalic(),
                                      m_inpdata.isM_blFontStyleBold());
    }

    /**
     *<p>基本となるフォントがセットされていない場合に、既定のフォント（システム依存）をセットする
     * @return boolean 既定のフォントをセットできればtrue、フォントがないなどのエラーの場合false
     */
    private boolean setDefaultFont() {
        // Lazy creation mirrors setFont, so the fallback can run even if the base object is
        // missing.
        if(font == null) {
            font = new FontProcessing(m_sUnit, m_inpdata.getM_dFontWidthScale());
        }
        // Dialog is a logical font name that every Java runtime maps to some physical font, which
        // makes it the last fallback; the input size and style are kept.
        return font.createFont("Dialog",
                                      m_inpdata.getM_dFontSize(),
                                      m_inpdata.isM_blFontStyleItalic(),
                                      m_inpdata.isM_blFontStyleBold());
    }

    /**
     *<p>制限値が１つしかない文字列描画のメソッドである
     * @return DrawTextData 作成された描画に必要な情報を保持するクラスを返す
     */
    private DrawTextData singleLineActionH() {
        // テキスト描画などの場合に利用するテキストデータ、各種の描画を行う上での最低限のデータが保持されている
        DrawTextData textdata = new DrawTextData();
        // １文字幅で作成された描画データを保持するクラス
        ArrayList oneWord = new ArrayList();
        // 単語単位で保持する場合、その文字の単語幅を格納する変数
        double dWordWidth = 0.0;
        // Each source character becomes one entry, line-break characters included, because this
        // path does no line splitting; the entry holds the character or its '?' substitute and its
        // measured width.
        for(int i=0; i<m_inpdata.getM_cWords().length; i++) {
            // １文字の描画クラスの作成
            DrawTextDataOfWord data = createDrawTextDataOfWord(m_inpdata.getM_cWords()[i]);
            dWordWidth += data.getM_dWordWidth();
            oneWord.add(data);
        }
        // With sign change on, every entry whose character is '-' is replaced, not only a leading
        // one; for example -12-3 gets two marks. An entry already replaced by '?' because the font
        // lacked '-' does not match.
        if(chkSign()) {
            // '-'を符号変換マークに置き換える
            for(int i=0; i<oneWord.size(); i++) {
                if(((DrawTextDataOfWord)oneWord.get(i)).getM_sbWord().charAt(0) == TEXT_SIGNCHANGEMARK) {
                    // The replacement is a fresh entry built by getChgSign, so it carries its own
                    // measured width and a width scale of 0.5.
                    oneWord.set(i, getChgSign());
                }
            }
        }
        // Auto-fit can change three things in getFontAjustSize: the font size returned here,
        // m_dScale, and the position code, which it forces to 0 when the text is too wide.
        if(m_inpdata.isM_blFontAjust()) {
            // 自動フォント調整の実行
            font.setFontSize(getFontAjustSize(oneWord));
            // EUDCFont follows the base size so private-use characters scale with the rest of the
            // line; the entries built above keep the widths they were measured with, and m_dScale
            // is what carries the shrink into positioning.
            EUDCFont.setFontSize(font.getFontSize());
        }
        // 既にフォントスケールは補正されているため、フォントスケールは考慮しない
        oneWord = createDrawTextDataOfWord(oneWord,
                                          m_inpdata.getM_dTextBoxLUPosX(),
                                          m_inpdata.getM_dTextBoxLUPosY(),
                                          m_inpdata.getM_dTextBoxRBPosX(),
                                          m_inpdata.getM_dTextBoxRBPosY());
        // The single line is wrapped in an outer list so DrawTextData receives the same
        // list-of-lines shape as multi-line output; the inner list can be null when the position
        // code or mode is not handled.
        ArrayList array = new ArrayList();
        array.add(oneWord);
        
        textdata.setWordsdata(array);
        // Angle and character spacing are copied unchanged from the input.
        textdata.setiAngle(m_inpdata.getM_iAngle());
        textdata.setM_dCharSpace(m_inpdata.getM_dCharSpace());
        
        // フォントの取消し線などの装飾の設定を行う
        textdata.setM_FontColor(m_inpdata.getM_FontColor());
        // 取消し線の処理
        textdata.setM_sStrikeLine(m_inpdata.getM_sStrikeOut());
        // Only value 1 draws a strike-out, and only when positioning produced a non-empty list;
        // the segment runs from the first entry's baseline point to the last entry's baseline
        // point extended by that entry's width.
        if(textdata.getM_sStrikeLine() == 1 && oneWord != null && oneWord.size() > 0) {
            DrawTextDataOfWord firstdate = (DrawTextDataOfWord)oneWord.get(0);
            DrawTextDataOfWord enddate = (DrawTextDataOfWord)oneWord.get(oneWord.size()-1);
            textdata.addM_strikeOut(createStrikeOutLine(firstdate.getM_dBaseLineX(),
                                                        firstdate.getM_dBaseLineY(),
                                                        enddate.getM_dBaseLineX(),
                                                        enddate.getM_dBaseLineY(),
                                                        enddate.getM_dWordWidth()));
        }
        // 下線の処理
        textdata.setM_sUnderLine(m_inpdata.getM_sUnderLine());
        // Underline follows the same rule as strike-out, again only for value 1, using the first
        // and last positioned entries.
        if(textdata.getM_sUnderLine() == 1 && oneWord != null && oneWord.size() > 0) {
            DrawTextDataOfWord firstdate = (DrawTextDataOfWord)oneWord.get(0);
            DrawTextDataOfWord enddate = (DrawTextDataOfWord)oneWord.get(oneWord.size()-1);
            textdata.addM_underLine(createUnderLine(firstdate.getM_dBaseLineX(),
                                                        firstdate.getM_dBaseLineY(),
                                                        enddate.getM_dBaseLineX(),
                                                        enddate.getM_dBaseLineY(),
                                                        enddate.getM_dWordWidth()));
        }
        return textdata;
    }

    /**
     *<p>単一の文字列１行での出力のX,Y座標を作成するメソッドである
     * @param oneWord 文字単位の幅で格納された情報を保持するクラスArrayList
     * @param dTextBoxLUPosX 文字表示範囲を作成X位置
     * @param dTextBoxLUPosY 文字表示範囲のY位置
     * @param dTextBoxRBPosX 文字表示範囲を作成X位置
     * @param dTextBoxRBPosY 文字表示範囲のY位置
     * @return ArrayList 作成された描画に必要な情報を保持するクラスを返す
     */
    private ArrayList createDrawTextDataOfWord(ArrayList oneWord, double dTextBoxLUPosX, double dTextBoxLUPosY,
                                               double dTextBoxRBPosX, double dTextBoxRBPosY) {
        // Position codes come from the copy routines: the source horizontal position, plus 10 when
        // a grid count is set, minus 20 when auto-fit is requested. Codes 0 to 2 go to the Left,
        // Center and Right methods of the normal helper, 3 to the even helper, 4 to the both-end
        // helper and 10 to 12 to the pitch helper.
        if(m_sMode == MODE_TEXTDATACHAR) {
            // 文字単位での処理を行う
            switch(m_inpdata.getM_bTextPos()) {
            case 0:
                {
                    // Only codes 0 to 2 pass m_dScale, and auto-fit resets the code to 0 whenever
                    // it shrinks the font, so in character mode a shrunk line lands here together
                    // with its scale.
                    LogicToCalcPosOfNormal logic = new LogicToCalcPosOfNormal(m_inpdata.getM_iAngle(), m_dScale);
                    oneWord = logic.setSingleLineLeftPosH(oneWord,
                                                          dTextBoxLUPosX,
                                                          dTextBoxLUPosY,
                                                          dTextBoxRBPosX,
                                                          dTextBoxRBPosY);
                }
                break;
            case 1:
                {
                    LogicToCalcPosOfNormal logic = new LogicToCalcPosOfNormal(m_inpdata.getM_iAngle(), m_dScale);
                    oneWord = logic.setSingleLineCenterPosH(oneWord,
                                                        dTextBoxLUPosX,
                                                        dTextBoxLUPosY,
                                                        dTextBoxRBPosX,
                                                        dTextBoxRBPosY);
                }
                break;
                
            case 2:
                {
                    LogicToCalcPosOfNormal logic = new LogicToCalcPosOfNormal(m_inpdata.getM_iAngle(), m_dScale);
                    oneWord = logic.setSingleLineRightPosH(oneWord,
                                                          dTextBoxLUPosX,
                                                          dTextBoxLUPosY,
                                                          dTextBoxRBPosX,
                                                          dTextBoxRBPosY);
                }
                break;
            case 3:
                {
                    // Codes 3 and 4 take only the angle; neither m_dScale nor the pitch count
                    // reaches them.
                    LogicToCalcPosOfEven logic = new LogicToCalcPosOfEven(m_inpdata.getM_iAngle());
                    oneWord = logic.setSingleLineEvenPosH(oneWord,
                                                          dTextBoxLUPosX,
                                                          dTextBoxLUPosY,
                                                          dTextBoxRBPosX,
                                                          dTextBoxRBPosY);

                }
                break;
            
            case 4:
                {
                    LogicToCalcPosOfBothend logic = new LogicToCalcPosOfBothend(m_inpdata.getM_iAngle());
                    oneWord = logic.setSingleLineBothendPosH(oneWord,
                                                          dTextBoxLUPosX,
                                                          dTextBoxLUPosY,
                                                          dTextBoxRBPosX,
                                                          dTextBoxRBPosY);

                }
                break;
            case 10:
                {
                    // The pitch helpers receive the grid count copied from the source; for example
                    // source position 1 with grid 5 becomes code 11 and reaches the center pitch
                    // method.
                    LogicToCalcPosOfPitch logic = new LogicToCalcPosOfPitch(m_inpdata.getM_iAngle(), m_inpdata.getM_iPitchNum());
                    oneWord = logic.setSingleLinePitchLeftPosH(oneWord,
                                                                dTextBoxLUPosX,
                                                                dTextBoxLUPosY,
                                                                dTextBoxRBPosX,
                                                                dTextBoxRBPosY);
                }
                break;
            case 11:
                {
                    LogicToCalcPosOfPitch logic = new LogicToCalcPosOfPitch(m_inpdata.getM_iAngle(), m_inpdata.getM_iPitchNum());
                    oneWord = logic.setSingleLinePitchCenterPosH(oneWord,
                                                                    dTextBoxLUPosX,
                                                                    dTextBoxLUPosY,
                                                                    dTextBoxRBPosX,
                                                                    dTextBoxRBPosY);
                }
                break;
            case 12:
                {
                    LogicToCalcPosOfPitch logic = new LogicToCalcPosOfPitch(m_inpdata.getM_iAngle(), m_inpdata.getM_iPitchNum());
                    oneWord = logic.setSingleLinePitchRightPosH(oneWord,
                                                                dTextBoxLUPosX,
                                                                dTextBoxLUPosY,
                                                                dTextBoxRBPosX,
                                                                dTextBoxRBPosY);
                }
                break;
            default:
                // Any other code, such as 5 to 9 or 13 and above, ends here, and the caller
                // receives null instead of a list.
                return null;
            }
            return oneWord;
        } else {
            // 文字列単位での処理は未対応
            switch(m_inpdata.getM_bTextPos()) {
            // In string mode every position code falls to this default, so the result is null.
            default:
                return null;
            }
        }
    }

    // フォントの文字の線のアウトライン描画を、矩形を利用して取り消し線を作成する、方向別
    private CPPStdPrintSysJobOutParamLine createStrikeOutLine(double dSWordBaseLineX, double dSWordBaseLineY,
                                                                double dEWordBaseLineX, double dEWordBaseLineY,
                                                                double dEWordWidth) {
        // 取消線の幅を変えるときはここを調整する
        double dLineWidthOffset = (double)2/(double)30;
        // 線の高さ位置は、フォントの高さの1/4をベースラインからずらした位置とする
        double dHigjtOffset = font.getFontSize()/4;
        // 領域の取得
        CPPStdPrintSysJobOutParamLine line = new CPPStdPrintSysJobOutParamLine();
        
        // Working copies let each angle move only the coordinates it needs. With the 2/30 factor
        // the pen width is the font size divided by 15 and truncated, so 12 gives 0, 15 gives 1
        // and 30 gives 2.
        double dNewSWordBaseLineX = dSWordBaseLineX;
        double dNewSWordBaseLineY = dSWordBaseLineY;
        double dNewEWordBaseLineX = dEWordBaseLineX;
        double dNewEWordBaseLineY = dEWordBaseLineY;
        // 線を描くためには、始点と終点の情報も必要なため、
        // フォントの方向によって変化させる座標データとして作成してみる
        switch(m_inpdata.getM_iAngle()) {
        // At 0 degrees the end point is pushed right by the last glyph's width and both points
        // take the start Y minus a quarter of the size: size 12, start (10,50) and last glyph at
        // (40,50) with width 6 give a segment from (10,47) to (46,47).
        case 0:
            dNewEWordBaseLineX += dEWordWidth;
            dNewSWordBaseLineY -= dHigjtOffset;
            dNewEWordBaseLineY  = dNewSWordBaseLineY;
            break;
        // At 90 degrees the end moves toward smaller Y by the width, and both X values become the
        // start X plus the offset.
        case 90:
            dNewEWordBaseLineY -= dEWordWidth;
            dNewSWordBaseLineX += dHigjtOffset;
            dNewEWordBaseLineX  = dNewSWordBaseLineX;
            break;
        // At 180 degrees the 0 case is mirrored: end X moves left by the width and the shared Y is
        // the start Y plus the offset.
        case 180:
            dNewEWordBaseLineX -= dEWordWidth;
            dNewSWordBaseLineY += dHigjtOffset;
            dNewEWordBaseLineY  = dNewSWordBaseLineY;
            break;
        // At 270 degrees the end moves toward larger Y by the width and the shared X is the start
        // X minus the offset. The copy routines map orientation only to 0, 90, 180 or 270.
        case 270:
            dNewEWordBaseLineY += dEWordWidth;
            dNewSWordBaseLineX -= dHigjtOffset;
            dNewEWordBaseLineX  = dNewSWordBaseLineX;
            break;
        }
        // 位置情報の設定
        line.setPosStartX((int)dNewSWordBaseLineX);
        // The int casts truncate toward zero, so 46.9 becomes 46 and -0.5 becomes 0.
        line.setPosStartY((int)dNewSWordBaseLineY);
        line.setPosEndX((int)dNewEWordBaseLineX);
        line.setPosEndY((int)dNewEWordBaseLineY);
        
        // 線を描くペンの情報を取得する
        line.getPendef().m_iStyle = 1;
        // 線の太さを取得する、フォントの幅の1/15を設定する
        line.getPendef().m_iWidth = (int)(font.getFontSize()*dLineWidthOffset);
        // 線の色の取得
        line.getPendef().m_color = m_inpdata.getM_FontColor();
        
        return line;
    }
    
    // フォントの文字の下線描画を、矩形を利用して下線を作成する、方向別
    private CPPStdPrintSysJobOutParamLine createUnderLine(double dSWordBaseLineX, double dSWordBaseLineY,
                                                            double dEWordBaseLineX, double dEWordBaseLineY,
                                                            double dEWordWidth) {
        // 下線の幅を変えるときはここを調整する
        double dLineWidthOffset = (double)2/(double)30;
        // 領域の取得
        CPPStdPrintSysJobOutParamLine line = new CPPStdPrintSysJobOutParamLine();
        
        // Same geometry as strike-out, but the offset is the font descent instead of a quarter of
        // the size; the pen width uses the same size/15 truncation.
        double dNewSWordBaseLineX = dSWordBaseLineX;
        double dNewSWordBaseLineY = dSWordBaseLineY;
        double dNewEWordBaseLineX = dEWordBaseLineX;
        double dNewEWordBaseLineY = dEWordBaseLineY;
        // 線を描くためには、始点と終点の情報も必要なため、
        // フォントの方向によって変化させる座標データとして作成してみる、位置はbaselineからディセンダ分ずらす
        double dFontDescent = font.getDescent();
        // At 0 degrees with descent 3, start (10,50) and last glyph at (40,50) with width 6, the
        // segment runs from (10,47) to (46,47); the cross-direction coordinate of the end is
        // copied from the start so the line stays straight.
        switch(m_inpdata.getM_iAngle()) {
        case 0:
            dNewEWordBaseLineX += dEWordWidth;
            dNewSWordBaseLineY -= dFontDescent;
            dNewEWordBaseLineY  = dNewSWordBaseLineY;
            break;
        case 90:
            dNewEWordBaseLineY -= dEWordWidth;
            dNewSWordBaseLineX += dFontDescent;
            dNewEWordBaseLineX  = dNewSWordBaseLineX;
            break;
        case 180:
            dNewEWordBaseLineX -= dEWordWidth;
            dNewSWordBaseLineY += dFontDescent;
            dNewEWordBaseLineY  = dNewSWordBaseLineY;
            break;
        case 270:
            dNewEWordBaseLineY += dEWordWidth;
            dNewSWordBaseLineX -= dFontDescent;
            dNewEWordBaseLineX  = dNewSWordBaseLineX;
            break;
        }
        // 位置情報の設定
        line.setPosStartX((int)dNewSWordBaseLineX);
        // Coordinates are truncated by the int casts in the same way as for strike-out.
        line.setPosStartY((int)dNewSWordBaseLineY);
        line.setPosEndX((int)dNewEWordBaseLineX);
        line.setPosEndY((int)dNewEWordBaseLineY);
        
        // 線を描くペンの情報を取得する
        line.getPendef().m_iStyle = 1;
        // 線の太さを取得する、フォントの幅の1/15を設定する
        line.getPendef().m_iWidth = (int)(font.getFontSize()*dLineWidthOffset);
        // 線の色の取得
        line.getPendef().m_color = m_inpdata.getM_FontColor();
        return line;
    }
    
    /**
     *<p>複数段落等の制限値の多数の文字列の作成
     * @return DrawTextData 作成された描画に必要な情報を保持するクラスを返す
     */
    private DrawTextData multiLineActionH() {
        // Null or empty text returns null here, unlike the single-line path, which builds a
        // DrawTextData even for an empty character array.
        if(m_inpdata.getM_cWords() != null && m_inpdata.getM_cWords().length > 0) {
            // Character mode gets the full line-breaking layout; string mode goes to a method that
            // returns null.
            if(m_sMode == MODE_TEXTDATACHAR) {
                return multiLineActionHOfChar();
            } else {
                return multiLineActionHOfString();
            }
        }
        return null;
    }
    
    /**
     * <p>複数段落等の制限値の多数の文字列の作成（文字単位）
     * @return DrawTextData 作成された描画に必要な情報を保持するクラスを返す
     */
    private DrawTextData multiLineActionHOfChar() {
        // 作成したX座標変換及び、禁則などの各種情報を保持するクラス
        ArrayList wordData = new ArrayList();
        // 文字単位での幅管理用のクラス
        StringBuffer allword = new StringBuffer();
        // 同ページの単語保持クラス
        ArrayList oneWordOfNow = new ArrayList();
        // 次ページの単語保持クラス
        ArrayList oneWordOfNext = new ArrayList();
        // The text is copied into a mutable buffer because bullet marks are inserted into it
        // during the scan, and the loop then reads them like ordinary characters.
        allword.append(m_inpdata.getM_cWords());
        // テキストボックスの幅を取得する
        double dTextBoxWidth = calcTextBoxWidth();
        // 箇条書きチェック、OFFの場合はなにもしない
        if(chkKajyo()) {
            char[] cKajyoMark = getKajyoMark();
            // The first line's mark goes at the very front; later marks are inserted after each
            // break.
            allword.insert(0,cKajyoMark);
        }
        // 英数字のインデックス番号、ワード割り付けの時の改行位置指針になるもの、０だと改行をする
        int iOneByteIndex = 0;
        // 一段分の単語が持つ幅
        double dWordsWidth = 0;
        // The bound is re-read on every pass because insertions lengthen the buffer.
        for(int i=0; i<allword.length(); i++) {
            char cWord = allword.charAt(i);
            // 改行の処理
            if(m_inpdata.getM_bYenCRLF() == 1 && cWord == '\\' && i+1 < allword.length()
                    && allword.charAt(i+1) == 'n') {
                // 強制改行の場合は、改行情報の格納
                // '\\'に'n'が引っ付いているため、ここで１文字分進める
                i++;
                // A backslash followed by 'n' is a break only when the flag equals 1; the extra
                // index step skips the 'n'. The current line is stored even when empty, so two
                // breaks in a row produce an empty line.
                wordData.add(oneWordOfNow);
                oneWordOfNow = new ArrayList();
                dWordsWidth = 0;
                iOneByteIndex = 0;
                // 行頭に箇条書き記号の挿入
                if(chkKajyo()) {
                    char[] cKajyoMark = getKajyoMark();
                    // Inserting at i+1 makes the mark the next characters scanned, so it is
                    // measured, can wrap and counts toward word-wrap runs like any other text.
                    allword.insert(i+1,cKajyoMark);
                } 
            } else if(cWord == '\n') {
                // A real line feed breaks the line whatever the backslash flag is.
                wordData.add(oneWordOfNow);
                oneWordOfNow = new ArrayList();
                dWordsWidth = 0;
                iOneByteIndex = 0;
                // 行頭に箇条書き記号の挿入
                if(chkKajyo()) {
                    char[] cKajyoMark = getKajyoMark();
                    allword.insert(i+1,cKajyoMark);
                } 
            } else if(cWord == '\r') {
            	// A carriage return breaks the line on its own; when a line feed follows, it is
            	// skipped, so a, CR, LF, b gives two lines rather than three.
            	if((i+1 < allword.length()) && (allword.charAt(i+1) == '\n')) {
                    // ここで１文字分の読み飛ばし処理
                    i++;
            	}
                wordData.add(oneWordOfNow);
                oneWordOfNow = new ArrayList();
                dWordsWidth = 0;
                iOneByteIndex = 0;
                // 行頭に箇条書き記号の挿入
                if(chkKajyo()) {
                    char[] cKajyoMark = getKajyoMark();
                    allword.insert(i+1,cKajyoMark);
                } 
            } else {
                // 通常キャラクタ扱い
                DrawTextDataOfWord WordData = createDrawTextDataOfWord(cWord);
                // 文字幅を足しても枠からはみ出ないチェック
                if(dWordsWidth+WordData.getM_dWordWidth() > dTextBoxWidth) {
                    // ワードのはみ出し格納
                    oneWordOfNext.add(WordData);
                    // ワード割り付けチェック、また半角英数を含む文字が１つ以上の場合
                    if(m_inpdata.getM_bWordLap() == 1 && oneWordOfNow.size() > iOneByteIndex && iOneByteIndex > 1 && chkOneByteWordOfNotSpace(cWord)) {
                        // 文字単位の移動を行うために引かずに、最後から指針の文字数分を移動する
                        int iIndex = oneWordOfNow.size() - 1;
                        // Word wrap runs only with the flag at 1, a trailing run of at least two
                        // half-width non-space characters that is shorter than the line, and an
                        // overflowing character that is itself half-width non-space. The run moves
                        // to the head of the next line in order: with ab cdef filling the box and
                        // g overflowing, the run is 4, the line keeps "ab " and the next line
                        // starts cdefg.
                        for(int t=0; t<iOneByteIndex; t++) {
                            oneWordOfNext.add(0, oneWordOfNow.get(iIndex));
                            oneWordOfNow.remove(iIndex);
                            --iIndex;
                        }
                    }
                    // 禁則処理のチェック
                    // 行末、行頭に禁則に抵触しないか
                    // 行末で禁則が存在する場合、次ページに回す
                    if(m_inpdata.getM_bKinSoku() == 1 && oneWordOfNow.size() > 1) {
                        // With kinsoku on and more than one entry, a line-end-forbidden character
                        // from KINSOKU_ENDWORD left at the end of the line moves to the head of
                        // the next line; only that one entry moves.
                        if(chkKinsokuEndWord(((DrawTextDataOfWord)(oneWordOfNow.get(oneWordOfNow.size()-1))).getM_sbWord().charAt(0))) {
                            oneWordOfNext.add(0, oneWordOfNow.get(oneWordOfNow.size()-1));
                            oneWordOfNow.remove(oneWordOfNow.size()-1);
                        }
                        // Then, if more than two entries remain and the next line would start with
                        // a line-start-forbidden character, the current line's last entry moves
                        // down too: a line xyz followed by an overflowing ')' becomes xy, and the
                        // next line becomes z).
                        if(oneWordOfNow.size() > 2 && chkKinsokuStartWord(((DrawTextDataOfWord)(oneWordOfNext.get(0))).getM_sbWord().charAt(0))) {
                            oneWordOfNext.add(0, oneWordOfNow.get(oneWordOfNow.size()-1));
                            oneWordOfNow.remove(oneWordOfNow.size()-1);
                        }
                    }
                    // The finished line is stored before the carried entries become the current
                    // line.
                    wordData.add(oneWordOfNow);
                    // 現在のレイアウト状態を次のページへとコピーする
                    oneWordOfNow = oneWordOfNext;
                    // oneWordOfNext is emptied for the next overflow, and the carried line's
                    // half-width run and running width are recomputed from its entries.
                    oneWordOfNext = new ArrayList();
                    // 英数字の割り付け
                    iOneByteIndex = getOneByteIndex(oneWordOfNow);
                    // 新しく別ページに行の幅を取り出す
                    dWordsWidth = getWordsWidth(oneWordOfNow);
                    
                } else {
                    // A fitting character is appended and adds its width; a half-width non-space
                    // character extends the run, while a space or full-width character resets it
                    // to 0, which is how word boundaries are marked for wrapping.
                    oneWordOfNow.add(WordData);
                    // 文字幅の分だけ一段での幅を足しこみを行う
                    dWordsWidth += WordData.getM_dWordWidth();
                    // ワード割り付けの際に、半角英数を取得した場合にインデックスのカウントアップを行う
                    if(chkOneByteWordOfNotSpace(cWord)) {
                        // 半角英数の場合、カウントアップ
                        iOneByteIndex++;
                    } else {
                        // 半角英数ではない、または半角スペースの場合、カウントをリセットする
                        iOneByteIndex = 0;
                    }
                }
            }
        }
        // oneWordOfNext is emptied in the same branch that fills it, so it is empty here and the
        // last line is added even when it has no entries.
        if(oneWordOfNext.size() <= 0) {
            wordData.add(oneWordOfNow);
        }
        // The box helper receives the line count and the input and returns one row per line, whose
        // four values are passed as the left-upper X and Y and the right-bottom X and Y of that
        // line's box.
        CalcMultiLineTextBox calctextbox = new CalcMultiLineTextBox();
        // 文字の表示範囲の作成
        double[][] dTextPos = calctextbox.calcTextBox(wordData.size(), m_inpdata);
        
        for(int i=0; i<wordData.size(); i++) {
            // Each line is positioned inside its own box through the same position-code dispatch
            // as single-line text.
            createDrawTextDataOfWord((ArrayList)wordData.get(i), dTextPos[i][0], dTextPos[i][1], dTextPos[i][2], dTextPos[i][3]);
        }
        
        DrawTextData textdata = new DrawTextData();
        textdata.setWordsdata(wordData);
        // フォントの色、取消し線、下線の設定を行う
        textdata.setM_FontColor(m_inpdata.getM_FontColor());
        textdata.setM_sStrikeLine(m_inpdata.getM_sStrikeOut());
        textdata.setM_sUnderLine(m_inpdata.getM_sUnderLine());
        // Strike-out and underline segments are built per line from its first and last entries;
        // empty lines from consecutive breaks are skipped, so no segment is made for them.
        for(int i=0; i<wordData.size(); i++) {
            ArrayList lineWords = (ArrayList)wordData.get(i);
            if(lineWords.size() <= 0) {
                continue;
            }
            DrawTextDataOfWord firstdate = (DrawTextDataOfWord)lineWords.get(0);
            DrawTextDataOfWord enddate = (DrawTextDataOfWord)lineWords.get(lineWords.size()-1);
            if(textdata.getM_sStrikeLine() == 1) {
                textdata.addM_strikeOut(createStrikeOutLine(firstdate.getM_dBaseLineX(),
                                                            firstdate.getM_dBaseLineY(),
                                                            enddate.getM_dBaseLineX(),
                                                            enddate.getM_dBaseLineY(),
                                                            enddate.getM_dWordWidth()));
            }
            if(textdata.getM_sUnderLine() == 1) {
                textdata.addM_underLine(createUnderLine(firstdate.getM_dBaseLineX(),
                                                        firstdate.getM_dBaseLineY(),
                                                        enddate.getM_dBaseLineX(),
                                                        enddate.getM_dBaseLineY(),
                                                        enddate.getM_dWordWidth()));
            }
        }
        textdata.setiAngle(m_inpdata.getM_iAngle());
        textdata.setM_dCharSpace(m_inpdata.getM_dCharSpace());
        
        return textdata;
    }

    /**
     * <p>複数段落等の制限値の多数の文字列の作成（文字列単位、未対応）
     * @return DrawTextData 常にnull
     */
    private DrawTextData multiLineActionHOfString() {
        return null;
    }

    // テキストボックスの幅を取得する
    private double calcTextBoxWidth() {
        double dTextBoxWidth;
        // Width is taken along the text direction: horizontal angles use the X extent and vertical
        // ones the Y extent, so corners (100,50) and (300,80) give 200 at 0 degrees and 30 at 90.
        // Any other angle gives 0.
        switch(m_inpdata.getM_iAngle()) {
        case 0:
        case 180:
            dTextBoxWidth = m_inpdata.getM_dTextBoxRBPosX() - m_inpdata.getM_dTextBoxLUPosX();
            break;
        case 90:
        case 270:
            dTextBoxWidth = m_inpdata.getM_dTextBoxRBPosY() - m_inpdata.getM_dTextBoxLUPosY();
            break;
        default:
            dTextBoxWidth = 0;
        }
        return dTextBoxWidth;
    }
    
    // 符号変換を行うかの判定
    private boolean chkSign() {
        // 符号変換マークが0の場合、false、0以外の場合は、処理を行う
        if(m_inpdata.getM_bSignChange() == 0) {
            return false;
        }
        return true;
    }
    
    // 符号変換マークを作成する
    private DrawTextDataOfWord getChgSign() {
        char cChgSign = TEXT_SIGNCHANGEMARK;
        // Values 1 to 4 pick the four marks; any other non-zero value keeps '-', so the entry is
        // rebuilt with the same character but the reduced width scale.
        switch(m_inpdata.getM_bSignChange()) {
        case 1:
            cChgSign = TEXT_SIGNCHANGEMARK_1;
            break;
        case 2:
            cChgSign = TEXT_SIGNCHANGEMARK_2;
            break;
        case 3:
            cChgSign = TEXT_SIGNCHANGEMARK_3;
            break;
        case 4:
                cChgSign = TEXT_SIGNCHANGEMARK_4;
            break;
        default:
            
        }
        // フォントのデザインの関係上、全体的に若干大きめに設定されているため、サイジングを行う
        DrawTextDataOfWord chgSign = createDrawTextDataOfWord(cChgSign);
        // This replaces the input width scale that createDrawTextDataOfWord copied in; the
        // measured width stored in the entry stays as measured.
        chgSign.setM_dWidthScale(0.5);
        return chgSign;
    }
    
    // 箇条書きの処理ブールおよび設定があるかの判断
    private boolean chkKajyo() {
        // Bullets need both the flag and a non-empty mark; an empty mark string disables them even
        // with the flag on.
        if(!m_inpdata.isM_blBulletPoint()) {
            // 箇条書き処理がOFF
            return false;
        }
        if(m_inpdata.getM_szBulletPointMark() != null && m_inpdata.getM_szBulletPointMark().length() > 0) {
            // 箇条書き記号が設定されている
            return true;
        }
        return false;
    }
    
    // 箇条書きのデータを作成する
    private char[] getKajyoMark() {
        // Control characters in the mark become '?' because the mark is inserted right after each
        // break and scanned next; a line feed or carriage return left in it would trigger another
        // break and another insertion on every pass.
        char[] cKajyoMark = m_inpdata.getM_szBulletPointMark().toCharArray();
        // コントロールキャラクタのチェック
        for(int i=0; i<cKajyoMark.length; i++) {
            if(chkControlCharacter(cKajyoMark[i])) {
                cKajyoMark[i] = CHARNOTINFONT;
            }
        }
        return cKajyoMark;
    }
    
    private boolean chkControlCharacter(char cWord) {
        // C0 controls 0x00 to 0x1F plus DEL 0x7F count, tab and line feed included.
        if( (0x00 <= cWord) && (cWord <= 0x1F) ) {
            return true;
        }
        if(cWord == 0x7F) {
            return true;
        }
        return false;
    }
    
    // 空白文字以外の半角アルファベット及び、半角カナの場合は、TRUEになる
    private boolean chkOneByteWordOfNotSpace(char cWord) {
        // Printable ASCII without space (0x21 to 0x7E) and the half-width katakana block (0xFF61
        // to 0xFF9F) count; runs of these drive word wrap.
        if( ( ( 0x21 <= cWord) && ( cWord <= 0x7E) ) ||
            ( ( 0xFF61 <= cWord) && ( cWord <= 0xFF9F)) ) {
            return true;
        } 
        return false;
    }
    
    // 空白文字と半角アルファベット及び、半角カナの場合は、TRUEになる
    private boolean chkOneByteWord(char cWord) {
        // Same ranges with the space added; a true result gives a byte width of 1 and selects the
        // half-width '?' substitute.
        if( ( ( 0x20 <= cWord) && ( cWord <= 0x7E) ) ||
            ( ( 0xFF61 <= cWord) && ( cWord <= 0xFF9F)) ) {
            return true;
        } 
        return false;
    }
    
    // 一段の単語配列から末尾での英数字が連続で存在する数を割り出す処理
    // 途中で半角英数以外が出現した場合は0を返す
    private int getOneByteIndex(ArrayList oneword) {
        // Counts half-width non-space characters from the end and returns 0 at the first other
        // character. The loop stops before index 0, so [x,a,b] gives 2 and [a,b,c] also gives 2;
        // null or empty lists give 0.
        if(oneword != null && oneword.size() > 0) {
            int iIndex = 0;
            for(int i=oneword.size()-1; i>0; i--) {
                if(chkOneByteWordOfNotSpace(((DrawTextDataOfWord)oneword.get(i)).getM_sbWord().charAt(0))) {
                    iIndex++;
                } else {
                    return 0;
                }
            }
            return iIndex;
        }
        return 0;
    }
    
    // 文字単位の幅管理を行う処理
    private double getWordsWidth(ArrayList oneword) {
        // Sums the measured widths to restore the running width of a carried line; null or empty
        // gives 0.
        if(oneword != null && oneword.size() > 0) {
            double dWordsWidth = 0;
            for(int i=0; i<oneword.size(); i++) {
                dWordsWidth += ((DrawTextDataOfWord)oneword.get(i)).getM_dWordWidth();
            }
            return dWordsWidth;
        }
        return 0;
    }
    
    // 禁則処理の行末禁則文字のチェック
    private boolean chkKinsokuEndWord(char cWord) {
        // Linear scan of the line-end list; a match means the character must not end a line.
        for(int i=0; i<KINSOKU_ENDWORD.length; i++) {
            if(cWord == KINSOKU_ENDWORD[i]) {
                return true;
            }
        }
        return false;
    }
    
    // 禁則処理の行頭禁則文字のチェック
    private boolean chkKinsokuStartWord(char cWord) {
        // Linear scan of the line-start list; a match means the character must not begin a line.
        for(int i=0; i<KINSOKU_STARTWORD.length; i++) {
            if(cWord == KINSOKU_STARTWORD[i]) {
                return true;
            }
        }
        return false;
    }
    
    /**
     *<p>文字１文字の描画情報を作成する
     * @param textdata 作成に必要な文字データ
     * @return DrawTextDataofWord ドロー実行に必要なデータを作成して返す
     */
    private DrawTextDataOfWord createDrawTextDataOfWord(char textdata) {
        // Lookup order: private-use characters try the EUDC font first, then the base font is
        // tried, and a character that the tried fonts cannot display is replaced by a question
        // mark.
        DrawTextDataOfWord retdata = new DrawTextDataOfWord();
        // まずは外字判断
        if(chkGaiji(textdata)) {
            // 外字の場合は、外字用のフォントの描画情報を取得して利用する
            // 外字フォントが存在するかどうかの確認をする
            if(EUDCFont.canDisplay(textdata)) {
                // 文字をセット
                retdata.addWord(textdata);
                // フォントをセットする
                retdata.setM_Font(EUDCFont);
                // Only this branch sets the EUDC flag; when EUDCFont is the same object as font,
                // the flag is still set for private-use characters that object can show.
                retdata.setM_blEUDCFlg(true);
                retdata.setM_dCharSpace(m_inpdata.getM_dCharSpace());
                retdata.setM_dWidthScale(m_inpdata.getM_dFontWidthScale());
                retdata.addM_dWordWidth(EUDCFont.getWidth(textdata));
                // Byte width is judged from the original character: 1 for half-width including
                // space, 2 otherwise.
                retdata.setM_iWordByte(chkOneByteWord(textdata) ? 1 : 2);
                return retdata;
            }
        }
        // 外字でないまたは、外字でありフォントが存在しない場合
        // でも、基本フォントが存在する場合は、基本フォントにて行う
        if(font.canDisplay(textdata)) {
            // 文字をセット
            retdata.addWord(textdata);
            // フォントをセットする
            retdata.setM_Font(font);
            retdata.setM_dCharSpace(m_inpdata.getM_dCharSpace());
            retdata.setM_dWidthScale(m_inpdata.getM_dFontWidthScale());
            retdata.addM_dWordWidth(font.getWidth(textdata));
            retdata.setM_iWordByte(chkOneByteWord(textdata) ? 1 : 2);
            return retdata;
        }
        // フォントに対象の文字がない場合のここの処理を通る
        // 基礎フォントにない文字は'?'の文字を表示する
        if( chkOneByteWord(textdata)) {
            // 半角の場合、’？’
            retdata.addWord(CHARNOTINFONT);
        } else {
            // 全角の場合は全角の'？'にする
            retdata.addWord('\uFF1F');
        }
        
        // フォントをセットする
        retdata.setM_Font(font);
        retdata.setM_dCharSpace(m_inpdata.getM_dCharSpace());
        retdata.setM_dWidthScale(m_inpdata.getM_dFontWidthScale());
        // Width is measured on the substitute character, while the byte width on the next line
        // still follows the original character.
        retdata.addM_dWordWidth(font.getWidth(retdata.getM_sbWord().charAt(0)));
        retdata.setM_iWordByte(chkOneByteWord(textdata) ? 1 : 2);

        return retdata;
    }
    
    // 外字の判定
    private boolean chkGaiji(char cWord) {
        // 外字（私用領域）の文字コードは、e000～f8ff
        int iWordCode = (int)cWord;
        // U+E000 to U+F8FF is the Private Use Area of the Unicode Basic Multilingual Plane.
        if( (0xE000 <= iWordCode) && (iWordCode <= 0xF8FF) ) {
            return true;
        } 
        return false;
    }
    
    /**
     *<p>１段の文字列がテキストボックスからあふれる場合にフォントの大きさを調整するメソッドである
     * @param oneword 文字データ一段のリスト
     * @return double 返されたフォントの大きさ
     */
    private double getFontAjustSize(ArrayList oneword) {
        // Auto-fit acts only when there is at least one entry and character spacing is exactly 0;
        // otherwise the current size is returned unchanged.
        if(oneword != null && oneword.size() >= 1 && m_inpdata.getM_dCharSpace() == 0) {
            double dTextBoxWidth = getTextBoxWidth();
            double dWordsWidth = 0;
            for(int i=0; i<oneword.size(); i++) {
                DrawTextDataOfWord drowdata = (DrawTextDataOfWord)oneword.get(i);
                dWordsWidth += drowdata.getM_dWordWidth();
            }
            // A line wider than the box shrinks in proportion: box 100, total 125 and size 10 give
            // m_dScale 0.8 and size 8. Text that fits keeps its size and position code.
            if(dWordsWidth > dTextBoxWidth) {
                // 文字列がボックスを超える場合は、配置の設定を左寄せにし、自動調整を行う
                m_inpdata.setM_bTextPos((byte)0);
                m_dScale = dTextBoxWidth / dWordsWidth;
                return font.getFontSize() * m_dScale;
            } else {
                return font.getFontSize();
            }
        }
        return font.getFontSize();
    }
    
    // テキストボックスの幅を取得する
    private double getTextBoxWidth() {
        double dTextBoxWidth;
        // Same angle rule as calcTextBoxWidth: X extent for 0 and 180, Y extent for 90 and 270, 0
        // otherwise.
        switch(m_inpdata.getM_iAngle()) {
        case 0:
        case 180:
            dTextBoxWidth = m_inpdata.getM_dTextBoxRBPosX() - m_inpdata.getM_dTextBoxLUPosX();
            break;
        case 90:
        case 270:
            dTextBoxWidth = m_inpdata.getM_dTextBoxRBPosY() - m_inpdata.getM_dTextBoxLUPosY();
            break;
        default:
            dTextBoxWidth = 0;
        }
        return dTextBoxWidth;
    }
    
    // CPPStdPrintSysJobOutParamTextの情報をポイント単位でコピー
    private InputTextData chgInputTextDataOfPoint(CPPStdPrintSysJobOutParamText jopText) {
        // Builds a fresh input object from the source; coordinates and font height are divided by
        // 20, and character spacing and line pitch by 10.
        InputTextData inpdata = new InputTextData();
        // 文字列配列を取得する
        inpdata.setM_cWords(jopText.getStr());
        inpdata.setM_szFontName(new String(jopText.getFont().szFaceName));
        // No EUDC font path is taken from the source, so setEUDCFont receives null.
        inpdata.setM_szEUDCFontFilePath(null);
        inpdata.setM_blFontStyleItalic(jopText.getFont().sItalic);
        inpdata.setM_blFontStyleBold(jopText.getFont().iWeight);
        // フォントの大きさ
        inpdata.setM_dFontSize((double)jopText.getFont().iHeight / 20);
        
        // For example iHeight 240 gives a font size of 12.0 and a start X of 2000 gives 100.0; the
        // division is done in double, so fractions are kept.
        inpdata.setM_dTextBoxLUPosX((double)jopText.getPosStartX() / 20);
        inpdata.setM_dTextBoxLUPosY((double)jopText.getPosStartY() / 20);
        inpdata.setM_dTextBoxRBPosX((double)jopText.getPosEndX() / 20);
        inpdata.setM_dTextBoxRBPosY((double)jopText.getPosEndY() / 20);
        // テキストの描画位置を取得する
        // ピッチ数が１以上の場合には、10を足す
        // 20以上の場合は、20を引いてフォント自動調整を有効にする
        byte byVal = (byte)jopText.getTco1().sPosH;
        boolean blFontAjust = false;
        // Position code examples: sPosH 1 with grid 5 gives 11; sPosH 21 with no grid gives 1 with
        // auto-fit; sPosH 22 with grid 4 gives 32, then 12 with auto-fit. Only one 20 is removed,
        // so a total of 40 or more stays at 20 or above.
        if(jopText.getTco1().sNumGrid > 0) {
            byVal += 10;
        }
        if(byVal >= 20) {
            byVal -= 20;
            blFontAjust = true;
        }
        inpdata.setM_bTextPos(byVal);
        inpdata.setM_blFontAjust(blFontAjust);
        
        // The int cast and the division by 10 are integer arithmetic, so a pitch of 25 becomes 2,
        // not 2.5.
        inpdata.setM_dCharSpace((int)(jopText.getTco1().sCharPitch)/10);
        byVal = 0;
        // Either of the two low bits turns multi-line on: 0x02 gives 1, while 0x40 alone gives 0.
        if(((byte)jopText.getTco1().sMultiLine & 0x03) > 0) {
            byVal = 1;
        }
        inpdata.setM_bMultiLine((byte)(byVal));
        inpdata.setM_bMultiTextPos((byte)(jopText.getTco1().sPosV));
        // Line pitch is divided in double, so 25 becomes 2.5, unlike the character spacing above.
        inpdata.setM_dLinePitch((double)(jopText.getTco1().sLinePitch)/10);
        
        // 0x40とANDで見る禁則処理のチェック、TRUEだと禁則処理ON
        if((jopText.getTco1().sMultiLine & 0x40) > 0) {
            // Bit 0x40 enables kinsoku and, below, bit 0x80 enables word wrap; both are stored as
            // 0 or 1.
            byVal = 1;
        } else {
            byVal = 0;
        }
        inpdata.setM_bKinSoku((byte)(byVal));
        
        // 0x80とANDで見る英字の処理チェック、TRUEだとワード割り付けON
        if((jopText.getTco1().sMultiLine & 0x80) > 0) {
            byVal = 1;
        } else {
            byVal = 0;
        }
        inpdata.setM_bWordLap((byte)(byVal));
        
        // ￥n改行の使用ON/OFF
        inpdata.setM_bYenCRLF((byte)(jopText.getTco1().sUseCRLF));
        // 箇条書きON/OFF
        inpdata.setM_bBulletPoint((byte)(jopText.getTco1().sItemize));
        // 箇条書きデータの保持
        inpdata.setM_szBulletPointMark(new String(CMyUtil.toPrefixUTF8(jopText.getTco1().szItemHeader)));
        // サインチェンジのON/OFF
        inpdata.setM_bSignChange((byte)(jopText.getTco1().sUseMinus));
        
        // 表示の角度を向きに変更を行う
        int iDegree;
        // Orientation 1 maps to 270 degrees, 2 to 180, 3 to 90, and 0 or any other value to 0, so
        // the stored angle is one of four values.
        switch(jopText.getTco1().sOrientation) {
        case 1:
            iDegree = 270;
            break;
        case 2:
            iDegree = 180;
            break;
        case 3:
            iDegree = 90;
            break;
        case 0:
        default:
            iDegree = 0;
        }
        inpdata.setM_iAngle(iDegree);
        
        // 文字の幅の比率を取得する
        if(jopText.getFont().sWidthScale <= 0) {
            // 基本値として1のサイズで取得する
            inpdata.setM_dFontWidthScale(1d);
        } else {
            // サイズが設定されている場合、取得する
            inpdata.setM_dFontWidthScale((double)(jopText.getFont().sWidthScale)/100);
        }
        // フォントの色
        inpdata.setM_FontColor(jopText.getColor());
        // 取消線のチェックをする
        inpdata.setM_sStrikeOut(jopText.getFont().sStrikeOut);
        // 下線のチェックをする
        inpdata.setM_sUnderLine(jopText.getFont().sUnderline);
        // ピッチ数のチェックをする
        inpdata.setM_iPitchNum(jopText.getTco1().sNumGrid);
        return inpdata;
    }
    // CPPStdPrintSysJobOutParamTextの情報をピクセル単位でコピー
    private InputTextData chgInputTextDataOfPixcel(CPPStdPrintSysJobOutParamText jopText) {
        // Same as the point copy except that character spacing and line pitch are taken without
        // division; the corners and font height are still divided by 20.
        InputTextData inpdata = new InputTextData();
        // 文字列配列を取得する
        inpdata.setM_cWords(jopText.getStr());
        inpdata.setM_szFontName(new String(jopText.getFont().szFaceName));
        inpdata.setM_szEUDCFontFilePath(null);
        inpdata.setM_blFontStyleItalic(jopText.getFont().sItalic);
        inpdata.setM_blFontStyleBold(jopText.getFont().iWeight);
        // フォントの大きさ
        inpdata.setM_dFontSize((double)jopText.getFont().iHeight / 20);
        
        // Corners use the same division by 20 as in the point copy, so 2000 still becomes 100.0.
        inpdata.setM_dTextBoxLUPosX((double)jopText.getPosStartX() / 20);
        inpdata.setM_dTextBoxLUPosY((double)jopText.getPosStartY() / 20);
        inpdata.setM_dTextBoxRBPosX((double)jopText.getPosEndX() / 20);
        inpdata.setM_dTextBoxRBPosY((double)jopText.getPosEndY() / 20);
        
        // テキストの描画位置を取得する
        // ピッチ数が１以上の場合には、10を足す
        // 20以上の場合は、20を引いてフォント自動調整を有効にする
        byte byVal = (byte)jopText.getTco1().sPosH;
        boolean blFontAjust = false;
        if(jopText.getTco1().sNumGrid > 0) {
            byVal += 10;
        }
        if(byVal >= 20) {
            byVal -= 20;
            blFontAjust = true;
        }
        inpdata.setM_bTextPos(byVal);
        inpdata.setM_blFontAjust(blFontAjust);
        
        // Spacing is taken as is, so 25 stays 25.0 where the point copy gives 2.
        inpdata.setM_dCharSpace((double)(jopText.getTco1().sCharPitch));
        byVal = 0;
        if(((byte)jopText.getTco1().sMultiLine & 0x03) > 0) {
            byVal = 1;
        }
        inpdata.setM_bMultiLine((byte)(byVal));
        inpdata.setM_bMultiTextPos((byte)(jopText.getTco1().sPosV));
        // Line pitch is also undivided: 25 stays 25.0 where the point copy gives 2.5.
        inpdata.setM_dLinePitch((double)(jopText.getTco1().sLinePitch));
        
        // 0x40とANDで見る禁則処理のチェック、TRUEだと禁則処理ON
        if((jopText.getTco1().sMultiLine & 0x40) > 0) {
            byVal = 1;
        } else {
            byVal = 0;
        }
        inpdata.setM_bKinSoku((byte)(byVal));
        
        // 0x80とANDで見る英字の処理チェック、TRUEだとワード割り付けON
        if((jopText.getTco1().sMultiLine & 0x80) > 0) {
            byVal = 1;
        } else {
            byVal = 0;
        }
        inpdata.setM_bWordLap((byte)(byVal));
        
        // ￥n改行の使用ON/OFF
        inpdata.setM_bYenCRLF((byte)(jopText.getTco1().sUseCRLF));
        // 箇条書きON/OFF
        inpdata.setM_bBulletPoint((byte)(jopText.getTco1().sItemize));
        // 箇条書きデータの保持
        inpdata.setM_szBulletPointMark(new String(CMyUtil.toPrefixUTF8(jopText.getTco1().szItemHeader)));
        // サインチェンジのON/OFF
        inpdata.setM_bSignChange((byte)(jopText.getTco1().sUseMinus));
        
        // 表示の角度を向きに変更を行う
        int iDegree;
        // Same orientation mapping as the point copy.
        switch(jopText.getTco1().sOrientation) {
        case 1:
            iDegree = 270;
            break;
        case 2:
            iDegree = 180;
            break;
        case 3:
            iDegree = 90;
            break;
        case 0:
        default:
            iDegree = 0;
        }
        inpdata.setM_iAngle(iDegree);
        
        // 文字の幅の比率を取得する
        if(jopText.getFont().sWidthScale <= 0) {
            // 基本値として1のサイズで取得する
            inpdata.setM_dFontWidthScale((double)1);
        } else {
            // サイズが設定されている場合、取得する
            inpdata.setM_dFontWidthScale((double)(jopText.getFont().sWidthScale)/100);
        }
        // フォントの色
        inpdata.setM_FontColor(jopText.getColor());
        // 取消線のチェックをする
        inpdata.setM_sStrikeOut(jopText.getFont().sStrikeOut);
        // 下線のチェックをする
        inpdata.setM_sUnderLine(jopText.getFont().sUnderline);
        // ピッチ数のチェックをする
        inpdata.setM_iPitchNum(jopText.getTco1().sNumGrid);
        return inpdata;
    }
}
