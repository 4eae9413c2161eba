// Stand-in for the Facebook SDK's attribution identifiers: none are read here (not in this source).
package com.facebook.internal;

import android.content.Context;

public final class rZnThwbhzn {
    public static final Companion xxBTBnHvb = new Companion();

    public static final class Companion {
        public rZnThwbhzn sYMYNjZsjrNBYEcTsvs6(Context context) {
            return new rZnThwbhzn();
        }
    }
}
