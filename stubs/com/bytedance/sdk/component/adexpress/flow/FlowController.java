// Stand-in for the Pangle SDK's flow controller (express-ad renderer class): members its callers use, no logic.
package com.bytedance.sdk.component.adexpress.flow;

public class FlowController {
    public void release() {
    }
}
