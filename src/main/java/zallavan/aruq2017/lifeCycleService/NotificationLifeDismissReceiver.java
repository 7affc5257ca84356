/*
 * Handles the broadcast sent when the user swipes away the service notification, which
 * NotificationLifeManagerSetText sets as its delete intent. On a matching action it stops the
 * running AruqLiveService through its static instance and, one second later on the main thread,
 * calls AppBearuqApplication.SetLifeCycleServiceInitial with the "ActAndAruqActivity_kido_2"
 * option.
 */
package zallavan.aruq2017.lifeCycleService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import zallavan.andaruq.AppBearuqApplication;
import zallavan.andaruq.AppData;
import zallavan.aruq2017.base3.smallpac.jbaseTaskOS;

public class NotificationLifeDismissReceiver extends BroadcastReceiver {
    static int      m_Debug = 0;
    /**
     * Same constant as the action on the delete PendingIntent, so the broadcast matches only while
     * both use it.
     */
    public static final String ACTION_NOTIFICATION_DELETED = "TU_CHI_FLIC_DEL_YAMETEHOSII2026";

    @Override
    public void onReceive(Context context, Intent intent) {
        String  aciion = intent.getAction();

        String obhash = jbaseTaskOS.ObjectToHashCode(Thread.currentThread());
        if (intent != null && ACTION_NOTIFICATION_DELETED.equals(intent.getAction())) {
            AppData.SCH2NoToastmm("NotificationLifeDismissReceiver#通知のフリックDEL確認,ObjHash:"+obhash);
            m_Debug++;
            try {
                AruqLiveService.stc_lifeServicePointa.stopSelf();
                m_Debug++;

                Handler handler = new Handler(Looper.getMainLooper());
                // The 1000 ms delay on the main looper runs after stopSelf has been requested; if
                // stopSelf throws, for example with no published instance, this step is skipped
                // and the error is only logged.
                handler.postDelayed(() -> {
                    AppData.SCH2NoToastmm("AppBearuqApplication.stopServeice();実施");
                    AppBearuqApplication.SetLifeCycleServiceInitial("ActAndAruqActivity_kido_2");
                    m_Debug++;
                }, 1000);

            }
            catch (Throwable e){
                AppData.SCH2(e.toString());
            }
        }

    }
}
