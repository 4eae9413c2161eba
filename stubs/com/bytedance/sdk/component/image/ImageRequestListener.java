// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.image;

public interface ImageRequestListener {
    void onStageStart(String p0, CacheRequest p1);

    void onStageEnd(String p0, CacheRequest p1);
}
