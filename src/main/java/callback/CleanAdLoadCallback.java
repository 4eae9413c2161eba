package callback;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.more.speaker.CleanerSpeakerPageActivity;

import app.strings.ReflectHelper;

/** Ad load of the speaker cleaner: a failed load is reported; the page shows the slot when its clean ends. */
public final class CleanAdLoadCallback extends AdLoadManager.LoadCallback {
    public final CleanerSpeakerPageActivity activity;

    public CleanAdLoadCallback(CleanerSpeakerPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), activity.buildActionParams(ActionType.FAILED));
    }
}
