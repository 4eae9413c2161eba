// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.core.resource;

public class VideoResource {
    public boolean isLoaded() {
        return false;
    }
    public boolean isUsable() {
        return false;
    }
}
