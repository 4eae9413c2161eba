// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class NetworkState {
    public static com.ralnevan.insight.runtime.NetworkState getInstance() {
        return null;
    }
    public static boolean isNetworkOn() {
        return false;
    }
}
