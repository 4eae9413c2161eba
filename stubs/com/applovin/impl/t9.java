// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

public class t9 {
    public static void kwxMYjYMxvB(t9 target, Activity activity, com.applovin.impl.sdk.j sdk, View view) {
    }
}
