// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.utils;

public interface b {
    <T> T a();
    void a(android.content.Context a0);
}
