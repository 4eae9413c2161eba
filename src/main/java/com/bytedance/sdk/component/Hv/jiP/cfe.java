/*
 * Reports whether a string map holds, under one of two decoded keys, a value containing a decoded
 * marker; a null map gives false.
 */
package com.bytedance.sdk.component.Hv.jiP;

import android.text.TextUtils;

import java.util.Map;

import strings.StringDecoder;

public class cfe {
    public static boolean cfe(Map<String, String> map) {
        if (map == null) {
            return false;
        }
        String string = "";
        String value;
        if (TextUtils.isEmpty(map.get(StringDecoder.decodeString("")))) {
            string = "";
            if (TextUtils.isEmpty(map.get(StringDecoder.decodeString("")))) {
                // Neither key has a non-empty entry, so an empty value is used and the contains
                // check below never sees null.
                value = "";
            } else {
                value = map.get(StringDecoder.decodeString(string));
            }
        } else {
            value = map.get(StringDecoder.decodeString(string));
        }

        if (value.contains(StringDecoder.decodeString(""))) {
            return true;
        }
        return false;
    }
}
