// Stand-in for the Pangle SDK's image cache config (memory size, disk size, directory).
package com.bytedance.sdk.component.image.impl.cache;

import java.io.File;

public class CacheConfig {
    public CacheConfig(int memorySize, int diskSize, File dir) {
    }
}
