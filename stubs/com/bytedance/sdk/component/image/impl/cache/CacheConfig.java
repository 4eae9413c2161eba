// Stand-in for the Pangle SDK's cache config (image loader class): members its callers use, no logic.
package com.bytedance.sdk.component.image.impl.cache;

import java.io.File;

public class CacheConfig {
    public CacheConfig(int p0, int p1, File p2) {
    }

    public Object executorSupplier(Object p0) {
        return null;
    }
}
