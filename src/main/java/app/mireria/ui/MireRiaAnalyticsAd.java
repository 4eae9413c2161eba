/*
 * Reports an analytics event when an ad load for the junk cleaner fails, and ignores success. The
 * parameters always combine the junk-clean action with the activity's result ad scene, not its
 * current scene, so failures are tagged the same way whatever screen state the activity is in.
 */
package app.mireria.ui;

import app.strings.ReflectHelper;
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct;

public final class MireRiaAnalyticsAd extends AdLoadManager.LoadCallback {
    public final NewJunkCleanerAct activity;

    public MireRiaAnalyticsAd(NewJunkCleanerAct act) {
        this.activity = act;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        NewJunkCleanerAct act = this.activity;
        PhoneManagerProAnalytics analytics = PhoneManagerProAnalytics.instance;
        String eventName = ReflectHelper.decodeString("");
        ActionType action = ActionType.JUNK_CLEAN;
        PhoneManagerProAnalytics.reportInEventImpl(analytics, eventName,
                act.buildEventParams(action, act.getResultAdScene()));
    }
}
