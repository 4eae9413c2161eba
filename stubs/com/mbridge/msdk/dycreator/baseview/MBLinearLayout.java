// Stand-in for the ad SDK's dynamic-template view MBLinearLayout (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;

public class MBLinearLayout extends android.widget.LinearLayout {
    public MBLinearLayout(Context context) {
        super(context);
    }

    public float getxInScreen() {
        return 0;
    }

    public float getyInScreen() {
        return 0;
    }
}
