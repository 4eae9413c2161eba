/*
 * Acts as the load callback for the wide ad on the notification-clean page. It differs from
 * NotifyAdTracker only in reporting failures under the NOTIFY_WIDE ad scene. A success is ignored,
 * and a failure sends one analytics event.
 */
package notify.tracking;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager.LoadCallback;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.more.notify.CleanNotifyPageActivity;

import app.strings.ReflectHelper;

public final class NotifyWideAdTracker extends LoadCallback {
    public final CleanNotifyPageActivity activity;

    public NotifyWideAdTracker(CleanNotifyPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFailure() {
        PhoneManagerProAnalytics analytics = PhoneManagerProAnalytics.instance;
        String eventName = ReflectHelper.decode("");
        PhoneManagerProAnalytics.reportInEvent(analytics, eventName, activity.buildEventParams(ActionType.NOTIFY_CLEAN, AdScene.NOTIFY_WIDE));
    }
}
