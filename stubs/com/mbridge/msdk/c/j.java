// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.c;

public class j {
    public void b(android.content.Context a0, java.lang.String a1, java.lang.Object a2) {
    }
}
