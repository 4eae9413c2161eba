// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.mbridge.msdk.foundation.controller.authoritycontroller;

public class AuthorityController {
    private static final AuthorityController INSTANCE = new AuthorityController();
    public <T> T getAuthorityId() {
        return null;
    }
    public static com.mbridge.msdk.foundation.controller.authoritycontroller.AuthorityController getInstance() {
        return INSTANCE;
    }
    public <T> T getLevel() {
        return null;
    }
    public <T> T getStatus() {
        return null;
    }
    public <T> T hasAuthority(java.lang.String a0) {
        return null;
    }
    public boolean isAllowed(java.lang.String a0) {
        return false;
    }
    public boolean isGranted(java.lang.String a0) {
        return false;
    }
    public static void setEnabled(boolean a0) {
    }
}
