// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.b;

public class f {
    public static f a() {
        return new f();
    }

    public static boolean a(String url, java.io.InputStream inputStream, int type) {
        return false;
    }
}
