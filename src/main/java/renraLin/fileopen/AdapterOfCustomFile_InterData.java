/*
 * Holds the per-row state of the file list: the display strings in m_testers, a check flag with
 * the time it was set, whether the file head was already read, the marks found there, and the
 * folder path. Every constructor starts with nothing checked, nothing loaded, no marks and a zero
 * timestamp. The static helpers set or clear the check flag across a whole list and collect the
 * checked items with their positions.
 */
package renraLin.fileopen;

import selleNo.be.hm.base2.SYSTEMTIME;

import java.io.Serializable;
import java.util.ArrayList;

public class AdapterOfCustomFile_InterData implements Serializable {

    /**
     * Display strings, one per text view in the adapter row; entry 0 is the file name joined with
     * m_path to read the head.
     */
    public ArrayList<String> m_testers;
    public boolean m_Checked;
    public boolean m_Loadinged;                   // 各種読み込み値が反映済みか？
    public boolean m_markOfGPS;                  // GPSファイルマークの取得
    public boolean m_markOfCPS;                  // CPSファイルマークの取得

    public boolean m_markOfOtherData;                  // その他データが含まれている場合

    public long m_CheckTimeStump;       // チェック状態が変化されたときのタイムスタンプ
    public int  m_Height;

    /**
     * An empty value makes the adapter skip both the head read and the icon update.
     */
    String m_path;

    public AdapterOfCustomFile_InterData(){
        m_testers = new ArrayList<>();
        m_Checked = false;
        m_Loadinged = false;
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;

        m_CheckTimeStump = 0;
        m_Height = 0;
        m_path = "";
    }

    public AdapterOfCustomFile_InterData(String data) {
        m_testers = new ArrayList<>();
        m_Checked = false;
        m_Loadinged = false;
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;

        m_CheckTimeStump = 0;
        m_Height = 0;

        m_path = "";
        m_testers.add(data);
        m_Checked = false;
    }
    public AdapterOfCustomFile_InterData(ArrayList<String> datas) {
        m_testers = new ArrayList<>();
        m_Checked = false;
        m_Loadinged = false;
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;

        m_CheckTimeStump = 0;
        m_Height = 0;
        m_path = "";

        m_testers.addAll(datas);
        m_Checked = false;
    }

    public AdapterOfCustomFile_InterData(int constunnu,String data0,String data1,String data2)
    {
        m_testers = new ArrayList<>();
        m_Checked = false;
        m_Loadinged = false;
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;

        m_CheckTimeStump = 0;
        m_Height = 0;

        m_path = "";

        // Fills four slots, with an empty string at index 2, which the adapter hides, and data2
        // placed at index 3.
        m_testers.add(data0);
        m_testers.add(data1);
        m_testers.add( "" );
        m_testers.add(data2);
        m_Checked = false;
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;

    }

    public AdapterOfCustomFile_InterData(int constunnu,String data0,String data1,String data2,String data3)
    {
        m_testers = new ArrayList<>();
        m_Checked = false;
        m_Loadinged = false;
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;

        m_CheckTimeStump = 0;
        m_Height = 0;

        m_path = "";

        // The order is data0, data1, data3, data2, so data3 lands in the index 2 slot that the
        // adapter hides when it is empty.
        m_testers.add(data0);
        m_testers.add(data1);
        m_testers.add(data3);
        m_testers.add(data2);
        m_markOfGPS = false;
        m_markOfCPS = false;
        m_markOfOtherData = false;

    }

    public AdapterOfCustomFile_InterData(int constunnu,String data0,String data1,String data2,String data3,String path)
    {
            m_testers = new ArrayList<>();
            m_Checked = false;
            m_Loadinged = false;
            m_markOfGPS = false;
            m_markOfCPS = false;
            m_markOfOtherData = false;

            m_CheckTimeStump = 0;
        m_Height = 0;

            m_path="";

            m_testers.add(data0);
            m_testers.add(data1);
            m_testers.add(data3);
            m_testers.add(data2);
            m_markOfGPS = false;
            m_markOfCPS = false;
            m_markOfOtherData = false;
            // Uses the same slot order as the five-string form; a non-empty path turns on the head
            // read in the adapter.
            m_path = path;
    }



    /**
     * With checked true, every item gets the one timestamp taken before the loop, so all share the
     * same value. With false, every flag is cleared and the timestamp reset to 0. An empty list
     * does nothing.
     */
    public static void SelectOfAllClear(ArrayList<AdapterOfCustomFile_InterData> localDataSet , boolean checked )
    {
        int dcnt = localDataSet.size();
        long nowc = SYSTEMTIME.GetLocalTimeF();

        for( int loop = 0 ;loop < dcnt ;loop++ ){
            localDataSet.get( loop ).m_Checked = checked;
            if( checked == true ){
                localDataSet.get( loop ).m_CheckTimeStump = nowc;
            }else{
                // 消すときは0とする
                localDataSet.get( loop ).m_CheckTimeStump = 0;
            }
        }

    }

    /** 選択されているアイテムとその位置の一覧を返す */
    public static ArrayList<AdapterOfCustomFile_InterData_Index> GetMulchiModeOfDatas( ArrayList<AdapterOfCustomFile_InterData> localDataSet ) {

        // Returns a new list in list order, empty when nothing is checked. m_index is the item's
        // position at call time, and m_recData is the same object, so changes made through it
        // reach the list.
        ArrayList<AdapterOfCustomFile_InterData_Index> mulchikkkaddd = new ArrayList<>();

        int dcnt = localDataSet.size();
        for( int loop = 0 ;loop < dcnt ;loop++ ) {
            if( localDataSet.get(loop).m_Checked == true ) {
                AdapterOfCustomFile_InterData_Index narataso = new AdapterOfCustomFile_InterData_Index();
                narataso.m_index = loop;
                narataso.m_recData = localDataSet.get(loop);
                mulchikkkaddd.add( narataso );
            }
        }

        return mulchikkkaddd;
    }





    /**
     * Pairs a checked item with its position in the list; GetMulchiModeOfDatas is what fills it.
     */
    public static class AdapterOfCustomFile_InterData_Index {
        public int m_index;
        public AdapterOfCustomFile_InterData m_recData;
    }
}
