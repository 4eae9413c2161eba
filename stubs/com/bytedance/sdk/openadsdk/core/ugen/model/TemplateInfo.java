// Stand-in for the Pangle SDK's template info (template engine (UGen) class): members its callers use, no logic.
package com.bytedance.sdk.openadsdk.core.ugen.model;

public class TemplateInfo {
    public String getId() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public String getMd5() {
        return null;
    }

    public String getData() {
        return null;
    }

    public String getExtra() {
        return null;
    }
}
