// Stand-in for an ad-SDK type that the bundled SDK code uses and no source holds: called members only.
package com.bytedance.sdk.component.storage;

import java.util.HashMap;

public class FlagChecker {
    public static boolean hasFlag(HashMap<String, String> p0) {
        return false;
    }
}
