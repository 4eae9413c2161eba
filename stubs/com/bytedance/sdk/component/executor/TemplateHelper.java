// Stand-in for the Pangle SDK's template helper (thread pools class): members its callers use, no logic.
package com.bytedance.sdk.component.executor;

public class TemplateHelper {
    public TemplateHelper(int p0, String p1) {
    }
}
