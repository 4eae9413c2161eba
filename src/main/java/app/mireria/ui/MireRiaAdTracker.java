/*
 * Reports an analytics event when an ad load for the junk cleaner screen fails; a successful load
 * reports nothing. The activity's current ad scene picks the form: the RESULT scene sends the
 * event without parameters, and any other scene sends parameters built from the junk-clean action
 * and that scene.
 */
package app.mireria.ui;

import app.strings.ReflectHelper;
import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.newjunk.NewJunkCleanerAct;

public final class MireRiaAdTracker extends AdLoadManager.LoadCallback {
    public final NewJunkCleanerAct activity;

    public MireRiaAdTracker(NewJunkCleanerAct act) {
        this.activity = act;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        NewJunkCleanerAct act = this.activity;
        // Switching on a null scene throws NullPointerException.
        AdScene scene = act.getAdScene();
        
        switch (scene) {
            case RESULT: { 
                PhoneManagerProAnalytics.reportInEventImpl(
                        PhoneManagerProAnalytics.instance,
                        ReflectHelper.decodeString(""), 
                        null
                    );
                break;
            }
            default: { 
                // The scene is read again here to build the parameters.
                PhoneManagerProAnalytics.reportInEventImpl(
                        PhoneManagerProAnalytics.instance,
                        ReflectHelper.decodeString(""), 
                        act.buildEventParams(ActionType.JUNK_CLEAN, act.getAdScene())
                    );
                break;
            }
        }
    }
}
