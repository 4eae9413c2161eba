// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.g;

public class l {
    public boolean a;
    public boolean b;
    public boolean a() {
        return false;
    }
}
