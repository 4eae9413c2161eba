// Stand-in for the IronSource SDK's ad unit reload timer: no reload is scheduled (no server).
package com.ironsource.mediationsdk.adunit.controller;

import com.ironsource.mediationsdk.adunit.controller.timer.TimerSettings;

public class AdUnitTimer {
    public final TimerSettings settings = new TimerSettings();

    public void start(long delay) {
    }

    public void cancel() {
    }
}
