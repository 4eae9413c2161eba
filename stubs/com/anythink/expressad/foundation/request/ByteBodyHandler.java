// Stand-in for an ad SDK internal class (not in this source): request settings its callers pass.
package com.anythink.expressad.foundation.request;

public class ByteBodyHandler extends RequestConfig {
    public ByteBodyHandler() {
    }

    public ByteBodyHandler(char mode) {
    }
}
