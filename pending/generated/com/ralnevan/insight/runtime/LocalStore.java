// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.ralnevan.insight.runtime;

public class LocalStore {
    public static com.ralnevan.insight.runtime.LocalStore getInstance() {
        return null;
    }
}
