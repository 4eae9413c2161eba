// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.nativeloader;

public class LoadWebViewTask implements java.lang.Runnable {
    public LoadWebViewTask(com.anythink.expressad.advanced.nativeloader.NativeAdvancedLoader a0, com.anythink.expressad.advanced.view.ATNativeAdvancedWebview a1, java.lang.String a2) {
    }
    public LoadWebViewTask() {
    }
    public void run() {
    }
}
