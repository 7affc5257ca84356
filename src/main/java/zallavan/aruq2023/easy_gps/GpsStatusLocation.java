/*
 * Turns Android GPS fixes into a run of positions spaced one second apart and reports progress
 * through one callback collection. onLocationChanged stamps each fix with its time cut down to the
 * whole second, appends it to m_Time4SecArray and asks Check4SecArray whether the list is still an
 * unbroken run; a broken run empties the list. While the run grows it reports RESULT_STAT_SUCCESS,
 * and when it holds m_MaxGpsPositioningingSecound + 1 fixes it reports RESULT_STAT_SUCCESSMAX and
 * unregisters itself. onSatelliteStatusChanged reports satellite counts as RESULT_STAT_CHANGE
 * through the same callback. setLocationManager must come before LocationStart, and LocationEnd
 * drops the manager, so it must be set again before a restart.
 */
package zallavan.aruq2023.easy_gps;

import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JLatLonDb;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;

import java.util.ArrayList;

public class GpsStatusLocation extends GnssStatus.Callback implements LocationListener {
    /**
     * Counts one-second steps, not fixes: with 4, a run of 5 consecutive fixes completes.
     * LocationStart overwrites this default, but only after registration succeeds.
     */
    protected int m_MaxGpsPositioningingSecound = 4;//結果を返すのに必要な秒数（許容範囲＋１秒）必ず１秒以上取る(許容範囲5なら６測位取得する)
    JSimpleCallback.JSimpleCallbackOutCollection m_CallBackResult = null;
    public static final int RESULT_STAT_ERROR = 0;
    public static final int RESULT_STAT_SUCCESS = 1;
    public static final int RESULT_STAT_CANCEL = 2;
    /**
     * Sent once the required run length is reached; listening has already been stopped when the
     * callback sees it.
     */
    public static final int RESULT_STAT_SUCCESSMAX = 3;

    /**
     * Carries a satellite count message string in slot 1 instead of a position.
     */
    public static final int RESULT_STAT_CHANGE = 100;	
    public GpsStatusLocation(JSimpleCallback.JSimpleCallbackOutCollection callback) {
        m_CallBackResult = callback;
    }
    static int m_Debug = 0;
    private LocationManager m_LocationManager;

    public void setLocationManager(LocationManager man) {
        m_LocationManager = man;
    }

    /**
     * Holds one file-time value per fix, oldest first; Check4SecArray treats a difference of
     * 10,000,000 as exactly one second.
     */
    ArrayList<Long> m_Time4SecArray = new ArrayList<Long>();
    //GPSイベント処理
    //引数１＝最小時間
    //引数２＝最小距離(static,0以上を指定)
    //引数３＝最大
    public boolean LocationStart(int minTime, int minDistance, int maxGpsPositioningingSecound) {
        AppData.SCH2NoToast("Easy-GPS#LocationStart 稼働");
        if (m_LocationManager == null) {
            return false;
        }

        // A value of 0 or less becomes 1, so completion needs at least two consecutive fixes.
        if (maxGpsPositioningingSecound < 1) {
            maxGpsPositioningingSecound = 1;
        }

        try {
            //GPSを動作させる
            m_LocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, this);
            // Satellite status callbacks are delivered on the main thread's looper.
            m_LocationManager.registerGnssStatusCallback(this,new Handler(Looper.getMainLooper()));

            m_Debug++;
        }catch (Throwable e)
        {
            return false;
        }
        m_MaxGpsPositioningingSecound = maxGpsPositioningingSecound;
        return true;
    }

    //GPSイベント終了
    public void LocationEnd() {
        if (m_LocationManager == null) {
            return;
        }
        try {
            m_LocationManager.removeUpdates(this);
            m_LocationManager.unregisterGnssStatusCallback(this);
        } catch (Exception e) {
        } finally {
            // Nulling the manager makes any fix still in flight return early in onLocationChanged,
            // and makes a second LocationEnd call return at once.
            m_LocationManager = null;
        }

    }

    public boolean m_FromMock = false;

    @Override
    public void onLocationChanged(Location location) {
        try {
            if(location==null)return ;
            if(m_LocationManager == null)return;
            long time = location.getTime();
            String provider = location.getProvider();
            // Once a mock fix is seen the flag stays true for the life of this object.
            if(m_FromMock == false) {
                m_FromMock = location.isFromMockProvider();
            }

            android.os.Bundle extra;
            extra = location.getExtras();
            if (extra != null) {
                extra.get("receiverModel");
            }
            double dTlatitude = location.getLatitude();
            double dTlongitude = location.getLongitude();

            SYSTEMTIME t = SYSTEMTIME.getSystemTimeInMillis(time);
            // Zeroing the milliseconds means fixes taken one second apart differ by exactly one
            // second after conversion, whatever their sub-second offsets.
            t.wMilliseconds = 0;
            long file = SYSTEMTIME.SystemTimeToFiletime(t);
            m_Time4SecArray.add(file);
            // Caps the list: reaching 100 entries empties it, including the fix just added.
            if (m_Time4SecArray.size() == 100)//万一の場合クリア
            {
                m_Time4SecArray.clear();
            }

            int cchk;
            cchk = Check4SecArray();
            // A broken run drops every stored time, the newest too, so the next fix starts a new
            // run. Example: seconds 10, 11, 13 give -1 and an empty list; a repeated second gives
            // -1 as well.
            if (cchk == -1) {
                m_Time4SecArray.clear();
            }
            if (cchk != 1) {
                return;
            }


            JLatLonDb pos = new JLatLonDb();
            pos.m_Latdb = location.getLatitude();
            pos.m_Londb = location.getLongitude();
            //=======================================
            // コールバックを呼ぶ
            //=======================================
            Object[] res = new Object[5];
            // size - 1 is the number of one-second steps. With a maximum of 4, fixes at seconds 10
            // to 14 give 4 steps and complete; the first fix alone reports SUCCESS with a count of
            // 0.
            if (m_Time4SecArray.size() - 1 == m_MaxGpsPositioningingSecound) {
                //規定の回数取れたので完了
                res[0] = RESULT_STAT_SUCCESSMAX;
                // Unregisters before the callback runs; the list itself is kept.
                LocationEnd();
            } else {
                //規定の回数取れていないので続行
                res[0] = RESULT_STAT_SUCCESS;
            }
            res[1] = file;
            res[2] = pos;
            res[3] = m_Time4SecArray.size() - 1;
            res[4] = location.getAltitude();//高度取得を追加
            m_CallBackResult.CallbackJump(res);
        } catch (Throwable e)
        {
            AppData.SCH2(e.toString());
        }
    }

    //引数=[-1 エラーです{コンポーネントで表示}]
    //     [ 1 連続取得成功です{コンポーネントで表示}]
    protected int Check4SecArray() {
        //全要素が１秒間隔で連続しているか確認します
        boolean init = true;
        long LastTm = 0;
        // Walks from newest to oldest, expecting each earlier entry to be exactly one second
        // (10,000,000) below the one after it.
        for(int ii= m_Time4SecArray.size()-1;ii!=-1;ii--){
            long t = 0;
            if(init){
                LastTm = m_Time4SecArray.get(ii);
                init = false;
            }
            else{
                LastTm = LastTm - 10000000;//一個前
                t = m_Time4SecArray.get(ii);
                if(LastTm != t)
                {
                    return -1;//一個前と連続していないので集計処理できない
                }
            }
        }
        // An empty or single-entry list also counts as continuous.
        return 1;
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {

    }


    //衛星の捕捉状況
    @Override
    public void onSatelliteStatusChanged(GnssStatus status) {
        // 捕捉済み衛星数
        int max = status.getSatelliteCount();
        // 測位対象衛星数
        int count = 0;
        int countsearch = 0;
        for (int i=0; i<max; ++i) {
            // ここで信号強度が最小値を超えているかを判定
            // （getSatelliteCount()で返る衛星数は信号強度とかが足りない衛星もカウントされるため）
            float Cn0DbHzs = status.getCn0DbHz(i);
            // Only satellites with a positive signal level are counted as found, and only those
            // among them that are used in the fix are counted as used.
            if (Cn0DbHzs > 0f)  {
                ++countsearch;
                if (status.usedInFix(i)) {
                    ++count;
                }
            }
        }

        Object[] res = new Object[2];
        res[0] = RESULT_STAT_CHANGE;
        res[1] = "取得衛星数:" + countsearch +" / 使用衛星数:" + count;
        m_CallBackResult.CallbackJump(res);
        m_Debug ++;
    }

    //TTFFが利用できる
    @Override
    public void onFirstFix(int ttffMillis) {
        m_Debug ++;
    }

    @Override
    public void onStarted() {
        m_Debug ++;
    }

    @Override
    public void onStopped() {
        m_Debug ++;
    }
}
