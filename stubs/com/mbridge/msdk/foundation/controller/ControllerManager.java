// Stand-in for the ad SDK's controller manager (types from the callers).
package com.mbridge.msdk.foundation.controller;

public class ControllerManager {
    private static final ControllerManager INSTANCE = new ControllerManager();

    public static ControllerManager getInstance() {
        return INSTANCE;
    }
}
