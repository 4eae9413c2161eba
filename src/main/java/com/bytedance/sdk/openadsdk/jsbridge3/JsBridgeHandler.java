package com.bytedance.sdk.openadsdk.jsbridge3;

import org.json.JSONObject;

/**
 * Base handler for bridge events; all callbacks default to no-ops.
 */
public abstract class JsBridgeHandler {
    public PlayableKind getHandlerType() {
        return PlayableKind.DEFAULT;
    }

    public boolean shouldIntercept(JSONObject data) {
        return false;
    }

    public void onResult(JSONObject data) {
    }

    public void onError(int code, String message) {
    }

    public void onFinish() {
    }
}
