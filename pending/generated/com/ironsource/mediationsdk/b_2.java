// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk;

public class b_2 {
    public static int a;
    public boolean b;
    public java.lang.String kxnNrBtEwGkjkhx;
    public int m;
    public int j() {
        return 0;
    }
}
