// Stand-in for the crash SDK's runtime summary and its clock.
package com.ralnevan.insight.runtime;

import android.os.SystemClock;

import org.json.JSONObject;

public final class RuntimeInfo {
    public static final RuntimeInfo INSTANCE = new RuntimeInfo();
    public static final Clock clock = new Clock();

    public JSONObject collect() {
        return new JSONObject();
    }

    public static final class Clock {
        public long elapsed() {
            return SystemClock.elapsedRealtime();
        }
    }
}
