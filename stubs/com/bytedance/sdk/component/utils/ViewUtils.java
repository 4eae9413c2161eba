// Stand-in for the Pangle SDK's view utils (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.view.View;

public class ViewUtils {
    public static Context getContext(View p0) {
        return null;
    }
}
