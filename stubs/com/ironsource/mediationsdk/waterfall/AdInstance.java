// Stand-in for the IronSource SDK's stored event: its id or priority, time and data.
package com.ironsource.mediationsdk.waterfall;

import org.json.JSONObject;

public class AdInstance {
    private final int priority;
    private final long timestamp;
    private final JSONObject data;

    public AdInstance(int priority, long timestamp, JSONObject data) {
        this.priority = priority;
        this.timestamp = timestamp;
        this.data = data;
    }

    public AdInstance(int priority, JSONObject data) {
        this(priority, System.currentTimeMillis(), data);
    }

    public int getPriority() {
        return priority;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDataString() {
        return data.toString();
    }
}
