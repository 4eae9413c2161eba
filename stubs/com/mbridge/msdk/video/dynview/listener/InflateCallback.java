// Stand-in for the ad SDK's view inflation callback (types from the callers).
package com.mbridge.msdk.video.dynview.listener;

import com.mbridge.msdk.video.dynview.DynViewResult;
import com.mbridge.msdk.video.dynview.error.ViewErrorCode;

public interface InflateCallback {
    void viewInflaterSuccess(DynViewResult result);

    void viewInflaterFail(ViewErrorCode code);
}
