/*
 * Removes figures that have a single apex from io.m_ZData when their apex ID is shared with other
 * figures, editing the list in place. saitekika_TantenSynchroDel, saitekika_TantenSynchroDelHS and
 * saitekika_TantenSynchroDelTC collect IDs by walking JTanetnContentsControl.GetPointIndexa and
 * keying on each returned figure's first apex ID. saitekika_TantenSynchroDel,
 * saitekika_TantenSynchroDelTC and saitekika_TantenSynchroUppuerLine look up candidates per ID
 * through io.KusizasiKensaku. saitekika_TantenSynchroDelTCHS instead uses AllApexSeacher, which
 * maps every apex ID to the indexes of the figures holding it and fails when one ID appears at
 * different coordinates. Except for the first method, which removes as it goes, the methods mark
 * figures with m_DrawLookingFlag or m_zokusei.m_deleteFlag and then remove the marked ones walking
 * m_ZData from the end.
 */
package zallavan.aruq2017.basedata.subfunc;

import android.app.Activity;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JZukeiContent;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JInteger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class TantenDeleteClass {

//■========================
//■ 最適化後
//■ここから
//■========================

    //-----------------------------------------------------------
    // 点線の削除(ハッシュ削除版)
    //  ただし上位線にかかっている点線のみ削除しなければならない
    //-----------------------------------------------------------
    public static void saitekika_TantenSynchroDel(IOJZukeiContent io) {
        final long ctime = SYSTEMTIME.getTimeInMillis(); //測定開始

        IOJZukeiContent.JTanetnContentsControl  mKousinJtec
                = new  IOJZukeiContent.JTanetnContentsControl(io); //コンテンツコントローラ

        //指定したXYZの頂点をもつfor検索を行う
        HashMap<String,String>  hashmap_deleteId = new HashMap<String, String>(); //削除されるID群のマップ
        // GetPointIndexa is called with 0, 1, 2, … until it returns null; the map keeps one entry
        // per first-apex ID, so repeated IDs collapse to a single key.
        int ii=0;
        while (true){
           JInteger jinteb = new JInteger();
            JZukeiContent  zf = mKousinJtec.GetPointIndexa(ii++, jinteb);
            if( zf == null ) break;
            hashmap_deleteId.put(zf.m_apexfarray.get(0).getID(),""); //削除IDマップに格納
        }

        //---------------------------
        //削除することがはっきりした頂点IDで削除する頂点を検索する
        //複数のdeleteIDを取得
        ArrayList<jbase.HshmapResult> arrylist_hashresult = jbase.HashMapToStringsOfAll(hashmap_deleteId);
        int gyoutot =arrylist_hashresult.size();

        for( int lp=0 ; lp<gyoutot ; lp++ ) {
            // Each ZukeiModoriIndex gives a figure position (m_zukeIndex) and an apex position
            // inside it (m_apexIndex).
            ArrayList<IOJZukeiContent.ZukeiModoriIndex> arrylist_deleteitem
                    = io.KusizasiKensaku(arrylist_hashresult.get(lp).m_key);
            //削除する候補多点から親を外す
            if( arrylist_deleteitem.size() <= 1 ) continue;
            // Walks from the last match down to index 1, so the first match returned for the ID is
            // never edited here.
            for( int ii2=arrylist_deleteitem.size()-1 ; ii2!=0 ; ii2-- ){
                // Only figures holding at most one apex are edited; for those, removing the apex
                // may empty the figure, and then the figure itself is dropped from m_ZData.
                if( io.m_ZData.get(arrylist_deleteitem.get(ii2).m_zukeIndex).m_apexfarray.size() <= 1 ) {
                    // Any exception from the removal is caught and discarded, and the loop moves
                    // on to the next candidate.
                    try{
                        io.m_ZData.get(arrylist_deleteitem.get(ii2).m_zukeIndex).m_apexfarray.remove (arrylist_deleteitem.get(ii2).m_apexIndex);
                        if( io.m_ZData.get(arrylist_deleteitem.get(ii2).m_zukeIndex).m_apexfarray.size()==0)
                            io.m_ZData.remove(arrylist_deleteitem.get(ii2).m_zukeIndex); //この線自体を削除する
                    }catch(Throwable e){}
                }
            }
        }
        final long etime = SYSTEMTIME.getTimeInMillis(); //測定終了
        StringBuilder log = new StringBuilder();
        // Elapsed milliseconds divided by 1000 give seconds; 1234 ms prints as 1.234秒.
        log.append("saitekika_TantenSynchroDelタイムa:"+String.format("%.3f秒\n",((double)etime-(double)ctime)/(double)1000));

        if( AppData.GetDebugMode() ) {
            AppData.SCH2(log.toString());
        }
    }
    //-----------------------------------------------------------
    // 点線の削除(ハッシュ削除版)
    //-----------------------------------------------------------
    public static void saitekika_TantenSynchroDelHS(IOJZukeiContent io) {
        try {
            //削除テーブルに上げる但しXYZ座標だけ
            final long ctime = SYSTEMTIME.getTimeInMillis(); //測定開始

            IOJZukeiContent.JTanetnContentsControl mKousinJtec
                    = new IOJZukeiContent.JTanetnContentsControl(io); //コンテンツコントローラ

            //指定したXYZの頂点をもつfor検索を行う----------------
            // 同じ座標を元に戻すハッシュ
            HashMap<String, ArrayList<JZukeiContent>> hasmap_HashMapSykaideArrylistAplist = new HashMap<String, ArrayList<JZukeiContent>>(65536);
            int ii = 0;
            while (true) {
                JInteger jinteb = new JInteger();
                JZukeiContent zf = mKousinJtec.GetPointIndexa(ii++, jinteb);
                if (zf == null) break;

                // Clears the flag on each returned figure so that only flags set in the grouping
                // pass below lead to removal.
                zf.m_DrawLookingFlag=false;
                ArrayList<JZukeiContent> arrylistMp = hasmap_HashMapSykaideArrylistAplist.get(zf.m_apexfarray.get(0).getID());
                if( arrylistMp!=null ) {
                    arrylistMp.add(zf);
                    // Re-putting the same list is harmless; the add above has already changed the
                    // stored list.
                    hasmap_HashMapSykaideArrylistAplist.put(zf.m_apexfarray.get(0).getID(), arrylistMp);
                }else{
                    arrylistMp = new ArrayList<>(8);
                    arrylistMp.add(zf);
                    hasmap_HashMapSykaideArrylistAplist.put(zf.m_apexfarray.get(0).getID(), arrylistMp);
                }
            }
            //-----
            //同じIDをもつものは長線以外に削除フラグをつけてフラグに従い削除
            Set<String> set = hasmap_HashMapSykaideArrylistAplist.keySet();
            // In every group of two or more, all figures but the first are flagged; for a group of
            // three, the second and third are flagged.
            for (String key : set) {
                ArrayList<JZukeiContent> arrylistRE = hasmap_HashMapSykaideArrylistAplist.get(key);
                if( arrylistRE.size()<=1 ) continue;
                int gtot = arrylistRE.size();
                for( int gy=1 ; gy<gtot ; gy++){
                    arrylistRE.get(gy).m_DrawLookingFlag = true;
                }
            }
            //-------
            //長線でない線を削除する
            int delcou=0;
            // Removal runs over io, the same content whose figures were flagged. Only single-apex figures
            // with the flag set are removed.
            final IOJZukeiContent aru_a =  io;
            // Walking backwards means a removal only shifts entries already visited, so no index
            // is skipped.
            for(int lp=aru_a.m_ZData.size()-1 ; lp!=-1 ; lp--){
                if( aru_a.m_ZData.get(lp).m_apexfarray.size()==1
                        && aru_a.m_ZData.get(lp).m_DrawLookingFlag){
                    aru_a.m_ZData.remove(lp);
                    delcou++;
                }
            }
            final long etime = SYSTEMTIME.getTimeInMillis(); //測定終了
            StringBuilder log = new StringBuilder();
            // The log line adds delcou, the number of figures actually removed.
            log.append("saitekika_TantenSynchroDelタイムb:" + String.format("%.3f秒(個数 %d)\n", ((double) etime - (double) ctime) / (double) 1000,delcou));

            if (AppData.GetDebugMode()) {
                AppData.SCH2(log.toString());
            }
        }catch (Throwable e){
            // Failures are logged whether or not debug mode is on, and the method returns
            // normally.
            AppData.SCH2(e.toString());
        }
    }

    //-----------------------------------------------------------
    // 点長線の削除(親版)
    //-----------------------------------------------------------
    public static void saitekika_TantenSynchroDelTC(IOJZukeiContent io) {
        //削除テーブルに上げる但しXYZ座標だけ

        IOJZukeiContent.JTanetnContentsControl mKousinJtec
                = new IOJZukeiContent.JTanetnContentsControl(io); //コンテンツコントローラ

        //指定したXYZの頂点をもつfor検索を行う
        HashMap<String, String> hashmap_deleteId = new HashMap<String, String>(); //削除されるID群のマップ
        // Same ID collection as saitekika_TantenSynchroDel, without timing.
        int ii = 0;
        while (true) {
            JInteger jinteb = new JInteger();
            JZukeiContent zf = mKousinJtec.GetPointIndexa(ii++, jinteb);
            if (zf == null) break;
            hashmap_deleteId.put(zf.m_apexfarray.get(0).getID(), ""); //削除IDマップに格納
        }

        //---------------------------
        //削除することがはっきりした頂点IDで削除する頂点を検索する
        //複数のdeleteIDを取得
        ArrayList<jbase.HshmapResult> arrylist_hashresult = jbase.HashMapToStringsOfAll(hashmap_deleteId);
        int gyoutot = arrylist_hashresult.size();

        for (int lp = 0; lp < gyoutot; lp++) {
            ArrayList<IOJZukeiContent.ZukeiModoriIndex> arrylist_deleteitem
                    = io.KusizasiKensaku(arrylist_hashresult.get(lp).m_key);
            //削除する候補多点から親を外す
            if (arrylist_deleteitem.size() <= 1) continue;
            // As soon as one candidate has more than one apex, every single-apex candidate for
            // this ID is marked and the search stops; with apex counts [1,3,1] the first and third
            // are marked. If no candidate has more than one apex, nothing is marked.
            for (int ii2 = 0; ii2 < arrylist_deleteitem.size(); ii2++) {
                if (io.m_ZData.get(arrylist_deleteitem.get(ii2).m_zukeIndex).m_apexfarray.size() > 1) {
                    for (int lp2 = 0; lp2 < arrylist_deleteitem.size(); lp2++) {
                        if (io.m_ZData.get(arrylist_deleteitem.get(lp2).m_zukeIndex).m_apexfarray.size() == 1) {
                            io.m_ZData.get(arrylist_deleteitem.get(lp2).m_zukeIndex).m_zokusei.m_deleteFlag = true;
                        }
                    }//for(int lp2
                    break;
                }//if
            }//for(int ii2
        }
        // Removes every figure whose m_deleteFlag is true, including any flag already set before
        // this call.
        for(int lp=io.m_ZData.size()-1;lp!=-1 ; lp--){
            if(io.m_ZData.get(lp).m_zokusei.m_deleteFlag){
                io.m_ZData.remove(lp);
            }
        }
    }
    //-----------------------------------------------------------
    // 点長線の削除(親版)
    //-----------------------------------------------------------
    public static int saitekika_TantenSynchroDelTCHS(Activity activity,IOJZukeiContent io , StringBuilder err) {
        try {
            //削除テーブルに上げる但しXYZ座標だけ
            final long ctime = SYSTEMTIME.getTimeInMillis(); //測定開始
            // A new searcher is built per call, so its map reflects only the current io.
            AllApexSeacher allapexkousin = new AllApexSeacher();

            // False means an exception or at least one apex ID found at two different coordinates;
            // err then holds the messages.
            boolean resutl = allapexkousin.UnionSearchTotalTantenDel(io,err);
            if( resutl==false ) {
                AppData.SCH2(err.toString());
                String gomitime = "";
                // The dialog text is capped: under 256 characters it is shown whole, otherwise the
                // first 255 are shown.
                if( err.length() < 256 ){
                    gomitime = err.toString();
                }else{
                    gomitime = err.substring(0,255);
                }
                // With a null activity the error is only logged.
                if( activity!=null ) {
                    JAlertDialog2.showHai(activity, "error", gomitime);
                }
                return -1;
            }

            //------------------------------------
            // 2以上の場合以外は削除フラグを立てる
            int deleteCount = allapexkousin.m_ApexFOneHasmap.size();
            int delcou = 0;
            Set<String> set = allapexkousin.m_ApexFOneHasmap.keySet();
            for (String key : set) {
                OneSearchAllApexSeacher ff = allapexkousin.m_ApexFOneHasmap.get(key);
                int fftot = ff.m_reIndexes.size();
                // dataOK becomes true if any figure in this ID's group has more than one apex.
                boolean dataOK =false;
                for(int lp=0 ; lp<fftot ; lp++ ){
                    if( io.m_ZData.get(ff.m_reIndexes.get(lp).intValue()).m_apexfarray.size()>1 ){
                        dataOK =true;
                    }
                }
                // With only single-apex figures, all but the first index are flagged; a group
                // holding a single figure flags nothing.
                if( dataOK==false ){
                    int subgyotot = ff.m_reIndexes.size();
                    for(int lp2=1 ; lp2 < subgyotot ; lp2++ ) {
                        io.m_ZData.get(ff.m_reIndexes.get(lp2).intValue()).m_DrawLookingFlag = true;
                    }
                }else{
                    //頂点は２つ以上
                    int subgyotot = ff.m_reIndexes.size();
                    // When a longer figure shares the ID, every single-apex figure in the group is
                    // flagged and the longer ones stay.
                    for(int lp2=0 ; lp2 < subgyotot ; lp2++ ){
                        if( io.m_ZData.get(ff.m_reIndexes.get(lp2).intValue()).m_apexfarray.size()==1 ) {
                            io.m_ZData.get(ff.m_reIndexes.get(lp2).intValue()).m_DrawLookingFlag = true;
                        }
                    }
                }
            }
            //-------
            //長線でない線を削除する
            for(int lp=io.m_ZData.size()-1 ; lp!=-1 ; lp--){
                if( io.m_ZData.get(lp).m_DrawLookingFlag){
                    io.m_ZData.remove(lp);
                    delcou++;
                }
            }
            final long etime = SYSTEMTIME.getTimeInMillis(); //測定終了
            StringBuilder log = new StringBuilder();
            log.append("saitekika_TantenSynchroDelタイムc:" + String.format("%.3f秒(個数 %d)\n", ((double) etime - (double) ctime) / (double) 1000,delcou));
            // Logged through SCH2DT on each successful run, not gated on debug mode.
            AppData.SCH2DT(log.toString());
            return deleteCount;
        }catch (Throwable e){
            AppData.SCH2(e.toString());
            // -1 is returned on failure, the same value as the coordinate-conflict case.
            return -1;
        }
    }

    //-----------------------------------------------------------
    // 上位線にかかっている点線のみ削除する
    //-----------------------------------------------------------
    public static void saitekika_TantenSynchroUppuerLine(IOJZukeiContent io ,String sagasuId){

        // Same marking rule as saitekika_TantenSynchroDelTC, applied to one given ID instead of
        // all collected IDs.
        ArrayList<IOJZukeiContent.ZukeiModoriIndex> arrylist_deleteitem
                = io.KusizasiKensaku(sagasuId);
        //削除する候補多点から親を外す
        if( arrylist_deleteitem.size() <= 1 ) return ;

        //2点以上の親があれば点線長線が同時にあることなので(点線)の削除フラグを立てる
        for(int lp=0 ; lp<arrylist_deleteitem.size() ; lp++ ){
            if( io.m_ZData.get(arrylist_deleteitem.get(lp).m_zukeIndex).m_apexfarray.size() > 1 ){
                for(int lp2=0 ; lp2<arrylist_deleteitem.size() ; lp2++ ){
                    if( io.m_ZData.get(arrylist_deleteitem.get(lp2).m_zukeIndex).m_apexfarray.size() == 1 ){
                        io.m_ZData.get(arrylist_deleteitem.get(lp2).m_zukeIndex).m_zokusei.m_deleteFlag=true;
                    }
                }
                // The break ends the search after the first longer figure; marking has already
                // covered the whole candidate list.
                break;
            }
        }
        // Removal runs over all of m_ZData, so any figure already flagged elsewhere is removed as
        // well.
        for(int lp=io.m_ZData.size()-1 ; lp!=-1;lp--){
            if(io.m_ZData.get(lp).m_zokusei.m_deleteFlag){
                io.m_ZData.remove(lp);
            }
        }

    }

    //====================================
    //  ここから先は図形の全頂点ハッシュ版検索
    //====================================
    //----------------------------------------------
    static class AllApexSeacher{
        /**
         * Static counter incremented by each construction; nothing else in the shown code reads
         * it.
         */
        static int m_Debug=0;
        /**
         * Stays null until UnionSearchTotalTantenDel runs.
         */
        HashMap<String,OneSearchAllApexSeacher> m_ApexFOneHasmap = null;//データ本体
        ArrayList<ApexFOne>  m_errData  = null;

        AllApexSeacher(){
            AllApexSeacher.m_Debug++;
        }
        public boolean  UnionSearchTotalTantenDel(IOJZukeiContent kensakuby,StringBuilder err){
            // A fresh map and error list are created on each call, dropping any earlier result.
            m_ApexFOneHasmap = new HashMap<String, OneSearchAllApexSeacher>(65536); //ハッシュテーブルを作る
            m_errData  = new ArrayList<ApexFOne>();
            try {
                //図形のデータ群ループ
                int zukeitot = kensakuby.m_ZData.size();//図形群データループ
                // Stays true unless a coordinate conflict is found; scanning continues after a
                // conflict so every conflict is reported.
                boolean lyo = true;

                for (int zlp = 0; zlp < zukeitot; zlp++) {
                    // Flags are cleared on each figure here, before any grouping, which
                    // saitekika_TantenSynchroDelTCHS depends on.
                    kensakuby.m_ZData.get(zlp).m_DrawLookingFlag=false; //全頂点フラグを削除
                    //図形中の頂点ループ
                    int zuketot = kensakuby.m_ZData.get(zlp).m_apexfarray.size();//頂点群ループ
                    for (int tlp = 0; tlp < zuketot; tlp++) {
                        ApexFOne pic_chotenlist = kensakuby.m_ZData.get(zlp).m_apexfarray.get(tlp);
                        //-----------------
                        //ハッシュテーブルに同じ頂点がすでにあるかさがす
                        OneSearchAllApexSeacher apexSeacher = m_ApexFOneHasmap.get(pic_chotenlist.getID());
                        // The first occurrence of an ID fixes the coordinates that later
                        // occurrences are compared with.
                        if( apexSeacher == null ) {
                            apexSeacher = new OneSearchAllApexSeacher();
                            //同じ頂点がないので頂点をハッシュに登録する
                            apexSeacher.m_x2 = pic_chotenlist.m_x;
                            apexSeacher.m_y2 = pic_chotenlist.m_y;
                            apexSeacher.m_z2 = pic_chotenlist.m_z;
                            apexSeacher.m_reIndexes.add(zlp);
                            m_ApexFOneHasmap.put(pic_chotenlist.getID(),apexSeacher);

                        }else{
                            //頂点情報を追加する
                            if( jkeisan.EQ(apexSeacher.m_x2,pic_chotenlist.m_x) && jkeisan.EQ(apexSeacher.m_y2,pic_chotenlist.m_y)
                                    && jkeisan.EQ(apexSeacher.m_z2,pic_chotenlist.m_z) ){
                                // A figure holding the same ID more than once is added once per
                                // occurrence, so m_reIndexes can repeat an index.
                                apexSeacher.m_reIndexes.add(zlp); //頂点による図形のデータ配列のインデックスを入れる
                            }else{
                                //同じ頂点IDで違う座標にあるというエラーなのでエラーメッセージを取る
                                if( err!=null)  err.append(String.format("頂点ID[%s]が違う座標で発生(%.3f,%.3f,%.3f)",
                                        pic_chotenlist.getID(),pic_chotenlist.m_x,pic_chotenlist.m_y,pic_chotenlist.m_z));
                                // Conflicting apexes are kept but not added to any group's
                                // indexes.
                                m_errData.add(pic_chotenlist);
                                lyo = false;
                            }
                        }
                    }
                }
                return lyo;

            }catch(Throwable e){
                AppData.SCH2(e.toString());
                // After an exception the map may be partly filled.
                return false;
            }
        }
    };

    /**
     * Holds the first-seen coordinates of one apex ID and the m_ZData indexes of figures
     * containing it; the Double.MAX_VALUE defaults are overwritten at creation in
     * UnionSearchTotalTantenDel before any comparison.
     */
    public static class OneSearchAllApexSeacher{
        double m_x2=Double.MAX_VALUE;
        double m_y2=Double.MAX_VALUE;
        double m_z2=Double.MAX_VALUE;
        public ArrayList<Integer>  m_reIndexes = new ArrayList<Integer>(8);
    }

}
