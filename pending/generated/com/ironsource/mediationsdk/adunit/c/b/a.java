// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.adunit.c.b;

public class a {
    public static int a_2;
    public boolean a_4;
    public java.lang.String c;
}
