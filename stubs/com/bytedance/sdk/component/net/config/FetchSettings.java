// Stand-in for the Pangle SDK's fetch settings (network layer class): members its callers use, no logic.
package com.bytedance.sdk.component.net.config;

import java.util.Map;

public class FetchSettings {
    public int cacheSize;
    public int errorCountThreshold;
    public int errorIpThreshold;
    public int errorPathThreshold;
    public Map<String, String> extras;
    public int failureCountThreshold;
    public int failureIpThreshold;
    public int failurePathThreshold;
    public long reportInterval;
    public boolean retryEnabled;
    public String source;
}
