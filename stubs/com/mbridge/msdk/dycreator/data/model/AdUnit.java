// Stand-in for the ad SDK's dynamic-template ad data (types from the callers).
package com.mbridge.msdk.dycreator.data.model;

import com.mbridge.msdk.dycreator.wrapper.DyOption;

public class AdUnit {
    public Object getBindData() {
        return null;
    }

    public DyOption getEffectData() {
        return null;
    }
}
