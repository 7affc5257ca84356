/*
 * Shows a screen that waits for a GNSS time and position fix, shows live status from the location
 * helper, and hands the result back to a caller. The constructor inflates the layout and creates
 * the helper with a callback keyed on args[0]. OnLayoutInitialAfter starts location updates, so
 * SetMaxCount and SetCallBack must be called before layout settles. Each fix stores its time and
 * position in shared fields. A final fix posts a delayed OK click, and OK sends those fields to
 * the callback before the view is popped. Cancel sends -1 when the helper flagged a mock source,
 * otherwise nulls.
 */
package zallavan.broadsupport3;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import zallavan.andaruq.AppData;
import zallavan.andaruq.R;
import zallavan.aruq2017.basedata.primitive.JLatLonDb;
import zallavan.aruq2023.easy_gps.GpsStatusLocation;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;

/**
 * GPSから初期時間と座標を取得する
 */
public class Brb3GettimeInitialView extends AxViewBase3 implements View.OnClickListener {

    /**
     * Filled by casting the constructor's context, so this view can only be built from an
     * Activity; any other context throws ClassCastException.
     */
    Activity pappPointa = null;

    //=== GPS設定系
    GpsStatusLocation m_GpsTimeLoc = null;
    /**
     * Receives (time, position) on OK and (-1 or null, null) on cancel; set through SetCallBack,
     * and the OK path skips it when it is null.
     */
    JSimpleCallback.JSimpleCallbackOutCollection m_callBackEvent = null;
    /**
     * Shown as the denominator in the status text and passed as the third argument of
     * LocationStart, so a change only reaches the helper if made before OnLayoutInitialAfter runs.
     */
    int m_maxGpsCount = 5;
    Handler m_handler = new Handler();
    /**
     * Simulates pressing OK; posted one second after a final fix, and both click branches remove
     * it so a manual press cannot be followed by a second confirm.
     */
    Runnable m_ChienOK = new Runnable() {
        @Override
        public void run() {
            findViewById(R.id.idok).performClick();
        }
    };

    /**
     * Holds the newest time from code 1 or 3; if no fix arrived, OK reports 0 and the
     * default-constructed position.
     */
    long m_GpsGetTime = 0; //GPS時間
    /**
     * Latitude and longitude are copied into this instance field by field instead of keeping the
     * helper's object.
     */
    JLatLonDb m_gpsPosition = new JLatLonDb(); //GPS座標

    String m_base_fileName = ""; //基本ファイル名

    public Brb3GettimeInitialView(Context context) {
        super(context);

        pappPointa = (Activity) context;

        try {

            // Any failure while inflating or creating the helper is swallowed, leaving a partly
            // built view.
            pappPointa.getLayoutInflater().inflate(R.layout.brb3_gettime_initial_view, this);
            findViewById(R.id.idcancel).setOnClickListener(this);
            findViewById(R.id.idok).setOnClickListener(this);


            // GPS時間を取得
            m_GpsTimeLoc = new GpsStatusLocation((args) -> {
                //戻りはある程度統括されていて
                //[0]にキャッチコードが来る

                try {
                    // The mock flag is checked before the code, so a mocked source cancels the
                    // screen whatever code arrived, and cancel then reports -1.
                    if (m_GpsTimeLoc.m_FromMock) {
                        //モックだった
                        findViewById(R.id.idcancel).performClick();
                        return;
                    }

                    // 100 carries a status string, 0 is ignored, 1 is an intermediate fix, 3 is
                    // the final fix; any other code falls through with no effect.
                    int code = (int) args[0];

                    if (code == 100) {
                        //GNSS状態表示
                        String msg = (String) args[1];
                        TextView tv1 = findViewById(R.id.br2gpsstatus1);
                        tv1.setText(msg);
                        return;
                    } else if (code == 0) {
                        //何もしない
                        return;
                    } else if (code == 1) {
                        // For fixes, [1] is a time converted with SYSTEMTIME.FileTimeToSystemTime,
                        // [2] the position, and [3] a count shown against the max, e.g. 2 and 5
                        // give "Success[2 / 5(max)]".
                        long longtime = (long) args[1];
                        JLatLonDb latLon = (JLatLonDb) args[2];
                        int cannum = (int) args[3];
                        SYSTEMTIME strtime = SYSTEMTIME.FileTimeToSystemTime(longtime);
                        TextView tv2 = findViewById(R.id.br2gpsstatus2);
                        tv2.setText("Time:" + strtime.toStringS());
                        TextView tv3 = findViewById(R.id.br2gpsstatus3);
                        tv3.setText(latLon.toString3());
                        TextView tv4 = findViewById(R.id.br2gpsstatus4);
                        tv4.setText(String.format("Success[%d / %d(max)]", cannum, m_maxGpsCount));

                        // Intermediate fixes are stored too, so pressing OK before a final fix
                        // returns the latest one.
                        m_GpsGetTime = longtime;
                        m_gpsPosition.m_Latdb = latLon.m_Latdb;
                        m_gpsPosition.m_Londb = latLon.m_Londb;
                        return;
                    } else if (code == 3) {
                        long longtime = (long) args[1];
                        SYSTEMTIME strtime = SYSTEMTIME.FileTimeToSystemTime(longtime);
                        JLatLonDb latLon = (JLatLonDb) args[2];
                        int cannum = (int) args[3];

                        TextView tv2 = findViewById(R.id.br2gpsstatus2);
                        tv2.setText("Time:" + strtime.toStringS());
                        TextView tv3 = findViewById(R.id.br2gpsstatus3);
                        tv3.setText("Pos:" + latLon.toString2());
                        TextView tv4 = findViewById(R.id.br2gpsstatus4);
                        // The delayed OK posted next runs on a later handler pass, after the
                        // fields below are updated, so it always sends this final fix.
                        tv4.setText(String.format("◇Success!![%d / %d(max)]", cannum, m_maxGpsCount));

                        //成功したため、自動終了していい
                        m_handler.postDelayed(m_ChienOK, 1000);
                        m_GpsGetTime = longtime;
                        m_gpsPosition.m_Latdb = latLon.m_Latdb;
                        m_gpsPosition.m_Londb = latLon.m_Londb;

                        return;
                    }
                } catch (Throwable ex) {
                    // Bad casts or missing views in the callback are only logged; the screen stays
                    // open.
                    AppData.SCH2(ex.toString());
                }

            });
        } catch (Exception ex) {

        }
        // Turns drawing back on for this view group, which otherwise skips its own onDraw.
        setWillNotDraw(false);
        // Developer status is read once at construction and is not refreshed afterwards.
        GetDevelopmentStatus();
    }

    /***
     * 開発者向け設定と疑似GPSの状態を表示します
     */
    private void GetDevelopmentStatus() {
        // A missing setting is read as 0, i.e. Off.
        boolean usbFlag = Settings.Secure.getInt(pappPointa.getContentResolver(), Settings.Secure.ADB_ENABLED, 0) != 0;
        if (usbFlag == true) {
            TextView tv1 = (TextView) findViewById(R.id.DevelopmentStatus1);
            tv1.setText("USBデバッグ：On");
        } else {
            TextView tv1 = (TextView) findViewById(R.id.DevelopmentStatus1);
            tv1.setText("USBデバッグ：Off");
        }

        boolean developFlag = Settings.Secure.getInt(pappPointa.getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
        if (developFlag == true) {
            TextView tv1 = (TextView) findViewById(R.id.DevelopmentStatus3);
            tv1.setText("開発者向けオプション：On");
        } else {
            TextView tv1 = (TextView) findViewById(R.id.DevelopmentStatus3);
            tv1.setText("開発者向けオプション：Off");
        }

        //最後に取得した位置が疑似GPSによるものか
        try {
            Location loc;
            LocationManager lm = (LocationManager) pappPointa.getSystemService(pappPointa.LOCATION_SERVICE);
            // A null last location shows "Off"; an exception such as a missing location permission
            // is swallowed and leaves the text as laid out.
            loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null || loc.isFromMockProvider() == false) {
                TextView tv1 = (TextView) findViewById(R.id.DevelopmentStatus2);
                tv1.setText("疑似GPS：Off");

            } else {
                TextView tv1 = (TextView) findViewById(R.id.DevelopmentStatus2);
                tv1.setText("疑似GPS：On");
            }
        } catch (Throwable ex) {

        }
    }

    //=====================================================
    // GPS設定系
    //=====================================================

    /**
     * 最大GPS取得数設定
     *
     * @param i
     */
    public void SetMaxCount(int i) {
        m_maxGpsCount = i;
    }

    /**
     * 結果コールバック設定
     */
    public void SetCallBack(JSimpleCallback.JSimpleCallbackOutCollection call) {
        m_callBackEvent = call;
    }

    @Override
    public void OnClose() {
        if (m_GpsTimeLoc != null) {
            // Stops location updates on close; without it the helper would keep reporting to a
            // removed view.
            m_GpsTimeLoc.LocationEnd();
        }
    }

    /***
     * レイアウト変化時
     * @param changed
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        LayoutAutoResizeing();
    }

    /**
     * レイアウトサイズが変化した後に実行する
     */
    @Override
    protected void OnLayoutInitialAfter() {
        try {
            LocationManager locationManager;
            locationManager = (LocationManager) pappPointa.getSystemService(pappPointa.LOCATION_SERVICE);
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // The manager is handed to the helper before LocationStart is called, with arguments
            // 1000, 0 and the current max count.
            m_GpsTimeLoc.setLocationManager(locationManager);
            m_GpsTimeLoc.LocationStart(1000, 0, m_maxGpsCount);

            // Status lines are cleared so text from the layout does not show before the first
            // callback.
            TextView tv1 = findViewById(R.id.br2gpsstatus1);
            tv1.setText("GNSS探索中...");
            TextView tv2 = findViewById(R.id.br2gpsstatus2);
            tv2.setText("");
            TextView tv3 = findViewById(R.id.br2gpsstatus3);
            tv3.setText("");
            TextView tv4 = findViewById(R.id.br2gpsstatus4);
            tv4.setText("");


            //デバッグモードでなければ、お開発機能を消す
            if (AppData.GetDebugMode() == false) {
                // INVISIBLE hides the developer lines but keeps their space, so the layout does
                // not shift.
                findViewById(R.id.DevelopmentStatus1).setVisibility(INVISIBLE);
                findViewById(R.id.DevelopmentStatus2).setVisibility(INVISIBLE);
                findViewById(R.id.DevelopmentStatus3).setVisibility(INVISIBLE);
            }
        } catch (Throwable ex) {
            AppData.SCH2(ex.toString());
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Cancels any pending auto-OK first, then delivers the stored result, then pops the view.
        if (id == R.id.idok) {
            m_handler.removeCallbacks(m_ChienOK);
            if (m_callBackEvent != null) {
                m_callBackEvent.CallbackJump(m_GpsGetTime, m_gpsPosition);
            }
            OnOK();
        } else if (id == R.id.idcancel) {
            m_handler.removeCallbacks(m_ChienOK);
            OnCancel();
            // Both outcomes go through the same callback as boxed values: Long -1 with null marks
            // a mock source, and two nulls mark a plain cancel.
            if (m_GpsTimeLoc.m_FromMock == true) {
                //モックのため-1を返す
                m_callBackEvent.CallbackJump((long) -1, null);
            } else {
                //キャンセル
                m_callBackEvent.CallbackJump(null, null);
            }
        }
    }

    @Override
    public void OnCancel() {
        // OK and cancel both just pop this view from the parent manager; the result is delivered
        // by onClick.
        m_parentKanriClass2.popView();
    }

    @Override
    public void OnOK() {
        m_parentKanriClass2.popView();
    }

}
