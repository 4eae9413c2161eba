/*
 * Exception whose message is fixed in a constructor and returned by getMessage. Constants a, b and
 * c hold -1, -2 and -3, the same values c_2 passes to its callback as error codes.
 */
package com.anythink.basead.i;

import app.log.TextBuilders;
import app.logging.LogUtils;
import app.strings.ReflectHelper;

public final class b_2 extends Exception {
    public static final int a = -1;
    public static final int b = -2;
    public static final int c = -3;

    private String d;

    private b_2(String message) {
        this.d = ReflectHelper.getDecodedValue("") + message;
    }

    public b_2(String decodedValue, String url) {
        this.d = LogUtils.appendThree("", TextBuilders.newBuilder(decodedValue), url);
    }

    private void a(String message) {
        this.d = message;
    }

    @Override
    public final String getMessage() {
        return d;
    }
}
