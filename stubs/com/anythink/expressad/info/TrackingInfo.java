// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.expressad.info;

public class TrackingInfo {
    public void addRedirect() {
    }
    public <T> T getClickUrl() {
        return null;
    }
    public <T> T getCurrentUrl() {
        return null;
    }
    public java.lang.String getFinalClickUrl() {
        return null;
    }
    public java.lang.String getFinalIconUrl() {
        return null;
    }
    public <T> T getIconUrl() {
        return null;
    }
    public java.lang.String getImageUrl() {
        return null;
    }
    public java.lang.String getScene() {
        return null;
    }
    public java.lang.String getUnitId() {
        return null;
    }
    public java.lang.String getUrl() {
        return null;
    }
    public boolean isResolved() {
        return false;
    }
    public boolean isSuccess() {
        return false;
    }
    public void onFailure() {
    }
    public void setErrorMessage(java.lang.Object a0) {
    }
    public void setErrorMessage(java.lang.String a0) {
    }
    public void setExtraInfo(java.lang.String a0) {
    }
    public void setKey(java.lang.String a0) {
    }
    public void setLoadType(int a0) {
    }
    public void setResolved(boolean a0) {
    }
    public void setScene(java.lang.String a0) {
    }
    public void setStatusCode(int a0) {
    }
    public void setSuccess(boolean a0) {
    }
    public void setUrl(java.lang.String a0) {
    }
    public void setUrlType(int a0) {
    }
}
