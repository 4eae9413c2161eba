// Stand-in for the ad SDK's dynamic-template view creator (types from the callers): creates none, so the callers inflate their layout.
package com.mbridge.msdk.dycreator.wrapper;

import android.view.View;

public class DynamicViewCreator {
    private static final DynamicViewCreator INSTANCE = new DynamicViewCreator();

    public static DynamicViewCreator getInstance() {
        return INSTANCE;
    }

    public View createDynamicView(DyOption option) {
        return null;
    }
}
