// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk;

public class a_2 {
    public java.lang.String a;
    public java.lang.String b;
    public a_2(int a0, int a1, java.lang.String a2) {
    }
    public a_2() {
    }
}
