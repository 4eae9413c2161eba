// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.callback;

public interface ForegroundCallback {
    void onFailed(com.anythink.expressad.video.dynview.error.DynViewError a0);
    void onReady(com.anythink.expressad.video.dynview.DynViewResult a0);
}
