/*
 * Turns a double held for a numeric form item into the characters to print. The value is first
 * written out as an exact decimal and cut where a run of zeros or nines shows binary
 * floating-point error. It is then rounded to the item's fraction digits and rounding mode, and
 * split by init into integer, dot and fraction parts. Next it is padded, comma-grouped, given a
 * minus sign, head mark and leading zeros as the item's number options ask. getDisplayStringEx
 * drives this and overwrites the part fields and fPlus on each call, so getValueString reflects
 * the last init or display call; the remaining accessors copy font, color and layout settings from
 * the same form item.
 */
package jp.co.dalvalio.pp.print;

import java.awt.Color;
import java.math.BigDecimal;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.CPPPropertiesEnv;
import jp.co.dalvalio.pp.def.CPPDDV3FormDataFont;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjCharData;
import jp.co.dalvalio.pp.def.CPPDDV3FormObjDraw;

public class CPPStdPrintSysJob2ObjNumber extends CPPStdPrintSysJob2Obj {

    private static double[][] ROUND_TABLE = {
        // 1桁, 2桁, 3桁, 4桁
        {
            0.50005d, 0.050005d, 0.0050005d, 0.00050005d
        },
        {
            0.00005d, 0.00005d, 0.00005d, 0.00005d
        },
        {
            0.90005d, 0.090005d, 0.0090005d, 0.00090005d
        } };

    /**
     * Length of a run of '0' or '9' fraction digits that getNumberString treats as floating-point
     * noise and cuts off at the run's start.
     */
    public static int DIGITS_YURAGI = 8;

    /**
     * Raw value to print; bring-up in getDisplayStringEx may replace it through setData, which
     * getRawData then returns.
     */
    Double m_dblData;

    CPPDDV3FormObjCharData m_focd;

    CPPDDV3FormDataFont m_fdFont;

    int m_iDataEssence;

    /**
     * A NaN value is only reported on standard output and is still stored; a null argument throws
     * NullPointerException at doubleValue.
     */
    public void setData(Double dblData) {
        m_dblData = dblData;
        // 浮動小数点の演算はNaNになる可能性がある
        if (Double.isNaN(m_dblData.doubleValue())) {
            System.out.println("入力されたデータはNaNです");
        }
    }

    @Override
    CPPDDV3FormObjDraw getFormObjDraw() {
        return m_focd;
    }

    /**
     * 数値をストリングに変換する。小数点以下に同じ数字(0or9)がDIGITS_YURAGI桁以上連続した場合は、連続の始まる位置で丸める。
     * @param dSrc Double 変換する数字(NaN,無限大のときはnullを返す)
     * @return char[] 丸められた数字（char配列、丸めがない場合はdSrcのストリング版）
     */
    public static char[] getNumberString(double dSrc) {
        String szRet = null;
        try {
            // new BigDecimal(double) gives the exact binary expansion, e.g. 0.1 becomes
            // 0.1000000000000000055511151231257827021181583404541015625, and it throws
            // NumberFormatException for NaN or infinity, which makes this method return null.
            BigDecimal bd = new BigDecimal(dSrc);
            int iCount;
            iCount = 0;
            int iStartIndex = -1;
            char chCode = 0x0;
            String szAdjust = bd.toString();
            // 小数点以下の部分を調べる
            String[] sza = CMyUtil.split(szAdjust, '.');
            if (sza != null && sza.length > 1) {
                // Tracks the current run of '0' or '9' in the fraction: iStartIndex is where it
                // began and iCount its length. The loop stops as soon as a run reaches 8, so the
                // first long run wins; for 0.1 the zeros start at index 1 and the loop breaks at
                // index 8.
                for (int i = 0; i < sza[1].length(); i++) {
                    char ch = sza[1].charAt(i);
                    if (ch == '0') {
                        if (chCode == '0') {
                            iCount++;
                            if (iCount >= 8) {
                                break;
                            }
                        }
                        else {
                            iStartIndex = i;
                            iCount = 1;
                            chCode = '0';
                        }
                    }
                    else if (ch == '9') {
                        if (chCode == '9') {
                            iCount++;
                            if (iCount >= 8) {
                                break;
                            }
                        }
                        else {
                            iStartIndex = i;
                            iCount = 1;
                            chCode = '9';
                        }
                    }
                    else {
                        // Any other digit ends the run, so a short run, or one still short at the
                        // end of the fraction, causes no cutting.
                        iStartIndex = -1;
                        iCount = 0;
                        chCode = 0x0;
                    }
                } // end - for(int i=0; i < sza[1].length(); i++)
            }
            szRet = bd.toString();
            if (iCount >= DIGITS_YURAGI && iStartIndex >= 0 &&
                (chCode == '0' || chCode == '9')) {
                if (chCode == '0') {
                    // setScale(iStartIndex) keeps only the digits before the run: zeros are
                    // dropped (0.1000000000000000055… becomes 0.1), while nines are carried upward
                    // by ROUND_UP, which moves away from zero so negative values are raised in
                    // magnitude the same way.
                    bd = bd.setScale(iStartIndex, BigDecimal.ROUND_DOWN);
                }
                else {
                    bd = bd.setScale(iStartIndex, BigDecimal.ROUND_UP);
                }
                szRet = bd.toString();
            }
        }
        catch (NumberFormatException e_nf) {
            return null;
        }
        return szRet.toCharArray();
    }

    public static char[] marumeAndString(double dSrc, int iRoundMode, int iFracDigits) {
        /* 数値を指定された小数点以下桁数に丸めて文字列にする。
           丸めモード 1:切り捨て 2:切り上げ それ以外:四捨五入

           元データは実数で保持されているため、100が99.999999…となるような
           誤差が四捨五入の判断に影響する。
           そこで getNumberString で小数点以下に0or9がある程度続いたら
           しかるべき位置で丸めてから、指定された丸めモードで丸める。
         */

        if (iRoundMode < 0 || 2 < iRoundMode) {
            // Only modes 0 to 2 and 0 to 5 fraction digits are accepted; mode 0 falls to the
            // half-up default below.
            return null;
        }
        if (iFracDigits < 0 || 5 < iFracDigits) {
            return null;
        }

        String szRet = "";
        try {
            // NaNのときはnullを返す
            if (!Double.isNaN(dSrc)) {
                // For infinity getNumberString returns null, new String throws, the catch below
                // only prints it, and szRet stays empty, so new BigDecimal("") fails and null is
                // returned.
                szRet = new String(getNumberString(dSrc));
            }
            else {
                return null;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BigDecimal bd = new BigDecimal(szRet);
            int irm = -1;
            switch (iRoundMode) {
                case 1: // 1:切り捨て
                    irm = BigDecimal.ROUND_DOWN;
                    break;
                case 2: // 2:切り上げ
                    irm = BigDecimal.ROUND_UP;
                    break;
                default: //default:四捨五入
                    irm = BigDecimal.ROUND_HALF_UP;
                    break;
            }
            // Rounding runs on the cleaned string, not the double: a value whose exact expansion
            // begins 2.4499999999 is first raised to 2.45, so half-up to one digit gives 2.5
            // rather than 2.4.
            bd = bd.setScale(iFracDigits, irm);
            szRet = bd.toString();
        }
        catch (NumberFormatException e_nf) {
            return null;
        }
        catch (Exception e) {
            return null;
        }
        return szRet.toCharArray();
    }

    /**
     * Same argument checks as marumeAndString, but every failure is reported as NaN instead of
     * null.
     */
    public static double marumeAndDouble(double dSrc, int iRoundMode, int iFracDigits) {
        if (iRoundMode < 0 || 2 < iRoundMode) {
            return Double.NaN;
        }

        if (iFracDigits < 0 || 5 < iFracDigits) {
            return Double.NaN;
        }

        char[] szNumber = marumeAndString(dSrc, iRoundMode, iFracDigits);
        if (szNumber == null) {
            dSrc = Double.NaN;
        }
        else {
            try {
                // -0.0のとき－の部分まで出力されることがある
                dSrc = CMyUtil.parsedoubleFormCharArray(szNumber);
            }
            catch (NumberFormatException e_nf) {
                dSrc = Double.NaN;
            }
        }
        return dSrc;
    }

    /**
     * 表示すべき文字列。
     * @param ppprop CPPPropertiesEnv
     * @return char[] 表示すべき文字列
     */
    public char[] getDisplayStringEx(CPPPropertiesEnv ppprop) {
        double dRaw;
        dRaw = m_dblData.doubleValue();
        if (ppprop != null) {
            // Infinity is mapped only when this property file check returns 1: +∞ yields an empty
            // result for the "none" setting and NaN otherwise, −∞ always NaN. Without this branch
            // infinity still ends as the '*' fill below, because marumeAndString returns null.
            if (ppprop.IsPropertyFileExist("printproforpdfoption") == 1) {
                // ＋∞が来る可能性があるので数字属性のデータのときは処理する
                if (dRaw == Double.POSITIVE_INFINITY) {
                    dRaw = Double.NaN; // プロファイルの設定で変わるためとりあえずエラー（数字エラー扱い）にしておく
                    if (ppprop.getDisplayPhi().equals("none")) {
                        return new char[0];
                    }
                    else if (ppprop.getDisplayPhi().equals("error")) {
                        dRaw = Double.NaN;
                    }
                    // -Infinityも処理する
                }
                else if (dRaw == Double.NEGATIVE_INFINITY) {
                    dRaw = Double.NaN;
                }

            }
        }

        // bringupが要求された場合は数字のbringupを行う
        if (m_focd.m_sStartChar != 0) {
            if (m_fUseBringUp == true) {
                // m_sStartChar counts from 1; e.g. start 3 with 5 display columns gives the range
                // 2 to 6 in 0-based indexes handed to bringUpStringV2.
                int iIndexS = (m_focd.m_sStartChar > 0) ? m_focd.m_sStartChar - 1 : 0; // 1-nを１なので0-n-1に直す
                int iIndexE = iIndexS +
                    m_focd.m_iNumDispKETA - 1;
                char[] szNumber = getNumberString(dRaw);
                if (szNumber == null) {
                    dRaw = Double.NaN;
                }
                else {
                    szNumber = CMyUtil.bringUpStringV2(szNumber, iIndexS, iIndexE, ' ', '\0');
                    if (szNumber == null) {
                        dRaw = Double.NaN;
                    }
                    else {
                        try {
                            dRaw = CMyUtil.parsedoubleFormCharArray(szNumber);
                        }
                        catch (NumberFormatException e_nf) {
                            dRaw = Double.NaN;
                        }
                    }
                }
                // The brought-up value is stored back, so later reads of the raw data see it; this
                // happens even when m_fDisplay turns printing off below.
                setData(new Double(dRaw));
            }
        }

        // The sign is taken from the double before rounding; NaN gives false, −0.0 gives true.
        boolean fPlus = dRaw >= 0.0d;

        // Out-of-range options fall back to half-up rounding and no fraction digits instead of
        // failing.
        int iRoundMode = m_focd.getNumberOptionRoundMode();
        if (iRoundMode < 0 || 2 < iRoundMode) {
            iRoundMode = 0;
        }

        int iFracDigits = m_focd.getNumberOptionFactionalDigits();
        if (iFracDigits < 0 || 5 < iFracDigits) {
            iFracDigits = 0;
        }

        char[] szNumber = (char[]) null;

        // 印字しない場合は空バッファを作って返す
        if (!m_fDisplay) {
            return new char[0]; // 出力時省く
        }

        // まずマルメ
        szNumber = marumeAndString(dRaw, iRoundMode, iFracDigits);
        // Null here means NaN, infinity or a failed conversion; the item is filled with
        // m_iNumDispKETA asterisks.
        if (szNumber == null) {
            // 表示桁数分の'*'を作る
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < m_focd.m_iNumDispKETA; i++) {
                sb.append("*");
            }
            return CMyUtil.parseCharArrayFromStringBuffer(sb);
        }

        // init splits the rounded text into sign-less parts with outer zeros trimmed; the local
        // fPlus, not this.fPlus, decides the sign printed below.
        init(szNumber);
        StringBuffer sbInt = new StringBuffer();
        StringBuffer sbFrac = new StringBuffer();
        StringBuffer sbDot = new StringBuffer();
        sbInt.append(m_szInt);
        sbFrac.append(m_szFrac);
        sbDot.append(m_szDot);

        // データに入る0または空白も考慮する
        if (m_focd.getNumberOptionDontDisplayIfZero()) {
            // 全体が0か確認する
            if (isZero()) {
                return new char[0];
            }
        }

        // 0をつめる
        if (m_focd.getNumberOptionDontDisplayOmmitableFractionalZero()) {
            // normalize removed trailing zeros, so the fraction is padded back to iFracDigits:
            // with two digits 1.50 arrives as "5" and becomes "50" here or "5 " in the space
            // branch.
            int iLen = sbFrac.length();
            for (int i = 0; i < iFracDigits - iLen; i++) {
                sbFrac.append('0');
            }
        }
        // 空白で埋める
        else {
            int iLen = sbFrac.length();
            for (int i = 0; i < iFracDigits - iLen; i++) {
                sbFrac.append(' ');
            }
        }

        // 小数部が0の場合は小数部と小数点を空白にする
        if (m_focd.getNumberOptionDontDisplayFractionalPartIfFractionalPartZero() ||
            !m_focd.getNumberOptionDontDisplayOmmitableFractionalZero()) {
            // Tested on the trimmed m_szFrac; an empty fraction (no fraction digits) also counts
            // as zero. The blanked dot and fraction keep the column width, e.g. 3.00 with two
            // digits prints as "3" followed by three spaces.
            if (isZero(m_szFrac)) {
                for (int i = 0; i < iFracDigits; i++) {
                    sbFrac.setCharAt(i, ' ');
                }
                sbDot.delete(0, sbDot.length());
                sbDot.append(' ');
            }
        }

        // 小数点を省略する
        if (m_focd.getNumberOptionRemoveDot()
            || iFracDigits == 0) {
            sbDot.delete(0, sbDot.length());
        }

        // 3桁ごとに','を挿入する
        if (m_focd.getNumberOptionSet3DigitsConma()) {
            // Counts digits plus commas already inserted from the right: "1234567" has iNum 2, the
            // first insert at 7-3-0=4 gives "1234,567", the second at 8-6-1=1 gives "1,234,567".
            // The integer part has no sign yet, so only digits are grouped.
            int iNum = (sbInt.length() - 1) / 3;
            // マイナス数にするとException -1 と 3をかけたら -3でアウト
            iNum = (iNum < 0) ? 0 : iNum;
            for (int i = 0; i < iNum; i++) {
                sbInt = sbInt.insert(sbInt.length() - ((i + 1) * 3) - i,
                                     ',');
            }
        }

        // iIndexToInsZeroは0を挿入する位置
        int iIndexToInsZero = 0;

        // マイナス記号のみの文字を作成する
        char ch = 0;
        switch (m_focd.getNumberOptionMinusSignLtr()) {
            case 1:
                ch = 9651; // △
                break;
            case 2:
                ch = 9650; // ▲
                break;
            case 3:
                ch = 9661; // ▽
                break;
            case 4:
                ch = 9660; // ▼
                break;
            default:
                ch = '-';
                break;
        }

        // Whatever the option selected above, the printed minus character is '-'.
        ch = '-'; // デフォルト汎用版を強制

        // マイナス記号を挿入する
        // 先頭
        if (m_focd.getNumberOptionMinusSignPos() == 0) {
            // The sign goes in front of the head mark, below.
            iIndexToInsZero = 0;
        }
        // 末尾
        else if (m_focd.getNumberOptionMinusSignPos() == 2) {
            // A trailing column is always added, holding a space for positive values, so positive
            // and negative values take the same width.
            sbFrac.append(' ');
            if (!fPlus) {
                sbFrac.setCharAt(sbFrac.length() - 1, ch);
            }
            iIndexToInsZero = 0;
        }
        // 整数先頭
        else {
            // Sign goes right before the digits and after any head mark; iIndexToInsZero moves
            // past it so zero fill goes between sign and digits.
            iIndexToInsZero = 0;
            if (!fPlus) {
                sbInt.insert(0, ch);
                iIndexToInsZero = 1;
            }
        }

        // ヘッドマークを挿入する
        char[] szMark = m_focd.getNumberOptionHeadMark();
        if (szMark != null && szMark.length > 0) {
            sbInt.insert(0, szMark);
            // Zero fill is kept after the head mark; e.g. sign position 0, value −123, a
            // one-character mark and width 7 give "-", mark, "00123".
            iIndexToInsZero += szMark.length;
        }
        if (m_focd.getNumberOptionMinusSignPos() == 0 && !fPlus) {
            sbInt.insert(0, ch);
            iIndexToInsZero += 1;
        }

        // 文字全体の桁数をMS932でのバイト数で数える
        int iByteLenInMS932 = 0;
        // Width is counted with CMyUtil.getByteLenInMS932 for each part and compared with
        // m_iNumDispKETA, which is also the count used for zero fill.
        iByteLenInMS932 += CMyUtil.getByteLenInMS932(sbInt.toString());
        iByteLenInMS932 += CMyUtil.getByteLenInMS932(sbDot.toString());
        iByteLenInMS932 += CMyUtil.getByteLenInMS932(sbFrac.toString());

        // 表示桁数を超えていれば'#'を入れる
        if (iByteLenInMS932 > m_focd.m_iNumDispKETA) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < m_focd.m_iNumDispKETA; i++) {
                sb.append('#');
            }
            return CMyUtil.parseCharArrayFromStringBuffer(sb);
        }

        // 0挿入する
        if (m_focd.getNumberOptionSetZero()) {
            // Fills the remaining width with zeros, e.g. width 6 and "123" gives "000123".
            int iNumZero = m_focd.m_iNumDispKETA - iByteLenInMS932;
            for (int i = 0; i < iNumZero; i++) {
                sbInt.insert(iIndexToInsZero, '0');
            }
        }

        // The decorated parts are written back, so getValueString afterwards returns the display
        // text with an extra '-' when the value is negative.
        m_szFrac = CMyUtil.parseCharArrayFromStringBuffer(sbFrac);
        m_szInt = CMyUtil.parseCharArrayFromStringBuffer(sbInt);
        m_szDot = CMyUtil.parseCharArrayFromStringBuffer(sbDot);

        char[] cRetData = CMyUtil.appendCharArray(m_szInt, m_szDot);
        cRetData = CMyUtil.appendCharArray(cRetData, m_szFrac);
        return cRetData;
    }

    public char[] getDisplayString() {
        return getDisplayStringEx(null);
    }

    private char[] normalize() {
        int iIndexIntE = 0;
        StringBuffer sbInt = new StringBuffer();
        sbInt.append(this.m_szInt);
        int iOrgIntLen = sbInt.length();
        // Runs at most length−1 times so one character is always left: "007" becomes "7", "000"
        // becomes "0"; the fraction loop below trims trailing zeros the same way.
        for (int i = 1; i < iOrgIntLen; i++) {
            if (sbInt.charAt(0) == '0') {
                sbInt.deleteCharAt(0);
            }
            else {
                break;
            }
        }
        m_szInt = CMyUtil.parseCharArrayFromStringBuffer(sbInt);

        StringBuffer sbFrac = new StringBuffer();
        sbFrac.append(this.m_szFrac);
        int iOrgFracLen = sbFrac.length();
        for (int i = 1; i < iOrgFracLen; i++) {
            if (sbFrac.charAt(sbFrac.length() - 1) == '0') {
                sbFrac.deleteCharAt(sbFrac.length() - 1);
            }
            else {
                break;
            }
        }
        m_szFrac = CMyUtil.parseCharArrayFromStringBuffer(sbFrac);

        // init ignores this return value; only the trimmed fields matter.
        return getValueString();
    }

    /**
     * ゼロか否かのチェック
     * @return boolean
     */
    private boolean isZero() {
        return isZero(this.m_szInt) && isZero(this.m_szFrac);
    }

    /**
     * Empty counts as zero, and spaces count as zeros so a blanked fraction is also zero.
     */
    private boolean isZero(char[] szSrc) {
        if (szSrc != null && szSrc.length <= 0) {
            return true;
        }
        for (int i = 0; i < szSrc.length; i++) {
            if (szSrc[i] != '0' && szSrc[i] != ' ') {
                return false;
            }
        }
        return true;
    }

    /**
     * normalize,parseDataした結果の値を取得する
     * @return char[]
     */
    public char[] getValueString() {
        char[] cRetCode = (char[]) null;
        // init removed the '-' from negative text, so it is put back here.
        if (this.fPlus) {
            cRetCode = CMyUtil.appendCharArray(m_szInt, m_szDot);
            cRetCode = CMyUtil.appendCharArray(cRetCode, m_szFrac);
        }
        else {
            cRetCode = CMyUtil.appendCharArray(new char[] {'-'}, m_szInt);
            cRetCode = CMyUtil.appendCharArray(cRetCode, m_szDot);
            cRetCode = CMyUtil.appendCharArray(cRetCode, m_szFrac);
        }

        return cRetCode;
    }

    public boolean init(char[] szSrc) {
        // Parsing the text decides the sign; for negative text the first character, the '-', is
        // skipped when taking the integer part.
        this.fPlus = CMyUtil.parsedoubleFormCharArray(szSrc) >= 0.0d;

        this.m_szSrc = szSrc;
        // The dot is reset on each call, so a dot blanked or removed by an earlier display call
        // does not carry over.
        m_szDot = new char[] {
            '.'};
        int iIndexDot = CMyUtil.indexOfCharArray(this.m_szSrc, m_szDot[0]);
        StringBuffer sbInt = new StringBuffer();
        int iIndexIntE = (iIndexDot == -1) ? this.m_szSrc.length : iIndexDot;
        this.m_szInt = CMyUtil.subCharArray(this.m_szSrc,
                                            (this.fPlus) ? 0 : 1,
                                            iIndexIntE);
        if (iIndexDot >= 0) {
            // Text without a dot, such as "12" from zero fraction digits, gets an empty fraction.
            this.m_szFrac = CMyUtil.subCharArray(this.m_szSrc, iIndexDot + 1);
        }
        else {
            this.m_szFrac = new char[0];
        }

        // 整数部先頭と小数部末尾の余分な0を除く
        this.normalize();

        return true;
    }

    public Double getRawData() {
        return m_dblData;
    }

    /**
     * コンストラクタ。
     * @param focd CPPDDV3FormObjCharData
     * @param font CPPDDV3FormDataFont
     * @param dblData Double
     * @param iValueMean int
     */
    CPPStdPrintSysJob2ObjNumber(CPPDDV3FormObjCharData focd,
                                CPPDDV3FormDataFont font, Double dblData,
                                int iValueMean) {

        this.m_dblData = dblData;
        this.m_focd = focd;
        this.m_fdFont = font;
        this.m_iDataEssence = iValueMean;
    }

    /**
     * Copies the item's layout settings into a new option object; hyphenation and word wrap are
     * added to sMultiLine as the 0x40 and 0x80 bits.
     */
    public CPPStdPrintSysDataTextControlOption getTextControlOption() {
        CPPStdPrintSysDataTextControlOption tco = new
            CPPStdPrintSysDataTextControlOption();

        tco.sCharPitch = m_focd.m_sCharPitch;
        tco.sItemize = (short) (m_focd.m_fItemize ? 1 : 0);
        tco.sLinePitch = m_focd.m_sLinePitch;
        tco.sMultiLine = m_focd.m_sMultiLine;
        if (m_focd.m_fJpnHyphenation) {
            tco.sMultiLine |= 0x40;
        }
        if (m_focd.m_fWordWrap) {
            tco.sMultiLine |= 0x80;
        }

        tco.sNumGrid = (short) ((m_focd.m_fUseGrid)
                                    ? m_focd.m_iNumGrid
                                    : 0);

        // フォーム数値項目はスタティックなGRIDがない
        if (m_focd.m_fUseGrid && m_focd.m_iNumGrid == 0) {
            // With grid on but no grid count, the display column count m_iNumDispKETA is used as
            // the grid.
            tco.sNumGrid = (short) m_focd.m_iNumDispKETA;
        }
        tco.sOrientation = m_focd.m_sOrientation;
        if (m_focd.m_fAdjustFontSize) {
            // With font-size adjustment on, the horizontal setting is raised by 20.
            tco.sPosH = (short) (m_focd.m_sPosH + 20); // +20
        }
        else {
            tco.sPosH = m_focd.m_sPosH;
        }
        tco.sPosV = m_focd.m_sPosV;
        tco.sUseCRLF = (short) ((m_focd.m_fUseCRLF)
                                    ? 1
                                    : 0);
        tco.sUseMinus = m_focd.m_sMinusSignLtr;
        tco.szItemHeader = m_focd.m_szBuf;

        return tco;
    }

    public CPPDDV3FormDataFont getFont() {
        return m_fdFont;
    }

    public Color getColor() {
        return m_focd.m_color;
    }

    /**
     * Parts set by init and rewritten by getDisplayStringEx; fPlus is the sign getValueString
     * uses.
     */
    char[] m_szSrc;
    char[] m_szInt;
    char[] m_szFrac;
    char[] m_szDot = {
        '.'};
    boolean fPlus;

}
