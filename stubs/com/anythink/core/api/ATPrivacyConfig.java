// Stand-in for an ad SDK internal class (not in this source): members its callers use, no logic.
package com.anythink.core.api;

public class ATPrivacyConfig {
    public <T> T getDevGaid() {
        return null;
    }
    public <T> T getDevImei() {
        return null;
    }
    public <T> T getDevOaid() {
        return null;
    }
}
