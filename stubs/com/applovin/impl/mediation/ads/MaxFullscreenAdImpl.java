// Stand-in for an AppLovin SDK internal class (not in this source): the members its callers use, no logic.
package com.applovin.impl.mediation.ads;

import com.applovin.impl.ie;
import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static void sYMYNjZsjrNBYEcTsvs6(MaxFullscreenAdImpl ad, String value) {
    }

    public static void rZnThwbhzn(MaxFullscreenAdImpl ad) {
    }

    public static class c {
        public static void HhNEnHBkMQxkvhrYHMMMcEY(c listener, ie value) {
        }

        public static void sYMYNjZsjrNBYEcTsvs6(c listener) {
        }
    }

    public interface e {
        void a();

        void a(MaxError error);
    }
}
