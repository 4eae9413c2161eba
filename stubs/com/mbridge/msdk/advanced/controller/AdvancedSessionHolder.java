// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class AdvancedSessionHolder {
    public static void clear(java.lang.String a0) {
    }
}
