// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.multipro;

public class ProviderConstants {
    public static final int AUTHORITY_PREFIX = 0;
    public static final int URI_PREFIX = 1;
}
