// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.bt.module;

public class AnythinkBTRootLayout extends com.anythink.expressad.video.bt.module.BTBaseView {
    public AnythinkBTRootLayout(android.content.Context a0) {
        super(a0);
    }
    public void setInstanceId(java.lang.String a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
