// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.b.b;

public class a {
    public static final int i = 0;
    public static final int j = 0;
}
