/*
 * Runs a foreground service of location type that keeps a notification up while the app lives, and
 * lets other classes reach the running instance through a static field. onCreate builds a
 * NotificationLifeManagerSetText with notification ID 2, starts foreground with its notification,
 * then publishes itself in stc_lifeServicePointa; onDestroy clears that field. onStartCommand
 * reads the "usemodeOption" string extra to choose between updating the notification text and
 * stopping the service, and every path returns START_NOT_STICKY, so the system does not recreate
 * the service after killing it. Removing the app's task stops the service and calls
 * AppBearuqApplication.UserEnd(true).
 */
package zallavan.aruq2017.lifeCycleService;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseTaskOS;

import selleNo.be.hm.base2.SYSTEMTIME;

public class AruqLiveService extends Service {

    /**
     * Counter incremented on task removal and when foreground setup throws.
     */
    static int                                      m_Debug = 0;
    public static Handler                           m_handler = new Handler();
    /**
     * Running instance: set at the end of onCreate and cleared in onDestroy; onTaskRemoved and
     * NotificationLifeDismissReceiver call stopSelf through it.
     */
    public static Service                           stc_lifeServicePointa = null;
    /**
     * Creation time of the first instance in this process; it is set only while still 0, so later
     * instances keep the first value.
     */
    static long                                     m_stc_createOnTheTime = 0;
    NotificationLifeManagerSetText                  m_notiyEX = null;
    /**
     * Taken when the object is constructed, before onCreate runs.
     */
    long                                            m_createOnTheTime = SYSTEMTIME.GetLocalTimeF();

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        m_Debug++;
        super.onTaskRemoved(rootIntent);
        AppData.SCH2NoToastmm("AruqLiveService#onTaskRemoved"+"によるAruqLiveService"+"終了実施(stopSelf())");
        // Stops through the static instance, then hands the rest of the shutdown to UserEnd.
        stc_lifeServicePointa.stopSelf();
        AppBearuqApplication.UserEnd(true);
    }



    @Override
    public void onCreate() {

        Throwable              mbaseEx = null;
        try {
            try {
                if (m_stc_createOnTheTime == 0)
                    m_stc_createOnTheTime = m_createOnTheTime;
                AppData.SCH2NoToastmm("AruqLiveService#"+ AppBearuqApplication.ObjectToHshcode2026("[AruqLiveService]", this));
                AppData.SCH2NoToastmm("AruqLiveService#Service currentThread HashCode:"+ jbaseTaskOS.ObjectToHashCode(Thread.currentThread()));
                //============================================================================
                //　通知OK
                m_notiyEX = new NotificationLifeManagerSetText(this, 2, "■起動開始");
                // The title becomes "■ARUQ V2" followed by "■起動開始", and this first notification
                // has empty text.
                Notification notification = m_notiyEX.MakeNotificationMessage("");
                // Any exception here, including a rejected foreground service type, is caught by
                // the inner catch, so the instance is still published below.
                startForeground(m_notiyEX.m_notifyID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
                AppData.SCH2NoToast("AruqLiveService#AruqLiveService#startForeground#");
            } catch (Throwable e) {
                m_Debug++;
            }

            // Set after the inner try so a failure in notification setup never stops the instance
            // from being published.
            stc_lifeServicePointa = this;

        }catch (Throwable e) {
            // The outer catch only keeps the error so finally can log it.
            mbaseEx = e;
        }finally {
            if (mbaseEx != null)
                AppData.SCH2("AruqLiveService#"+mbaseEx.toString());
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            AppData.isMainThread();
            String  fdf = Thread.currentThread().toString();
            AppData.SCH2NoToastmm("AruqLiveService#currentThread HashCode:"+ jbaseTaskOS.ObjectToHashCode(Thread.currentThread()));

            //============================================================================
            // インテントからデータを取得
            String  usemodeOption = intent.getStringExtra("usemodeOption");
            AppData.SCH2NoToastmm("AruqLiveService#onStartCommand#"+usemodeOption);
            // A missing extra makes this call throw, so control jumps to the catch and the method
            // returns START_NOT_STICKY.
            AppData.SCH2DT(usemodeOption.toString());

            // Both activity launch options only change the notification text to "起動中", and only
            // once onCreate has created the notification helper.
            if(usemodeOption.toString().compareTo("ActAndAruqActivity_kido") == 0)
            {
               if (m_notiyEX != null)
                    m_notiyEX.SetNotifyText("起動中");
                return START_NOT_STICKY;

            }else if(usemodeOption.toString().compareTo("ActAndAruqActivity_kido_2") == 0)
            {
                if (m_notiyEX != null)
                    m_notiyEX.SetNotifyText("起動中");
                return START_NOT_STICKY;
                //=======================================================

            }else if(usemodeOption.compareTo("initonly") == 0){


            }else if(usemodeOption.compareTo("destroy") == 0){
                // The "destroy" option stops the service; onDestroy then clears the static
                // instance and removes the notification.
                AppData.SCH2NoToastmm("AruqLiveService#destroy");
                stopSelf();
                return START_NOT_STICKY;

            }
        }catch (Throwable   me){AppData.SCH2("AruqLiveService#"+me.toString());}
        // Options that match no branch, and "initonly", also end here.
        return START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // バインダーはサポートしない
        return null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so code going through stc_lifeServicePointa no longer reaches this destroyed
        // instance.
        stc_lifeServicePointa = null;
        AppData.SCH2NoToastmm("AruqLiveService#onDestroy#終了");
        try{
            // Passing true also removes the notification posted by startForeground.
            stopForeground(true);
        }catch (Throwable   me){AppData.SCH2("AruqLiveService#");}
    }

}
