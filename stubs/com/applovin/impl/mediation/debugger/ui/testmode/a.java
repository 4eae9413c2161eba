// Stand-in for the AppLovin SDK's test-mode screen (not in this source): its click handler does nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a {
    public static void HhNEnHBkMQxkvhrYHMMMcEY(a screen, View view) {
    }
}
