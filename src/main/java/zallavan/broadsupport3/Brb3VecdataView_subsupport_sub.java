/*
 * Lists drawing points in a GridViewRakuHA grid as comma-separated rows and deletes points from
 * the drawing data held by AppData2. Each listing builds its rows from one of four sources:
 * single-apex entries of the shape data, apexes merged by ID that have a GPS record, GPS records
 * attached to no apex (sorted by fix time), or the apexes of the content set through
 * SetProcessingContent or SetProcessingContentDP, with bearings and distances.
 * UnionSearchTotalGPSTenList does the merging and keeps its filtered map in
 * m_SearchEndGpsAllDatas. The two Tanten listings also fill m_ARUQTantenHash, which
 * GetAruqTanten_ApexFOne reads later. The other two listings only clear that map. Failures are
 * caught, passed to AppData.SCH2, and reported through null returns or JResultSupply fields.
 */
package zallavan.broadsupport3;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.base3.JResultSupply;
import zallavan.aruq2017.basedata.ApexFOne;
import zallavan.aruq2017.basedata.IOGpsSentenceAndroid;
import zallavan.aruq2017.basedata.IOJZukeiContent;
import zallavan.aruq2017.basedata.JBspID;
import zallavan.aruq2017.basedata.JZukeiContent;
import zallavan.aruq2017.basedata.primitive.JDPointZString;
import zallavan.aruq2017.basedata.primitive.JDPointZTime;
import zallavan.aruq2017.control3.GridViewRakuHA;
import zallavan.aruq2017.cpscalculation.JKyoriKeisan;
import zallavan.aruq2017.gpspac.GpsSokuiResult2;
import zallavan.aruq2017.gpspac.JGgaStruct;
import zallavan.aruq2017.gpspac.JNmeaLoader;
import zallavan.aruq2017.gpspac.RmcSokuiResult;

import selleNo.ChildDialog.JAlertDialog2;
import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.dcLine_InfoItemsSSBB;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class Brb3VecdataView_subsupport_sub {
    /**
     * Owner activity passed to the confirmation dialog in TantenDeleteSingle.
     */
    ActAndAruqActivity pappPointa = null;


    /**
     * Content read by GetProcessingContent and InitialGridDispLinePgnHkKyori. It stays null until
     * one of the two setters runs, and the distance listing then fails inside its try and returns
     * null.
     */
    JZukeiContent m_DispingDataOneContent = null;

    /**
     * Keyed by apex ID. The two Tanten listings clear and refill it. The GPS listings only clear
     * it, so after one of them GetAruqTanten_ApexFOne finds nothing until a Tanten listing runs
     * again.
     */
    HashMap<String,ApexFOne> m_ARUQTantenHash = new HashMap<String,ApexFOne>();   //InitialGridDispStartARUQTanten でセットされる



    public Brb3VecdataView_subsupport_sub(ActAndAruqActivity pappPointap )
    {
        pappPointa = pappPointap;
    }


    /*処理対象の図形をセット*/
    public void SetProcessingContent(JZukeiContent zuke)
    {
        m_DispingDataOneContent = zuke;
    }

    /**
     * Builds a fresh content from the points, copying each x, y, z and name. An empty list gives a
     * content with no apexes.
     */
    public void SetProcessingContentDP(ArrayList<JDPointZString> FreePointList , boolean polygonflag)
    {
        JZukeiContent zuke = new JZukeiContent();
        for(int ii=0; ii<FreePointList.size(); ii++){
            ApexFOne apex2 = new ApexFOne();
            apex2.m_x = FreePointList.get(ii).x;
            apex2.m_y = FreePointList.get(ii).y;
            apex2.m_z = FreePointList.get(ii).z;
            apex2.m_tenname = FreePointList.get(ii).m_name;
            // Each point gets a newly generated ID instead of one from the input, so two calls
            // with the same points produce apexes with different IDs.
            JBspID TantenID = JBspID.GenerateID(0);
            apex2.setID( TantenID.toString());
            zuke.m_apexfarray.add(apex2);
        }

        m_DispingDataOneContent = zuke;

        // The flag is set after the content is stored, but the stored reference is the same
        // object, so readers see the final flag.
        if( polygonflag == true ){
            zuke.m_polygonflag = true;
        }else{
            zuke.m_polygonflag = false;
        }

    }


    public JZukeiContent  GetProcessingContent()
    {
        return m_DispingDataOneContent;
    }


    /**
     * Walks the shape entries by index until the control returns null. Each entry with exactly one
     * apex becomes one grid row, and that apex is recorded in m_ARUQTantenHash. The row holds
     * name, x, y, z, attribute, HDOP, PDOP, quality, count, two deviation values, latitude,
     * longitude, then z and attribute again.
     */
    public void InitialGridDispStartARUQTanten(GridViewRakuHA HAgridview )
    {
        try{
            m_ARUQTantenHash.clear();

            //前場を取得
            IOJZukeiContent GData;
            GData = AppData2.GetZukeidata(0);

            //t「探点」セット
            IOJZukeiContent.JTanetnContentsControl dKFK;
            dKFK = new IOJZukeiContent.JTanetnContentsControl(GData);

            int IndexZUKHent = 0;


            // 0 selects the m_SetnaiKakusa pair for the deviation columns. Any other value selects
            // m_HyojunHensa, or "-.---,-.---" when that is null.
            int HensaMode = AppData.m_Configsys.GetPropInt("偏差モード");
            while(true)
            {
                JZukeiContent SelZUKE;
                // The index is post-incremented, so entries 0, 1, 2 and so on are requested. The
                // loop ends only when the control returns null.
                SelZUKE = dKFK.GetPointIndexa(IndexZUKHent++,null);

                if( SelZUKE == null ) break;

                // Entries with zero or several apexes are skipped, but the index has already
                // advanced, so the next entry is still reached.
                if(SelZUKE.m_apexfarray.size() != 1) continue; //田の中に単独アペックスがある場合だけ対象

                //登録
                String dOut = String.format("%s,%12.3f,%12.3f",SelZUKE.m_apexfarray.get(0).m_tenname, SelZUKE.m_apexfarray.get(0).m_x, SelZUKE.m_apexfarray.get(0).m_y );

                // The attribute column is the first string of m_ZokuInputArray. It stays empty
                // when the attribute object or the array is null, or when the array is empty.
                String ZokMojiretsu = "";
                if(SelZUKE.m_apexfarray.get(0).m_zokusei != null)
                {
                    if(SelZUKE.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray != null)
                    {
                        if(SelZUKE.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray.size()>0)
                        {
                            ZokMojiretsu = SelZUKE.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray.get(0);
                        }
                    }
                }

                // The %9.3f pads to width 9 with three decimals. For example, z = 12.3456 with
                // attribute "A" gives ",   12.346,A".
                String AddZstr = String.format(",%9.3f,%s",SelZUKE.m_apexfarray.get(0).m_z ,ZokMojiretsu);

                dOut += AddZstr;

                /*↓追加拡張データ分↓*/
                //Arq管理のものから見つける
                IOGpsSentenceAndroid.JGGAhojo GetData = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(SelZUKE.m_apexfarray.get(0).getID() );

                // With no GPS record, six empty fields stand in for HDOP, PDOP, quality, count and
                // the deviation pair, and two more stand in for latitude and longitude. The column
                // count therefore matches rows that have GPS data.
                if(GetData == null) {
                    dOut += ",,,,,,";
                    dOut += ",,"+AddZstr;
                }else{
                    dOut += String.format(",%s,%s,%s,%s,%s", String.format("%.2f",GetData.GetGpsHDOP()), String.format("%.2f",GetData.m_PDOP) ,GetData.GetGpsQualityToString(), String.format("%d",GetData.m_Count), HensaMode == 0?String.format("%.3f,%.3f",GetData.m_SetnaiKakusa.x, GetData.m_SetnaiKakusa.y):(GetData.m_HyojunHensa == null?String.format("-.---,-.---"):String.format("%.3f,%.3f",GetData.m_HyojunHensa.x, GetData.m_HyojunHensa.y)));
                    dOut += "," + GetData.GetLat_DMS();
                    dOut += "," + GetData.GetLon_DMS();
                    dOut += AddZstr;
                    m_Debug++;
                }

                // Here m_FreePointa carries the apex ID string.
                // InitialGridDispStartARUQGPS_IOGpsSentenceOnlyData stores a JDPointZString there
                // instead, so readers must check the type.
                GridViewRakuHA.GridOnelineField mAdd = new GridViewRakuHA.GridOnelineField(dOut, dOut, 15);
                mAdd.m_FreePointa = SelZUKE.m_apexfarray.get(0).getID();

                HAgridview.AddStringData(mAdd);



                //辞書に登録
                m_ARUQTantenHash.put(SelZUKE.m_apexfarray.get(0).getID() , SelZUKE.m_apexfarray.get(0));

            }

            // Called once after all rows are added, unlike InitialGridDispStartARUQTantenThr,
            // which notifies the grid instead.
            HAgridview.LayoutAfterToGoGrid(null);

        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }

    }
    /**
     * Static, so every instance shares this counter.
     */
    static int m_Debug = 0;


    /**
     * One entry per distinct apex ID. The coordinates hold Double.MAX_VALUE until they are copied
     * from the first apex seen with that ID.
     */
    public static class OneSearchAllApexSeacherG {
        ApexFOne m_ApexFone = null;   //点情報
        double m_x = Double.MAX_VALUE;             //座標x
        double m_y = Double.MAX_VALUE;             //座標y
        double m_z = Double.MAX_VALUE;             //座標z
        IOGpsSentenceAndroid.JGGAhojo m_gps_data = null;     //通信電文のデータ
        /**
         * Counts the occurrences of the ID whose coordinates matched the first one, starting at 1.
         */
        int m_UsedCount = 0;          //点参照された数
    };

    /******************************************************************************
     ■GPS測位データのある点リストを返す。
     エントリーパラメータ
     minPointmNkai : 最低測定回数（2以上のとき、それに満たない点は除外）
     戻り値：対象の点リスト　例外時は null
     ○仕様
     １．同じIDで座標が異なる点はメッセージを sETCBack に返す。
     ２．測定回数はカウントアップしない。
     *********************************************************************************/
    public OneSearchAllApexSeacherG[] UnionSearchTotalGPSTenList(IOJZukeiContent GData,StringBuilder sETCBack, int minPointmNkai )
    {
        // Stays null if an exception occurs, so callers get null in that case.
        OneSearchAllApexSeacherG[] hOut = null;

        // Cleared first, so a failed search leaves this field null rather than holding an earlier
        // result.
        m_SearchEndGpsAllDatas = null;

        //内部オブジェクト
        HashMap<String, OneSearchAllApexSeacherG> hHash = new LinkedHashMap<String, OneSearchAllApexSeacherG>();

        try {
            int FLOSize   = GData.m_ZData.size();
            String MsgETC = "";
            int errorcount = 0;
            // Besides collecting apexes, this loop resets m_DrawLookingFlag to false on every
            // shape, which changes the passed-in data.
            for( int QK=0; QK< FLOSize; QK++ ) {         //すべての前場

                //法量の表示属性を元の状態にリストア
                GData.m_ZData.get(QK).m_DrawLookingFlag = false;

                //上記の前場に属するアペックス
                int FLONSize = GData.m_ZData.get(QK).m_apexfarray.size();

                //////////////////////////////////////////////////////////////////////////////////
                //          全点リストへの登録　
                //////////////////////////////////////////////////////////////////////////////////
                for (int NK = 0; NK < FLONSize; NK++) {           //その前場に含まれるアペックス

                    //対象アペックス
                    ApexFOne apex = GData.m_ZData.get(QK).m_apexfarray.get(NK);

                    //すでに同じIDのものが存在する場合
                    OneSearchAllApexSeacherG tAddSearch;
                    // The map is a LinkedHashMap, so results keep first-seen order. For example,
                    // apexes A,B in shape 0 and B,C in shape 1 yield A,B,C, with B's m_UsedCount
                    // at 2 if its coordinates match.
                    tAddSearch = hHash.get(apex.getID());

                    // On the first occurrence the coordinates are copied and the GPS record is
                    // looked up by the same ID in the document's m_gpsInfos. The record is null
                    // when none exists.
                    if (tAddSearch == null) {
                        //見つからなかった
                        OneSearchAllApexSeacherG hAddData = new OneSearchAllApexSeacherG();

                        hAddData.m_ApexFone = apex;
                        hAddData.m_x = apex.m_x;
                        hAddData.m_y = apex.m_y;
                        hAddData.m_z = apex.m_z;



                        //GPS測位データが存在すれば登録
                        IOGpsSentenceAndroid.JGGAhojo getGPSdata = null;
                        getGPSdata = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(apex.getID());
                        hAddData.m_gps_data = getGPSdata;

                        hAddData.m_UsedCount = 1; //一度登録されたらインクリメントに変える

                        //DataList に登録
                        hHash.put(apex.getID(), hAddData);
                    } else {
                        //すでに存在している場合は、x,y,z が同じでなければならない。
                        if (jkeisan.EQ(tAddSearch.m_x, apex.m_x) && jkeisan.EQ(tAddSearch.m_y, apex.m_y)&& jkeisan.EQ(tAddSearch.m_z, apex.m_z)) {
                            // Only a coordinate match counts. A mismatch keeps the first
                            // coordinates and does not raise the count.
                            tAddSearch.m_UsedCount++;
                        } else {
                            //座標が異なる場合は除外せずメッセージのみ
                            if(errorcount == 0)
                            {
                                MsgETC = String.format("頂点ID[%s]が違う座標で発生(%.3f,%.3f,%.3f)", apex.getID(), apex.m_x, apex.m_y, apex.m_z);
                                errorcount++;
                            }else if(errorcount == 1){
                                //複数発生している場合の補足表示
                                MsgETC = MsgETC + "[他あり]";
                                errorcount++;
                            }
                        }
                    }
                }
            }

            // Nothing visible is added when there was no mismatch, since MsgETC is still empty.
            sETCBack.append(MsgETC);


            //依頼された回数に満たない点は除外する。
            Set<String> sKeys = hHash.keySet();
            OneSearchAllApexSeacherG[] sCCPick = hHash.values().toArray(new OneSearchAllApexSeacherG[0]);
            // The keys are copied into an array so entries can be removed from hHash inside the
            // loop. Removing while iterating the live key set would throw
            // ConcurrentModificationException.
            String[] strKeyArray = sKeys.toArray(new String[0]);

            //作成された辞書からキーリストを取り出して不要なものを外す。
            int IndexLp = 0;
            // Read before any removal, so it equals the length of strKeyArray.
            int SizeLp  = sKeys.size();
            for( IndexLp=0; IndexLp<SizeLp; IndexLp++)
            {
                //GPS電文情報ないものはアウト
                if(hHash.get(strKeyArray[IndexLp]).m_gps_data == null)
                {
                    // Entries without a GPS record are dropped whatever minPointmNkai is.
                    hHash.remove(strKeyArray[IndexLp]);
                }else if(minPointmNkai >= 2 && hHash.get(strKeyArray[IndexLp]).m_gps_data.m_Count < minPointmNkai)
                {
                    // The count filter applies only when minPointmNkai is at least 2. For example,
                    // with 3, an entry with m_Count 2 is dropped and one with 3 is kept. With 0 or
                    // 1, every entry that has GPS data stays.
                    hHash.remove(strKeyArray[IndexLp]);
                }
            }

            // Rebuilt from the map after removals, keeping first-seen order.
            sCCPick = hHash.values().toArray(new OneSearchAllApexSeacherG[0]);
            hOut    = sCCPick;
            m_SearchEndGpsAllDatas = hHash;

        }
        catch (Throwable ex) {
            AppData.SCH2(ex.toString());
            // The exception text follows any mismatch message already appended.
            sETCBack.append(ex.toString());
        }
        return hOut;
    }

    /**
     * Filtered map from the last successful UnionSearchTotalGPSTenList. It is null while a search
     * runs and after one fails.
     */
    public HashMap<String,OneSearchAllApexSeacherG>	m_SearchEndGpsAllDatas = null;
    //■指定回数以上測位された点リストを GridView にセットする
    public void InitialGridDispStartARUQGPSTenAllN(GridViewRakuHA HAgridview ,int nMinOverData)
    {
        try {
            // Cleared but not refilled, so GetAruqTanten_ApexFOne returns null after this listing.
            m_ARUQTantenHash.clear();
            int HensaMode = AppData.m_Configsys.GetPropInt("偏差モード");

            //依頼された測位点を取得
            StringBuilder sSetnaiSB = new StringBuilder();

            // Every returned entry already has GPS data, so each row gets the GPS fields below.
            OneSearchAllApexSeacherG[] fNEO = UnionSearchTotalGPSTenList(AppData2.GetZukeidata(0) , sSetnaiSB, nMinOverData);

            //リストを生成
            int PZKsize = fNEO.length;
            int ss = 0;
            // Rows follow the first-seen order of apex IDs across the shapes.
            for (ss = 0; ss < PZKsize; ss++) {
                //登録
                String dOut = String.format("%s,%12.3f,%12.3f", fNEO[ss].m_ApexFone.m_tenname, fNEO[ss].m_ApexFone.m_x, fNEO[ss].m_ApexFone.m_y);


                // Same attribute rule as the other listings: the first input string, or empty.
                String ZokMojiretsu = "";
                if(fNEO[ss].m_ApexFone.m_zokusei != null)
                {
                    if(fNEO[ss].m_ApexFone.m_zokusei.m_ZokuInputArray != null)
                    {
                        if(fNEO[ss].m_ApexFone.m_zokusei.m_ZokuInputArray.size() > 0)
                        {
                            ZokMojiretsu = fNEO[ss].m_ApexFone.m_zokusei.m_ZokuInputArray.get(0);
                        }
                    }
                }


                String AddZstr = String.format(",%9.3f,%s", fNEO[ss].m_ApexFone.m_z ,ZokMojiretsu);

                dOut += AddZstr;


                // Same GPS field layout as InitialGridDispStartARUQTanten, including the HensaMode
                // choice of deviation pair.
                if(fNEO[ss].m_gps_data != null){

                    IOGpsSentenceAndroid.JGGAhojo myGPSInfo = fNEO[ss].m_gps_data;

                    dOut += String.format(",%s,%s,%s,%s,%s", String.format("%.2f",myGPSInfo.GetGpsHDOP()), String.format("%.2f",myGPSInfo.m_PDOP), myGPSInfo.GetGpsQualityToString(), String.format("%d",myGPSInfo.m_Count), HensaMode == 0?String.format("%.3f,%.3f",myGPSInfo.m_SetnaiKakusa.x, myGPSInfo.m_SetnaiKakusa.y):(myGPSInfo.m_HyojunHensa == null?String.format("-.---,-.---"):String.format("%.3f,%.3f",myGPSInfo.m_HyojunHensa.x, myGPSInfo.m_HyojunHensa.y)));
                    dOut += "," + myGPSInfo.GetLat_DMS();
                    dOut += "," + myGPSInfo.GetLon_DMS();
                    dOut += AddZstr;

                    m_Debug++;
                }

                GridViewRakuHA.GridOnelineField mAdd = new GridViewRakuHA.GridOnelineField(dOut,dOut,15);
                // The row carries the apex ID string, as in the Tanten listings.
                mAdd.m_FreePointa = fNEO[ss].m_ApexFone.getID();

                HAgridview.AddStringData(mAdd);
            }

            m_Debug++;

        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }

    //GPS電文とそのキーの組
    static public class JGGAhojoAndKey {
        /**
         * Keeps the GPS record together with its map key, so the key survives sorting.
         */
        public IOGpsSentenceAndroid.JGGAhojo m_jjaHojyo;
        public String m_KeyID = "";
    };
    /*GPS測位だけされて図形に登録されていない点を GridView にセットする*/
    public void InitialGridDispStartARUQGPS_IOGpsSentenceOnlyData(GridViewRakuHA HAgridview)
    {
        try {
            // Cleared and not refilled here either.
            m_ARUQTantenHash.clear();
            int HensaMode = AppData.m_Configsys.GetPropInt("偏差モード");


            StringBuilder sSetnaiSB = new StringBuilder();

            // A minimum of 1 turns off the count filter, so every apex ID with a GPS record comes
            // back.
            OneSearchAllApexSeacherG[] fNEO = UnionSearchTotalGPSTenList(AppData2.GetZukeidata(0) , sSetnaiSB, 1);


            // Works on a deep copy, so the removals below leave the document's m_gpsInfos
            // untouched.
            HashMap<String,IOGpsSentenceAndroid.JGGAhojo> gpsinfAll = (HashMap<String,IOGpsSentenceAndroid.JGGAhojo>)cmCopyUtil.deepCopy(AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos);

            //図形に登録済みのものは除外
            for(int IJ=0; IJ<fNEO.length; IJ++)
            {
                // Drops each GPS record whose ID belongs to an apex. What remains are records
                // attached to no apex in the shape data.
                if(gpsinfAll.get(fNEO[IJ].m_ApexFone.getID() ) != null)
                {
                    gpsinfAll.remove(fNEO[IJ].m_ApexFone.getID());
                }
            }


            //GPS分類する
            int Size = gpsinfAll.size();
            // Sized to the remaining records and filled in key-set order before sorting.
            JGGAhojoAndKey[] JGGsortHash = new JGGAhojoAndKey[Size];

            //値の並べる
            Set<String> gpsIDSet = gpsinfAll.keySet();
            int ii = 0;
            for(String IDstr : gpsIDSet )
            {
                JGGsortHash[ii] = new JGGAhojoAndKey();
                JGGsortHash[ii].m_KeyID = new String(IDstr);
                JGGsortHash[ii].m_jjaHojyo = gpsinfAll.get(IDstr);
                ii++;
            }

            //測位時刻順に並べる
            Arrays.sort(JGGsortHash, new Comparator<JGGAhojoAndKey>() {
                // Converts each UTC fix time to a long file time and orders ascending. Explicit
                // comparisons avoid narrowing a long difference to int. Arrays.sort on objects is
                // stable, so equal times keep key-set order.
                @Override
                public int compare(JGGAhojoAndKey J1,JGGAhojoAndKey J2)
                {
                    SYSTEMTIME GPSJ1 = J1.m_jjaHojyo.GetDataTimeUTC();
                    SYSTEMTIME GPSJ2 = J2.m_jjaHojyo.GetDataTimeUTC();

                    long SSA = SYSTEMTIME.SystemTimeToFiletime(GPSJ1);
                    long SSB = SYSTEMTIME.SystemTimeToFiletime(GPSJ2);
                    if(SSA == SSB) return 0;
                    else if(SSA < SSB) return -1;
                    else /*SSA>SSB*/ return 1;

                }
            });

            //リストを生成
            JNmeaLoader zLoad = new JNmeaLoader();

            int PZKsize = JGGsortHash.length;
            int ss = 0;
            for (ss = 0; ss < PZKsize; ss++) {

                IOGpsSentenceAndroid.JGGAhojo myGPSInfo = JGGsortHash[ss].m_jjaHojyo;

                // The raw sentence stored with the record. Only this text is re-decoded to get the
                // position.
                String GGA = myGPSInfo.m_gga;
                String TantenID = JGGsortHash[ss].m_KeyID;

                JGgaStruct ggaStruct = new JGgaStruct();

                JDPointZTime ptLatLonALitute = null;
                // Only sentences starting with $GPGGA or $GNGGA are decoded. Any other record
                // leaves ptLatLonALitute null and produces no row.
                if(GGA.indexOf("$GPGGA") == 0|| GGA.indexOf("$GNGGA") == 0){
                    selleNo.be.hm.base2.SYSTEMTIME DayTime = new selleNo.be.hm.base2.SYSTEMTIME();
                    // On success, ggaStruct supplies the antenna and geoid heights used in the
                    // coordinate calculation below.
                    if(zLoad.GGA_Decord_1999(null, ggaStruct, GGA, 1, 0.0d, DayTime) == true) {

                        //GGAが正常に処理されたのでRMCへライク　経度　緯度　時刻　が取れる
                        RmcSokuiResult forRmc = new GpsSokuiResult2();
                        // Fills forRmc with latitude and longitude strings and a fix time taken
                        // from the GGA sentence.
                        boolean TadasiiFLG   = zLoad.Tadasii_GGA_RMCLike(GGA, forRmc );
                        if (TadasiiFLG == true) {

                            // A string that does not parse as a double throws, and the outer catch
                            // ends the whole listing.
                            double BasicX = Double.parseDouble(forRmc.m_Lat);
                            double BasicY = Double.parseDouble(forRmc.m_Lon);

                            //m_Yobi の先頭の 年,月,日 で日付を補う
                            String[] sFloatList = myGPSInfo.m_Yobi.split("\\,");
                            // With fewer than three fields, or a field that is not a valid short,
                            // the date stays as decoded.
                            if(sFloatList.length >= 3){
                                try{
                                    short aa = Short.parseShort(sFloatList[0]);
                                    short bb = Short.parseShort(sFloatList[1]);
                                    short cc = Short.parseShort(sFloatList[2]);
                                    forRmc.m_Time.wYear = aa;
                                    forRmc.m_Time.wMonth= bb;
                                    forRmc.m_Time.wDay  = cc;

                                }catch (Throwable e) {
                                    //パースエラーのときは日付を補わない
                                }
                            }

                            //座標計算
                            ptLatLonALitute = jkeisan.GPSZahyouKeisanEngineNew_AutoSokuryo(BasicX, BasicY, selleNo.be.hm.base2.SYSTEMTIME.SystemTimeToFiletime(forRmc.m_Time), ggaStruct.m_AntHeight, ggaStruct.m_GeoidHeight);
                            m_Debug++;
                        }
                    }

                }
                // Records whose sentence could not be decoded are skipped, so the grid can have
                // fewer rows than there are records.
                if(ptLatLonALitute != null) {
                    // The first column is the local fix time in the pattern MM/DD hh:mm'ss,
                    // converted from the file time of the computed point.
                    String TimeZahyou = String.format("%02d/%02d %02d:%02d'%02d"
                            , SYSTEMTIME.SystemTimeToLocalTime(SYSTEMTIME.FileTimeToSystemTime(ptLatLonALitute.m_time)).wMonth
                            , SYSTEMTIME.SystemTimeToLocalTime(SYSTEMTIME.FileTimeToSystemTime(ptLatLonALitute.m_time)).wDay
                            , SYSTEMTIME.SystemTimeToLocalTime(SYSTEMTIME.FileTimeToSystemTime(ptLatLonALitute.m_time)).wHour
                            , SYSTEMTIME.SystemTimeToLocalTime(SYSTEMTIME.FileTimeToSystemTime(ptLatLonALitute.m_time)).wMinute
                            , SYSTEMTIME.SystemTimeToLocalTime(SYSTEMTIME.FileTimeToSystemTime(ptLatLonALitute.m_time)).wSecond);


                    //登録
                    String dOut = String.format("%s,%12.3f,%12.3f", TimeZahyou, ptLatLonALitute.x, ptLatLonALitute.y);

                    // Always empty here, since these records have no apex and so no attributes.
                    String ZokMojiretsu = "";


                    // The z comes from the computed point, not from any apex.
                    String AddZstr = String.format(",%9.3f,%s", ptLatLonALitute.z, ZokMojiretsu);

                    dOut += AddZstr;

                    // The GPS field layout matches the other listings.
                    if(myGPSInfo != null){

                        dOut += String.format(",%s,%s,%s,%s,%s", String.format("%.2f",myGPSInfo.GetGpsHDOP()), String.format("%.2f",myGPSInfo.m_PDOP), myGPSInfo.GetGpsQualityToString(), String.format("%d",myGPSInfo.m_Count), HensaMode == 0?String.format("%.3f,%.3f",myGPSInfo.m_SetnaiKakusa.x, myGPSInfo.m_SetnaiKakusa.y):(myGPSInfo.m_HyojunHensa == null?String.format("-.---,-.---"):String.format("%.3f,%.3f",myGPSInfo.m_HyojunHensa.x, myGPSInfo.m_HyojunHensa.y)));
                        dOut += "," + myGPSInfo.GetLat_DMS();
                        dOut += "," + myGPSInfo.GetLon_DMS();
                        dOut += AddZstr;

                    }

                    GridViewRakuHA.GridOnelineField mAdd = new GridViewRakuHA.GridOnelineField(dOut,dOut,15);

                    //中核に持たせるデータを設定
                    JDPointZString dpA = new JDPointZString();
                    dpA.x=ptLatLonALitute.x;
                    dpA.y=ptLatLonALitute.y;
                    dpA.z=ptLatLonALitute.z;
                    // The name holds the GPS record key, and the coordinates are the ones computed
                    // above.
                    dpA.m_name = TantenID;
                    // Unlike the other listings, the row carries this point object instead of an
                    // ID string.
                    mAdd.m_FreePointa = dpA;

                    HAgridview.AddStringData(mAdd);
                }
            }
            m_Debug++;

        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }
    }



    /**
     * Same rows and map filling as InitialGridDispStartARUQTanten. The difference is that the grid
     * is cleared first and notified at the end, so repeated calls replace rows instead of
     * appending them.
     */
    public void InitialGridDispStartARUQTantenThr(GridViewRakuHA HAgridview )
    {
        try{
            m_ARUQTantenHash.clear();

            //前場を取得
            IOJZukeiContent GData;
            GData = AppData2.GetZukeidata(0);

            //t「探点」セット
            IOJZukeiContent.JTanetnContentsControl dKFK;
            dKFK = new IOJZukeiContent.JTanetnContentsControl(GData);

            int IndexZUKHent = 0;


            int HensaMode = AppData.m_Configsys.GetPropInt("偏差モード");
            // Cleared before the walk, so the grid holds only this call's rows.
            HAgridview.allClearData();
            while(true)
            {
                JZukeiContent SelZUKE;
                SelZUKE = dKFK.GetPointIndexa(IndexZUKHent++,null);

                if( SelZUKE == null ) break;

                if(SelZUKE.m_apexfarray.size() != 1) continue; //田の中に単独アペックスがある場合だけ対象

                //登録
                String dOut;
                dOut = String.format("%s,%12.3f,%12.3f",SelZUKE.m_apexfarray.get(0).m_tenname, SelZUKE.m_apexfarray.get(0).m_x, SelZUKE.m_apexfarray.get(0).m_y );


                String ZokMojiretsu = "";
                if(SelZUKE.m_apexfarray.get(0).m_zokusei != null)
                {
                    if(SelZUKE.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray != null)
                    {
                        if(SelZUKE.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray.size() > 0)
                        {
                            ZokMojiretsu = SelZUKE.m_apexfarray.get(0).m_zokusei.m_ZokuInputArray.get(0);
                        }
                    }
                }

                String AddZstr = String.format(",%9.3f,%s",SelZUKE.m_apexfarray.get(0).m_z ,ZokMojiretsu);

                dOut += AddZstr;


                //Arq管理のものから見つける
                IOGpsSentenceAndroid.JGGAhojo GetData = AppData2.m_MainDocument.GetIOGpsSentence().m_gpsInfos.get(SelZUKE.m_apexfarray.get(0).getID() );

                if(GetData == null) {
                    dOut += ",,,,,,";
                    dOut += ",,"+AddZstr;
                }else{

                    dOut += String.format(",%s,%s,%s,%s,%s", String.format("%.2f",GetData.GetGpsHDOP()), String.format("%.2f",GetData.m_PDOP), GetData.GetGpsQualityToString(), String.format("%d",GetData.m_Count), HensaMode == 0?String.format("%.3f,%.3f",GetData.m_SetnaiKakusa.x, GetData.m_SetnaiKakusa.y):(GetData.m_HyojunHensa == null?String.format("-.---,-.---"):String.format("%.3f,%.3f",GetData.m_HyojunHensa.x, GetData.m_HyojunHensa.y)));
                    // The row text is the same whether or not the name contains "も". This branch
                    // only bumps the counter.
                    if(SelZUKE.m_apexfarray.get(0).m_tenname.indexOf("も") != -1)
                    {
                        m_Debug++;
                    }
                    dOut += "," + GetData.GetLat_DMS();
                    dOut += "," + GetData.GetLon_DMS();
                    dOut += AddZstr;
                    m_Debug++;
                }


                GridViewRakuHA.GridOnelineField mAdd = new GridViewRakuHA.GridOnelineField(dOut,dOut,15);
                mAdd.m_FreePointa = SelZUKE.m_apexfarray.get(0).getID();


                HAgridview.AddStringData(mAdd);



                //辞書に登録
                m_ARUQTantenHash.put(SelZUKE.m_apexfarray.get(0).getID(), SelZUKE.m_apexfarray.get(0));

            }

            // Notifies the grid once after all rows are added.
            HAgridview.notifyDataSetChanged();

        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }

    }

    /**
     * Looks up the apex recorded by the last Tanten listing. It returns null when the ID is absent
     * or after a GPS listing has cleared the map.
     */
    public ApexFOne GetAruqTanten_ApexFOne(String dIDa)
    {
        ApexFOne dOut = null;

        try{
            dOut = m_ARUQTantenHash.get(dIDa);
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }


        return dOut;
    }

    /**
     * Computes per-apex bearings and distances for the stored content into a new
     * dcLine_InfoItemsSSBB and adds one row per apex. It returns that object, or null on any
     * error, with rows added before the failure still in the grid.
     */
    public dcLine_InfoItemsSSBB InitialGridDispLinePgnHkKyori(GridViewRakuHA HAgridview, int DrawClosePolyFlag)
    {
        dcLine_InfoItemsSSBB LN = null;

        JZukeiContent GData = m_DispingDataOneContent;

        m_DispingDataOneContent = GData;

        try{

            //真北角度
            double CompAngle = AppData.m_Configsys.GetPropDouble("COMPASS_真北角度");

            // Filled by JKyoriKeisan.CalLists. Its m_Apex list is read by the same index as
            // m_apexfarray.
            LN = new dcLine_InfoItemsSSBB();

            // A DrawClosePolyFlag of 1 passes 1. Every other value passes 0.
            JKyoriKeisan.CalLists(GData.m_apexfarray, LN, DrawClosePolyFlag == 1 ? 1 : 0, CompAngle);


            //登録
            String dOut;
            int PointSize = GData.m_apexfarray.size();

            // Reused holders that AngleToDoFunByo overwrites with degrees, minutes and seconds for
            // each angle.
            JInteger dd = new JInteger();
            JInteger mm= new JInteger();
            JDouble ss = new JDouble();

            for(int ii=0; ii<PointSize; ii++)
            {
                // Unlike the other listings, z sits in the first part and the attribute is not
                // followed by a repeated z.
                dOut = String.format("%s,%12.3f,%12.3f,%9.3f",GData.m_apexfarray.get(ii).m_tenname, GData.m_apexfarray.get(ii).m_x, GData.m_apexfarray.get(ii).m_y, GData.m_apexfarray.get(ii).m_z );

                String ZokMojiretsu = "";
                if(GData.m_apexfarray.get(ii).m_zokusei != null)
                {
                    if(GData.m_apexfarray.get(ii).m_zokusei.m_ZokuInputArray != null)
                    {
                        if(GData.m_apexfarray.get(ii).m_zokusei.m_ZokuInputArray.size() > 0)
                        {
                            ZokMojiretsu = GData.m_apexfarray.get(ii).m_zokusei.m_ZokuInputArray.get(0);
                        }
                    }
                }

                String AddZstr = String.format(",%s",ZokMojiretsu);


                dOut += AddZstr;



                //角度と距離
                if(ii == PointSize -1 && DrawClosePolyFlag != 1)
                {
                    // The last point of an open line has no following segment, so its angle and
                    // distance columns are left empty.
                    dOut += ",,,,";
                    dOut += ",,,";
                }else{
                    //方位
                    jkeisan.AngleToDoFunByo( LN.m_Apex.get(ii).m_houi, dd, mm, ss, 2);
                    // Seconds are cut to an int. For example, 45°7'30.8" becomes "045-07-30".
                    String EtyokuHOUI = String.format("%03d-%02d-%02d", dd.GetValue(), mm.GetValue(), (int)ss.getValue() );

                    //偏角
                    jkeisan.AngleToDoFunByo( LN.m_Apex.get(ii).m_zihoku, dd, mm, ss, 2);
                    String ETCDaA = String.format("%03d-%02d-%02d", dd.GetValue(), mm.GetValue(), (int)ss.getValue() );


                    dOut += "," + EtyokuHOUI+","+ETCDaA;
                    // Horizontal distance appears here and again in the group below, next to slope
                    // distance and height difference.
                    dOut += String.format(",%.3f", LN.m_Apex.get(ii).m_h_kyori );

                    //斜距離
                    dOut += String.format(",%.3f,%.3f,%.3f,", LN.m_Apex.get(ii).m_syakyori, LN.m_Apex.get(ii).m_h_kyori, LN.m_Apex.get(ii).m_hitaka );
                    // The vertical angle goes through jkeisan.suti_cut with arguments 2 and 1
                    // before %6.2f formatting.
                    dOut += String.format("%6.2f,",jkeisan.suti_cut(LN.m_Apex.get(ii).m_EntyokuKaku, 2, 1));
                    dOut += String.format("%.3f", LN.m_Apex.get(ii).m_syakyori );
                }



                GridViewRakuHA.GridOnelineField mAdd = new GridViewRakuHA.GridOnelineField(dOut,dOut,13);
                mAdd.m_FreePointa = GData.m_apexfarray.get(ii).getID();

                HAgridview.AddStringData(mAdd);
            }

            HAgridview.LayoutAfterToGoGrid(null);


        }catch(Throwable e){
            AppData.SCH2(e.toString());
            // Null tells the caller the calculation or row building failed.
            LN = null;
        }

        return LN;
    }


    /**
     * Checks each target name for apexes used as a compass start or end point. erData receives the
     * names with no such use, and the result reports how many names were excluded.
     */
    public JResultSupply KushiZashi_MaeCheck(  ArrayList<String> targetname , ArrayList<String> erData)
    {
        JResultSupply dOut = new JResultSupply();
        // Cleared first, so erData holds only this call's result.
        erData.clear();

        try{
            IOJZukeiContent GeData = AppData2.GetZukeidata(0);

            //コンパスに使った点の数（その点は削除不可）
            int CPSKUMieCount = 0;

            for(int ii=0; ii<targetname.size(); ii++){

                //活字サーチ
                ArrayList<IOJZukeiContent.ZukeiModoriIndex> sKG = GeData.KusizasiKensaku(targetname.get(ii)) ;
                // Every hit for the name is checked, not just the first.
                int sKGSize = sKG.size();



                boolean foundFLG = false;
                for(int k=0; k<sKGSize; k++){
                    // Each hit locates an apex by shape index and apex index within that shape.
                    ApexFOne GetEtc = GeData.m_ZData.get(sKG.get(k).m_zukeIndex).m_apexfarray.get(sKG.get(k).m_apexIndex);
                    if(GetEtc.m_zokusei != null)
                    {
                        if(GetEtc.m_zokusei.m_apexZokusei != null)
                        {
                            //コンパスで使った点
                            if(GetEtc.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0)
                            {
                                // The first compass-used hit counts the name once and stops its
                                // search. For example, three names with one used by a compass
                                // leave two names in erData and a message saying 1 is excluded.
                                CPSKUMieCount++;
                                foundFLG = true;
                                break;
                            }
                        }
                    }
                }

                //コンパスに使われていない点だけを返す
                if(foundFLG == false)
                {
                    erData.add(targetname.get(ii));
                }
            }

            // Both outcomes report success. m_answerMode 1 with a message means some names were
            // excluded, and 0 means none were.
            if( CPSKUMieCount > 0){
                String MeatETST = String.format("コンパスの始点、終点になっている点は削除できません。\n(%d個)は除外されます。",CPSKUMieCount);
                dOut.m_success = true;
                dOut.m_answerMode = 1;
                dOut.m_HosokuMessage = MeatETST;
            }else{
                //成功
                dOut.m_success = true;
                dOut.m_answerMode = 0;
            }
        }
        catch(Throwable ex)
        {
            AppData.SCH2(ex.toString());
            dOut.m_success = false;
            dOut.m_ErrMessage = ex.toString();
        }
        return dOut;
    }



    ////■1点削除
    public JResultSupply TantenDeleteSingle(String tantenID, JResultSupply.JResultSupplyCallback mFinync)
    {
        // Returns before any deletion. m_answerMode 2 means the dialog was shown and the outcome
        // will arrive through mFinync. 0 with a message means a null-ID error, a compass-used
        // point, or no match.
        JResultSupply dOut = new JResultSupply();

        if(tantenID== null )
        {
            dOut.m_ErrMessage = "ポインタセットERROR";
            dOut.m_success = false;
            return dOut;
        }

        IOJZukeiContent GeData = AppData2.GetZukeidata(0);
        // Only the first hit is checked for compass use below, while the deletion uses all hits.
        ArrayList<IOJZukeiContent.ZukeiModoriIndex> sKG = GeData.KusizasiKensaku(tantenID) ;

        if(sKG.size() >  0 /*一つでも見つかった*/)
        {
            /////////////////////////////////////////////////////////////////////////
            //まずコンパスに使ったかどうかのアペックス
            ApexFOne GetEtc = GeData.m_ZData.get(sKG.get(0).m_zukeIndex).m_apexfarray.get(sKG.get(0).m_apexIndex);
            if(GetEtc.m_zokusei != null)
            {
                if(GetEtc.m_zokusei.m_apexZokusei != null)
                {
                    //コンパスで使った点
                    if(GetEtc.m_zokusei.m_apexZokusei.m_CpsUseCnt > 0)
                    {
                        dOut.m_success = true;
                        dOut.m_answerMode = 0;
                        dOut.m_HosokuMessage = "コンパスの始点、終点になっている点は削除できません。";
                        return dOut;
                    }
                }
            }
            /////////////////////////////////////////////////////////////////////////



            //確認ダイアログの結果はコールバックで返す
            JAlertDialog2.showMessageType2Dismiss(pappPointa, "消去確認",
                    "一点削除します。\nよろしいですか？", "はい", "キャンセル", (bundle, result) -> {
                try {
                    // mFinync is called only after OK. On cancel nothing is reported back.
                    if (JAlertDialog2.isOk(bundle, result)) {
                        // The callback writes into the same dOut that the method returns, so its
                        // fields change after the return.
                        if (GeData.deleteApexEngineEasyTanten(sKG)) {
                            dOut.m_success = true;
                            dOut.m_answerMode = 1;
                            mFinync.CallbackJump(dOut);
                        } else {
                            dOut.m_success = false;
                            dOut.m_answerMode = 0;
                            dOut.m_ErrMessage = "削除処理でERROR";
                            mFinync.CallbackJump(dOut);
                        }
                    }
                } catch (Throwable e) {
                    AppData.SCH2(e.toString());
                    dOut.m_success = false;
                    dOut.m_answerMode = 0;
                    dOut.m_ErrMessage = "削除処理で例外";
                    mFinync.CallbackJump(dOut);
                }
            });

            // Set right after the dialog call. The callback's own outcome is delivered through the
            // object passed to mFinync.
            dOut.m_success = true;
            dOut.m_answerMode = 2;
        }
        else
        {
            //成功
            dOut.m_success = true;
            // A missing point counts as success with an informational message.
            dOut.m_answerMode = 0;
            dOut.m_HosokuMessage = "対象データがありません";
        }
        return dOut;
    }

    /**
     * Deletes every hit for each name, with no confirmation and no compass check. It stops at the
     * first failed deletion, and deletions already done stay.
     */
    public JResultSupply TantenDeleteMulti(ArrayList<String> targetnameArray )
    {
        JResultSupply dOut = new JResultSupply();

        try
        {
            IOJZukeiContent GeData = AppData2.GetZukeidata(0);


            //一点ずつ削除依頼を発行　あぶない気がするけれどかまわない。
            int MaxSize = targetnameArray.size();
            // Names are searched again on each pass, after any earlier deletion has changed the
            // data.
            for(int ii=0; ii<MaxSize; ii++)
            {
                //活字サーチ
                ArrayList<IOJZukeiContent.ZukeiModoriIndex> sKG = GeData.KusizasiKensaku(targetnameArray.get(ii)) ;
                // Names with no hits are skipped without counting as an error.
                if(sKG.size() > 0)
                {
                    if(GeData.deleteApexEngineEasyTanten( sKG ) == false)
                    {
                        dOut.m_success = false;
                        dOut.m_answerMode = 0;
                        dOut.m_ErrMessage = "M削除処理でERROR";
                        return dOut;
                    }
                }
            }
            // m_answerMode 1 marks that every name was processed.
            dOut.m_success = true;
            dOut.m_answerMode = 1;
        }
        catch(Throwable ex)
        {
            // Deletions done before the exception remain in the data.
            AppData.SCH2(ex.toString());
            dOut.m_success = false;
            dOut.m_answerMode = 0;
            dOut.m_ErrMessage = "M削除処理で例外";
        }
        return dOut;
    }

}
