// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.basead.ui.web;

public class WebLandPageActivity {
    public static void start(android.content.Context a0, java.lang.String a1) {
    }
}
