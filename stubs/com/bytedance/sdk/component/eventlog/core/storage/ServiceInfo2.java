// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
