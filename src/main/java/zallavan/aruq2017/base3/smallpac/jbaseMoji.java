/*
 * Static helpers for Shift_JIS byte buffers and Japanese text. They convert Shift_JIS bytes to and
 * from Java strings, and the fixed-size output never splits a two-byte character. They also check
 * and normalize integers, decimals and hex, turn full-width letters, digits and spaces into ASCII
 * or remove them, split text into lines or on a literal delimiter, and turn Heisei/Reiwa years and
 * trailing digit runs into numbers. Encoding goes through UnicodeToShiftJisMemory, which the
 * size-limited copies and strlenB build on, and iskanji1 decides where a character ends. The
 * integer checks build on IntCheckB2, whose flag picks between "0" and "" as the failure value;
 * every method is static and no state is shared.
 */
package zallavan.aruq2017.base3.smallpac;

import android.widget.TextView;

import zallavan.andaruq.AppData;

import selleNo.be.hm.primitive.JLong;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;

public class jbaseMoji {

    /**
     * Decodes exactly the first length bytes as Shift_JIS, zero bytes included; returns null if
     * the charset is unavailable.
     */
    public static String ShiftJisMemoryToUnicode(byte[] list, int length){
        try {
            return new String(list, 0, length, "SJIS");
        }catch(UnsupportedEncodingException ex){
            ex.printStackTrace();
        }

        return null;
    }
    /**
     * Treats the buffer like a C string: decoding stops at the first zero byte, or covers the
     * whole array when there is none, so {0x41,0x42,0,0x43} gives "AB".
     */
    public static String ShiftJisMemoryToUnicode(byte[] list) {
        try {
            int length = list.length;

            int li = list.length;
            for(int i = 0 ; i < length ; i++){
                if(list[i] == 0){
                    li = i;
                    break;
                }
            }

            return new String(list, 0, li, "SJIS");
        }catch(UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Decodes from index ofset to the end of the array without stopping at zero bytes; an ofset
     * equal to list.length yields an empty string.
     */
    public static String ShiftJisMemoryToUnicode2(byte[] list,int ofset) {
        try {
            int length = list.length-ofset;
            return new String(list, ofset, length, "SJIS");
        }catch(UnsupportedEncodingException ex){
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Tells whether a byte is the first of a two-byte Shift_JIS character, that is, whether it
     * lies in 0x81–0x9F or 0xE0–0xFC; the size-limited copies use it so they never cut a pair in
     * half.
     */
    public static boolean iskanji1(byte _this) {
        // Masking with 0xff turns the signed byte into 0–255; otherwise 0x81 would compare as -127
        // and fail both ranges.
        int code = _this & 0xff;
        if (0xe0 <= code && code <= 0xfc)
            return true;
        return 0x81 <= code && code <= 0x9F;
    }

    /**
     * Encodes with the MS932 charset; the result has no terminating zero, and null is returned if
     * the charset is unavailable.
     */
    public static byte[] UnicodeToShiftJisMemory(String str){
        try {
            String szText;
            byte[] buffer;
            szText = str;
            buffer = szText.getBytes("MS932");
            return buffer;
        }catch(UnsupportedEncodingException ex){
            ex.printStackTrace();
        }

        return null;
    }
    //strlen + EOFの長さ 以下の分で
    public static byte[] UnicodeToShiftJisMemory_EOFPLAN(String str){
        // Sizing the buffer one byte past the encoded length leaves the last byte at zero: "ab"
        // encodes to 2 bytes, gets a 3-byte buffer and returns {'a','b',0}.
        return UnicodeToShiftJisMemoryMaxSizeB(str,strlenB(str) + 1);
    }


    /**
     * Returns a new array of exactly i bytes, or null when encoding fails. The encoded text is
     * copied from the start, unused bytes stay zero, and a two-byte character that would not fit
     * is dropped whole.
     */
    public static byte[] UnicodeToShiftJisMemoryMaxSizeB(String str, int i){
        byte[] UnicodeToShiftJisMemory = UnicodeToShiftJisMemory(str);
        if(UnicodeToShiftJisMemory == null) return null;
        byte[] otiB = new byte[i];
        Arrays.fill(otiB, (byte) 0x00);
        int ST = 0;
        do{
            // Stops when the encoded text runs out, leaving the rest of the buffer as zero
            // padding.
            if(UnicodeToShiftJisMemory.length <= ST) break;
            if(iskanji1(UnicodeToShiftJisMemory[ST])){
                // With i = 2 and bytes {0x41, 0x82, 0xA0}, 0x41 fills slot 0; the lead byte at ST
                // = 1 then needs slots 1 and 2, so the copy stops and returns {0x41, 0}.
                if(ST + 2 > i) break;

                otiB[ST] = UnicodeToShiftJisMemory[ST];
                ST++;
                otiB[ST] = UnicodeToShiftJisMemory[ST];
                ST++;
            }else{
                otiB[ST] = UnicodeToShiftJisMemory[ST];
                ST++;
            }

        }while(ST != i);

        return otiB;
    }

    /**
     * Text that already fits is returned as the encoded array itself, so the result can be shorter
     * than i and has no zero padding. Only longer text is cut into an i-byte buffer.
     */
    public static byte[] UnicodeToShiftJisMemoryMaxSize(String str, int i){
        byte[] UnicodeToShiftJisMemory = UnicodeToShiftJisMemory(str);
        if(UnicodeToShiftJisMemory == null) return null;
        byte[] otiB = new byte[i];
        Arrays.fill(otiB, (byte) 0x00);

        int ST = 0;
        // With i = 5, "abc" comes back as its 3 bytes. Past this line the encoded array is longer
        // than i, so the loop reaches i or a split pair before the input runs out.
        if(UnicodeToShiftJisMemory.length <= i) return UnicodeToShiftJisMemory;
        do{
            if(iskanji1(UnicodeToShiftJisMemory[ST])){
                if(ST + 2 > i) break;

                otiB[ST] = UnicodeToShiftJisMemory[ST];
                ST++;
                otiB[ST] = UnicodeToShiftJisMemory[ST];
                ST++;
            }else{
                otiB[ST] = UnicodeToShiftJisMemory[ST];
                ST++;
            }

        }while(ST != i);

        return otiB;
    }
    //strlen
    public static int strlenB(String str) {
        // Counts bytes in the MS932 encoding, not chars: an ASCII letter counts 1 and a two-byte
        // character counts 2; -1 signals an encoding failure.
        byte[] UnicodeToShiftJisMemory = UnicodeToShiftJisMemory(str);
        if(UnicodeToShiftJisMemory==null) return -1;
        return UnicodeToShiftJisMemory.length;
    }

    /**
     * Returns 0 both for "0" and for any text IntCheckAI rejects, so the result alone cannot tell
     * them apart.
     */
    public static int ParsesIntAI(String whatU){
        int seikaku = 0;
        if(IntCheckAI(whatU)){
            try {
                seikaku = Integer.parseInt(whatU);
            }catch(Throwable e){

            }
        }
        return seikaku;
    }

    /**
     * Accepts an optional leading '+' or '-' followed by 1 to 10 ASCII digits whose value fits an
     * int; spaces, decimal points and empty or null input are rejected.
     */
    public static boolean IntCheckAI(String str){
        if(str == null) return false;
        int len = str.length();
        if(str.isEmpty()) return false;
        // Only the '+' is stripped here; a '-' stays in str and is skipped through lentmp, so the
        // Long parse below still sees the sign.
        if(str.indexOf("+") == 0){
            str = str.substring(1);
            if(str.isEmpty()) return false;
        }
        int lentmp = 0;
        if(str.charAt(0) =='-') lentmp = 1;

        len = str.length();
        len = len - lentmp;
        // len is the digit count without the sign, so "-" alone gives 0 and fails.
        if(len == 0) return false;
        if(len > 10) return false;

        for (int i = lentmp; i < str.length(); i++) {
            int c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                continue;
            }
            return false;
        }
        // Any number of at most nine digits fits in an int, so only ten-digit input needs the
        // range test below: "2147483648" parses above Integer.MAX_VALUE and is rejected, while
        // "-2147483648" passes.
        if(len < 10) return true;

        try {
            long l = Long.parseLong(str);
            if (l < Integer.MIN_VALUE) return false;
            if (l > Integer.MAX_VALUE) return false;
        }catch(Throwable e){
            AppData.SCH2(e.toString());
            return false;
        }

        return true;
    }

    /**
     * True as soon as one char is U+3041 or above, which covers hiragana, katakana, kanji and
     * full-width forms but also any other character at or above that point; null input throws.
     */
    public static boolean isJapanWord(String str){
        for (char c : str.toCharArray()) {
            if (c >= '\u3041') {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns the input as a signed digit string when it is an integer, else the failure value:
     * "0" when 성공ㅅ0 is true, "" when false. With the flag true a decimal part is cut off, so
     * "-3.9" gives "-3", while with it false "-3.9" gives "". No range check is made.
     */
    public static String IntCheckB2(String str,boolean 성공ㅅ0){
        int 극 = 1;
        String rtn0 = "" ;
        String rtn = "0";

        try {
            if (null == str) return ((성공ㅅ0) ? rtn : rtn0);
            if (str.compareTo("") == 0) return ((성공ㅅ0) ? rtn : rtn0);
            // A lone "-" is a failure; otherwise the sign is removed for the digit scan and added
            // back on return.
            if ((str.indexOf("-") == 0)) {
                if (str.length() == 1) return ((성공ㅅ0) ? rtn : rtn0);
                극 = -1;
                str = str.substring(1);
            }
            if (str.length() == 0) return ((성공ㅅ0) ? rtn : rtn0);

            // Only the first '.' is looked for and everything after it is discarded, so "1.2.3"
            // becomes "1" when the flag is true.
            if (str.contains(".")) {
                if (!성공ㅅ0) return rtn0;
                str = str.substring(0, str.indexOf("."));
            }
            char[] chars = str.toCharArray();

            for (char ch : chars) {
                if (('0' == ch) || ('1' == ch) || ('2' == ch) || ('3' == ch) || ('4' == ch) || ('5' == ch) || ('6' == ch) || ('7' == ch) || ('8' == ch) || ('9' == ch))
                    continue;
                return ((성공ㅅ0) ? rtn : rtn0);
            }

            return ((극 == 1) ? str : "-" + str);
        } catch (Throwable e) {
            return ((성공ㅅ0) ? rtn : rtn0);
        }
    }




    /**
     * True when every char is 0–9, a–f or A–F; an empty string has no failing char and returns
     * true, while null throws.
     */
    public static boolean is16SinHexCheck(String str){
        for (char c : str.toCharArray()) {
            if(c == '0')continue;
            if(c == '1')continue;
            if(c == '2')continue;
            if(c == '3')continue;
            if(c == '4')continue;
            if(c == '5')continue;
            if(c == '6')continue;
            if(c == '7')continue;
            if(c == '8')continue;
            if(c == '9')continue;
            if(c == 'a')continue;
            if(c == 'b')continue;
            if(c == 'c')continue;
            if(c == 'd')continue;
            if(c == 'e')continue;
            if(c == 'f')continue;

            if(c == 'A')continue;
            if(c == 'B')continue;
            if(c == 'C')continue;
            if(c == 'D')continue;
            if(c == 'E')continue;
            if(c == 'F')continue;
            return false;
        }
        return true;

    }

    /**
     * Builds the value as ret*10 + digit and writes it to sein only when every char is a digit:
     * "407" gives 407 and true, while "4a" gives false and leaves sein untouched. An empty string
     * gives true and 0. There is no length limit, so more than 19 digits overflow the long.
     */
    public static boolean isSeisuuCheck(String str, JLong sein){
        long ret = 0;
        for (char c : str.toCharArray()) {
            ret = ret *10;
            if(c == '0')continue;
            if(c == '1')ret += 1;
            else if(c == '2')ret += 2;
            else if(c == '3')ret += 3;
            else if(c == '4')ret += 4;
            else if(c == '5')ret += 5;
            else if(c == '6')ret += 6;
            else if(c == '7')ret += 7;
            else if(c == '8')ret += 8;
            else if(c == '9')ret += 9;
            else return false;
        }
        if(null != sein) sein.SetValue(ret);
        return true;

    }

    /**
     * Uses the empty-string failure mode of IntCheckB2, so only an optional '-' plus digits
     * passes; a decimal point, a '+' or surrounding spaces fail, and size is not checked.
     */
    public static boolean IntCheck(String str){
        String rtn = IntCheckB2(str,false);
        if(rtn.compareTo("")== 0)return false;

        return true;
    }
    /**
     * Invalid text is first mapped to "0" and decimals are truncated, so "12.5" gives 12 and "abc"
     * gives 0; digit strings beyond the int range make parseInt throw, which also gives 0.
     */
    public static int ParseIntB2NULLST(String str){
        int 値;

        String str_A = IntCheckB2(str,true);
        try
        {
            値 = Integer.parseInt(str_A);
        }catch(Throwable e){
            return 0;
        }

        return 値;
    }
    /**
     * Accepts whatever Double.parseDouble accepts, including surrounding whitespace and forms such
     * as "1e3"; null makes parseDouble throw and so gives false.
     */
    public static boolean DoubleCheck(String str){
        try {
            Double.parseDouble(str);
        }catch(Throwable e){
            return false;
        }
        return true;
    }

    /**
     * Accepts a plain decimal with an optional '-' and at most one '.', and adds "0" before a
     * leading point, so "-.5" gives "-0.5". The flag only chooses the result for null or empty
     * input; a lone "-", a second '.' or any other char always gives "".
     */
    public static String DoubleCheckB2(String str,boolean 成功ﾅﾙ時の値0){
        String rtn0 = "" ;
        String rtn = "0";

        try {
            if(null == str) return ((成功ﾅﾙ時の値0)?rtn:rtn0);
            if(str.compareTo("") == 0) return ((成功ﾅﾙ時の値0)?rtn:rtn0);
            double 極 = 1.0f;
            if((str.indexOf("-") == 0)) {
                if (str.length() == 1) return "";
                 str = str.substring(1);
                 極 = -1.0f;
            }
            if(str.length() == 0) return ((成功ﾅﾙ時の値0)?rtn:rtn0);

            if((str.indexOf(".") == 0)) {
                str = "0" + str;
            }

            int りお = 0;
            for (char ch : str.toCharArray()) {
                if(('0'==ch)||('1'==ch)||('2'==ch)||('3'==ch)||('4'==ch)||('5'==ch)||('6'==ch)||('7'==ch)||('8'==ch)||('9'==ch))continue;
                if('.'== ch){
                    りお++;
                    if(りお> 1) return "";
                }else{
                    return "";

                }
            }
            return ((極 == 1.0f)?str:"-" + str);
        }catch(Throwable e){
        }
        return "";
    }

    /**
     * Any Long.parseLong format passes, such as "+12" or "-5"; null input throws inside the try
     * and is reported as false.
     */
    public static boolean LongCheck(String str){
        try {
            if(str.length() == 0) return false;
            Long.parseLong(str);
        }catch(Exception e){
            return false;
        }
        return true;
    }


    /**
     * Returns null when the field text fails DoubleCheck, otherwise its parsed value; the text is
     * parsed twice, once to check it and once to keep the value.
     */
    public static Double DoubleCheckControl(TextView view){

        String ok = view.getText().toString();
        if(!DoubleCheck(ok))return null;
        Double DoubleValue = new Double(Double.parseDouble(ok));
        return DoubleValue;

    }

    /**
     * IntCheck does not check size, so "99999999999" passes it; the NumberFormatException catch
     * turns such out-of-range text into null.
     */
    public static Integer IntCheckControl(TextView view){

        String ok = view.getText().toString();
        if(!IntCheck(ok))return null;
        Integer IntegerValue;
        try {
            IntegerValue = new Integer(Integer.parseInt(ok));
        }catch(NumberFormatException e){
            return null;
        }
        return IntegerValue;
    }

    //ｽﾘｯﾄ
    public static ArrayList<String> toSplitArray(String str,boolean EnComJikan_AllSpaceDel)
    {

        // Splits on CRLF, CR or LF, and only the last piece is trimmed; EnComJikan_AllSpaceDel
        // drops that last piece when the text ends in a line break. Any exception returns what was
        // collected so far, which for null input is an empty list.
        ArrayList<String> o = new ArrayList<String>();
        try {
            int ST = 0;
            boolean bError = false;
            int EN = 0;
            do {
                int C1 = 2;

                bError = false;
                // The first CRLF at or after ST is taken first and skipped as two chars (C1 = 2).
                // Only when there is none is a lone CR looked for, then a lone LF, each one char
                // wide.
                EN = str.indexOf("\r\n", ST);
                if (EN == -1) {
                    int cr = str.indexOf("\r",  ST);
                    int nl = str.indexOf("\n", ST);
                    if(cr != -1){
                        EN = cr;
                        C1=1;
                    }else{
                        EN = nl;
                        C1=1;
                    }

                }
                if (EN == -1) bError = true;

                if (!bError) {
                    // A piece is added only when more than C1 chars remain from ST: for "\n"
                    // alone, 1 > 0 + 1 fails and nothing is added, yet ST still moves past the
                    // break.
                    if (str.length() > ST + C1)
                    {
                        o.add(str.substring(ST, EN));
                    }
                    ST = EN + C1;
                }

            } while (!bError);

            // 改行のない残りを最後の行として追加
            o.add(str.substring(ST).trim());

            // For "a\nb\n" the loop collects "a" and "b" and an empty last piece follows; with the
            // flag true that empty piece is removed, leaving ["a", "b"].
            if (EnComJikan_AllSpaceDel) {
                // 改行で終わる場合は最後の空行を除く
                final char[] Chars = str.toCharArray();
                int len = Chars.length;
                if(len > 0){
                    char CharEN =Chars[len-1];
                    if((CharEN == '\r')||(CharEN == '\n')){
                        if(o.size() > 0) o.remove(o.size()-1);
                    }
                }

            }

        }catch(Throwable e){
        }
        return o;
    }




    /**
     * Splits on the delimiter as literal text, not as a regex, and keeps every empty piece: "a,,b"
     * gives ["a", "", "b"] and "a," gives ["a", ""]. Text without the delimiter comes back as one
     * element.
     */
    public static String[] splitReal(String source,String delimiter) {
        ArrayList<String> substrings = new ArrayList<>();
        int pos = 0, start = 0;

        while ((pos = source.indexOf(delimiter, start)) != -1) {
            substrings.add(source.substring(start, pos));
            // Math.max keeps start moving forward when the delimiter is empty, where indexOf would
            // otherwise keep finding the same position.
            start = pos + Math.max(1, delimiter.length());
        }
        substrings.add(source.substring(start, source.length()));
        return substrings.
                toArray(new String[] {});
    }


    /**
     * Passes each char through the lowercase, uppercase and digit maps in turn; each map changes
     * only its own full-width range, so "Ａｂ１-" becomes "Ab1-".
     */
    public static String MojiConvert_ZenkakuAlfabet2Hankaku(String 入力) {
        String 出力 ="";
        int a = 入力.length();
        for(int i = 0 ; i < a ; i++){
            出力 = 出力 + MojiConvert_ZenHan_num(MojiConvert_ZenHan_O(MojiConvert_ZenHan_K(入力.charAt(i))));
        }

        return 出力;
    }

    public static char MojiConvert_ZenHan_K(char a) {
        if(a =='ａ') a = 'a';
        else if(a =='ｂ') a = 'b';
        else if(a =='ｃ') a = 'c';
        else if(a =='ｄ') a = 'd';
        else if(a =='ｅ') a = 'e';
        else if(a =='ｆ') a = 'f';
        else if(a =='ｇ') a = 'g';
        else if(a =='ｈ') a = 'h';
        else if(a =='ｉ') a = 'i';
        else if(a =='ｊ') a = 'j';

        else if(a =='ｋ') a = 'k';
        else if(a =='ｌ') a = 'l';
        else if(a =='ｍ') a = 'm';
        else if(a =='ｎ') a = 'n';
        else if(a =='ｏ') a = 'o';
        else if(a =='ｐ') a = 'p';
        else if(a =='ｑ') a = 'q';
        else if(a =='ｒ') a = 'r';
        else if(a =='ｓ') a = 's';
        else if(a =='ｔ') a = 't';

        else if(a =='ｕ') a = 'u';
        else if(a =='ｖ') a = 'v';
        else if(a =='ｗ') a = 'w';
        else if(a =='ｘ') a = 'x';
        else if(a =='ｙ') a = 'y';
        else if(a =='ｚ') a = 'z';
        return a;
    }
    public static char MojiConvert_ZenHan_O(char a) {
        if(a =='Ａ') a = 'A';
        else if(a =='Ｂ') a = 'B';
        else if(a =='Ｃ') a = 'C';
        else if(a =='Ｄ') a = 'D';
        else if(a =='Ｅ') a = 'E';
        else if(a =='Ｆ') a = 'F';
        else if(a =='Ｇ') a = 'G';
        else if(a =='Ｈ') a = 'H';
        else if(a =='Ｉ') a = 'I';
        else if(a =='Ｊ') a = 'J';

        else if(a =='Ｋ') a = 'K';
        else if(a =='Ｌ') a = 'L';
        else if(a =='Ｍ') a = 'M';
        else if(a =='Ｎ') a = 'N';
        else if(a =='Ｏ') a = 'O';
        else if(a =='Ｐ') a = 'P';
        else if(a =='Ｑ') a = 'Q';
        else if(a =='Ｒ') a = 'R';
        else if(a =='Ｓ') a = 'S';
        else if(a =='Ｔ') a = 'T';

        else if(a =='Ｕ') a = 'U';
        else if(a =='Ｖ') a = 'V';
        else if(a =='Ｗ') a = 'W';
        else if(a =='Ｘ') a = 'X';
        else if(a =='Ｙ') a = 'Y';
        else if(a =='Ｚ') a = 'Z';

        return a;

    }

    public static char MojiConvert_ZenHan_num(char a) {
        if(       a =='１') a = '1';
        else if(a =='２') a = '2';
        else if(a =='３') a = '3';
        else if(a =='４') a = '4';
        else if(a =='５') a = '5';
        else if(a =='６') a = '6';
        else if(a =='７') a = '7';
        else if(a =='８') a = '8';
        else if(a =='９') a = '9';
        else if(a =='０') a = '0';

        return a;
    }




    /**
     * Removes every ASCII space, and with MostZEN every full-width space U+3000 as well. TrimEN
     * first trims leading and trailing chars up to U+0020, which also drops edge tabs and line
     * breaks. Null input is caught and gives "".
     */
    public static String AllISpaceDeleter(String whatU,boolean TrimEN,boolean MostZEN) {

        String rtn = "";

        try{
            if(TrimEN) whatU = whatU.trim();
            // The regex "\\ " matches a single literal space, so tabs inside the text are kept.
            rtn = whatU.replaceAll("\\ ", "");
            if(MostZEN){
                rtn = rtn.replace("\u3000", "");
            }
        }catch(Throwable e){

        }
        return rtn;
    }

    /**
     * Rewrites each element in place with the same rules as the String overload. A null element
     * throws and ends the loop, leaving earlier elements changed and later ones untouched.
     */
    public static void AllISpaceDeleter(String[] whatU,boolean TrimEN,boolean MostZEN) {



        try{
            int len = whatU.length;
            for(int i = 0 ; i < len ; i++){
                String whatUT = whatU[i];
                if(TrimEN) whatUT = whatUT.trim();
                String rtn = whatUT.replaceAll("\\ ", "");
                if(MostZEN){
                    rtn = rtn.replace("\u3000", "");
                }
                whatU[i] = rtn;
            }
        }catch(Throwable e){

        }

    }
    /**
     * Applies the same in-place rewrite to a list; a null element ends the loop the same way and
     * keeps the changes already made.
     */
    public static void AllISpaceDeleter(ArrayList<String> whatU,boolean TrimEN,boolean MostZEN) {



        try{
            int len = whatU.size();
            for(int i = 0 ; i < len ; i++){
                String whatUT = whatU.get(i);
                if(TrimEN) whatUT = whatUT.trim();
                String rtn = whatUT.replaceAll("\\ ", "");
                if(MostZEN){
                    rtn = rtn.replace("\u3000", "");
                }
                whatU.set(i,rtn);
            }
        }catch(Throwable e){

        }

    }

    // 平成・令和の年を西暦に変換する
    public static String YearJapaneseNengouConvert(String str){
        // Spaces of both widths are removed first, so "平成 31年" is read as "平成31年"; null or blank
        // input ends as null.
        try {
            str = AllISpaceDeleter(str,true,true);
            {
                if (str.compareTo("") == 0) return null;
            }

            // The era name and its number are replaced by the Western year and everything from 年
            // on is kept: "平成31年4月" gives 31 + 1988 = 2019 and so "2019年4月", and "令和2年" gives 2 +
            // 2018 and so "2020年".
            int ofe_nen = str.indexOf("年");
            int nen = -1;
            if((ofe_nen != -1)&&(str.indexOf("平成") == 0)) {
                String str_num = str.substring(2, ofe_nen);
                if (!IntCheck(str_num)) return null;
                // A number too large for an int passes IntCheck but makes parseInt throw, and the
                // catch turns that into null.
                int val_stra = Integer.parseInt(str_num);
                val_stra = val_stra + 1988;
                nen = val_stra;
            }else if((ofe_nen != -1)&&(str.indexOf("令和元年") == 0)) {
                nen = 2019;
            }else if((ofe_nen != -1)&&(str.indexOf("令和") == 0)) {
                String str_num = str.substring(2, ofe_nen);
                if (!IntCheck(str_num)) return null;
                int val_stra = Integer.parseInt(str_num);
                val_stra = val_stra + 2018;
                nen = val_stra;
            }
            // Text without 年, or without a known era prefix, is returned space-stripped but
            // otherwise unchanged.
            if((ofe_nen == -1)||(nen == -1)) return str;

            return String.format("%d",nen) + str.substring(ofe_nen);
        }catch(Throwable e){

        }
        return null;
    }


    /**
     * Appends EnterCode after every element, the last one included, so ["a","b"] gives "a\nb\n"
     * with the default; an empty list gives "".
     */
    public static String StringArray2StringOneline(ArrayList<String> array,String EnterCode) {
        if (null == EnterCode) EnterCode = "\n";
        int s = array.size();
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < s; i++) {
            str.append(array.get(i) + EnterCode);
        }
        return str.toString();
    }


    // 末尾に続く数字列を数値にする（15桁を超えると0）
    public static long StringToBackSuuzi2026AI(String whatU_str,boolean _LastIs_1_EmptyIsError){
        // Null, empty and digit-free text share one result: -1 when _LastIs_1_EmptyIsError is
        // true, else 0.
        if(null == whatU_str) {
            if (_LastIs_1_EmptyIsError) return -1;
            else return 0;
        }

        if(whatU_str.length() == 0) {
            if (_LastIs_1_EmptyIsError) return -1;
            else return 0;
        }

        long kaiten = 1;
        long RetSuuchi = 0;
        int RetModi = 0;
        int len = 0;
        int itr = whatU_str.length() - 1;
        // Walks back from the last char and weights each digit by kaiten (1, 10, 100, ...): for
        // "x42" it adds 2*1 then 4*10 to get 42 and stops at 'x', and "a007" gives 7.
        while(itr >= 0){
            int ch = whatU_str.charAt(itr);
            if((ch < '0')||(ch >'9')) break;
            len++;
            // Capping at 15 digits keeps the sum well inside a long; a 16th digit returns 0
            // whatever the flag.
            if(len > 15) return 0;
            int suu = ch - '0';
            RetSuuchi = RetSuuchi + (suu * kaiten);
            kaiten = kaiten * 10;
            itr--;
            RetModi = 1;
        }
        if(RetModi == 0) {
            if (_LastIs_1_EmptyIsError) return -1;
            else return 0;
        }
        return RetSuuchi;
    }
}
