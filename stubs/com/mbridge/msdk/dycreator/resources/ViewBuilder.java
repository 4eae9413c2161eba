// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.resources;

public class ViewBuilder {
    public ViewBuilder(android.content.Context a0) {
    }
    public ViewBuilder() {
    }
    public <T> T buildView(java.lang.String a0, java.lang.Object a1) {
        return null;
    }
}
