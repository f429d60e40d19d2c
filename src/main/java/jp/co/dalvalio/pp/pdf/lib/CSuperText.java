/*
 * Supplies the default conversions that a text-drawing subclass applies to raw record values
 * before it builds PDF text: scaling of sizes, spacing and positions, clamping of flag codes to
 * the values it knows, and mapping of font numbers to font names, encodings, CMap names and
 * embedding flags. Most font lookups read the shared CFontData held in fontData, so setFontData
 * must run before them. The three getEncodeOfiText methods report an error and return null when
 * fontData is null. Vertical writing is detected from font numbers 101 and 102 or from a leading
 * '@' in the font name, and it decides between the Identity-V and Identity-H encodings.
 */
package jp.co.dalvalio.pp.pdf.lib;

import com.lowagie.text.Font;

import jp.co.dalvalio.pp.pdf.COperationCalculate;
import jp.co.dalvalio.pp.pdf.CPPSysMgr;
import jp.co.dalvalio.pp.pdf.font.CDefaultFontMgr;

/**
 * 文字を作成するクラスの基本クラスです.<br>
 */
public class CSuperText
    extends CCreateSuper
    implements IPDFLibUseTextData      // 変換クラスを使用するインターフェース
{
    /**
     * フォントが見つからない時に出力する文字(?)です.<br>
     */
    public static final char CHAROFNOTFOUNDINFONT = '?';

    /**
     * 符号変換時に使用する文字です.<br>
     */
    public static final char FUGOCHANGEWORD = '-';

    /**
     * フォント情報を格納します.<br>
     */
    private CFontData fontData = null;

    /*-----------------*/
    /*   コンストラクタ  */
    /*-----------------*/
    /**
     * コンストラクタです.<br>
     * 
     * @param iObjectID                     オブジェクトID
     * @param ppsysmgr           CPPSysMgr
     */
    public CSuperText(int iObjectID, CPPSysMgr ppsysmgr) {
        // スーパークラスの呼び出し
        super(iObjectID, ppsysmgr);

    }

    /*------------*/
    /*   数値制御  */
    /*------------*/

    /**
     * 線パターンモードを取得します.<br>
     * 
     * @return  線パターンモード
     */
    protected byte getModeLinePattan() {
        // Reads the line pattern from the shared print mode object, so every text object using the
        // same mode gets the same value unless a subclass overrides this.
        return getPrintProMode().getM_bMode_Line_Pattan();
    }

    /**
     * 線矢印パターンモードを取得します.<br>
     * 
     * @return  線矢印パターンモード
     */
    protected byte getModeArrowPattan() {
        return getPrintProMode().getM_bMode_Line_ArrowPattan();
    }

    /**
     * 線端形状モードを取得します.<br>
     * 
     * @return  線端形状モード
     */
    protected byte getModeLineCap() {
        return getPrintProMode().getM_bMode_Line_Cap();
    }

    /**
     * フォントサイズを変換します.<br>
     * デフォルトは/10の変換です.<br>
     * 
     * @param dFontSize           フォントサイズ
     * @return          変換処理後のフォントサイズ
     */
    protected double chgFontSizeDatV100(double dFontSize) {

        // Divides by ten, so a stored size of 105 becomes 10.5; the double parameter keeps the
        // fraction.
        return dFontSize / 10;
    }

    /**
     * 文字色(赤)を変換します.<br>
     * デフォルトはそのまま利用する変換です.<br>
     *
     * @param sTextColorR          文字色(赤)
     * @return          変換処理後の文字色(赤)
     */
    protected short chgTextColorRDatV100(short sTextColorR) {

        // Returned unchanged, as are green and blue below; a subclass overrides these to rescale
        // color values.
        return sTextColorR;
    }

    /**
     * 文字色(緑)を変換します.<br>
     * デフォルトはそのまま利用する変換です.<br>
     *
     * @param sTextColorG          文字色(緑)
     * @return          変換処理後の文字色(緑)
     */
    protected short chgTextColorGDatV100(short sTextColorG) {

        return sTextColorG;
    }

    /**
     * 文字色(青)を変換します.<br>
     * デフォルトはそのまま利用する変換です.<br>
     *
     * @param sTextColorB          文字色(青)
     * @return          変換処理後の文字色(青)
     */
    protected short chgTextColorBDatV100(short sTextColorB) {

        return sTextColorB;
    }

    /**
     * フォント番号を変換します.<br>
     * デフォルトはそのまま利用する変換です.<br>
     *
     * @param sFontNo           フォント番号
     * @return          変換処理後のフォント番号
     */
    protected short chgFontNoDatV100(short sFontNo) {

        // Returned unchanged; the result is the number that the font name, encoding, embedding and
        // CMap lookups below switch on.
        return sFontNo;
    }

    /**
     * フォント名を取得します.<br>
     * 
     * @param iFontNo          フォント番号
     * @return          変換処理後のフォント名
     */
    protected String getFontNameDatV100(int iFontNo) {

        // Starts as null, but every branch of the switch assigns a name, so the method never
        // returns null.
        String szReturn = null;

        // Maps each known font number straight to a CFontData name constant without checking
        // whether a font file is configured; unknown numbers, including -99, fall to default and
        // get the same name as 17.
        switch(iFontNo) {
        case 17:
            szReturn = CFontData.FONTNAME__MSGOTHIC;
            break;

        case 18:
            szReturn = CFontData.FONTNAME_MSMINCHO;
            break;

        case 4:
            szReturn = CFontData.FONTNAME_COURIERNEW;
            break;

        case 101:
            szReturn = CFontData.FONTNAME_VMSGOTHIC;
            break;

        case 102:
            szReturn = CFontData.FONTNAME_VMSMINCHO;
            break;

        case 10:
            szReturn = CFontData.FONTNAME_TIMEWNEWROMAN;
            break;

        case 8:
            szReturn = CFontData.FONTNAME_SYMBOL;
            break;

        case 1:
            szReturn = CFontData.FONTNAME_ARIAL;
            break;

        case 19:
            szReturn = CFontData.FONTNAME_MSPGOTHIC;
            break;

        case 20:
            szReturn = CFontData.FONTNAME_MSPMINCHO;
            break;

        case 200:
            szReturn = CFontData.FONTNAME_JBCCOCRB;
            break;

        case 31:
            szReturn = CFontData.FONTNAME_GAIJI1;
            break;

        default:
            szReturn = CFontData.FONTNAME__MSGOTHIC;
            break;
        }

        return szReturn;
    }

    /**
     * フォント名を取得します.<br>
     * 
     * @param iFontNo          フォント番号
     * @param szFontName        フォント名 (番号指定が難しい場合)
     * @return          変換処理後のフォント名
     */
    protected String getFontNameDatV101(int iFontNo, String szFontName) {

        // Unlike the V100 lookup, a known number yields its constant only when the properties hold
        // a font path for that font; otherwise the caller's szFontName comes back as given. For
        // example 18 with no Mincho path returns szFontName, which is null if the caller passed
        // null.
        switch(iFontNo) {
        case 17:
            if(fontData.isFontPathOfMSGothicExistInProperties()) {
                return CFontData.FONTNAME__MSGOTHIC;
            } else {
                return szFontName;
            }

        case 18:
            if(fontData.isFontPathOfMSMinchoExistInProperties()) {
                return CFontData.FONTNAME_MSMINCHO;
            } else {
                return szFontName;
            }

        case 4:
            if(fontData.isFontPathOfCourierNewExistInProperties()) {
                return CFontData.FONTNAME_COURIERNEW;
            } else {
                return szFontName;
            }

        case 101:
            if(fontData.isFontPathOfVMSGothicExistInProperties()) {
                return CFontData.FONTNAME_VMSGOTHIC;
            } else {
                return szFontName;
            }

        case 102:
            if(fontData.isFontPathOfVMSMinchoExistInProperties()) {
                return CFontData.FONTNAME_VMSMINCHO;
            } else {
                return szFontName;
            }

        case 10:
            if(fontData.isFontPathOfTimesNewRomanExistInProperties()) {
                return CFontData.FONTNAME_TIMEWNEWROMAN;
            } else {
                return szFontName;
            }

        case 8:
            if(fontData.isFontPathOfSymbolExistInProperties()) {
                return CFontData.FONTNAME_SYMBOL;
            } else {
                return szFontName;
            }

        case 1:
            if(fontData.isFontPathOfArialExistInProperties()) {
                return CFontData.FONTNAME_ARIAL;
            } else {
                return szFontName;
            }

        case 19:
            if(fontData.isFontPathOfMSPGothicExistInProperties()) {
                return CFontData.FONTNAME_MSPGOTHIC;
            } else {
                return szFontName;
            }

        case 20:
            if(fontData.isFontPathOfMSPMinchoExistInProperties()) {
                return CFontData.FONTNAME_MSPMINCHO;
            } else {
                return szFontName;
            }

        case 200:
            if(fontData.isFontPathOfJBCCOCRBExistInProperties()) {
                return CFontData.FONTNAME_JBCCOCRB;
            } else {
                return szFontName;
            }

        case 31:
            if(fontData.isFontPathOfGaiji1ExistInProperties()) {
                return CFontData.FONTNAME_GAIJI1;
            } else {
                return szFontName;
            }

        // フォント名で指定する場合
        case -99:
            // -99 skips the table and the properties check, so the caller's name is used as is.
            return szFontName;

        default:
            // Unknown numbers prefer the MS Gothic constant when its path is configured and
            // otherwise fall back to the literal full-width face name, so this branch never
            // returns null.
            if(fontData.isFontPathOfMSGothicExistInProperties()) {
                return CFontData.FONTNAME__MSGOTHIC;
            } else {
                return "ＭＳ ゴシック";
            }
        }
    }

    /**
     * エンコードを取得します.<br>
     * 
     * @param iFontNo          フォント番号
     * @return          取得処理後のエンコード
     */
    protected String getEncodeOfiText(int iFontNo) {
        // フォント情報がない場合は終了
        if(fontData == null) {
            // Reports code 11020 with the class and method name, then returns null so the caller
            // can see that no font configuration was set.
            setErrContents(11020, new String[] { getClass().getName(), "getEncodeOfiText" });

            return null;
        }

        // Each known number returns the encoding that fontData holds for that font; the numbers
        // are the same ones getFontNameDatV100 maps.
        switch(iFontNo) {
        case 17:
            return fontData.getM_szEncode_MSGothic();

        case 18:
            return fontData.getM_szEncode_MSMincho();

        case 4:
            return fontData.getM_szEncode_CourierNew();

        case 101:
            return fontData.getM_szEncode_VMSGothic();

        case 102:
            return fontData.getM_szEncode_VMSMincho();

        case 10:
            return fontData.getM_szEncode_TimesNewRoman();

        case 8:
            return fontData.getM_szEncode_Symbol();

        case 1:
            return fontData.getM_szEncode_Arial();

        case 19:
            return fontData.getM_szEncode_MSPGothic();

        case 20:
            return fontData.getM_szEncode_MSPMincho();

        case 200:
            return fontData.getM_szEncode_JBCCOCRB();

        case 31:
            return fontData.getM_szEncode_Gaiji1();

        default:
            // エンコードの選択肢にない場合
            logout(Integer.toString(11025),
                    (byte) 2,
                    new String[] { this.getClass().getName(), "getEncodeOfiText" });

            // Unknown numbers, including -99, are logged with code 11025 at level 2 and yield
            // null; getEncodeOfiText2 and getEncodeOfiText3 handle -99 before delegating here.
            return null;
        }
    }

    /**
     * エンコードを取得します.<br>
     * 縦横を考慮します.<br>
     * 
     * @param  iFontNo          フォント番号
     * @param blVirticalFlg     縦書きフラグ
     * @return          取得処理後のエンコード
     */
    protected String getEncodeOfiText2(int iFontNo, boolean blVirticalFlg) {
        // フォント情報がない場合は終了
        if(fontData == null) {
            setErrContents(11020, new String[] { getClass().getName(), "getEncodeOfiText2" });

            return null;
        }

        switch(iFontNo) {
        case -99:
            // For -99 only the vertical flag decides: (-99, true) gives Identity-V and (-99,
            // false) gives Identity-H.
            if(blVirticalFlg) {
                return "Identity-V";
            } else {
                return "Identity-H";
            }

        default:
            // Every other number ignores the vertical flag and takes the per-font encoding from
            // getEncodeOfiText.
            return getEncodeOfiText(iFontNo);
        }
    }

    /**
     * エンコードを取得します.<br>
     * 縦横を考慮します.<br>
     * 
     * @param ilfCharSet        文字セット
     * @param iFontNo          フォント番号
     * @param blVirticalFlg     縦書きフラグ
     * @param blEmbFlg          埋め込みフラグ.
     * @return          取得処理後のエンコード
     */
    protected String getEncodeOfiText3(int ilfCharSet, int iFontNo, boolean blVirticalFlg, boolean blEmbFlg) {
        // フォント情報がない場合は終了
        if(fontData == null) {
            setErrContents(11020, new String[] { getClass().getName(), "getEncodeOfiText3" });

            return null;
        }

        switch(iFontNo) {
        case -99:
            // For -99, charsets 0 and 2 honour the vertical flag only when the font is embedded;
            // unembedded they always get Identity-H. Other charsets choose by the vertical flag
            // alone, so (0, -99, true, false) gives Identity-H while (128, -99, true, false) gives
            // Identity-V.
            switch(ilfCharSet) {
            case 0:
                if(blEmbFlg) {
                    if(blVirticalFlg) {
                        return "Identity-V";
                    } else {
                        return "Identity-H";
                    }
                } else {
                    return "Identity-H";
                }

            case 2:
                if(blEmbFlg) {
                    if(blVirticalFlg) {
                        return "Identity-V";
                    } else {
                        return "Identity-H";
                    }
                } else {
                    return "Identity-H";
                }

            default:
                if(blVirticalFlg) {
                    return "Identity-V";
                } else {
                    return "Identity-H";
                }

            }

        default:
            // Numbers other than -99 ignore the charset, vertical and embed arguments.
            return getEncodeOfiText(iFontNo);
        }
    }

    /**
     * デフォルト値のフォント名とエンコードを取得します.<br>
     * 
     * @param iFontNo          フォント番号
     * @param szFontName        フォント名
     * @param szFontEncode        フォントエンコード
     * @return          取得処理後の可否
     */
    protected boolean getDefaultFontNameAndEncode(int iFontNo, String szFontName, String szFontEncode) {
        // 引数がない場合は終了
        if((szFontName == null) || (szFontEncode == null)) {
            // If either string argument is null the method returns false before looking at the
            // font number.
            return false;
        }

        // Groups font numbers onto four default font paths from CDefaultFontMgr, all with
        // Identity-H. Number 32 is accepted here although the name and encoding lookups above have
        // no case for it; any other number, including -99, returns false.
        switch(iFontNo) {
        case 1:
        case 19:
            szFontName = CDefaultFontMgr.getFontPath_IPAPGothic();
            szFontEncode = "Identity-H";
            return true;

        case 17:
        case 8:
        case 32:
        case 200:
        case 101:
        case 31:
            szFontName = CDefaultFontMgr.getFontPath_IPAGothic();
            szFontEncode = "Identity-H";
            return true;

        case 20:
        case 10:
            szFontName = CDefaultFontMgr.getFontPath_IPAPMincho();
            szFontEncode = "Identity-H";
            return true;

        case 18:
        case 4:
        case 102:
            szFontName = CDefaultFontMgr.getFontPath_IPAMincho();
            szFontEncode = "Identity-H";
            return true;

        }
        return false;
    }

    /**
     * デフォルト値のフォント名とエンコードを取得します.<br>
     * 横書き/縦書きを選択してフォントデータを取得できます.<br>
     * 
     * @param iFontNo          フォント番号
     * @param szFontdata        フォント名とエンコード
     * @return          取得処理後の可否
     */
    protected boolean getDefaultFontNameAndEncode2(int iFontNo, String[] szFontdata) {
        // The array is read and written in place: index 0 holds the incoming font name and
        // receives the default font path, and index 1 receives the encoding, so it needs at least
        // two elements. Unlike getDefaultFontNameAndEncode, -99 is handled here and goes with 101
        // to the Gothic path.
        switch(iFontNo) {
        case 1:
        case 19:
            // The vertical check must run before index 0 is overwritten, because it inspects the
            // original name for a leading '@'; after the assignment it would see the font path
            // instead.
            if(checkVerticalFont(iFontNo, szFontdata[0])) {
                szFontdata[1] = "Identity-V";
            } else {
                szFontdata[1] = "Identity-H";
            }
            szFontdata[0] = CDefaultFontMgr.getFontPath_IPAPGothic();
            return true;

        case 17:
        case 8:
        case 32:
        case 200:
        case 31:
            if(checkVerticalFont(iFontNo, szFontdata[0])) {
                szFontdata[1] = "Identity-V";
            } else {
                szFontdata[1] = "Identity-H";
            }
            szFontdata[0] = CDefaultFontMgr.getFontPath_IPAGothic();
            return true;

        case -99:
        case 101:
            if(checkVerticalFont(iFontNo, szFontdata[0])) {
                szFontdata[1] = "Identity-V";
            } else {
                szFontdata[1] = "Identity-H";
            }
            szFontdata[0] = CDefaultFontMgr.getFontPath_IPAGothic();
            return true;

        case 18:
        case 4:
        case 102:
            if(checkVerticalFont(iFontNo, szFontdata[0])) {
                szFontdata[1] = "Identity-V";
            } else {
                szFontdata[1] = "Identity-H";
            }
            szFontdata[0] = CDefaultFontMgr.getFontPath_IPAMincho();
            return true;

        case 20:
        case 10:
            if(checkVerticalFont(iFontNo, szFontdata[0])) {
                szFontdata[1] = "Identity-V";
            } else {
                szFontdata[1] = "Identity-H";
            }
            szFontdata[0] = CDefaultFontMgr.getFontPath_IPAPMincho();
            return true;
        }

        // 対応するフォントがない場合は終了
        szFontdata = null;
        // For an unmatched number both array elements keep the values the caller passed in.
        return false;
    }

    /**
     * 縦書フォントかチェックします.<br>
     *
     * @param iFontNo          フォント番号
     * @return          フォント番号から縦書フォントかの可否
     */
    protected boolean checkVerticalFont(int iFontNo) {

        // By number alone, only 101 and 102 count as vertical fonts.
        switch(iFontNo) {
            case 101:
            case 102:
                return true;

            default:
                return false;
        }
    }

    /**
     * 縦書フォントかチェックします.<br>
     *
     * @param iFontNo          フォント番号
     * @param szFontName        フォント名
     * @return          フォント名から縦書フォントかの可否
     */
    protected boolean checkVerticalFont(int iFontNo, String szFontName) {

        boolean blVirticalFlg = false;

        // The number is checked first; the name is examined only when the number says horizontal,
        // so 101 or 102 is vertical whatever the name.
        blVirticalFlg = checkVerticalFont(iFontNo);

        // 縦書フォントでない場合
        if(!blVirticalFlg) {
            // A null or empty name counts as horizontal; the empty check also keeps charAt(0)
            // below from failing.
            if(szFontName == null) {
                return false;
            }
            if(szFontName.equals("")) {
                return false;
            }

            char cHeadWord = szFontName.charAt(0);

            // Both the ASCII '@' and the full-width '＠' mark a vertical face, so "@Mincho" with
            // number 18 returns true.
            if((cHeadWord == '@') || (cHeadWord == '＠')) {
                return true;
            }

        }

        return blVirticalFlg;
    }

    /**
     * 縦書フォント名から先頭の "@" を取り除きます.<br>
     *
     * @param szFontName    先頭に "@" または"＠" が入っているフォントを受け取る
     * @return          "@" "＠"を取ったフォント名
     */
    public String notVirticalFontName(String szFontName) {
        // Null and empty names are returned as given, with no error.
        if(szFontName == null) {
            return szFontName;
        }
        if(szFontName.equals("")) {
            return szFontName;
        }

        char cHeadWord = szFontName.charAt(0);

        if((cHeadWord == '@') || (cHeadWord == '＠')) {
            // Removes only the first character, so "@@Name" becomes "@Name"; a name without a
            // leading mark comes back unchanged.
            return szFontName.substring(1, szFontName.length());
        }

        return szFontName;
    }


    /**
     * フォントスタイルを変換します.<br>
     * デフォルトは定数のそのままの変換です.<br>
     * 
     * @param bUnderLine          フォントスタイル
     * @return          変換処理後のフォントスタイル
     */
    protected byte chgFontStyleDatV100(byte bUnderLine) {

        // Codes 0 through 3 pass through; anything else, including negative bytes, becomes 0.
        switch(bUnderLine) {

        case 0:
            return 0;

        case 1:
            return 1;

        case 2:
            return 2;

        case 3:
            return 3;

        default:
            return 0;
        }
    }

    /**
     * 下線有無を変換します.<br>
     * デフォルトは定数そのままの変換です.<br>
     * 未対応の値は下線OFFにします<br>
     * 
     * @param bFontStyle          下線有無
     * @return          変換処理後の下線有無
     */
    protected byte chgUnderLineDatV100(byte bFontStyle) {

        // Only 1 keeps the underline on; every other value, including out-of-range bytes, becomes
        // 0.
        switch(bFontStyle) {

        case 0:
            return 0;

        case 1:
            return 1;

        default:
            return 0;
        }
    }

    /**
     * 取消線有無を変換します.<br>
     * デフォルトは定数そのままの変換です.<br>
     * 未対応の値は取消線OFFにします<br>
     * 
     * @param bStrikeOut             取消線有無
     * @return          変換処理後の取消線有無
     */
    protected byte chgStrikeOutDatV100(byte bStrikeOut) {
        // Same rule as the underline converter: 1 stays on and everything else is off.
        switch(bStrikeOut) {

        case 0:
            return 0;

        case 1:
            return 1;

        default:
            return 0;
        }
    }

    /**
     * 文字幅倍率を変換します.<br>
     * デフォルトは/100の変換です.<br>
     * 
     * @param iCharWidth            文字幅倍率
     * @return          変換処理後の文字幅倍率
     */
    protected double chgCharWidthDatV100(int iCharWidth) {

        // Dividing by 100.0 rather than 100 avoids integer division, so 150 becomes 1.5 instead of
        // 1.
        double dChgCharWidth = iCharWidth / 100.0;

        return dChgCharWidth;
    }

    /**
     * アセント量を変換します.<br>
     * デフォルトはTwipsToPoint(ツイップをポイントへの変換)の変換です.<br>
     *
     * @param dAscent                アセント量
     * @return          変換処理後のアセント量
     */
    protected double chgAscentDatV100(double dAscent) {

        // Ascent uses the same twips-to-point conversion as the box width and height converters
        // below.
        return COperationCalculate.TwipsToPoint(dAscent);
    }

    /**
     * 文字ボックス幅を変換します.<br>
     * デフォルトはTwipsToPointの変換です.<br>
     * 
     * @param dBoxWidth            文字ボックス幅
     * @return          変換処理後の文字ボックス幅
     */
    protected double chgBoxWidthDatV100(double dBoxWidth) {

        return COperationCalculate.TwipsToPoint(dBoxWidth);
    }

    /**
     * 文字ボックス高さを変換します.<br>
     * デフォルトはTwipsToPointの変換です.<br>
     * 
     * @param dBoxHight            文字ボックス高さ
     * @return          変換処理後の文字ボックス高さ
     */
    protected double chgBoxHightDatV100(double dBoxHight) {

        return COperationCalculate.TwipsToPoint(dBoxHight);
    }

    /**
     * 文字整列を変換します.<br>
     * 未対応の値は0にします.<br>
     * 
     * @param bCharAlignment            文字整列
     * @return          変換処理後の文字整列
     */
    protected byte chgCharAlignmentDatV100(byte bCharAlignment) {
        // Accepted codes are 0 to 4 and 10 to 12; values in the gap such as 5 or 9 become 0 like
        // any other unknown code.
        switch(bCharAlignment) {

        case 0:
            return 0;

        case 1:
            return 1;

        case 2:
            return 2;

        case 3:
            return 3;

        case 4:
            return 4;

        case 10:
            return 10;

        case 11:
            return 11;

        case 12:
            return 12;

            //未対応時
        default:
            return 0;
        }
    }

    /**
     * 固定ピッチを変換します.<br>
     * 
     * @param iKoteiPitch           固定ピッチ
     * @return          変換処理後の固定ピッチ
     */
    protected int chgKoteiPitchDatV100(int iKoteiPitch) {

        return iKoteiPitch;
    }

    /**
     * 文字間隔を変換します.<br>
     * デフォルトは/10の変換です.<br>
     * 
     * @param iCharSpace            文字間隔
     * @return          変換処理後の文字間隔
     */
    protected double chgCharSpaceDatV100(int iCharSpace) {

        // Dividing by 10.0 keeps the fraction, so an integer 25 becomes 2.5 rather than 2.
        double dChgCharSpace = iCharSpace / 10.0;

        return dChgCharSpace;
    }

    /**
     * 複数行指定を変換します.<br>
     * 未対応の値は0(しない)として変換します.<br>
     * 
     * @param bMultiLine            複数行指定
     * @return          変換処理後の複数行指定
     */
    protected byte chgMultiLineDatV100(byte bMultiLine) {

        // Only 1 turns multi-line layout on; every other value becomes 0.
        switch(bMultiLine) {
        // しない
        case 0:
            return 0;

            // する
        case 1:
            return 1;

        // 未定数などの場合
        default:
            return 0;
        }
    }

    /**
     * 複数行整列を変換します.<br>
     * 
     * @param bMultiLineAlignment           複数行整列
     * @return          変換処理後の複数行整列
     */
    protected byte chgMultiLineAlignmentDatV100(byte bMultiLineAlignment) {

        // Accepts 0 to 4 only; unlike character alignment there are no codes 10 to 12 here, so 10
        // becomes 0.
        switch(bMultiLineAlignment) {
        case 0:
            return 0;

        case 1:
            return 1;

        case 2:
            return 2;

        case 3:
            return 3;

        case 4:
            return 4;

        default:
            return 0;
        }
    }

    /**
     * 行間値を変換します.<br>
     * デフォルトは/10の変換です.<br>
     * 
     * @param dLineSpace            行間値
     * @return          変換処理後の行間値
     */
    protected double chgLineSpaceDatV100(double dLineSpace) {

        // Same scaling as the font size, so 120 becomes 12.0.
        return dLineSpace / 10;
    }

    /**
     * 禁則指定を変換します.<br>
     * デフォルトは定数そのままの変換です.<br>
     * 
     * @param bKin           禁則指定
     * @return          変換処理後の禁則指定
     */
    protected byte chgKinDatV100(byte bKin) {

        // Only 1 keeps the setting on; the word wrap, N-space and flag converters below apply the
        // same rule.
        switch(bKin) {
        case 0:
            return 0;

        case 1:
            return 1;

        default:
            return 0;
        }
    }

    /**
     * 単語折り返しを変換します.<br>
     * デフォルトは定数そのままの変換です.<br>
     * 
     * @param bKin           単語折り返し
     * @return          変換処理後の単語折り返し
     */
    protected byte chgWordLapV100(byte bKin) {

        switch(bKin) {
            case 0:
                return 0;

            case 1:
                return 1;

            default:
                return 0;
        }
    }

    /**
     * Ｎスペースを変換します.<br>
     * デフォルトは定数そのままの変換です.<br>
     * 
     * @param bEnN           Ｎスペース
     * @return          変換処理後のＮスペース
     */
    protected byte chgEnNV100(byte bEnN) {

        switch(bEnN) {
        case 0:
            return 0;

        case 1:
            return 1;

        default:
            return 0;
        }
    }

    /**
     * 可否を変換します.<br>
     * デフォルトは定数そのままの変換です.<br>
     *
     * @param bEnN           可否
     * @return          変換処理後の可否
     */
    protected byte chgKajoV100(byte bEnN) {

        switch(bEnN) {
            case 0:
                return 0;

            case 1:
                return 1;

            default:
                return 0;
        }
    }

    /**
     * 符号変換モードを変換します.<br>
     *
     * @param bFugoChange           符号変換モード
     * @return          変換処理後の符号変換モード
     */
    protected byte chgFugoChangeV100(byte bFugoChange) {

        // Modes 0 to 4 pass through and any other mode becomes 0, which chgFugoMojiV100 maps to
        // FUGOCHANGEWORD_NONE.
        switch(bFugoChange) {
            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 4;

            default:
                return 0;
        }
    }

    /**
     * 符号変換モードに対応する符号文字を取得します.<br>
     *
     * @param bFugoChange           符号変換モード
     * @return          符号文字
     */
    protected String chgFugoMojiV100(byte bFugoChange) {

        // Modes 1 to 4 each select a different single character written as a Unicode escape; 0 and
        // unknown modes return FUGOCHANGEWORD_NONE, which matches the clamp in chgFugoChangeV100.
        switch(bFugoChange) {
            case 0:
                return FUGOCHANGEWORD_NONE;

            case 1:
                return "\u25b3";

            case 2:
                return "\u25b2";

            case 3:
                return "\u25bd";

            case 4:
                return "\u25bc";

            default:
                return FUGOCHANGEWORD_NONE;
        }
    }

    /**
     * 角度を変換します.<br>
     * 
     * @param iAngle           角度
     * @return          変換処理後の角度
     */
    protected int chgAngleDatV100(int iAngle) {

        // Returned unchanged; a subclass overrides this to rescale the angle.
        return iAngle;
    }

    /**
     * 文字位置Ｘを変換します.<br>
     * 
     * @param dPosX           文字位置Ｘ
     * @return          変換処理後の文字位置Ｘ
     */
    protected double chgPosXDatV100(double dPosX) {

        // X is converted with no offset, because the horizontal origin stays on the left of the
        // page.
        return COperationCalculate.TwipsToPoint(dPosX);
    }

    /**
     * 文字位置Ｙを変換します.<br>
     * 
     * @param dPosY           文字位置Ｙ
     * @param dPageSizeY            ページサイズＹ
     * @return          変換処理後の文字位置Ｙ
     */
    protected double chgPosYDatV100(double dPosY, double dPageSizeY) {

        // Y is flipped against the page height before conversion, because PDF user space grows
        // upward from the bottom of the page; with a page height of 16000 and a position of 1000,
        // the value 15000 is converted.
        return COperationCalculate.TwipsToPoint(dPageSizeY - dPosY);
    }

    /**
     * Returns the shared font configuration, or null if setFontData has not been called.
     */
    public CFontData getFontData() {
        return fontData;
    }

    /**
     * Must receive a non-null value before getFontNameDatV101, getFontEmbedded, getCmapName and
     * getTextEncodeName run, since they read fontData with no null check.
     */
    public void setFontData(CFontData fontData) {
        this.fontData = fontData;
    }

    /**
     * フォントセットからＣＭＡＰ名に変換します.<br>
     * CJK縦書きも考慮します.<br>
     * UniGB UniCNS UniJIS UniKS<br>
     *
     * @param ilfCharSet              フォントセット
     * @param szFontName              フォント名
     * @param blVertical              縦書き可否(縦書の時はtrueを設定してください)
     * @return            CMAP名
     */
    public String chglfCharsetToCmapName(int ilfCharSet, String szFontName, boolean blVertical) {
        // Four charsets map to Unicode CMaps, each with an H or V suffix chosen by blVertical. Any
        // other charset returns the horizontal JIS CMap even when blVertical is true, so (0, name,
        // true) yields UniJIS-UTF16-H.
        switch(ilfCharSet) {
            case 128:
                if(!blVertical) {
                    return "UniJIS-UTF16-H";
                } else {
                    return "UniJIS-UTF16-V";
                }

            case 129:
                if(!blVertical) {
                    return "UniKS-UTF16-H";
                } else {
                    return "UniKS-UTF16-V";
                }

            case 134:
                if(!blVertical) {
                    return "UniGB-UTF16-H";
                } else {
                    return "UniGB-UTF16-V";
                }

            case 136:
                if(!blVertical) {
                    return "UniCNS-UTF16-H";
                } else {
                    return "UniCNS-UTF16-V";
                }

            default:
                return "UniJIS-UTF16-H";
        }
    }

    /**
     * フォント埋め込み状態を取得します.<br>
     *
     * @param iFontNo      フォントNo
     * @return           フォント埋め込み可否
     */
    public boolean getFontEmbedded(int iFontNo) {

        // Each known font number reads its own embed flag from fontData; every other number,
        // including -99, follows the all-fonts embed flag.
        switch(iFontNo) {
        case 17:
            return fontData.getM_blEmb_MSGothic();

        case 18:
            return fontData.getM_blEmb_MSMincho();

        case 4:
            return fontData.getM_blEmb_CourierNew();

        case 101:
            return fontData.getM_blEmb_VMSGothic();

        case 102:
            return fontData.getM_blEmb_VMSMincho();

        case 10:
            return fontData.getM_blEmb_TimesNewRoman();

        case 8:
            return fontData.getM_blEmb_Symbol();

        case 1:
            return fontData.getM_blEmb_Arial();

        case 19:
            return fontData.getM_blEmb_MSPGothic();

        case 20:
            return fontData.getM_blEmb_MSPMincho();

        case 200:
            return fontData.getM_blEmb_JBCCOCRB();

        case 31:
            return fontData.getM_blEmb_Gaiji1();

        default:
            // デフォルトは全フォント埋め込み設定に従う
            return fontData.getM_blAllFontEmb();
        }
    }

    /**
     * ＣＭＡＰを取得します.<br>
     *
     * @param iFontNo      フォントNo
     * @param szFontName    フォント名
     * @return           ＣＭＡＰ名
     */
    public String getCmapName(int iFontNo, String szFontName) {

        // Known numbers look up the CMap by their fixed font-name constant, so the caller's name
        // matters only for other numbers such as -99.
        switch(iFontNo) {
        case 17:
            return fontData.getCmapName(CFontData.FONTNAME__MSGOTHIC);

        case 18:
            return fontData.getCmapName(CFontData.FONTNAME_MSMINCHO);

        case 4:
            return fontData.getCmapName(CFontData.FONTNAME_COURIERNEW);

        case 101:
            return fontData.getCmapName(CFontData.FONTNAME_VMSGOTHIC);

        case 102:
            return fontData.getCmapName(CFontData.FONTNAME_VMSMINCHO);

        case 10:
            return fontData.getCmapName(CFontData.FONTNAME_TIMEWNEWROMAN);

        case 8:
            return fontData.getCmapName(CFontData.FONTNAME_SYMBOL);

        case 1:
            return fontData.getCmapName(CFontData.FONTNAME_ARIAL);

        case 19:
            return fontData.getCmapName(CFontData.FONTNAME_MSPGOTHIC);

        case 20:
            return fontData.getCmapName(CFontData.FONTNAME_MSPMINCHO);

        case 200:
            return fontData.getCmapName(CFontData.FONTNAME_JBCCOCRB);

        case 31:
            return fontData.getCmapName(CFontData.FONTNAME_GAIJI1);

        default:
            return fontData.getCmapName(szFontName);
        }
    }

    /**
     * エンコードを取得します.<br>
     *
     * @param iFontNo      フォントNo
     * @param szFontName    フォント名
     * @return           フォントエンコード
     */
    public String getTextEncodeName(int iFontNo, String szFontName) {
        // Uses the same number-to-constant table as getCmapName, but asks fontData for the text
        // encoding.
        switch(iFontNo) {
        case 17:
            return fontData.getTextEncode(CFontData.FONTNAME__MSGOTHIC);

        case 18:
            return fontData.getTextEncode(CFontData.FONTNAME_MSMINCHO);

        case 4:
            return fontData.getTextEncode(CFontData.FONTNAME_COURIERNEW);

        case 101:
            return fontData.getTextEncode(CFontData.FONTNAME_VMSGOTHIC);

        case 102:
            return fontData.getTextEncode(CFontData.FONTNAME_VMSMINCHO);

        case 10:
            return fontData.getTextEncode(CFontData.FONTNAME_TIMEWNEWROMAN);

        case 8:
            return fontData.getTextEncode(CFontData.FONTNAME_SYMBOL);

        case 1:
            return fontData.getTextEncode(CFontData.FONTNAME_ARIAL);

        case 19:
            return fontData.getTextEncode(CFontData.FONTNAME_MSPGOTHIC);

        case 20:
            return fontData.getTextEncode(CFontData.FONTNAME_MSPMINCHO);

        case 200:
            return fontData.getTextEncode(CFontData.FONTNAME_JBCCOCRB);

        case 31:
            return fontData.getTextEncode(CFontData.FONTNAME_GAIJI1);

        default:
            return fontData.getTextEncode(szFontName);
        }
    }

    /**
     * 対象の一文字がフォントに登録されているか否かを確認します.<br>
     *
     * @param font      対象のフォント.<br>
     * @param cWord     判断させる一文字.<br>
     * @return  フォント登録有無<br>
     */
    public boolean isRegedWordToFont(Font font, char cWord) {
        // A null font counts as not containing the character, so the caller shows
        // chgNotFoundInFontWord in its place.
        if(font == null) {
            return false;
        }

        // ベースフォントで文字の存在を調べます
        return font.getBaseFont().charExists(cWord);
    }

    /**
     * フォントに登録がない場合に表示する一文字を取得します.<br>
     *
     * @return  該当の一文字 <br>
     */
    public char chgNotFoundInFontWord() {
        // Always returns the '?' constant; a subclass overrides this to show a different
        // replacement character.
        return CHAROFNOTFOUNDINFONT;
    }

}
