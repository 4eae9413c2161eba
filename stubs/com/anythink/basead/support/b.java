// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.support;

public class b {
    public String a;
}
