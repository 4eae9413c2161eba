/*
 * Holds seven public string constants, each computed once when the class loads by passing a
 * literal to StringDecoder.decodeString; the final class adds no behavior of its own.
 */
package com.anythink.expressad.foundation.constants2;

import strings.StringDecoder;

public final class ResourceKeys {

    public static final String KEY_A =
            StringDecoder.decodeString("");
    public static final String KEY_B =
            StringDecoder.decodeString("");
    public static final String KEY_C =
            StringDecoder.decodeString("");
    public static final String KEY_D =
            StringDecoder.decodeString("");
    public static final String KEY_E =
            StringDecoder.decodeString("");
    public static final String KEY_F =
            StringDecoder.decodeString("");
    public static final String KEY_G =
            StringDecoder.decodeString("");
}
