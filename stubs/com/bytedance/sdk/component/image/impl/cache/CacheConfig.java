// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.image.impl.cache;

import java.io.File;

public class CacheConfig {
    public CacheConfig(int p0, int p1, File p2) {
    }

    public Object executorSupplier(Object p0) {
        return null;
    }
}
