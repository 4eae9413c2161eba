// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.worker;

public class f {
    public void a(com.ironsource.sdk.storage.c a0) {
    }
    public void a(com.ironsource.sdk.storage.c a0, com.ironsource.sdk.model.e a1) {
    }
}
