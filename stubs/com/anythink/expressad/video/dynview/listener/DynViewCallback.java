// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.dynview.listener;

public class DynViewCallback {
    public void onError(java.lang.String a0) {
    }
    public void onSuccess(android.view.View a0, java.lang.Object a1) {
    }
    public void onSuccess(android.view.View a0, java.util.ArrayList a1) {
    }
}
