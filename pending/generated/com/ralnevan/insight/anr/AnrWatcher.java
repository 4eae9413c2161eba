// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.anr;

public class AnrWatcher {
    public AnrWatcher(com.ralnevan.insight.anr.AnrHandler a0) {
    }
    public AnrWatcher() {
    }
    public void pause() {
    }
    public void resume() {
    }
}
