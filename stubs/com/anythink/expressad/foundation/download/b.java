// Stand-in for the AnyThink SDK's download settings (obfuscated internal class, not in this source): one instance per app.
package com.anythink.expressad.foundation.download;

public class b {
    private static b instance;

    public static synchronized b a(Object context) {
        if (instance == null) instance = new b();
        return instance;
    }
}
