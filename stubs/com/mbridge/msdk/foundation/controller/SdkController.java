// Stand-in for the ad SDK's controller: the concrete BaseController (its init, context and keys run through BaseController); other members its callers use, no logic.
package com.mbridge.msdk.foundation.controller;

public class SdkController extends BaseController {
    private static final SdkController INSTANCE = new SdkController();
    public <T> T getActivityReference() {
        return null;
    }
    public <T> T getApiKey() {
        return null;
    }
    public java.lang.String getAppId() {
        return null;
    }
    public <T> T getAppInfo() {
        return null;
    }
    public <T> T getConfigKey() {
        return null;
    }
    public <T> T getCurrentContext() {
        return null;
    }
    public <T> T getCurrentUnitId() {
        return null;
    }
    public <T> T getExtraInfo() {
        return null;
    }
    public <T> T getHostPackageName() {
        return null;
    }
    public static com.mbridge.msdk.foundation.controller.SdkController getInstance() {
        return INSTANCE;
    }
    @Override
    public void initialize(InitListener listener) {
    }
    public <T> T getPendingKey() {
        return null;
    }
    public <T> T getSignSecret() {
        return null;
    }
    public <T> T getUnitId() {
        return null;
    }
    public <T> T prepare(android.content.Context a0) {
        return null;
    }
    public <T> T prepare(java.lang.Object a0) {
        return null;
    }
    public <T> T setPendingKey(java.lang.String a0) {
        return null;
    }
}
