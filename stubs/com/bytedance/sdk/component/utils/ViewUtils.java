// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.view.View;

public class ViewUtils {
    public static Context getContext(View p0) {
        return null;
    }
}
