// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.net;

import java.io.InputStream;

public interface DiskCache {
    InputStream getStream(String p0);

    Object get(Object p0);

    boolean put(String p0, byte[] p1);

    boolean contains(Object p0);
}
