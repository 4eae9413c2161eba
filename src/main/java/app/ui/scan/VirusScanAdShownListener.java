/*
 * Ad load callback for the virus scan screen that reports an analytics event only when loading
 * fails. The event parameters come from the activity, using the FAILED action and the activity's
 * optimize ad scene.
 */
package app.ui.scan;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.virus.ScanVirusPageActivity;

import app.strings.ReflectHelper;

public final class VirusScanAdShownListener extends AdLoadManager.LoadCallback {

    public final ScanVirusPageActivity scanVirusPageActivity;

    public VirusScanAdShownListener(ScanVirusPageActivity scanVirusPageActivity) {
        this.scanVirusPageActivity = scanVirusPageActivity;
    }

    /**
     * A successful load is left without any handling or reporting.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        PhoneManagerProAnalytics analytics = PhoneManagerProAnalytics.instance;
        String decodeString = ReflectHelper.decodeString("");
        ScanVirusPageActivity activity = this.scanVirusPageActivity;
        ActionType actionType = ActionType.FAILED;
        // The event name and a parameter map built from the FAILED action and getOptimizeAdScene
        // are passed to the shared analytics instance.
        PhoneManagerProAnalytics.reportInEventImpl(analytics, decodeString, activity.buildEventParams(actionType, activity.getOptimizeAdScene()));
    }
}
