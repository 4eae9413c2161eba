// Stand-in for the ad SDK's cache checker: keeps the last rules it is given.
package com.mbridge.msdk.foundation.tools;

public class AdCacheChecker {
    private static final AdCacheChecker INSTANCE = new AdCacheChecker();
    private String rules;

    public static AdCacheChecker getInstance() {
        return INSTANCE;
    }

    public void update(String rules) {
        this.rules = rules;
    }
}
