// Stand-in for the IronSource SDK's connectivity and display helper: answers no connection and neutral values.
package com.ironsource.environment;

import android.content.Context;

public final class a_2$1 {
    private a_2$1() {
    }

    public static String a(int errorCode) {
        return String.valueOf(errorCode);
    }

    public static boolean b(Context context) {
        return false;
    }

    public static int c(Context context) {
        return 0;
    }

    public static int d(Context context) {
        return 0;
    }

    public static String e(Context context) {
        return "";
    }

    public static int f(Context context) {
        return 0;
    }
}
