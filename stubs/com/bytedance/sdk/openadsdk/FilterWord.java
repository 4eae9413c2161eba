// Stand-in for the Pangle SDK's filter word (ad core class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    public boolean hasSecondOptions() {
        return false;
    }
}
