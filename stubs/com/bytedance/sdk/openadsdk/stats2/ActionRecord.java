// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.openadsdk.stats2;

public class ActionRecord {
    public static final int STATE_STOPPED = 0;

    public long getDuration(long p0, long p1) {
        return 0L;
    }

    public void start(long p0) {
    }

    public void pause(long p0) {
    }

    public void resume(long p0) {
    }

    public Object getState() {
        return null;
    }

    public void stop(long p0) {
    }
}
