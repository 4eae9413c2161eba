// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.dycreator.binding;

public class BindingRegistry {
    private static final BindingRegistry INSTANCE = new BindingRegistry();
    public <T> T attachView(android.view.View a0) {
        return null;
    }
    public <T> T bindView(android.view.View a0) {
        return null;
    }
    public static com.mbridge.msdk.dycreator.binding.BindingRegistry getInstance() {
        return INSTANCE;
    }
    public <T> T observeView(android.view.View a0) {
        return null;
    }
    public <T> T registerView(android.view.View a0) {
        return null;
    }
}
