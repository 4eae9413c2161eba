// Stand-in for the IronSource SDK's installer lookup: answers no installer.
package com.ironsource.environment;

import android.content.Context;

public final class k {
    private k() {
    }

    public static String b(Context context) {
        return "";
    }
}
