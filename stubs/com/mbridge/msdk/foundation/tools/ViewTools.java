// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.tools;

public class ViewTools {
    public static void removeFromParent(android.view.View a0) {
    }
}
