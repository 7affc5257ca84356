/*
 * Turns comma-separated sheet lines into three attribute tables: points (first cell "tanten", 単点
 * or 頂点), lines, and polygons. SheetOnlyProcess is called once per group. It keeps only rows
 * tagged with that group and records the first 更新日 value. It rejects any xmlver other than xmlver1
 * and collects each row after the 表開始 marker, minus its first cell. DecodeOfStringArray2018aruq
 * treats the first collected row as attribute names, padded to eight. It then spreads later rows
 * column by column into each attribute's value list. Empty values are dropped, and an attribute
 * left with no values gets null.
 */
package zallavan.aruq2017.otherlibrary;

import android.content.Context;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.dfSmzInterData;

import selleNo.be.hm.base2.jbase;

import java.util.ArrayList;

public class JMasterDataXmlDecode {

    /**
     * One result set: per group, the attribute list and the update-date text taken from the sheet.
     */
    public static class JZokuseiIchiranType3{
        public ArrayList<dfSmzInterData> m_pProcessOfsmzTanten = new ArrayList<>();
        public ArrayList<dfSmzInterData> m_pProcessOfsmzLine = new ArrayList<>();
        public ArrayList<dfSmzInterData> m_pProcessOfsmzPolygon = new ArrayList<>();

        public StringBuilder m_pProcessOfsmzTantenVesrsion = new StringBuilder();
        public StringBuilder m_pProcessOfsmzLineVesrsion = new StringBuilder();
        public StringBuilder m_pProcessOfsmzPolygonVesrsion = new StringBuilder();
    }
    public JZokuseiIchiranType3 m_OutData = null;
    ///////////////////////////////////////

    public JZokuseiIchiranType3  DecodeOfStringArray2018aruq(Context context, ArrayList<String> strtex, StringBuilder cur_version){

        // cur_version serves as the error output. The xml version message from SheetOnlyProcess
        // and any exception text are appended to it, and an exception makes the method return
        // null.
        try {
            JZokuseiIchiranType3 wud3A = new JZokuseiIchiranType3();

            JZokuseiIchiranType3 xx = wud3A;

            ArrayList<String> tnt = SheetOnlyProcess(strtex, xx.m_pProcessOfsmzTantenVesrsion, 0, cur_version);
            ArrayList<String> line = SheetOnlyProcess(strtex, xx.m_pProcessOfsmzLineVesrsion, 1, cur_version);
            ArrayList<String> pol = SheetOnlyProcess(strtex, xx.m_pProcessOfsmzPolygonVesrsion, 2, cur_version);

            for (int schet = 0; schet < 3; schet++) {

                ArrayList<String> exel = null;
                ArrayList<dfSmzInterData> a3 = null;
                if (schet == 0) {
                    exel = tnt;
                    // Only the point group turns a null result into an empty list. A missing point
                    // sheet therefore still produces eight default attributes (属性1 to 属性8), each
                    // with a null value list. A null line or polygon result skips that group
                    // entirely.
                    if (exel == null) exel = new ArrayList<>();
                    a3 = xx.m_pProcessOfsmzTanten;
                } else if (schet == 1) {
                    exel = new ArrayList<>();
                    exel = line;
                    a3 = xx.m_pProcessOfsmzLine;
                } else {
                    exel = new ArrayList<>();
                    exel  = pol;
                    a3 = xx.m_pProcessOfsmzPolygon;
                }

                if (exel != null) {

                    String masterSentAr = "";
                    if (exel.size() > 0) masterSentAr = exel.get(0);

                    // これを処理
                    //1行目抜き出し属性名の個数
                    String[] kara = splitXDldList(masterSentAr, ',');
                    // Trailing empty names are dropped before padding. A header "名前,用途,," becomes
                    // 名前, 用途, then 属性3 to 属性8. A header with eight or more names is used as is, so
                    // the attribute count can exceed eight.
                    if (kara.length < 8) {
                        String[] karax = new String[8];

                        for (int ib = 0; ib < 8; ib++) {  //不足分は既定の属性名で補う
                            if (kara.length > ib) {
                                karax[ib] = kara[ib];
                            } else {
                                karax[ib] = String.format("属性%d", ib + 1);
                            }
                        }
                        kara = karax;
                    }

                    for (String str : kara) {
                        a3.add(dfSmzInterData.newOfOneItem(1,
                                str, new ArrayList<String>()));         // データは空で開始
                    }

                    //こっから、データ部の処理

                    {
                        //削る　１行目
                        if (exel.size() > 0) exel.remove(0);

                        //以降各項目固定

                        for (int ixxx = 0, cnt = exel.size(); ixxx < cnt; ixxx++) {
                            String strp = exel.get(ixxx);
                            // splitX keeps empty cells so columns stay aligned. A row "A,,C" gives
                            // A, an empty string and C to the first three attributes. Attributes
                            // beyond the row's length get an empty string.
                            String astr[] = splitX(strp, ',');

                            for (int ix2 = 0, cnt2 = a3.size(); ix2 < cnt2; ix2++) {
                                String stxx = "";
                                if (astr.length > ix2) stxx = astr[ix2];

                                a3.get(ix2).m_zokuSelecters.add(stxx);
                            }
                        }

                        //先頭のセレクタから空要素を削除
                        for (int ix = 0, sz = a3.size(); ix < sz; ix++) {
                            // Walks backwards so that removing an element does not shift the ones
                            // still to be checked. Once empty strings are gone, values no longer
                            // line up by row across attributes.
                            for (int ix2 = a3.get(ix).m_zokuSelecters.size() - 1; ix2 != -1; ix2--) {
                                if (a3.get(ix).m_zokuSelecters.get(ix2).compareTo("") == 0) {
                                    a3.get(ix).m_zokuSelecters.remove(ix2);
                                }
                            }
                            //最終クリーンアップ
                            if (a3.get(ix).m_zokuSelecters.size() == 0) a3.get(ix).m_zokuSelecters = null;
                        }
                    }
                }
            }

            return wud3A;

        }catch(Throwable ex){
            cur_version.append(ex.toString());
            AppData.SCH2(ex.toString());
        }

        return null;
    }
    /**
     * The scan runs in order. A row must first name the requested group in its first cell. Then
     * its second cell is checked for an xmlver tag, then for 更新日, then for the 表開始 marker. Only if
     * none of these match, and the marker has already been seen, is the row's text after its first
     * comma added. A version other than xmlver1 aborts with null.
     */
    protected ArrayList<String> SheetOnlyProcess(ArrayList<String>text, StringBuilder sBuilder, int numberOftanten, StringBuilder ErrOrSend){
        boolean flg = false;
        // The builder is cleared first so the "only when empty" test below keeps the first 更新日
        // value found in this call.
        sBuilder.setLength(0);
        ArrayList<String> sublist = new ArrayList<>();

        int cntF1 = text.size();
        String ex1;
        for(int ix = 0; ix < cntF1; ix++){
            String work0 = text.get(ix);
            String[] xfg = splitX(text.get(ix), ',');

            if(xfg.length == 0) continue;
            ex1 = xfg[0].toLowerCase();
            if(numberOftanten == 0){
                if( ex1.compareTo("tanten") != 0 ) if(xfg[0].compareTo("単点") != 0) if(!xfg[0].equals("頂点")) continue;
            }else
            if(numberOftanten == 1){
                String er1 = xfg[0].toLowerCase();
                if( !er1.equals("line") ) if(!er1.equals("polyline")) if(!xfg[0].equals("ライン")) continue;
            }else{
                String er1 = xfg[0].toLowerCase();
                if( !er1.equals("polygon") ) if(xfg[0].compareTo("ポリゴン") != 0) if(!xfg[0].equals("画地")) continue;            //ポリゴン画地
            }

            if(xfg.length > 2 && xfg[1].toLowerCase().indexOf("xmlver") == 0){
                String ex2 = xfg[1].toLowerCase();
                if( ! ex2.equals("xmlver1") ) {
                    ErrOrSend.append( jbase.FileCutter3(AppData.ZOKSEI_PATHFILENAME, 3) + " xml_version_error" + "\n");
                    return null;
                }
            }else
            if(xfg.length >= 3 && sBuilder.toString().compareTo("") == 0 && xfg[1].compareTo("更新日") == 0){		//　初回のみ
                sBuilder.append(xfg[2]);
            }else
            if(xfg.length >= 2 && xfg[1].compareTo("表開始") == 0){
                flg = true;		// 以降の行をデータとして取り込む
            }else
            if(flg == true){

                // Uses the raw line, so everything after the group tag is kept verbatim; a line
                // without a comma is skipped.
                int poz = work0.indexOf(',');
                if(poz != -1)
                    sublist.add( text.get(ix).substring(poz+1));
            }
        }
        //末尾の空行を削除
        for(int ix = sublist.size()-1; ix != -1; ix--){
            String wk1 = sublist.get(ix);
            wk1 = wk1.replace(",", "");
            wk1 = wk1.trim();
            if( wk1.length() == 0) sublist.remove(ix);
            else
                break;
        }
        return sublist;
    }
    /**
     * Returns true when every cell after the first trims to empty. Cell 0 is never checked, so an
     * array of length 0 or 1 gives true.
     */
    boolean IsEmptyNZero(String[] sub){

        int xx = sub.length;

        for(int ix = 1; ix < xx; ix++) {
            String xx0 = sub[ix];
            xx0 = xx0.trim();

            if(xx0.length() > 0) return false;
        }
        return true;
    }

    /////////////////////////////////////////////
    String[] splitX(String str, char cmp){
        int ipos = 0;
        ArrayList <String>retStr = new ArrayList<>();
        while(true){
            int nextPos = str.indexOf(cmp, ipos);
            if(nextPos == -1){
                retStr.add(str.substring(ipos));
                break;
            }
            retStr.add(str.substring(ipos, nextPos));

            ipos = nextPos + 1;
        }
        return retStr.toArray(new String[0]);
    }
    /////////////////////////////////////////////
    String[] splitXDldList(String str, char cmp){
        int ipos = 0;
        ArrayList <String>retStr = new ArrayList<>();
        while(true){
            int nextPos = str.indexOf(cmp, ipos);
            if(nextPos == -1){
                retStr.add(str.substring(ipos));

                for(int ia = retStr.size() - 1; ia != -1; ia--) {
                    if(retStr.get(ia).compareTo("") == 0) retStr.remove(ia);
                    else break;
                }
                break;
            }
            retStr.add(str.substring(ipos, nextPos));

            ipos = nextPos + 1;
        }
        return retStr.toArray(new String[0]);
    }
    /**
     * Joins with commas, undoing splitX exactly; an empty array gives an empty string.
     */
    protected String kanmaGousei(String[] words){

        int sz = words.length;
        StringBuilder newStr = new StringBuilder();
        for(int ix = 0; ix < sz; ix++){
            if(ix > 0) newStr.append( ',' );
            newStr.append( words[ix] );
        }
        return newStr.toString();
    }
    /**
     * Joins with CRLF between items and none after the last; an empty list gives an empty string.
     */
    protected String ARrayListStringToOneString(ArrayList<String> st){
        StringBuilder nItem = new StringBuilder();

        int cnt = st.size();
        for(int ix = 0; ix < cnt; ix++){
            nItem.append(st.get(ix));
            if(ix != cnt-1)	nItem.append("\r\n");

        }
        return nItem.toString();
    }
}
