// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.anr;

public class DispatchListener {
    public boolean isEnabled() {
        return false;
    }
    public void onDispatchEnd(java.lang.String a0) {
    }
    public void onDispatchStart(java.lang.String a0) {
    }
}
