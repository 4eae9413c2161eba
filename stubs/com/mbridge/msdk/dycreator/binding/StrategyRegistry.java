// Stand-in for the ad SDK's dynamic-template strategy registry (types from the callers).
package com.mbridge.msdk.dycreator.binding;

public class StrategyRegistry {
    private static final StrategyRegistry INSTANCE = new StrategyRegistry();

    public static StrategyRegistry getInstance() {
        return INSTANCE;
    }
}
