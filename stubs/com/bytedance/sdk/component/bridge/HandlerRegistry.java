// Stand-in for the Pangle SDK's handler registry (JS bridge interface): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public interface HandlerRegistry {
    public interface Listener {
    }
}
