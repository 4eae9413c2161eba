// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.environment.e;

public interface a {
    java.lang.String a = null;
}
