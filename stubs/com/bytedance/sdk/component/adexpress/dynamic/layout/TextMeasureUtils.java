// Stand-in for the Pangle express-ad renderer's text measuring helper: no session tag set.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class TextMeasureUtils {
    public static boolean hasSessionTag() {
        return false;
    }
}
