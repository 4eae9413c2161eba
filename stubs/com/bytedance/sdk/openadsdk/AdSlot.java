// Stand-in for the Pangle SDK's ad slot (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public Object getDurationSlotType() {
        return null;
    }
}
