// Stand-in for the Pangle SDK's type constants (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.eventlog.core.policy.types;

public class TypeConstants {
    public static Object getDbDeleteType() {
        return null;
    }
}
