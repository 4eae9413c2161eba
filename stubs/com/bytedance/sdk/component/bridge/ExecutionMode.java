// Stand-in for the Pangle SDK's execution mode (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public class ExecutionMode {
    public static ExecutionMode DEFAULT;
    public static ExecutionMode DIRECT;
    public static final int TRUSTED = 2;
}
