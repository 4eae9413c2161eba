// Stand-in for the Pangle SDK's material info (template engine (UGen) class): members its callers use, no logic.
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
