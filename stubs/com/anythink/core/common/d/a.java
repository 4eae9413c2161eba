// Stand-in for the ad SDK's table access base (obfuscated internal class, not in this source; types from the callers).
package com.anythink.core.common.d;

public class a<T0> {
    public a(com.anythink.core.common.d.b dbHelper) {
    }

    public android.database.sqlite.SQLiteDatabase a() {
        return null;
    }

    public android.database.sqlite.SQLiteDatabase b() {
        return null;
    }
}
