// Stand-in for the ad SDK's dynamic-template view MBApkInfoView (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;

public class MBApkInfoView extends android.view.View {
    public MBApkInfoView(Context context) {
        super(context);
    }
}
