// Stand-in for the Pangle SDK's fetch settings (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.config;

public class FetchSettings {
    public int cacheSize;
    public boolean errorCountThreshold;
    public Object errorIpThreshold;
    public boolean errorPathThreshold;
    public Object extras;
    public boolean failureCountThreshold;
    public Object failureIpThreshold;
    public boolean failurePathThreshold;
    public Object reportInterval;
    public boolean retryEnabled;
    public Object source;
}
