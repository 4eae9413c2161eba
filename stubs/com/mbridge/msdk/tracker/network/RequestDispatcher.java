// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker.network;

public class RequestDispatcher {
    public void add(java.lang.Object a0) {
    }
    public void start() {
    }
}
