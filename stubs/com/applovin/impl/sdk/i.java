// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk;

import android.app.Activity;

public class i {
    public static void rnYMwrGh(i bridge, String script) {
    }

    public static void rZnThwbhzn(i bridge, Activity activity) {
    }
}
