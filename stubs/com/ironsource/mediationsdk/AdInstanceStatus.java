// Stand-in for the IronSource SDK's ad instance statuses its callers name.
package com.ironsource.mediationsdk;

public final class AdInstanceStatus {
    private AdInstanceStatus() {
    }

    public enum Status {
        FAILED, REPORTED
    }
}
