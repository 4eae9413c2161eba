// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.scheduler;

public class TimerTask2 {
    public TimerTask2(android.os.Handler a0, long a1, long a2) {
    }
    public TimerTask2() {
    }
    public void run() {
    }
}
