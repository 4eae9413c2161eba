/*
 * Immutable event record holding a code, name, parameter map, timestamp and token. Two static
 * helpers read a boolean flag from a product's string map.
 */
package com.ironsource.sdk.a;

import java.util.Map;

import static app.strings.ReflectHelper.decodeString;

public class e {
    public final int rZnThwbhzn;
    public final String sYMYNjZsjrNBYEcTsvs6;
    public final Map<String, Object> HhNEnHBkMQxkvhrYHMMMcEY;
    public final long rnYMwrGh;
    public final String wrsGnksBtHjYkGZTkzbE;

    /**
     * Returns the given state unless the product, its map or the looked-up entry is missing.
     * Otherwise it parses the entry as a boolean and picks state e for true and c for anything
     * else; for example, "TRUE" gives e and "yes" gives c.
     */
    public static com.ironsource.sdk.g.d.e a(com.ironsource.sdk.g.c product, com.ironsource.sdk.g.d.e state) {
        if (product == null) {
            return state;
        }
        if (product.d == null) {
            return state;
        }
        if (product.d.get(decodeString("")) == null) {
            return state;
        }
        return (Boolean.parseBoolean(product.d.get(decodeString("")))) ? com.ironsource.sdk.g.d.e.e : com.ironsource.sdk.g.d.e.c;
    }

    /**
     * Returns false for a null product or a missing entry. Otherwise it returns true only when the
     * entry equals "true", ignoring case.
     */
    public static boolean a(com.ironsource.sdk.g.c properties) {
        if (properties == null) {
            return false;
        }
        if (properties.d.get(decodeString("")) == null) {
            return false;
        }
        return Boolean.parseBoolean(properties.d.get(decodeString("")));
    }

    public e(int code, String name, Map<String, Object> params, long timestamp, String token) {
        this.rZnThwbhzn = code;
        this.sYMYNjZsjrNBYEcTsvs6 = name;
        // The map is stored by reference, so later changes made by the caller show through c().
        this.HhNEnHBkMQxkvhrYHMMMcEY = params;
        this.rnYMwrGh = timestamp;
        this.wrsGnksBtHjYkGZTkzbE = token;
    }

    public int a() {
        return this.rZnThwbhzn;
    }

    public String b() {
        return this.sYMYNjZsjrNBYEcTsvs6;
    }

    public Map<String, Object> c() {
        return this.HhNEnHBkMQxkvhrYHMMMcEY;
    }

    public long d() {
        return this.rnYMwrGh;
    }

    public String e() {
        return this.wrsGnksBtHjYkGZTkzbE;
    }
}
