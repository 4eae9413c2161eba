// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.device;

import com.bytedance.sdk.component.net.HttpResponse;

public class TemplateHelper {
    public TemplateHelper(HttpResponse p0) {
    }
}
