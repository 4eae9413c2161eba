// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common;

public class ContextParamProvider {
    public static com.anythink.core.common.ContextParamProvider getInstance() {
        return null;
    }
    public <T> T getParam(android.content.Context a0) {
        return null;
    }
}
