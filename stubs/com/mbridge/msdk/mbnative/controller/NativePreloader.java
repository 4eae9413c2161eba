// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.mbnative.controller;

public class NativePreloader {
    public void preload(java.util.Map a0, int a1) {
    }
}
