// Stand-in for the Pangle SDK's control entry (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.model;

public class ControlEntry {
    public int getMode() {
        return 0;
    }

    public void setMode(int p0) {
    }
}
