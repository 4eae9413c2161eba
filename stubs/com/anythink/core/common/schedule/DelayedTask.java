// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.schedule;

public class DelayedTask implements java.lang.Runnable {
    public void run() {
    }
}
