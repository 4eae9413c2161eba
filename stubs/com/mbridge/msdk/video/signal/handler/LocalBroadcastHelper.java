// Stand-in for the ad SDK's signal notifier that the video click handlers hold (types from the callers).
package com.mbridge.msdk.video.signal.handler;

public class LocalBroadcastHelper {
    public void setTypeFlag(boolean flag) {
    }

    public void notifyPayloadRequested() {
    }

    public void notifyClick(boolean clicked) {
    }

    public void notifyPageFinished() {
    }

    public void notifyH5Exception(int code, String message) {
    }
}
