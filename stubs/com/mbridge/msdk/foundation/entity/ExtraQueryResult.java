// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class ExtraQueryResult {
    public void setStatus(int a0) {
    }
    public void setValue(java.lang.String a0) {
    }
}
