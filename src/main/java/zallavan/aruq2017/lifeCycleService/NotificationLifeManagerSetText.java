/*
 * Owns one notification channel and one notification ID, and builds and posts the notification
 * shown by AruqLiveService. The constructor creates channel "1" at low importance, so it must run
 * before any notification is built. MakeNotificationMessage builds a notification whose tap opens
 * ActSelecterActivity and whose swipe-away fires NotificationLifeDismissReceiver. SetNotifyText
 * reposts it through notify2 under the same ID, so the shown text is replaced instead of a second
 * notification being added.
 */
package zallavan.aruq2017.lifeCycleService;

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

public class NotificationLifeManagerSetText 
{
    static int                  m_Debug = 0;
    String                      m_normal_disp_Message = "";
    /**
     * Last text that SetNotifyText actually posted.
     */
    String                      m_normal_disp_MessageBakup = "";

    /**
     * While true, SetNotifyText only stores the text and posts nothing.
     */
    boolean                     m_settimer_ing = false;
    int                         m_notifyID;
    Context                     m_context;
    /**
     * Prefix; the constructor appends its title argument to it.
     */
    String                      m_title = "■ARUQ V2";
    String                      m_channel_name26 = "ARUQ*ServiceChannnel";
    String                      m_channel = "1";

    public NotificationLifeManagerSetText(Context context, int mnotifyIDin, String mTitle)
    {
        m_context = context;
        m_notifyID = mnotifyIDin;
        // For example, "■起動開始" gives the title "■ARUQ V2■起動開始".
        m_title +=mTitle;

        // Creating a channel whose ID already exists adds no second channel, so repeated
        // construction reuses channel "1".
        NotificationChannel channel = new NotificationChannel(m_channel, m_channel_name26, NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("");
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }
    public void SetNotifyText(String mcommand )
    {
        try {
            // A null command is stored as an empty string here.
            if (m_settimer_ing) {
                if (mcommand == null)
                    m_normal_disp_Message = "";
                else
                    m_normal_disp_Message = mcommand;
            }
            else
            {
                    m_normal_disp_Message = "";
                    // Posting with the same ID replaces the shown notification, such as the
                    // foreground one AruqLiveService posts under ID 2.
                    notify2(m_notifyID, mcommand);
                    m_normal_disp_MessageBakup = mcommand;
             }
        }catch (Throwable te){}

    }
    protected void notify2(int notifyID, String message)
    {
        try {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(m_context);


            // 通知を表示する
            notificationManager.notify(notifyID, MakeNotificationMessage(message));
        }catch (Throwable te){
        }
    }
    protected Notification MakeNotificationMessage(String message)
    {
        try {
            // 通知をクリックした時の遷移先アクティビティ
            Intent intent = new Intent(m_context, ActSelecterActivity.class);
            // Both PendingIntents use request code 0; FLAG_IMMUTABLE keeps the receiving side from
            // changing the wrapped intent.
            PendingIntent pendingIntent = PendingIntent.getActivity
                    (
                            m_context,
                            0, // requestCode
                            intent,
                            PendingIntent.FLAG_IMMUTABLE     // flags
                    );

            Intent intentDelete = new Intent(m_context, NotificationLifeDismissReceiver.class);
            intentDelete.setAction(NotificationLifeDismissReceiver.ACTION_NOTIFICATION_DELETED);
            // FLAG_UPDATE_CURRENT keeps one delete PendingIntent for this receiver and action and
            // refreshes it on each build.
            PendingIntent pendingIntentDeleteView = PendingIntent.getBroadcast(m_context, 0, intentDelete, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            // 通知を作成する
            Notification notification = new NotificationCompat.Builder(m_context,m_channel)
                    .setSmallIcon(R.drawable.applyicon)
                    .setContentTitle(m_title)
                    .setContentText(message)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(pendingIntentDeleteView)
                    .setPriority(Notification.PRIORITY_LOW)
                    .build();


            return notification;
        }catch (Throwable te){
            te.toString();
            m_Debug++;
        }
        // Null is returned when building fails; AruqLiveService passes the result straight to
        // startForeground.
        return null;
    }

}
