// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.video.dynview;

public class ViewConfig {
    public java.util.List<com.mbridge.msdk.foundation.entity.CampaignEx> getCampaigns() {
        return null;
    }
    public <T> T getContext() {
        return null;
    }
    public android.view.View getCtaView() {
        return null;
    }
    public java.util.List getFileDirs() {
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
        public Builder setCacheLimit(int value) {
            return this;
        }
        public Builder setCampaigns(java.util.List<com.mbridge.msdk.foundation.entity.CampaignEx> value) {
            return this;
        }
        public Builder setContext(android.content.Context value) {
            return this;
        }
        public Builder setDynamicTempCode(int value) {
            return this;
        }
        public Builder setEndCardViewId(int value) {
            return this;
        }
        public Builder setOrientation(int value) {
            return this;
        }
        public Builder setQueryFlag(boolean value) {
            return this;
        }
        public Builder setQueryParam(String value) {
            return this;
        }
        public Builder setScreenHeight(float value) {
            return this;
        }
        public Builder setScreenWidth(float value) {
            return this;
        }
        public Builder setTemplateFiles(java.util.List value) {
            return this;
        }
        public Builder setTemplateId(int value) {
            return this;
        }
        public Builder setTemplateName(String value) {
            return this;
        }
        public Builder setTemplateViewId(int value) {
            return this;
        }
        public Builder setUnitId(String value) {
            return this;
        }
        public Builder setView(android.view.View value) {
            return this;
        }
        public Builder setViewType(int value) {
            return this;
        }
        public ViewConfig build() {
            return new ViewConfig();
        }
    }
}
