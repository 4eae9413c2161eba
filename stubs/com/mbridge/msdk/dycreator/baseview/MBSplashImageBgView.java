// Stand-in for the ad SDK's splash template image view (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;
import android.widget.ImageView;

public class MBSplashImageBgView extends ImageView {
    public MBSplashImageBgView(Context context) {
        super(context);
    }
}
