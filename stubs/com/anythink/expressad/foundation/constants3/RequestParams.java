// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.constants3;

public class RequestParams {
    public <T> T getParams() {
        return null;
    }
    public void put(java.lang.String a0, int a1) {
    }
    public void put(java.lang.String a0, java.lang.String a1) {
    }
    public void put(java.lang.String a0, long a1) {
    }
}
