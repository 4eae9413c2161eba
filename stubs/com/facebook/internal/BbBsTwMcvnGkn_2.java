// Stand-in for the Facebook SDK's SDK state: background work is run at once, data processing is never restricted, no stored values (not in this source).
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;

public final class BbBsTwMcvnGkn_2 {
    public static final BbBsTwMcvnGkn_2 rZnThwbhzn_4 = new BbBsTwMcvnGkn_2();
    public static final String sYMYNjZsjrNBYEcTsvs6 = "app_event_preferences";

    public static void vMrGnNvtsBNZwYHwBYnc(Runnable runnable) {
        runnable.run();
    }

    public String jcGNZsZxHbxnh(String store, String key) {
        return null;
    }

    public static List<String> bHNnsrMrYxwzcvhZkZ(Object fields) {
        return new ArrayList<>();
    }

    public static boolean HGTGhMsnGrjxMt() {
        return false;
    }
}
