// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.newreward.request;

public interface a {
    void a(java.lang.Object a0, com.mbridge.msdk.newreward.request.b a1) throws java.io.IOException;
}
