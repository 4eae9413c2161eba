// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead;

public class CancelListener implements android.content.DialogInterface.OnCancelListener {
    public CancelListener(com.anythink.basead.FeedbackDialog a0) {
    }
    public void onCancel(android.content.DialogInterface a0) {
    }
}
