// Stand-in for the Pangle SDK's request config (event log class): members its callers use, no logic.
package com.bytedance.sdk.component.stats.core;

public class RequestConfig {

    public static class Builder {
    }
}
