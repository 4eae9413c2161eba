// Stand-in for the Pangle SDK's listener (JS bridge interface): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public interface Listener {

    public static class InterceptException {
    }
}
