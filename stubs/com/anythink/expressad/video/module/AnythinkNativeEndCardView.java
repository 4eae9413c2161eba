// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.video.module;

public class AnythinkNativeEndCardView {
    public java.lang.String ctaView;
    public boolean ctaViewAvailable;
    public void addView(java.lang.Object a0) {
    }
    public boolean ctaViewCanGet(java.lang.Object a0, java.lang.Object a1) {
        return false;
    }
    public static <T> T findCtaView(com.anythink.expressad.video.module.AnythinkNativeEndCardView a0, java.lang.Object a1) {
        return null;
    }
    public static <T> T getCtaViewKey(com.anythink.expressad.video.module.AnythinkNativeEndCardView a0) {
        return null;
    }
    public static void handleCtaViewFound(com.anythink.expressad.video.module.AnythinkNativeEndCardView a0) {
    }
    public static void handleCtaViewMissing(com.anythink.expressad.video.module.AnythinkNativeEndCardView a0) {
    }
    public static void setDynViewReady(com.anythink.expressad.video.module.AnythinkNativeEndCardView a0, boolean a1) {
    }
}
