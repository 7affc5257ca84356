/*
 * Lines up the attribute names found in KML shapes with a list of expected titles and reports the
 * result as two string lists. CheckTitleData builds the expected titles and numbers each distinct
 * attribute key in first-seen order. It matches titles to keys either exactly or ignoring case and
 * digit width, then hands the unmatched keys to the remaining free title slots in ascending order.
 * JunjoTyosei_To_StringArray turns the resulting index array into names. Errors are caught and
 * returned as a message alongside empty lists.
 */
package zallavan.aruq2026.kmlRead;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.dfSmzInterData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class kmlZokuseiControl {
    /**
     * Counter shared across calls; the shown code only ever increments it.
     */
    static int m_Debug = 0;
    //////////////////////////////////////////////////////////////////////////
    protected  static ArrayList<String> JunjoTyosei_To_StringArray(
            ArrayList<String>	inStringArrayList,
            int []              outPermission
    ) {
        int                     i;
        ArrayList<String>       outStringArray = new ArrayList<>();
        int 				    incCode;

        // Builds one entry per slot of outPermission: -1 gives an empty string, and any other
        // value picks that index from inStringArrayList. For example, names [<name>, X, A] with
        // slots [0, -1, 2, 1] give [<name>, "", A, X]. An index outside the list throws
        // IndexOutOfBoundsException.
        for(i=0;outPermission.length > i;i++) {
            incCode = outPermission[i];
            if(incCode == -1) {
                outStringArray.add("");
            } else {
                outStringArray.add(inStringArrayList.get(incCode));
            }
        }
        return outStringArray;
    }
    /////////////////////////////////////////////////////////////////////////////////
    public static class resultC {
        /**
         * Empty on success; otherwise holds the caught Throwable's text.
         */
        String              m_errorMessage = "";
        /**
         * Every distinct attribute key across all shapes, in first-seen order; the numbers in the
         * slot array are positions in this list.
         */
        ArrayList<String> m_attributesParentResult = null;
        /**
         * One name per expected title slot, empty where no key was placed.
         */
        ArrayList<String> m_ZokuDispDisp = null;
    }
    public static resultC CheckTitleData(
            ArrayList<KmlDomReader.ShapeStub>  inShapeStub,
            ArrayList<dfSmzInterData>			          inDfSmzInterData,
            boolean                                         isPointTypeRekishi
    ) {
        // 例外はここで捕捉し、エラーメッセージとして返す。
        String 				            ErrorMessage = "";
        // Stays null until matching finishes, which is how the code after the catch knows to build
        // the empty error result.
        resultC                         outResult = null;
        try {
            ArrayList<String>		attributesParent = new ArrayList<>();
            int i, j, k;
            int dataExtraCount = inDfSmzInterData.size();
            // Slot 0 is always "<name>", matching the key KmlDomReader gives to the Placemark
            // name.
            attributesParent.add( "<name>" );	//名前だけ特別。
            String tmpString;
            // 地点種別
            if (isPointTypeRekishi ) {
                tmpString = "杭種";
            } else {
                tmpString = "$$$杭種〇×△";
            }
            attributesParent.add( tmpString );
            //
            for(i=0;dataExtraCount > i;i++) {
                attributesParent.add(inDfSmzInterData.get(i).m_Title);
            }
            ////////////////////////////////////////////////////////////////////
            Map<String, Integer> outHash = new LinkedHashMap<>();
            ArrayList<String> outHashName = new ArrayList<>();
            int hashCount = 0;

            int ZokuseiMax_Files = inShapeStub.size();

            // Keys get indices 0, 1, 2, ... in the order they first appear, shape by shape, so
            // outHash values and outHashName positions agree.
            for(i=0;ZokuseiMax_Files > i;i++) {
                //	記録順で、属性の名前を作る
                KmlDomReader.ShapeStub zztT = inShapeStub.get(i);
                for (Map.Entry<String, String> entry : zztT.attributes.entrySet()) {
                    String    key   = entry.getKey();
                    String    value = entry.getValue();
                    if (!outHash.containsKey(key)) {
                        outHash.put(key, hashCount++);
                        outHashName.add(key);
                    }
                }
            }
            ///////////////////////////////
            int kttc = outHash.size();
            int wak[] = new int[attributesParent.size()];
            for(j=0;wak.length > j;j++) wak[j] = -1;

            // The exact match is tried first, then the looser comparison; a title that matches
            // nothing keeps -1. Two titles can end up with the same index if both match one key.
            for(j=0;attributesParent.size() > j;j++) {
                String zzStr1 = attributesParent.get(j);
                if (outHash.containsKey(zzStr1)) {
                    wak[j] = outHash.get(zzStr1);
                } else {
                    String existingKey = containsKeyZenkakuHankakuNumberNoCase(outHash, zzStr1);
                    if(existingKey != null) {
                        wak[j] = outHash.get(existingKey);
                    }
                }
            }
            ///////////////////////
            boolean bExit = false;
            int wak2Count = 0;
            // j advances only at the bottom of the loop, and the loop stops as soon as all kttc
            // key indices are in use, even if slots remain.
            for(j=0;attributesParent.size() > j;) {
                bExit = false;
                if (kttc == wak2Count) break;
                // 既に割り当て済みの番号は飛ばし、最初から探し直す
                for(k=0;k<attributesParent.size();k++) {
                    if(wak[k] == wak2Count) {
                        wak2Count++;
                        k = -1;
                        if (kttc == wak2Count) {
                            bExit = true;
                            break;
                        }
                    }
                }
                if(bExit) break;
                ///////////////////////////////////////////

                String wakStr = attributesParent.get(j);

                // The point-type slot never receives a leftover key; any other slot still at -1
                // takes the next free index.
                if(wakStr.compareTo(tmpString) == 0) {
                    m_Debug++;
                } else {
                    m_Debug++;
                    if ( wak[j] == -1) {
                        wak[j] = wak2Count;
                        wak2Count++;
                    }
                }
                j++;
            }
            ////////////////////////////////////////////////
            outResult = new resultC();
            outResult.m_ZokuDispDisp = JunjoTyosei_To_StringArray(outHashName,wak);
            outResult.m_attributesParentResult = outHashName;
            /////////////////////////////////////FIN///////////
            ErrorMessage = "";
        } catch(Throwable e) {
            // Any Throwable, including one caused by a null input list, becomes the error message
            // and is also passed to AppData.SCH2.
            ErrorMessage = e.toString();
            AppData.SCH2(e.toString());
        }
        if(outResult == null) {
            outResult = new resultC();
            outResult.m_attributesParentResult = new ArrayList<>();
            outResult.m_ZokuDispDisp = new ArrayList<>();
            outResult.m_errorMessage = ErrorMessage;
        }
        return outResult;
    }
    /**
     * マップ中の指定された英数字列と等しいキーの、マップ中に含まれるキーを、半角全角及び大文字小文字を無視して検索します。
     *
     * @param map        キーを検索するマップ。
     * @param key        検索対象のキー。
     * @return 半角全角及び大文字小文字を無視してキーが等しい場合は、マップ中のキーの文字列を、そうでない場合はnullを返却します。
     */
    public static String containsKeyZenkakuHankakuNumberNoCase(final Map<String, ?> map, final String key) {
        // Returns the first matching key in the map's iteration order; for the LinkedHashMap used
        // above, that is the earliest-seen key.
        if (map == null) {
            return null;
        }
        for (final String mapKey : map.keySet()) {
            if (equalsIgnoreZenkakuHankakuNumberNoCase(mapKey, key)) {
                return mapKey;
            }
        }
        return null;
    }

    /**
     * 2つの英数字列を半角全角及び大文字小文字を無視して比較します。
     *
     * @param firstField  英数字列1。
     * @param secondField 英数字列2。
     * @return 等しい場合はtrueを、そうでない場合はfalseを返却します。
     */
    public static boolean equalsIgnoreZenkakuHankakuNumberNoCase(final String firstField, final String secondField) {
        // Two nulls count as equal, and a null never equals a string.
        if (firstField == null && secondField == null) {
            return true;
        }
        if (firstField == null || secondField == null) {
            return false;
        }
        return normalizeNumberWidth(firstField).equalsIgnoreCase(normalizeNumberWidth(secondField));
    }

    /**
     * 数字の文字幅を変換します。
     *
     * @param str 対象文字列。
     * @return 変換後文字列。
     */
    private static String normalizeNumberWidth(final String str) {
        final StringBuilder sb = new StringBuilder(str.length());
        for (int index = 0; index < str.length(); index++) {
            final char ch = str.charAt(index);
            // Only the ten full-width digits are shifted down by 65248 (0xFEE0); for example '１'
            // U+FF11 becomes '1' U+0031. Full-width letters pass through unchanged, so they still
            // differ from ASCII letters.
            if (ch >= '０' && ch <= '９') {
                sb.append((char) (ch - 65248));
            } else {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

}
