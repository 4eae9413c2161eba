// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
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
