// Stand-in for the Pangle SDK's web view client bridge (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.render;

public class WebViewClientBridge {
    public WebViewClientBridge(ClientCallback p0) {
    }

    public void setCallback(ClientCallback p0) {
    }

    public void setCallback(Object p0) {
    }
}
