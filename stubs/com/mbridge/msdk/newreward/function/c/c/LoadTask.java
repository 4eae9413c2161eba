// Stand-in for the ad SDK's obfuscated unit load step that the request handlers start (types from the callers): starts nothing.
package com.mbridge.msdk.newreward.function.c.c;

public class LoadTask {
    public void a(int mode, x listener) {
    }
}
