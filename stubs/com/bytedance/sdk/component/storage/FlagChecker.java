// Stand-in for the Pangle SDK's flag checker (storage class): members its callers use, no logic.
package com.bytedance.sdk.component.storage;

import java.util.HashMap;

public class FlagChecker {
    public static boolean hasFlag(HashMap<String, String> p0) {
        return false;
    }
}
