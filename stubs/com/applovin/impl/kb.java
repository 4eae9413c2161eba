// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

import android.content.DialogInterface;

public class kb {
    public static void rnYMwrGh(kb target, DialogInterface dialog, int which) {
    }
}
