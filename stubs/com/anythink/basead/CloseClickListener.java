// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead;

public class CloseClickListener implements android.view.View.OnClickListener {
    public CloseClickListener(com.anythink.basead.FeedbackDialog a0) {
    }
    public void onClick(android.view.View a0) {
    }
}
