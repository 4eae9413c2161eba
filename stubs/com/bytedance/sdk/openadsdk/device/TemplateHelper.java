// Stand-in for the Pangle SDK's log response adapter (device info class): the log layer's view of an HTTP response.
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.component.cache.HttpResponse;
import com.bytedance.sdk.component.log.core.net.NetResponse;

public class TemplateHelper extends NetResponse {
    public TemplateHelper(HttpResponse response) {
    }
}
