// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.newreward.function.core.resource;

public class MaterialResource<T> {
    public boolean isLoaded() {
        return false;
    }
    public boolean isUsable() {
        return false;
    }
}
