// Stand-in for the ad SDK's splash template image view (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;
import android.widget.ImageView;

public class MBSplashPortView extends ImageView {
    public MBSplashPortView(Context context) {
        super(context);
    }
}
