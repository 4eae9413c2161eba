// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.bridge;

public class TemplateHelper {
    public static void report(IllegalStateException p0) {
    }

    public static void report(IllegalArgumentException p0) {
    }
}
