// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.d;

public interface a {
    <T> T a(android.content.Context a0);
    <T> T c(android.content.Context a0);
}
