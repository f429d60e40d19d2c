/*
 * Evaluates the expressions in print-form definitions for a print job. The kinds handled are:
 * composition expressions that join reserved keywords, field values, string literals and hex
 * escapes with '+'; numeric operation and condition expressions passed to CPPOPOperationMain;
 * count or aggregate expressions over a page, the whole job or a group range; and serial-number (P
 * counter) expressions. Every method is static and reads the job passed in (pages, filled and
 * evaluated records, the CPPDDV3 data definition), so the class holds no state of its own beyond
 * constant keyword tables. Keywords are normalized from ASCII to half-width katakana and
 * dispatched on their first character. Page and record counters are found by scanning earlier
 * pages for a matching break-reason code.
 */
package jp.co.dalvalio.pp.print;

import java.util.ArrayList;
import java.util.Calendar;

import jp.co.dalvalio.pp.CMyUtil;
import jp.co.dalvalio.pp.CPPOPOperationMain;
import jp.co.dalvalio.pp.CPPPropertiesEnv;
import jp.co.dalvalio.pp.def.CPPDDV3;
import jp.co.dalvalio.pp.def.CPPDDV3Field;
import jp.co.dalvalio.pp.def.CPPDDV3Form;

public class CPPStdPrintSysExpEvaluator {
    
    private static final int OPTYPE_UNKNOWN        = 0;
    private static final int OPTYPE_KEYWORD        = 1;
    private static final int OPTYPE_FIELDDATA  = 2;
    private static final int OPTYPE_HEX            = 3;
    private static final int OPTYPE_STRING       = 4;
    /**
     * Trim modes read by applyTrim. evaExpComposition2 uses -1 for no trim and sets LEFT, RIGHT or
     * BOTH from a TL, TR or plain T prefix. TRIM_NONE also leaves data untouched, because
     * applyTrim acts only on the other three values.
     */
    private static final int TRIM_NONE = 0;
    private static final int TRIM_LEFT = 1;
    private static final int TRIM_RIGHT = 2;
    private static final int TRIM_BOTH = 3;
    
    //「総ページ」
    public static final char [] DEFKEYWORD_TOTALPAGE_CAPITAL_SJIS = {
        '総','ペ','ー','ジ'
    };
    /**
     * Half-width katakana spelling of 総ページ. evaOpKeyword, evaOpTotalPage and evaOpTotalPage4 (via
     * its 4 variant) accept it beside the full-width form, and it is the form the ASCII spelling
     * below is rewritten into.
     */
    public static final char [] DEFKEYWORD_TOTALPAGE_SMALL_SJIS = {
        '総','ﾍ','ﾟ','ｰ','ｼ','ﾞ'
    };
    /**
     * ASCII spelling of the total-page keyword. evaOpKeyword replaces it with the half-width form
     * before dispatch, so the dispatch branches compare only Japanese forms.
     */
    public static final char [] DEFKEYWORD_TOTALPAGE_UNICODE = {
        'T','O','T','A','L','P','A','G','E'
    };
    
    //「総ページ4」
    public static final char [] DEFKEYWORD_TOTALPAGE4_CAPITAL_SJIS = {
        '総','ペ','ー','ジ','4'
    };
    public static final char [] DEFKEYWORD_TOTALPAGE4_SMALL_SJIS = {
        '総','ﾍ','ﾟ','ｰ','ｼ','ﾞ','4'
    };
    /**
     * evaOpKeyword has no replacement step of its own for this ASCII form. Replacing TOTALPAGE
     * inside it already leaves the half-width 総ページ followed by '4', which equals
     * DEFKEYWORD_TOTALPAGE4_SMALL_SJIS.
     */
    public static final char [] DEFKEYWORD_TOTALPAGE4_UNICODE = {
        'T','O','T','A','L','P','A','G','E','4'
    };
    
    //「ページ」
    public static final char [] DEFKEYWORD_PAGE_CAPITAL_SJIS = {
        'ペ','ー','ジ'
    };
    public static final char [] DEFKEYWORD_PAGE_SMALL_SJIS = {
        'ﾍ','ﾟ','ｰ','ｼ','ﾞ'
    };
    /**
     * In evaOpKeyword this is replaced after the TOTALPAGE form. By then 'TOTALPAGE' has already
     * become half-width text, so PAGE is converted only where it stands on its own.
     */
    public static final char [] DEFKEYWORD_PAGE_UNICODE = {
        'P','A','G','E'
    };
    
    //「総レコード」
    public static final char [] DEFKEYWORD_TOTALRECODE_CAPITAL_SJIS = {
        '総','レ','コ','ー','ド'
    };
    public static final char [] DEFKEYWORD_TOTALRECODE_SMALL_SJIS = {
        '総','ﾚ','ｺ','ｰ','ﾄ','ﾞ'
    };
    /**
     * Replaced before the RECORD form in evaOpKeyword for the same reason as TOTALPAGE. That makes
     * 'TOTALRECORD4' end up as the half-width 総レコード4 spelling.
     */
    public static final char [] DEFKEYWORD_TOTALRECODE_UNICODE = {
        'T','O','T','A','L','R','E','C','O','R','D'
    };
    
    //「総レコード4」
    public static final char [] DEFKEYWORD_TOTALRECODE4_CAPITAL_SJIS = {
        '総','レ','コ','ー','ド','4'
    };
    public static final char [] DEFKEYWORD_TOTALRECODE4_SMALL_SJIS = {
        '総','ﾚ','ｺ','ｰ','ﾄ','ﾞ','4'
    };
    public static final char [] DEFKEYWORD_TOTALRECODE4_UNICODE = {
        'T','O','T','A','L','R','E','C','O','R','D','4'
    };
    
    //「レコード」
    public static final char [] DEFKEYWORD_RECODE_CAPITAL_SJIS = {
        'レ','コ','ー','ド'
    };
    public static final char [] DEFKEYWORD_RECODE_SMALL_SJIS = {
        'ﾚ','ｺ','ｰ','ﾄ','ﾞ'
    };
    public static final char [] DEFKEYWORD_RECODE_UNICODE = {
        'R','E','C','O','R','D'
    };
    
    //「レコード4」
    public static final char [] DEFKEYWORD_RECODE4_CAPITAL_SJIS = {
        'レ','コ','ー','ド','4',
    };
    public static final char [] DEFKEYWORD_RECODE4_SMALL_SJIS = {
        'ﾚ','ｺ','ｰ','ﾄ','ﾞ','4'
    };
    public static final char [] DEFKEYWORD_RECODE4_UNICODE = {
        'R','E','C','O','R','D','4'
    };
    
    //「総計」
    public static final char [] DEFKEYWORD_TOTALNUM_SJIS = {
        '総','計'
    };
    public static final char [] DEFKEYWORD_TOTALNUM_UNICODE = {
        'T','O','T','A','L'
    };
    
    //「総計4」
    public static final char [] DEFKEYWORD_TOTALNUM4_SJIS = {
        '総','計','4'
    };

    //「時間」
    public static final char [] DEFKEYWORD_TIME_SJIS = {
        '時','間'
    };    
    public static final char [] DEFKEYWORD_TIME_UNICODE = {
        'T','I','M','E'
    };
    
    //「日付」
    public static final char [] DEFKEYWORD_DATE_SJIS = {
        '日','付'
    };
    public static final char [] DEFKEYWORD_DATE_UNICODE = {
        'D','A','T','E'
    };
    
    //「集」
    public static final char [] DEFKEYWORD_SUM_SJIS = {
        '集'
    };
    public static final char [] DEFKEYWORD_SUM_UNICODE = {
        'S','U','M'
    };
    
    
    /** {}でくくられた予約語を評価する。
     * <pre>
     * @return 
     *      char []      評価結果
     */
    private static char[] evaOpKeyword(CPPStdPrintSysJob2 ppJob,int iPageIndex,int iRecIndex,char [] szOp) {
        
        // Null or empty input throws. Braces are optional: callers may pass '{...}' or just the
        // inner text, and evaExpComposition2 passes the inner text.
        if(szOp==null||szOp.length==0){
            throw new RuntimeException("予約語オペランドとして空文字が指定されました。");
        }
        
        char [] szKeyword  = szOp;
        // Braces are removed only when both ends carry one. A lone leading '{' stays, and the
        // first-character dispatch below then rejects it as an unknown keyword.
        if(szOp[0]=='{'&&szOp[szOp.length-1]=='}'){//もし両端が{}なら外す
            szKeyword = CMyUtil.subCharArray(szOp,1,szOp.length-1);
            if(szKeyword.length==0){
                throw new RuntimeException("予約語オペランドとして空オペランドが指定されています。");
            }
        }
        
        szKeyword = CMyUtil.removeBlanksBothSide(szKeyword);
        
        // ASCII spellings are rewritten to Japanese ones so that dispatch needs only Japanese
        // first characters. The TOTAL forms are replaced before PAGE and RECORD. For example
        // 'TOTALPAGE4' becomes the half-width 総ページ4, instead of leaving 'TOTAL' in front of a
        // converted page word.
        szKeyword = CMyUtil.replaceOfCharArray(szKeyword, DEFKEYWORD_DATE_UNICODE, DEFKEYWORD_DATE_SJIS);
        szKeyword = CMyUtil.replaceOfCharArray(szKeyword, DEFKEYWORD_TIME_UNICODE, DEFKEYWORD_TIME_SJIS);
        szKeyword = CMyUtil.replaceOfCharArray(szKeyword, DEFKEYWORD_TOTALPAGE_UNICODE, DEFKEYWORD_TOTALPAGE_SMALL_SJIS);
        szKeyword = CMyUtil.replaceOfCharArray(szKeyword, DEFKEYWORD_PAGE_UNICODE, DEFKEYWORD_PAGE_SMALL_SJIS);
        szKeyword = CMyUtil.replaceOfCharArray(szKeyword, DEFKEYWORD_TOTALRECODE_UNICODE, DEFKEYWORD_TOTALRECODE_SMALL_SJIS);
        szKeyword = CMyUtil.replaceOfCharArray(szKeyword, DEFKEYWORD_RECODE_UNICODE, DEFKEYWORD_RECODE_SMALL_SJIS);
        
        char [] szRet = null;
        // Dispatch uses the first character only: 時 goes to time, 日 to date, 総 to the four total
        // keywords, full- or half-width ペ/ﾍ to the page counter and レ/ﾚ to the record counter. The
        // chosen evaluator then checks the rest of the keyword.
        char ch = szKeyword[0];//冒頭の一文字
        
        if(ch=='時'){
            //時間
            szRet = evaOpTimeX(szKeyword);//評価実行
            
        }else if(ch=='日'){
            //日付
            szRet = evaOpDateX(szKeyword);//評価実行
            
        }else if(ch=='総'){
            
            // Comparisons here are exact. 総ページ matches this branch and 総ページ4 does not, so the '4'
            // variants fall through to the later branches instead of being swallowed by the
            // shorter keyword.
            if(CMyUtil.comparOfCharArrays(szKeyword, DEFKEYWORD_TOTALPAGE_CAPITAL_SJIS)
                ||CMyUtil.comparOfCharArrays(szKeyword, DEFKEYWORD_TOTALPAGE_SMALL_SJIS)
            ){
                //総ページ
                szRet = String.valueOf(evaOpTotalPage(ppJob,szKeyword)).toCharArray();//評価実行
                
            }else if(CMyUtil.comparOfCharArrays(szKeyword, DEFKEYWORD_TOTALRECODE_CAPITAL_SJIS)
                ||CMyUtil.comparOfCharArrays(szKeyword, DEFKEYWORD_TOTALRECODE_SMALL_SJIS)
            ){
                //総レコード
                szRet = evaOpTotalRecord(ppJob,szKeyword);//評価実行
                
            }else if(CMyUtil.comparOfCharArrays(szKeyword, DEFKEYWORD_TOTALPAGE4_CAPITAL_SJIS)
                ||CMyUtil.comparOfCharArrays(szKeyword, DEFKEYWORD_TOTALPAGE4_SMALL_SJIS)
            ){
                //総ページ4
                szRet = String.valueOf(evaOpTotalPage4(ppJob,iPageIndex,iRecIndex,szKeyword)).toCharArray();//評価実行
                
            }else if(CMyUtil.comparOfCharArrays(szKeyword, DEFKEYWORD_TOTALRECODE4_CAPITAL_SJIS)
                ||CMyUtil.comparOfCharArrays(szKeyword, DEFKEYWORD_TOTALRECODE4_SMALL_SJIS)
            ){
                //総レコード4
                szRet = String.valueOf(evaOpTotalRecord4(ppJob,iPageIndex,iRecIndex,szKeyword)).toCharArray();//評価実行
                
            }else{
                // A keyword that starts with 総 but matches none of the four total forms is
                // rejected. Examples are 総計 and 総ページ5.
                throw new RuntimeException("未知の予約語/"+new String(szKeyword));
            }
            
        }else if(ch=='ﾍ' || ch=='ペ'){
            
            //PageN
            int iRet = evaOpPageN(ppJob,iPageIndex, iRecIndex, szKeyword);//評価実行
            // Page and record counters come back as ints and are turned into decimal text here.
            // The composition result is therefore always a character sequence.
            szRet = String.valueOf(iRet).toCharArray();
            
        }else if(ch=='ﾚ' || ch=='レ'){
            
            //RecordN
            int iRet = evaOpRecordN(ppJob,iPageIndex, iRecIndex, szKeyword);//評価実行
            szRet = String.valueOf(iRet).toCharArray();
            
        }else{
            
            throw new RuntimeException("未知の予約語/"+new String(szKeyword));
        }
        return szRet;
    }
    
    /** { }でくくられた、日付XX(x)を評価する。
     * <pre>
     * @throws RuntimeException エラーの場合
     * @return 
     *      char []      評価結果
     */
        private static char[] evaOpDateX(char [] szOp) {
        
        // Same null, empty and brace handling as evaOpKeyword, so the method can be called with or
        // without the surrounding braces.
        if(szOp==null||szOp.length==0){
            throw new RuntimeException("予約語オペランドとして空文字が指定されました。");
        }
        
        char [] szKeyword  = szOp;
        if(szOp[0]=='{'&&szOp[szOp.length-1]=='}'){//もし両端が{}なら外す
            szKeyword = CMyUtil.subCharArray(szOp,1,szOp.length-1);
            if(szKeyword.length==0){
                throw new RuntimeException("予約語オペランドとして空オペランドが指定されています。");
            }
        }
        
        szKeyword = CMyUtil.removeBlanksBothSide(szKeyword);
        
        StringBuffer sbResult = new StringBuffer();
        // The text before '(' must be exactly 日付 after trimming. With no '(' the whole keyword is
        // that token, and the result is year/month/day from Calendar. The month is shifted from
        // 0-based to 1-based and nothing is zero-padded, so month 3 prints as '3'.
        int  iIndexOpenParenthesis =
            CMyUtil.indexOfCharArray(szKeyword,'(');
            
        if(iIndexOpenParenthesis==-1){
            iIndexOpenParenthesis = szKeyword.length;
        }
        
        char[] szToken = CMyUtil.subCharArray(szKeyword,0,iIndexOpenParenthesis);
        szToken = CMyUtil.removeBlanksBothSide(szToken);
        
        if(!CMyUtil.comparOfCharArrays(szToken,DEFKEYWORD_DATE_SJIS)){
            throw new RuntimeException("未知の予約語/"+new String(szKeyword));
        }
        
        Calendar cl = Calendar.getInstance();
        if(iIndexOpenParenthesis == szKeyword.length){
            //カッコ無いときだけは年/月/日
            sbResult.append(cl.get(Calendar.YEAR));
            sbResult.append("/");
            sbResult.append(cl.get(Calendar.MONTH)+1);
            sbResult.append("/");
            sbResult.append(cl.get(Calendar.DATE));
            return sbResult.toString().toCharArray();
        }
        // The ')' is searched from the '(' onward. An opening parenthesis with no closing one is a
        // grammar error.
        int iIndexCloseParenthesis =
            CMyUtil.indexOfCharArray(szKeyword,')',iIndexOpenParenthesis);
        if(iIndexCloseParenthesis==-1){
            throw new RuntimeException("予約語の文法間違い/"+new String(szKeyword));
        }
        
        
        // The text between the parentheses is an expression made of the tokens y, yy, m, d or
        // integer literals, joined only by '-' and evaluated left to right. For example (m-1) in
        // month 3 gives 2. (yy) drops the century by subtracting (year/100)*100.
        szToken = CMyUtil.subCharArray(szKeyword,iIndexOpenParenthesis+1,iIndexCloseParenthesis);
        szToken = CMyUtil.removeBlanksBothSide(szToken);
        
        // Empty parentheses, as in 日付( ), skip to the else branch and give the same year/month/day
        // text as no parentheses.
        if(szToken==null || szToken.length>0){
            
            //カッコの中の式評価
            int iOpLeft = 0;
            char [] szOpLeft = null;
            char[] chaOprs = {'-'};
            
            int[] iIndexNext = new int[chaOprs.length];
            // CMyUtil.indexOf returns a pair. Element [0] is the position of the next operator
            // from the start index, or -1. Element [1] identifies which entry of chaOprs matched,
            // and the loop below treats -1 there as no operator.
            iIndexNext = CMyUtil.indexOf(szToken,0,chaOprs);
            
            // With no operator the first operand spans the whole token, for example the single
            // token 'd'.
            if(iIndexNext[0]==-1){
                iIndexNext[0] = szToken.length;
            }
            
            szOpLeft = CMyUtil.subCharArray(szToken,0,iIndexNext[0]);
            szOpLeft = CMyUtil.removeBlanksBothSide(szOpLeft);
            
            // y is the full year, yy its last two digits, m the 1-based month and d the day of
            // month. Any other operand must parse as an integer, or a format error is raised.
            if(CMyUtil.comparOfCharArrays(szOpLeft,new char[]{'y'})){
                //y -> YEAR
                iOpLeft = cl.get(Calendar.YEAR);
                
            }else if(CMyUtil.comparOfCharArrays(szOpLeft,new char[]{'y','y'})){
                //yy -> YEAR下２桁
                iOpLeft = cl.get(Calendar.YEAR);
                int iTop2 = (iOpLeft / 100) * 100; 
                iOpLeft = iOpLeft - iTop2;
                
            }else if(CMyUtil.comparOfCharArrays(szOpLeft,new char[]{'m'})){
                //m -> Month
                iOpLeft = cl.get(Calendar.MONTH) + 1;
                
            }else if(CMyUtil.comparOfCharArrays(szOpLeft,new char[]{'d'})){
                //d -> Date
                iOpLeft = cl.get(Calendar.DATE);
                
            }else{
                
                try {
                    iOpLeft = CMyUtil.parseIntFormCharArray(szOpLeft);
                } catch (NumberFormatException e_nf) {
                    throw new RuntimeException(
                            "予約語の書式が不正です。:" + new String(szKeyword));
                }
                
            }
            
            // Each pass takes the operator found last time, searches for the next one after it,
            // parses the operand in between and folds it into iOpLeft. The loop ends once the
            // previous search found no operator. Trace for (y-2000): y gives the year, then '-'
            // with right operand 2000 leaves the year minus 2000.
            while(true){
                //カッコの中を評価
                
                if(iIndexNext[1]==-1){
                    break;
                }
                
                // A '-' in the last position has no right operand, so an expression such as (m-)
                // is rejected here before the substring is taken.
                if(iIndexNext[0]==szToken.length-1){
                    throw new RuntimeException(
                            "予約語の書式が不正です。:" + new String(szKeyword));
                }
                
                char chOpr = chaOprs[iIndexNext[1]];
                int iPrevIndex = iIndexNext[0];
                
                // The search restarts just after the current operator, so every operand lies
                // between two consecutive operator positions, or between an operator and the end.
                iIndexNext = CMyUtil.indexOf(szToken,iIndexNext[0]+1,chaOprs);
                
                if(iIndexNext[0]==-1){
                    iIndexNext[0] = szToken.length;
                }
                
                char [] szOpRight = CMyUtil.subCharArray(
                    szToken,iPrevIndex+1,iIndexNext[0]
                );
                szOpRight = CMyUtil.removeBlanksBothSide(szOpRight);
                
                int iOpRight;
                if(CMyUtil.comparOfCharArrays(szOpRight,new char[]{'y'})){
                    //y -> YEAR
                    iOpRight = cl.get(Calendar.YEAR);
                    
                }else if(CMyUtil.comparOfCharArrays(szOpRight,new char[]{'y','y'})){
                    //yy -> YEAR下２桁
                    iOpRight = cl.get(Calendar.YEAR);
                    int iTop2 = (iOpRight / 100) * 100; 
                    iOpRight = iOpRight - iTop2;
                    
                }else if(CMyUtil.comparOfCharArrays(szOpRight,new char[]{'m'})){
                    //m -> Month
                    iOpRight = cl.get(Calendar.MONTH) + 1;
                    
                }else if(CMyUtil.comparOfCharArrays(szOpRight,new char[]{'d'})){
                    //d -> Date
                    iOpRight = cl.get(Calendar.DATE);
                    
                }else{
                    
                    try {
                        iOpRight = CMyUtil.parseIntFormCharArray(szOpRight);
                    } catch (NumberFormatException e_nf) {
                        throw new RuntimeException(
                                "予約語の書式が不正です。:" + new String(szKeyword));
                    }
                    
                }
                
                // '-' is the only operator in chaOprs, so the default branch can be reached only
                // if that array is extended without adding a case here.
                switch(chOpr){
                case '-':
                    iOpLeft = iOpLeft - iOpRight;
                    break;
                default:
                    throw new RuntimeException(
                            "予期せぬ予約語内のオペランド:" + chOpr);
                }
                
            }
            
            // The result is the plain integer with no padding, for example 5 rather than 05.
            sbResult.append(iOpLeft);
            return sbResult.toString().toCharArray();
        }else{
            
            sbResult.append(cl.get(Calendar.YEAR));
            sbResult.append("/");
            sbResult.append(cl.get(Calendar.MONTH)+1);
            sbResult.append("/");
            sbResult.append(cl.get(Calendar.DATE));
            return sbResult.toString().toCharArray();
        }
    }
    
    /** { }でくくられた、時間X(yy)を評価する。
     * <pre>
     * @throws RuntimeException エラーの場合
     * @return 
     *      char []      評価結果
     */
        private static char[] evaOpTimeX(char [] szOp) {
        
        // Same null, empty and brace handling as the other keyword evaluators.
        if(szOp==null||szOp.length==0){
            throw new RuntimeException("予約語オペランドとして空文字が指定されました。");
        }
        
        char [] szKeyword  = szOp;
        if(szOp[0]=='{'&&szOp[szOp.length-1]=='}'){//もし両端が{}なら外す
            szKeyword = CMyUtil.subCharArray(szOp,1,szOp.length-1);
            if(szKeyword.length==0){
                throw new RuntimeException("予約語オペランドとして空オペランドが指定されています。");
            }
        }
        
        szKeyword = CMyUtil.removeBlanksBothSide(szKeyword);
        
        StringBuffer sbResult = new StringBuffer();
        Calendar cl = Calendar.getInstance();
        
        // Only four exact forms are accepted. 時間 gives HH:MM with both parts padded to two digits,
        // so 9 hours 5 minutes becomes 09:05. 時間(h), 時間(m) and 時間(s) give the bare 24-hour hour,
        // minute or second without padding. Because the comparison is exact, spaces inside the
        // parentheses are rejected.
        if(CMyUtil.comparOfCharArrays(szKeyword,DEFKEYWORD_TIME_SJIS)){
            //時間
            int iHour = cl.get(Calendar.HOUR_OF_DAY);
            int iMin = cl.get(Calendar.MINUTE);
            
            if(iHour<10)sbResult.append('0');
            sbResult.append(iHour);
            sbResult.append(':');
            if(iMin<10)sbResult.append('0');
            sbResult.append(iMin);
            
        }else if(CMyUtil.comparOfCharArrays(szKeyword,new char [] {'時','間','(','h',')'})){
            //時間(h)
            sbResult.append(cl.get(Calendar.HOUR_OF_DAY));
            
        }else if(CMyUtil.comparOfCharArrays(szKeyword,new char [] {'時','間','(','m',')'})){
            //時間(m)
            sbResult.append(cl.get(Calendar.MINUTE));
            
        }else if(CMyUtil.comparOfCharArrays(szKeyword,new char [] {'時','間','(','s',')'})){
            //時間(s)
            sbResult.append(cl.get(Calendar.SECOND));
            
        }else{
            throw new RuntimeException("時間Xでない予約語/"+new String(szKeyword));
        }
        
        return sbResult.toString().toCharArray();
    }
    
    /**
     * エスケープ文字に続く2桁の16進数を評価する。
     * @param   szOp       16進数部分
     * @param   chEsc      エスケープ判定用文字
     * @return char []   評価結果
     * @throws RuntimeException   エラーの場合
     */
    private static char [] evaOpHex(char [] szOp,char chEsc){
        
        //呼出しときに既にエスケープ文字を取り除いているのでここでは処理しない。
        
        if(szOp == null || szOp.length == 0){
            throw new RuntimeException("16進エスケープオペランドの書式が不正です。");
        }
        // The escape character has already been removed by the caller. An operand that trims to
        // nothing returns null instead of throwing.
        szOp = CMyUtil.removeBlanksBothSide(szOp);
        if(szOp.length == 0){
           return null;
        }
            
        char [] szPureOp = szOp;
        char c = szOp[0];
        
        // Exactly two characters are required after trimming. For example '41' parses in base 16
        // to 65 and returns the single char with that code, 'A'. One digit or three digits are
        // both format errors.
        if(szPureOp.length!=2 ){
            throw new RuntimeException(
                    "16進エスケープオペランドの書式が不正です。/"+new String(szOp));
        }
        
        //数値変換
        int iValue = 0;
        try {
            iValue = CMyUtil.parseIntFormCharArray(szPureOp,16);
            // Something like '-1' passes the length check and parses, so a negative result is
            // turned into the same format error here. The accepted range is therefore 0 to 255.
            if(iValue<0){
                throw new NumberFormatException();
            }
        }catch (NumberFormatException e_nf) {
            throw new RuntimeException(
                    "16進エスケープオペランドの書式が不正です。/"+new String(szOp));
        }
        
        return new char []{(char) iValue};
    }
    
    /**
     * 演算型の評価
     * <pre>
     * @param ppJob         ジョブ
     * @param iPageIndex    ページのインデックス
     * @param iRecIndex     レコードのインデックス
     * @param szExp         評価式
     * @param ppprop        プロパティ
     * @return 
     *      Double  評価結果(エラー時はNaN)
     */
    public static Double evaExpOperationEx(
        CPPStdPrintSysJob2 ppJob,int iPageIndex, int iRecIndex,char []szExp,CPPPropertiesEnv ppprop
    ){
        
        //":"以降を削除してオペレータに渡す。
        char [] szExp2 = szExp;
        // Everything from the first ':' on is cut off before evaluation. For example 'A:B'
        // evaluates only 'A'. Without a colon the whole text is used.
        int iIndexColon = CMyUtil.indexOfCharArray(szExp,':');
        if(iIndexColon!=-1){
            szExp2 = CMyUtil.subCharArray(szExp,0,iIndexColon);
        }
        
        szExp2 = CMyUtil.removeBlanksBothSide(szExp2);
        // The record passed to the evaluator is the evaluated (not filled) record at iRecIndex.
        Object [] obaRec = ppJob.getEvdRecord(iRecIndex);
        
        Double dbl;
        // An empty expression gives NaN without calling the evaluator.
        if(szExp2.length == 0){
            dbl = new Double(Double.NaN);
        }else{
            try{
            
            // Evaluation uses the properties held in the job's runtime environment and the
            // definition file version. A result that is not a Double raises ClassCastException,
            // which is a RuntimeException, so it also lands in the catch and becomes NaN.
            dbl = (Double)CPPOPOperationMain.evaluateEx(
                szExp2,obaRec,ppJob.getPPRuntimeEnv().m_pppropertiesenv,ppJob.getPPDDV3().getDefFileVersion()
            );
            }catch(RuntimeException e_re){
                // Evaluation errors are reported only on standard output. The message says such
                // data and the numbers that depend on it print as '*', and the NaN returned here
                // is what carries that state onward.
                System.out.println("演算型の評価式の評価中にエラーが発生しています。この"
                    + "データおよび関連する数値は*になります。"
                );
                dbl = new Double(Double.NaN);
            }
        }
        return dbl;
    }
    
    /**
     * 演算型の評価
     * <pre>
     * @param ppJob         ジョブ
     * @param iPageIndex    ページのインデックス
     * @param iRecIndex     レコードのインデックス
     * @param szExp         評価式
     * @return 
     *      Double  評価結果
     */
    public static Double evaExpOperation(CPPStdPrintSysJob2 ppJob, int iPageIndex, int iRecIndex,char []szExp
    ){
        // Convenience overload that passes null as the properties argument.
        return evaExpOperationEx(ppJob,iPageIndex,iRecIndex,szExp,null);
    }
    
    
    public static boolean evaExpConditionEx(CPPStdPrintSysJob2 ppJob,int iPageIndex, int iRecIndex,char []szExp,CPPPropertiesEnv ppprop
    ){
        // A missing or empty condition counts as satisfied, so records without a condition are
        // always printed.
        if(szExp==null || szExp.length<=0){
            return true;
        }
        Object oba [] = ppJob.getEvdRecord(iRecIndex);
        Object obResult;
        
        // Any runtime failure during evaluation is treated as the text 'false', so a broken
        // condition hides the item instead of stopping the job.
        try{
            obResult = CPPOPOperationMain.evaluateEx(szExp,oba,ppprop,ppJob.getPPDDV3().getDefFileVersion());
        }catch(RuntimeException e_re){
            obResult = new char [] {'f','a','l','s','e'};
        }
        
        // The evaluator must return text. A result of any other type stops with an exception
        // naming the returned class.
        if(!(obResult instanceof char []) ){
            throw new RuntimeException(
                "条件式の評価結果としてString型以外のデータが返されています。/"+obResult.getClass());
        }
        boolean fRet = false;
        // Only a result equal to the text 'true' gives true. Every other text, including the
        // substituted 'false', gives false.
        if(CMyUtil.comparOfCharArrays((char[])obResult, new char [] {'t','r','u','e'})){
            fRet = true;
        }
        return fRet;
    }
    public static boolean evaExpCondition(CPPStdPrintSysJob2 ppJob,int iPageIndex, int iRecIndex,char []szExp
    ){
        // Convenience overload that passes null properties to the evaluator.
        return evaExpConditionEx(ppJob,iPageIndex,iRecIndex,szExp,null);
    }
    
    /**
     * Builds a count or aggregate over a range of records. An empty expression counts the records
     * on the current page, and 総計 counts every filled record in the job. [n] aggregates field n
     * over the page, [n]総計 does so over the whole job, and [n]総計4 over the group range found by
     * getNumOfTotalRecord4. The condition expression filters which records take part.
     */
    public static Double evaExpTotalEx(
        CPPStdPrintSysJob2 ppJob,
        int iPageIndex,
        int iRecIndex,
        char[] szExp,
        char [] szConditionExp,
        CPPPropertiesEnv ppprop
    ){
        // Nulls become empty arrays so the later length tests need no null checks.
        if(szExp==null){
            szExp = new char [0];
        }
        if(szConditionExp==null){
            szConditionExp = new char [0];
        }
        
        char [] szExpTotal = szExp;
        int iFieldIndex = -1;
        boolean fAllTotal = false;
        //「総計4」用の範囲
        int[] iNumOfTotalRecord4 = new int[1];
        int[] iStartRecIndex = new int[1];
        iNumOfTotalRecord4[0] = -1;
        iStartRecIndex[0] = -1;
        
        if(szExpTotal.length==0){
            //式が空ならページ内のレコード数を数える
        }else if(CMyUtil.comparOfCharArrays(szExpTotal,DEFKEYWORD_TOTALNUM_SJIS)){
            
            fAllTotal = true;
            
        }else{
            //"["フィールド"]"総計の部分評価を試みる
            
            if(szExpTotal[0]!='['){
                throw new RuntimeException(
                    "集計型に与えられた式の書式が間違っています。/"
                    + new String(szExp)
                );
            }
            
            // The field number sits between '[' and the first ']' and is 1-based. It must fall
            // within the definition's field count: [3] becomes index 2, while [0] or a number past
            // the last field gives the same format error as non-numeric text.
            int iIndexClose = (new String(szExpTotal)).indexOf((int)']',0);
            if(iIndexClose==-1||iIndexClose==0){
                throw new RuntimeException(
                    "集計型に与えられた式の書式が間違っています。/"
                    + new String(szExp)
                );
            }
            char [] szFieldNo = CMyUtil.subCharArray(szExp,1,iIndexClose);
            szFieldNo = CMyUtil.removeBlanksBothSide(szFieldNo);
            
            try {
                iFieldIndex =
                    CMyUtil.parseIntFormCharArray(szFieldNo)-1;//フィールドインデックスへの数値変換
                if(iFieldIndex<0||ppJob.getPPDDV3().getNumOfFields()<=iFieldIndex){
                    throw new NumberFormatException();
                }
            }catch (NumberFormatException e_nf) {
                throw new RuntimeException(
                    "集計型に与えられた式の書式が間違っています。/"
                    + new String(szExp)
                );
            }
            
            // Text after ']' is optional. When it is present and not blank after trimming, it must
            // be exactly 総計 or 総計4.
            if(iIndexClose != szExpTotal.length - 1){
                //"]"の後には「総計」または「総計4」が来る
                char [] szRemain = CMyUtil.subCharArray(
                    szExpTotal,iIndexClose+1
                );
                szRemain = CMyUtil.removeBlanksBothSide(szRemain);
                if(CMyUtil.comparOfCharArrays(szRemain,DEFKEYWORD_TOTALNUM_SJIS)){
                    
                    fAllTotal = true;
                
                }else if(szRemain==null || szRemain.length>0){
                    if(!CMyUtil.comparOfCharArrays(szRemain,DEFKEYWORD_TOTALNUM4_SJIS)){
                        throw new RuntimeException(
                            "集計型に与えられた式の書式が間違っています。/"
                            + new String(szExp)
                        );
                    }
                    //フィールド番号付き総計4
                    int[] iNumOfTotalPage4 = new int[1];
                    int[] iEndRecIndex = new int[1];
                    // Only the start index and record count are used here. If the total function
                    // is off, or no start entry is found, the start stays -1 and the page scope
                    // below is kept.
                    getNumOfTotalRecord4(
                        ppJob,
                        iPageIndex, 
                        iRecIndex, 
                        iNumOfTotalRecord4, 
                        iNumOfTotalPage4,
                        iStartRecIndex, 
                        iEndRecIndex
                        );
                }
            }
        }
        
        
        // Default scope is the current page: its first record index and the number of records it
        // processed.
        int iIndexS = ppJob.getPage(iPageIndex).m_iIndexStartRecord;
        int iNumRec = ppJob.getPage(iPageIndex).m_iNumRecordProcessed;
        
        // Whole-job scope starts at record 0 and covers every filled record.
        if(fAllTotal==true){
            iIndexS = 0;
            iNumRec = ppJob.getM_vFilledData().size();
        }
        
        //フィールド番号付き総計4
        if(iStartRecIndex[0] != -1) {
            if(iNumOfTotalRecord4[0] != -1){
                iIndexS = iStartRecIndex[0];
                iNumRec = iNumOfTotalRecord4[0];
            }
        }
        
        // Evaluated records for the chosen range are gathered into one array. The range must lie
        // within the job's records, or getEvdRecord is asked for an index outside it.
        Object [][] obaaRecords = new Object[iNumRec][];
        for(int i=0;i<iNumRec;i++){
            obaaRecords[i] = ppJob.getEvdRecord(iIndexS+i);
        }
            
        Object obResult = null;
        // Without a field, each record counts once, or only when the condition evaluates to
        // exactly 'true'. Unlike evaExpConditionEx, an error from the condition is not caught here
        // and propagates to the caller.
        if(iFieldIndex == -1){
            int iTotal = 0;
            for(int i=0;i<obaaRecords.length;i++){
                if(szConditionExp != null && szConditionExp.length > 0){
                    obResult = CPPOPOperationMain.evaluateEx(
                        szConditionExp,obaaRecords[i],ppprop, ppJob.getPPDDV3().getDefFileVersion());
                    if(obResult != null && obResult instanceof char[]){
                        if(CMyUtil.comparOfCharArrays( (char[]) obResult, new char [] {'t','r','u','e'})){
                            iTotal++;
                            
                        }
                    }
                }else{
                    iTotal++;
                }
            }
            obResult = new Double(iTotal);
        }else{
            // With a field, the 1-based operand '[n]' is rebuilt and passed, together with the
            // record array and the condition, to the multi-record evaluateEx overload, which
            // performs the aggregation.
            obResult = CPPOPOperationMain.evaluateEx(
                new StringBuilder().append("[").append(iFieldIndex + 1).append("]")
                .toString().toCharArray(),obaaRecords,szConditionExp,ppprop, ppJob.getPPDDV3().getDefFileVersion());
        }
        
        // Any result that is not a Double, including null, is reported as NaN.
        if( ! (obResult instanceof Double) ){
            obResult = new Double(Double.NaN);
        }
            
        return (Double)obResult;
    }   
    public static Double evaExpTotal(
        CPPStdPrintSysJob2 ppJob, int iPageIndex, int iRecIndex,char[] szExp,char [] szConditionExp
    ){
        // Convenience overload with null properties.
        return evaExpTotalEx(ppJob,iPageIndex,iRecIndex,szExp,szConditionExp,null);
    }   
    
    //以下表示変換ルーチン-------------------------------------------------------
    
    /*日付・時間データに区切り文字を適用する*/
    private static char[] applyDateDelimiter(char [] szData,int iDataType,char [] szDateDelimiter){
        
        // Null data becomes empty. It is returned unchanged when no delimiter is given or when the
        // type is neither 2, handled as a date, nor 11, handled as a time.
        if(szData==null){
            szData = new char [0];
        }
        
        if(szDateDelimiter==null || szDateDelimiter.length<=0){
            return szData;
        }
        
        if(iDataType!=2 && iDataType!=11){
            return szData;
        }
        
        char [] szBase = szData;
        char [] szRet = null;
        
        // Date values are split into year, month and day at '-', '/' or '.', with 年, 月 and 日 also
        // ending the parts; the day part stops only at '-', '/' or 日. The parts are then rejoined
        // with the new delimiter. For example '12-3-4' with '/' gives '12/3/4', and '1年2月3日' gives
        // '1/2/3'.
        if(iDataType==2){
            
            char [] chaSrc = szBase;
            StringBuffer sbYear = new StringBuffer("");
            
            int i=0;
            for(i=0; i<chaSrc.length; i++){
                if(chaSrc[i]=='-' || chaSrc[i]=='/' || chaSrc[i]=='年' || chaSrc[i]=='.'){
                    break;
                }
                sbYear.append(chaSrc[i]);
            }
            
            StringBuffer sbMonth = new StringBuffer("");
            for(i++; i<chaSrc.length; i++){
                if(chaSrc[i]=='-' || chaSrc[i]=='/' || chaSrc[i]=='月' || chaSrc[i]=='.'){
                    break;
                }
                sbMonth.append(chaSrc[i]);
            }
            
            StringBuffer sbDay = new StringBuffer("");
            for(i++; i<chaSrc.length; i++){
                if(chaSrc[i]=='-' || chaSrc[i]=='/' || chaSrc[i]=='日'){
                    break;
                }
                sbDay.append(chaSrc[i]);
            }
            
            // A year part shorter than the input means a separator was seen. Empty month or day
            // parts are dropped, so '12-' gives '12'. Otherwise the value is all digits and is
            // split by length: 8 as 4+2+2, 6 as 2+2+2, 4 as 2+2, and any other length is left
            // unchanged.
            if(sbYear.length() < szBase.length){
                //区切り文字を含むデータは区切りを置き換える
                if(sbMonth.length() != 0){ 
                   sbYear.append(szDateDelimiter);
                   sbYear.append(sbMonth);
                }
                if(sbDay.length() != 0){
                   sbYear.append(szDateDelimiter);
                   sbYear.append(sbDay);
                }
                szRet = sbYear.toString().toCharArray();
                
            }else{
                switch(sbYear.length()){
                case 8:
                    //"19980519"
                    sbYear.insert(4,szDateDelimiter);
                    // The second insert is shifted by the delimiter length already inserted. For
                    // example '12345678' with '-' becomes '1234-5678' and then, at index 6+1,
                    // '1234-56-78'.
                    sbYear.insert(6+szDateDelimiter.length, szDateDelimiter);
                    szRet = sbYear.toString().toCharArray();
            
                    break;
                case 6:
                    //"980519"
                    sbYear.insert(2,szDateDelimiter);
                    sbYear.insert(4+szDateDelimiter.length, szDateDelimiter);
                    szRet = sbYear.toString().toCharArray();
                    break;
                case 4:
                    //"0519"
                    sbYear.insert(2,szDateDelimiter);
                    szRet = sbYear.toString().toCharArray();
                    break;
                default:
                    szRet = sbYear.toString().toCharArray();
                    break;
                }
            }
            return  szRet;
            
            
        }else{
            //"184203"
            
            StringBuffer sb = new StringBuffer();
            char ch0 = 0;
            boolean fColonFound = false;
            
            for(int i=0;i<szBase.length;i++){
                ch0 = szBase[i];
                if(ch0==':'){
                    fColonFound = true;
                    sb.append(szDateDelimiter);
                }else{
                    sb.append(ch0);
                }
            }
            
            if(fColonFound==false){
                
                switch(sb.length()){
                case 8:
                    sb.insert(4,szDateDelimiter);
                    sb.insert(6+szDateDelimiter.length, szDateDelimiter);
                    szRet = sb.toString().toCharArray();
                    break;
                case 6:
                    sb.insert(2,szDateDelimiter);
                    sb.insert(4+szDateDelimiter.length, szDateDelimiter);
                    szRet = sb.toString().toCharArray();
                    break;
                case 4:
                    sb.insert(2,szDateDelimiter);
                    szRet = sb.toString().toCharArray();
                    break;
                default:
                    szRet = sb.toString().toCharArray();
                    break;
                }
            }
            // The insert calls above change sb in place, so rebuilding from sb keeps any
            // delimiters that were inserted.
            szRet = sb.toString().toCharArray();
            
            return szRet;
        }
    }
    
    /*ゼロ詰め対応*/
    private static char [] applyZeroPadding(char [] szData,int iNumDigits){
        
        // Zero or negative widths mean no padding, and the data comes back as given, even null.
        if(iNumDigits<=0){
            return szData;
        }
        
        if(szData==null){
            szData = new char [0];
        }
        
        // Width is measured in MS932 bytes rather than chars, so a full-width character counts as
        // two. 'ab' padded to 5 gets three zeros and becomes '000ab', while one full-width
        // character padded to 4 gets two zeros.
        int iNumDataKeta = CMyUtil.getByteLenInMS932(szData); 
        if(iNumDataKeta < iNumDigits){
            //0詰めが必要
            char [] cRetData = new char [szData.length + (iNumDigits - iNumDataKeta)];
            int i = 0;
            for(i = 0; i<iNumDigits - iNumDataKeta; i++){
                //足りない桁数だけ先頭を0詰め
                cRetData[i] = '0';
            }
            int ii = iNumDigits - iNumDataKeta;
            // Copies the data after the zeros, with ii running over the output and i over the
            // source. Data already as wide as the target is returned unchanged and is never
            // shortened.
            for(i=0;ii<cRetData.length;ii++){
                //データ埋め込み
                cRetData[ii] = szData[i];
                i++;
            }
            return  cRetData;
        }else{
            //0詰め不要
            //Data charArrayをそのまま返却
            return szData;
        }
    }
    /*Trim対応*/
    private static String applyTrim(String szData,int iMode){
        
        // Null becomes the empty string. Only the ASCII space is removed; tabs and full-width
        // spaces are kept.
        if(szData==null){
            szData = "";
        }
        
        if(iMode!=TRIM_BOTH && iMode!=TRIM_LEFT && iMode!=TRIM_RIGHT){
            return szData;
        }
        
        //空白削除処理必要
        StringBuffer sb = new StringBuffer(szData);
        
        //左側をトリムする時
        if(iMode==TRIM_LEFT || iMode==TRIM_BOTH){
            while(sb.length()>0){
                char chCheck = sb.charAt(0);
                if(chCheck!=' '){
                    break;
                }
                sb.deleteCharAt(0);
            }
        }
        
        //右側をトリムする時
        if(iMode==TRIM_RIGHT || iMode==TRIM_BOTH){
            while(sb.length()>0){
                char chCheck = sb.charAt(sb.length()-1);
                if(chCheck!=' '){
                    break;
                }
                sb.deleteCharAt(sb.length()-1);
            }
        }
        return  sb.toString();
    }
    private static char [] applyTrim(char [] szData,int iMode){
        
        // Unlike the String overload, null stays null here. As there, only ASCII spaces are
        // removed and any mode other than LEFT, RIGHT or BOTH returns the input as is.
        if(szData==null){
            return szData;
        }
        
        if(iMode!=TRIM_BOTH && iMode!=TRIM_LEFT && iMode!=TRIM_RIGHT){
            return szData;
        }
        
        //空白削除処理必要
        StringBuffer sb = new StringBuffer();
        sb.append(szData);
        
        //左側をトリムする時
        if(iMode==TRIM_LEFT || iMode==TRIM_BOTH){
            while(sb.length()>0){
                char chCheck = sb.charAt(0);
                if(chCheck!=' '){
                    break;
                }
                sb.deleteCharAt(0);
            }
        }
        
        //右側をトリムする時
        if(iMode==TRIM_RIGHT || iMode==TRIM_BOTH){
            while(sb.length()>0){
                char chCheck = sb.charAt(sb.length()-1);
                if(chCheck!=' '){
                    break;
                }
                sb.deleteCharAt(sb.length()-1);
            }
        }
        return  sb.toString().toCharArray();
    }
    
    /**
     * 合成型の式を評価する。
     * <pre>
     * 予約語{}、フィールド[]、文字列""、16進エスケープを"+"で連結し、
     * F(日付区切り)、T(トリム)、Z(ゼロ詰め)の指定を直後のオペランドに適用する。
     */
    public static char [] evaExpComposition2(CPPStdPrintSysJob2 ppJob,int iPageIndex,int iFormIndexInPage,int iRecIndex,char [] szExp){
        
        // Null input gives null and empty input gives an empty array, before any page or form
        // lookups happen.
        if(szExp == null){
            return null;
        }
        
        if(szExp != null && szExp.length <= 0){
            return new char [0];
        }

        // Characters that can start an operand. The FI, T and Z prefixes read their argument up to
        // the first of these characters.
        char [] chaTopDelimiters = {'{','"','[','$'};
        int iCheckIndex = 0;
        char ch = 0;
        StringBuffer sbResult = new StringBuffer();
        
        // The escape character comes from the form definition that the page's form slot refers to,
        // so different forms on one page may use different escape characters.
        int iFormIndex = -1;
        CPPStdPrintSysJob2Page ppPage = ppJob.getPage(iPageIndex);
        CPPStdPrintSysJob2PageForm formInstance = ppPage.getFormInstance(iFormIndexInPage);
        iFormIndex = formInstance.m_iFormIndex;
        
        char chEsc = ppJob.getPPDDV3().getForm(iFormIndex).getEscapeChar();
        
        // Formatting state set by a Z, T or FI prefix. An operand applies at most one of them, in
        // the order zero padding, then trim, then delimiter. All three are reset after every
        // operand, so a prefix affects only the next one.
        int iZeroPadDigits = 0;//ゼロ詰めする長さ
        int iTrimMode = -1;//トリムモード
        char [] szDateDelimiter = new char [0];//日付フィールドのデリミタ
        
        // Starts true so the expression may open with an operand but not with '+'. Operands
        // require it to be true and set it false, and '+' requires it false and sets it true. This
        // enforces operand + operand + ….
        boolean fOperatorPlus = true;//直前が演算子だった
        
        while(true){
            // Reaching the end returns whatever has been built, even right after a '+'.
            if(iCheckIndex>=szExp.length){
                return CMyUtil.parseCharArrayFromStringBuffer(sbResult);
            }
            ch = szExp[iCheckIndex];
            
            // Spaces are skipped wherever they appear between tokens.
            if(ch==' '){
                //SPは読み飛ばす
                iCheckIndex++;
                continue;
    
            }else if(ch=='+'){
                //前回が演算子なので連続

                if(fOperatorPlus){
                    throw new RuntimeException(
                        "評価式が不正です。オペランドが存在せず、演算子が連続しました。/"
                        + new String(szExp));
                }

                //次へ行く
                fOperatorPlus = true;
                iCheckIndex++;

            }else if(ch==chEsc){
                //16進エスケープ
                if(fOperatorPlus == false){//前回がオペランドで連続していたら例外
                    throw new RuntimeException(
                            "評価式が不正です。オペランドが連続しています。/"
                            + new String(szExp));
                }

                if(iCheckIndex + 2 > szExp.length-1){
                    throw new RuntimeException(
                            "評価式が不正です。/"
                            + new String(szExp));
                }

                //評価実行
                char [] szPureOp16 = CMyUtil.subCharArray(szExp,iCheckIndex + 1, iCheckIndex + 1 + 2);
                char [] sz = evaOpHex(szPureOp16, chEsc);
                //次へ
                iCheckIndex = iCheckIndex + 3;
                iZeroPadDigits = 0;//ゼロ詰め解除
                iTrimMode = -1;//トリムモード解除
                szDateDelimiter = new char [0];//日付区切りモード解除
                
                //結果を文字列として結合
                sbResult.append(sz);
                fOperatorPlus = false;
                

            }else if(ch=='{'){
                //{は予約語オペランド
                
                //前回がオペランドで連続していたら例外
                if(fOperatorPlus == false){
                    throw new RuntimeException(
                            "評価式が不正です。オペランドが連続しています。/"
                            + new String(szExp));
                }
                
                if(iCheckIndex == szExp.length-1){
                    throw new RuntimeException(
                            "評価式が不正です。/"
                            + new String(szExp));
                }
                
                //}により予約語オペランドを見つける
                int iIndex = CMyUtil.indexOfCharArray(szExp,'}',iCheckIndex+1);
                if(iIndex==-1){
                    throw new RuntimeException(
                            "評価式が不正。"
                            + "予約語おオペランドが } で終了していません。"
                    );
                }
                //予約語オペランドの文字列部分を得る
                char [] szOp = CMyUtil.subCharArray(szExp,iCheckIndex+1,iIndex);
                //次へ
                iCheckIndex = iCheckIndex + 1;//"{"
                iCheckIndex = iCheckIndex + szOp.length;
                iCheckIndex = iCheckIndex + 1;//"}"
                
                //評価実行する
                char [] sz = evaOpKeyword(ppJob,iPageIndex,iRecIndex,szOp);
                
                if(iZeroPadDigits > 0){
                    sz = applyZeroPadding(sz,iZeroPadDigits);//0詰め処理
                    
                }else if(iTrimMode > 0){
                    sz = applyTrim(sz,iTrimMode);//トリム処理

                //日付、時間の予約語はデータ定義からフィールドタイプを引けないので
                //予約語の先頭で判定する。
                }else if(szDateDelimiter!=null && szDateDelimiter.length>0){
                    if(CMyUtil.comparOfCharArraysToStartWord(
                        szOp, DEFKEYWORD_DATE_SJIS)
                    ){
                        //---日付型区切り
                        sz = applyDateDelimiter(
                            sz,2,szDateDelimiter
                        );
                        
                    }else
                    if(CMyUtil.comparOfCharArraysToStartWord(
                        szOp, DEFKEYWORD_TIME_SJIS)
                    ){
                        //---時間型区切り
                        sz = applyDateDelimiter(
                                sz,11,szDateDelimiter
                        );
                    }
                }

                //次へ
                iZeroPadDigits = 0;//ゼロ詰め解除
                iTrimMode = -1;//トリムモード解除
                szDateDelimiter = new char [0];//日付区切りモード解除
                
                //結果を文字列として結合
                sbResult.append(sz);
                fOperatorPlus = false;
                
            }else if(ch=='['){
                
                //前回がオペランドで連続していたら例外
                if(fOperatorPlus == false){
                    throw new RuntimeException(
                            "評価式が不正です。オペランドが連続しています。/"
                            + new String(szExp));
                }

                if(iCheckIndex == szExp.length-1){
                    throw new RuntimeException(
                            "評価式が不正です。/"
                            + new String(szExp));
                }

                // Field operand: the text between '[' and the first ']' is passed unchanged to the
                // definition's getFieldIndex. An unknown or out-of-range field throws.
                int iIndex = CMyUtil.indexOfCharArray(szExp,']',iCheckIndex+1);
                if(iIndex==-1){
                    throw new RuntimeException(
                            "評価式が不正。"
                            + "フィールドオペランドが ] で終了していません。"
                    );
                }

                //評価実行
                char [] sz = CMyUtil.subCharArray(szExp,iCheckIndex+1,iIndex);
                //次へ
                iCheckIndex = iCheckIndex + 1;//"["
                iCheckIndex = iCheckIndex + sz.length;
                iCheckIndex = iCheckIndex + 1;//"]"

                    //フィールド評価処理
                    CPPDDV3 ppDDV3 = ppJob.getPPDDV3();
                    int iFieldIndex = ppDDV3.getFieldIndex(sz);
                    if(iFieldIndex==-1||ppDDV3.getNumOfFields()<=iFieldIndex){
                        throw new RuntimeException("指定されたフィールドデータが"
                                + "データ定義内に見つかりません。/"
                                +new String(sz));
                    }
                    CPPDDV3Field field = ppDDV3.getField(iFieldIndex);
                    
                    // The filled record for iRecIndex must hold char[] for this field. Any other
                    // type throws.
                    Object ob = ppJob.getFilledRecord(iRecIndex).get(iFieldIndex);
                    char [] szRet = null;
     
                    if(ob instanceof char []){
                        szRet = (char [])ob;
                    }else{
                        throw new RuntimeException(
                                "想定外のオブジェクトが評価済み配列に含まれています。");
                    }
                        
                    if(iZeroPadDigits > 0){
                        szRet = applyZeroPadding(szRet,iZeroPadDigits);
                        
                    }else if(iTrimMode > 0){
                        szRet = applyTrim(szRet,iTrimMode);//トリム処理
        
                    }else if((szDateDelimiter != null && szDateDelimiter.length > 0)
                    ||szDateDelimiter.length<=0
                    ){
                        //日付・時間型のフィールドには区切りを適用する
                        if(field.m_sDataType == 2
                        || field.m_sDataType == 11
                        ){
                            char [] szBase= (char [])ppJob.getEvdFieldData(iRecIndex,iFieldIndex);
                            szRet = applyDateDelimiter(szBase,field.m_sDataType,szDateDelimiter);
                        }
                    }

                //結果を文字列として結合
                sbResult.append(szRet);

                //次へ
                iZeroPadDigits = 0;//ゼロ詰め解除
                iTrimMode = -1;//トリムモード解除
                szDateDelimiter = new char [0];//日付区切りモード解除
                fOperatorPlus = false;

            }else if(ch=='"'){

                //前回がオペランドで連続していたら例外
                if(fOperatorPlus == false){
                    throw new RuntimeException(
                            "評価式が不正です。オペランドが連続しています。/"
                            + new String(szExp));
                }
                
                if(iCheckIndex == szExp.length-1){
                    throw new RuntimeException(
                            "評価式が不正です。/"
                            + new String(szExp));
                }

                //文字列オペランドを評価する
                int iIndex = CMyUtil.indexOfCharArray(szExp,'"',iCheckIndex+1);

                if(iIndex==-1){

                    throw new RuntimeException(
                            "評価式が不正。"
                            + "文字列オペランドがダブルクォーテーションで終了してい"
                            + "ません。"
                    );
                }

                //評価実行
                char [] sz = CMyUtil.subCharArray(szExp,iCheckIndex+1,iIndex);
                //次へ
                iCheckIndex = iCheckIndex + 1;//'\"'
                iCheckIndex = iCheckIndex + sz.length;
                iCheckIndex = iCheckIndex + 1;//'\"'
                
                if(iZeroPadDigits > 0){
                    sz = applyZeroPadding(sz,iZeroPadDigits);
                    
                }else if(iTrimMode > 0){
                    sz = applyTrim(sz,iTrimMode);//トリム処理
                }

                //結果を文字列として結合
                sbResult.append(sz);
                //次へ
                iZeroPadDigits = 0;//ゼロ詰め解除
                iTrimMode = -1;//トリムモード解除
                szDateDelimiter = new char [0];
                fOperatorPlus = false;
                
            }else if(ch=='F'){
                
                //"FI"に続く文字列を日付フィールドの区切りとする
                if(iCheckIndex + 1> szExp.length-1){
                    throw new RuntimeException(
                            "日付区切り指定の式が不正です。/"
                            + new String(szExp));
                }
                if(szExp[iCheckIndex + 1] != 'I'){
                    throw new RuntimeException(
                            "日付区切り指定の式が不正です。/"
                            + new String(szExp));
                }
                
                    int [] ia = CMyUtil.indexOf(szExp, iCheckIndex + 2, chaTopDelimiters);
                    if(ia[0] == -1){
                        throw new RuntimeException(
                                "評価式が不正です。日付区切りのためのオペランドがみあたりません。/"
                                + new String(szExp));
                    }
                    szDateDelimiter = CMyUtil.subCharArray(szExp,iCheckIndex+2,ia[0]);
                    iCheckIndex = iCheckIndex+2;
                    iCheckIndex = iCheckIndex + szDateDelimiter.length;
            
            }else if(ch=='T'){
                //トリムモードの指定(T、TL、TR)
                if(iCheckIndex == szExp.length-1){
                    throw new RuntimeException(
                            "評価式が不正です。/"
                            + new String(szExp));
                }
                
                //調べる
                int [] ia = CMyUtil.indexOf(szExp, iCheckIndex + 1, chaTopDelimiters);
                if(ia[0] == -1){
                    throw new RuntimeException(
                            "評価式が不正です。/"
                            + new String(szExp));
                }
                
                char [] szMode = CMyUtil.subCharArray(szExp,iCheckIndex + 1,ia[0]);
                iTrimMode = -1;
                if(szMode != null && szMode.length <= 0){
                    iTrimMode = TRIM_BOTH;//両端削除
                }else if(CMyUtil.comparOfCharArrays(szMode, new char [] {'L'})){
                    iTrimMode = TRIM_LEFT;//左削除
                    iCheckIndex++;//"L"
                }else if(CMyUtil.comparOfCharArrays(szMode, new char [] {'R'})){
                    iTrimMode = TRIM_RIGHT;//右削除
                    iCheckIndex++;//"R"
                }else{
                    throw new RuntimeException(
                            "トリムモードの指定が不正です。/"
                            + new String(szMode));   
                }
                // Moves past the T itself. The L or R, if any, was already skipped above, so the
                // scan resumes at the operand.
                iCheckIndex++;//"T"
                
            }else if(ch=='Z'){
                //ゼロ詰め桁数の指定
                    if(iCheckIndex == szExp.length-1){
                        throw new RuntimeException(
                                "評価式が不正です。/"
                                + new String(szExp));
                    }
                    // Z is followed by a width up to the next operand. For example Z5[2] pads
                    // field 2 to 5 MS932 bytes. A width that does not parse as an integer throws.
                    int [] ia = CMyUtil.indexOf(szExp, iCheckIndex + 1, chaTopDelimiters);
                    if(ia[0] == -1){
                        throw new RuntimeException(
                                "評価式が不正です。/"
                                + new String(szExp));
                    }
                    char [] szNumber = CMyUtil.subCharArray(szExp,iCheckIndex + 1,ia[0]);
                    iZeroPadDigits = 0;
                    try{
                        iZeroPadDigits = CMyUtil.parseIntFormCharArray(szNumber);
                    }catch(NumberFormatException e_nf){
                        throw new RuntimeException(
                                "評価式が不正です。/"
                                + new String(szExp));
                    }
                    
                    iCheckIndex = iCheckIndex + szNumber.length;
                    iCheckIndex++;//"Z"
                
            }else{
                // Any other character ends the scan and goes to the error below.
                break;
            }
        }

        // The message depends on what came before. At the start or after '+', the unexpected
        // character is reported as an unknown operand; after an operand, as an unknown operator.
        if(fOperatorPlus){
            throw new RuntimeException("未知のオペランドを検出しました。処理を停止します。"+new String(szExp));
        }else{
            throw new RuntimeException("未知の演算子を検出しました。処理を停止します。"+new String(szExp));
        }
    }
    
    /**
     * 演算型の自動項目を解析して、変数として依存する[]オペランドで指定されたフィ
     * ールドの正規化インデックスを配列で返却する。
     * <pre>
     * @param   szExp        自動項目の評価式            
     * @return  int []       依存する正規化されたフィールドインデックス配列
     */
    public static int[] getResouceFieldIndexes(char []szExp){
        
        // Null gives null and empty gives an empty array. Otherwise every outermost [...] group
        // yields one 0-based field index.
        if(szExp == null){
            return null;
        }
        
        if(szExp != null && szExp.length <= 0){
            return new int[0];
        }
        
        ArrayList vIndexes = new ArrayList();
        
        // Bracket depth counter: only outermost pairs are taken. A ']' with no open '[' is ignored
        // and '[]' is skipped. For example '[1]+[ 12 ]' yields 0 and 11.
        int iOpenCounter=0,iOpenIndex=-1;
        for(int i=0;i< szExp.length;i++){
            char ch = szExp[i];
            
            if(ch=='['){
                iOpenCounter++;
                if(iOpenCounter==1){
                    iOpenIndex = i;
                }
                
            }else if(ch==']'){
                if(iOpenCounter>0){
                    iOpenCounter--;
                    if(iOpenCounter==0){//閉じカッコだったのでインデックスを追加
                        if(iOpenIndex+1 < i){
                            // The bracket content must parse as an integer. Otherwise the
                            // NumberFormatException from parseIntFormCharArray propagates to the
                            // caller.
                            char [] szNo =
                                CMyUtil.subCharArray(szExp,iOpenIndex+1,i);
                            szNo = CMyUtil.removeBlanksBothSide(szNo);
                            Integer igrValue =
                                new Integer(CMyUtil.parseIntFormCharArray(szNo));
                            vIndexes.add(igrValue);
                        }
                        iOpenIndex = -1;
                    }
                }
            }
        }
        
        if(vIndexes.size()==0){
            return new int[0];
        }
        
        int[] iaRet = new int[vIndexes.size()];
        for(int i=0;i<iaRet.length;i++){
            //1 <-> 0のインデックス変換補正
            iaRet[i] = ((Integer)vIndexes.get(i)).intValue()-1;
        }
        return iaRet;
    }   
    
    /**
     * 連番型の式を評価する。
     */
    public static int evaExpRenban(
        CPPStdPrintSysJob2 ppJob,int iPageIndex,int iFormIndexInPage,int iRecIndex,int iNumberInCopy,int iFieldIndex,char [] szExp
    ){
        // A null expression throws. A blank one is treated as P1 below.
        if(szExp == null){
            throw new RuntimeException("引数へのポインタがNULLです。/evaExpRenban");
        }
        
        CPPStdPrintSysJob2Page ppPage = ppJob.getPage(iPageIndex);
        int iFormIndex            = ppPage.getFormInstance(iFormIndexInPage).m_iFormIndex;
        // The form definition decides between the label and non-label P counters.
        CPPDDV3Form form          = ppJob.getPPDDV3().getForm(iFormIndex); 
            
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        
        if(szExpUpdate != null && szExpUpdate.length <= 0){
            szExpUpdate = new char [] {'P','1'};
        }
        
        int iRet = -1;
        
        // Anything starting with 'P' is a P counter, and this test runs on unnormalized text. An
        // ASCII 'PAGE' therefore lands here too: its step text 'AGE' does not parse, so it falls
        // back to 1 and behaves like P1. Label forms use the copy-based overload.
        if(szExpUpdate[0] == 'P'){
            //PN
            
            if(form.isLabelForm() == false){
                iRet = evaOpPN(ppJob,iPageIndex, iRecIndex, iFieldIndex,szExpUpdate);//評価実行
            }else{
                iRet = evaOpPN(ppJob,iPageIndex, iFormIndexInPage, iRecIndex, iNumberInCopy, iFieldIndex,szExpUpdate);//評価実行
            }
            
        }else if(CMyUtil.comparOfCharArraysToStartWord(szExpUpdate, DEFKEYWORD_PAGE_CAPITAL_SJIS)
                ||CMyUtil.comparOfCharArraysToStartWord(szExpUpdate, DEFKEYWORD_PAGE_SMALL_SJIS)
        ){
            //「ページN」評価
            int iResult = evaOpPageN(ppJob,iPageIndex, iRecIndex, szExpUpdate);//評価実行
            
            iRet = iResult;
            
        }else if(CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALPAGE_CAPITAL_SJIS)
                ||CMyUtil.comparOfCharArraysToEndWord(szExpUpdate, DEFKEYWORD_TOTALPAGE_SMALL_SJIS)
        ){
            //「総ページ」オペランド
            iRet = evaOpTotalPage(ppJob,szExpUpdate);
            
        }else if(CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALPAGE4_CAPITAL_SJIS)
                ||CMyUtil.comparOfCharArraysToEndWord(szExpUpdate, DEFKEYWORD_TOTALPAGE4_SMALL_SJIS)
        ){
            //「総ページ4」オペランド
            iRet = evaOpTotalPage4(ppJob,iPageIndex,iRecIndex,szExpUpdate);//評価実行
            
        }else{
            //それ以外はP1として評価
            szExpUpdate = new char [] {'P','1'};
            iRet = evaOpPN(ppJob,iPageIndex, iRecIndex,iFieldIndex, szExpUpdate);//評価実行
        }
        
        return iRet;
    }
    
    /** 式の「Pオペランド」評価メソッド(ラベル用)
     * <pre>
     * @param iRecIndex       レコードのインデックス
     * @param szExp           評価式
     * @return 
     *      int   評価結果
     */
    static int evaOpPN(CPPStdPrintSysJob2 ppJob,int iPageIndex, int iFormIndexInPage,int iRecIndex,int iNumberInCopy,int iFieldIndex,char [] szExp){
        
        // Looks up the form for this page slot, both to decide between label and page counting and
        // to find the slot's first record.
        CPPStdPrintSysJob2Page ppPage = ppJob.getPage(iPageIndex);
        CPPDDV3Form form            = null;
        CPPStdPrintSysJob2PageForm formInstance = null;
        
        formInstance = ppPage.getFormInstance(iFormIndexInPage);
        form = ppJob.getPPDDV3().getForm(formInstance.m_iFormIndex);
        
        if(szExp == null){
            throw new RuntimeException("引数へのポインタがNULLです。/evaOpPN");
        }
        
        if(szExp != null && szExp.length <= 0){
            szExp = new char [] {'P','1'};
        }
        
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        
        if(szExpUpdate.length >= 2 
        && szExpUpdate[0] == '{' 
        && szExpUpdate[szExpUpdate[szExpUpdate.length - 1]] == '}'
        ){
            //両端が{}
            //内側取り出し
            szExpUpdate = CMyUtil.subCharArray(szExpUpdate,1,szExpUpdate.length-1);
            szExpUpdate = CMyUtil.removeBlanksBothSide(szExpUpdate);
        }
        
        //先頭の一文字が'P'でないのは異常
        if(szExp[0] != 'P'){
            throw new RuntimeException("このオペランドはPNではない/evaOpPN");
        }
        
        // The step N follows the 'P', so P2 counts by 2. A missing or non-numeric step is 1.
        int iN = 1;//初期値
        if(szExpUpdate.length > 1){
            char [] szN = CMyUtil.subCharArray(szExpUpdate,1);
            if(szN != null && szN.length > 0){
                try{
                    iN = CMyUtil.parseIntFormCharArray(szN);
                }catch(NumberFormatException e_nf){
                    iN = 1;
                }
            }
        }
        
        //直前の改ページ位置を調べる
        int iLastKBIndex = -1;
        for(int i= iPageIndex - 1;i >= 0;i--){
            if(ppJob.getPage(i).m_iFFReason == 1 
            || ppJob.getPage(i).m_iFFReason == 3 
            || ppJob.getPage(i).m_iFFReason == 72
            ){
                iLastKBIndex = i;
                break;
            }
        }
        
        //カウンタの開始位置をセットする。
        int iStartPageIndex = (iLastKBIndex < 0 ? 0 : iLastKBIndex + 1);
        
        if(ppJob.getPPRuntimeEnv().m_iFormSelectMode == 3){
            //フォーム選択モード3では先頭から数える
            iStartPageIndex = 0;
        }
        
        
        // The initial value is read from this field in the form instance's first record. Numeric
        // text or a Double is truncated to int, so '10.9' gives 10. Anything else gives 1.
        int iInitValue = 1;//イニシャル値が設定されるはずのフィールドの値
        Object obValue = null;
        obValue = ppJob.getEvdFieldData(formInstance.m_iFormRecStartIndex,iFieldIndex);
        if(obValue instanceof char []){
            try{
                double db = CMyUtil.parsedoubleFormCharArray((char[]) obValue);
                iInitValue = (int)db;
            }catch(NumberFormatException e_nf){
                iInitValue = 1;
            }
        }else if(obValue instanceof Double){
            try{
                iInitValue = ((Double)obValue).intValue();
            }catch(NumberFormatException e_nf){
                iInitValue = 1;
            }
        }else{
            iInitValue = 1;
        }
        
        int iResult = 0;
        // Non-label forms: initial + N for each page since the start page. For example initial 10,
        // N 2, start page 3 and current page 6 give 10+2*3=16. Label forms ignore pages and use
        // initial + (copy-1)*N, with copy 0 treated as 1, so initial 1, N 1, copy 4 gives 4.
        if(form.isLabelForm() == false){
            
            iResult = iInitValue;
            for(int i= iStartPageIndex;i<iPageIndex;i++){
                iResult = iResult + iN;
            }
        }else{
            if(iNumberInCopy == 0){
                iNumberInCopy = 1;
            }
            iResult = iInitValue + (iNumberInCopy - 1) * iN;
        }
        
        return iResult;
    }   
    
    /** 式の「Pオペランド」評価メソッド(ラベル以外用)
     * <pre>
     * @param iRecIndex       レコードのインデックス
     * @param szExp           評価式
     * @return 
     *      int   評価結果
     */
    private static int evaOpPN(CPPStdPrintSysJob2 ppJob,int iPageIndex, int iRecIndex,int iFieldIndex,char [] szExp){
        
        // Null throws. Unlike the label overload, an empty expression is not mapped to P1 here.
        if(szExp == null){
            throw new RuntimeException("引数へのポインタがNULLです。/evaOpPN");
        }
        
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        
        if(szExpUpdate.length >= 2 
        && szExpUpdate[0] == '{' 
        && szExpUpdate[szExpUpdate[szExpUpdate.length - 1]] == '}'
        ){
            //両端が{}
            //内側取り出し
            szExpUpdate = CMyUtil.subCharArray(szExpUpdate,1,szExpUpdate.length-1);
            szExpUpdate = CMyUtil.removeBlanksBothSide(szExpUpdate);
        }
        
        //先頭の一文字が'P'でないのは異常
        if(szExp[0] != 'P'){
            throw new RuntimeException("このオペランドはPNではない/evaOpPN");
        }
        
        // Step parsing matches the label overload: the text after 'P' is the step, defaulting to
        // 1.
        int iN = 1;//初期値
        if(szExpUpdate.length > 1){
            char [] szN = CMyUtil.subCharArray(szExpUpdate,1);
            if(szN != null && szN.length > 0){
                try{
                    iN = CMyUtil.parseIntFormCharArray(szN);
                }catch(NumberFormatException e_nf){
                    iN = 1;
                }
            }
        }
        
        //直前の改ページ位置を調べる
        int iLastKBIndex = -1;
        for(int i= iPageIndex - 1;i >= 0;i--){
            if(ppJob.getPage(i).m_iFFReason == 1 
            || ppJob.getPage(i).m_iFFReason == 3
            || ppJob.getPage(i).m_iFFReason == 72
            ){
                iLastKBIndex = i;
                break;
            }
        }
        
        //カウンタの開始位置をセットする。
        int iStartPageIndex = (iLastKBIndex < 0 ? 0 : iLastKBIndex + 1);
        
        if(ppJob.getPPRuntimeEnv().m_iFormSelectMode == 3){
            //フォーム選択モード3では先頭から数える
            iStartPageIndex = 0;
        }
            
        // The initial value comes from the first record of the page where counting restarts, not
        // from the current form slot. This is the difference from the label overload.
        int iInitValue = 1;//イニシャル値が設定されるはずのフィールドの値
        Object obValue = ppJob.getEvdFieldData(
            ppJob.getPage(iStartPageIndex).m_iIndexStartRecord,iFieldIndex);
        if(obValue instanceof char []){
            try{
                double db = CMyUtil.parsedoubleFormCharArray((char[]) obValue);
                iInitValue = (int)db;
            }catch(NumberFormatException e_nf){
                iInitValue = 1;
            }
        }else if(obValue instanceof Double){
            try{
                iInitValue = ((Double)obValue).intValue();
            }catch(NumberFormatException e_nf){
                iInitValue = 1;
            }
        }else{
            iInitValue = 1;
        }
        
        // Adds N once for each page from the start page up to the current one. On the start page
        // itself the result is the initial value.
        int iResult = iInitValue;
        for(int i= iStartPageIndex;i<iPageIndex;i++){
            iResult = iResult + iN;
        }
        
        return iResult;
    }
    
    /** 式の「RecordNオペランド」評価メソッド
     * <pre>
     * @param iPageIndex      ページのインデックス
     * @param iRecIndex       レコードのインデックス
     * @param szExp           評価式
     * @return 
     *      int   評価結果
     */
    private static int evaOpRecordN(CPPStdPrintSysJob2 ppJob,int iPageIndex, int iRecIndex,char [] szExp){
        
        if(szExp == null){
            throw new RuntimeException("引数のポインタがNULLです。/evaOpPageN");
        }
        // Surrounding blanks are removed, and for a braced form so are the braces, before the
        // header test.
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        
        if(szExpUpdate.length >= 2 
        && szExpUpdate[0] == '{' 
        && szExpUpdate[szExpUpdate[szExpUpdate.length - 1]] == '}'
        ){
            //両端が{}
            //内側取り出し
            szExpUpdate = CMyUtil.subCharArray(szExpUpdate,1,szExpUpdate.length-1);
            szExpUpdate = CMyUtil.removeBlanksBothSide(szExpUpdate);
        }
        
        //「レコード」部分を得る
        char [] szHeader = null;
        // The expression must begin with the full- or half-width レコード. Whatever follows the header
        // is the N selector.
        if(CMyUtil.comparOfCharArraysToStartWord(szExpUpdate,DEFKEYWORD_RECODE_CAPITAL_SJIS)){
            szHeader = DEFKEYWORD_RECODE_CAPITAL_SJIS;
        }
        
        if(CMyUtil.comparOfCharArraysToStartWord(szExpUpdate, DEFKEYWORD_RECODE_SMALL_SJIS)){
            szHeader = DEFKEYWORD_RECODE_SMALL_SJIS;
        }
        
        if(szHeader == null){
            throw new RuntimeException("レコードn" + "ではない。");
        }
        
        // N is -1 when absent. Unlike PN, non-numeric text here throws instead of falling back.
        int iN = -1;//デフォルトはこの値
        if(szExpUpdate.length > szHeader.length){
            char [] szN = CMyUtil.subCharArray(szExpUpdate,szHeader.length);
            if(szN != null && szN.length > 0){
                try{
                    iN = CMyUtil.parseIntFormCharArray(szN);
                }catch(NumberFormatException e_nf){
                    throw new RuntimeException("レコードのN番号に数字以外の文字が指定されています。/"+new String(szN));
                }
            }
        }
        
        
        // Three cases return the plain 1-based record number: N missing or outside 0..5, N 0 when
        // the definition uses the total function, or N 1..5 when it does not. For example record
        // index 7 gives 8.
        if(iN < 0 || 5 < iN){//範囲外の値
            return iRecIndex + 1;
        }else if(iN == 0 && ppJob.getPPDDV3().useTotalFunc()){
            return iRecIndex + 1;
        }else if(iN > 0 && ppJob.getPPDDV3().useTotalFunc() == false){
            return iRecIndex + 1;
        }
        
        //範囲内
        
        //Nに対応する改ページ理由
        int iFFReason;
        // Maps N to the page-break reason code searched for below: 0 to 1, and 1 to 5 to 41 to 45.
        switch(iN){
        case 0: iFFReason = 1;
                                        break;
        case 1: iFFReason = 41;
                                        break;
        case 2: iFFReason = 42;
                                        break;
        case 3: iFFReason = 43;
                                        break;
        case 4: iFFReason = 44;
                                        break;
        case 5: iFFReason = 45;
                                        break;
        default: throw new RuntimeException("ありえないN数が現れました。");
        }
        
        //直前の改ページ位置を調べる
        int iLastKBIndex = -1;
        for(int i= iPageIndex - 1;i >= 0;i--){
            if(ppJob.getPage(i).m_iFFReason == iFFReason){
                
                iLastKBIndex = i;
                break;
            }
        }
        
        // Total-function path: type-0 records are counted backwards, starting at 1 for the current
        // record, until a record whose break number is in N's set. N 1 stops at 0-4, N 2 at 1-4, N
        // 3 at 2-4, N 4 at 3-4, N 5 at 4. If two earlier records pass and the third stops the
        // scan, the result is 3.
        if(ppJob.getPPDDV3().useTotalFunc()){
            //iRecIndexに向けて直前の改ページレコードを見つける
            int iStartIndex = 0;
            int iCount = 0;
            boolean blExit = false;
            
            // Record 0 has nothing before it, so its position is 1.
            if(iRecIndex==0){
                //iRecIndexが0だったら走査するまでもない。
                return 1;
            }
            
            // Pages are walked backwards from the current one. Until the current record is
            // located, pages that start after it or processed no records are skipped. If the
            // record lies in the page's start-to-end range it is found by its original index and
            // scanning begins just before it. Otherwise scanning begins at the page's last entry.
            for(int i=iPageIndex;i>=0;i--){
                ArrayList vRecords = ppJob.getPage(i).m_job2IAs[0].m_vRecords;
                if(iCount==0){
                    if(ppJob.getPage(i).m_iIndexStartRecord <= iRecIndex
                    && ppJob.getPage(i).m_iNumRecordProcessed!=0
                    ){
                        //このPageからスタート
                        if(ppJob.getPage(i).m_iIndexEndRecord >= iRecIndex){
                                    
                            for(int j=0;j<vRecords.size();j++){
                                CPPStdPrintSysJobRecord ppJR =
                                    (CPPStdPrintSysJobRecord)vRecords.get(j);
                                if(ppJR.iType == 0){
                                    if(
                                        ppJR.iOrgRecordIndex == iRecIndex
                                    ){
                                        iStartIndex=j-1;/*直前のレコードから数える*/
                                        iCount++;
                                        break;
                                    }
                                }
                            }
                        }else{
                            //Pageの末尾まで全部数える
                            iStartIndex = vRecords.size()-1;
                            iCount++;
                        }
                        // The record was within the page's range but not among its entries, so the
                        // method returns 0.
                        if(iCount==0){
                            //不正シチュ
                            return 0;
                        }
                    }else{
                            continue;
                    }
                }else{
                    // On every earlier page the backward scan starts from that page's last entry.
                    iStartIndex= vRecords.size()-1;
                }
                
                for(int k=iStartIndex;k>=0;k--){
                    CPPStdPrintSysJobRecord ppJR =
                        (CPPStdPrintSysJobRecord)vRecords.get(k);
                    if(ppJR.iType == 0){
                        if(iN==1){ 
                            if(ppJR.iBreakNo==0
                            || ppJR.iBreakNo==1
                            || ppJR.iBreakNo==2
                            || ppJR.iBreakNo==3
                            || ppJR.iBreakNo==4
                            ){
                                blExit = true;
                                break;
                            }
                        }else if(iN==2){
                            if(ppJR.iBreakNo==1
                            || ppJR.iBreakNo==2 
                            || ppJR.iBreakNo==3 
                            || ppJR.iBreakNo==4 
                            ){
                                blExit = true;
                                break;
                            }
                        }else if(iN==3){
                            if(ppJR.iBreakNo==2 
                            || ppJR.iBreakNo==3 
                            || ppJR.iBreakNo==4 
                            ){
                                blExit = true;
                                break;
                            }
                        }else if(iN==4){
                            if(ppJR.iBreakNo==3 
                            || ppJR.iBreakNo==4 
                            ){
                                blExit = true;
                                break;
                            }
                        }else{
                            if(ppJR.iBreakNo==4){
                                blExit = true;
                                break;
                            }
                        }
                        iCount++;
                    }
                }
                if(blExit){
                    break;
                }
            }
            return iCount;
        }
        
        //直前の改ページ以降のレコード番号を返す
        int iRecIndexS =ppJob.getPage(iLastKBIndex + 1).m_iIndexStartRecord;
        return (iRecIndex+1 - iRecIndexS);
    }
    
    /** 式の「総ページオペランド」評価メソッド
     * <pre>
     * @param szExp          評価式
     * @return 
     *      int         総ページ数
     */
    private static int evaOpTotalPage(CPPStdPrintSysJob2 ppJob,char [] szExp){
        
        if(szExp == null){
            throw new RuntimeException(
            "引数のポインタがNULLです。/evaOpPageN");
        }
        
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        if(szExpUpdate.length >= 2 
        && szExpUpdate[0] == '{' 
        && szExpUpdate[szExpUpdate[szExpUpdate.length - 1]] == '}'
        ){
            //両端が{}
            //内側取り出し
            szExpUpdate = CMyUtil.subCharArray(szExpUpdate,1,szExpUpdate.length-1);
            szExpUpdate = CMyUtil.removeBlanksBothSide(szExpUpdate);
        }
        
        // Only the exact full- or half-width 総ページ passes. The result is the job's total page
        // count.
        if(!(
            CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALPAGE_CAPITAL_SJIS)
            || CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALPAGE_SMALL_SJIS)
        )){
            throw new RuntimeException("総ページでない予約語/"+new String(szExp));
        }
        
        return ppJob.getNumOfTotalPages();
    }
    
    /** 式の「総レコードオペランド」評価メソッド
     * <pre>
     * @param   szExp          評価式
     * @return 
     *      char []   評価結果
     */
    private static char [] evaOpTotalRecord(CPPStdPrintSysJob2 ppJob,char [] szExp){
        
        if(szExp == null){
            throw new RuntimeException(
            "引数のポインタがNULLです。/evaOpPageN");
        }
        
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        if(szExpUpdate.length >= 2 
        && szExpUpdate[0] == '{' 
        && szExpUpdate[szExpUpdate[szExpUpdate.length - 1]] == '}'
        ){
            //両端が{}
            //内側取り出し
            szExpUpdate = CMyUtil.subCharArray(szExpUpdate,1,szExpUpdate.length-1);
            szExpUpdate = CMyUtil.removeBlanksBothSide(szExpUpdate);
        }
        
        if(!(
            CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALRECODE_CAPITAL_SJIS)
            || CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALRECODE_SMALL_SJIS)
        )){
            throw new RuntimeException("総ﾚｺｰﾄﾞでない予約語/"+new String(szExp));
        }
        
        // The total record count is the number of filled records in the job, returned as decimal
        // text.
        return String.valueOf(ppJob.getM_vFilledData().size()).toCharArray();
    }
    
    /** 式の「PageNオペランド」評価メソッド
     * <pre>
     * @param iPageIndex      ページのインデックス
     * @param iRecIndex       レコードのインデックス
     * @param szExp           評価式
     * @return 
     *      int         評価結果
     */
    private static int evaOpPageN(CPPStdPrintSysJob2 ppJob,int iPageIndex, int iRecIndex,char [] szExp){
        
        if(szExp == null){
            throw new RuntimeException(
                "引数のポインタがNULLです。/evaOpPageN");
        }
        
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        
        if(szExpUpdate.length >= 2 
        && szExpUpdate[0] == '{' 
        && szExpUpdate[szExpUpdate[szExpUpdate.length - 1]] == '}'
        ){
            //両端が{}
            //内側取り出し
            szExpUpdate = CMyUtil.subCharArray(szExpUpdate,1,szExpUpdate.length-1);
            szExpUpdate = CMyUtil.removeBlanksBothSide(szExpUpdate);
        }
        
        //「ページ」部分を得る
        char [] szHeader = null;
        // The full-width header is tested first and the half-width one second. The header length
        // decides where the N selector starts.
        if(CMyUtil.comparOfCharArraysToStartWord(szExpUpdate,DEFKEYWORD_PAGE_CAPITAL_SJIS)){
            //「ページ」
            szHeader = new char [] {'ペ','ー','ジ'};
        }
        
        if(CMyUtil.comparOfCharArraysToStartWord(szExpUpdate, DEFKEYWORD_PAGE_SMALL_SJIS)){
            //「ﾍﾟｰｼﾞ」
            szHeader = new char [] {'ﾍ','ﾟ','ｰ','ｼ','ﾞ'};
        }
        
        if(szHeader == null){
            throw new RuntimeException("ページn" + "ではない。");
        }
        
        // As for records, N is -1 when absent and non-numeric text throws.
        int iN = -1;//デフォルトはこの値
        if(szExpUpdate.length > szHeader.length){
            char [] szN = CMyUtil.subCharArray(szExpUpdate,szHeader.length);
            if(szN != null && szN.length > 0){
                try{
                    iN = CMyUtil.parseIntFormCharArray(szN);
                }catch(NumberFormatException e_nf){
                    throw new RuntimeException("ページのN番号に数字以外の文字が指定されています。/"+new String(szN));
                }
            }
        }
        
        // An absent or out-of-range N gives the plain 1-based page number.
        if(iN < 0 || 5 < iN){//範囲外の値
            return iPageIndex+1 ;
        }
        
        //範囲内
        
        //Nに対応する改ページ理由
        int iFFReason;
        switch(iN){
        case 0: iFFReason = 1;
                                        break;
        case 1: iFFReason = 41;
                                        break;
        case 2: iFFReason = 42;
                                        break;
        case 3: iFFReason = 43;
                                        break;
        case 4: iFFReason = 44;
                                        break;
        case 5: iFFReason = 45;
                                        break;
        default: throw new RuntimeException("ありえないN数が現れました。");
        }
        //直前の改ページ位置を調べる
        int iLastKBIndex = -1;
        for(int i= iPageIndex - 1;i >= 0;i--){
            // A failure while reading a page is printed and the scan goes on to the next earlier
            // page.
            try{
            if(ppJob.getPage(i).m_iFFReason == iFFReason){
                
                iLastKBIndex = i;
                break;
            }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
            
        return iPageIndex - iLastKBIndex;
    }
    
    
    /** 式の「TotalPage4オペランド」評価メソッド
     * <pre>
     * @param   szExp          評価式
     * @return 
     *      int         評価結果
     */
    private static int evaOpTotalPage4(CPPStdPrintSysJob2 ppJob,int iPageIndex, int iRecIndex,char [] szExp){
        
        if(szExp == null){
            throw new RuntimeException(
            "引数のポインタがNULLです。/evaOpPageN");
        }
        
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        if(szExpUpdate.length >= 2 
        && szExpUpdate[0] == '{' 
        && szExpUpdate[szExpUpdate[szExpUpdate.length - 1]] == '}'
        ){
            //両端が{}
            //内側取り出し
            szExpUpdate = CMyUtil.subCharArray(szExpUpdate,1,szExpUpdate.length-1);
            szExpUpdate = CMyUtil.removeBlanksBothSide(szExpUpdate);
        }
        
        if(!(
            CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALPAGE4_CAPITAL_SJIS)
            || CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALPAGE4_SMALL_SJIS)
        )){
            throw new RuntimeException("総ページ4でない予約語/"+new String(szExp));
        }
        
        // One-element arrays receive the results of getNumOfTotalRecord4. Only the page count is
        // returned, and it is 0 when no start or end page could be found.
        int[] iNumOfTotalRecord4 = new int[1];
        int[] iNumOfTotalPage4 = new int[1];
        int[] iStartRecIndex = new int[1];
        int[] iEndRecIndex = new int[1];
        
        getNumOfTotalRecord4(
            ppJob,
            iPageIndex, 
            iRecIndex, 
            iNumOfTotalRecord4, 
            iNumOfTotalPage4,
            iStartRecIndex, 
            iEndRecIndex
            );
          
        return iNumOfTotalPage4[0];
    }
    
    /** 式の「TotalRecord4オペランド」評価メソッド
     * <pre>
     * @param   szExp          評価式
     * @return 
     *      char []     評価結果
     */
    private static char [] evaOpTotalRecord4(
        CPPStdPrintSysJob2 ppJob,
        int iPageIndex, 
        int iRecIndex,
        char [] szExp
    ){
        
        if(szExp == null){
            throw new RuntimeException(
            "引数のポインタがNULLです。/evaOpPageN");
        }
        
        char [] szExpUpdate = CMyUtil.removeBlanksBothSide(szExp);
        if(szExpUpdate.length >= 2 
        && szExpUpdate[0] == '{' 
        && szExpUpdate[szExpUpdate[szExpUpdate.length - 1]] == '}'
        ){
            //両端が{}
            //内側取り出し
            szExpUpdate = CMyUtil.subCharArray(szExpUpdate,1,szExpUpdate.length-1);
            szExpUpdate = CMyUtil.removeBlanksBothSide(szExpUpdate);
        }
        
        if(!(
            CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALRECODE4_CAPITAL_SJIS)
            || CMyUtil.comparOfCharArrays(szExpUpdate, DEFKEYWORD_TOTALRECODE4_SMALL_SJIS)
        )){
            throw new RuntimeException("総ﾚｺｰﾄﾞ4でない予約語/"+new String(szExp));
        }
        
        // Same lookup as evaOpTotalPage4, but the record count is returned as text, again 0 when
        // no range was found.
        int[] iNumOfTotalRecord4 = new int[1];
        int[] iNumOfTotalPage4 = new int[1];
        int[] iStartRecIndex = new int[1];
        int[] iEndRecIndex = new int[1];
        
        getNumOfTotalRecord4(
            ppJob,
            iPageIndex, 
            iRecIndex, 
            iNumOfTotalRecord4, 
            iNumOfTotalPage4,
            iStartRecIndex, 
            iEndRecIndex
            );
          
        return String.valueOf(iNumOfTotalRecord4[0]).toCharArray();
    }

    /** 「総ページ4」「総レコード4」を評価するためのパラメータを算出して引数の配列にセットする
     * <pre>
     * 検出値は検出できなかった場合も含めて引数に直接セットされる。
     * 
     * @param   ppJob
     * @param   iPageIndex      ページのインデックス
     * @param   iRecIndex       レコードのインデックス
     * @param   iNumOfTotalRecord4    総レコード4値セット域
     * @param   iNumOfTotalPage4      総ページ4値セット域
     * @param   iStartRecIndex    開始レコードインデックスセット域
     * @param   iEndRecIndex      終了レコードインデックスセット域
     */
    private static void getNumOfTotalRecord4( 
        CPPStdPrintSysJob2 ppJob,
        int iPageIndex, 
        int iRecIndex,
        int[] iNumOfTotalRecord4,
        int[] iNumOfTotalPage4,
        int[] iStartRecIndex,
        int[] iEndRecIndex
    ){
        
        int iStartPageIndex = -1;
        int iEndPageIndex = -1;
        
        // Defaults: -1 for the indexes and 0 for both counts. These stay as they are when the
        // definition does not use the total function.
        iStartRecIndex[0] = -1; //初期化
        iEndRecIndex[0] = -1;   //初期化
        iNumOfTotalPage4[0] = 0;//invalid値
        iNumOfTotalRecord4[0] = 0;//invalid値
        
        if(!ppJob.getPPDDV3().useTotalFunc()){
            return;
        }
        
        boolean blError = false;
         
        //開始レコードを評価
        for(int i=iPageIndex;i>=0;i--){
            // Start search: pages are walked from the current one backwards, each from its last
            // entry, stopping at the first entry of type 4, 5 or 6 whose original record index is
            // at or before iRecIndex. Type 4 sets both start page and start record. Types 5 and 6
            // set only the start record and stop the search, so no page count results.
            ArrayList vRecords = ppJob.getPage(i).m_job2IAs[0].m_vRecords;
            
            for(int j=vRecords.size()-1;j>=0;j--){
                //最後尾から
                CPPStdPrintSysJobRecord ppJR = (CPPStdPrintSysJobRecord)vRecords.get(j);
                if(ppJR.iType == 4){
                    if(iRecIndex >= ppJR.iOrgRecordIndex){        
                        iStartPageIndex = i;
                        iStartRecIndex[0] = ppJR.iOrgRecordIndex;
                        break;
                    }
                
                }else if(ppJR.iType == 5
                    ||ppJR.iType == 6
                ){
                    if(iRecIndex >= ppJR.iOrgRecordIndex){        
                        iStartRecIndex[0] = ppJR.iOrgRecordIndex;
                        blError = true;
                        break;
                    }
                }
            }
            if(iStartPageIndex != -1 || blError){
                break;
            }
        }
        
        // The flag is reset so that stopping early in the start search does not cut short the end
        // search.
        blError = false;
        //終わりレコードを評価する
        for(int i=iPageIndex;i<ppJob.getNumOfTotalPages();i++){
            // End search mirrors the start search: pages from the current one forward, entries
            // first to last. It stops at the first type 10, 11 or 12 entry at or after iRecIndex,
            // and only type 10 sets the end page.
            ArrayList vRecords = ppJob.getPage(i).m_job2IAs[0].m_vRecords;
            
            for(int j=0;j<vRecords.size();j++){
                //先頭から
                CPPStdPrintSysJobRecord ppJR = (CPPStdPrintSysJobRecord)vRecords.get(j);
                if(ppJR.iType == 10){
                    if(iRecIndex <= ppJR.iOrgRecordIndex){        
                        iEndPageIndex = i;
                        iEndRecIndex[0] = ppJR.iOrgRecordIndex;
                        break;
                    }
                }else if(ppJR.iType == 11
                    ||ppJR.iType == 12
                ){
                    if(iRecIndex <= ppJR.iOrgRecordIndex){        
                        iEndRecIndex[0] = ppJR.iOrgRecordIndex;
                        blError = true;
                        break;
                    }
                }
            }
            if(iEndPageIndex != -1 || blError){
                break;
            }
        }
        
        // Counts are inclusive. Start record 10 and end record 14 give 5 records, and start page 3
        // with end page 4 gives 2 pages. Each count is set only when both of its ends were found.
        if(iStartRecIndex[0] != -1 && iEndRecIndex[0] != -1){
            iNumOfTotalRecord4[0] = iEndRecIndex[0]-iStartRecIndex[0]+1;
        }
        if(iStartPageIndex != -1 && iEndPageIndex != -1){
            iNumOfTotalPage4[0] = iEndPageIndex-iStartPageIndex+1;
        }
        
        return;
    }
}
