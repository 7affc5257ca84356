/*
 * Broadcast receiver that answers only its own deletion action. It finds the running GNSS service
 * through that service's static reference and re-posts the service notification with the last
 * backed-up message, so a swiped-away notification comes back. It does nothing when the service or
 * its notifier is absent, and any error is only logged.
 */
package zallavan.aruq2017.gpsNotificationService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import zallavan.andaruq.AppData;

/**
 * GNSSサービス(JGPSLogerService)の通知がフリックで消されたときに受ける。
 * サービスが動いている間は、消された通知を最後の表示文で出し直す。
 */
public class NotificationDismissReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_DELETED = "TU_CHI_FLIC_DEL_YAMETEHOSII2025";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_NOTIFICATION_DELETED.equals(intent.getAction())) return;
        AppData.SCH2NoToastmm("NotificationDismissReceiver#通知のフリックDEL確認");
        try {
            JGPSLogerService service = (JGPSLogerService) JGPSLogerService.stc_ServicePointa;
            if (service == null || service.m_notiyEX == null) return;
            NotificationManagerSetText notify = service.m_notiyEX;
            notify.SetNotifyText(notify.m_normal_disp_MessageBakup);
        } catch (Throwable e) {
            AppData.SCH2(e.toString());
        }
    }
}
