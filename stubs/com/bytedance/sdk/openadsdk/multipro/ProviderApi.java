// Stand-in for the Pangle SDK's provider api (multi-process support interface): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.multipro;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface ProviderApi {
    int update(Uri p0, ContentValues p1, String p2, String[] p3);

    int delete(Uri p0, String p1, String[] p2);

    Cursor query(Uri p0, String[] p1, String p2, String[] p3, String p4);

    Uri insert(Uri p0, ContentValues p1);

    default String getType() {
        return null;
    }

    default String handleCommand(Uri p0) {
        return null;
    }

    default String getAuthority() {
        return null;
    }

    default String getType(Uri p0) {
        return null;
    }
}
