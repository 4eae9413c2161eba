// Stand-in for the crash SDK's ANR state reader: the system's ANR state is not read, so there is none.
package com.ralnevan.insight.anr;

import android.content.Context;

import org.json.JSONObject;

public final class AnrStateCollector {
    private AnrStateCollector() {
    }

    public static JSONObject collectState(boolean enabled) {
        return null;
    }

    public static String getStackText(Context context, int attempts) {
        return null;
    }

    public static int getFlag() {
        return 0;
    }
}
