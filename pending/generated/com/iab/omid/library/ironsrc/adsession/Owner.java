// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.ironsrc.adsession;

public class Owner {
    public static int NATIVE;
    public static java.lang.String NONE;
    public static <T> T valueOf(java.lang.String a0) {
        return null;
    }
}
