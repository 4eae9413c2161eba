// Stand-in for the IronSource SDK's stored event under the name its store uses: the SDK's event (mediationsdk.a.c).
package com.ironsource.mediationsdk.waterfall;

import com.ironsource.mediationsdk.a.c;

import org.json.JSONObject;

public class AdInstance extends c {
    public AdInstance(int priority, long timestamp, JSONObject data) {
        super(priority, timestamp, data);
    }

    public AdInstance(int priority, JSONObject data) {
        super(priority, data);
    }

    public int getPriority() {
        return a();
    }

    public long getTimestamp() {
        return b();
    }

    public String getDataString() {
        return c();
    }
}
