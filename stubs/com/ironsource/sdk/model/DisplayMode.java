// Stand-in for the IronSource SDK's display mode kinds its callers name.
package com.ironsource.sdk.model;

public final class DisplayMode {
    private DisplayMode() {
    }

    public static final class Kind {
        public static final int FIRST = 0;
        public static final int SECOND = 1;
        public static final int OTHER = 2;

        private Kind() {
        }
    }
}
