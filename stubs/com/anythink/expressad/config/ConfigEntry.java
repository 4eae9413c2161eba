// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.config;

public class ConfigEntry {
    public void applyDefaultCacheTime() {
    }
    public void applyDefaultCheckValue() {
    }
    public void applyDefaultClickMode() {
    }
    public void applyDefaultCloseMode() {
    }
    public void applyDefaultEndMode() {
    }
    public void applyDefaultLoadTimeout() {
    }
    public void applyDefaultOfferCount() {
    }
    public void applyDefaultReadyRate() {
    }
    public void applyDefaultRequestCount() {
    }
    public void applyDefaultRetryCount() {
    }
    public void applyDefaultShowCount() {
    }
    public void applyDefaultShowInterval() {
    }
    public void applyDefaultSkipTime() {
    }
    public void applyDefaultVideoMode() {
    }
    public static <T> T createDefault() {
        return null;
    }
    public static <T> T createDefault(java.lang.String a0) {
        return null;
    }
    public <T> T getCacheExpiryTime() {
        return null;
    }
    public <T> T getCallbackRate() {
        return null;
    }
    public int getCheckValue() {
        return 0;
    }
    public int getRetryLimit() {
        return 0;
    }
    public static ConfigEntry parse(java.lang.String a0) {
        return null;
    }
    public void setAppId(java.lang.String a0) {
    }
    public void setCacheQueue(java.util.ArrayList a0) {
    }
    public void setDelay(int a0) {
    }
    public void setPercentage(int a0) {
    }
    public void setSwitchList(java.util.ArrayList a0) {
    }
}
