/*
 * Reads back the binary save sections that jspeedIO_writeLibraly produces, turning apex records
 * and figure (JZukeiContent) records from a DataInputStream into lookup maps and then into a
 * linked figure list. ReadSVThFixApex__ builds the fixed apex map, ReadVThNewApexHeadder2 builds
 * the map of edited apexes, and SpeedReadSVThOfZukei2ByFIX builds the fixed figure map.
 * SpeedReadeSVThOfTableZukei2_Gousei then needs those maps, built beforehand, to turn each
 * figure's stored apex IDs into ApexFOne references. Each section opens with a version byte and an
 * int count. Each reader catches any Throwable, logs it through AppData.SCH2 and rethrows a plain
 * Exception that carries only a method-specific message.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.StringSV;

import selleNo.be.hm.base2.SYSTEMTIME;
import selleNo.be.hm.base2.jbase;

import java.io.DataInputStream;
import java.util.ArrayList;
import java.util.HashMap;

//速度向上実験ライブラリ　読み込み
public class jspeedIO_readLibraly {

    static int m_Debug = 0;

    /**
     * Pairs a read-only and an editing copy of one apex; the readers here only ever fill
     * m_EditingArea, so for entries built by ReadVThNewApexHeadder2, GetApex returns that copy.
     */
    public static class j2ioHeadderOneContent2a {
        public ApexFOne						m_ReadOnlyArea = null;				//RO ロード時に作成・保存前に再計算されたものはDirtyModeで編集エリアの方に移動　注:ROの方の数はロード時に使用されたApex率を現す。
        public ApexFOne						m_EditingArea = null; 				//一度もｴﾃｨﾀでいじられた事がないと（ReadOnlyのまま）EditingAreaにはセットされない。

        //	returne EditAreaをｻﾌﾞ判定して有ればそれを返す逆の場合はReadOnly側を返す 
        public ApexFOne GetApex(){
            // The editing copy wins whenever it is present; the result is null only when both are
            // null, and ReadVThNewApexHeadder2 rejects such an entry before storing it.
            if(m_EditingArea != null)
                return m_EditingArea;
            return m_ReadOnlyArea;
        }
    }


    /**
     * Holds a figure read from the stream together with the apex IDs it listed, still as strings,
     * until SpeedReadeSVThOfTableZukei2_Gousei resolves them into m_apexfarray.
     */
    public static class HJZukeiContent_ApexIDArryay{           //fixでIDにてplloyconへ載せる時に使用する一時クラス
        JZukeiContent   m_oneFixZukeiConten = null;
        ArrayList<String> m_ApexArray = null;
    }


    /**
     * Reads the section written by jspeedIO_writeLibraly.WriteSpeedFixApexSVTh: a version byte, a
     * count, then that many ApexFOne records. Map keys are not stored, so each record is keyed
     * afterwards by getID; if two records share an ID, the later one replaces the earlier.
     */
    public static HashMap<String,ApexFOne> ReadSVThFixApex__(DataInputStream dis) throws Exception{
        HashMap<String,ApexFOne> newtable = new HashMap<String,ApexFOne>();
        try{
            // One conversion buffer is shared by every ReadSVThSTT call in the loop.
            jbase.classOfMemoryToMozi16Byte wMem16c = new jbase.classOfMemoryToMozi16Byte();
            int i;


            byte bver = dis.readByte();
            // Versions up to the writer's current constant (20) are accepted, so files written
            // with an older version still load while a newer version fails here.
            if(bver > jspeedIO_writeLibraly.m_NewApexFixAreaVersion){
                String msg = String.format("ReadSVThFixApex__ VersionError(%d)", bver);
                throw new Exception(msg);
            }

            int cnt = dis.readInt();
            for (i = 0; i < cnt; i++)
            {
                ApexFOne ff = new ApexFOne();
                ff.ReadSVThSTT(dis, wMem16c);

                newtable.put(ff.getID(), ff) ;
            }
        }
        catch(Throwable y){
            AppData.SCH2(y.toString());
            throw new Exception("ReadSVThFixApex__ read error");
        }
        m_Debug++;							//DEBUGBREAKER
        return newtable;
    }


    /**
     * Reads the section written by SpeedWriteSVThOfTableApex: a version byte of at most 1, a
     * count, then for each record a flag byte and, when the flag is 0, one ApexFOne stored as the
     * entry's editing copy with m_DynamicApexUsedFlag set. The map is keyed by apex ID and
     * presized for 400000 entries; RetFix_newtbl is not consulted.
     */
    public static HashMap<String, j2ioHeadderOneContent2a>  ReadVThNewApexHeadder2(DataInputStream dis, HashMap<String,ApexFOne> RetFix_newtbl) throws Exception
    {
        try{
            HashMap<String, j2ioHeadderOneContent2a> apex_newtable = new HashMap<String, j2ioHeadderOneContent2a>(400000);

            byte bver = dis.readByte();
            if(bver > 1){
                String msg = String.format("ReadVThNewApexHeadder2 VersionError(%d)", bver);
                throw new Exception(msg);
            }

            int i;


            jbase.classOfMemoryToMozi16Byte wMem16c = new jbase.classOfMemoryToMozi16Byte();
            SYSTEMTIME.GetLocalTimeF();


            String search = "";
            j2ioHeadderOneContent2a rworkhah;
            int cnt = dis.readInt();
            for (i = 0; i < cnt; i++){
                rworkhah = new j2ioHeadderOneContent2a();
                // A flag of 0 is the only value that carries an apex; any other value reads
                // nothing further and trips the null check below.
                byte bASAREAFLAG = dis.readByte();

                search ="";
                if(bASAREAFLAG == 0){
                    m_Debug++;          //DEBUGBREAKPOINTER
                    ApexFOne ff = new ApexFOne();


                    ff.ReadSVThSTT(dis, wMem16c);


                    // Marks the apex as edited, which is the flag the writer checks before saving
                    // an apex to this section.
                    ff.m_DynamicApexUsedFlag = true;


                    rworkhah.m_EditingArea = ff;
                    search = ff.getID();

                }

                else{
                    m_Debug++;          //DEBUGBREAKPOINTER
                }
                // Example: a flag byte of 1 leaves both areas null and ends the whole read with an
                // exception naming the empty ID.
                if(rworkhah.m_ReadOnlyArea == null && rworkhah.m_EditingArea == null)
                    throw new Exception("ReadVThNewApexHeadder2 (data of null) " + search + " error");


                // A duplicate ID overwrites the earlier entry.
                apex_newtable.put(search, rworkhah);
            }
            m_Debug++;          //DEBUGBREAKPOINTER
            return apex_newtable;
        }
        catch(Throwable y){
            AppData.SCH2(y.toString());
            throw new Exception("ReadVThNewApexHeadder2 read error");
        }
    }


    /**
     * Reads one figure record in the exact field order of
     * jspeedIO_writeLibraly.SpeedWriteSVThOfTableZukeiDataSaverOne: version, ID, name, polygon
     * flag, update time, bounds, name position, attributes, then the apex ID list. The caller
     * supplies the conversion buffer so that one instance serves a whole section, and the apexes
     * are returned as IDs only, not resolved.
     */
    public static HJZukeiContent_ApexIDArryay SpeedReadSVThOfTableZukeiDataLoadOne2(DataInputStream dis, jbase.classOfMemoryToMozi16Byte wMem16c) throws Exception {
        JZukeiContent weeadZukeiConten = new JZukeiContent();
        try{

            int i;
            byte bver = dis.readByte();
            // Accepts versions up to m_SWSV_TZDversion (10); a newer record is logged here and
            // then again by the catch below.
            if(bver >  jspeedIO_writeLibraly.m_SWSV_TZDversion){
                String msg = String.format("SpeedReadSVThOfTableZukeiDataLoadOne2 VersionError(%d)", bver);
                AppData.SCH2(msg);
                throw new Exception(msg);
            }

            // readFully always fills the whole buffer, so the ID occupies exactly that buffer's
            // length in the stream; a stream that ends early raises EOFException.
            dis.readFully(wMem16c.m_bspISStringBytes2);
            weeadZukeiConten.m_id = wMem16c._MemoryToMozi16ByteDirect();

            weeadZukeiConten.m_zukeiname = StringSV.ReadSVDirectTh(dis);

            byte bPOLYFLAG = dis.readByte();
            // Any non-zero byte means polygon, although the writer only emits 0 or 1.
            if(bPOLYFLAG == 0)
                weeadZukeiConten.m_polygonflag = false;
            else
                weeadZukeiConten.m_polygonflag = true;


            weeadZukeiConten.m_updateDate = dis.readLong();

            weeadZukeiConten.m_minx = dis.readDouble();
            weeadZukeiConten.m_miny = dis.readDouble();
            weeadZukeiConten.m_maxx = dis.readDouble();
            weeadZukeiConten.m_maxy = dis.readDouble();
            weeadZukeiConten.m_nameDispx = dis.readDouble();
            weeadZukeiConten.m_nameDispy = dis.readDouble();

            weeadZukeiConten.m_zokusei.ReadSVTh(dis);

            int cnt = dis.readInt();

            // The initial capacity is fixed at 1000 whatever cnt is; the list still grows past it.
            ArrayList<String> ppComAp = new ArrayList<String>(1000);

            for (i = 0; i < cnt; i++){
                // Each apex ID uses the same fixed-length encoding as the figure ID.
                dis.readFully(wMem16c.m_bspISStringBytes2);
                ppComAp.add(wMem16c._MemoryToMozi16ByteDirect());
            }

            HJZukeiContent_ApexIDArryay newoneLoadedMultiple = new HJZukeiContent_ApexIDArryay();
            newoneLoadedMultiple.m_ApexArray = ppComAp;
            newoneLoadedMultiple.m_oneFixZukeiConten = weeadZukeiConten;
            return newoneLoadedMultiple;
        }
        catch(Throwable y){
            AppData.SCH2(y.toString());
            throw new Exception("SpeedReadSVThOfTableZukeiDataLoadOne2 read error");
        }
    }


    /**
     * Reads the fixed figure section: a version byte of at most 1, a count, then that many full
     * figure records, keyed by figure ID so that SpeedReadeSVThOfTableZukei2_Gousei can find
     * figures that were saved as an ID only. The apex lists stay unresolved here.
     */
    public static HashMap<String,HJZukeiContent_ApexIDArryay> SpeedReadSVThOfZukei2ByFIX(DataInputStream dis) throws Exception{
        try{
            jbase.classOfMemoryToMozi16Byte wMem16c = new jbase.classOfMemoryToMozi16Byte();


            byte bver = dis.readByte();
            if(bver > 1){
                String msg = String.format(	"SpeedReadSVThOfZukei2ByFIX VersionError(%d)", bver);
                throw new Exception(msg);
            }

            int qsize = dis.readInt();

            HJZukeiContent_ApexIDArryay ptarry;
            HashMap<String,HJZukeiContent_ApexIDArryay> ppTable = new HashMap<String,HJZukeiContent_ApexIDArryay>();
            for(int i = 0; i < qsize; i++){
                ptarry = SpeedReadSVThOfTableZukeiDataLoadOne2(dis, wMem16c);
                if(ptarry == null){
                    throw new Exception("SpeedReadSVThOfZukei2ByFIX write error(rec of " + String.valueOf(i) + ")");
                }

                // A repeated figure ID keeps only the last record read.
                ppTable.put(ptarry.m_oneFixZukeiConten.m_id, ptarry) ;
            }
            return ppTable;				//正常
        }
        catch(Throwable y){
            AppData.SCH2(y.toString());
            throw new Exception("SpeedReadSVThOfZukei2ByFIX write error(catch)");
        }
    }


    /**
     * Reads the main figure list and links every figure to ApexFOne objects. Each record starts
     * with a boolean: false means the full figure record follows inline, true means only its ID
     * follows and the figure is taken from m_FixLang. Either way, each apex ID is looked up first
     * in nowapextbl through GetApex, and in RetFix_newtbl only when absent there, so an edited
     * apex overrides a fixed apex with the same ID. Any unresolved ID aborts the whole read.
     */
    public static ArrayList<JZukeiContent> SpeedReadeSVThOfTableZukei2_Gousei(
            DataInputStream dis,
            HashMap<String,HJZukeiContent_ApexIDArryay> m_FixLang,
            HashMap<String,j2ioHeadderOneContent2a>      nowapextbl,
            HashMap<String,ApexFOne>    RetFix_newtbl,
            StringBuilder tstr) throws Exception
    {
        JZukeiContent wcontent;
        ArrayList<JZukeiContent> pNewptsList = new ArrayList<JZukeiContent>();
        int cnt;
        int apfixCounter;
        int apDynamicCount;
        try{
            byte bver = dis.readByte();

            jbase.classOfMemoryToMozi16Byte wMem16c = new jbase.classOfMemoryToMozi16Byte();

            // Unlike the other readers, this one accepts version 1 only.
            if(bver != 1){
                String msg = String.format(	"SpeedReadeSVThOfTableZukei2_Gousei VersionError(%d)", bver);
                throw new Exception(msg);
            }
            cnt = dis.readInt();
            apfixCounter = 0;
            apDynamicCount = 0;

            for (int i = 0; i < cnt; i++)
            {
                boolean bFixFalg = dis.readBoolean();
                if(bFixFalg == false){      //ﾌﾗｸﾞfalseの場合はDynamicの点列データ　Dynamic領域から読み出し
                    HJZukeiContent_ApexIDArryay ptarry = SpeedReadSVThOfTableZukeiDataLoadOne2(dis, wMem16c);
                    if(ptarry == null){
                        AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei err[2]");
                        throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei err[2]");
                    }

                    wcontent = ptarry.m_oneFixZukeiConten;


                    int iargsu = ptarry.m_ApexArray.size();

                    // Replaces any apex list the figure held with the resolved objects, kept in
                    // stored order.
                    wcontent.m_apexfarray = new ArrayList<ApexFOne>(iargsu);

                    for (int ii = 0; ii < iargsu ; ii++)
                    {
                        String Lap_id = ptarry.m_ApexArray.get(ii);

                        ApexFOne ppApex;
                        if(nowapextbl == null){
                            AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei apex_table = null");
                            throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei apex_table = null");
                        }

                        // Example: an ID present in both maps resolves to nowapextbl's apex, and
                        // an ID present in neither throws err[3]FIX.
                        if(nowapextbl.get(Lap_id) != null){        //IDでapex_table[Dynamic]からapex_tableに接続
                            ppApex = nowapextbl.get(Lap_id).GetApex();
                            if(ppApex == null){    //ここでnullの時は合致していない。
                                AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei err[3]DYNA");
                                throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei err[3]DYNA");
                            }

                            wcontent.m_apexfarray.add(ppApex);
                        }
                        else{                               //IDでFixed_[Dynamic]からapex_tableに接続
                            ppApex = RetFix_newtbl.get(Lap_id);
                            if(ppApex == null){
                                AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei err[3]FIX");
                                throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei err[3]FIX");
                            }
                            wcontent.m_apexfarray.add(ppApex);
                        }
                    }
                    // Records that this figure came inline, which the writer later checks in order
                    // to save it in full again.
                    wcontent.m_DynamicUsedFlag = true;         //編集領域上のﾃﾞｰﾀ
                    pNewptsList.add(wcontent);
                    apDynamicCount++;
                }
                else{                       //ﾌﾗｸﾞｵﾝの場合はFix→Fixデータは丸写しで良い。
                    dis.readFully(wMem16c.m_bspISStringBytes2);
                    String lap_id = wMem16c._MemoryToMozi16ByteDirect();

                    HJZukeiContent_ApexIDArryay ptarry ;

                    if(m_FixLang == null){
                        AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei fix = null");
                        throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei fix = null");
                    }
                    // The figure object is taken from m_FixLang itself, so the apex list assigned
                    // below is written into that map's entry; a fixed ID listed twice puts the
                    // same object into the result twice.
                    ptarry = m_FixLang.get(lap_id);

                    if(ptarry == null){
                        AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei err[4]");
                        throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei err[4]");
                    }

                    JZukeiContent oneFZC = ptarry.m_oneFixZukeiConten;


                    int iargsu = ptarry.m_ApexArray.size();
                    oneFZC.m_apexfarray = new ArrayList<ApexFOne>(iargsu);
                    for (int ii = 0; ii < iargsu ; ii++)
                    {
                        String LWORK_id = ptarry.m_ApexArray.get(ii);
                        ApexFOne ppApex ;

                        if(nowapextbl == null){
                            AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei apex_table = null");
                            throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei apex_table = null");
                        }

                        if(nowapextbl.get(LWORK_id) != null){       //IDでﾀﾞｲﾅﾐｯｸを検索
                            ppApex = nowapextbl.get(LWORK_id).GetApex();
                            if(ppApex == null){
                                AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei err[5]DYNA");
                                throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei err[5]DYNA");
                            }

                            oneFZC.m_apexfarray.add(ppApex);
                        }
                        else{
                            ppApex = RetFix_newtbl.get(LWORK_id);
                            if(ppApex == null){
                                AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei err[5]FIX");
                                throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei err[5]FIX");
                            }

                            oneFZC.m_apexfarray.add(ppApex);
                        }
                    }

                    // Marks the figure as fixed, so the writer saves it again as an ID only.
                    oneFZC.m_DynamicUsedFlag = false;



                    pNewptsList.add(oneFZC);
                    apfixCounter++;
                }
            }
        }
        catch(Throwable y){
            AppData.SCH2(y.toString());
            throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei read error");
        }
        if(cnt != apfixCounter + apDynamicCount){
            AppData.SCH2("SpeedReadeSVThOfTableZukei2_Gousei err[X]");
            throw new Exception("SpeedReadeSVThOfTableZukei2_Gousei err[X]");
        }
        // Example: 5 records, 3 of them inline, append "[全5] (編集Dynamic 3,固定Fix 2)" with no line
        // break.
        tstr.append(String.format("MakeZDataOfSpeed_ZukeCounter [全%d] (編集Dynamic %d,固定Fix %d)", cnt, apDynamicCount, apfixCounter));

        return pNewptsList;
    }


}
