// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead.ui;

public class BaseATActivity {
    public static void start(android.app.Activity a0, com.anythink.core.basead.params.ShowParams a1) {
    }
}
