// Stand-in for the Pangle SDK's response metrics (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.network.client;

public class ResponseMetrics {
    public Object getTotal() {
        return null;
    }
}
