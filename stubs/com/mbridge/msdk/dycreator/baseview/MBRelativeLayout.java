// Stand-in for the ad SDK's dynamic-template view MBRelativeLayout (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;

public class MBRelativeLayout extends android.widget.RelativeLayout {
    public MBRelativeLayout(Context context) {
        super(context);
    }

    public float getxInScreen() {
        return 0;
    }

    public float getyInScreen() {
        return 0;
    }
}
