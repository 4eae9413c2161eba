// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.tracker.network;

public class Response<T> {
    public int getCode() {
        return 0;
    }
    public String getMessage() {
        return null;
    }
}
