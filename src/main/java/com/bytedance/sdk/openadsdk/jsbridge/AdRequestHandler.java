/*
 * Routes a set of bridge calls into one controller method: register installs one handler per
 * bridge name, each carrying its own slot name, and process wraps the call's JSON arguments with
 * that slot name into a request for handleRequest. The reply is returned synchronously from
 * process, so whatever handleRequest returns, including null, becomes the bridge response. Unlike
 * the weakly held controllers in the other handlers here, every registered instance holds this
 * controller strongly for as long as the bridge keeps the instance.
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

public class AdRequestHandler extends BridgeHandler<JSONObject, JSONObject> {

    /**
     * Shared by every instance that register creates; process never checks it for null, so it must
     * be non-null whenever a call arrives.
     */
    private final WebAdController adController;
    /**
     * Fixed at registration; besides the call's arguments it is the only request input that can
     * differ between registered instances.
     */
    private final String slotName;

    public AdRequestHandler(String slotName, WebAdController adController) {
        this.adController = adController;
        this.slotName = slotName;
    }

    /**
     * Each call pairs a decoded bridge name with a new handler that holds a decoded slot name and
     * the same controller; changing one line affects the routing of only that bridge name.
     */
    public static void register(JsBridge jsBridge, WebAdController adController) {
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
        jsBridge.registerHandler(decodeString(""), new AdRequestHandler(decodeString(""), adController));
    }

    @Nullable
    @Override
    public JSONObject process(@NonNull JSONObject args, @NonNull CallContext callContext) throws Exception {
        // A fresh request object is built per call, so separate calls do not share state through
        // it.
        WebAdController.RequestParams request = new WebAdController.RequestParams();
        // The request name is the same decoded value for every instance; only slotName and data
        // vary between requests.
        request.name = decodeString("");
        request.slotName = slotName;
        // The arguments object is passed through as the same reference.
        request.data = args;
        // The second argument is the same fixed value for every call from this handler, and the
        // controller's result is returned unchanged as the bridge reply.
        return adController.handleRequest(request, 3);
    }

}
