// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.controller.authoritycontroller;

public class AuthorityChecker {
    public static boolean isAuthorized() {
        return false;
    }
    public static boolean isEnabled() {
        return false;
    }
}
