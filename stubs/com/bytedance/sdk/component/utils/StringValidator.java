// Stand-in for the Pangle SDK's string validator (utilities class): members its callers use, no logic.
package com.bytedance.sdk.component.utils;

public class StringValidator {
    public static boolean isValid(String p0) {
        return false;
    }
}
