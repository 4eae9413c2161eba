// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad;

public class a_2 {
    public static boolean a;
    public static java.lang.String z;
}
