// Stand-in for the Pangle SDK's cache service (multi-process data provider class): members its callers use, no logic.
package com.bytedance.sdk.component.ipc.aidl;

import android.content.ContentValues;
import android.net.Uri;
import java.util.List;
import java.util.Map;

public class CacheService {
    public void insert(Uri p0, ContentValues p1) {
    }

    public int update(Uri p0, ContentValues p1, String p2, String[] p3) {
        return 0;
    }

    public int update(Uri p0, ContentValues p1, String p2) {
        return 0;
    }

    public int delete(Uri p0, String p1, String[] p2) {
        return 0;
    }

    public Map<String, List<String>> queryMap(Uri p0, String[] p1, String p2, String[] p3, String p4) {
        return null;
    }

    public String query(Uri p0) {
        return null;
    }

    public String getType(Uri p0) {
        return null;
    }

    public static class Stub {
        /**
         * Always null here, whereas an AIDL-generated Stub returns null only for a null binder.
         */
        public static CacheService asInterface(Object p0) {
            return null;
        }
    }
}
