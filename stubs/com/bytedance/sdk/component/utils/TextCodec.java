// Stand-in for the Pangle SDK's text codec (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

public class TextCodec {
    public static String decodeText(String p0) {
        return null;
    }
}
