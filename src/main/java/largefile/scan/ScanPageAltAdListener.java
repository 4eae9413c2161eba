/*
 * Ad load callback for the scan page's second ad scene. A successful load does nothing, and a
 * failed load is reported as an analytics event built from the activity's parameters.
 */
package largefile.scan;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.data.enums.AdScene;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.more.largefile.ScanLargeFilesPageActivity;

import app.strings.ReflectHelper;

public final class ScanPageAltAdListener extends AdLoadManager.LoadCallback {
    public final ScanLargeFilesPageActivity activity;

    public ScanPageAltAdListener(ScanLargeFilesPageActivity scanLargeFilesPageActivity) {
        this.activity = scanLargeFilesPageActivity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {
        // The SCENE_TWO tag is what separates this failure from the first listener's SCENE_ONE
        // report in the analytics data.
        PhoneManagerProAnalytics.reportInEvent(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), activity.buildEventParams(ActionType.OPERATE, AdScene.SCENE_TWO));
    }
}
