// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.advanced.controller;

public class WebViewLoadTask implements java.lang.Runnable {
    public WebViewLoadTask(java.lang.Object a0, com.mbridge.msdk.advanced.view.MBNativeAdvancedWebview a1, java.lang.String a2) {
    }
    public WebViewLoadTask() {
    }
    public void run() {
    }
}
