// Stand-in for the Pangle SDK's request result builder (what a success callback receives).
package com.bytedance.sdk.component.request.core;

import java.util.Map;

public class ResultBuilder {
    public <T> Object build(RequestContext context, T result, Map<String, String> headers, boolean cached) {
        return null;
    }
}
