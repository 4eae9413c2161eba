// Stand-in for the Pangle SDK's click info (ad model class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.model;

public class ClickInfo {

    public static class Builder {
    }
}
