// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.config.request;

public class HttpRequest {
    public HttpRequest(android.content.Context a0) {
    }
    public HttpRequest() {
    }
    public <T> T get(int a0, java.lang.String a1, java.lang.Object a2, com.mbridge.msdk.foundation.same.net.callback.StringCallback a3, java.lang.String a4, long a5) {
        return null;
    }
}
