// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class AdConstants {
    public static java.lang.String SDK_VERSION;
    public static java.lang.String channel;
}
