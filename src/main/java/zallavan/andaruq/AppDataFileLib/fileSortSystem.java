/*
 * Sorts a list of JFileStruct3 records by a column and direction read from the application
 * configuration. SortEngine reads both settings and configures a GridHeaderSortHojo, whose
 * GridArraySort copies the list to an array and sorts it with the inner DataComparator. Column 0
 * compares names with a Japanese Collator, 1 compares sizes and 2 compares modification times. Any
 * other column leaves the order unchanged. Errors lead to an empty list rather than an exception.
 */
package zallavan.andaruq.AppDataFileLib;

import zallavan.andaruq.AppData;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * ファイルリストのソートシステム
 *
 * リストを受け取り、設定ファイルに書かれた設定でソートします。
 */
public class fileSortSystem {

    /**
     * 設定ファイルのソート順とソート列に従ってソートします
     * @param in_Array   ソート対象
     * @return オーダ済み配列（エラー時は空）
     */
    static public ArrayList<JFileSearch2.JFileStruct3> SortEngine(ArrayList<JFileSearch2.JFileStruct3> in_Array) {

        ArrayList<JFileSearch2.JFileStruct3> dummyString = new ArrayList<JFileSearch2.JFileStruct3>();

        try{

            String r10 = "";
            // Two configuration properties hold the sort direction and the sort column as strings.
            r10 = AppData.m_Configsys.GetPropString("\u30d5\u30a1\u30a4\u30eb\u3092\u958b\u304f\u30bd\u30fc\u30c8\u30e2\u30fc\u30c9_\u9806");
            String r11 = AppData.m_Configsys.GetPropString("\u30d5\u30a1\u30a4\u30eb\u3092\u958b\u304f\u30bd\u30fc\u30c8\u30e2\u30fc\u30c9_\u5217");
            // Only the exact string "1" selects descending order; anything else, including an
            // empty value, sorts ascending.
            boolean mode = (r10.compareTo("1") == 0)?true:false;
            int colum = 0;
            try{
                // The column number is parsed from the second property. For example "2" selects
                // date order, and a missing or non-numeric value keeps 0, the name order.
                colum = Integer.parseInt(r11);
            }catch(Throwable ee){
                //数値でなければ0列目（ファイル名）のまま
            }

            GridHeaderSortHojo sortengine = new GridHeaderSortHojo();
            sortengine.SetSortJun(mode);

            in_Array = sortengine.GridArraySort(colum, in_Array);

            return in_Array;
        }catch(Throwable e){
            AppData.SCH2(e.toString());
        }

        // Reached only when reading the configuration or sorting threw; the failure is logged and
        // an empty list is returned, not the input.
        return dummyString;
    }


    /* ***************************************************************************************** */

    /**
     * ファイル名のソート処理です。
     *
     * タイトルヘッダーで、ソート順設定やリクエストが来たとき、それに従ってソートを行う。
     */
    public static class GridHeaderSortHojo {
        private boolean m_SortJun = false;     //ソート順
        /**
         * Collator orders names by Japanese locale rules instead of raw char codes.
         */
        Collator m_collator = Collator.getInstance(Locale.JAPANESE);   //日本語のコレータ

        /**
         * ソート順指定
         * true なら降順、false なら昇順
         */
        public void SetSortJun(boolean jun) {
            m_SortJun = jun;
        }

        //  ファイルリストを確定し、ソートまで行う。
        public ArrayList<JFileSearch2.JFileStruct3> GridArraySort(int m_Retu,ArrayList<JFileSearch2.JFileStruct3> filelista) {
            ArrayList<JFileSearch2.JFileStruct3> sp = new ArrayList<JFileSearch2.JFileStruct3>();  //仮戻り

            try {
                JFileSearch2.JFileStruct3[] mdix = filelista.toArray(new JFileSearch2.JFileStruct3[0]);

                Comparator compare01 = new DataComparator();
                ((DataComparator)compare01).SetPrepare(m_SortJun, m_Retu);

                // Arrays.sort on objects is stable, so records the comparator treats as equal keep
                // their original relative order, for example under an unknown column.
                Arrays.sort(mdix, compare01);

                // A fresh ArrayList is returned; the caller's list is not reordered.
                return new ArrayList<JFileSearch2.JFileStruct3>(Arrays.asList(mdix));

            }catch(Throwable e){
                e.toString();
            }
            // Reached only on an exception, whose text is discarded here, so the caller gets an
            // empty list.
            return sp;
        }


        class DataComparator implements Comparator<JFileSearch2.JFileStruct3> {

            boolean m_sortJun = false;   //ソートの順番
            int m_fieldnum = 0;

            /**
             * ソートのための変数のセットを行います。
             */
            public void SetPrepare(boolean  m_SortJun,int fieldnum) {
                m_sortJun = m_SortJun;
                m_fieldnum = fieldnum;
            }

            /**
             * The direction branches read m_SortJun from the enclosing GridHeaderSortHojo, set
             * through SetSortJun. The m_sortJun value passed to SetPrepare is not consulted here.
             */
            public int compare(JFileSearch2.JFileStruct3 o1, JFileSearch2.JFileStruct3 o2) {

                try {
                    if(m_fieldnum == 0) {
                        //ファイル名ソート
                        if(m_SortJun == false) {
                            return m_collator.compare(o1.m_filename, o2.m_filename);
                        }else{
                            return m_collator.compare(o2.m_filename, o1.m_filename);
                        }
                    }else if(m_fieldnum == 1 || m_fieldnum == 2) {

                        //サイズソートと日付ソート。共通型で比較
                        double pow1 = 0;
                        // Both long fields are widened to double so one comparison path serves
                        // size and date; values stay exact below 2^53.
                        double pow2 = 0;
                        if(m_fieldnum == 1) {
                            pow1 = o1.m_filesize;
                            pow2 = o2.m_filesize;
                        }else {
                            pow1 = o1.m_lastDate;
                            pow2 = o2.m_lastDate;
                        }

                        // Equal values return 0 before the direction is applied, so ties keep
                        // their input order in either direction.
                        if(pow1 == pow2) {
                            return 0;
                        }
                        // In descending order the smaller value reports 1. For example, sizes 10
                        // and 20 give 1, so the 20-byte file sorts first.
                        if(m_SortJun == true) {
                            if(pow1 < pow2){
                                return 1;
                            }else {
                                return -1;
                            }
                        }else {
                            if(pow1 < pow2){
                                return -1;
                            }else{
                                return 1;
                            }
                        }
                    }
                }catch(Throwable e){
                    // Exceptions are logged and the pair falls through to 0, so the two records
                    // are treated as equal rather than stopping the sort.
                    AppData.SCH2(e.toString());
                }

                //それ以外の列は同順扱い
                return 0;
            }
        }

    }

}
