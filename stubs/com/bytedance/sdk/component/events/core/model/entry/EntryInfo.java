// Stand-in for the Pangle SDK's event-log entry info (its label).
package com.bytedance.sdk.component.events.core.model.entry;

public class EntryInfo {
    public String getLabel() {
        return null;
    }
}
