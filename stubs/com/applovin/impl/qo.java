// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

public class qo {
    public int a(g5 input, int length, boolean allowEndOfInput, int sampleDataPart) {
        return 0;
    }

    public void a(bh data, int length, int sampleDataPart) {
    }
}
