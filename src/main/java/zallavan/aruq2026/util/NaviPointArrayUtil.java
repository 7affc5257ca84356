/*
 * Reads and updates the navigation points held on the object from AppData2.GetInitionPointData: a
 * list of points and one current point. An unset current point is marked by Double.MAX_VALUE in
 * m_x and m_y rather than by null; hasCurrentNaviPoint and isCurrentNaviPoint test for that
 * marker, and clearCurrentNaviPoint writes it back and resets a config flag. The two existsSame
 * methods compare coordinates after passing both sides through the same jkeisan.suti_cut rounding.
 * Most methods catch Throwable and return null or false.
 */
package zallavan.aruq2026.util;

import zallavan.andaruq.AppData;
import zallavan.andaruq.AppData2;
import zallavan.aruq2017.basedata.IOInitPointOption;
import zallavan.aruq2017.basedata.PointExtraP;

import selleNo.be.hm.base2.jkeisan;

import java.util.ArrayList;

//ps: 目標点　隠れポイント処理UTIL
public class NaviPointArrayUtil {

    //●隠れポイントArrayを返す
    public static ArrayList<PointExtraP> getNaviArray() {

        try {

            IOInitPointOption initobj = AppData2.GetInitionPointData();

            if (initobj == null) {
                return null;
            }

            // The list is created on demand, so callers get a non-null list whenever the init data
            // exists; the stored list itself is returned, so a caller's adds change the shared
            // state.
            if (initobj.m_NaviPointArrays == null) {
                initobj.m_NaviPointArrays = new ArrayList<PointExtraP>();
            }

            return initobj.m_NaviPointArrays;

        } catch (Throwable e) {

            AppData.SCH2(e.toString());

        }

        return null;

    }


    //●隠れポイントカレントポインタを返す
    public static PointExtraP getCurrentNaviPoint() {

        try {

            IOInitPointOption initobj = AppData2.GetInitionPointData();

            if (initobj == null) {
                return null;
            }

            // Null when no point has ever been set, and the MAX_VALUE marker after a clear.
            return initobj.m_NaviPointCurrent; //ps: 隠れ配列での直近のPointを返す　無ければ Double.MAX_VALUE が入っているはず

        } catch (Throwable e) {

            AppData.SCH2(e.toString());

        }

        return null;

    }


    //●隠れポイントが入っているか確認
    public static boolean hasCurrentNaviPoint() {

        try {

            PointExtraP obj = getCurrentNaviPoint();

            if (obj == null) {
                return false;
            }

            // Both coordinates must differ from the marker; isCurrentNaviPoint applies the same
            // test.
            if (obj.m_x != Double.MAX_VALUE && obj.m_y != Double.MAX_VALUE) {
                return true;
            }

        } catch (Throwable e) {

            AppData.SCH2(e.toString());

        }

        return false;
    }



    //●座標が同じかの確認
    public static boolean existsSameXY(ArrayList<PointExtraP> pa_array, double x, double y) {

        if (pa_array == null) {
            return false;
        }

        try {

            // The query and every element go through the same rounding, so the match is made on
            // rounded values.
            x = cut(x); //丸め
            y = cut(y); //丸め

            for (int k = 0; k < pa_array.size(); k++) { //ﾙｰﾌﾟ

                PointExtraP p = pa_array.get(k);

                if (p == null) { //NULL

                     continue;
                }

                double sx = cut(p.m_x);
                double sy = cut(p.m_y);

                // Exact equality on the rounded values, while existsSameXYExceptIndex uses
                // jkeisan.EQ instead.
                if (sx == x && sy == y) {

                    //●座標が同じ場合は
                    return true;
                }

            }

        } catch (Throwable e) {
        }

        // Reached when nothing matches, and also after any caught exception, which this method
        // does not log.
        return false;
    }




    /**
     * 指定 index 以外に同一座標が存在するか
     */
    public static boolean existsSameXYExceptIndex(
            ArrayList<PointExtraP> pa_array,
            double x,
            double y,
            int pa_exceptIndex
    ) {
        if (pa_array == null) {
            return false;
        }

        try {

            x = cut(x);
            y = cut(y);

            for (int k = 0; k < pa_array.size(); k++) {

                //ps: 自分を除外
                if (k == pa_exceptIndex) {
                    continue;
                }

                PointExtraP p = pa_array.get(k);
                if (p == null) {
                    continue;
                }

                double sx = cut(p.m_x);
                double sy = cut(p.m_y);

                if (jkeisan.EQ(sx, x) && jkeisan.EQ(sy, y)) {
                    return true;
                }
            }

        } catch (Throwable e) {
        }

        return false;
    }



    private static double cut(double v) {

        //ps: 座標丸め
        return jkeisan.suti_cut(v, 3, 1);

    }




    //●カレントNaviポイントに座標が入っているかを返す
    public static boolean isCurrentNaviPoint() {


        // Unlike hasCurrentNaviPoint, this method has no try/catch, so any exception reaches the
        // caller.
        boolean pbl = false;


        IOInitPointOption pa = AppData2.GetInitionPointData();

        if (pa == null) {

            return false;
        }

        PointExtraP p2 = pa.m_NaviPointCurrent;

        if (p2 != null) { //ｵﾌﾞｼﾞｪｸﾄあり


            if (p2.m_x == Double.MAX_VALUE || p2.m_y == Double.MAX_VALUE) { //ps: 無いようだ

                pbl = false;
            } else {

                pbl = true;
            }


        } else {

            return false;
        }


        return pbl;

    }




    //●変数のクリア
    public static void clearCurrentNaviPoint() {

        // Nothing is reset or saved when no point is set.
        if (isCurrentNaviPoint()) {

            IOInitPointOption pa = AppData2.GetInitionPointData();
            PointExtraP p2 = pa.m_NaviPointCurrent;

            //●中身をﾘｾｯﾄする
            p2.m_TenName = "";
            // The existing object is changed in place, so every holder of this reference sees the
            // marker.
            p2.m_x = Double.MAX_VALUE;
            p2.m_y = Double.MAX_VALUE;

            //●フラグのリセット
            AppData.m_Configsys.SetPropBoolean("目標点最新SEL_到達_", false);


            // Persists the flag change made just above.
            AppData.ConfigsysSave();


        }


    }





    //●初期化
    public static void clearCurrentNaviPointArray() {

        IOInitPointOption pa = AppData2.GetInitionPointData();

        // The list is replaced rather than emptied, so a list obtained earlier from getNaviArray
        // keeps its old contents.
        pa.m_NaviPointArrays = new ArrayList<PointExtraP>();

    }


    //●カレントNaviポイントの登録
    public static void setCurrentNaviPoint(String TenName, double x, double y) {

        //●変数のセット

        try {

            IOInitPointOption pa = AppData2.GetInitionPointData();

            if (pa == null) {

                return;

            }


            // A new object is stored each time, so a reference to the previous current point keeps
            // its old coordinates.
            PointExtraP p2 = new PointExtraP(x, y);

            try {

                p2.m_TenName = TenName; //点名をセット

            } catch (Throwable e) {

            }


            pa.m_NaviPointCurrent = p2; //ハンドルセット


        } catch (Throwable e) {

            AppData.SCH2(e.toString());
        }

    }


}
