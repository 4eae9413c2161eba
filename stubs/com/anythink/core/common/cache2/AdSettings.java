// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.cache2;

public class AdSettings {
    public <T> T getClickUrls() {
        return null;
    }
    public <T> T getCompleteUrls() {
        return null;
    }
    public <T> T getFirstQuartileUrls() {
        return null;
    }
    public String[] getImpressionUrls() {
        return null;
    }
    public <T> T getLandingUrl() {
        return null;
    }
    public <T> T getMidpointUrls() {
        return null;
    }
    public <T> T getMuteUrls() {
        return null;
    }
    public <T> T getPauseUrls() {
        return null;
    }
    public <T> T getSkipUrls() {
        return null;
    }
    public <T> T getStartUrls() {
        return null;
    }
    public <T> T getThirdQuartileUrls() {
        return null;
    }
    public <T> T getUnmuteUrls() {
        return null;
    }
    public static <T> T parse(java.lang.String a0) {
        return null;
    }
    public void setClickUrls(java.lang.String[] a0) {
    }
    public void setCompleteUrls(java.lang.String[] a0) {
    }
    public void setFirstLabel(java.lang.Object a0) {
    }
    public void setFirstQuartileUrls(java.lang.String[] a0) {
    }
    public void setImpressionUrls(java.lang.String[] a0) {
    }
    public void setLandingUrl(java.lang.String[] a0) {
    }
    public void setMidpointUrls(java.lang.String[] a0) {
    }
    public void setMuteUrls(java.lang.String[] a0) {
    }
    public void setPauseUrls(java.lang.String[] a0) {
    }
    public void setSecondLabel(java.lang.Object a0) {
    }
    public void setSkipUrls(java.lang.String[] a0) {
    }
    public void setStartUrls(java.lang.String[] a0) {
    }
    public void setThirdLabel(java.lang.Object a0) {
    }
    public void setThirdQuartileUrls(java.lang.String[] a0) {
    }
    public void setUnmuteUrls(java.lang.String[] a0) {
    }
    public void setUrls(java.lang.String[] a0) {
    }
}
