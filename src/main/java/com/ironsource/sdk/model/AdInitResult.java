/*
 * Wraps the string passed to the f constructor and reads values from it by static keys. Each key
 * is passed to a, and d runs only when that returns true. Only the name and type results are kept,
 * and enabled is true only when the name branch runs.
 */
package com.ironsource.sdk.model;

import com.ironsource.sdk.model.f;

import strings.StringDecoder;

public final class AdInitResult extends f {
    public String name;
    public String kind;
    public boolean enabled;
    public static String urlKey = StringDecoder.decodeString("");
    public static String nameKey = StringDecoder.decodeString("");
    public static String tokenKey = StringDecoder.decodeString("");
    public static String sizeKey = StringDecoder.decodeString("");
    public static String typeKey = StringDecoder.decodeString("");

    public AdInitResult(String jsonStr) {
        super(jsonStr);
        if (a(urlKey)) {
            d(urlKey);
        }
        // enabled is set false before the check, so it ends true only when a accepted nameKey.
        enabled = false;
        if (a(nameKey)) {
            name = d(nameKey);
            enabled = true;
        }
        if (a(tokenKey)) {
            d(tokenKey);
        }
        if (a(sizeKey)) {
            d(sizeKey);
        }

        if (a(typeKey)) {
            kind = d(typeKey);
        }
    }

}
