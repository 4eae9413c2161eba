/*
 * Holds one record of five strings, a double, a long and three ints, filled through overloaded
 * setters and read through getters, and renders it as JSON or as text. i() passes seven fields
 * through the private helper, which leaves out null, empty-string and zero values, so the JSON
 * carries only fields that were set; d, c and l never reach it. toString() appends all ten fields.
 * Setters validate nothing and need no call order.
 */
package com.anythink.core.c.a;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class a {
    public static final int a = 10;
    public static final int b = 4;
    private String e;
    private String g;
    private String k;
    private String h;
    private String d;
    private double i;
    private long j;
    private int f;
    private int c;
    private int l;

    public final int a() {
        return l;
    }

    public final void a(double score) {
        this.i = score;
    }

    /**
     * The a(...) overloads write different fields chosen by argument type: a(3) sets l, a(3L) sets
     * j, a(3.0) sets i and a("x") sets e.
     */
    public final void a(int level) {
        this.l = level;
    }

    public final void a(long timestamp) {
        this.j = timestamp;
    }

    public final void a(String str) {
        this.e = str;
    }

    public final String b() {
        return this.e;
    }

    public final void b(int num) {
        this.f = num;
    }

    public final void b(String str) {
        this.g = str;
    }

    /**
     * Getter letters do not match field letters: c() returns f, d() returns g, e() returns h, h()
     * returns k, j() returns d and k() returns c.
     */
    public final int c() {
        return this.f;
    }

    public final void c(int num) {
        this.c = num;
    }

    public final void c(String str) {
        this.h = str;
    }

    public final String d() {
        return this.g;
    }

    public final void d(String str) {
        this.k = str;
    }

    public final String e() {
        return this.h;
    }

    public final void e(String str) {
        this.d = str;
    }

    public final double f() {
        return this.i;
    }

    public final long g() {
        return this.j;
    }

    public final String h() {
        return this.k;
    }

    public final JSONObject i() {
        JSONObject json = new JSONObject();
        // The primitives box to Double, Long and Integer, the types the helper's zero checks test.
        // All puts share one try, so a JSONException, such as put rejecting a NaN in i, skips the
        // remaining fields and the partly filled object is returned.
        try {
            a(json, ReflectHelper.decodeString(""), this.e);
            a(json, ReflectHelper.decodeString(""), this.g);
            a(json, ReflectHelper.decodeString(""), this.h);
            a(json, ReflectHelper.decodeString(""), this.i);
            a(json, ReflectHelper.decodeString(""), this.j);
            a(json, ReflectHelper.decodeString(""), this.k);
            a(json, ReflectHelper.decodeString(""), this.f);

        } catch (Exception ignored) {
        }
        return json;
    }

    public final String j() {
        return this.d;
    }

    public final int k() {
        return this.c;
    }

    public final String toString() {
        // Fields go in the order e, f, g, h, i, j, k, d, c, l, closed by '}'.
        StringBuilder builder = new StringBuilder(ReflectHelper.decodeString(""));
        TextBuilders.appendQuoted(builder, this.e, '\'', "");
        CommonUtils.appendIntWithSuffix(builder, this.f, "");
        TextBuilders.appendQuoted(builder, this.g, '\'', "");
        TextBuilders.appendQuoted(builder, this.h, '\'', "");
        builder.append(this.i);
        builder.append(ReflectHelper.decodeString(""));
        LogUtils.appendLongWithSuffix(builder, this.j, "");
        TextBuilders.appendQuoted(builder, this.k, '\'', "");
        TextBuilders.appendQuoted(builder, this.d, '\'', "");
        return CommonUtils.appendIntAndBuild(builder.append(this.c).append('\'')
                .append(ReflectHelper.decodeString("")), this.l, '}');
    }

    // 跳过 null、空串和数值 0，不写入 json
    private static void a(JSONObject json, String key, Object value) throws JSONException {
        // An empty key also drops the value, and a Double -0.0 unboxes equal to 0.0, so it is
        // dropped too.
        if (value != null && !TextUtils.isEmpty(key)) {
            if (!(value instanceof String) || !((String) value).isEmpty()) {
                if (!(value instanceof Integer) || (Integer) value != 0) {
                    if (!(value instanceof Long) || (Long) value != 0L) {
                        if (!(value instanceof Double) || (Double) value != 0.0) {
                            // Only for the key matched here is the value stored as text, e.g. a
                            // Long 5 becomes "5"; other keys keep the boxed type.
                            if (key.equals(ReflectHelper.decodeString(""))) {
                                json.put(key, String.valueOf(value));
                            } else {
                                json.put(key, value);
                            }
                        }
                    }
                }
            }
        }
    }
}
