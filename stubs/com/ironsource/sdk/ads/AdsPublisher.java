// Stand-in for the IronSource SDK's ad publisher agent: its web controller is not rebuilt, so it has none.
package com.ironsource.sdk.ads;

import android.content.Context;

public final class AdsPublisher {
    private static final AdsPublisher instance = new AdsPublisher();
    public final ControllerManager controllerManager = new ControllerManager();

    public static AdsPublisher getInstance(Context context) {
        return instance;
    }

    public static final class ControllerManager {
        public Object controller;
    }
}
