// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.g.d;

public class e {
    public static java.lang.String a;
    public static java.lang.String c;
    public static java.lang.String e;
}
