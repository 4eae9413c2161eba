// Stand-in for the AnyThink SDK's resource id lookup (obfuscated internal class, not in this source).
package com.anythink.core.common.s;

public class j {
    public static int a(android.content.Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static java.util.List<String> b(org.json.JSONArray array) {
        return null;
    }

    public static java.util.Map<String, Object> c(String json) {
        return null;
    }

    public static int b(java.util.Map<String, Object> map, String key) {
        return 0;
    }

    public static boolean a(android.content.Context context) {
        return false;
    }
}
