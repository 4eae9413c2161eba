// Stand-in for the Pangle SDK's request metrics (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.http;

public class RequestMetrics {
    public RequestMetrics(Object p0) {
    }
}
