// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.model;

public class DisplayMode {
    public static class Kind {
        public static java.lang.String FIRST;
        public static java.lang.String OTHER;
        public static java.lang.String SECOND;
    }
}
