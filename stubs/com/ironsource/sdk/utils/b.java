// Stand-in for the IronSource SDK's session info holder: the context and SDK version given.
package com.ironsource.sdk.utils;

import android.content.Context;

public final class b {
    private static final b instance = new b();
    private Context context;
    private String version;

    public static void a(Context context) {
        instance.context = context != null ? context.getApplicationContext() : null;
    }

    public static b a() {
        return instance;
    }

    public void a(String version) {
        this.version = version;
    }
}
