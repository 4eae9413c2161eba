// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.message;

public class ErrorInfo {
    public ErrorInfo(int a0) {
    }
    public ErrorInfo(int a0, java.lang.String a1) {
    }
    public ErrorInfo() {
    }
    public <T> T getAlias() {
        return null;
    }
    public <T> T getCampaign() {
        return null;
    }
    public <T> T getCode() {
        return null;
    }
    public <T> T getCodeIndex() {
        return null;
    }
    public boolean getErrorCode() {
        return false;
    }
    public boolean getErrorType() {
        return false;
    }
    public <T> T getExtra(java.lang.String a0) {
        return null;
    }
    public <T> T getIds() {
        return null;
    }
    public <T> T getMessage() {
        return null;
    }
    public <T> T getReason() {
        return null;
    }
    public <T> T getRequestId() {
        return null;
    }
    public <T> T getStatus() {
        return null;
    }
    public void putExtra(java.lang.String a0, boolean a1) {
    }
    public void putExtra(java.lang.String a0, com.mbridge.msdk.newreward.function.core.request.RequestError a1) {
    }
    public void putExtra(java.lang.String a0, int a1) {
    }
    public void setCached(boolean a0) {
    }
    public void setCampaign(com.mbridge.msdk.foundation.entity.CampaignEx a0) {
    }
    public void setIds(com.mbridge.msdk.out.MBridgeIds a0) {
    }
    public void setMessage(java.lang.String a0) {
    }
    public void setReason(java.lang.String a0) {
    }
    public void setRequestId(java.lang.String a0) {
    }
    public void setSessionId(java.lang.String a0) {
    }
    public void setThrowable(java.lang.Exception a0) {
    }
    public void setUnitId(java.lang.String a0) {
    }
}
