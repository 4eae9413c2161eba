// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class AdCallbacks {
    public static class AdListener2 {
        public void onResult(com.anythink.expressad.out.ErrorCode a0) {
        }
    }
}
