// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class NativeVideoTracking extends j {
    public <T> T getBufferStartUrls() {
        return null;
    }
    public <T> T getBufferTimeUrls() {
        return null;
    }
    public String[] getClickUrls() {
        return null;
    }
    public <T> T getCloseUrls() {
        return null;
    }
    public <T> T getCollapseUrls() {
        return null;
    }
    public <T> T getCompleteUrls() {
        return null;
    }
    public <T> T getEndCardClickUrls() {
        return null;
    }
    public <T> T getEndCardUrls() {
        return null;
    }
    public <T> T getErrorUrls() {
        return null;
    }
    public <T> T getExitFullscreenUrls() {
        return null;
    }
    public <T> T getExpandUrls() {
        return null;
    }
    public <T> T getFirstQuartileUrls() {
        return null;
    }
    public <T> T getFullscreenUrls() {
        return null;
    }
    public <T> T getImpressionUrls() {
        return null;
    }
    public <T> T getMidpointUrls() {
        return null;
    }
    public String[] getMuteUrls() {
        return null;
    }
    public String[] getOverUrls() {
        return null;
    }
    public <T> T getPauseUrls() {
        return null;
    }
    public String[] getPlayOverUrls() {
        return null;
    }
    public <T> T getPlayProgressTrackings() {
        return null;
    }
    public <T> T getProgressUrls() {
        return null;
    }
    public <T> T getRestartUrls() {
        return null;
    }
    public <T> T getResumeUrls() {
        return null;
    }
    public <T> T getRewindUrls() {
        return null;
    }
    public String[] getScoreUrls() {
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
    public <T> T getTrackingUrls() {
        return null;
    }
    public <T> T getUnmuteUrls() {
        return null;
    }
    public void setClickUrls(java.lang.String[] a0) {
    }
    public void setCloseUrls(java.lang.String[] a0) {
    }
    public void setCollapseUrls(java.lang.String[] a0) {
    }
    public void setCompleteUrls(java.lang.String[] a0) {
    }
    public void setCreativeViewUrls(java.lang.String[] a0) {
    }
    public void setEndCardClickUrls(java.lang.String[] a0) {
    }
    public void setEndCardUrls(java.lang.String[] a0) {
    }
    public void setErrorUrls(java.lang.String[] a0) {
    }
    public void setExitFullscreenUrls(java.lang.String[] a0) {
    }
    public void setExpandUrls(java.lang.String[] a0) {
    }
    public void setFirstQuartileUrls(java.lang.String[] a0) {
    }
    public void setFullscreenUrls(java.lang.String[] a0) {
    }
    public void setImpressionUrls(java.lang.String[] a0) {
    }
    public void setMidpointUrls(java.lang.String[] a0) {
    }
    public void setMuteUrls(java.lang.String[] a0) {
    }
    public void setPauseUrls(java.lang.String[] a0) {
    }
    public void setProgressUrls(java.util.List a0) {
    }
    public void setResumeUrls(java.lang.String[] a0) {
    }
    public void setRewindUrls(java.lang.String[] a0) {
    }
    public void setSkipUrls(java.lang.String[] a0) {
    }
    public void setStartUrls(java.lang.String[] a0) {
    }
    public void setThirdQuartileUrls(java.lang.String[] a0) {
    }
    public void setUnmuteUrls(java.lang.String[] a0) {
    }
}
