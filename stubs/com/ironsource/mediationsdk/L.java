// Stand-in for the IronSource SDK's mediation settings holder: no mediation segment set.
package com.ironsource.mediationsdk;

public class L {
    private static final L instance = new L();
    public String QNQzNwxNv6wrYv6zw;

    public static L a() {
        return instance;
    }
}
