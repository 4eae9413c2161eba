// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview;

public class DynViewResult {
    public <T> T getView() {
        return null;
    }
    public <T> T isReady() {
        return null;
    }
}
