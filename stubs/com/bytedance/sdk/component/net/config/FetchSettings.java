// Stand-in for the Pangle SDK's fetch settings (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.config;

import java.util.Map;

public class FetchSettings {
    public int cacheSize;
    public boolean errorCountThreshold;
    public Object errorIpThreshold;
    public boolean errorPathThreshold;
    public Map<String, String> extras;
    public boolean failureCountThreshold;
    public Object failureIpThreshold;
    public boolean failurePathThreshold;
    public long reportInterval;
    public boolean retryEnabled;
    public String source;
}
