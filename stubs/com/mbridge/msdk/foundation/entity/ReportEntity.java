// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class ReportEntity {
    public <T> T getDuration() {
        return null;
    }
    public <T> T getErrorCode() {
        return null;
    }
    public <T> T getErrorMessage() {
        return null;
    }
    public <T> T getExtra1() {
        return null;
    }
    public <T> T getExtra2() {
        return null;
    }
    public <T> T getNetworkType() {
        return null;
    }
    public <T> T getSource() {
        return null;
    }
    public <T> T getSubType() {
        return null;
    }
    public <T> T getTimestamp() {
        return null;
    }
    public void setDuration(int a0) {
    }
    public void setErrorCode(int a0) {
    }
    public void setErrorMessage(java.lang.String a0) {
    }
    public void setNetworkType(int a0) {
    }
    public void setSource(java.lang.String a0) {
    }
    public void setSubType(int a0) {
    }
    public void setSubType(java.lang.Object a0) {
    }
}
