// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.widget.dialog;

public class MBFeedBackDialog {
    public boolean isShowing() {
        return false;
    }
    public void show() {
    }
}
