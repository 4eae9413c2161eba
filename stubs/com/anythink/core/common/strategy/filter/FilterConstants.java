// Stand-in for the ad SDK's filter constants.
package com.anythink.core.common.strategy.filter;

public class FilterConstants {
    public static class Priority {
        public static final int STRICT = 1;
    }
}
