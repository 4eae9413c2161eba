// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.common.util;

public class ComponentChecker {
    public boolean checkSignature(android.content.Context a0) {
        return false;
    }
    public static com.anythink.core.common.util.ComponentChecker getInstance() {
        return null;
    }
    public boolean isClassPresent() {
        return false;
    }
    public boolean isServicePresent(android.content.Context a0) {
        return false;
    }
}
