// Stand-in for the AnyThink SDK's settings loader (obfuscated internal class, not in this source): one loader per app, no server settings.
package com.anythink.core.config;

public class b {
    private static b instance;

    public static synchronized b a(Object context) {
        if (instance == null) instance = new b();
        return instance;
    }

    public a b(Object placementKey) {
        return new a();
    }

    public a getAppConfig(Object appId) {
        return b(appId);
    }
}
