// Stand-in for the ad SDK's load result tracker.
package com.anythink.core.common.load.tracking.result;

import com.anythink.core.common.cache2.RequestSession;

public class ResultTracker {
    public void onResult(RequestSession session) {
    }
}
