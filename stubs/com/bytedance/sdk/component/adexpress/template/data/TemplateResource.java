// Stand-in for the Pangle SDK's template resource (express-ad renderer class): members its callers use, no logic.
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
