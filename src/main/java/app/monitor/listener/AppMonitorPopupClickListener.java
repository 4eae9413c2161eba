/*
 * Identical in behavior to the action listener: each click hands the stored popup activity and
 * monitor type to the popup page's static launcher.
 */
package app.monitor.listener;

import android.view.View;

import com.telvatro.phoneclean.remote.monitor.app.data.AppMonitorType;
import com.telvatro.phoneclean.remote.monitor.app.ui.AppMonitorPopupPageActivity;

public final class AppMonitorPopupClickListener implements View.OnClickListener {
    public final AppMonitorPopupPageActivity activity;
    public final AppMonitorType monitorType;

    /**
     * Nothing is validated or copied; the references are used as given on every click.
     */
    public AppMonitorPopupClickListener(AppMonitorPopupPageActivity appMonitorPopupPageActivity, AppMonitorType appMonitorType) {
        this.activity = appMonitorPopupPageActivity;
        this.monitorType = appMonitorType;
    }

    @Override
    public final void onClick(View view) {
        AppMonitorPopupPageActivity.launchForType(this.activity, this.monitorType);
    }
}
