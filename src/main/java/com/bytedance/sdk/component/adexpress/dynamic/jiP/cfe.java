/*
 * Prefixes a decoded constant to raw; a null raw is appended as the text null.
 */
package com.bytedance.sdk.component.adexpress.dynamic.jiP;

import strings.StringDecoder;

public class cfe {

    public static String cfe(String raw) {
        String empty = StringDecoder.decodeString("");
        return empty.concat(String.valueOf(raw));
    }
}
