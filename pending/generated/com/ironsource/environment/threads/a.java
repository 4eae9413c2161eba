// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.environment.threads;

public class a {
    public static <T> T a() {
        return null;
    }
}
