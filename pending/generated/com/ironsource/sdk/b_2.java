// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk;

public class b_2 {
    public java.lang.String b;
    public java.lang.String c;
    public java.lang.String h;
    public boolean a() {
        return false;
    }
}
