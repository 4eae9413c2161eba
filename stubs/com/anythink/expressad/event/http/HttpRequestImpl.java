// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.event.http;

public class HttpRequestImpl extends com.anythink.expressad.foundation.request.send.RequestSender {
    public HttpRequestImpl(android.content.Context a0) {
        super(a0);
    }
    public HttpRequestImpl() {
        super((android.content.Context) null);
    }
}
