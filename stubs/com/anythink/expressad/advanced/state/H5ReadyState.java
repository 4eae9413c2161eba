// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.state;

public class H5ReadyState {
    public static void markReady(java.lang.String a0) {
    }
}
