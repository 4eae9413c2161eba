/*
 * Handles a JavaScript bridge call by passing it to the WebAdController it was created for.
 * register installs a factory, so each time the bridge calls create it gets a new handler that
 * holds the same controller weakly.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.bridge.ResponseTask;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.CommonUtils;
import com.bytedance.sdk.openadsdk.core.WebAdController;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import strings.StringDecoder;

public class AdRefJsHandler extends ResponseTask<JSONObject, JSONObject> {
    // Held weakly so a pending bridge call does not keep the controller alive
    private final WeakReference<WebAdController>adRef;

    public AdRefJsHandler(WebAdController controller) {
        adRef = new WeakReference<>( controller);
    }

    public static void register(JsBridge bridge, WebAdController controller) {
        bridge.registerFactory(StringDecoder.decodeString(""),
                new ResponseTask.TaskFactory() {
            @Override
            public ResponseTask create(){
                return new AdRefJsHandler(controller);
            }
        });
    }

    @Override
    public void process(@NonNull JSONObject object, @NonNull CallContext callContext) throws Exception {
        // Refreshes the CommonUtils state before the controller check, so the refresh happens even
        // when the call then fails.
        CommonUtils.getInstance().refreshState();
        WebAdController controller = adRef.get();
        // If the controller has been collected, the call is logged and answered through failEmpty,
        // and handleBridgeCall is skipped.
        if(null == controller ) {
            Logger2.log(StringDecoder.decodeString(""),
                    StringDecoder.decodeString(""));
            failEmpty();
            return;
        }
        controller.handleBridgeCall();
    }
}
