/*
 * Lets page script ask for a refresh: register installs one handler under a decoded name, and
 * process calls the controller's refresh and returns null, so the bridge reply carries no payload.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeHandler;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.openadsdk.core.WebAdController;

import org.json.JSONObject;

import static strings.StringDecoder.decodeString;

public class RefreshHandler extends BridgeHandler<JSONObject, JSONObject> {

    /**
     * Held strongly and not null-checked, so it must be valid whenever the page can call refresh.
     */
    private final WebAdController adController;

    public RefreshHandler(WebAdController adController) {
        this.adController = adController;
    }

    public static void register(JsBridge jsBridge, WebAdController adController) {
        jsBridge.registerHandler(decodeString(""), new RefreshHandler(adController));
    }

    @Nullable
    @Override
    public JSONObject process(@NonNull JSONObject args, @NonNull CallContext callContext) throws Exception {
        adController.refresh();
        return null;
    }

}
