// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
