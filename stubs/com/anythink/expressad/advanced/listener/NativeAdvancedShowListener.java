// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.advanced.listener;

public interface NativeAdvancedShowListener {
    void onClick(com.anythink.expressad.foundation.model.Campaign2 a0);
    void onClose();
    void onCollapse();
    void onExpand();
    void onLeaveApp();
    void onShowFailed();
    void onShowSuccess();
}
