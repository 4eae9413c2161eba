// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.video.dynview.ui.gradient;

public class GradientHelper {
    public static void applyGradient(android.view.View a0, float a1, int a2, java.lang.String a3, java.lang.String[] a4, android.graphics.drawable.GradientDrawable.Orientation a5) {
    }
    public static void applyGradient(android.widget.TextView a0, float a1, float a2, java.lang.String a3, java.lang.String[] a4, android.graphics.drawable.GradientDrawable.Orientation a5) {
    }
}
