/*
 * Ad-load callback for the junk page that ignores success and, on failure, reports an analytics
 * event whose parameters depend on the activity's current ad scene.
 */
package app.junk.action;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity;

import app.strings.ReflectHelper;

public final class JunkAdScanTracker extends AdLoadManager.LoadCallback {

    public final JunkPageActivity activity;

    public JunkAdScanTracker(JunkPageActivity activity) {
        this.activity = activity;
    }


    @Override public final void onSuccess() {

    }

    @Override public final void onFailure() {
        var activity = this.activity;

        var adScene = activity.getAdScene();
        // In the RESULT scene the event goes out with null parameters. Every other scene gets
        // parameters built from the ad-failed action and that scene.
        switch (adScene) {
        case RESULT -> {
            PhoneManagerProAnalytics.reportInEvent(PhoneManagerProAnalytics.INSTANCE, ReflectHelper.decodeString(""), null);
        }

        default -> PhoneManagerProAnalytics.reportInEvent(PhoneManagerProAnalytics.INSTANCE, ReflectHelper.decodeString(""), activity.buildEventParams(ActionType.AD_FAILED, activity.getAdScene()));
        }

    }
}
