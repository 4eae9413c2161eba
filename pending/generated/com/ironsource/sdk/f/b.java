// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.f;

public interface b {
    java.lang.String a = null;
    java.lang.String b = null;
}
