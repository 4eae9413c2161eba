// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.util;

public class u {
    public static void a() {
    }
    public static void b() {
    }
}
