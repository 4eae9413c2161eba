// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.same;

public class a_2 {
    public static java.lang.String m;
    public static java.lang.String o;
    public static java.lang.String q;
    public static java.lang.String r;
    public static java.lang.String s;
}
