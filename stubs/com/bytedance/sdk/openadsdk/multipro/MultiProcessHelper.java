// Stand-in for the Pangle SDK's multi process helper (multi-process support class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.multipro;

public class MultiProcessHelper {
    public static boolean isMultiProcess() {
        return false;
    }

    public static boolean getMultiProcessConfig() {
        return false;
    }

    public static boolean isMainProcess() {
        return false;
    }

    public static Object getProcessState() {
        return null;
    }
}
