// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache;

public class InspectTarget {
    public InspectTarget(java.lang.String a0, java.lang.String a1) {
    }
    public InspectTarget() {
    }
    public java.lang.String getKey() {
        return null;
    }
    public <T> T getValue() {
        return null;
    }
}
