// Stand-in for the ad SDK's dynamic-template view MBSplashClickView (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;

public class MBSplashClickView extends android.widget.RelativeLayout {
    public MBSplashClickView(Context context) {
        super(context);
    }

    public void initView(String text) {
    }
}
