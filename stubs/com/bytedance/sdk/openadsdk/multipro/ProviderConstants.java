// Stand-in for the Pangle SDK's provider constants (multi-process support class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.multipro;

public class ProviderConstants {
    public static final String AUTHORITY_PREFIX = "";
    public static final int URI_PREFIX = 1;
}
