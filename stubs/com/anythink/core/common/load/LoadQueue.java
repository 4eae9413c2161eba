// Stand-in for the ad SDK's load queue state flags.
package com.anythink.core.common.load;

public class LoadQueue {
    private boolean timedOut;
    private boolean stopped;
    private boolean winNotified;

    public boolean isTimedOut() {
        return timedOut;
    }

    public void markTimeout() {
        timedOut = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void stop() {
        stopped = true;
    }

    public boolean isWinNotified() {
        return winNotified;
    }

    public void setWinNotified() {
        winNotified = true;
    }

    public boolean isBiddingDone() {
        return false;
    }

    public void startBidding() {
    }
}
