// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.express.bridge;

public class JsEventDispatcher {
    public static void dispatch(com.anythink.expressad.advanced.view.ATNativeAdvancedWebview a0, java.lang.String a1, java.lang.String a2) {
    }
}
