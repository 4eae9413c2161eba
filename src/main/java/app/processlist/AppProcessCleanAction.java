package app.processlist;

import com.telvatro.phoneclean.core.ad.impl.AdLoadManager.LoadCallback;
import com.telvatro.phoneclean.data.enums.ActionType;
import com.telvatro.phoneclean.event.PhoneManagerProAnalytics;
import com.telvatro.phoneclean.ui.home.main.appprocess.AppProcessListPageActivity;

import app.coroutine.failure.ResultUnwrapper;
import coroutine.Incomplete;
import app.strings.ReflectHelper;

public final class AppProcessCleanAction extends LoadCallback {
    public final AppProcessListPageActivity activity;
    public final Incomplete controller;

    @Override
    public final void onSuccess() {
        ResultUnwrapper.complete(this.controller);
    }

    @Override
    public final void onFailure() {
        PhoneManagerProAnalytics analytics = PhoneManagerProAnalytics.instance;
        PhoneManagerProAnalytics.reportInEventImpl(analytics, ReflectHelper.decodeString(""), this.activity.buildEventParams(ActionType.PROCESS_CLEAN, AppProcessListPageActivity.getAdScene(this.activity)));
        ResultUnwrapper.complete(this.controller);
    }

    public AppProcessCleanAction(AppProcessListPageActivity activity, Incomplete controller) {
        super();
        this.activity = activity;
        this.controller = controller;
    }
}
