// Stand-in for the crash SDK's upload entry: the report and where it goes (no server: empty url).
package com.ralnevan.insight.entity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CrashInfo {
    private JSONObject json;
    private String source;
    private String extra;
    private String summary;
    private boolean valid;
    private String stack;
    private String name;
    private String path;
    private List<String> logs = new ArrayList<>();

    public void setData(JSONObject data) {
        json = data;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLogs(ArrayList<String> logs) {
        this.logs = logs;
    }

    public String getUrl() {
        return "";
    }

    public String getBody() {
        return stack;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public File getFile() {
        return path != null ? new File(path) : null;
    }

    public File getDumpFile() {
        return path != null ? new File(path) : null;
    }

    public List<File> getExtraFiles() {
        List<File> files = new ArrayList<>();
        for (String log : logs) {
            files.add(new File(log));
        }
        return files;
    }
}
