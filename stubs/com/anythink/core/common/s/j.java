// Stand-in for the AnyThink SDK's resource id lookup (obfuscated internal class, not in this source).
package com.anythink.core.common.s;

public class j {
    public static int a(android.content.Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
