// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.ugen.model;

public class MaterialInfo {
    public String getTemplateId() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getRequestId() {
        return null;
    }
}
