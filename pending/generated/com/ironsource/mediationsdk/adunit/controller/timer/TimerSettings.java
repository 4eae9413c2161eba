// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.mediationsdk.adunit.controller.timer;

public class TimerSettings {
    public java.lang.String delay;
    public boolean mode;
    public static class Mode {
        public static int AFTER_CLOSE;
        public static int AFTER_SHOW;
    }
}
