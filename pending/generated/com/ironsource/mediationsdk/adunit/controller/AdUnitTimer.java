// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.adunit.controller;

public class AdUnitTimer {
    public java.lang.String settings;
    public void start(java.lang.String a0) {
    }
}
