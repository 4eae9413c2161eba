// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.mbbanner.core.listener;

public class LoadFinishListener {
    public void onLoadFinished(java.lang.String a0) {
    }
}
