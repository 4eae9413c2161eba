// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class IExHandler {
    public <T> T getAid(android.content.Context a0) {
        return null;
    }
    public boolean onGeolocationPermissionsShowPrompt(java.lang.String a0, android.webkit.GeolocationPermissions.Callback a1) {
        return false;
    }
}
