// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.support;

public class j {
    public j(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
    }
}
