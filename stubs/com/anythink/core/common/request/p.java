// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.request;

public class p {
    public void onLoadCanceled(int a0) {
    }
    public void onLoadError(int a0, java.lang.String a1, com.anythink.core.api.AdError a2) {
    }
    public void onLoadFinish(int a0, java.lang.Object a1) {
    }
    public void onLoadStart(int a0) {
    }
}
