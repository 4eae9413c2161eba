// Stand-in for the ad SDK's resource id lookup (class not in the sources): the id of a named resource of the app.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public class x {
    public static int a(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
