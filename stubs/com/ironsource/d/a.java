// Stand-in for the IronSource SDK's advertising id reader: answers no id and no limit-ad-tracking flag.
package com.ironsource.d;

import android.content.Context;

public final class a {
    private a() {
    }

    public static String a(Context context) {
        return "";
    }

    public static boolean c(Context context) {
        return false;
    }
}
