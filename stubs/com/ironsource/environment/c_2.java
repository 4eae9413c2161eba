// Stand-in for the IronSource SDK's app install information: answers no data.
package com.ironsource.environment;

import android.content.Context;

public final class c_2 {
    private c_2() {
    }

    public static long a(Context context) {
        return 0L;
    }

    public static long b(Context context) {
        return 0L;
    }

    public static String c(Context context) {
        return "";
    }

    public static String d(Context context) {
        return "";
    }
}
