// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.request;

public class ResourceLoader {
    public static com.anythink.expressad.foundation.request.ResourceLoader getInstance() {
        return null;
    }
    public static void init(android.content.Context a0) {
    }
    public static void submit(com.anythink.expressad.foundation.request.Request a0) {
    }
    public void upload(java.io.File a0, java.lang.String a1, com.anythink.expressad.foundation.request.Listener a2) {
    }
}
