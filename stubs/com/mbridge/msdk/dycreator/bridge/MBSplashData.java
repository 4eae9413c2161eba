// Stand-in for the ad SDK's splash template data (types from the callers).
package com.mbridge.msdk.dycreator.bridge;

import com.mbridge.msdk.dycreator.data.model.AdUnit;
import com.mbridge.msdk.dycreator.wrapper.DyOption;

public class MBSplashData extends AdUnit {
    public DyOption getDyOption() {
        return null;
    }

    public String getAppInfo() {
        return null;
    }

    public void setClickType(int clickType) {
    }

    public void setxInScreen(float x) {
    }

    public void setyInScreen(float y) {
    }
}
