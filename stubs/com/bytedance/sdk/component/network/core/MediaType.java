// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.network.core;

import java.nio.charset.Charset;

public class MediaType {
    public static Object parse(String p0) {
        return null;
    }

    public Charset charset(Charset p0) {
        return null;
    }
}
