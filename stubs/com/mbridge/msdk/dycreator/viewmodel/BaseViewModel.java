// Stand-in for the ad SDK's dynamic-template view model (types from the callers).
package com.mbridge.msdk.dycreator.viewmodel;

import com.mbridge.msdk.dycreator.observer.ClickSubject;
import com.mbridge.msdk.dycreator.observer.ConcreteSubject;
import com.mbridge.msdk.dycreator.observer.DeviceInfo;
import com.mbridge.msdk.dycreator.observer.ForegroundCallback;

public class BaseViewModel {
    public void setClickSubject(ClickSubject subject) {
    }

    public void setConcreteSubject(ConcreteSubject subject) {
    }

    public void setEffectSubject(DeviceInfo subject) {
    }

    public void setReportSubject(ForegroundCallback subject) {
    }
}
