// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.view.View;

public class b {
    public static boolean rZnThwbhzn(View view, MotionEvent event) {
        return false;
    }
}
