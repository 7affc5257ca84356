/*
 * Keeps an in-memory stack of undo records for shape edits and reverses the newest one against a
 * shape list. Each add method builds one JEditUndo holding an edit code, a start time, a record
 * kind and a list of JZukeiContentToUDS entries, then appends it to m_UndoSystem2018. An entry
 * holds a kind, a shape and, for several add methods, a snapshot of the three numbering counters
 * last passed to SetFrontIncleRenban. undoAttackDec2018D pops the newest record and walks its
 * entries from last to first: it removes created shapes from app_zukeiContent.m_ZData, puts
 * deleted or moved ones back, and writes the snapshot counters into AppData2.m_MainDocument.
 * Records of kind UDS_OPERATIONCHANGE halt undo in place until DeletOperationChange removes one,
 * and the query methods find records by kind, edit code, entry count or start time.
 */
package zallavan.aruq2017.basedata;

import android.widget.Toast;

import zallavan.andaruq.ActAndAruqActivity;
import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.operation3.dcOpeCodeOneTec;

import java.util.ArrayList;

/**
 * 2018 UNDOシステム(検討中）
 */
public class JEditUndosystem
 {

    /**
     * Kind codes are stored both as a record kind (m_uds_kindOld) and as an entry kind
     * (m_uds_kind); undoAttackDec2018D chooses its action from the entry kind.
     */
    final static public int UDS_LINEMAKE=10;/* 新規ライン作成 */
    final static public int UDS_LINEMOVE=11;/* 新規ライン移動 */
    final static public int UDS_LINEDEL=12;/* 新規ライン削除 */

    /**
     * Marks the first entry of a record built by addBlast2018_LineStart; SearchLineStart looks for
     * it at entry index 0, and undo has no branch for it, so such an entry changes nothing when
     * undone.
     */
    final static public int UDS_TANTENMAKE0=15;/* 単点新規作成0【検討】 */
    final static public int UDS_TANTENMAKE=16;   /* 単点新規作成 */
    final static public int UDS_TANTENMOVE=17;	  /* 単点移動 */
    final static public int UDS_TANTENDEL=18;	  /* 単点削除 */

    /* 連番初期化未初期値マイナス品目番号*/
    private int m_front_TenmeiIncriRenban2=0;
    /**
     * These counter values are copied into the entries made by addBlast2018_1,
     * addBlast2018_LineStart, changeBlast2018_TantensToLine and addBlast2018_TanLineDel, so
     * undoing those entries can put the document counters back.
     */
    private int m_front_LineIncriRenban2=0;
    private int m_front_PoygonIncriRenban2=0;

    /**
     * Entry kind used by addBlast2018_LineStart when no point shape is given; undo has no branch
     * for it, so it is skipped.
     */
    final static public int UDS_Through=99;/* GPS単点通過のみ */
    /**
     * A record of this kind is a barrier: isNextUndoAttackDec2018D returns false,
     * undoAttackDec2018D returns 2 without removing it, and GetUndoCountMinusUDS_OPERATIONCHANGE
     * leaves it out of the count.
     */
    final static public int UDS_OPERATIONCHANGE=100;/* 操作切替チェンジ */

    /**
     * One undoable step; its entries are reversed together in a single undoAttackDec2018D call.
     */
    static public class JEditUndo	//ひとつのUNDO
    {
        public JEditUndo()
        {
            m_uds_kindOld=0;
            m_editcode=0;
            m_contentArray=new ArrayList<JZukeiContentToUDS>();

        }
        /**
         * Record-level kind, checked by the barrier test, by GetLastGPSEditingRecord and
         * GetLastGPSTantenRecord, and by GetLastOpeToString for the kind name.
         */
        public int m_uds_kindOld=0;
        /**
         * Operation code compared with dcOpeCodeOneTec codes; SearchLineStart and the TantensTo
         * methods use it to group records belonging to one line edit.
         */
        public int m_editcode=0;
        /**
         * Used by GetUndoCountAndTime and GetOpeStartIndex; the latter gives a meaningful index
         * only if start times do not decrease along the list.
         */
        long m_starttime;


        /**
         * Entries are undone from last to first, so an entry added later is reversed before the
         * entries added before it.
         */
        ArrayList<JZukeiContentToUDS> m_contentArray;

        @Override
        public String toString() {
            try {
                // Gives start time, record kind and edit code, e.g. 1500, 16 and 7 become
                // "1500,16,7"; the empty string below is returned only when formatting throws.
                return String.format("%d,%d,%d", m_starttime, m_uds_kindOld, m_editcode);

            }
            catch (Throwable e)
            {
                AppData.SCH2(e.toString());
            }
            return "";
        }
    }


    /**
     * One shape change inside a record: its kind says how undo treats the shape it holds.
     */
    static public class JZukeiContentToUDS
    {
        public JZukeiContentToUDS()
        {
            m_uds_kind=0;
            m_zukei=null;
            // -1 means no counter snapshot; entries built by addBlast2018_Multi and
            // addBlast2018_ZukeiDel keep these values.
            m_front_TenmeiIncriRenban2=-1;
            m_front_LineIncriRenban2=-1;
            m_front_PoygonIncriRenban2=-1;


        }
        public int m_uds_kind;/* UDS_*の種別 */
        public JZukeiContent m_zukei;
        public int m_front_TenmeiIncriRenban2;
        public int m_front_LineIncriRenban2;
        public int m_front_PoygonIncriRenban2;


    }

    /**
     * Pairs an edit start time with an edit code; the code starts at -1.
     */
    static public class JEditChOne
    {
        long m_editStartTime=0L;
        int m_editCode=-1;
    }

    /**
     * Oldest record first; the last element is the one undoAttackDec2018D removes next.
     */
    ArrayList<JEditUndo> m_UndoSystem2018;
    public JEditUndosystem() {
        m_UndoSystem2018=new ArrayList<JEditUndo>();
    }

    /**
     * 連番初期値をセット
     * @param ten
     * @param lin
     * @param pol
     */
    public void SetFrontIncleRenban(int ten,int lin,int pol)
    {
            // The add methods copy these values into new entries, so this must be called before
            // adding a record if the snapshot is to match the state before that edit.
            m_front_TenmeiIncriRenban2=ten;
            m_front_LineIncriRenban2=lin;
            m_front_PoygonIncriRenban2=pol;


    }

    public void clear()
    {
            // Same as clearM but never shows a toast.
            clearM(false);
    }
        /**
         * クリア
         * @param toast
         */
        public void clearM(boolean toast)
    {
        // The count is taken before clearing so the toast appears only when records were actually
        // removed.
        int temp= GetUndoCount();
        m_UndoSystem2018.clear();
        if(toast)
        {
            if(temp>0)
            {
                try {
                    // Any exception from showing the toast is swallowed; the list is already
                    // cleared by then.
                    Toast.makeText(ActAndAruqActivity.m_stcpappPointa, "Undoデータクリア", Toast.LENGTH_SHORT).show();
                }
                catch (Throwable e)
                {

                }
            }
        }
    }

    //access_debug
    static int m_Debug=0;

    /**
     * ストリング変換
     * @return
     */
    public ArrayList<String> toStringArray()
    {
        // One string per record, oldest first; if a toString call throws, the strings gathered so
        // far are returned.
        ArrayList<String> array=new ArrayList<String>();
        try {


            for (int ci = 0; ci < m_UndoSystem2018.size(); ci++) {

                array.add(m_UndoSystem2018.get(ci).toString());
            }
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }

        return array;
    }



    /**
     *
     * @param editcode
     */
    public void DeletOperationChange(int editcode) {
        int ci=0;
        // Scans from the newest record and removes only the latest UDS_OPERATIONCHANGE record;
        // newer records after it stay in place.
        for(ci= m_UndoSystem2018.size()-1;ci!=-1;ci--)
        {
            if(m_UndoSystem2018.get(ci).m_uds_kindOld!=UDS_OPERATIONCHANGE)
            {
                continue;
            }
            else
            {
                //最後の操作切替を削除
                m_UndoSystem2018.remove(ci);
                break;

            }
        }
        // ci is -1 here only when no operation-change record was found, in which case nothing was
        // removed.
        if(ci==-1)
        {
            //取り消すものがない・・・
            return ;
        }
    }	/* DeleteOpeChange */


    /**
     * 複数
     * @param m_zkArrayIndex
     * @param m_zukei
     * @param m_starttime
     * @param m_uds_kind
     * @param editcode
     */
    public void addBlast2018_Multi(ArrayList<IOJZukeiContent.ZukeiModoriIndex> m_zkArrayIndex, ArrayList<JZukeiContent> m_zukei,  long m_starttime, int m_uds_kind, int editcode)
    {
        // Each selected shape is deep-copied, so later edits of the live shape do not change what
        // is saved; counter snapshots stay at -1. Example: indexes with m_zukeIndex 3 and 5 give
        // one record with two entries copying m_zukei[3] and m_zukei[5]. The record is appended
        // last, so a throw such as a bad index leaves the stack unchanged.
        try {
            JEditUndo keditUndo = new JEditUndo();
            keditUndo.m_contentArray = new ArrayList<JZukeiContentToUDS>();
            keditUndo.m_uds_kindOld = m_uds_kind;
            keditUndo.m_editcode = editcode;
            keditUndo.m_starttime = m_starttime;
            for(int ci=0; ci<m_zkArrayIndex.size(); ci++)
            {
                JZukeiContent cpyzkei = JZukeiContent.DeepCopyDynamicflgCpy(m_zukei.get(m_zkArrayIndex.get(ci).m_zukeIndex));
                JZukeiContentToUDS zukeicontent= new JZukeiContentToUDS();
                zukeicontent.m_zukei =cpyzkei;
                zukeicontent.m_uds_kind=m_uds_kind;
                keditUndo.m_contentArray.add(zukeicontent);
            }
            m_UndoSystem2018.add(keditUndo);
        }
        catch (Throwable e)
        {

            AppData.SCH2(e.toString());
        }
    }	/* addBlast                                         */

    /**
     * Records a single entry holding the given shape object itself, not a copy, together with the
     * current counter snapshot.
     */
    public void addBlast2018_1(JZukeiContent m_zukei,  long m_starttime, int m_uds_kind, int editcode)
    {
        try {
            JEditUndo keditUndo = new JEditUndo();
            keditUndo.m_contentArray = new ArrayList<JZukeiContentToUDS>();

            JZukeiContentToUDS zukeicontent= new JZukeiContentToUDS();
            zukeicontent.m_zukei =m_zukei;
            zukeicontent.m_uds_kind=m_uds_kind;
            zukeicontent.m_front_TenmeiIncriRenban2=m_front_TenmeiIncriRenban2;
            zukeicontent.m_front_LineIncriRenban2=m_front_LineIncriRenban2;
            zukeicontent.m_front_PoygonIncriRenban2=m_front_PoygonIncriRenban2;

            keditUndo.m_contentArray.add(zukeicontent);

            keditUndo.m_uds_kindOld=m_uds_kind;
            keditUndo.m_editcode=editcode;
            keditUndo.m_starttime=m_starttime;
            m_UndoSystem2018.add(keditUndo);

        }
        catch (Throwable e)
        {

            AppData.SCH2(e.toString());
        }
    }	/* addBlast                                         */


    public void addBlast2018_LineStart(JZukeiContent m_tantenclose,  long m_starttime,  int editcode)
    {
        try {

            // Builds a two-entry record: a placeholder with no shape, then the start point;
            // GetLastGPSEditingRecord recognises this shape of record by its kind and size 2.
            JEditUndo keditUndo = new JEditUndo();
            keditUndo.m_contentArray = new ArrayList<JZukeiContentToUDS>();
            {
                JZukeiContentToUDS zukeicontent= new JZukeiContentToUDS();
                zukeicontent.m_zukei=null ;
                zukeicontent.m_uds_kind=UDS_TANTENMAKE0;
                keditUndo.m_contentArray.add(zukeicontent);
            }
            {
                JZukeiContentToUDS zukeicontent= new JZukeiContentToUDS();
                zukeicontent.m_zukei=m_tantenclose ;
                // A null point gives UDS_Through, which undo ignores, so undoing this record then
                // changes neither shapes nor counters.
                if(m_tantenclose ==null)
                {
                    //GPS単体の場合は通過のみ
                    zukeicontent.m_uds_kind=UDS_Through;
                }
                else
                {
                    zukeicontent.m_uds_kind=UDS_TANTENMAKE;
                }
                zukeicontent.m_front_TenmeiIncriRenban2=m_front_TenmeiIncriRenban2;
                zukeicontent.m_front_LineIncriRenban2=m_front_LineIncriRenban2;
                zukeicontent.m_front_PoygonIncriRenban2=m_front_PoygonIncriRenban2;

                keditUndo.m_contentArray.add(zukeicontent);
            }
            keditUndo.m_uds_kindOld=UDS_TANTENMAKE0;
            keditUndo.m_editcode=editcode;
            keditUndo.m_starttime=m_starttime;
            m_UndoSystem2018.add(keditUndo);
            // Counts line-start records created; not read elsewhere in this class.
            m_Debug++;
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }
    }	/* addBlast                                         */

    /**
     * editcodeによる対象インデックスの中に単点作成があるか？
     * @param editcode
     * @return 単点作成インデックス　なければ－１
     */
    public int SearchLineStart(int editcode)
    {
        // Returns the newest record with the given edit code whose first entry is the line-start
        // placeholder. Example: records [A(code 7, start), B(code 7, point), C(code 3)] and code 7
        // give 0. A matching record with no entries would make get(0) throw.
        for(int ci= m_UndoSystem2018.size()-1;ci!=-1;ci--) {
            if(m_UndoSystem2018.get(ci).m_editcode == editcode) {
                if(m_UndoSystem2018.get(ci).m_contentArray.get(0).m_uds_kind==UDS_TANTENMAKE0)
                {

                    return ci;
                }

            }
        }
        return -1;
    }

    /**
     * タンテン→ライン編集だが、Z平面用で3次元平面には使えないUNDO、録画（無線送信）がある以上ここからの復帰は不可能
     */
    public void changeBlast2018_TantensToDelete(int editcode) {
        try {


            int startindex = SearchLineStart(editcode);

            if (startindex == -1) {
                //あるはずがない
            } else {

                //以降の録画や無線の削除しかないかを確認

                int nindex= m_UndoSystem2018.size()-1;
                // Walking backwards keeps the indexes of records not yet visited valid after each
                // remove.
                for(int ci= nindex;ci>=startindex;ci--)
                {
                    if(m_UndoSystem2018.get(ci).m_editcode==editcode)
                    {
                        for(int cj=m_UndoSystem2018.get(ci).m_contentArray.size()-1;cj!=-1;cj--)
                        {
                            if(m_UndoSystem2018.get(ci).m_contentArray.get(cj).m_uds_kind==UDS_TANTENMAKE0)
                            {

                            }
                            else    if(m_UndoSystem2018.get(ci).m_contentArray.get(cj).m_uds_kind==UDS_TANTENMAKE)
                            {

                            }
                            else
                            {

                                //単点作成……UNDOできない、出来ているものは送信済みの録画だから・・・
                                int eflags2=	m_UndoSystem2018.get(ci).m_contentArray.get(cj).m_uds_kind;
                            }

                        }
                        //内容は消していく
                        m_UndoSystem2018.remove(ci);

                    }


                }

            }
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }

    }

    public void changeBlast2018_TantensToLine(IOJZukeiContent app_zukeiContent, JZukeiContent m_zukei,  long m_starttime, int editcode) {
        try {

            // The new record's first entry is the line itself; point-deletion entries follow it,
            // so undo restores the points before removing the line.
            JEditUndo keditUndo = new JEditUndo();
            keditUndo.m_uds_kindOld = UDS_LINEMAKE;
            keditUndo.m_editcode = editcode;
            keditUndo.m_starttime = m_starttime;

            {
                JZukeiContentToUDS zukeicontent = new JZukeiContentToUDS();
                zukeicontent.m_zukei = m_zukei;
                zukeicontent.m_uds_kind = UDS_LINEMAKE;
                zukeicontent.m_front_TenmeiIncriRenban2=m_front_TenmeiIncriRenban2;
                zukeicontent.m_front_LineIncriRenban2=m_front_LineIncriRenban2;
                zukeicontent.m_front_PoygonIncriRenban2=m_front_PoygonIncriRenban2;

                keditUndo.m_contentArray.add(zukeicontent);
            }

            int startindex = SearchLineStart(editcode);

            if (startindex == -1) {
                //あるはずがない
            } else {
                int nindex = m_UndoSystem2018.size() - 1;
                // The earlier point records are left on the stack; only the new record is appended
                // at the end.
                for (int ci = nindex; ci >= startindex; ci--) {
                    if (m_UndoSystem2018.get(ci).m_editcode == editcode) {

                        for (int cj = m_UndoSystem2018.get(ci).m_contentArray.size() - 1; cj != -1; cj--) {
                            // Each point created in this edit gets a UDS_TANTENDEL entry referring
                            // to the same shape, and the point is taken out of the live list. Undo
                            // runs these entries last to first, i.e. oldest point first, appending
                            // any missing point, which restores the points in creation order.
                            if (m_UndoSystem2018.get(ci).m_contentArray.get(cj).m_uds_kind == UDS_TANTENMAKE) {

                                //単点作成だがそれをUNDO可能なようにする。ここからはUNDOできる
                                JZukeiContentToUDS kke = new JZukeiContentToUDS();
                                kke.m_zukei = m_UndoSystem2018.get(ci).m_contentArray.get(cj).m_zukei;
                                kke.m_uds_kind = UDS_TANTENDEL;
                                keditUndo.m_contentArray.add(kke);

                                //同じIDを削除　部内で同じIDがある想定
                                int kk=app_zukeiContent.GetZukeiIndexFromBspIDBack(kke.m_zukei.m_id);
                                // -1 means no shape with that id is in the list; the deletion
                                // entry is still recorded.
                                if(kk!=-1)
                                {
                                    app_zukeiContent.m_ZData.remove(kk);
                                }



                            } else {

//単点削除ではＯＫ
                                int eflags2 = m_UndoSystem2018.get(ci).m_contentArray.get(cj).m_uds_kind;
                            }

                        }
                    }
                }
            }

            m_UndoSystem2018.add(keditUndo);
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }

    }

    public void addBlast2018_ZukeiDel(ArrayList<JZukeiContent> m_zukei,  long m_starttime, int editcode) {
        try {
            JEditUndo keditUndo = new JEditUndo();

            // Each deleted shape is deep-copied; undo appends the copies to the end of m_ZData, so
            // their former positions are not kept.
            keditUndo.m_uds_kindOld = UDS_LINEDEL;
            keditUndo.m_editcode = editcode;
            keditUndo.m_starttime = m_starttime;

            for(int ci=0;ci<m_zukei.size();ci++)
            {
                JZukeiContentToUDS zukeicontent = new JZukeiContentToUDS();
                zukeicontent.m_zukei =JZukeiContent.DeepCopyDynamicflgCpy(m_zukei.get(ci)) ;

                zukeicontent.m_uds_kind = UDS_LINEDEL;
                keditUndo.m_contentArray.add(zukeicontent);
            }

            m_UndoSystem2018.add(keditUndo);
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }

    }

    public void addBlast2018_TanLineDel(IOJZukeiContent app_zukeiContent, ArrayList<JZukeiContent> m_zukei_ADD, ArrayList<JZukeiContent> m_zukei_DEL,  long m_starttime, int editcode) {
        try {
            JEditUndo keditUndo = new JEditUndo();

            // Added shapes become UDS_LINEMAKE entries and removed shapes UDS_LINEDEL entries,
            // both holding the objects themselves. Undo runs the deletions first, appending them
            // back, then removes the added shapes and restores the counter snapshot, which is the
            // same for every entry.
            keditUndo.m_uds_kindOld = UDS_LINEMAKE;
            keditUndo.m_editcode = editcode;
            keditUndo.m_starttime = m_starttime;

            for(int ci=0;ci<m_zukei_ADD.size();ci++)
            {
                JZukeiContentToUDS zukeicontent = new JZukeiContentToUDS();
                zukeicontent.m_zukei =m_zukei_ADD.get(ci) ;
                zukeicontent.m_uds_kind = UDS_LINEMAKE;
                zukeicontent.m_front_TenmeiIncriRenban2=m_front_TenmeiIncriRenban2;
                zukeicontent.m_front_LineIncriRenban2=m_front_LineIncriRenban2;
                zukeicontent.m_front_PoygonIncriRenban2=m_front_PoygonIncriRenban2;
                keditUndo.m_contentArray.add(zukeicontent);
            }
            for(int ci=0;ci<m_zukei_DEL.size();ci++)
            {
                JZukeiContentToUDS zukeicontent = new JZukeiContentToUDS();
                zukeicontent.m_zukei =m_zukei_DEL.get(ci) ;
                zukeicontent.m_uds_kind = UDS_LINEDEL;
                zukeicontent.m_front_TenmeiIncriRenban2=m_front_TenmeiIncriRenban2;
                zukeicontent.m_front_LineIncriRenban2=m_front_LineIncriRenban2;
                zukeicontent.m_front_PoygonIncriRenban2=m_front_PoygonIncriRenban2;

                keditUndo.m_contentArray.add(zukeicontent);

            }
            m_UndoSystem2018.add(keditUndo);
        }
        catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }

    }

    /**
     * UNDO可能成分
     * @return
     */
    public int GetUndoCountMinusUDS_OPERATIONCHANGE()
    {
        // Example: 5 records of which 2 are operation changes give 3.
        int imm= m_UndoSystem2018.size();
        for(int ci= m_UndoSystem2018.size()-1;ci!=-1;ci--)
        {
            if(m_UndoSystem2018.get(ci).m_uds_kindOld==UDS_OPERATIONCHANGE)
            {
                imm--;
            }
        }
        return imm;
    }


    public int GetUndoCount()
    {
        return m_UndoSystem2018.size();
    }
    /**
     * Counts records whose start time is at or after otomen, wherever they sit in the list; e.g.
     * times [10,20,30] with otomen 20 give 2.
     */
    public int GetUndoCountAndTime(long otomen)
    {
        int ret=0;
        int imm= m_UndoSystem2018.size();
        for(int ci= 0;ci<imm;ci++)
        {
            if(otomen<= m_UndoSystem2018.get(ci).m_starttime)
            {
                ret++;
            }
        }
        return ret;
    }
    /**
     * Finds the newest record started before otomen and returns the index after it. With times
     * [10,20,30]: otomen 25 gives 2, otomen 35 gives -1 (nothing at or after), otomen 5 gives 0,
     * and an empty list gives -1.
     */
    public int GetOpeStartIndex(long otomen)
    {
        int imm= m_UndoSystem2018.size();
        if(imm==0) return -1;

        for(int ci= imm-1;ci!=-1;ci--)
        {
            if(otomen>m_UndoSystem2018.get(ci).m_starttime)
            {
                if(ci+1>=imm) return -1;
                return ci+1;
            }
        }
        return 0;
    }

    /**
     * Builds "label#kind" from the newest record's operation label and record kind name; returns
     * "" when the list is empty or the code has no label.
     */
    public String GetLastOpeToString()
    {
        int imm= m_UndoSystem2018.size();
        if(imm>0)
        {
            dcOpeCodeOneTec.OPECODE opecode=  dcOpeCodeOneTec.GetCode( m_UndoSystem2018.get(imm-1).m_editcode);
            if(opecode!=null)
            {
                String binzoku=	GetUDSString(  m_UndoSystem2018.get(imm-1).m_uds_kindOld);
                String sk=opecode.toStringCap();
                // For this label only the label is returned; for the line-creation label an empty
                // kind name is replaced by a fixed suffix.
                if(sk.compareTo("1ライン削除")==0)
                {
                    return sk;
                }
                else
                if(sk.compareTo("ライン作成")==0)
                {
                    if(binzoku.compareTo("")==0) {
                        return sk + "#" + "頂点スナップ";
                    }
                }
                return sk+"#"+ binzoku  ;
            }

        }
        return "";
    }

    /**
     * Kinds without a case, such as UDS_LINEMOVE, UDS_LINEDEL and UDS_Through, give the empty
     * string.
     */
    public String GetUDSString(int uds)
    {
        String udsname="";
        switch (uds)
        {
            case UDS_LINEMAKE:
                udsname ="ライン作成";
                break;

            case UDS_TANTENMAKE:
                udsname ="単点作成";
                break;
            case UDS_TANTENDEL:
                udsname ="単点削除";
                break;
            case UDS_TANTENMOVE:
                udsname ="単点移動";
                break;
            case UDS_TANTENMAKE0:
                udsname ="単点始点作成";
                break;
            case UDS_OPERATIONCHANGE:
                udsname = "GUIチェンジ";
                break;

        }
        return udsname;
    }

    /**
     * Looks only at the newest record: returns it if its code is H3GPSLINE_SUB and its first entry
     * is a line creation, otherwise null.
     */
    public JEditUndo GetLastGPSLINERecord()
    {
        int imm= m_UndoSystem2018.size();
        if(imm>0)
        {
            if(m_UndoSystem2018.get(imm-1).m_editcode==dcOpeCodeOneTec.OPECODE.H3GPSLINE_SUB.getInt())
            {
                if(m_UndoSystem2018.get(imm-1).m_contentArray.get(0).m_uds_kind==JEditUndosystem.UDS_LINEMAKE) {

                    return m_UndoSystem2018.get(imm - 1);
                }
            }

        }
        return null;
    }
    public JEditUndo GetLastGPSEditingRecord()
    {
        int imm= m_UndoSystem2018.size();
        if(imm>0)
        {
            if(m_UndoSystem2018.get(imm-1).m_editcode==dcOpeCodeOneTec.OPECODE.H3GPSLINE_SUB.getInt()) {
                // Matches a record from addBlast2018_LineStart (start kind, two entries) or a
                // single-entry point record, both only under code H3GPSLINE_SUB.
                if(m_UndoSystem2018.get(imm - 1).m_uds_kindOld == UDS_TANTENMAKE0//>単点始点作成
                   &&m_UndoSystem2018.get(imm-1).m_contentArray.size()==2
                        ) {
                    return m_UndoSystem2018.get(imm - 1);
                }
                if (m_UndoSystem2018.get(imm - 1).m_uds_kindOld == UDS_TANTENMAKE//単点作成
                        && m_UndoSystem2018.get(imm - 1).m_contentArray.size() == 1
                        )
                {
                    return m_UndoSystem2018.get(imm - 1);
                }
            }
        }
        return null;
    }


    public JEditUndo GetLastGPSTantenRecord()
    {
        int imm= m_UndoSystem2018.size();
        if(imm>0)
        {
            // Same single-point test as above, but for code NH3_GPSGETTANTEN.
            if(m_UndoSystem2018.get(imm-1).m_editcode==dcOpeCodeOneTec.OPECODE.NH3_GPSGETTANTEN.getInt())
            {
                if(m_UndoSystem2018.get(imm-1).m_uds_kindOld==UDS_TANTENMAKE//単点作成
                   &&  m_UndoSystem2018.get(imm-1).m_contentArray.size()==1)
                {

                    return m_UndoSystem2018.get(imm-1);
                }
            }

        }
        return null;
    }


    /**
     * Mirrors the checks at the start of undoAttackDec2018D, so true means the next undo call will
     * pop a record.
     */
    public boolean isNextUndoAttackDec2018D()
    {
        if(GetUndoCount()==0){
            return false;
        }
        int imm= m_UndoSystem2018.size();
        int ci;
        ci=imm-1;
        JEditUndo kedit= m_UndoSystem2018.get(ci);
        if( kedit.m_uds_kindOld==UDS_OPERATIONCHANGE)
        {
            return false;
        }
        return true;
    }
    /**
     * Returns 0 when there is nothing to undo, 2 when the newest record is an operation change
     * (left in place) or when a popped record holds an operation-change entry, 1 otherwise, and -1
     * after a logged exception. The record is popped before its entries are applied, so a throw
     * partway leaves it removed with only some entries reversed.
     */
    public int undoAttackDec2018D(IOJZukeiContent app_zukeiContent, StringBuilder retStr) {

        try {

            int ret = 1;


            //undo対象が無いときの対応
            if (retStr != null) {
                // Cleared first so the caller sees only this call's messages, even when 0 is
                // returned.
                retStr.setLength(0);
            }
            if (GetUndoCount() == 0) return 0;


            int imm = m_UndoSystem2018.size();
            int ci = imm - 1;
            JEditUndo kedit = m_UndoSystem2018.get(ci);
            if (kedit.m_uds_kindOld == UDS_OPERATIONCHANGE) {
                //ＧＵＩチェンジは取り消すものがない


                return 2;
            }
            //pop
            m_UndoSystem2018.remove(ci);


            JEditUndo uu = kedit;
            {
                //後ろから順に取り消す
                for (int cj = uu.m_contentArray.size() - 1; cj != -1; cj--) {
                    JZukeiContentToUDS kuds = uu.m_contentArray.get(cj);

                    // Restores the counters first, then removes only the newest shape with the
                    // same id; if none is found, the counters stay restored and a message is
                    // reported.
                    if (kuds.m_uds_kind == UDS_LINEMAKE) {

                        //ライン作成の取り消し
                        {

                            //連番を戻す
                            AppData2.m_MainDocument.m_TenmeiIncriRenban = kuds.m_front_TenmeiIncriRenban2;
                            AppData2.m_MainDocument.m_LineIncriRenban = kuds.m_front_LineIncriRenban2;
                            AppData2.m_MainDocument.m_PoygonIncriRenban = kuds.m_front_PoygonIncriRenban2;

                            //ストレージ内の最後から検索

                            int foune2 = app_zukeiContent.m_ZData.size() - 1;
                            for (; foune2 != -1; foune2--) {
                                if (   kuds.m_zukei.m_id.compareTo(app_zukeiContent.m_ZData.get(foune2).m_id) == 0) {
                                    app_zukeiContent.m_ZData.remove(foune2);
                                    break;
                                }
                            }
                            if (foune2 == -1) {

                                if (retStr != null) {
                                    retStr.append("UNDO:削除対象のライン作成は見つかりません");
                                    retStr.append("\n");
                                }

                                AppData.SCH2("UNDO:削除対象のライン作成は見つかりません");
                            }
                        }
                    }

                    //単点作成の取り消し
                    if (kuds.m_uds_kind == UDS_TANTENMAKE) {
                        // Removes the newest shape with the same id only if it has exactly one
                        // vertex; the counters are restored only when such a shape is removed.
                        // Entries of the start placeholder or pass-through kind match none of the
                        // following branches.
                        int f1 = app_zukeiContent.m_ZData.size() - 1;
                        for (; f1 != -1; f1--) {
                            //他デバイスとの関連動作だと、アプデクスが２頂点以上ありうるから、つねに１にした・・・。
                            if (   kuds.m_zukei.m_id.compareTo(app_zukeiContent.m_ZData.get(f1).m_id) == 0
                                    &&  app_zukeiContent.m_ZData.get(f1).m_apexfarray.size() == 1) {
                                app_zukeiContent.m_ZData.remove(f1);

                                AppData2.m_MainDocument.m_TenmeiIncriRenban = kuds.m_front_TenmeiIncriRenban2;
                                AppData2.m_MainDocument.m_LineIncriRenban = kuds.m_front_LineIncriRenban2;
                                AppData2.m_MainDocument.m_PoygonIncriRenban = kuds.m_front_PoygonIncriRenban2;
                                break;
                            }
                        }
                        if (f1 == -1) {

                            if (retStr != null) {
                                retStr.append("UNDO:削除対象の単独単点は見つかりません");
                                retStr.append("\n");
                            }

                            AppData.SCH2("UNDO:削除対象の単独単点は見つかりません");
                        }
                    } else if (kuds.m_uds_kind == UDS_TANTENMOVE) {
                        //要確認
                        int d = 0;
                        int s = app_zukeiContent.m_ZData.size() - 1;
                        // Every shape with the same id is replaced by the saved object, so several
                        // slots can end up holding one object; if none match, the shape is
                        // appended.
                        for (; s != -1; s--) {
                            if (   kuds.m_zukei.m_id.compareTo(app_zukeiContent.m_ZData.get(s).m_id) == 0) {
                                app_zukeiContent.m_ZData.set(s, kuds.m_zukei);
                                d = 1;
                            }
                        }
                        if (d == 0) {
                            //見つからなければ末尾に追加
                            app_zukeiContent.m_ZData.add(kuds.m_zukei);

                        }
                    } else if (kuds.m_uds_kind == UDS_TANTENDEL) {
                        //要確認
                        int d = 0;
                        int s = app_zukeiContent.m_ZData.size() - 1;
                        // Same put-back as for a move: replace all shapes with that id, or append
                        // when none exist.
                        for (; s != -1; s--) {
                            if (kuds.m_zukei.m_id.compareTo(app_zukeiContent.m_ZData.get(s).m_id) == 0) {
                                app_zukeiContent.m_ZData.set(s, kuds.m_zukei);
                                d = 1;
                            }
                        }
                        if (d == 0) {
                            //見つからなければ末尾に追加
                            app_zukeiContent.m_ZData.add(kuds.m_zukei);

                        }
                    } else if (kuds.m_uds_kind == UDS_LINEDEL) {
                        //削除されたものを戻す
                        app_zukeiContent.m_ZData.add(kuds.m_zukei);

                    } else if (kuds.m_uds_kind == UDS_OPERATIONCHANGE) {
                        // The remaining entries are still undone; only the return value changes.
                        ret = 2;
                    }

                }

            }

            ArrayList<String> kkll = new ArrayList<String>();

            return ret;
        } catch (Throwable e) {

            AppData.SCH2(e.toString());
        }
        return -1;
    }




}
