// Stand-in for the Pangle SDK's touch callback (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public class TouchCallback {
    public void onTrigger() {
    }
}
