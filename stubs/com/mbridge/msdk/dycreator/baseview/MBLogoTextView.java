// Stand-in for the ad SDK's dynamic-template view MBLogoTextView (types from the callers).
package com.mbridge.msdk.dycreator.baseview;

import android.content.Context;

public class MBLogoTextView extends android.widget.TextView {
    public MBLogoTextView(Context context) {
        super(context);
    }
}
