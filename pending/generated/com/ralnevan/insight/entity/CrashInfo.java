// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.entity;

public class CrashInfo {
    public <T> T getBody() {
        return null;
    }
    public <T> T getDumpFile() {
        return null;
    }
    public <T> T getExtraFiles() {
        return null;
    }
    public <T> T getFile() {
        return null;
    }
    public <T> T getJson() {
        return null;
    }
    public <T> T getParams() {
        return null;
    }
    public <T> T getUrl() {
        return null;
    }
    public void setData(org.json.JSONObject a0) {
    }
    public void setJson(org.json.JSONObject a0) {
    }
    public void setLogs(java.util.ArrayList a0) {
    }
    public void setName(java.lang.String a0) {
    }
    public void setPath(java.lang.String a0) {
    }
    public void setSource(java.lang.String a0) {
    }
    public void setStack(java.lang.String a0) {
    }
    public void setSummary(java.lang.String a0) {
    }
    public void setValid(boolean a0) {
    }
}
