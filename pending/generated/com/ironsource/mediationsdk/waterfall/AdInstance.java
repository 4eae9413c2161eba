// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.waterfall;

public class AdInstance {
    public AdInstance(int a0, long a1, org.json.JSONObject a2) {
    }
    public AdInstance(int a0, org.json.JSONObject a1) {
    }
    public AdInstance() {
    }
    public <T> T getDataString() {
        return null;
    }
    public <T> T getPriority() {
        return null;
    }
    public <T> T getTimestamp() {
        return null;
    }
}
