// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.tracker;

public class Uploader {
    public <T> T parse(com.mbridge.msdk.tracker.network.RawResponse a0) {
        return null;
    }
}
