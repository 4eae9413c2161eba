// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
