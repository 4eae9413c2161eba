// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.entity;

public class CommandRequest {
    public static java.lang.String DEFAULT_TYPE;
    public static java.lang.String SOURCE_MRAID;
    public static java.lang.String TYPE_MRAID;
    public static java.lang.String TYPE_NORMAL;
    public static java.lang.String SOURCE_NORMAL;
    public void setCommandType(int a0) {
    }
    public void setSessionId(java.lang.String a0) {
    }
    public void setSource(java.lang.String a0) {
    }
    public void putExtra(java.lang.String a0, java.lang.String a1) {
    }
    public void setStatus(int a0) {
    }
    public void setReason(java.lang.String a0) {
    }
    public CommandRequest() {
    }
    public CommandRequest(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3, java.lang.String a4, int a5) {
    }
    public CommandRequest(java.lang.String a0, int a1, int a2, int a3, int a4, java.lang.String a5, java.lang.String a6, int a7, java.lang.String a8, int a9, java.lang.String a10) {
    }
    public void setRequestId(java.lang.String a0) {
    }
    public void setRequestIdNotice(java.lang.Object a0) {
    }
    public void setCampaignId(java.lang.String a0) {
    }
    public void setCode(int a0) {
    }
    public void setDuration(java.lang.String a0) {
    }
    public void setExtra(java.lang.String a0) {
    }
    public void setDetail(java.lang.String a0) {
    }
    public void setType(java.lang.String a0) {
    }
    public <T> T getAdType() {
        return null;
    }
    public <T> T getBidType() {
        return null;
    }
    public <T> T getEventKey() {
        return null;
    }
    public <T> T getExtraValue(java.lang.String a0, java.lang.String a1) {
        return null;
    }
    public <T> T getTemplate() {
        return null;
    }
    public <T> T getUnitId() {
        return null;
    }
}
