// Stand-in for the Pangle SDK's JS interface object of the web view pool (express-ad renderer class): no logic.
package com.bytedance.sdk.component.adexpress.render;

import com.bytedance.sdk.component.bridge.WebViewBridge;

public class JsInterfaceBridge {
    public JsInterfaceBridge(WebViewBridge bridge) {
    }

    public void setBridge(WebViewBridge bridge) {
    }
}
