// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class DebugHandlerHolder {
    public <T> T collect(java.util.ArrayList a0) {
        return null;
    }
    public static <T> T fromKeys(java.lang.String[] a0) {
        return null;
    }
}
