// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.function.c.c;

public interface a {
    <T> T j();
}
