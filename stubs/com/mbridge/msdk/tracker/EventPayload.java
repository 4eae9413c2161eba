// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic (types from the callers).
package com.mbridge.msdk.tracker;

public class EventPayload {
    private String id;

    public EventPayload(java.lang.String id) {
        this.id = id;
    }
    public EventPayload() {
    }
    public <T> T getData() {
        return null;
    }
    public <T> T getEnricher() {
        return null;
    }
    public <T> T getEventName() {
        return null;
    }
    public String getId() {
        return id;
    }
    public String getName() {
        return null;
    }
    public int getPriority() {
        return 0;
    }
    public int getState() {
        return 0;
    }
    public long getTime() {
        return 0;
    }
    public String getType() {
        return null;
    }
    public boolean isActive() {
        return false;
    }
    public boolean isEnabled() {
        return false;
    }
    public void setCategory(int a0) {
    }
    public void setCommonInfo(java.lang.Object a0) {
    }
    public void setConfig(java.lang.Object a0) {
    }
    public void setData(org.json.JSONObject a0) {
    }
    public void setDuration(long a0) {
    }
    public void setExtra(java.lang.String a0) {
    }
    public void setExtraInfo(org.json.JSONObject a0) {
    }
    public void setMaxAge(int a0) {
    }
    public void setPriority(int a0) {
    }
    public void setProperties(org.json.JSONObject a0) {
    }
    public void setReportType(int a0) {
    }
    public void setState(int a0) {
    }
    public void setTimestamp(long a0) {
    }
    public void setType(int a0) {
    }
    public <T> T toJson() {
        return null;
    }
}
