/*
 * Holds an ordered list of figures (JZukeiContent, each owning an ordered list of ApexFOne points)
 * and offers in-place editing, lookup, hit-testing, binary save and load, and duplicate removal
 * over that list. A figure with one apex acts as a lone point, one with more apexes and
 * m_polygonflag set acts as a polygon, and the rest act as lines. Many edits work through
 * ZukeiModoriIndex pairs, which KusizasiKensaku builds in ascending order and the edit methods
 * then walk in reverse. A bounding-box cache in m_minXY/m_maxXY is filled lazily by GetMinMax and
 * reset by clear or VecMinMaxCacheClear. The nested controls enumerate points, polygons or lines
 * by ordinal and keep a resume cursor between calls.
 */
package zallavan.aruq2017.basedata;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.andaruq.AppDataSpeed_ElfMemoryCtrl;
import zallavan.aruq2017.base3.smallpac.jbaseMoji;
import zallavan.aruq2017.basedata.primitive.JDMinMaxXY;
import zallavan.aruq2017.basedata.primitive.JDPoint;
import zallavan.aruq2017.cpscalculation.JCompasAddlink;
import selleNo.be.hm.base2.SYSTEMTIME;

import selleNo.be.hm.base2.cmCopyUtil;
import selleNo.be.hm.base2.jbase;
import selleNo.be.hm.base2.jkeisan;
import selleNo.be.hm.primitive.JDouble;
import selleNo.be.hm.primitive.JInteger;
import selleNo.be.hm.primitive.JLong;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.BufferOverflowException;
import java.util.Map;

//--------------------------------------------------------------------------
//JZUKEIのクラスコントロール
//
//
public class IOJZukeiContent
{
    static int m_Debug=0;

    /**
     * Written as the first byte by WriteSVTh; ReadSVTh rejects any stream whose first byte is
     * larger, and reads the cached bounding box only when that byte is 3 or more.
     */
    public static final transient byte m_version=3;
    /**
     * The figure list that every method here reads and edits; its indexes are what
     * ZukeiModoriIndex.m_zukeIndex and the nested controls' cursors refer to, so any removal
     * shifts the meaning of indexes already handed out.
     */
    public java.util.ArrayList<JZukeiContent> m_ZData=new java.util.ArrayList<JZukeiContent>();
    /**
     * ReadSVTh replaces its m_MemoryTensoHashApex map on each load and passes it to every figure's
     * read, so after loading it holds the apexes gathered from the whole stream.
     */
    public AppDataSpeed_ElfMemoryCtrl m_FixApexElfCtrl=new AppDataSpeed_ElfMemoryCtrl();

    //--------------------------------------------------------------------------
    public JDPoint m_minXY=new JDPoint(Double.MAX_VALUE,Double.MAX_VALUE);
    /**
     * Cached bounding box of all figures. A min x equal to Double.MAX_VALUE means nothing is
     * cached, and GetMinMax recomputes whenever it sees that value.
     */
    public JDPoint m_maxXY=new JDPoint(-Double.MAX_VALUE,-Double.MAX_VALUE);


    //アペックス配列に含まれるアペックスの　点データ（アペックス１個のZUKEI）を削除する。
    //削除したZUKEIを返す
    public java.util.ArrayList<JZukeiContent> deleteTantenAlldataFromArrayApexDataS(java.util.ArrayList<ApexFOne> A_array){

        // Collects the removed figures in the order they are found, which is from the end of
        // m_ZData back to the start.
        java.util.ArrayList<JZukeiContent> amoved=new java.util.ArrayList<>();
        // Keyed by apex ID, so each one-apex figure is tested with one map lookup instead of a
        // scan of A_array; if the array has duplicate IDs, the last one wins, which does not
        // change the outcome.
        java.util.HashMap<String, ApexFOne> cacheApex=new java.util.HashMap<>(65536);
        int icount=A_array.size();
        for(int i=0;i<icount;i++){

            cacheApex.put(A_array.get(i).getID(), A_array.get(i));
        }

        // Walks backwards so that removing index i2 does not shift the figures still to be
        // visited. Example: with figures [pointA, line, pointB] and both point IDs in A_array,
        // pointB is removed first, then pointA, and the result is [pointB, pointA].
        for(int i2=m_ZData.size()-1;i2!=-1;i2--){

            java.util.ArrayList<ApexFOne> dstArrape=m_ZData.get(i2).m_apexfarray;
            // Only one-apex figures are candidates; a line or polygon that uses a listed apex
            // stays untouched.
            if(dstArrape.size()==1) {

                //点
                ApexFOne dapex = cacheApex.get(dstArrape.get(0).getID());
                if (dapex == null)
                    continue;
                amoved.add(m_ZData.get(i2));
                m_ZData.remove(i2);
            }
        }
        m_Debug++;

        return amoved;
    }

    //==============================================================================
    //--------------------------------------------------------------------------
    //引数のインデックス１個のJzUKEIを消す
    //
    public void DEL_Zukei_Index_OfTanLineDel(int ZukeiIndex){

        //ベクター
        m_ZData.remove(ZukeiIndex);
    }

    /**
     * Appends without touching the dynamic-used flags, unlike Add_ZData.
     */
    public void ADD_Zukei_Index_OfTanLineDel(JZukeiContent addObj){

        m_ZData.add(addObj);
    }

    //複数の ZUKEIデータを削除する
    //vector 共通で
    //
    public void DEL_Zukei_Indexs(java.util.ArrayList<Integer> iobjs){

        // Indexes are removed from the last list entry to the first, so iobjs must be in ascending
        // order (as KusizasiZukeiKensaku returns them) for the earlier indexes to stay valid. Any
        // failure, such as an out-of-range index, is only logged, and removals done before it
        // remain.
        try {

            //avector
            {

                int icount = iobjs.size();

                for (int i = icount - 1; i != -1; i--) {

                    // Unboxing into an int makes the following call remove by position, not by
                    // searching for an Integer object.
                    int index = iobjs.get(i);
                    m_ZData.remove(index);
                }
            }

        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }
    }



    //登録
    //ZUKEIオブジェクト自体を登録
    public boolean Add_ZData(JZukeiContent A_p) {

        //追加
        m_ZData.add(A_p);
        // Marks every apex and then the figure itself as dynamic-used; these flags are what
        // GetApexAllofHash, GetApexAllofHashDDD and the count helpers look at later.
        int icount2=A_p.m_apexfarray.size();
        for(int i2=0;i2<icount2;i2++) {

            A_p.m_apexfarray.get(i2).m_DynamicApexUsedFlag=true;
            m_Debug++;
        }
        m_Debug++;

        A_p.m_DynamicUsedFlag=true;
        return true;
    }

    //登録
    //ZUKEIオブジェクト自体を登録
    //ベクターのディーップコピーを行う
    public boolean Add_ZDatatestDataDeep(JZukeiContent A_p){

        //追加
        m_ZData.add(A_p);
        // Each apex slot is replaced with ApexFOne.DeepCopy(...) before flagging, so the stored
        // figure no longer holds the caller's original apex objects.
        int icount2=A_p.m_apexfarray.size();
        for(int i2=0;i2<icount2;i2++) {

            ApexFOne sourceApex=ApexFOne.DeepCopy(A_p.m_apexfarray.get(i2),true);
            A_p.m_apexfarray.set(i2,sourceApex);
            A_p.m_apexfarray.get(i2).m_DynamicApexUsedFlag=true;
            m_Debug++;
        }
        m_Debug++;

        // A closed outline of three or more apexes whose last coordinates exactly equal the first
        // (plain == on doubles) gets its last slot pointed at the same object as slot 0. A later
        // change to the start point then also moves the end point. Example:
        // (0,0),(5,0),(5,5),(0,0) ends with slots 0 and 3 holding one object.
        if(icount2>2){

            if(A_p.m_apexfarray.get(icount2-1).m_x==A_p.m_apexfarray.get(0).m_x&&A_p.m_apexfarray.get(icount2-1).m_y==A_p.m_apexfarray.get(0).m_y){

                //アペックス実態変更　0を最終アペックスのと同一化する。
                A_p.m_apexfarray.set(icount2-1, A_p.m_apexfarray.get(0));
            }
        }

        m_Debug++;

        A_p.m_DynamicUsedFlag=true;
        return true;
    }


    //インデックスのアペックスを移動する(逆順)
    public boolean MoveTenFreezaMV2(java.util.ArrayList<ZukeiModoriIndex> kaeriIndex,double add_x,double add_y,double add_z,long update_date,int A_Warabe){


        // Each ZukeiModoriIndex is resolved against the current m_ZData, so the list must match
        // the present layout. On any exception the method logs and returns false, and apexes
        // already changed keep their new values.
        try {

            {

                int icount2 = kaeriIndex.size();

                for (int i2 = icount2 - 1; i2 != -1; i2--) {

                    ApexFOne apex = m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_apexfarray.get(kaeriIndex.get(i2).m_apexIndex);
                    apex.m_DynamicApexUsedFlag=true;
                    m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_DynamicUsedFlag=true;
                    // The add_ parameters are assigned as the new absolute coordinates, not added
                    // to the old ones.
                    apex.m_x = add_x;
                    apex.m_y = add_y;
                    apex.m_z = add_z;
                    apex.m_LastCommandID = A_Warabe;
                    apex.m_updateDate = update_date;
                    m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_updateDate = update_date;
                    // Recomputes the figure's own bounds after each moved apex; the container
                    // cache in m_minXY/m_maxXY is not reset here, so GetMinMax keeps returning the
                    // old box until VecMinMaxCacheClear or clear runs.
                    m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).minmaxAutoSearchMix();
                }
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }


    //管理されていない　テンを削除する
    public boolean deleteApexEngine3A(java.util.ArrayList<ZukeiModoriIndex> kaeriIndex,long update_date){


        // An empty list returns false without changes; otherwise the work is done by
        // deleteApexEngine2A and this method returns true even if that call reports failure.
        int icount=kaeriIndex.size();
        if(icount>0){

            // The result is discarded. An out-of-range first index throws here, before any
            // deletion, and the exception leaves this method because nothing here catches it.
            m_ZData.get(kaeriIndex.get(0).m_zukeIndex).m_apexfarray.get(kaeriIndex.get(0).m_apexIndex).getID();
            m_Debug++;

            deleteApexEngine2A(kaeriIndex, update_date);
            return true;
        }

        return false;
    }


    //複数の インデックスのZUKEIを削除する
    //
    public boolean Remove_ZData(java.util.ArrayList<Integer> iobjs){

        // Same reverse-order removal as DEL_Zukei_Indexs, with ascending indexes expected, but it
        // reports the outcome: true when all removals ran, false after a logged failure with
        // earlier removals kept.
        try {

            int icount = iobjs.size();

            for (int i = icount - 1; i != -1; i--) {

                int index = iobjs.get(i);
                m_ZData.remove(index);
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }

    //--------------------------------------------------------------------------
    //クリア
    public void clear(){

        // Empties the list and puts both corners back to the "no cache" values, so the next
        // GetMinMax on an empty list returns null.
        m_ZData.clear();
        VecMinMaxCacheClear();

        m_minXY.SetPoint(Double.MAX_VALUE,Double.MAX_VALUE);
        m_maxXY.SetPoint(-Double.MAX_VALUE,-Double.MAX_VALUE);
    }

    //cut&pasteとは違う　(明示的ではない)
    //単にZukeiをセットするだけの metodo
    public void Attach(JZukeiContent A_pData){

        // Any figures held before are dropped, so afterwards the container holds exactly one
        // figure: the object returned by cmCopyUtil.deepCopy, not A_pData itself.
        clear();			//データを外す。

        //追加
        JZukeiContent a = (JZukeiContent)(cmCopyUtil.deepCopy(A_pData));
        m_ZData.add(a);
    }


    //--------------------------------------------------------------------------
    public void WriteSVTh(DataOutputStream dboStream_,int iHashSize_)throws Exception{

        //hashのローカルの作成;
        java.util.HashMap<String, ApexFOne> ApexKeyAll = new java.util.HashMap<String,ApexFOne>(iHashSize_ * 16);

        try {
            //ver
            dboStream_.writeByte(m_version);
            // The stream layout is version byte, min corner, max corner, figure count, then each
            // figure; ReadSVTh and ReadSVThDataCount read the header fields in this same order.
            m_minXY.WriteSVTh(dboStream_);
            m_maxXY.WriteSVTh(dboStream_);

            //vector
            int icount = m_ZData.size();
            dboStream_.writeInt(icount);
            for (int i = 0; i < icount; i++) {

                //vector item
                m_ZData.get(i).WriteSVTh(dboStream_, ApexKeyAll);

            }

            ApexKeyAll.size();
            m_Debug++;

        }catch(BufferOverflowException BEM){

            // A buffer overflow is logged and passed on unchanged, so callers can tell it apart;
            // every other failure is logged and replaced by a generic Exception that does not
            // carry the original cause.
            AppData.SCH2(BEM.toString());
            throw BEM;
        }catch(Throwable m_error){

            AppData.SCH2(m_error.toString());
            throw new Exception("IOJZukeiContent write error");
        }
    }



    //--------------------------------------
    //ハッシュ取り出し
    public java.util.HashMap<String, ApexFOne> GetApexAllofHash(int icount){

        // icount is only the map's starting capacity, not a limit on entries.
        java.util.HashMap<String, ApexFOne> ApexKeyAll = new java.util.HashMap<String, ApexFOne>(icount);

        try {

            int ZukeiCount = m_ZData.size();
            for (int i = 0; i < ZukeiCount; i++) {

                JZukeiContent pZukei = m_ZData.get(i);
                int ApexCount = pZukei.m_apexfarray.size();

                for (int i2 = 0; i2 < ApexCount; i2++) {

                    ApexFOne pApex = pZukei.m_apexfarray.get(i2);
                    //hash
                    if(ApexKeyAll.get(pApex.getID())==null)
                        ApexKeyAll.put(pApex.getID(), pApex);
                    else {

                        if (pApex.m_DynamicApexUsedFlag) {

                            ApexKeyAll.put(pApex.getID(), pApex);
                        }
                    }



                }
            }

            m_Debug++;
        }catch (Throwable anyE){

            // A failure is only logged, and the map built up to that point is returned.
            AppData.SCH2(anyE.toString());
        }

            return ApexKeyAll;

    }



    /**
     * Unlike GetApexAllofHash, unflagged apexes are never stored, and among flagged apexes with
     * one ID the last one visited wins; an ID with no flagged apex is absent from the result.
     */
    public java.util.HashMap<String, ApexFOne> GetApexAllofHashDDD(int icount){

        java.util.HashMap<String, ApexFOne> ApexKeyAll = new java.util.HashMap<String, ApexFOne>(icount);

       try {

           int ZukeiCount = m_ZData.size();
           for (int i = 0; i < ZukeiCount; i++) {

               JZukeiContent pZukei = m_ZData.get(i);
               int ApexCount = pZukei.m_apexfarray.size();

               for (int i2 = 0; i2 < ApexCount; i2++) {

                   ApexFOne pApex = pZukei.m_apexfarray.get(i2);

                   //hash
                   if (pApex.m_DynamicApexUsedFlag){

                       ApexKeyAll.put(pApex.getID(), pApex);
                   }
               }
           }

           m_Debug++;
       }catch (Throwable e){

           AppData.SCH2(e.toString());
       }

        return ApexKeyAll;

    }



    /**
     * Reads only the header that WriteSVTh writes (version, bounding box when the version is 3 or
     * more, figure count) and returns the count. It does not compare the version with m_version.
     * On any failure it puts the exception text in A_error and returns 0, so 0 means either an
     * empty set or an error, and A_error tells which.
     */
    static public int ReadSVThDataCount(DataInput in_DataInput,StringBuffer A_error)
    {
        int iLong = 0;
        A_error.setLength(0);

        try {

            //Verison３対応追加部分
            JZukeiContent.pgn=0;

            byte bVer=in_DataInput.readByte();
            JDPoint cashVecMinXY=new JDPoint();
            JDPoint cashVecMaxXY=new JDPoint();
            if(bVer>=3){

                cashVecMinXY.ReadSVTh(in_DataInput);
                cashVecMaxXY.ReadSVTh(in_DataInput);
            }

            int icount = in_DataInput.readInt();
            iLong=icount;

        }catch (Throwable e){

            A_error.append(e.toString());
            AppData.SCH2(e.toString());
            return 0;
        }

        return iLong;
    }


    /**
     * Replaces m_ZData with the figures read from the stream. When A_SyainCode is 1 it also
     * advances the shared ID counter and gives new IDs to figures whose m_id is empty. A null
     * A_KidanFlag fails on unboxing inside the try and comes out as the generic read error.
     */
    public void ReadSVTh(DataInputStream in_DataInput, int ordinalY, int A_SyainCode, Byte A_KidanFlag)throws Exception
    {
        //とりあえずAID状態だけは読み込む。
        m_FixApexElfCtrl.m_MemoryTensoHashApex=new java.util.HashMap<String, ApexFOne>(ordinalY * 16);

        try {

            JZukeiContent.pgn=0;

            byte bVer = in_DataInput.readByte();
            // A stream written by a newer version is refused; older versions are accepted, and
            // versions below 3 keep whatever bounding box this object already held.
            if (bVer > IOJZukeiContent.m_version) {
                String erromess = String.format("IOJZukeiContent VersionError(%d)", (int) bVer);
                throw new Exception(erromess);
            }

            if(bVer>=3){

                m_minXY.ReadSVTh(in_DataInput);
                m_maxXY.ReadSVTh(in_DataInput);
            }

            int iCount = in_DataInput.readInt();

            // The old figure list is discarded before any figure is read, so a failure partway
            // leaves only the figures read so far.
            m_ZData = new java.util.ArrayList<JZukeiContent>(iCount);
            int icountIncriment=0;

            for (int i = 0; i < iCount; i++) {

                {
                    // A null activity pointer aborts the load with an exception; a destroyed or
                    // finishing activity only bumps the counter and loading carries on.
                    if(ActAndAruqActivity.m_stcpappPointa==null) {

                        m_Debug++;
                        throw new Exception("IOJZukeiContent read error(Activity Destroy...)");
                    }
                    if (ActAndAruqActivity.m_stcpappPointa.isDestroyed()) {

                        m_Debug++;
                    }
                    if(ActAndAruqActivity.m_stcpappPointa.isFinishing()) {

                        m_Debug++;
                    }

                    m_Debug++;
                }


                JZukeiContent a = new JZukeiContent();
                a.ReadSVTh(in_DataInput,m_FixApexElfCtrl.m_MemoryTensoHashApex, A_SyainCode);
                m_ZData.add(a);

                // Tracks the highest increment number among figure IDs. Example: IDs carrying
                // increment numbers 5, 12 and 7 leave icountIncriment at 12; figures with an empty
                // ID are skipped.
                if(a.m_id.compareTo("")!=0) {

                    JBspID bupID = JBspID.StringIDtoBspID(a.m_id);
                    if (icountIncriment < bupID.m_incrimentNumber) {

                        icountIncriment = bupID.m_incrimentNumber;
                    }
                }


                //フラグ6以下のデータで名称表示位置が0,0の場合は最大値をセットする。
                if(A_KidanFlag<=6) {

                    if (a.m_nameDispx == 0 && a.m_nameDispy == 0) {

                        a.m_nameDispx = Double.MAX_VALUE;
                        a.m_nameDispy = Double.MAX_VALUE;
                    }
                }
            }


            // The apex IDs in the shared map also raise the maximum, so the counter is set to one
            // past the largest increment number found in either figure or apex IDs. Example:
            // largest 12 gives a counter of 13. The same pass sets every apex's m_CpsUseCnt to 0.
            if(A_SyainCode==1){

                //hash化
                int icount5 = m_FixApexElfCtrl.m_MemoryTensoHashApex.size();

                java.util.Iterator<String> iterator = m_FixApexElfCtrl.m_MemoryTensoHashApex.keySet().iterator();
                while (iterator.hasNext()){

                    String key=iterator.next();
                    ApexFOne targetf = m_FixApexElfCtrl.m_MemoryTensoHashApex.get(key);
                    JBspID bspID = JBspID.StringIDtoBspID(targetf.getID());
                    if (icountIncriment < bspID.m_incrimentNumber) {

                        icountIncriment = bspID.m_incrimentNumber;
                    }

                    //cps_use_countクリア
                    if(targetf.m_zokusei!=null&&targetf.m_zokusei.m_apexZokusei!=null&&targetf.m_zokusei.m_apexZokusei.m_CpsUseCnt!=0){

                        targetf.m_zokusei.m_apexZokusei.m_CpsUseCnt=0;
                    }
                }

                AppData2.m_MainDocument.m_IncrimentalCount2.SetValue(icountIncriment + 1);
                JInteger local2 = AppData2.m_MainDocument.m_IncrimentalCount2;
                JInteger local = JBspID.m_stcIncrimentalCount2;

                ////IDを
                int icount6 = m_ZData.size();
                // One timestamp is taken and passed to JBspID.GenerateID for every figure that
                // still has an empty ID, so the counter must be advanced first for new IDs to
                // follow the loaded ones.
                long Now=SYSTEMTIME.GetLocalTimeF();

                for (int i = 0; i < icount6; i++) {

                    if(m_ZData.get(i).m_id.compareTo("")==0) {

                        JBspID on = JBspID.GenerateID(Now);
                        m_ZData.get(i).m_id = on.toString();
                    }
                }

            }


            //============
            //チェック　存在しないはずの　アペックスなし　のデータ
            for (int i2 = m_ZData.size()-1; i2!=-1; i2--) {

                JZukeiContent pZukeit=m_ZData.get(i2);
                if(pZukeit.m_apexfarray==null||pZukeit.m_apexfarray.size()==0){

                    m_ZData.remove(i2);
                }
            }


        }catch(Throwable m_error){

            // Every failure, including the version and activity checks above, is logged and then
            // rethrown as one generic Exception with a fixed message.
            AppData.SCH2(m_error.toString());
            throw new Exception("IOJZukeiContent read error");
        }
    }

    //------------------------------------------------------------------------------
    //目的：最大最小キャッシュクリア
    public void VecMinMaxCacheClear()
    {
        //最大最小位置
        m_minXY.SetPoint(Double.MAX_VALUE, Double.MAX_VALUE);
        // Sets min to +MAX and max to -MAX so any real coordinate replaces them on the first
        // comparison; the +MAX min x is also the marker GetMinMax checks.
        m_maxXY.SetPoint(-Double.MAX_VALUE, -Double.MAX_VALUE);
        m_Debug++;
    }


    //------------------------------------------------------------------------------
    //目的:最大最小の取得(キャッシュが無ければ再計算)
    //
    public JDMinMaxXY GetMinMax()
    {
        // A new result object is built on each call, so callers can change it without touching the
        // cache.
        JDMinMaxXY Result = new JDMinMaxXY();

        // The cache is rebuilt only when min x still holds the marker. The box is built from each
        // figure's own m_minx/m_miny/m_maxx/m_maxy, not from the apexes, so those must be current
        // (minmaxAutoSearchReCal refreshes them). An empty list returns null and leaves the marker
        // in place.
        if(m_minXY.x==Double.MAX_VALUE){


            //すべてのZUKEIから　MINMAXの取得
            int iIcount=m_ZData.size();
            if(iIcount==0)
                return null;

            m_minXY.SetPoint(Double.MAX_VALUE, Double.MAX_VALUE);
            m_maxXY.SetPoint(-Double.MAX_VALUE, -Double.MAX_VALUE);

            for(int i=0;i<iIcount;i++){

                // Example: figures with boxes (0,0)-(10,5) and (-3,2)-(4,8) give min (-3,0) and
                // max (10,8).
                if(m_minXY.x>m_ZData.get(i).m_minx)
                    m_minXY.x=m_ZData.get(i).m_minx;
                if(m_minXY.y>m_ZData.get(i).m_miny)
                    m_minXY.y=m_ZData.get(i).m_miny;
                if(m_maxXY.x<m_ZData.get(i).m_maxx)
                    m_maxXY.x=m_ZData.get(i).m_maxx;
                if(m_maxXY.y<m_ZData.get(i).m_maxy)
                    m_maxXY.y=m_ZData.get(i).m_maxy;
            }
        }

        Result.m_minx=m_minXY.x;
        Result.m_miny=m_minXY.y;
        Result.m_maxx=m_maxXY.x;
        Result.m_maxy=m_maxXY.y;

        return Result;
    }


    //--------------------------------------------------------------------------
    //目的;テン名称、線名称、ポリゴン名称の最大の連番をひってくる
    //
    public void GetMaxBangoFromAllVector(JLong pTenMaxNumber,JLong pNameMaxNumber,JLong pPolygonNameMaxNumber,boolean
            A_pTenMaxBackTrunc)
    {
        // With A_pTenMaxBackTrunc true the point maximum starts at -1 instead of 0, so a caller
        // can tell "no numbered point name" apart from a largest number of 0.
        long lTenMaxNumber=A_pTenMaxBackTrunc==false?0:-1;
        long lNameMaxNumber=0;
        long lPolygonMaxNumber=0;

        //名称アペックスは別枠

        try {

            //コンテナ最大サイズ
            int a_vec_MaxCount = m_ZData.size();

            for (int i = 0; i < a_vec_MaxCount; i++) {

                int ApexCount = m_ZData.get(i).m_apexfarray.size();															//一つのオブジェクトあたり

                for (int i2 = 0; i2 < ApexCount; i2++) {

                    //long判定
                    long lcashMax = jbaseMoji.StringToBackSuuzi2026AI(m_ZData.get(i).m_apexfarray.get(i2).m_tenname, true);
                    if (lcashMax != -1 && lTenMaxNumber < lcashMax)
                        lTenMaxNumber = lcashMax;
                }

                //名称アペックスがある場合
                if (ApexCount > 1 && m_ZData.get(i).GetName() != null) {

                    //long判定
                    long lcashMax = jbaseMoji.StringToBackSuuzi2026AI(m_ZData.get(i).GetName(), true);
                    if (lcashMax != -1) {

                        if (m_ZData.get(i).m_polygonflag==false) {

                            if (lNameMaxNumber < lcashMax)
                                lNameMaxNumber = lcashMax;
                        }else{

                            if (lPolygonMaxNumber < lcashMax)
                                lPolygonMaxNumber = lcashMax;
                        }
                    }
                }
            }

            //long代入
            if (pTenMaxNumber != null) pTenMaxNumber.SetValue(lTenMaxNumber);

            //線の名前
            if (pNameMaxNumber != null) pNameMaxNumber.SetValue(lNameMaxNumber);


            if (pPolygonNameMaxNumber != null) pPolygonNameMaxNumber.SetValue(lPolygonMaxNumber);


        }catch(Throwable e){

            AppData.SCH2(e.toString());
        }
    }

    //IDが一致するZUKEIのインデックスをすべて返す
    public java.util.ArrayList<Integer> KusizasiZukeiKensaku(String A_ID){

        // The indexes come out in ascending order, which is the order DEL_Zukei_Indexs and
        // Remove_ZData need.
        java.util.ArrayList<Integer> IndexaTemp = new java.util.ArrayList<>();
        int iCount = m_ZData.size();
        for (int i = 0; i < iCount; i++) {

            if(m_ZData.get(i).m_id.compareTo(A_ID)==0){

                IndexaTemp.add(i);
            }
        }

        return IndexaTemp;
    }





    /**
     * Searches from the end and returns the index of the last figure with this ID, or -1 when none
     * matches.
     */
    public int GetZukeiIndexFromBspIDBack(String A_id){

        int icount=m_ZData.size();
        for(int i=icount-1;i!=-1;i--){

            if(m_ZData.get(i).m_id.compareTo(A_id)==0){

                return i;
            }
        }

        return -1;
    }


    //--------------------------------------------------------------------------
    //処理：ID文字によるzukeidata検索。　アペックスではない。
    public JZukeiContent GetZukeiFromBspID(String A_id){

        // Returns the first figure whose m_id matches, or null; the figure itself is returned, not
        // a copy.
        int iCount = m_ZData.size();
        for (int i = 0; i < iCount; i++) {

            if(m_ZData.get(i).m_id.compareTo(A_id)==0) {

                return m_ZData.get(i);
            }
        }


        //見つからなかった
        return null;
    }


    /**
     * Returns the first apex with the ID, in figure order and then apex order; the reverse variant
     * below returns the last one instead, which differs when several apex objects share an ID.
     */
    public ApexFOne GetApexFromBspstring(String A_IDstring){

        //文字による検索の特例
        int icount=m_ZData.size();
        for(int i=0;i<icount;i++){

            int icount2=m_ZData.get(i).m_apexfarray.size();

            for(int i2=0;i2<icount2;i2++){

                if(m_ZData.get(i).m_apexfarray.get(i2).getID().compareTo(A_IDstring)==0){

                    return m_ZData.get(i).m_apexfarray.get(i2);
                }
            }
        }


        //見つからなかった
        return null;
    }



    public ApexFOne GetApexFromBspstringRev(String A_IDstring){


        //文字による検索の特例
        for(int i=m_ZData.size()-1;i!=-1;i--){

            for(int i2=m_ZData.get(i).m_apexfarray.size()-1;i2!=-1;i2--){

                if(m_ZData.get(i).m_apexfarray.get(i2).getID().compareTo(A_IDstring)==0){

                    return m_ZData.get(i).m_apexfarray.get(i2);
                }
            }
        }


        //見つからなかった
        return null;
    }


    /**
     * Compares m_tenname exactly and returns the first matching apex, or null.
     */
    public ApexFOne GetApexFromTenName(String A_tenname){

        //文字による検索の特例
        int icount=m_ZData.size();
        for(int i=0;i<icount;i++){

            int icount2=m_ZData.get(i).m_apexfarray.size();

            for(int i2=0;i2<icount2;i2++){

                if(m_ZData.get(i).m_apexfarray.get(i2).m_tenname.compareTo(A_tenname)==0){

                    return m_ZData.get(i).m_apexfarray.get(i2);
                }
            }
        }


        //見つからなかった
        return null;
    }




    //-----------------------------------------------------------------------------
    //目的；かぶっているアペックス（アペックス配列）全てをひってくる
    //アペックス配列を返す
    public java.util.ArrayList<ApexFOne> SearchApexSelecterLL(double pox,double poy,double kyori){

        // Each figure's apexes are passed to ApexFOne.SearchApexSelecter, which adds matches to
        // the one shared result list. An exception stops the scan without logging, and the list
        // gathered so far is returned.
        java.util.ArrayList<ApexFOne> ApexaTemp=new java.util.ArrayList<ApexFOne>();

        try {

            int iCount = m_ZData.size();

            for (int i = 0; i < iCount; i++) {

                JZukeiContent pzukei = m_ZData.get(i);
                ApexFOne.SearchApexSelecter(pzukei.m_apexfarray, pox, poy, kyori, ApexaTemp);
            }

        }catch (Throwable e){

        }

        return ApexaTemp;
    }






    //-----------------------------------------------------------------------------
    //目的；かぶっているポリゴンZUKEIをひってくる
    //引数：x,y
    //戻り値：ZUKEI(無ければnull)
    public JZukeiContent SearchPolygonSelecterLL(double pox,double poy,double kyori){

        try {

            // Only pox and poy are passed on, so the result is the first polygon containing the
            // point, whatever kyori is; any exception is logged and gives null.
            JZukeiContent pAns= SearchPolygonSelecter(pox,poy);
            return pAns;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return null;
        }
    }

    //-----------------------------------------------------------------------------
    //目的；かぶっているライン(ポリゴン除外)ZUKEIをひってくる
    //引数：x,y,kyori,インデックス出力
    //戻り値：zukeidata
    public JZukeiContent SearchLineSelecterLL(double pox,double poy,double kyori_50,JInteger pAnsIndexa){

        try {

            // Thin wrapper that adds logging: an exception inside SearchLineSelecter is logged
            // here and gives null.
            JZukeiContent pAns= SearchLineSelecter(pox,poy,kyori_50,pAnsIndexa);
            return pAns;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return null;
        }
    }




    //------------------------------------------------------------------------------
    //同一の点
    public boolean GetOnaziPoint(double A_x,double A_y){


        // Coordinates are compared with jkeisan.EQ rather than ==; the first matching apex ends
        // the search with true, and an exception gives false.
        try {

            int iCount = m_ZData.size();

            for (int i = 0; i < iCount; i++) {

                int iCount2 = m_ZData.get(i).m_apexfarray.size();
                for (int i2 = 0; i2 < iCount2; i2++) {

                    if (jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_x, A_x) && jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_y, A_y))
                        return true;
                }
            }

        }catch (Throwable e){

        }

        return false;
    }


    //------------------------------------------------------------------------------
    //同一の点のアペックスオブジェクトを返す
    public ApexFOne GetOnaziPointxyzData(double A_x,double A_y,double A_z){


        // Same scan as GetOnaziPoint, but it also compares z and returns the first apex matching
        // on all three axes, or null.
        try {

            int iCount = m_ZData.size();

            for (int i = 0; i < iCount; i++) {

                int iCount2 = m_ZData.get(i).m_apexfarray.size();
                for (int i2 = 0; i2 < iCount2; i2++) {

                    if (jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_x, A_x) && jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_y, A_y) && jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_z, A_z))
                        return m_ZData.get(i).m_apexfarray.get(i2);
                }
            }

        }catch (Throwable e){

        }

        return null;
    }


    //------------------------------------------------------------------------------------
    //同一の点(x,y)のアペックスオブジェクトを返す
    //返り値;最初に見つかったアペックス
    public ApexFOne GetOnaziPointdata(double A_x,double A_y){


        try {

            int iCount = m_ZData.size();

            for (int i = 0; i < iCount; i++) {

                int iCount2 = m_ZData.get(i).m_apexfarray.size();
                for (int i2 = 0; i2 < iCount2; i2++) {

                    if (jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_x, A_x) && jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_y, A_y))
                        return m_ZData.get(i).m_apexfarray.get(i2);
                }
            }

        }catch (Throwable e){

        }

        return null;
    }



    //========


    //------------------------------------------------------------------------------
    //目的；同一の点のアペックスがリンク（生きているもの）に登録されていないか調べる
    //返り値;リンクに登録されていない同一の点があればtrue
    public boolean GetOnaziPointNonBspRupan(double A_x,double A_y,JCompasAddlink rptLink){

        // Returns true as soon as an apex at (A_x,A_y) has no live entry with its ID in rptLink;
        // entries whose m_KizonLife is false are ignored. Example: with an empty link list, any
        // apex at that spot returns true.
        try {

            int iCount = m_ZData.size();

            for (int i = 0; i < iCount; i++) {

                int iCount2 = m_ZData.get(i).m_apexfarray.size();

                for (int i2 = 0; i2 < iCount2; i2++) {

                    if (jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_x, A_x) && jkeisan.EQ(m_ZData.get(i).m_apexfarray.get(i2).m_y, A_y)) {

                        int icount4 = rptLink.m_LinkData.size();
                        int index=0;
                        for (index = 0; index < icount4; index++) {

                            //-生きている　アペックスID比較
                            if (rptLink.m_LinkData.get(index).m_KizonLife == false)
                                continue;

                            if (m_ZData.get(i).m_apexfarray.get(i2).getID().compareTo(rptLink.m_LinkData.get(index).m_id ) == 0) {
                                //見つかった
                                break;
                            }
                        }

                        //見つからなかった
                        if(index==icount4)
                            return true;
                    }
                }
            }

        }catch (Throwable e){

        }

        return false;
    }




    //---------------------------------------------------------------------------------------
    //目的；IDが一致するアペックスのインデックスをすべて返す
    public java.util.ArrayList<ZukeiModoriIndex> KusizasiKensaku(String id){

        // Each match gives a (figure index, apex index) pair in ascending order, and one figure
        // can appear several times. The edit methods walk this list backwards so that removing an
        // apex does not shift the apex indexes still waiting in the same figure.
        java.util.ArrayList<ZukeiModoriIndex> IndexaTemp=new java.util.ArrayList<>();
        int icount=m_ZData.size();
        for(int i=0;i<icount;i++){

            int icount2=m_ZData.get(i).m_apexfarray.size();

            for(int i2=0;i2<icount2;i2++){

                if(m_ZData.get(i).m_apexfarray.get(i2).getID().compareTo(id)==0) {

                    ZukeiModoriIndex a = new ZukeiModoriIndex();
                    a.m_zukeIndex=i;
                    a.m_apexIndex=i2;
                    IndexaTemp.add(a);
                }
            }
        }

        return IndexaTemp;

    }




    //======================================================================================================

    //インデックス
    public boolean MoveTenFreezaXYZZNU2(java.util.ArrayList<ZukeiModoriIndex> kaeriIndex,double add_x,double add_y,double add_z,int A_kuiID,java.util.ArrayList<String> A_pData_Value,int A_Warabe,StringBuilder pErrorString){

        // The error builder is only cleared; no path here writes a message into it, and failures
        // are reported through the false return and the log.
        pErrorString.setLength(0);

        try {

            {
                // One timestamp is taken for the whole call, so every moved apex and its attribute
                // record get the same update date.
                long date=SYSTEMTIME.GetLocalTimeF();

                int icount2 = kaeriIndex.size();
                for (int i2 = icount2-1; i2 !=-1 ; i2--) {

                    ApexFOne a = m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_apexfarray.get(kaeriIndex.get(i2).m_apexIndex);
                    m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_DynamicUsedFlag=true;
                    a.m_x = add_x;
                    a.m_y = add_y;
                    a.m_z = add_z;
                    a.m_updateDate = date;
                    a.m_LastCommandID = A_Warabe;

                    // Attribute containers are created when missing, so after this call every
                    // targeted apex has both m_zokusei and m_apexZokusei.
                    if(a.m_zokusei==null) {

                        a.m_zokusei = new ZokuseiCollect();
                    }
                    if(a.m_zokusei.m_apexZokusei==null) {

                        a.m_zokusei.m_apexZokusei = new ZokuseiCollectA();
                    }

                    // The previous attribute strings are replaced, not merged: the list is cleared
                    // and refilled with copies of A_pData_Value in order.
                    a.m_zokusei.m_ZokuInputArray.clear();
                    int A_pData_Value_icount = A_pData_Value.size();
                    for(int i=0;i<A_pData_Value_icount;i++){
                        a.m_zokusei.m_ZokuInputArray.add(new String(A_pData_Value.get(i)));
                    }

                    a.m_zokusei.m_apexZokusei.m_kuiID=A_kuiID;
                    a.m_zokusei.m_updateDate=date;

                    a.m_DynamicApexUsedFlag=true;
                    m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).minmaxAutoSearchMix();
                }
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }


    //-------------------------------------------------------------------------------------------------
    //
    //
    public boolean TenZokuseiChange2(java.util.ArrayList<ZukeiModoriIndex> kaeriIndex,int A_kuiID,java.util.ArrayList<String> A_pData_Value,StringBuilder pErrorString){

        // Updates attributes the same way as MoveTenFreezaXYZZNU2 but leaves coordinates, dates,
        // flags and bounds unchanged.
        pErrorString.setLength(0);

        try {

            {

                int icount2 = kaeriIndex.size();

                for (int i2 = icount2-1; i2 !=-1 ; i2--) {

                    ApexFOne a = m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_apexfarray.get(kaeriIndex.get(i2).m_apexIndex);

                    if(a.m_zokusei==null) {

                        a.m_zokusei = new ZokuseiCollect();
                    }
                    if(a.m_zokusei.m_apexZokusei==null) {

                        a.m_zokusei.m_apexZokusei = new ZokuseiCollectA();
                    }

                    a.m_zokusei.m_ZokuInputArray.clear();
                    int A_pData_Value_icount = A_pData_Value.size();
                    for(int i=0;i<A_pData_Value_icount;i++){
                        a.m_zokusei.m_ZokuInputArray.add(new String(A_pData_Value.get(i)));
                    }

                    a.m_zokusei.m_apexZokusei.m_kuiID=A_kuiID;
                }
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }



    //====================================================================================
    //KAERIインデックスのアペックスを引数のアペックスに置き換える。
    //アペックス１個のZUKEIは削除する。
    public boolean MoveTenToApexPointer2(java.util.ArrayList<ZukeiModoriIndex> kaeriIndex,ApexFOne A_p,long update_date){

        // For each target in reverse order, a figure that holds one apex is removed whole;
        // otherwise that apex slot is replaced by A_p and the figure is cleaned up.
        try {

            int icount3=kaeriIndex.size();

            for(int i3=icount3-1;i3!=-1;i3--){


                if(m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).m_apexfarray.size()==1){

                    // Removing a figure shifts later figure indexes, so targets must be listed in
                    // ascending figure order (as KusizasiKensaku gives) for the reverse walk to
                    // resolve each remaining index correctly.
                    m_ZData.remove(kaeriIndex.get(i3).m_zukeIndex);
                }
                else{

                    m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).m_apexfarray.set( kaeriIndex.get(i3).m_apexIndex,A_p);
                    m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).m_DynamicUsedFlag=true;

                    {

                        //重複アペックスの削除
                        deleteDuplicatePoint(m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).m_apexfarray);

                        int icount2=m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).m_apexfarray.size();
                        // A polygon left with two or fewer apexes is changed into a line. Example:
                        // a triangle whose vertex is merged into a neighbour collapses to two
                        // apexes and loses m_polygonflag.
                        if(m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).m_polygonflag&&icount2<=2){

                            m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).m_polygonflag=false;
                        }

                        m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).m_updateDate=update_date;
                        m_ZData.get(kaeriIndex.get(i3).m_zukeIndex).minmaxAutoSearchMix();
                    }
                }
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }



    //=====================
    //同一IDのアペックスをすべて引数のアペックスに置き換える
    public void SetApexDataAllKushizashi(ApexFOne A_p,int warabe){

        // Every slot whose apex has A_p's ID ends up holding the A_p object itself, so all those
        // figures share one instance afterwards; figure bounds are not recomputed here.
        A_p.m_DynamicApexUsedFlag=true;
        try {

            A_p.m_LastCommandID = warabe;
            A_p.m_updateDate=SYSTEMTIME.GetLocalTimeF();
            int icount3 = m_ZData.size();
            String ID = A_p.getID();

            for (int i = 0; i < icount3; i++) {

                int icount4 = m_ZData.get(i).m_apexfarray.size();

                for (int i2 = 0; i2 < icount4; i2++) {

                    if (m_ZData.get(i).m_apexfarray.get(i2).getID().compareTo(ID) == 0){

                        m_ZData.get(i).m_apexfarray.set(i2,A_p);
                        m_ZData.get(i).m_DynamicUsedFlag=true;
                    }
                }
            }

        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }

        m_Debug++;
    }

    //====================
    //
    public void SetApexDataAllKushizashiZMI(ApexFOne A_p,java.util.ArrayList<ZukeiModoriIndex> indexas_){

        try {

            // Works on two containers: this one and the one from AppData2.GetZukeidata(0). The
            // same index pairs are used on both, so both must have the same figures at those
            // indexes.
            IOJZukeiContent vi = AppData2.GetZukeidata(0);
            // The update date is taken from A_p rather than the clock, so the caller must set
            // A_p.m_updateDate first.
            long update_date = A_p.m_updateDate;
            A_p.m_DynamicApexUsedFlag=true;


            try {

                for (int i = indexas_.size()-1; i !=-1 ; i--) {

                    m_ZData.get(indexas_.get(i).m_zukeIndex).m_apexfarray.set(indexas_.get(i).m_apexIndex, A_p);
                    m_ZData.get(indexas_.get(i).m_zukeIndex).m_DynamicUsedFlag=true;
                    m_ZData.get(indexas_.get(i).m_zukeIndex).m_updateDate = update_date;
                    m_ZData.get(indexas_.get(i).m_zukeIndex).minmaxAutoSearchMix();
                    // Only the date and bounds of the second container's figure are refreshed; its
                    // apex slot is not replaced.
                    vi.m_ZData.get(indexas_.get(i).m_zukeIndex).m_updateDate = update_date;
                    vi.m_ZData.get(indexas_.get(i).m_zukeIndex).minmaxAutoSearchMix();
                }

            }catch (Throwable E){
                AppData.SCH2(E.toString());
            }


        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }
    }



    //======================================================================================================
    //連続する同一IDのアペックスを削除する
    private void deleteDuplicatePoint(java.util.ArrayList<ApexFOne> plArray_){

        String OldstrID = "";
        // Walks backwards comparing each ID with the one after it, so runs of equal IDs shrink to
        // one entry. Example: A,B,B,C,C,C becomes A,B,C.
        for(int i=plArray_.size()-1;i!=-1;i--){


            String strID = plArray_.get(i).getID();
            if(strID.equals(OldstrID)){
                //すでに同一IDが登録済み
                //Arraya要素一個削除
                plArray_.remove(i);

            }

            OldstrID = strID;
        }

        //以下のケースをさらにのぞく。
        //ID(A)→ID(B)→ID(A)
        if(plArray_.size()!=3){
            return;
        }

        String ID0=plArray_.get(0).getID();
        String ID1=plArray_.get(1).getID();
        String ID2=plArray_.get(2).getID();


        if(!ID0.equals(ID1)&&ID0.equals(ID2)){

            plArray_.remove(2);
            return;
        }
    }






    //------------------------------------------------------------------------------
    //テンを追加する
    //動作；単純に追加する
    //帰り値；成功失敗
    public boolean AddTantenEngineOne(JZukeiContent addObj,boolean ZumenCreate_CD,StringBuilder Output_pErroString){

        // Wraps the single figure in a list so it follows the same path as AddTantenEngine.
        java.util.ArrayList<JZukeiContent> ants=new  java.util.ArrayList<JZukeiContent>();
        ants.add(addObj);

        return AddTantenEngine(ants,ZumenCreate_CD,Output_pErroString);
    }




    public boolean AddTantenEngine(java.util.ArrayList<JZukeiContent> addObjs_,boolean ZumenCreate_CD,StringBuilder Output_pErroString){

        // Appends every figure as given, without changing flags or checking for duplicates, and
        // always returns true.
        Output_pErroString.setLength(0);

        //追加
        int icount=addObjs_.size();
        for(int i=0;i<icount;i++){

            m_ZData.add(addObjs_.get(i));
        }

        return true;
    }


    //------------------------------------------------------------------------------
    //削除 Engine
    //動作：インデックスのアペックスを削除し、アペックスが無くなったZUKEIは削除する。
    public boolean deleteApexEngine2(java.util.ArrayList<ZukeiModoriIndex> tenNintChiChange,long update_date){

        // Removes each listed apex working backwards, turns a polygon with two or fewer apexes
        // into a line, and removes a figure once it has no apexes left. Unlike deleteApexEngine2A,
        // it does not set the used flag or recompute bounds.
        try {

            // Index pairs must be in ascending order, so that removing a higher apex or figure
            // index first leaves the lower pending indexes valid.
            for (int i = tenNintChiChange.size()-1; i !=-1; i--) {

                m_ZData.get(tenNintChiChange.get(i).m_zukeIndex).m_apexfarray.remove(tenNintChiChange.get(i).m_apexIndex);
                m_ZData.get(tenNintChiChange.get(i).m_zukeIndex).m_updateDate = update_date;
                if(m_ZData.get(tenNintChiChange.get(i).m_zukeIndex).m_apexfarray.size()<=2&&m_ZData.get(tenNintChiChange.get(i).m_zukeIndex).m_polygonflag==true)
                    m_ZData.get(tenNintChiChange.get(i).m_zukeIndex).m_polygonflag=false;

                if(m_ZData.get(tenNintChiChange.get(i).m_zukeIndex).m_apexfarray.size()==0)
                    m_ZData.remove(tenNintChiChange.get(i).m_zukeIndex);
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }


    //管理されていない　テンを削除する
    public boolean deleteApexEngine2A(java.util.ArrayList<ZukeiModoriIndex> kaeriIndex,long update_date){


        try {

            int icount2 = kaeriIndex.size();
            for (int i2 = icount2-1; i2 !=-1; i2--) {

                // Same removal as deleteApexEngine2, but it also marks each touched figure as used
                // and recomputes the bounds of figures that still have apexes.
                m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_DynamicUsedFlag=true;
                m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_apexfarray.remove(kaeriIndex.get(i2).m_apexIndex);
                m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_updateDate = update_date;
                if(m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_apexfarray.size()<=2&&m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_polygonflag==true)
                    m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_polygonflag=false;

                if(m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).m_apexfarray.size()==0) {

                    m_ZData.remove(kaeriIndex.get(i2).m_zukeIndex);
                }else{

                    m_ZData.get(kaeriIndex.get(i2).m_zukeIndex).minmaxAutoSearchMix();
                }
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }


    public boolean deleteApexEngineEasyTanten(java.util.ArrayList<ZukeiModoriIndex> removeTen){

        try {

            // Only one-apex figures at the listed indexes are removed; listed figures with more
            // apexes are left as they are.
            for (int i = removeTen.size()-1; i !=-1; i--) {

                if(m_ZData.get(removeTen.get(i).m_zukeIndex).m_apexfarray.size()==1)
                    m_ZData.remove(removeTen.get(i).m_zukeIndex);
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }





    //ZUKEIのアペックスのうち、他のZUKEIで使われていないものを単点として追加する
    public void ZukeDelAndTentenMake(JZukeiContent zukeData){

        // Turns each apex of zukeData into a lone-point figure unless some figure with a different
        // m_id also uses that apex ID. zukeData itself is not removed here, and the new point
        // figures are appended in reverse apex order.
        java.util.ArrayList<ApexFOne> ApexArray=zukeData.m_apexfarray;

        try {

            int icount = ApexArray.size();
            for (int i = icount - 1; i != -1; i--) {

                java.util.ArrayList<ZukeiModoriIndex> indexas = KusizasiKensaku(ApexArray.get(i).getID());
                int icount2 = indexas.size();
                boolean exsist = false;
                for (int i2 = 0; i2 < icount2; i2++) {

                    // Figures are compared by m_id, not by object, so another figure with the same
                    // ID as zukeData counts as zukeData.
                    if (zukeData.m_id.compareTo(m_ZData.get(indexas.get(i2).m_zukeIndex).m_id)!=0) {

                        exsist = true;
                        break;
                    }
                }

                if (!exsist) {

                    //新規zukeidata作成
                    JZukeiContent new_zukei = JZukeiContent.Make1Zukei_1TantenFromApexFOne(ApexArray.get(i), -1);
                    m_ZData.add(new_zukei);
                }
            }
        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }
    }




    //++++++++++++++++++++++++++++++++
    //CPS機能時に使う辺の削除
    public boolean DeleteHenCPS(String id1,String id2){

        //アペックス取得
        ApexFOne apex1=GetApexFromBspstring(id1);
        ApexFOne apex2=GetApexFromBspstring(id2);
        // Unknown IDs end the method with true and no change. The edge is matched by the x/y of
        // the first apex found for each ID, and z is not passed on.
        if(apex1==null||apex2==null)
            return true;  //おかしなID指定



        double x1=apex1.m_x;
        double y1=apex1.m_y;
        double z1=apex1.m_z;
        double x2=apex2.m_x;
        double y2=apex2.m_y;
        double z2=apex2.m_z;
        int cntt=m_ZData.size();

        java.util.ArrayList<JZukeiContent> pushedZukeiData_1=new java.util.ArrayList<>();
        for(int i2=0;i2<cntt;i2++){

            JZukeiContent[] dvcr=m_ZData.get(i2).DeleteHen(x1, y1,x2,y2);
            // DeleteHen may return one or two figures; any result left with exactly two apexes is
            // turned into a line, since two points cannot enclose an area.
            if(dvcr!=null&&dvcr.length>=1&&dvcr[0].m_apexfarray.size()==2)
                dvcr[0].m_polygonflag=false;
            if(dvcr!=null&&dvcr.length==2){

                pushedZukeiData_1.add(dvcr[1]);
                if(dvcr[1].m_apexfarray.size()==2)
                    dvcr[1].m_polygonflag=false;
            }
        }
        //ベクター追加
        int addvcti2Cnt2=pushedZukeiData_1.size();
        // Second pieces are added only after the scan, through Add_ZData, so the loop never visits
        // pieces it created, and those pieces come out marked as used.
        for(int i3=0;i3<addvcti2Cnt2;i3++){

            Add_ZData(pushedZukeiData_1.get(i3));
        }

        return true;
    }

    //============================================================================
    //目的；ライン(ポリゴン以外)から辺を削除するだけ
    //引数：辺の両端のID
    public boolean DeleteHenV2_XVRAST(String A_1,String A_2){

        try {

            // Only lines are processed. A split line is removed and its pieces are appended at the
            // end; walking backwards means those new entries lie beyond the current index and are
            // not examined again.
            for (int i2 = m_ZData.size()-1; i2 !=-1; i2--) {

                if(m_ZData.get(i2).m_polygonflag==false) {

                    java.util.ArrayList<JZukeiContent> concated=m_ZData.get(i2).DeleteHenV2(A_1,A_2);
                    if(concated!=null){

                        //元データ削除
                        m_ZData.remove(i2);
                        int icountConcat=concated.size();
                        for (int i3 = 0; i3 < icountConcat; i3++) {
                            m_ZData.add(concated.get(i3));
                        }
                    }
                }
            }

            return true;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }


    //======================================================================================
    //
    //最適化
    //目的:同一形状の重複ラインを削除する(minmaxの和でハッシュ分け)
    //
    //
    public void saitekika_PolyLineSynchroDelHS(){

        try {


            long time1=SYSTEMTIME.getTimeInMillis();

            //HASH ALL
            int viCount = m_ZData.size();
            // Lines are grouped by the sum of their four bounding values, so only lines in the
            // same group are compared. Example: a line with box (0,0)-(10,5) gets key 15.0.
            // Different shapes can share a key; they are still compared in full.
            java.util.HashMap<Double, java.util.ArrayList<JZukeiContent>> AllHash=new java.util.HashMap<>(65536);

            //削除数
            int iDel=0;
            for(int i=0;i<viCount;i++) {

                // m_DrawLookingFlag is reset on every figure, including polygons and points,
                // because this pass uses it as its "delete" mark.
                m_ZData.get(i).m_DrawLookingFlag=false;
                if (m_ZData.get(i).m_polygonflag == true)
                    continue;
                if(m_ZData.get(i).m_apexfarray.size()<=1)
                    continue;

                double cashHash=m_ZData.get(i).m_maxx+m_ZData.get(i).m_minx+m_ZData.get(i).m_maxy+m_ZData.get(i).m_miny;
                java.util.ArrayList<JZukeiContent> orderx=AllHash.get(cashHash);
                if(orderx==null){

                    orderx=new java.util.ArrayList<JZukeiContent>();
                    orderx.add(m_ZData.get(i));
                    AllHash.put(cashHash,orderx);
                }
                else{

                    orderx.add(m_ZData.get(i));
                }
            }

            for (Map.Entry<Double, java.util.ArrayList<JZukeiContent>> entry : AllHash.entrySet()) {

                java.util.ArrayList<JZukeiContent> zukeiptr = entry.getValue();

                int isize=zukeiptr.size();

                //以下二重ループ
                StringBuilder a=new StringBuilder();
                // Within a group, each surviving line marks every later line that
                // CompareOfMakeCheckLine reports as the same, so the earliest copy is kept; a line
                // already marked is not used as a reference.
                for(int i2=0;i2<isize-1;i2++) {

                    //削除済みならスキップ
                    if(zukeiptr.get(i2).m_DrawLookingFlag){
                        continue;
                    }

                    for (int i3 = i2+1; i3 < isize; i3++) {

                        if (zukeiptr.get(i2).CompareOfMakeCheckLine(zukeiptr.get(i3),a)) {

                            //削除してもらおう
                            zukeiptr.get(i3).m_DrawLookingFlag=true;
                        }
                    }
                }
            }


            //delete
            for (int i = m_ZData.size()-1; i !=-1; i--) {

                if(m_ZData.get(i).m_DrawLookingFlag){

                    m_ZData.remove(i);
                    iDel++;
                }
            }


            //-------
            double elapsedSeconds = (SYSTEMTIME.getTimeInMillis() - time1) / 1000.0;
            StringBuilder strMess = (new StringBuilder().append("saitekika_PolyLineSynchroDelHS(TST)タイム:").append(String.format("%.3f秒(個数 %d)\n", elapsedSeconds, iDel)));
            // The timing and deletion count are logged only in debug mode.
            if (AppData.GetDebugMode() == true)
                AppData.SCH2(strMess.toString());

        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }
    }





    //======================================================================================
    //
    //最適化
    //目的:同一形状の重複ラインを削除する
    //
    //
    public void saitekika_PolyLineSynchroDel(){

        try {


            long time1=SYSTEMTIME.getTimeInMillis();
            //削除数
            int iDel=0;


            // Gathers references to the stored line objects together with their m_ZData indexes
            // (in ascending order), so marking a copy entry also marks the stored figure; every
            // line is compared with every later line without grouping.
            JPolyLineContentsControl PLContScope = new JPolyLineContentsControl(this);
            java.util.ArrayList<JZukeiContent> LineCopy = new java.util.ArrayList<JZukeiContent>();
            java.util.ArrayList<JInteger>      ZukeiZahyouIndexa=new java.util.ArrayList<JInteger>();
            PLContScope.GetAllLineData(LineCopy, ZukeiZahyouIndexa);


            //以下二重ループ
            int isize=LineCopy.size();
            StringBuilder a=new StringBuilder();
            for(int i2=0;i2<isize-1;i2++) {

                //こぴーらいん取り出し
                JZukeiContent Cursor=LineCopy.get(i2);

                //削除済みならスキップ
                if(Cursor.m_zokusei.m_deleteFlag){
                    continue;
                }

                for (int i3 = i2+1; i3 < isize; i3++) {

                    JZukeiContent Comperia=LineCopy.get(i3);
                    if (Cursor.CompareOfMakeCheckLine(Comperia,a)) {

                        //削除してもらおう
                        Comperia.m_zokusei.m_deleteFlag=true;

                        //m_ZData側のZUKEIにも削除フラグ
                        int zukeixy=ZukeiZahyouIndexa.get(i3).GetValue();
                        m_ZData.get(zukeixy).m_zokusei.m_deleteFlag=true;
                    }
                }
            }

            //delete
            for (int i = LineCopy.size()-1; i >=0; i--) {

                int zukeixy=ZukeiZahyouIndexa.get(i).GetValue();
                if(m_ZData.get(zukeixy).m_zokusei.m_deleteFlag) {

                    m_ZData.remove(ZukeiZahyouIndexa.get(i).GetValue());
                    iDel++;
                }
            }


            //-------
            double elapsedSeconds = (SYSTEMTIME.getTimeInMillis() - time1) / 1000.0;
            StringBuilder strMess = (new StringBuilder().append("saitekika_PolyLineSynchroDelタイム:").append(String.format("%.3f秒(個数 %d)\n", elapsedSeconds, iDel)));
            if (AppData.GetDebugMode() == true)
                AppData.SCH2(strMess.toString());

        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }
    }


    //======================================================================================
    //
    //最適化
    //目的:同一形状の重複ポリゴンを削除する
    //
    public void saitekika_PolygonSynchroDel(){

        try {


            long time1=SYSTEMTIME.getTimeInMillis();
            //削除数
            int iDel=0;


            // Same procedure as saitekika_PolyLineSynchroDel, applied to polygons with
            // CompareOfMakeCheckPolygon as the equality test.
            JPolygonContentsControl PLContScope = new JPolygonContentsControl(this);
            java.util.ArrayList<JZukeiContent> LineCopy = new java.util.ArrayList<JZukeiContent>();
            java.util.ArrayList<JInteger>      ZukeiZahyouIndexa=new java.util.ArrayList<JInteger>();
            PLContScope.GetAllPolygonData(LineCopy, ZukeiZahyouIndexa);


            //以下二重ループ
            int isize=LineCopy.size();
            StringBuilder a=new StringBuilder();
            for(int i2=0;i2<isize-1;i2++) {

                //ポリゴン取り出し
                JZukeiContent Cursor=LineCopy.get(i2);

                //削除済みならスキップ
                if(Cursor.m_zokusei.m_deleteFlag){
                    continue;
                }

                for (int i3 = i2+1; i3 < isize; i3++) {

                    JZukeiContent Comperia=LineCopy.get(i3);
                    if (Cursor.CompareOfMakeCheckPolygon(Comperia,a)) {

                        //削除してもらおう
                        Comperia.m_zokusei.m_deleteFlag=true;

                        //m_ZData側のZUKEIにも削除フラグ
                        int zukeixy=ZukeiZahyouIndexa.get(i3).GetValue();
                        m_ZData.get(zukeixy).m_zokusei.m_deleteFlag=true;
                    }
                }
            }

            //delete
            for (int i = LineCopy.size()-1; i >=0; i--) {

                int zukeixy=ZukeiZahyouIndexa.get(i).GetValue();
                if(m_ZData.get(zukeixy).m_zokusei.m_deleteFlag) {

                    m_ZData.remove(ZukeiZahyouIndexa.get(i).GetValue());
                    iDel++;
                }
            }


            //-------
            double elapsedSeconds = (SYSTEMTIME.getTimeInMillis() - time1) / 1000.0;
            StringBuilder strMess = (new StringBuilder().append("saitekika_PolygonSynchroDelタイム:").append(String.format("%.3f秒(個数 %d)\n", elapsedSeconds, iDel)));
            if (AppData.GetDebugMode() == true)
                AppData.SCH2(strMess.toString());

        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }
    }



    //------------------------------------------------------------------------------
    //目的；かぶっているポリゴンZUKEIをひってくる
    //引数：x,y
    //戻り値：最初に見つかったポリゴン(無ければnull)
    public JZukeiContent SearchPolygonSelecter(double x,double y){

        try {

            JPolygonContentsControl polygonControl = new JPolygonContentsControl(this);
            int icount = 0;

            // Asking for ordinals 0,1,2,... in sequence lets the control resume from its last
            // position each time, so the scan is one pass over m_ZData; it ends when the control
            // returns null.
            for (; ; ) {

                JZukeiContent ZukeiCursor = polygonControl.GetPolygonIndexa(icount, null);
                if (ZukeiCursor == null)
                    break;


                //polygon_select_chekc
                if (TapPntInPolygon(ZukeiCursor, x, y)) {

                    return ZukeiCursor;
                }


                icount++;
            }
        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }

        return null;
    }




    //------------------------------------------------------------------------------
    //目的；かぶっているポリゴンZUKEIをすべてひってくる
    //引数：x,y,インデックス出力
    //戻り値：ポリゴン配列
    public java.util.ArrayList<JZukeiContent> SearchPolygonSelecterMulti(double x,double y,java.util.ArrayList<Integer> indexao){

        // Returns an empty list when no polygon contains the point, but null after an exception.
        java.util.ArrayList<JZukeiContent> polygonAns=new java.util.ArrayList<JZukeiContent>();

        if(indexao!=null)
            indexao.clear();


        try {

            JPolygonContentsControl polygonControl = new JPolygonContentsControl(this);

            int icount = 0;

            JInteger index = new JInteger();
            // One JInteger is reused for every position; its value is copied into indexao on each
            // hit, so the two lists stay aligned by position.
            for (; ; ) {

                JZukeiContent ZukeiCursor = polygonControl.GetPolygonIndexa(icount, index);
                if (ZukeiCursor == null)
                    break;


                //polygon_select_chekc
                if (TapPntInPolygon(ZukeiCursor, x, y)) {

                    polygonAns.add(ZukeiCursor);
                    if(indexao!=null)
                        indexao.add(index.GetValue());
                }

                icount++;
            }
            return polygonAns;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return null;
        }
    }



    //------------------------------------------------------------------------------
    //目的；一番近いライン(ポリゴン除外)をひってくる
    //戻り値：距離がkyori以内ならZUKEI、それ以外はnull
    public JZukeiContent SearchLineSelecter(double x,double y,double kyori,JInteger pIndex){

        try {

            JPolyLineContentsControl PLContScope = new JPolyLineContentsControl(this);
            int kazu     = 0;
            JZukeiContent ZukeiAnswar = null;
            double Mindoublen=Double.MAX_VALUE;
            JInteger pindex=new JInteger();
            for (; ; ) {

                JZukeiContent ZukeiCursor = PLContScope.GetLineIndexa(kazu,pindex);
                if (ZukeiCursor == null)
                    break;

                //mindis
                int iCount = ZukeiCursor.m_apexfarray.size();
                double minDis=Double.MAX_VALUE;
                // A line's distance is the smallest value jkeisan.suisen_asi gives over its
                // consecutive apex pairs; values of zero or below are ignored, so a line with none
                // above zero keeps Double.MAX_VALUE and cannot be chosen.
                for(int i=0;i<iCount-1;i++){

                    ApexFOne apexS=ZukeiCursor.m_apexfarray.get(i);
                    ApexFOne apexE=ZukeiCursor.m_apexfarray.get(i+1);
                    double cashKYori=jkeisan.suisen_asi(apexS.m_x,apexS.m_y,apexE.m_x,apexE.m_y,x,y);
                    if(cashKYori>0&&minDis>cashKYori) {
                        minDis = cashKYori;
                    }
                }

                //MinCompare
                if(Mindoublen>minDis){

                    ZukeiAnswar=ZukeiCursor;
                    if(pIndex!=null)
                        pIndex.SetValue(pindex.GetValue());
                    Mindoublen=minDis;
                }
                kazu++;
            }

            if(Mindoublen<=kyori)
                return ZukeiAnswar;

            return null;

        }catch (Throwable e){

            AppData.SCH2(e.toString());
        }

        return null;
    }




    //++++++++++++++++
    //CPS
    //一番近い辺の検索
    //戻り　辺の両端のID 2個
    public String[] SearchLineSelecterOne(double pointx,double pointy,double kyori,java.util.ArrayList<String>
            acps_use_line){

        // Asks each figure with at least two apexes for its nearest edge and keeps the one at the
        // smallest distance; lengths are passed through jkeisan.suti_cut before comparing.
        int icount = m_ZData.size();
        JDouble lengthvalue = null;

        double minCompare=Double.MAX_VALUE;
        String [] retStrs=null;
        for (int i = 0; i < icount; i++) {

            JZukeiContent cursor=m_ZData.get(i);

            if (cursor.m_apexfarray.size() <= 1)
                continue;
            lengthvalue=new JDouble();
            String[] submitted=cursor.SearchLineSelecterOne(pointx,pointy,kyori,lengthvalue);

            if(submitted==null)
                continue;
            lengthvalue.SetValue(jkeisan.suti_cut(lengthvalue.getValue(), 8, 1));
            // A strictly smaller distance replaces the answer and restarts acps_use_line with this
            // figure's ID. A later figure returning the same edge, in either direction, is
            // appended instead. Example: best edge (P,Q) from L1, then L2 returns (Q,P) and is
            // added.
            if(lengthvalue.getValue()<minCompare){

                minCompare=lengthvalue.getValue();
                retStrs=submitted;

                if(acps_use_line!=null){

                    acps_use_line.clear();
                    acps_use_line.add(cursor.m_id);
                }
            }
            else if(acps_use_line!=null) {

                //同じ辺の時に配列入れる。
                if (retStrs != null&&submitted!=null && ((retStrs[0].equals(submitted[0]) && retStrs[1].equals(submitted[1])) || (retStrs[0].equals(submitted[1]) && retStrs[1].equals(submitted[0]))))
                    acps_use_line.add(cursor.m_id);
            }
        }

        return retStrs;
    }


    /**
     * Refreshes each figure's own bounds; it does not reset the container cache, so GetMinMax
     * keeps its old box until VecMinMaxCacheClear or clear runs.
     */
    public void minmaxAutoSearchReCal(){

        //コンテナ状態取得
        java.util.ArrayList<JZukeiContent> m_ZDatax = m_ZData;

        int icount = m_ZDatax.size();
        for (int i = 0; i < icount; i++) {

            m_ZDatax.get(i).minmaxAutoSearchMix();
        }
    }



    //============================================================================================================================
    //y=pyの水平線と線分pa-pbの交点をpcに入れる
    public static boolean isCross(double py,JDPoint pa,JDPoint pb,JDPoint pc){


        // The endpoints are swapped so pa is the lower one, which makes the result the same
        // whichever way the segment runs.
        if(pa.y>pb.y){

            JDPoint wwp=pb;
            pb=pa;
            pa=wwp;
        }


        // Linear interpolation of x at height py. Example: pa=(0,0), pb=(4,2), py=1 gives
        // x=(0*1+4*1)/2=2. A horizontal edge divides by zero, but the range test below is then
        // false, so pc is not used.
        pc.x=(pa.x*(pb.y-py)+pb.x*(py-pa.y))/(pb.y-pa.y);
        pc.y=py;

        // The half-open range [pa.y, pb.y) counts a vertex shared by two edges once, not twice,
        // when the ray passes exactly through it.
        return pa.y<=py&&py<pb.y;
    }


    //------------------------------------------------------------------------------------------------------------------------
    //点がポリゴンの内側か(交差数の奇偶で判定)
    public static boolean TapPntInPolygon(JZukeiContent poly2,double posX,double posY){

        int cnt=0;

        JDPoint pa,pb;

        JDPoint pnt5=new JDPoint();
        int icount=poly2.m_apexfarray.size();
        // Casts a horizontal ray from the point toward +x and counts the edges it crosses; the
        // last apex is joined back to the first, so the outline is treated as closed.
        for(int i=0;i<icount;i++){

            if(i<poly2.m_apexfarray.size()-1){

                pa=new JDPoint(poly2.m_apexfarray.get(i).m_x,poly2.m_apexfarray.get(i).m_y);
                pb=new JDPoint(poly2.m_apexfarray.get(i+1).m_x,poly2.m_apexfarray.get(i+1).m_y);
            }
            else{

                pa=new JDPoint(poly2.m_apexfarray.get(i).m_x,poly2.m_apexfarray.get(i).m_y);
                pb=new JDPoint(poly2.m_apexfarray.get(0).m_x,poly2.m_apexfarray.get(0).m_y);
            }

            if(isCross(posY,pa,pb,pnt5)) {

                // Only crossings strictly to the right count, and an odd total means inside.
                // Example: for square (0,0),(4,0),(4,4),(0,4) and point (1,1), only the edge at
                // x=4 is crossed, so the count is 1 and the point is inside.
                if(pnt5.x>posX)
                    cnt++;
            }
        }

        return cnt%2!=0;
    }


    //------------------------------------------------------------------------------------------------------------------------
    //目的：ライン(ポリゴン除外)の中で一番近い辺を探す
    //辺の始点と終点の座標のみ返す。
    public boolean SearchHoldOfKo_ji_OneLine(double dposX,double dposY, JDPoint[] t_a_pointo,JDouble tKyorikyori){

        try {


            // Both output points are preset to Double.MAX_VALUE, and those values remain when no
            // edge qualifies; the array must already hold two non-null points.
            t_a_pointo[0].x=Double.MAX_VALUE;
            t_a_pointo[0].y=Double.MAX_VALUE;
            t_a_pointo[1].x=Double.MAX_VALUE;
            t_a_pointo[1].y=Double.MAX_VALUE;

            int scanMaxCount = m_ZData.size();

            double kyori;
            // Starts at 999, so only edges closer than 999 can be chosen; when none is,
            // tKyorikyori receives 999 and the method returns false.
            double minCompare=999;
            boolean retValue=false;
            for(int i=0;i<scanMaxCount;i++) {


                JZukeiContent zukeiCursor=m_ZData.get(i);
                int apex_icount=zukeiCursor.m_apexfarray.size();
                if(zukeiCursor.m_polygonflag||apex_icount<2)
                    continue;

                //apexZahyou
                for(int i2=0;i2<apex_icount-1;i2++) {
                    double sx = zukeiCursor.m_apexfarray.get(i2).m_x;
                    double sy = zukeiCursor.m_apexfarray.get(i2).m_y;
                    double ex = zukeiCursor.m_apexfarray.get(jbase.AutoLoop(i2+1, apex_icount)).m_x;
                    double ey = zukeiCursor.m_apexfarray.get(jbase.AutoLoop(i2+1, apex_icount)).m_y;

                    kyori=jkeisan.suisen_asi(sx,sy,ex,ey,dposX,dposY);
                    // Negative distances are skipped, but zero is accepted here, unlike in
                    // SearchLineSelecter, so a point lying on an edge can select it.
                    if(kyori<0||kyori>=minCompare)
                        continue;

                    t_a_pointo[0].x=sx;
                    t_a_pointo[0].y=sy;
                    t_a_pointo[1].x=ex;
                    t_a_pointo[1].y=ey;

                    minCompare=kyori;
                    retValue=true;
                }
            }

            tKyorikyori.SetValue(minCompare);
            return retValue;


        }catch (Throwable e){

            AppData.SCH2(e.toString());
            return false;
        }
    }


    /**
     * Returns true as soon as any stored figure matches, using polygon comparison when
     * polygon_typeImageZukei is true and line comparison otherwise.
     */
    public boolean hasSameShape(JZukeiContent pZDataObj,boolean polygon_typeImageZukei){

        java.util.ArrayList<JZukeiContent> a=m_ZData;
        int ia=a.size();
        StringBuilder Error=new StringBuilder();

        for(int i=0;i<ia;i++){

            if(polygon_typeImageZukei){

                if(a.get(i).CompareOfMakeCheckPolygon(pZDataObj,Error))
                    return true;
            }
            else{

                if(a.get(i).CompareOfMakeCheckLine(pZDataObj,Error))
                    return true;
            }
        }

        return false;
    }



    //---------------------------------------------------------------
    //データコントローラー
    //元のズケーデータに含まれている　コンテントを参照で取り出す
    private static class JContentsControl{

        /**
         * Resume cursor shared by the enumerators: the m_ZData index of the last figure returned,
         * and that figure's ordinal. Both are -1 until a figure is returned.
         */
        protected int m_nSirabeStart = -1;
        protected int m_nFrontOutputIndex = -1;
        /**
         * The enumerator reads the holder's current m_ZData directly; changing the list between
         * calls leaves the cursor pointing at stale positions.
         */
        protected IOJZukeiContent m_holder;


        JContentsControl(IOJZukeiContent srcdat){

            m_holder = srcdat;
        }
    }


    //--------------------------------------------------------------
    //
    public static class JTanetnContentsControl extends JContentsControl{

        public JTanetnContentsControl(IOJZukeiContent ssrc){	super(ssrc);	}

        //テンのインデックス
        public JZukeiContent GetPointIndexa(int A_incri,JInteger pOutIndex){

            int max1 = m_holder.m_ZData.size();
            int Current;
            int ccount2;
            // A request for the ordinal right after the last one returned resumes scanning just
            // past the last list index; any other ordinal restarts from index 0 and counts matches
            // again. Example: after ordinal 3 at index 9, a request for 4 starts at index 10.
            if(m_nFrontOutputIndex!=-1&&A_incri-1==m_nFrontOutputIndex) {

                //前の出力とindex一つ違いは続きからループスタート
                Current=m_nSirabeStart+1;
                ccount2=m_nFrontOutputIndex+1;
            }
            else{

                Current=0;
                ccount2=0;
            }

            for (int i = Current; i < max1; i++) {

                // Only figures with exactly one apex count as points.
                if(m_holder.m_ZData.get(i).m_apexfarray.size()==1) {

                    if (ccount2 == A_incri) {

                        m_nSirabeStart = i;
                        m_nFrontOutputIndex = A_incri;
                        if(pOutIndex!=null)
                            pOutIndex.SetValue(i);
                        return m_holder.m_ZData.get(i);
                    }

                    ccount2++;
                }
            }

            return null;
        }


        //テン数サイズ取得
        static public int GetTantenCount(IOJZukeiContent ZUKEIData,JInteger primitieCount,JInteger dynaTanGLOBALconut){

            JTanetnContentsControl contCon=new JTanetnContentsControl(ZUKEIData);

            int icountGet=0;
            int icountGlobalTan=0;
            int icountUsedTan=0;
            for(int i=0;;i++){

                JZukeiContent pCursor=contCon.GetPointIndexa(i,null);
                if(pCursor==null)
                    break;

                // primitieCount receives the number of point figures flagged as used, and
                // dynaTanGLOBALconut receives the number whose single apex is flagged; both are
                // written only when both holders are non-null.
                if(pCursor.m_DynamicUsedFlag)
                    icountGlobalTan++;
                if(pCursor.m_apexfarray.get(0).m_DynamicApexUsedFlag)
                    icountUsedTan++;

                icountGet++;
            }


            if(primitieCount!=null&&dynaTanGLOBALconut!=null){

                primitieCount.SetValue(icountGlobalTan);
                dynaTanGLOBALconut.SetValue(icountUsedTan);
            }

            return icountGet;
        }

    }


    //ポリゴンオジェクトかえす
    public static class JPolygonContentsControl extends JContentsControl{

        public JPolygonContentsControl(IOJZukeiContent ssrc){	super(ssrc);	}

        //ポリゴンオジェクトかえす
        public JZukeiContent GetPolygonIndexa(int A_incri,JInteger pOutIndex){

            int max1 = m_holder.m_ZData.size();
            int Current;
            int ccount2;
            if(m_nFrontOutputIndex!=-1&&A_incri-1==m_nFrontOutputIndex) {

                //前の出力とindex一つ違いは続きからループスタート
                Current=m_nSirabeStart+1;
                ccount2=m_nFrontOutputIndex+1;
            }
            else{

                Current=0;
                ccount2=0;
            }

            for (int i = Current; i < max1; i++) {

                // Counts only figures with more than one apex and m_polygonflag set; the same
                // resume rule as the point enumerator applies.
                if(m_holder.m_ZData.get(i).m_apexfarray.size()>1&&m_holder.m_ZData.get(i).m_polygonflag) {

                    if (ccount2 == A_incri) {

                        m_nSirabeStart = i;
                        m_nFrontOutputIndex = A_incri;
                        if(pOutIndex!=null)
                            pOutIndex.SetValue(i);
                        return m_holder.m_ZData.get(i);
                    }

                    ccount2++;
                }
            }

            return null;
        }


        //ポリゴン数サイズ取得
        static public int GetPolygonCount(IOJZukeiContent ZUKEIData,JInteger ZukeiUsedCount,JInteger ApexUsedCount){

            JPolygonContentsControl contCon=new JPolygonContentsControl(ZUKEIData);

            int icountGet=0;
            int icountGlobalUsed=0;
            int icountUsed=0;
            for(int i=0;;i++){

                JZukeiContent pCursor=contCon.GetPolygonIndexa(i,null);
                if(pCursor==null)
                    break;

                if(pCursor.m_DynamicUsedFlag)
                    icountGlobalUsed++;
                // Flagged apexes are counted only when ApexUsedCount is non-null, and the outputs
                // are written only when both holders are non-null; the return value is the polygon
                // count either way.
                if(ApexUsedCount!=null) {

                    int icount = pCursor.m_apexfarray.size();
                    for (int i2 = 0; i2 < icount; i2++) {

                        if(pCursor.m_apexfarray.get(i2).m_DynamicApexUsedFlag)
                            icountUsed++;
                    }
                }
                icountGet++;
            }


            if(ApexUsedCount!=null&&ZukeiUsedCount!=null){

                ApexUsedCount.SetValue(icountUsed);
                ZukeiUsedCount.SetValue(icountGlobalUsed);
            }

            return icountGet;
        }




        //ベクター取り出し
        public void GetAllPolygonData(java.util.ArrayList<JZukeiContent> LineIndexa,java.util.ArrayList<JInteger> IndexArray){

            // A new JInteger is created for each entry because the holder is stored in IndexArray;
            // the two lists stay aligned by position, with indexes in ascending order.
            for(int master=0;;master++) {

                JInteger out4=new JInteger();
                JZukeiContent pPolygonCopy = GetPolygonIndexa(master,out4);
                if(pPolygonCopy==null)
                    break;

                LineIndexa.add(pPolygonCopy);
                IndexArray.add(out4);
            }

        }


    }



    //ライン　オジェクトかえす
    public static class JPolyLineContentsControl extends JContentsControl{

        //コンストラクタ
        public JPolyLineContentsControl(IOJZukeiContent ssrc){

            super(ssrc);
        }


        //ライン　オジェクトかえす
        public JZukeiContent GetLineIndexa(int A_incri,JInteger pOutIndex){

            int max1 = m_holder.m_ZData.size();
            int Current;
            int ccount2;
            if(m_nFrontOutputIndex!=-1&&A_incri-1==m_nFrontOutputIndex) {

                //前の出力とindex一つ違いは続きからループスタート
                Current=m_nSirabeStart+1;
                ccount2=m_nFrontOutputIndex+1;
            }
            else{

                Current=0;
                ccount2=0;
            }

            for (int i = Current; i < max1; i++) {

                // Lines are figures with more than one apex and m_polygonflag false.
                if(m_holder.m_ZData.get(i).m_apexfarray.size()>1&&m_holder.m_ZData.get(i).m_polygonflag==false) {

                    if (ccount2 == A_incri) {

                        m_nSirabeStart = i;
                        m_nFrontOutputIndex = A_incri;
                        if(pOutIndex!=null)
                            pOutIndex.SetValue(i);
                        return m_holder.m_ZData.get(i);
                    }

                    ccount2++;
                }
            }

            return null;
        }


        //ベクター取り出し
        public void GetAllLineData(java.util.ArrayList<JZukeiContent> LineIndexa,java.util.ArrayList<JInteger> IndexArray){

            // Same gathering as GetAllPolygonData, for lines; the returned figures are the stored
            // objects, not copies.
            for(int master=0;;master++) {

                JInteger out4=new JInteger();
                JZukeiContent pPolygonCopy = GetLineIndexa(master,out4);
                if(pPolygonCopy==null)
                    break;

                LineIndexa.add(pPolygonCopy);
                IndexArray.add(out4);
            }

        }

        //ライン数取得
        static public int GetLineCount(IOJZukeiContent ZUKEIData){

            JPolyLineContentsControl contCon=new JPolyLineContentsControl(ZUKEIData);

            int icountGet=0;
            for(int i=0;;i++){

                JZukeiContent pCursor=contCon.GetLineIndexa(i,null);
                if(pCursor==null)
                    break;

                icountGet++;
            }

            return icountGet;
        }
    }


    //--------------------------------------------------------------------------
    //ZUKEIとアペックスのインデックス
    public static class ZukeiModoriIndex{

        /**
         * Index of a figure in m_ZData, and index of an apex in that figure's m_apexfarray; both
         * are valid only until the list or that figure's apex list changes.
         */
        public int m_zukeIndex;
        public int m_apexIndex;
    }


}
