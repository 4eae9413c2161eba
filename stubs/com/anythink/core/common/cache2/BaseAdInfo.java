// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class BaseAdInfo extends com.anythink.core.common.cache2.AdInfo2 {
    public java.lang.String fallbackUrl;
    public int fillMode;
    public java.lang.String primaryUrl;
    public java.lang.String tertiaryUrl;
    public <T> T getAdChoicesUrl() {
        return null;
    }
    public <T> T getAdType() {
        return null;
    }
    public <T> T getCtaText() {
        return null;
    }
    public java.lang.String getErrorMessage() {
        return null;
    }
    public java.util.List getFallbackUrls(com.anythink.core.common.cache2.BaseConfig a0) {
        return null;
    }
    public <T> T getHeight() {
        return null;
    }
    public <T> T getIconUrl() {
        return null;
    }
    public <T> T getTemplateType() {
        return null;
    }
    public int getType() {
        return 0;
    }
    public java.util.List getUrls(com.anythink.core.common.cache2.BaseConfig a0) {
        return null;
    }
    public <T> T getWidth() {
        return null;
    }
    public java.lang.String selectUrl(com.anythink.core.common.cache2.BaseConfig a0) {
        return null;
    }
}
