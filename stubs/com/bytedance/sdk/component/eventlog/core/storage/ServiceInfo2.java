// Stand-in for the Pangle SDK's service info 2 (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.storage;

public class ServiceInfo2 {
    public String getTableName() {
        return null;
    }

    public String getReportTable() {
        return null;
    }

    public String getLogTable() {
        return null;
    }
}
