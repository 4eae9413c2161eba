/*
 * Forwards report data from page script to the controller: process passes the call's JSON object
 * unchanged to report and returns null, so the page gets no data back.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeHandler;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.openadsdk.core.WebAdController;

import org.json.JSONObject;

import static strings.StringDecoder.decodeString;

public class ReportHandler extends BridgeHandler<JSONObject, JSONObject> {

    /**
     * Held strongly for the life of the registered handler; process assumes it is non-null.
     */
    private final WebAdController adController;

    public ReportHandler(WebAdController adController) {
        this.adController = adController;
    }

    public static void register(JsBridge jsBridge, WebAdController adController) {
        jsBridge.registerHandler(decodeString(""), new ReportHandler(adController));
    }

    @Override
    public JSONObject process(JSONObject object, CallContext context) throws Exception {
        adController.report(object);
        return null;
    }
}
