// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.core.ugen.model;

public class TemplateInfo {
    public Object getId() {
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
