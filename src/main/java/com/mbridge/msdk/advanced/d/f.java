/*
 * Holds four ints and one string, set through overloaded a to d setters and read through a to e
 * getters; e.java reads all five getters into request parameters. Setter names are shifted from
 * field names: a(String) sets b, b(int) sets c, c(int) sets d, and d(int) sets e.
 */
package com.mbridge.msdk.advanced.d;

import androidx.annotation.NonNull;

import app.log.TextBuilders;
import app.strings.ReflectHelper;
import app.text.CommonUtils;

public final class f {

    private int a;
    private String b;
    private int c;
    private int d;
    private int e;


    public final int a() {
        return a;
    }

    public final void a(int a) {
        this.a = a;
    }

    public final void a(String b) {
        this.b = b;
    }

    public final String b() {
        return b;
    }

    public final void b(int c) {
        this.c = c;
    }

    public final int c() {
        return c;
    }

    public final void c(int d) {
        this.d = d;
    }

    public final int d() {
        return d;
    }

    public final void d(int e) {
        this.e = e;
    }

    public final int e() {
        return e;
    }

    @NonNull
    @Override
    public final String toString() {
        // Appends the fields in declaration order, a through e. The string b is wrapped in single
        // quotes, and the text ends with '}'.
        StringBuilder result = new StringBuilder();
        result.append(ReflectHelper.decodeString(""));
        CommonUtils.appendIntWithText(result, a, "");
        TextBuilders.appendChunk(result, b, '\'', "");
        CommonUtils.appendIntWithText(result, c, "");
        CommonUtils.appendIntWithText(result, d, "");
        return CommonUtils.appendIntChar(result, e, '}');
    }
}
