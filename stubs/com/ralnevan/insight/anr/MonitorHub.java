// Stand-in for the crash SDK's main-thread monitor hub: no message history or state is recorded.
package com.ralnevan.insight.anr;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MonitorHub {
    private static final MonitorHub instance = new MonitorHub();

    public static MonitorHub getInstance() {
        return instance;
    }

    public JSONArray getHistory() {
        return new JSONArray();
    }

    public JSONArray collectLogs() {
        return new JSONArray();
    }

    public State getSnapshot(long uptime) {
        return new State();
    }

    public State collectState(long time) {
        return new State();
    }

    public static final class State {
        public JSONObject toJson() {
            return new JSONObject();
        }
    }
}
