// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead;

public class DelayedTask implements java.lang.Runnable {
    public DelayedTask(com.anythink.basead.FeedbackDialog a0) {
    }
    public void run() {
    }
}
