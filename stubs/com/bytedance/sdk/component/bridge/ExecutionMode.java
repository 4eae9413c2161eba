// Stand-in for the Pangle JS bridge's execution modes (how a call from a page may run).
package com.bytedance.sdk.component.bridge;

public enum ExecutionMode {
    DEFAULT,
    DIRECT,
    TRUSTED
}
