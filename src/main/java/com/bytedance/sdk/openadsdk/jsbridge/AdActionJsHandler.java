/*
 * Answers JavaScript bridge calls for ad actions by passing the call's JSON to WebAdController.
 * register installs two handlers on one controller, each built with its own action string, and
 * invoke chooses the controller method by comparing that string.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.bridge.SyncResponseTask;
import com.bytedance.sdk.openadsdk.core.WebAdController;

import org.json.JSONObject;

import strings.StringDecoder;

public class AdActionJsHandler extends SyncResponseTask<JSONObject, JSONObject> {

    private final WebAdController adCore;
    private final String action;

    public AdActionJsHandler(WebAdController adCore, String action) {
        this.adCore = adCore;
        this.action = action;
    }

    /**
     * Both handlers share the controller; only the action passed to the constructor tells them
     * apart.
     */
    public static void register(JsBridge bridge, WebAdController controller) {
        bridge.registerHandler( StringDecoder.decodeString(""), new AdActionJsHandler(controller,
                StringDecoder.decodeString("") ));
        bridge.registerHandler(StringDecoder.decodeString(""),
                new AdActionJsHandler(controller,
                        StringDecoder.decodeString("")));
    }

    @Override
    public JSONObject invoke(JSONObject object, CallContext callContext) throws Exception {
        // The first action returns the controller's result as the reply; the second runs
        // performAction and replies null, as does any other action.
        if(StringDecoder.decodeString("")
                .equals(action)) {
            return adCore.getActionResult(object);
        }else if (StringDecoder.decodeString("")
                .equals(action) ){
            adCore.performAction(object);
        }
        return null;
    }
}
