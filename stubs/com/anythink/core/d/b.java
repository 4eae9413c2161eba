// Stand-in for the ad SDK's settings loader under another obfuscated name: hands on to the settings loader core.config.b.
package com.anythink.core.d;

public class b {
    public static com.anythink.core.config.b a(android.content.Context context) {
        return com.anythink.core.config.b.a(context);
    }
}
