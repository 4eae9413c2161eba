// Stand-in for the ad SDK's click callback of the video signal handler (types from the callers).
package com.mbridge.msdk.video.signal.handler.callback;

import com.mbridge.msdk.video.signal.handler.ClickSignalBase;
import com.mbridge.msdk.video.signal.handler.LocalBroadcastHelper;

public class DefaultClickCallback {
    public DefaultClickCallback(ClickSignalBase signal, LocalBroadcastHelper helper) {
    }
}
