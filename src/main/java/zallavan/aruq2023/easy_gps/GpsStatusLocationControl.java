/*
 * Wraps GpsStatusLocation behind a start/stop pair for an Activity. EasyStartGps builds the
 * listener with a lambda that turns RESULT_STAT_SUCCESSMAX into the result callback (file time,
 * position, altitude) and RESULT_STAT_CHANGE into the string callback, and ignores plain
 * RESULT_STAT_SUCCESS. Both callbacks are read when an event arrives, so they can be set before or
 * after starting.
 */
package zallavan.aruq2023.easy_gps;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import zallavan.andaruq.AppData;
import zallavan.aruq2017.basedata.primitive.JLatLonDb;

import selleNo.be.hm.base2.JSimpleCallback;
import selleNo.be.hm.base2.SYSTEMTIME;

//GPS　簡単に使えるようにします
public class GpsStatusLocationControl {

    GpsStatusLocation m_gpsEvent = null;
    /**
     * Used only in the success log line; set only after a successful start.
     */
    int m_maxGpsCount = 0;

    public GpsStatusLocationControl() {

    }

    JSimpleCallback.JSimpleCallbackOutCollection m_CallBackResult = null;

    public void SetCallback(JSimpleCallback.JSimpleCallbackOutCollection callback){
        m_CallBackResult = callback;
    }

    JSimpleCallback.JSimpleCallbackString m_ChangeMesage = null;

    public void SetCallbackChange2(JSimpleCallback.JSimpleCallbackString callback){
        m_ChangeMesage = callback;
    }


    /**
     * Copied from the listener when a run completes, so it stays false until then.
     */
    private boolean m_FromMock = false;
    public boolean isFromMockProvider()
    {
        return m_FromMock;
    }

    public boolean EasyStartGps(Activity target,int maxGpsCount)
    {
        // The lambda reads m_gpsEvent when an event arrives, and the field is assigned before the
        // listener is registered.
        m_gpsEvent =new GpsStatusLocation(data -> {
            int res = (int)data[0];

            if(res== GpsStatusLocation.RESULT_STAT_SUCCESSMAX)
            {
                m_FromMock = m_gpsEvent.m_FromMock;

                long file = (long)data[1];
                JLatLonDb pos = (JLatLonDb)data[2];
                SYSTEMTIME t = SYSTEMTIME.FileTimeToSystemTime(file);

                String str = String.format("◇Success!![%d / %d(max)]",
                        (int)data[3], m_maxGpsCount);
                AppData.SCH2NoToast("Time:" + t.toStringS());
                AppData.SCH2NoToast("Pos:" + pos.toString2());
                AppData.SCH2NoToast(str);

                if (m_CallBackResult!=null){
                    m_CallBackResult.CallbackJump(
                            new Object[]{
                                    file,//[0]
                                    pos,//[1]
                                    data[4]})//[2]高度
                            ;
                }
            }
            else if(res== GpsStatusLocation.RESULT_STAT_CHANGE)
            {
                if (m_ChangeMesage!=null){
                    m_ChangeMesage.CallbackJump((String)data[1])
                    ;
                }
            }
        });

        LocationManager locman = (LocationManager)target.getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider off, the listener is created but never registered, and false is
        // returned.
        if( !locman.isProviderEnabled( LocationManager.GPS_PROVIDER ) ){
            return false;
        }

        m_gpsEvent.setLocationManager(locman);
        // Returns false when LocationStart fails to register for updates.
        if( !m_gpsEvent.LocationStart(1000,0,maxGpsCount) ){//１秒間隔
            return false;
        }
        m_maxGpsCount = maxGpsCount;
        return true;

    }

    /**
     * Does nothing if EasyStartGps was never called; any exception from stopping is swallowed.
     */
    public void EndGps(){
        try {
            if (m_gpsEvent != null) {
                m_gpsEvent.LocationEnd();
            }
        }catch (Throwable e){

        }
    }

}
