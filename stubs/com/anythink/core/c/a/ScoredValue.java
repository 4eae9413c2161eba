// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.c.a;

public class ScoredValue {
    public java.lang.String label;
    public int weight;
}
