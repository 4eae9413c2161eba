// Stand-in for the ad SDK's splash skip count-down listener (types from the callers).
package com.mbridge.msdk.dycreator.binding;

import android.view.View;

public class SkipCountDownListener {
    public SkipCountDownListener(BindingManager manager, boolean canSkip, String text, String language, View view) {
    }
}
