// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.model;

public class TagSource {
    public <T> T getCode() {
        return null;
    }
    public <T> T getLabel() {
        return null;
    }
}
