// Stand-in for the Pangle SDK's home watcher receiver (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

public class HomeWatcherReceiver {
    public void onHomePressed() {
    }

    public void onHomeLongPressed() {
    }

    public void setHomeKeyListener(Object p0) {
    }

    public static class HomeKeyListener {
    }
}
