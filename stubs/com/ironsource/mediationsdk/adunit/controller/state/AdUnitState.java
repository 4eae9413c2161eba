// Stand-in for the IronSource SDK's ad unit state: the auction response modes its callers name.
package com.ironsource.mediationsdk.adunit.controller.state;

public final class AdUnitState {
    private AdUnitState() {
    }

    public enum Mode {
        KEEP_PREVIOUS
    }
}
