// Stand-in for the Pangle SDK's response body (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.core;

import java.io.InputStream;

public class ResponseBody {
    public String contentLength() {
        return null;
    }

    public InputStream byteStream() {
        return null;
    }

    public void close() {
    }
}
