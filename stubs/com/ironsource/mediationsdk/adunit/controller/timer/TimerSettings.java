// Stand-in for the IronSource SDK's reload timer settings.
package com.ironsource.mediationsdk.adunit.controller.timer;

public class TimerSettings {
    public Mode mode = Mode.MANUAL;
    public long delay;

    public enum Mode {
        MANUAL, AFTER_CLOSE, AFTER_SHOW
    }
}
