/*
 * Ad load callback for the virus scan screen that reports load failures. The event parameters
 * depend on which ad scene the activity reports.
 */
package app.ui.scan;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.virus.ScanVirusPageActivity;

import app.strings.ReflectHelper;

public final class VirusScanAdTrackListener extends AdLoadManager.LoadCallback {

    public final ScanVirusPageActivity scanVirusPageActivity;

    public VirusScanAdTrackListener(ScanVirusPageActivity activity) {
        this.scanVirusPageActivity = activity;
    }

    /**
     * A successful load does nothing here.
     */
    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        ScanVirusPageActivity activity = this.scanVirusPageActivity;
        // When the scene is NOTIFY_SCAN, the event is reported with null parameters and the method
        // returns early.
        if (activity.getAdScene() == AdScene.NOTIFY_SCAN) {
            PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), null);
            return;
        }
        // Any other scene builds parameters from the FAILED action and the activity's current ad
        // scene.
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), activity.buildEventParams(ActionType.FAILED, activity.getAdScene()));
    }
}
