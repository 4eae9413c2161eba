// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.iab.omid.library.ironsrc.adsession;

public class ImpressionType {
    public static int DEFINED_BY_JAVASCRIPT;
    public static java.util.List<Object> values() {
        return null;
    }
}
