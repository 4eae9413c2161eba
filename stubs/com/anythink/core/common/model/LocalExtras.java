// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.model;

public class LocalExtras {
    public void setExtras(java.util.Map a0) {
    }
}
