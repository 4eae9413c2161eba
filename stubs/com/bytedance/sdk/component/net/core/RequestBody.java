// Stand-in for the Pangle SDK's request body (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.core;

public class RequestBody {
    public Object bodyType;
    public Object bytes;

    public RequestBody.Text getText() {
        return null;
    }

    public static class BodyType {
        public static boolean BYTES;
        public static final int TEXT = 1;
    }


    public static class Text {
        public RequestBody.Bytes getBytes() {
            return null;
        }
    }

    public static class Bytes {
    }
}
