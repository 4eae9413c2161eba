// Stand-in for the Pangle SDK's handler holder (device-signal SDK class): members its callers use, no logic.
package com.welvarix.ssdk;

import android.os.Handler;

public class HandlerHolder {
    public static HandlerHolder getInstance() {
        return null;
    }

    public Handler getHandler() {
        return null;
    }
}
