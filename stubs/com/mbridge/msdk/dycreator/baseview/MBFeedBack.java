// Stand-in for the ad SDK's dynamic-template view MBFeedBack (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;

public class MBFeedBack extends android.view.View {
    public MBFeedBack(Context context) {
        super(context);
    }
}
