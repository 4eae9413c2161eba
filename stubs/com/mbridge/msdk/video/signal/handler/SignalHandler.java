// Stand-in for the ad SDK's JS signal handler base that holds the OM SDK session of a web view (types from the callers).
package com.mbridge.msdk.video.signal.handler;

import com.iab.omid.library.mmadbridge.adsession.AdEvents;
import com.iab.omid.library.mmadbridge.adsession.AdSession;

public class SignalHandler {
    public AdEvents getAdEvents() {
        return null;
    }

    public AdSession getAdSession() {
        return null;
    }

    public Object getVideoEvents() {
        return null;
    }
}
