/*
 * Models one list row: a list of strings for the row's controls, plus check, loading and mark
 * flags, a check timestamp, a row height and a path. The static helpers work on a whole row list.
 * SelectOfAllClear sets every row's check state and timestamp and records the indexes that
 * changed. GetMulchiModeOfDatas gathers the checked rows together with their indexes.
 */
package renraLin.baser;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.Serializable;
import java.util.ArrayList;

public class VBaseInterData implements Serializable {
    public ArrayList<String> m_testers = new  ArrayList<String>();
    public boolean m_Checked =false;
    public boolean m_Loadinged = false;
    public boolean m_markOfGPS = false;
    public boolean m_markOfCPS = false;
    public boolean m_markOfOtherData = false;
    /**
     * チェックを行った、時間を設定する
     */
    public long m_CheckTimeStump = 0;

    /**
     * Strings are stored as a0, b0, slot 2, then c0, so c0 is always at index 3; this constructor
     * fills slot 2 with "" while the longer ones put d0 there.
     */
    public VBaseInterData(int Style, String a0, String b0, String c0) {
        m_testers.add(a0);
        m_testers.add(b0);
        m_testers.add("");
        m_testers.add(c0);
        m_Checked = false;
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;
    }
    public VBaseInterData(int Style, String a0, String b0, String c0, String d0) {
        m_testers.add(a0);
        m_testers.add(b0);
        m_testers.add(d0);
        m_testers.add(c0);
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;
    }
    /**
     * VBaseAdapter copies a nonzero value onto the row's check view; while it is 0, binding keeps
     * polling.
     */
    public int m_Height = 0;
    public VBaseInterData(int Style, String a0, String b0, String c0, String d0, String m_path) {
        m_testers.add(a0);
        m_testers.add(b0);
        m_testers.add(d0);
        m_testers.add(c0);
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;
        this.m_path = m_path;
    }

    String m_path="";
    /**
     * Leaves m_testers empty, so any index-based read of the strings would fail.
     */
    public VBaseInterData() {
        m_Checked = false;
    }
    public VBaseInterData(String a0) {
        m_testers.add(a0);
        m_Checked = false;
    }
    public VBaseInterData(ArrayList<String> k2) {
        m_testers.addAll(k2);
        m_Checked = false;
    }

    public static class AdapterOfCustomFile_InterData_Index {
        // 元インデックス

        public int m_index ;

        // 元データ
        public VBaseInterData m_recData;

    }
    /**
     * An index is recorded only when the check state actually changes and the list is non-null:
     * for rows [true, false, true] with b = true, only index 1 is added. The time is read once, so
     * every row shares one stamp; unchecking resets it to 0.
     */
    public static void SelectOfAllClear(ArrayList<VBaseInterData> SetData, boolean b, VAdapterHaveData.LinkingSlaveAdapterOgNotifyRungage pNotifyChangeDatas) {
        int f1srt = SetData.size();
        long nu = SYSTEMTIME.GetLocalTimeF();
        for (int f1f = 0; f1f < f1srt; f1f++) {
            boolean ba = SetData.get(f1f).m_Checked;
            if ((ba != b) && (pNotifyChangeDatas != null)) {
                pNotifyChangeDatas.m_NotifyList.add(f1f);
            }
            ba = b;
            SetData.get(f1f).m_Checked = ba;

            // チェックを行った、時間を設定する
            if (ba) {
                SetData.get(f1f).m_CheckTimeStump = nu;
            } else {
                SetData.get(f1f).m_CheckTimeStump = 0;
            }
        }
    }
    /**
     * チェックされたデータと、その元インデックスを取得する
     *
     * don't check for mark,timestanp
     *  @return チェックされたデータとインデックスのリスト
     */
    public static  ArrayList<AdapterOfCustomFile_InterData_Index> GetMulchiModeOfDatas( ArrayList<VBaseInterData> SetData) {
        // Checked rows are collected in list order, with m_index set to each row's position in
        // SetData; the result is empty when no row is checked.
        ArrayList<AdapterOfCustomFile_InterData_Index> LayersOfContentsValueClkChkTimeSt  =
                new ArrayList<>();


        int f1srt = SetData.size();
        for (int f1f = 0; f1f < f1srt; f1f++) {
            boolean ba = SetData.get(f1f).m_Checked;
            if (ba) {
                AdapterOfCustomFile_InterData_Index ll = new AdapterOfCustomFile_InterData_Index();
                ll.m_index = f1f;
                ll.m_recData = SetData.get(f1f);// ディープコピーはしない
                LayersOfContentsValueClkChkTimeSt.add(ll);
            }
        }



        return LayersOfContentsValueClkChkTimeSt;
    }

}
