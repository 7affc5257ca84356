/*
 * Posts and refreshes a low-importance ongoing-status notification whose title is a fixed prefix
 * plus a caller-supplied suffix. The constructor registers the channel, so it must run before
 * anything is posted. SetNotifyText builds a notification through MakeNotificationMessage and
 * posts it through notify2 under the ID given at construction. Tapping the notification opens
 * ActSelecterActivity, and dismissing it sends a broadcast to NotificationDismissReceiver.
 */
package zallavan.aruq2017.gpsNotificationService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import zallavan.andaruq.ActSelecterActivity;
import zallavan.andaruq.R;

public class NotificationManagerSetText {
    Context m_context;
    String m_title ="ARUQ V2観測中";
    String m_channel_name ="ARUQ*ServiceChannnel" ;
    String m_channel = "1";
    int m_notifyID;

    /**
     * Posting under the same notifyID replaces the earlier notification instead of adding a new
     * one.
     */
    public NotificationManagerSetText(Context context, int notifyID, String appendname) {
        m_context = context;
        m_notifyID = notifyID;
        m_title += appendname;

        NotificationChannel 
                 channel_positon = new NotificationChannel(m_channel,  m_channel_name, NotificationManager.IMPORTANCE_LOW);
        channel_positon.setDescription("");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel_positon);
    }

    boolean m_settimer_ing=false;
    String m_normal_disp_Message="";
    String m_normal_disp_MessageBakup="";
    public void SetNotifyText(String msg){

        try{

            // While m_settimer_ing is true, the text is only held in m_normal_disp_Message, with
            // null stored as empty, and nothing is posted.
            if(m_settimer_ing){
                if(msg == null){ m_normal_disp_Message = ""; }else{
                    m_normal_disp_Message = msg;
                }
                return;
            }
            // Held text is cleared before posting, and the text just posted is kept in
            // m_normal_disp_MessageBakup.
            m_normal_disp_Message = "";
            notify2(m_notifyID, msg);
            m_normal_disp_MessageBakup = msg;
        }catch(Throwable e) {

        }


    }

    /**
     * Errors from building or posting are caught here, so callers never see an exception.
     */
    protected void notify2(int notificationId, String msg) {
        try{
            NotificationManagerCompat manager = NotificationManagerCompat.from(m_context);
            Notification notification = MakeNotificationMessage(msg);
            manager.notify(notificationId, notification);

        }catch(Throwable e){

        }
    }


    static int m_Debug=0;
    protected Notification MakeNotificationMessage(String msg) {
        try {
            Notification notification = null;
            Intent i = new Intent(m_context, ActSelecterActivity.class);

            // Every notification uses the same request code and intent, so the same PendingIntent
            // is returned each time.
            PendingIntent pi = PendingIntent.getActivity(m_context, 0, i, PendingIntent.FLAG_IMMUTABLE);
            //------通知が消された場合等に、BROADCASTを登録
            Intent i2 = new Intent(m_context,NotificationDismissReceiver.class);
            i2.setAction("TU_CHI_FLIC_DEL_YAMETEHOSII2025");
            // FLAG_UPDATE_CURRENT lets a matching existing broadcast PendingIntent be reused with
            // its extras updated.
            PendingIntent pendingIntent2 = PendingIntent.getBroadcast(
                    m_context, 0, i2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            notification = new NotificationCompat.Builder(m_context, m_channel)
                    .setSmallIcon(R.drawable.applyicon)
                    .setContentTitle(m_title)
                    .setContentText(msg)
                    .setContentIntent(pi)
                    .setDeleteIntent(pendingIntent2)
                    .setPriority(Notification.PRIORITY_LOW)
                    .build();

            return notification;
        }catch(Throwable e) {
            String sss = e.toString();
            // Static counter of build failures, shared by all instances; the caller receives null.
            m_Debug++;
            return null;
        }
    }
}
