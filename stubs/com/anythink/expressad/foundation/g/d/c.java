// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.foundation.g.d;

public class c {
    public void a(android.graphics.Bitmap a0, java.lang.String a1) {
    }
    public void a(java.lang.String a0, java.lang.String a1) {
    }
}
