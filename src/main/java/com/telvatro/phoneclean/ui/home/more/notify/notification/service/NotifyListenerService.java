/*
 * Forwards each notification posted by the system to the shared NotifyMessageManager, but only
 * while the listener is connected; the connection callbacks keep the connected flag in step.
 */
package com.telvatro.phoneclean.ui.home.more.notify.notification.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.telvatro.phoneclean.ui.home.more.notify.notification.NotifyMessageManager;

public final class NotifyListenerService extends NotificationListenerService {

    public boolean connected;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        connected = true;
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        connected = false;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // Posts that arrive before connection or after disconnection are dropped here instead of
        // being forwarded.
        if (!connected) {
            return;
        }

        NotifyMessageManager.INSTANCE.onNotificationPosted(this, sbn);
    }

}
