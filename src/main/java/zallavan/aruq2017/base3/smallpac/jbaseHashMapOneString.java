/*
 * Holds an ordered list of key/value string pairs. The list can be loaded from and written back to
 * one delimited string, where "$,$" separates pairs and "$&$" separates a key from its value.
 * SetStringConfigdata replaces the list, GetStringConfigdata rebuilds the string from it, and
 * GetHashMap copies it into a LinkedHashMap without changing it.
 */
package zallavan.aruq2017.base3.smallpac;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class jbaseHashMapOneString {
    /** 単一のコンフィグ値
     *
     */
    static public class jbaseHashMapOnStringResult
    {
        /** キー文字
         *
         */
        public String m_key;

        /** コンフィグ値
         */
        public String m_value;

        public jbaseHashMapOnStringResult() {
        }
        public jbaseHashMapOnStringResult(String value1,String value2) {
            m_key = value1;
            m_value = value2;
        }
        public String toString()
        {
            // Uses the same "$&$" marker the parser splits on; a key or value that contains either
            // marker will not split back into the same pair.
            String zenbun2 = String.format("%s$&$%s",m_key,m_value);
            return zenbun2;
        }
    }

    public ArrayList<jbaseHashMapOnStringResult> m_datas = new ArrayList<>();

    /** コンフィグデータを格納 同じ条件データ
     *
     * @param zenbun 次の書式で含まれる       つまり　＄，＄で区切られ　＄＆＄でキーと値を区切る。
     *               key $&$ value $,$ key $&$ value ...
     */
    public void SetStringConfigdata(String zenbun)
    {
        // Cleared first, so each call replaces the data, and a caught parse failure (e.g. null
        // input) leaves the list empty.
        m_datas.clear();

        try
        {
            String[] textyyx = zenbun.split("\\$\\,\\$");
            for(String valu : textyyx){
                String[] ff = valu.split("\\$\\&\\$");
                // Only pieces that split into exactly one key and one value are kept. "a$&$1$,$b"
                // keeps a→1 and drops b; because split drops trailing empty strings, "a$&$" with
                // an empty value is dropped too.
                if(ff.length == 2){
                    jbaseHashMapOnStringResult m = new jbaseHashMapOnStringResult();
                    m.m_key = ff[0];
                    m.m_value = ff[1];
                    m_datas.add(m);
                }
            }
        }
        catch (Throwable ex)
        {
        }

    }

    /** 待避するときに条件データを文字列化します。
     *  key $&$ value $,$ key $&$ value ...
     * @return 文字列化した条件データ
     */
    public String GetStringConfigdata()
    {
        int cnt = m_datas.size();
        StringBuilder sb = new StringBuilder();
        for(int cntk = 0;cntk < cnt;cntk++){
             if(cntk > 0){
                 sb.append("$,$");
             }
             sb.append(m_datas.get(cntk).toString());
        }
        return sb.toString();
    }


    /**
     * Builds a new map in list order; for a duplicate key the later value wins, but the key keeps
     * the position of its first occurrence.
     */
    public LinkedHashMap<String,String> GetHashMap()
    {
        LinkedHashMap<String,String> m = new LinkedHashMap<String,String>(256);
        int datacount = m_datas.size();

        for(int cntk = 0;cntk < datacount;cntk++){
            m.put(m_datas.get(cntk).m_key,m_datas.get(cntk).m_value);
        }

        return m;
    }



}
