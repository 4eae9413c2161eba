// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.videocommon.c;

public class c {
    public void a(java.lang.String a0) {
    }
    public void b(java.lang.String a0) {
    }
}
