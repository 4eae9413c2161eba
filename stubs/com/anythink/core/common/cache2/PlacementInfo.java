// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class PlacementInfo {
    public int adFormat;
    public com.anythink.core.common.cache2.BaseConfig adInfo;
    public com.anythink.core.common.cache2.BaseConfig adSetting;
    public java.lang.String adSourceId;
    public int adType;
    public boolean cached;
    public com.anythink.core.common.cache2.BaseConfig config;
    public java.lang.String fallbackId;
    public int format;
    public java.lang.String id;
    public java.lang.String key;
    public int mode;
    public int modeFlag;
    public int modeOverride;
    public int networkFirmId;
    public java.lang.String networkType;
    public java.lang.String overrideUrl;
    public java.lang.String placementId;
    public java.lang.String placementName;
    public boolean prepareImageSize;
    public java.lang.String requestId;
    public int requestMode;
    public java.lang.String requestTag;
    public boolean skipPrepare;
    public java.lang.String tag;
    public int type;
    public java.lang.String unitId;
}
