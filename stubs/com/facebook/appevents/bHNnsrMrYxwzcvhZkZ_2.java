// Stand-in for the Facebook SDK's app-event helpers (not in this source): storing a pair's events (no disk store here)
// and the list an event is sent in.
package com.facebook.appevents;

import java.util.Collections;
import java.util.List;

public final class bHNnsrMrYxwzcvhZkZ_2 {
    public static void QbMbxYGH(AccessTokenAppIdPair pair, kxnNrBtEwGkjkhx_2 state) {
    }

    public static List<AppEvent> nZsZQBMs(AppEvent event) {
        return Collections.singletonList(event);
    }
}
