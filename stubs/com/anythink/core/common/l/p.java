// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.l;

public class p {
    public void onLoadStart(int requestCode) {
    }

    public void onLoadFinish(int requestCode, Object result) {
    }

    public void onLoadError(int requestCode, String message, com.anythink.core.api.AdError error) {
    }

    public void onLoadCanceled(int requestCode) {
    }
}
