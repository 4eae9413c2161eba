// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
