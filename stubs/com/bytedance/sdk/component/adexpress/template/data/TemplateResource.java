// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.template.data;

public class TemplateResource {
    public TemplateResource(String p0, String p1, String p2) {
    }

    public void getName() {
    }

    public String getHtml() {
        return null;
    }
}
