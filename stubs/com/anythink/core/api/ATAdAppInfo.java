// Stand-in for the AnyThink SDK's ad app info (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATAdAppInfo {
    public String getPublisher() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getAppPrivacyUrl() {
        return null;
    }

    public String getAppPermissonUrl() {
        return null;
    }

    public String getFunctionUrl() {
        return null;
    }
}
