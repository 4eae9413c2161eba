// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.messaging;

public class f {
    public static java.lang.String a;
    public static java.lang.String h;
    public static java.lang.String i;
    public static java.lang.String k;
    public static java.lang.String l;
    public static java.lang.String m;
    public static java.lang.String p;
    public static java.lang.String q;
    public static java.lang.String s;
}
