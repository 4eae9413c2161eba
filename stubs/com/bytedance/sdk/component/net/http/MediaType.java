// Stand-in for the Pangle SDK's media type (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

import java.nio.charset.Charset;

public class MediaType {
    public static MediaType parse(String p0) {
        return null;
    }

    public Charset charset(Charset defaultValue) {
        return defaultValue;
    }
}
