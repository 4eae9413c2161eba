// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.controller;

public class rZnThwbhzn {
    public void rZnThwbhzn(java.lang.String a0, java.lang.String a1) {
    }
}
