// Stand-in for the IronSource SDK's model constants: the ad product kinds its callers name.
package com.ironsource.sdk.model;

public final class d {
    private d() {
    }

    public enum e {
        b, c, e
    }
}
