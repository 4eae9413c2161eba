// Stand-in for the ad SDK's splash template event data (types from the callers).
package com.mbridge.msdk.dycreator.binding.response;

import com.mbridge.msdk.dycreator.bridge.MBSplashData;
import com.mbridge.msdk.dycreator.listener.action.EAction;

public class SplashResData {
    public void setBaseViewData(MBSplashData data) {
    }

    public void seteAction(EAction action) {
    }
}
