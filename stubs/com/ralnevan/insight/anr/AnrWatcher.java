// Stand-in for the crash SDK's ANR watchdog: no watchdog thread is run.
package com.ralnevan.insight.anr;

public final class AnrWatcher {
    private final AnrHandler handler;

    public AnrWatcher(AnrHandler handler) {
        this.handler = handler;
    }

    public void pause() {
    }

    public void resume() {
    }
}
