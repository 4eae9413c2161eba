/*
 * Reports failures the same way as the scan ad callback, but with the page's optimize ad scene,
 * and does nothing on success. The report goes through reportInEventImpl on
 * PhoneManagerProAnalytics.instance, with params from the page's buildEventParams and a decoded
 * event name.
 */
package batteryad;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.battery.ManageBatteryPageActivity;

import app.strings.ReflectHelper;

/** Load of the battery saver's optimize ad: a failed load is reported with its scene. */
public final class BatteryPageListener extends AdLoadManager.LoadCallback {
    public final ManageBatteryPageActivity activity;

    public BatteryPageListener(ManageBatteryPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure() {
        PhoneManagerProAnalytics.reportInEventImpl(PhoneManagerProAnalytics.instance, ReflectHelper.decodeString(""), activity.buildEventParams(ActionType.FAILED, activity.getOptimizeAdScene()));
    }
}
