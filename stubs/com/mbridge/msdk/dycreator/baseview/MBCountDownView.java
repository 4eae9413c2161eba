// Stand-in for the ad SDK's dynamic-template view MBCountDownView (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;

public class MBCountDownView extends android.widget.TextView {
    public MBCountDownView(Context context) {
        super(context);
    }
}
