// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.nativeloader;

public class NativeAdvancedShowManager extends com.anythink.expressad.advanced.nativeloader.AdvancedShowManager {
    public NativeAdvancedShowManager(android.content.Context a0, java.lang.String a1, java.lang.String a2) {
    }
    public NativeAdvancedShowManager() {
    }
    public <T> T getJsHandler() {
        return null;
    }
    public void setActive(boolean a0) {
    }
    public void setCallback(com.anythink.expressad.advanced.nativecontrol.NativeAdvancedCallback a0) {
    }
    public void setPresenter(com.anythink.expressad.advanced.nativecontrol.NativeAdvancedPresenter a0) {
    }
    public void show(com.anythink.expressad.foundation.model.Campaign2 a0, com.anythink.expressad.advanced.view.ATNativeAdvancedView a1, boolean a2) {
    }
}
