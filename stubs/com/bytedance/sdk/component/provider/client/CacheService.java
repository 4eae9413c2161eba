// Stand-in for the Pangle SDK's cache service (multi-process data provider class): members its callers use, no logic.
package com.bytedance.sdk.component.provider.client;

import android.content.ContentValues;
import android.net.Uri;

public class CacheService {
    public String query(Uri p0) {
        return null;
    }

    public void update(Uri p0, Object p1, Object p2) {
    }

    public void update(Uri p0, ContentValues p1, Object p2, Object p3) {
    }
}
