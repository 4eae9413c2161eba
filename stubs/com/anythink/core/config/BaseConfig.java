// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.config;

public class BaseConfig {
    public int getBatchDelay() {
        return 0;
    }
    public int getBatchSize() {
        return 0;
    }
    public <T> T getImageUrlsForStyleFive() {
        return null;
    }
    public <T> T getImageUrlsForStyleThree() {
        return null;
    }
    public <T> T getImageUrlsForStyleTwo() {
        return null;
    }
    public <T> T getPlacementNameValue() {
        return null;
    }
    public <T> T getSocketHost() {
        return null;
    }
    public <T> T getSocketPort() {
        return null;
    }
    public boolean isHeaderBidding() {
        return false;
    }
    public void parseCore(org.json.JSONObject a0) {
    }
    public void parseFlags(org.json.JSONObject a0) {
    }
    public void parseSettings(org.json.JSONObject a0) {
    }
}
