/*
 * Keeps one process-wide manager that receives each posted notification from the listener service.
 * It cancels clearable notifications whose package is in a list loaded from config, and it records
 * their details. The package list is read as JSON once in the constructor and stays until
 * loadBlockedApps runs again. Records are saved by a coroutine on an IO scope, so the listener
 * callback does not wait for storage.
 */
package com.telvatro.phoneclean.ui.home.more.notify.notification;

import android.service.notification.StatusBarNotification;

import com.telvatro.phoneclean.data.ConfigGetter;
import com.telvatro.phoneclean.ui.home.more.notify.notification.db.NotifyInfo;
import com.telvatro.phoneclean.ui.home.more.notify.notification.service.NotifyListenerService;

import json.JsonMapper;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineBuilders;

import scope.KeyValueStore;

public final class NotifyMessageManager {

    public static final Companion COMPANION = new Companion();

    /**
     * Created through the nested holder during class initialisation, which also runs the
     * constructor's config read.
     */
    public static final NotifyMessageManager INSTANCE = Instances.OUTER_INSTANCE;

    public NotifyInfo notifyInfo;

    public final KeyValueStore ioScope = (KeyValueStore) CoroutineScopeKt.createScope(CoroutineDispatchers.IO);

    public List<String> blockedPackages;

    public NotifyMessageManager() {
        loadBlockedApps();
    }

    // Cancels clearable notifications from listed packages and saves their details in the background.
    public final void onNotificationPosted(NotifyListenerService service, StatusBarNotification statusBarNotification) {
        if (statusBarNotification != null) {
            Collection collection = this.blockedPackages;
            // A null or empty list nulls the notification, so nothing is cancelled and contains is
            // never called on a null list.
            if ((collection == null || collection.isEmpty() ? 1 : 0) != 0) {
                statusBarNotification = null;
            }
            if (statusBarNotification != null && blockedPackages.contains(statusBarNotification.getPackageName()) && statusBarNotification.isClearable()) {
                // The notification is cancelled before the save is launched. The save coroutine is
                // handed the package name, ticker text and post time rather than the notification
                // itself.
                service.cancelNotification(statusBarNotification.getKey());
                CoroutineBuilders.launch(ioScope, null, new NotifyMessageManager$saveNotificationInfo$1(service, statusBarNotification.getPackageName(), statusBarNotification.getNotification().tickerText, statusBarNotification.getPostTime(), this, null), 3);
            }
        }
    }

    public final void loadBlockedApps() {
        blockedPackages = (List) new JsonMapper().fromJson(ConfigGetter.get().getNotBlockAppList(), new StringListTypeToken().type);
    }

    public static final class Companion {
    }

    public static final class Instances {
        public static final Instances INSTANCE = new Instances();

        public static final NotifyMessageManager OUTER_INSTANCE = new NotifyMessageManager();
    }
}
