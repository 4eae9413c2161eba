// Stand-in for the crash SDK's main looper dispatch listener: a looper printer that reports each dispatch's start and end.
package com.ralnevan.insight.anr;

import android.os.SystemClock;
import android.util.Printer;

public abstract class DispatchListener implements Printer {
    protected long dispatchTime;

    public boolean isEnabled() {
        return false;
    }

    public void onDispatchStart(String message) {
    }

    public void onDispatchEnd(String message) {
    }

    @Override
    public void println(String message) {
        if (message == null || message.isEmpty() || !isEnabled()) {
            return;
        }
        dispatchTime = SystemClock.uptimeMillis();
        if (message.charAt(0) == '>') {
            onDispatchStart(message);
        } else if (message.charAt(0) == '<') {
            onDispatchEnd(message);
        }
    }
}
