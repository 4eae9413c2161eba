/*
 * Ad-load callback that resumes a suspended coroutine when loading ends, so the waiting caller
 * continues on both success and failure.
 */
package app.processlist;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager.LoadCallback;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import app.strings.ReflectHelper;

public final class AppProcessCleanAction extends LoadCallback {
    public final AppProcessListPageActivity activity;
    public final CancellableContinuation<Unit> controller;

    @Override
    public final void onSuccess() {
        this.controller.resumeWith(Unit.INSTANCE);
    }

    @Override
    public final void onFailure() {
        PhoneManagerProAnalytics analytics = PhoneManagerProAnalytics.instance;
        // On failure, an analytics event is reported before resuming. Its parameters are built by
        // the activity for the process-clean action and the activity's current ad scene.
        PhoneManagerProAnalytics.reportInEventImpl(analytics, ReflectHelper.decodeString(""), this.activity.buildEventParams(ActionType.PROCESS_CLEAN, this.activity.getAdScene()));
        this.controller.resumeWith(Unit.INSTANCE);
    }

    public AppProcessCleanAction(AppProcessListPageActivity activity, CancellableContinuation<Unit> controller) {
        super();
        this.activity = activity;
        this.controller = controller;
    }
}
