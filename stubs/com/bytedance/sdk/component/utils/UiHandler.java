// Stand-in for the Pangle SDK's ui handler (utilities class): a main-thread handler.
package com.bytedance.sdk.component.utils;

import android.os.Handler;
import android.os.Looper;

public class UiHandler extends Handler {
    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
