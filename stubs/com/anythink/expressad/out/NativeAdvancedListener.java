// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.out;

public class NativeAdvancedListener {
    public void onClick(com.anythink.expressad.foundation.model.Campaign2 a0) {
    }
    public void onClose() {
    }
    public void onShow() {
    }
}
