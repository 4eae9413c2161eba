// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.callback;

public class DynViewCallback extends com.anythink.expressad.video.dynview.listener.DynViewCallback {
    public void onBindComplete(android.view.View a0, java.util.ArrayList a1) {
    }
}
