// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ironsource.sdk.utils;

public class PreferencesProvider {
    public static java.lang.String preferences;
    public static com.ironsource.sdk.utils.PreferencesProvider getInstance() {
        return null;
    }
}
