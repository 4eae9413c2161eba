// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.adexpress.render;

public class WebViewClientBridge {
    public WebViewClientBridge(ClientCallback p0) {
    }

    public void setCallback(ClientCallback p0) {
    }

    public void setCallback(Object p0) {
    }
}
