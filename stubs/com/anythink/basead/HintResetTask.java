// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.basead;

public class HintResetTask implements java.lang.Runnable {
    public HintResetTask(com.anythink.basead.InputClickListener a0) {
    }
    public void run() {
    }
}
