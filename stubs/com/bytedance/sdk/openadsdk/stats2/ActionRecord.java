// Stand-in for the Pangle SDK's action record (ad core class): members its callers use, no logic.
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

    public int getState() {
        return 0;
    }

    public void stop(long p0) {
    }
}
