// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.sdk;

import java.util.List;

public class q {
    public static void HhNEnHBkMQxkvhrYHMMMcEY(q owner, String message) {
    }

    public static void wrsGnksBtHjYkGZTkzbE(q owner, List<?> values) {
    }

    public static void rZnThwbhzn(q owner, Object request) {
    }
}
