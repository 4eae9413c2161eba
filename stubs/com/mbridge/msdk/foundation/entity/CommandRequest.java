// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class CommandRequest {
    public <T> T getAdType() {
        return null;
    }
    public <T> T getBidType() {
        return null;
    }
    public <T> T getEventKey() {
        return null;
    }
    public <T> T getExtraValue(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T getTemplate() {
        return null;
    }
    public <T> T getUnitId() {
        return null;
    }
}
