// Stand-in for the Pangle SDK's binder pool service (multi-process support class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.multipro.aidl;

public class BinderPoolService {
    public static boolean multiProcessEnabled;
}
