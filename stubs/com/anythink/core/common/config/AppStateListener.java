// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.config;

public class AppStateListener {
    public boolean isReady() {
        return false;
    }
    public void onAppForegroundStatusChanged(boolean a0) {
    }
    public void onApplicationBoot() {
    }
}
