/*
 * Ad-load callback for the junk page. Success does nothing, and failure reports an analytics event
 * whose parameters the activity builds from the ad-failed action and its result ad scene.
 */
package app.junk.action;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.junk.JunkPageActivity;

import app.strings.ReflectHelper;

public final class JunkAdClickTracker extends AdLoadManager.LoadCallback {

    public final JunkPageActivity activity;


    public JunkAdClickTracker(JunkPageActivity activity) {
        this.activity = activity;
    }


    @Override public final void onSuccess() {

    }

    /**
     * Uses the result ad scene from getResultAdScene, not the current scene from getAdScene.
     */
    @Override public final void onFailure() {
        PhoneManagerProAnalytics.reportInEvent(PhoneManagerProAnalytics.INSTANCE, ReflectHelper.decodeString(""), activity.buildEventParams(ActionType.AD_FAILED, activity.getResultAdScene()));
    }
}
