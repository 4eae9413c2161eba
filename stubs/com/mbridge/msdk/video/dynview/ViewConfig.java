// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.video.dynview;

public class ViewConfig {
    public java.util.List getCampaigns() {
        return null;
    }
    public <T> T getContext() {
        return null;
    }
    public android.view.View getCtaView() {
        return null;
    }
    public <T> T getFileDirs() {
        return null;
    }
    public <T> T getHeight() {
        return null;
    }
    public <T> T getLayoutName() {
        return null;
    }
    public int getOrientation() {
        return 0;
    }
    public int getTemplateType() {
        return 0;
    }
    public <T> T getWidth() {
        return null;
    }
    public static class Builder {
        public <T> T setContext(android.content.Context a0) {
            return null;
        }
        public <T> T setTemplateName(java.lang.String a0) {
            return null;
        }
    }
}
