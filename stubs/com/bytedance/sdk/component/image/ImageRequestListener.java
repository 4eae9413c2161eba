// Stand-in for the Pangle SDK's image request listener (image loader interface): members its callers use, no logic.
package com.bytedance.sdk.component.image;

public interface ImageRequestListener {
    void onStageStart(String p0, CacheRequest p1);

    void onStageEnd(String p0, CacheRequest p1);
}
