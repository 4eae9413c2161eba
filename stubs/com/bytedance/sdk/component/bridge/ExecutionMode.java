// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.bridge;

public class ExecutionMode {
    public static ExecutionMode DEFAULT;
    public static ExecutionMode DIRECT;
    public static final int TRUSTED = 2;
}
