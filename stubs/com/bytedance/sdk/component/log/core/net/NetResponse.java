// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.log.core.net;

import java.io.InputStream;

public class NetResponse {
    public InputStream byteStream() {
        return null;
    }
}
