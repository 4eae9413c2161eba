// Stand-in for the Pangle SDK's disk cache (network layer interface): members its callers use, no logic.
package com.bytedance.sdk.component.net;

import java.io.InputStream;

public interface DiskCache {
    InputStream getStream(String p0);

    Object get(Object p0);

    boolean put(String p0, byte[] p1);

    boolean contains(Object p0);
}
