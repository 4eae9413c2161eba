// Stand-in for the IronSource SDK's ad unit reload settings: the reload mode and interval.
package com.ironsource.mediationsdk.adunit.c.b;

public class a {
    public a_2 a_4 = a_2.a;
    public long c;

    public enum a_2 {
        a
    }
}
