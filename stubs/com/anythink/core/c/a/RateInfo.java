// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.c.a;

public class RateInfo {
    public <T> T getRanges() {
        return null;
    }
    public <T> T getRate() {
        return null;
    }
    public <T> T getStepCount() {
        return null;
    }
    public <T> T getTier() {
        return null;
    }
    public <T> T isActive() {
        return null;
    }
    public <T> T isCapped() {
        return null;
    }
    public boolean isFixed() {
        return false;
    }
    public boolean isReady() {
        return false;
    }
    public void setGeoPoints(java.lang.Object a0) {
    }
    public void setLayoutMode(java.lang.Object a0) {
    }
    public void setMaxVideoSec(java.lang.Object a0) {
    }
    public void setOrientation(java.lang.Object a0) {
    }
    public void setRate(double a0) {
    }
    public void setTier(int a0) {
    }
}
