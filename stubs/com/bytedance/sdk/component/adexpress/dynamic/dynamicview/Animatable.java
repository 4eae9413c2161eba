// Stand-in for the Pangle SDK's animatable (express-ad renderer interface): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface Animatable {
    void cancel();
}
