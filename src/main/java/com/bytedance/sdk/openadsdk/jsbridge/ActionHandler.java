/*
 * Lets page script trigger an ad action: register installs a factory under a decoded bridge name,
 * each handler it creates keeps only a weak reference to the controller, and process forwards the
 * call's JSON arguments to the controller's handleAction.
 */
package com.bytedance.sdk.openadsdk.jsbridge;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsBridge;
import com.bytedance.sdk.component.bridge.ResponseTask;
import com.bytedance.sdk.openadsdk.core.WebAdController;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import static strings.StringDecoder.decodeString;

public class ActionHandler extends ResponseTask<JSONObject, JSONObject> {

    /**
     * Weak, so a pending bridge task does not keep the controller alive; get() returns null once
     * the controller has been collected.
     */
    private final WeakReference<WebAdController> controllerRef;

    public ActionHandler(WebAdController adController) {
        this.controllerRef = new WeakReference<WebAdController>(adController);
    }

    /**
     * 注册事件处理
     */
    public static void register(JsBridge jsBridge, final WebAdController adController) {
        jsBridge.registerFactory(decodeString(""), new TaskFactory() {
            @Override
            public ResponseTask create() {
                // Each create() call returns a new handler bound to the same controller.
                return new ActionHandler(adController);
            }
        });
    }

    @Override
    public void process(@NonNull JSONObject args, @NonNull CallContext context)
            throws Exception {
        WebAdController adController = controllerRef.get();
        if (adController == null) {
            failEmpty();
            return;
        }
        adController.handleAction(args);
    }

}
