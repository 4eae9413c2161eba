/*
 * Holds a public double a and String b, set together by the two-argument constructor or left at
 * 0.0 and null by the empty one.
 */
package com.anythink.core.c.a;

import app.strings.ReflectHelper;
import app.text.MiscUtils;

public final class d {
    public double a;
    public String b;

    public d() {
    }

    public d(double a, String b) {
        this.a = a;
        this.b = b;
    }

    public final String toString() {
        StringBuilder builder = (new StringBuilder(ReflectHelper.decodeString("")))
                .append(this.a).append(ReflectHelper.decodeString(""));
        return MiscUtils.appendQuotedAndBuild(builder, this.b, '\'', '}');
    }
}
