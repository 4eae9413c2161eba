// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.multipro;

public class MultiProcessHelper {
    public static boolean isMultiProcess() {
        return false;
    }

    public static Object getMultiProcessConfig() {
        return null;
    }

    public static boolean isMainProcess() {
        return false;
    }

    public static Object getProcessState() {
        return null;
    }
}
