// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.f;

public class a {
    public static java.lang.String h;
    public static java.lang.String i;
    public static java.lang.String j;
    public static java.lang.String k;
    public static java.lang.String l;
    public static java.lang.String m;
    public static java.lang.String n;
    public static java.lang.String o;
    public static java.lang.String p;
    public static java.lang.String q;
    public static java.lang.String r;
    public static java.lang.String t;
    public static java.lang.String u;
    public static java.lang.String v;
}
