// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same.b;

public class c {
    public static java.lang.String i;
    public static java.lang.String l;
}
