// Stand-in for the Pangle SDK's ad cache manager (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.template.manager;

import android.content.ContentValues;
import android.database.Cursor;

public class AdCacheManager {
    public static AdCacheManager getInstance() {
        return null;
    }

    public AdCacheManager.Database getDatabase() {
        return null;
    }

    public Object getResourceManager() {
        return null;
    }

    public static class Database {
        public Cursor query(String p0, Object p1, String p2, String[] p3, Object p4, Object p5, Object p6) {
            return null;
        }

        public void update(String p0, ContentValues p1, String p2, String[] p3) {
        }

        public void insert(String p0, ContentValues p1) {
        }

        public Object delete(String p0, String p1, String[] p2) {
            return null;
        }

        public Cursor query(String p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
            return null;
        }
    }
}
