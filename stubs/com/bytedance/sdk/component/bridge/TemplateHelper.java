// Stand-in for the Pangle SDK's template helper (JS bridge class): members its callers use, no logic.
package com.bytedance.sdk.component.bridge;

public class TemplateHelper {
    public static void report(IllegalStateException p0) {
    }

    public static void report(IllegalArgumentException p0) {
    }
}
