// Stand-in for the Pangle SDK's activity utils: the activity a view's context is, if any.
package com.bytedance.sdk.component.utils;

import android.app.Activity;
import android.view.View;

public class ActivityUtils {
    public static Activity getActivity(View view) {
        return null;
    }
}
