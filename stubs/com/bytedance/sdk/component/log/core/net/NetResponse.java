// Stand-in for the Pangle SDK's net response (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.log.core.net;

import java.io.InputStream;

public class NetResponse {
    public InputStream byteStream() {
        return null;
    }
}
