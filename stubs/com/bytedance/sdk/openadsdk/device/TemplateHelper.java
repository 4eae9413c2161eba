// Stand-in for the Pangle SDK's template helper (device info class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.component.net.HttpResponse;

public class TemplateHelper {
    public TemplateHelper(HttpResponse p0) {
    }
}
