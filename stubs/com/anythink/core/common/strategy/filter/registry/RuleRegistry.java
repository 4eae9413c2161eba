// Stand-in for the ad SDK's filter rule registry: no rules.
package com.anythink.core.common.strategy.filter.registry;

public class RuleRegistry {
    public static <T> T get(String placementId, Class<T> type) {
        return null;
    }
}
