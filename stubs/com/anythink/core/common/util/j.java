// Stand-in for the AnyThink SDK's resource id lookup (obfuscated internal class, not in this source).
package com.anythink.core.common.util;

public class j {
    public static int a(android.content.Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int a(android.content.Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean a(String placementId) {
        return false;
    }
}
