// Stand-in for the ad SDK's dynamic-template view MBSplashShakeView (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;

public class MBSplashShakeView extends android.widget.RelativeLayout {
    public MBSplashShakeView(Context context) {
        super(context);
    }

    public void initView(String text) {
    }
}
