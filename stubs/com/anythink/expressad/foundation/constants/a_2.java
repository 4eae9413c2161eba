// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.constants;

public class a_2 {
    public static boolean ca;
    public static java.lang.String cg;
    public static java.lang.String ch;
    public static java.lang.String ci;
    public static java.lang.String cj;
    public static int cu;
}
