// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.retry;

public class c {
    public void a(String requestId, com.anythink.core.common.c.a listener) {
    }
}
