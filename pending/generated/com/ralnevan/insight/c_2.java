// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight;

public class c_2 {
    public static com.ralnevan.insight.c_2 a() {
        return null;
    }
}
