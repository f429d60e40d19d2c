/*
 * Static helpers with no shared state, grouped around char arrays and byte-width-aware text. The
 * groups are big-endian packing and byte swaps, space trimming, slicing, searching, comparing and
 * replacing in char arrays, and cutting text by byte position. They also decode null-terminated
 * MS932 or UTF-16 bytes, normalize accounting-style number text and parse numbers by hand from
 * char arrays. isHankaku is the single width rule: getByteLenInMS932 and both bringUp methods
 * count 1 byte for chars it accepts and 2 for all others. Several methods delegate to one another,
 * for example subCharArray, indexOfCharArray and parseCharArrayFromStringBuffer. Most bad input is
 * answered by printing and returning null or an empty value, while index and number errors throw.
 */
package jp.co.dalvalio.pp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * CMyUtil : ユーティリティクラス
 */

public class CMyUtil {

    /**
     * エンディアン変化しながら出力ストリームに書き込むint値
     * @param os 出力ストリーム
     * @param iValue 出力する値
     */
    public static void changeEndianAndWrite( OutputStream os, int iValue )
    {
        // Bytes go out most significant first; OutputStream.write(int) keeps only the low 8 bits,
        // so the shift picks each byte. Example: 0x01020304 is written as 01 02 03 04.
        try {
            os.write( (byte)((iValue >>> 24) & 0xff));
            os.write( (byte)((iValue >>> 16) & 0xff));
            os.write( (byte)((iValue >>> 8) & 0xff));
            os.write( (byte)(iValue & 0xff) );
        }catch (IOException e_io){
            // Callers need no throws clause; any write failure surfaces as an unchecked
            // RuntimeException with this fixed message.
            throw new RuntimeException("!!!!! IO ERRROR (9999)");
        }
    }

    /**
     * 文字列の前後の空白文字(半角スペース)をカット
     * @param szSrc 対象となる文字列
     * @return 削除された文字列
     */
    public static String removeBlanksBothSide(String szSrc){
        // Null is reported on standard output and handed back as null rather than thrown.
        if( szSrc == null ){
            System.out.println("空白除去に対してNUL参照がわたされました。");
            return null;
        }

        // Only U+0020 counts as blank; tabs and full-width spaces are kept. The value -1 means no
        // non-space char has been found yet.
        int iIndexFirst = -1;
        for (int i=0;i<szSrc.length(); i++) {
            if (szSrc.charAt(i) != ' ') {
                iIndexFirst = i;
                break;
            }
        }
        // An empty or all-space string leaves iIndexFirst at -1 and gives "". Passing this check
        // also guarantees the backward scan below stops at or after iIndexFirst.
        if (iIndexFirst == -1) {
            return "";
        }
        int iIndexLast = -1;
        for (int i = szSrc.length() - 1; i >= 0; i--) {
            if (szSrc.charAt(i) != ' ') {
                iIndexLast = i;
                break;
            }
        }
        // Example: "  ab " gives first 2 and last 3, so substring(2, 4) is "ab".
        return szSrc.substring(iIndexFirst, iIndexLast + 1);
    }

    /**
     * char配列の前後の空白文字(半角スペース)をカット
     * @param cSrc 対象となる文字配列
     * @return 削除されたchar配列
     */
    public static char [] removeBlanksBothSide( char [] cSrc ){
        // Same null handling as the String overload: a message is printed and null is returned.
        if( cSrc == null ){
            System.out.println("空白除去に対してNUL参照がわたされました。");
            return null;
        }

        int iIndexFirst = -1;
        for (int i=0;i<cSrc.length; i++) {
            if (cSrc[i] != ' ') {
                iIndexFirst = i;
                break;
            }
        }
        // An empty or all-space array gives a new zero-length array.
        if (iIndexFirst == -1) {
            return new char[0];
        }
        int iIndexLast = -1;
        for (int i = cSrc.length - 1; i >= 0; i--) {
            if (cSrc[i] != ' ') {
                iIndexLast = i;
                break;
            }
        }
        // When nothing was trimmed, the same array instance comes back, so later writes to the
        // result also change the caller's input.
        if( (iIndexFirst == 0) && (iIndexLast+1 == cSrc.length) )return cSrc;

        // The length is last - first + 1. Example: " ab " gives first 1 and last 2, so 2 chars are
        // copied.
        char[] cRetData = new char[iIndexLast + 1-iIndexFirst];
        System.arraycopy(cSrc, iIndexFirst, cRetData, 0,iIndexLast+1-iIndexFirst);

        return cRetData;
    }

    /**
     * char配列の一部を抽出
     * @param cDatas 対象となるcharの配列
     * @param iBiginIndex 開始インデックス
     * @param iEndIndex 終了インデックス(この位置は含まない)
     * @return 抽出されたcharの配列 (iEndIndex -1　のインデックスまで)
     */
    public static char[] subCharArray(char[] cDatas, int iBiginIndex, int iEndIndex) {
        // Null passes straight through, while bad indexes throw.
        if (cDatas == null) return null;

        // Requires 0 <= begin <= end <= length; begin == end yields an empty array. The result is
        // always a new array, never the input.
        if( (iBiginIndex < 0) || (iEndIndex > cDatas.length) || (iBiginIndex > iEndIndex) ){
            throw new IndexOutOfBoundsException();
        }

        char [] cRetData = new char[iEndIndex-iBiginIndex];
        try{
            System.arraycopy( cDatas,iBiginIndex,cRetData,0,iEndIndex-iBiginIndex);
        }catch(Exception e){
            e.printStackTrace();
        }
        return cRetData;
    }

    /**
     * char配列の一部を抽出
     * @param cDatas 対象となるcharの配列
     * @param iBiginIndex 開始インデックス
     * @return 抽出されたcharの配列 (iBiginIndex のインデックスから配列最後まで）
     */
    public static char[] subCharArray(char[] cDatas, int iBiginIndex) {
        // Uses the array length as end, so a begin past the length throws
        // IndexOutOfBoundsException through the three-argument check.
        if (cDatas == null) return null;

        return subCharArray(cDatas, iBiginIndex, cDatas.length);
    }

    /**
     * 文字列のバイト数を考慮して文字列を切り出す。(バイト所得はＭＳ932)
     * 文字列全体のバイト数がＭＳ９３２で文字列をエンコードする際のバイト数と異なる場合がある。
     * @param szSrc　対象となる文字列
     * @param iStartByteIndex 切出し開始バイトインデックス
     * @param iEndByteIndex 切出し終了バイトインデックス
     * @param iMode モード指定用変数（未使用）
     * @return 切り出された文字列
     */
    public static String bringUpString(String szSrc,int iStartByteIndex,int iEndByteIndex,int iMode){

        // Byte positions are inclusive at both ends and counted by isHankaku widths; iMode is
        // never read. Null gives "" rather than null.
        if( szSrc == null )return "";

        //文字列指定が正しいかチェックする　(false の場合　空文字列を返す)
        if(iStartByteIndex > iEndByteIndex)return "";
        // A start past the last byte position gives "". The end is not clamped, so a large end
        // just runs to the end of the string.
        if(iStartByteIndex > (getByteLenInMS932(szSrc)-1))return "";
        if(iStartByteIndex < 0)iStartByteIndex = 0;

        int iCutStartHankakuIndex = iStartByteIndex;
        // This is an inclusive count. Example: bytes 2..5 give a budget of 4.
        int iCutNumHankaku = iEndByteIndex-iStartByteIndex+1;

        // The default is past the end, so the copy loop below does nothing if the start scan never
        // breaks. That happens when the start falls on the second byte of the last char, leaving
        // only the '?' marker.
        int iStartIndex = szSrc.length();
        char ch = 0x0;
        StringBuffer sbOut = new StringBuffer();

        //まず文字列の開始位置を見つける。
        for(int i=0;i<szSrc.length();i++){
            // The check runs before char i is read, so a start exactly on a char boundary begins
            // at that char.
            if(iCutStartHankakuIndex <= 0){
                iStartIndex = i;
                break;
            }
            ch = szSrc.charAt(i);
            if(isHankaku(ch)){
                iCutStartHankakuIndex--;
            }else{
                // A full-width char costs two decrements, here and below. Reaching zero after the
                // first one means the start falls on this char's second byte, so the half char
                // becomes '?' and uses one byte of the budget. Trace for "aあb" with start 2 and
                // end 3: the budget is 2; 'a' leaves the count at 1; あ hits 0, so '?' is appended
                // and the budget becomes 1; 'b' is then copied, giving "?b".
                if(((--iCutStartHankakuIndex) <= 0)){
                    //全角を２バイトカットして、１バイトもしくは２バイトのマイナスになっている場合
                    //固有のコードに指定する。　"?"は仮に置いておく。
                    sbOut.append('?');
                    iCutNumHankaku--;   //さらに、一つ切り出し文字数マイナス
                }
                iCutStartHankakuIndex--;
            }
        }



        //文字列を切り出す
        for(int i=iStartIndex;i<szSrc.length();i++){
            ch = szSrc.charAt(i);
            // Copying stops as soon as the byte budget is used up.
            if(iCutNumHankaku <= 0)break;
            if(isHankaku( ch )){
                iCutNumHankaku--;
                sbOut.append(ch);
            }else{
                // A full-width char with only one byte of budget left is cut in half: '?' stands
                // in for it and copying ends. Example: "あい" with start 0 and end 2 has a budget of
                // 3; あ uses 2; い gets only 1, giving "あ?".
                if( ((--iCutNumHankaku) <= 0) ){

                    //全角を２バイトカットして、１バイトもしくは２バイトのマイナスになっている場合
                    //固有のコードに指定する。 "?"は仮においておく。
                    sbOut.append('?');
                    break;
                }
                iCutNumHankaku--;
                sbOut.append(ch);
            }
        }
        return new String( sbOut );
    }

    /**
     * char配列からバイト数を考慮して文字列を切り出す。(バイト所得はＭＳ932)
     * 文字列全体のバイト数がＭＳ９３２で文字列をエンコードする際のバイト数と異なる場合がある。
     * @param szSrc　対象となるchar配列
     * @param iStartByteIndex 切出し開始バイトインデックス
     * @param iEndByteIndex 切出し終了バイトインデックス
     * @param chFront 先頭で全角文字が分断された場合に置く文字（'\0'の場合は置かない）
     * @param chBack 末尾で全角文字が分断された場合に置く文字（'\0'の場合は置かない）
     * @return 切り出されたchar配列　（切り出し範囲が不正な場合は空のchar配列)
     */
    public static char[] bringUpStringV2(char[] szSrc,int iStartByteIndex,int iEndByteIndex,char chFront, char chBack){

        // Unlike bringUpString, the end is clamped to the last byte and a negative end means "to
        // the end of the text". The '\0' marker arguments suppress the markers.
        if( szSrc == null )return new char[0];

        //文字列指定が正しいかチェックする　(false の場合　空文字列を返す)
        if( iStartByteIndex > (getByteLenInMS932(szSrc)-1))return new char[0];
        // Example: text that is 5 bytes long with end 9 becomes end 4.
        if( iEndByteIndex > (getByteLenInMS932(szSrc)-1))iEndByteIndex = getByteLenInMS932(szSrc)-1;
        if( iStartByteIndex < 0)iStartByteIndex = 0;
        // Example: a length of 5 with start 1 and end -1 covers bytes 1..4.
        if( iEndByteIndex < 0)iEndByteIndex = getByteLenInMS932(szSrc)-1;
        // This runs after clamping, so it compares the adjusted start and end.
        if(iStartByteIndex > iEndByteIndex)return new char[0];


        int iCutStartHankakuIndex = iStartByteIndex;
        int iCutNumHankaku = iEndByteIndex-iStartByteIndex+1;

        // The default of 0 is reached only when the start falls on the second byte of the last
        // char. In that case the end is clamped to that same byte and the budget has dropped to 0,
        // so the copy loop stops before reading anything.
        int iStartIndex = 0;
        char ch = 0x0;
        StringBuffer sbOut = new StringBuffer();

        //まず文字列の開始位置を見つける。
        for(int i=0;i<szSrc.length;i++){
            if(iCutStartHankakuIndex <= 0){
                iStartIndex = i;
                break;
            }
            ch = szSrc[i];
            if(isHankaku(ch)){
                iCutStartHankakuIndex--;
            }else{
                if(((--iCutStartHankakuIndex) <= 0)){
                    //全角を２バイトカットして、１バイトもしくは２バイトのマイナスになっている場合
                    //固有のコードに指定する。　
                    if(chFront != '\0') sbOut.append(chFront);
                    iCutNumHankaku--;   //さらに、一つ切り出し文字数マイナス
                }
                iCutStartHankakuIndex--;
            }
        }

        //文字列を切り出す
        for(int i=iStartIndex;i<szSrc.length;i++){
            ch = szSrc[i];
            if(iCutNumHankaku <= 0)break;
            if(isHankaku( ch )){
                iCutNumHankaku--;
                sbOut.append(ch);
            }else{
                if( ((--iCutNumHankaku) <= 0) ){

                    //全角を２バイトカットして、１バイトもしくは２バイトのマイナスになっている場合
                    //固有のコードに指定する。
                    if( chBack != '\0') sbOut.append(chBack);
                    break;
                }
                iCutNumHankaku--;
                sbOut.append(ch);
            }
        }

        // Turns the buffer into a char array of exactly its length.
        return parseCharArrayFromStringBuffer(sbOut);
    }

    /**
     * ＭＳ９３２でエンコードした場合の文字列のバイト長を求める。
     * 半角文字は1バイト、それ以外は2バイトとして数える。
     * @param szSrc 対象となる文字列
     * @return バイト長
     */
    public static int getByteLenInMS932(String szSrc){

        // Passing null throws NullPointerException on length(). Example: "aあ" counts 1 + 2 = 3.
        int iByteLen = 0;

        for(int i=0;i<szSrc.length();i++){
            iByteLen += isHankaku(szSrc.charAt(i))?1:2;
        }
        return iByteLen;
    }

    /**
     * ＭＳ９３２でエンコードした場合の文字列のバイト長を求める。
     * 半角文字は1バイト、それ以外は2バイトとして数える。
     * @param szSrc 対象となる文字配列
     * @return バイト長
     */
    public static int getByteLenInMS932(char [] szSrc){

        // Same width rule as the String overload; a null array throws NullPointerException.
        int iByteLen = 0;

        for(int i=0;i<szSrc.length;i++){
            iByteLen += isHankaku(szSrc[i])?1:2;
        }
        return iByteLen;
    }

    /**
     * char配列を文字単位のインデックスで切り出す。
     * 範囲外のインデックスは配列の範囲内に補正する。
     * @param szSrc 対象となる文字配列
     * @param iStartIndex 切出し開始位置
     * @param iEndIndex 切出し終了位置(この位置は含まない)
     * @return 切り出されたchar配列
     */
    public static char[] cutStringOfUnicodeChar(char [] szSrc,int iStartIndex,int iEndIndex){

        if(szSrc == null) return new char[0];

        // Out-of-range indexes are clamped instead of thrown. Example: start -3 and end 99 on a
        // 5-char array copy all 5 chars.
        if(iStartIndex < 0) iStartIndex = 0;
        if(iEndIndex > szSrc.length) iEndIndex = szSrc.length;
        if(iStartIndex > iEndIndex) {
            return new char[0];
        }

        if(iStartIndex > szSrc.length) {
            return new char[0];
        }

        // After clamping, 0 <= start <= end <= length holds, so subCharArray's bounds check cannot
        // throw here; the result is always a fresh copy.
        char [] szNewSrc = subCharArray(szSrc,iStartIndex,iEndIndex);

        return szNewSrc;
    }




    /**
     * char の配列の中から複数の文字の検索をする
     * @param szSrc    サーチ対象の文字列
     * @param iStartIndex サーチ開始位置
     * @param chDels   サーチする文字の配列
     * @return 配列１:見つかった文字の位置 配列２:見つかった文字配列のインデックス
     */
    public static int [] indexOf(char[] szSrc,int iStartIndex,char[] chDels){
        // The result holds the position in szSrc and the index in chDels of the earliest match at
        // or after iStartIndex; {-1, -1} means none.
        int [] iaRet = {-1,-1};

        if( (szSrc == null) || (chDels == null) || (chDels.length == 0) )return iaRet;
        // A start outside the array gives no match instead of an exception.
        if(  (iStartIndex < 0) || (szSrc.length <= iStartIndex) )return iaRet;

        for(int i=0;i<(szSrc.length-iStartIndex);i++){

            //デリミタと比較する
            for (int j = 0; j < chDels.length; j++) {
                // At a position matching several delimiters, the lowest j wins. Example: "a,b;c"
                // with delimiters {';', ','} gives {1, 1}.
                if (szSrc[iStartIndex + i] == chDels[j]) {
                    iaRet[0] = iStartIndex + i;
                    iaRet[1] = j;
                    break;
                }
            }

            // The inner break only leaves the delimiter loop; this check ends the outer scan at
            // the first match.
            if( iaRet[0] != -1 )break;
        }

        return iaRet;
    }

    /**
     * 数値文字列の前後のダブルクォーテーション、先頭の"△","▲","(マイナス)"、カンマを正規化する
     * @param szValue 対象となる文字列
     * @return 正規化された数値文字列
     */
    public static String normalizeStrValue(String szValue){

        // Null or empty input gives "".
        if(szValue == null)return "";
        if(szValue.length() == 0)return "";

        StringBuffer sb = new StringBuffer(szValue);

        //最初と最後尾がダブルクォーテーションかどうかを調べる。
        if( sb.charAt(0) == '"'){
            // A quote must be closed: a lone '"' or an unclosed quote gives "", while the char[]
            // overload returns null in those cases.
            if(sb.length() < 2)return "";
            if(sb.charAt(sb.length()-1)!='"')return "";

            sb.deleteCharAt(0);  //先頭のダブルクォーテーションを削除する。
            sb.deleteCharAt(sb.length()-1);//最後のダブルクォーテーションを削除する。
            // Two quotes with nothing between them give "".
            if(sb.length() == 0)return "";
        }
        // A leading triangle is turned into '-' in place. Example: "▲1,234" becomes "-1234".
        if( (sb.charAt(0) == '△')||(sb.charAt(0)== '▲')) sb.setCharAt(0,'-');

        // This runs after the quotes are stripped. Example: "\"(1,000)\"" becomes "-1000". An
        // unclosed parenthesis returns null, not "". After a triangle has been replaced, position
        // 0 holds '-', so both forms never apply together.
        if( sb.charAt(0)=='('){
            if(sb.length() < 2)return null;
            if(sb.charAt(sb.length()-1)!=')')return null;

            sb.setCharAt(0,'-'); //マイナスに入れ替える。
            sb.deleteCharAt(sb.length()-1);//最後の ) を削除する。
        }

        // i only advances when nothing was deleted, because deleteCharAt shifts the rest left.
        // Example: "1,,2" becomes "12".
        for( int i=0;i<sb.length(); ){
            if(sb.charAt(i)==','){
                sb.deleteCharAt(i);
            }else{
                i++;
            }
        }
        if(sb.length() == 0) sb.append("");

        return sb.toString();
    }

    /**
     * 数値char[]配列の前後のダブルクォーテーション、先頭の"△","▲","(マイナス)"、カンマを正規化する
     * @param szValue 対象となる文字配列
     * @return 正規化された数値文字配列
     */
    public static char[] normalizeCharArrayValue(char[] szValue){

        // Null returns null; an empty array gives a new empty array.
        if(szValue == null)return szValue;
        if(szValue.length <= 0)return new char[0];

        StringBuffer sb = new StringBuffer();

        sb.append(szValue);

        //最初と最後尾がダブルクォーテーションかどうかを調べる。
        if( sb.charAt(0) == '"'){
            // Unlike the String overload, an unclosed quote gives null here.
            if(sb.length() < 2)return null;
            if(sb.charAt(sb.length()-1)!='"')return null;

            sb.deleteCharAt(0);  //先頭のダブルクォーテーションを削除する。
            sb.deleteCharAt(sb.length()-1);//最後のダブルクォーテーションを削除する。
            if(sb.length() == 0)return new char[0];
        }
        if( (sb.charAt(0) == '△')||(sb.charAt(0)== '▲')) sb.setCharAt(0,'-');

        if( sb.charAt(0)=='('){
            if(sb.length() < 2)return null;
            if(sb.charAt(sb.length()-1)!=')')return null;

            sb.setCharAt(0,'-'); //マイナスに入れ替える。
            sb.deleteCharAt(sb.length()-1);//最後の ) を削除する。
        }

        for( int i=0;i<sb.length(); ){
            if(sb.charAt(i)==','){
                sb.deleteCharAt(i);
            }else{
                i++;
            }
        }
        if(sb.length() == 0) sb.append("");

        // The result is always a new array built from the normalized buffer.
        return new String(sb).toCharArray();
    }

    /**
     * char配列(JAVA)を先頭にUTF8の文字列のバイト長を表す16ビットが
     * 付加されたbyte列に変換する。
     * @param szUnicodeStr 変換したいchar配列
     * @return 変換で失敗したときはＮＵＬを返す
     */
    public static byte[] toPrefixUTF8(char [] szUnicodeStr){

        // 変数初期化
        byte[] byarUTF8 = (byte[])null;

        // writeUTF emits a 2-byte big-endian length followed by Java's modified UTF-8. An encoding
        // longer than 65535 bytes makes it throw UTFDataFormatException, an IOException, so the
        // result is null.
        try{
            // 出力準備
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream  dos      = new DataOutputStream(baos);

            // unicode文字列
            dos.writeUTF( new String(szUnicodeStr) );

            // 後始末
            dos.close();

            // UTF8リテラルバイト列
            byarUTF8 = baos.toByteArray();
            baos.close();

        }catch(IOException e_io){
            System.out.println("UTF8への変換でエラー。");
            e_io.printStackTrace();
            return null;
        }

        return byarUTF8;
    }

    /**
     * intをByteArrayに変換する（ビッグエンディアン)
     * @param iValue 対処となるint値
     * @return 変換されたByte配列
     */
    public static byte[] toByteArrayBE(int iValue){
        // Same byte order as changeEndianAndWrite. Example: 0x12345678 gives {0x12, 0x34, 0x56,
        // 0x78}.
        byte[] byar  = new byte[4];
        byar[0] = (byte)((iValue >>> 24) & 0xff);
        byar[1] = (byte)((iValue >>> 16) & 0xff);
        byar[2] = (byte)((iValue >>> 8) & 0xff);
        byar[3] = (byte)(iValue & 0xff);
        return byar;
    }

    /**
     * shortをByteArrayに変換する（ビッグエンディアン)
     * @param sValue 対処となるshort値
     * @return 変換されたByte配列
     */
    public static byte[] toByteArrayBE(short sValue){
        byte[] byar  = new byte[2];
        // The short is sign-extended to int before shifting, but & 0xff keeps only the wanted
        // byte. Example: (short)-2 gives {0xFF, 0xFE}.
        byar[0] = (byte)((sValue >>> 8) & 0xff);
        byar[1] = (byte)( sValue & 0xff);
        return byar;
    }

    /**
     * オブジェクトのクラスが所属するパッケージ名を得る。
     * @param obj  そのクラスが所属するパッケージを知りたいクラスのｏｂｊｅｃｔ
     * @return 末尾にドットの付いたパッケージ名、パッケージがない場合は空文字列
     * 例　jp.co.dalvalio.pp. が返される
     */
    public static String getClassPackageNameDot(Object obj){
        // obj must not be null. Everything up to the last dot is kept: "jp.co.dalvalio.pp.CMyUtil"
        // gives "jp.co.dalvalio.pp."; a class without a package gives "".
        String szPackage = obj.getClass().getName();
        if(szPackage == null) return  null;
        // For a nested class such as a.b.Outer$Inner, the result is "a.b.".
        int iLastIndex = szPackage.lastIndexOf('.');
        if(iLastIndex  == -1){
            szPackage = "";
        }else{
            String s = szPackage.substring(0,iLastIndex+1);
            szPackage = s;
        }
        return szPackage;
    }


    /**
     * 文字が半角であるかを判定する。
     * @param chUnicode 半角文字判定をしたい文字
     * @return 半角の場合はtrue,全角文字の場合はfalse
     */
    public static boolean isHankaku( char chUnicode ){
        // U+00A5, U+0000–U+007F and U+FF61–U+FF9F count as one byte; every other char, surrogates
        // included, counts as two in the byte-width methods.
        if( chUnicode == 0xA5 )return true;
        if(  ( 0x0000 <= chUnicode) && (chUnicode <= 0x007F  )  ) return true;
        if(  ( 0xFF61 <= chUnicode) && (chUnicode <= 0xFF9F  )  ) return true;
        return false;
    }

    /**
     * ＭＳ９３２のバイト配列（ヌルターミネート)をchar配列に変換する。
     * 最初のヌル文字または配列の終わりまでを変換する。
     * @param byaSrc 変換対象のバイト配列
     * @return 変換されたchar配列、引数がnullまたは例外発生時はnull
     */
    public static char [] toUnicodeStrFromNullTermShiftJisStr(byte [] byaSrc){

        // Null in gives null out.
        if(byaSrc == null) return null;

        ByteArrayInputStream byais = null;
        InputStreamReader isr   = null;
        CharArrayWriter chw  = null;
        char [] szRet = (char[])null;

        try {

            byais = new ByteArrayInputStream(byaSrc);
            // The charset name is resolved here; a JVM without it throws
            // UnsupportedEncodingException, an IOException, so the method returns null.
            isr = new InputStreamReader(byais, "MS932");
            chw = new CharArrayWriter();

            // read() yields one UTF-16 code unit or -1. Decoding stops at the first NUL char, so
            // anything after it is ignored. Example: bytes 41 42 00 43 give "AB".
            int c = isr.read();

            while (c != -1 && c != 0) {
                chw.write(c);
                c = isr.read();
            }

            szRet = chw.toCharArray();

            //最後に処理クローズする
            chw.close();
            isr.close();
            byais.close();

        } catch (IOException ioe) {
            System.out.println(ioe + "が発生しました。");
            ioe.printStackTrace();
            // The finally block still runs before this null is returned.
            return null;
        } finally{

            // Runs on both success and failure; closing these in-memory streams a second time has
            // no effect.
            if(chw!= null){
                chw.close();
            }
            chw= null;

            if(isr != null){
                try{isr.close();
                }catch(IOException e) { e.printStackTrace(); }
            }
            isr = null;

            if(byais != null){
                try{ byais.close();
                }catch(IOException e) { e.printStackTrace(); }
            }
            byais = null;
        }

        return szRet;
    }

    /**
     * ＵＴＦ１６(ビッグエンディアン、リトルエンディアン）のバイト配列(ヌルターミネート)をchar配列に変換する。
     * 最初のヌル文字または配列の終わりまでを変換する。
     * @param byaSrc 変換対象のバイト配列
     * @param szEnc　定数"UTF-16BE"または"UTF-16LE"(Byte Order Markの検索等は別途考慮すること。)
     * @return 変換されたchar配列、引数がnullまたは例外発生時はnull
     */
    public static char [] toUnicodeStrFromNullTermUTF16(byte [] byaSrc,String szEnc){

        // Null in gives null out.
        if(byaSrc == null) return null;

        ByteArrayInputStream byais = null;
        InputStreamReader isr   = null;
        CharArrayWriter chw  = null;
        char [] szRet = (char[])null;

        try {
            // Only the exact names "UTF-16BE" and "UTF-16LE" pass; "UTF-16" with byte-order-mark
            // detection is refused and gives null. A null szEnc throws NullPointerException, which
            // is not caught.
            if(!(szEnc.equals("UTF-16BE") ||szEnc.equals("UTF-16LE") )  )throw new UnsupportedEncodingException();
            byais = new ByteArrayInputStream(byaSrc);
            isr = new InputStreamReader(byais, szEnc );
            chw = new CharArrayWriter();

            int c = isr.read();

            // Stops at the first zero code unit, meaning two zero bytes forming one unit. Example:
            // LE bytes 41 00 00 00 give "A".
            while (c != -1 && c != 0) {
                chw.write(c);
                c = isr.read();
            }

            szRet = chw.toCharArray();

        } catch(UnsupportedEncodingException uee){
            System.out.println(uee + "が発生しました。");
            uee.printStackTrace();
            return null;
        } catch (IOException ioe) {
            System.out.println(ioe + "が発生しました。");
            ioe.printStackTrace();
            return null;
        } finally{

            if(chw!= null) chw.close();
            chw= null;

            if(isr != null){ try{isr.close(); }catch(IOException e) { e.printStackTrace(); } }
            isr = null;

            if(byais != null){ try{ byais.close(); }catch(IOException e) { e.printStackTrace(); } }
            byais = null;

        }

        return szRet;

    }

    /**
     * ヌル文字で埋められたUTF16のバイト列から、最初のヌル文字より前の部分をStringに変換する。
     * @param bya 変換対象のバイト列
     * @param szEncode UTF-16BE または　UTF-16LEの定数の文字列
     * @return 変換された文字列、例外発生時はＮＵＬＬを返す。
     */
    public static String toUTF16StrFromFullNullUTF16ByteArray(byte [] bya,String szEncode){
        try{
            // A null szEncode or bya throws NullPointerException, which is not caught; only the
            // encoding check leads to a null return.
            if(!(szEncode.equals("UTF-16BE")||szEncode.equals("UTF-16LE") ))throw new UnsupportedEncodingException();
            // The whole array is decoded first; the index of the first zero char times 2 is its
            // byte offset, since every UTF-16 code unit is 2 bytes. Example: BE bytes 00 41 00 42
            // 00 00 give "AB\0", index 2, 4 bytes, result "AB". Without a zero char the whole
            // decoded text is returned.
            String szAll = new String(bya,szEncode);
            int iNullIndex = szAll.indexOf(0);
            if(iNullIndex == -1)return szAll;
            return new String(bya,0,iNullIndex*2,szEncode);   //1文字が2バイトのため。
        }catch(UnsupportedEncodingException e ){
            System.out.println("UnsupportedEncodingException が発生しました。Nullを返します。");
            e.printStackTrace();
            return null;
        }
    }

    /**
     * ショートバイトのエンディアンを入れ替える。
     * @param sSrc 入れ替え対象のバイト値
     * @return 入れ替え結果のバイト値
     */
    public static short swapEndian( short sSrc ){
        // Example: 0x1234 becomes 0x3412. The mask keeps only the high byte before the unsigned
        // shift, so (short)0xFF00 becomes 0x00FF.
        short sRet = (short)(((sSrc & 0x00ff) << 8) | ((sSrc & 0xff00) >>> 8));
        return sRet;
    }

    /**
     * intバイトのエンディアンを入れ替える。
     * @param iSrc 入れ替え対象のバイト値
     * @return 入れ替え結果のバイト値
     */
    public static int  swapEndian( int  iSrc ){
        // Example: 0x12345678 becomes 0x78563412. The unsigned shift on the masked top byte avoids
        // sign fill: 0xFF000000 >>> 24 is 0xFF.
        int  iRet = ((iSrc & 0x000000ff)<<24) | ((iSrc & 0x0000ff00)<<8) |
                    ((iSrc & 0x00ff0000)>>>8) | ((iSrc & 0xff000000)>>>24);
        return iRet;
    }

    /*
     * デリミタ文字の入った文字列を分割して、各値を配列として返却。デリミタ文字を含まない場合は、１つの要素配列となる。
     * サロゲートペア文字についての考慮なされていない。
     * @param szSrc デリミタ文字を含む文字列
     * @param chDelimiter デリミタとなるchar　ｊａｖａ文字
     * @return String[] 分割された文字列 配列
     */
    public static String[] split( String szSrc, char chDelimiter ){
        int i=0;
        int j=0;

        // Null in gives null out.
        if(szSrc==null) return null;

        int iNumDelimiter = 0;
        int iSrcLen = szSrc.length();
        // Counting first sizes the array exactly: n delimiters give n + 1 pieces, and empty pieces
        // are kept. Example: "a,,b," gives ["a", "", "b", ""], and "" gives [""].
        for(i=0;i<iSrcLen;i++)if( szSrc.charAt(i) == chDelimiter )iNumDelimiter++;

        String[] szArray     = new String[iNumDelimiter + 1];
        char[]   chaSrc      = szSrc.toCharArray();
        int      iNumChar    = chaSrc.length;

        int iStartIndex = 0;
        for( i=0, j=0; i < iNumChar; i++ ){
            if( chaSrc[i] == chDelimiter ){
                szArray[j] = String.copyValueOf( chaSrc, iStartIndex, i - iStartIndex );
                iStartIndex = i + 1;
                j++;
            }
        }
        // After the loop i equals the length, so the last piece runs from just past the final
        // delimiter to the end.
        szArray[j]  = String.copyValueOf( chaSrc, iStartIndex, i - iStartIndex );

        chaSrc = (char[]) null; //メモリ解放の意味で。
        return szArray;
    }


    /**
     * Convert the charaster array into Double.
     *
     * When the value is 10 decimal point or more, the value is not correct.
     *
     * @param cData character array
     * @return double
     */
    public static Double parseDoubleFormCharArray(char[] cData) {

        // Null throws NullPointerException; an empty array throws NumberFormatException.
        if (cData == null) {
            throw new NullPointerException();
        }
        if (cData.length <= 0) {
            throw new NumberFormatException();
        }
        // Arrays longer than 18 chars go to the library parser, which also accepts forms such as
        // exponents.
        if (cData.length > 18) {
            return new Double( new String(cData) );
        }

        // Leading spaces are skipped.
        int iCount = 0;
        double dSigned = 1;
        for (int i = 0; i < cData.length; i++) {
            if (cData[i] != ' ') {
                break;
            } else {
                iCount++;
            }
        }
        // An all-space array is rejected here.
        if (cData.length <= iCount) {
            throw new NumberFormatException();
        }

        // At most one sign is taken, and only right after the leading spaces.
        if( cData[iCount] == '-' )          { iCount++; dSigned = -1; }
        else if (cData[iCount] == '+')    { iCount++; }

        // Judging the number.
        boolean blDotFlg = false;
        int iDataLeng = cData.length;
        // The test uses the full array length, including spaces and sign, not the digit count. Up
        // to 9 chars fit an int accumulator (at most 999,999,999); up to 18 fit a long.
        if (iDataLeng > 9) {

            // Convert to <long> value.
            long lVal = 0;
            long  lScale = 1;
            long lDecimalNum = 1;
            // Digits are read from right to left, and the scale grows only on digits, so at the
            // '.' it equals 10^(digits after the dot). Example: "12.5" accumulates 125 with a
            // divisor of 10, giving 12.5. Spaces after the sign are skipped anywhere, so "1 2"
            // gives 12.
            for (int i = iDataLeng - 1; i >= iCount; i--) {
                if ('0' <= cData[i] && cData[i] <= '9') {
                    lVal += (cData[i] - '0') * lScale;
                    lScale *= 10;
                } else if (cData[i] == '.') {
                    if (blDotFlg) {
                        throw new NumberFormatException(); // When a period was used at the second time or more, exception.
                    }
                    blDotFlg = true;
                    lDecimalNum = lScale;
                } else if( cData[i] == ' '){
                    //nop
                } else {
                    throw new NumberFormatException();
                }
            }
            // A sign with no digits gives 0 times -1, so "-" returns -0.0.
            return new Double(((double) lVal / lDecimalNum) * dSigned);
        }

            // Convert to <int> value.
            int iScale = 1;
            int iDecimalNum = 1;
            int iVal = 0;
            for (int i = iDataLeng -1 ; i >= iCount; i--) {
                if ('0' <= cData[i] && cData[i] <= '9') {
                    iVal += (cData[i] - '0') * iScale;
                    iScale *= 10;
                } else if (cData[i] == '.') {
                    if (blDotFlg) {
                        throw new NumberFormatException(); // When a period was used at the second time or more, exception.
                    }
                    blDotFlg = true;
                    iDecimalNum = iScale;
                } else if( cData[i] == ' '){
                    //nop
                } else {
                    throw new NumberFormatException();
                }
            }
            // Same arithmetic as the long branch. Example: "-0.25" accumulates 25 with a divisor
            // of 100, giving -0.25.
            return new Double(((double) iVal / iDecimalNum) * dSigned);
    }



    /**
     * Convert the charaster array into double.
     *
     * When the value is 10 decimal point or more, the value is not correct.
     *
     * @param cData character array
     * @return double
     */
    public static double parsedoubleFormCharArray(char[] cData) {

        // Null throws NullPointerException; an empty array throws NumberFormatException.
        if (cData == null) {
            throw new NullPointerException();
        }
        if (cData.length <= 0) {
            throw new NumberFormatException();
        }
        if (cData.length > 18) {
            // Arrays longer than 18 chars are handed to the library parser.
            return Double.parseDouble( new String(cData) );
        }

        // Leading spaces are skipped.
        int iCount = 0;
        double dSigned = 1;
        for (int i = 0; i < cData.length; i++) {
            if (cData[i] != ' ') {
                break;
            } else {
                iCount++;
            }
        }

        // There is no all-space check, so an all-space array reaches this index with iCount equal
        // to the length and throws ArrayIndexOutOfBoundsException.
        if( cData[iCount] == '-' )          { iCount++; dSigned = -1; }
        else if (cData[iCount] == '+')    { iCount++; }

        // Judging the number.
        boolean blDotFlg = false;
        int iDataLeng = cData.length;
        // The full length, not the digit count, selects the long or the int accumulator.
        if (iDataLeng > 9) {

            // Convert to <long> value.
            long lVal = 0;
            long  lScale = 1;
            long lDecimalNum = 1;
            // Example: "+3.75" accumulates 375 with a divisor of 100, giving 3.75.
            for (int i = iDataLeng - 1; i >= iCount; i--) {
                if ('0' <= cData[i] && cData[i] <= '9') {
                    lVal += (cData[i] - '0') * lScale;
                    lScale *= 10;
                } else if (cData[i] == '.') {
                    if (blDotFlg) {
                        throw new NumberFormatException(); // When a period was used at the second time or more, exception.
                    }
                    blDotFlg = true;
                    lDecimalNum = lScale;
                } else if( cData[i] == ' '){
                    //nop
                } else {
                    throw new NumberFormatException();
                }
            }
            return ((double) lVal / lDecimalNum) * dSigned;
        }

            // Convert to <int> value.
            int iScale = 1;
            int iDecimalNum = 1;
            int iVal = 0;
            for (int i = iDataLeng -1 ; i >= iCount; i--) {
                if ('0' <= cData[i] && cData[i] <= '9') {
                    iVal += (cData[i] - '0') * iScale;
                    iScale *= 10;
                } else if (cData[i] == '.') {
                    if (blDotFlg) {
                        throw new NumberFormatException(); // When a period was used at the second time or more, exception.
                    }
                    blDotFlg = true;
                    iDecimalNum = iScale;
                } else if( cData[i] == ' '){
                    //nop
                } else {
                    throw new NumberFormatException();
                }
            }
            return ((double) iVal / iDecimalNum) * dSigned;
    }


    /**
     * Imprest character [] array to convert to the int value.
     *
     * @param cData decimal digits with an optional leading sign.
     * @return int.
     */
    public static int parseIntFormCharArray(char[] cData) {

        // Null throws NullPointerException.
        if (cData == null) {
            throw new NullPointerException();
        }

        // An empty array gives 0 instead of an exception.
        if (cData.length <= 0) {
            return 0;
        }

        int iDataLeng = cData.length;
        final int RADIX = 10;
        int iRetVal = 0;
        int iScale = 1;

        // A sign is recognized only at index 0, and "-" alone gives 0. There is no overflow check,
        // so int arithmetic wraps: "2147483648" gives -2147483648.
        if( cData[0] == '-' ){
            for (int i = iDataLeng - 1; i >= 1; i--) {
                if( ('0' > cData[i]) || (cData[i] > '9')){
                    throw new NumberFormatException();
                }else{
                    iRetVal += (cData[i] - '0') * iScale;
                    iScale *= 10;
                }
            }
            iRetVal *= -1;
            return iRetVal;
        }

        if( cData[0] == '+' ){
            for (int i = iDataLeng - 1; i >= 1; i--) {
                if( ('0' > cData[i]) || (cData[i] > '9')){
                    throw new NumberFormatException();
                }else{
                    iRetVal += (cData[i] - '0') * iScale;
                    iScale *= 10;
                }
            }
            iRetVal *= 1;
            return iRetVal;
        }

        // A leading space gives 0.
        if( cData[0] == ' '){
        }else{
            // Every char must be a decimal digit. Example: "305" gives 5 + 0 * 10 + 3 * 100 = 305.
            for (int i = iDataLeng - 1; i >= 0; i--) {
                if( ('0' > cData[i]) || (cData[i] > '9')){
                    throw new NumberFormatException();
                }else{
                    iRetVal += (cData[i] - '0') * iScale;
                    iScale *= RADIX;
                }
            }
        }
        return iRetVal;
    }


    /**
     * Imprest character [] array to convert to the int value.
     *
     * @param cData
     * @param iradix 2-36
     * @return int.
     */
    public static int parseIntFormCharArray(char[] cData, int iradix) {

        // Null throws NullPointerException.
        if (cData == null) {
            throw new NullPointerException();
        }
        // Radixes outside 2..36 throw before any char is read.
        if( (iradix < 2) || (36 < iradix) ){
            throw new NumberFormatException();
        }

        int iDataLeng = cData.length;
        int iRetVal = 0;
        int iScale = 1;
        int iOneData = 0;
        // Letters are accepted only for non-decimal radixes; in radix 10 any letter throws.
        boolean blValidEnglish = false; // 10進以外は英字を許可
        if( iradix != 10 )blValidEnglish = true;

        // There is no empty check, so an empty array throws ArrayIndexOutOfBoundsException here.
        if( cData[0] == '-' ){
            for (int i = iDataLeng - 1; i >= 1; i--) {
                if( ('0' <= cData[i]) && (cData[i] <= '9')){
                    iOneData = cData[i] - '0';
                }else if( blValidEnglish ){
                    // Letters map to 10-35: 'A' is 65, so 'C' - 65 + 10 = 12. Example "1F" in
                    // radix 16 gives 15 + 1 * 16 = 31.
                    if( ('A' <= cData[i]) && (cData[i] <= 'Z') ){
                        iOneData = cData[i] - 65 + 10;
                    }else if( ('a' <= cData[i]) && (cData[i] <= 'z') ){
                        iOneData = cData[i] - 97 + 10;
                    }else{
                        throw new NumberFormatException();
                    }
                    // Rejects letters at or above the radix. Example: 'G' maps to 16 and fails in
                    // radix 16.
                    if( iOneData >= iradix )throw new NumberFormatException();
                }else{
                    throw new NumberFormatException();
                }
                // Example: "101" in radix 2 gives 1 + 0 * 2 + 1 * 4 = 5.
                iRetVal += iOneData * iScale;
                iScale *= iradix;
            }

            iRetVal *= -1;
            return iRetVal;
        }

        if( cData[0] == '+' ){
            for (int i = iDataLeng - 1; i >= 1; i--) {
                if( ('0' <= cData[i]) && (cData[i] <= '9')){
                    iOneData = cData[i] - '0';
                }else if( blValidEnglish ){
                    if( ('A' <= cData[i]) && (cData[i] <= 'Z') ){
                        iOneData = cData[i] - 65 + 10;
                    }else if( ('a' <= cData[i]) && (cData[i] <= 'z') ){
                        iOneData = cData[i] - 97 + 10;
                    }else{
                        throw new NumberFormatException();
                    }
                    if( iOneData >= iradix )throw new NumberFormatException();
                }else{
                    throw new NumberFormatException();
                }
                iRetVal += iOneData * iScale;
                iScale *= iradix;
            }

            iRetVal *= 1;
            return iRetVal;
        }

        // A leading space gives 0.
        if( cData[0] == ' '){
        }else{
            for (int i = iDataLeng - 1; i >= 0; i--) {
                if( ('0' <= cData[i]) && (cData[i] <= '9')){
                    iOneData = cData[i] - '0';
                }else if( blValidEnglish ){
                    if( ('A' <= cData[i]) && (cData[i] <= 'Z') ){
                        iOneData = cData[i] - 65 + 10;
                    }else if( ('a' <= cData[i]) && (cData[i] <= 'z') ){
                        iOneData = cData[i] - 97 + 10;
                    }else{
                        throw new NumberFormatException();
                    }
                    if( iOneData >= iradix )throw new NumberFormatException();
                }else{
                    throw new NumberFormatException();
                }
                iRetVal += iOneData * iScale;
                iScale *= iradix;
            }
        }
        return iRetVal;
    }


    /**
     * Imprest character [] array to convert to the long value.
     *
     * @param cData decimal digits with an optional leading sign.
     * @return long.
     */
    public static Long parseLongFormCharArray(char[] cData) {

        // Null throws NullPointerException.
        if (cData == null) {
            throw new NullPointerException();
        }

        int iDataLeng = cData.length;
        final int RADIX = 10;
        long lRetVal = 0;
        long lScale = 1;

        // Long processing.
        if (cData.length > 18) {
            // Arrays longer than 18 chars go to the library parser, which throws
            // NumberFormatException when the value does not fit a long.
            return new Long( new String(cData) );
        }

        // Check the sign.
        int iCount = 0;
        long lSigned = 1;
        // An empty array throws ArrayIndexOutOfBoundsException here. "-" or "+" alone gives 0.
        if( cData[0] == '-' ){      iCount = 1;     lSigned = -1;  }
        else if( cData[0] == '+'){  iCount = 1;     lSigned =  1;  }

        // At most 18 digits remain, which cannot overflow a long. Spaces are not digits here, so "
        // 5" throws NumberFormatException.
        for (int i=iDataLeng - 1;i >= iCount; i--) {
            if( ('0' <= cData[i]) && (cData[i] <= '9')){
                lRetVal += (cData[i] - '0') * lScale;
                lScale *= RADIX;
            }else{
                throw new NumberFormatException();
            }
        }
        return new Long(lRetVal * lSigned);
    }

    /**
     * 数字のみで構成されたchar配列の全角数字を半角数字に変換して返却する。
     * 数字以外の文字が含まれる場合は変換せず、引数の参照を返却する。
     * @param cData 対象となる文字配列
     * @return 変換あったらその値。なければ参照を返却。
     */
    public static char[] chgTwoByteWordToOneByte(char[] cData){

        // Null and empty arrays are returned unchanged.
        if(cData != null){
            if(cData.length <= 0){
                return cData;
            }
        }else{
            return cData;
        }

        char [] cRetData = new char[cData.length];

        for (int i = 0; i < cData.length; i++) {
            if( ('０' <= cData[i]) && (cData[i] <= '９') ){
                // Full-width digits U+FF10–U+FF19 minus 0xFEE0 give '0'–'9'. Example: '５' (0xFF15)
                // becomes '5' (0x35).
                cRetData[i] = (char)(cData[i] - (char)(0xFEE0));
            }else if( ('0' <= cData[i]) && (cData[i] <= '9') ){
                cRetData[i] = cData[i];
            }else{
                // Any non-digit discards the partial copy and returns the original instance.
                // Example: "１a" comes back unchanged. An array of only ASCII digits still yields a
                // new copy.
                return cData;
            }
        }

        return cRetData;
    }

    /**
     * charの配列をCASE（大文字、小文字）区別せず比較する
     * @param cDatas1 比較するcharの配列
     * @param cDatas2 比較されるcharの配列
     * @return 文字配列が同じ値であればtrue、異なっていた場合はfalse
     */
    public static boolean comparToUpperOfCharArrays( char [] cDatas1,char [] cDatas2 ){

        // Two nulls count as equal, and one null as unequal.
        if( (cDatas1 == null) && (cDatas2 == null) )return true;
        if( (cDatas1 == null) || (cDatas2 == null) )return false;

        if(cDatas1.length != cDatas2.length)return false;

        char cOneData1,cOneData2;

        for(int i=0;i<cDatas1.length;i++){
            // Each char is upper-cased on its own before comparing, so "abc" and "ABC" are equal.
            cOneData1 = Character.toUpperCase(cDatas1[i]);
            cOneData2 = Character.toUpperCase(cDatas2[i]);

            if(cOneData1 != cOneData2)return false;
        }
        return true;
    }


    /**
     * charの配列を比較する
     * @param cDatas1 比較するcharの配列
     * @param cDatas2 比較されるcharの配列
     * @return 文字配列が同じ値であればtrue、異なっていた場合はfalse
     */
    public static boolean comparOfCharArrays( char [] cDatas1,char [] cDatas2 ){

        // Two nulls count as equal, and one null as unequal.
        if( (cDatas1 == null) && (cDatas2 == null) )return true;
        if( (cDatas1 == null) || (cDatas2 == null) )return false;

        if(cDatas1.length != cDatas2.length)return false;

        for(int i=0;i<cDatas1.length;i++){
            if(cDatas1[i] != cDatas2[i])return false;
        }
        return true;
    }


    /**
     * charの配列を比較する
     * cDatas1の先頭部分（cDatas2の長さ分）が比較されるcDatas2の文字配列と等しいかを調べる。
     * @param cDatas1 比較するcharの配列
     * @param cDatas2 比較されるcharの配列
     * @return 文字配列が同じ値であればtrue、異なっていた場合はfalse
     */
    public static boolean comparOfCharArraysToStartWord( char [] cDatas1,char [] cDatas2 ){

        if( (cDatas1 == null) && (cDatas2 == null) )return true;
        if( (cDatas1 == null) || (cDatas2 == null) )return false;

        // An empty cDatas2 is a prefix of any non-null array, so the result is true.
        if(cDatas1.length < cDatas2.length)return false;

        for(int i=0;i<cDatas2.length;i++){
            if(cDatas1[i] != cDatas2[i])return false;
        }
        return true;
    }


    /**
     * charの配列を比較する
     * cDatas1の後方部分（cDatas2の長さ分）が比較されるcDatas2の文字配列と等しいかを調べる。
     * @param cDatas1 比較するcharの配列
     * @param cDatas2 比較されるcharの配列
     * @return 文字配列が同じ値であればtrue、異なっていた場合はfalse
     */
    public static boolean comparOfCharArraysToEndWord( char [] cDatas1,char [] cDatas2 ){

        if( (cDatas1 == null) && (cDatas2 == null) )return true;
        if( (cDatas1 == null) || (cDatas2 == null) )return false;
        if(cDatas1.length < cDatas2.length)return false;

        // i walks cDatas1 backward in step with t. Example: "abc" against "bc" compares 'c' with
        // 'c', then 'b' with 'b', giving true.
        int i = cDatas1.length - 1;
        for(int t=cDatas2.length - 1;t>=0;t--){
            if(cDatas1[i] != cDatas2[t])return false;
            i--;
        }
        return true;
    }

    /**
     * char [] 配列に１文字がはいっているかを調べて場所を返す
     * @param cData 探索されるchar配列
     * @return 存在する場合は存在する場所のインデックス、存在しない場合は-1
     */
    public static int indexOfCharArray(char [] cData,char cCompWord){
        // Searches from index 0.
        return indexOfCharArray(cData,cCompWord,0);
    }

    /**
     * char [] 配列に１文字がはいっているかを調べて場所を返す
     * @param cData 探索されるchar配列
     * @return 存在する場合は存在する場所のインデックス、存在しない場合は-1
     */
    public static int indexOfCharArray(char [] cData,char cCompWord,int iStartIndex){

        int iRetCode = -1;

        // The start is not clamped; a negative iStartIndex throws ArrayIndexOutOfBoundsException
        // on the first read.
        if(cData == null)return iRetCode;

        for(int i=iStartIndex; i<cData.length ;i++){
            if(cData[i] == cCompWord)return i;
        }
        return iRetCode;
    }

    /**
     * char [] 配列にchar [] 配列（文字）がはいっているかを調べて場所を返す
     * @param cData 探索されるchar配列
     * @param cCompWord 探索するchar配列
     * @param iStartIndex  検索開始位置
     * @return 存在する場合は存在する場所のインデックス、存在しない場合は-1
     */
    public static int indexOfCharArray(char [] cData,char [] cCompWord, int iStartIndex){

        int iRetCode = -1;

        if( (cData == null) || (cData.length <= 0) ||
            (cCompWord == null) || (cCompWord.length <= 0)
          ){
            return iRetCode;
        }

        // A one-char pattern uses the single-char search from the same start.
        if(cCompWord.length == 1)return indexOfCharArray(cData,cCompWord[0],iStartIndex);

        for(int i=iStartIndex;i<cData.length;i++){
            if( cData[i] == cCompWord[0] ){
                // If the pattern would run past the end here, it cannot fit at any later position
                // either, so -1 is returned at once.
                if( cData.length < i+cCompWord.length )return iRetCode;
                boolean blCompFlg = true;
                // ii tracks the position in cData while t walks the rest of the pattern. Example:
                // "abcabd" searched for "abd" fails at 0 and matches at 3.
                int ii = i + 1;
                for(int t = 1;t<cCompWord.length;t++){
                    if(cData[ii] != cCompWord[t]){
                        blCompFlg = false;
                        break;
                    }
                    ii++;
                }
                if(blCompFlg)return i;
            }
        }

        return iRetCode;
    }
    /**
     * char [] 配列にchar [] 配列（文字）がはいっているかを調べて場所を返す
     * @param cData 探索されるchar配列
     * @param cCompWord 探索するchar配列
     * @return 存在する場合は存在する場所のインデックス、存在しない場合は-1
     */
    public static int indexOfCharArray(char [] cData,char [] cCompWord){
        // Searches from index 0.
        return indexOfCharArray(cData,cCompWord,0);
    }

    /**
     * char [] 配列にchar [] 配列（文字）がはいっている場合は、ほかのchar []に
     * 入れ替える。
     * @param cData 探索されるchar配列
     * @param cCmpWords 文字を探す配列(これに該当する場合のみ変換する）
     * @param cChgWords 入れ替えるワードの配列（引数がnullの場合は削除する）
     * @return 変換された文字
     */
    public static char [] replaceOfCharArray(char [] cData,char [] cCmpWords,char [] cChgWords){

        // When cData or cCmpWords is null or empty, the input array itself is returned.
        if( (cData == null) || (cCmpWords == null) )return cData;
        if( (cData.length <= 0) || (cCmpWords.length <= 0) )return cData;

        // A null replacement writes nothing for each match, which deletes every occurrence.
        if(cChgWords == null){ cChgWords = new char[0]; }

        CharArrayWriter charArray = new CharArrayWriter();
        // The flag is set back to true after each failed comparison, so every check starts from
        // true.
        boolean blChgFlg = true;
        for(int i=0;i<cData.length;i++){
            if( cData[i] == cCmpWords[0] ){
                // A match that cannot fit means no later one can, so the rest is copied as it is
                // and the result is returned.
                if( cData.length < i+cCmpWords.length ){
                    for(int ii=i;ii<cData.length;ii++) charArray.write(cData[ii]);
                    return charArray.toCharArray();
                }
                for(int ii = 1;ii<cCmpWords.length;ii++){
                    if(cData[i+ii] != cCmpWords[ii]){
                        blChgFlg = false;
                        break;
                    }
                }
                if(blChgFlg){
                    for(int ii=0;ii<cChgWords.length;ii++) charArray.write( cChgWords[ii] );
                    // This skips past the whole match, so replacements do not overlap and are
                    // never rescanned. Example: "aXbXc" with "X" replaced by "--" gives "a--b--c".
                    i += cCmpWords.length - 1;
                }else{
                    charArray.write(cData[i]);
                    blChgFlg = true;
                }
            }else{
                charArray.write(cData[i]);
            }
        }
        return charArray.toCharArray();
    }

    /**
     * 文字出力バッファからＣｈａｒ配列を作成する。
     * @param sbData 文字出力バッファ
     * @return 作成されたchar配列
     */
    public static char [] parseCharArrayFromStringBuffer(StringBuffer sbData){

        // A null buffer throws NullPointerException; otherwise the array is sized exactly to the
        // buffer.
        char [] cRetData = new char[ sbData.length() ];
        sbData.getChars(0,sbData.length(),cRetData,0);

        return cRetData;
    }


    /**
     * 文字配列を後ろに連結する
     * @param　cData1 前部分の文字配列
     * @param　cData2 後部分の文字配列
     * @return 連結した後の文字配列
     */
    public static char [] appendCharArray(char [] cData1, char [] cData2){

        // If one side is null or empty, the other array itself is returned, not a copy; two nulls
        // give null.
        if( (cData2 == null) || (cData2.length <= 0) )return cData1;
        if( (cData1 == null) || (cData1.length <= 0) )return cData2;

        char [] cRetData = new char [ cData1.length + cData2.length ];

        for(int i=0;i<cData1.length;i++) cRetData[i] = cData1[i];

        // i continues from the end of cData1 while ii walks cData2 from 0.
        for(int i=cData1.length,ii=0;ii<cData2.length;i++,ii++)cRetData[i] = cData2[ii];

        return cRetData;
    }

    /**
     * 文字配列の途中から一部文字を抽出する。
     * @param cData 文字配列
     * @param iStartIndex 抽出開始文字
     * @param iLength 抽出する文字数
     * @return 抽出された文字配列
     */
    public static char[] splitCharArray(char [] cData,int iStartIndex,int iLength){

        // Null or empty input comes back as it is, whatever the indexes are.
        if( (cData == null) || (cData.length <= 0) )return cData;
        if(iStartIndex < 0)throw new IndexOutOfBoundsException();
        // Requires start + length <= array length. Example: 5 chars with start 3 allow a length of
        // 2, and 3 throws. A negative iLength passes this check and fails on the allocation below.
        if( (cData.length < iLength) || (cData.length - iStartIndex < iLength) )
                throw new IndexOutOfBoundsException();

        char [] cRetData = new char[iLength];
        for(int i=0,ii=iStartIndex;i<cRetData.length;i++,ii++){
            cRetData[i] = cData[ii];
        }

        return cRetData;
    }

    /**
     * char [] 配列を大文字に変換する。
     * @return 変換された文字配列、引数がnullまたは空の場合、参照値を返す。
     */
    public static char [] toUpperCaseOfCharArray(char [] cData){

        // Null or empty input returns the same reference; otherwise a new upper-cased array is
        // built.
        if( (cData == null) || (cData.length <= 0) )return cData;
        char [] cRetData = new char[cData.length];
        for(int i=0;i<cData.length;i++){
            cRetData[i] = Character.toUpperCase( cData[i] );
        }

        return cRetData;
    }

}
