// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.module.a;

public interface a_2 {
    void a(int a0, java.lang.Object a1);
}
